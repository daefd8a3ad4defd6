// Stand-in for CardStackView 1.x (com.yuyakaido.android.cardstackview, not served here): only the
// members this app calls. The app compares toString() with "Left" and "Right".
package com.yuyakaido.android.cardstackview;

public enum SwipeDirection {
    Left, Right
}
