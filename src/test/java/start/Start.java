package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.content.RestrictionsManager;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start in its host. Robolectric plays the phone: it creates the Application that the
 * manifest names (TESApp, with its onCreate), this class launches the manifest's launcher activity and does
 * the rest of the host's part (starting the activities and services the app asks for, delivering results,
 * NFC tags and due alarms), and reads the user's actions from standard input, one a line:
 * {@code type <view id> <text>};
 * {@code click <view id or text> [N]} (the Nth shown one; only a shown, enabled view takes the tap);
 * {@code menu <item id>};
 * {@code back};
 * {@code set <view id> <value>} (a time, date or number picker: 14:30, 2026-12-16, 3; a spinner: an item's text);
 * {@code swipe <view id or text> left|right};
 * {@code pull <view id>};
 * {@code scroll <view id> down|up};
 * {@code wait <seconds>};
 * {@code await <view id or text>};
 * {@code later <seconds>} (the looper's clock moves ahead, not the wall clock; what fell due fires);
 * {@code nfc <tag id hex> [NDEF URI]};
 * {@code qr <text>} (the open camera sees a QR code);
 * {@code restrictions KEY=value ...} (managed configuration);
 * {@code lock <ace|bt|dornevex> <address>} (a stand-in lock appears near the phone);
 * {@code button <address>} (the stand-in lock's button is pressed: it enters its admin mode);
 * {@code beacon <serial> [battery]} (a stand-in beacon comes near);
 * {@code drawer};
 * {@code notification <title text>};
 * {@code away <seconds>} (the user leaves the app and comes back);
 * {@code restart} (the process ends, the app is started again);
 * {@code crash} (an uncaught exception on a background thread);
 * {@code web [<field>=<value> ...]} (the web page shown, its form sent);
 * {@code push key=value ...} (a push message arrives);
 * {@code ringtone <title>} (the open ringtone picker's choice);
 * {@code quit}.
 * After each step it prints the visible screen and writes a PNG of it to target/screens/.
 */
public class Start {

    public static void main(String[] args) {
        // Android creates a bound service and hands its binder to the connection.
        System.setProperty("robolectric.bindRealServices", "true");
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs the session inside Robolectric's sandbox; not a test, so its name keeps it out of surefire. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = standin.LockSocketShadow.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            new Start().run();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /** The manifest's receivers, which Robolectric registers as it sets the app up: they belong to the installed app, not to one process. */
    private final List<android.content.BroadcastReceiver> manifestReceivers = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private final Map<ActivityController<? extends Activity>, Intent> startIntents = new HashMap<>();
    private final Map<ComponentName, Service> services = new HashMap<>();
    private int toastsShown;
    private ShadowActivity.PermissionsRequest answered;
    private int step;

    /** Everything printed since the last step: the screen, toasts, what the host did. */
    private final StringBuilder output = new StringBuilder();
    private boolean interactive;

    void run() throws Exception {
        interactive = true;
        launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            try {
                if (!step(line)) {
                    break;
                }
            } catch (RuntimeException e) {
                System.out.println("failed: " + e);
                e.printStackTrace(System.out);
                settle();
                show();
            }
        }
    }

    /** Sets the phone up as a device in use, and launches the manifest's launcher activity. */
    public void launch() throws Exception {
        ProcessExit.install(app.getClass().getClassLoader());
        manifestReceivers.addAll(registeredReceivers());
        say("application: " + app.getClass().getName());
        // -Dtablet=true: the device is a tablet (its screen takes the app's sw600dp resources).
        if (Boolean.getBoolean("tablet")) {
            RuntimeEnvironment.setQualifiers("+sw600dp");
        }
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShadowAlarmManager.setAutoSchedule(true);
        // A device without managed configuration hands the app an empty restrictions bundle.
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The phone has a maps app that shows geo: places.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.MapActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        android.content.IntentFilter geo = new android.content.IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
        // The speaker plays any audio the app hands the media player: one second of it.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // Android creates the manifest's content providers as the process starts; Robolectric leaves that to the host.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        // The phone's media store: its own ringtones and the sounds apps add (PhoneMediaStore).
        Robolectric.buildContentProvider(PhoneMediaStore.class).create(android.provider.MediaStore.AUTHORITY);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        start(launcher);
        if (org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid())) {
            say("the app killed its own process (Robolectric records the kill and goes on)");
        }
        settle();
        show();
    }

    /** One user action, as typed on standard input; false on quit. The screen after it is in {@link #screen()}. */
    public boolean step(String line) throws Exception {
        output.setLength(0);
        say("> " + line.trim());
        // What fell due while the user read the screen (the keep-alive pings' answers) runs first, as on a phone.
        settle();
        boolean more = act(line.trim().split("\\s+", 3));
        if (!more) {
            return false;
        }
        settle();
        show();
        return true;
    }

    /** What the last step printed. */
    public String screen() {
        return output.toString();
    }

    /** The activity in front. */
    public Activity top() {
        return activities.peek().get();
    }

    private void say(String line) {
        if (interactive) {
            System.out.println(line);
        }
        output.append(line).append('\n');
    }

    private boolean act(String[] words) throws Exception {
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "type":
                View field = find(arg);
                if (field instanceof ViewGroup) {
                    List<View> inside = new ArrayList<>();
                    collect(field, inside);
                    field = inside.stream().filter(v -> v instanceof EditText).findFirst().orElse(field);
                }
                ((TextView) field).setText(words.length > 2 ? words[2] : "");
                return true;
            case "click":
                String target = words.length > 2 ? arg + " " + words[2] : arg;
                click(find(target));
                return true;
            case "menu":
                shadowOf(top()).clickMenuItem(id(arg, app.getPackageName()));
                return true;
            case "back":
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                return true;
            case "pull":
                // The user pulls the view down from its top by 400 px and lets go there (pull to refresh; a list without it scrolls).
                View pulled = find(arg);
                long downAt = android.os.SystemClock.uptimeMillis();
                float[] ys = {1, 40, 200, 401, 401};
                for (int i = 0; i < ys.length; i++) {
                    int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                            : i == ys.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                    android.view.MotionEvent event = android.view.MotionEvent.obtain(downAt, downAt + 50L * i, action, pulled.getWidth() / 2f, ys[i], 0);
                    pulled.dispatchTouchEvent(event);
                    event.recycle();
                }
                return true;
            case "set":
                // The user turns a picker (clock face 14:30, date 2026-12-16, number) or picks a spinner's item by its text.
                View picker = find(arg);
                String value = words.length > 2 ? words[2] : "";
                String[] parts = value.split("[:-]");
                if (picker instanceof android.widget.TimePicker) {
                    ((android.widget.TimePicker) picker).setHour(Integer.parseInt(parts[0]));
                    ((android.widget.TimePicker) picker).setMinute(Integer.parseInt(parts[1]));
                } else if (picker instanceof android.widget.DatePicker) {
                    ((android.widget.DatePicker) picker).updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
                } else if (picker instanceof android.widget.NumberPicker) {
                    java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                    turn.setAccessible(true);
                    turn.invoke(picker, Integer.parseInt(value), true);
                } else {
                    AdapterView<?> spinner = (AdapterView<?>) picker;
                    int item = 0;
                    while (item < spinner.getCount() && !String.valueOf(spinner.getItemAtPosition(item)).trim().equalsIgnoreCase(value)) {
                        item++;
                    }
                    if (item == spinner.getCount()) {
                        throw new IllegalArgumentException("no item \"" + value + "\" in " + arg);
                    }
                    spinner.setSelection(item);
                }
                return true;
            case "swipe":
                // The user drags the view sideways from its middle past half the window's width and lets go.
                String[] swiped = (words.length > 2 ? arg + " " + words[2] : arg).split(" (?=(left|right)$)");
                View row = find(swiped[0]);
                int[] at = new int[2];
                row.getLocationInWindow(at);
                float x0 = at[0] + row.getWidth() / 2f, y0 = at[1] + row.getHeight() / 2f;
                float way = (swiped[1].equals("left") ? -0.6f : 0.6f) * root().getWidth();
                long swipeAt = android.os.SystemClock.uptimeMillis();
                for (int i = 0; i <= 4; i++) {
                    int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                            : i == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                    android.view.MotionEvent event = android.view.MotionEvent.obtain(swipeAt, swipeAt + 50L * i, action, x0 + way * i / 4, y0, 0);
                    root().dispatchTouchEvent(event);
                    event.recycle();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return true;
            case "later":
                // The looper's clock (SystemClock) moves ahead by the seconds: what fell due fires (AlarmManager alarms, delayed handlers, the app's work).
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000)));
                return true;
            case "scroll":
                // The user drags the list (or scroll view) by most of its height, showing the rows below or above.
                View scrolled = find(arg);
                int by = (int) (scrolled.getHeight() * 0.8) * ("up".equals(words.length > 2 ? words[2] : "") ? -1 : 1);
                if (scrolled instanceof android.widget.AbsListView) {
                    ((android.widget.AbsListView) scrolled).scrollListBy(by);
                } else {
                    scrolled.scrollBy(0, by);
                }
                return true;
            case "restrictions":
                // A device-management app sets the app's managed configuration (typed as the app's restrictions XML
                // declares its keys) and tells the app so.
                RestrictionsManager restrictions = (RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE);
                Map<String, Integer> types = new HashMap<>();
                for (android.content.RestrictionEntry entry : restrictions.getManifestRestrictions(app.getPackageName())) {
                    types.put(entry.getKey(), entry.getType());
                }
                Bundle managed = new Bundle();
                for (String pair : (words.length > 2 ? arg + " " + words[2] : arg).split("\\s+")) {
                    String[] entry = pair.split("=", 2);
                    int type = types.getOrDefault(entry[0], android.content.RestrictionEntry.TYPE_STRING);
                    if (type == android.content.RestrictionEntry.TYPE_INTEGER) {
                        managed.putInt(entry[0], Integer.parseInt(entry[1]));
                    } else if (type == android.content.RestrictionEntry.TYPE_BOOLEAN) {
                        managed.putBoolean(entry[0], Boolean.parseBoolean(entry[1]));
                    } else {
                        managed.putString(entry[0], entry[1]);
                    }
                }
                shadowOf(restrictions).setApplicationRestrictions(managed);
                app.sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
                return true;
            case "qr":
                // The open camera's next preview frame (NV21: its luminance plane first) shows the text ("\n" a line break) as a QR code.
                // Waits, as "await" does, until an activity has opened its camera (at most 30 s).
                android.hardware.Camera camera = null;
                for (long deadline = System.currentTimeMillis() + 30_000; camera == null; ) {
                    for (java.lang.reflect.Field held : top().getClass().getDeclaredFields()) {
                        if (held.getType() == android.hardware.Camera.class) {
                            held.setAccessible(true);
                            camera = (android.hardware.Camera) held.get(top());
                        }
                    }
                    if (camera == null && System.currentTimeMillis() > deadline) {
                        throw new IllegalArgumentException("no open camera in " + top().getClass().getSimpleName());
                    } else if (camera == null) {
                        Thread.sleep(50);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                        settle();
                    }
                }
                android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
                com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(
                        (words.length > 2 ? arg + " " + words[2] : arg).replace("\\n", "\n"), com.google.zxing.BarcodeFormat.QR_CODE, size.width, size.height);
                byte[] frame = new byte[size.width * size.height * 3 / 2];
                Arrays.fill(frame, (byte) 128);
                for (int y = 0; y < size.height; y++) {
                    for (int x = 0; x < size.width; x++) {
                        frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
                    }
                }
                shadowOf(camera).invokePreviewCallback(frame);
                return true;
            case "wait":
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    settle();
                }
                return true;
            case "await":
                // Waits, as "wait" does, until a view with this id or text shows (at most 30 s).
                String awaited = words.length > 2 ? arg + " " + words[2] : arg;
                for (long deadline = System.currentTimeMillis() + 30_000; ; ) {
                    try {
                        if (find(awaited).isShown()) {
                            return true;
                        }
                    } catch (IllegalArgumentException notYet) {
                        // not there yet
                    }
                    if (System.currentTimeMillis() > deadline) {
                        throw new IllegalArgumentException("not shown: " + awaited);
                    }
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    settle();
                }
            case "nfc":
                byte[] tagId = new byte[arg.length() / 2];
                for (int i = 0; i < tagId.length; i++) {
                    tagId[i] = (byte) Integer.parseInt(arg.substring(2 * i, 2 * i + 2), 16);
                }
                Tag tag = Tag.createMockTag(tagId, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
                Intent nfc = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                        .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, tagId);
                if (words.length > 2) {
                    // A tag with an NDEF URI record: Android hands it over as NDEF_DISCOVERED with the URI as data.
                    nfc.setAction(NfcAdapter.ACTION_NDEF_DISCOVERED).setData(android.net.Uri.parse(words[2])).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                            new android.nfc.NdefMessage[]{new android.nfc.NdefMessage(android.nfc.NdefRecord.createUri(words[2]))});
                }
                // The resumed activity holds the foreground dispatch; Android hands it the tag as a new intent,
                // pausing the activity before and resuming it after.
                activities.peek().pause().newIntent(nfc).resume();
                return true;
            case "lock":
                standin.StandInLocks.place(arg, words[2]);
                return true;
            case "button":
                // The user presses the button of the lock placed at that address: it enters its admin mode.
                standin.StandInLock pressed = standin.StandInLocks.at(arg);
                if (pressed == null || !pressed.pressButton()) {
                    say(pressed == null ? "no lock placed at " + arg : "the lock at " + arg + " has no admin mode");
                }
                return true;
            case "beacon":
                // A staff-security beacon with this serial (and battery percent) comes near the phone.
                standin.MiniBeacon.place(arg, words.length > 2 ? Integer.parseInt(words[2]) : 100);
                return true;
            case "drawer":
                // The user taps the toolbar's navigation button (the drawer toggle).
                View bar = find("toolbar");
                List<View> inBar = new ArrayList<>();
                collect(bar, inBar);
                inBar.stream().filter(v -> v instanceof android.widget.ImageButton).findFirst().orElse(bar).performClick();
                return true;
            case "away":
                // The user leaves the app (home button, screen off) for the given seconds and comes back to it.
                activities.peek().pause().stop();
                Thread.sleep((long) (Double.parseDouble(arg) * 1000));
                activities.peek().restart().resume().visible();
                return true;
            case "restart":
                // The app's process ends (no callbacks) and the user starts the app again: a new TESApp.onCreate, the launcher.
                newProcess();
                start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
                return true;
            case "notification":
                // The user taps the latest posted notification whose title holds the text (waits for it up to 5 s).
                String title = words.length > 2 ? arg + " " + words[2] : arg;
                for (int tries = 0; tries < 100; tries++) {
                    List<android.app.Notification> posted = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                    for (int i = posted.size() - 1; i >= 0; i--) {
                        CharSequence shown = posted.get(i).extras.getCharSequence(android.app.Notification.EXTRA_TITLE);
                        if (shown != null && shown.toString().contains(title)) {
                            try {
                                posted.get(i).contentIntent.send();
                            } catch (android.app.PendingIntent.CanceledException e) {
                                say("the notification's intent was cancelled: nothing opens");
                            }
                            settle();
                            return true;
                        }
                    }
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    settle();
                }
                throw new IllegalArgumentException("no notification titled: " + title);
            case "push":
                // A push arrives: Play services broadcasts its data (key=value pairs, no space in a value) to Firebase's receiver.
                Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
                for (String pair : (words.length > 2 ? arg + " " + words[2] : arg).split(" ")) {
                    push.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
                app.sendBroadcast(push);
                return true;
            case "web":
                // The user reads the shown web page; with <field>=<value> ... fills in its form and sends it, then reads the next.
                List<View> shown = new ArrayList<>();
                collect(root(), shown);
                WebViewShadow browser = org.robolectric.shadow.api.Shadow.extract(shown.stream().filter(v -> v instanceof android.webkit.WebView)
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("no web page shown")));
                browser.awaitPage();
                if (!arg.isEmpty()) {
                    browser.submit((arg + (words.length > 2 ? " " + words[2] : "")).split("\\s+"));
                    browser.awaitPage();
                }
                say("web page " + browser.page() + ": " + browser.text());
                return true;
            case "crash":
                // The app crashes: an uncaught exception on one of its background threads.
                Thread crashing = new Thread(() -> {
                    throw new IllegalStateException("crash (start harness)");
                }, "crash");
                // It reaches the default handler (the app's) as on Android, whatever thread group the host runs in.
                crashing.setUncaughtExceptionHandler((t, e) -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(t, e));
                crashing.start();
                crashing.join();
                return true;
            case "ringtone":
                // The user picks, in the open ringtone picker (RingtoneManager.ACTION_RINGTONE_PICKER), the phone's ringtone with that title.
                String ringtone = words.length > 2 ? arg + " " + words[2] : arg;
                android.database.Cursor tone = app.getContentResolver().query(android.provider.MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                        new String[] {"_id"}, "title like ?", new String[] {ringtone}, null);
                if (!tone.moveToFirst()) {
                    throw new IllegalArgumentException("no ringtone titled: " + ringtone);
                }
                Intent picked = new Intent().putExtra(android.media.RingtoneManager.EXTRA_RINGTONE_PICKED_URI, android.content.ContentUris
                        .withAppendedId(android.provider.MediaStore.Audio.Media.INTERNAL_CONTENT_URI, tone.getLong(0)));
                tone.close();
                shadowOf(top()).receiveResult(new Intent(android.media.RingtoneManager.ACTION_RINGTONE_PICKER), Activity.RESULT_OK, picked);
                return true;
            case "quit":
                return false;
            default:
                say("commands: type <id> <text> | click <id or text> [N] | menu <id> | back | set <id> <value> | swipe <id or text> left|right | drawer | wait <s> | later <s> | scroll <id> down|up | await <id or text> | nfc <hex> [uri] | qr <text> | restrictions KEY=value ... | lock <family> <address> | button <address> | beacon <serial> [battery] | away <s> | restart | crash | web [field=value ...] | push key=value ... | notification <title text> | ringtone <title> | quit");
                return true;
        }
    }

    /** The app's process ends (no callbacks), with its windows: no dialog of it shows over the new one's TESApp.onCreate. */
    private void newProcess() {
        endProcess();
        activities.clear();
        services.clear();
        org.robolectric.shadows.ShadowDialog.reset();
        app.onCreate();
    }

    /** What of the app's process still runs ends with it (a job test's phone ends so too). */
    void endProcess() {
        // Its uncaught-exception handlers go first (the new process starts with the host's, none, and installs its own): a
        // thread that fails as it is ended below does not crash a process that has ended.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Its background work ends with it: RxJava's threads (the keep-alive ping among them), and its server handler's queue runs nothing more.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        try {
            java.lang.reflect.Field queue = se.dravavia.utforarapp.tesrest.ServerHandler.class.getDeclaredField("queueScheduler");
            queue.setAccessible(true);
            ((io.reactivex.Scheduler) queue.get(se.dravavia.utforarapp.TESApp.restComponent.getServerHandler())).scheduleDirect(() -> {
                while (!Thread.interrupted()) {
                    java.util.concurrent.locks.LockSupport.park();
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Its timers' threads (the lock scanners' turns among them) end as a killed Timer thread does, without a crash report,
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) {
                thread.setUncaughtExceptionHandler((t, e) -> { });
                thread.stop();
                com.google.common.util.concurrent.Uninterruptibles.joinUninterruptibly(thread, 1, java.util.concurrent.TimeUnit.SECONDS);
            }
        }
        // its services' handler threads end, and the receivers it registered at run time hear no more broadcasts (the manifest's stay).
        for (Service service : services.values()) {
            if (service instanceof android.app.IntentService) {
                ((Looper) org.robolectric.util.ReflectionHelpers.getField(service, "mServiceLooper")).quit();
            }
        }
        java.util.Set<android.content.BroadcastReceiver> registered = registeredReceivers();
        registered.removeAll(manifestReceivers);
        registered.forEach(app::unregisterReceiver);
        // Its Bluetooth link closes, and the static that held it goes with the process.
        for (String name : new String[] {"app.bluetooth.protocol.BtConnection", "app.bluetooth.state.registry.BtConnection"}) {
            Class<?> connection = org.robolectric.util.ReflectionHelpers.loadClass(app.getClassLoader(), name);
            android.bluetooth.BluetoothSocket socket = org.robolectric.util.ReflectionHelpers.getStaticField(connection, "socket");
            if (socket != null) {
                try {
                    socket.close();
                } catch (java.io.IOException e) {
                    say("closing the old Bluetooth socket: " + e);
                }
                org.robolectric.util.ReflectionHelpers.setStaticField(connection, "socket", null);
            }
        }
        // An exit it made before (a request that failed as the test's server stopped) went with it: the next start is a new process's.
        ProcessExit.ended = false;
    }

    /** The receivers registered on the application now, each once. */
    private java.util.Set<android.content.BroadcastReceiver> registeredReceivers() {
        java.util.Set<android.content.BroadcastReceiver> registered = new java.util.LinkedHashSet<>();
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered.add(wrapper.broadcastReceiver);
        }
        return registered;
    }

    /** Does what Android does between user actions: runs the main looper, starts what was asked for. */
    private void settle() {
        for (int round = 0; round < 20; round++) {
            if (ProcessExit.ended) {
                // The app ended its process (System.exit): Android starts a new one for the intent it started before.
                ProcessExit.ended = false;
                say("the app ended its process: a new process starts");
                newProcess();
            }
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                startService(next);
                changed = true;
            }
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            ActivityController<? extends Activity> top = activities.peek();
            if (top != null && answer(top.get())) {
                changed = true;
            }
            if (top != null && top.get().isFinishing()) {
                finishTop();
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    /** The user allows what the app asks for in Android's permission dialog. */
    private boolean answer(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null || asked == answered) {
            return false;
        }
        answered = asked;
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        say("permission allowed: " + String.join(", ", asked.requestedPermissions));
        // As Android's dispatch of the answer does, the request is over: a later one is no longer refused as a second at once.
        org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return true;
    }

    private void start(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
            // A chooser names the intent it offers to the user's apps, under its title.
            Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            say("started outside the app: " + intent + (offered == null ? "" : " offering " + offered + " as \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\""));
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say("not in the build: " + info.activityInfo.name);
            return;
        }
        int flags = intent.getFlags();
        ActivityController<? extends Activity> previous = activities.peek();
        // The flag or the manifest's launchMode="singleTop": the instance on top gets the intent (paused around it).
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.activityInfo.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        if (previous != null && singleTop && !clearTask && previous.get().getClass() == type && !previous.get().isFinishing()) {
            previous.pause().newIntent(intent).resume();
            return;
        }
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (previous != null) {
            previous.pause().stop();
        }
        while (!activities.isEmpty() && (clearTask || clearTop && activities.stream().anyMatch(c -> c.get().getClass() == type))) {
            if (!clearTask && singleTop && activities.peek().get().getClass() == type && !activities.peek().get().isFinishing()) {
                // Cleared down to a single-top instance: it stays and gets the intent (a finishing one is cleared too).
                activities.peek().newIntent(intent).restart().resume().visible();
                return;
            }
            ActivityController<? extends Activity> gone = activities.pop();
            if (clearTop && !clearTask && gone.get().getClass() == type) {
                clearTop = false;
            }
            gone.destroy();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // A shown SurfaceView gets its surface (a camera preview's display).
        List<View> drawn = new ArrayList<>();
        collect(controller.get().getWindow().getDecorView(), drawn);
        for (View view : drawn) {
            if (view instanceof android.view.SurfaceView) {
                org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder();
                for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                }
            }
        }
        // Only the task's first activity is its root (Robolectric calls every activity one).
        shadowOf(controller.get()).setIsTaskRoot(activities.isEmpty());
        activities.push(controller);
        startIntents.put(controller, intent);
    }

    private void finishTop() {
        ActivityController<? extends Activity> gone = activities.pop();
        Activity done = gone.get();
        gone.pause().stop().destroy();
        ActivityController<? extends Activity> top = activities.peek();
        if (top == null) {
            say("the last activity finished");
            return;
        }
        Intent started = startIntents.remove(gone);
        shadowOf(top.get()).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        top.restart().resume().visible();
    }

    private void startService(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) {
            say("service not in the manifest: " + intent);
            return;
        }
        ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        Service service = services.get(name);
        try {
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent)
                        .create().get();
                services.put(name, service);
            }
            service.onStartCommand(intent, 0, 1);
        } catch (ClassNotFoundException e) {
            say("not in the build: " + name.getClassName());
        }
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // A dialog shows over its own activity only.
            if (shown.get(i).isShowing() && (shown.get(i).getOwnerActivity() == null || shown.get(i).getOwnerActivity() == top())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The views of the showing dialog, else of the top activity. */
    private View root() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private int id(String name, String pkg) {
        String plain = name.startsWith("android:") ? name.substring(8) : name;
        return app.getResources().getIdentifier(plain, "id", name.startsWith("android:") ? "android" : pkg);
    }

    /** The user waits up to 5 s for a view that is still coming (a reply from the server, a screen change). */
    private View find(String idOrText) throws InterruptedException {
        for (int tries = 0; ; tries++) {
            try {
                return findNow(idOrText);
            } catch (IllegalArgumentException e) {
                if (tries == 100) {
                    throw e;
                }
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                settle();
            }
        }
    }

    private View findNow(String idOrText) {
        List<View> shown = shown(idOrText);
        // "approve_checkbox 2": the second shown view with that id or text (list rows repeat ids).
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+) (\\d+)").matcher(idOrText);
        if (shown.isEmpty() && nth.matches() && !shown(nth.group(1)).isEmpty()) {
            List<View> rows = shown(nth.group(1));
            int n = Integer.parseInt(nth.group(2));
            if (n < 1 || n > rows.size()) {
                throw new IllegalArgumentException(rows.size() + " visible views with id or text: " + nth.group(1));
            }
            return rows.get(n - 1);
        }
        if (!shown.isEmpty()) {
            return shown.get(0);
        }
        int id = id(idOrText, app.getPackageName());
        View byId = id != 0 ? root().findViewById(id) : null;
        if (byId != null) {
            return byId;
        }
        throw new IllegalArgumentException("no visible view with id or text: " + idOrText);
    }

    /** The shown views with the id, else those with the text, in the order they are drawn. */
    private List<View> shown(String idOrText) {
        int id = id(idOrText, app.getPackageName());
        List<View> all = new ArrayList<>();
        collect(root(), all);
        List<View> byId = new ArrayList<>();
        List<View> byText = new ArrayList<>();
        for (View view : all) {
            if (id != 0 && view.getId() == id) {
                byId.add(view);
            } else if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(idOrText)) {
                byText.add(view);
            }
        }
        return byId.isEmpty() ? byText : byId;
    }

    /** A finger reaches only a shown view with an area; one switched off (not clickable) passes the touch on, a disabled one takes it and does nothing. */
    private void click(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            say((view.isShown() ? "no area (" + view.getWidth() + " x " + view.getHeight() + " px)" : "not shown") + ", can't be tapped: " + describe(view));
            return;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // A row's own click listener (a list header) takes the touch, as on Android.
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners() && v.isEnabled()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                if (v.isEnabled()) {
                    v.performClick();
                } else {
                    say("disabled, the tap does nothing: " + describe(v));
                }
                return;
            }
        }
        say("nothing there takes a tap: " + describe(view));
    }

    private String describe(View view) {
        return (view.getId() > 0 ? "#" + name(view.getId()) + " " : "") + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    private void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private void show() throws Exception {
        step++;
        if (activities.isEmpty()) {
            say("--- no activity");
            return;
        }
        say("--- " + top().getClass().getSimpleName() + (top().getTitle() != null ? " \"" + top().getTitle() + "\"" : ""));
        print(top().getWindow().getDecorView(), "  ");
        Dialog dialog = topDialog();
        if (dialog != null) {
            say("  dialog " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "    ");
        }
        // Robolectric gives the text of the latest toast only, so a step that showed several prints that one.
        List<Toast> toasts = shadowOf(app).getShownToasts();
        if (toastsShown < toasts.size()) {
            toastsShown = toasts.size();
            // A toast with its own view (the app's ToastHelper) has no text of its own: the user reads the view's.
            View toastView = toasts.get(toasts.size() - 1).getView();
            List<View> inToast = new ArrayList<>();
            if (ShadowToast.getTextOfLatestToast() == null && toastView != null) {
                collect(toastView, inToast);
            }
            say("  toast \"" + inToast.stream().filter(v -> v instanceof TextView).map(v -> ((TextView) v).getText().toString())
                    .reduce((a, b) -> a + " " + b).orElse(ShadowToast.getTextOfLatestToast()) + "\"");
        }
        View root = root();
        if (interactive && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screens", String.format("%02d-%s.png", step, top().getClass().getSimpleName()));
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            say("  png " + png.getPath());
        }
    }

    private void print(View root, String indent) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View view : all) {
            // A field without an id is named by its labelled parent (a text input layout).
            int shownId = view.getId() <= 0 && view instanceof EditText && view.getParent() instanceof View
                    ? ((View) view.getParent()).getId() : view.getId();
            String id = shownId > 0 ? "#" + name(shownId) + " " : "";
            if (view instanceof TextView && (((TextView) view).length() > 0 || view instanceof EditText)) {
                String state = view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : "";
                CharSequence hint = ((TextView) view).length() == 0 ? ((TextView) view).getHint() : null;
                say(indent + id + view.getClass().getSimpleName() + state + " \"" + ((TextView) view).getText() + "\""
                        + (hint != null ? " (" + hint + ")" : ""));
            } else if (!id.isEmpty() && !(view instanceof ViewGroup)) {
                say(indent + id + view.getClass().getSimpleName());
            }
        }
    }

    /**
     * Turns the app's System.exit into the end of its process (the harness then starts a new one) instead of the
     * end of this JVM: an exit called from the app's classes throws; other exits (the harness's, the test runner's) go on.
     */
    @SuppressWarnings("removal")
    static class ProcessExit extends SecurityManager {
        static volatile boolean ended;
        private final ClassLoader appLoader;

        ProcessExit(ClassLoader appLoader) {
            this.appLoader = appLoader;
        }

        static void install(ClassLoader appLoader) {
            System.setSecurityManager(new ProcessExit(appLoader));
        }

        @Override
        public void checkExit(int status) {
            for (Class<?> caller : getClassContext()) {
                if (caller != ProcessExit.class && caller.getClassLoader() == appLoader) {
                    ended = true;
                    throw new SecurityException("the app's process ends (exit " + status + ")");
                }
            }
        }

        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkPermission(java.security.Permission perm, Object context) {
        }
    }

    private String name(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return Integer.toHexString(id);
        }
    }
}
