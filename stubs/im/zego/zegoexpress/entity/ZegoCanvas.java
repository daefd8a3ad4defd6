// Stand-in for the ZEGO Express SDK type of this name (not served here): only the members this app calls.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

/** Where a stream would be rendered; the stand-in draws nothing into the view. */
public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FILL;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
