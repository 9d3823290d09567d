/*
 * Tests own transfers and phone top-ups started from the transfers tab, which the `@Before` step
 * opens after pairing Jan. The tests fill the forms through `app` and `session`, confirm them, and
 * then check balances in the stub bank's data for customer 0 and the messages under the fields.
 * The asserts assume customer 0's account at index 0 is the personal account the money leaves, and
 * index 2 the savings account.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.transfers.topup.TransferTopUpConfirmationActivity;

/**
 * Own transfer (jobs 48-50) and phone top-up (jobs 51-53) from the transfers tab, booked at the bank, with the
 * forms' own messages.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnAndTopUpTransferTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        session.pairJan();
        app.tap("navigation_transfers");
    }

    @Test
    public void anOwnTransferMovesMoneyBetweenTheChosenAccounts() {
        app.tap("Przelew własny").tap("own_recipient_account_layout").tap("Rachunek firmowy");
        // the same account on both sides is not allowed: choosing it as the sender clears the recipient
        app.settle(1000).tap("own_sender_account_layout").tap("Rachunek firmowy");
        // Choosing the recipient's account as the sender empties the recipient, so its placeholder
        // must be visible.
        assertTrue(session.screen(), app.find("transfer_own_recipient_empty_account_name").isShown());
        app.settle(1000).tap("own_sender_account_layout").tap("Konto osobiste");
        app.settle(1000).tap("own_recipient_account_layout").tap("Konto oszczędnościowe");
        session.type("transfer_own_title_text_field", "Na wakacje");
        session.type("transfer_own_amount_text_field", "50,00");
        app.tap("send_own_transfer_button").settle(1000).tap("own_confirm_transfer_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof OperationResultActivity);
        // Both balances must have moved by the 50,00 sent, from index 0 to index 2.
        assertEquals(5184.18, session.customer(0).accounts.get(0).balance.doubleValue(), 0.001);
        assertEquals(12350.00, session.customer(0).accounts.get(2).balance.doubleValue(), 0.001);
        // the dashboard's latest operations show it
        app.tap("back_to_start_button").settle(1000);
        // The transfer's title on the dashboard shows that it was booked.
        assertTrue(session.screen(), app.find("Na wakacje") != null);
    }

    @Test
    public void aTopUpOfAnOperatorsAmountIsConfirmedWithThePin() {
        app.tap("Doładowanie telefonu").tap("operator_select_field").tap("Operator A");
        app.tap("amount_select_layout").tap("50,00 PLN");
        session.type("phone_number_text_field", "600 100 200");
        app.tap("top_up_regulation_checkbox");
        app.tap("send_top_up_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof TransferTopUpConfirmationActivity);
        // Unlike the other PIN tests, this one enters the right PIN at once.
        app.tap("send_transfer_button").keys(UserSession.PIN).tap("confirm_transfer_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof OperationResultActivity);
        // The 50,00 top-up is taken from account 0, which therefore ends at the same 5184.18 as
        // after the own transfer.
        assertEquals(5184.18, session.customer(0).accounts.get(0).balance.doubleValue(), 0.001);
    }

    @Test
    public void topUpMistakesShowTheFormsMessages() {
        app.tap("Doładowanie telefonu").tap("operator_select_field").tap("Operator B");
        // A number too short to be valid is typed; the form lets it through and the bank rejects
        // it.
        session.type("phone_number_text_field", "600 1");
        // 1000 is outside Operator B's range and brings the range message.
        assertEquals("Kwota spoza dozwolonego zakresu", session.error("top_up_amount_text_field", "1000", "top_up_amount_error"));
        // 20 is accepted, so after sending only the phone number is left to fail.
        session.error("top_up_amount_text_field", "20", "top_up_amount_error");
        app.tap("top_up_regulation_checkbox").tap("send_top_up_button").settle(1000);
        // the number is checked at the bank; its message shows under the field
        assertEquals(session.screen(), "Nieprawidłowy numer telefonu", session.text("phone_number_backend_error"));
    }
}
