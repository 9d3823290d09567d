package pl.com.bravivex.mobilenet.view.activity.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.transfers.tax.TaxTransferConfirmationActivity;
import pl.psbank.psbankpl.R;
import stubs.bank.BankData;

/**
 * Tax transfer (jobs 54-59) from the transfers tab: a form code, the tax office found by a search or the customer's
 * individual tax account, the sender, the billing period, the PIN; the money goes to the tax authority at the bank.
 * Then the form's own messages.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxTransferTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        session.pairJan();
        app.tap("navigation_transfers").tap("Przelew podatkowy").settle(500);
    }

    @Test
    public void aTaxTransferToAnOfficeFoundBySearchIsConfirmedWithThePinAndBooked() {
        app.tap("tax_sender_account_layout").tap("Rachunek firmowy");
        assertEquals(session.screen(), "58 8002 0004 0000 0000 0001 2348", session.text("tax_sender_account_number"));
        // a form code paid to a tax office leads on to the offices that take it
        app.tap("tax_form_code_layout").settle(500);
        session.type("tax_form_codes_filter_edit_text", "pcc");
        assertNull(session.screen(), app.find("PIT-37"));
        app.tap("PCC-3").settle(500);
        // the filter opens on the first tap
        assertFalse(app.find("tax_offices_filter_localization_edit_text").isShown());
        app.tap("tax_offices_filter_captions_layout").settle(1100);
        assertTrue(app.find("tax_offices_filter_localization_edit_text").isShown());
        session.type("tax_offices_filter_localization_edit_text", "Kraków");
        app.tap("tax_offices_search_button").settle(1000);
        assertNull(session.screen(), app.find("59 1010 1010 0123 4567 8901 2345"));
        app.tap("32 1010 1010 0123 4567 8901 2346").settle(1000);
        assertEquals(session.screen(), "32 1010 1010 0123 4567 8901 2346", session.text("recipient_account_number_text_field"));
        // the customer's own identifier type (PESEL) is chosen for him
        session.type("tax_identifier_text_field", "85010112345");
        session.type("transfer_amount_text_field", "100,00");
        app.tap("tax_transfer_send_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof TaxTransferConfirmationActivity);

        app.tap("send_transfer_button").keys("9999").tap("confirm_transfer_button").settle(1000);
        assertEquals(app.string(R.string.wrong_pin, 2), app.message());
        app.keys(UserSession.PIN).tap("confirm_transfer_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof OperationResultActivity);
        assertEquals("Operacja zakończona pomyślnie", session.text("result_text_view"));
        BankData.Account sender = session.customer(0).accounts.get(3);
        assertEquals(8300.00, sender.balance.doubleValue(), 0.001);
        BankData.HistoryEntry booked = sender.history.get(sender.history.size() - 1);
        assertEquals("32101010100123456789012346", booked.counterpartyAccount);
        assertTrue(booked.title, booked.title.contains("/TI/P85010112345") && booked.title.contains("/SFP/PCC-3"));
    }

    @Test
    public void aTaxTransferToTheIndividualTaxAccountCarriesTheBillingPeriod() {
        // a form code paid to an individual tax account: the recipient is one of the customer's accounts
        app.tap("tax_form_code_layout").settle(500).tap("PIT-37").settle(500);
        app.tap("show_recipients_layout").settle(500).tap("individual_tax_account_number").settle(1000);
        assertEquals(session.screen(), "36 1010 0071 2221 8501 0112 3450", session.text("recipient_account_number_text_field"));
        // the payer's identifier is read from the account number
        assertEquals("85010112345", session.text("tax_identifier_text_field"));
        choose("tax_billing_cycle_spinner", "Rok");
        session.type("transfer_amount_text_field", "250,00");
        app.tap("tax_transfer_send_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof TaxTransferConfirmationActivity);

        app.tap("send_transfer_button").keys(UserSession.PIN).tap("confirm_transfer_button").settle(1000);
        assertEquals("Operacja zakończona pomyślnie", session.text("result_text_view"));
        BankData.Account sender = session.customer(0).accounts.get(0);
        assertEquals(4984.18, sender.balance.doubleValue(), 0.001);
        String title = sender.history.get(sender.history.size() - 1).title;
        assertTrue(title, title.contains("/OKR/" + java.time.LocalDate.now().getYear() + "R") && title.contains("/SFP/PIT-37"));
    }

    @Test
    public void aWrongTaxIdentifierShowsTheMessageOfItsType() {
        choose("tax_identifier_type_spinner", "N - NIP");
        assertEquals("Nieprawidłowy NIP", session.error("tax_identifier_text_field", "1234563219", "tax_identifier_error"));
        choose("tax_identifier_type_spinner", "P - PESEL");
        assertEquals("Nieprawidłowy PESEL", session.error("tax_identifier_text_field", "44051401358", "tax_identifier_error"));
        choose("tax_identifier_type_spinner", "R - REGON");
        assertEquals("Nieprawidłowy REGON", session.error("tax_identifier_text_field", "123456786", "tax_identifier_error"));
    }

    @Test
    public void mistakesInTheRecipientAmountAndPeriodShowTheFormsMessages() {
        app.tap("tax_form_code_layout").settle(500).tap("PIT-37").settle(500);
        assertEquals("Nieprawidłowy numer rachunku", session.error("recipient_account_number_text_field", "61 1090 1014 0000 0712 1981 2875", "recipient_account_number_error"));
        assertEquals("Pole wymagane", session.error("recipient_name_text_field", "", "recipient_name_error"));
        assertEquals("Tekst jest zbyt długi", session.error("recipient_name_text_field", new String(new char[141]).replace('\0', 'a'), "recipient_name_error"));
        assertEquals("Nieprawidłowy format kwoty", session.error("transfer_amount_text_field", "0", "transfer_amount_error"));
        // sending stays off until the form is complete: the individual tax account with the billing period left out
        app.tap("show_recipients_layout").settle(500).tap("individual_tax_account_number").settle(1000);
        session.type("transfer_amount_text_field", "250,00");
        assertFalse(session.screen(), app.find("tax_transfer_send_button").isEnabled());
        choose("tax_billing_cycle_spinner", "Rok");
        assertTrue(session.screen(), app.find("tax_transfer_send_button").isEnabled());
        // and off again with the sender's own account as the recipient
        session.type("recipient_account_number_text_field", "42 8002 0004 0000 0000 0001 2345");
        assertFalse(session.screen(), app.find("tax_transfer_send_button").isEnabled());
        // picking a form code again, with no tax office chosen, keeps the typed recipient account
        app.tap("tax_form_code_layout").settle(500).tap("PIT-37").settle(500);
        assertEquals(session.screen(), "42 8002 0004 0000 0000 0001 2345", session.text("recipient_account_number_text_field"));
    }

    /** Opens the spinner's list and taps its entry with this text. */
    private void choose(String spinner, String text) {
        app.tap(spinner).tap(text);
    }
}
