// Stand-in for K4LVideoTrimmer (life.knowledge4.videotrimmer, not served here): only the members
// this app calls.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void getResult(Uri uri);

    void cancelAction();
}
