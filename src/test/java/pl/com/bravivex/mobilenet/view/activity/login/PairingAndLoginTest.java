/*
 * Drives the app under Robolectric from a cold launch through pairing a profile, then logs in by
 * PIN or fingerprint and logs out, checking the current screen and the app's message after each
 * mistake. Every test works through the inherited app driver and user session. The session walks
 * the pairing steps and holds the bank gateway, whose data a test seeds before acting and reads
 * afterwards. Taps, keys and settle pauses must follow the order the screens appear, because each
 * call acts on whichever activity is current once the previous one has settled.
 */
package pl.com.bravivex.mobilenet.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.MainActivity;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingChooseProfileNameActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingCodeActivity;
import pl.com.bravivex.mobilenet.view.activity.pairing.PairingEnterPinActivity;
import pl.com.bravivex.mobilenet.view.activity.start.IntroActivity;
import pl.com.bravivex.mobilenet.view.activity.start.NoPairedProfileActivity;
import pl.psbank.psbankpl.R;

/** Jobs 1–10 and the logout: from the launcher through pairing to the logged-in navigation, and the mistakes on the way. */
@RunWith(RobolectricTestRunner.class)
public class PairingAndLoginTest extends AppSessionTest {

    @Test
    public void aFirstStartShowsTheIntroThenTheWelcomeScreen() {
        app.launch(3000);
        // With no profile paired, the launch passes from the main activity through the intro to
        // the welcome screen, in exactly this order and with nothing else started.
        assertEquals(java.util.Arrays.asList(MainActivity.class, IntroActivity.class, NoPairedProfileActivity.class), app.started());
    }

    @Test
    public void pairingWithPeselDigitsLogsInAndTheNextStartOpensTheLogin() {
        session.pairJan();
        assertTrue(session.screen(), app.current() instanceof NavigationActivity);
        // Only one profile has been paired, so the first profile the gateway holds is Jan's, and
        // pairing has left it active at the bank.
        assertEquals("ACTIVE", session.gateway.data().profiles.values().iterator().next().state);

        // Back from the navigation asks whether to log out, and the yes in that dialog lands on
        // the login screen.
        app.back();
        session.tapInDialog(app.string(R.string.yes));
        assertTrue(session.screen(), app.current() instanceof LoginActivity);
        // the login asks for an integrity token first; with no Play Store here the attestation carries the error's code
        assertEquals("PLAY_STORE_NOT_FOUND", ((LoginActivity) app.current()).attestation.getErrorCode());
        // The started list is cleared so the next assertion sees only the activities of this
        // second launch.
        app.started().clear();
        app.launch(3000);
        // the intro shows once in a process
        assertEquals(java.util.Arrays.asList(MainActivity.class, LoginActivity.class), app.started());
        // the PIN pad shows only once 'Zaloguj' is tapped
        assertFalse(AppDriver.onScreen(app.find("number_5_frame_layout")));
        // the network coming back while the PIN pad is open reloads the profiles: the pad still logs in
        app.tap("login_button").settle(500);
        // A connectivity broadcast sent while the PIN pad is open; the pause after it lets the
        // profile reload finish before the PIN is typed.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle(1000).keys(UserSession.PIN).tap("login_button").settle(1000);
        session.afterLogin();
        assertTrue(session.screen(), app.current() instanceof NavigationActivity);
    }

    @Test
    public void aFingerprintChosenAtPairingLogsIn() {
        // The shadowed manager reports hardware and one enrolled fingerprint, so the app treats
        // the sensor as usable during pairing.
        ShadowFingerprintManager fingerprint = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        session.pairingUpToIdentity("4128560790012", "JKOWALSKI");
        app.keys("8012").tap("pesel_input_button");
        app.keys(UserSession.PIN).tap("enter_pin_button").keys(UserSession.PIN).tap("repeat_pin_button");
        // The yes after the repeated PIN accepts fingerprint login, and the succeeding scan that
        // follows completes that step before the profile is named.
        session.tapInDialog(app.string(R.string.yes));
        fingerprint.authenticationSucceeds();
        app.settle(1000);
        session.nameProfile("Jan");
        assertTrue(session.screen(), app.current() instanceof LoginActivity);

        app.tap("login_button");
        // the dialog's fingerprint image, and ANULUJ on its own background, no tint hiding it on the grey bar
        assertNotNull(((ImageView) app.find("fingerprint_auth_dialog_image")).getDrawable());
        // A null tint list means no tint is set on the neutral button.
        assertNull(((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getBackgroundTintList());
        // a finger not recognised: its message, then the prompt again
        fingerprint.authenticationFails();
        // The short pause catches the failure message; the longer pause after it lets the app put
        // the confirm prompt back.
        app.settle(100);
        assertEquals(app.string(R.string.fingerprint_pin_fail_label), session.text("fingerprint_auth_dialog_text"));
        app.settle(1000);
        assertEquals(app.string(R.string.fingerprint_confirm_label), session.text("fingerprint_auth_dialog_text"));
        fingerprint.authenticationSucceeds();
        app.settle(1000);
        session.afterLogin();
        assertTrue(session.screen(), app.current() instanceof NavigationActivity);
    }

    @Test
    public void pairingWithTheDateOfBirthLogsIn() {
        // two novelties (job 14): the first page goes on, the second goes back or closes
        session.gateway.data().novelties.addObject().put("id", "NV-2").put("displayTitle", "Szybsze przelewy")
                .put("displayText", "Przelew natychmiastowy jednym dotknięciem.").put("minimumAndroidVersion", "1.3.0").put("active", true);
        // With the seeded novelty, the pairing ends on a two-page novelties screen.
        session.pairAnnasProfile();
        app.tap("next_button_large");
        // On the second page only previous and finish are shown; both next buttons are hidden.
        assertTrue(AppDriver.onScreen(app.find("previous_button")) && AppDriver.onScreen(app.find("finish_button")));
        assertFalse(AppDriver.onScreen(app.find("next_button")) || AppDriver.onScreen(app.find("next_button_large")));
        // Going back and forward again before finishing shows the pages can be crossed both ways.
        app.tap("previous_button").tap("next_button_large").tap("finish_button");
        assertTrue(session.screen(), app.current() instanceof LoginActivity);
        session.logIn(UserSession.PIN);
        assertTrue(session.screen(), app.current() instanceof NavigationActivity);
    }

    @Test
    public void pairingMistakesShowTheAppsMessages() {
        app.launch(3000).tap("add_profile");
        ((ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", "12345"));
        // A long click pastes the clipboard's five digits as the activation code, and the app
        // refuses them.
        app.find("pin_text_view").performLongClick();
        assertEquals(app.string(R.string.activation_code_invalid), app.message());

        app.keys("4128560790012").tap("pairing_code_button");
        // Enter pressed on the still-empty login field is refused with its own message, without
        // any tap on the button.
        app.find("login_field").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(app.string(R.string.login_no_input), app.message());

        session.type("login_field", "JKOWALSKI").tap("login_button");
        // Wrong digits for the identity are refused by the bank, and the app returns to the code
        // screen.
        app.keys("1111").tap("pesel_input_button").settle(1000);
        assertEquals(app.string(R.string.invalid_pairing_data), app.message());
        assertTrue(session.screen(), app.current() instanceof PairingCodeActivity);
    }

    @Test
    public void aRepeatedPinThatDiffersLeadsBackAndAnEmptyProfileNameIsRefused() {
        session.pairingUpToIdentity("4128560790012", "JKOWALSKI");
        app.keys("8012").tap("pesel_input_button");
        // The repeated PIN differs from the first one entered, so it is refused.
        app.keys(UserSession.PIN).tap("enter_pin_button").keys("1111").tap("repeat_pin_button");
        assertEquals(app.string(R.string.pin_different_codes), app.message());
        // back to setting the PIN
        assertTrue(session.screen(), app.current() instanceof PairingEnterPinActivity);
        app.keys(UserSession.PIN).tap("enter_pin_button").keys(UserSession.PIN).tap("repeat_pin_button");
        // the keyboard's Enter on an empty profile name
        app.find("profile_name_field").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(app.string(R.string.profile_name_wrong), app.message());
        // a name of only spaces is refused too: the name step stays
        session.type("profile_name_field", "   ").tap("profile_name_button").settle(1000);
        assertEquals(app.string(R.string.profile_name_wrong), app.message());
        assertTrue(session.screen(), app.current() instanceof PairingChooseProfileNameActivity);
    }

    @Test
    public void anAttestationTheBankRefusesOpensNoSessionAndClosesTheApp() {
        // the bank takes the device's error code for an app that isn't the installed one
        session.gateway.data().settings.attestationRefusedCodes.add("PLAY_STORE_NOT_FOUND");
        session.pairingUpToIdentity("4128560790012", "JKOWALSKI");
        app.keys("8012").tap("pesel_input_button");
        session.finishPairing("Jan");
        // The PIN login runs the attestation check, which the bank refuses; the long settle lets
        // the app close.
        app.tap("login_button").keys(UserSession.PIN).tap("login_button").settle(3000);
        // The gateway records no session for the refused login.
        assertTrue(session.gateway.data().sessions.isEmpty());
        // the app closes: no screen is left
        assertNull(app.current());
    }

    @Test
    public void wrongPinsCountDownAndTooManyDeleteTheProfile() {
        session.pairingUpToIdentity("4128560790012", "JKOWALSKI");
        app.keys("8012").tap("pesel_input_button");
        // Three wrong PINs in a row: the first two messages count down the attempts left, two and
        // then one, and the third deletes the profile.
        session.finishPairing("Jan").logIn("1111");
        assertEquals(app.string(R.string.wrong_pin, "2"), app.message());
        app.keys("1111").tap("login_button").settle(1000);
        assertEquals(app.string(R.string.wrong_pin_last_attempt, "1"), app.message());
        app.keys("1111").tap("login_button").settle(1000);
        assertEquals(app.string(R.string.bad_pin_delete_profil), app.message());
        // A fresh launch with the profile gone lands on the welcome screen, the same one a first
        // start reaches.
        app.launch(3000);
        assertTrue(session.screen(), app.current() instanceof NoPairedProfileActivity);
    }
}
