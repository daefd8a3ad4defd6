// Stand-in for play-services-ads (not served here): only the members this app calls. The app
// reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
