/*
 * Maps the integer connection event codes 0 through 4 to enum constants and back. value() gives a
 * constant's code, and getZIMConnectionEvent compares a code with each constant in declaration
 * order and returns the first match.
 */
package im.zego.zim.enums;

/**
 * zim连接事件回调参数
 */
public enum ZIMConnectionEvent {
    SUCCESS(0),
    ACTIVE_LOGIN(1),
    LOGIN_TIMEOUT(2),
    LOGIN_INTERRUPTED(3),
    KICKED_OUT(4),

    ;

    private int value = 0;

    ZIMConnectionEvent(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    public static ZIMConnectionEvent getZIMConnectionEvent(int value){
        try {
            if (SUCCESS.value() == value) {
                return SUCCESS;
            } else if (ACTIVE_LOGIN.value() == value) {
                return ACTIVE_LOGIN;
            } else if (LOGIN_TIMEOUT.value() == value) {
                return LOGIN_TIMEOUT;
            } else if (LOGIN_INTERRUPTED.value() == value) {
                return LOGIN_INTERRUPTED;
            } else if (KICKED_OUT.value() == value) {
                return KICKED_OUT;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for any code outside 0 to 4, for example 5 or -1, so callers must handle a null
        // result before using it.
        return null;
    }
}
