/*
 * Maps message type codes to constants: TEXT is 1, CUSTOM is 2 and BARRAGE is 20. value() returns
 * the code, and getZIMMessageType checks the three in that order.
 */
package im.zego.zim.enums;

/**
 * zim消息类型
 */
public enum ZIMMessageType {
    /**
     * 文字类型
     */
    TEXT(1),
    /**
     * 自定义消息
     */
    CUSTOM(2),
    /**
     * 弹幕消息
     */
    BARRAGE(20),


    ;

    private int value = 0;

    ZIMMessageType(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }


    public static ZIMMessageType getZIMMessageType(int value){
        try {
            if (TEXT.value() == value) {
                return TEXT;
            } else if (CUSTOM.value() == value) {
                return CUSTOM;
            } else if (BARRAGE.value() == value) {
                return BARRAGE;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }
        // The codes are not contiguous, so 3 through 19 match no branch and come back as null, as
        // do 0 and 21.
        return null;
    }
}
