// Stand-in for the ZEGO call kit's ZegoUserService (not served here): logs the local user in to ZIM and
// carries call invitations, cancels, answers and hang-ups as ZIM peer custom messages (JSON
// {"action", "type", "userName"}). Events reach the listener on the main thread.
package im.zego.callsdk.service;

import android.os.Handler;
import android.os.Looper;

import im.zego.callsdk.callback.ZegoCallback;
import im.zego.callsdk.listener.ZegoUserServiceListener;
import im.zego.callsdk.model.ZegoUserInfo;
import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class ZegoUserService {
    private static final String INVITE = "invite", CANCEL = "cancel", ACCEPT = "accept", DECLINE = "decline",
            END = "end";

    /** The logged-in user, null when logged out. */
    public ZegoUserInfo localUserInfo;

    private ZIM zim;
    private ZegoUserServiceListener listener;

    /** Connects this service to a ZIM instance, nobody logged in; a service without one answers NO_INIT. */
    public void init(ZIM zim) {
        this.zim = zim;
        localUserInfo = null;
        if (zim != null) {
            zim.setEventHandler(new ZIMEventHandler() {
                @Override
                public void onConnectionStateChanged(ZIM z, ZIMConnectionState state, ZIMConnectionEvent event,
                        JSONObject extendedData) {
                    if (state == ZIMConnectionState.DISCONNECTED) {
                        localUserInfo = null;
                    }
                }

                @Override
                public void onReceivePeerMessage(ZIM z, ArrayList<ZIMMessage> messageList, String fromUserID) {
                    for (ZIMMessage message : messageList) {
                        if (message instanceof ZIMCustomMessage) {
                            receive(fromUserID, ((ZIMCustomMessage) message).message);
                        }
                    }
                }
            });
        }
    }

    public void setListener(ZegoUserServiceListener listener) {
        this.listener = listener;
    }

    public void login(ZegoUserInfo userInfo, String token, ZegoCallback callback) {
        if (zim == null) {
            noInit(callback);
            return;
        }
        ZIMUserInfo user = new ZIMUserInfo();
        user.userID = userInfo.userID;
        user.userName = userInfo.userName;
        zim.login(user, token, error -> {
            if (error.getCode() == ZIMErrorCode.SUCCESS) {
                localUserInfo = userInfo;
            }
            result(callback, error);
        });
    }

    /** Safe when nobody is logged in. */
    public void logout() {
        if (zim != null && localUserInfo != null) {
            zim.logout();
        }
        localUserInfo = null;
    }

    /** Rings callee: their listener gets onReceiveCallInvite. */
    public void callUser(ZegoUserInfo callee, String type, ZegoCallback callback) {
        send(callee.userID, INVITE, type, callback);
    }

    public void cancelCall(ZegoUserInfo callee, ZegoCallback callback) {
        send(callee.userID, CANCEL, "", callback);
    }

    /** Accepts or rejects caller's invitation: their listener gets onReceiveCallResponse. */
    public void respondCall(ZegoUserInfo caller, boolean accept, ZegoCallback callback) {
        send(caller.userID, accept ? ACCEPT : DECLINE, "", callback);
    }

    public void endCall(ZegoUserInfo otherUser, ZegoCallback callback) {
        send(otherUser.userID, END, "", callback);
    }

    private void send(String toUserID, String action, String type, ZegoCallback callback) {
        if (zim == null) {
            noInit(callback);
            return;
        }
        ZIMCustomMessage message = new ZIMCustomMessage();
        try {
            message.message = new JSONObject().put("action", action).put("type", type)
                    .put("userName", localUserInfo == null ? "" : localUserInfo.userName)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        zim.sendPeerMessage(message, toUserID, (sent, error) -> result(callback, error));
    }

    private void receive(String fromUserID, byte[] data) {
        if (listener == null || data == null) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return;
        }
        ZegoUserInfo from = new ZegoUserInfo();
        from.userID = fromUserID;
        from.userName = json.optString("userName");
        switch (json.optString("action")) {
            case INVITE:
                listener.onReceiveCallInvite(from, json.optString("type"));
                break;
            case CANCEL:
                listener.onReceiveCallCanceled(from);
                break;
            case ACCEPT:
            case DECLINE:
                listener.onReceiveCallResponse(from, ACCEPT.equals(json.optString("action")));
                break;
            case END:
                listener.onReceiveCallEnded(from);
                break;
            default:
                break;
        }
    }

    private static void result(ZegoCallback callback, ZIMError error) {
        if (callback != null) {
            callback.onResult(error.getCode() == null ? ZIMErrorCode.FAILED.value() : error.getCode().value());
        }
    }

    private static void noInit(ZegoCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(ZIMErrorCode.NO_INIT.value()));
        }
    }
}
