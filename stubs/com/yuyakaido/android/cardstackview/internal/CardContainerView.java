// Stand-in for CardStackView 1.x (com.yuyakaido.android.cardstackview, not served here): only the
// members this app calls. The frame holding one card's adapter view; the app animates it.
package com.yuyakaido.android.cardstackview.internal;

import android.content.Context;
import android.widget.FrameLayout;

public class CardContainerView extends FrameLayout {

    public CardContainerView(Context context) {
        super(context);
    }
}
