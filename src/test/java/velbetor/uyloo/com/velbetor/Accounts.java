package velbetor.uyloo.com.velbetor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Test input made through the backend replacement's HTTP endpoints, as other users' devices would
 * make it, and a few steps on the device that chat tests share.
 */
public class Accounts {
    private static int next;
    private static final Random random = new Random();

    /** A "lat,long" of its own, so the users placed there are each other's nearest. */
    public static String place() {
        return (random.nextInt(120) - 60) + "." + random.nextInt(10000) + "," + (random.nextInt(340) - 170) + "." + random.nextInt(10000);
    }

    /** Posts JSON to /api/v1/path and returns the reply. */
    public static JSONObject post(String path, String json) throws Exception {
        return new JSONObject(Device.send(path, "application/json", json.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Registers a user at place with a profile photo and a name made unique (name + a number);
     * returns their UserDetails (UserId, Name, XmppId ...) with the Email to sign in with.
     */
    public static JSONObject register(String name, String place) throws Exception {
        name = name + (++next);
        String email = name.toLowerCase() + "-" + System.nanoTime() + "@x.example";
        post("register", "{\"Name\":\"" + name + "\",\"Email\":\"" + email + "\",\"Password\":\"secret123\",\"Dob\":\"1995-01-01\","
                + "\"Gender\":1,\"InterestedIn\":0,\"BloodGroup\":1,\"Location\":\"" + place + "\"}");
        JSONObject user = post("login", "{\"Email\":\"" + email + "\",\"Password\":\"secret123\",\"LoginType\":1}").getJSONObject("UserDetails");
        String b = "b0undary";
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Device.server.port() + "/api/v1/PostUserImage").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"UserId\"\r\n\r\n" + user.getInt("UserId") + "\r\n--" + b
                + "\r\nContent-Disposition: form-data; name=\"UploadFile\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n--" + b + "--\r\n";
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
        return user.put("Email", email);
    }

    /** a and b like each other. */
    public static void match(JSONObject a, JSONObject b) throws Exception {
        post("saveuserfavourite", "{\"FromUser\":" + a.getInt("UserId") + ",\"ToUser\":" + b.getInt("UserId") + ",\"IsLike\":1}");
        post("saveuserfavourite", "{\"FromUser\":" + b.getInt("UserId") + ",\"ToUser\":" + a.getInt("UserId") + ",\"IsLike\":1}");
    }

    public static void credits(JSONObject user, int credits) throws Exception {
        post("updateCreditCount", "{\"UserId\":" + user.getInt("UserId") + ",\"CreditCount\":" + credits + "}");
    }

    /** Starts the app and signs user in on the login screen. */
    public static Device signIn(JSONObject user) throws Exception {
        Device device = new Device().launch();
        device.tap("second");
        return device.type("email", user.getString("Email")).type("password", "secret123").tap("loginClick");
    }

    /** Taps the view with id name in the list row that shows text starting with rowText. */
    public static Device tapInRow(Device device, String rowText, String name) {
        View row = find(device.current().getWindow().getDecorView(), rowText);
        int id = device.current().getResources().getIdentifier(name, "id", device.current().getPackageName());
        while (row != null && row.findViewById(id) == null) row = (View) row.getParent();
        if (row == null) throw new IllegalArgumentException("no row " + rowText + " with " + name);
        row.findViewById(id).performClick();
        return device.settle();
    }

    private static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Lets the app run until done holds (what other devices send arrives on its own time), at most 15 s. */
    public static void await(Device device, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) device.settle();
    }
}
