/*
 * Application entry point that resets stored session and preference data on each process start. It
 * also publishes the application context through a static field, creates a high-importance
 * notification channel on newer Android versions, and makes sure an RSA public key exists. It
 * observes the whole-process lifecycle to track whether the app is in the foreground.
 */
package pl.com.bravivex.mobilenet.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import app.security.RsaKeyManager;

import app.util.SessionStore;

import java.util.Map;

import pl.psbank.psbankpl.R;

import app.crypto.CryptoException;

public class BSMobileNet extends MultiDexApplication implements DefaultLifecycleObserver {
    /**
     * Set only in onCreate, so it is null until the application has started, and code such as
     * IbanMatchMessage that reads it must run later.
     */
    public static Context context;
    public boolean isInForeground = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Clearing runs before the static context is assigned, so anything reached from here
        // cannot rely on BSMobileNet.context on a fresh start.
        SessionStore.clearSession(this);
        // Stored BLIK preferences are wiped on every application start.
        SharedPreferences sharedPreferences = getSharedPreferences("pl.com.bravivex.mobilenet.blik", 0);
        // Each key is removed with its own editor and apply call; mode 0 above is MODE_PRIVATE.
        for (Map.Entry<String, ?> next : sharedPreferences.getAll().entrySet()) {
            sharedPreferences.edit().remove((String) next.getKey()).apply();
        }
        context = getApplicationContext();
        // Registering with ProcessLifecycleOwner means onResume and onPause below follow the app
        // as a whole, not a single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist only from API 26. Importance 4 is IMPORTANCE_HIGH, and
            // the channel ID string must match the one used when notifications are posted.
            NotificationChannel notificationChannel = new NotificationChannel("BLIKNET_TICKET_NOTIFICATION_CHANNEL_ID", getString(R.string.blik_ticket_notification_channel_name), 4);
            ((NotificationManager) getSystemService(NotificationManager.class)).createNotificationChannel(notificationChannel);
        }
        try {
            // A CryptoException is only printed, so startup continues even when no key could be
            // obtained.
            RsaKeyManager.getOrCreatePublicKey();
        } catch (CryptoException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        // Becomes false when the last activity pauses and true again when one resumes.
        this.isInForeground = false;
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        this.isInForeground = true;
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
