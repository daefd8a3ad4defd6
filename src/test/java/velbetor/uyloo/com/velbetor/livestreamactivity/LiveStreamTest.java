/*
 * Drives the live-streaming screens from end to end against a local backend and a shared engine
 * hub. Static helpers register users over HTTP, upload their pictures, and log one of them in on
 * the Live Streaming tab. Peer plays the other party with its own engine: it joins rooms, sends
 * custom commands and records what reaches it. Each room and stream is named after the host's user
 * id, and me() reads that id back for the device user. The hub is reset after every test.
 */
package velbetor.uyloo.com.velbetor.livestreamactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import velbetor.uyloo.com.velbetor.Device;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {
    /**
     * Counter appended to every generated email. It is static and never reset, so addresses stay
     * unique across all tests in a run. loggedInOnLiveTab reads it right after register to rebuild
     * the same email.
     */
    private static int seq;

    /** The other party of a live session: a second user of this run, with its own engine. */
    static class Peer extends IZegoEventHandler {
        final int id;
        final String name;
        /**
         * Each Peer has its own engine from createPeerEngine, apart from the app's engine that
         * getEngine() returns, so the test can act as a second device in the same room.
         */
        final ZegoExpressEngine engine = ZegoExpressEngine.createPeerEngine();
        /**
         * Holds the broadcasts and commands delivered to this peer, in arrival order. Tests check
         * both its contents and its size.
         */
        final List<String> heard = new ArrayList<>();

        Peer(String name) throws Exception {
            this.name = name;
            // The peer is registered on the backend before it joins a room, so server calls such
            // as join-live-session can use its id.
            id = register(name);
            engine.setEventHandler(this);
        }

        Peer in(String room) {
            ZegoRoomConfig config = new ZegoRoomConfig();
            // User status notifications are turned on, so other room members are told when this
            // peer logs in.
            config.isUserStatusNotify = true;
            // The room user id is the backend id as text, matching the ids that commands are
            // addressed to.
            engine.loginRoom(room, new ZegoUser(String.valueOf(id), name), config);
            return this;
        }

        void command(String room, String command, int to) {
            ArrayList<ZegoUser> users = new ArrayList<>();
            // The command goes to exactly one user, given by id. The user name is left empty.
            users.add(new ZegoUser(String.valueOf(to), ""));
            engine.sendCustomCommand(room, command, users, null);
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            // Only the last message of each delivered batch is kept.
            heard.add(messageList.get(messageList.size() - 1).message);
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            // Recorded as "sender: command". For example, a host whose id is 42 answering "2" is
            // recorded as "42: 2", which is the form the tests look for.
            heard.add(fromUser.userID + ": " + command);
        }
    }

    static int register(String name) throws Exception {
        String email = name.toLowerCase() + (++seq) + "@live.test";
        post("register", "{\"Name\":\"" + name + "\",\"Email\":\"" + email + "\",\"Password\":\"pw\",\"Dob\":\"1990-01-01\",\"Gender\":1,\"InterestedIn\":2}");
        return new JSONObject(post("login", "{\"Email\":\"" + email + "\",\"Password\":\"pw\",\"LoginType\":1}")).getJSONObject("UserDetails").getInt("UserId");
    }

    static String post(String path, String json) throws Exception {
        // The backend is started before each request, which lets post be the first call a test
        // makes, as it is inside Peer.
        Device.startBackend();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Device.server.port() + "/api/v1/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response body sends the request. For an error status, HttpURLConnection
        // throws an IOException here instead of returning a body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A request about the live session of the given host (room and stream are the host's id). */
    static String session(int userId, int hostId) {
        // For user 7 and host 42 this gives {"UserId":7,"StreamId":"42","RoomId":"42"}. The stream
        // and room ids are quoted; the user id is not.
        return "{\"UserId\":" + userId + ",\"StreamId\":\"" + hostId + "\",\"RoomId\":\"" + hostId + "\"}";
    }

    /** Gives the user a profile picture; returns its address. */
    static String picture(int id) throws Exception {
        // Fixed multipart boundary. The body it separates holds only the id, a file name and the
        // three bytes "png".
        String b = "----live";
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Device.server.port() + "/api/v1/PostUserImage").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream o = c.getOutputStream()) {
            // Writes two parts: the UserId field, then an UploadFile part named a.png with type
            // image/png. The final boundary is followed by "--".
            o.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"UserId\"\r\n\r\n" + id + "\r\n--" + b
                    + "\r\nContent-Disposition: form-data; name=\"UploadFile\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\npng\r\n--"
                    + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // The stored path is returned so a test can compare it with what the app loads.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("UserImages").getString("ImagePath");
    }

    /** Registers a user with a profile picture, logs in through the app and opens the Live Streaming tab. */
    static Device loggedInOnLiveTab(String name) throws Exception {
        // The picture is uploaded before login. The email typed below is rebuilt from seq, which
        // still holds the value register just used.
        picture(register(name));
        Device device = new Device().launch().tap("second");
        device.type("email", name.toLowerCase() + seq + "@live.test").type("password", "pw").tap("loginClick");
        ((ViewPager) device.find("viewpager")).setCurrentItem(2);
        return device.settle();
    }

    /** The Live Streaming row of the named broadcaster. */
    static String row(Device device, String name) {
        // Rows are probed as username#0, username#1 and so on until find returns null, so only
        // rows present on screen are searched. This is why a test scrolls before looking up a
        // later row.
        for (int i = 0; device.find("username#" + i) != null; i++) {
            if (name.equals(device.text("username#" + i))) return "username#" + i;
        }
        throw new AssertionError(name + " is not listed");
    }

    static int me() {
        // Returns the signed-in user's id as the app stores it. 0 is returned when nothing is
        // stored.
        return UtilityMethods.getIntInPref(RuntimeEnvironment.getApplication(), "DOCTOR_USER_ID", 0);
    }

    @After
    public void resetHub() {
        // Clears the engine hub after each test, so rooms, streams and the app's engine cannot
        // carry over to the next test.
        ZegoExpressEngine.resetHub();
    }

    /**
     * Host side of a full session: going live, receiving a viewer's chat, accepting a co-host and
     * later removing them, muting, and ending the session.
     */
    @Test
    public void hostGoesLiveChatsTakesACoHostAndEnds() throws Exception {
        Device host = loggedInOnLiveTab("Hana").tap("golive");
        // The host's room and stream use its own user id. The engine must be publishing under that
        // id, and the server must list that room.
        String room = String.valueOf(me());
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        assertEquals(room, engine.getPublishingStreamID());
        assertTrue(post("getalllivesessions", "{}").contains("\"RoomId\":\"" + room + "\""));

        Peer viewer = new Peer("Vic").in(room);
        post("join-live-session", session(viewer.id, me()));
        viewer.engine.sendBroadcastMessage(room, "hello host", null);
        host.settle();
        assertEquals("1", host.text("view_count"));
        // A chat row shows the sender and the text in separate views.
        assertEquals("Vic: hello host", host.text("user") + ": " + host.text("meaasge"));
        host.tap("ib_local_viewer");
        assertTrue(host.text("name_age").startsWith("Vic"));
        host.back();

        // The viewer asks to co-host with command "1", the same command the app sends from
        // join_user in the viewer test.
        viewer.command(room, "1", me());
        host.settle().tap("yes");
        // Accepting sends "2" to the viewer, which is recorded as the room id plus ": 2".
        assertTrue(viewer.heard.contains(room + ": 2"));
        viewer.engine.startPublishingStream(String.valueOf(viewer.id));
        host.settle();
        // Once the viewer publishes under its own id, the host must be playing that stream.
        assertTrue(engine.getPlayingStreams().containsKey(String.valueOf(viewer.id)));
        host.tap("close_friend_texture");
        // Closing the co-host view sends "4" to the viewer.
        assertTrue(viewer.heard.contains(room + ": 4"));

        host.tap("ib_local_mic");
        assertTrue(engine.isMicrophoneMuted());
        // Closing ends the session: the host returns to MainActivity and the server no longer
        // lists the room.
        host.tap("close");
        assertEquals(MainActivity.class, host.current().getClass());
        assertFalse(post("getalllivesessions", "{}").contains("\"RoomId\":\"" + room + "\""));
        // Finishing MainActivity shows whatever lies beneath it, and that must again be
        // MainActivity.
        host.current().finish();
        assertEquals("no live screen is left below", MainActivity.class, host.settle().current().getClass());
    }

    /**
     * The host refuses a co-host request, which sends a text answer. After two other users publish
     * in the room, accepting is blocked with a toast and nothing is sent.
     */
    @Test
    public void hostRefusesAndAcceptsAtMostTwoCoHosts() throws Exception {
        Device host = loggedInOnLiveTab("Hedy").tap("golive");
        String room = String.valueOf(me());
        Peer asker = new Peer("Ava").in(room);
        asker.command(room, "1", me());
        host.settle().tap("no");
        // The refusal text, with its double space, is the first thing the asker hears.
        assertEquals(room + ": No  you can't join", asker.heard.get(0));

        // These two publishing peers fill both co-host places.
        new Peer("Co1").in(room).engine.startPublishingStream("co1");
        new Peer("Co2").in(room).engine.startPublishingStream("co2");
        asker.command(room, "1", me());
        host.settle().tap("yes");
        assertEquals("Max 2 user can join live stream.", ShadowToast.getTextOfLatestToast());
        // The count is still 1 because the blocked acceptance sent no "2".
        assertEquals(1, asker.heard.size());
        host.tap("close");
    }

    /**
     * Viewer side of a session hosted by a Peer: finding the row, watching and chatting, liking
     * and following, opening the viewer list, co-hosting, and being ended by the host.
     */
    @Test
    public void viewerFindsWatchesChatsLikesFollowsAndCoHosts() throws Exception {
        Peer host = new Peer("Hugo");
        String room = String.valueOf(host.id);
        // The session is created on the server before the viewer logs in, so the live list already
        // contains it.
        post("startlivesession", session(host.id, host.id));
        host.in(room).engine.startPublishingStream(room);

        Device viewer = loggedInOnLiveTab("Vera");
        viewer.tapRow(row(viewer, "Hugo"));
        assertEquals(WatchActivity.class, viewer.current().getClass());
        assertTrue(ZegoExpressEngine.getEngine().getPlayingStreams().containsKey(room));
        host.engine.sendBroadcastMessage(room, "welcome", null);
        viewer.type("ed_bc_message", "hi host").tap("button");
        // The host's broadcast fills the first chat row, and the viewer's own message fills the
        // second.
        assertEquals("welcome", viewer.text("meaasge"));
        assertEquals("hi host", viewer.text("meaasge#1"));
        assertTrue(host.heard.contains("hi host"));

        viewer.tap("ib_heart").tap("follow");
        // One heart tap gives LikeCount 1. Following hides the follow button and adds Vera to the
        // host's followers.
        assertTrue(post("getLiveSessionCounts", session(host.id, host.id)).contains("\"LikeCount\":1"));
        assertNull(viewer.find("follow"));
        assertTrue(new JSONObject(post("live-followers", "{\"UserId\":" + room + "}")).getJSONArray("Followers").toString().contains("Vera"));
        viewer.tap("ib_viewer");
        assertTrue(viewer.text("name_age").startsWith("Vera"));
        viewer.back();

        viewer.tap("join_user");
        assertTrue(host.heard.contains(me() + ": 1"));
        // Command "2" moves the viewer into JoinLiveActivity. There it publishes under its own id
        // and still plays the host's stream.
        host.command(room, "2", me());
        viewer.settle();
        assertEquals(JoinLiveActivity.class, viewer.current().getClass());
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        assertEquals(String.valueOf(me()), engine.getPublishingStreamID());
        assertTrue(engine.getPlayingStreams().containsKey(room));
        // A second "2" while already co-hosting must not show up as a chat row.
        host.command(room, "2", me());
        viewer.settle();
        assertNull(viewer.find("meaasge"));

        // A command that is not one of the control values is shown as chat text, even though it
        // contains 4.
        host.command(room, "back at 4", me());
        viewer.settle();
        assertEquals("back at 4", viewer.text("meaasge"));

        // Command "4" returns the viewer to MainActivity, and the app's engine is released.
        host.command(room, "4", me());
        viewer.settle();
        assertEquals(MainActivity.class, viewer.current().getClass());
        assertNull(ZegoExpressEngine.getEngine());
        viewer.current().finish();
        assertEquals("no live screen is left below", MainActivity.class, viewer.settle().current().getClass());
        post("endlivesession", session(host.id, host.id));
    }

    @Test
    public void viewerLeavesTheSessionOnClose() throws Exception {
        // A viewer appears in the server's viewer list while watching and is removed on close.
        // Rotating first checks that the watch screen survives the configuration change.
        Peer host = new Peer("Hal");
        post("startlivesession", session(host.id, host.id));
        host.in(String.valueOf(host.id)).engine.startPublishingStream(String.valueOf(host.id));
        Device viewer = loggedInOnLiveTab("Lea");
        viewer.tapRow(row(viewer, "Hal"));
        assertEquals(WatchActivity.class, viewer.rotate().current().getClass());
        assertTrue(post("get-all-live-session-viwer", session(host.id, host.id)).contains("Lea"));
        viewer.tap("close");
        assertEquals(MainActivity.class, viewer.current().getClass());
        assertFalse(post("get-all-live-session-viwer", session(host.id, host.id)).contains("Lea"));
        viewer.current().finish();
        assertEquals("no live screen is left below", MainActivity.class, viewer.settle().current().getClass());
        post("endlivesession", session(host.id, host.id));
    }

    @Test
    public void topStreamersAndGiftersAreRanked() throws Exception {
        // Gil is credited the diamonds_5000 pack so that he can pay for four gifts of id 6 to
        // Stella. Stella should then rank first among streamers and Gil first among gifters.
        int star = register("Stella"), giver = register("Gil");
        String starPicture = picture(star);
        post("updateuserdiamond", "{\"UserId\":" + giver + ",\"DiamondCount\":\"diamonds_5000\",\"IsCredited\":true}");
        for (int i = 0; i < 4; i++) post("sendGift", "{\"UserId\":" + giver + ",\"ReceiverId\":" + star + ",\"GiftId\":6}");
        Device device = loggedInOnLiveTab("Tom").tap("live_the_best");
        assertEquals(BroadcasterActivity.class, device.current().getClass());
        assertEquals("Stella", device.text("first_name"));
        // Glide stores its request as a tag on the view. The request's private model field is read
        // by reflection to get the address being loaded, which must be Stella's uploaded picture.
        Object request = device.find("first_image").getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(starPicture, model.get(request));
        assertEquals("Gil", device.tab(1).text("first_name"));
        // After rotation, the gifters tab must still show Gil first.
        assertEquals("Gil", device.rotate().text("first_name"));
    }

    @Test
    public void liveScreensOpenedWithoutASessionGoToTheStart() throws Exception {
        Device device = loggedInOnLiveTab("Nia");
        // Each live screen started with no session data must send the user back to MainActivity.
        for (Class<?> screen : new Class<?>[]{WatchActivity.class, JoinLiveActivity.class}) {
            device.receive(new android.content.Intent(RuntimeEnvironment.getApplication(), screen));
            assertEquals(MainActivity.class, device.current().getClass());
        }
    }

    @Test
    public void everySessionAndViewerIsListed() throws Exception {
        Peer host = new Peer("Hugo");
        int other = register("Hal"), guest = register("Gus");
        // Two sessions exist on the server, and Gus joins Hugo's session only on the server. Only
        // Hugo also publishes in a room.
        post("startlivesession", session(host.id, host.id));
        post("startlivesession", session(other, other));
        post("join-live-session", session(guest, host.id));
        host.in(String.valueOf(host.id)).engine.startPublishingStream(String.valueOf(host.id));
        Device viewer = loggedInOnLiveTab("Vera");
        assertNull(viewer.find("No_user_live"));
        // Hal's row is found after scrolling to position 1. Scrolling back to 0 brings Hugo's row
        // into reach.
        row(viewer.scroll("recyclerview", 1), "Hal");
        viewer.scroll("recyclerview", 0).tapRow(row(viewer, "Hugo")).tap("ib_viewer");
        // Hugo's viewer list shows Gus, who joined only on the server, before Vera.
        assertTrue(viewer.text("name_age").startsWith("Gus"));
        assertTrue(viewer.text("name_age#1").startsWith("Vera"));
    }
}
