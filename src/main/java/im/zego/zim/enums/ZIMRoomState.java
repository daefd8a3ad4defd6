/*
 * Maps the room connection state codes 0 (DISCONNECTED), 1 (CONNECTING) and 2 (CONNECTED) to
 * constants. getZIMRoomState compares a code with each constant's value() in order, and value()
 * returns the stored code.
 */
package im.zego.zim.enums;

/**
 * zim房间状态回调参数
 */
public enum ZIMRoomState {
    /**
     * 房间断开连接
     */
    DISCONNECTED(0),
    /**
     * 房间连接中
     */
    CONNECTING(1),
    /**
     * 房间已连接
     */
    CONNECTED(2),

    ;

    private int value = 0;

    ZIMRoomState(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    public static ZIMRoomState getZIMRoomState(int value){
        try {
            if (DISCONNECTED.value() == value) {
                return DISCONNECTED;
            } else if (CONNECTING.value() == value) {
                return CONNECTING;
            } else if (CONNECTED.value() == value) {
                return CONNECTED;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }

        // Reached for any code outside 0 to 2, for example 3, which the caller receives as null.
        return null;
    }
}
