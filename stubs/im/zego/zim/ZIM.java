// Stand-in for the ZIM SDK's public ZIM class (not served here): the methods ZIMImpl overrides and the
// static entry points it provides. Every create() gives a new instance, so several can coexist.
package im.zego.zim;

import android.app.Application;

import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLogUploadedCallback;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMemberQueriedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMRoomAllAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomAttributesBatchOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomOnlineMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.entity.ZIMCacheConfig;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMQueryMemberConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.internal.ZIMImpl;

import java.util.HashMap;
import java.util.List;

public abstract class ZIM {

    /** A new instance, or null when the engine refuses to create one. */
    public static ZIM create(long appID, Application application) {
        return ZIMImpl.createZIM(appID, application);
    }

    public static String getVersion() {
        return ZIMImpl.getVersion();
    }

    public static void setLogConfig(ZIMLogConfig config) {
        ZIMImpl.setLogConfig(config);
    }

    public static void setCacheConfig(ZIMCacheConfig config) {
        ZIMImpl.setCacheConfig(config);
    }

    public abstract void destroy();

    public abstract void uploadLog(ZIMLogUploadedCallback callback);

    public abstract void setEventHandler(ZIMEventHandler handler);

    public abstract void login(ZIMUserInfo userInfo, String token, ZIMLoggedInCallback callback);

    public abstract void logout();

    public abstract void renewToken(String token, ZIMTokenRenewedCallback callback);

    public abstract void sendPeerMessage(ZIMMessage message, String toUserID, ZIMMessageSentCallback callback);

    public abstract void sendRoomMessage(ZIMMessage message, String toRoomID, ZIMMessageSentCallback callback);

    public abstract void createRoom(ZIMRoomInfo roomInfo, ZIMRoomCreatedCallback callback);

    public abstract void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback);

    public abstract void joinRoom(String roomID, ZIMRoomJoinedCallback callback);

    public abstract void leaveRoom(String roomID, ZIMRoomLeftCallback callback);

    public abstract void queryRoomMember(String roomID, ZIMQueryMemberConfig config, ZIMMemberQueriedCallback callback);

    public abstract void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback);

    public abstract void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID,
            ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback);

    public abstract void deleteRoomAttributes(List<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config,
            ZIMRoomAttributesOperatedCallback callback);

    public abstract void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config);

    public abstract void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback);

    public abstract void queryRoomAllAttributes(String roomID, ZIMRoomAllAttributesQueriedCallback callback);
}
