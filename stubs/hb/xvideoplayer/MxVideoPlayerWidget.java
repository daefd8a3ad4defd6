// Stand-in for xvideoplayer (hb.xvideoplayer, not served here): only the members this app calls.
// The player class the app opens full screen, and the view of ActivityMxplayerBinding.
package hb.xvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

public class MxVideoPlayerWidget extends MxVideoPlayer {

    public MxVideoPlayerWidget(Context context) {
        super(context);
    }

    public MxVideoPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
