// Stand-in for the ZEGO call kit's TokenServerAssistant (not served here): the app only names its nested
// TokenInfo type; the in-memory ZIM server checks no token, so nothing is generated.
package im.zego.callsdk.auth;

public class TokenServerAssistant {
    public static class TokenInfo {
    }
}
