// Stand-in for the ZEGO call kit's ZegoUserInfo (not served here): a user of the call service.
package im.zego.callsdk.model;

public class ZegoUserInfo {
    public String userID;
    public String userName;
}
