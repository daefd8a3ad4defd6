/*
 * Creates test users by posting JSON and multipart bodies through Device.send, parsing each reply
 * as a JSON object, and drives the app's login form and home drawer. register chains registration,
 * login and a photo upload, so each new user has a profile picture. login and drawer return the
 * same Device, so their calls can be chained.
 */
package velbetor.uyloo.com.velbetor.activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import android.widget.ExpandableListView;


import org.json.JSONObject;

import velbetor.uyloo.com.velbetor.Device;

/** Users made through the backend replacement's own endpoints, and the app's login form. */
class People {
    static JSONObject call(String endpoint, String json) {
        return send(endpoint, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static JSONObject send(String endpoint, String type, byte[] body) {
        try {
            return new JSONObject(Device.send(endpoint, type, body));
        } catch (org.json.JSONException e) {
            // A reply that is not JSON becomes an unchecked error carrying the endpoint name, so a
            // test fails at the call that broke.
            throw new IllegalStateException(endpoint, e);
        }
    }

    /** Registers a user with a profile photo; returns the user id. */
    static int register(String name, String email) {
        // Every user gets the same password, birth date, blood group and location, so only name
        // and email differ. The id is read from the login reply, since the register reply is not
        // read.
        call("register", "{\"Name\":\"" + name + "\",\"Email\":\"" + email + "\",\"Password\":\"secret123\",\"Dob\":\"1995-01-01\","
                + "\"BloodGroup\":1,\"Gender\":1,\"InterestedIn\":2,\"RegisterBy\":1,\"Ethnicity\":1,\"Location\":\"37.5,127.0\"}");
        try {
            int id = call("login", "{\"Email\":\"" + email + "\",\"Password\":\"secret123\",\"LoginType\":1}")
                    .getJSONObject("UserDetails").getInt("UserId");
            // The boundary separates the three form fields: each part begins with "--" plus the
            // boundary, and the closing delimiter adds two more dashes after it.
            String b = "----people";
            String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"UserId\"\r\n\r\n" + id + "\r\n"
                    + "--" + b + "\r\nContent-Disposition: form-data; name=\"IsProfilePicture\"\r\n\r\n1\r\n"
                    + "--" + b + "\r\nContent-Disposition: form-data; name=\"UploadFile\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n"
                    + "--" + b + "--\r\n";
            send("PostUserImage", "multipart/form-data; boundary=" + b, body.getBytes(StandardCharsets.UTF_8));
            return id;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app and logs in through its form. */
    static Device login(String email) {
        Device device = new Device().launch();
        device.tap("second").type("email", email).type("password", "secret123").tap("loginClick");
        return device;
    }

    /** Opens the home screen's drawer, its groups expanded, and taps an entry. */
    static Device drawer(Device device, String entry) {
        ExpandableListView groups = (ExpandableListView) device.drawer().find("expandableListView");
        // Every group is expanded so the text of any entry is on screen for tapText, whatever
        // group holds it; settle lets the list lay out the new rows first.
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++) groups.expandGroup(i);
        return device.settle().tapText(entry);
    }
}
