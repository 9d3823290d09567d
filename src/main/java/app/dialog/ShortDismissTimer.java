/*
 * Runs for 950 ms with an empty tick handler, then dismisses the fingerprint dialog's underlying
 * dialog; nothing happens until start() is called.
 */
package app.dialog;

import android.os.CountDownTimer;

/**
 * Dismisses the fingerprint dialog after a short delay.
 */
public final class ShortDismissTimer extends CountDownTimer {

    public final FingerprintAuthDialog dialog;

    public ShortDismissTimer(final FingerprintAuthDialog dialog) {

        super(950, 1000);

        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {

        this.dialog.dialog.dismiss();
    }

    @Override
    public final void onTick(final long millisUntilFinished) {

    }
}
