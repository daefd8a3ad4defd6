// Stand-in for play-services-ads (not served here): only the members this app calls. A banner
// view that never loads anything and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad server here: the request is dropped and the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
