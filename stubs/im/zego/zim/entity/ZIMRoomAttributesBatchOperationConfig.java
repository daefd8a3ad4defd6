// Stand-in for the ZIM SDK class of this name (not served here): only the members ZIMImpl, ZIMBridge and their callers use.
package im.zego.zim.entity;

public class ZIMRoomAttributesBatchOperationConfig {
    public boolean isDeleteAfterOwnerLeft;
    public boolean isForce;
    public boolean isUpdateOwner;
}
