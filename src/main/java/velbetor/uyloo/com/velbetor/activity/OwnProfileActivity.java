/*
 * Shows the signed-in user's own profile. onCreate sets up the layout, toolbar, banner ad and
 * links to other screens, then init fetches the user's detail JSON for the id stored under
 * "DOCTOR_USER_ID". On success the JSON is parsed with Gson into profileResponseWrapper, which
 * setValue and setImageAdaptor render. The raw JSON is kept in profileJson and passed to
 * EditProfileActivity from the menu. Other code can post to the static updateListHandler to force
 * a reload, which also clears the static isEdit and isDelete flags. onDestroy clears those flags
 * as well.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import velbetor.uyloo.com.velbetor.adaptor.ProfilePagerAdapter;
import velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamConstant;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.responseWrapper.ProfileResponseWrapper;
import velbetor.uyloo.com.velbetor.util.VelbetorUtils;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.UserImages;

import com.galbeto.velbetor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONObject;

public class OwnProfileActivity extends BaseActivity {

    /**
     * Video thumbnail. setValue gives it a click listener that plays the profile video.
     */
    private CircleImageView ivVideo;
    private ProfileResponseWrapper profileResponseWrapper;
    /**
     * Static edit flag. In this class it is only reset, by updateListData and onDestroy.
     */
    public static boolean isEdit = false;
    public static boolean isDelete = false;
    /**
     * Any message posted here reloads the profile through updateListData. It is null before
     * onCreate and after onDestroy.
     */
    public static Handler updateListHandler;
    /**
     * Raw response JSON, sent to EditProfileActivity as the "data" extra. It stays null until the
     * first successful fetch.
     */
    private String profileJson;
    /**
     * Static copy of the last image list shown in the pager. It is assigned only after the pager
     * setup succeeds.
     */
    public static ArrayList<UserImages> image;
    private LinearLayout llVideo;
    private VelbetorSharedPreference preference;
    private AdView adView;

    /**
     * Indexed directly by getBloodGroup(), so 3 gives "B+". An index outside 0..9 throws inside
     * setValue, which makes init show the "Unable to load" snackbar.
     */
    private String[] bloodGrpArray = {"Not Given", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    /**
     * Indexed by getZodiac(), so 1 gives "Aries". Valid indexes are 0..12.
     */
    private String[] zodicaArray = {"Not Given", "Aries", "Aquarius", "Cancer", "Capricorn", "Gemini",
            "Leo", "Libra", "Pisces", "Taurus", "Sagittarius", "Scorpio", "Virgo"};
    /**
     * Indexed by getRelationship(), so 2 gives "Married". Valid indexes are 0..7.
     */
    private String[] relationshipArray = {"Not Given", "Single", "Married", "Divorced", "Engaged", "In Relationship",
            "Complicated", "Widowed"};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_profile);
        // preference must be set before onViewCreated, because that method reads the VIP flags.
        preference = VelbetorSharedPreference.getInstance(mActivity);


        setSupportActionBar(findViewById(R.id.toolbar));

        setTitle("Profile");
        addBackButton();

        // Runs before init because setValue uses the llVideo and ivVideo views that this call
        // looks up.
        onViewCreated();
        init();
        MainActivity.callUserDetail(this);
        // A Handler built without a Looper binds to the current (main) thread, so the reload's UI
        // updates run on the UI thread.
        updateListHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                updateListData();
            }
        };


        findViewById(R.id.giftLayout).setOnClickListener(view -> startActivity(new Intent(OwnProfileActivity.this, CashOutActivity.class)));
        findViewById(R.id.diamondLayout).setOnClickListener(view -> startActivity(new Intent(OwnProfileActivity.this, DiamondsActivity.class)));
        findViewById(R.id.heartLayout).setOnClickListener(view -> startActivity(new Intent(OwnProfileActivity.this, HeartsActivity.class)));


        findViewById(R.id.followersLayout).setOnClickListener(view -> startActivity(new Intent(OwnProfileActivity.this, FollowersFollowingActivity.class)));


        MainActivity.callUserDetail(this);


        ((AppCompatTextView) findViewById(R.id.tvGiftRecieved)).setText("$" + LiveStreamConstant.giftReceivedDiamondCount);
        ((AppCompatTextView) findViewById(R.id.tvDiamondRecieved)).setText(String.valueOf(LiveStreamConstant.DiamondCound));
        ((AppCompatTextView) findViewById(R.id.tvHeartRecieved)).setText(String.valueOf(LiveStreamConstant.heartCount));

        // Opens GetFameActivity with IS_FROM set to 3.
        findViewById(R.id.btnSuperVipMemder).setOnClickListener(view -> {
            Intent intent = new Intent(OwnProfileActivity.this, GetFameActivity.class);
            intent.putExtra("IS_FROM", 3);
            startActivity(intent);
        });


    }


    private void onViewCreated() {

        adView = findViewById(R.id.adView);

        ivVideo = findViewById(R.id.ivVideo);
        llVideo = findViewById(R.id.llVideo);
        // VIP and Super VIP members get no banner ad. Everyone else gets the ad view shown and a
        // fresh ad request loaded.
        if (preference.isSuperVipMember() || preference.isVipMember()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);

        }

    }
    public void init() {
        if (!UtilityMethods.isInternetConnected(MainActivity.getInstance())) {
            MainActivity.getInstance().showNoInterrnetDialog();
        } else {
            // The path is the stored user id (0 if none is saved), followed by a fixed 0 segment.
            String url = "https://api.example/api/v1/getuserdetail/"
                    + UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0) + "/" + 0;

            new WebService().getResponse(MainActivity.getInstance(), new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);

                    // Saved before parsing, so the edit menu can still forward the JSON even if
                    // rendering fails.
                    profileJson = jsonObject.toString();

                    if (!TextUtils.isEmpty(jsonObject.toString())) {

                        profileResponseWrapper = new Gson().fromJson(jsonObject.toString(),
                                ProfileResponseWrapper.class);
                        // A failure inside setValue only shows a snackbar. Fields set before the
                        // failure stay on screen, and the image pager still loads.
                        try {
                            setValue();
                        } catch (Exception e) {
                            UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), "Unable to load profile details", Snackbar.LENGTH_SHORT);
                        }

                        setImageAdaptor();
                    }

                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), message, Snackbar.LENGTH_SHORT);
                }
            }, url);

        }
    }

    /**
     * Binds the profile images to the ViewPager and links the TabLayout as its page indicator. Up
     * to 5 pages on each side stay loaded. Any exception, such as missing user details, is
     * swallowed, so the pager simply stays empty.
     */
    private void setImageAdaptor() {

        try {
            ProfilePagerAdapter viewPagerAdapter = new ProfilePagerAdapter(MainActivity.getInstance(),
                    profileResponseWrapper.getUserDetails().getUserImages());
            ViewPager pager = findViewById(R.id.pager);
            pager.setAdapter(viewPagerAdapter);

            // Setting the same to tablayout
            pager.setOffscreenPageLimit(5);
            TabLayout tabLayout = findViewById(R.id.tab_layout);
            tabLayout.setupWithViewPager(pager, true);
            image = profileResponseWrapper.getUserDetails().getUserImages();
        } catch (Exception e) {

        }


    }

    /**
     * Fills the detail views from profileResponseWrapper. Most fields are written only when the
     * value is non-empty or non-zero, otherwise the layout's default text stays. The blood group,
     * zodiac and relationship views are always written from their lookup arrays.
     */
    private void setValue() {

        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getName())) {
            ((TextView) findViewById(R.id.name)).setText(profileResponseWrapper.getUserDetails().getName() + ", " + profileResponseWrapper.getUserDetails().getAge());
        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getEmail())) {
            ((TextView) findViewById(R.id.email)).setText(profileResponseWrapper.getUserDetails().getEmail());
        }
        // The video row appears only when a video URL is present, and its thumbnail falls back to
        // the images drawable while loading or on error.
        if (profileResponseWrapper.getUserDetails().getVideoUrl() != null && !TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getVideoUrl())) {
            llVideo.setVisibility(View.VISIBLE);

            Picasso.with(mActivity).load(profileResponseWrapper.getUserDetails().getVideoThumbPath()).noFade()
                    .placeholder(R.drawable.images).error(R.drawable.images)

                    .into(ivVideo);
            ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VelbetorUtils.showVideo(mActivity,
                            profileResponseWrapper.getUserDetails().getVideoUrl());
                }
            });

        } else {
            llVideo.setVisibility(View.GONE);

        }
        // Any distance below 1 shows the "Less than kilometre" text. A distance of 3 shows "3 km
        // away".
        if (profileResponseWrapper.getUserDetails().getDistance() < 1) {
            ((TextView) findViewById(R.id.distance)).setText("Less than kilometre away");
        } else {
            ((TextView) findViewById(R.id.distance)).setText(profileResponseWrapper.getUserDetails().getDistance() + " km away");

        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getDOB())) {
            ((TextView) findViewById(R.id.dob)).setText(profileResponseWrapper.getUserDetails().getDOB());
        }
        if (profileResponseWrapper.getUserDetails().isBlooddonar()) {
            ((TextView) findViewById(R.id.bloodDonar)).setText("Yes");
        } else {
            ((TextView) findViewById(R.id.bloodDonar)).setText("No");
        }
        // Only 1 and 2 are mapped. Any other gender value leaves the view unchanged.
        if (profileResponseWrapper.getUserDetails().getGender() == 1) {
            ((TextView) findViewById(R.id.gender)).setText("Male");
        } else if (profileResponseWrapper.getUserDetails().getGender() == 2) {
            ((TextView) findViewById(R.id.gender)).setText("Female");
        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getHobbies())) {
            ((TextView) findViewById(R.id.hobbies)).setText(profileResponseWrapper.getUserDetails().getHobbies());
        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getAboutUser())) {
            ((TextView) findViewById(R.id.about)).setText(profileResponseWrapper.getUserDetails().getAboutUser());
        }
        // A height or weight of 0 counts as not given.
        if (profileResponseWrapper.getUserDetails().getHeight() != 0) {
            ((TextView) findViewById(R.id.height)).setText(profileResponseWrapper.getUserDetails().getHeight() + " cm");
        }
        if (profileResponseWrapper.getUserDetails().getWeight() != 0) {
            ((TextView) findViewById(R.id.weight)).setText(profileResponseWrapper.getUserDetails().getWeight() + " kg");
        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getEthnicityText())) {
            ((TextView) findViewById(R.id.ethinicity)).setText(profileResponseWrapper.getUserDetails().getEthnicityText());
        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getDrink())) {
            ((TextView) findViewById(R.id.drink)).setText(profileResponseWrapper.getUserDetails().getDrink());
        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getSmoke())) {
            ((TextView) findViewById(R.id.smoke)).setText(profileResponseWrapper.getUserDetails().getSmoke());
        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getJob())) {
            ((TextView) findViewById(R.id.job)).setText(profileResponseWrapper.getUserDetails().getJob());
        }
        ((TextView) findViewById(R.id.bg)).setText(bloodGrpArray[profileResponseWrapper.getUserDetails().getBloodGroup()]);
        ((TextView) findViewById(R.id.zodiac)).setText(zodicaArray[profileResponseWrapper.getUserDetails().getZodiac()]);
        ((TextView) findViewById(R.id.relationship)).setText(relationshipArray[profileResponseWrapper.getUserDetails().getRelationship()]);

    }


    /**
     * Lets callers outside this class refresh the diamond counter after onCreate has set it from
     * LiveStreamConstant.
     */
    public void updateDiamods(int DiamondCound) {
        ((AppCompatTextView) findViewById(R.id.tvDiamondRecieved)).setText(String.valueOf(DiamondCound));
    }

    /**
     * Sets the cash-out counter, prefixed with "$", e.g. 25 shows "$25".
     */
    public void updateCashOut(int giftReceivedDiamondCount) {
        ((AppCompatTextView) findViewById(R.id.tvGiftRecieved)).setText("$" + giftReceivedDiamondCount);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Clears any existing items first, so the menu shows only the edit_profile_menu entries.
        menu.clear();
        getMenuInflater().inflate(R.menu.edit_profile_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen, and edit opens the editor with the cached JSON. True is returned
        // for every item, so any other item is also treated as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                mActivity.finish();
                break;
            case R.id.nav_edit:
                Intent intent = new Intent(MainActivity.getInstance(), EditProfileActivity.class);
                intent.putExtra("data", profileJson);
                startActivity(intent);
                break;
        }

        return true;
    }

    /**
     * Re-fetches the profile, then resets both static flags.
     */
    private void updateListData() {
        init();
        isEdit = false;
        isDelete = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isEdit = false;
        isDelete = false;
        // Dropping the static reference means later posts can no longer reach this destroyed
        // activity.
        updateListHandler = null;
    }
}
