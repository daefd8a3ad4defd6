/*
 * Pairs message priority levels with integer codes: 1 for LOW, 2 for MEDIUM and 3 for HIGH.
 * value() gives the code, and getZIMPriority turns a code back into a constant by comparing it
 * with each one in turn.
 */
package im.zego.zim.enums;

/**
 * zim消息优先级
 */
public enum ZIMMessagePriority {
    /**
     * 低
     */
    LOW(1),
    /**
     * 中
     */
    MEDIUM(2),
    /**
     * 高
     */
    HIGH(3),

    ;

    private int value = 0;

    ZIMMessagePriority(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }


    public static ZIMMessagePriority getZIMMessagePriority(int value){
        try {
            if (LOW.value() == value) {
                return LOW;
            } else if (MEDIUM.value() == value) {
                return MEDIUM;
            } else if (HIGH.value() == value) {
                return HIGH;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }
        // There is no constant for 0, so a code of 0, or any code above 3, returns null here.
        return null;
    }
}
