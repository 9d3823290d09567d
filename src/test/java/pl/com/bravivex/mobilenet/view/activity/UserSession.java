package pl.com.bravivex.mobilenet.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.com.bravivex.mobilenet.persistence.database.AppDatabase;
import stubs.bank.BankData;
import stubs.bank.BankGateway;
import stubs.device.DeviceStandIns;

/**
 * Shared set-up of the tests that run the app from its start: a fresh bank gateway stand-in (pairing uses up its
 * seed's activation codes) and a user who pairs a seed customer and logs in through the app's screens.
 */
public final class UserSession {
    public static final String PIN = "2468";
    /** JKOWALSKI's main account; BLIK is not registered for him in the seed. */
    public static final String JAN_ACCOUNT = "42800200040000000000012345";

    public final BankGateway gateway;
    public final AppDriver app;

    private UserSession(BankGateway gateway) {
        this.gateway = gateway;
        this.app = new AppDriver();
    }

    /** Starts a gateway on a free port and points the app at it. */
    public static UserSession start() throws Exception {
        // Robolectric keeps the animation clock of an earlier test on this thread: ahead of this test's clock, it would
        // hold a pager's scroll to a tapped tab still
        ((ThreadLocal<?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                android.view.animation.AnimationUtils.class, "sAnimationState")).remove();
        DeviceStandIns.install();
        DeviceStandIns.lockScreen(RuntimeEnvironment.getApplication());
        BankGateway gateway = BankGateway.start(0, BankGateway.defaultSeed());
        gateway.setLogging(false);
        // its sessions end by the app's clock, whatever the machine's speed
        BankGateway.clock = android.os.SystemClock::uptimeMillis;
        System.setProperty("bank.gateway.url", gateway.baseUrl());
        // the app keeps its database in a static field, which outlives a test's application
        java.lang.reflect.Field database = AppDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        // so is a push's pending authorization, which each logged-in screen opens
        fcm.PendingActionHolder.pendingAction = null;
        MainActivity.introShown = false;
        return new UserSession(gateway);
    }

    /** From the launcher (or the pairing code screen) to the PIN step: the activation code and the login ID. */
    public UserSession pairingUpToIdentity(String code, String login) {
        // a second profile's pairing starts on the login screen, which opens the pairing code screen
        if (app.current() == null || app.find("pairing_code_button") == null) {
            app.launch(3000).tap("add_profile");
        }
        app.keys(code).tap("pairing_code_button");
        type("login_field", login).tap("login_button");
        return this;
    }

    /** Pairs JKOWALSKI (activation code, PESEL digits, PIN, profile name Jan) and logs in. */
    public UserSession pairJan() {
        pairingUpToIdentity("4128560790012", "JKOWALSKI");
        app.keys("8012").tap("pesel_input_button");
        return finishPairing("Jan").logIn(PIN);
    }

    /** Pairs ANOWAK (activation code, date of birth, PIN, profile name Anna) and logs in. */
    public UserSession pairAnna() {
        return pairAnnasProfile().logIn(PIN);
    }

    /** Pairs ANOWAK as pairAnna does; ends on the login screen. */
    public UserSession pairAnnasProfile() {
        pairingUpToIdentity("7318920500302", "ANOWAK");
        app.tap("date_of_birth");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 6, 23);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(300).tap("confirm_date_of_birth_button");
        return finishPairing("Anna");
    }

    /** The PIN twice and the profile name; ends on the login screen. */
    public UserSession finishPairing(String profileName) {
        app.keys(PIN).tap("enter_pin_button").keys(PIN).tap("repeat_pin_button");
        return nameProfile(profileName);
    }

    /** The profile name step; ends on the login screen. */
    public UserSession nameProfile(String profileName) {
        type("profile_name_field", profileName).tap("profile_name_button").settle(1000);
        View finish = app.find("finish_button_large");
        if (finish != null && AppDriver.onScreen(finish)) {
            app.tap("finish_button_large");
        }
        return this;
    }

    /** On the login screen: enters the PIN and logs in. */
    public UserSession logIn(String pin) {
        // the login screen opens on its shortcuts: the login button turns to the PIN pad
        app.tap("login_button").keys(pin).tap("login_button").settle(1000);
        return afterLogin();
    }

    /** Past the attestation warning and new regulations that follow a login. */
    public UserSession afterLogin() {
        if (find(ShadowDialog.getLatestDialog(), "Kontynuuj") != null) {
            // the stand-in can't attest the device: the app warns once and goes on
            tapInDialog("Kontynuuj");
        }
        while (app.find("regulation_confirm_button") != null) {
            // a regulation the customer hasn't approved yet: read to the end, approved with the PIN
            app.tap("regulation_confirm_button").keys(PIN).tap("pin_pad_confirm_button").settle(1000);
        }
        return this;
    }

    /** Taps a shortcut's image button (an icon with its caption below: the caption's first sibling). */
    public AppDriver tapShortcut(String caption) {
        ((ViewGroup) app.find(caption).getParent()).getChildAt(0).performClick();
        return app.settle(1000);
    }

    public AppDriver type(String id, String text) {
        ((TextView) app.find(id)).setText(text);
        return app.settle(100);
    }

    /** Types into a field the way a user does: focus in, the text, and time for what the field starts (a lookup). */
    public AppDriver fill(String id, String text) {
        View field = app.find(id);
        field.requestFocus();
        ((TextView) field).setText(text);
        return app.settle(2000);
    }

    /** Types into a field and leaves it, as a user moving on; the text of the field's error view. */
    public String error(String field, String text, String errorView) {
        type(field, text);
        View view = app.find(field);
        view.getOnFocusChangeListener().onFocusChange(view, false);
        app.settle(100);
        return text(errorView);
    }

    public String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Taps the view with this text in whichever shown dialog holds it (an earlier screen's may still be up). */
    public AppDriver tapInDialog(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = find(dialog, text);
            if (view != null) {
                view.performClick();
                return app.settle(500);
            }
        }
        throw new AssertionError("no dialog with " + text + " on " + screen());
    }

    private View find(android.app.Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() ? app.find(dialog.getWindow().getDecorView(), text) : null;
    }

    /** The screen in front and its visible texts, for a failing test's message. */
    public String screen() {
        StringBuilder out = new StringBuilder(app.current().getClass().getSimpleName()).append(':');
        texts(app.current().getWindow().getDecorView(), out);
        if (app.dialog() != null) {
            texts(app.dialog().getWindow().getDecorView(), out.append(" | dialog:"));
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            out.append(" [").append(id).append(' ').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Jan as if he had registered BLIK with his phone number (jobs 67-69); his BLIK data at the bank. */
    public BankData.Blik janRegisteredForBlik() {
        BankData.Blik jan = customer(0).blik;
        jan.status = "ACTIVE";
        jan.blikAccountNumber = jan.aliasAccountNumber = JAN_ACCOUNT;
        jan.aliasPrefix = "48";
        jan.aliasNumber = "600100200";
        return jan;
    }

    public BankData.Customer customer(int index) {
        return gateway.data().customers.get(index);
    }

    /** The phone loses its network: the bank can't be reached, and the app's connectivity check finds no network. */
    public void loseNetwork() {
        gateway.stop();
        shadowOf((ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public void stop() {
        // the BLIK code screen asks the bank every 10 s from a static executor, which would outlive this test's app and
        // bring an old session's reply (its timeout) into the next test, where the app's process ends with the test
        pl.com.bravivex.mobilenet.view.activity.blik.code.BlikCodeActivity.executor.shutdownNow();
        gateway.stop();
    }
}
