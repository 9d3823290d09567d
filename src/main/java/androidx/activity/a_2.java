package androidx.activity;

import android.app.NotificationManager;
import android.content.Context;

import app.auth.listeners.AuthRefreshClickListener;
import app.util.AppUtils;
import app.util.SessionStore;

import pl.com.bravivex.mobilenet.service.AppLifeService;
import pl.com.bravivex.mobilenet.view.activity.login.LogoutBaseActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.common.SelectFastPaymentTypeActivity;

/**
 * Runs one of several actions on b, chosen by a. b must be of the type the case expects, or the
 * cast throws ClassCastException when it runs.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    /**
     * The target is passed first and the case second.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 3: {
                // Cleanup after the task was removed: the session ends with the app, as on logout,
                // and the BLIK code notification goes with it.
                AppLifeService service = (AppLifeService) this.b;
                SessionStore.clearSession(service);
                ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1643523);
                service.stopSelf();
                return;
            }
            case 4: {
                // The server answered the authorization list with an error status; same handling
                // as any other failed status in ResponseTask2.
                LogoutBaseActivity activity = (LogoutBaseActivity) this.b;
                activity.showNoConnectionAlert();
                activity.dismissProgressDialog();
                return;
            }
            case 5: {
                // The scroll-down button of the authorization detail.
                AuthRefreshClickListener listener = (AuthRefreshClickListener) this.b;
                AppUtils.scrollToBottomAnimator(listener.activity.scrollView).start();
                return;
            }
            default: {
                ((SelectFastPaymentTypeActivity) this.b).finish();
                return;
            }
        }
    }
}
