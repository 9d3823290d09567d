package pl.com.bravivex.mobilenet.view.activity.transfers;

import android.widget.TextView;

import java.math.BigDecimal;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import stubs.bank.BankData;
import stubs.bank.BankGateway;
import stubs.device.DeviceStandIns;

/**
 * Shared set-up of the transfer tests: the bank stand-in, and a seed user paired and logged in
 * through the app's own screens, ending on the transfers tab.
 */
public final class TransfersSession {
    public static final String PIN = "2468";
    public static final String MAIN_ACCOUNT = "42800200040000000000012345";
    public static final String SAVINGS_ACCOUNT = "85800200040000000000012347";

    public static BankGateway gateway;

    private TransfersSession() {
    }

    public static void startBank() throws Exception {
        DeviceStandIns.install();
        gateway = BankGateway.start(0, BankGateway.defaultSeed());
        gateway.setLogging(false);
        System.setProperty("bank.gateway.url", gateway.baseUrl());
    }

    public static void stopBank() {
        gateway.stop();
    }

    /** Pairs JKOWALSKI (activation code, PESEL digits, PIN), logs in and opens the transfers tab. */
    public static AppDriver openTransfers() {
        AppDriver app = new AppDriver().launch(3000);
        app.tap("add_profile").keys("4128560790012").tap("pairing_code_button");
        type(app, "login_field", "JKOWALSKI").tap("login_button");
        app.keys("8012").tap("pesel_input_button");
        app.keys(PIN).tap("enter_pin_button").keys(PIN).tap("repeat_pin_button");
        type(app, "profile_name_field", "Moj").tap("profile_name_button");
        app.tap("finish_button_large").tap("login_button").keys(PIN).tap("login_button").settle(2000);
        return app.tap("navigation_transfers");
    }

    public static AppDriver type(AppDriver app, String id, String text) {
        ((TextView) app.find(id)).setText(text);
        return app.settle(100);
    }

    public static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    public static BankData.Account account(String number) {
        return gateway.data().customers.get(0).account(number);
    }

    public static BigDecimal balance(String number) {
        return account(number).balance;
    }
}
