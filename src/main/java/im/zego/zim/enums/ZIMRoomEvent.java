/*
 * Translates the integer room event codes 0 to 8 into enum constants and back. value() returns the
 * code fixed at construction, and getZIMRoomEvent checks an incoming code against each constant in
 * declaration order, returning the first match or null.
 */
package im.zego.zim.enums;

/**
 * zim房间事件回调参数
 */
public enum ZIMRoomEvent {

    /**
     * 成功
     */
    SUCCESS(0),
    /**
     * 网络异常
     */
    NETWORK_INTERRUPTED(1),
    /**
     * 网络连接无法恢复
     */
    NETWORK_DISCONNECTED(2),
    /**
     * 房间不存在
     */
    ROOM_NOT_EXIST(3),
    /**
     * 房间被创建
     */
    ACTIVE_CREATE(4),
    /**
     * 房间创建失败
     */
    CREATE_FAILED(5),
    /**
     * 进入房间
     */
    ACTIVE_ENTER(6),
    /**
     * 进入房间失败
     */
    ENTER_FAILED(7),
    /**
     * 被踢出房间
     */
    KICKED_OUT(8),

    /**
     * The constants end here. Each new one also needs a branch in getZIMRoomEvent, otherwise its
     * code looks up as null.
     */
    ;

    private int value = 0;

    ZIMRoomEvent(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    /**
     * The codes run from 0 to 8 without gaps, so the chain of nine comparisons covers every code
     * in that range. For example, 6 matches ACTIVE_ENTER on the seventh test, while 9 falls
     * through all nine tests to null.
     */
    public static ZIMRoomEvent getZIMRoomEvent(int value){
        try {
            if (SUCCESS.value() == value) {
                return SUCCESS;
            } else if (NETWORK_INTERRUPTED.value() == value) {
                return NETWORK_INTERRUPTED;
            } else if (NETWORK_DISCONNECTED.value() == value) {
                return NETWORK_DISCONNECTED;
            } else if (ROOM_NOT_EXIST.value() == value) {
                return ROOM_NOT_EXIST;
            } else if (ACTIVE_CREATE.value() == value) {
                return ACTIVE_CREATE;
            } else if (CREATE_FAILED.value() == value) {
                return CREATE_FAILED;
            } else if (ACTIVE_ENTER.value() == value) {
                return ACTIVE_ENTER;
            } else if (ENTER_FAILED.value() == value) {
                return ENTER_FAILED;
            } else if (KICKED_OUT.value() == value) {
                return KICKED_OUT;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }
        return null;
    }
}
