/*
 * Writes a profile's session values through SessionStore.writeSessionString, each as text under a
 * numbered key. It then checks the profile that loadProfile builds from them and what clearSession
 * leaves behind. Both tests store the same values first, so the second one clears a full session.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.com.bravivex.mobilenet.model.ExtendedProfile;
import session.NoSessionException;

/**
 * A login stores the profile's session values; the logged-in profile is read back from them, and
 * clearing the session logs the profile out.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    /**
     * Every read and write in a test is given this same application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedSessionReadsBackAsTheLoggedInProfile() {
        storeSession();

        assertTrue(SessionStore.hasProfile(context));
        ExtendedProfile profile = SessionStore.loadProfile(context);
        // Values stored as text come back typed: "3" as the Integer 3, "300" as the session length
        // 300, and "[]" as an empty list of regulations.
        assertEquals(Integer.valueOf(3), profile.getDto().getLocalId());
        assertEquals("a1b2c3d4e5f60718293a4b5c6d7e8f90", profile.getDto().getProfileId());
        assertEquals("8002", profile.getDto().getBankCode());
        assertEquals("session-token-1", profile.getToken());
        assertEquals(300, profile.getSessionLength());
        assertTrue(profile.getRegulationsToApprove().isEmpty());
    }

    @Test
    public void clearedSessionHasNoLoggedInProfile() {
        storeSession();

        SessionStore.clearSession(context);

        assertFalse(SessionStore.hasProfile(context));
        // After clearing, the key that held "session-token-1" reads back as an empty string rather
        // than the old token.
        assertEquals("", SessionStore.readSessionString(23, context));
        // loadProfile reports a missing session by throwing NoSessionException rather than
        // returning a profile.
        try {
            SessionStore.loadProfile(context);
            fail("a cleared session still gave a profile");
        } catch (NoSessionException expected) {
            // no profile without a session
        }
    }

    /**
     * Writes twelve values, all as strings, numbers and "[]" included; the tests read back only
     * some of them.
     */
    private void storeSession() {
        SessionStore.writeSessionString(1, "3", context);
        SessionStore.writeSessionString(2, "a1b2c3d4e5f60718293a4b5c6d7e8f90", context);
        SessionStore.writeSessionString(4, "4", context);
        SessionStore.writeSessionString(5, "8", context);
        SessionStore.writeSessionString(6, "Moje konto", context);
        SessionStore.writeSessionString(7, "EB", context);
        SessionStore.writeSessionString(8, "8002", context);
        SessionStore.writeSessionString(9, "Bank Spółdzielczy", context);
        SessionStore.writeSessionString(16, "0", context);
        SessionStore.writeSessionString(20, "[]", context);
        SessionStore.writeSessionString(23, "session-token-1", context);
        SessionStore.writeSessionString(24, "300", context);
    }
}
