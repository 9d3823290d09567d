package pl.com.bravivex.mobilenet.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentAccountsActivity;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticActivity;
import pl.psbank.psbankpl.R;

/** Jobs 13, 15 and 16: the login screen's adjustment and its account, from the profile's settings, and its funds figure. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenAdjustmentTest extends AppSessionTest {

    @Test
    public void theAdjustmentFromTheSettingsChecksTheMaximum() {
        session.pairJan();
        app.tap("navigation_options").tap(app.string(R.string.options_settings)).tap("login_screen_adjustment_layout").settle(1000);
        assertTrue(session.screen(), app.current() instanceof LoginScreenAdjustmentActivity);
        // the amount is checked as the field is left; the save button stays off for it
        assertEquals(session.screen(), app.string(R.string.amount_invalid_format),
                session.error("login_screen_adjustment_amount_text_field", "0", "login_screen_adjustment_amount_error"));
        assertFalse(app.find("login_screen_adjustment_confirm_button").isEnabled());
        // ten digits typed into the amount keep the screen up
        session.type("login_screen_adjustment_amount_text_field", "9999999999");
        assertEquals("9999999999", session.text("login_screen_adjustment_amount_text_field"));
        assertTrue(session.screen(), app.current() instanceof LoginScreenAdjustmentActivity);
        // an emptied amount, left as the account row is tapped, doesn't stop the app: the row opens the accounts
        app.find("login_screen_adjustment_amount_text_field").requestFocus();
        session.type("login_screen_adjustment_amount_text_field", "");
        app.tap("login_screen_adjustment_account").settle(1000);
        assertTrue(session.screen(), app.current() instanceof LoginScreenAdjustmentAccountsActivity);
    }

    @Test
    public void anotherAccountIsChosenAndSavedAtTheBank() {
        session.pairJan();
        app.tap("navigation_options").tap(app.string(R.string.options_settings)).tap("login_screen_adjustment_layout").settle(1000);
        app.tap("login_screen_adjustment_account").settle(1000);
        assertTrue(session.screen(), app.current() instanceof LoginScreenAdjustmentAccountsActivity);
        assertTrue(session.screen(), app.find("85 8002 0004 0000 0000 0001 2347") != null);
        app.tap("85 8002 0004 0000 0000 0001 2347").settle(1000);
        assertTrue(session.screen(), app.current() instanceof LoginScreenAdjustmentActivity);
        assertEquals("85 8002 0004 0000 0000 0001 2347", session.text("login_screen_adjustment_account_number"));
        session.type("login_screen_adjustment_amount_text_field", "20000");
        app.tap("login_screen_adjustment_confirm_button").settle(1000);
        assertEquals("85800200040000000000012347",
                session.customer(0).availableFundsPercentSettings.get("accountNumber").asText());

        // job 13: after logging out, the login screen shows the account's funds as a percent of the amount
        assertTrue(session.screen(), app.current() instanceof ProfileSettingsActivity);
        app.tap(app.string(R.string.lay_wyloguj));
        session.tapInDialog(app.string(R.string.yes));
        assertTrue(session.screen(), app.current() instanceof LoginActivity);
        // the figure counts up while the screen is drawn, frame by frame
        View screen = app.current().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        screen.draw(canvas);
        TextSwitcher figure = (TextSwitcher) app.find("funds_number_text_view");
        for (int frame = 0; frame < 25; frame++) {
            app.settle(100);
            screen.draw(canvas);
            // the shown view of the switcher has the number at each frame, not a blank beside '%'
            assertTrue(session.screen(), ((TextView) figure.getCurrentView()).getText().toString().matches("[0-9]+"));
        }
        assertEquals("61", ((TextView) figure.getCurrentView()).getText().toString());

        // job 13's shortcuts: "Więcej" dims the screen under the opened panel, not over it; a shortcut picked before the
        // PIN opens its form after the login
        session.tapShortcut("Więcej");
        View fade = app.find("background_fade");
        ViewGroup content = (ViewGroup) fade.getParent();
        assertTrue(session.screen(), fade.isShown() && content.indexOfChild(fade) < content.indexOfChild(app.find("login_shortcuts_layout")));
        session.tapShortcut("Przelew krajowy");
        app.keys(UserSession.PIN).tap("login_button").settle(1000);
        session.afterLogin();
        assertTrue(session.screen(), app.current() instanceof TransferDomesticActivity);
    }
}
