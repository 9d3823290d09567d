/*
 * Tests the profile settings reached from the options tab: PIN change, fingerprint login,
 * renaming, default profile and deletion. Each test pairs a profile through `session`, works in
 * the settings, logs out and checks what the login screen lists, and where it matters the stub
 * bank's profiles in `session.gateway`. `openSettings` asserts that the settings screen opened.
 * `logOut` opens the settings first when it is called from another screen, so it works after
 * `session.logIn`. The fingerprint test swaps in Robolectric's shadow sensor before opening the
 * settings.
 */
package pl.com.bravivex.mobilenet.view.activity.navigation.options.profilesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import pl.com.bravivex.mobilenet.view.activity.AppSessionTest;
import pl.com.bravivex.mobilenet.view.activity.UserSession;
import pl.com.bravivex.mobilenet.view.activity.blik.registration.BlikRegistrationActivity;
import pl.com.bravivex.mobilenet.view.activity.login.LoginActivity;
import pl.com.bravivex.mobilenet.view.activity.navigation.NavigationActivity;
import pl.com.bravivex.mobilenet.view.activity.pinpad.ApproveRegulationActivity;
import pl.com.bravivex.mobilenet.view.activity.pinpad.NewPinActivity;
import pl.psbank.psbankpl.R;

/**
 * The profile's settings (jobs 90-97) from the options tab: rename, default profile, PIN change, deletion from the
 * device and logout; what changes is what the login screen and the bank show next.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest extends AppSessionTest {

    @Test
    public void aNewPinIsTheOneThatLogsInAfterTheAppsChecks() {
        session.pairJan();
        openSettings();
        // Changing the PIN first asks for the current one; only after it does the new-PIN pad
        // open.
        app.tap("change_pin").keys(UserSession.PIN).tap("pin_pad_confirm_button").settle(1000);
        assertTrue(session.screen(), app.current() instanceof NewPinActivity);
        // A new PIN equal to the old one is refused with its own message.
        app.keys(UserSession.PIN).tap("pin_pad_confirm_button");
        assertEquals(app.string(R.string.pin_pad_new_pin_same_as_old_alert), app.message());
        // Three digits are too few, so confirming stays disabled until two more are typed.
        app.keys("135");
        assertFalse(((Button) app.find("pin_pad_confirm_button")).isEnabled());
        // The first entry becomes 13579, but the repeat 13570 differs, which brings the
        // different-codes message.
        app.keys("79").tap("pin_pad_confirm_button").keys("13570").tap("pin_pad_confirm_button");
        assertEquals(app.string(R.string.pin_different_codes), app.message());

        // After the mismatch the test enters the current PIN again and then 13579 twice; the
        // settings screen then shows the success message.
        app.keys(UserSession.PIN).tap("pin_pad_confirm_button").settle(1000)
                .keys("13579").tap("pin_pad_confirm_button").keys("13579").tap("pin_pad_confirm_button").settle(1000);
        assertEquals(app.string(R.string.profile_settings_change_pin_success), app.message());
        assertTrue(session.screen(), app.current() instanceof ProfileSettingsActivity);

        logOut();
        // The old PIN now fails at login, leaving two tries.
        session.logIn(UserSession.PIN);
        assertEquals(app.string(R.string.wrong_pin, "2"), app.message());
        // the PIN pad stays open after a wrong PIN
        app.keys("13579").tap("login_button").settle(1000);
        session.afterLogin();
        assertTrue(session.screen(), app.current() instanceof NavigationActivity);

        // BLIK is not registered for Jan: the settings offer the registration (job 97)
        openSettings();
        app.tap("activity_blik_registration");
        assertTrue(session.screen(), app.current() instanceof BlikRegistrationActivity);
    }

    @Test
    public void aRenamedDefaultProfileShowsAtLoginAndADeletedOneIsGone() {
        session.pairAnna();
        // The regulation approval appears only when the stub bank requires it, so it is handled
        // conditionally.
        if (app.current() instanceof ApproveRegulationActivity) {
            // Anna approves the bank's new regulation with her PIN
            app.keys(UserSession.PIN).tap("pin_pad_confirm_button").settle(1000);
        }
        logOut();
        // a second profile from the login screen's profile list
        ListView profiles = (ListView) app.find("profile_chooser_list");
        // The last row of the profile list is the add-profile row, which starts pairing a second
        // profile.
        profiles.performItemClick(null, profiles.getCount() - 1, 0);
        app.settle(300).keys("4128560790012").tap("pairing_code_button");
        session.type("login_field", "JKOWALSKI").tap("login_button");
        app.keys("8012").tap("pesel_input_button");
        session.finishPairing("Anna");
        // "Anna" is already this device's profile name, so the name is refused and "Jan" is given
        // instead.
        assertEquals(app.string(R.string.profile_name_already_exist), app.message());
        session.nameProfile("Jan");
        // the login screen opens on the default profile, Anna's; Jan is chosen from the list
        profiles = (ListView) app.find("profile_chooser_list");
        assertEquals("Anna", profiles.getAdapter().getItem(0));
        // Position 1 is Jan's row, below Anna's default profile at position 0.
        profiles.performItemClick(null, 1, 1);
        session.logIn(UserSession.PIN);
        openSettings();
        assertEquals(app.string(R.string.profile_name_to_change, "Jan"), session.text("change_profile_name_label"));

        app.tap("change_profile_name_layout");
        session.type("change_profile_name_edit_text", "Anna");
        // A name already on the device is refused while it is being typed, before saving.
        assertEquals(app.string(R.string.profile_name_already_exist), session.text("change_profile_name_error"));
        session.type("change_profile_name_edit_text", " ");
        // A blank name must leave the dialog's positive button, `android.R.id.button1`,
        // unclickable.
        assertFalse(app.dialog().findViewById(android.R.id.button1).isClickable());
        session.type("change_profile_name_edit_text", "Janek ");
        session.tapInDialog(app.string(R.string.save));
        // "Janek " with a trailing space is saved and shown as "Janek".
        assertEquals(app.string(R.string.profile_name_to_change, "Janek"), session.text("change_profile_name_label"));

        app.tap("switch_default_profile");
        assertEquals(app.string(R.string.profile_settings_change_default_profile_success), app.message());
        assertEquals(app.string(R.string.profile_settings_profile_default_already_default), session.text("default_profile_more_info"));

        logOut();
        // After a relaunch the login list must start with Janek, showing that the default-profile
        // switch was stored.
        app.launch(3000);
        assertTrue(session.screen(), app.current() instanceof LoginActivity);
        assertEquals("Janek", ((ListView) app.find("profile_chooser_list")).getAdapter().getItem(0));

        session.logIn(UserSession.PIN);
        openSettings();
        // Deleting needs both the dialog's yes and the PIN, and it ends on the login screen.
        app.tap("delete_profile");
        session.tapInDialog(app.string(R.string.yes));
        app.keys(UserSession.PIN).tap("pin_pad_confirm_button").settle(1000);
        assertEquals(app.string(R.string.profile_delete_success), app.message());
        assertTrue(session.screen(), app.current() instanceof LoginActivity);
        // Anna and the add-profile row
        assertEquals(2, ((ListView) app.find("profile_chooser_list")).getAdapter().getCount());
        // Only Anna's profile may stay ACTIVE among the stub bank's profiles once Jan's is
        // deleted.
        assertEquals(1, session.gateway.data().profiles.values().stream().filter(p -> "ACTIVE".equals(p.state)).count());
    }

    @Test
    public void fingerprintLoginIsTurnedOnAndOffAfterThePin() {
        session.pairJan();
        // Detected hardware and one enrolled fingerprint are set before the settings open, so the
        // screen offers fingerprint login.
        ShadowFingerprintManager sensor = Shadow.extract(app.current().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        openSettings();
        // the row's fingerprint icon
        assertNotNull(((ImageView) app.find("fingerprint_icon")).getDrawable());

        app.tap("fingerprint_switcher").keys(UserSession.PIN).tap("pin_pad_confirm_button").settle(1000);
        // Turning fingerprint login on needs the PIN and then a successful scan on the shadow
        // sensor.
        sensor.authenticationSucceeds();
        app.settle(1000);
        assertEquals(app.string(R.string.profile_settings_fingerprint_activated_info), app.message());
        assertTrue(((Switch) app.find("fingerprint_switcher")).isChecked());

        // Turning it off needs only the PIN, with no scan.
        app.tap("fingerprint_switcher").keys(UserSession.PIN).tap("pin_pad_confirm_button").settle(1000);
        assertEquals(app.string(R.string.fingerprint_off_success), app.message());
        assertFalse(((Switch) app.find("fingerprint_switcher")).isChecked());
    }

    private void openSettings() {
        app.tap("navigation_options").tap(app.string(R.string.options_settings)).settle(500);
        assertTrue(session.screen(), app.current() instanceof ProfileSettingsActivity);
    }

    /** Settings' logout button, confirmed: the login screen. */
    private void logOut() {
        if (!(app.current() instanceof ProfileSettingsActivity)) {
            openSettings();
        }
        app.tap(app.string(R.string.lay_wyloguj));
        session.tapInDialog(app.string(R.string.yes));
        assertTrue(session.screen(), app.current() instanceof LoginActivity);
    }
}
