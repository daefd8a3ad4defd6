package velbetor.uyloo.com.velbetor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import velbetor.uyloo.com.velbetor.activity.SplashActivity;

/**
 * Plays the device's part for the app under Robolectric: starts the launcher activity, runs the
 * main looper, starts the activities the app asks for, delivers results, and lets a user (a test or
 * the start command) read the screen and tap, type and go back.
 */
public class Device {
    public static BackendServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> callers = new ArrayList<>();
    public final List<String> external = new ArrayList<>();

    /** Starts the backend replacement once per JVM, and the chat server unless it runs, and points the app at them. */
    public static void startBackend() {
        if (server != null) return;
        server = BackendServer.start(0);
        try (java.net.Socket s = new java.net.Socket("127.0.0.1", 5222)) {
        } catch (java.io.IOException down) {
            try {
                new java.io.File("/tmp/velbetor-prosody").mkdirs();
                new ProcessBuilder("prosody", "-D", "--config", new java.io.File("stubs/prosody/prosody.cfg.lua").getAbsolutePath())
                        .inheritIO().start().waitFor();
            } catch (Exception e) {
                throw new IllegalStateException("prosody could not start", e);
            }
        }
        System.setProperty("velbetor.api", "http://127.0.0.1:" + server.port());
    }

    public Device launch() {
        return start().settle();
    }

    /** Starts the launcher activity, leaving the main looper's later work (Splash's delay) undone. */
    public Device start() {
        startBackend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.BLUETOOTH, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, SplashActivity.class));
        open(launcher);
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) if (!c.get().isFinishing()) c.get().finish();
            }
            if (!stack.isEmpty()) quietly(() -> stack.get(stack.size() - 1).pause().stop());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            callers.add(intent);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app until it is quiet: main looper tasks due soon, started activities, finishes. */
    public Device settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end) {
            boolean busy = step();
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 600) break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        return this;
    }

    private boolean step() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        boolean busy = !main.isIdle();
        main.idle();
        Duration next = main.getNextScheduledTaskTime().isZero() ? null
                : main.getNextScheduledTaskTime().minus(Duration.ofMillis(android.os.SystemClock.uptimeMillis()));
        if (next != null && next.toMillis() <= 3000) {
            main.idleFor(next.isNegative() ? Duration.ZERO : next);
            busy = true;
        }
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            busy = true;
            ComponentName cn = started.getComponent();
            if (cn != null && cn.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) open(started);
            else external.add(started.getAction() + " " + started.getDataString());
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            busy = true;
            boolean top = i == stack.size() - 1;
            stack.remove(i);
            Intent by = callers.remove(i);
            quietly(() -> c.pause().stop().destroy());
            if (i > 0) shadowOf(stack.get(i - 1).get()).receiveResult(by, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            if (top && !stack.isEmpty()) quietly(() -> stack.get(stack.size() - 1).restart().resume());
        }
        return busy;
    }

    private static void quietly(Runnable r) {
        try {
            r.run();
        } catch (RuntimeException ignored) {
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** The n-th shown view (from 0) whose id name is name, in the dialog if one shows, else the activity. */
    public View find(String name) {
        String[] p = name.split("#");
        List<View> all = new ArrayList<>();
        collect(root(), p[0], all);
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        return all.size() > n ? all.get(n) : null;
    }

    private void collect(View v, String name, List<View> out) {
        if (v.isShown() && name.equals(idName(v))) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), name, out);
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Device tap(String name) {
        View v = find(name);
        if (v != null) v.performClick();
        else {
            int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
            if (id == 0 || !shadowOf(current()).clickMenuItem(id)) throw new IllegalArgumentException("nothing to tap: " + name);
        }
        return settle();
    }

    public Device type(String name, String text) {
        View v = find(name);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("no field: " + name);
        ((EditText) v).setText(text);
        return settle();
    }

    public Device back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else current().onBackPressed();
        return settle();
    }

    public String text(String name) {
        View v = find(name);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** What the screen shows: the activity, a dialog if one shows, the last toast, and each shown view with an id or text. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + (current() == null ? "(no activity)" : current().getClass().getSimpleName()));
        if (dialog() != null) sb.append(" + dialog");
        sb.append('\n');
        if (current() != null) dump(root(), sb, "  ");
        if (ShadowToast.getTextOfLatestToast() != null) sb.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        for (String e : external) sb.append("  opened outside: ").append(e).append('\n');
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb, String ind) {
        if (!v.isShown()) return;
        String id = idName(v);
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "(" + t.getHint() + ")";
        }
        if (text == null && id != null && v.getId() < 0x7f000000) id = null;
        if (id != null || (text != null && !text.isEmpty())) {
            sb.append(ind).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null) sb.append(": ").append(text.replace('\n', ' '));
            sb.append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, ind);
    }

    /** Taps the shown view whose text is text, through its nearest clickable ancestor (list rows). */
    public Device tapText(String text) {
        View v = withText(root(), text);
        if (v == null) throw new IllegalArgumentException("no text shown: " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the view with id name in the list row that shows text (the nearest ancestor of the text holding such a view). */
    public Device tapIn(String text, String name) {
        View v = withText(root(), text);
        if (v == null) throw new IllegalArgumentException("no text shown: " + text);
        List<View> found = new ArrayList<>();
        while (found.isEmpty() && v.getParent() instanceof View) collect(v = (View) v.getParent(), name, found);
        if (found.isEmpty()) throw new IllegalArgumentException("nothing to tap: " + name);
        found.get(0).performClick();
        return settle();
    }
}
