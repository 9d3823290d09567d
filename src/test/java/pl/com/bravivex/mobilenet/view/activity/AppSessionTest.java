package pl.com.bravivex.mobilenet.view.activity;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that run the app from its start: a fresh {@link UserSession} (bank stand-in, device stand-ins)
 * before each test, stopped after it. A subclass's own {@code @Before} runs after this one, to pair and log in.
 */
public abstract class AppSessionTest {
    protected UserSession session;
    protected AppDriver app;

    @Before
    public void startSession() throws Exception {
        session = UserSession.start();
        app = session.app;
    }

    @After
    public void stopSession() {
        session.stop();
    }
}
