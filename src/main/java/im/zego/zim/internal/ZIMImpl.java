/*
 * Implements the ZIM client on top of a native engine reached through ZIMBridge. createZIM gets a
 * nonzero native handle, wraps it in an instance and registers that instance in a static
 * handle-to-instance map, which getInstance reads and destroy clears. Each asynchronous operation
 * calls the bridge with the handle, gets back an int sequence number, and stores the caller's
 * callback under that number in the map for its result type. Login, room creation and room join
 * first check string lengths. If a check fails, they post a PARAM_INVALID error to the main thread
 * and never touch the bridge or the maps.
 */
package im.zego.zim.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLogUploadedCallback;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMemberQueriedCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMRoomAllAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomAttributesBatchOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomOnlineMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMCacheConfig;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMQueryMemberConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.internal.util.ZIMLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ZIMImpl extends ZIM {

    /**
     * Bound to the main looper, so every locally produced error callback runs on the main thread
     * and only after the calling method has returned.
     */
    public final static Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by native handle so that code holding only a handle can find its instance through
     * getInstance; entries are added in the constructor and removed in destroy.
     */
    private static final ConcurrentHashMap<Long, ZIMImpl> zimHandleMap = new ConcurrentHashMap<>();

    /**
     * Each callback map is keyed by the sequence number the matching bridge call returns; they are
     * public so the instance's pending callbacks can be looked up by that number.
     */
    public final HashMap<Integer, ZIMLogUploadedCallback> logUploadedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMLoggedInCallback> loggedInCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMTokenRenewedCallback> tokenRenewedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMMessageQueriedCallback> messageQueriedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMMessageSentCallback> messageSentCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomCreatedCallback> roomCreatedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomJoinedCallback> roomJoinedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomLeftCallback> roomLeftCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomOnlineMemberCountQueriedCallback> onlineCountQueriedCallbacks =
            new HashMap<>();
    public final HashMap<Integer, ZIMMemberQueriedCallback> memberQueriedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomAttributesOperatedCallback> roomAttributesOperatedCallbacks =
            new HashMap<>();
    public final HashMap<Integer, ZIMRoomAttributesBatchOperatedCallback> roomAttributesBatchOperatedCallbacks =
            new HashMap<>();
    public final HashMap<Integer, ZIMRoomAllAttributesQueriedCallback> roomAllAttributesQueriedCallbacks =
            new HashMap<>();

    private final long handle;
    public final Context context;

    static {
        try {
            System.loadLibrary("ZIM");
        } catch (UnsatisfiedLinkError e) {
            Log.e("ZEGO", "Load ZIM native library failed!", e);
        }
    }

    /**
     * Registering in the constructor means every instance that exists is already reachable through
     * getInstance(handle).
     */
    private ZIMImpl(long handle, Context context) {
        this.handle = handle;
        this.context = context;
        zimHandleMap.put(handle, this);
    }

    public static ZIMImpl getInstance(long handle) {
        return zimHandleMap.get(handle);
    }

    public static String getVersion() {
        return ZIMBridge.getVersion();
    }

    /**
     * A null application throws immediately, before the log utility or the native engine see
     * anything.
     */
    public static ZIM createZIM(long appID, Context application) {
        if (null == application) {
            throw new RuntimeException("Input application parameter abnormal");
        }
        // The log utility receives the context before the native engine is created.
        ZIMLogUtil.setContext(application);
        long handle = ZIMBridge.create(appID, application);
        // A zero handle means native creation failed; null is returned and nothing is added to the
        // handle map.
        if (handle != 0) {
            return new ZIMImpl(handle, application);
        }
        return null;
    }

    @Override
    public void destroy() {
        // The instance is unregistered before the native destroy, so getInstance(handle) returns
        // null from this point on.
        zimHandleMap.remove(this.handle);
        ZIMBridge.destroy((this.handle));
    }

    public static void setLogConfig(ZIMLogConfig config) {
        ZIMBridge.setLogConfig(config.logPath, config.logSize);
    }

    @Override
    public void uploadLog(ZIMLogUploadedCallback callback) {
        // The callback is stored under the sequence number returned for this upload request.
        int seq = ZIMBridge.uploadLog((this.handle));
        logUploadedCallbacks.put(seq, callback);
    }

    public static void setCacheConfig(ZIMCacheConfig config) {
        ZIMBridge.setCacheConfig(config.cachePath);
    }

    @Override
    public void setEventHandler(ZIMEventHandler handler) {
        this.eventHandler = handler;
    }

    /**
     * Only stored here by setEventHandler; nothing else in this class reads it.
     */
    public ZIMEventHandler eventHandler;

    @Override
    public void login(final ZIMUserInfo userInfo, final String token, final ZIMLoggedInCallback callback) {
        // A null userInfo is replaced by an empty ZIMUserInfo, so its null ID and name skip both
        // length checks and are passed to the bridge as they are.
        final ZIMUserInfo temp;
        if (null == userInfo) {
            temp = new ZIMUserInfo();
        } else {
            temp = userInfo;
        }
        // Limits are under 32 characters for the ID and under 64 for the name: a 31-character ID
        // passes, while a 32-character one posts PARAM_INVALID and returns with no bridge call and
        // no stored callback.
        if ((temp.userID != null && temp.userID.length() >= 32)
                || (temp.userName != null && temp.userName.length() >= 64)) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    ZIMError error = new ZIMError();
                    error.setCode(ZIMErrorCode.PARAM_INVALID);
                    callback.onLoggedIn(error);
                }
            });
            return;
        }

        int seq = ZIMBridge.login((this.handle), temp.userID, temp.userName, token);
        loggedInCallbacks.put(seq, callback);
    }

    @Override
    public void logout() {
        ZIMBridge.logout((this.handle));
    }

    @Override
    public void renewToken(String token, ZIMTokenRenewedCallback callback) {
        int seq = ZIMBridge.renewToken((this.handle), token);
        tokenRenewedCallbacks.put(seq, callback);
    }

    @Override
    public void sendPeerMessage(ZIMMessage message, String toUserID, ZIMMessageSentCallback callback) {
        // The empty initial array is never sent, because the default branch throws before the
        // bridge call.
        byte[] messageData = new byte[]{};
        switch (message.type) {
            case TEXT:
                // getBytes() uses the default charset, which is UTF-8 on Android, so the length
                // passed is in bytes; for example, "hé" gives 3.
                messageData = ((ZIMTextMessage) message).message.getBytes();
                break;
            case CUSTOM:
                messageData = ((ZIMCustomMessage) message).message;
                break;
            // Peer messages accept only TEXT and CUSTOM; any other type, BARRAGE included, throws
            // IllegalStateException before anything is sent.
            default:
                throw new IllegalStateException("Unexpected value: " + message.type);
        }
        // Priority and type are passed as their numeric value() codes together with the raw
        // payload and its byte length.
        int seq = ZIMBridge.sendPeerMessage(this.handle, messageData, messageData.length,toUserID, message.priority.value(),message.type.value() );
        messageSentCallbacks.put(seq, callback);
    }

    @Override
    public void sendRoomMessage(ZIMMessage message, String toRoomID, ZIMMessageSentCallback callback) {
        byte[] messageData = new byte[]{};
        // Unlike sendPeerMessage, room messages also accept BARRAGE, which is encoded the same way
        // as TEXT.
        switch (message.type) {
            case TEXT:
                messageData = ((ZIMTextMessage) message).message.getBytes();
                break;
            case CUSTOM:
                messageData = ((ZIMCustomMessage) message).message;
                break;
            case BARRAGE:
                messageData = ((ZIMBarrageMessage) message).message.getBytes();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + message.type);
        }
        int seq = ZIMBridge.sendRoomMessage(this.handle, messageData, messageData.length,toRoomID, message.priority.value(),message.type.value() );
        messageSentCallbacks.put(seq, callback);
    }


    @Override
    public void createRoom(final ZIMRoomInfo roomInfo, final ZIMRoomCreatedCallback callback) {
        // The same limits as login apply to room ID (under 32) and name (under 64). On rejection,
        // the callback gets a ZIMRoomFullInfo that echoes the given ID and name with a
        // PARAM_INVALID error.
        if ((roomInfo != null && roomInfo.roomID.length() >= 32) || (roomInfo != null && roomInfo.roomName.length() >= 64)) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    ZIMRoomFullInfo info = new ZIMRoomFullInfo();
                    info.baseInfo = new ZIMRoomInfo();
                    info.baseInfo.roomID = roomInfo.roomID;
                    info.baseInfo.roomName = roomInfo.roomName;
                    ZIMError error = new ZIMError();
                    error.setCode(ZIMErrorCode.PARAM_INVALID);
                    callback.onRoomCreated(info, error);
                }
            });
            return;
        }

        // A null roomInfo skips validation and sends empty strings for both ID and name; this
        // overload sends no attributes (null and 0).
        int seq = ZIMBridge.createRoom((this.handle), roomInfo != null ? roomInfo.roomID : "", null, 0, roomInfo != null ? roomInfo.roomName : "");
        roomCreatedCallbacks.put(seq, callback);
    }

    @Override
    public void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback) {
        if ((roomInfo != null && roomInfo.roomID.length() >= 32) || (roomInfo != null && roomInfo.roomName.length() >= 64)) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    ZIMRoomFullInfo info = new ZIMRoomFullInfo();
                    info.baseInfo = new ZIMRoomInfo();
                    info.baseInfo.roomID = roomInfo.roomID;
                    info.baseInfo.roomName = roomInfo.roomName;
                    ZIMError error = new ZIMError();
                    error.setCode(ZIMErrorCode.PARAM_INVALID);
                    callback.onRoomCreated(info, error);
                }
            });
            return;
        }

        // Attributes come from config, with their count taken from the map's size, or 0 when that
        // map is null.
        int seq = ZIMBridge.createRoom((this.handle), roomInfo != null ? roomInfo.roomID : "", config.roomAttributes, config.roomAttributes != null ? config.roomAttributes.size() : 0, roomInfo != null ? roomInfo.roomName : "");
        roomCreatedCallbacks.put(seq, callback);
    }

    @Override
    public void joinRoom(final String roomID, final ZIMRoomJoinedCallback callback) {
        // A roomID of 32 or more characters is rejected with a ZIMRoomFullInfo that carries only
        // that roomID plus PARAM_INVALID.
        if (roomID.length() >= 32) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    ZIMRoomFullInfo info = new ZIMRoomFullInfo();
                    info.baseInfo = new ZIMRoomInfo();
                    info.baseInfo.roomID = roomID;
                    ZIMError error = new ZIMError();
                    error.setCode(ZIMErrorCode.PARAM_INVALID);
                    callback.onRoomJoined(info, error);
                }
            });
            return;
        }

        int seq = ZIMBridge.joinRoom((this.handle), roomID);
        roomJoinedCallbacks.put(seq, callback);
    }

    @Override
    public void leaveRoom(String roomID, ZIMRoomLeftCallback callback) {
        int seq = ZIMBridge.leaveRoom((this.handle), roomID);
        roomLeftCallbacks.put(seq, callback);
    }

    @Override
    public void queryRoomMember(String roomID, ZIMQueryMemberConfig config, ZIMMemberQueriedCallback callback) {
        // count and nextFlag are forwarded unchanged from config to the bridge.
        int seq = ZIMBridge.queryRoomMember((this.handle), roomID, config.count, config.nextFlag);
        memberQueriedCallbacks.put(seq, callback);
    }

    @Override
    public void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback) {
        int seq = ZIMBridge.queryRoomOnlineMemberCount((this.handle), roomID);
        onlineCountQueriedCallbacks.put(seq, callback);
    }

    @Override
    public void setRoomAttributes(HashMap<String, String> rAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback) {
        // A null config is replaced by one with all three flags false; a null attribute map is
        // sent with a count of 0.
        if (null == config) {
            config = new ZIMRoomAttributesSetConfig();
            config.isDeleteAfterOwnerLeft = false;
            config.isForce = false;
            config.isUpdateOwner = false;
        }
        int seq = ZIMBridge.setRoomAttributes((this.handle), rAttributes,rAttributes != null ? rAttributes.size() : 0, config.isDeleteAfterOwnerLeft, config.isForce, config.isUpdateOwner,roomID);
        roomAttributesOperatedCallbacks.put(seq, callback);
    }

    @Override
    public void deleteRoomAttributes(List<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config, ZIMRoomAttributesOperatedCallback callback) {
        // The config is used as given, with only its isForce flag forwarded.
        int seq = ZIMBridge.deleteRoomAttributes((this.handle), keys, config.isForce, roomID);
        roomAttributesOperatedCallbacks.put(seq, callback);
    }

    @Override
    public void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config) {
        // A null config defaults all three flags to false. This call registers no callback,
        // because the batch's result arrives through endRoomAttributesBatchOperation.
        if (null == config) {
            config = new ZIMRoomAttributesBatchOperationConfig();
            config.isDeleteAfterOwnerLeft = false;
            config.isForce = false;
            config.isUpdateOwner = false;
        }
        // The flags go in the order ZIMBridge declares them.
        ZIMBridge.beginRoomAttributesBatchOperation((this.handle), roomID, config.isDeleteAfterOwnerLeft, config.isUpdateOwner, config.isForce);
    }

    @Override
    public void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback) {
        // The callback for the whole batch begun for this roomID is stored under the sequence
        // number returned here.
        int seq = ZIMBridge.endRoomAttributesBatchOperation((this.handle), roomID);
        roomAttributesBatchOperatedCallbacks.put(seq, callback);
    }

    @Override
    public void queryRoomAllAttributes(String roomID, ZIMRoomAllAttributesQueriedCallback callback) {
        // Returns the room's attributes through the stored callback once the bridge reports the
        // result for this sequence number.
        int seq = ZIMBridge.queryRoomAllAttributes((this.handle), roomID);
        roomAllAttributesQueriedCallbacks.put(seq, callback);
    }
}
