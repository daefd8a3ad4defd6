package velbetor.uyloo.com.velbetor.activity;


import android.location.Location;


import com.google.gson.JsonParser;


import velbetor.uyloo.com.velbetor.Device;

/**
 * Input for the profile tests: a viewer (woman, 31) and a target (man, 86, about 11 km north, two
 * photos and a video), registered through the backend replacement's HTTP API; the viewer looks for
 * men of 80 to 95. signIn() then logs the viewer in through the app.
 */
class ProfileUsers {
    final String viewer, target;
    final int viewerId, targetId;
    private final double lat;

    ProfileUsers() {
        String k = Long.toString(System.nanoTime(), 36);
        viewer = "Ann" + k;
        target = "Bob" + k;
        lat = 10 + System.nanoTime() % 60;
        viewerId = register(viewer, 2, 1, "1995-04-02", lat);
        targetId = register(target, 1, 2, "1940-03-01", lat + 0.1);
        Device.upload("PostUserImage", "" + viewerId, "IsProfilePicture", "1");
        Device.upload("PostUserImage", "" + targetId, "IsProfilePicture", "1");
        Device.upload("PostUserImage", "" + targetId, "IsProfilePicture", "0");
        Device.upload("postuservideo", "" + targetId);
        Device.api("saveprefrences", "{\"UserId\":" + viewerId + ",\"MinAge\":80,\"MaxAge\":95}");
    }

    static int register(String name, int gender, int interestedIn, String dob, double lat) {
        Device.api("register", "{\"Name\":\"" + name + "\",\"Email\":\"" + name + "@x.example\",\"Password\":\"secret123\",\"Dob\":\""
                + dob + "\",\"Gender\":" + gender + ",\"InterestedIn\":" + interestedIn + ",\"Location\":\"" + lat + ",20.0\",\"BloodGroup\":3,\"Ethnicity\":3}");
        String reply = Device.api("login", "{\"Email\":\"" + name + "@x.example\",\"Password\":\"secret123\",\"LoginType\":1}");
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("UserDetails").get("UserId").getAsInt();
    }

    /** The viewer's rating of the named user on the server: true liked, false disliked, null none. */
    static Boolean rating(int viewerId, String name) {
        for (com.google.gson.JsonElement e : JsonParser.parseString(Device.api("getuserfavourite/" + viewerId, "{}"))
                .getAsJsonObject().getAsJsonArray("UserDetailsList"))
            if (e.getAsJsonObject().get("Name").getAsString().equals(name)) return e.getAsJsonObject().get("Liked").getAsBoolean();
        return null;
    }

    /** Launches the app at the viewer's place and logs the viewer in: the near-me tab shows. */
    Device signIn() {
        return new Device().place(lat, 20.0).launch().tap("second").type("email", viewer + "@x.example")
                .type("password", "secret123").tap("loginClick");
    }

    /** Taps the target's photo in the near-me grid. */
    static Device openProfile(Device device, String name) {
        for (int n = 0; device.find("name#" + n) != null; n++)
            if (device.text("name#" + n).startsWith(name + ",")) return device.tap("img#" + n);
        throw new AssertionError(name + " is not in the near-me grid:\n" + device.screen());
    }

    /** Opens the drawer (its toolbar button) and taps the viewer's avatar. */
    static Device openOwnProfile(Device device) {
        return device.drawer().tap("id_profile_img");
    }
}
