/*
 * Receives images shared from other apps and forwards a single image to MainActivity. Only a
 * logged-in user, meaning a non-zero DOCTOR_USER_ID preference, may proceed. A single ACTION_SEND
 * of an image type is accepted, while multiple shares and other actions get a toast and close.
 * Storage permission is checked first; until it is granted, a request, a rationale dialog or the
 * app settings screen is shown, and handleSendImage is retried from onRequestPermissionsResult or
 * onActivityResult.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.like.view.R;

public class ImageShareActivity extends BaseActivity {

    /**
     * Kept from onCreate so handleSendImage can read the shared stream again when it is called
     * from the permission callbacks.
     */
    private Intent intent;

    private static final int EXTERNAL_STORAGE_REQUEST_CODE = 456;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) != 0) {
            intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();

            if (Intent.ACTION_SEND.equals(action) && type != null) {
                // If permission is missing, checkStoragePermission has already started a request
                // or dialog and returns false, so forwarding waits for the result callback.
                if (type.startsWith("image/") && checkStoragePermission()) {
                    handleSendImage(); // Handle single image being sent
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                Toast.makeText(mActivity, "Sorry! You can not share more then one image ",
                        Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(mActivity, "Sorry! You can share only images ",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(mActivity, "Sorry! You have to login first", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    void handleSendImage() {
        // With a null stream URI nothing is started and the activity stays open.
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            imageUri.getPath();
            Intent intent = new Intent(mActivity, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK clears any existing task for MainActivity and
            // starts it as the root of a fresh one, with the image URI as data and extra "pos" set
            // to 3.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setData(imageUri);
            intent.putExtra("pos",3);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Returns true when the permission is already granted or the device is below API 23, where no
     * runtime check applies. Otherwise it shows the rationale dialog or requests the permission,
     * then returns false.
     */
    private boolean checkStoragePermission() {
        boolean isPermissionNeeded = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showPermissionDialog();
                } else {
                    ActivityCompat.requestPermissions(mActivity, PERMISSIONS, EXTERNAL_STORAGE_REQUEST_CODE);
                }
                isPermissionNeeded = false;
            }
        }
        return isPermissionNeeded;
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. "No" closes the activity with a
     * toast. "Yes" opens this app's details settings under the same request code, which
     * onActivityResult then handles.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Permission Required");
        builder.setMessage("We need external storage permission to create backup in external storage. " +
                "Please enable External Storage permission. To enable go to apps, Select " + getResources().getString(R.string.app_name) + " enable storage permission.\nContinue?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
                Toast.makeText(mActivity, "we have to need storage permission to share image from storage", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, EXTERNAL_STORAGE_REQUEST_CODE);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted: forward the image. Denied while a rationale may still be shown: the dialog
        // appears again. Denied with no rationale allowed: toast and finish.
        if (requestCode == EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handleSendImage();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog();
            } else {
                Toast.makeText(mActivity, "we have to need storage permission to share image from storage", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings rechecks the permission. If it is still missing,
        // checkStoragePermission prompts again instead of forwarding the image.
        if (requestCode == EXTERNAL_STORAGE_REQUEST_CODE) {
            if (checkStoragePermission()) {
                handleSendImage();
            }
        }
    }
}
