package velbetor.uyloo.com.velbetor;

import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import im.zego.callsdk.listener.ZegoUserServiceListener;
import im.zego.callsdk.model.ZegoUserInfo;
import im.zego.callsdk.service.ZegoUserService;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zim.ZIM;

/**
 * Another user's phone in the start command's run ("as EMAIL ACTION", see README): a user registered earlier
 * signs in to the backend replacement by e-mail (as a social sign-in does), to the call service (its own ZIM
 * instance) and to the live engine (a peer engine of the ZEGO Express stand-in), acts as that user's app would
 * and notes what it sees. It reaches the app on this device only through those stand-ins.
 */
class OtherPhone extends IZegoEventHandler implements ZegoUserServiceListener {
    static final String ACTIONS = "call | answer yes|no | golive | ask | allow | end";

    private final int id;
    private final String name;
    private final ZegoUserService calls = new ZegoUserService();
    private final ZegoExpressEngine engine = ZegoExpressEngine.createPeerEngine();
    private final List<String> seen = new ArrayList<>();
    /** ringing: the call offered to this phone; dialled: the call it placed; inCall: the other party. */
    private ZegoUserInfo ringing, dialled, inCall;
    /** The live room this phone is in (its own id when hosting) and the last user asking to co-host. */
    private String room;
    private ZegoUser asker;

    OtherPhone(String email) throws Exception {
        JSONObject reply = new JSONObject(Device.api("login", new JSONObject().put("Email", email).put("LoginType", 2).toString()));
        if (!reply.has("UserDetails")) throw new IllegalArgumentException(email + ": " + reply.optString("Message"));
        id = reply.getJSONObject("UserDetails").getInt("UserId");
        name = reply.getJSONObject("UserDetails").getString("Name");
        calls.init(ZIM.create(0L, RuntimeEnvironment.getApplication()));
        calls.setListener(this);
        calls.login(user(String.valueOf(id), name), "", null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        engine.setEventHandler(this);
    }

    /** What the phone saw since the last call. */
    List<String> take() {
        List<String> lines = new ArrayList<>(seen);
        seen.clear();
        return lines;
    }

    void act(String action) throws Exception {
        String host = String.valueOf(me());
        switch (action) {
            case "call":
                dialled = user(host, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("DOCTOR_NAME", ""));
                calls.callUser(dialled, "Video", code -> seen.add(code == 0 ? "calling " + dialled.userName + "..." : "call failed: " + code));
                break;
            case "answer yes":
            case "answer no":
                if (ringing == null) throw new IllegalStateException("no call is ringing on this phone");
                boolean yes = action.endsWith("yes");
                calls.respondCall(ringing, yes, null);
                seen.add((yes ? "answered " : "refused ") + ringing.userName);
                inCall = yes ? ringing : null;
                if (yes) callVideo(ringing.userID);
                ringing = null;
                break;
            case "golive":
                Device.api("startlivesession", session(id));
                enter(String.valueOf(id));
                engine.startPublishingStream(room);
                seen.add("live: sending stream " + room);
                break;
            case "ask":
                if (!host.equals(room)) {
                    enter(host);
                    Device.api("join-live-session", session(me()));
                }
                ArrayList<ZegoUser> to = new ArrayList<>();
                to.add(new ZegoUser(host, ""));
                engine.sendCustomCommand(room, "1", to, code -> seen.add(code == 0 ? "asked to co-host" : "ask failed: " + code));
                break;
            case "allow":
                if (asker == null) throw new IllegalStateException("nobody asked to co-host");
                ArrayList<ZegoUser> guest = new ArrayList<>();
                guest.add(asker);
                engine.sendBroadcastMessage(room, "hide", null);
                engine.sendCustomCommand(room, "2", guest, code -> seen.add("allowed " + who(guest.get(0)) + " to co-host"));
                asker = null;
                break;
            case "end":
                end();
                break;
            default:
                throw new IllegalArgumentException("as EMAIL " + ACTIONS);
        }
    }

    /** Ends the call, or (as the app's close buttons do) the co-hosting or the live session. */
    private void end() {
        if (inCall != null) {
            calls.endCall(inCall, null);
            inCall = null;
            leave("hung up");
        } else if (dialled != null) {
            calls.cancelCall(dialled, null);
            dialled = null;
            seen.add("hung up");
        } else if (room == null) {
            throw new IllegalStateException("no call or live session on this phone");
        } else if (room.equals(String.valueOf(id))) {
            // The host closes each co-host's view (command "4") before closing the session.
            for (String guest : engine.getPlayingStreams().keySet()) {
                ArrayList<ZegoUser> to = new ArrayList<>();
                to.add(new ZegoUser(guest, guest));
                engine.sendBroadcastMessage(room, "show", null);
                engine.sendCustomCommand(room, "4", to, null);
            }
            Device.api("endlivesession", session(id));
            leave("live session ended");
        } else {
            engine.sendBroadcastMessage(room, "show", null);
            Device.api("leave-live-session", session(Integer.parseInt(room)));
            leave("left the live session of user " + room);
        }
    }

    private void enter(String roomID) {
        ZegoRoomConfig config = new ZegoRoomConfig();
        config.isUserStatusNotify = true;
        engine.loginRoom(roomID, new ZegoUser(String.valueOf(id), name), config);
        room = roomID;
    }

    /** In a call: joins its room (the caller's id) and sends this phone's camera, as the app's call screen does. */
    private void callVideo(String callerID) {
        enter(callerID);
        engine.startPublishingStream(String.valueOf(id));
        seen.add("in call: sending stream " + id);
    }

    private void leave(String note) {
        engine.stopPublishingStream();
        engine.logoutRoom(room);
        room = null;
        seen.add(note);
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
        for (ZegoStream stream : streamList) {
            if (updateType == ZegoUpdateType.ADD) engine.startPlayingStream(stream.streamID, null, null);
            else engine.stopPlayingStream(stream.streamID);
            seen.add((updateType == ZegoUpdateType.ADD ? "shows stream " : "stream gone: ") + stream.streamID);
        }
    }

    @Override
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
        for (ZegoBroadcastMessageInfo m : messageList)
            if (!m.message.equals("hide") && !m.message.equals("show")) seen.add(who(m.fromUser) + ": " + m.message);
    }

    @Override
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
        if (command.equals("1") && roomID.equals(String.valueOf(id))) {
            asker = fromUser;
            seen.add(who(fromUser) + " asks to co-host");
        } else if (command.equals("2")) {
            engine.sendBroadcastMessage(room, "hide", null);
            engine.startPublishingStream(String.valueOf(id));
            seen.add("co-hosting: sending stream " + id);
        } else if (command.contains("4")) {
            leave("the host closed the co-hosting");
        } else {
            seen.add(who(fromUser) + ": " + command);
        }
    }

    @Override
    public void onReceiveCallInvite(ZegoUserInfo caller, String type) {
        ringing = caller;
        seen.add(caller.userName + " is calling (" + type + ")");
    }

    @Override
    public void onReceiveCallCanceled(ZegoUserInfo caller) {
        ringing = null;
        seen.add(caller.userName + " hung up");
    }

    @Override
    public void onReceiveCallResponse(ZegoUserInfo callee, boolean accepted) {
        seen.add(accepted ? "in call with " + callee.userName : callee.userName + " refused the call");
        inCall = accepted ? callee : null;
        dialled = null;
        if (accepted) callVideo(String.valueOf(id));
    }

    @Override
    public void onReceiveCallEnded(ZegoUserInfo otherUser) {
        inCall = null;
        leave(otherUser.userName + " ended the call");
    }

    private static String who(ZegoUser user) {
        return user.userName == null || user.userName.isEmpty() || user.userName.equals(user.userID) ? "user " + user.userID : user.userName;
    }

    /** The user signed in on this device (0 when nobody is). */
    private static int me() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("DOCTOR_USER_ID", 0);
    }

    private static ZegoUserInfo user(String userID, String userName) {
        ZegoUserInfo info = new ZegoUserInfo();
        info.userID = userID;
        info.userName = userName;
        return info;
    }

    /** A request about the live session of host (room and stream are the host's id). */
    private String session(int host) {
        return "{\"UserId\":" + id + ",\"StreamId\":\"" + host + "\",\"RoomId\":\"" + host + "\"}";
    }
}
