package velbetor.uyloo.com.velbetor.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter screen's age and distance range bars: the library's RangeSeekBar over Integer values.
 */
public class RangeSeekBar extends org.florescu.android.rangeseekbar.RangeSeekBar<Integer> {

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
