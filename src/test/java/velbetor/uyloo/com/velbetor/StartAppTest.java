/*
 * Drives StartApp.session with scripted action lines and checks both the printed screens and the
 * state on the server. Each test joins its actions with newlines, reads them from a StringReader
 * and collects the output in a UTF-8 buffer. The first test signs a new user up through the
 * screens and then restarts the app. The second starts from two accounts made on the server and
 * uses another phone for a call and for live co-hosting.
 */
package velbetor.uyloo.com.velbetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import velbetor.uyloo.com.velbetor.activity.MainActivity;

/** The start command on typed input: a new user signs up (lists, birthday, first photo), and the app opens again signed in. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void typedActionsSignUpAUserWhoStaysSignedInAcrossARestart() throws Exception {
        // A real 40x30 PNG is written to a temporary file so that "pick" has a photo to choose.
        File photo = File.createTempFile("photo", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        // Registration form, login, photo pick confirmed with button1 and then uploaded, then
        // back, restart and drawer; "fly" is no known action, so USAGE is printed.
        String typed = String.join("\n", "tap third", "type name Kim Park", "type email kim@mail.example", "type password secret123",
                "tap dob", "date 1996-08-09", "select gender 2", "select bloodgroup 5", "select etinicity 1", "tap guyClick",
                "tap checkbox", "tap signUpClick", "tap second", "type email kim@mail.example", "type password secret123",
                "tap loginClick", "tap pickImage", "pick " + photo, "tap button1", "tap upload", "back", "restart", "drawer", "fly");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // session returns the Device, so the screen left after the last line can be checked.
        Device device = StartApp.session(new BufferedReader(new StringReader(typed)), new PrintStream(printed, true, "UTF-8"));
        String screens = printed.toString("UTF-8");

        // The backend address must be the very first line printed.
        assertTrue(screens.startsWith("backend http://127.0.0.1:" + Device.server.port() + "\n"));
        // The date typed as 1996-08-09 shows in the dob field as "09 Aug,1996".
        assertTrue(screens.contains("dob TextInputEditText: 09 Aug,1996"));
        assertTrue(screens.contains(StartApp.USAGE));
        // A direct server login reads the stored account; the values chosen at signup must come
        // back as DOB 1996-08-09, Gender 2, BloodGroup 5 and Ethnicity 1.
        JSONObject kim = Accounts.post("login", "{\"Email\":\"kim@mail.example\",\"Password\":\"secret123\",\"LoginType\":1}").getJSONObject("UserDetails");
        assertEquals("1996-08-09 2 5 1", kim.getString("DOB") + " " + kim.getInt("Gender") + " " + kim.getInt("BloodGroup") + " " + kim.getInt("Ethnicity"));
        assertEquals(1, kim.getJSONArray("UserImages").length());
        // After the restart the app opens on Main with the new user's name, so the sign-in
        // outlasted the restart.
        assertEquals(MainActivity.class, device.current().getClass());
        assertEquals("Kim Park", device.text("id_profile_name"));
    }

    @Test
    public void anotherPhoneCallsTheUserAndCoHostsTheirLiveSession() throws Exception {
        String place = Accounts.place();
        JSONObject ann = Accounts.register("Ann", place), bob = Accounts.register("Bob", place);
        // "as" makes Bob's phone act, and bobSees is the prefix the session prints before what
        // that phone saw.
        String as = "as " + bob.getString("Email") + " ", bobSees = "[" + bob.getString("Email") + "] ";
        // Bob calls Ann, who accepts, waits two seconds and mutes; Bob hangs up; Ann goes live and
        // Bob asks to co-host; later Bob goes live and Ann joins his session.
        String typed = String.join("\n", "tap second", "type email " + ann.getString("Email"), "type password secret123",
                "tap loginClick", as + "call", "tap btnAccept", "wait 2", "tap ib_local_mic", as + "end", "tab 2", "tap golive", as + "ask", "tap yes",
                "tap close_friend_texture", "tap close", as + "golive", "tab 2", "text " + bob.getString("Name"), "tap join_user", as + "allow", as + "end");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Device device = StartApp.session(new BufferedReader(new StringReader(typed)), new PrintStream(printed, true, "UTF-8"));
        String screens = printed.toString("UTF-8");

        assertTrue(screens.contains("callingUserName MaterialTextView: " + bob.getString("Name") + " Calling"));
        assertTrue(screens.contains(bobSees + "in call with"));
        assertTrue(screens.contains(bobSees + "shows stream " + ann.getInt("UserId")));
        // (?s) lets the match span lines; after "wait 2" the call timer must read between 00:01
        // and 00:09.
        assertTrue(screens.matches("(?s).*tvCallTime MaterialTextView: 00:0[1-9].*"));
        assertTrue(screens.contains("video: sending " + ann.getInt("UserId") + " (mic off), showing [" + bob.getInt("UserId") + "]"));
        // "hung up" must be followed by the Main screen header and, before the next header, the
        // "Call ended" toast.
        assertTrue(screens.matches("(?s).*hung up\n== MainActivity\n[^=]*toast: Call ended\n.*"));
        assertTrue(screens.contains(bobSees + "allowed " + ann.getString("Name") + " to co-host"));
        assertTrue(screens.contains(bobSees + "the host closed the co-hosting"));
        assertTrue(screens.contains("video: sending " + ann.getInt("UserId") + ", showing [" + bob.getInt("UserId") + "]"));
        assertTrue(screens.contains("== JoinLiveActivity"));
        assertEquals(MainActivity.class, device.current().getClass());
    }
}
