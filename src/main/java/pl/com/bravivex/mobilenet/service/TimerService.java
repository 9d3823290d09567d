/*
 * Keeps one static session timer for the whole process. The first start command creates it with
 * the session length minus five seconds. Later start commands and restart() cancel and restart
 * that same timer, and removing the task cancels it. The running flag is set on each start command
 * and cleared on task removal.
 */
package pl.com.bravivex.mobilenet.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.util.SessionStore;

import config.AppFlags;

import app.util2.TextUtils2;

import timer.SessionTimer;

public class TimerService extends Service {

    public static SessionTimer sessionTimer;
    public static boolean running;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        running = true;

        // czas sesji przekazywany jako parametr w konstruktorze timera
        int sessionLength = intent.getIntExtra("session_length", 300); // domyślna wartość 300 sekund
        // Example: without the extra, the length is 300 s, so the timer gets (300 - 5) * 1000 =
        // 295000 ms. Once the timer exists, a new length in a later intent is ignored and the
        // existing timer just restarts.
        if (sessionTimer == null) {
            sessionTimer = new SessionTimer(this, (sessionLength - 5) * 1000); // -5 sekund
        } else {
            sessionTimer.cancel();
            sessionTimer.start();
        }
        if (AppFlags.loggingEnabled) {
            Log.d(getClass().getName(), String.format("Session timer has been started, session length: %s s.", sessionLength));
        }

        return START_NOT_STICKY;
    }

    public static void restart(Context context) {
        // Restarts only if a timer exists and the stored session value is non-empty; otherwise the
        // call does nothing.
        if (sessionTimer != null && TextUtils2.isNotEmpty(SessionStore.readSessionString(2, context))) {
            sessionTimer.cancel();
            sessionTimer.start();
        }
    }

    public static void stopSessionTimer() {
        if (sessionTimer != null) {
            sessionTimer.cancel();
            if (AppFlags.loggingEnabled) {
                Log.d(TimerService.class.getName(), "Session timer has been stopped");
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        running = false;
        stopSessionTimer();
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
