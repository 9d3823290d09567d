/*
 * Fingerprint prompt dialog that starts a FingerprintManager authentication as soon as it is
 * constructed, using a crypto object from FingerprintCryptoFactory and reporting through a
 * FingerprintAuthCallback bound to this dialog via FingerprintCallbackHolder. The cancel button
 * and cancelling the dialog both go to kind-0 listeners that clear preference 16 and call the
 * caller's onAuthError. stopAuthentication cancels any running scan and dismisses; setStatusText
 * restyles the message view of the shown dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.security.KeyStoreException;

import app.crypto.CryptoException;
import app.crypto.KeyInvalidatedException;
import logging.Logger;
import app.security.FingerprintAuthCallback;
import app.security.FingerprintAvailability;
import app.security.FingerprintCryptoFactory;

import pl.psbank.psbankpl.R;

public final class FingerprintAuthDialog extends BaseDialog {

    public static final int INITIAL_STATE = 0;

    /**
     * Receives the outcome; both kind-0 cancel paths call its onAuthError.
     */
    public final FingerprintCallback callback;

    /**
     * Caller-owned signal; it is handed to the system scan and cancelled again in
     * stopAuthentication.
     */
    public final CancellationSignal cancellationSignal;

    public final FingerprintCallbackHolder callbackHolder;

    public final androidx.room.ActivityActionRunnable retryHandler;

    public FingerprintAuthDialog(final Context context, final @StringRes int resId,
                                 final FingerprintCallback callback,
                                 final CancellationSignal cancellationSignal)
            throws KeyStoreException, CryptoException, KeyInvalidatedException {

        // Construction can throw the declared key store and crypto exceptions when the crypto
        // object is created, before any scan starts.
        super(context, R.layout.fingerprint_auth_dialog_layout, R.id.fingerprint_auth_dialog_text,
                context.getString(resId));

        this.callback = callback;
        this.cancellationSignal = cancellationSignal;
        this.callbackHolder = new FingerprintCallbackHolder(this);
        this.retryHandler = new androidx.room.ActivityActionRunnable(this, 14);

        setNeutralButton(R.string.cancel, new DialogButtonListener(this, 0));

        setOnCancelListener(new DialogCancelListener(this, 0));

        final FingerprintManager manager = (FingerprintManager) getContext()
                .getSystemService(Context.FINGERPRINT_SERVICE);

        final FingerprintManager.CryptoObject object =
                FingerprintCryptoFactory.createFingerprintCrypto(true);

        final FingerprintAuthCallback fingerprintCallback = new FingerprintAuthCallback(
                this.callbackHolder,
                cancellationSignal);

        try {

            // A SecurityException, which the platform throws when the fingerprint permission is
            // missing, is only logged and the dialog stays without a running scan.
            manager.authenticate(object, fingerprintCallback.cancellationSignal, 0,
                    fingerprintCallback, null);

        } catch (final SecurityException securityException) {

            Logger.error(FingerprintAuthCallback.class.getName(), securityException);
        }
    }

    public final void stopAuthentication(final Activity activity) {

        final FingerprintManager manager = (FingerprintManager) activity.getSystemService
                (Context.FINGERPRINT_SERVICE);

        final KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService
                (Context.KEYGUARD_SERVICE);

        // Cancelling happens only when fingerprint is available on the device; the dialog is
        // dismissed in either case.
        if (FingerprintAvailability.isFingerprintAvailable(manager, keyguardManager)) {

            final FingerprintAuthCallback callback = new FingerprintAuthCallback(
                    this.callbackHolder, this.cancellationSignal);

            // The signal is reached through a new FingerprintAuthCallback built on the same holder
            // and signal; it is cancelled and cleared, then the dialog's own signal is cancelled
            // too.
            if (null != callback.cancellationSignal) {

                callback.cancellationSignal.cancel();
                callback.cancellationSignal = null;
            }

            this.cancellationSignal.cancel();
        }

        this.dialog.dismiss();
    }

    /**
     * Replaces the message with resId, colours it with colorResId resolved against the dialog's
     * context, and centres it horizontally.
     */
    public final void setStatusText(final @StringRes int resId, final @ColorRes int colorResId) {

        ((TextView) this.dialog.findViewById(R.id.fingerprint_auth_dialog_text)).setText(resId);

        ((TextView) this.dialog.findViewById(R.id.fingerprint_auth_dialog_text))
                .setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                        colorResId)));

        ((TextView) this.dialog.findViewById(R.id.fingerprint_auth_dialog_text))
                .setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Implemented by the dialog's user; onAuthError is the method both cancel listeners call.
     */
    public interface FingerprintCallback {

        void onAuthenticated();

        void onAuthError();
    }
}
