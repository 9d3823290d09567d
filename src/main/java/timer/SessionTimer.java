package timer;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

/**
 * Counts down the session length. When it runs out it broadcasts the session-timeout action that
 * every logged-in screen listens for, so the session ends on the client before the server
 * expires it.
 */
public final class SessionTimer extends CountDownTimer {

    /** The action logged-in screens register their session-timeout receiver for. */
    public static final String SESSION_TIMEOUT_ACTION = "pl.com.bravivex.mobilenet.service";

    private static final long TICK_INTERVAL_MILLIS = 1000L;

    private final Context context;

    /** Counts from its creation: TimerService makes it as a session begins and restarts it later. */
    public SessionTimer(Context context, long sessionLengthMillis) {
        super(sessionLengthMillis, TICK_INTERVAL_MILLIS);
        this.context = context.getApplicationContext();
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(SESSION_TIMEOUT_ACTION);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
