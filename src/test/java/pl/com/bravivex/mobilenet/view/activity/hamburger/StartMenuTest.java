/*
 * Robolectric tests of the start screen's drawer: the about screen with licences and the privacy
 * policy loaded from the bank, the rate-app dialog, and the map of ATMs and branches. Before each
 * test the app is launched and the drawer is opened by openDrawer. openDrawer taps the toolbar's
 * navigation button and advances the drawer's slide frame by frame. Intents that leave the app are
 * collected by app.external() and checked by their action and URI.
 */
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.start.StartActivity;
import pl.psbank.psbankpl.R;

/** The start screens' menu (jobs 98-101): the ATMs and branches map, about and licences, the privacy policy from the bank, rating the app. */
@RunWith(RobolectricTestRunner.class)
public class StartMenuTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        // Waits 2000 ms so the start screen and its toolbar exist before openDrawer looks them up.
        app.launch(2000);
        openDrawer();
    }

    @Test
    public void aboutShowsTheVersionTheLicencesAndThePolicyServedByTheBank() {
        app.tap("O aplikacji");
        assertTrue(app.current() instanceof AboutActivity);
        // Tied to the app's version name, so this must change whenever the version does.
        assertEquals("Wersja 1.3.34", ((TextView) app.find("app_version")).getText().toString());
        assertEquals("O aplikacji", ((TextView) app.find("activity_header")).getText().toString());

        app.tap("licenses_open_source");
        assertTrue(app.current() instanceof OssLicensesMenuActivity);
        assertEquals("Licencje open source", app.current().getTitle().toString());
        app.back();

        // The settle leaves time for the policy text to arrive from the stub bank.
        app.tap("privacy_policy").settle(1000);
        assertTrue(app.current() instanceof PrivacyPolicyActivity);
        String policy = ((TextView) app.find("privacy_policy_text")).getText().toString();
        assertTrue(policy, policy.contains("Bank przetwarza dane osobowe klientów aplikacji mobilnej"));

        // with the network gone, the policy screen shows the no-connection message and stays
        app.back();
        // With the network gone, opening the policy again shows no_connection and stays on the
        // policy screen.
        session.loseNetwork();
        app.tap("privacy_policy").settle(1000);
        assertEquals(app.string(R.string.no_connection), app.message());
        assertTrue(app.current() instanceof PrivacyPolicyActivity);
    }

    @Test
    public void rateAppOpensTheStoreListingOfThisApp() {
        app.tap("Oceń aplikację");
        // "Nie teraz" closes the dialog; the check passes whether the dialog is gone or only
        // hidden.
        app.tap("Nie teraz");
        assertFalse(app.dialog() != null && app.dialog().isShowing());
        app.tap("Oceń aplikację");
        app.tap("Oceń");
        // Index 0 because this is the first external intent this test causes.
        Intent store = app.external().get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: URI names the app's own package.
        assertEquals("market://details?id=pl.psbank.psbankpl", store.getDataString());
        assertFalse(app.dialog() != null && app.dialog().isShowing());
    }

    /** Job 98: the bank's ATMs and branches as markers, a marker's info window, navigation to it, the type filters. */
    @Test
    public void theMapShowsTheBanksPointsAndNavigatesToOne() {
        app.tap("Bankomaty i placówki").settle(1000);
        assertTrue(app.current() instanceof PointsOfInterestActivity);
        // find returns null for a missing marker, so these checks show that both points are on the
        // map.
        assertTrue(app.find("Oddział Centrum") != null);
        assertTrue(app.find("Bankomat Dworzec") != null);

        app.tap("Bankomat Dworzec");
        assertEquals("Bankomat Dworzec", ((TextView) app.find("marker_title")).getText().toString());
        assertEquals("al. Jerozolimskie 54, Warszawa", ((TextView) app.find("marker_snippet")).getText().toString());
        app.tap("navigate_text");
        // Takes the last captured intent, since navigation appends to the list.
        Intent navigation = app.external().get(app.external().size() - 1);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // Coordinates come first, then the address percent-encoded ("al. Jerozolimskie 54,
        // Warszawa" becomes "al.%20Jerozolimskie%2054%2C%20Warszawa") and the point's name in
        // parentheses, not encoded.
        assertEquals("geo:52.2319,21.0067?q=al.%20Jerozolimskie%2054%2C%20Warszawa(Bankomat Dworzec)", navigation.getDataString());

        // the filters start closed; their button opens them, closes them and opens them again
        assertFalse(app.find("filters_wrapper").isShown());
        // Each 1100 ms settle lets the filter panel finish its animation; the three taps open,
        // close and open it again.
        app.tap("Filtry").settle(1100);
        app.tap("Filtry").settle(1100);
        assertFalse(app.find("filters_wrapper").isShown());
        app.tap("Filtry").settle(1100);
        assertTrue(app.find("filters_wrapper").isShown());
        // Turning off the ATM switch hides only ATM markers.
        app.tap("atms_switcher");
        assertTrue(app.find("Bankomat Dworzec") == null);
        assertTrue(app.find("Oddział Centrum") != null);
        // With both switches off, no markers are left; turning ATMs back on returns only the ATM.
        app.tap("branches_switcher");
        assertTrue(app.find("Oddział Centrum") == null);
        app.tap("atms_switcher");
        assertTrue(app.find("Bankomat Dworzec") != null);
        assertTrue(app.find("Oddział Centrum") == null);
        // an ATM shown again by its filter still opens the app's own info window
        app.tap("Bankomat Dworzec");
        // The message names what failed if the custom info window is missing after filtering.
        assertTrue("no custom info window", app.find("marker_title") != null);
        assertEquals("Bankomat Dworzec", ((TextView) app.find("marker_title")).getText().toString());
    }

    /** Taps the toolbar's menu (hamburger) button; the drawer slides in as frames are drawn, which Robolectric doesn't. */
    private void openDrawer() {
        // The navigation button is picked out by its drawable being the exact toolbar navigation
        // icon object.
        Toolbar toolbar = app.current().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        // 40 frames of 16 ms, about 640 ms, each one calling computeScroll so the drawer moves on,
        // then idling the main looper by one frame.
        for (int i = 0; i < 40; i++) {
            ((StartActivity) app.current()).drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Lets any work posted after the slide run before the test starts tapping.
        app.settle(300);
    }
}
