/*
 * Drives the app under Robolectric the way a paired user would. @Before pairs the session and
 * opens the transfers tab, and each test then starts a VAT form from that tab. Views are reached
 * by their text or id through app and session, and settle is called after taps that start work.
 * Results are read back from the screen or from the stub bank's customers and their accounts and
 * history.
 */
package pl.com.bravivex.mobilenet.view.activity.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import stubs.bank.BankData;

/**
 * Split-payment VAT transfer (jobs 60-62) from the transfers tab, booked at the bank as the app sends it: the VAT part
 * from the VAT account, the net part from the account.
 */
@RunWith(RobolectricTestRunner.class)
public class VatTransferTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        // Every test relies on this order: the session is paired before the transfers tab is
        // tapped.
        session.pairJan();
        app.tap("navigation_transfers");
    }

    @Test
    public void aVatTransferTakesTheVatFromTheVatAccountAndTheNetFromTheAccount() {
        app.tap("Przelew VAT");
        session.type("recipient_account_number_text_field", "66 8002 0004 0000 0000 0002 2001");
        session.type("recipient_name_text_field", "Anna Nowak");
        session.type("recipient_tax_identifier_text_field", "5260250274");
        session.type("vat_invoice_number_text_field", "FV 1/2026");
        // Amounts are typed with a comma as the decimal separator. Gross 123,00 less VAT 23,00
        // leaves a net part of 100,00.
        session.type("gross_amount_text_field", "123,00");
        session.type("vat_amount_text_field", "23,00");
        // The form's send button leads to a second screen. Its send button, the PIN and the
        // confirm button must come in this order before anything is booked.
        app.tap("send_vat_transfer_button").settle(1000);
        app.tap("send_transfer_button").keys(UserSession.PIN).tap("confirm_transfer_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof OperationResultActivity);
        // Account 0 loses the 100,00 net part. Account 1, the VAT account, is expected at 207.00
        // here and at 200.00 after the 30,00 move in the last test, which fits one start of 230.00
        // less 23,00 or 30,00.
        assertEquals(5134.18, session.customer(0).accounts.get(0).balance.doubleValue(), 0.001);
        assertEquals(207.00, session.customer(0).accounts.get(1).balance.doubleValue(), 0.001);
        assertEquals(1943.40, session.customer(1).accounts.get(0).balance.doubleValue(), 0.001);
        // the recipient's name is booked as typed, spaces included
        List<BankData.HistoryEntry> history = session.customer(0).accounts.get(0).history;
        assertEquals("Anna Nowak", history.get(history.size() - 1).counterpartyName);
    }

    @Test
    public void theSenderAndARecipientFoundByTheFilterArePickedFromTheirLists() {
        app.tap("Przelew VAT").settle(500);
        // Choosing the sender account also fills in the VAT account number shown for it.
        app.tap("sender_account_layout").settle(500).tap("Rachunek firmowy").settle(1000);
        assertEquals(session.screen(), "31 8002 0004 0000 0000 0001 2349", session.text("transfer_vat_sender_vat_account_number"));

        app.tap("transfer_vat_show_recipients_layout").settle(500);
        // the filter opens on the first tap
        assertFalse(app.find("vat_transfer_recipients_filter_edit_text").isShown());
        app.tap("vat_transfer_recipients_filter_captions_layout").settle(1100);
        assertTrue(app.find("vat_transfer_recipients_filter_edit_text").isShown());
        session.type("vat_transfer_recipients_filter_edit_text", "Czynsz");
        app.tap("vat_transfer_recipients_search_button").settle(1000);
        // find gives null when no view shows the text, so the filter has hidden the other
        // recipient.
        assertNull(session.screen(), app.find("Anna"));
        app.tap("Czynsz").settle(1000);
        // Picking the filtered recipient copies its account number into the form.
        assertEquals(session.screen(), "36 1020 1055 0000 0000 0001 0001", session.text("recipient_account_number_text_field"));
    }

    @Test
    public void aVatAmountOfZeroOrAboveTheGrossShowsItsMessage() {
        app.tap("Przelew VAT");
        session.type("gross_amount_text_field", "100,00");
        // session.error gets the field, the value and the id of the error label. Both ends are
        // checked: 0,00 is not above zero, and 150,00 is above the gross of 100,00.
        assertEquals("Kwota VAT musi być większa od zera", session.error("vat_amount_text_field", "0,00", "vat_amount_error"));
        assertEquals("Kwota VAT nie może być większa od kwoty brutto", session.error("vat_amount_text_field", "150,00", "vat_amount_error"));
    }

    @Test
    public void aVatTransmissionMovesTheVatBetweenOwnVatAccounts() {
        app.tap("Przeksięgowanie VAT").settle(500);
        // The VAT transmission form opens with the sender's VAT account already chosen.
        assertEquals(session.screen(), "15 8002 0004 0000 0000 0001 2346", session.text("transfer_vat_transmission_sender_account_number"));
        app.tap("vat_transmission_recipient_account_layout").settle(500).tap("Rachunek VAT firmowy").settle(500);
        session.type("transfer_tax_identifier_text_field", "5260250274");
        session.type("transfer_amount_text_field", "30,00");
        app.tap("send_vat_transmission_transfer_button").settle(1000);
        // Unlike the VAT transfer, this confirmation needs no PIN before the confirm tap.
        app.tap("confirm_transfer_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof OperationResultActivity);
        assertEquals(200.00, session.customer(0).accounts.get(1).balance.doubleValue(), 0.001);
        assertEquals(1280.00, session.customer(0).accounts.get(4).balance.doubleValue(), 0.001);
    }
}
