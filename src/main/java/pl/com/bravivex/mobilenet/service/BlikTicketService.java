/*
 * Service around the one-time code ticket. A bound activity gets this instance through LocalBinder
 * and shares its fields, and the two alarms that TicketResponseCallback schedules come back here
 * as start commands. CANCEL_NOTIFICATION removes the ticket notification and clears two stored
 * flags, REMIND vibrates once for half a second, and STOP_SERVICE stops the service. onDestroy
 * cancels both alarms and the notification, so stopping the service also withdraws a pending
 * ticket, and removing the task cancels the static code timer before stopping.
 */
package pl.com.bravivex.mobilenet.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;


import app.util.BlikPrefs;
import app.util.SessionStore;

import config.AppFlags;

import pl.com.bravivex.mobilenet.application.BSMobileNet;
import pl.com.bravivex.mobilenet.client.model.domain.blik.MobileBlikTicket;
import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity;

/**
 * Usługa odliczająca czas do odświeżenia kodu T6
 */
public class BlikTicketService extends Service {

    public final LocalBinder binder = new LocalBinder();
    /**
     * Latest ticket, stored by TicketResponseCallback; its dates drive both alarms.
     */
    public MobileBlikTicket ticket;
    public BaseParameters parameters;
    public ExtendedProfile profile;
    public AlarmManager alarmManager;
    /**
     * Static, so one timer is shared across instances and reachable without a binding;
     * onTaskRemoved cancels it when set.
     */
    public static CountDownTimer codeTimer;
    public BlikCodeActivity codeActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Taken from the application-wide context in onCreate so it exists before any command or
        // callback schedules or cancels an alarm.
        this.alarmManager = (AlarmManager) BSMobileNet.context.getSystemService(ALARM_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // To cancel an alarm, the PendingIntent must match the scheduled one in component, action
        // and request code 0; PendingIntent equality ignores extras but checks these, so any
        // mismatch would leave the alarm set.
        Intent cancelNotificationServiceIntent = new Intent(this, BlikTicketService.class);
        cancelNotificationServiceIntent.setAction("CANCEL_NOTIFICATION");

        PendingIntent cancelNotificationServicePendingIntent = PendingIntent
                .getService(this, 0, cancelNotificationServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(cancelNotificationServicePendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Same notification id that TicketResponseCallback posts under.
        notificationManager.cancel(1643523);

        Intent remindCodeServiceIntent = new Intent(this, BlikTicketService.class);
        remindCodeServiceIntent.setAction("REMIND");

        PendingIntent remindCodeServicePendingIntent = PendingIntent
                .getService(this, 0, remindCodeServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(remindCodeServicePendingIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Checked first, so a stop request never loads the profile.
        if ("STOP_SERVICE".equals(intent.getAction())) {
            stopSelf();
            return START_NOT_STICKY;
        }

        try {
            // The profile and parameters are reloaded on every command, including alarm-triggered
            // ones that arrive while no client is bound.
            ExtendedProfile extendedProfile = SessionStore.loadProfile(this);
            profile = extendedProfile;
            parameters = BaseParameters.builder()
                    .extendedProfile(extendedProfile)
                    .build();

            if ("CANCEL_NOTIFICATION".equals(intent.getAction())) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(1643523);
                // Both stored flags are cleared when this alarm fires; TicketResponseCallback sets
                // the first and clears the second when a new ticket arrives.
                BlikPrefs.clearBlikPref(this, 3);
                BlikPrefs.clearBlikPref(this, 4);
            } else if ("REMIND".equals(intent.getAction())) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // VibrationEffect exists from API 26; older devices use the duration-only
                    // overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(android.os.VibrationEffect.createOneShot(500L, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        // deprecated in API 26
                        vibrator.vibrate(500L);
                    }
                }
            }
            return START_NOT_STICKY;
        } catch (Exception e) {
            stopSelf();
            return START_NOT_STICKY;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (codeTimer != null) {
            codeTimer.cancel();
            if (AppFlags.loggingEnabled) {
                Log.d(BlikTicketService.class.getName(), "BLIK T6 code timer has been stopped");
            }
        }
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding also starts the service with the same intent, so it keeps running after the
        // client unbinds, and the intent's action is handled by onStartCommand.
        startService(intent);
        return binder;
    }

    /**
     * Odbiorca pobranego biletu BLIK.
     */
    public interface TicketListener {
        /**
         * Called by TicketResponseCallback only after the ticket is stored, its notification
         * posted and both alarms set.
         */
        void onTicketReceived(MobileBlikTicket ticket);
    }

    public final class LocalBinder extends Binder {
        public BlikTicketService getService() {
            return BlikTicketService.this;
        }
    }
}
