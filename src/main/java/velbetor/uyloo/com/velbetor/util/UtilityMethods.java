package velbetor.uyloo.com.velbetor.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galbeto.velbetor.databinding.BecomeVipDialogLayoutBinding;
import com.galbeto.velbetor.databinding.SendMessageLayoutBinding;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import velbetor.uyloo.com.velbetor.activity.BecomeSuperVipActivity;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.models.ChatMessage;
import velbetor.uyloo.com.velbetor.xmpp.MyService;

/**
 * Static helpers shared by the screens: preferences (the default SharedPreferences file, through
 * SharedPrefsUtils), the network check, snackbars, colours, counts, dates and a few dialogs.
 */
public class UtilityMethods {

    /**
     * Set by the screen that shows the badge or the chat list; the adapters and the chat layer
     * post to them. msg.obj of manageUnread is the received ChatMessage.
     */
    public static Handler manageBadge, manageUnread, setBadge;

    public static int getIntInPref(Context context, String key, int defaultValue) {
        return SharedPrefsUtils.getIntegerPreference(context, key, defaultValue);
    }

    public static void saveIntInPref(Context context, String key, int value) {
        SharedPrefsUtils.setIntegerPreference(context, key, value);
    }

    public static String getStringInPref(Context context, String key, String defaultValue) {
        String value = SharedPrefsUtils.getStringPreference(context, key);
        return value == null ? defaultValue : value;
    }

    public static void saveStringInPref(Context context, String key, String value) {
        SharedPrefsUtils.setStringPreference(context, key, value);
    }

    public static boolean getBooleanInPref(Context context, String key, boolean defaultValue) {
        return SharedPrefsUtils.getBooleanPreference(context, key, defaultValue);
    }

    public static void saveBooleanInPref(Context context, String key, boolean value) {
        SharedPrefsUtils.setBooleanPreference(context, key, value);
    }

    /**
     * Wipes every value kept in the default preferences file (user id, name, xmpp id, photo url,
     * location ...), as on logout.
     */
    public static void clearalldata(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showSnackBar(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 999 stays "999", 1500 becomes "1.5k", 2000000 "2M".
     */
    public static String prettyCount(Number number) {
        long value = number == null ? 0 : number.longValue();
        char[] suffix = {'k', 'M', 'B', 'T'};
        if (value < 1000) return String.valueOf(value);
        int exp = (int) (Math.log10(value) / 3);
        double scaled = value / Math.pow(1000, exp);
        String text = String.format(Locale.US, "%.1f", Math.floor(scaled * 10) / 10);
        if (text.endsWith(".0")) text = text.substring(0, text.length() - 2);
        return text + suffix[Math.min(exp, suffix.length) - 1];
    }

    /**
     * The callers build millis from a date parsed at midnight Asia/Calcutta, so the same zone
     * formats it back to that day.
     */
    public static String dateFormat(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        return format.format(new Date(millis));
    }

    /**
     * Stores the device position as "lat,long" under LATLONG: the newest last known fix of the
     * enabled providers, or else the next fix one of them reports. The caller has checked the
     * location permission.
     */
    @SuppressLint("MissingPermission")
    public static void getLocation(final Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = lm.getProviders(true);
        Location best = null;
        for (String provider : providers) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        if (best != null) {
            saveLocation(activity, best);
        } else if (!providers.isEmpty()) {
            lm.requestSingleUpdate(providers.get(0), new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    saveLocation(activity, location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, null);
        }
    }

    private static void saveLocation(Context context, Location location) {
        saveStringInPref(context, Constants.SharePerference.LATLONG,
                location.getLatitude() + "," + location.getLongitude());
    }

    /**
     * Box blur (radius 8, two passes) used for the drawer background photo.
     */
    public static Bitmap fastblur(Bitmap source) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight(), r = 8;
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            pix = blurLines(pix, w, h, r, 1, w);   // rows
            pix = blurLines(pix, h, w, r, w, 1);   // columns
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each channel over 2r+1 neighbours along lines of length len (stride step). */
    private static int[] blurLines(int[] in, int len, int lines, int r, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int p = in[base + k * step];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    /**
     * Free message for users who are not VIP: sends the typed text over XMPP from fromXmppId to
     * toXmppId, keeps the sender's copy in the chat history of userId (the own user id) and uses
     * up one of the free messages counted for it.
     */
    public static void showSendMessageDialog(final Activity activity, final String fromXmppId, final String toXmppId, final int userId) {
        final SendMessageLayoutBinding binding = SendMessageLayoutBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = newDialog(activity, binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvSend.setOnClickListener(v -> {
            String text = binding.etMessage.getText() == null ? "" : binding.etMessage.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(activity, "Please write a message", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!MyService.connect(activity).sendMessage(toXmppId, text, "Text")) {
                Toast.makeText(activity, "Message not sent, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            Date now = new Date();
            DatabaseHandler db = new DatabaseHandler(activity);
            db.addChat(new ChatMessage(fromXmppId, toXmppId, text,
                    new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(now),
                    new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(now),
                    String.valueOf(now.getTime()), true, "Text", String.valueOf(userId), "", "r"));
            db.updateUserCount(userId, Math.max(0, db.getUserCount(userId) - 1));
            Toast.makeText(activity, "Message sent", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Tells the user the feature needs a Super VIP membership; OK opens the membership screen.
     */
    public static void showBecomeVipDialog(final Activity activity) {
        BecomeVipDialogLayoutBinding binding = BecomeVipDialogLayoutBinding.inflate(activity.getLayoutInflater());
        final Dialog dialog = newDialog(activity, binding.getRoot());
        binding.tvMessage.setText("Become a Super VIP member to watch more videos.");
        binding.tvok.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, BecomeSuperVipActivity.class));
        });
        dialog.show();
    }

    private static Dialog newDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }
}
