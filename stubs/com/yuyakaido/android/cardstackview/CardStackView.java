// Stand-in for CardStackView 1.x (com.yuyakaido.android.cardstackview, not served here): only the
// members this app calls. It stacks the adapter's cards from the top index on (the top card drawn
// last, over the next ones), swipes the top card by a horizontal drag or by swipe(direction,
// animation), brings the last swiped card back with reverse(), and reports to the
// CardEventListener.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.yuyakaido.android.cardstackview.internal.CardContainerView;

public class CardStackView extends FrameLayout {

    public interface CardEventListener {
        void onCardDragging(float percentX, float percentY);

        void onCardSwiped(SwipeDirection direction);

        void onCardReversed();

        void onCardMovedToOrigin();

        void onCardClicked(int index);
    }

    /** How many cards, from the top one down, are kept in the view. */
    private static final int VISIBLE_COUNT = 3;

    private BaseAdapter adapter;
    private CardEventListener cardEventListener;
    private int topIndex;
    private boolean swiping;
    private float downX, downY;
    private boolean dragging;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            topIndex = Math.min(topIndex, adapter.getCount());
            showCards();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardEventListener(CardEventListener listener) {
        cardEventListener = listener;
    }

    /**
     * A new adapter starts again from its first card; setting the current adapter again (the app
     * does so for every page it appends) keeps the top index.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != adapter) {
            if (this.adapter != null) {
                this.adapter.unregisterDataSetObserver(dataSetObserver);
            }
            this.adapter = adapter;
            adapter.registerDataSetObserver(dataSetObserver);
            topIndex = 0;
        }
        showCards();
    }

    /** Adapter position of the top card; equals the adapter count once every card is swiped. */
    public int getTopIndex() {
        return topIndex;
    }

    /** The top card's frame, or null when no card is left. */
    public CardContainerView getTopView() {
        return getChildCount() == 0 ? null : (CardContainerView) getChildAt(getChildCount() - 1);
    }

    /** Runs the given animation on the top card; when it ends the card counts as swiped. */
    public void swipe(final SwipeDirection direction, AnimatorSet animation) {
        if (getTopView() == null || swiping) {
            return;
        }
        swiping = true;
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                swiping = false;
                topIndex++;
                showCards();
                if (cardEventListener != null) {
                    cardEventListener.onCardSwiped(direction);
                }
            }
        });
        animation.start();
    }

    /** Puts the last swiped card back on top. */
    public void reverse() {
        if (topIndex == 0) {
            return;
        }
        topIndex--;
        showCards();
        if (cardEventListener != null) {
            cardEventListener.onCardReversed();
        }
    }

    private void showCards() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = Math.min(VISIBLE_COUNT, adapter.getCount() - topIndex);
        for (int i = count - 1; i >= 0; i--) {
            CardContainerView card = new CardContainerView(getContext());
            card.addView(adapter.getView(topIndex + i, null, card));
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        CardContainerView top = getTopView();
        if (top != null) {
            top.setOnClickListener(v -> {
                if (cardEventListener != null) {
                    cardEventListener.onCardClicked(topIndex);
                }
            });
        }
    }

    /** Takes the touch over from the card once it moves sideways: that is a drag. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getTopView() != null && !swiping
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CardContainerView top = getTopView();
        if (top == null || swiping) {
            return false;
        }
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                top.setRotation(20f * dx / Math.max(getWidth(), 1));
                if (cardEventListener != null) {
                    cardEventListener.onCardDragging(dx / Math.max(getWidth(), 1), dy / Math.max(getHeight(), 1));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                // A drag past a quarter of the width swipes the card out that way; a shorter one
                // puts it back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    AnimatorSet out = new AnimatorSet();
                    out.play(ObjectAnimator.ofFloat(top, "translationX", Math.signum(dx) * 2 * getWidth()));
                    out.setDuration(200);
                    swipe(dx > 0 ? SwipeDirection.Right : SwipeDirection.Left, out);
                } else {
                    top.setTranslationX(0);
                    top.setTranslationY(0);
                    top.setRotation(0);
                    if (cardEventListener != null) {
                        cardEventListener.onCardMovedToOrigin();
                    }
                }
                return true;
        }
        return false;
    }
}
