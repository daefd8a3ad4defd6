package velbetor.uyloo.com.velbetor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that measures to the full height of its rows, so it can sit inside a
 * scrolling parent (the drawer's NestedScrollView) instead of scrolling itself.
 */
public class CustomExpendableListView extends ExpandableListView {

    public CustomExpendableListView(Context context) {
        super(context);
    }

    public CustomExpendableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
