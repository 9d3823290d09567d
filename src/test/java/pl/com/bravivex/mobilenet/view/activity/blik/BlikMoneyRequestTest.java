/*
 * Robolectric tests of BLIK money requests: creating one for a phone number, rejecting or paying
 * an incoming one, cancelling a sent one, and the limit on lines in the title. Each test starts
 * with Jan registered for BLIK and able to take requests. A test either fills the create form
 * itself or puts a request straight into the stub bank's data through janRequests. It then pairs a
 * profile and walks to the requests screen with openRequests. Checks cover both the screen text
 * and the stub bank's shared data, such as request status, payer id and account balances.
 */
package pl.com.bravivex.mobilenet.view.activity.blik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import app.util.SessionStore;
import pl.com.bravivex.mobilenet.notification.FirebaseNotificationService;
import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.blik.p2pr.BlikP2PRActivity;
import pl.psbank.psbankpl.R;
import stubs.bank.BankData;

/** Jobs 81–84: Jan asks Anna's phone number for money; Anna sees the request and rejects or pays it; Jan cancels one. */
@RunWith(RobolectricTestRunner.class)
public class BlikMoneyRequestTest extends AppSessionTest {
    /**
     * Key of Anna's account in the stub bank, read to compare her balance before and after she
     * pays.
     */
    private static final String ANNA_ACCOUNT = "66800200040000000000022001";

    /**
     * Runs before every test, so each one starts from this stub state; pairing is left to the
     * tests because they pair different customers.
     */
    @Before
    public void start() throws Exception {
        // Jan has registered BLIK with his phone number and takes money requests (jobs 67-69, 76)
        session.janRegisteredForBlik().p2prEnabled = true;
    }

    /**
     * Precondition: a paired, logged-in profile on the main screen; the menu entry is found by its
     * localized string, and the driver is returned so callers can chain the tab to open.
     */
    private AppDriver openRequests() {
        return app.tap("navigation_options").tap("BLIK").tap(app.string(R.string.blik_p2pr)).settle(500);
    }

    @Test
    public void aRequestSentToAPhoneNumberWaitsForItsOwner() {
        session.pairJan();
        openRequests();
        session.fill("payer_phone_number_text_view", "700200300");
        session.fill("payer_name_text_field", "Anna");
        session.fill("description_text_field", "Bilety na koncert");
        session.fill("amount_text_field", "120");
        session.fill("payer_name_text_field", "Anna");
        app.tap("send_p2pr_request_button").tap("send_p2pr_request_button").settle(500);
        // session.screen() is the assertion message here and below, so a failure prints what was
        // on screen instead of only the two values.
        assertEquals(session.screen(), app.string(R.string.blik_p2pr_create_success), session.text("result_text_view"));
        // Index 0 holds because the setup adds no request and this test creates exactly one; the
        // payer id shows the bank resolved 700200300 to customer 1.
        BankData.P2prRequest request = session.gateway.data().p2prRequests.get(0);
        assertEquals("PENDING", request.status);
        assertEquals(session.customer(1).customerId, request.payerCustomerId);
        // compareTo rather than equals, because equals on BigDecimal also compares scale, and
        // "120" would not equal a stored 120.00.
        assertEquals(0, new BigDecimal("120").compareTo(request.amount));
    }

    /** Jan's request to Anna, as the first test makes it. */
    private BankData.P2prRequest janRequests(String amount) {
        // Skips the create form and writes the request into the stub bank directly; each call
        // appends a new entry with a random UUID id, so the first call's request sits at index 0.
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
        // withNano(0) keeps the ISO text to whole seconds, 48 hours after the test runs.
        request.expirationDate = java.time.LocalDateTime.now().plusHours(48).withNano(0).toString();
        session.gateway.data().p2prRequests.add(request);
        return request;
    }

    /** Anna opens Jan's request from her incoming list. */
    private void janAsks(String amount) {
        // The request is added before Anna pairs, so her incoming list already holds it when it
        // first loads.
        janRequests(amount);
        session.pairAnna();
        openRequests().tap(app.string(R.string.blik_p2pr_tab_incoming)).settle(1000);
        // A missing list entry fails here with the screen dump, rather than later inside the tap.
        org.junit.Assert.assertNotNull(session.screen(), app.find("Jan Kowalski"));
        app.tap("Jan Kowalski").settle(500);
        assertEquals(session.screen(), "Bilety na koncert", session.text("p2pr_title_horizontal"));
    }

    @Test
    public void anIncomingRequestIsRejected() {
        janAsks("80.00");
        app.tap("reject_p2pr_button");
        // Once reject is chosen, the status row is hidden before any reason is typed.
        assertFalse(session.screen(), app.find("status_horizontal_layout").isShown());
        session.fill("decline_reason_text_field", "Już oddałam");
        app.tap("confirm_p2pr_action_button").settle(500);
        assertEquals(app.string(R.string.blik_p2pr_reject_success), app.message());
        // Index 0 because janAsks adds only one request.
        assertEquals("REJECTED", session.gateway.data().p2prRequests.get(0).status);
    }

    @Test
    public void anIncomingRequestIsPaidWithThePin() {
        // Balances are read before anything happens, so the final checks are relative to whatever
        // the stub starts with.
        BigDecimal jan = session.customer(0).account(UserSession.JAN_ACCOUNT).balance;
        BigDecimal anna = session.customer(1).account(ANNA_ACCOUNT).balance;
        // Two requests, 80.00 at index 0 and 30.00 at index 1, so picking the notification by its
        // text also checks that the right one of several opens.
        janRequests("80.00");
        janRequests("30.00");
        // Jan's profile is this phone's first (the default one), Anna's the second; neither is logged in
        session.pairingUpToIdentity("4128560790012", "JKOWALSKI");
        app.keys("8012").tap("pesel_input_button");
        // After Jan's pairing ends, "add profile" is chosen from Jan's entry, and pairAnnasProfile
        // completes that second pairing.
        session.finishPairing("Jan").app.tap("Jan").tap(app.string(R.string.lay_dodaj_profil));
        session.pairAnnasProfile();
        // Keeps the last profile whose customer id is Anna's; it stays null if the stub holds
        // none.
        String annasProfile = null;
        for (BankData.Profile device : session.gateway.data().profiles.values()) {
            annasProfile = device.customerId.equals(session.customer(1).customerId) ? device.localProfileId : annasProfile;
        }
        // the bank's push of each request to Anna's profile (stubs.bank.Pushes); the 80,00's notification is tapped
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        // Each request gets a data message addressed to Anna's local profile, with an
        // INCOMING_P2PR action carrying the request's id; the amount goes through
        // BigDecimal.toString, so the body reads "80.00" with a dot.
        for (BankData.P2prRequest request : session.gateway.data().p2prRequests) {
            service.onMessageReceived(new RemoteMessage.Builder("bank").setData(java.util.Map.of("localProfileId", annasProfile,
                    "title", "Prośba o przelew BLIK", "body", "Jan Kowalski prosi o przelew " + request.amount + " PLN",
                    "fcmActionCall", "{\"actionType\":\"INCOMING_P2PR\",\"actionParams\":{\"p2prId\":\"" + request.id + "\"}}")).build());
        }
        // Walks every notification Robolectric recorded and starts the intent saved in the
        // matching one's contentIntent, which is what tapping it would launch.
        for (Notification shown : shadowOf((NotificationManager) app.current().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("Jan Kowalski prosi o przelew 80.00 PLN".equals(shown.extras.getString(Notification.EXTRA_TEXT))) {
                app.start(shadowOf(shown.contentIntent).getSavedIntent()).settle(1000);
            }
        }
        // the login is Anna's, and then the tapped request opens
        session.logIn(UserSession.PIN);
        // The session string at index 1 must be Anna's profile id, proving the notification
        // switched away from the default profile, which is Jan's.
        assertEquals(session.screen(), annasProfile, SessionStore.readSessionString(1, app.current()));
        // The detail screen formats the same 80.00 as "80,00 PLN", with a comma, unlike the
        // notification text.
        assertEquals(session.screen(), "80,00 PLN", session.text("p2pr_amount"));
        app.tap("perform_p2pr_button").settle(1000).tap("accept_p2pr_button").settle(1000);
        // the PIN pad opens under the request's details
        app.tap("confirm_transfer_button").keys(UserSession.PIN).tap("send_transfer_button").settle(1000);
        assertEquals(session.screen(), app.string(R.string.transfer_successful), session.text("result_text_view"));
        // Index 0 is the 80.00 request; the 30.00 one is never touched.
        assertEquals("DONE", session.gateway.data().p2prRequests.get(0).status);
        assertEquals(jan.add(new BigDecimal("80.00")), session.customer(0).account(UserSession.JAN_ACCOUNT).balance);
        assertEquals(anna.subtract(new BigDecimal("80.00")), session.customer(1).account(ANNA_ACCOUNT).balance);
    }

    @Test
    public void aSentRequestIsCancelledFromItsDetails() {
        janRequests("50.00");
        session.pairJan();
        // Outgoing entries are listed by payer name, so tapping "Anna" opens the request just
        // added.
        openRequests().tap(app.string(R.string.blik_p2pr_tab_outgoing)).settle(1000).tap("Anna").settle(500);
        // only the requester's action: the payer's buttons stay hidden
        assertFalse(session.screen(), app.find("reject_p2pr_button").isShown() || app.find("perform_p2pr_button").isShown());
        app.tap("cancel_p2pr_button").settle(1000);
        assertEquals(app.string(R.string.blik_p2pr_cancel_success), app.message());
        // Cancelling by the requester leaves the same REJECTED status in the stub as a rejection
        // by the payer.
        assertEquals("REJECTED", session.gateway.data().p2prRequests.get(0).status);
        // back on the sent requests
        assertTrue(session.screen(), app.current() instanceof BlikP2PRActivity);
        // a request gone at the bank: its details don't load, and Back still leads to the requests
        session.gateway.data().p2prRequests.clear();
        app.tap("Anna").settle(1000).back();
        assertTrue(session.screen(), app.current() instanceof BlikP2PRActivity);
    }

    @Test
    public void aRequestsTitleOfTooManyLinesGetsTheAppsMessage() {
        session.pairJan();
        openRequests();
        session.fill("payer_phone_number_text_view", "700200300");
        session.fill("payer_name_text_field", "Anna");
        session.fill("amount_text_field", "120");
        // four lines at once, as pasted over the title: Dalej stays off, and leaving the title says why
        assertEquals(app.string(R.string.string_line_count_invalid),
                session.error("description_text_field", "Bilety\nna\nkoncert\nw sobotę", "description_error"));
        assertFalse(app.find("send_p2pr_request_button").isEnabled());
        // the field takes no fifth
        session.fill("description_text_field", "Bilety\nna\nkoncert\nw\nsobotę");
        // The fifth line break is dropped: "w\nsobotę" becomes "w sobotę", so the text stays at
        // four lines.
        assertEquals("Bilety\nna\nkoncert\nw sobotę", session.text("description_text_field"));
    }
}
