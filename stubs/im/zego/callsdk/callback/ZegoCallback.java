// Stand-in for the ZEGO call kit's result callback (not served here): errorCode 0 is success, otherwise a
// ZIMErrorCode value.
package im.zego.callsdk.callback;

public interface ZegoCallback {
    void onResult(int errorCode);
}
