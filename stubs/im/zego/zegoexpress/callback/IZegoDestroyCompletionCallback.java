// Stand-in for the ZEGO Express SDK type of this name (not served here): only the members this app calls.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
