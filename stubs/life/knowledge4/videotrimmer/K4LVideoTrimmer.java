// Stand-in for K4LVideoTrimmer (life.knowledge4.videotrimmer, not served here): only the members
// this app calls. Built in code: a VideoView showing the clip, and two buttons. "Save"
// (android.R.id.button1) hands the clip to the listener's getResult; there is no range to pick
// here, so that is the whole clip, unchanged. "Cancel" (android.R.id.button2) calls cancelAction.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends FrameLayout {

    private final VideoView videoView;
    private OnTrimVideoListener onTrimVideoListener;
    private Uri src;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            videoView.stopPlayback();
            if (onTrimVideoListener != null) {
                onTrimVideoListener.cancelAction();
            }
        });
        Button save = new Button(context);
        save.setId(android.R.id.button1);
        save.setText("Save");
        save.setOnClickListener(v -> {
            videoView.stopPlayback();
            if (onTrimVideoListener != null) {
                onTrimVideoListener.getResult(src);
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) {
        this.onTrimVideoListener = onTrimVideoListener;
    }

    public void setVideoURI(Uri videoURI) {
        src = videoURI;
        videoView.setVideoURI(videoURI);
        videoView.start();
    }
}
