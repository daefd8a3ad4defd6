package velbetor.uyloo.com.velbetor.activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import velbetor.uyloo.com.velbetor.Device;

/** Calls to the backend replacement's HTTP endpoints, to give the app accounts to work on. */
class Backend {

    static JSONObject post(String endpoint, String json) {
        return send(endpoint, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Registers an account (female, looking for men) and returns its user id. */
    static int register(String name, String email, String password) {
        post("register", "{\"Name\":\"" + name + "\",\"Email\":\"" + email + "\",\"Password\":\"" + password
                + "\",\"Dob\":\"1995-03-07\",\"Gender\":2,\"InterestedIn\":1,\"BloodGroup\":1,\"Ethnicity\":2,\"RegisterBy\":1}");
        return post("login", "{\"Email\":\"" + email + "\",\"Password\":\"" + password + "\",\"LoginType\":\"1\"}")
                .optJSONObject("UserDetails").optInt("UserId");
    }

    /** Uploads a profile photo for the user, as the app's PostImage does. */
    static JSONObject photo(int userId) {
        String b = "----b0undary";
        String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"UserId\"\r\n\r\n" + userId + "\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"IsProfilePicture\"\r\n\r\n1\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"UploadFile\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\njpeg\r\n"
                + "--" + b + "--\r\n";
        return send("PostUserImage", "multipart/form-data; boundary=" + b, body.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static JSONObject send(String endpoint, String type, byte[] body) {
        try {
            return new JSONObject(Device.send(endpoint, type, body));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(endpoint, e);
        }
    }
}
