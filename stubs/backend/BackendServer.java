/*
 * Stand-in for the app's backend server (not served here): a small HTTP server on 127.0.0.1 that
 * keeps its state in memory and answers the endpoints the app calls, each reply computed from what
 * was stored through the other endpoints. Requests are routed on the path alone (/api/v1/<name>,
 * /social, and /files/<n> for uploaded files), whatever the host. Reference data (ethnicities,
 * blood traits and diets, membership classes, gift credit classes, gifts, diamond plans and the
 * server's settings) is read from backend/reference-data.json on the class path. The app is pointed
 * here with the system property velbetor.api (see webservices.ApiHost).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    static class User {
        int id, gender, bloodGroup, ethnicity, interestedIn, registerBy, zodiac, relationship, height, weight;
        String name, email, password, dob, location = "", city = "", country = "", xmppId, aboutUser = "",
                hobbies = "", job = "", drink = "", smoke = "", videoUrl = "", videoThumb = "", deviceToken = "",
                reason = "";
        boolean bloodDonor, active = true, online;
        JsonObject prefs;
        int giftCredits, diamonds, giftReceived, hearts, swipes;
        long swipeStart;
        final List<Img> images = new ArrayList<>();
    }

    static class Img { int id, userId; String path; boolean profile; }
    static class Rating { int from, to; boolean like; }
    static class Membership { int userId, type; long expiry; }
    static class Push { int userId, type; String text; long time; boolean read; }
    static class Gift { int from, to, diamonds; }
    static class Cashout { int userId, amount; String status = "Pending"; }

    static class Live {
        int userId, diamonds, gifts;
        String streamId, roomId;
        boolean active = true;
        final Set<Integer> viewers = new LinkedHashSet<>(), likers = new HashSet<>();
    }

    /** One request: the path segments after the endpoint name, the JSON body and any multipart parts. */
    static class Req {
        String[] seg;
        JsonObject b = new JsonObject();
        Map<String, byte[]> parts = new HashMap<>();
    }

    private static final long DAY = 24L * 3600 * 1000;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String base;
    private final JsonObject ref, config;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Rating> ratings = new ArrayList<>();
    private final List<int[]> visits = new ArrayList<>();           // {from, to}, oldest first
    private final Set<String> blocks = new HashSet<>();             // "from:to"
    private final List<JsonObject> reports = new ArrayList<>(), transactions = new ArrayList<>();
    private final List<Membership> memberships = new ArrayList<>();
    private final List<Push> pushes = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> sent = new HashMap<>();  // push data by device token
    private final Set<String> contacts = new HashSet<>();           // "a:b" with a < b
    private final Map<Integer, Set<Integer>> markedVideos = new HashMap<>();
    private final Map<String, Live> lives = new LinkedHashMap<>();  // by StreamId
    private final Set<String> follows = new LinkedHashSet<>();      // "follower:followed"
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Cashout> cashouts = new ArrayList<>();
    private final List<byte[]> files = new ArrayList<>();
    private final List<String> fileTypes = new ArrayList<>();
    private int lastUser, lastImage;
    /** Part of every xmpp id: the chat server may be shared with other backend instances on this machine. */
    private final String xmppTag = java.util.UUID.randomUUID().toString().substring(0, 8);

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/reference-data.json")) {
            ref = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        config = ref.getAsJsonObject("config");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        routes();
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The device token last saved for a user through saveuserdeviceinfo ("" when none). */
    public String deviceToken(int userId) { return users.containsKey(userId) ? users.get(userId).deviceToken : ""; }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend listening on http://127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    // ---- transport ----

    /** When the last request came in or was answered, and how many are being answered (read by the device's settling). */
    public volatile long lastRequest;
    public volatile int active;

    private void handle(HttpExchange ex) throws IOException {
        active++;
        lastRequest = System.currentTimeMillis();
        try {
            answer(ex);
        } finally {
            active--;
            lastRequest = System.currentTimeMillis();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = readAll(ex.getRequestBody());
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (path.startsWith("/files/")) {
                int n = Integer.parseInt(path.substring(7));
                type = fileTypes.get(n);
                out = files.get(n);
            } else if (path.equals("/social") || path.equals("/social/")) {
                type = "text/html; charset=utf-8";
                out = ("<html><head><title>Social</title></head><body><h1>Social</h1><p>" + users.size()
                        + " members</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                Function<Req, JsonObject> route = null;
                Req r = new Req();
                if (path.startsWith("/api/v1/")) {
                    String[] seg = path.substring(8).split("/", -1);
                    route = routes.get(seg[0]);
                    r.seg = seg;
                }
                if (route == null) {
                    code = 404;
                    out = json(env(404, "Not found"));
                } else {
                    String ctype = ex.getRequestHeaders().getFirst("Content-Type");
                    if (ctype != null && ctype.startsWith("multipart/")) r.parts = multipart(in, ctype);
                    else if (in.length > 0) {
                        JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                        if (e.isJsonObject()) r.b = e.getAsJsonObject();
                    }
                    out = json(route.apply(r));
                }
            }
        } catch (Exception e) {
            code = path.startsWith("/files/") ? 404 : 500;
            out = json(env(code, String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private byte[] json(JsonObject o) { return gson.toJson(o).getBytes(StandardCharsets.UTF_8); }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** Parts by name; a part's Content-Type is kept under "name#type". */
    private static Map<String, byte[]> multipart(byte[] body, String ctype) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length, next = indexOf(body, delim, start), head = indexOf(body, crlf2, start);
            if (next < 0 || head < 0 || head > next) break;
            String h = new String(body, start, head - start, StandardCharsets.ISO_8859_1);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h);
            Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(h);
            if (n.find()) {
                parts.put(n.group(1), Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2)));
                if (t.find()) parts.put(n.group(1) + "#type", t.group(1).trim().getBytes(StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- small helpers ----

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : v.toString());
        }
        return o;
    }

    private static JsonObject env(int status, String message) { return o("Status", status, "Message", message); }

    private static String s(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject b, String k) {
        try {
            return (int) Double.parseDouble(s(b, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int i(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String part(Req r, String name) {
        byte[] v = r.parts.get(name);
        return v == null ? "" : new String(v, StandardCharsets.UTF_8);
    }

    private static String fmt(String pattern, long time) { return new SimpleDateFormat(pattern).format(new Date(time)); }

    private static String hms(long ms) {
        long s = Math.max(0, ms / 1000);
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private int cfg(String k) { return config.get(k).getAsInt(); }

    private User user(int id) {
        User u = users.get(id);
        return u != null && u.active ? u : null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private boolean blocked(int a, int b) { return blocks.contains(a + ":" + b) || blocks.contains(b + ":" + a); }

    private Rating rating(int from, int to) {
        for (Rating r : ratings) if (r.from == from && r.to == to) return r;
        return null;
    }

    private boolean likes(int from, int to) {
        Rating r = rating(from, to);
        return r != null && r.like;
    }

    private boolean matched(int a, int b) { return likes(a, b) && likes(b, a); }

    private boolean member(int userId, int... types) {
        for (Membership m : memberships)
            if (m.userId == userId && m.expiry > System.currentTimeMillis())
                for (int t : types) if (m.type == t) return true;
        return false;
    }

    private String expiration(int userId) {
        long max = 0;
        for (Membership m : memberships) if (m.userId == userId) max = Math.max(max, m.expiry);
        return max > System.currentTimeMillis() ? fmt("yyyy-MM-dd'T'HH:mm:ss", max) : "null";
    }

    private static int age(String dob) {
        try {
            return Period.between(LocalDate.parse(dob.trim()), LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Kilometres between two "lat,long" texts; 0 when either is unknown. */
    private static long km(String a, String b) {
        try {
            String[] p = a.split(","), q = b.split(",");
            double la1 = Math.toRadians(Double.parseDouble(p[0].trim())), la2 = Math.toRadians(Double.parseDouble(q[0].trim()));
            double dl = Math.toRadians(Double.parseDouble(q[1].trim()) - Double.parseDouble(p[1].trim()));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
            return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)));
        } catch (Exception e) {
            return 0;
        }
    }

    private String profilePic(User u) {
        for (Img m : u.images) if (m.profile) return m.path;
        return u.images.isEmpty() ? "" : u.images.get(0).path;
    }

    /** Images with the profile picture first. */
    private JsonArray images(User u, boolean full) {
        JsonArray a = new JsonArray();
        List<Img> list = new ArrayList<>(u.images);
        list.sort((x, y) -> Boolean.compare(y.profile, x.profile));
        for (Img m : list)
            a.add(full ? o("UserImageId", m.id, "UserId", m.userId, "ImagePath", m.path, "ThumbPath", m.path, "IsProfilePic", m.profile)
                    : o("ImagePath", m.path));
        return a;
    }

    private String store(Req r, String name) {
        files.add(r.parts.get(name));
        byte[] t = r.parts.get(name + "#type");
        fileTypes.add(t == null ? "application/octet-stream" : new String(t, StandardCharsets.UTF_8));
        return base + "/files/" + (files.size() - 1);
    }

    /**
     * Records a push for the user's inbox and sends it to the device token they saved, as data
     * (PushType, message and the extra name, value pairs), for the device to take.
     */
    private void push(int userId, int type, String text, String... extra) {
        Push p = new Push();
        p.userId = userId;
        p.type = type;
        p.text = text;
        p.time = System.currentTimeMillis();
        pushes.add(p);
        String token = users.get(userId).deviceToken;
        if (token.isEmpty()) return;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("PushType", String.valueOf(type));
        data.put("message", text);
        for (int k = 0; k + 1 < extra.length; k += 2) data.put(extra[k], extra[k + 1]);
        synchronized (sent) {
            sent.computeIfAbsent(token, t -> new ArrayList<>()).add(data);
        }
    }

    /** The data of the pushes sent to a device token since the last call, oldest first (the push service's delivery). */
    public List<Map<String, String>> takePushes(String token) {
        synchronized (sent) {
            List<Map<String, String>> l = sent.remove(token);
            return l == null ? new ArrayList<>() : l;
        }
    }

    /** What a match push tells its receiver: To* is the partner, From* the receiver. */
    private String[] matchData(User receiver, User partner) {
        return new String[]{"ToEmail", partner.xmppId, "ToUserName", partner.name, "ToUserId", String.valueOf(partner.id),
                "ToUserBG", String.valueOf(partner.bloodGroup), "ToUserImg", profilePic(partner),
                "FromEmail", receiver.xmppId, "FromUserBG", String.valueOf(receiver.bloodGroup), "FromUserImg", profilePic(receiver)};
    }

    private int unread(int userId) {
        int n = 0;
        for (Push p : pushes) if (p.userId == userId && !p.read) n++;
        return n;
    }

    /** Remaining swipe block as "text-H:M:S", or null when the user may swipe. */
    private String swipeBlock(User u) {
        if (member(u.id, 1, 3)) return null;
        long window = cfg("swipeWindowHours") * 3600_000L, now = System.currentTimeMillis();
        if (now - u.swipeStart >= window) return null;
        return u.swipes < cfg("swipeLimit") ? null
                : "You have used all your free swipes, more in-" + hms(u.swipeStart + window - now);
    }

    // ---- reply shapes ----

    /** A profile as getuserdetail and login send it; preferences only to the user themself. */
    private JsonObject detail(User viewer, User u) {
        Rating r = rating(viewer.id, u.id);
        JsonArray eth = ref.getAsJsonArray("ethnicities");
        JsonObject d = o("UserId", u.id, "Name", u.name, "Email", u.email, "Age", age(u.dob), "DOB", u.dob,
                "Gender", u.gender, "BloodGroup", u.bloodGroup, "Blooddonar", u.bloodDonor, "Zodiac", u.zodiac,
                "Relationship", u.relationship, "Hobbies", u.hobbies, "AboutUser", u.aboutUser, "Height", u.height,
                "Weight", u.weight, "Job", u.job, "Drink", u.drink, "Smoke", u.smoke, "Ethnicity", u.ethnicity,
                "EthnicityText", u.ethnicity > 0 && u.ethnicity <= eth.size() ? eth.get(u.ethnicity - 1).getAsString() : "",
                "City", u.city, "Country", u.country,
                "Distance", km(viewer.location, u.location), "VideoUrl", u.videoUrl, "VideoThumbPath", u.videoThumb,
                "XmppId", u.xmppId, "IsImagesExist", !u.images.isEmpty(), "Favourite", r != null,
                "Liked", r != null && r.like, "IsMatched", matched(viewer.id, u.id), "UserImages", images(u, true));
        if (viewer == u) d.add("UserPrefrences", u.prefs);
        return d;
    }

    /** A row of the people lists (UserDetailsList / blockedUsers). */
    private JsonObject item(int viewer, User u, boolean liked) {
        return o("UserId", u.id, "Name", u.name, "City", u.city, "BloodGroup", u.bloodGroup, "XmppId", u.xmppId,
                "Liked", liked, "IsMatched", matched(viewer, u.id), "UserImages", images(u, true));
    }

    /** People not blocked either way, once each; the viewer themself only when withSelf. */
    private JsonObject list(String key, int viewer, List<User> people, boolean withSelf, Function<User, Boolean> liked) {
        JsonArray a = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (User u : people)
            if (u != null && (withSelf || u.id != viewer) && !blocked(viewer, u.id) && seen.add(u.id)) a.add(item(viewer, u, liked.apply(u)));
        JsonObject r = env(200, "Success");
        r.add(key, a);
        return r;
    }

    private JsonObject person(User u) {
        return o("UserId", u.id, "Name", u.name, "Age", age(u.dob), "City", u.city, "ImagePath", profilePic(u));
    }

    private JsonArray refList(String key, Function<JsonObject, JsonObject> map) {
        JsonArray a = new JsonArray();
        for (JsonElement e : ref.getAsJsonArray(key)) {
            JsonObject x = map.apply(e.getAsJsonObject());
            if (x != null) a.add(x);
        }
        return a;
    }

    private JsonObject with(JsonObject r, String key, JsonElement v) {
        r.add(key, v);
        return r;
    }

    private JsonObject giftReply(int status, String msg, User u) {
        return o("Status", status, "Message", msg, "diamondCount", u == null ? 0 : u.diamonds);
    }

    private Live live(Req r) {
        Live l = lives.get(s(r.b, "StreamId"));
        return l != null && l.active ? l : null;
    }

    // ---- endpoints ----

    private void routes() {
        // account
        routes.put("login", r -> {
            User u = byEmail(s(r.b, "Email"));
            if (u == null) return env(404, "No account found for this e-mail");
            if (!u.active) return env(403, "This account has been deactivated");
            if (i(r.b, "LoginType") == 1 && (u.password.isEmpty() || !u.password.equals(s(r.b, "Password")))) return env(400, "Invalid e-mail or password");
            u.online = true;
            return with(env(200, "Login successful"), "UserDetails", detail(u, u));
        });
        routes.put("register", r -> {
            String email = s(r.b, "Email").trim(), name = s(r.b, "Name").trim(), pwd = s(r.b, "Password");
            int by = i(r.b, "RegisterBy");
            if (email.isEmpty() || name.isEmpty() || (by <= 1 && pwd.isEmpty())) return env(400, "Name, e-mail and password are required");
            if (byEmail(email) != null) return env(400, "This e-mail is already registered");
            User u = new User();
            u.id = ++lastUser;
            u.name = name;
            u.email = email;
            u.password = pwd;
            u.dob = s(r.b, "Dob");
            u.bloodGroup = i(r.b, "BloodGroup");
            u.bloodDonor = r.b.has("Blooddonar") && r.b.get("Blooddonar").getAsBoolean();
            u.gender = i(r.b, "Gender");
            u.location = s(r.b, "Location");
            u.interestedIn = i(r.b, "InterestedIn");
            u.registerBy = by;
            u.ethnicity = i(r.b, "Ethnicity");
            u.xmppId = "user" + u.id + "-" + xmppTag;
            u.prefs = config.getAsJsonObject("defaultPrefs").deepCopy();
            u.prefs.addProperty("Gender", u.interestedIn);
            u.prefs.addProperty("BloodGroup", "");
            u.prefs.addProperty("Ethnicity", "");
            users.put(u.id, u);
            return env(200, "Registration successful");
        });
        routes.put("forgotpassword", r -> byEmail(s(r.b, "Email")) == null ? env(404, "No account found for this e-mail")
                : env(200, "Password reset instructions have been sent to your e-mail"));
        routes.put("changepassword", r -> {
            User u = user(i(r.b, "UserId"));
            if (u == null) return env(404, "User not found");
            if (!u.password.equals(s(r.b, "OldPassword"))) return env(400, "Old password is incorrect");
            if (s(r.b, "NewPassword").isEmpty()) return env(400, "New password is required");
            u.password = s(r.b, "NewPassword");
            return env(200, "Password changed successfully");
        });
        routes.put("deactivateuser", r -> {
            User u = user(i(r.b, "userId"));
            if (u == null) return env(400, "User not found");
            u.active = u.online = false;
            u.reason = s(r.b, "reason");
            return env(200, "Account deactivated");
        });
        routes.put("saveuserdeviceinfo", r -> {
            User u = user(i(r.b, "UserId"));
            if (u == null) return env(404, "User not found");
            u.deviceToken = s(r.b, "DeviceToken");
            // a device's token belongs to the user last signed in on it
            for (User o : users.values()) if (o != u && o.deviceToken.equals(u.deviceToken)) o.deviceToken = "";
            return env(200, "Device saved");
        });
        routes.put("saveprefrences", r -> {
            User u = user(i(r.b, "UserId"));
            if (u == null) return env(404, "User not found");
            for (String k : new String[]{"Gender", "MinAge", "MaxAge", "IsOnline", "MinDistance", "MaxDistance"})
                if (r.b.has(k)) u.prefs.addProperty(k, i(r.b, k));
            for (String k : new String[]{"BloodGroup", "Ethnicity"}) if (r.b.has(k)) u.prefs.addProperty(k, s(r.b, k));
            return env(200, "Preferences saved");
        });
        routes.put("editprofile", r -> {
            User u = user(i(r.b, "UserId"));
            if (u == null) return env(404, "User not found");
            JsonObject b = r.b;
            if (b.has("AboutUser")) u.aboutUser = s(b, "AboutUser");
            if (b.has("Hobbies")) u.hobbies = s(b, "Hobbies");
            if (b.has("Job")) u.job = s(b, "Job");
            if (b.has("Drink")) u.drink = s(b, "Drink");
            if (b.has("Smoke")) u.smoke = s(b, "Smoke");
            if (b.has("Blooddonar")) u.bloodDonor = b.get("Blooddonar").getAsBoolean();
            if (b.has("Gender")) u.gender = i(b, "Gender");
            if (b.has("BloodGroup")) u.bloodGroup = i(b, "BloodGroup");
            if (b.has("Ethnicity")) u.ethnicity = i(b, "Ethnicity");
            if (b.has("Zodiac")) u.zodiac = i(b, "Zodiac");
            if (b.has("Relationship")) u.relationship = i(b, "Relationship");
            if (b.has("Height")) u.height = i(b, "Height");
            if (b.has("Weight")) u.weight = i(b, "Weight");
            return env(200, "Profile updated");
        });

        // profile and images
        routes.put("getuserdetail", r -> {
            User viewer = user(i(r.seg[1])), u = r.seg.length > 2 && i(r.seg[2]) != 0 ? user(i(r.seg[2])) : viewer;
            if (viewer == null || u == null) return o("Status", 404, "Message", "User not found");
            return with(env(200, "Success"), "UserDetails", detail(viewer, u));
        });
        routes.put("PostUserImage", r -> {
            User u = user(i(part(r, "UserId")));
            if (u == null || !r.parts.containsKey("UploadFile")) return env(400, "User and file are required");
            Img m = new Img();
            m.id = ++lastImage;
            m.userId = u.id;
            m.path = store(r, "UploadFile");
            m.profile = part(r, "IsProfilePicture").equals("1") || u.images.isEmpty();
            if (m.profile) for (Img x : u.images) x.profile = false;
            u.images.add(m);
            return with(env(200, "Image uploaded"), "UserImages",
                    o("UserImageId", m.id, "UserId", u.id, "ImagePath", m.path, "ThumbPath", m.path, "IsProfilePic", m.profile));
        });
        routes.put("deleteuserimage", r -> {
            for (User u : users.values())
                for (Img m : u.images)
                    if (m.id == i(r.seg[r.seg.length - 1])) {
                        u.images.remove(m);
                        if (m.profile && !u.images.isEmpty()) u.images.get(0).profile = true;
                        return env(200, "Image deleted");
                    }
            return env(404, "Image not found");
        });
        routes.put("postuservideo", r -> {
            User u = user(i(part(r, "UserId")));
            if (u == null || !r.parts.containsKey("UploadFile")) return env(400, "User and file are required");
            u.videoUrl = store(r, "UploadFile");
            u.videoThumb = r.parts.containsKey("UploadThumb") ? store(r, "UploadThumb") : profilePic(u);
            return env(200, "Video uploaded");
        });
        routes.put("postgift", r -> {
            if (!r.parts.containsKey("UploadFile")) return env(400, "File is required");
            String url = store(r, "UploadFile");
            return o("Status", 200, "Message", "Image uploaded", "ImageUrl", url, "ThumbImageUrl", url);
        });
        routes.put("get-user-details", r -> {
            User u = user(i(r.b, "UserId"));
            if (u == null) return env(404, "User not found");
            return with(env(200, "Success"), "UserDetails", o("DiamondCount", u.diamonds,
                    "TotalCashout", u.giftReceived / cfg("diamondsPerDollar"), "HeartReceived", u.hearts,
                    "GiftReceivedDiamondCount", u.giftReceived, "UserImages", images(u, false)));
        });
        routes.put("get-user-image", r -> {
            User u = user(i(r.b, "UserId"));
            return o("Status", u == null ? 404 : 200, "Message", u == null ? "User not found" : "Success",
                    "ImagePath", u == null ? "" : profilePic(u));
        });

        // discovery, ratings, visits, blocks, reports
        routes.put("getnearbyuser", r -> {
            User u = user(i(r.b, "UserId"));
            if (u == null) return env(404, "User not found");
            if (!s(r.b, "Location").isEmpty()) u.location = s(r.b, "Location");
            JsonObject p = u.prefs;
            int gender = p.get("Gender").getAsInt(), min = p.get("MinAge").getAsInt(), max = p.get("MaxAge").getAsInt();
            List<User> found = new ArrayList<>();
            for (User x : users.values()) {
                int a = age(x.dob);
                if (x.active && x != u && !blocked(u.id, x.id) && rating(u.id, x.id) == null
                        && (gender != 1 && gender != 2 || x.gender == gender) && a >= min && a <= max
                        && (p.get("IsOnline").getAsInt() != 1 || x.online)) found.add(x);
            }
            found.sort((x, y) -> Long.compare(km(u.location, x.location), km(u.location, y.location)));
            int size = Math.max(1, i(r.b, "PageSize")), from = Math.max(0, i(r.b, "PageNumber") - 1) * size;
            JsonArray a = new JsonArray();
            for (User x : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())))
                a.add(o("UserId", x.id, "Name", x.name, "Age", age(x.dob), "City", x.city, "ImagePath", profilePic(x),
                        "ThumbPath", profilePic(x), "XmppId", x.xmppId, "Online", x.online));
            String block = swipeBlock(u);
            return o("Status", 200, "Message", "Success", "NearByUser", a, "IsVipMember", member(u.id, 1),
                    "IsSuperVIPMember", member(u.id, 3), "IsFameMember", member(u.id, 2, 3),
                    "IsVideoAdded", !u.videoUrl.isEmpty(), "GiftCredits", u.giftCredits, "XmppId", u.xmppId,
                    "BlockSwipe", block == null ? "null" : block, "CurrentMembershipExpiration", expiration(u.id),
                    "UnReadMessage", unread(u.id), "Free_Message_Limit", cfg("freeMessageLimit"));
        });
        routes.put("saveuserfavourite", r -> {
            User u = user(i(r.b, "FromUser")), t = user(i(r.b, "ToUser"));
            if (u == null || t == null || u == t) return env(400, "Invalid users");
            String block = swipeBlock(u);
            if (block != null) return env(201, block);
            if (System.currentTimeMillis() - u.swipeStart >= cfg("swipeWindowHours") * 3600_000L) {
                u.swipeStart = System.currentTimeMillis();
                u.swipes = 0;
            }
            u.swipes++;
            Rating x = rating(u.id, t.id);
            if (x != null) ratings.remove(x);
            x = new Rating();
            x.from = u.id;
            x.to = t.id;
            x.like = i(r.b, "IsLike") == 1;
            ratings.add(x);
            if (x.like) {
                push(t.id, 5, u.name + " liked you");
                if (likes(t.id, u.id)) {
                    push(t.id, 1, "You and " + u.name + " liked each other", matchData(t, u));
                    push(u.id, 1, "You and " + t.name + " liked each other", matchData(u, t));
                }
            }
            return env(200, "Saved");
        });
        routes.put("savevisitorlog", r -> {
            User u = user(i(r.b, "FromUser")), t = user(i(r.b, "ToUser"));
            if (u == null || t == null || u == t) return env(400, "Invalid users");
            visits.add(new int[]{u.id, t.id});
            push(t.id, 6, u.name + " visited your profile");
            return env(200, "Visit saved");
        });
        routes.put("blockuser", r -> {
            User u = user(i(r.b, "FromUser")), t = users.get(i(r.b, "ToUser"));
            if (u == null || t == null || u == t) return env(400, "Invalid users");
            boolean block = s(r.b, "IsBlock").equalsIgnoreCase("true");
            if (block) blocks.add(u.id + ":" + t.id);
            else blocks.remove(u.id + ":" + t.id);
            return env(200, block ? "User blocked" : "User unblocked");
        });
        routes.put("reportuser", r -> {
            User u = user(i(r.b, "FromUser")), t = users.get(i(r.b, "ToUser"));
            if (u == null || t == null) return env(400, "Invalid users");
            reports.add(r.b);
            return env(200, "Thank you, your report has been received");
        });

        // people lists
        routes.put("getuserfavourite", r -> {
            int me = i(r.seg[1]);
            List<User> l = new ArrayList<>();
            for (int k = ratings.size() - 1; k >= 0; k--) if (ratings.get(k).from == me) l.add(user(ratings.get(k).to));
            return list("UserDetailsList", me, l, false, u -> likes(me, u.id));
        });
        routes.put("getalluserwholiked", r -> {
            int me = i(r.seg[1]);
            List<User> l = new ArrayList<>();
            for (int k = ratings.size() - 1; k >= 0; k--)
                if (ratings.get(k).to == me && ratings.get(k).like) l.add(user(ratings.get(k).from));
            return list("UserDetailsList", me, l, false, u -> true);
        });
        routes.put("getuservisitorlog", r -> {
            int me = i(r.seg[1]);
            List<User> l = new ArrayList<>();
            for (int k = visits.size() - 1; k >= 0; k--) if (visits.get(k)[1] == me) l.add(user(visits.get(k)[0]));
            return list("UserDetailsList", me, l, false, u -> likes(me, u.id));
        });
        routes.put("getallblockeduser", r -> {
            int me = i(r.seg[1]);
            JsonArray a = new JsonArray();
            for (String b : blocks) {
                User u = users.get(i(b.split(":")[1]));
                if (i(b.split(":")[0]) == me && u != null) a.add(item(me, u, likes(me, u.id)));
            }
            return with(env(200, "Success"), "blockedUsers", a);
        });
        routes.put("getroasterlist", r -> {
            int me = i(r.seg[r.seg[r.seg.length - 1].isEmpty() ? r.seg.length - 2 : r.seg.length - 1]);
            List<User> l = new ArrayList<>();
            for (User u : users.values())
                if (matched(me, u.id) || contacts.contains(Math.min(me, u.id) + ":" + Math.max(me, u.id))) l.add(user(u.id));
            return list("UserDetailsList", me, l, false, u -> likes(me, u.id));
        });
        routes.put("getfamemember", r -> {
            int me = i(r.seg[1]);
            List<User> l = new ArrayList<>();
            for (User u : users.values()) if (member(u.id, 2, 3)) l.add(user(u.id));
            return list("UserDetailsList", me, l, true, u -> likes(me, u.id));
        });
        routes.put("getrecentlyjoined", r -> {
            int me = i(r.seg[1]);
            List<User> l = new ArrayList<>();
            for (int k = lastUser; k > 0 && l.size() < cfg("recentlyJoinedCount"); k--) if (user(k) != null && k != me) l.add(user(k));
            return list("UserDetailsList", me, l, false, u -> likes(me, u.id));
        });

        // push messages and chat notification
        routes.put("getallpushmessages", r -> {
            JsonArray a = new JsonArray();
            for (int k = pushes.size() - 1; k >= 0; k--) {
                Push p = pushes.get(k);
                if (p.userId == i(r.b, "UserId"))
                    a.add(o("PushType", p.type, "PushMessage", p.text, "PushDate", fmt("yyyy-MM-dd HH:mm:ss", p.time), "IsRead", p.read));
            }
            return with(env(200, "Success"), "UserPushMessageModel", a);
        });
        routes.put("markreadpushmessages", r -> {
            // Common (3), which the inbox sends once it has listed every push, marks them all
            for (Push p : pushes) if (p.userId == i(r.b, "UserId") && (p.type == i(r.b, "PushType") || i(r.b, "PushType") == 3)) p.read = true;
            return env(200, "Marked as read");
        });
        routes.put("sendchatNotifcation", r -> {
            User u = user(i(r.seg[1])), t = user(i(r.seg[2]));
            if (u == null || t == null || u == t || blocked(u.id, t.id)) return env(400, "Invalid users");
            contacts.add(Math.min(u.id, t.id) + ":" + Math.max(u.id, t.id));
            push(t.id, 4, "New message from " + u.name);
            return env(200, "Notification sent");
        });

        // credits, memberships, transactions
        routes.put("getallgiftcreditclass", r -> with(env(200, "Success"), "GiftCreditClass", ref.getAsJsonArray("giftCreditClasses")));
        routes.put("updateCreditCount", r -> {
            User u = user(i(r.b, "UserId"));
            if (u == null || i(r.b, "CreditCount") < 0) return env(400, "Invalid request");
            u.giftCredits = i(r.b, "CreditCount");
            return env(200, "Credits updated");
        });
        routes.put("saveusertransaction", r -> {
            if (user(i(r.b, "UserId")) == null) return env(400, "User not found");
            transactions.add(r.b);
            return env(200, "Transaction saved");
        });
        routes.put("getallmembershipclass", r -> with(env(200, "Success"), "MembershipClasses", refList("membershipClasses",
                c -> c.get("Type").getAsInt() != i(r.seg[1]) ? null : o("MembershipId", c.get("MembershipId"), "Title", c.get("Title"),
                        "Validity", c.get("Validity"), "Price", c.get("Price"), "SkuId", c.get("SkuId")))));
        routes.put("saveusermembership", r -> {
            User u = user(i(r.b, "UserId"));
            JsonObject c = null;
            for (JsonElement e : ref.getAsJsonArray("membershipClasses"))
                if (e.getAsJsonObject().get("MembershipId").getAsInt() == i(r.b, "MembershipClassId")) c = e.getAsJsonObject();
            if (u == null || c == null) return env(400, "Invalid membership");
            Membership m = new Membership();
            m.userId = u.id;
            m.type = c.get("Type").getAsInt();
            long from = System.currentTimeMillis();
            for (Membership x : memberships) if (x.userId == u.id && x.type == m.type) from = Math.max(from, x.expiry);
            m.expiry = from + c.get("Validity").getAsInt() * DAY;
            memberships.add(m);
            return env(200, "Membership saved");
        });

        // reference data
        routes.put("getallethnicity", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : ref.getAsJsonArray("ethnicities")) a.add(o("Name", e.getAsString()));
            return with(env(200, "Success"), "EthnicityList", a);
        });
        routes.put("getallbloodtraits", r -> {
            Set<String> types = new HashSet<>(Arrays.asList(r.seg[1].split(",")));
            return with(env(200, "Success"), "BloodTraits", refList("bloodTraits",
                    t -> r.seg[1].equalsIgnoreCase("all") || types.contains(t.get("BloodType").getAsString()) ? t : null));
        });
        routes.put("getallblooddiets", r -> with(env(200, "Success"), "BloodDiets", ref.getAsJsonArray("bloodDiets")));

        // video cards
        routes.put("videolist", r -> {
            User u = user(i(r.b, "userId"));
            if (u == null) return env(404, "User not found");
            Set<Integer> marked = markedVideos.getOrDefault(u.id, new HashSet<>());
            List<User> l = new ArrayList<>();
            for (User x : users.values())
                if (x.active && x != u && !x.videoUrl.isEmpty() && !blocked(u.id, x.id) && !marked.contains(x.id)) l.add(x);
            int size = Math.max(1, i(r.b, "pageSize")), from = Math.max(0, i(r.b, "pageNumber") - 1) * size;
            JsonArray a = new JsonArray();
            for (User x : l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()))) {
                JsonObject v = person(x);
                v.addProperty("VideoPath", x.videoUrl);
                v.addProperty("VideoThumbPath", x.videoThumb);
                a.add(v);
            }
            return with(env(200, "Success"), "videoList", a);
        });
        routes.put("markvideo", r -> {
            markedVideos.computeIfAbsent(i(r.seg[1]), k -> new HashSet<>()).add(i(r.seg[2]));
            return env(200, "Marked");
        });

        // live streaming
        routes.put("startlivesession", r -> {
            User u = user(i(r.b, "UserId"));
            if (u == null) return env(404, "User not found");
            if (live(r) == null) {
                Live l = new Live();
                l.userId = u.id;
                l.streamId = s(r.b, "StreamId");
                l.roomId = s(r.b, "RoomId");
                lives.remove(l.streamId);
                lives.put(l.streamId, l);
            }
            return env(200, "Live session started");
        });
        routes.put("endlivesession", r -> {
            Live l = live(r);
            if (l == null) return env(404, "No live session");
            l.active = false;
            l.viewers.clear();
            return env(200, "Live session ended");
        });
        routes.put("getalllivesessions", r -> {
            JsonArray a = new JsonArray();
            for (Live l : lives.values()) {
                User u = user(l.userId);
                if (l.active && u != null)
                    a.add(o("UserId", u.id, "Name", u.name, "City", u.city, "ImagePath", profilePic(u), "DiamondCount", l.diamonds,
                            "LikeCount", l.likers.size(), "ViewerCount", l.viewers.size(), "RoomId", l.roomId, "StreamId", l.streamId));
            }
            return with(env(200, "Success"), "liveSessions", a);
        });
        routes.put("join-live-session", r -> {
            Live l = live(r);
            if (l == null || user(i(r.b, "UserId")) == null) return env(404, "No live session");
            l.viewers.add(i(r.b, "UserId"));
            return env(200, "Joined");
        });
        routes.put("leave-live-session", r -> {
            Live l = live(r);
            if (l == null) return env(404, "No live session");
            l.viewers.remove(i(r.b, "UserId"));
            return env(200, "Left");
        });
        routes.put("get-all-live-session-viwer", r -> {
            Live l = live(r);
            if (l == null) return env(404, "No live session");
            JsonArray a = new JsonArray();
            for (int v : l.viewers) if (user(v) != null) a.add(person(user(v)));
            return with(env(200, "Success"), "liveSessionsViwer", a);
        });
        routes.put("like-live-session", r -> {
            Live l = live(r);
            User b = l == null ? null : users.get(l.userId);
            if (b == null) return env(404, "No live session");
            boolean liked = l.likers.add(i(r.b, "UserId"));
            if (!liked) l.likers.remove(i(r.b, "UserId"));
            b.hearts += liked ? 1 : -1;
            return env(200, liked ? "Liked" : "Unliked");
        });
        routes.put("getLiveSessionCounts", r -> {
            Live l = live(r);
            if (l == null) return env(404, "No live session");
            return o("Status", 200, "Message", "Success", "LikeCount", l.likers.size(), "DiamondCount", l.diamonds);
        });
        routes.put("follow-user", r -> {
            User u = user(i(r.b, "UserId")), t = user(i(r.b, "FollowUser"));
            if (u == null || t == null || u == t) return env(400, "Invalid users");
            follows.add(u.id + ":" + t.id);
            return env(200, "You are now following " + t.name);
        });
        routes.put("live-followers", r -> {
            int me = i(r.b, "UserId");
            JsonArray followers = new JsonArray(), following = new JsonArray();
            for (String f : follows) {
                int a = i(f.split(":")[0]), b = i(f.split(":")[1]);
                User other = user(a == me ? b : a);
                if ((a == me || b == me) && other != null)
                    (a == me ? following : followers).add(o("Name", other.name, "XmppId", other.xmppId, "ImagePath", profilePic(other)));
            }
            return with(with(env(200, "Success"), "Followers", followers), "Following", following);
        });

        // gifts, diamonds, cash-out
        routes.put("getgifts", r -> with(env(200, "Success"), "giftList", refList("gifts", g -> {
            JsonObject x = g.deepCopy();
            if (s(x, "giftImage").startsWith("/")) x.addProperty("giftImage", base + s(x, "giftImage"));
            return x;
        })));
        routes.put("sendGift", r -> {
            User u = user(i(r.b, "UserId")), t = user(i(r.b, "ReceiverId"));
            JsonObject g = null;
            for (JsonElement e : ref.getAsJsonArray("gifts")) if (e.getAsJsonObject().get("id").getAsInt() == i(r.b, "GiftId")) g = e.getAsJsonObject();
            if (u == null || t == null || u == t || g == null) return giftReply(400, "Invalid gift", u);
            int cost = g.get("diamondCount").getAsInt();
            if (u.diamonds < cost) return giftReply(400, "Not enough diamonds", u);
            u.diamonds -= cost;
            t.giftReceived += cost;
            Gift x = new Gift();
            x.from = u.id;
            x.to = t.id;
            x.diamonds = cost;
            gifts.add(x);
            for (Live l : lives.values())
                if (l.active && l.userId == t.id) {
                    l.diamonds += cost;
                    l.gifts++;
                }
            return giftReply(200, "Gift sent", u);
        });
        routes.put("chargeuserdiamond", r -> {
            User u = user(i(r.b, "UserId"));
            int n = i(r.b, "DiamondCount");
            if (u == null || n <= 0) return giftReply(400, "Invalid request", u);
            if (u.diamonds < n) return giftReply(400, "Not enough diamonds", u);
            u.diamonds -= n;
            return giftReply(200, "Diamonds charged", u);
        });
        routes.put("getdiamonds", r -> with(env(200, "Success"), "diamondPlans", ref.getAsJsonArray("diamondPlans")));
        routes.put("updateuserdiamond", r -> {
            User u = user(i(r.b, "UserId"));
            for (JsonElement e : ref.getAsJsonArray("diamondPlans"))
                if (u != null && s(r.b, "IsCredited").equals("true") && s(e.getAsJsonObject(), "productId").equals(s(r.b, "DiamondCount"))) {
                    u.diamonds += e.getAsJsonObject().get("diamondNumber").getAsInt();
                    return env(200, "Diamonds added");
                }
            return env(400, "Unknown diamond plan");
        });
        routes.put("request-cashout", r -> {
            User u = user(i(r.b, "UserId"));
            int amount = i(r.b, "CashOut"), rate = cfg("diamondsPerDollar");
            if (u == null || amount <= 0 || s(r.b, "EmailAddress").isEmpty() || s(r.b, "PaypalAddress").isEmpty())
                return env(400, "Invalid cash-out request");
            if (u.giftReceived < cfg("minCashoutDiamonds")) return env(400, "You need at least " + cfg("minCashoutDiamonds") + " diamonds to cash out");
            if (amount > u.giftReceived / rate) return env(400, "The amount is more than your cash-out balance");
            u.giftReceived -= amount * rate;
            Cashout c = new Cashout();
            c.userId = u.id;
            c.amount = amount;
            cashouts.add(c);
            return env(200, "Your cash-out request has been received");
        });
        routes.put("cashout-history", r -> {
            JsonArray a = new JsonArray();
            for (Cashout c : cashouts) if (c.userId == i(r.b, "UserId")) a.add(o("CashOut", c.amount, "Status", c.status));
            return with(env(200, "Success"), "CashoutHistories", a);
        });
        routes.put("top-broadcasters", r -> {
            Map<Integer, Integer> received = new HashMap<>(), sent = new HashMap<>();
            for (Gift g : gifts) {
                received.merge(g.to, g.diamonds, Integer::sum);
                sent.merge(g.from, g.diamonds, Integer::sum);
            }
            return with(with(env(200, "Success"), "TopBroadCasters", ranking(received)), "TopGiftSender", ranking(sent));
        });
    }

    private JsonArray ranking(Map<Integer, Integer> totals) {
        List<Map.Entry<Integer, Integer>> l = new ArrayList<>(totals.entrySet());
        l.sort((x, y) -> y.getValue() - x.getValue());
        JsonArray a = new JsonArray();
        for (Map.Entry<Integer, Integer> e : l) {
            User u = user(e.getKey());
            if (u != null) a.add(o("Name", u.name, "Age", age(u.dob), "ImagePath", profilePic(u), "GiftReceivedDiamondCount", e.getValue()));
        }
        return a;
    }
}
