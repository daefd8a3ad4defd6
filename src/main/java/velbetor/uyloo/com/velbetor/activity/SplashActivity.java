/*
 * Launch screen that gates entry to the app. It first asks for audio, camera, Bluetooth, Wi-Fi
 * state and storage permissions. A denial closes the whole task. A grant registers push receivers,
 * stores the sticker images in the local database and moves on to location. Location permission
 * must be granted and a provider turned on, and the flow resumes from whichever callback
 * (permission result or return from settings) reaches that state. checkLogin then waits one
 * second, routes by the stored user id, the stored photo URL and the "PushType" extra, and
 * finishes the splash.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.fcm_notification.AppInBackgroundReciver;
import velbetor.uyloo.com.velbetor.fcm_notification.NotificationUtils;
import velbetor.uyloo.com.velbetor.fcm_notification.PushNotificationOtherReceiver;
import velbetor.uyloo.com.velbetor.fcm_notification.PushNotificationReceiver;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;
import velbetor.uyloo.com.velbetor.xmpp.MyService;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

import com.galbeto.velbetor.R;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    /**
     * Used both for the runtime location request and for the app-settings screen started for a
     * result, so onRequestPermissionsResult and onActivityResult both match on it.
     */
    private static final int LOCATION_REQUEST_CODE = 700;

    /**
     * Static so a later launch can unregister the receiver an earlier instance left registered
     * with LocalBroadcastManager.
     */
    private static BroadcastReceiver broadcastReceiver;
    /**
     * Local receiver for "pushNotification"; it is unregistered again in onPause.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Launch intent saved in onGranted; checkLogin reads the push extras from it.
     */
    private Intent intent;
    private DatabaseHandler databaseHandler;
    private PushNotificationReceiver pushNotificationReceiver;
    private PushNotificationOtherReceiver pushNotificationOtherReceiver;
    private AppInBackgroundReciver appInBackgroundReciver;
    /**
     * Parallel to stickers_title: index i pairs an image with its title. Both arrays must stay the
     * same length because saveStickers indexes the images by the titles' count.
     */
    private int[] stickers_image={R.mipmap.heart,R.mipmap.broken_heart,R.mipmap.football,R.mipmap.rose,R.mipmap.single_rose,R.mipmap.sing_sticker,
            R.mipmap.kiss_sticker,R.mipmap.happy_sticker,R.mipmap.call_sticker,R.mipmap.laugh_sticker};
    private String[] stickers_title={"Heart","Broken_Heart","Football","Rose","Single_Rose","Singing",
            "Kissing","Happy","Calling","Laughing"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Permissions.check(this, new String[]{Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,Manifest.permission.BLUETOOTH,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, null/*rationale*/, null/*options*/, new PermissionHandler() {
            @Override
            public void onGranted() {
                intent = getIntent();
                databaseHandler = new DatabaseHandler(mActivity);
                // This creates the receiver objects, so it must run before they are copied into
                // the fields used with LocalBroadcastManager; otherwise those fields would get
                // null.
                registerDeviceBroadcastReceiver();
                mRegistrationBroadcastReceiver = pushNotificationReceiver;
                // The other-push receiver stays registered after this screen closes. The one an
                // earlier launch registered is replaced, so each push is shown once.
                LocalBroadcastManager.getInstance(SplashActivity.this).unregisterReceiver(broadcastReceiver);
                broadcastReceiver = pushNotificationOtherReceiver;
                // Needs databaseHandler, which is created a few lines above.
                saveStickers();
                // The same receiver instances are registered both with the context and with
                // LocalBroadcastManager for the same actions.
                LocalBroadcastManager.getInstance(SplashActivity.this).registerReceiver(mRegistrationBroadcastReceiver,
                        new IntentFilter("pushNotification"));
                LocalBroadcastManager.getInstance(SplashActivity.this).registerReceiver(broadcastReceiver,
                        new IntentFilter("appbackgroundreciver"));
                LocalBroadcastManager.getInstance(SplashActivity.this).registerReceiver(broadcastReceiver,
                        new IntentFilter("pushNotification_other"));
                NotificationUtils.clearNotifications(getApplicationContext());
                // When checkPermission returns false it has already shown the explanation dialog
                // or started the request, and the flow continues in the callbacks below.
                if (checkPermission()) {
                    if (isLocationProviderEnable()) {
                        checkLogin();
                    } else
                        buildAlertMessageNoGps();
                }
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // finishAffinity closes this activity and any below it in the same task.
                SplashActivity.this.finishAffinity();
            }
        });

    }

    /**
     * Adds all ten title and image pairs on every launch that gets past the first permission
     * check.
     */
    public void saveStickers(){
        for(int i=0;i<stickers_title.length;i++){
            databaseHandler.addSticker(stickers_title[i],getBitmap(getResources().getDrawable(stickers_image[i])));
        }


    }


    private byte[] getBitmap(Drawable drawable) {
        // Only bitmap resources work here; a drawable that is not a BitmapDrawable would throw
        // ClassCastException.
        Bitmap icon = ((BitmapDrawable)drawable).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 0/*ignored for PNG*/, stream);
        byte[] bitmapdata = stream.toByteArray();
        return bitmapdata;
    }

    private void checkLogin() {
        // The location fetch is started before the delay; the routing below does not wait for its
        // result.
        UtilityMethods.getLocation(mActivity);
        // Routing runs 1000 ms later on the base class handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A stored user id of 0 means no logged-in user and sends the user to HelpActivity
                // with a cleared task.
                if (UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) != 0) {
                    // A logged-in user without a stored "DOCTOR_URL" goes to ImageUploadActivity;
                    // this route sets no task flags.
                    if (UtilityMethods.getStringInPref(mActivity, "DOCTOR_URL", "").isEmpty()) {
                        Intent intent = new Intent(mActivity, ImageUploadActivity.class);
                        startActivity(intent);


                    } else {
                        if (intent.hasExtra("PushType")) {
                            // The extra is a String holding a number; a non-numeric value makes
                            // parseInt throw NumberFormatException.
                            int pushType = Integer.parseInt(intent.getStringExtra("PushType"));
                            // Type 0 starts nothing, and a number matching none of the three types
                            // falls through the same way; in both cases only the finish below
                            // runs.
                            if (pushType == 0) {

                            } else if (pushType == Constants.PushType.Chat.getNumVal()) {
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // A Chat push opens MainActivity with "pos" 3, the Chats tab. The
                                // other MainActivity routes pass 0.
                                intent.putExtra("pos", 3);
                                startActivity(intent);
                            } else if (pushType == Constants.PushType.Match.getNumVal()) {
                                Intent intent = new Intent(mActivity, ChatActivity.class);
                                intent.putExtra("type", "");
                                // The local Intent shadows the field, so push extras are read
                                // through SplashActivity.this.intent. ToEmail, ToUserName,
                                // ToUserId and FromEmail are copied under the keys Email, Name,
                                // UserId and toemail.
                                intent.putExtra("Email", SplashActivity.this.intent.getStringExtra("ToEmail"));
                                intent.putExtra("Name", SplashActivity.this.intent.getStringExtra("ToUserName"));
                                intent.putExtra("UserId", SplashActivity.this.intent.getStringExtra("ToUserId"));
                                intent.putExtra("toemail", SplashActivity.this.intent.getStringExtra("FromEmail"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else if (pushType == Constants.PushType.Common.getNumVal()) {
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("pos", 0);
                                startActivity(intent);
                            }

                        } else {

                            // Without a push extra the user is logged into XMPP with the stored
                            // id, connecting first when the shared connection is down.
                            // MainActivity then opens on position 0.
                            String xmppId = UtilityMethods.getStringInPref(mActivity, "xmppid", "");
                            if(!MyXmpp.connection.isConnected()) {
                                getmService();
                                MyService.xmpp.connect("onCreate");
                            }
                            getmService();
                            MyService.xmpp.login(xmppId);
                            Intent intent = new Intent(mActivity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("pos", 0);
                            startActivity(intent);
                        }

                    }
                } else {
                    Intent intent = new Intent(mActivity, HelpActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                // Runs after every branch so the splash does not stay on the back stack.
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * On API 23 and up this returns false only when both fine and coarse location are denied, so
     * granting either is enough. Below 23 permissions are granted at install, so it returns true.
     */
    public boolean checkPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mActivity,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mActivity,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    ) {

                // If the user has denied before, an explanation dialog is shown; otherwise only
                // fine location is requested with LOCATION_REQUEST_CODE.
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showPermissionDialog();

                } else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);

                }
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case LOCATION_REQUEST_CODE: {
                // Only fine location was requested, so grantResults[0] is its result. An empty
                // array, as from an interrupted request, counts as a denial and shows the dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (isLocationProviderEnable()) {
                        checkLogin();
                    } else
                        buildAlertMessageNoGps();
                } else

                {
                    showPermissionDialog();
                }
                break;
            }

        }
    }

    /**
     * Not cancelable, so the user must pick. "No" closes the splash; "Yes" opens this app's system
     * settings page, and the return is handled in onActivityResult.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Permission Required");
        builder.setMessage("Location permission need to get people near you. To enable go to apps, Select "
                + getResources().getString(R.string.app_name) + " enable location permission.\nContinue?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Toast.makeText(mActivity, "Needed Location permission to access app", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        , Uri.fromParts("package", mActivity.getPackageName(), null));
                startActivityForResult(myAppSettings, LOCATION_REQUEST_CODE);
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Also not cancelable. Both buttons finish the splash, so after turning location on in
     * settings the user has to start the app again.
     */
    protected void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Enable Location");
        builder.setMessage("Please turn on GPS Connection");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Toast.makeText(mActivity, "GPS Connection is must enable to access app ", Toast.LENGTH_SHORT).show();
                finish();

            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {

                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                finish();
            }
        });
        final AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The return from the app settings screen.
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (checkPermission()) {
                if (isLocationProviderEnable()) {
                    checkLogin();
                } else
                    buildAlertMessageNoGps();
            }

        }
    }

    /**
     * True when either the GPS or the network provider is on.
     */
    private boolean isLocationProviderEnable() {
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gps_enabled || network_enabled)
            return true;
        else
            return false;

    }

    /**
     * Registers the three receivers with the context for app-wide broadcasts; onDestroy
     * unregisters the same three objects.
     */
    private void registerDeviceBroadcastReceiver(){
        registerReceiver(appInBackgroundReciver = new AppInBackgroundReciver(), new IntentFilter("appbackgroundreciver"));
        pushNotificationReceiver = new PushNotificationReceiver();
        registerReceiver(pushNotificationReceiver, new IntentFilter("pushNotification"));
        pushNotificationOtherReceiver = new PushNotificationOtherReceiver();
        registerReceiver(pushNotificationOtherReceiver, new IntentFilter("pushNotification_other"));
    }

    @Override
    protected void onPause() {
        // Only the "pushNotification" local receiver is removed here; the other one is left
        // registered past this screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The receivers exist only after onGranted has run, and all three are created together, so
        // this one null check covers all of them.
        if (appInBackgroundReciver != null) {
            unregisterReceiver(appInBackgroundReciver);
            unregisterReceiver(pushNotificationReceiver);
            unregisterReceiver(pushNotificationOtherReceiver);
        }
        super.onDestroy();
    }
}
