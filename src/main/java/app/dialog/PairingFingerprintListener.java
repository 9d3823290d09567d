/*
 * Dialog click handler for pairing: kind 0 treats the owner as a Context and returns to login with
 * a rightward transition; any other kind treats it as a FingerprintAskDialog whose callbacks
 * belong to the PIN-repeat step of pairing, and opens a fingerprint confirmation dialog on that
 * step's activity.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CancellationSignal;

import java.security.KeyStoreException;

import app.crypto.CryptoException;
import app.crypto.KeyInvalidatedException;
import logging.Logger;
import app.login.support.ProfileNavigator;
import app.presenter.PairingFingerprintCallback;
import app.presenter.PairingRepeatPinAuthCallback;
import app.presenter.PairingRepeatPinDialogKeyListener;
import app.transition.TransitionType;

import pl.com.bravivex.mobilenet.view.activity.pairing.PairingRepeatPinActivity;
import pl.psbank.psbankpl.R;

public final class PairingFingerprintListener implements DialogInterface.OnClickListener {

    public final Object owner;

    public final int kind;

    public PairingFingerprintListener(final Object owner, final int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        switch (this.kind) {
            case 0:
                ProfileNavigator.startLoginWithTransition((Context) this.owner, TransitionType.TO_RIGHT);
                break;
            default:
                final PairingRepeatPinAuthCallback callback =
                        (PairingRepeatPinAuthCallback) ((FingerprintAskDialog) this.owner).callbacks;

                final PairingRepeatPinActivity repeatContext = callback.activity;

                try {

                    // Constructing the dialog starts the scan; results go to a
                    // PairingFingerprintCallback built on the same callback, and the dialog is
                    // stored as the activity's pendingRequest before it gets its key listener and
                    // single-button style.
                    repeatContext.pendingRequest = new FingerprintAuthDialog(
                            repeatContext,
                            R.string.fingerprint_confirm_label,
                            new PairingFingerprintCallback(callback),
                            new CancellationSignal());
                    // Key events on the fingerprint dialog go to a listener bound to the same
                    // PIN-repeat callback.
                    repeatContext.pendingRequest.setOnKeyListener(new PairingRepeatPinDialogKeyListener(callback));

                    repeatContext.pendingRequest.styleSingleButton();

                } catch (final KeyInvalidatedException | KeyStoreException |
                        CryptoException exception) {

                    // If the key was invalidated or the key store or crypto setup fails, the error
                    // is only logged and pendingRequest keeps its previous value, since the
                    // assignment never happens.
                    Logger.error(PairingRepeatPinAuthCallback.class.getName(), exception);
                }

                break;
        }
    }
}
