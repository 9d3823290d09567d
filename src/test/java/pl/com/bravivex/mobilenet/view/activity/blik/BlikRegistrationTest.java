/*
 * Robolectric tests of Jan's BLIK registration, reached from the options BLIK tile while he is not
 * yet registered. openRegistration pairs Jan, checks that the tile opens registration and picks
 * his personal account. One test completes the registration and checks the stub's BLIK record and
 * where the tile now leads. The other checks that next waits for the terms and that a wrong PIN
 * changes nothing.
 */
package pl.com.bravivex.mobilenet.view.activity.blik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.blik.general.BlikActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationConfirmationActivity;
import pl.psbank.psbankpl.R;
import stubs.bank.BankData;

/** Jobs 67–69: BLIK registration from the options tile: account, terms, phone alias, PIN. */
@RunWith(RobolectricTestRunner.class)
public class BlikRegistrationTest extends AppSessionTest {

    /** Opens the registration from the options tile and picks the main account in the account list. */
    private AppDriver openRegistration() {
        // With Jan not registered, the BLIK tile opens the registration screen, not BLIK itself.
        AppDriver app = session.pairJan().app.tap("navigation_options").tap("BLIK");
        assertTrue(app.current() instanceof BlikRegistrationActivity);
        return app.tap("sender_account_layout").tap("Konto osobiste").settle(500);
    }

    @Test
    public void registersBlikWithTheChosenAccountAndPhoneAlias() {
        AppDriver app = openRegistration();
        // the loader over the form goes once the user's data, terms, accounts and alias permission are in
        assertFalse(app.find("blik_registration_loading_background").isShown());
        // The form fills in the number with spaces, while the bank stores it without them
        // (600100200).
        assertEquals("600 100 200", session.text("blik_registration_phone_number_text_field"));
        app.tap("regulation_checkbox").tap("blik_registration_next_button");
        assertTrue(app.current() instanceof BlikRegistrationConfirmationActivity);
        // The next id belongs to the confirmation screen; the PIN is typed before the final
        // confirm.
        app.tap("blik_registration_next_button").keys(UserSession.PIN).tap("confirm_blik_registration_button");

        assertEquals(app.string(R.string.blik_and_phone_transfers_activated_successfully), session.text("result_text_view"));
        BankData.Blik blik = session.customer(0).blik;
        // The stub record shows status, account and alias all set by a single confirmation.
        assertEquals("ACTIVE", blik.status);
        assertEquals(UserSession.JAN_ACCOUNT, blik.blikAccountNumber);
        assertEquals("600100200", blik.aliasNumber);
        // the refreshed settings now lead the BLIK tile to BLIK itself
        app.tap("back_to_start_button").tap("navigation_options").tap("BLIK");
        assertTrue(app.current() instanceof BlikActivity);
    }

    @Test
    public void nextWaitsForTheTermsAndAWrongPinRegistersNothing() {
        AppDriver app = openRegistration();
        // Next stays disabled until the terms checkbox is ticked.
        assertFalse(app.find("blik_registration_next_button").isEnabled());
        app.tap("regulation_checkbox");
        assertTrue(app.find("blik_registration_next_button").isEnabled());

        // Next is tapped on the form, then on the confirmation screen, before 1111 is typed as the
        // PIN.
        app.tap("blik_registration_next_button").tap("blik_registration_next_button").keys("1111")
                .tap("confirm_blik_registration_button");
        // The message is the wrong_pin string formatted with "2", and the stub's status stays
        // INACTIVE.
        assertEquals(app.string(R.string.wrong_pin, "2"), app.message());
        assertEquals("INACTIVE", session.customer(0).blik.status);
    }
}
