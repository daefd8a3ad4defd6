// In-memory replacement for the ZIM native engine and its cloud (not served here; not the SDK's code).
// One static server holds every ZIM instance (handle) of the run: logins, peer and room messages,
// rooms with members and attributes. It answers through ZIMBridge's own static on* methods, exactly
// as the native side would; those post to the main looper. Its methods mirror ZIMBridge's natives,
// which ShadowZIMBridge forwards here.
package im.zego.zim.shadow;

import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;
import im.zego.zim.internal.ZIMBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each instance as a Session keyed by handle, along with rooms (their members and owned
 * attributes) and per-conversation message lists, all in static maps used under the class lock. A
 * request that returns a sequence number takes it from one counter, then checks login and room
 * membership and changes the state. It then answers the caller and notifies the other members
 * through ZIMBridge's static callbacks. An unknown handle gets the sequence number and no
 * callback. Attribute changes made inside a batch wait on the Session until the end call pushes
 * them together.
 */
public final class ZIMServer {

    // ZIMConnectionState / ZIMRoomState / ZIMConnectionEvent / ZIMRoomEvent values
    private static final int DISCONNECTED = 0, CONNECTED = 2;
    private static final int SUCCESS = 0, KICKED_OUT = 4, ACTIVE_CREATE = 4, ACTIVE_ENTER = 6;
    private static final int SET = ZIMRoomAttributesUpdateAction.SET.value();
    private static final int DELETE = ZIMRoomAttributesUpdateAction.DELETE.value();

    private static final class Session {
        final long handle;
        String userID, userName;
        boolean loggedIn;
        final Set<String> rooms = new LinkedHashSet<>();
        final Map<String, Batch> batches = new HashMap<>();

        Session(long handle) {
            this.handle = handle;
        }
    }

    private static final class Attr {
        String value, owner;
        boolean deleteAfterOwnerLeft;
    }

    private static final class Room {
        final String id, name;
        final List<Session> members = new ArrayList<>();
        final Map<String, Attr> attrs = new LinkedHashMap<>();

        Room(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static final class Batch {
        boolean deleteAfterOwnerLeft, updateOwner, force;
        final ArrayList<ZIMRoomAttributesUpdateInfo> updates = new ArrayList<>();
    }

    private static final Map<Long, Session> sessions = new HashMap<>();
    private static final Map<String, Room> rooms = new HashMap<>();
    /** Conversation key ("peer:a\nb" or "room:id") to its messages, oldest first. */
    private static final Map<String, List<JSONObject>> history = new HashMap<>();
    private static long nextHandle = 1, nextMessageID = 1;
    private static int nextSeq = 1;
    static String logPath, cachePath;
    static long logSize;

    private ZIMServer() {
    }

    /** Forgets every instance, room and message (between tests). */
    public static synchronized void reset() {
        sessions.clear();
        rooms.clear();
        history.clear();
    }

    /**
     * The appID and context are ignored and handles are a plain counter starting at 1, unlike the
     * SDK, whose instances belong to the app ID they are created with.
     */
    public static synchronized long create(long appID, Object context) {
        long handle = nextHandle++;
        sessions.put(handle, new Session(handle));
        return handle;
    }

    public static synchronized void destroy(long handle) {
        Session s = sessions.remove(handle);
        if (s != null && s.loggedIn) {
            logout(s, SUCCESS);
        }
    }

    public static String getVersion() {
        // A fixed string, unlike the SDK, which reports its own version number.
        return "in-memory";
    }

    public static synchronized void setLogConfig(String path, long size) {
        logPath = path;
        logSize = size;
    }

    public static synchronized void setCacheConfig(String path) {
        cachePath = path;
    }

    /** Logs stay on this machine: the upload has nowhere to go and simply succeeds. */
    public static synchronized int uploadLog(long handle) {
        int seq = nextSeq++;
        if (sessions.containsKey(handle)) {
            ZIMBridge.onLogUploaded(handle, 0, "", seq);
        }
        return seq;
    }

    /** No token service exists here: any token is accepted. */
    public static synchronized int login(long handle, String userID, String userName, String token) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        ZIMErrorCode err = s.loggedIn ? ZIMErrorCode.ALREADY_LOGIN
                : userID == null || userID.isEmpty() ? ZIMErrorCode.PARAM_INVALID : null;
        if (err != null) {
            ZIMBridge.onLoggedIn(handle, err.value(), err.name(), seq);
            return seq;
        }
        for (Session other : new ArrayList<>(sessions.values())) {
            if (other.loggedIn && userID.equals(other.userID)) {
                logout(other, KICKED_OUT);
            }
        }
        s.userID = userID;
        s.userName = userName == null ? "" : userName;
        s.loggedIn = true;
        ZIMBridge.onLoggedIn(handle, 0, "", seq);
        ZIMBridge.onConnectionStateChanged(handle, CONNECTED, SUCCESS, "{}");
        return seq;
    }

    public static synchronized void logout(long handle) {
        Session s = sessions.get(handle);
        if (s != null && s.loggedIn) {
            logout(s, SUCCESS);
        }
    }

    /**
     * Any token is accepted and echoed back to a logged-in session, unlike the SDK, which checks a
     * renewed token with its token service.
     */
    public static synchronized int renewToken(long handle, String token) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s != null) {
            ZIMErrorCode err = s.loggedIn ? ZIMErrorCode.SUCCESS : ZIMErrorCode.NO_LOGIN;
            ZIMBridge.onTokenReNewed(handle, token, err.value(), err == ZIMErrorCode.SUCCESS ? "" : err.name(), seq);
        }
        return seq;
    }

    /** priority and type are what ZIMImpl passes in the 5th and 6th places. */
    public static synchronized int sendPeerMessage(long handle, byte[] message, int length, String toUserID,
            int priority, int type) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        ZIMErrorCode err = s.loggedIn ? null : ZIMErrorCode.NO_LOGIN;
        JSONObject json = message(s, message, length, priority, type, err == null);
        if (err != null) {
            ZIMBridge.onMessageSent(handle, seq, json.toString(), err.value(), err.name());
            return seq;
        }
        history(peerKey(s.userID, toUserID)).add(json);
        ZIMBridge.onMessageSent(handle, seq, json.toString(), 0, "");
        for (Session to : sessions.values()) {
            if (to.loggedIn && to != s && to.userID.equals(toUserID)) {
                ZIMBridge.onReceivePeerMessage(to.handle, new JSONArray().put(json).toString(), s.userID);
            }
        }
        return seq;
    }

    public static synchronized int sendRoomMessage(long handle, byte[] message, int length, String roomID,
            int priority, int type) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        Room room = rooms.get(roomID);
        ZIMErrorCode err = !s.loggedIn ? ZIMErrorCode.NO_LOGIN
                : room == null || !room.members.contains(s) ? ZIMErrorCode.SEND_ROOM_MESSAGE_FAILED_FOR_NOT_IN_THE_ROOM : null;
        JSONObject json = message(s, message, length, priority, type, err == null);
        if (err != null) {
            ZIMBridge.onMessageSent(handle, seq, json.toString(), err.value(), err.name());
            return seq;
        }
        history("room:" + roomID).add(json);
        ZIMBridge.onMessageSent(handle, seq, json.toString(), 0, "");
        for (Session to : room.members) {
            if (to != s) {
                ZIMBridge.onReceiveRoomMessage(to.handle, new JSONArray().put(json).toString(), roomID);
            }
        }
        return seq;
    }

    public static synchronized int queryPeerMessage(long handle, String userID, long nextMessageID, int count,
            boolean reverse) {
        Session s = sessions.get(handle);
        return queryMessage(s, s == null || !s.loggedIn ? "" : peerKey(s.userID, userID), nextMessageID, count, reverse);
    }

    public static synchronized int queryRoomMessage(long handle, String roomID, long nextMessageID, int count,
            boolean reverse) {
        return queryMessage(sessions.get(handle), "room:" + roomID, nextMessageID, count, reverse);
    }

    /**
     * reverse pages back from nextMessageID (0: from the newest) towards older messages; otherwise
     * forward from it. Each page is in sending order.
     */
    private static int queryMessage(Session s, String key, long next, int count, boolean reverse) {
        int seq = nextSeq++;
        if (s == null) {
            return seq;
        }
        if (!s.loggedIn) {
            ZIMBridge.onMessageQueried(s.handle, seq, "[]", ZIMErrorCode.NO_LOGIN.value(), ZIMErrorCode.NO_LOGIN.name());
            return seq;
        }
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject m : history(key)) {
            long id = m.optLong("messageID");
            if (next == 0 || (reverse ? id < next : id > next)) {
                page.add(m);
            }
        }
        if (count > 0 && page.size() > count) {
            page = reverse ? page.subList(page.size() - count, page.size()) : page.subList(0, count);
        }
        ZIMBridge.onMessageQueried(s.handle, seq, new JSONArray(page).toString(), 0, "");
        return seq;
    }

    /** attributeCount is what ZIMImpl passes in the 4th place; the map itself carries the attributes. */
    public static synchronized int createRoom(long handle, String roomID, HashMap<String, String> attributes,
            int attributeCount, String roomName) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        ZIMErrorCode err = !s.loggedIn ? ZIMErrorCode.NO_LOGIN
                : roomID == null || roomID.isEmpty() ? ZIMErrorCode.PARAM_INVALID
                : rooms.containsKey(roomID) ? ZIMErrorCode.CREATE_EXIST_ROOM : null;
        if (err != null) {
            ZIMBridge.onRoomCreated(handle, seq, roomID, roomName, err.value(), err.name());
            return seq;
        }
        Room room = new Room(roomID, roomName == null ? "" : roomName);
        rooms.put(roomID, room);
        room.members.add(s);
        s.rooms.add(roomID);
        if (attributes != null) {
            for (Map.Entry<String, String> e : attributes.entrySet()) {
                Attr a = new Attr();
                a.value = e.getValue();
                a.owner = s.userID;
                room.attrs.put(e.getKey(), a);
            }
        }
        ZIMBridge.onRoomCreated(handle, seq, roomID, room.name, 0, "");
        ZIMBridge.onRoomStateChanged(handle, CONNECTED, ACTIVE_CREATE, "{}", roomID);
        return seq;
    }

    public static synchronized int joinRoom(long handle, String roomID) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        Room room = rooms.get(roomID);
        ZIMErrorCode err = !s.loggedIn ? ZIMErrorCode.NO_LOGIN : room == null ? ZIMErrorCode.ROOM_NOT_EXIST : null;
        if (err != null) {
            ZIMBridge.onRoomJoined(handle, seq, roomID, "", err.value(), err.name());
            return seq;
        }
        if (!room.members.contains(s)) {
            String joined = users(s);
            for (Session o : room.members) {
                ZIMBridge.onRoomMemberJoined(o.handle, joined, roomID);
            }
            room.members.add(s);
            s.rooms.add(roomID);
        }
        ZIMBridge.onRoomJoined(handle, seq, roomID, room.name, 0, "");
        ZIMBridge.onRoomStateChanged(handle, CONNECTED, ACTIVE_ENTER, "{}", roomID);
        return seq;
    }

    public static synchronized int leaveRoom(long handle, String roomID) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        Room room = rooms.get(roomID);
        ZIMErrorCode err = !s.loggedIn ? ZIMErrorCode.NO_LOGIN
                : room == null ? ZIMErrorCode.ROOM_NOT_EXIST
                : !room.members.contains(s) ? ZIMErrorCode.LEAVE_ROOM_FAILED : null;
        if (err != null) {
            ZIMBridge.onRoomLeft(handle, seq, err.value(), err.name());
            return seq;
        }
        leave(s, room);
        ZIMBridge.onRoomLeft(handle, seq, 0, "");
        ZIMBridge.onRoomStateChanged(handle, DISCONNECTED, SUCCESS, "{}", roomID);
        return seq;
    }

    /** Pages in join order; nextFlag is the offset of the next page, "" when there is none. */
    public static synchronized int queryRoomMember(long handle, String roomID, int count, String nextFlag) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        Room room = rooms.get(roomID);
        ZIMErrorCode err = roomError(s, room);
        if (err != null) {
            ZIMBridge.onMemberQueried(handle, seq, "[]", "", err.value(), err.name());
            return seq;
        }
        int from = nextFlag == null || nextFlag.isEmpty() ? 0 : Integer.parseInt(nextFlag);
        int size = room.members.size();
        int to = count > 0 ? Math.min(size, from + count) : size;
        List<Session> page = room.members.subList(Math.min(from, size), to);
        ZIMBridge.onMemberQueried(handle, seq, users(page.toArray(new Session[0])), to < size ? String.valueOf(to) : "", 0, "");
        return seq;
    }

    public static synchronized int queryRoomOnlineMemberCount(long handle, String roomID) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        Room room = rooms.get(roomID);
        ZIMErrorCode err = roomError(s, room);
        if (err != null) {
            ZIMBridge.onRoomOnlineMemberCountQueried(handle, seq, 0, err.value(), err.name());
        } else {
            ZIMBridge.onRoomOnlineMemberCountQueried(handle, seq, room.members.size(), 0, "");
        }
        return seq;
    }

    /**
     * A key owned by another user needs isForce; isUpdateOwner hands an existing key to the caller.
     * Inside a batch the batch's flags apply and the update push waits for its end.
     */
    public static synchronized int setRoomAttributes(long handle, HashMap<String, String> attributes,
            int attributeCount, boolean isDeleteAfterOwnerLeft, boolean isForce, boolean isUpdateOwner, String roomID) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        Room room = rooms.get(roomID);
        Batch b = s.batches.get(roomID);
        if (b != null) {
            isDeleteAfterOwnerLeft = b.deleteAfterOwnerLeft;
            isForce = b.force;
            isUpdateOwner = b.updateOwner;
        }
        ZIMErrorCode err = memberError(s, room);
        if (err == null && (attributes == null || attributes.isEmpty())) {
            err = ZIMErrorCode.PARAM_INVALID;
        }
        if (err == null && !isForce && ownedByOthers(s, room, attributes.keySet())) {
            err = ZIMErrorCode.FAILED;
        }
        if (err != null) {
            ZIMBridge.onRoomAttributesOperated(handle, seq, err.value(), err.name());
            return seq;
        }
        for (Map.Entry<String, String> e : attributes.entrySet()) {
            Attr a = room.attrs.get(e.getKey());
            if (a == null || isUpdateOwner) {
                if (a == null) {
                    a = new Attr();
                    room.attrs.put(e.getKey(), a);
                }
                a.owner = s.userID;
                a.deleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
            }
            a.value = e.getValue();
        }
        ZIMBridge.onRoomAttributesOperated(handle, seq, 0, "");
        push(room, SET, new HashMap<>(attributes), b);
        return seq;
    }

    public static synchronized int deleteRoomAttributes(long handle, List<String> keys, boolean isForce, String roomID) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        Room room = rooms.get(roomID);
        Batch b = s.batches.get(roomID);
        if (b != null) {
            isForce = b.force;
        }
        ZIMErrorCode err = memberError(s, room);
        if (err == null && (keys == null || keys.isEmpty())) {
            err = ZIMErrorCode.PARAM_INVALID;
        }
        if (err == null && !isForce && ownedByOthers(s, room, keys)) {
            err = ZIMErrorCode.FAILED;
        }
        if (err != null) {
            ZIMBridge.onRoomAttributesOperated(handle, seq, err.value(), err.name());
            return seq;
        }
        HashMap<String, String> removed = new HashMap<>();
        for (String key : keys) {
            if (room.attrs.remove(key) != null) {
                removed.put(key, "");
            }
        }
        ZIMBridge.onRoomAttributesOperated(handle, seq, 0, "");
        if (!removed.isEmpty()) {
            push(room, DELETE, removed, b);
        }
        return seq;
    }

    /** Opens a batch for this instance and room; nothing is answered until the end call. */
    public static synchronized int beginRoomAttributesBatchOperation(long handle, String roomID,
            boolean isDeleteAfterOwnerLeft, boolean isUpdateOwner, boolean isForce) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s != null && memberError(s, rooms.get(roomID)) == null) {
            Batch b = new Batch();
            b.deleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
            b.updateOwner = isUpdateOwner;
            b.force = isForce;
            s.batches.put(roomID, b);
        }
        return seq;
    }

    public static synchronized int endRoomAttributesBatchOperation(long handle, String roomID) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        Room room = rooms.get(roomID);
        Batch b = s.batches.remove(roomID);
        ZIMErrorCode err = memberError(s, room);
        if (err == null && b == null) {
            err = ZIMErrorCode.FAILED;
        }
        if (err != null) {
            ZIMBridge.onRoomAttributesBatchOperated(handle, seq, err.value(), err.name());
            return seq;
        }
        ZIMBridge.onRoomAttributesBatchOperated(handle, seq, 0, "");
        if (!b.updates.isEmpty()) {
            for (Session m : room.members) {
                ZIMBridge.onRoomAttributesBatchUpdated(m.handle, new ArrayList<>(b.updates), roomID);
            }
        }
        return seq;
    }

    public static synchronized int queryRoomAllAttributes(long handle, String roomID) {
        int seq = nextSeq++;
        Session s = sessions.get(handle);
        if (s == null) {
            return seq;
        }
        Room room = rooms.get(roomID);
        ZIMErrorCode err = roomError(s, room);
        if (err != null) {
            ZIMBridge.onAllAttributesQueried(handle, "[]", err.value(), err.name(), seq);
            return seq;
        }
        Map<String, String> all = new LinkedHashMap<>();
        for (Map.Entry<String, Attr> e : room.attrs.entrySet()) {
            all.put(e.getKey(), e.getValue().value);
        }
        ZIMBridge.onAllAttributesQueried(handle, keyValues(all), 0, "", seq);
        return seq;
    }

    // ---- internals ----

    private static void logout(Session s, int event) {
        for (String roomID : new ArrayList<>(s.rooms)) {
            leave(s, rooms.get(roomID));
            ZIMBridge.onRoomStateChanged(s.handle, DISCONNECTED, SUCCESS, "{}", roomID);
        }
        s.loggedIn = false;
        ZIMBridge.onConnectionStateChanged(s.handle, DISCONNECTED, event, "{}");
    }

    /** Removes s from room: the others hear of it, s's delete-after-leave attributes go, an empty room goes. */
    private static void leave(Session s, Room room) {
        room.members.remove(s);
        s.rooms.remove(room.id);
        s.batches.remove(room.id);
        String left = users(s);
        HashMap<String, String> removed = new HashMap<>();
        for (Map.Entry<String, Attr> e : new ArrayList<>(room.attrs.entrySet())) {
            if (e.getValue().deleteAfterOwnerLeft && s.userID.equals(e.getValue().owner)) {
                room.attrs.remove(e.getKey());
                removed.put(e.getKey(), "");
            }
        }
        for (Session o : room.members) {
            ZIMBridge.onRoomMemberLeft(o.handle, left, room.id);
        }
        if (!removed.isEmpty()) {
            push(room, DELETE, removed, null);
        }
        if (room.members.isEmpty()) {
            rooms.remove(room.id);
        }
    }

    private static void push(Room room, int action, HashMap<String, String> attributes, Batch batch) {
        if (batch != null) {
            ZIMRoomAttributesUpdateInfo info = new ZIMRoomAttributesUpdateInfo();
            info.action = ZIMRoomAttributesUpdateAction.getZIMRoomAttributesUpdateAction(action);
            info.roomAttributes = attributes;
            batch.updates.add(info);
            return;
        }
        String kv = keyValues(attributes);
        for (Session m : room.members) {
            ZIMBridge.onRoomAttributesUpdated(m.handle, kv, action, room.id);
        }
    }

    private static boolean ownedByOthers(Session s, Room room, Iterable<String> keys) {
        for (String key : keys) {
            Attr a = room.attrs.get(key);
            if (a != null && !s.userID.equals(a.owner)) {
                return true;
            }
        }
        return false;
    }

    private static ZIMErrorCode roomError(Session s, Room room) {
        return !s.loggedIn ? ZIMErrorCode.NO_LOGIN : room == null ? ZIMErrorCode.ROOM_NOT_EXIST : null;
    }

    private static ZIMErrorCode memberError(Session s, Room room) {
        ZIMErrorCode err = roomError(s, room);
        return err != null || room.members.contains(s) ? err : ZIMErrorCode.FAILED;
    }

    private static JSONObject message(Session s, byte[] data, int length, int priority, int type, boolean stamp) {
        byte[] bytes = new byte[Math.min(length, data == null ? 0 : data.length)];
        if (bytes.length > 0) {
            System.arraycopy(data, 0, bytes, 0, bytes.length);
        }
        try {
            return new JSONObject()
                    .put("type", type)
                    .put("priority", priority)
                    .put("messageID", stamp ? nextMessageID++ : 0)
                    .put("timestamp", System.currentTimeMillis())
                    .put("userID", s.userID == null ? "" : s.userID)
                    .put("message", Base64.getEncoder().encodeToString(bytes));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String users(Session... list) {
        JSONArray array = new JSONArray();
        try {
            for (Session s : list) {
                array.put(new JSONObject().put("userID", s.userID).put("userName", s.userName));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    private static String keyValues(Map<String, String> map) {
        JSONArray array = new JSONArray();
        try {
            for (Map.Entry<String, String> e : map.entrySet()) {
                array.put(new JSONObject().put("key", e.getKey()).put("value", e.getValue() == null ? "" : e.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    private static String peerKey(String a, String b) {
        return a.compareTo(String.valueOf(b)) < 0 ? "peer:" + a + "\n" + b : "peer:" + b + "\n" + a;
    }

    private static List<JSONObject> history(String key) {
        List<JSONObject> list = history.get(key);
        if (list == null) {
            list = new ArrayList<>();
            history.put(key, list);
        }
        return list;
    }
}
