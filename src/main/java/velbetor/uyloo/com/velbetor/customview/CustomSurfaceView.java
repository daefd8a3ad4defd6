package velbetor.uyloo.com.velbetor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The video player's drawing surface; a plain SurfaceView sized by its caller.
 */
public class CustomSurfaceView extends SurfaceView {

    public CustomSurfaceView(Context context) {
        super(context);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
