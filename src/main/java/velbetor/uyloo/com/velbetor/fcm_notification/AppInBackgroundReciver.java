package velbetor.uyloo.com.velbetor.fcm_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "appbackgroundreciver" broadcast (SplashActivity also registers it for the two push
 * actions) and shows the push through NotificationUtils.showPush, which itself checks whether a
 * screen of the app is in front.
 */
public class AppInBackgroundReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationUtils.showPush(context, intent);
    }
}
