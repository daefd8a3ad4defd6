// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served here): only the
// members this app calls. The first child is the secondary view, the last child the main view
// laid over it. Opening slides the main view to the right by the secondary view's width,
// revealing it; closing slides it back. Both happen by a horizontal drag or by open()/close().
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private SwipeListener swipeListener;
    private boolean opened;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void open(boolean animation) {
        moveMainView(true, animation);
    }

    public void close(boolean animation) {
        moveMainView(false, animation);
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** How far the main view moves when open: the secondary view's width, or the whole width. */
    private int range() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : getWidth();
    }

    private void moveMainView(boolean open, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        float target = open ? range() : 0;
        main.animate().cancel();
        if (animation) {
            main.animate().translationX(target).withEndAction(() -> setOpened(open));
        } else {
            main.setTranslationX(target);
            setOpened(open);
        }
    }

    private void setOpened(boolean open) {
        boolean changed = open != opened;
        opened = open;
        if (changed && swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startTranslation = mainView() == null ? 0 : mainView().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mainView() != null
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (main == null || range() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(0, Math.min(range(), startTranslation + event.getX() - downX));
                main.setTranslationX(x);
                if (swipeListener != null) {
                    swipeListener.onSlide(this, x / range());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Released past half way it opens, otherwise it closes.
                moveMainView(main.getTranslationX() > range() / 2f, true);
                return true;
        }
        return false;
    }
}
