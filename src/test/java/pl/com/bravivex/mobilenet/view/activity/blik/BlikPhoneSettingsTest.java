/*
 * Robolectric tests of Anna's BLIK settings for transfers to her phone number and for money
 * requests. Setup puts one blocked requester in the stub bank and opens BLIK settings from the
 * options menu. Each change is confirmed with the PIN, and the test then reads Anna's BLIK record
 * in the stub through blik(). That record is shared state that the app changes and the test
 * checks.
 */
package pl.com.bravivex.mobilenet.view.activity.blik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.psbank.psbankpl.R;
import stubs.bank.BankData;

/** Jobs 74–76: Anna's phone-number transfers (on, off, the receiving account) and money-request settings. */
@RunWith(RobolectricTestRunner.class)
public class BlikPhoneSettingsTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        // a requester Anna blocked earlier
        session.customer(1).blik.blockedRequesters.put("B-1", "48600100200");
        session.pairAnna().app.tap("navigation_options").tap("Ustawienia").tap("activity_blik_settings").settle(500);
    }

    /**
     * Reads the live stub record on every call, so assertions see the changes the app just made.
     */
    private BankData.Blik blik() {
        return session.customer(1).blik;
    }

    @Test
    public void transfersToThePhoneGoToANewlyChosenAccountAndCanBeTurnedOff() {
        app.tap("blik_p2p_settings").tap("sender_account_layout").tap("Konto oszczędnościowe").settle(500);
        app.tap("blik_p2p_settings_next_button");
        // the confirmation says which account the phone number's transfers go to
        assertTrue(session.screen(), app.find("p2p_registration_required_text_view").isShown());
        app.tap("blik_p2p_settings_confirm_button")
                .keys(UserSession.PIN).tap("blik_p2p_settings_confirm_button").settle(500);
        assertEquals(session.screen(), app.string(R.string.blik_p2pr_phone_transfers_update_activated_successful), session.text("result_text_view"));
        // The alias account is now the savings account's number, the one just chosen.
        assertEquals("39800200040000000000022002", blik().aliasAccountNumber);

        // first_button returns from the result screen; flipping the switch here turns phone
        // transfers off.
        app.tap("first_button").tap("blik_p2p_settings").tap("blik_p2p_enabled_switch");
        app.tap("blik_p2p_settings_next_button");
        // Turning off needs no account, so the account caption is hidden and a notice that
        // requests go off too is shown instead.
        assertFalse(session.screen(), app.find("blik_account_caption_view").isShown());
        assertEquals(session.screen(), app.string(R.string.blik_P2P_and_P2PR_deactivation_required_text),
                session.text("disable_p2p_and_p2pr_required_text_view"));
        app.tap("blik_p2p_settings_confirm_button")
                .keys(UserSession.PIN).tap("blik_p2p_settings_confirm_button").settle(500);
        // A null alias number is how the stub records that the phone number is no longer
        // registered.
        assertNull(session.screen(), blik().aliasNumber);

        // on again: the screen loads the phone number (getUserInfo), and money requests can be turned on with it
        app.tap("first_button").tap("blik_p2p_settings").settle(500);
        // Turning back on asks again for an account and for the terms checkbox before next can be
        // used.
        app.tap("sender_account_layout").tap("Konto osobiste").tap("regulation_checkbox").tap("blik_p2p_settings_next_button");
        app.tap("blik_p2p_settings_confirm_button")
                .keys(UserSession.PIN).tap("blik_p2p_settings_confirm_button").settle(500);
        assertEquals(session.screen(), "700200300", blik().aliasNumber);
        app.tap("first_button").tap("blik_p2pr_requests").settle(500).tap("blik_enable_p2pr_switcher");
        // Turning requests on only takes effect after "yes" in the dialog.
        session.tapInDialog(app.string(R.string.yes));
        assertTrue(session.screen(), blik().p2prEnabled);
    }

    @Test
    public void moneyRequestsAreTurnedOffAndABlockedRequesterUnblocked() {
        app.tap("blik_p2pr_requests").settle(500);
        app.tap("p2pr_blocked_requester_delete_button");
        session.tapInDialog(app.string(R.string.yes));
        // The map empties only after the dialog is confirmed.
        assertTrue(session.screen(), blik().blockedRequesters.isEmpty());

        app.tap("blik_enable_p2pr_switcher");
        // Turning requests off asks this question in a dialog first.
        assertTrue(session.screen(), session.screen().contains("Czy na pewno chcesz wyłączyć prośby o przelew?"));
        session.tapInDialog(app.string(R.string.yes));
        assertFalse(session.screen(), blik().p2prEnabled);
    }
}
