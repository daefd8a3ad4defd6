/*
 * Lets a user choose, crop and upload a profile picture, then loads the user's details and moves
 * on to the profile editor. A picked image goes through the chooser, a possible storage permission
 * request and the cropper, all via onActivityResult. It ends in the shared bitmap field shown in
 * the circular view; an image from the "url" extra may fill that field first from a background
 * thread. upload writes the bitmap to a JPEG file and posts it with userId; on success the
 * returned id and image path go to preferences before init opens EditProfileActivity.
 * checkPermission gates both picking and uploading, and its answers return through
 * onRequestPermissionsResult or, from the settings screen, onActivityResult.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import velbetor.uyloo.com.velbetor.networkhandler.PostImage;
import velbetor.uyloo.com.velbetor.responseWrapper.ImageUploadResponse;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galbeto.velbetor.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class ImageUploadActivity extends BaseActivity {

    /**
     * Holds the image to upload; set by the crop result or the background download, and upload
     * stops with a message while it is null.
     */
    Bitmap bitmap;
    CircleImageView profileIMage;
    /**
     * Image picked while a storage permission request was pending; onRequestPermissionsResult
     * crops it once request code 0 is fully granted.
     */
    private Uri mCropImageUri;
    String userDetails;
    private RequestQueue rq;
    /**
     * Static, so every instance shares it; it starts from the stored DOCTOR_USER_ID preference (0
     * when absent, giving "0"), may be replaced by the UserId extra, and is sent with the upload.
     */
    public static String userId;

    /**
     * Returns the most recently created instance; null until the first onCreate runs and after
     * that instance is destroyed.
     */
    public static ImageUploadActivity getInstance() {
        return instance;
    }

    /**
     * Set in onCreate and cleared in onDestroy only when it still points at the instance being
     * destroyed, so an older instance's teardown cannot unset a newer one.
     */
    private static ImageUploadActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_upload);
        instance = this;
        userId = "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
        rq = Volley.newRequestQueue(getApplicationContext());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        profileIMage = findViewById(R.id.img);
        // The image loads in the background and fills the bitmap only if the user has not picked
        // one by then.
        if (getIntent().hasExtra("url")) {
            getFbGoogleImage(getIntent().getStringExtra("url"));
        }
        // Checked after the preference, so an explicit UserId extra replaces the stored id for
        // this screen and for the upload.
        if (getIntent().hasExtra("UserId")) {
            userId = "" + getIntent().getIntExtra("UserId", 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        // Stops the dispatchers of the Volley queue created in onCreate along with this activity.
        rq.stop();
        super.onDestroy();
    }

    /**
     * Requests the user's details using the stored DOCTOR_USER_ID and a trailing 0 path segment.
     * On success it passes the raw JSON to the first-time profile editor and finishes this screen;
     * on error it only shows the message and stays here.
     */
    public void init() {
        String userDetailUrl = "https://datingapp.example/api/v1/getuserdetail/" + UtilityMethods.getIntInPref(ImageUploadActivity.getInstance(), "DOCTOR_USER_ID", 0) + "/" + 0;
        WebService webService = new WebService();
        webService.getResponse(ImageUploadActivity.getInstance(), new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject jsonObject) {
                super.onHandleSuccess(jsonObject);
                userDetails = jsonObject.toString();
                Intent intent = new Intent(mActivity, EditProfileActivity.class);
                intent.putExtra("FIRST_TIME", true);
                intent.putExtra("data", userDetails);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), message, Snackbar.LENGTH_SHORT);
            }
        }, userDetailUrl);
    }

    /**
     * Click handler that checks, in order, for a bitmap, a connection and permissions. When
     * permission is missing, checkPermission has already started a request or dialog, and nothing
     * is uploaded until the user taps again.
     */
    public void upload(View view) {
        if (bitmap != null) {
            if (!UtilityMethods.isInternetConnected(mActivity)) {
                showNoInterrnetDialog();
            } else {
                if (checkPermission()) {
                    // The JPEG is written synchronously here before the network post starts; a
                    // null file means compression or writing failed.
                    File imagePath = writeFile(bitmap);
                    if (imagePath != null) {
                        uploadImage(imagePath.getAbsolutePath());
                    } else {
                        UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), "Could not save image, please try again", Snackbar.LENGTH_LONG);
                    }
                }
            }
        } else {
            UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), "Please upload image", Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Picasso's get() blocks, so it runs on a new thread and the result is handed back through
     * mHandler before it touches the view or the bitmap field.
     */
    private void getFbGoogleImage(String imagePath) {
        new Thread(() -> {
            Bitmap loaded = null;
            try {
                loaded = Picasso.with(mActivity)
                        .load(imagePath)
                        .placeholder(R.drawable.no_profile_image)
                        .get();
            } catch (Exception e) {
                // A failed load is only logged; result stays null and the view keeps whatever
                // image it already shows.
                e.printStackTrace();
            }
            final Bitmap result = loaded;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (result != null && bitmap == null) {
                        bitmap = result;
                        profileIMage.setImageBitmap(bitmap);
                    }
                }
            });
        }).start();
    }

    /**
     * One request code serves the permission requests in checkPermission and the settings screen
     * launch, so both answers are recognized by it.
     */
    private final int REQUEST_PERMISSION_CODE_STORAGE = 706;

    /**
     * Non-cancelable dialog with two exits: dismissing, or opening this app's details page in
     * system settings. Returning from that page reaches onActivityResult with REQUEST_CODE, which
     * re-checks permissions.
     */
    private void showRequiredPermissionDialog(String description, final int REQUEST_CODE) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ImageUploadActivity.this);
        builder.setTitle("Permission Required");
        builder.setMessage(description);
        builder.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Setting", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent appSettingsIntent = new Intent();
                appSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                appSettingsIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivityForResult(appSettingsIntent, REQUEST_CODE);
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Opens the library's chooser only when permissions are already held; otherwise the picker
     * opens later from the permission or settings callbacks.
     */
    public void pickImage(View view) {
        if (checkPermission()) {
            CropImage.startPickImageActivity(this);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The permission reply for request code 0 goes to onRequestPermissionsResult, which
        // crops the stored image once granted.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // The URI is kept because the permission answer arrives later, in a separate
                // callback.
                mCropImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                startCropImageActivity(imageUri);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // On a cancelled crop neither branch below runs, so the current bitmap and view stay
            // unchanged.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // Loads the cropped file into the shared bitmap; a load failure is only logged
                    // and keeps the previous image.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    profileIMage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_PERMISSION_CODE_STORAGE) {
            // Back from the app settings screen
            if (checkPermission()) {
                CropImage.startPickImageActivity(this);
            } else {
                Toast.makeText(mActivity, "you are not given permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Start crop image activity for the given image.
     */
    private void startCropImageActivity(Uri imageUri) {
        // The crop result comes back to onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * Posts the file with the static userId; the progress bar shown here is dismissed on every
     * path of both callbacks.
     */
    public void uploadImage(String imagePath) {
        showProgressBar();
        File file = new File(imagePath);
        Log.e("Filesize", String.valueOf(file.length()));
        Log.e("ImagPath Final", imagePath);
        PostImage postImage = new PostImage(file, userId, "https://datingapp.example/api/v1/PostUserImage", new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(String message) {
                super.onHandleSuccess(message);
                Log.e("response", message);
                try {
                    JSONObject object = new JSONObject(message);
                    System.out.println("reee" + message);
                    // Status is read from the raw JSON before mapping; a missing or non-integer
                    // Status throws and lands in the catch below, showing the retry message.
                    if (object.getInt("Status") == 200) {
                        ImageUploadResponse thisModel = new Gson().fromJson(message, ImageUploadResponse.class);
                        // Preferences change only when the response carries a user-image object;
                        // its id is always saved then, but the path only when it is non-empty, so
                        // a null or empty path keeps the older DOCTOR_URL.
                        if (thisModel != null && thisModel.getUserImages() != null) {
                            UtilityMethods.saveIntInPref(mActivity, "DOCTOR_USER_ID", thisModel.getUserImages().getUserId());
                            if (!TextUtils.isEmpty(thisModel.getUserImages().getImagePath())) {
                                UtilityMethods.saveStringInPref(mActivity, "DOCTOR_URL", thisModel.getUserImages().getImagePath());
                            }
                        }
                        UtilityMethods.showSnackBar(findViewById(R.id.rootLayout),"Image Uploaded",Snackbar.LENGTH_LONG);
                        // init reads DOCTOR_USER_ID, which was just saved above, so the details
                        // request uses the id returned by the upload.
                        runOnUiThread(() -> init());

                    } else {
                        UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), "Something went wrong, please try again later", Snackbar.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), "Something went wrong, please try again", Snackbar.LENGTH_LONG);
                    e.printStackTrace();
                }

                dismissProgressBar();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), message, Snackbar.LENGTH_LONG);
                dismissProgressBar();
            }
        }, 1);
        postImage.execute();
    }


    /**
     * Always writes to the same file name in the app's external files directory, replacing the
     * previous file. If writing fails, null is returned.
     */
    private File writeFile(Bitmap finalBitmap) {
        String path = getExternalFilesDir(null).getAbsolutePath();
        File folder = new File(path);
        if (!folder.exists())
            folder.mkdirs();
        File myFile = new File(folder.getAbsolutePath() + File.separator + "test.jpg");

        if (myFile.exists()) {
            myFile.delete();
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Compresses fully into memory first at JPEG quality 40 of 100, so a failed compress
            // returns null before any new file is created.
            if (!finalBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos)) {
                return null;
            }
            myFile.createNewFile();
            // try-with-resources closes the stream even when the write throws, and the catch then
            // returns null.
            try (FileOutputStream out = new FileOutputStream(myFile)) {
                out.write(bos.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return myFile;
    }

    /**
     * Before API 23 this is always true. From API 23 it is true only when both storage (before API 33)
     * and camera are granted. Every other path starts a request or dialog and returns false; the answer
     * arrives asynchronously.
     */
    protected boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 33 storage is never granted, and the app's own folder needs none.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == (PackageManager.PERMISSION_GRANTED))
                    && (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == (PackageManager.PERMISSION_GRANTED))) {
                return true;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE_STORAGE);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CODE_STORAGE);
            } else if (UtilityMethods.getBooleanInPref(mActivity, "STORAGE_PERMISSION", false)) {
                showRequiredPermissionDialog("Needed camera permission to click picture from camera.", REQUEST_PERMISSION_CODE_STORAGE);
            } else {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION_CODE_STORAGE);
            }
            // Set after every non-granted check, which switches the final branch to the settings
            // dialog on later calls.
            UtilityMethods.saveBooleanInPref(mActivity, "STORAGE_PERMISSION", true);
        } else {
            return true;
        }
        return false;
    }

    private String[] permission;

    /**
     * Does nothing unless every requested permission was granted. For request code 0 it crops the
     * stored image; otherwise it re-checks and opens the picker only when both permissions are
     * held, even if the request came from upload.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result array, which Android can deliver when the request is
        // interrupted, so that case is ignored.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            return;
        }
        // Request code 0 is used only by the pick path in onActivityResult, where mCropImageUri is
        // stored first.
        if (requestCode == 0 && mCropImageUri != null) {
            startCropImageActivity(mCropImageUri);
        } else if (checkPermission()) {
            CropImage.startPickImageActivity(this);
        }
    }

}
