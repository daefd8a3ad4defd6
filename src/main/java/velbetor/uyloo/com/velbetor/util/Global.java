package velbetor.uyloo.com.velbetor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;

/**
 * Helpers used by retrofit2.RetrofitService: network check, spinner and error snackbar.
 */
public class Global {

    public static boolean isNetWorkAvailable(Context context) {
        return UtilityMethods.isInternetConnected(context);
    }

    /**
     * A new, not yet shown spinner; the caller shows and dismisses it.
     */
    public static Dialog showProgress(Context context) {
        return new CustomProgressDialog(context);
    }

    public static void showSnackbar(Activity activity, String message) {
        UtilityMethods.showSnackBar(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
    }
}
