package pl.com.bravivex.mobilenet.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Test support: runs the app's activities as Android would (the main looper, the activities the app starts, the
 * finished ones closed) and acts on the screen as a user: taps by id name or text, reads the app's messages.
 */
public final class AppDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final java.util.List<Intent> external = new java.util.ArrayList<>();
    private final java.util.List<Class<?>> started = new java.util.ArrayList<>();
    private Runnable frame = () -> { };


    public AppDriver() {
        // frames come at their time on the clock, not at once: an endless animation (a spinner) can't hold the looper
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        startProcessLifecycle();
        runServices();
        bindTicketService();
    }

    /**
     * Android creates a bound service as it is bound; Robolectric binds only one handed to it: the app's one bound
     * service, the BLIK code screen's ticket service. The app's starts of it go to that instance, and once stopped (the
     * code screen unbinds as it stops) the next bind gets a new one, as on Android.
     */
    private static void bindTicketService() {
        Application app = RuntimeEnvironment.getApplication();
        pl.com.bravivex.mobilenet.service.BlikTicketService ticket =
                Robolectric.setupService(pl.com.bravivex.mobilenet.service.BlikTicketService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, pl.com.bravivex.mobilenet.service.BlikTicketService.class), ticket.binder);
        services.put(ticket.getClass().getName(), ticket);
    }

    /**
     * What the manifest's androidx.startup provider does as Android starts the process (Robolectric creates no content
     * providers): the process lifecycle, by which the app knows it is in the foreground and shows its messages. Its
     * one instance outlives a test's application, so its count of started screens begins again.
     */
    public static void startProcessLifecycle() {
        androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ProcessLifecycleOwner.get();
        try {
            for (String field : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
                java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
                f.setAccessible(true);
                f.set(owner, field.endsWith("Sent") ? (Object) true : (Object) 0);
            }
            owner.getClass().getMethod("attach$lifecycle_process_release", android.content.Context.class)
                    .invoke(owner, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity and lets the app run for the given time. */
    public AppDriver launch(long millis) {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle(millis);
    }

    public AppDriver start(Intent intent) {
        startActivity(intent);
        return settle(300);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current() {
        return stack.isEmpty() ? null : (T) stack.peek().get();
    }

    /** Runs the main looper and the app's background work for at least the given time of the app's clock. */
    public AppDriver settle(long millis) {
        settle(millis, () -> {
            frame.run();
            return follow();
        });
        return this;
    }

    /**
     * What the phone does at its frames while the app runs, e.g. draw the screen: Robolectric's windows draw nothing,
     * so what runs as it is drawn (an animation, a drawer sliding open) runs only with it.
     */
    public AppDriver onFrame(Runnable frame) {
        this.frame = frame;
        return this;
    }

    /**
     * Runs the main looper frame by frame for at least the given time, then until the background work (network,
     * tasks) has posted back and the looper stays quiet; follow takes up what the app started, true if anything.
     */
    public static void settle(long millis, java.util.function.BooleanSupplier follow) {
        try {
            for (long i = 0; i < Math.max(1, millis / 16); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                if (i % 6 == 5) {
                    Thread.sleep(10);
                    follow.getAsBoolean();
                }
            }
            int quiet = 0;
            for (int i = 0; i < 400 && quiet < 10; i++) {
                Thread.sleep(25);
                boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && !tasksRunning();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                quiet = idle && !follow.getAsBoolean() ? quiet + 1 : 0;
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether one of the app's background tasks (AsyncTask) is at work, e.g. waiting for the bank's reply. */
    private static boolean tasksRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("AsyncTask #") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    public AppDriver tap(String idOrText) {
        View target = find(idOrText);
        if (target == null || !onScreen(target)) {
            throw new AssertionError("nothing to tap: " + idOrText + (target == null ? "" : " is not shown") + " on "
                    + current().getClass().getSimpleName());
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                // an entry of a list (a spinner's): the list takes the tap on its item
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return settle(300);
            }
            target = (View) target.getParent();
        }
        if (!target.isEnabled()) {
            // a disabled view takes the touch and does nothing
            throw new AssertionError("nothing to tap: " + idOrText + " is disabled on " + current().getClass().getSimpleName());
        }
        target.performClick();
        return settle(300);
    }

    /** Taps each character as a key of the screen's PIN pad. */
    public AppDriver keys(String digits) {
        for (char c : digits.toCharArray()) {
            tap(String.valueOf(c));
        }
        return this;
    }

    public AppDriver back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        return settle(300);
    }

    public View find(String idOrText) {
        for (View popup : popups()) {
            View found = find(popup, idOrText);
            if (found != null) {
                return found;
            }
        }
        Dialog dialog = dialog();
        View found = dialog != null ? find(dialog.getWindow().getDecorView(), idOrText) : null;
        return found != null ? found : find(current().getWindow().getDecorView(), idOrText);
    }

    /** The shown popup windows over the screens (a spinner's list), topmost first. */
    @SuppressWarnings("unchecked")
    public static java.util.List<View> popups() {
        java.util.List<View> popups = new java.util.ArrayList<>();
        try {
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new java.util.ArrayList<>((java.util.List<View>) views.get(windows))) {
                int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
                if (type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                        && root.isShown()) {
                    popups.add(0, root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the window list can only be read under Robolectric", e);
        }
        return popups;
    }

    /** The text of the app's latest message (a toast, also one with the app's own layout); null if none. */
    public String message() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast);
    }

    /** The text of a toast: the one it was made with, else its own layout's texts. */
    public static String text(Toast toast) {
        String text;
        try {
            java.lang.reflect.Field made = ShadowToast.class.getDeclaredField("text");
            made.setAccessible(true);
            text = (String) made.get(shadowOf(toast));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("a toast's text can only be read under Robolectric", e);
        }
        if (text == null && toast.getView() != null) {
            text = texts(toast.getView(), new StringBuilder()).toString().trim();
        }
        return text;
    }

    /** The intents the app started for other apps (a store, maps, a browser), oldest first. */
    public java.util.List<Intent> external() {
        return external;
    }

    /** The screens the app started, in order. */
    public java.util.List<Class<?>> started() {
        return started;
    }

    public Dialog dialog() {
        return dialog(current());
    }

    /** The latest dialog shown over the screen in front (those of closed screens are gone on a device). */
    public static Dialog dialog(Activity front) {
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog) && (owner == front || !(owner instanceof Activity))) {
                shown = dialog;
            }
        }
        return shown;
    }

    public String string(int id, Object... args) {
        return app.getString(id, args);
    }

    private void startActivity(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = intent.getFlags();
        boolean cleared = false;
        // only the top activity is resumed; the ones below it were stopped when it started
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (boolean top = true; !stack.isEmpty(); top = false) {
                close(top);
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(c -> c.get().getClass() == type)) {
            cleared = true;
            boolean top = true;
            for (; stack.peek().get().getClass() != type; top = false) {
                close(top);
            }
            close(top);
        }
        // after a clear the activity left on top was already stopped; one finishing (finishAffinity under a result
        // screen) is paused and stopped too, as on Android
        if (!stack.isEmpty() && !cleared) {
            stack.peek().pause().stop();
        }
        started.add(type);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void close(boolean top) {
        ActivityController<? extends Activity> controller = stack.pop();
        (top ? controller.pause().stop() : controller).destroy();
    }

    private boolean follow() {
        boolean changed = runServices();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                external.add(next);
                continue;
            }
            startActivity(next);
            changed = true;
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            if (!stack.isEmpty()) {
                deliverResult(stack.peek().get(), done);
                stack.peek().restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    private static final java.util.Map<String, android.app.Service> services = new java.util.HashMap<>();
    private static Application servicesOwner;

    /**
     * Runs the services that the app started or stopped, as Android does: one instance each, created at its first start,
     * then a start command for each start; true if there was one.
     */
    public static boolean runServices() {
        Application app = RuntimeEnvironment.getApplication();
        if (servicesOwner != app) {
            services.clear();
            servicesOwner = app;
        }
        boolean ran = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue;
            }
            android.app.Service service = services.get(intent.getComponent().getClassName());
            try {
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(android.app.Service.class), intent).create().get();
                    services.put(intent.getComponent().getClassName(), service);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            service.onStartCommand(intent, 0, services.size());
            ran = true;
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            android.app.Service service = intent.getComponent() == null ? null : services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.onDestroy();
                ran = true;
                if (service instanceof pl.com.bravivex.mobilenet.service.BlikTicketService) {
                    bindTicketService();
                }
            }
        }
        return ran;
    }

    /** The app swiped away from the recent tasks: each running service is told (onTaskRemoved), the task's screens close. */
    public AppDriver removeTask() {
        Intent root = stack.isEmpty() ? null : stack.peekLast().get().getIntent();
        for (android.app.Service service : new java.util.ArrayList<>(services.values())) {
            service.onTaskRemoved(root);
        }
        for (boolean top = true; !stack.isEmpty(); top = false) {
            close(top);
        }
        return settle(300);
    }

    /** Hands a finished screen's result to the one below, when that one started it for a result. */
    private static void deliverResult(Activity to, Activity done) {
        try {
            shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException notStartedForResult) {
            // started with startActivity: no result to hand back
        }
    }

    /**
     * A view under root by its id name, else by its text, else by its hint or content description (an icon's), else a
     * control without these by the text beside it ("beside TEXT"); shown views first, then a hidden one by its id name.
     */
    public View find(View root, String key) {
        int id = key.matches("[A-Za-z_][A-Za-z0-9_]*") ? app.getResources().getIdentifier(key, "id", app.getPackageName()) : 0;
        View found = id != 0 ? findShown(root, view -> view.getId() == id) : null;
        if (found == null) {
            found = findShown(root, view -> view instanceof TextView && key.contentEquals(((TextView) view).getText()));
        }
        if (found == null) {
            found = findShown(root, view -> key.contentEquals(view.getContentDescription() != null ? view.getContentDescription()
                    : view instanceof TextView && ((TextView) view).getHint() != null ? ((TextView) view).getHint() : ""));
        }
        if (found == null && key.startsWith("beside ")) {
            found = findShown(root, view -> key.substring(7).equals(beside(view)));
        }
        return found != null || id == 0 ? found : root.findViewById(id);
    }

    /** The first view under view, in drawing order, that is shown on the screen and matches. */
    private static View findShown(View view, java.util.function.Predicate<View> matches) {
        if (!onScreen(view)) {
            return null;
        }
        if (matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a finger can reach the view: shown, and not on a pager's page beside the screen. */
    public static boolean onScreen(View view) {
        // its left edge in the window, by the layout alone (a rotated icon turns where it stands)
        int left = 0;
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            left += at.getLeft() - ((View) at.getParent()).getScrollX();
        }
        return view.isShown() && left < view.getRootView().getWidth() && left + view.getWidth() > 0;
    }

    /**
     * For a control with no text and no description (an icon, a check box), the first text shown beside it in its
     * row or box, by which a user tells it; null for other views.
     */
    public static String beside(View control) {
        if (control instanceof ViewGroup || control instanceof android.widget.EditText || control.getContentDescription() != null
                || (control instanceof TextView && ((TextView) control).getText().length() > 0)
                || !(control.isClickable() || control instanceof android.widget.CompoundButton)) {
            return null;
        }
        View box = control;
        for (int up = 0; up < 3 && box.getParent() instanceof ViewGroup; up++) {
            box = (View) box.getParent();
            View text = findShown(box, view -> view != control && view instanceof TextView && ((TextView) view).getText().length() > 0);
            if (text != null) {
                return ((TextView) text).getText().toString();
            }
        }
        return null;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
    /** Fills the phone's contacts (name, number, name, number...), which the app may read. */
    public static void contacts(String... namesAndNumbers) {
        Contacts.entries = namesAndNumbers;
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** The phone's contacts provider: each query lists every entry's name and number. */
    public static final class Contacts extends ContentProvider {
        static String[] entries = {};

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor rows = new MatrixCursor(new String[] {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (int i = 0; i + 1 < entries.length; i += 2) {
                rows.addRow(new Object[] {entries[i], entries[i + 1]});
            }
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }
}
