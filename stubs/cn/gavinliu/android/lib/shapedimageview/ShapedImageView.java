// Stand-in for ShapedImageView (cn.gavinliu.android.lib.shapedimageview, not served here): only
// the members this app calls. A plain ImageView; the shape attributes of the layouts are ignored.
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapedImageView extends ImageView {

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
