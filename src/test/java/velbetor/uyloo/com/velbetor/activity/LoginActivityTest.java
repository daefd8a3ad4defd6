/*
 * Checks the login form against a backend user. An empty password shows the field error. A wrong
 * password keeps the login screen with a snackbar and leaves the user id and chat id preferences
 * at their defaults. A user with a photo and saved distance preferences reaches the home screen.
 * That login must store the device position, register its push token with the server, scale the
 * distances and start a chat session named after the stored chat id.
 */
package velbetor.uyloo.com.velbetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.galbeto.velbetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyPasswordAndWrongPasswordAreRefusedAndNothingIsSaved() {
        Backend.register("Ann Hill", "ann@mail.example", "secret123");
        Device device = new Device().launch().tap("second");
        device.type("email", "ann@mail.example").tap("loginClick");
        assertEquals(device.current().getString(R.string.pwd_empty_error), ((EditText) device.find("password")).getError().toString());

        device.type("password", "wrong-one").tap("loginClick");
        assertEquals(LoginActivity.class, device.current().getClass());
        assertEquals("Invalid e-mail or password", device.snackbar);
        // Zero and the empty string are the defaults passed in, so these asserts pass only if the
        // refused logins wrote neither preference.
        assertEquals(0, UtilityMethods.getIntInPref(device.current(), "DOCTOR_USER_ID", 0));
        assertEquals("", UtilityMethods.getStringInPref(device.current(), "xmppid", ""));
    }

    @Test
    public void userWithPhotoLogsInAndStartsTheSession() throws Exception {
        int id = Backend.register("Eve Lake", "eve@mail.example", "secret123");
        Backend.photo(id);
        Backend.post("saveprefrences", "{\"UserId\":" + id + ",\"MinDistance\":5000,\"MaxDistance\":50000}");
        Context app = RuntimeEnvironment.getApplication();

        // The position set before launch is what the LATLONG preference must echo as "lat,long".
        Device device = new Device().place(37.25, 126.5).launch().tap("second");
        device.type("email", "eve@mail.example").type("password", "secret123").tap("loginClick");

        assertEquals(MainActivity.class, device.current().getClass());
        assertEquals("37.25,126.5", UtilityMethods.getStringInPref(app, "LATLONG", ""));
        assertEquals(device.token, Device.server.deviceToken(id));
        VelbetorSharedPreference preference = VelbetorSharedPreference.getInstance(app);
        // The server was given 5000 and 50000, and the preference reads 5 and 50, so the values
        // are divided by 1000 when they are stored.
        assertEquals(5, preference.getMinDis());
        assertEquals(50, preference.getMaxDis());
        String xmppId = UtilityMethods.getStringInPref(app, "xmppid", "");
        assertTrue(xmppId.startsWith("user" + id + "-"));
        // The chat login can finish after the screen change, so this polls every 50 ms for up to
        // 100 tries, about five seconds, before the final assert.
        for (int i = 0; i < 100 && !xmppId.equals(chatUser()); i++) Thread.sleep(50);
        assertEquals(xmppId, chatUser());
    }

    /** Who the chat connection is logged in as, or null. */
    private static String chatUser() {
        // Only an authenticated connection is asked for its user, and the local part of that
        // address is compared with the stored chat id.
        org.jxmpp.jid.EntityFullJid user = MyXmpp.connection.isAuthenticated() ? MyXmpp.connection.getUser() : null;
        return user == null ? null : user.getLocalpart().toString();
    }
}
