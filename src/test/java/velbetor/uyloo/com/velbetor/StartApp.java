/*
 * Runs the app under Robolectric as an interactive session driven by typed lines. main runs the
 * single test through JUnitCore, and the test hands standard input and output to session. session
 * starts the backend replacement, launches the app and reads one line at a time. Each line is
 * split into words and passed to act, which drives either the Device or another phone. After each
 * line, session prints what the other phones saw and then the current screen. The phones map is
 * static, so each phone made by "as" is reused by every later line that names the same e-mail.
 */
package velbetor.uyloo.com.velbetor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (see README): prints the backend replacement's address, launches the app from
 * its launcher activity, prints each screen and takes typed actions from standard input until it
 * ends (USAGE lists them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.FacebookGraph.class, instrumentedPackages = "com.facebook.GraphRequest", qualifiers = "w360dp-h740dp")
public class StartApp {
    /**
     * Printed by act for any action word it does not know; the actions another phone takes come
     * after "as EMAIL" from OtherPhone.ACTIONS.
     */
    static final String USAGE = "actions: tap ID | type ID TEXT | back | drawer | tab N | select ID N | date YYYY-MM-DD | pick PATH"
            + " | swipe ID left|right | scroll ID N | text TEXT | signin EMAIL NAME | share PATH | restart | wait SECONDS | place LAT LNG"
            + " | as EMAIL " + OtherPhone.ACTIONS;
    /** The other phones of the run, by e-mail. */
    private static final java.util.Map<String, OtherPhone> phones = new java.util.HashMap<>();

    /**
     * Failures print with the same "! " prefix as failed actions, and the exit status is 0 only
     * when the run succeeded.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println("! " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Running the session as a test under the Robolectric runner gives the app an Android
     * environment to run in.
     */
    @Test
    public void run() throws Exception {
        session(new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    /** Prints the backend's address and each screen, and acts on each line of in until it ends. */
    static Device session(BufferedReader in, PrintStream out) throws IOException {
        // The backend is started first so that its port can be printed and the app has a server to
        // talk to.
        Device.startBackend();
        out.println("backend http://127.0.0.1:" + Device.server.port());
        Device device = new Device().start();
        // The screen is printed once as launched and again after settling, so work the launch
        // queued also shows.
        out.print(device.screen());
        out.print(device.settle().screen());
        // The loop ends only when readLine returns null at the end of input; an empty line is
        // accepted and only reprints the screen.
        for (String line; (line = in.readLine()) != null; ) {
            // The split keeps at most three parts, so the last argument keeps its spaces: "type
            // name Kim Park" gives type, name and "Kim Park".
            String[] w = line.trim().split(" ", 3);
            try {
                act(device, w, out);
            } catch (Exception e) {
                out.println("! " + e);
            }
            // Each item a phone's take returns is printed with that phone's e-mail in brackets
            // before the screen.
            phones.forEach((email, phone) -> phone.take().forEach(seen -> out.println("[" + email + "] " + seen)));
            out.print(device.screen());
        }
        return device;
    }

    private static void act(Device device, String[] w, PrintStream out) throws Exception {
        // The words after the action joined again by single spaces, for paths and texts that may
        // contain spaces.
        String rest = w.length > 1 ? String.join(" ", java.util.Arrays.copyOfRange(w, 1, w.length)) : "";
        // With no current activity, only actions that need no screen may run; the empty
        // alternative in the pattern lets a blank line through.
        if (device.current() == null && !w[0].matches("restart|wait|place|share|as|")) {
            out.println("! the app is closed: restart opens it");
            return;
        }
        switch (w[0]) {
            case "tap": device.tap(w[1]); break;
            case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
            case "back": device.back(); break;
            case "drawer": device.drawer(); break;
            case "tab": device.tab(Integer.parseInt(w[1])); break;
            case "select": device.select(w[1], Integer.parseInt(w[2])); break;
            case "date": {
                // "1996-08-09" splits on hyphens into year 1996, month 8 and day 9.
                String[] d = w[1].split("-");
                device.date(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
                break;
            }
            case "pick": device.pick(new File(rest)); break;
            // Any direction other than "right" swipes left.
            case "swipe": device.swipe(w[1], w[2].equals("right")); break;
            case "scroll": device.scroll(w[1], Integer.parseInt(w[2])); break;
            case "text": device.tapText(rest); break;
            // Without a NAME, the e-mail is also used as the name.
            case "signin": device.signIn(w[1], w.length > 2 ? w[2] : w[1]); break;
            case "share": device.share(new File(rest)); break;
            case "restart": device.restart(); break;
            case "rotate": device.rotate(); break;
            case "wait": device.pass(Integer.parseInt(w[1])); break;
            case "place": device.place(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
            case "as": {
                OtherPhone phone = phones.get(w[1]);
                // The first "as" for an e-mail creates that phone, and later ones reuse it; the
                // app is then settled so it can react to what the phone did.
                if (phone == null) phones.put(w[1], phone = new OtherPhone(w[1]));
                phone.act(w.length > 2 ? w[2] : "");
                device.settle();
                break;
            }
            case "": break;
            default: out.println(USAGE);
        }
    }
}
