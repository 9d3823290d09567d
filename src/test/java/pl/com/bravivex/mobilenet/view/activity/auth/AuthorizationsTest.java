package pl.com.bravivex.mobilenet.view.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticeActivity;
import pl.com.bravivex.mobilenet.view.activity.notice.NoticesActivity;
import pl.psbank.psbankpl.R;
import stubs.bank.BankData;

/**
 * Authorizations (jobs 85-86): the customer logs in to internet banking elsewhere, the app's authorization tab opens
 * the pending request, which is accepted with the PIN (a wrong PIN first), rejected or left to time out, and then
 * stays in the history; the bank's notices (jobs 87-88) from the options tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationsTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        session.pairJan();
    }

    @Test
    public void aPendingLoginIsAcceptedWithThePinAfterAWrongOne() {
        String authId = session.gateway.webLogin("JKOWALSKI");
        app.tap("navigation_authorization").settle(1000);
        assertTrue(session.screen(), app.current() instanceof AuthDetailActivity);
        assertTrue(session.screen(), app.find("Logowanie do bankowości internetowej") != null);

        // confirm and reject show once the details are scrolled to their end
        app.tap("auth_detail_scroll_down_button").tap("auth_detail_confirm_button");
        pin("9999").tap("pin_pad_confirm_button").settle(1000);
        assertEquals("Nieprawidłowy PIN. Pozostało prób: 2", app.message());
        assertEquals("PENDING", authorization(authId).state);

        pin(UserSession.PIN).tap("pin_pad_confirm_button").settle(1000);
        assertEquals("SUCCESS", authorization(authId).state);
        assertEquals("Operacja została autoryzowana", app.message());
        assertTrue(session.screen(), app.current() instanceof NavigationActivity);
        // no loading left over from the start tab, which the screen builds before it opens this one
        assertNull(app.dialog());
        // the accepted one is in the history now, and nothing is pending
        assertTrue(session.screen(), app.find("Logowanie") != null);
        // its details give the bank's state
        app.tap("Logowanie").settle(1000);
        assertTrue(session.screen(), app.find("Zaakceptowana") != null);

        // with the network gone, opening it again says there is no connection
        app.back().settle(1000);
        session.loseNetwork();
        app.tap("Logowanie").settle(1000);
        assertEquals(app.string(R.string.no_connection), app.message());
    }

    @Test
    public void aRejectedRequestIsDeclinedAtTheBankAndAnUnansweredOneTimesOut() {
        String authId = session.gateway.webLogin("JKOWALSKI");
        app.tap("navigation_authorization").settle(1000);
        app.tap("auth_detail_scroll_down_button").tap("auth_detail_cancel_button").settle(1000);
        assertEquals("DECLINED", authorization(authId).state);
        assertEquals("Operacja została odrzucona", app.message());
        assertNull(app.find("auth_detail_confirm_button"));

        // the next one opened half a minute later is left to its countdown, which ends before the session does
        String late = session.gateway.webLogin("JKOWALSKI");
        app.settle(30000).tap("navigation_start").tap("navigation_authorization").tap("Logowanie").settle(275000);
        assertEquals(session.screen(), "Czas minął", session.text("auth_detail_time_expiration_text_view"));
        assertFalse(app.find("auth_detail_confirm_button").isEnabled());
        app.back().settle(1000);
        assertEquals("TIMEOUT", authorization(late).state);
        app.tap("Logowanie").settle(1000);
        assertTrue(session.screen(), app.find("Czas minął") != null);
    }

    @Test
    public void theBanksNoticesAreListedAndOneIsRead() {
        app.tap("navigation_options").tap("Powiadomienia").settle(1000);
        assertTrue(app.current() instanceof NoticesActivity);
        assertTrue(app.find("Witamy w aplikacji") != null);

        app.tap("Nowa taryfa").settle(1000);
        assertTrue(app.current() instanceof NoticeActivity);
        assertEquals("Od przyszłego miesiąca obowiązuje nowa taryfa opłat i prowizji.", session.text("notice_message"));
        assertTrue(session.customer(0).notices.get(1).read);
    }

    /** The PIN pad's keys by id: the countdown beside it shows digits too. */
    private AppDriver pin(String digits) {
        for (char digit : digits.toCharArray()) {
            app.tap("number_" + digit + "_frame_layout");
        }
        return app;
    }

    private BankData.Authorization authorization(String authId) {
        for (BankData.Authorization authorization : session.gateway.data().customers.get(0).authorizations) {
            if (authorization.authId.equals(authId)) {
                return authorization;
            }
        }
        throw new AssertionError("no authorization " + authId);
    }
}
