/*
 * Robolectric tests of the BLIK settings of Anna, who is already registered: changing the BLIK
 * account with the PIN, showing the limits, and turning BLIK off. Setup pairs Anna and opens BLIK
 * settings from the options menu. Results are checked against her BLIK record in the stub bank.
 */
package pl.com.bravivex.mobilenet.view.activity.blik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.blik.settings.BlikSettingsActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings.ProfileSettingsActivity;
import pl.psbank.psbankpl.R;
import stubs.bank.BankData;

/** Jobs 70–73: the BLIK settings of a registered customer: its account, limits, disconnecting. */
@RunWith(RobolectricTestRunner.class)
public class BlikSettingsTest extends AppSessionTest {
    /**
     * Key of Anna's savings account, the account BLIK is switched to.
     */
    private static final String OTHER_ACCOUNT = "39800200040000000000022002";

    @Before
    public void start() throws Exception {
        session.pairAnna();
        app.tap("navigation_options").tap("Ustawienia").tap("activity_blik_settings").settle(500);
        // Fails in setup, with the screen dump, if the options path did not reach BLIK settings.
        assertTrue(session.screen(), app.current() instanceof BlikSettingsActivity);
    }

    private BankData.Blik blik() {
        return session.customer(1).blik;
    }

    @Test
    public void theBlikAccountIsChangedWithThePin() {
        // The current account is shown with its digits grouped in fours and separated by spaces.
        assertTrue(session.screen(), session.text("blik_account_description_text_view").contains("66 8002 0004 0000 0000 0002 2001"));
        app.tap("blik_account").tap("sender_account_layout").tap("Konto oszczędnościowe").settle(500);
        // Next is tapped twice, form then confirmation, before the PIN and the final confirm.
        app.tap("blik_registration_next_button").tap("blik_registration_next_button")
                .keys(UserSession.PIN).tap("confirm_blik_registration_button");
        assertEquals(app.string(R.string.blik_bank_account_successful), session.text("result_text_view"));
        assertEquals(OTHER_ACCOUNT, blik().blikAccountNumber);
    }

    @Test
    public void theLimitsAreShown() {
        app.tap("blik_limits").settle(500);
        // The formatter may put a non-breaking space in the thousands, so it is made an ordinary
        // space and " PLN" is removed before the compare.
        assertEquals(session.screen(), "3 000,00", session.text("blik_daily_non_cash_limit_text_view").replace('\u00a0', ' ').replace(" PLN", ""));
    }

    @Test
    public void disconnectingTakesAWrongPinFirstThenLeavesBlikUnavailable() {
        app.tap("blik_turn_off");
        session.tapInDialog(app.string(R.string.yes));
        // The PIN pad opens only after "yes" in the dialog; 1111 is not the PIN.
        app.keys("1111").tap("pin_pad_confirm_button").settle(1000);
        assertEquals(app.string(R.string.wrong_pin, "2"), app.message());
        // The wrong PIN leaves BLIK active, and the same pad stays open for a second try.
        assertEquals("ACTIVE", blik().status);

        app.keys(UserSession.PIN).tap("pin_pad_confirm_button").settle(1000);
        // A correct PIN ends on profile settings, not on BLIK settings.
        assertTrue(session.screen(), app.current() instanceof ProfileSettingsActivity);
        assertEquals("INACTIVE", blik().status);
        // the refreshed settings offer the registration again
        assertTrue(session.screen(), app.find("activity_blik_registration").isShown());
    }
}
