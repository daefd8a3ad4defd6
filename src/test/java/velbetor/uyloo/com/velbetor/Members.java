package velbetor.uyloo.com.velbetor;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import velbetor.uyloo.com.velbetor.util.UtilityMethods;

/**
 * Test input made through the backend replacement's HTTP endpoints (Device.server): members
 * registered with a photo (and optionally a video or a membership), and a member signed in on the
 * device by saving the preferences the login code saves.
 */
public class Members {

    /** Registers a member with a profile photo; returns the member's user id. */
    public static int register(String name, String dob, int gender, String location) {
        Device.startBackend();
        String email = name.toLowerCase() + "@mail.example";
        JsonObject body = new JsonObject();
        body.addProperty("Name", name);
        body.addProperty("Email", email);
        body.addProperty("Password", "secret123");
        body.addProperty("Dob", dob);
        body.addProperty("Gender", gender);
        body.addProperty("InterestedIn", 0);
        body.addProperty("Location", location);
        body.addProperty("BloodGroup", 1);
        body.addProperty("RegisterBy", 1);
        post("register", body.toString());
        JsonObject login = new JsonObject();
        login.addProperty("Email", email);
        login.addProperty("Password", "secret123");
        login.addProperty("LoginType", 1);
        int id = post("login", login.toString()).getAsJsonObject("UserDetails").get("UserId").getAsInt();
        upload("PostUserImage", id, "image/png");
        return id;
    }

    public static void addVideo(int id) {
        upload("postuservideo", id, "video/mp4");
    }

    /** Membership classes of the reference data: 1 VIP, 3 fame, 5 super VIP. */
    public static void addMembership(int id, int membershipClassId) {
        post("saveusermembership", "{\"UserId\":" + id + ",\"MembershipClassId\":" + membershipClassId + "}");
    }

    /** Saves what the login code saves for a member, so the next launch opens the main screen. */
    public static void signIn(int id) {
        JsonObject d = get("getuserdetail/" + id + "/0").getAsJsonObject("UserDetails");
        Context c = RuntimeEnvironment.getApplication();
        UtilityMethods.saveIntInPref(c, "DOCTOR_USER_ID", id);
        UtilityMethods.saveStringInPref(c, "DOCTOR_NAME", d.get("Name").getAsString());
        UtilityMethods.saveStringInPref(c, "DOCTOR_EMAIL", d.get("Email").getAsString());
        UtilityMethods.saveStringInPref(c, "xmppid", d.get("XmppId").getAsString());
        UtilityMethods.saveStringInPref(c, "DOCTOR_URL",
                d.getAsJsonArray("UserImages").get(0).getAsJsonObject().get("ImagePath").getAsString());
    }

    public static JsonObject get(String path) {
        return call(path, null, null);
    }

    public static JsonObject post(String path, String json) {
        return call(path, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void upload(String path, int id, String type) {
        String b = "----members";
        String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"UserId\"\r\n\r\n" + id + "\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"IsProfilePicture\"\r\n\r\n1\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"UploadFile\"; filename=\"f\"\r\nContent-Type: " + type
                + "\r\n\r\nxx\r\n--" + b + "--\r\n";
        call(path, "multipart/form-data; boundary=" + b, body.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static JsonObject call(String path, String type, byte[] body) {
        return JsonParser.parseString(Device.send(path, type, body)).getAsJsonObject();
    }
}
