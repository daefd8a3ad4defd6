// Stand-in for the ZIM SDK class of this name (not served here): only the members ZIMImpl, ZIMBridge and their callers use.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMErrorCode;

public class ZIMError {
    private ZIMErrorCode code = ZIMErrorCode.SUCCESS;
    private String message = "";

    public ZIMErrorCode getCode() {
        return code;
    }

    public void setCode(ZIMErrorCode code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
