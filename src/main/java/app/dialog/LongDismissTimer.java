/*
 * Counts down three seconds with one-second ticks that do nothing, then dismisses the fingerprint
 * dialog's underlying dialog once start() has been called.
 */
package app.dialog;

import android.os.CountDownTimer;

/**
 * Dismisses the fingerprint dialog after a longer delay.
 */
public final class LongDismissTimer extends CountDownTimer {

    public final FingerprintAuthDialog dialog;

    public LongDismissTimer(final FingerprintAuthDialog dialog) {

        // 3s
        super(3000, 1000);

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
