/*
 * Displays a drawable scaled uniformly so that it fills the view, keeping the top-left corner
 * fixed and cropping whatever overflows on the right or at the bottom. Every constructor switches
 * to MATRIX scale type, and the scale matrix is recomputed whenever the frame is set and again
 * after layout.
 */
package velbetor.uyloo.com.velbetor.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int d) {
        // Runs before super.setFrame, while getWidth and getHeight still report the old size; the
        // call from onLayout then recomputes with the new size.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, d);
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            return;
        }

        final Matrix matrix = getImageMatrix();
        // Despite the names, scrollHeight holds the padded content width and scrollWidth the
        // padded content height.
        final int scrollHeight = getWidth() - getPaddingLeft() - getPaddingRight();
        final int scrollWidth = getHeight() - getPaddingTop() - getPaddingBottom();

        final int origrW = d.getIntrinsicWidth();
        final int origH = d.getIntrinsicHeight();

        // Picks the larger of the two fill scales. Example: a 200x100 drawable in a 100x100 view
        // gives 20000 > 10000, so scale = 100/100 = 1, the height fills and the right half is
        // cropped. A 100x200 drawable gives 10000 > 20000 as false, so the width fills and the
        // bottom is cropped.
        float scale = (origrW * scrollWidth > origH * scrollHeight)
                ? (float) scrollWidth / (float) origH
                : (float) scrollHeight / (float) origrW;
        // setScale replaces the whole matrix, so any translation is dropped and the image stays
        // anchored at the top-left.
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }

}
