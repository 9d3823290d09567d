/*
 * Drives a fingerprint dialog from reader events, reaching the dialog by casting the host to
 * FingerprintCallbackHolder in every handler. On success it disables the positive button, fades
 * out the image and status text, stores preference 16 as "true", notifies the dialog's callback
 * and starts a short dismiss timer. Failure and help events, and most errors, show red status text
 * and then post the dialog's retry runnable on the image view after a delay. Lockout starts a long
 * dismiss timer instead, and unrecognised errors post no retry.
 */
package app.security;

import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import app.util.AppPreferences;

import app.dialog.FingerprintCallbackHolder;
import app.dialog.ShortDismissTimer;
import app.dialog.LongDismissTimer;
import app.dialog.FingerprintAuthDialog;

import pl.psbank.psbankpl.R;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final DialogHost host;
    public CancellationSignal cancellationSignal;

    /**
     * Empty marker type. The object passed as host must also be a FingerprintCallbackHolder, or
     * every callback fails on the cast.
     */
    public interface DialogHost {
    }

    public FingerprintAuthCallback(DialogHost host, CancellationSignal cancellationSignal) {
        this.host = host;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintAuthDialog dialog = ((FingerprintCallbackHolder) host).dialog;

        Button button = dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button is turned off before the callback runs, so it cannot be pressed once
        // authentication has succeeded.
        button.setEnabled(false);

        // One Animation instance drives both the image and the status text, so they fade together.
        Animation animationFadeOut = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.fade_out);
        View imageView = (ImageView) dialog.dialog.findViewById(R.id.fingerprint_auth_dialog_image);
        imageView.startAnimation(animationFadeOut);

        View statusTextView = dialog.dialog.findViewById(R.id.fingerprint_auth_dialog_text);
        statusTextView.startAnimation(animationFadeOut);

        // Preference 16 is written before onAuthenticated, so the value is stored even if the callback
        // throws.
        AppPreferences.writePreference(16, "true", dialog.getContext());

        dialog.callback.onAuthenticated();

        ShortDismissTimer timer = new ShortDismissTimer(dialog);
        // The dialog is closed by this timer rather than right away, which leaves time for the
        // fade-out to play.
        timer.start();
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        FingerprintAuthDialog dialog = ((FingerprintCallbackHolder) host).dialog;
        View imageView = dialog.dialog.findViewById(R.id.fingerprint_auth_dialog_image);
        androidx.room.ActivityActionRunnable retryHandler = dialog.retryHandler;
        ImageView iv_ = (ImageView) imageView;
        // Any retry still pending from an earlier help or failure event is cancelled first. Each
        // error path then posts at most one fresh retry, or none.
        iv_.removeCallbacks(retryHandler);

        long delayMillis;

        // Delays by code: unable-to-process, user-canceled and no-space wait 2500 ms, canceled
        // waits 2000 ms. Lockout uses the long timer, and any other code shows the
        // hardware-unavailable label.
        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS) {
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                dialog.setStatusText(R.string.fingerprint_error_lockout_label, R.color.red_D60707);
                LongDismissTimer longDismissTimer = new LongDismissTimer(dialog);

                longDismissTimer.start();
                // Lockout returns before the shared postDelayed, so no retry is scheduled; the
                // long timer takes over.
                return;
            }
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                dialog.setStatusText(R.string.fingerprint_error_user_canceled_label, R.color.red_D60707);
                delayMillis = 2500L;
            } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_NO_SPACE) {
                dialog.setStatusText(R.string.fingerprint_error_no_space_label, R.color.red_D60707);
                delayMillis = 2500L;
            } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                dialog.setStatusText(R.string.fingerprint_error_canceled_label, R.color.red_D60707);
                delayMillis = 2000L;
            } else {
                // Every unlisted error code ends here with a message and no retry, so the dialog
                // stays on this text.
                dialog.setStatusText(R.string.fingerprint_error_hw_unavailable_label, R.color.red_D60707);
                return;
            }
        } else {
            dialog.setStatusText(R.string.fingerprint_error_unable_to_process_label, R.color.red_D60707);
            delayMillis = 2500L;
        }
        // For example, USER_CANCELED shows its label, and the retry runs 2500 ms later.
        iv_.postDelayed(retryHandler, delayMillis);
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        FingerprintAuthDialog dialog = ((FingerprintCallbackHolder) host).dialog;
        Animation animationBounce = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.shake);
        View imageView = dialog.dialog.findViewById(R.id.fingerprint_auth_dialog_image);
        ImageView iv_ = (ImageView) imageView;
        iv_.startAnimation(animationBounce);

        int resId;
        // Maps five acquisition hints to labels. Any other help code has already shaken the icon
        // but returns here with no text and no retry.
        if (helpCode != FingerprintManager.FINGERPRINT_ACQUIRED_PARTIAL) {
            if (helpCode != FingerprintManager.FINGERPRINT_ACQUIRED_INSUFFICIENT) {
                if (helpCode != FingerprintManager.FINGERPRINT_ACQUIRED_IMAGER_DIRTY) {
                    if (helpCode != FingerprintManager.FINGERPRINT_ACQUIRED_TOO_SLOW) {
                        if (helpCode != FingerprintManager.FINGERPRINT_ACQUIRED_TOO_FAST) {
                            return;
                        } else {
                            resId = R.string.fingerprint_acquired_too_fast_label;
                        }
                    } else {
                        resId = R.string.fingerprint_acquired_too_slow_label;
                    }
                } else {
                    resId = R.string.fingerprint_acquired_imager_dirty_label;
                }
            } else {
                resId = R.string.fingerprint_acquired_insufficient_label;
            }
        } else {
            resId = R.string.fingerprint_acquired_partial_label;
        }
        dialog.setStatusText(resId, R.color.red_D60707);
        // Help events do not cancel earlier posted retries before posting this one.
        iv_.postDelayed(dialog.retryHandler, 2500L);
    }

    @Override
    public final void onAuthenticationFailed() {
        FingerprintAuthDialog dialog = ((FingerprintCallbackHolder) host).dialog;
        Animation animationBounce = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.shake);
        View imageView = dialog.dialog.findViewById(R.id.fingerprint_auth_dialog_image);
        ImageView iv_ = (ImageView) imageView;
        iv_.startAnimation(animationBounce);
        dialog.setStatusText(R.string.fingerprint_pin_fail_label, R.color.red_D60707);
        // A rejected finger retries after 1000 ms, sooner than the 2500 ms used for help hints.
        iv_.postDelayed(dialog.retryHandler, 1000L);
    }
}
