// Stand-in for the ZIM SDK callback of this name (not served here): the one method ZIMBridge calls.
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.HashMap;

public interface ZIMRoomAllAttributesQueriedCallback {
    void onAllAttributesQueried(HashMap<String, String> roomAttributes, ZIMError error);
}
