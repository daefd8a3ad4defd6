// Stand-in for the ZEGO Express SDK type of this name (not served here): only the members this app calls.
package im.zego.zegoexpress.constants;

/** Only named as a parameter type by the app; the stand-in never reports publisher states. */
public enum ZegoPublisherState {
    NO_PUBLISH,
    PUBLISHING
}
