/*
 * Converts between the integer connection state codes 0 to 3 and enum constants. value() returns
 * the code a constant was built with, and getZIMConnectionState compares an incoming code against
 * each constant's value() in turn.
 */
package im.zego.zim.enums;

/**
 * zim连接状态回调参数
 */
public enum  ZIMConnectionState {
    /**
     * 断开连接
     */
    DISCONNECTED(0),
    /**
     * 连接中
     */
    CONNECTING(1),
    /**
     * 已连接
     */
    CONNECTED(2),
    /**
     * 重新连接中
     */
    RECONNECTING(3),

    ;

    private int value = 0;

    ZIMConnectionState(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    /**
     * Lookup is a linear if-else chain, so a constant added to the list needs its own branch here
     * as well. An unlisted code such as 4 falls through to return null.
     */
    public static ZIMConnectionState getZIMConnectionState(int value){
        try {
            if (DISCONNECTED.value() == value) {
                return DISCONNECTED;
            } else if (CONNECTING.value() == value) {
                return CONNECTING;
            } else if (CONNECTED.value() == value) {
                return CONNECTED;
            } else if (RECONNECTING.value() == value) {
                return RECONNECTING;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }

        return null;
    }
}
