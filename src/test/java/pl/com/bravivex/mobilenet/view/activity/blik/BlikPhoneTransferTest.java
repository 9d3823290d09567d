/*
 * Robolectric tests of Anna's BLIK transfer to a phone number, from a source account she picks.
 * Setup registers Jan's number, pairs Anna and opens the phone-transfer form. One test picks Jan
 * from a fake contact list, sends 45,50 and checks both stub balances. The other checks the form's
 * error for each field.
 */
package pl.com.bravivex.mobilenet.view.activity.blik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.psbank.psbankpl.R;

/** Jobs 77–80: Anna sends BLIK to Jan's phone number, picked from her contacts, from an account she chooses. */
@RunWith(RobolectricTestRunner.class)
public class BlikPhoneTransferTest extends AppSessionTest {
    /**
     * Key of Anna's savings account, the source account chosen in the first test.
     */
    private static final String ANNA_SAVINGS = "39800200040000000000022002";

    @Before
    public void start() throws Exception {
        // Jan has registered BLIK with his phone number (jobs 67-69)
        session.janRegisteredForBlik();
        // Jan's registration comes first, so the bank can already find his number when Anna looks
        // it up.
        session.pairAnna();
        app.tap("navigation_options").tap("BLIK").tap("Przelew na telefon").settle(500);
    }

    /**
     * Customer 0 is Jan and customer 1 is Anna in the stub bank.
     */
    private BigDecimal balance(int customer, String account) {
        return session.customer(customer).account(account).balance;
    }

    @Test
    public void aContactsNumberGetsTheMoneyFromTheChosenAccount() {
        // Jan's contact has the spaced international form "+48 600 100 200", and it still matches
        // his registered number; the other contact's number is not registered.
        AppDriver.contacts("Jan Kowalski", "+48 600 100 200", "Piotr Zieliński", "511 222 333");
        BigDecimal jan = balance(0, UserSession.JAN_ACCOUNT);

        app.tap("sender_account_layout").tap("Konto oszczędnościowe").settle(500);
        // The long settle leaves time for the bank to check the picked number.
        app.tap("transfer_show_recipients_list_button").tap("Jan Kowalski").settle(2000);
        assertEquals(session.screen(), app.string(R.string.blik_phone_number_registered), session.text("recipient_phone_number_text_view"));
        session.fill("transfer_title_text_field", "Za kino");
        // The amount is typed with a decimal comma, and 45,50 arrives as 45.50.
        session.fill("transfer_amount_text_field", "45,50");
        session.fill("transfer_title_text_field", "Za kino");
        app.tap("send_phone_transfer_button").tap("p2p_confirm_transfer_button")
                .keys(UserSession.PIN).tap("p2p_send_transfer_button").settle(500);

        assertEquals(session.screen(), app.string(R.string.transfer_successful), session.text("result_text_view"));
        // setScale(2) makes equals ignore how the stub scales the balance; 454.50 + 45.50 means
        // the savings account must start at 500.00 in the stub.
        assertEquals(new BigDecimal("454.50"), balance(1, ANNA_SAVINGS).setScale(2));
        assertEquals(jan.add(new BigDecimal("45.50")), balance(0, UserSession.JAN_ACCOUNT));
    }

    @Test
    public void theFormSaysWhatIsWrongWithTheNumberTheNameAndTheTitle() {
        // A field's error shows only after focus moves away, which is why each check types into
        // another field next.
        session.fill("recipient_phone_number_text_field", "");
        session.fill("recipient_name_text_field", "Jan");
        assertEquals(app.string(R.string.blik_phone_error_empty), session.text("recipient_phone_number_error"));

        session.fill("recipient_phone_number_text_field", "511222333");
        session.fill("recipient_name_text_field", "Jan");
        // 511222333 is the second contact's number, which no BLIK user has registered.
        assertEquals(app.string(R.string.blik_phone_number_not_registered), session.text("recipient_phone_number_error"));

        session.fill("recipient_phone_number_text_field", "700200300");
        // The braces in this name are disallowed characters; that error only shows once the next
        // field is edited.
        session.fill("recipient_name_text_field", "Jan {K}");
        // 700200300 is Anna's own number, linked to her account, so she cannot send to it.
        assertEquals(app.string(R.string.error_field_phone_number_is_linked_to_sender_iban_p2p), session.text("recipient_phone_number_error"));

        session.fill("transfer_title_text_field", "");
        assertEquals(app.string(R.string.disallowed_chars), session.text("recipient_name_error"));
        session.fill("recipient_name_text_field", "Jan");
        // The title was emptied above, so a required-field error appears once focus leaves it.
        assertEquals(app.string(R.string.error_field_required), session.text("transfer_title_error"));
        assertTrue(!app.find("send_phone_transfer_button").isEnabled());
    }
}
