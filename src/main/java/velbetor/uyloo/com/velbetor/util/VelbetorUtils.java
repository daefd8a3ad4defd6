/*
 * Opens a video URL full screen through MxVideoPlayer, with an empty string as the last argument.
 */
package velbetor.uyloo.com.velbetor.util;

import android.content.Context;

import hb.xvideoplayer.MxVideoPlayer;
import hb.xvideoplayer.MxVideoPlayerWidget;

public class VelbetorUtils {

    public static void showVideo(Context context, String url) {
        MxVideoPlayer.startFullscreen(context, MxVideoPlayerWidget.class, url, "");
    }

}
