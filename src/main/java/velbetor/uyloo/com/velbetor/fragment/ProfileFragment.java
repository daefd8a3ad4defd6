/*
 * Shows the user's own profile. Each time the view is built, init requests the user's details from
 * the web service, parses the JSON with Gson into a ProfileResponseWrapper, and then calls
 * setValue to fill the text fields and video thumbnail and setImageAdaptor to build the image
 * pager with tabs. The raw JSON is kept and passed to the edit screen from the options menu, and
 * updateListData runs the same request again. Static fields expose the current fragment and its
 * image list to other code. A banner ad is loaded only for users who are neither VIP nor super VIP
 * members.
 */
package velbetor.uyloo.com.velbetor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import velbetor.uyloo.com.velbetor.activity.BaseFragment;
import velbetor.uyloo.com.velbetor.activity.EditProfileActivity;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.adaptor.ProfilePagerAdapter;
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

public class ProfileFragment extends BaseFragment {

  /**
   * Built from the runtime class name and used as the tag for every log line here.
   */
  private String TAG = getClass().getName();

  private View rootview;

  /**
   * Instance of this class
   */
  private static ProfileFragment instance = null;

  /**
   * The parsed profile response
   */
  private ProfileResponseWrapper profileResponseWrapper;

  private VelbetorSharedPreference preference;

  /**
   * Set to null each time the view is created and filled only after the pager is set up, so
   * readers see null until a response has arrived and been shown.
   */
  public static ArrayList<UserImages> image;

  /**
   * Holds the raw response body as a string and stays null until the first successful response; it
   * is sent unchanged as the "data" extra to the edit screen.
   */
  private String jsonResponse;

  /**
   * This class only ever sets this flag and isEdit back to false, in updateListData.
   */
  public boolean isDelete = false;

  public boolean isEdit = false;

  //Ads
  private AdView adView;

  /**
   * Becomes true the first time the page is visible and is never reset; it lets the no-internet
   * dialog and the error snackbar appear only once the user has seen this page.
   */
  private boolean isFragmentLoaded = false;

  /**
   * These three arrays are read with the integer codes from the response as indexes, so code 0
   * gives "Not Given" in each; for example blood group 1 gives "A+" and relationship 2 gives
   * "Married".
   */
  private String[] bloodGrpArray = {"Not Given", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
  private String[] zodicaArray = {"Not Given", "Aries", "Aquarius", "Cancer", "Capricorn", "Gemini", "Leo", "Libra", "Pisces", "Taurus", "Sagittarius", "Scorpio", "Virgo"};
private String[] relationshipArray={"Not Given","Single","Married","Divorced","Engaged","In Relationship","Complicated","Widowed"};

  /**
   * Returns the fragment whose view was created most recently, or null if no view has been created
   * yet.
   */
  public static ProfileFragment getInstance() {
    return instance;
  }

  private CircleImageView ivVideo;
  private LinearLayout llVideo;

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      // fragment visible
      if (!isFragmentLoaded) {
        isFragmentLoaded = true;
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the menu callbacks below are never invoked. The preference is read here
    // because onViewCreated depends on it.
    setHasOptionsMenu(true);
    preference = VelbetorSharedPreference.getInstance(mActivity);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    rootview = inflater.inflate(R.layout.fragment_profile, container, false);
    // Published here, before the request starts, so getInstance already returns this fragment
    // while the data is loading.
    instance = this;
   image = null;
    init();
    return rootview;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adView = view.findViewById(R.id.adView);
    ivVideo = view.findViewById(R.id.ivVideo);
    llVideo = view.findViewById(R.id.llVideo);
    // The ad is requested only when both membership checks are false; otherwise it is hidden and
    // nothing is loaded.
    if (!preference.isSuperVipMember() && !preference.isVipMember()) {
      adView.setVisibility(View.VISIBLE);
      AdRequest adRequest = new AdRequest.Builder()
        .build();
      adView.loadAd(adRequest);
    } else {
      adView.setVisibility(View.GONE);
    }
  }

  /**
   * To Init user profile data
   */
  public void init() {

    // When offline no request is made and the fields keep their layout defaults; the dialog
    // appears only if the page has been shown before.
    if (!UtilityMethods.isInternetConnected(MainActivity.getInstance())) {
      if (isFragmentLoaded) {
        MainActivity.getInstance().showNoInterrnetDialog();
      }

    } else {

      // The user id is read from preferences with a default of 0, so a missing id still produces a
      // request, for id 0.
      String urls = "https://api.example/api/v1/getuserdetail/" + UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0) + "/0";
      WebService webService = new WebService();
      webService.getResponse(MainActivity.getInstance(), new OnWebServiceResponse() {
        @Override
        public void onHandleSuccess(JSONObject result) {
          super.onHandleSuccess(result);
          Log.d(TAG, "result is " + result);
          // Stored before the emptiness check, so even an empty body replaces the previous value
          // handed to the edit screen.
          jsonResponse = result.toString();
          // Both steps run only for a non-empty body. Errors from setValue are caught and logged, so the
          // pager is still set up. Fields after the failing line keep their layout defaults.
          if (!TextUtils.isEmpty(result.toString())) {
            profileResponseWrapper = new Gson().fromJson(result.toString(), ProfileResponseWrapper.class);
            try {
              setValue();
            } catch (Exception e) {
              Log.e(TAG, "Failed to set profile values", e);
            }
            setImageAdaptor();
          }
        }

        @Override
        public void onError(String errorMsg) {
          super.onError(errorMsg);
          // Request errors stay silent until the page has been visible at least once.
          if (isFragmentLoaded) {
            UtilityMethods.showSnackBar(rootview, errorMsg, Snackbar.LENGTH_SHORT);
          }
        }
      }, urls);
    }
  }

  private void setImageAdaptor() {
    try {
      // setValue and this method both need a non-null profileResponseWrapper; any exception here,
      // for example from missing user details, is caught below and the pager stays empty.
      ProfilePagerAdapter profilePagerAdapter = new ProfilePagerAdapter(MainActivity.getInstance(), profileResponseWrapper.getUserDetails().getUserImages());
      ViewPager viewPager = rootview.findViewById(R.id.pager);
      viewPager.setAdapter(profilePagerAdapter);
      // With a limit of 5, up to five pages on each side of the current one stay in memory.
      viewPager.setOffscreenPageLimit(5);
      TabLayout tabLayout = (TabLayout) rootview.findViewById(R.id.tab_layout);
      // Passing true refreshes the tab dots whenever the adapter's data changes.
      tabLayout.setupWithViewPager(viewPager, true);
      // Assigned last, so image is set only when the pager was built without an error.
      image = profileResponseWrapper.getUserDetails().getUserImages();
    } catch (Exception e) {
      Log.e(TAG, "Failed to set up profile images", e);
    }
  }

  /**
   * Uses llVideo and ivVideo, which are looked up in onViewCreated, so it must run after that. A
   * text field whose value is empty or zero keeps its layout text instead of being overwritten.
   */
  private void setValue() {

    // For a name X and age 24 this shows "X, 24". If the name is empty, the age is not shown
    // either.
    if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getName())) {
      ((TextView) rootview.findViewById(R.id.name)).setText(profileResponseWrapper.getUserDetails().getName() + ", " + profileResponseWrapper.getUserDetails().getAge());
    }
    if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getEmail())) {
      ((TextView) rootview.findViewById(R.id.email)).setText(profileResponseWrapper.getUserDetails().getEmail());
    }

    // Tapping the thumbnail opens the video URL that is current when the tap happens, not a copy
    // taken when the listener is attached.
    if(profileResponseWrapper.getUserDetails().getVideoUrl()!=null &&
      !TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getVideoUrl())){
      llVideo.setVisibility(View.VISIBLE);
      Picasso.with(mActivity).load(profileResponseWrapper.getUserDetails().getVideoThumbPath())
        .noFade().placeholder(R.drawable.images).error(R.drawable.images)
        .into(ivVideo);
      ivVideo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          VelbetorUtils.showVideo(mActivity,profileResponseWrapper.getUserDetails().getVideoUrl());

        }
      });
    }else{
      llVideo.setVisibility(View.GONE);
    }

    // Any distance below 1 shows the fixed phrase; for example 0 gives "Less than kilometre away"
    // and 3 gives "3 km away".
    if(profileResponseWrapper.getUserDetails().getDistance()< 1){
      ((TextView) rootview.findViewById(R.id.distance)).setText("Less than kilometre away");
    }else{
      ((TextView) rootview.findViewById(R.id.distance)).setText(profileResponseWrapper.getUserDetails().getDistance() + " km away");
    }

    if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getDOB())) {
      ((TextView) rootview.findViewById(R.id.dob)).setText(profileResponseWrapper.getUserDetails().getDOB());
    }
    if (profileResponseWrapper.getUserDetails().isBlooddonar()) {
      ((TextView) rootview.findViewById(R.id.bloodDonar)).setText("Yes");
    } else {
      ((TextView) rootview.findViewById(R.id.bloodDonar)).setText("No");
    }
    // Only the codes 1 and 2 change the field; any other code leaves the layout text in place.
    if (profileResponseWrapper.getUserDetails().getGender() == 1) {
      ((TextView) rootview.findViewById(R.id.gender)).setText("Male");
    } else if (profileResponseWrapper.getUserDetails().getGender() == 2) {
      ((TextView) rootview.findViewById(R.id.gender)).setText("Female");
    }
    if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getHobbies())) {
      ((TextView) rootview.findViewById(R.id.hobbies)).setText(profileResponseWrapper.getUserDetails().getHobbies());
    }

    if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getAboutUser())) {
      ((TextView) rootview.findViewById(R.id.about)).setText(profileResponseWrapper.getUserDetails().getAboutUser());
    }

    // A height or weight of 0 is treated as not given, so no "0 cm" or "0 kg" is ever shown.
    if (profileResponseWrapper.getUserDetails().getHeight() != 0) {
      ((TextView) rootview.findViewById(R.id.height)).setText(profileResponseWrapper.getUserDetails().getHeight() + " cm");
    }
    if (profileResponseWrapper.getUserDetails().getWeight() != 0) {
      ((TextView) rootview.findViewById(R.id.weight)).setText(profileResponseWrapper.getUserDetails().getWeight() + " kg");
    }

    if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getEthnicityText())) {
      ((TextView) rootview.findViewById(R.id.ethinicity)).setText(profileResponseWrapper.getUserDetails().getEthnicityText());
    }
    if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getDrink())) {
      ((TextView) rootview.findViewById(R.id.drink)).setText(profileResponseWrapper.getUserDetails().getDrink());
    }

    if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getSmoke())) {
      ((TextView) rootview.findViewById(R.id.smoke)).setText(profileResponseWrapper.getUserDetails().getSmoke());
    }
    if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getJob())) {
      ((TextView) rootview.findViewById(R.id.job)).setText(profileResponseWrapper.getUserDetails().getJob());
    }
    ((TextView) rootview.findViewById(R.id.bg)).setText(bloodGrpArray[profileResponseWrapper.getUserDetails().getBloodGroup()]);


    ((TextView) rootview.findViewById(R.id.zodiac)).setText(zodicaArray[profileResponseWrapper.getUserDetails().getZodiac()]);
    ((TextView) rootview.findViewById(R.id.relationship)).setText(relationshipArray[profileResponseWrapper.getUserDetails().getRelationship()]);


  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
    // The menu is cleared first so that only the edit-profile items appear, even if a host
    // activity has already added items.
    menu.clear();
    inflater.inflate(R.menu.edit_profile_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {

      case R.id.nav_edit:

        // The edit screen receives only the raw JSON string, which is null if no response has
        // arrived yet.
        Intent editProfileIntent = new Intent(MainActivity.getInstance(), EditProfileActivity.class);
        editProfileIntent.putExtra("data", jsonResponse);
        startActivity(editProfileIntent);

        break;

      default:
        break;
    }
    // The superclass is called for every item, the edit item included, so its return value decides
    // whether the selection counts as handled.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Re-fetches and redraws the profile. init only starts the request, so both flags are cleared
   * before the new data arrives.
   */
  public void updateListData() {
    init();
    isEdit = false;
    isDelete = false;

  }
}
