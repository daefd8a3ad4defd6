/*
 * Lets the signed-in user view and change their profile fields, photos, video and match
 * preferences. onCreate renders the profile from the data extra, or fetches it when the extra is
 * absent or holds no UserDetails. setValues fills every row and then wires the edit listeners,
 * which read the current detail when clicked. TextActivity and EthinicityActivity answer in
 * onActivityResult, keyed by request code. getValue and getLookingfor take dialog results.
 * Successful field saves, photo deletes and photo or video uploads all pass through saved(), which
 * reloads this screen and signals OwnProfileActivity; saved Looking for preferences trigger a
 * plain reload.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import velbetor.uyloo.com.velbetor.dialogs.LookingForDialog;
import velbetor.uyloo.com.velbetor.dialogs.TextDialogs;
import velbetor.uyloo.com.velbetor.models.PrimaryModel;
import velbetor.uyloo.com.velbetor.networkhandler.ApiUrls;
import velbetor.uyloo.com.velbetor.networkhandler.PostImage;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.responseWrapper.ProfileResponseWrapper;
import velbetor.uyloo.com.velbetor.util.MultipartRequest;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.util.VelbetorUtils;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;
import velbetor.uyloo.com.velbetor.wrapper.UserImages;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityEditProfileBinding;
import com.galbeto.velbetor.databinding.ActivityTrimmerBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the signed-in user's profile. Extras: "data", the getuserdetail reply (loaded from the
 * server when absent), and "FIRST_TIME" (after the first photo upload; back then goes on to
 * MainActivity). Each change is sent at once (editprofile, PostUserImage, deleteuserimage/,
 * postuservideo, saveprefrences for Looking for) and the profile is then reloaded from the server.
 */
public class EditProfileActivity extends BaseActivity {

    /**
     * Request codes for the system content pickers. The other request codes (402-408 for pickers,
     * 501/504/508 for text) double as field codes handed to the editors, so none of them may equal
     * these.
     */
    private static final int PICK_PHOTO = 601, PICK_VIDEO = 602;
    /**
     * Static handle to the live screen, separate from BaseActivity's own; onDestroy clears it only
     * while it still points at this object.
     */
    private static EditProfileActivity instance;
    /**
     * The signed-in user's id as text, read from DOCTOR_USER_ID in onCreate. It is "0" when
     * nothing is stored, and save parses it back to an int.
     */
    public static String userId;
    private ActivityEditProfileBinding binding;
    /**
     * Replaced on each setValues. The listeners read this field when clicked, so they always see
     * the latest reload.
     */
    private UserDetail detail;
    private boolean firstTime;
    /**
     * Static and created lazily from the application context, so a single Volley queue serves
     * photo uploads across instances.
     */
    private static RequestQueue requestQueue;

    /**
     * For gender, zodiac and relationship the array position is the stored value. name() turns it
     * into a label, with position 0 shown as "Not Given".
     */
    private final String[] genderArray = {"Not Given", "Male", "Female"};
    private final String[] zodicaArray = {"Not Given", "Aries", "Aquarius", "Cancer", "Capricorn", "Gemini",
            "Leo", "Libra", "Pisces", "Taurus", "Sagittarius", "Scorpio", "Virgo"};
    private final String[] relationshipArray = {"Not Given", "Single", "Married", "Divorced", "Engaged",
            "In Relationship", "Complicated", "Widowed"};
    /**
     * Smoke and drink are stored as text rather than positions. The rows look their current value
     * up in this array, and the name of the chosen option is saved.
     */
    private final String[] habitArray = {"Not Given", "Yes", "No", "Occasionally"};

    public static EditProfileActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addToolBar(binding.toolbar);
        addBackButton();
        getSupportActionBar().setTitle("Edit Profile");
        // Concatenation turns the stored int into text, so 42 becomes "42".
        userId = "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
        firstTime = getIntent().getBooleanExtra("FIRST_TIME", false);
        binding.empty.setVisibility(View.GONE);

        String data = getIntent().getStringExtra("data");
        // Short-circuit: load runs when no extra was passed, and also when the extra parses but
        // holds no UserDetails.
        if (data == null || !setValues(data)) {
            load();
        }
    }

    private void load() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
            return;
        }
        new WebService().getResponse(mActivity, new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject jsonObject) {
                // A reply without UserDetails makes setValues return false; nothing checks that
                // here, so the previous view stays as it was.
                setValues(jsonObject.toString());
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        }, ApiUrls.GET_USER_DETAIL + "/" + userId + "/0");
    }

    /**
     * Returns false when the reply holds no UserDetails.
     */
    private boolean setValues(String json) {
        ProfileResponseWrapper wrapper = new Gson().fromJson(json, ProfileResponseWrapper.class);
        if (wrapper == null || wrapper.getUserDetails() == null) {
            return false;
        }
        detail = wrapper.getUserDetails();
        binding.idProfileName.setText(detail.getName() + ", " + detail.getAge());
        binding.tvAbout.setText(text(detail.getAboutUser()));
        binding.tvProfession.setText(text(detail.getJob()));
        binding.tvHobbies.setText(text(detail.getHobbies()));
        // Zero means not set, so 170 reads "170 cm" and 0 reads "Not Given".
        binding.tvHeight.setText(detail.getHeight() == 0 ? "Not Given" : detail.getHeight() + " cm");
        binding.tvWeight.setText(detail.getWeight() == 0 ? "Not Given" : detail.getWeight() + " kg");
        binding.tvBloodGroup.setText(name(FilterScreenActivtiy.bloodGrpArray, detail.getBloodGroup()));
        binding.tvBloodDonar.setText(detail.isBlooddonar() ? "Yes" : "No");
        binding.tvEthinicity.setText(text(detail.getEthnicityText()));
        binding.tvRelationShip.setText(name(relationshipArray, detail.getRelationship()));
        binding.tvZodiac.setText(name(zodicaArray, detail.getZodiac()));
        binding.tvGender.setText(name(genderArray, detail.getGender()));
        binding.tvSmoke.setText(text(detail.getSmoke()));
        binding.tvDrink.setText(text(detail.getDrink()));
        VelbetorSharedPreference preference = VelbetorSharedPreference.getInstance(mActivity);
        // Looking for comes from local preferences, not from the reply. For example, ages 18-30
        // and distance 5-20 give "<interest>, 18-30, 5-20 km".
        binding.tvLookingFor.setText(name(FilterScreenActivtiy.interestArray, preference.getInterest())
                + ", " + preference.getMinAge() + "-" + preference.getMaxAge()
                + ", " + preference.getMinDis() + "-" + preference.getMaxDis() + " km");

        // Thumbnails of every photo; a tap on one that is not the profile picture offers to delete it.
        ArrayList<UserImages> images = detail.getUserImages() != null ? detail.getUserImages() : new ArrayList<>();
        binding.tvPhotos.setText("Photos (" + images.size() + ") - Add photo");
        // Cleared first because setValues runs again after every save; without this the thumbnails
        // would pile up.
        binding.llMaxImage.removeAllViews();
        // Each thumbnail is a square one third of margin_250 on a side.
        int size = getResources().getDimensionPixelSize(R.dimen.margin_250) / 3;
        for (UserImages image : images) {
            ImageView imageView = new ImageView(mActivity);
            loadImage(image.getThumbPath(), imageView);
            // The profile picture also fills the large header (full image) and the small avatar
            // (thumbnail). It gets no delete tap, so it cannot be removed from this screen.
            if (image.isProfilePic()) {
                loadImage(image.getImagePath(), binding.ivProfile);
                loadImage(image.getThumbPath(), binding.idProfileImg);
            } else {
                imageView.setOnClickListener(v -> new AlertDialog.Builder(mActivity)
                        .setMessage("Delete this photo?")
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("Delete", (d, w) -> deleteImage(image.getUserImageId())).show());
            }
            binding.llMaxImage.addView(imageView, new LinearLayout.LayoutParams(size, size));
        }

        // isEmpty treats both null and "" as no video.
        boolean hasVideo = !TextUtils.isEmpty(detail.getVideoUrl());
        binding.ivVideo.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        binding.tvVideo.setText(hasVideo ? "Change video" : "Add video");
        if (hasVideo) {
            loadImage(detail.getVideoThumbPath(), binding.ivVideo);
            binding.ivVideo.setOnClickListener(v -> VelbetorUtils.showVideo(mActivity, detail.getVideoUrl()));
        }
        // Runs on every render. setOnClickListener replaces any earlier listener, so repeated
        // calls do not stack handlers.
        setListeners();
        return true;
    }

    /**
     * Wired once the profile is known, since each row starts from its current value.
     */
    private void setListeners() {
        // Each number names the field to its editor and comes back to this screen: 501, 504 and
        // 508 are free text, 502 and 503 are whole numbers, and 402-408 are list picks.
        binding.about.setOnClickListener(v -> editText(501, detail.getAboutUser()));
        binding.tvChangeProfession.setOnClickListener(v -> editText(504, detail.getJob()));
        binding.tvChangeHobbies.setOnClickListener(v -> editText(508, detail.getHobbies()));
        binding.tvChangeHeight.setOnClickListener(v -> textDialog(502, detail.getHeight()));
        binding.tvChangeWeight.setOnClickListener(v -> textDialog(503, detail.getWeight()));
        binding.tvChangeBloodGroup.setOnClickListener(v -> pick(403, FilterScreenActivtiy.bloodGrpArray, detail.getBloodGroup()));
        binding.tvChangeRelationShip.setOnClickListener(v -> pick(404, relationshipArray, detail.getRelationship()));
        // indexOf gives -1 when the stored text, null included, is not one of the habitArray
        // labels.
        binding.tvChangeSmoke.setOnClickListener(v -> pick(405, habitArray, Arrays.asList(habitArray).indexOf(detail.getSmoke())));
        binding.tvChangeDrink.setOnClickListener(v -> pick(406, habitArray, Arrays.asList(habitArray).indexOf(detail.getDrink())));
        binding.tvChangeZodiac.setOnClickListener(v -> pick(407, zodicaArray, detail.getZodiac()));
        binding.tvChangeGender.setOnClickListener(v -> pick(408, genderArray, detail.getGender()));
        binding.tvChangeEthinicity.setOnClickListener(v ->
                FilterScreenActivtiy.pickEthnicity(mActivity, 402, Collections.singletonList(detail.getEthnicity())));
        binding.tvChangeBloodDonar.setOnClickListener(v -> new AlertDialog.Builder(mActivity)
                .setTitle("Blood Donor").setItems(new String[]{"Yes", "No"}, (d, which) -> save("Blooddonar", which == 0)).show());
        binding.tvChangeLooking.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // copyOfRange(1, 4) passes interestArray entries 1, 2 and 3 and leaves out entry 0.
            bundle.putStringArray("data", Arrays.copyOfRange(FilterScreenActivtiy.interestArray, 1, 4));
            bundle.putString("text", binding.tvLookingFor.getText().toString());
            showDialog(LookingForDialog.newInstance(), bundle);
        });
        binding.tvPhotos.setOnClickListener(v -> pickMedia("image/*", PICK_PHOTO));
        binding.tvVideo.setOnClickListener(v -> pickMedia("video/*", PICK_VIDEO));
        binding.llAddMoreVideo.setOnClickListener(v -> pickMedia("video/*", PICK_VIDEO));
    }

    private void loadImage(String path, ImageView view) {
        if (!TextUtils.isEmpty(path)) {
            // A null or empty path is skipped, so the view keeps what it showed before. A failed
            // load falls back to no_profile_image.
            Picasso.with(mActivity).load(path).placeholder(R.drawable.no_profile_image)
                    .error(R.drawable.no_profile_image).into(view);
        }
    }

    private String text(String value) {
        return TextUtils.isEmpty(value) ? "Not Given" : value;
    }

    private String name(String[] values, int index) {
        // Negative, zero and too-large indexes all fall back to values[0]. For example, zodiac 13
        // is one past the end of the 13 entries, so it shows "Not Given".
        return index > 0 && index < values.length ? values[index] : values[0];
    }

    private void editText(int code, String value) {
        Intent intent = new Intent(mActivity, TextActivity.class);
        intent.putExtra("code", code);
        // An empty or null value reaches the editor as "N/A".
        intent.putExtra("text", TextUtils.isEmpty(value) ? "N/A" : value);
        startActivityForResult(intent, code);
    }

    private void textDialog(int code, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        // Zero means unset, so the dialog opens blank rather than showing "0".
        bundle.putString("data", value == 0 ? "" : String.valueOf(value));
        showDialog(TextDialogs.newInstance(), bundle);
    }

    private void showDialog(DialogFragment dialog, Bundle bundle) {
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "edit");
    }

    /**
     * Opens the shared picker (EthinicityActivity) for one attribute, the current value checked.
     */
    private void pick(int code, String[] values, int current) {
        Intent intent = new Intent(mActivity, EthinicityActivity.class);
        intent.putExtra("code", code);
        // options receives the current value wrapped in a one-item list of checked values.
        intent.putParcelableArrayListExtra("data", FilterScreenActivtiy.options(values, Collections.singletonList(current)));
        startActivityForResult(intent, code);
    }

    /**
     * Result of TextDialogs: 502 height (cm) and 503 weight (kg) must be whole numbers above 0;
     * 501 about and 504 profession are taken as typed.
     */
    public void getValue(int code, String value) {
        // About and profession are trimmed and saved with no further check, so an empty text is
        // sent as well.
        if (code == 501 || code == 504) {
            save(code == 501 ? "AboutUser" : "Job", value.trim());
            return;
        }
        try {
            // " 170 " parses to 170 and is saved. "abc", "0", "-5" and numbers past the int range
            // all reach the catch; the forced throw is what covers zero and negative values.
            int number = Integer.parseInt(value.trim());
            if (number <= 0) throw new NumberFormatException();
            // Any code other than 502 is saved as Weight.
            save(code == 502 ? "Height" : "Weight", number);
        } catch (NumberFormatException e) {
            showMessage(code == 502 ? "Please enter your height in cm" : "Please enter your weight in kg");
        }
    }

    /**
     * Result of LookingForDialog, "Female, 18-30, 5000-20000": whom, age and distance in metres
     * ("null" where a bar was not moved, which keeps the stored value). Saved as the filter.
     */
    public void getLookingfor(String value) {
        // Splitting on ", " gives whom, the age range and the distance range. For example,
        // "Female, 18-30, 5000-20000" stores the index of Female, ages 18 and 30, and distances 5
        // and 20.
        String[] parts = value.split(", ");
        VelbetorSharedPreference preference = VelbetorSharedPreference.getInstance(mActivity);
        // A label missing from interestArray gives -1, and -1 is what gets stored.
        preference.setInterest(Arrays.asList(FilterScreenActivtiy.interestArray).indexOf(parts[0]));
        String[] age = parts[1].split("-"), distance = parts[2].split("-");
        if (!age[0].equals("null")) {
            preference.setMinAge(Integer.parseInt(age[0]));
            preference.setMaxAge(Integer.parseInt(age[1]));
        }
        if (!distance[0].equals("null")) {
            // Metres become kilometres by integer division, so 5500 is stored as 5.
            preference.setMinDis(Integer.parseInt(distance[0]) / 1000);
            preference.setMaxDis(Integer.parseInt(distance[1]) / 1000);
        }
        // The local preferences above are already written before this request. The profile reloads
        // only when the server accepts the request.
        FilterScreenActivtiy.savePreferences(mActivity, new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject jsonObject) {
                load();
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        });
    }

    /**
     * Sends one changed field (UserDetail key) to editprofile, then reloads the profile.
     */
    private void save(String key, Object value) {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("UserId", Integer.parseInt(userId));
            // The body carries only UserId and the one changed key, for example
            // {"UserId":42,"Height":170}.
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new WebService().postResponseVolley(mActivity, new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject jsonObject) {
                // A reply that arrives but has a Status other than 200 shows the server's Message
                // and skips the reload.
                if (jsonObject.optInt("Status") == 200) {
                    saved();
                } else {
                    showMessage(jsonObject.optString("Message"));
                }
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        }, ApiUrls.EDIT_PROFILE, object);
    }

    /**
     * Reloads this screen and an open own profile from the server.
     */
    private void saved() {
        load();
        // The flag stays set for OwnProfileActivity to read later. The message goes out only while
        // that screen has its handler registered.
        OwnProfileActivity.isEdit = true;
        if (OwnProfileActivity.updateListHandler != null) {
            OwnProfileActivity.updateListHandler.sendEmptyMessage(0);
        }
    }

    private void deleteImage(int imageId) {
        new WebService().getResponse(mActivity, new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject jsonObject) {
                // Any reply that arrives counts as success; unlike save, its Status is not checked
                // here.
                OwnProfileActivity.isDelete = true;
                saved();
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }
        }, ApiUrls.DELETE_AND_SELECT + imageId);
    }

    private void pickMedia(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        startActivityForResult(Intent.createChooser(intent, "Select"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without an intent stop here, so every branch below can
        // safely read data.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == PICK_PHOTO && data.getData() != null) {
            // The upload needs a File, so the chosen content is first copied to cache/photo.jpg.
            // Each pick overwrites that same file.
            uploadPhoto(copy(data.getData(), "photo.jpg"));
        } else if (requestCode == PICK_VIDEO && data.getData() != null) {
            trimVideo(data.getData());
        } else if (requestCode == 501 || requestCode == 504 || requestCode == 508) {
            // 501 saves AboutUser, 504 saves Job, and 508 saves Hobbies, each with the text
            // TextActivity returned.
            save(requestCode == 501 ? "AboutUser" : requestCode == 504 ? "Job" : "Hobbies", data.getStringExtra("text"));
        } else {
            ArrayList<PrimaryModel> list = data.getParcelableArrayListExtra("data");
            PrimaryModel checked = null;
            // If several options come back checked, the last one wins.
            if (list != null) for (PrimaryModel model : list) if (model.isCheck()) checked = model;
            if (checked == null) return;
            // This check keeps keys[requestCode - 402] within the seven keys; codes outside
            // 402-408 are dropped.
            if (requestCode < 402 || requestCode > 408) return;
            String[] keys = {"Ethnicity", "BloodGroup", "Relationship", "Smoke", "Drink", "Zodiac", "Gender"};
            // For example, 407 minus 402 is 5, which selects "Zodiac".
            String key = keys[requestCode - 402];
            // Smoke and drink are sent as the option name, such as "Occasionally"; every other
            // field is sent as the option id.
            save(key, requestCode == 405 || requestCode == 406 ? checked.getName() : checked.getId());
        }
    }

    private File copy(Uri uri, String name) {
        File file = new File(getCacheDir(), name);
        // try-with-resources closes both streams even when the copy fails partway.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read stops returning bytes at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Something went wrong, please try again");
            // The message is already shown, and null makes both upload methods return without
            // doing anything.
            return null;
        }
        return file;
    }

    /**
     * Adds a photo (not the profile picture) through MultipartRequest.
     */
    private void uploadPhoto(File file) {
        if (file == null) return;
        showProgressBar();
        // The first listener handles failure and the second handles the reply string. Both dismiss
        // the progress dialog before reporting.
        MultipartRequest request = new MultipartRequest(error -> {
            dismissProgressBar();
            showMessage("Something went wrong, please try again");
        }, response -> {
            dismissProgressBar();
            // A reply that is not JSON counts as status 0, so it is reported as a failure.
            if (status(response) == 200) {
                saved();
            } else {
                showMessage("Something went wrong, please try again");
            }
        }, file, this);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    /**
     * Shows the trimmer (ActivityTrimmerBinding) over the screen; the trimmed clip is uploaded.
     */
    private void trimVideo(Uri uri) {
        ActivityTrimmerBinding trimmer = ActivityTrimmerBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(trimmer.getRoot());
        trimmer.timeLine.setOnTrimVideoListener(new OnTrimVideoListener() {
            @Override
            public void getResult(Uri result) {
                // The dismiss and the copy are posted to the UI thread because they touch views
                // and show messages.
                runOnUiThread(() -> {
                    dialog.dismiss();
                    // The trimmed clip is copied to cache/video.mp4 before upload, overwriting any
                    // earlier copy.
                    uploadVideo(copy(result, "video.mp4"));
                });
            }

            @Override
            public void cancelAction() {
                runOnUiThread(dialog::dismiss);
            }
        });
        trimmer.timeLine.setVideoURI(uri);
        dialog.show();
    }

    /**
     * PostImage answers on its worker thread, so the outcome is handled on the UI thread.
     */
    private void uploadVideo(File file) {
        if (file == null) return;
        showProgressBar();
        new PostImage(file, userId, ApiUrls.POST_VIDEO, new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(String response) {
                runOnUiThread(() -> {
                    dismissProgressBar();
                    if (status(response) == 200) {
                        // IS_VIDEO_ADDED is set only after a Status 200 reply.
                        UtilityMethods.saveBooleanInPref(mActivity, "IS_VIDEO_ADDED", true);
                        saved();
                    } else {
                        showMessage("Video upload failed, please try again");
                    }
                });
            }

            @Override
            public void onError(String message) {
                runOnUiThread(() -> {
                    dismissProgressBar();
                    showMessage(message);
                });
            }
        }, 0).execute();
    }

    private int status(String response) {
        try {
            // optInt gives 0 when Status is missing, so a missing status and an unparsable reply
            // both read as 0.
            return new JSONObject(response).optInt("Status");
        } catch (JSONException e) {
            return 0;
        }
    }

    private void showMessage(String message) {
        UtilityMethods.showSnackBar(binding.rootLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike BaseActivity, which just finishes, the up arrow here goes through
            // onBackPressed, so the first-time redirect applies to it as well.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After the first photo upload the user goes on to the home screen.
     */
    @Override
    public void onBackPressed() {
        if (firstTime) {
            // MainActivity starts before this screen finishes, so the user lands on its position 0
            // rather than on the previous screen.
            startActivity(new Intent(mActivity, MainActivity.class).putExtra("pos", 0));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Another instance may have replaced the handle already, so it is cleared only when it
        // still points at this screen.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
