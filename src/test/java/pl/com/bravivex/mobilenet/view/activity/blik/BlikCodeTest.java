package pl.com.bravivex.mobilenet.view.activity.blik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;

import pl.com.bravivex.mobilenet.notification.FirebaseNotificationService;
import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.auth.AuthDetailActivity;
import pl.psbank.psbankpl.R;
import stubs.bank.BankData;

/** Jobs 65–66: a BLIK code from the BLIK tile, a shop payment with it confirmed or rejected, the code running out. */
@RunWith(RobolectricTestRunner.class)
public class BlikCodeTest extends AppSessionTest {

    @Before
    public void start() throws Exception {
        session.pairAnna();
    }

    /** Anna opens the code screen from the BLIK tile; the code it shows. */
    private String showCode() {
        app.tap("navigation_options").tap("BLIK").tap("Kod BLIK").settle(500);
        return session.text("blik_code_part_one") + session.text("blik_code_part_two");
    }

    /** The screen asks every 10 s whether a shop used the code; the shop's authorization opens. */
    private void shopPays(String code, String amount) throws InterruptedException {
        session.gateway.blikPayment(code, new BigDecimal(amount), "Sklep Zielony");
        Thread.sleep(11000);
        app.settle(1000);
        assertTrue(session.screen(), app.current() instanceof AuthDetailActivity);
    }

    /** The bank's push of the shop's payment reaches the open app, whose receiver opens the authorization. */
    private void shopPaysByPush(String code, String amount) throws Exception {
        String authId = session.gateway.blikPayment(code, new BigDecimal(amount), "Sklep Zielony");
        Robolectric.setupService(FirebaseNotificationService.class).onMessageReceived(
                new RemoteMessage.Builder("bank").setData(session.gateway.authorizationPushes(authId).get(0)).build());
        app.settle(1000);
        assertTrue(session.screen(), app.current() instanceof AuthDetailActivity);
    }

    private BankData.Account blikAccount() {
        return session.customer(1).account(session.customer(1).blik.blikAccountNumber);
    }

    private BankData.Authorization authorization() {
        java.util.List<BankData.Authorization> all = session.customer(1).authorizations;
        return all.get(all.size() - 1);
    }

    @Test
    public void aShopPaymentWithTheShownCodeIsPaidOnceConfirmedWithThePin() throws Exception {
        String code = showCode();
        assertEquals(session.customer(1).blik.code.value, code);
        // the code service's notification tells of the active code
        Notification shown = shadowOf((NotificationManager) app.current().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1643523);
        assertEquals("Kod BLIK jest aktywny", shown.extras.getString(Notification.EXTRA_TITLE));
        // the copy control is drawn and puts the code on the clipboard
        assertTrue(session.screen(), app.find("copy_code_layout").getWidth() > 0);
        app.tap("copy_code_layout");
        assertEquals(code, ((ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        BigDecimal before = blikAccount().balance;

        shopPaysByPush(code, "25.40");
        // one push opens its authorization once (each screen shown had its receiver), counting down
        assertEquals(1, Collections.frequency(app.started(), AuthDetailActivity.class));
        assertEquals(session.screen(), "01", session.text("auth_timer_minutes_first_digit_text_view")
                + session.text("auth_timer_minutes_second_digit_text_view"));
        app.tap("auth_detail_scroll_down_button").tap("auth_detail_confirm_button");
        // on the pad by its keys: the authorization's countdown shows digits too
        for (char digit : UserSession.PIN.toCharArray()) {
            app.tap("number_" + digit + "_frame_layout");
        }
        app.tap("pin_pad_confirm_button").settle(1000);
        assertEquals(session.screen(), "SUCCESS", authorization().state);
        assertEquals(before.subtract(new BigDecimal("25.40")), blikAccount().balance);
        assertEquals("USED", session.customer(1).blik.code.status);
        // the next code is a new one, which a shop can take
        app.tap("back_to_start_button");
        String next = showCode();
        assertTrue(session.screen(), !next.equals(code) && session.gateway.blikPayment(next, BigDecimal.ONE, "Sklep") != null);
    }

    @Test
    public void aRejectedPaymentTakesNothing() throws Exception {
        String code = showCode();
        BigDecimal before = blikAccount().balance;
        shopPays(code, "99.00");
        app.tap("auth_detail_scroll_down_button").tap("auth_detail_cancel_button").settle(1000);
        assertEquals(session.screen(), "DECLINED", authorization().state);
        assertEquals(before, blikAccount().balance);
        // the result's "Nowy kod BLIK": a new code, not the one refused
        app.tap("first_button").settle(500);
        String next = session.text("blik_code_part_one") + session.text("blik_code_part_two");
        assertTrue(session.screen(), !next.equals(code) && next.equals(session.customer(1).blik.code.value));
    }

    @Test
    public void aCodeThatRanOutShowsSoAndANewOneCanBeGenerated() {
        String code = showCode();
        app.settle(121_000);
        assertEquals(app.string(R.string.blik_code_timer_finished), session.text("timer_text_view"));
        assertEquals(app.string(R.string.blik_code_generate), session.text("refresh_code_text_view"));
        assertTrue(session.screen(), app.find("refresh_code_layout").isShown() && app.find("blik_code_expired_info_text_view").isShown());
        assertTrue(session.screen(), app.find("refresh_code_layout").getWidth() > 0);
        app.tap("refresh_code_layout").settle(500);
        String next = session.text("blik_code_part_one") + session.text("blik_code_part_two");
        assertTrue(!next.equals(code) && next.equals(session.customer(1).blik.code.value));
        // away on another screen past the code's lifetime: back on the code screen, a new code is fetched
        session.tapShortcut("Przelew na telefon");
        app.settle(121_000).back();
        String again = session.text("blik_code_part_one") + session.text("blik_code_part_two");
        assertTrue(session.screen(), !again.equals(next) && again.equals(session.customer(1).blik.code.value));
    }

    @Test
    public void blikTurnedOffAtTheBankMeanwhileShowsTheUnavailabilityMessage() {
        session.customer(1).blik.status = "INACTIVE";
        app.tap("navigation_options").tap("BLIK").settle(500);
        assertEquals(session.screen(), app.string(R.string.blik_unavailability_message), app.message());
    }
}
