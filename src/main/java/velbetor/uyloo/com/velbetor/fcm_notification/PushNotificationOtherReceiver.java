package velbetor.uyloo.com.velbetor.fcm_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "pushNotification_other" broadcast (matches, offers, likes, visits, membership and other
 * pushes) and shows it through NotificationUtils.showPush.
 */
public class PushNotificationOtherReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationUtils.showPush(context, intent);
    }
}
