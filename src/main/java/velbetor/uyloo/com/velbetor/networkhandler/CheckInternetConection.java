package velbetor.uyloo.com.velbetor.networkhandler;

import android.content.Context;

import velbetor.uyloo.com.velbetor.util.UtilityMethods;

/**
 * Network check used by APIAccess; the one implementation is UtilityMethods.isInternetConnected.
 */
public class CheckInternetConection {

    public static boolean isInternetConnection(Context context) {
        return UtilityMethods.isInternetConnected(context);
    }
}
