/*
 * Counts down a BLIK code's lifetime once per second. Each tick shows the remaining time as mm:ss,
 * refresh is enabled as the end nears, and the activity is told when the time runs out.
 */
package app.blik2;

import android.os.CountDownTimer;

import java.util.Locale;

import logging.Logger;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;

public final class CodeCountdownTimer extends CountDownTimer {

    public final BlikCodeActivity activity;

    private boolean refreshEnabled;

    public CodeCountdownTimer(BlikCodeActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 95000 ms gives 95 s, which is 1 minute 35 seconds and shows
        // as "01:35". 999 ms already shows "00:00".
        int seconds = (int) (millisUntilFinished / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        activity.binding.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
        // The first tick showing 00:30 or less enables refresh. Later ticks do not enable it again.
        boolean inRefreshWindow = minutes == 0 && seconds <= 30;
        if (inRefreshWindow && !refreshEnabled) {
            activity.enableRefresh();
        }
        // Once the count reaches 30 s it only goes down, so the flag stays true for the rest of
        // the run.
        refreshEnabled = inRefreshWindow;
        Logger.log(CodeCountdownTimer.class.getName(), "BLIK T6 code timer tick.");
    }

    @Override
    public void onFinish() {
        activity.showTimerFinished();
        Logger.log(CodeCountdownTimer.class.getName(), "BLIK T6 code timer has been stopped");
    }
}
