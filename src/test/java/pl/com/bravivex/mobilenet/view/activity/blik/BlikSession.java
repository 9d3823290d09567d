package pl.com.bravivex.mobilenet.view.activity.blik;

import android.widget.TextView;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import stubs.bank.BankData;
import stubs.bank.BankGateway;
import stubs.device.DeviceStandIns;

/**
 * Shared set-up of the BLIK tests: the bank stand-in, and a seed user paired and logged in through
 * the app's own screens, ending on the options tab where the BLIK tile is.
 */
public final class BlikSession {
    public static final String PIN = "2468";
    /** JKOWALSKI's main account; BLIK is not registered for him in the seed. */
    public static final String JAN_ACCOUNT = "42800200040000000000012345";
    /** ANOWAK has BLIK with the phone alias 700200300 on this account. */
    public static final String ANNA_ACCOUNT = "66800200040000000000022001";
    public static final String ANNA_PHONE = "700200300";

    public static BankGateway gateway;

    private BlikSession() {
    }

    public static void startBank() throws Exception {
        DeviceStandIns.install();
        gateway = BankGateway.start(0, BankGateway.defaultSeed());
        gateway.setLogging(true);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.setProperty("bank.gateway.url", gateway.baseUrl());
    }

    public static void stopBank() {
        gateway.stop();
    }

    /** Pairs JKOWALSKI (activation code, PESEL digits, PIN), logs in and opens the options tab. */
    public static AppDriver loginJan() {
        AppDriver app = new AppDriver().launch(3000);
        app.tap("add_profile").keys("4128560790012").tap("pairing_code_button");
        type(app, "login_field", "JKOWALSKI").tap("login_button");
        app.keys("8012").tap("pesel_input_button");
        app.keys(PIN).tap("enter_pin_button").keys(PIN).tap("repeat_pin_button");
        type(app, "profile_name_field", "Jan").tap("profile_name_button");
        return finishLogin(app);
    }

    /** Pairs ANOWAK (activation code, date of birth, PIN), logs in and opens the options tab. */
    public static AppDriver loginAnna() {
        AppDriver app = new AppDriver().launch(3000);
        app.tap("add_profile").keys("7318920500302").tap("pairing_code_button");
        type(app, "login_field", "ANOWAK").tap("login_button");
        app.tap("date_of_birth");
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 6, 23);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(300).tap("confirm_date_of_birth_button");
        app.keys(PIN).tap("enter_pin_button").keys(PIN).tap("repeat_pin_button");
        type(app, "profile_name_field", "Anna").tap("profile_name_button");
        return finishLogin(app);
    }

    private static AppDriver finishLogin(AppDriver app) {
        app.tap("finish_button_large").tap("login_button").keys(PIN).tap("login_button").settle(1000);
        // the stand-in can't attest the device: the app warns once and goes on
        tapInDialog(app, "Kontynuuj");
        return app.tap("navigation_options");
    }

    /** Taps the view with this text in whichever shown dialog holds it (an earlier screen's may still be up). */
    public static AppDriver tapInDialog(AppDriver app, String text) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.view.View view = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) {
                view.performClick();
                return app.settle(500);
            }
        }
        throw new AssertionError("no dialog with " + text);
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static AppDriver type(AppDriver app, String id, String text) {
        ((TextView) app.find(id)).setText(text);
        return app.settle(100);
    }

    public static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** debug: the current screen's visible texts with id names */
    public static String dump(AppDriver app) {
        StringBuilder out = new StringBuilder("== " + app.current().getClass().getSimpleName() + "\n");
        android.app.Dialog dialog = app.dialog();
        dump(app.current().getWindow().getDecorView(), out);
        if (dialog != null) {
            out.append("-- dialog\n");
            dump(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out);
        return out.toString();
    }

    private static void dump(android.view.View view, StringBuilder out) {
        if (!view.isShown()) return;
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            out.append("  [").append(id).append("] ").append(((TextView) view).getText()).append(view.isEnabled() ? "" : " (disabled)").append('\n');
        } else if (view.isClickable() && !id.isEmpty()) {
            out.append("  <").append(id).append(">\n");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) dump(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    public static BankData.Customer customer(int index) {
        return gateway.data().customers.get(index);
    }
}
