/*
 * Maps integer error codes to named enum constants and back, and value() returns the stored code.
 * Codes are grouped by range: 0 and 1 for success and generic failure, 60000xx for general SDK
 * errors, 60001xx for user login, 60002xx for messages and 60003xx for rooms. getZIMErrorCode
 * walks a chain of comparisons over all 28 constants in declaration order and returns the matching
 * constant or null.
 */
package im.zego.zim.enums;

/**
 * zim错误码
 */
public enum ZIMErrorCode {

    /**
     * 操作成功
     */
    SUCCESS(0),

    /**
     * 操作失败默认值: SDK 出现未知异常错误
     */
    FAILED(1),

    /**
     * 参数错误
     */
    PARAM_INVALID(6000001),
    /**
     * ZIMSDK 未初始化
     */
    NO_INIT(6000002),
    /**
     * 接口调用太频繁
     */
    TOUCH_LIMIT(6000003),

    /**
     * 非法的 AppID
     */
    INVALID_APPID(6000004),

    /**
     * 上传日志失败
     */
    UPLOAD_LOG_FAILED(6000010),

    ///////////////////////////////
    //  用户模块的错误码
    //////////////////////////////

    /**
     * 用户登录失败
     */
    LOGIN_FAILED(6000101),
    /**
     * 用户服务器异常
     */
    LOGIN_SERVER_ERROR(6000102),
    /**
     * token 无效
     */
    TOKEN_INVALID(6000103),
    /**
     * 用户网络异常
     */
    NETWORK_ERROR(6000104),
    /**
     * token 已过期
     */
    TOKEN_EXPIRED(6000106),
    /**
     * token 版本错误
     */
    TOKEN_VERSION_ERROR(6000107),
    /**
     * 重复登录
     */
    ALREADY_LOGIN(6000111),
    /**
     * 用户未登录
     */
    NO_LOGIN(6000121),

    /**
     * 连接服务异常
     */
    ZIM_ERROR_CODE_CONNECTION_SERVICE_ERROR(6000150),

    ///////////////////////////////
    //  消息模块的错误码
    //////////////////////////////

    /**
     * 发送消息失败
     */
    SEND_MESSAGE_FAILED(6000201),

    /**
     * 服务器异常
     */
    MESSAGE_SERVER_ERROR(6000202),
    /**
     * 消息网络异常
     */
    MESSAGE_NETWORK_ERROR(6000204),

    /**
     * 用户未在房间中时发送房间消息
     */
    SEND_ROOM_MESSAGE_FAILED_FOR_NOT_IN_THE_ROOM(6000205),

    ///////////////////////////////
    //  房间模块的错误码
    //////////////////////////////
    /**
     * 房间号不存在
     */
    ROOM_NOT_EXIST(6000301),
    /**
     * 房间服务器异常
     */
    ROOM_SERVER_ERROR(6000302),
    /**
     * 房间创建失败
     */
    CREATE_ROOM_FAILED(6000303),
    /**
     * 房间加入失败
     */
    JOIN_ROOM_FAILED(6000304),
    /**
     * 房间离开失败
     */
    LEAVE_ROOM_FAILED(6000305),
    /**
     * 重复创建房间
     */
    CREATE_EXIST_ROOM(6000311),
    /**
     * 达到房间创建最大数量
     */
    CREATE_ROOM_COUNT_LIMIT(6000312),
    /**
     * 达到房间加入最大数量
     */
    JOIN_ROOM_LIMIT(6000321),

    /**
     * The constant list ends here. A constant added above is invisible to getZIMErrorCode until a
     * matching branch is added to its chain, and until then its code maps to null.
     */
    ;

    /**
     * Set by the constructor from each constant's declared code, so the initial 0 is replaced
     * before any constant can be used.
     */
    private int value = 0;

    ZIMErrorCode(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    /**
     * Lookup cost grows with position in the chain: SUCCESS (0) matches on the first comparison,
     * while JOIN_ROOM_LIMIT (6000321) is found only on the 28th. The codes are sparse, so a gap
     * such as 6000105 or 6000206 returns null rather than a nearby constant.
     */
    public static ZIMErrorCode getZIMErrorCode(int value){
        try {
            if (SUCCESS.value() == value) {
                return SUCCESS;
            } else if (FAILED.value() == value) {
                return FAILED;
            } else if (PARAM_INVALID.value() == value) {
                return PARAM_INVALID;
            } else if (NO_INIT.value() == value) {
                return NO_INIT;
            } else if (TOUCH_LIMIT.value() == value) {
                return TOUCH_LIMIT;
            } else if (INVALID_APPID.value() == value) {
                return INVALID_APPID;
            } else if (UPLOAD_LOG_FAILED.value() == value) {
                return UPLOAD_LOG_FAILED;
            } else if (LOGIN_FAILED.value() == value) {
                return LOGIN_FAILED;
            } else if (LOGIN_SERVER_ERROR.value() == value) {
                return LOGIN_SERVER_ERROR;
            } else if (TOKEN_INVALID.value() == value) {
                return TOKEN_INVALID;
            } else if (NETWORK_ERROR.value() == value) {
                return NETWORK_ERROR;
            } else if (TOKEN_EXPIRED.value() == value) {
                return TOKEN_EXPIRED;
            } else if (TOKEN_VERSION_ERROR.value() == value) {
                return TOKEN_VERSION_ERROR;
            } else if (ALREADY_LOGIN.value() == value) {
                return ALREADY_LOGIN;
            } else if (NO_LOGIN.value() == value) {
                return NO_LOGIN;
            } else if (ZIM_ERROR_CODE_CONNECTION_SERVICE_ERROR.value() == value) {
                return ZIM_ERROR_CODE_CONNECTION_SERVICE_ERROR;
            } else if (SEND_MESSAGE_FAILED.value() == value) {
                return SEND_MESSAGE_FAILED;
            } else if (MESSAGE_SERVER_ERROR.value() == value) {
                return MESSAGE_SERVER_ERROR;
            } else if (MESSAGE_NETWORK_ERROR.value() == value) {
                return MESSAGE_NETWORK_ERROR;
            } else if (SEND_ROOM_MESSAGE_FAILED_FOR_NOT_IN_THE_ROOM.value() == value) {
                return SEND_ROOM_MESSAGE_FAILED_FOR_NOT_IN_THE_ROOM;
            } else if (ROOM_NOT_EXIST.value() == value) {
                return ROOM_NOT_EXIST;
            } else if (ROOM_SERVER_ERROR.value() == value) {
                return ROOM_SERVER_ERROR;
            } else if (CREATE_ROOM_FAILED.value() == value) {
                return CREATE_ROOM_FAILED;
            } else if (JOIN_ROOM_FAILED.value() == value) {
                return JOIN_ROOM_FAILED;
            } else if (LEAVE_ROOM_FAILED.value() == value) {
                return LEAVE_ROOM_FAILED;
            } else if (CREATE_EXIST_ROOM.value() == value) {
                return CREATE_EXIST_ROOM;
            } else if (CREATE_ROOM_COUNT_LIMIT.value() == value) {
                return CREATE_ROOM_COUNT_LIMIT;
            } else if (JOIN_ROOM_LIMIT.value() == value) {
                return JOIN_ROOM_LIMIT;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }

        // Null means the code is not one of the declared values. Callers that switch on the result
        // or call methods on it must check for null first.
        return null;
    }
}
