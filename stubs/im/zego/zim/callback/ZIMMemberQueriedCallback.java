// Stand-in for the ZIM SDK callback of this name (not served here): the one method ZIMBridge calls.
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMUserInfo;

import java.util.ArrayList;

public interface ZIMMemberQueriedCallback {
    void onMemberQueried(ArrayList<ZIMUserInfo> memberList, String nextFlag, ZIMError error);
}
