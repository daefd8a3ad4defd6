/*
 * A VideoView whose measuring step lets the size offered by the parent override the size the
 * superclass derives from the video.
 */
package velbetor.uyloo.com.velbetor.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass runs first so VideoView finishes its own measuring before that
        // result is overwritten below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // stretch to the full space offered by the parent, ignoring the video's aspect ratio
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

}
