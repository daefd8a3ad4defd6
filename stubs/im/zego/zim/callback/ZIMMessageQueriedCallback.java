// Stand-in for the ZIM SDK callback of this name (not served here): the one method ZIMBridge calls.
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

import java.util.ArrayList;

public interface ZIMMessageQueriedCallback {
    void onMessageQueried(ArrayList<ZIMMessage> messageList, ZIMError error);
}
