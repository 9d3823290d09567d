package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import stubs.device.DeviceStandIns;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

/**
 * The host's part of the start command: starts the app's launcher activity as Android does, runs the main looper so the
 * app's own delays pass, follows the activities the app starts, prints each screen and writes its PNG, and plays the
 * user's actions read from standard input:
 * tap ID|TEXT|beside TEXT, keys DIGITS, type ID TEXT, date DD.MM.YYYY, menu ID, pull [ID], back, wait [MS], screen; lines starting with # are
 * skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HostSession {

    private AppDriver driver;
    private final File out = new File(System.getProperty("host.out", "target/host"));
    private int screens;
    private int toasts;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        DeviceStandIns.lockScreen(app);
        // a phone the user touches: buttons take no focus (a focused one would scroll its screen)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // the phone's contacts, for the BLIK phone transfer's recipient list
        AppDriver.contacts("Jan Kowalski", "+48 600 100 200", "Anna Nowak", "+48 700 200 300", "Piotr Zieliński", "511 222 333");
        driver = new AppDriver().onFrame(this::draw);
        driver.launch(500);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            act(line);
            settle(Duration.ofMillis(500));
            show();
        }
    }

    private void act(String line) throws InterruptedException {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                try {
                    driver.tap(line.substring(4).trim());
                } catch (AssertionError e) {
                    System.out.println("! " + e.getMessage());
                }
                break;
            case "keys":
                // a PIN pad: taps the key of each character in turn
                for (char key : (parts.length > 1 ? parts[1] : "").toCharArray()) {
                    act("tap " + key);
                    settle(Duration.ofMillis(100));
                }
                break;
            case "type":
                View field = parts.length > 1 ? find(parts[1]) : null;
                if (!(field instanceof EditText)) {
                    System.out.println("! no field: " + (parts.length > 1 ? parts[1] : ""));
                    return;
                }
                field.requestFocus();
                ((EditText) field).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "menu":
                int id = idOf(parts.length > 1 ? parts[1] : "");
                if (id == 0 || !shadowOf(current()).clickMenuItem(id)) {
                    System.out.println("! no menu item: " + (parts.length > 1 ? parts[1] : ""));
                }
                break;
            case "date":
                // the shown date picker's calendar, set as a user scrolls it: DD.MM.YYYY
                if (!(shownDialog() instanceof DatePickerDialog) || parts.length < 2 || !parts[1].matches("\\d\\d\\.\\d\\d\\.\\d{4}")) {
                    System.out.println("! no date picker shown, or not DD.MM.YYYY: " + line);
                    return;
                }
                String[] date = parts[1].split("\\.");
                DatePicker picker = ((DatePickerDialog) shownDialog()).getDatePicker();
                Calendar day = Calendar.getInstance();
                day.set(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]));
                // the calendar scrolls no further than the picker's first and last day
                long wanted = day.getTimeInMillis();
                day.setTimeInMillis(Math.max(picker.getMinDate(), Math.min(picker.getMaxDate(), wanted)));
                if (day.getTimeInMillis() != wanted) {
                    System.out.printf("! the picker's calendar stops at %1$td.%1$tm.%1$tY%n", day);
                }
                picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                break;
            case "pull":
                // a list pulled down far enough to refresh: the layout spins and tells its listener, as a finger's pull does
                View layout = parts.length > 1 ? find(parts[1]) : firstShown(current().getWindow().getDecorView(), SwipeRefreshLayout.class);
                if (!(layout instanceof SwipeRefreshLayout) || !layout.isEnabled()) {
                    System.out.println("! no list to pull: " + line);
                    return;
                }
                try {
                    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                    listener.setAccessible(true);
                    ((SwipeRefreshLayout) layout).setRefreshing(true);
                    ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
                } catch (ReflectiveOperationException | NullPointerException e) {
                    System.out.println("! the list has no refresh listener: " + e);
                }
                break;
            case "back":
                Dialog dialog = shownDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    current().onBackPressed();
                }
                break;
            case "wait":
                settle(Duration.ofMillis(parts.length > 1 ? Long.parseLong(parts[1]) : 1000));
                break;
            case "screen":
                break;
            default:
                System.out.println("! unknown action: " + parts[0]);
        }
    }

    /** Runs the main looper and the app's background work for at least the given time of the app's clock. */
    private void settle(Duration atLeast) {
        driver.settle(atLeast.toMillis());
    }

    private Activity current() {
        return driver.current();
    }

    private Dialog shownDialog() {
        return AppDriver.dialog(current());
    }

    private View find(String key) {
        return driver.find(key);
    }

    private View firstShown(View view, Class<?> type) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view) && view.getGlobalVisibleRect(new Rect())) {
            // on the screen, not a pager's page beside it
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstShown(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private int idOf(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return name.matches("[A-Za-z_][A-Za-z0-9_]*") ? app.getResources().getIdentifier(name, "id", app.getPackageName()) : 0;
    }

    private void show() throws Exception {
        if (current() == null) {
            System.out.println("== the app has no screen open");
            return;
        }
        Activity activity = current();
        screens++;
        System.out.println("== screen " + screens + ": " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), activity);
        String name = String.format("%03d-%s", screens, activity.getClass().getSimpleName());
        png(activity.getWindow().getDecorView(), new File(out, name + ".png"));
        Dialog dialog = shownDialog();
        if (dialog != null) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView(), activity);
            png(dialog.getWindow().getDecorView(), new File(out, name + "-dialog.png"));
        }
        for (View popup : AppDriver.popups()) {
            System.out.println("-- list");
            print(popup, activity);
        }
        // each of the app's messages once, as it shows (also those with the app's own layout)
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("-- toast: " + AppDriver.text(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(toasts)));
        }
    }

    private void print(View view, Activity activity) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            StringBuilder line = new StringBuilder("  ");
            if (view.getId() != View.NO_ID) {
                try {
                    line.append('[' + activity.getResources().getResourceEntryName(view.getId()) + "] ");
                } catch (RuntimeException ignored) {
                    // an id without a name
                }
            }
            line.append(view.getClass().getSimpleName()).append(": \"").append(text.getText()).append('"');
            if (text.getText().length() == 0 && text.getHint() != null) {
                line.append(" (hint \"").append(text.getHint()).append("\")");
            }
            if (view instanceof CompoundButton) {
                line.append(((CompoundButton) view).isChecked() ? " [on]" : " [off]");
            }
            if (!view.isEnabled()) {
                line.append(" (disabled)");
            }
            if (AppDriver.beside(view) != null) {
                line.append(" (beside \"").append(AppDriver.beside(view)).append("\")");
            }
            System.out.println(line);
        } else if (view.getContentDescription() != null && !(view instanceof ViewGroup)) {
            // an icon without text, tapped by its description
            System.out.println("  " + view.getClass().getSimpleName() + " (description \"" + view.getContentDescription() + "\")");
        } else if (AppDriver.beside(view) != null) {
            // a control without text or description, tapped by the text beside it
            System.out.println("  " + view.getClass().getSimpleName() + " (beside \"" + AppDriver.beside(view) + "\")"
                    + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    private void png(View root, File file) throws Exception {
        Bitmap bitmap = drawn(root);
        if (bitmap == null) {
            return;
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The phone's frame: draws the shown windows, as their animations need (see AppDriver.onFrame). */
    private void draw() {
        if (current() == null) {
            return;
        }
        drawn(current().getWindow().getDecorView());
        if (shownDialog() != null) {
            drawn(shownDialog().getWindow().getDecorView());
        }
        for (View popup : AppDriver.popups()) {
            drawn(popup);
        }
    }

    private Bitmap drawn(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return null;
        }
        try {
            // the time a frame is drawn at, which ViewRootImpl sets as it draws: the animations that run as they are drawn go by it
            Field attached = View.class.getDeclaredField("mAttachInfo");
            attached.setAccessible(true);
            Object info = attached.get(root);
            if (info != null) {
                Field time = info.getClass().getDeclaredField("mDrawingTime");
                time.setAccessible(true);
                time.setLong(info, SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the window's drawing time can only be set under Robolectric", e);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
