// Stand-in for the ZEGO call kit's user-service listener (not served here): the call signals one user
// receives from another, on the main thread.
package im.zego.callsdk.listener;

import im.zego.callsdk.model.ZegoUserInfo;

public interface ZegoUserServiceListener {
    /** type is the caller's call type, e.g. "Video". */
    void onReceiveCallInvite(ZegoUserInfo caller, String type);

    void onReceiveCallCanceled(ZegoUserInfo caller);

    void onReceiveCallResponse(ZegoUserInfo callee, boolean accepted);

    void onReceiveCallEnded(ZegoUserInfo otherUser);
}
