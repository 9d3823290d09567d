package pl.com.bravivex.mobilenet.view.activity.blik;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.psbank.psbankpl.R;
import stubs.bank.BankData;

/** Jobs 81–84: Jan asks Anna's phone number for money; Anna sees the request and rejects it. */
@RunWith(RobolectricTestRunner.class)
public class BlikMoneyRequestTest {
    private static final String ANNA_ACCOUNT = "66800200040000000000022001";
    private UserSession session;
    private AppDriver app;

    @Before
    public void start() throws Exception {
        session = UserSession.start();
        app = session.app;
        // Jan has registered BLIK with his phone number and takes money requests (jobs 67-69, 76)
        BankData.Blik jan = session.customer(0).blik;
        jan.status = "ACTIVE";
        jan.blikAccountNumber = jan.aliasAccountNumber = UserSession.JAN_ACCOUNT;
        jan.aliasPrefix = "48";
        jan.aliasNumber = "600100200";
        jan.p2prEnabled = true;
    }

    @After
    public void stop() {
        session.stop();
    }

    private AppDriver fill(String id, String text) {
        View field = app.find(id);
        field.requestFocus();
        ((TextView) field).setText(text);
        return app.settle(1000);
    }

    private AppDriver openRequests() {
        return app.tap("navigation_options").tap("BLIK").tap(app.string(R.string.blik_p2pr)).settle(500);
    }

    @Test
    public void aRequestSentToAPhoneNumberWaitsForItsOwner() {
        session.pairJan();
        openRequests();
        fill("payer_phone_number_text_view", "700200300");
        fill("payer_name_text_field", "Anna");
        fill("description_text_field", "Bilety na koncert");
        fill("amount_text_field", "120");
        fill("payer_name_text_field", "Anna");
        app.tap("send_p2pr_request_button").tap("send_p2pr_request_button").settle(500);
        assertEquals(session.screen(), app.string(R.string.blik_p2pr_create_success), session.text("result_text_view"));
        BankData.P2prRequest request = session.gateway.data().p2prRequests.get(0);
        assertEquals("PENDING", request.status);
        assertEquals(session.customer(1).customerId, request.payerCustomerId);
        assertEquals(0, new BigDecimal("120").compareTo(request.amount));
    }

    /** Jan's request to Anna, as the first test makes it. */
    private void janAsks(String amount) {
        BankData.P2prRequest request = new BankData.P2prRequest();
        request.id = java.util.UUID.randomUUID().toString();
        request.requesterCustomerId = session.customer(0).customerId;
        request.requesterAccountNumber = UserSession.JAN_ACCOUNT;
        request.requesterName = "Jan Kowalski";
        request.requesterPrefix = "48";
        request.requesterNumber = "600100200";
        request.payerCustomerId = session.customer(1).customerId;
        request.payerName = "Anna";
        request.payerPrefix = "48";
        request.payerNumber = "700200300";
        request.amount = new BigDecimal(amount);
        request.description = "Bilety na koncert";
        request.creationDate = BankData.now();
        request.expirationDate = java.time.LocalDateTime.now().plusHours(48).withNano(0).toString();
        session.gateway.data().p2prRequests.add(request);
        session.pairAnna();
        openRequests().tap(app.string(R.string.blik_p2pr_tab_incoming)).settle(1000);
        org.junit.Assert.assertNotNull(session.screen(), app.find("Jan Kowalski"));
        app.tap("Jan Kowalski").settle(500);
        assertEquals(session.screen(), "Bilety na koncert", session.text("p2pr_title_horizontal"));
    }

    @Test
    public void anIncomingRequestIsRejected() {
        janAsks("80.00");
        app.tap("reject_p2pr_button");
        fill("decline_reason_text_field", "Już oddałam");
        app.tap("confirm_p2pr_action_button").settle(500);
        assertEquals(app.string(R.string.blik_p2pr_reject_success), app.message());
        assertEquals("REJECTED", session.gateway.data().p2prRequests.get(0).status);
    }
}
