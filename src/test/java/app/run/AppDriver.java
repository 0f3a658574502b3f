package app.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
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
            for (String key : PLATFORM_KEYS) platform.add(key, server.data().get(key).deepCopy());
        }
        // Each test starts with the platform's own configuration, home tiles and slides.
        for (String key : PLATFORM_KEYS) server.data().add(key, platform.get(key).deepCopy());
        return server;
    }

    private static final String[] PLATFORM_KEYS = {"configuration", "appsettings", "slider"};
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

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    public Activity launch() {
        Context ctx = ApplicationProvider.getApplicationContext();
        // A device always has an ANDROID_ID (the profile form sends it).
        android.provider.Settings.Secure.putString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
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
        if (previous != null) previous.pause();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        if (previous != null) previous.stop();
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
            ActivityController<? extends Activity> top = stack.peek();
            if (top != null && top.get().isFinishing()) {
                out.println("[app] finish " + top.get().getClass().getSimpleName());
                stack.pop();
                top.pause();
                ActivityController<? extends Activity> below = stack.peek();
                if (below != null) below.restart().start().resume();
                top.stop().destroy();
                continue;
            }
            return;
        }
    }

    /** Lets time pass: the main looper's delayed work runs and background threads (network) get to answer. */
    public void waitFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    /** Whether a view by "#id" or by its text or hint is shown now (no waiting). */
    public boolean shows(String target) {
        List<View> found = new ArrayList<>();
        collect(root(), target, found);
        return !found.isEmpty();
    }

    /** A shown view by "#id" or by its text or hint; waits up to five seconds for it. */
    public View find(String target) {
        List<View> found = new ArrayList<>();
        collect(root(), target, found);
        for (int i = 0; found.isEmpty() && i < 25; i++) {
            waitFor(200); // a slow answer from the server on a busy machine
            collect(root(), target, found);
        }
        if (found.isEmpty()) throw new IllegalArgumentException("no shown view " + target + " on " + current().getClass().getSimpleName());
        return found.get(0);
    }

    private static void collect(View v, String target, List<View> found) {
        if (!v.isShown()) return;
        if (target.startsWith("#") ? target.substring(1).equals(idName(v)) : textOf(v).equalsIgnoreCase(target)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), target, found);
        }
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

    public void tap(String target) {
        View v = find(target);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else a.onBackPressed();
        settle();
    }

    /** Prints the current activity, every shown text or hint with its id, open dialogs and new toasts. */
    public void show() {
        out.println("== " + (current() == null ? "(no activity)" : current().getClass().getSimpleName()));
        if (current() != null) dump(current().getWindow().getDecorView(), 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("  [dialog]");
            dump(dialog.getWindow().getDecorView(), 2);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        toastsSeen = ShadowToast.shownToastCount();
    }

    private void dump(View v, int depth) {
        if (!v.isShown()) return;
        String text = textOf(v);
        if (!text.isEmpty()) out.println("  ".repeat(depth) + (idName(v).isEmpty() ? "" : "#" + idName(v) + ": ") + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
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
            try {
                switch (w[0]) {
                    case "show": show(); break;
                    case "tap": tap(line.substring(4).trim()); break;
                    case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": back(); break;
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
        if (!(v instanceof TextView)) return "";
        TextView t = (TextView) v;
        CharSequence s = t.getText() != null && t.getText().length() > 0 ? t.getText() : t.getHint();
        return s == null ? "" : s.toString();
    }

    static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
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
