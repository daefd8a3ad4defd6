package velbetor.uyloo.com.velbetor.webservices;

import android.content.Context;

import velbetor.uyloo.com.velbetor.util.UtilityMethods;

/**
 * Network check used by WebService; the one implementation is UtilityMethods.isInternetConnected.
 */
public class Connections {

    public static boolean isNetworkAvailable(Context context) {
        return UtilityMethods.isInternetConnected(context);
    }
}
