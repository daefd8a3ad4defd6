// Stand-in for the ZIM SDK class of this name (not served here): only the members ZIMImpl, ZIMBridge and their callers use.
package im.zego.zim.entity;

public class ZIMUserInfo {
    public String userID;
    public String userName;
}
