package pl.com.bravivex.mobilenet.view.activity.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.OperationResultActivity;
import pl.com.bravivex.mobilenet.view.activity.UserSession;

/**
 * Split-payment VAT transfer (jobs 60-62) from the transfers tab, booked at the bank as the app sends it: the VAT part
 * from the VAT account, the net part from the account.
 */
@RunWith(RobolectricTestRunner.class)
public class VatTransferTest {
    private UserSession session;
    private AppDriver app;

    @Before
    public void start() throws Exception {
        session = UserSession.start().pairJan();
        app = session.app.tap("navigation_transfers");
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void aVatTransferTakesTheVatFromTheVatAccountAndTheNetFromTheAccount() {
        app.tap("Przelew VAT");
        session.type("recipient_account_number_text_field", "66 8002 0004 0000 0000 0002 2001");
        session.type("recipient_name_text_field", "Anna Nowak");
        session.type("recipient_tax_identifier_text_field", "5260250274");
        session.type("vat_invoice_number_text_field", "FV 1/2026");
        session.type("gross_amount_text_field", "123,00");
        session.type("vat_amount_text_field", "23,00");
        app.tap("send_vat_transfer_button").settle(1000);
        app.tap("send_transfer_button").keys(UserSession.PIN).tap("confirm_transfer_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof OperationResultActivity);
        assertEquals(5134.18, session.customer(0).accounts.get(0).balance.doubleValue(), 0.001);
        assertEquals(207.00, session.customer(0).accounts.get(1).balance.doubleValue(), 0.001);
        assertEquals(1943.40, session.customer(1).accounts.get(0).balance.doubleValue(), 0.001);
    }
}
