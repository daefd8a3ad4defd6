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
import velbetor.uyloo.com.velbetor.xmpp.MyService;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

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
    /** The text of the last snackbar shown (it may be gone again by the time the app is settled). */
    public String snackbar;
    private Intent lastStarted;
    private View snackbarView, snackbarShown;
    private android.widget.Toast toastShown;
    private int externalShown;
    /** This device's push token, which the app's messaging service is given when the app starts. */
    public final String token = "fcm-" + java.util.UUID.randomUUID();
    private com.google.firebase.messaging.FirebaseMessagingService messaging;
    /** The WebView whose page was loaded last, its url and its text. */
    private android.webkit.WebView pageView;
    private String pageUrl, page;

    private static Application serverApp;

    /**
     * Starts the backend replacement afresh for each test (each has its own application), and the
     * chat server unless it runs, and points the app at them.
     */
    public static void startBackend() {
        if (server != null && serverApp == RuntimeEnvironment.getApplication()) {
            // a test class with its own @Config runs in its own sandbox, with its own server: point the app back at this one
            System.setProperty("velbetor.api", "http://127.0.0.1:" + server.port());
            return;
        }
        if (server != null) server.stop();
        serverApp = RuntimeEnvironment.getApplication();
        // a new application: no preference singleton is left from an earlier one
        clearStatic(velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference.class, "INSTANCE");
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

    private static void clearStatic(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Device launch() {
        return start().settle();
    }

    /** Starts the launcher activity, leaving the main looper's later work (Splash's delay) undone. */
    public Device start() {
        startBackend();
        // A new app process: no chat session is left over from an app started earlier in this JVM.
        if (MyXmpp.instance != null) MyXmpp.instance.disconnect();
        MyXmpp.instance = null;
        MyService.xmpp = null;
        // nor local broadcast receivers
        clearStatic(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance");
        Application app = RuntimeEnvironment.getApplication();
        startProviders(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.BLUETOOTH, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) fix(37.5, 127.0);
        startMessaging(app);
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
            boolean busy = step() || !backendQuiet();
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

    /** Whether no request to the backend replacement is open or recent (300 ms). */
    private boolean backendQuiet() {
        return server == null || server.active == 0 && System.currentTimeMillis() - server.lastRequest >= 300;
    }

    private boolean step() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        boolean busy = !main.isIdle();
        main.idle();
        if (current() != null) drawFrame(current().getWindow().getDecorView());
        Duration next = main.getNextScheduledTaskTime().isZero() ? null
                : main.getNextScheduledTaskTime().minus(Duration.ofMillis(android.os.SystemClock.uptimeMillis()));
        if (next != null && next.toMillis() <= 3000) {
            noteSnackbar();
            main.idleFor(next.isNegative() ? Duration.ZERO : next);
            busy = true;
        }
        noteSnackbar();
        if (current() != null) busy |= loadPage(current().getWindow().getDecorView());
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            busy = true;
            lastStarted = started;
            ComponentName cn = started.getComponent();
            if (cn != null && cn.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) open(started);
            else {
                Intent chosen = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : null;
                if (chosen != null) started = chosen;
                external.add(started.getAction() + " " + (started.getData() != null ? started.getDataString() : started.getType()));
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            busy = true;
            boolean top = i == stack.size() - 1;
            stack.remove(i);
            Intent by = callers.remove(i);
            quietly(() -> c.pause().stop().destroy());
            Activity below = i > 0 ? stack.get(i - 1).get() : null;
            // Only an activity that started this one for a result knows the intent.
            if (below != null) quietly(() -> shadowOf(below).receiveResult(by, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent()));
            if (top && !stack.isEmpty()) quietly(() -> stack.get(stack.size() - 1).restart().resume());
        }
        // A push comes after the replies to the requests that caused it (and the screens they
        // close), as from a push service: once no request is open or recent.
        if (messaging != null && server != null && backendQuiet())
            for (java.util.Map<String, String> data : server.takePushes(token)) {
                busy = true;
                messaging.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder(token).setData(data).build());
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
        if (!shown(v)) return;
        if (name.equals(idName(v))) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), name, out);
    }

    /** Shown, and not moved off the screen sideways (as a pager's other pages are). */
    static boolean shown(View v) {
        if (!v.isShown()) return false;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        int width = v.getRootView().getWidth();
        return width == 0 || v.getWidth() == 0 || at[0] < width && at[0] + v.getWidth() > 0;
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
        if (v != null) {
            if (!v.performClick()) clickRow(v);
        } else {
            int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
            if (id == 0) throw new IllegalArgumentException("nothing to tap: " + name);
            shadowOf(current()).clickMenuItem(id);
        }
        return settle();
    }

    public Device type(String name, String text) {
        View v = find(name);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("no field: " + name);
        EditText field = (EditText) v;
        field.resetErrorChangedFlag(); // as a key typed does: it clears the field's error unless the app set one anew
        field.setText(text);
        field.hideErrorIfUnchanged();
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

    /**
     * What the screen shows: the activity, a dialog if one shows, each shown view with an id or text
     * (a spinner's items, a switch's state), a loaded page's text, the video streams the ZEGO stand-in sends and
     * shows, and a snackbar, toast or app
     * opened outside that is new since the last screen.
     */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + (current() == null ? "(no activity: restart opens the app)" : current().getClass().getSimpleName()));
        if (dialog() != null) sb.append(" + dialog");
        sb.append('\n');
        if (current() != null) dump(root(), sb, "  ");
        im.zego.zegoexpress.ZegoExpressEngine video = im.zego.zegoexpress.ZegoExpressEngine.getEngine();
        if (current() != null && video != null && (video.getPublishingStreamID() != null || !video.getPlayingStreams().isEmpty()))
            sb.append("  video: sending ").append(video.getPublishingStreamID()).append(video.isMicrophoneMuted() ? " (mic off)" : "")
                    .append(video.isCameraEnabled() ? "" : " (camera off)").append(video.isFrontCamera() ? "" : " (back camera)").append(", showing ").append(video.getPlayingStreams().keySet()).append('\n');
        if (pageView != null && shown(pageView)) sb.append("  page ").append(pageUrl).append(": ").append(page).append('\n');
        if (snackbarView != snackbarShown) sb.append("  snackbar: ").append(snackbar).append('\n');
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toastShown)
            sb.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        for (String e : external.subList(externalShown, external.size())) sb.append("  opened outside: ").append(e).append('\n');
        snackbarShown = snackbarView;
        toastShown = ShadowToast.getLatestToast();
        externalShown = external.size();
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb, String ind) {
        if (!shown(v)) return;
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
            if (v instanceof TextView && ((TextView) v).getError() != null) sb.append(" error: ").append(((TextView) v).getError());
            if (v instanceof android.widget.CompoundButton) sb.append(((android.widget.CompoundButton) v).isChecked() ? " [on]" : " [off]");
            if (v instanceof android.widget.Spinner) {
                android.widget.Spinner list = (android.widget.Spinner) v;
                for (int i = 0; i < list.getCount(); i++) sb.append(i == 0 ? " [" : " | ").append(i).append(' ').append(list.getItemAtPosition(i));
                if (list.getCount() > 0) sb.append(']');
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, ind);
    }

    /** Runs the scroll step a drawn frame runs (computeScroll), so drawers and flings move on. */
    private static void drawFrame(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) drawFrame(((ViewGroup) v).getChildAt(i));
    }

    /** A tap on a view that takes no click of its own reaches the clickable view or list row around it, as on a device. */
    private static void clickRow(View v) {
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            View parent = (View) row.getParent();
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
            if (parent.isClickable()) {
                parent.performClick();
                return;
            }
        }
    }

    /** Turns the phone: the top screen is made again in the other orientation, its fragments restored, as the system does. */
    public Device rotate() {
        RuntimeEnvironment.setQualifiers(RuntimeEnvironment.getQualifiers().contains("-land-") ? "+port" : "+land");
        stack.get(stack.size() - 1).configurationChange().visible();
        return settle();
    }

    /** Another app starts one of this app's activities with the intent (a share, a link). */
    public Device receive(Intent intent) {
        open(intent);
        return settle();
    }

    /** A finger drag across the view from its middle to its right (or left) edge. */
    public Device swipe(String name, boolean right) {
        View v = find(name);
        if (v == null) throw new IllegalArgumentException("nothing to swipe: " + name);
        float y = v.getHeight() / 2f, from = v.getWidth() / 2f, to = right ? Math.max(v.getWidth(), from + 300) : Math.min(0, from - 300);
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 5; i++)
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, to, y, 0));
        return settle();
    }

    /** Creates the manifest's content providers, as the system does when the app's process starts. */
    private static void startProviders(Application app) {
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS);
            if (info.providers != null) for (android.content.pm.ProviderInfo p : info.providers)
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts a JSON body to the backend replacement's endpoint (e.g. "register") and returns the reply. */
    public static String api(String endpoint, String json) {
        return send(endpoint, "application/json; charset=utf-8", json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Posts a multipart upload (a small PNG, or an MP4 for postuservideo, as UploadFile) for userId to
     * the backend replacement's endpoint, with more text parts given as name, value pairs.
     */
    public static String upload(String endpoint, String userId, String... parts) {
        String b = "----devicepart";
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        boolean video = endpoint.equals("postuservideo");
        byte[] file = java.util.Base64.getDecoder().decode(video ? "AAAAGGZ0eXBtcDQyAAAAAG1wNDJpc29t"
                : "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        try {
            out.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"UploadFile\"; filename=\"" + (video ? "v.mp4" : "p.png")
                    + "\"\r\nContent-Type: " + (video ? "video/mp4" : "image/png") + "\r\n\r\n").getBytes());
            out.write(file);
            String[] all = new String[parts.length + 2];
            all[0] = "UserId";
            all[1] = userId;
            System.arraycopy(parts, 0, all, 2, parts.length);
            for (int i = 0; i < all.length; i += 2)
                out.write(("\r\n--" + b + "\r\nContent-Disposition: form-data; name=\"" + all[i] + "\"\r\n\r\n" + all[i + 1]).getBytes());
            out.write(("\r\n--" + b + "--\r\n").getBytes());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return send(endpoint, "multipart/form-data; boundary=" + b, out.toByteArray());
    }

    /** Sends body (a GET when it is null) to the backend replacement's /api/v1/endpoint and returns the reply, an error's too. */
    public static String send(String endpoint, String type, byte[] body) {
        startBackend();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.port() + "/api/v1/" + endpoint).openConnection();
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                c.getOutputStream().write(body);
            }
            try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(endpoint, e);
        }
    }

    /** Taps the shown view showing text: the nearest one that handles clicks, or the list row it sits in. */
    public Device tapText(String text) {
        View v = findText(root(), text);
        if (v == null) return tapLink(root(), text);
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) {
                c.performClick();
                return settle();
            }
            if (c.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return settle();
            }
        }
        throw new IllegalArgumentException("nothing to tap at: " + text);
    }

    private View findText(View v, String text) {
        if (!shown(v)) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the list row holding the n-th shown view named name: its nearest clickable ancestor. */
    public Device tapRow(String name) {
        View v = find(name);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new IllegalArgumentException("no row holds: " + name);
        v.performClick();
        return settle();
    }

    /** Selects the item at position in the spinner with that id, as a user's pick would. */
    public Device select(String name, int position) {
        View v = find(name);
        if (!(v instanceof android.widget.Spinner)) throw new IllegalArgumentException("no spinner: " + name);
        ((android.widget.Spinner) v).setSelection(position);
        return settle();
    }

    /** Hands the top activity an answer (result code and data) to the last activity it started, e.g. a picker outside. */
    public Device answer(int resultCode, Intent data) {
        shadowOf(current()).receiveResult(lastStarted, resultCode, data);
        return settle();
    }

    private void noteSnackbar() {
        if (current() == null) return;
        View v = current().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (v instanceof TextView) {
            snackbar = ((TextView) v).getText().toString();
            snackbarView = v;
        }
    }

    /** Taps the view with id name in the list row that shows text (the nearest ancestor of the text holding such a view). */
    public Device tapIn(String text, String name) {
        View v = findText(root(), text);
        if (v == null) throw new IllegalArgumentException("no text shown: " + text);
        List<View> found = new ArrayList<>();
        while (found.isEmpty() && v.getParent() instanceof View) collect(v = (View) v.getParent(), name, found);
        if (found.isEmpty()) throw new IllegalArgumentException("nothing to tap: " + name);
        found.get(0).performClick();
        return settle();
    }

    /** Taps the link (a clickable span) showing text in a shown text view. */
    private Device tapLink(View v, String text) {
        List<TextView> views = new ArrayList<>();
        collectTexts(v, views);
        for (TextView t : views) {
            if (!(t.getText() instanceof android.text.Spanned)) continue;
            android.text.Spanned s = (android.text.Spanned) t.getText();
            for (android.text.style.ClickableSpan link : s.getSpans(0, s.length(), android.text.style.ClickableSpan.class))
                if (s.subSequence(s.getSpanStart(link), s.getSpanEnd(link)).toString().trim().equals(text)) {
                    link.onClick(t);
                    return settle();
                }
        }
        throw new IllegalArgumentException("no text shown: " + text);
    }

    private static void collectTexts(View v, List<TextView> out) {
        if (!shown(v)) return;
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (!shown(v)) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the toolbar's navigation button: on the home screen, the toggle that opens the drawer (if not open). */
    public Device drawer() {
        androidx.drawerlayout.widget.DrawerLayout layout = first(current().getWindow().getDecorView(), androidx.drawerlayout.widget.DrawerLayout.class);
        if (layout != null && layout.isDrawerOpen(android.view.Gravity.START)) return settle();  // it covers the button
        androidx.appcompat.widget.Toolbar bar = first(current().getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class);
        if (bar != null && bar.getNavigationIcon() != null)
            for (int i = 0; i < bar.getChildCount(); i++)
                if (bar.getChildAt(i) instanceof android.widget.ImageButton
                        && ((android.widget.ImageButton) bar.getChildAt(i)).getDrawable() == bar.getNavigationIcon()) {
                    bar.getChildAt(i).performClick();
                    return settle();
                }
        throw new IllegalArgumentException("no toolbar button");
    }

    /** Taps tab n (from 0) of the shown tab bar. */
    public Device tab(int n) {
        com.google.android.material.tabs.TabLayout tabs = first(root(), com.google.android.material.tabs.TabLayout.class);
        if (tabs == null || tabs.getTabAt(n) == null) throw new IllegalArgumentException("no tab " + n);
        tabs.getTabAt(n).view.performClick();
        return settle();
    }

    /** Sets the shown date picker to the date (month from 1) and confirms it. */
    public Device date(int year, int month, int day) {
        if (!(dialog() instanceof android.app.DatePickerDialog)) throw new IllegalArgumentException("no date picker shown");
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return settle();
    }

    /** Answers the picker (gallery, camera, video) that the app opened outside itself with the file. */
    public Device pick(java.io.File file) {
        if (!file.isFile()) throw new IllegalArgumentException("no file: " + file);
        return answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
    }

    /** Brings row n of the list (a RecyclerView or a list view) onto the screen. */
    public Device scroll(String name, int n) {
        View v = find(name);
        if (v instanceof androidx.recyclerview.widget.RecyclerView) ((androidx.recyclerview.widget.RecyclerView) v).scrollToPosition(n);
        else if (v instanceof android.widget.AbsListView) ((android.widget.AbsListView) v).setSelection(n);
        else throw new IllegalArgumentException("no list: " + name);
        return settle();
    }

    /** Another app shares the image file into this app (ACTION_SEND), to the activity the system resolves. */
    public Device share(java.io.File file) {
        if (!file.isFile()) throw new IllegalArgumentException("no file: " + file);
        String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
        Intent send = new Intent(Intent.ACTION_SEND).setType(type == null ? "image/*" : type)
                .putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(file));
        Application app = RuntimeEnvironment.getApplication();
        List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentActivities(send, 0);
        if (found.isEmpty()) throw new IllegalArgumentException("nothing takes " + type);
        return receive(send.setClassName(app, found.get(0).activityInfo.name));
    }

    /** Closes the app (every screen) and opens it again from the launcher; stored data stays. */
    public Device restart() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            quietly(() -> c.pause().stop().destroy());
        }
        Dialog d = dialog();
        if (d != null) d.dismiss();
        stack.clear();
        callers.clear();
        external.clear();
        externalShown = 0;
        pageView = null;
        return start().settle();
    }

    /** Lets seconds pass on the device's clock and in real time (for the app's java.util.Timer), running what falls due on the way. */
    public Device pass(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            step();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                break;
            }
        }
        return settle();
    }

    /** Moves the device's location fix (GPS) there. */
    public Device place(double latitude, double longitude) {
        fix(latitude, longitude);
        return settle();
    }

    private static void fix(double latitude, double longitude) {
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
    }

    /** Creates the app's messaging service (the manifest's MESSAGING_EVENT service) and gives it this device's token. */
    private void startMessaging(Application app) {
        List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        if (found.isEmpty()) return;
        try {
            messaging = (com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(
                    Class.forName(found.get(0).serviceInfo.name).asSubclass(android.app.Service.class)).create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        messaging.onNewToken(token);
    }

    /** As a browser engine does: fetches a page newly loaded into a shown WebView, keeps its text and tells the app it finished. */
    private boolean loadPage(View root) {
        android.webkit.WebView web = first(root, android.webkit.WebView.class);
        String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
        if (url == null || web == pageView && url.equals(pageUrl)) return false;
        pageView = web;
        pageUrl = url;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                    .replaceAll("(?s)<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        } catch (java.io.IOException e) {
            page = "(not reached: " + e + ")";
        }
        if (shadowOf(web).getWebViewClient() != null) shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return true;
    }

    /** Answers the Google or Facebook sign-in screen that the app opened, as the sign-in service would, with that account. */
    public Device signIn(String email, String name) throws Exception {
        if (lastStarted == null || lastStarted.getComponent() == null) throw new IllegalStateException("no sign-in screen opened");
        if (!lastStarted.getComponent().getClassName().startsWith("com.facebook.")) {
            com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(
                    "g-" + email, null, email, name, null, null, null, System.currentTimeMillis() / 1000 + 3600, "g-" + email, new java.util.HashSet<>());
            return answer(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                    .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS));
        }
        String id = String.valueOf(Math.abs(email.hashCode()));
        FacebookGraph.me = (FacebookGraph.me == null ? new org.json.JSONObject() : FacebookGraph.me).put("id", id).put("name", name).put("email", email);
        java.util.Set<String> permissions = new java.util.HashSet<>(java.util.Arrays.asList("public_profile", "email", "user_birthday"));
        com.facebook.AccessToken token = new com.facebook.AccessToken("fb-" + id, "fb-app", id, permissions, null, null,
                com.facebook.AccessTokenSource.WEB_VIEW, new java.util.Date(System.currentTimeMillis() + 3600_000), new java.util.Date(), new java.util.Date());
        // what the Facebook login screen answers after the user allowed the app (LoginClient's result)
        Class<?> request = Class.forName("com.facebook.login.LoginClient$Request"), result = Class.forName("com.facebook.login.LoginClient$Result");
        java.lang.reflect.Constructor<?> newRequest = request.getDeclaredConstructor(com.facebook.login.LoginBehavior.class, java.util.Set.class,
                com.facebook.login.DefaultAudience.class, String.class, String.class, String.class);
        newRequest.setAccessible(true);
        java.lang.reflect.Method tokenResult = result.getDeclaredMethod("createTokenResult", request, com.facebook.AccessToken.class);
        tokenResult.setAccessible(true);
        Object answer = tokenResult.invoke(null, newRequest.newInstance(com.facebook.login.LoginBehavior.NATIVE_WITH_FALLBACK, permissions,
                com.facebook.login.DefaultAudience.FRIENDS, "rerequest", "fb-app", "auth-1"), token);
        return answer(Activity.RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) answer));
    }

    /**
     * The Graph API's answer about the user signed in with Facebook (no Facebook service here): the
     * account handed to signIn, with any other fields a test put in me before.
     */
    @org.robolectric.annotation.Implements(value = com.facebook.GraphRequest.class, isInAndroidSdk = false)
    public static class FacebookGraph {
        public static org.json.JSONObject me;
        @org.robolectric.annotation.RealObject
        private com.facebook.GraphRequest request;

        @org.robolectric.annotation.Implementation
        protected com.facebook.GraphRequestAsyncTask executeAsync() {
            if (request.getCallback() != null) request.getCallback().onCompleted(new com.facebook.GraphResponse(request, null, me.toString(), me));
            return null;
        }
    }
}
