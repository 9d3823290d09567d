package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.RemoteMessage;

import pl.com.bravivex.mobilenet.notification.FirebaseNotificationService;
import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import stubs.device.DeviceStandIns;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;

/**
 * The host's part of the start command: starts the app's launcher activity as Android does, runs the main looper so the
 * app's own delays pass, follows the activities the app starts, prints each screen and writes its PNG, and plays the
 * user's actions read from standard input:
 * tap ID|TEXT|beside TEXT, keys DIGITS, type ID TEXT, date DD.MM.YYYY, menu ID, scroll ID, pull [ID], back, wait [MS], screen; lines starting with # are
 * skipped. What a phone user also does: allow|deny, leave ID, drag ROW onto ROW, finger enrolled|unknown, swipe-away,
 * launch, network off|on, covered ID|TEXT, notification TEXT; and door PATH plays someone outside calling the gateway.
 * It also plays Firebase: it hands the app a new FCM token at the start and on new-token, and after each action the
 * pushes that the bank stand-in keeps for that token. What the app hands to other apps and its notifications are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HostSession {

    private AppDriver driver;
    private final File out = new File(System.getProperty("host.out", "target/host"));
    private int screens;
    private FirebaseNotificationService firebase;
    private String fcmToken;
    private ShadowFingerprintManager sensor;
    private NetworkInfo network;
    private static volatile boolean offline;
    private int handedOn;
    private java.util.Set<String> notified = new java.util.HashSet<>();
    private ShadowActivity.PermissionsRequest asked;
    private final java.util.Set<ShadowActivity.PermissionsRequest> questions = new java.util.HashSet<>();
    private ShadowActivity.PermissionsRequest answered;
    private int toasts;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        DeviceStandIns.lockScreen(app);
        // AppHost's bank stand-in, loaded outside Robolectric's class loader: its sessions end by the app's clock
        ClassLoader.getSystemClassLoader().loadClass("stubs.bank.BankGateway").getField("clock")
                .set(null, (java.util.function.LongSupplier) SystemClock::uptimeMillis);
        // a phone the user touches: buttons take no focus (a focused one would scroll its screen)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // the phone's contacts, for the BLIK phone transfer's recipient list
        AppDriver.contacts("Jan Kowalski", "+48 600 100 200", "Anna Nowak", "+48 700 200 300", "Piotr Zieliński", "511 222 333");
        phoneParts(app);
        driver = new AppDriver().onFrame(this::draw);
        driver.launch(500);
        // as Firebase does on the app's first start: a new token for this device
        firebase = Robolectric.setupService(FirebaseNotificationService.class);
        act("new-token");
        settle(Duration.ofMillis(300));
        show();
        printHandedOn();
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
            deliverPushes();
            show();
            printHandedOn();
        }
    }

    private void act(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                String target = line.substring(4).trim();
                if (current() == null) {
                    System.out.println("! nothing to tap: the app has no screen open");
                    break;
                }
                View under = find(target);
                if (under != null && shownDialog() != null && under.getRootView() != shownDialog().getWindow().getDecorView()
                        && !AppDriver.popups().contains(under.getRootView())) {
                    // the dialog's window is on top and takes every touch
                    System.out.println("! nothing to tap: " + target + " is behind a dialog on " + current().getClass().getSimpleName());
                    break;
                }
                if (under != null && under.isShown() && !seen(under)) {
                    // scrolled out of its list, or under a panel drawn over it: the finger meets what is there
                    System.out.println("! nothing to tap: " + target + " is out of sight" + scroller(under));
                    break;
                }
                try {
                    driver.tap(target);
                } catch (AssertionError e) {
                    System.out.println("! " + e.getMessage());
                }
                break;
            case "keys":
                // a PIN pad: taps the key of each character in turn
                for (char key : (parts.length > 1 ? parts[1] : "").toCharArray()) {
                    // the pad's own key, not another text with that digit (an authorization's timer)
                    String padKey = "number_" + key + "_frame_layout";
                    View pad = find(padKey);
                    act("tap " + (pad != null && AppDriver.onScreen(pad) ? padKey : key));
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
                if (id == 0 || current() == null || !shadowOf(current()).clickMenuItem(id)) {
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
            case "scroll":
                // a finger's swipe up through the view with that id name (a scroll view, a list), by most of its height
                View scrolled = parts.length > 1 ? find(parts[1]) : null;
                if (scrolled == null || !scrolled.isShown()) {
                    System.out.println("! nothing to scroll: " + line);
                    return;
                }
                scrolled.scrollBy(0, (parts.length > 2 && parts[2].equals("back") ? -3 : 3) * scrolled.getHeight() / 4);
                break;
            case "pull":
                // a list pulled down far enough to refresh: the layout spins and tells its listener, as a finger's pull does
                View layout = current() == null ? null : parts.length > 1 ? find(parts[1]) : firstShown(current().getWindow().getDecorView(), SwipeRefreshLayout.class);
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
                if (current() == null) {
                    System.out.println("! nothing to go back from: the app has no screen open");
                } else if (dialog != null) {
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
            case "allow":
            case "deny":
                answer(parts[0].equals("allow"));
                break;
            case "leave":
                // a tap elsewhere: the field loses its focus
                View left = parts.length > 1 ? find(parts[1]) : null;
                if (left == null || !left.hasFocus()) {
                    System.out.println("! no field in focus: " + line);
                    return;
                }
                left.clearFocus();
                break;
            case "drag":
                drag(line.substring(4).trim());
                break;
            case "finger":
                // the fingerprint sensor touched with the phone's enrolled finger or with one it doesn't know
                try {
                    if ("enrolled".equals(parts.length > 1 ? parts[1] : "")) {
                        sensor.authenticationSucceeds();
                    } else if ("unknown".equals(parts.length > 1 ? parts[1] : "")) {
                        sensor.authenticationFails();
                    } else {
                        System.out.println("! finger enrolled or finger unknown");
                    }
                } catch (IllegalStateException e) {
                    System.out.println("! the sensor isn't waiting for a finger");
                }
                break;
            case "swipe-away":
                // the app swiped away from the recent tasks: its services are told, its screens close
                driver.removeTask();
                break;
            case "launch":
                // the app's icon on the home screen
                driver.launch(500);
                break;
            case "network":
                network(!"off".equals(parts.length > 1 ? parts[1] : ""));
                break;
            case "covered":
                covered(line.substring(7).trim());
                break;
            case "new-token":
                // Firebase gives the app a new token (on its first start, and later as it renews it): the app tells the bank
                fcmToken = "host-" + java.util.UUID.randomUUID();
                firebase.onNewToken(fcmToken);
                break;
            case "notification":
                tapNotification(line.substring(12).trim());
                break;
            case "door":
                door(parts.length > 1 ? line.substring(4).trim() : "");
                break;
            default:
                System.out.println("! unknown action: " + parts[0]);
        }
    }

    /**
     * The phone's parts that Robolectric leaves out: a fingerprint sensor with one enrolled finger, the FileProvider
     * of the manifest (Robolectric creates no content providers) through which other apps read the app's files, and a
     * network that can be lost (while it is, connections go nowhere).
     */
    private void phoneParts(Application app) throws Exception {
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().getProviderInfo(
                new android.content.ComponentName(app, FileProvider.class), PackageManager.GET_META_DATA));
        network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        ProxySelector phone = ProxySelector.getDefault();
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), closed));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public java.util.List<Proxy> select(URI uri) {
                return offline ? java.util.List.of(nowhere) : phone != null ? phone.select(uri) : java.util.List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, java.net.SocketAddress address, IOException e) {
                if (phone != null && !offline) {
                    phone.connectFailed(uri, address, e);
                }
            }
        });
    }

    /** The phone loses or regains its network, and tells the app's receivers as Android does. */
    private void network(boolean on) {
        offline = !on;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on ? network : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Answers the permission request that the app made last: granted or denied, as the system's dialog reports it. */
    private void answer(boolean allow) {
        if (asked == null || asked == answered || current() == null) {
            System.out.println("! no permission asked");
            return;
        }
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked.requestedPermissions);
        }
        current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** A long press on one row of a list, then dragged past the rows to the other's place, as ItemTouchHelper does. */
    private void drag(String rows) {
        String[] ends = rows.split(" onto ", 2);
        View from = ends.length == 2 ? row(find(ends[0].trim())) : null;
        View to = from != null ? row(find(ends[1].trim())) : null;
        if (to == null || from.getParent() != to.getParent()) {
            System.out.println("! no two rows of one list: drag ROW onto ROW");
            return;
        }
        RecyclerView list = (RecyclerView) from.getParent();
        ItemTouchHelper.Callback callback = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                try {
                    Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                    field.setAccessible(true);
                    callback = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(i));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        RecyclerView.ViewHolder held = list.getChildViewHolder(from);
        int target = list.getChildViewHolder(to).getAdapterPosition();
        if (callback == null || (callback.getMovementFlags(list, held) >> 16 & (ItemTouchHelper.UP | ItemTouchHelper.DOWN)) == 0) {
            System.out.println("! the row can't be dragged");
            return;
        }
        callback.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG);
        for (int step = 0; step < list.getAdapter().getItemCount() && held.getAdapterPosition() != target; step++) {
            int at = held.getAdapterPosition();
            RecyclerView.ViewHolder next = list.findViewHolderForAdapterPosition(at + Integer.signum(target - at));
            if (next == null || !callback.canDropOver(list, held, next) || !callback.onMove(list, held, next)) {
                break;
            }
            settle(Duration.ofMillis(50));
        }
        callback.clearView(list, held);
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
    }

    /** The list row that holds the view, or null. */
    private static View row(View view) {
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** A finger's tap on the view while another app's window covers the screen: Android flags it as obscured. */
    private void covered(String key) {
        View view = find(key);
        if (view == null || !view.isShown()) {
            System.out.println("! nothing to tap: " + key);
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        MotionEvent.PointerProperties finger = new MotionEvent.PointerProperties();
        finger.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords point = new MotionEvent.PointerCoords();
        point.x = at[0] + view.getWidth() / 2f;
        point.y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        Dialog dialog = shownDialog();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, 1, new MotionEvent.PointerProperties[] {finger},
                    new MotionEvent.PointerCoords[] {point}, 0, 0, 1, 1, 0, 0, 0, MotionEvent.FLAG_WINDOW_IS_OBSCURED);
            if (dialog != null) {
                dialog.dispatchTouchEvent(touch);
            } else {
                current().dispatchTouchEvent(touch);
            }
        }
    }

    /** Taps the shown notification with that title or text: its intent is sent, as the notification shade does. */
    private void tapNotification(String text) throws Exception {
        android.service.notification.StatusBarNotification tapped = null;
        for (android.service.notification.StatusBarNotification shown : notifications().getActiveNotifications()) {
            Bundle about = shown.getNotification().extras;
            if (text.equals(String.valueOf(about.getCharSequence(Notification.EXTRA_TITLE)))
                    || text.equals(String.valueOf(about.getCharSequence(Notification.EXTRA_TEXT)))) {
                tapped = shown;
            }
        }
        if (tapped == null || tapped.getNotification().contentIntent == null) {
            System.out.println("! no notification to tap: " + text);
            return;
        }
        tapped.getNotification().contentIntent.send();
        if ((tapped.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            // one built to cancel itself on a tap goes, as on a phone
            ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                    .cancel(tapped.getTag(), tapped.getId());
        }
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * GET PATH on the bank gateway's stand-in, as someone outside the phone does (a shop, the web banking): its reply.
     * {ID} in the path stands for the text that the screen shows in the view with that id name (a code read off it).
     */
    private void door(String path) throws IOException {
        java.util.regex.Matcher read = java.util.regex.Pattern.compile("\\{(\\w+)}").matcher(path);
        while (read.find()) {
            View shown = find(read.group(1));
            if (!(shown instanceof TextView) || !shown.isShown()) {
                System.out.println("! the screen shows no " + read.group(1));
                return;
            }
            path = path.replace(read.group(), ((TextView) shown).getText().toString().replaceAll("\\s", ""));
        }
        try {
            String[] reply = get(URI.create(path.replace(" ", "%20")).toASCIIString());
            System.out.println("-- door: " + reply[0] + " " + reply[1]);
        } catch (IllegalArgumentException e) {
            System.out.println("! not a path: " + path);
        }
    }

    /** The status and text of GET path (relative to the gateway's root), made outside the phone's network. */
    private static String[] get(String path) throws IOException {
        String root = System.getProperty("bank.gateway.url").replaceFirst("api/?$", "");
        HttpURLConnection connection = (HttpURLConnection) URI.create(root + path.replaceFirst("^/", ""))
                .toURL().openConnection(Proxy.NO_PROXY);
        int status = connection.getResponseCode();
        try (java.io.InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String[] {String.valueOf(status), in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    /** Firebase's delivery: the pushes that the bank stand-in keeps for this device's token, handed to the app's service. */
    private void deliverPushes() throws IOException {
        if (offline) {
            return;
        }
        JsonNode pushes = new ObjectMapper().readTree(get("fcm/pushes?token=" + URLEncoder.encode(fcmToken, StandardCharsets.UTF_8))[1]);
        for (JsonNode push : pushes) {
            java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
            push.fields().forEachRemaining(entry -> data.put(entry.getKey(), entry.getValue().asText()));
            firebase.onMessageReceived(new RemoteMessage.Builder(fcmToken).setData(data).build());
        }
        if (pushes.size() > 0) {
            settle(Duration.ofMillis(300));
        }
    }

    /** What the app handed to other apps, its new notifications and a permission it asks for, since the last look. */
    private void printHandedOn() throws IOException {
        java.util.List<Intent> external = driver.external();
        for (; handedOn < external.size(); handedOn++) {
            Intent intent = external.get(handedOn);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // the system's permission dialog: printed below as the app's question
                continue;
            }
            if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
                intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            System.out.println("-- to another app: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                    + (intent.getPackage() != null ? " (" + intent.getPackage() + ")" : ""));
            if (intent.getData() != null && "content".equals(intent.getData().getScheme())) {
                printFile(intent.getData());
            }
        }
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (Notification notification : notifications().getAllNotifications()) {
            String line = notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (shown.add(line) && !notified.contains(line)) {
                System.out.println("-- notification: " + line);
            }
        }
        notified = shown;
        ShadowActivity.PermissionsRequest last = current() != null ? shadowOf(current()).getLastRequestedPermission() : null;
        // a screen that asked nothing, or one shown again whose question was printed, asks nothing new
        if (last != null && questions.add(last)) {
            asked = last;
            System.out.println("-- the app asks for permission: " + String.join(", ", asked.requestedPermissions) + " (allow or deny)");
        }
    }

    /** A file handed on: its name, size and text (a PDF's lines). */
    private void printFile(Uri uri) throws IOException {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (android.database.Cursor about = resolver.query(uri, null, null, null, null)) {
            if (about != null && about.moveToFirst()) {
                System.out.println("   file " + about.getString(about.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                        + ", " + about.getLong(about.getColumnIndexOrThrow(OpenableColumns.SIZE)) + " bytes");
            }
            // read, not closed: closing the provider's descriptor needs java.io opened to Robolectric
            String text = new String(resolver.openInputStream(uri).readAllBytes(), StandardCharsets.ISO_8859_1);
            if (text.startsWith("%PDF")) {
                java.util.regex.Matcher shows = java.util.regex.Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*(?:Tj|')").matcher(text);
                while (shows.find()) {
                    System.out.println("   | " + shows.group(1).replaceAll("\\\\(.)", "$1"));
                }
            } else {
                for (String line : new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).split("\n")) {
                    System.out.println("   | " + line);
                }
            }
        } catch (RuntimeException e) {
            System.out.println("   (the file can't be read: " + e + ")");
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

    /**
     * Whether some of the view is on the screen: not scrolled out of its list or clipped by its box, and not wholly
     * under a view with a background drawn after it (the dashboard's shortcut panel over its last operations).
     */
    private static boolean seen(View view) {
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen)) {
            return false;
        }
        for (View at = view; at.getParent() instanceof ViewGroup; at = (View) at.getParent()) {
            ViewGroup parent = (ViewGroup) at.getParent();
            for (int i = parent.indexOfChild(at) + 1; i < parent.getChildCount(); i++) {
                View over = parent.getChildAt(i);
                Rect covers = new Rect();
                if (over.isShown() && over.getBackground() != null && over.getGlobalVisibleRect(covers) && covers.contains(seen)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** What to scroll to bring the view into sight: " (scroll ID)" for its nearest list or scroll view with an id. */
    private String scroller(View view) {
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            View parent = (View) at.getParent();
            if (parent.getId() != View.NO_ID && (parent.canScrollVertically(1) || parent.canScrollVertically(-1))) {
                return " (scroll " + current().getResources().getResourceEntryName(parent.getId()) + ")";
            }
        }
        return "";
    }

    private View find(String key) {
        return current() != null ? driver.find(key) : null;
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
        if (!view.isShown() || !seen(view)) {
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

    /** Frames drawn so far. */
    private long frames;

    /** The phone's frame: draws the shown windows, as their animations need (see AppDriver.onFrame). */
    private void draw() {
        if (current() == null) {
            return;
        }
        recycle(drawn(current().getWindow().getDecorView()));
        if (shownDialog() != null) {
            recycle(drawn(shownDialog().getWindow().getDecorView()));
        }
        for (View popup : AppDriver.popups()) {
            recycle(drawn(popup));
        }
    }

    /**
     * A frame's pixels, and what drawing it leaves, are native memory that the collector hardly sees: the pixels are freed
     * at once and a collection runs every 600 frames (about ten seconds of the app's clock), or a long wait fills the machine.
     */
    private void recycle(Bitmap frame) {
        if (frame != null) {
            frame.recycle();
        }
        if (++frames % 600 == 0) {
            System.gc();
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
