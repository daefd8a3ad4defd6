// Robolectric shadow standing in for the native half of ZIMBridge (libZIM is not served here; not the
// SDK's code): each native method is forwarded to the in-memory ZIMServer shared by all ZIM instances of
// the run. Register it with @Config(shadows = ShadowZIMBridge.class, instrumentedPackages =
// "im.zego.zim.internal") or the same keys in robolectric.properties. Needs org.robolectric:annotations
// on the class path.
package im.zego.zim.shadow;

import android.content.Context;

import im.zego.zim.internal.ZIMBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.List;

/**
 * Replaces each native method of ZIMBridge with a static forward to ZIMServer that passes the
 * arguments unchanged and in the same order. Results and callbacks therefore come from one
 * in-memory state shared by the whole run instead of libZIM, and that state lasts from test to
 * test until ZIMServer.reset is called.
 */
@Implements(value = ZIMBridge.class, isInAndroidSdk = false)
public class ShadowZIMBridge {

    @Implementation
    protected static long create(long handle, Context context) {
        return ZIMServer.create(handle, context);
    }

    @Implementation
    protected static void destroy(long handle) {
        ZIMServer.destroy(handle);
    }

    @Implementation
    protected static String getVersion() {
        return ZIMServer.getVersion();
    }

    @Implementation
    protected static void setLogConfig(String logPath, long logSize) {
        ZIMServer.setLogConfig(logPath, logSize);
    }

    @Implementation
    protected static void setCacheConfig(String cacheConfig) {
        ZIMServer.setCacheConfig(cacheConfig);
    }

    @Implementation
    protected static int uploadLog(long handle) {
        return ZIMServer.uploadLog(handle);
    }

    @Implementation
    protected static int login(long handle, String userID, String userName, String token) {
        return ZIMServer.login(handle, userID, userName, token);
    }

    @Implementation
    protected static void logout(long handle) {
        ZIMServer.logout(handle);
    }

    @Implementation
    protected static int renewToken(long handle, String token) {
        return ZIMServer.renewToken(handle, token);
    }

    @Implementation
    protected static int sendPeerMessage(long handle, byte[] message, int messageLength, String toConversationID, int conversationType, int sequence) {
        return ZIMServer.sendPeerMessage(handle, message, messageLength, toConversationID, conversationType, sequence);
    }

    @Implementation
    protected static int sendRoomMessage(long handle, byte[] message, int messageLength, String toConversationID, int conversationType, int sequence) {
        return ZIMServer.sendRoomMessage(handle, message, messageLength, toConversationID, conversationType, sequence);
    }

    @Implementation
    protected static int queryPeerMessage(long handle, String toConversationID, long nextMessageID, int count, boolean reverse) {
        return ZIMServer.queryPeerMessage(handle, toConversationID, nextMessageID, count, reverse);
    }

    @Implementation
    protected static int queryRoomMessage(long handle, String toConversationID, long nextMessageID, int count, boolean reverse) {
        return ZIMServer.queryRoomMessage(handle, toConversationID, nextMessageID, count, reverse);
    }

    @Implementation
    protected static int createRoom(long handle, String roomID, HashMap<String, String> roomAttributes, int sequence, String roomName) {
        return ZIMServer.createRoom(handle, roomID, roomAttributes, sequence, roomName);
    }

    @Implementation
    protected static int joinRoom(long handle, String roomID) {
        return ZIMServer.joinRoom(handle, roomID);
    }

    @Implementation
    protected static int leaveRoom(long handle, String roomID) {
        return ZIMServer.leaveRoom(handle, roomID);
    }

    @Implementation
    protected static int queryRoomMember(long handle, String roomID, int count, String nextFlag) {
        return ZIMServer.queryRoomMember(handle, roomID, count, nextFlag);
    }

    @Implementation
    protected static int queryRoomOnlineMemberCount(long handle, String roomID) {
        return ZIMServer.queryRoomOnlineMemberCount(handle, roomID);
    }

    @Implementation
    protected static int setRoomAttributes(long handle, HashMap<String, String> roomAttributes, int sequence, boolean isDeleteAfterOwnerLeft, boolean isForce, boolean isUpdateOwner, String roomID) {
        return ZIMServer.setRoomAttributes(handle, roomAttributes, sequence, isDeleteAfterOwnerLeft, isForce, isUpdateOwner, roomID);
    }

    @Implementation
    protected static int deleteRoomAttributes(long handle, List<String> keys, boolean isForce, String roomID) {
        return ZIMServer.deleteRoomAttributes(handle, keys, isForce, roomID);
    }

    @Implementation
    protected static int beginRoomAttributesBatchOperation(long handle, String roomID, boolean isDeleteAfterOwnerLeft, boolean isUpdateOwner, boolean isForce) {
        return ZIMServer.beginRoomAttributesBatchOperation(handle, roomID, isDeleteAfterOwnerLeft, isUpdateOwner, isForce);
    }

    @Implementation
    protected static int endRoomAttributesBatchOperation(long handle, String roomID) {
        return ZIMServer.endRoomAttributesBatchOperation(handle, roomID);
    }

    @Implementation
    protected static int queryRoomAllAttributes(long handle, String roomID) {
        return ZIMServer.queryRoomAllAttributes(handle, roomID);
    }
}
