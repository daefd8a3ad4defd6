// Stand-in for the ZEGO Express SDK type of this name (not served here): only the members this app calls.
package im.zego.zegoexpress.constants;

/** Only named as a parameter type by the app; the stand-in never reports player states. */
public enum ZegoPlayerState {
    NO_PLAY,
    PLAYING
}
