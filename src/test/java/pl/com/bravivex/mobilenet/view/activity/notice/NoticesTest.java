package pl.com.bravivex.mobilenet.view.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import stubs.device.DeviceStandIns;

/** The bank's notices (jobs 87-88): the list from the options tile, and one notice read. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    private UserSession session;
    private AppDriver app;

    @BeforeClass
    public static void device() {
        DeviceStandIns.install();
    }

    @Before
    public void start() throws Exception {
        session = UserSession.start().pairJan();
        app = session.app;
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void theListShowsTheBanksNoticesAndOneOpensWithItsMessage() {
        app.tap("navigation_options").tap("Powiadomienia").settle(1000);
        assertTrue(app.current() instanceof NoticesActivity);
        assertTrue(app.find("Witamy w aplikacji") != null);

        app.tap("Nowa taryfa").settle(1000);
        assertTrue(app.current() instanceof NoticeActivity);
        assertEquals("Od przyszłego miesiąca obowiązuje nowa taryfa opłat i prowizji.",
                ((TextView) app.find("notice_message")).getText().toString());
        assertTrue(session.gateway.data().customers.get(0).notices.get(1).read);
    }
}
