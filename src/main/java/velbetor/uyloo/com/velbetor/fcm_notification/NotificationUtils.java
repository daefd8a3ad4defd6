package velbetor.uyloo.com.velbetor.fcm_notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;

import velbetor.uyloo.com.velbetor.activity.BaseActivity;
import velbetor.uyloo.com.velbetor.activity.NotificationActivity;
import velbetor.uyloo.com.velbetor.activity.SplashActivity;
import velbetor.uyloo.com.velbetor.dialogs.ForgroundDialogs;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;

import com.galbeto.velbetor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows push messages. A push arrives as a broadcast whose extras are the push data: "title",
 * "message", "PushType" (a decimal string, see Constants.PushType) and, for a match, "ToEmail",
 * "ToUserName", "ToUserId" and "FromEmail". Nothing is shown while notifications are switched off
 * in the drawer. With a screen of the app in front, the push shows as the ForgroundDialogs banner;
 * otherwise as a system notification whose tap opens SplashActivity with the same extras, which
 * routes by PushType. A match push (PushType 1, with "ToUserBG", "FromUserBG", "ToUserImg" and
 * "FromUserImg" too) shows the match screen (NotificationActivity) in front instead of the banner.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "velbetor_push";

    public static void showPush(Context context, Intent intent) {
        if (!VelbetorSharedPreference.getInstance(context).isShowNotification())
            return;
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        if (title == null)
            title = context.getResources().getString(R.string.app_name);

        BaseActivity activity = BaseActivity.getInstance();
        if (isAppInFront()) {
            if (String.valueOf(Constants.PushType.Match.getNumVal()).equals(intent.getStringExtra("PushType"))) {
                showMatch(activity, intent.getExtras());
                return;
            }
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            ForgroundDialogs dialog = ForgroundDialogs.newInstance();
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "push");
        } else {
            showNotificationMessage(context, title, message, intent.getExtras());
        }
    }

    /** Whether a screen of the app is in front (resumed). */
    public static boolean isAppInFront() {
        BaseActivity activity = BaseActivity.getInstance();
        return activity != null && !activity.isFinishing()
                && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * The match screen for a match push in front: NotificationActivity, its "data" being the push
     * data as JSON (Start conversation opens the chat, Explore the blood traits).
     */
    private static void showMatch(BaseActivity activity, Bundle extras) {
        JSONObject data = new JSONObject();
        try {
            for (String key : extras.keySet())
                data.put(key, String.valueOf(extras.get(key)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.startActivity(new Intent(activity, NotificationActivity.class).putExtra("data", data.toString()));
    }

    public static void showNotificationMessage(Context context, String title, String message, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }

        Intent open = new Intent(context, SplashActivity.class);
        if (extras != null)
            open.putExtras(extras);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }

    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
