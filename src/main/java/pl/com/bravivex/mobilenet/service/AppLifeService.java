/*
 * Runs ordered work when the user removes the app's task. onStartCommand loads the stored profile
 * into the parameters field and subscribes to the campaign messaging topic. onTaskRemoved later
 * reads that field and runs three threads one after another, joining each before starting the
 * next. Both sync threads are skipped when no parameters were built, and the first also needs the
 * profile's feature setting, so only the cleanup thread runs in every case.
 */
package pl.com.bravivex.mobilenet.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2;
import com.google.firebase.messaging.FirebaseMessaging;

import app.util.BlikPrefs;
import app.util.SessionStore;

import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import pl.com.bravivex.mobilenet.model.parameter.BaseParameters;
import pl.com.bravivex.mobilenet.notification.model.FCMTopic;

/**
 * Usługa reagująca na działania użytkownika z poziomu menadżera zadań.
 */
public class AppLifeService extends Service {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Built in onStartCommand and read by onTaskRemoved; if the task is removed before any start
     * command, it is still null and both sync steps are skipped.
     */
    public BaseParameters parameters;

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        ExtendedProfile extendedProfile = SessionStore.loadProfile(this);
        parameters = BaseParameters.builder().extendedProfile(extendedProfile).build();

        // A STOP_SERVICE start only requests the stop; the method still subscribes to the topic
        // before returning.
        if ("STOP_SERVICE".equals(intent.getAction())) {
            stopSelf();
        }

        FirebaseMessaging.getInstance().subscribeToTopic(FCMTopic.CAMPAIGN_ANDROID.name());

        return START_NOT_STICKY;
    }

    /**
     * Wywoływana przy zamykaniu aplikacji z poziomu menadżera zadań
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // The joins make the steps sequential: preference sync ends before work sync starts, and
        // cleanup starts only after both. The helper joins swallow their own interrupts, so only
        // an interrupt while waiting on the cleanup thread reaches the catch below.
        try {

            Thread syncBlikPreferencesTaskThread = prepareBlikPreferencesSyncThread(parameters);
            //czekaj na synchronizację preferencji BLIK
            join(syncBlikPreferencesTaskThread);

            Thread workSyncThread = prepareWorkSyncThread(parameters);
            //czekaj na synchronizację zadań
            join(workSyncThread);

            Thread shutdownTaskThread = prepareCleanupThread();

            //czekaj na czyszczenie
            shutdownTaskThread.join();

        } catch (InterruptedException e) {
            //do nothing
        }
    }

    /**
     * Null-tolerant join for the optional steps, which return null when skipped. An interrupt just
     * ends the wait, and the caller moves on to the next step.
     */
    private void join(Thread thread) {
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                //do nothing
            }
        }
    }

    private Thread prepareBlikPreferencesSyncThread(BaseParameters parameters) {
        b_2 syncBlikPreferencesTask = new b_2(1, parameters, this);
        Thread result = null;
        // The task object is created either way, but it runs only when parameters exist and the
        // stored profile has the feature enabled; otherwise null goes back for join to skip.
        if (parameters != null && BlikPrefs.isBlikEnabledForProfile(this, parameters.getExtendedProfile())) {
            result = new Thread(syncBlikPreferencesTask);
            result.start();
        }
        return result;
    }

    private Thread prepareCleanupThread() {
        Thread result = new Thread(new androidx.activity.a_2(this, 3));
        result.start();
        return result;
    }

    private Thread prepareWorkSyncThread(BaseParameters parameters) {
        Thread workSyncThread = null;
        if (parameters != null) {
            androidx.work.impl.b_2 workSyncTask = new androidx.work.impl.b_2(2, parameters, this);
            workSyncThread = new Thread(workSyncTask);
            workSyncThread.start();
        }
        return workSyncThread;
    }

}
