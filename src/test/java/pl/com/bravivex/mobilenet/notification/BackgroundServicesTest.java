/*
 * Drives the running app through AppSessionTest's session and app driver to check what happens
 * away from the screens. The covered cases are pushes handed to FirebaseNotificationService and
 * the notifications they post, a new push token reaching the bank's data, the task's removal
 * ending the session, and the session timeout. The crash handler, the guard against obscured
 * touches and the no-connection message are checked too. A notification is "tapped" by starting
 * the intent saved in its content PendingIntent, and settle lets the main looper and background
 * work finish before each assertion.
 */
package pl.com.bravivex.mobilenet.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.SessionStore;
import pl.com.bravivex.mobilenet.service.AppLifeService;
import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.MainActivity;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticeActivity;
import pl.com.bravivex.mobilenet.view.activity.pinpad.ChangePinActivity;
import pl.psbank.psbankpl.R;
import stubs.bank.BankData;

/**
 * What runs beside the screens (jobs 102-108): push messages and the token, the session timer, the connectivity
 * message and the guard against touches through an overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        // Every test starts from this paired profile; SessionStore.readSessionString(1, ...) is
        // then read as that profile's id, which pushes carry as localProfileId.
        session.pairJan();
    }

    @Test
    public void pushesOpenTheirScreensAndOneLeavingTheAppIsRefused() throws Exception {
        // on a phone Google Play services hands pushes to firebase-messaging's receiver, which passes them to the service
        assertEquals("com.google.firebase.iid.FirebaseInstanceIdReceiver", app.current().getPackageManager().queryBroadcastReceivers(
                new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.current().getPackageName()), 0).get(0).activityInfo.name);
        // a login to internet banking: the bank's push about it, tapped, opens the pending authorization
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        // The gateway creates a web login and returns the push data it would send for it; the
        // first of these becomes a RemoteMessage through push.
        service.onMessageReceived(push(session.gateway.authorizationPushes(session.gateway.webLogin("JKOWALSKI")).get(0)));
        Notification notification = shadowOf((NotificationManager) app.current()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Logowanie", notification.extras.getString(Notification.EXTRA_TITLE));
        // Starting the saved intent of the content PendingIntent has the same effect as tapping
        // the notification.
        app.start(shadowOf(notification.contentIntent).getSavedIntent()).settle(1000);
        assertTrue(session.screen(), app.current() instanceof AuthDetailActivity);
        assertTrue(session.screen(), app.find("Logowanie do bankowości internetowej") != null);

        // a BLIK payment refused over the limit reaches the open screen in-app
        service.onMessageReceived(push(java.util.Map.of("localProfileId", SessionStore.readSessionString(1, app.current()),
                "fcmActionCall", "{\"actionType\":\"LIMIT_EXCEEDED\",\"actionParams\":{}}")));
        // No notification is tapped here; the settle only lets the in-app handling switch screens.
        app.settle(500);
        assertTrue(session.screen(), app.current() instanceof OperationResultActivity);

        // the bank's notice for Jan: its notification opens the notice
        BankData.Notice notice = session.customer(0).notices.get(1);
        // The notice id travels inside the fcmActionCall JSON, which the app uses to pick the
        // notice to open.
        service.onMessageReceived(push(java.util.Map.of("localProfileId", SessionStore.readSessionString(1, app.current()),
                "title", notice.title, "body", notice.shortMessage,
                "fcmActionCall", "{\"actionType\":\"NOTICE\",\"actionParams\":{\"noticeId\":\"" + notice.noticeId + "\"}}")));
        // Earlier pushes in this test have already posted notifications, so the notice's one is
        // found by its title instead of by index.
        for (Notification shown : shadowOf((NotificationManager) app.current()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (notice.title.equals(shown.extras.getString(Notification.EXTRA_TITLE))) {
                app.start(shadowOf(shown.contentIntent).getSavedIntent()).settle(1000);
            }
        }
        assertTrue(session.screen(), app.current() instanceof NoticeActivity);
        assertTrue(session.screen(), app.find(notice.message) != null);

        Intent elsewhere = new Intent().setClassName("com.example.other", "com.example.other.StealActivity");
        // The forward intent wraps a component of another package; external() records every intent
        // the app starts outside its own package, so an empty list shows the forward was refused.
        app.start(MainActivity.createForwardIntent(app.current(), SessionStore.readSessionString(1, app.current()), elsewhere));
        assertTrue(app.external().isEmpty());
    }

    @Test
    public void aNoticePushTappedWhileTheAppIsClosedOpensTheNoticeAfterTheLogin() {
        // The id is read while the session is open, because the push sent after logout must still
        // carry it.
        String profileId = SessionStore.readSessionString(1, app.current());
        app.tap("Wyloguj");
        session.tapInDialog("Tak");
        BankData.Notice notice = session.customer(0).notices.get(1);
        Robolectric.setupService(FirebaseNotificationService.class).onMessageReceived(push(java.util.Map.of("localProfileId", profileId,
                "title", notice.title, "body", notice.shortMessage,
                "fcmActionCall", "{\"actionType\":\"NOTICE\",\"actionParams\":{\"noticeId\":\"" + notice.noticeId + "\"}}")));
        Notification tapped = null;
        for (Notification shown : shadowOf((NotificationManager) app.current()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // The last notification with the notice's title wins; if none matched, tapped stays
            // null and starting its intent throws.
            tapped = notice.title.equals(shown.extras.getString(Notification.EXTRA_TITLE)) ? shown : tapped;
        }
        // a new process: the intro passes the notice on to the login
        MainActivity.introShown = false;
        app.start(shadowOf(tapped.contentIntent).getSavedIntent()).settle(2000);
        assertTrue(session.screen(), app.current() instanceof LoginActivity);
        // After the PIN login, the notice carried by the tapped intent must open without further
        // taps.
        session.logIn(UserSession.PIN);
        assertTrue(session.screen(), app.current() instanceof NoticeActivity);
        assertTrue(session.screen(), app.find(notice.message) != null);
    }

    /**
     * The Builder's argument is the message's destination; Map.of, used by the callers, rejects
     * null values and duplicate keys.
     */
    private static RemoteMessage push(java.util.Map<String, String> data) {
        return new RemoteMessage.Builder("bank").setData(data).build();
    }

    @Test
    public void aNewTokenIsRegisteredAndRemovingTheTaskEndsTheSession() {
        Robolectric.setupService(FirebaseNotificationService.class).onNewToken("fcm-token-2");
        // Registering the token runs as background work, so the test settles before checking that
        // the bank's data holds it.
        app.settle(1000);
        assertEquals("fcm-token-2", session.gateway.data().profiles.values().iterator().next().fcmToken);

        assertEquals(1, session.gateway.data().sessions.size());
        // The service is built, created and started once with an empty intent, then told the task
        // was removed with no root intent.
        Robolectric.buildService(AppLifeService.class, new Intent()).create().startCommand(0, 1).get().onTaskRemoved(null);
        assertEquals(0, session.gateway.data().sessions.size());
        // Both sides must be cleared: the gateway's session and the stored profile.
        assertFalse(SessionStore.hasProfile(app.current()));
    }

    @Test
    public void aSessionThatRanOutSendsTheUserToLoginWithTheAppsMessage() {
        // This advances the main looper's clock by 300 seconds at once, so any timer posted for
        // that delay or less runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        app.settle(500);
        assertEquals(app.string(R.string.user_session_timeout), app.message());
        assertTrue(session.screen(), app.current() instanceof LoginActivity);
    }

    @Test
    public void aCrashShowsTheAppsMessageAndClosesTheApp() {
        Activity screen = app.current();
        // Calling the default handler directly simulates an uncaught exception without throwing
        // one through the test.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        assertEquals(app.string(R.string.unexpected_error_occurred), app.message());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noNetworkAndObscuredTouchesShowTheAppsMessages() {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
        finger.toolType = MotionEvent.TOOL_TYPE_FINGER;
        // A single finger pointer pressing down carries FLAG_WINDOW_IS_OBSCURED in its flags, the
        // last argument, which marks a touch made under another window.
        MotionEvent obscured = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1,
                new MotionEvent.PointerProperties[] {finger}, new MotionEvent.PointerCoords[] {new MotionEvent.PointerCoords()},
                0, 0, 1, 1, 0, 0, 0, MotionEvent.FLAG_WINDOW_IS_OBSCURED);
        app.current().dispatchTouchEvent(obscured);
        assertEquals(app.string(R.string.obscured), app.message());
        // The guard only shows its message; the screen stays where it was.
        assertTrue(app.current() instanceof NavigationActivity);

        // The network is dropped before the PIN change is confirmed, so the confirm's request
        // fails and the app stays on ChangePinActivity.
        session.loseNetwork();
        app.tap("navigation_options").tap(app.string(R.string.options_settings)).settle(500);
        app.tap("change_pin").keys(UserSession.PIN).tap("pin_pad_confirm_button").settle(1000);
        assertEquals(app.string(R.string.no_connection), app.message());
        assertTrue(session.screen(), app.current() instanceof ChangePinActivity);
    }
}
