package velbetor.uyloo.com.velbetor.customview;

import android.content.Context;

import velbetor.uyloo.com.velbetor.videoCalling.common.LoadingDialog;

/**
 * The app's blocking spinner: the existing LoadingDialog (transparent, not cancellable, dismissed
 * by the caller) under the name the screens use.
 */
public class CustomProgressDialog extends LoadingDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
}
