// Stand-in for the ZIM SDK class of this name (not served here): only the members ZIMImpl, ZIMBridge and their callers use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessagePriority;
import im.zego.zim.enums.ZIMMessageType;

/** Base of the three message kinds; each subclass sets its type, and every message starts LOW. */
public class ZIMMessage {
    public ZIMMessageType type;
    public ZIMMessagePriority priority = ZIMMessagePriority.LOW;
    public long messageID;
    public long timestamp;
    /** The sender. */
    public String userID;
}
