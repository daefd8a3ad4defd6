// Stand-in for the ZIM SDK callback of this name (not served here): the one method ZIMBridge calls.
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMRoomLeftCallback {
    void onRoomLeft(ZIMError error);
}
