package velbetor.uyloo.com.velbetor.videoCalling.CallState;

import im.zego.callsdk.model.ZegoUserInfo;

/**
 * Process-wide holder of the current video call: the other party and the call state (0 = no
 * call). Logout resets it with setCallState(null, 0).
 */
public class CallStateManager {
    /** Call states: ringing the other user, and talking. */
    public static final int CALLING = 1, IN_CALL = 2;
    private static CallStateManager instance;

    private ZegoUserInfo userInfo;
    private int callState;

    private CallStateManager() {
    }

    public static synchronized CallStateManager getInstance() {
        if (instance == null)
            instance = new CallStateManager();
        return instance;
    }

    public void setCallState(ZegoUserInfo userInfo, int callState) {
        this.userInfo = userInfo;
        this.callState = callState;
    }

    public ZegoUserInfo getUserInfo() {
        return userInfo;
    }

    public int getCallState() {
        return callState;
    }
}
