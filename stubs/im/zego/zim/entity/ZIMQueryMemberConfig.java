// Stand-in for the ZIM SDK class of this name (not served here): only the members ZIMImpl, ZIMBridge and their callers use.
package im.zego.zim.entity;

public class ZIMQueryMemberConfig {
    /** Empty for the first page, then the nextFlag of the previous answer. */
    public String nextFlag = "";
    public int count;
}
