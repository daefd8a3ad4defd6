// Stand-in for the zhpan indicator (com.zhpan.indicator, not served here): only the members this
// app calls. Draws one drawable per page of the ViewPager it is set up with, the checked one for
// the current page, and follows the pager as it moves.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DrawableIndicator extends View implements ViewPager.OnPageChangeListener {

    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private int gap;
    private int pageSize;
    private int currentPosition;

    public DrawableIndicator(Context context) {
        super(context);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only the plain style (0) exists here: the drawables are drawn side by side. */
    public void setIndicatorStyle(int style) {
    }

    public void setIndicatorDrawable(int normalDrawableRes, int checkedDrawableRes) {
        normalDrawable = getContext().getDrawable(normalDrawableRes);
        checkedDrawable = getContext().getDrawable(checkedDrawableRes);
        requestLayout();
    }

    public void setIndicatorGap(int gapPx) {
        gap = gapPx;
        requestLayout();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        pageSize = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        currentPosition = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    /** Side of one dot: the drawables' own size, or 8dp for drawables without one. */
    private int dotSize(boolean height) {
        int size = 0;
        for (Drawable d : new Drawable[]{normalDrawable, checkedDrawable}) {
            if (d != null) {
                size = Math.max(size, height ? d.getIntrinsicHeight() : d.getIntrinsicWidth());
            }
        }
        return size > 0 ? size : Math.round(8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0 : pageSize * dotSize(false) + (pageSize - 1) * gap;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dotSize(true) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getPaddingLeft();
        for (int i = 0; i < pageSize; i++) {
            Drawable d = i == currentPosition ? checkedDrawable : normalDrawable;
            if (d != null) {
                d.setBounds(x, getPaddingTop(), x + dotSize(false), getPaddingTop() + dotSize(true));
                d.draw(canvas);
            }
            x += dotSize(false) + gap;
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
