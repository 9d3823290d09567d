package pl.com.bravivex.mobilenet.view.activity;

import android.view.animation.AnimationUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the tests that run the app from its start: a fresh {@link UserSession} (bank stand-in, device stand-ins)
 * before each test, stopped after it. A subclass's own {@code @Before} runs after this one, to pair and log in.
 */
public abstract class AppSessionTest {
    protected UserSession session;
    protected AppDriver app;

    @Before
    public void startSession() throws Exception {
        // Robolectric keeps the animation clock of an earlier test on this thread: ahead of this test's clock, it would
        // hold a pager's scroll to a tapped tab still
        ((ThreadLocal<?>) ReflectionHelpers.getStaticField(AnimationUtils.class, "sAnimationState")).remove();
        session = UserSession.start();
        app = session.app;
    }

    @After
    public void stopSession() {
        session.stop();
    }
}
