/*
 * Java side of a bridge between ZIM instances and a native layer. The native declarations forward
 * calls tagged with an instance handle, and sometimes a sequence number. Each static on* method
 * takes results as raw ints and JSON strings and posts a Runnable to ZIMImpl.uiHandler. There it
 * looks up the ZIMImpl for the handle and turns the data into entity objects. Sequence-keyed
 * results go to a one-shot callback in that instance's per-operation map, which is then cleared.
 * Unsolicited events go to the instance's ZIMEventHandler. Private helpers parse JSON into
 * messages, user lists and attribute maps; malformed top-level JSON becomes an empty object or
 * array.
 */
package im.zego.zim.internal;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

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
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessagePriority;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own: every handler reads its state from the ZIMImpl that getInstance
 * returns for the handle, so a handle with no instance makes each result a no-op.
 */
public final class ZIMBridge {

    /**
     * Takes a handle and a Context and returns a long; the handle passed here is the same kind of
     * value every on* method later uses to find its ZIMImpl.
     */
    public static native long create(long handle, Context context);

    public static native void destroy(long handle);

    public static native String getVersion();

    /**
     * Static and without a handle, like getVersion and setCacheConfig, so it is not bound to any
     * one instance.
     */
    public static native void setLogConfig(String logPath, long logSize);

    public static native void setCacheConfig(String cacheConfig);

    /**
     * Completion arrives through onLogUploaded, which looks the callback up by a sequence number
     * rather than by anything returned here.
     */
    public static native int uploadLog(long handle);

    /**
     * The login outcome is reported through onLoggedIn and the instance's loggedInCallbacks map;
     * the int returned here is handed straight back to the caller of this declaration.
     */
    public static native int login(long handle, String userID, String userName, String token);

    public static native void logout(long handle);

    public static native int renewToken(long handle, String token);

    /**
     * Sends a byte payload with an explicit length and a sequence value like the one onMessageSent
     * uses as its key into messageSentCallbacks.
     */
    public static native int sendPeerMessage(long handle, byte[] message, int messageLength, String toConversationID,
            int conversationType, int sequence);

    public static native int sendRoomMessage(long handle, byte[] message, int messageLength, String toConversationID,
            int conversationType, int sequence);

    /**
     * Takes no sequence argument, unlike the send methods; results come back as a JSON array
     * through onMessageQueried, keyed by sequence.
     */
    public static native int queryPeerMessage(
            long handle, String toConversationID, long nextMessageID, int count, boolean reverse);

    public static native int queryRoomMessage(long handle, String toConversationID, long nextMessageID,
            int count, boolean reverse);

    /**
     * The attributes map and sequence go to the native side together; the result is delivered
     * through onRoomCreated, which rebuilds only the room ID and name.
     */
    public static native int createRoom(
            long handle, String roomID, HashMap<String, String> roomAttributes, int sequence, String roomName);

    public static native int joinRoom(long handle, String roomID);

    public static native int leaveRoom(long handle, String roomID);

    /**
     * nextFlag is a paging token: onMemberQueried passes the next one back to its callback
     * unchanged, so a caller can feed it into the next query.
     */
    public static native int queryRoomMember(long handle, String roomID, int count, String nextFlag);

    public static native int queryRoomOnlineMemberCount(long handle, String roomID);

    /**
     * The sequence here matches the one onRoomAttributesOperated uses to find the pending callback
     * in roomAttributesOperatedCallbacks.
     */
    public static native int setRoomAttributes(long handle, HashMap<String, String> roomAttributes,
            int sequence, boolean isDeleteAfterOwnerLeft, boolean isForce, boolean isUpdateOwner, String roomID);

    public static native int deleteRoomAttributes(
            long handle, List<String> keys, boolean isForce, String roomID);

    /**
     * Begin and end bracket a batch for one room; outcomes arrive through
     * onRoomAttributesBatchOperated, and peer-visible changes through
     * onRoomAttributesBatchUpdated.
     */
    public static native int beginRoomAttributesBatchOperation(long handle, String roomID,
            boolean isDeleteAfterOwnerLeft, boolean isUpdateOwner, boolean isForce);

    public static native int endRoomAttributesBatchOperation(long handle, String roomID);

    public static native int queryRoomAllAttributes(long handle, String roomID);

    /**
     * Builds a ZIMError from the numeric code and the log content, gives it to the one-shot
     * callback, then drops that sequence's entry whether or not a callback was found.
     */
    public static void onLogUploaded(long handle, int errorCode, String logContent, final int sequence) {
        // All of the work happens inside the posted Runnable, so map lookups and user callbacks
        // run on the handler's thread rather than on the thread that called this method.
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    // A missing entry is tolerated: the callback is skipped but the remove below
                    // still runs, so a sequence never lingers in the map after its result arrives.
                    ZIMLogUploadedCallback callback = zimImpl.logUploadedCallbacks.get(sequence);
                    if (callback != null) {
                        ZIMError error = new ZIMError();
                        error.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                        error.setMessage(logContent);
                        callback.onLogUploaded(error);
                    }
                    zimImpl.logUploadedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Instance-wide error event, with no sequence; it is dropped unless both the instance and its
     * eventHandler exist when the Runnable runs.
     */
    public static void onError(long handle, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null)
                    return;
                // eventHandler is read once into a local, so the null check and the dispatch see
                // the same reference even if the field is reassigned later.
                ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                if (zimEventHandler != null) {
                    ZIMError error = new ZIMError();
                    error.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    error.setMessage(errorMessage);
                    zimEventHandler.onError(zimImpl, error);
                }
            }
        });
    }

    /**
     * Same one-shot pattern as onLogUploaded: look up by sequence, report a ZIMError built from
     * the code and message, then remove the entry unconditionally.
     */
    public static void onLoggedIn(long handle, int errorCode, String errorMessage, final int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMLoggedInCallback callback = zimImpl.loggedInCallbacks.get(sequence);
                    if (callback != null) {
                        ZIMError error = new ZIMError();
                        error.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                        error.setMessage(errorMessage);
                        callback.onLoggedIn(error);
                    }
                    zimImpl.loggedInCallbacks.remove(sequence);
                    
                }
            }
        });
    }

    /**
     * Converts the raw state and event ints through their enum lookups and parses extendedData; a
     * string that is not a JSON object arrives as an empty JSONObject instead of failing.
     */
    public static void onConnectionStateChanged(long handle, int state, int event,
            String extendedData) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                    if (zimEventHandler != null) {
                        zimEventHandler.onConnectionStateChanged(zimImpl,
                                ZIMConnectionState.getZIMConnectionState(state),
                                ZIMConnectionEvent.getZIMConnectionEvent(event),
                                getJsonObject(extendedData));
                    }
                }
            }
        });
    }

    /**
     * Per-room counterpart of onConnectionStateChanged: the same enum conversion and lenient
     * extendedData parsing, with the room ID passed through.
     */
    public static void onRoomStateChanged(long handle, int state, int event,
            String extendedData, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                    if (zimEventHandler != null) {
                        zimEventHandler.onRoomStateChanged(zimImpl,
                                ZIMRoomState.getZIMRoomState(state),
                                ZIMRoomEvent.getZIMRoomEvent(event),
                                getJsonObject(extendedData),
                                roomID);
                    }
                }
            }
        });
    }

    /**
     * Forwards the remaining seconds unchanged to the event handler; no callback map is involved.
     */
    public static void onTokenWillExpire(long handle, int second) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                    if (zimEventHandler != null) {
                        zimEventHandler.onTokenWillExpire(zimImpl, second);
                    }
                }
            }
        });
    }

    /**
     * The renewed token and the error are both delivered, so the callback sees the token even when
     * errorCode reports a failure.
     */
    public static void onTokenReNewed(long handle, String token, int errorCode,
            String errorMessage, final int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMTokenRenewedCallback callback = zimImpl.tokenRenewedCallbacks.get(sequence);
                    if (callback != null) {
                        ZIMError error = new ZIMError();
                        error.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                        error.setMessage(errorMessage);
                        callback.onTokenRenewed(token,error);
                    }
                    zimImpl.tokenRenewedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Parses the returned message as one JSON object and hands it, with the send error, to the
     * callback registered under this sequence.
     */
    public static void onMessageSent(long handle, final int sequence, String message, int errorCode,
            String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageSentCallback callback = zimImpl.messageSentCallbacks.get(sequence);
                    if (callback == null)
                        return;
                    // If message is not a JSON object, getJsonObject yields an empty one;
                    // getZIMMessageFromJson then throws a JSONException on the missing "type" key,
                    // and this lands in the catch below.
                    String jsonCode = message;
                    JSONObject jsonMessage = getJsonObject(jsonCode);
                    try {
                        ZIMMessage messageReturned = getZIMMessageFromJson(jsonMessage);
                        ZIMError zimError = new ZIMError();
                        zimError.setMessage(errorMessage);
                        zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                        callback.onMessageSent(messageReturned, zimError);
                    } catch (JSONException e) {
                        Log.e("ZIM", "[onMessageSent] Can not parse the message!");
                        throw new RuntimeException("[ZIM] [onMessageSent] error");
                    } finally {
                        // Runs on every exit from the try, including the rethrow and an unknown
                        // message type, so the pending entry is always cleared once a callback was
                        // found.
                        zimImpl.messageSentCallbacks.remove(sequence);
                    }
                }
            }
        });
    }

    /**
     * The payload is a JSON array of messages; if the whole string fails to parse, getJsonArray
     * turns it into an empty array and the handler receives an empty list.
     */
    public static void onReceivePeerMessage(long handle, String message, String fromConversationID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                    if (zimEventHandler == null)
                        return;
                    String jsonMessages = message;
                    JSONArray jsonMessageArray = getJsonArray(jsonMessages);
                    try {
                        // An element that parses as JSON but lacks a required key throws a
                        // JSONException, which is logged and rethrown; no partial list is ever
                        // delivered.
                        zimEventHandler.onReceivePeerMessage(zimImpl, getZIMMessageListFromJson(jsonMessageArray),fromConversationID);
                    } catch (JSONException e) {
                        Log.e("ZIM", "[onReceivePeerMessage] Can not parse the message!");
                        throw new RuntimeException("[ZIM] [onReceivePeerMessage] error");
                    }

                    
                }
            }
        });
    }

    /**
     * Identical flow to onReceivePeerMessage, but dispatched to onReceiveRoomMessage with the room
     * conversation ID.
     */
    public static void onReceiveRoomMessage(long handle, String message, String fromConversationID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                    if (zimEventHandler == null)
                        return;
                    String jsonMessages = message;
                    JSONArray jsonMessageArray = getJsonArray(jsonMessages);
                    try {
                        zimEventHandler.onReceiveRoomMessage(zimImpl, getZIMMessageListFromJson(jsonMessageArray), fromConversationID);
                    } catch (JSONException e) {
                        Log.e("ZIM", "[onReceiveRoomMessage] Can not parse the message!");
                        throw new RuntimeException("[ZIM] [onReceiveRoomMessage] error");
                    }
                }
            }
        });
    }

    /**
     * Like onMessageSent but for a list: the array is converted element by element, and the error
     * travels with the list, so an error result can still carry whatever messages were returned.
     */
    public static void onMessageQueried(long handle, final int sequence, String message, int errorCode,
            String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMMessageQueriedCallback callback = zimImpl.messageQueriedCallbacks.get(sequence);
                    // Returning before the try means no removal happens here; removal only follows
                    // a successful lookup.
                    if (callback == null) {
                        return;
                    }

                    String jsonMessages = message;
                    JSONArray jsonMessageArray = getJsonArray(jsonMessages);
                    try {
                        ArrayList<ZIMMessage> messageList = getZIMMessageListFromJson(jsonMessageArray);
                        ZIMError zimError = new ZIMError();
                        zimError.setMessage(errorMessage);
                        zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                        callback.onMessageQueried(messageList, zimError);
                    } catch (JSONException e) {
                        Log.e("ZIM", "[onMessageQueried] Can not parse the message!");
                        throw new RuntimeException("[ZIM] [onMessageQueried] error");
                    } finally {
                        // Clears the entry even when parsing throws, so a malformed reply cannot
                        // leave a stale callback behind.
                        zimImpl.messageQueriedCallbacks.remove(sequence);
                    }
                }
            }
        });
    }

    /**
     * Only roomID and roomName are rebuilt into a ZIMRoomInfo and wrapped in a ZIMRoomFullInfo; no
     * other room fields are filled in here.
     */
    public static void onRoomCreated(long handle, final int sequence, String roomID, String roomName,
            int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null)
                    return;

                ZIMRoomCreatedCallback callback = zimImpl.roomCreatedCallbacks.get(sequence);
                if (callback == null)
                    return;

                ZIMRoomInfo roomInfo = new ZIMRoomInfo();
                roomInfo.roomID = roomID;
                roomInfo.roomName = roomName;

                ZIMRoomFullInfo roomFullInfo = new ZIMRoomFullInfo();
                roomFullInfo.baseInfo = roomInfo;

                ZIMError zimError = new ZIMError();
                zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                zimError.setMessage(errorMessage);

                // The callback runs before its entry is removed, so if it throws, the removal on
                // the next line is skipped.
                callback.onRoomCreated(roomFullInfo, zimError);

                zimImpl.roomCreatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Same construction as onRoomCreated: a ZIMRoomFullInfo holding only the ID and name, reported
     * with the join error.
     */
    public static void onRoomJoined(long handle, final int sequence, String roomID, String roomName,
            int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null)
                    return;

                ZIMRoomJoinedCallback callback = zimImpl.roomJoinedCallbacks.get(sequence);
                if (callback == null)
                    return;

                ZIMRoomInfo roomInfo = new ZIMRoomInfo();
                roomInfo.roomID = roomID;
                roomInfo.roomName = roomName;

                ZIMRoomFullInfo roomFullInfo = new ZIMRoomFullInfo();
                roomFullInfo.baseInfo = roomInfo;

                ZIMError zimError = new ZIMError();
                zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                zimError.setMessage(errorMessage);

                callback.onRoomJoined(roomFullInfo, zimError);

                zimImpl.roomJoinedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Carries only an error; the pending callback for the sequence receives a ZIMError built from
     * the code and message.
     */
    public static void onRoomLeft(long handle, final int sequence, int errorCode,
            String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null)
                    return;

                // remove both fetches and clears the entry in one step, so the entry is gone
                // before the callback runs.
                ZIMRoomLeftCallback callback = zimImpl.roomLeftCallbacks.remove(sequence);
                if (callback == null)
                    return;

                ZIMError zimError = new ZIMError();
                zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                zimError.setMessage(errorMessage);

                callback.onRoomLeft(zimError);

                zimImpl.roomLeftCallbacks.remove(sequence);
            }
        });
    }

    /**
     * The member list is a JSON array of user objects; nextFlag is passed through untouched for
     * paging.
     */
    public static void onMemberQueried(long handle, final int sequence, String userInfoArray,
            String nextFlag, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null)
                    return;

                ZIMMemberQueriedCallback callback = zimImpl.memberQueriedCallbacks.get(sequence);
                if (callback == null)
                    return;

                // An unparseable string becomes an empty array, so the callback gets an empty
                // member list rather than an error from this layer.
                JSONArray userInfoJsonArray = getJsonArray(userInfoArray);
                try {
                    ArrayList<ZIMUserInfo> userInfoList = getZIMUserInfoListFromJson(userInfoJsonArray);
                    ZIMError zimError = new ZIMError();
                    zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    zimError.setMessage(errorMessage);
                    callback.onMemberQueried(userInfoList,  nextFlag, zimError);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onMemberQueried] Can not parse the user info!");
                    throw new RuntimeException("[ZIM] [onMemberQueried] error");
                } finally {
                    // Ensures the sequence is cleared whether parsing succeeds or throws.
                    zimImpl.memberQueriedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Delivers a plain count with the error; the count is passed as received.
     */
    public static void onRoomOnlineMemberCountQueried(long handle, final int sequence, int count, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null)
                    return;

                ZIMRoomOnlineMemberCountQueriedCallback callback = zimImpl.onlineCountQueriedCallbacks.get(sequence);
                if (callback == null)
                    return;

                ZIMError zimError = new ZIMError();
                zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                zimError.setMessage(errorMessage);

                callback.onRoomOnlineMemberCountQueried(count, zimError);

                zimImpl.onlineCountQueriedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Event-handler path with no sequence; each element must carry both "userID" and "userName",
     * or the whole batch is rejected with a logged RuntimeException.
     */
    public static void onRoomMemberJoined(long handle, String userInfoArray, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null)
                    return;

                ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                if (zimEventHandler == null)
                    return;

                // A top-level parse failure is not an error here: the handler is called with an
                // empty list.
                JSONArray userInfoJsonArray = getJsonArray(userInfoArray);
                try {
                    ArrayList<ZIMUserInfo> userInfoList = getZIMUserInfoListFromJson(userInfoJsonArray);
                    zimEventHandler.onRoomMemberJoined(zimImpl, userInfoList, roomID);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onRoomMemberJoined] Can not parse the user info!");
                    throw new RuntimeException("[ZIM] [onRoomMemberJoined] error");
                }
            }
        });
    }

    /**
     * Mirrors onRoomMemberJoined, differing only in the handler method it calls.
     */
    public static void onRoomMemberLeft(long handle, String userInfoArray, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null)
                    return;

                ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                if (zimEventHandler == null)
                    return;

                JSONArray userInfoJsonArray = getJsonArray(userInfoArray);
                try {
                    ArrayList<ZIMUserInfo> userInfoList = getZIMUserInfoListFromJson(userInfoJsonArray);
                    zimEventHandler.onRoomMemberLeft(zimImpl, userInfoList, roomID);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onRoomMemberLeft] Can not parse the user info!");
                    throw new RuntimeException("[ZIM] [onRoomMemberLeft] error");
                }
            }
        });
    }

    /**
     * Uses remove rather than get for the lookup, so the map no longer holds the entry by the time
     * the callback runs.
     */
    public static void onRoomAttributesOperated(long handle, final int sequence, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }

                ZIMRoomAttributesOperatedCallback callback = zimImpl.roomAttributesOperatedCallbacks.remove(sequence);
                if (callback == null) {
                    return;
                }

                ZIMError zimError = new ZIMError();
                zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                zimError.setMessage(errorMessage);

                callback.onRoomAttributesOperated(zimError);

                zimImpl.roomAttributesOperatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * Reports one error for the whole batch to the callback registered under this sequence, then
     * removes it after the callback returns.
     */
    public static void onRoomAttributesBatchOperated(long handle, final int sequence, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null) {
                    return;
                }

                ZIMRoomAttributesBatchOperatedCallback callback = zimImpl.roomAttributesBatchOperatedCallbacks.get(sequence);
                if (callback == null) {
                    return;
                }

                ZIMError zimError = new ZIMError();
                zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                zimError.setMessage(errorMessage);

                callback.onRoomAttributesBatchOperated(zimError);

                zimImpl.roomAttributesBatchOperatedCallbacks.remove(sequence);
            }
        });
    }

    /**
     * The attributes come as an array of objects, each with "key" and "value" strings, folded into
     * one HashMap before the callback runs.
     */
    public static void onAllAttributesQueried(long handle, String attributesArray, final int errorCode, String errorMessage, final int sequence) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl == null)
                    return;

                ZIMRoomAllAttributesQueriedCallback callback = zimImpl.roomAllAttributesQueriedCallbacks.get(sequence);
                if (callback == null)
                    return;

                // A malformed top-level string gives an empty array, so the callback gets an empty
                // map, not a failure.
                JSONArray attributesJsonArray = getJsonArray(attributesArray);
                try {
                    ZIMError zimError = new ZIMError();
                    zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    zimError.setMessage(errorMessage);
                    HashMap<String, String> map = new HashMap<>();
                    // put overwrites, so a repeated key keeps its last value; for example
                    // [{"key":"a","value":"1"},{"key":"a","value":"2"}] yields {a=2}.
                    for (int i = 0; i < attributesJsonArray.length(); ++i) {
                        JSONObject json = attributesJsonArray.getJSONObject(i);
                        map.put(json.getString("key"), json.getString("value"));
                    }
                    callback.onAllAttributesQueried(map, zimError);
                } catch (Exception e) {
                    Log.e("ZIM", "[onRoomAttributesQueried] Can not parse the info!");
                    throw new RuntimeException("[ZIM] [onRoomAttributesQueried] error");
                } finally {
                    zimImpl.roomAllAttributesQueriedCallbacks.remove(sequence);
                }
            }
        });
    }

    /**
     * Combines the action enum and the parsed key/value pairs into one ZIMRoomAttributesUpdateInfo
     * for the event handler.
     */
    public static void onRoomAttributesUpdated(long handle, String updatedAttributes, int action, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                    if (zimEventHandler != null) {
                        ZIMRoomAttributesUpdateInfo zimRoomAttributesUpdateInfo = new ZIMRoomAttributesUpdateInfo();
                        // The action is set before parsing, so it is present even if building the
                        // map fails.
                        zimRoomAttributesUpdateInfo.action = ZIMRoomAttributesUpdateAction.getZIMRoomAttributesUpdateAction(action);
                        try {
                            JSONArray updatedAttributesArray = getJsonArray(updatedAttributes);
                            HashMap<String, String> map = new HashMap<>();
                            for (int i = 0; i < updatedAttributesArray.length(); ++i) {
                                JSONObject json = updatedAttributesArray.getJSONObject(i);
                                map.put(json.getString("key"), json.getString("value"));
                            }
                            zimRoomAttributesUpdateInfo.roomAttributes = map;

                        } catch (JSONException e) {
                            // A parse failure here is only printed; the update info is still
                            // delivered, carrying the action but without a map assigned by this
                            // method.
                            e.printStackTrace();
                        }
                        zimEventHandler.onRoomAttributesUpdated(zimImpl, zimRoomAttributesUpdateInfo, roomID);
                    }
                }
            }
        });
    }

    /**
     * The list arrives already built, so no JSON parsing happens; it is passed to the handler
     * after a cast to ArrayList.
     */
    public static void onRoomAttributesBatchUpdated(long handle, final List<ZIMRoomAttributesUpdateInfo> updateInfo, String roomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            public void run() {
                ZIMImpl zimImpl = ZIMImpl.getInstance(handle);
                if (zimImpl != null) {
                    ZIMEventHandler zimEventHandler = zimImpl.eventHandler;
                    if (zimEventHandler != null) {
                        zimEventHandler.onRoomAttributesBatchUpdated(zimImpl, (ArrayList<ZIMRoomAttributesUpdateInfo>) updateInfo, roomID);
                    }
                }
            }
        });
    }

    /**
     * Never throws: invalid input gives an empty JSONObject, which pushes any failure to the first
     * required-key read by the caller.
     */
    private static JSONObject getJsonObject(String jsonCode) {
        try {
            return new JSONObject(jsonCode);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Never throws: invalid input gives an empty JSONArray, which callers then treat as zero
     * items.
     */
    private static JSONArray getJsonArray(String jsonCode) {
        try {
            return new JSONArray(jsonCode);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Reads six required fields (a missing one throws a JSONException), then builds a TEXT, CUSTOM
     * or BARRAGE subclass. The message body is Base64-decoded in every case.
     */
    private static ZIMMessage getZIMMessageFromJson(JSONObject jsonObject) throws JSONException {
        int type = jsonObject.getInt("type");
        int priority = jsonObject.getInt("priority");
        long messageID = jsonObject.getLong("messageID");
        long timestamp = jsonObject.getLong("timestamp");
        // The JSON key "userID" is read into conversationID, which is then stored in each
        // message's userID field.
        String conversationID = jsonObject.getString("userID");
        String message = jsonObject.getString("message");

        ZIMMessagePriority zimMessagePriority = ZIMMessagePriority
                .getZIMMessagePriority(priority);
        ZIMMessageType zimMessageType = ZIMMessageType.getZIMMessageType(type);
        // An unknown type code throws a RuntimeException, not a JSONException, so the callers'
        // JSONException catch blocks do not handle it; the finally blocks still run.
        if (zimMessageType == null) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        switch (zimMessageType) {
            case TEXT: {
                ZIMTextMessage textMessage = new ZIMTextMessage();
                // TEXT and BARRAGE turn the decoded bytes into a String with the platform default
                // charset.
                textMessage.message = new String(Base64.decode(message, Base64.DEFAULT));
                textMessage.messageID = messageID;
                textMessage.priority = zimMessagePriority;
                textMessage.type = zimMessageType;
                textMessage.userID = conversationID;
                textMessage.timestamp = timestamp;
                return textMessage;
            }
            case CUSTOM: {
                ZIMCustomMessage customMessage = new ZIMCustomMessage();
                // CUSTOM keeps the decoded bytes as a byte array, with no conversion to text.
                customMessage.message = Base64.decode(message, Base64.DEFAULT);
                customMessage.messageID = messageID;
                customMessage.priority = zimMessagePriority;
                customMessage.type = zimMessageType;
                customMessage.userID = conversationID;
                customMessage.timestamp = timestamp;
                return customMessage;
            }
            case BARRAGE: {
                ZIMBarrageMessage barrageMessage = new ZIMBarrageMessage();
                barrageMessage.message = new String(Base64.decode(message, Base64.DEFAULT));
                barrageMessage.messageID = messageID;
                barrageMessage.priority = zimMessagePriority;
                barrageMessage.type = zimMessageType;
                barrageMessage.userID = conversationID;
                barrageMessage.timestamp = timestamp;
                return barrageMessage;
            }
        }

        return null;
    }

    /**
     * Keeps element order; a single bad element aborts the whole conversion with a JSONException
     * rather than skipping it.
     */
    private static ArrayList<ZIMMessage> getZIMMessageListFromJson(JSONArray jsonArray) throws JSONException {
        ArrayList<ZIMMessage> messageList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject json = jsonArray.getJSONObject(i);
            messageList.add(getZIMMessageFromJson(json));
        }
        return messageList;
    }

    /**
     * Both "userID" and "userName" are required; getString throws if either is missing.
     */
    private static ZIMUserInfo getZIMUserInfoFromJson(JSONObject jsonObject) throws JSONException {
        ZIMUserInfo userInfo = new ZIMUserInfo();
        userInfo.userID = jsonObject.getString("userID");
        userInfo.userName = jsonObject.getString("userName");
        return userInfo;
    }

    /**
     * Same all-or-nothing conversion as getZIMMessageListFromJson, applied to user info objects.
     */
    private static ArrayList<ZIMUserInfo> getZIMUserInfoListFromJson(JSONArray jsonArray) throws JSONException {
        ArrayList<ZIMUserInfo> userList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject json = jsonArray.getJSONObject(i);
            userList.add(getZIMUserInfoFromJson(json));
        }
        return userList;
    }
}
