package pl.com.bravivex.mobilenet.view.activity.hamburger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.start.StartActivity;
import pl.psbank.psbankpl.R;

/** The start screens' menu (jobs 99-101): about and licences, the privacy policy from the bank, rating the app. */
@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
    private UserSession session;
    private AppDriver app;

    @Before
    public void start() throws Exception {
        session = UserSession.start();
        app = session.app.launch(2000);
        openDrawer();
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void aboutShowsTheVersionTheLicencesAndThePolicyServedByTheBank() {
        app.tap("O aplikacji");
        assertTrue(app.current() instanceof AboutActivity);
        assertEquals("Wersja 1.3.34", ((TextView) app.find("app_version")).getText().toString());

        app.tap("licenses_open_source");
        assertTrue(app.current() instanceof OssLicensesMenuActivity);
        assertEquals("Licencje open source", app.current().getTitle().toString());
        app.back();

        app.tap("privacy_policy").settle(1000);
        assertTrue(app.current() instanceof PrivacyPolicyActivity);
        String policy = ((TextView) app.find("privacy_policy_text")).getText().toString();
        assertTrue(policy, policy.contains("Bank przetwarza dane osobowe klientów aplikacji mobilnej"));
    }

    @Test
    public void rateAppOpensTheStoreListingOfThisApp() {
        app.tap("Oceń aplikację");
        app.tap("Oceń");
        Intent store = app.external().get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=pl.psbank.psbankpl", store.getDataString());
        assertFalse(app.dialog() != null && app.dialog().isShowing());
    }

    @Test
    public void theMapEntryIsHiddenWithoutAMapsKey() {
        assertFalse(app.find("Bankomaty i placówki") != null);
        assertTrue(app.find("O aplikacji") != null);
    }

    /** Taps the toolbar's menu (hamburger) button; the drawer slides in as frames are drawn, which Robolectric doesn't. */
    private void openDrawer() {
        Toolbar toolbar = app.current().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        for (int i = 0; i < 40; i++) {
            ((StartActivity) app.current()).drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        app.settle(300);
    }
}
