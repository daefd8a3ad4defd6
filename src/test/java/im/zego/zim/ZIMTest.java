/*
 * Drives two ZIM instances, logged in as ann and bob, against the in-memory server and checks the
 * ordered log of callbacks and events. Every callback and event handler only appends a line to the
 * shared log, and nothing is delivered until answers() idles the main looper. Each test therefore
 * issues several calls, then asserts the whole sequence at once, so delivery order is checked too,
 * for example that a sender's callback comes before the peer's receive event. destroy tears down
 * both instances and resets ZIMServer after each test.
 */
package im.zego.zim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMQueryMemberConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.shadow.ZIMServer;

/**
 * ZIM's public calls between two instances, each one an app of its own (ZIM.create), on the
 * in-memory engine. example() is the short example of using ZIM.
 */
@RunWith(RobolectricTestRunner.class)
public class ZIMTest {
    /**
     * Shared by both handlers and every callback, so entries from ann and bob interleave in
     * delivery order.
     */
    private final List<String> log = new ArrayList<>();
    private ZIM ann, bob;

    @Before
    public void create() {
        ann = ZIM.create(1L, RuntimeEnvironment.getApplication());
        bob = ZIM.create(1L, RuntimeEnvironment.getApplication());
        ann.setEventHandler(events("ann"));
        bob.setEventHandler(events("bob"));
    }

    @After
    public void destroy() {
        ann.destroy();
        bob.destroy();
        // Runs after both instances are destroyed, so the next test begins against a reset server.
        ZIMServer.reset();
    }

    /** Notes what reaches an instance as events, "who event ...". */
    private ZIMEventHandler events(String who) {
        return new ZIMEventHandler() {
            @Override
            public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
                log.add(who + " " + state + " " + event);
            }

            @Override
            public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
                // Only the first message of each delivered list is noted.
                log.add(who + " from " + fromUserID + ": " + text(messageList.get(0)));
            }

            @Override
            public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromRoomID) {
                log.add(who + " in " + fromRoomID + " from " + messageList.get(0).userID + ": " + text(messageList.get(0)));
            }

            @Override
            public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
                log.add(who + " joined " + roomID + ": " + memberList.get(0).userID);
            }

            @Override
            public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
                log.add(who + " left " + roomID + ": " + memberList.get(0).userID);
            }

            @Override
            public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomID) {
                log.add(who + " " + info.action + " " + info.roomAttributes);
            }

            @Override
            public void onRoomAttributesBatchUpdated(ZIM zim, ArrayList<ZIMRoomAttributesUpdateInfo> infos, String roomID) {
                // Reads exactly the first two update infos, so a batch event with fewer would
                // throw; the batch test produces one SET and one DELETE.
                log.add(who + " batch " + infos.get(0).action + " " + infos.get(0).roomAttributes + " " + infos.get(1).action + " " + infos.get(1).roomAttributes);
            }
        };
    }

    private static String text(ZIMMessage m) {
        // A message that is neither text nor barrage is cast to ZIMCustomMessage and its bytes are
        // read as UTF-8, so the bytes of "1" are noted as "custom 1".
        return m instanceof ZIMTextMessage ? ((ZIMTextMessage) m).message
                : m instanceof ZIMBarrageMessage ? "barrage " + ((ZIMBarrageMessage) m).message
                : "custom " + new String(((ZIMCustomMessage) m).message, StandardCharsets.UTF_8);
    }

    private void note(String what, ZIMError error) {
        // The code prints as its name, so a success is noted with the word SUCCESS.
        log.add(what + " " + error.getCode());
    }

    /** Runs the answers and events due, and returns what was noted since the last call. */
    private List<String> answers() {
        // Idling runs every task queued on the main looper, and callbacks and events from earlier
        // calls reach the log only here. Copying and then clearing means each assertion sees just
        // what arrived since the previous answers().
        shadowOf(Looper.getMainLooper()).idle();
        List<String> noted = new ArrayList<>(log);
        log.clear();
        return noted;
    }

    private static ZIMUserInfo user(String id) {
        ZIMUserInfo user = new ZIMUserInfo();
        user.userID = id;
        // userName is the upper-cased id, so "ann" gives "ANN".
        user.userName = id.toUpperCase();
        return user;
    }

    private static ZIMRoomInfo room(String id) {
        ZIMRoomInfo room = new ZIMRoomInfo();
        room.roomID = id;
        room.roomName = "Room " + id;
        return room;
    }

    private static ZIMTextMessage textMessage(String text) {
        ZIMTextMessage message = new ZIMTextMessage();
        message.message = text;
        return message;
    }

    private void loginBoth() {
        ann.login(user("ann"), "token", e -> note("login", e));
        bob.login(user("bob"), "token", e -> note("login", e));
        // Discards the two login results and connection events, so the calling test's log starts
        // empty.
        answers();
    }

    @Test
    public void example() {
        ann.login(user("ann"), "token", e -> note("ann login", e));
        bob.login(user("bob"), "token", e -> note("bob login", e));
        // A positive messageID is taken as the sign that the message was stored as a new one.
        ann.sendPeerMessage(textMessage("Hi Bob"), "bob", (m, e) -> note("sent by " + m.userID + (m.messageID > 0 ? " as a new message" : ""), e));
        assertEquals(List.of("ann login SUCCESS", "ann CONNECTED SUCCESS", "bob login SUCCESS", "bob CONNECTED SUCCESS",
                "sent by ann as a new message SUCCESS", "bob from ann: Hi Bob"), answers());
    }

    @Test
    public void sessionLoginRenewUploadLogoutAndItsErrors() {
        ZIM.setLogConfig(new ZIMLogConfig());
        assertNotNull(ZIM.getVersion());
        // A 32-character id is rejected with PARAM_INVALID, and renewing without a session gives
        // NO_LOGIN.
        ann.login(user("a".repeat(32)), "token", e -> note("long id", e));
        ann.renewToken("t2", (token, e) -> note("renew " + token, e));
        assertEquals(List.of("long id PARAM_INVALID", "renew t2 NO_LOGIN"), answers());
        loginBoth();
        ann.login(user("ann"), "token", e -> note("again", e));
        ann.renewToken("t3", (token, e) -> note("renew " + token, e));
        ann.uploadLog(e -> note("upload", e));
        // logout takes no callback; its effect shows only as the DISCONNECTED event, and sending
        // after it gives NO_LOGIN.
        ann.logout();
        ann.sendPeerMessage(textMessage("Hi"), "bob", (m, e) -> note("send", e));
        assertEquals(List.of("again ALREADY_LOGIN", "renew t3 SUCCESS",
                "upload SUCCESS", "ann DISCONNECTED SUCCESS", "send NO_LOGIN"), answers());
        // the same user logging in elsewhere puts the first instance out
        ZIM third = ZIM.create(1L, RuntimeEnvironment.getApplication());
        // Logging in as bob from a third instance makes bob's instance get DISCONNECTED KICKED_OUT
        // before the third's own SUCCESS.
        third.login(user("bob"), "token", e -> note("third", e));
        assertEquals(List.of("bob DISCONNECTED KICKED_OUT", "third SUCCESS"), answers());
        third.destroy();
    }

    @Test
    public void roomsMembersAndRoomMessages() {
        loginBoth();
        ann.joinRoom("nowhere", (info, e) -> note("join nowhere", e));
        ann.createRoom(room("r".repeat(32)), (info, e) -> note("create long", e));
        ann.createRoom(room("r1"), (info, e) -> note("create " + info.baseInfo.roomName, e));
        bob.createRoom(room("r1"), (info, e) -> note("create again", e));
        // ann's joined event arrives before bob's own join callback.
        bob.joinRoom("r1", (info, e) -> note("bob join " + info.baseInfo.roomName, e));
        assertEquals(List.of("join nowhere ROOM_NOT_EXIST", "create long PARAM_INVALID", "create Room r1 SUCCESS",
                "create again CREATE_EXIST_ROOM", "ann joined r1: bob", "bob join Room r1 SUCCESS"), answers());

        ZIMQueryMemberConfig page = new ZIMQueryMemberConfig();
        // With one member per page, the first query returns ann and the next flag "1".
        page.count = 1;
        ann.queryRoomMember("r1", page, (members, next, e) -> note(members.get(0).userID + " next " + next, e));
        // page is changed before the looper runs, yet the first query still returned the first
        // page, so the config is read when the call is made. Passing "1" returns bob with an empty
        // flag, marking the last page.
        page.nextFlag = "1";
        ann.queryRoomMember("r1", page, (members, next, e) -> note(members.get(0).userID + " next '" + next + "'", e));
        ann.queryRoomOnlineMemberCount("r1", (count, e) -> note("online " + count, e));
        ZIMBarrageMessage barrage = new ZIMBarrageMessage();
        barrage.message = "wow";
        ZIMCustomMessage custom = new ZIMCustomMessage();
        custom.message = "1".getBytes(StandardCharsets.UTF_8);
        bob.sendRoomMessage(textMessage("Hello room"), "r1", (m, e) -> note("text", e));
        bob.sendRoomMessage(barrage, "r1", (m, e) -> note("barrage", e));
        bob.sendRoomMessage(custom, "r1", (m, e) -> note("custom", e));
        bob.leaveRoom("r1", e -> note("leave", e));
        // Leaving takes effect at once: ann's left event and the leave callback both come before
        // this send fails.
        bob.sendRoomMessage(textMessage("still here?"), "r1", (m, e) -> note("after leaving", e));
        assertEquals(List.of("ann next 1 SUCCESS", "bob next '' SUCCESS", "online 2 SUCCESS",
                "text SUCCESS", "ann in r1 from bob: Hello room", "barrage SUCCESS", "ann in r1 from bob: barrage wow",
                "custom SUCCESS", "ann in r1 from bob: custom 1", "ann left r1: bob", "leave SUCCESS",
                "after leaving SEND_ROOM_MESSAGE_FAILED_FOR_NOT_IN_THE_ROOM"), answers());
    }

    @Test
    public void roomAttributesSetDeleteBatchAndQuery() {
        loginBoth();
        ZIMRoomAdvancedConfig config = new ZIMRoomAdvancedConfig();
        // seat1 starts out owned by ann, set through the creation config.
        config.roomAttributes = new HashMap<>(Map.of("seat1", "ann"));
        ann.createRoom(room("r2"), config, (info, e) -> note("create", e));
        bob.joinRoom("r2", (info, e) -> note("join", e));
        answers();

        // Without force, bob cannot overwrite ann's seat1 and gets FAILED. A null config is
        // accepted on the next call, and both members get a SET event naming only the changed key.
        bob.setRoomAttributes(new HashMap<>(Map.of("seat1", "bob")), "r2", new ZIMRoomAttributesSetConfig(), e -> note("take ann's seat", e));
        bob.setRoomAttributes(new HashMap<>(Map.of("seat2", "bob")), "r2", null, e -> note("set", e));
        ZIMRoomAttributesDeleteConfig delete = new ZIMRoomAttributesDeleteConfig();
        // ann cannot delete an attribute bob set either, and gets FAILED the same way.
        ann.deleteRoomAttributes(List.of("seat2"), "r2", delete, e -> note("delete bob's seat", e));
        assertEquals(List.of("take ann's seat FAILED", "set SUCCESS", "ann SET {seat2=bob}", "bob SET {seat2=bob}",
                "delete bob's seat FAILED"), answers());

        ZIMRoomAttributesBatchOperationConfig force = new ZIMRoomAttributesBatchOperationConfig();
        // With isForce set, bob may overwrite ann's seat1.
        force.isForce = true;
        // Inside the batch each call answers SUCCESS, but no per-call events go out. After the
        // end, both members get one batch event holding the SET and the DELETE, with the deleted
        // key shown with an empty value.
        bob.beginRoomAttributesBatchOperation("r2", force);
        bob.setRoomAttributes(new HashMap<>(Map.of("seat1", "bob")), "r2", null, e -> note("set in batch", e));
        bob.deleteRoomAttributes(List.of("seat2"), "r2", delete, e -> note("delete in batch", e));
        bob.endRoomAttributesBatchOperation("r2", e -> note("end batch", e));
        ann.queryRoomAllAttributes("r2", (attributes, e) -> note("all " + attributes, e));
        assertEquals(List.of("set in batch SUCCESS", "delete in batch SUCCESS", "end batch SUCCESS",
                "ann batch SET {seat1=bob} DELETE {seat2=}", "bob batch SET {seat1=bob} DELETE {seat2=}", "all {seat1=bob} SUCCESS"), answers());
    }
}
