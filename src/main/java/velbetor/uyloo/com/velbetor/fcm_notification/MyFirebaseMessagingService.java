package velbetor.uyloo.com.velbetor.fcm_notification;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;

/**
 * Takes the device token and the pushes from Firebase Cloud Messaging. The token is kept with
 * setDeviceId (LoginActivity sends it to the server). A push's data (PushType, message and the
 * To* and From* fields) is handed on as a local broadcast with the same extras: with a screen of
 * the app in front, "pushNotification" for a chat push and "pushNotification_other" for the
 * others; behind, "appbackgroundreciver". The receivers that SplashActivity registers show it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        VelbetorSharedPreference.getInstance(this).setDeviceId(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String action = !NotificationUtils.isAppInFront() ? "appbackgroundreciver"
                : String.valueOf(Constants.PushType.Chat.getNumVal()).equals(data.get("PushType")) ? "pushNotification"
                : "pushNotification_other";
        Intent intent = new Intent(action);
        for (Map.Entry<String, String> entry : data.entrySet())
            intent.putExtra(entry.getKey(), entry.getValue());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
