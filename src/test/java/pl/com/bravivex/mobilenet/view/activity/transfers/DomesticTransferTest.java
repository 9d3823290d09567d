package pl.com.bravivex.mobilenet.view.activity.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.transfers.domestic.TransferDomesticConfirmationActivity;

/**
 * Domestic transfer (jobs 43-47): from the transfers tab, a sender and a saved recipient picked from the bank's lists,
 * a fast-payment channel, the PIN (a wrong one first); the money moves at the bank. Then the form's own messages.
 */
@RunWith(RobolectricTestRunner.class)
public class DomesticTransferTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        session.pairJan();
        app.tap("navigation_transfers").tap("Przelew krajowy");
    }

    @Test
    public void aTransferToAChosenRecipientIsConfirmedWithThePinAndBooked() {
        app.tap("sender_account_layout").tap("Rachunek firmowy");
        assertEquals(session.screen(), "Rachunek firmowy", session.text("transfer_domestic_sender_account_name"));
        app.tap("transfer_domestic_show_recipients_layout");
        session.type("domestic_transfer_recipients_filter_edit_text", "Ann");
        app.tap("domestic_transfer_recipients_search_button").settle(500).tap("Anna");
        assertEquals(session.screen(), "66 8002 0004 0000 0000 0002 2001", session.text("recipient_account_number_text_field"));
        // the channel's description may hold links, so its row is chosen by its check box
        app.tap("immediate_transfer_choice_button");
        ((View) app.find("Blue Cash").getParent()).findViewById(pl.psbank.psbankpl.R.id.checkbox_row).performClick();
        app.settle(500);
        assertEquals(session.screen(), "Blue Cash", session.text("chosen_fast_payment_type_text_view"));
        session.type("transfer_title_text_field", "Czynsz");
        session.type("transfer_amount_text_field", "100,00");
        app.tap("send_domestic_transfer_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof TransferDomesticConfirmationActivity);

        app.tap("send_transfer_button").keys("9999").tap("confirm_transfer_button").settle(1000);
        assertEquals(app.string(pl.psbank.psbankpl.R.string.wrong_pin, 2), app.message());
        app.keys(UserSession.PIN).tap("confirm_transfer_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof OperationResultActivity);
        assertEquals("Operacja zakończona pomyślnie", session.text("result_text_view"));
        assertEquals(8300.00, session.customer(0).accounts.get(3).balance.doubleValue(), 0.001);
        assertEquals(1920.40, session.customer(1).accounts.get(0).balance.doubleValue(), 0.001);
    }

    @Test
    public void mistakesShowTheFormsMessages() {
        assertEquals("Nieprawidłowy numer rachunku", session.error("recipient_account_number_text_field", "61 1090 1014 0000 0712 1981 2875", "recipient_account_number_error"));
        assertEquals("Pole wymagane", session.error("recipient_name_text_field", "", "recipient_name_error"));
        assertEquals("Tekst jest zbyt długi", session.error("transfer_title_text_field", new String(new char[141]).replace('\0', 'a'), "transfer_title_error"));
        assertEquals("Nieprawidłowy format kwoty", session.error("transfer_amount_text_field", "0", "transfer_amount_error"));
        // a million, grouped when the field is left, takes new decimals one key at a time
        session.error("transfer_amount_text_field", "1234567", "transfer_amount_error");
        EditText amount = (EditText) app.find("transfer_amount_text_field");
        amount.getText().delete(10, 12);
        amount.append("5");
        assertEquals("1 234 567,5", amount.getText().toString());
        // a well-formed transfer above the balance: the bank's message under the amount
        session.type("recipient_account_number_text_field", "61 1090 1014 0000 0712 1981 2874");
        session.type("recipient_name_text_field", "Jan Nowak");
        session.type("transfer_title_text_field", "Czynsz");
        session.fill("transfer_amount_text_field", "99999,00");
        app.tap("send_domestic_transfer_button").settle(1000);
        assertEquals(session.screen(), "Brak wystarczających środków na rachunku", session.text("transfer_amount_backend_error"));
    }

    @Test
    public void theBanksWhiteListStatusOfTheChosenRecipientShowsOnTheConfirmation() {
        session.gateway.data().whiteList.add("66800200040000000000022001");
        app.tap("transfer_domestic_show_recipients_layout");
        session.type("domestic_transfer_recipients_filter_edit_text", "Ann");
        app.tap("domestic_transfer_recipients_search_button").settle(500).tap("Anna");
        // a recipient from the list can be checked against the white list of VAT payers
        app.tap("whitelist_switcher");
        session.type("transfer_title_text_field", "Faktura 12/2026");
        session.type("transfer_amount_text_field", "100,00");
        app.tap("send_domestic_transfer_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof TransferDomesticConfirmationActivity);
        assertEquals(app.string(pl.psbank.psbankpl.R.string.recipient_is_on_white_list_vat_tax_payers), session.text("is_recipient_on_white_list"));
    }

    @Test
    public void anExecutionDateThatIsNoDateHoldsTheTransferAndAPastOneGetsTheBanksMessage() {
        session.type("recipient_account_number_text_field", "61 1090 1014 0000 0712 1981 2874");
        session.type("recipient_name_text_field", "Jan Nowak");
        session.type("transfer_title_text_field", "Czynsz");
        session.type("transfer_amount_text_field", "100,00");
        // the date comes from the picker; a text that is no date leaves the transfer unsendable
        session.type("transfer_execution_date_text_field", "32 lutego 2026");
        assertFalse(app.find("send_domestic_transfer_button").isEnabled());
        // a day that has passed while the form was open: the bank's message under the date
        session.type("transfer_execution_date_text_field",
                org.threeten.bp.LocalDate.now().minusDays(1).format(validation.DateFormats.polishDateFormat));
        app.tap("send_domestic_transfer_button").settle(1000);
        assertEquals(session.screen(), "Data realizacji nie może być z przeszłości", session.text("transfer_execution_date_error"));
    }
}
