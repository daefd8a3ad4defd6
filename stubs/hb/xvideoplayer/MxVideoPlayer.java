// Stand-in for xvideoplayer (hb.xvideoplayer, not served here): only the members this app calls.
// A FrameLayout holding a VideoView. startFullscreen lays a new player of the given class over the
// whole activity and plays the URL; the player's close button (android.R.id.closeButton) stops it
// and takes it away again.
package hb.xvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class MxVideoPlayer extends FrameLayout {

    private final VideoView videoView;

    public MxVideoPlayer(Context context) {
        this(context, null);
    }

    public MxVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Opens the URL full screen over the activity that context belongs to. The extra objects (the
     * app passes a title, "") are not shown.
     */
    public static void startFullscreen(Context context, Class<? extends MxVideoPlayer> playerClass, String url, Object... objects) {
        MxVideoPlayer player;
        try {
            player = playerClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(playerClass + " needs a (Context) constructor", e);
        }
        player.setBackgroundColor(0xFF000000);
        player.setClickable(true);
        Button close = new Button(context);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> {
            player.videoView.stopPlayback();
            ((ViewGroup) player.getParent()).removeView(player);
        });
        player.addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.videoView.setVideoURI(Uri.parse(url));
        player.videoView.start();
    }
}
