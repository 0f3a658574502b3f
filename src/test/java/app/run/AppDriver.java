package app.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import stubserver.StubServer;

/**
 * The host's part of running the app under Robolectric: it starts the launcher, follows the activities
 * the app starts and finishes, and plays a user's screen, touches and keys (show, tap, type, back, wait, shot).
 */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out;
    private int toastsSeen;

    private static StubServer server;
    private static final java.io.ByteArrayOutputStream serverLog = new java.io.ByteArrayOutputStream();

    /**
     * The stand-in server for tests: one for the whole test run (the app keeps its API client once built),
     * with the app's base URL pointed at it. Its log (requests, SMS) is kept for the tests to read.
     */
    /**
     * Libraries that look at the VM to tell Android from a plain JVM (Retrofit delivers callbacks on the
     * main thread only on Android) see the Android VM the app runs on.
     */
    public static void runAsAndroid() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    public static synchronized StubServer server() throws IOException {
        runAsAndroid();
        try {
            forgetViewModelFactory();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            server = StubServer.start(StubServer.defaultSeed(), 0, new PrintStream(serverLog, true));
            System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl());
            // The purchases the tests need are recorded here, from test code alone: no seed grants a paid item.
            try (java.io.InputStream in = AppDriver.class.getResourceAsStream("/test-purchases.json")) {
                com.google.gson.JsonObject bought = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                for (String key : bought.keySet()) server.data().add(key, bought.get(key));
            }
            for (String key : PLATFORM_KEYS) platform.add(key, server.data().get(key).deepCopy());
            for (String key : PURCHASE_KEYS) platform.add(key, server.data().get(key).deepCopy());
        }
        // Each test starts with the platform's own configuration, home tiles and slides, and no lecture views used.
        for (String key : PLATFORM_KEYS) server.data().add(key, platform.get(key).deepCopy());
        // and (once, as its app starts) with the tests' purchases.
        if (testApp != org.robolectric.RuntimeEnvironment.getApplication()) {
            testApp = org.robolectric.RuntimeEnvironment.getApplication();
            for (String key : PURCHASE_KEYS) server.data().add(key, platform.get(key).deepCopy());
        }
        return server;
    }

    private static final String[] PLATFORM_KEYS = {"configuration", "appsettings", "slider", "video_views"};
    private static final String[] PURCHASE_KEYS = {"purchases", "video_purchases", "test_purchases", "readingPurchases", "doubtPurchases"};
    private static Object testApp;
    private static final com.google.gson.JsonObject platform = new com.google.gson.JsonObject();

    /** The platform turns its tile home on with these tiles (type, title pairs), as get/appsettings then gives them. */
    public static void tileHome(String... tiles) throws IOException {
        StringBuilder json = new StringBuilder("{\"isActive\": 1, \"theme\": \"1\", \"tileSpan\": \"3\", \"tiles\": [");
        for (int i = 0; i < tiles.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"type\": \"").append(tiles[i]).append("\", \"title\": \"").append(tiles[i + 1]).append("\"}");
        }
        server().data().add("appsettings", com.google.gson.JsonParser.parseString(json.append("]}").toString()));
    }

    public static synchronized String serverLog() {
        return serverLog.toString();
    }

    public AppDriver(PrintStream out) {
        this.out = out;
    }

    /** Starts the manifest's MAIN/LAUNCHER activity on a device where the app ran before (its onboarding pages were seen). */
    public Activity launch() {
        return launch(false);
    }

    /** Starts the manifest's MAIN/LAUNCHER activity; the first launch of a new install shows the onboarding pages. */
    public Activity launch(boolean firstLaunch) {
        Context ctx = ApplicationProvider.getApplicationContext();
        if (!firstLaunch) util.AppUtils.getAppPreferences(ctx).edit().putBoolean("ONBOARDING_SHOWN", true).apply();
        // A device always has an ANDROID_ID (the profile form sends it).
        android.provider.Settings.Secure.putString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // A device has a camera app, and its external storage is mounted.
        android.content.ComponentName camera = new android.content.ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter capture = new android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(camera, capture);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in " + ctx.getPackageName());
        start(intent);
        return current();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + intent.getComponent(), e);
        }
        out.println("[app] start " + cls.getSimpleName());
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) slideDrawers(previous.get().getWindow().getDecorView(), true);
        if (previous != null) previous.pause();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        if (previous != null) previous.stop();
        // NEW_TASK|CLEAR_TASK: the new screen starts a task of its own, every earlier one is removed
        while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && stack.size() > 1) {
            out.println("[app] finish " + stack.peekLast().get().getClass().getSimpleName());
            stack.peekLast().get().finish();
            stack.removeLast().destroy();
        }
        settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** From the launcher, signs in with e-mail and password as a user would and waits for the home screen. */
    public Activity signIn(String email, String password) {
        launch();
        waitFor(3000);
        tap("Sign In");
        tap("#password_button");
        type("#email_input", email);
        type("#password_input", password);
        tap("#sign_in_button");
        waitFor(2500);
        return current();
    }

    /** Runs what is due on the main looper, then follows started and finished activities. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = null;
            for (ActivityController<? extends Activity> c : stack) {
                next = shadowOf(c.get()).getNextStartedActivity();
                if (next != null) break;
            }
            if (next == null) next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            if (next != null && PERMISSIONS.equals(next.getAction())) permissionAsked = true;
            if (next != null) out.println(PERMISSIONS.equals(next.getAction()) ? "[app] asks for permission (allow or deny)"
                    : "[app] asks the system: " + next.getAction() + (next.getData() == null ? "" : " " + next.getData()));
            ActivityController<? extends Activity> top = stack.peek();
            // finishAffinity: the caller and every activity below it in the task finish, as on a device
            boolean affinity = false;
            for (java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> c = it.next();
                if (!(affinity |= ShadowFinishAffinity.CALLERS.contains(c.get()))) continue;
                out.println("[app] finish " + c.get().getClass().getSimpleName());
                c.get().finish();
                it.remove();
                if (c == top) c.pause().stop();
                c.destroy();
            }
            if (affinity) continue;
            if (top != null && top.get().isFinishing()) {
                out.println("[app] finish " + top.get().getClass().getSimpleName());
                stack.pop();
                top.pause();
                ActivityController<? extends Activity> below = stack.peek();
                if (below != null) {
                    returnResult(below.get(), top.get());
                    below.restart().start().resume();
                }
                top.stop().destroy();
                continue;
            }
            return;
        }
    }

    /**
     * A drawer slides as time passes (on a device its frames are drawn; none are drawn here); one that is
     * covered by a new screen ends its slide at once, as it does on a device while that screen opens.
     */
    private static void slideDrawers(View v, boolean toTheEnd) {
        if (v instanceof androidx.drawerlayout.widget.DrawerLayout) {
            if (!toTheEnd) v.computeScroll();
            for (String dragger : toTheEnd ? new String[] {"mLeftDragger", "mRightDragger"} : new String[0]) {
                try {
                    java.lang.reflect.Field f = androidx.drawerlayout.widget.DrawerLayout.class.getDeclaredField(dragger);
                    f.setAccessible(true);
                    androidx.customview.widget.ViewDragHelper drag = (androidx.customview.widget.ViewDragHelper) f.get(v);
                    java.lang.reflect.Field scroller = drag.getClass().getDeclaredField("mScroller");
                    scroller.setAccessible(true);
                    ((android.widget.OverScroller) scroller.get(drag)).abortAnimation(); // the slide is at its end
                    drag.continueSettling(false); // and the drawer is moved there
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) slideDrawers(((ViewGroup) v).getChildAt(i), toTheEnd);
        }
    }

    /**
     * Lets time pass: the app's clock moves on by ms as the wall clock does, the main looper's delayed work runs
     * and background threads (network) get to answer.
     */
    public void waitFor(long ms) {
        long start = System.currentTimeMillis(), passed = 0;
        do {
            long step = Math.min(ms - passed, Math.max(0, System.currentTimeMillis() - start - passed));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            passed += step;
            if (current() != null) slideDrawers(current().getWindow().getDecorView(), false);
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (passed < ms);
    }

    private View root() {
        List<Dialog> dialogs = shownDialogs();
        return dialogs.isEmpty() ? current().getWindow().getDecorView() : dialogs.get(0).getWindow().getDecorView();
    }

    /** The current activity's dialogs still shown, the latest first (one may stay open under another). */
    private List<Dialog> shownDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) owner = ((android.content.ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && !dialogs.contains(d) && (!(owner instanceof Activity) || owner == current())) dialogs.add(0, d);
        }
        return dialogs;
    }

    /** Whether a view by "#id" or by its text or hint is shown now (no waiting). */
    public boolean shows(String target) {
        List<View> found = new ArrayList<>();
        collect(root(), target, found);
        return !found.isEmpty();
    }

    /**
     * A shown view by "#id", or by its text, hint or content description; "target [n]" is its n-th match
     * on the screen. Waits up to five seconds for it.
     */
    public View find(String target) {
        Matcher nth = NTH.matcher(target);
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        if (nth.matches()) target = nth.group(1);
        List<View> found = new ArrayList<>();
        collect(root(), target, found);
        for (int i = 0; found.size() < n && i < 25; i++) {
            waitFor(200); // a slow answer from the server on a busy machine
            found.clear();
            collect(root(), target, found);
        }
        if (found.size() < n) throw new IllegalArgumentException("no shown view " + target + (n > 1 ? " [" + n + "]" : "") + " on " + current().getClass().getSimpleName());
        return found.get(n - 1);
    }

    private static final Pattern NTH = Pattern.compile("(.*\\S)\\s*\\[(\\d+)\\]");

    /** Views by id or by text or hint; where none has that text, views with that content description (icons). */
    private static void collect(View v, String target, List<View> found) {
        collect(v, target, found, false);
        if (found.isEmpty() && !target.startsWith("#")) collect(v, target, found, true);
    }

    private static void collect(View v, String target, List<View> found, boolean byDescription) {
        if (!v.isShown()) return;
        CharSequence description = v.getContentDescription();
        if (target.startsWith("#") ? target.substring(1).equals(idName(v))
                : byDescription ? description != null && description.toString().equalsIgnoreCase(target) : textOf(v).equalsIgnoreCase(target)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!covered(g, i)) collect(g.getChildAt(i), target, found, byDescription);
            }
        }
    }

    /** A child that a later (drawn above) sibling covers whole and that takes the touches there can't be reached by a finger. */
    private static boolean covered(ViewGroup g, int child) {
        View c = g.getChildAt(child);
        for (int j = child + 1; j < g.getChildCount(); j++) {
            View o = g.getChildAt(j);
            if (o.isShown() && o.getWidth() > 0 && o.getLeft() <= c.getLeft() && o.getTop() <= c.getTop()
                    && o.getRight() >= c.getRight() && o.getBottom() >= c.getBottom() && takesTouches(o)) return true;
        }
        return false;
    }

    /** The view, or a child of it that fills it (a screen's container with the screen in it), takes the touches on it. */
    private static boolean takesTouches(View v) {
        if (v.isClickable() || v instanceof android.webkit.WebView) return true;
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            boolean web = c instanceof android.webkit.WebView; // laid out with no size here: its measured one is its size on a device
            if (c.isShown() && (web ? c.getMeasuredWidth() : c.getWidth()) >= v.getWidth()
                    && (web ? c.getMeasuredHeight() : c.getHeight()) >= v.getHeight() && takesTouches(c)) return true;
        }
        return false;
    }

    /** Scrolls the shown lists until a view by "#id" or text is shown (rows below the screen are not laid out). */
    public View scrollTo(String target) {
        List<View> lists = new ArrayList<>();
        collectLists(root(), lists);
        for (View list : lists) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                List<View> found = new ArrayList<>();
                collect(root(), target, found);
                if (!found.isEmpty()) return found.get(0);
                rv.scrollToPosition(i);
                settle();
            }
        }
        return find(target);
    }

    private static void collectLists(View v, List<View> lists) {
        if (!v.isShown()) return;
        if (v instanceof androidx.recyclerview.widget.RecyclerView) lists.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), lists);
        }
    }

    /** Taps a view (or its nearest clickable parent), or else an item of a shown toolbar's menu, its overflow included, or a notification. */
    public void tap(String target) {
        if ((current() == null || !shows(target)) && tapNotification(target)) return;
        if (!shows(target) && tapMenuItem(target)) return;
        View shown = find(target);
        View v = shown;
        while (v != null && !v.isClickable() && !(v.getParent() instanceof AdapterView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null && shown instanceof ViewGroup) v = firstClickable((ViewGroup) shown); // a tap on a group lands on its control
        if (v != null && !v.isClickable()) { // a list's row: the list clicks it
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int row = list.getPositionForView(v);
            list.performItemClick(v, row, list.getItemIdAtPosition(row));
        } else if (v != null) {
            v.performClick();
        } else { // a view that takes its touches itself
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, shown.getWidth() / 2f, shown.getHeight() / 2f, 0);
                shown.dispatchTouchEvent(touch);
                touch.recycle();
            }
        }
        settle();
    }

    private static View firstClickable(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (!c.isShown()) continue;
            if (c.isClickable()) return c;
            if (c instanceof ViewGroup && (c = firstClickable((ViewGroup) c)) != null) return c;
        }
        return null;
    }

    /**
     * Delivers a push message with these data fields ("key=value ...") as the push service does for an app
     * that handles none itself: it posts the notification (title, body), whose tap opens the launcher with the fields.
     */
    public void push(String fields) {
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent open = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        for (Matcher m = FIELD.matcher(fields); m.find(); ) open.putExtra(m.group(1), m.group(2));
        android.app.NotificationManager manager = ctx.getSystemService(android.app.NotificationManager.class);
        int id = manager.getActiveNotifications().length + 1;
        manager.notify("push", id, new android.app.Notification.Builder(ctx, "push").setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(open.getStringExtra("title")).setContentText(open.getStringExtra("body")).setAutoCancel(true)
                .setContentIntent(android.app.PendingIntent.getActivity(ctx, id, open, android.app.PendingIntent.FLAG_IMMUTABLE)).build());
        out.println("[app] push posted");
    }

    private static final Pattern FIELD = Pattern.compile("(\\w+)=(.*?)(?=\\s+\\w+=|$)");

    /** Taps the posted notification with this title or text: it opens what it carries. */
    private boolean tapNotification(String text) {
        android.app.NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(android.app.NotificationManager.class);
        for (android.service.notification.StatusBarNotification posted : manager.getActiveNotifications()) {
            android.os.Bundle n = posted.getNotification().extras;
            if (!text.equalsIgnoreCase(String.valueOf(n.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                    && !text.equalsIgnoreCase(String.valueOf(n.getCharSequence(android.app.Notification.EXTRA_TEXT)))) continue;
            out.println("[app] notification " + n.getCharSequence(android.app.Notification.EXTRA_TITLE));
            try {
                posted.getNotification().contentIntent.send();
            } catch (android.app.PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
            if ((posted.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posted.getTag(), posted.getId());
            settle();
            return true;
        }
        return false;
    }

    private boolean tapMenuItem(String title) {
        List<View> toolbars = new ArrayList<>();
        collectOf(root(), toolbars, androidx.appcompat.widget.Toolbar.class, android.widget.Toolbar.class);
        for (View t : toolbars) {
            Menu menu = t instanceof android.widget.Toolbar ? ((android.widget.Toolbar) t).getMenu() : ((androidx.appcompat.widget.Toolbar) t).getMenu();
            MenuItem item = menuItem(menu, title);
            if (item != null) {
                out.println("[app] menu " + item.getTitle());
                menu.performIdentifierAction(item.getItemId(), 0);
                settle();
                return true;
            }
        }
        return false;
    }

    private static MenuItem menuItem(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            if (item.getTitle() != null && item.getTitle().toString().equalsIgnoreCase(title)) return item;
            MenuItem inner = item.hasSubMenu() ? menuItem(item.getSubMenu(), title) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private static void collectOf(View v, List<View> found, Class<?>... types) {
        if (!v.isShown()) return;
        for (Class<?> type : types) if (type.isInstance(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectOf(((ViewGroup) v).getChildAt(i), found, types);
        }
    }

    /** Chooses the item with this text in a drop-down: a Spinner's list or a text field's suggestions. */
    public void choose(String target, String text) {
        View v = find(target);
        if (v instanceof com.jaredrummler.materialspinner.MaterialSpinner) { // a tap opens its pop-up list
            ((com.jaredrummler.materialspinner.MaterialSpinner) v).expand();
            v = ((com.jaredrummler.materialspinner.MaterialSpinner) v).getListView();
        }
        if (!(v instanceof AdapterView || v instanceof AutoCompleteTextView)) throw new IllegalArgumentException(target + " is no drop-down");
        Adapter adapter = v instanceof AdapterView ? ((AdapterView<?>) v).getAdapter() : ((AutoCompleteTextView) v).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, (ViewGroup) v.getParent());
            String label = row instanceof TextView ? ((TextView) row).getText().toString() : String.valueOf(adapter.getItem(i));
            if (!label.trim().equalsIgnoreCase(text.trim())) continue;
            if (v instanceof android.widget.AbsSpinner) {
                ((AdapterView<?>) v).setSelection(i);
            } else if (v instanceof AdapterView) { // a list: its row is clicked
                ((AdapterView<?>) v).performItemClick(row, i, adapter.getItemId(i));
            } else {
                AutoCompleteTextView field = (AutoCompleteTextView) v;
                field.setText(label, false);
                if (field.getOnItemClickListener() != null) field.getOnItemClickListener().onItemClick(null, row, i, adapter.getItemId(i));
            }
            settle();
            return;
        }
        throw new IllegalArgumentException("no item " + text + " in " + target);
    }

    /** Sets the open date picker to this day ("d-m-yyyy") and presses its OK button. */
    public void date(String day) {
        String[] dmy = day.split("[-/.]");
        for (Dialog d : shownDialogs()) {
            if (!(d instanceof DatePickerDialog)) continue;
            ((DatePickerDialog) d).updateDate(Integer.parseInt(dmy[2]), Integer.parseInt(dmy[1]) - 1, Integer.parseInt(dmy[0]));
            ((DatePickerDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            return;
        }
        throw new IllegalArgumentException("no date picker is open");
    }

    /** Answers the app's latest permission request as the user would in the system's dialog. */
    public void answerPermission(boolean allow) {
        for (ActivityController<? extends Activity> c : stack) {
            ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
            if (asked == null || answered.contains(asked)) continue;
            answered.add(asked);
            permissionAsked = false;
            int[] results = new int[asked.requestedPermissions.length];
            android.app.Application app = c.get().getApplication();
            if (allow) shadowOf(app).grantPermissions(asked.requestedPermissions);
            else shadowOf(app).denyPermissions(asked.requestedPermissions);
            java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            out.println("[app] " + (allow ? "allowed " : "denied ") + String.join(", ", asked.requestedPermissions));
            // The system's permission screen answers as Android delivers it (the activity then takes a new request).
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            shadowOf(c.get()).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
            settle();
            return;
        }
        throw new IllegalArgumentException("no permission is asked");
    }

    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /** The system's permission dialog is open over the app: only allow or deny reach it. */
    private boolean permissionAsked;

    /**
     * Answers the screen outside the app that the current activity started for a result (gallery, camera,
     * file chooser, sign-in): with this file as the picked or taken photo or document, or cancelled (null).
     */
    public void answerOutside(String file) throws IOException {
        Activity a = current();
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(a).getNextStartedActivityForResult();
        } while (asked != null && (asked.intent.getComponent() != null || PERMISSIONS.equals(asked.intent.getAction())));
        if (asked == null) throw new IllegalArgumentException("no screen outside the app waits for an answer");
        Intent data = null;
        if (file != null) {
            File picked = new File(file).getAbsoluteFile();
            if (!picked.isFile()) throw new IllegalArgumentException("no file " + file);
            Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream os = a.getContentResolver().openOutputStream(output)) {
                    os.write(java.nio.file.Files.readAllBytes(picked.toPath()));
                }
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
                data = new Intent().putExtra("data", BitmapFactory.decodeFile(picked.getPath()));
            } else {
                data = new Intent().setData(Uri.fromFile(picked));
            }
        }
        out.println("[app] " + (file == null ? "cancelled " : "answered ") + asked.intent.getAction());
        shadowOf(a).receiveResult(asked.intent, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        settle();
    }

    /** A caller that started the finished activity for a result gets it back, as Android hands it on. */
    private static void returnResult(Activity caller, Activity finished) {
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started with startActivity: nothing comes back
        }
    }

    /** A swipe on the shown pager: left or up shows the next page, right or down the previous one. */
    public void swipe(String direction) {
        List<View> pagers = new ArrayList<>();
        collectOf(root(), pagers, androidx.viewpager.widget.ViewPager.class, androidx.viewpager2.widget.ViewPager2.class);
        if (pagers.isEmpty()) throw new IllegalArgumentException("no pager is shown");
        int step = direction.equals("left") || direction.equals("up") ? 1 : -1;
        View pager = pagers.get(pagers.size() - 1);
        int page;
        if (pager instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager p = (androidx.viewpager.widget.ViewPager) pager;
            p.setCurrentItem(p.getCurrentItem() + step, false);
            page = p.getCurrentItem();
        } else {
            androidx.viewpager2.widget.ViewPager2 p = (androidx.viewpager2.widget.ViewPager2) pager;
            p.setCurrentItem(p.getCurrentItem() + step, false);
            page = p.getCurrentItem();
        }
        out.println("[app] page " + (page + 1));
        settle();
    }

    public void type(String target, String text) {
        View v = find(target);
        if (v instanceof ViewGroup && !(v instanceof EditText)) v = firstEditText((ViewGroup) v);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(target + " is no text field");
        v.requestFocus();
        ((EditText) v).setText(text);
        settle();
    }

    private static View firstEditText(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof EditText) return c;
            if (c instanceof ViewGroup && (c = firstEditText((ViewGroup) c)) != null) return c;
        }
        return null;
    }

    public void back() {
        Activity a = current();
        List<Dialog> dialogs = shownDialogs();
        if (!dialogs.isEmpty()) dialogs.get(0).onBackPressed();
        else a.onBackPressed();
        settle();
    }

    /** Prints the current activity, every shown text or hint with its id, open dialogs and new toasts. */
    public void show() {
        out.println("== " + (current() == null ? "(no activity)" : current().getClass().getSimpleName()));
        if (current() != null) dump(current().getWindow().getDecorView(), 1);
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            out.println("  [dialog]");
            dump(dialogs.get(i).getWindow().getDecorView(), 2);
        }
        for (android.service.notification.StatusBarNotification posted : ApplicationProvider.getApplicationContext().getSystemService(android.app.NotificationManager.class).getActiveNotifications()) {
            android.os.Bundle n = posted.getNotification().extras;
            out.println("  [notification] " + n.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": " + n.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        if (ShadowToast.shownToastCount() > toastsSeen) out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        toastsSeen = ShadowToast.shownToastCount();
    }

    private void dump(View v, int depth) {
        if (!v.isShown()) return;
        String text = textOf(v);
        if (v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked()) text += " [x]"; // ticked
        if (!text.isEmpty()) out.println("  ".repeat(depth) + (idName(v).isEmpty() ? "" : "#" + idName(v) + ": ") + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!covered(g, i)) dump(g.getChildAt(i), depth + 1);
            }
        }
    }

    public void shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (OutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out.println("[app] screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + file);
    }

    /** Reads commands, one a line, until the end of the input. */
    public void run(BufferedReader commands) throws IOException {
        for (String line; (line = commands.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("//")) continue;
            out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            String rest = line.substring(w[0].length()).trim();
            Matcher nth = NTH.matcher(w.length > 2 ? w[2] : ""); // "type #id text [n]": the n-th #id
            if (nth.matches()) w = new String[] {w[0], w[1] + " [" + nth.group(2) + "]", nth.group(1)};
            if (permissionAsked && !w[0].matches("allow|deny|show|wait|shot")) {
                out.println("error: the system's permission dialog is open: allow or deny");
                continue;
            }
            try {
                switch (w[0]) {
                    case "show": show(); break;
                    case "tap": tap(rest); break;
                    case "choose": choose(w[1], w.length > 2 ? w[2] : ""); break;
                    case "date": date(rest); break;
                    case "allow": answerPermission(true); break;
                    case "deny": answerPermission(false); break;
                    case "pick": answerOutside(rest); break;
                    case "cancel": answerOutside(null); break;
                    case "swipe": swipe(rest); break;
                    case "scroll": scrollTo(rest); break;
                    case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": back(); break;
                    case "push": push(rest); break;
                    case "wait": waitFor(w.length > 1 ? Long.parseLong(w[1]) : 1000); break;
                    case "shot": shot(w.length > 1 ? w[1] : "target/screenshot.png"); break;
                    default: out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
        }
    }

    static String textOf(View v) {
        if (v instanceof android.webkit.WebView) { // its page's address, or the text of the page it was given (questions and solutions)
            ShadowWebView web = shadowOf((android.webkit.WebView) v);
            if (web.getLastLoadedUrl() != null) return web.getLastLoadedUrl();
            ShadowWebView.LoadDataWithBaseURL page = web.getLastLoadDataWithBaseURL();
            return page == null ? "" : page.data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        }
        if (!(v instanceof TextView)) return "";
        TextView t = (TextView) v;
        CharSequence s = t.getText() != null && t.getText().length() > 0 ? t.getText() : t.getHint();
        return s == null ? "" : s.toString();
    }

    static String idName(View v) {
        try {
            return v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** Starts one of the app's screens as the host would, for a screen that nothing in the app starts. */
    public Activity open(Class<? extends Activity> screen) {
        start(new Intent(ApplicationProvider.getApplicationContext(), screen));
        return current();
    }

    /**
     * Lifecycle keeps one AndroidViewModelFactory, with the Application it was first asked with, for the
     * process; the tests start a new Application each, so it is dropped before each test and view models
     * get the test's own Application (and its preferences).
     */
    public static void forgetViewModelFactory() throws ReflectiveOperationException {
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }
}
