// Stand-in for the ZIM SDK's ZIMLogUtil (not served here): ZIMImpl hands it the application context
// before creating an instance; it only keeps it.
package im.zego.zim.internal.util;

import android.content.Context;

public class ZIMLogUtil {
    private static Context context;

    public static void setContext(Context context) {
        ZIMLogUtil.context = context;
    }
}
