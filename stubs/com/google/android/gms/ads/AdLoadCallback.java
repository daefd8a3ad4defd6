// Stand-in for play-services-ads (not served here): only the members this app calls. Base of the
// rewarded and interstitial load callbacks; the app overrides both methods.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
