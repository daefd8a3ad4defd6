// Stand-in for the ZIM SDK class of this name (not served here): only the members ZIMImpl, ZIMBridge and their callers use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;

import java.util.HashMap;

public class ZIMRoomAttributesUpdateInfo {
    public ZIMRoomAttributesUpdateAction action;
    public HashMap<String, String> roomAttributes;
}
