/*
 * Maps room attribute update codes to actions, 0 to SET and 1 to DELETE. value() returns the code,
 * and getZIMRoomAttributesUpdateAction compares an incoming code with both.
 */
package im.zego.zim.enums;

/**
 * 更新房间属性操作类型
 */
public enum  ZIMRoomAttributesUpdateAction {
    /**
     * 设置单个房间自定义属性值
     */
    SET(0),
    /**
     * 删除单个房间自定义属性
     */
    DELETE(1),

    ;

    private int value = 0;

    ZIMRoomAttributesUpdateAction(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    public static ZIMRoomAttributesUpdateAction getZIMRoomAttributesUpdateAction(int value){
        try {
            if (SET.value() == value) {
                return SET;
            } else if (DELETE.value() == value) {
                return DELETE;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }

        // Any code other than 0 or 1, such as 2, returns null, so callers must check the result
        // before acting on it.
        return null;
    }
}
