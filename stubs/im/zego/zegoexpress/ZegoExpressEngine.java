// Stand-in for the ZEGO Express SDK engine (not served here): only the members this app calls, plus a
// few marked "not in the SDK". It renders and sends no media. A static in-memory hub carries room logins,
// stream add/remove, broadcast messages and custom commands between the engines of one run; every
// event reaches its engine's current handler on the main looper, and none after setEventHandler(null)
// or destroyEngine.
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZegoExpressEngine {

    /** Error code of a message sent to a room this engine is not logged in to. */
    private static final int ERROR_NOT_IN_ROOM = 1;

    private interface Event {
        void deliver(IZegoEventHandler handler);
    }

    private static ZegoExpressEngine engine;
    /** roomID -> engines logged in to it, in login order. */
    private static final Map<String, List<ZegoExpressEngine>> rooms = new HashMap<>();
    private static long nextMessageID = 1;

    private IZegoEventHandler eventHandler;
    private boolean destroyed;
    private String roomID;
    private ZegoUser user;
    private boolean userStatusNotify;
    private String publishingStreamID;
    private final Map<String, ZegoCanvas> playing = new LinkedHashMap<>();
    private final Map<String, String> cdnUrls = new HashMap<>();
    private ZegoCanvas preview;
    private boolean microphoneMuted, cameraEnabled = true, frontCamera = true;

    private ZegoExpressEngine() {
    }

    /** The engine is a singleton: the same instance comes back until destroyEngine. */
    public static synchronized ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv,
            ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine();
        }
        if (eventHandler != null) {
            engine.eventHandler = eventHandler;
        }
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    /** Destroys the current engine (logging it out of its room), if there is one. */
    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
        }
    }

    /** Not in the SDK: a further engine in this run, for a second user (e.g. a test acting as the remote party). */
    public static synchronized ZegoExpressEngine createPeerEngine() {
        return new ZegoExpressEngine();
    }

    /** Not in the SDK: destroys every engine and empties the hub (between tests). */
    public static synchronized void resetHub() {
        for (List<ZegoExpressEngine> members : new ArrayList<>(rooms.values())) {
            for (ZegoExpressEngine e : members) {
                e.destroyed = true;
            }
        }
        if (engine != null) {
            engine.destroyed = true;
        }
        rooms.clear();
        engine = null;
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * The local handler gets CONNECTED, then the users (with isUserStatusNotify) and the streams already in
     * the room, then the online count, which includes this user. The others hear of the new user.
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        synchronized (ZegoExpressEngine.class) {
            if (destroyed || roomID == null || user == null) {
                return;
            }
            if (this.roomID != null) {
                leave();
            }
            List<ZegoExpressEngine> members = rooms.get(roomID);
            if (members == null) {
                members = new ArrayList<>();
                rooms.put(roomID, members);
            }
            this.roomID = roomID;
            this.user = user;
            userStatusNotify = config != null && config.isUserStatusNotify;
            ArrayList<ZegoUser> users = new ArrayList<>();
            ArrayList<ZegoStream> streams = new ArrayList<>();
            for (ZegoExpressEngine other : members) {
                users.add(other.user);
                if (other.publishingStreamID != null) {
                    streams.add(new ZegoStream(other.user, other.publishingStreamID));
                }
            }
            members.add(this);
            post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
            if (userStatusNotify && !users.isEmpty()) {
                post(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users));
            }
            if (!streams.isEmpty()) {
                post(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams));
            }
            userToOthers(ZegoUpdateType.ADD);
            if (publishingStreamID != null) {
                streamToOthers(ZegoUpdateType.ADD);
            }
            postCount(members);
        }
    }

    /** Leaves the room (stopping publishing and playing); the local handler then gets DISCONNECTED. */
    public void logoutRoom(String roomID) {
        synchronized (ZegoExpressEngine.class) {
            if (destroyed || this.roomID == null || !this.roomID.equals(roomID)) {
                return;
            }
            leave();
            post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
        }
    }

    /** The stream is announced to the room's other users now, or at login if not yet logged in. */
    public void startPublishingStream(String streamID) {
        synchronized (ZegoExpressEngine.class) {
            if (destroyed || streamID == null || streamID.equals(publishingStreamID)) {
                return;
            }
            stopPublishingStream();
            publishingStreamID = streamID;
            if (roomID != null) {
                streamToOthers(ZegoUpdateType.ADD);
            }
        }
    }

    public void stopPublishingStream() {
        synchronized (ZegoExpressEngine.class) {
            if (destroyed || publishingStreamID == null) {
                return;
            }
            if (roomID != null) {
                streamToOthers(ZegoUpdateType.DELETE);
            }
            publishingStreamID = null;
        }
    }

    /** Only recorded: nothing is relayed anywhere. */
    public void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        if (destroyed) {
            return;
        }
        cdnUrls.put(streamID, targetURL);
        if (callback != null) {
            postResult(() -> callback.onPublisherUpdateCdnUrlResult(0));
        }
    }

    public void startPreview(ZegoCanvas canvas) {
        if (!destroyed) {
            preview = canvas;
        }
    }

    public void stopPreview() {
        preview = null;
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        if (!destroyed && streamID != null) {
            playing.put(streamID, canvas);
        }
    }

    public void stopPlayingStream(String streamID) {
        playing.remove(streamID);
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
    }

    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    /** Goes to every other user in the room; the result comes back with errorCode 0 and the message's ID. */
    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        synchronized (ZegoExpressEngine.class) {
            if (destroyed) {
                return;
            }
            if (this.roomID == null || !this.roomID.equals(roomID)) {
                if (callback != null) {
                    postResult(() -> callback.onIMSendBroadcastMessageResult(ERROR_NOT_IN_ROOM, 0));
                }
                return;
            }
            long messageID = nextMessageID++;
            ArrayList<ZegoBroadcastMessageInfo> list = new ArrayList<>();
            list.add(new ZegoBroadcastMessageInfo(message, messageID, System.currentTimeMillis(), user));
            for (ZegoExpressEngine other : others()) {
                other.post(h -> h.onIMRecvBroadcastMessage(roomID, list));
            }
            if (callback != null) {
                postResult(() -> callback.onIMSendBroadcastMessageResult(0, messageID));
            }
        }
    }

    /** Goes to the listed users of the room (all the others when the list is null or empty). */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList,
            IZegoIMSendCustomCommandCallback callback) {
        synchronized (ZegoExpressEngine.class) {
            if (destroyed) {
                return;
            }
            if (this.roomID == null || !this.roomID.equals(roomID)) {
                if (callback != null) {
                    postResult(() -> callback.onIMSendCustomCommandResult(ERROR_NOT_IN_ROOM));
                }
                return;
            }
            ZegoUser from = user;
            for (ZegoExpressEngine other : others()) {
                if (toUserList == null || toUserList.isEmpty() || listed(toUserList, other.user.userID)) {
                    other.post(h -> h.onIMRecvCustomCommand(roomID, from, command));
                }
            }
            if (callback != null) {
                postResult(() -> callback.onIMSendCustomCommandResult(0));
            }
        }
    }

    // ---- not in the SDK: what the engine holds instead of rendering, for checks ----

    public String getRoomID() {
        return roomID;
    }

    public String getPublishingStreamID() {
        return publishingStreamID;
    }

    /** streamID -> canvas it would be rendered into. */
    public Map<String, ZegoCanvas> getPlayingStreams() {
        return Collections.unmodifiableMap(playing);
    }

    public ZegoCanvas getPreviewCanvas() {
        return preview;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public String getPublishCdnUrl(String streamID) {
        return cdnUrls.get(streamID);
    }

    // ---- hub internals (called under the class lock) ----

    private void destroy() {
        synchronized (ZegoExpressEngine.class) {
            if (roomID != null) {
                leave();
            }
            destroyed = true;
            eventHandler = null;
            playing.clear();
            preview = null;
        }
    }

    /** Takes this engine out of its room: its stream and user go, the rest get the new count. */
    private void leave() {
        List<ZegoExpressEngine> members = rooms.get(roomID);
        if (publishingStreamID != null) {
            streamToOthers(ZegoUpdateType.DELETE);
            publishingStreamID = null;
        }
        userToOthers(ZegoUpdateType.DELETE);
        members.remove(this);
        if (members.isEmpty()) {
            rooms.remove(roomID);
        } else {
            postCount(members);
        }
        playing.clear();
        roomID = null;
    }

    private List<ZegoExpressEngine> others() {
        List<ZegoExpressEngine> list = new ArrayList<>(rooms.get(roomID));
        list.remove(this);
        return list;
    }

    /** Tells the others (who asked for user status) that this user joined or left. */
    private void userToOthers(ZegoUpdateType type) {
        String room = roomID;
        ArrayList<ZegoUser> users = new ArrayList<>();
        users.add(user);
        for (ZegoExpressEngine other : others()) {
            if (other.userStatusNotify) {
                other.post(h -> h.onRoomUserUpdate(room, type, users));
            }
        }
    }

    private void streamToOthers(ZegoUpdateType type) {
        String room = roomID;
        ArrayList<ZegoStream> streams = new ArrayList<>();
        streams.add(new ZegoStream(user, publishingStreamID));
        for (ZegoExpressEngine other : others()) {
            other.post(h -> h.onRoomStreamUpdate(room, type, streams));
        }
    }

    private void postCount(List<ZegoExpressEngine> members) {
        String room = roomID;
        int count = members.size();
        for (ZegoExpressEngine member : new ArrayList<>(members)) {
            member.post(h -> h.onRoomOnlineUserCountUpdate(room, count));
        }
    }

    private static boolean listed(List<ZegoUser> users, String userID) {
        for (ZegoUser u : users) {
            if (u != null && u.userID != null && u.userID.equals(userID)) {
                return true;
            }
        }
        return false;
    }

    /** The handler is read when the event runs on the main looper, not when it is posted. */
    private void post(Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            IZegoEventHandler h = eventHandler;
            if (!destroyed && h != null) {
                event.deliver(h);
            }
        });
    }

    private void postResult(Runnable result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                result.run();
            }
        });
    }
}
