// Stand-in for AutoScrollViewPager (com.github.demono, not served here): only the members this
// app calls. A ViewPager that moves to the next page every given number of milliseconds while it
// is attached; with cycle on it wraps from the last page to the first, otherwise it stops there.
package com.github.demono;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {

    private int delayMillis;
    private boolean cycle;
    private boolean autoScroll;

    private final Runnable scrollToNext = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() == null || getAdapter().getCount() == 0) {
                return;
            }
            int next = getCurrentItem() + 1;
            if (next >= getAdapter().getCount()) {
                if (!cycle) {
                    stopAutoScroll();
                    return;
                }
                next = 0;
            }
            setCurrentItem(next, next != 0);
            postDelayed(this, delayMillis);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(int delayMillis) {
        this.delayMillis = delayMillis;
        autoScroll = true;
        removeCallbacks(scrollToNext);
        postDelayed(scrollToNext, delayMillis);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(scrollToNext);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            removeCallbacks(scrollToNext);
            postDelayed(scrollToNext, delayMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollToNext);
        super.onDetachedFromWindow();
    }
}
