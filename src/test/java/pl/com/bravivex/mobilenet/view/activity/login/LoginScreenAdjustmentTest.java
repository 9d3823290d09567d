package pl.com.bravivex.mobilenet.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.start.LoginScreenAdjustmentActivity;
import pl.psbank.psbankpl.R;

/** Job 15: the login screen's adjustment, from the profile's settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenAdjustmentTest {
    private UserSession session;
    private AppDriver app;

    @Before
    public void start() throws Exception {
        session = UserSession.start();
        app = session.app;
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void theAdjustmentFromTheSettingsChecksTheMaximum() {
        session.pairJan();
        app.tap("navigation_options").tap(app.string(R.string.options_settings)).tap("login_screen_adjustment_layout").settle(1000);
        assertTrue(session.screen(), app.current() instanceof LoginScreenAdjustmentActivity);
        session.type("login_screen_adjustment_amount_text_field", "0");
        app.tap("login_screen_adjustment_confirm_button");
        assertEquals(session.screen(), app.string(R.string.amount_invalid_format), session.text("login_screen_adjustment_amount_error"));
    }
}
