// Stand-in for the ZIM SDK class of this name (not served here): only the members ZIMImpl, ZIMBridge and their callers use.
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMRoomAdvancedConfig {
    /** Initial attributes of a created room, owned by its creator. */
    public HashMap<String, String> roomAttributes;
}
