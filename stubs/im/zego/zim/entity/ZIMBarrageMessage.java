// Stand-in for the ZIM SDK class of this name (not served here): only the members ZIMImpl, ZIMBridge and their callers use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/** Room-only text message. */
public class ZIMBarrageMessage extends ZIMMessage {
    public String message;

    public ZIMBarrageMessage() {
        type = ZIMMessageType.BARRAGE;
    }
}
