package pl.com.bravivex.mobilenet.view.activity;

import org.robolectric.RuntimeEnvironment;

import stubs.bank.BankGateway;
import stubs.device.DeviceStandIns;

/**
 * Shared set-up of the authorization, notice, settings and background-service tests: a fresh bank gateway stand-in
 * (its seed's activation codes are used up by pairing) and a user who pairs the seed customer JKOWALSKI and logs in
 * through the app's screens, as from the start command.
 */
public final class OptionsAreaSession {
    public static final String PIN = "1357";
    public static final String PROFILE_NAME = "Jan";

    public final BankGateway gateway;
    public final AppDriver app;

    private OptionsAreaSession(BankGateway gateway) {
        this.gateway = gateway;
        this.app = new AppDriver();
    }

    /** Starts a gateway on a free port and points the app at it. */
    public static OptionsAreaSession start() throws Exception {
        DeviceStandIns.install();
        DeviceStandIns.lockScreen(RuntimeEnvironment.getApplication());
        BankGateway gateway = BankGateway.start(0, BankGateway.defaultSeed());
        gateway.setLogging(false);
        System.setProperty("bank.gateway.url", gateway.baseUrl());
        return new OptionsAreaSession(gateway);
    }

    /** From the launcher: pairs the customer with the PIN and profile name above, then logs in. */
    public OptionsAreaSession pairAndLogIn() {
        app.launch(2000).tap("add_profile");
        pad("4128560790012").tap("pairing_code_button").settle(1000);
        type("login_field", "JKOWALSKI").tap("login_button").settle(1000);
        pad("8012").tap("pesel_input_button").settle(1000);
        pad(PIN).tap("enter_pin_button");
        pad(PIN).tap("repeat_pin_button").settle(1000);
        type("profile_name_field", PROFILE_NAME).tap("profile_name_button").settle(2000);
        if (app.find("finish_button_large") != null) {
            app.tap("finish_button_large").settle(1000);
        }
        return logIn(PIN);
    }

    /** On the login screen: enters the PIN and logs in. */
    public OptionsAreaSession logIn(String pin) {
        app.tap("login_button");
        pad(pin).tap("login_button").settle(1000);
        if (app.find("Kontynuuj") != null) {
            // the stand-in can't attest the device: the app warns once and goes on
            app.tap("Kontynuuj").settle(1000);
        }
        return this;
    }

    /** Taps the digits on the screen's PIN pad. */
    public AppDriver pad(String digits) {
        for (char digit : digits.toCharArray()) {
            app.tap("number_" + digit + "_frame_layout");
        }
        return app;
    }

    public AppDriver type(String id, String text) {
        ((android.widget.TextView) app.find(id)).setText(text);
        return app.settle(100);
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

    private static void texts(android.view.View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.append(" [").append(((android.widget.TextView) view).getText()).append(']');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public void stop() {
        gateway.stop();
    }
}
