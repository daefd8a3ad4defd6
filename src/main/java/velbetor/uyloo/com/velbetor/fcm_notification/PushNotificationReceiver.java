package velbetor.uyloo.com.velbetor.fcm_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "pushNotification" broadcast (a chat push) and shows it through
 * NotificationUtils.showPush: a banner while a screen is in front, a system notification otherwise.
 */
public class PushNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationUtils.showPush(context, intent);
    }
}
