/*
 * Shows another user's profile, loaded from the server with the signed-in user's stored id and the
 * "UserId" intent extra, and lets the viewer like, dislike, chat, send a gift, report or block
 * that user. getProfile starts the request, and onServiceResponse (or handleResponse on the
 * APICallBase path) parses it into profileResponseWrapper; setValue, setImageAdaptor and
 * saveVisitorLogs then run, in that order. Most click handlers read profileResponseWrapper, so
 * they depend on a response having arrived first. The "from" extra names the screen that opened
 * this one, and it decides which list is updated after a like or dislike. A diamond purchase
 * dialog and a BillingProcessor are set up once in onCreate, reused by the gift flow, and released
 * in onDestroy.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import velbetor.uyloo.com.velbetor.adaptor.ProfilePagerAdapter;
import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.dialogs.StickerPickDialog;
import velbetor.uyloo.com.velbetor.fragment.GetNewByUserFragment;
import velbetor.uyloo.com.velbetor.fragment.MeetMyMatchFragment;
import velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamConstant;
import velbetor.uyloo.com.velbetor.livestreamadapter.DiamondPlanAdapter;
import velbetor.uyloo.com.velbetor.livestreammodels.DiamondsPlansResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.GetAllGiftResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveSessionModelResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveStreamUserModel;
import velbetor.uyloo.com.velbetor.livestreammodels.SendGiftResponse;
import velbetor.uyloo.com.velbetor.networkhandler.APIAccess;
import velbetor.uyloo.com.velbetor.networkhandler.APICallBase;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.responseWrapper.ProfileResponseWrapper;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.retrofit2.RetrofitService;
import velbetor.uyloo.com.velbetor.retrofit2.ServiceResponse;
import velbetor.uyloo.com.velbetor.util.VelbetorUtils;
import velbetor.uyloo.com.velbetor.util.DialogResult;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;
import velbetor.uyloo.com.velbetor.videoCalling.common.GetAllChatGiftsAdapter;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.PaymentOption;
import velbetor.uyloo.com.velbetor.wrapper.UserImages;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.GiftbottomdialogBinding;
import com.galbeto.velbetor.databinding.PurchaselayoutBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("WeakerAccess")
public class ProfileActivity extends BaseActivity implements APICallBase, ServiceResponse {
    /**
     * Uses the fully qualified class name as the log tag, because getClass().getName() returns it.
     */
    String TAG = getClass().getName();
    private ImageView ivDislike;
    private ImageView ivLike;
    private CircleImageView ivVideo;
    /**
     * Stays null until a profile response is parsed, and is replaced on each parse.
     */
    private ProfileResponseWrapper profileResponseWrapper;
    private VelbetorSharedPreference preference;
    /**
     * res keeps the last raw string given to handleResponse. from defaults to "" so that the
     * equalsIgnoreCase and equals checks on it work when no "from" extra was passed.
     */
    private String res, from = "";
    /**
     * True when opened from "match", or from "chat_list" for a user the server marks as matched.
     * While true, the like and dislike buttons only show an information dialog.
     */
    private boolean isFromMatched = false;
    private AdView adView;
    private DatabaseHandler databaseHandler;
    /**
     * userid is the signed-in user's id, which defaults to 0 when the preference is missing.
     * freeMessageCount is reread from the local database on each chat tap by a non-VIP user.
     */
    private int userid, freeMessageCount = 0;
    ArrayList<String> mUserList = new ArrayList<>();
    private ImageView ivChats;
    /**
     * Static, so it outlives this screen. It is set to null in onCreate and filled with the
     * profile's images once the pager adapter is built.
     */
    public static ArrayList<UserImages> image;
    private ImageView ivGiftCard;
    /**
     * Backing list for the gift grid. It is cleared and refilled on each successful gift fetch, so
     * reopening the sheet does not duplicate entries.
     */
    private final ArrayList<GetAllGiftResponse.GiftListItem> list1 = new ArrayList<>();
    /**
     * Chat id of the viewed user. It stays null if the profile has no xmpp id, and it is passed to
     * the free-message dialog.
     */
    private String usertoChat;
    private String senderUserid;
    /**
     * Static flag checked in onPause. When true, a chat notification is sent for the viewed user
     * and the flag is reset.
     */
    public static boolean isMessageSend = false;
    private CustomProgressDialog customProgressDialog = null;
    List<LiveStreamUserModel> liveUserIDs = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;
    /**
     * position holds the diamond plan id last picked in DiamondPlanAdapter and is passed to
     * purchaseCoin by the continue button. It is "0" until a plan is picked. pid records the id
     * last sent to the billing purchase.
     */
    private String position = "0", pid = "0";
    private BillingProcessor bp;
    PurchaselayoutBinding purchaselayoutBinding;
    Dialog dialog;
    LiveSessionModelResponse.LiveSessionsItem liveuser;
    /**
     * Remaining swipe-block time, changed once per second from the Timer thread and read on the UI
     * thread when the label is updated.
     */
    private int hour, min, sec;
    /**
     * Keeps the latest countdown timer so that onDestroy can cancel it if the dialog is still
     * open.
     */
    private Timer swipeTimer;

    /**
     * Lookup tables indexed by the integer codes in the profile response. Index 0 is "NA". Valid
     * codes are 0 to 9 for blood group, 0 to 12 for zodiac and 0 to 7 for relationship.
     */
    private String[] bloodGrpArray = new String[]{"NA", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    private String[] ethinicArray = new String[]{"NA", "Acholi", "Akan", "Albanians", "Afar", "Africans", "Afrikaners", "Amhara", "Arabs", "Armenians", "Assamese", "Assyrians", "Azerbaijanis", "Balochis", "Bamars", "Bambara", "Bashkirs", "Basques", "Belarusians", "Bemba", "Bengalis", "Berbers", "Beti-Pahuin", "Blacks", "Bosniaks", "Brahui", "British", "Bulgarians", "Catalans", "Chuvash", "Circassians", "Chewa", "Han", "Cornish", "Corsicans", "Croats", "Czechs", "Danes", "Dinka", "Dutch", "English", "Estonians", "Faroese", "Finns", "French", "Frisians", "Fula", "Ga-Adangbe", "Gagauz", "Galician", "Ganda", "Germans", "Greeks", "Georgians", "Guaranis", "Gujarati", "Hadiya", "Hausa", "Hindustani", "Hui", "Hungarians", "Ibibio", "Icelanders", "Igbo", "Ijaw", "Irish", "Italians", "Japanese", "Javanese", "Jews", "Kannada (Kannadigas)", "Karen", "Kashmiris", "Kazakhs", "Kikuyu", "Kongo", "Konkani", "Koreans", "Kurds", "Kyrgyz", "Lango", "Latvians", "Lithuanians", "Laz", "Luba", "Luo", "Macedonians", "Malays", "Malayali", "Maltese", "Manchu", "Mandinka", "Marathi", "Mauritians", "Moldovans", "Mongo", "Mongols", "Multiracials", "Naga", "Nepali", "Norwegians", "Nubians", "Nuer", "Odia", "Oromo", "Parsi", "Pashtuns", "Persians", "Poles", "Portuguese", "Punjabi", "Pedi", "Romanians", "Romani", "Russians", "Sara", "Sardinians", "Scandinavians", "Scottish", "Serbs", "Seychellois", "Shona", "Sindhis", "Sinhalese", "Slovaks", "Slovenes", "Soga", "Somalis", "Songhai", "Soninke", "Sotho", "South Asians", "Spaniards", "Sundanese", "Sukuma", "Swazi", "Swedes", "Tajiks", "Tamils", "Telugu", "Tais", "Tatars", "Tibetans", "Tswana", "Ukrainians", "Uyghur", "Uzbek", "Vietnamese", "Welsh", "Xhosa", "Yakuts", "Yoruba", "Zhuang", "Zulu", "Other"};
    private String[] zodicaArray = new String[]{"NA", "Aries", "Aquarius", "Cancer", "Capricorn", "Gemini", "Leo", "Libra", "Pisces", "Taurus", "Sagittarius", "Scorpio", "Virgo"};
    private String[] relationshipArray = new String[]{"NA", "Single", "Married", "Divorced", "Engaged", "In Relationship", "Complicated", "Widowed"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init and the toolbar code look up views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Clears the static image list left over from a previously shown profile until this
        // profile's images are bound.
        image = null;
        preference = VelbetorSharedPreference.getInstance(mActivity);
        if (getIntent().hasExtra("from"))
            from = getIntent().getStringExtra("from");

        // init must run before setOnClickListener, because it assigns ivGiftCard and ivChats,
        // which the listeners are attached to.
        init();
        // Starts the profile request. The fields are filled later, when the response comes back.
        getProfile();
        Log.d(TAG, "used id is getuserdetail/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "/" + getIntent().getIntExtra("UserId", 0));
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        setTitle("Profile");
        addBackButton();
        // The options view is shown only when the viewed id differs from the signed-in id, so
        // users cannot act on their own profile.
        if (UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) != getIntent().getIntExtra("UserId", 0))
            findViewById(R.id.options).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.options).setVisibility(View.GONE);

        // May be null when no xmpp id is stored. It is the sender passed to the free-message
        // dialog.
        senderUserid = UtilityMethods.getStringInPref(mActivity, "xmppid", null);
        userid = UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
        setOnClickListener();

        // The billing processor is initialised here so that purchaseCoin can use it, and it is
        // released in onDestroy.
        bp = new BillingProcessor(this, getResources().getString(R.string.public_license_key_in_app), null);
        bp.initialize();
        // The purchase dialog and its binding are built once and reused each time
        // openDiamondDialog shows them. getDiamondPlans fills the same binding's list.
        purchaselayoutBinding = PurchaselayoutBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this, R.style.mydialog);
        // requestFeature must come before setContentView on the dialog window, otherwise the
        // window throws.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // Full width, content height, transparent background, so the layout's own shape is what
        // appears.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(purchaselayoutBinding.getRoot());

        purchaselayoutBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        purchaselayoutBinding.recyclerview.setHasFixedSize(true);

        // Buys whatever plan id is in position at the moment of the tap. Without a selection, that
        // is "0".
        purchaselayoutBinding.continueButton.setOnClickListener(v -> {
            purchaseCoin(position);
        });
        purchaselayoutBinding.clode.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Plans are fetched only if the device is online when the screen is created. Otherwise the
        // list in the purchase dialog stays empty.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            getDiamondPlans();

        }
    }

    /**
     * Binds the action views, sets the matched flag for the "match" source, and shows and loads a
     * banner ad only for users who are neither VIP nor super VIP.
     */
    private void init() {
        ivDislike = findViewById(R.id.ivDislike);
        ivLike = findViewById(R.id.ivLike);
        ivVideo = findViewById(R.id.ivVideo);
        ivChats = findViewById(R.id.ivChats);
        if (from.equalsIgnoreCase("match"))
            isFromMatched = true;
        adView = findViewById(R.id.adView);
        ivGiftCard = findViewById(R.id.ivGiftCard);
        if (preference.isSuperVipMember() || preference.isVipMember()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Builds the getuserdetail URL from the signed-in id and the viewed id, and does a blocking
     * GET through APIAccess. Any exception is swallowed and yields "".
     */
    @Override
    public String apiHitRequest() {
        String s = "";
        try {
            s = APIAccess.getCall("https://api.app-server.example/api/v1/getuserdetail/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "/" + getIntent().getIntExtra("UserId", 0));
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * Handles the APICallBase result the same way onServiceResponse handles a success. An empty
     * result is ignored.
     */
    @Override
    public String handleResponse(String result) {
        res = result;
        Log.d(TAG, "result is " + res);
        if (!TextUtils.isEmpty(result)) {
            profileResponseWrapper = new Gson().fromJson(result, ProfileResponseWrapper.class);
            try {
                // saveVisitorLogs sits in the same try as setValue, so a visit is logged only if
                // setValue finished without throwing.
                setValue();
                saveVisitorLogs();
            } catch (Exception ignored) {
            }
            // Outside the try, so the image pager is still bound when setValue throws part way
            // through.
            setImageAdaptor();

        }
        return result;
    }

    /**
     * Checks connectivity first, then hands this activity to APIAccess.fetchData, which pairs
     * apiHitRequest with handleResponse.
     */
    private void apiHit() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            APIAccess.fetchData(this, mActivity);
        }
    }

    /**
     * Binds the profile images to the pager and its tab indicator. Up to five pages on each side
     * stay in memory. Any failure, such as missing user details, is swallowed and leaves the pager
     * empty.
     */
    private void setImageAdaptor() {
        try {
            ProfilePagerAdapter adaptor = new ProfilePagerAdapter(mActivity, profileResponseWrapper.getUserDetails().getUserImages());
            ViewPager pager = findViewById(R.id.pager);
            pager.setAdapter(adaptor);
            pager.setOffscreenPageLimit(5);
            TabLayout tabLayout = findViewById(R.id.tab_layout);
            tabLayout.setupWithViewPager(pager, true);
            image = profileResponseWrapper.getUserDetails().getUserImages();
        } catch (Exception e) {

        }
    }

    /**
     * Copies the user details into the views and wires the like and dislike buttons. A field that
     * is empty in the response keeps the layout's default text.
     */
    private void setValue() {
        // A chat-list entry counts as matched only when the server says so. This turns the like
        // and dislike buttons into the information dialog.
        if (from.equalsIgnoreCase("chat_list") && profileResponseWrapper.getUserDetails().isMatched())
            isFromMatched = true;
        // The video row appears only for a non-empty video URL. The thumbnail falls back to a
        // placeholder image while loading and on error.
        if (profileResponseWrapper.getUserDetails().getVideoUrl() != null && !TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getVideoUrl())) {
            findViewById(R.id.llVideo).setVisibility(View.VISIBLE);
            Picasso.with(mActivity).load(profileResponseWrapper.getUserDetails().getVideoThumbPath()).noFade().placeholder(R.drawable.images).error(R.drawable.images).into(ivVideo);
            ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VelbetorUtils.showVideo(mActivity, profileResponseWrapper.getUserDetails().getVideoUrl());
                }
            });
        } else {
            findViewById(R.id.llVideo).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getXmppId())) {
            usertoChat = profileResponseWrapper.getUserDetails().getXmppId();
        }
        // Name and age are joined, so age 27 shows as the name followed by ", 27". The age appears
        // only when the name is non-empty.
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getName()))
            ((TextView) findViewById(R.id.name)).setText(profileResponseWrapper.getUserDetails().getName() + ", " + profileResponseWrapper.getUserDetails().getAge());
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getEmail()))
            ((TextView) findViewById(R.id.email)).setText(profileResponseWrapper.getUserDetails().getEmail());

        // Distance comes in kilometres, as on the other profile screens. For example 12 shows as
        // "12 km away". The pattern has no required integer digit, so the under-1 branch is also
        // what keeps 0.5 from showing as ".5".
        DecimalFormat df = new DecimalFormat(".##");
        float km = profileResponseWrapper.getUserDetails().getDistance();
        if (km < 1) {
            ((TextView) findViewById(R.id.distance)).setText("Less than kilometre away");
        } else {
            ((TextView) findViewById(R.id.distance)).setText(df.format(km) + " km away");
        }

        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getDOB()))
            ((TextView) findViewById(R.id.dob)).setText(profileResponseWrapper.getUserDetails().getDOB());
        if (profileResponseWrapper.getUserDetails().isBlooddonar())
            ((TextView) findViewById(R.id.bloodDonar)).setText("Yes");
        else
            ((TextView) findViewById(R.id.bloodDonar)).setText("No");
        // Gender code 1 shows "Male" and 2 shows "Female". Any other code leaves the view
        // unchanged.
        if (profileResponseWrapper.getUserDetails().getGender() == 1)
            ((TextView) findViewById(R.id.gender)).setText("Male");
        else if (profileResponseWrapper.getUserDetails().getGender() == 2)
            ((TextView) findViewById(R.id.gender)).setText("Female");
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getHobbies()))
            ((TextView) findViewById(R.id.hobbies)).setText(profileResponseWrapper.getUserDetails().getHobbies());
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getSmoke()))
            ((TextView) findViewById(R.id.smoke)).setText(profileResponseWrapper.getUserDetails().getSmoke());
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getAboutUser()))
            ((TextView) findViewById(R.id.about)).setText(profileResponseWrapper.getUserDetails().getAboutUser());
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getEthnicityText()))
            ((TextView) findViewById(R.id.ethinicity)).setText(profileResponseWrapper.getUserDetails().getEthnicityText());
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getJob()))
            ((TextView) findViewById(R.id.job)).setText(profileResponseWrapper.getUserDetails().getJob());
        ((TextView) findViewById(R.id.bg)).setText(bloodGrpArray[profileResponseWrapper.getUserDetails().getBloodGroup()]);
        ((TextView) findViewById(R.id.zodiac)).setText(zodicaArray[profileResponseWrapper.getUserDetails().getZodiac()]);
        ((TextView) findViewById(R.id.relationship)).setText(relationshipArray[profileResponseWrapper.getUserDetails().getRelationship()]);
        // A favourite means a choice already exists: isLiked tells which one. The chosen button is
        // highlighted and, outside the matched flow, disabled, so only the opposite choice can be
        // made.
        if (profileResponseWrapper.getUserDetails().isFavourite()) {
            if (profileResponseWrapper.getUserDetails().isLiked()) {
                ivLike.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                ivDislike.setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));
                if (!isFromMatched) {
                    ivLike.setClickable(false);
                    ivLike.setEnabled(false);
                }
            } else {
                ivDislike.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                ivLike.setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));
                if (!isFromMatched) {
                    ivDislike.setClickable(false);
                    ivDislike.setEnabled(false);
                }

            }
        } else {
            // With no earlier choice, both buttons get their plain icons and stay tappable.
            ivDislike.setImageResource(R.drawable.dislike);
            ivLike.setImageResource(R.drawable.like);
            ivLike.setClickable(true);
            ivDislike.setClickable(true);
        }
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases, checked in order: matched users get the information dialog; a
                // stored block-swipe value opens the countdown dialog; otherwise the choice is
                // highlighted and saved.
                if (isFromMatched)
                    showNotLikeDislikeDialog();
                else if (preference.getBlockSwipe() != null && !preference.getBlockSwipe().equalsIgnoreCase("") && !preference.getBlockSwipe().equalsIgnoreCase("null")) {
                    // The block value is split on "-" as message then time. A value such as "Limit
                    // reached-01:00:00" gives the message "Limit reached" and the time "01:00:00".
                    // Parts after a second dash are ignored.
                    String time = preference.getBlockSwipe().split("-")[1];
                    String message = preference.getBlockSwipe().split("-")[0];
                    showUnlimitedSwipeDialog(message, time);
                } else {
                    ivLike.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                    ivDislike.setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));
                    saveUserFav(1);
                }

            }
        });

        ivDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same rules as the like button, but with the highlight swapped and 0 sent instead
                // of 1.
                if (isFromMatched)
                    showNotLikeDislikeDialog();
                else if (preference.getBlockSwipe() != null && !preference.getBlockSwipe().equalsIgnoreCase("") && !preference.getBlockSwipe().equalsIgnoreCase("null")) {
                    String time = preference.getBlockSwipe().split("-")[1];
                    String message = preference.getBlockSwipe().split("-")[0];
                    showUnlimitedSwipeDialog(message, time);
                } else {
                    ivDislike.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                    ivLike.setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));
                    saveUserFav(0);
                }
            }
        });
    }

    /**
     * Posts the like (1) or dislike (0) for the viewed user. On success, it updates the screen
     * named by "from" and then closes this one. On error, the screen stays open.
     */
    private void saveUserFav(final int isLike) {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            JSONObject parameters = new JSONObject();
            try {
                Log.d(TAG, " result is " + parameters);
                // FromUser is sent as a string, while ToUser and IsLike keep their numeric types.
                parameters.put("FromUser", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                parameters.put("ToUser", profileResponseWrapper.getUserDetails().getUserId());
                parameters.put("IsLike", isLike);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService service = new WebService();
            service.postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject result) {
                    super.onHandleSuccess(result);
                    Log.d(TAG, " like resumt " + result);
                    // An entry is removed only when the new choice moves it out of that list.
                    // Disliking removes it from "likes" and "match"; liking removes it from
                    // "dislikes" and "who". "visitor" changes nothing.
                    if (from.equals("likes")) {
                        if (isLike == 0) {
                            MyLikes.getInstance().removeItem(profileResponseWrapper.getUserDetails().getUserId());
                        }
                    } else if (from.equals("dislikes")) {
                        if (isLike == 1) {
                            DisLikeActivity.getInstance().removeItem(profileResponseWrapper.getUserDetails().getUserId());
                        }
                    } else if (from.equals("match")) {
                        if (isLike == 0) {
                            MyMatchActivity.getInstance().removeItem(profileResponseWrapper.getUserDetails().getUserId());
                        }
                    } else if (from.equals("visitor")) {
                    } else if (from.equals("who")) {
                        if (isLike == 1) {
                            WhoLikedMeActivity.getInstance().removeItem(profileResponseWrapper.getUserDetails().getUserId());
                        }
                    } else if (from.equals("match_fragment")) {
                        MainActivity.isFromLike = true;
                        MainActivity.interCount++;
                        MeetMyMatchFragment.getInstance().getdata();
                        if (GetNewByUserFragment.getInstance() != null)
                            GetNewByUserFragment.getInstance().removeFromList(profileResponseWrapper.getUserDetails().getUserId());
                    }
                    // A separate if rather than part of the chain above. "getnearby" sets the same
                    // MainActivity counters and asks MainActivity to reset its fragment.
                    if (from.equals("getnearby")) {
                        MainActivity.isFromLike = true;
                        MainActivity.interCount++;
                        MainActivity.getInstance().setFragment();
                    }
                    // Runs after every successful save, whatever the source.
                    finish();
                }

                @Override
                public void onError(String error) {
                    super.onError(error);

                }
            }, "https://api.app-server.example/api/v1/saveuserfavourite", parameters);
        }
    }

    private void setOnClickListener() {

        // At 100 or more gift credits, the sticker picker opens with the balance as its message.
        // Below 100, the diamond gift sheet opens instead.
        ivGiftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preference.getGiftCredits() >= 100) {
                    StickerPickDialog stickerPopUp = StickerPickDialog.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", "Available Credits: " + preference.getGiftCredits());
                    stickerPopUp.setArguments(bundle);
                    stickerPopUp.setContextAndData(ProfileActivity.this, new DialogResult() {

                        @Override
                        public void onResult(String result, int price) {
                            // The picked sticker is sent by opening the chat screen with
                            // "sticker_item", but only for VIP or super VIP users or a matched
                            // profile. Others are sent to the upgrade screen.
                            if (preference.isSuperVipMember() || preference.isVipMember() || profileResponseWrapper.getUserDetails().isMatched()) {
                                // The xmpp id can arrive as the literal text "null", so both a
                                // null reference and that text are treated as having no chat
                                // account.
                                if (profileResponseWrapper.getUserDetails().getXmppId() != null && !profileResponseWrapper.getUserDetails().getXmppId().equalsIgnoreCase("null")) {
                                    Intent intent = new Intent(mActivity, ChatActivity.class);
                                    intent.putExtra("type", "");
                                    intent.putExtra("Email", profileResponseWrapper.getUserDetails().getXmppId());
                                    intent.putExtra("Name", profileResponseWrapper.getUserDetails().getName());
                                    intent.putExtra("UserId", profileResponseWrapper.getUserDetails().getUserId());
                                    intent.putExtra("toemail", UtilityMethods.getStringInPref(mActivity, "xmppid", ""));
                                    intent.putExtra("sticker_item", result);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(mActivity, "user not registed for chat", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                startActivity(new Intent(mActivity, BecomeSuperVipActivity.class));
                            }

                        }

                        @Override
                        public void onResult(PaymentOption paymentOption, int amount) {

                        }
                    });
                    stickerPopUp.show(getSupportFragmentManager(), "dialog");

                } else {
                    openGiftDialog();
                }

            }
        });
        ivChats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP, super VIP or matched users go straight to the chat screen with the viewed
                // user's chat id, name and id, plus their own xmpp id.
                if (preference.isSuperVipMember() || preference.isVipMember() || profileResponseWrapper.getUserDetails().isMatched()) {
                    if (profileResponseWrapper.getUserDetails().getXmppId() != null && !profileResponseWrapper.getUserDetails().getXmppId().equalsIgnoreCase("null")) {
                        Log.d(TAG, " inside chat activty part");
                        Intent intent = new Intent(mActivity, ChatActivity.class);
                        intent.putExtra("type", "");
                        intent.putExtra("Email", profileResponseWrapper.getUserDetails().getXmppId());
                        intent.putExtra("Name", profileResponseWrapper.getUserDetails().getName());
                        intent.putExtra("UserId", profileResponseWrapper.getUserDetails().getUserId());
                        intent.putExtra("toemail", UtilityMethods.getStringInPref(mActivity, "xmppid", ""));
                        startActivity(intent);
                    } else {
                        Toast.makeText(mActivity, "user not registed for chat", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Other users need a free message stored in the local database under their own
                    // id. At zero, the upgrade screen opens; otherwise the send-message dialog
                    // opens with the sender and receiver chat ids.
                    databaseHandler = new DatabaseHandler(mActivity);
                    freeMessageCount = databaseHandler.getUserCount(userid);
                    if (freeMessageCount == 0) {
                        Toast.makeText(mActivity, "You don't have any free message", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(mActivity, BecomeSuperVipActivity.class));
                    } else {
                        UtilityMethods.showSendMessageDialog(mActivity, senderUserid, usertoChat, userid);
                    }
                }


            }
        });

    }

    /**
     * Records that the signed-in user viewed this profile. Both ids are sent as strings and the
     * response is not used.
     */
    private void saveVisitorLogs() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("FromUser", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                parameters.put("ToUser", "" + profileResponseWrapper.getUserDetails().getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService service = new WebService();
            service.postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject result) {
                    super.onHandleSuccess(result);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);

                }
            }, "https://api.app-server.example/api/v1/savevisitorlog/", parameters);
        }
    }

    /**
     * Shows the swipe-block message with a live h:m:s countdown. The tap target opens the upgrade
     * screen. time must be three colon-separated integers, or parseInt throws before the dialog is
     * shown.
     */
    private void showUnlimitedSwipeDialog(String message, String time) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mActivity);
        }
        View dialogLayout = getLayoutInflater().inflate(R.layout.unlimited_swipe_alert_dialog, null);
        builder.setView(dialogLayout);
        final AlertDialog alertDialog = builder.create();
        TextView tvOk = dialogLayout.findViewById(R.id.tvUnlimited);
        TextView tvMessage = dialogLayout.findViewById(R.id.tvMessage);
        TextView tvTime = dialogLayout.findViewById(R.id.tvTime);
        tvMessage.setText(message);
        hour = Integer.parseInt(time.split(":")[0]);
        min = Integer.parseInt(time.split(":")[1]);
        sec = Integer.parseInt(time.split(":")[2]);
        final Timer timer = new Timer();
        // Only the latest timer is kept in the field. Each timer is also cancelled by its own
        // dialog's dismiss listener.
        swipeTimer = timer;
        // Counts the remaining block time down once per second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Borrows from the next unit down. For example, 1:0:0 becomes 0:59:59 and 0:1:0
                // becomes 0:0:59. At 0:0:0, the dialog is dismissed, which cancels the timer.
                if (sec == 0) {
                    if (min == 0) {
                        if (hour == 0) {
                            alertDialog.dismiss();
                        } else {
                            hour = hour - 1;
                            min = 59;
                            sec = 59;
                        }
                    } else {
                        min = min - 1;
                        sec = 59;
                    }
                } else {
                    sec = sec - 1;
                }

                // The label is changed on the UI thread because TimerTask runs on the Timer's own
                // thread. The numbers are not zero-padded, so 0:5:9 shows as "0:5:9".
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTime.setText(hour + ":" + min + ":" + sec);
                    }
                });

            }
        }, 1000, 1000);
        // The first tick comes only after one second, so the label starts with the time string
        // exactly as stored.
        tvTime.setText(time);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, BecomeSuperVipActivity.class));
                alertDialog.dismiss();
            }
        });

        // Cancelling here stops the ticks once the dialog is closed by any route.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timer.cancel();
            }
        });

        // Transparent so that the custom layout's background is the only one visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isMessageSend is static and is cleared here once the notification goes out, so each
        // sent message notifies only once.
        if (isMessageSend) {
            isMessageSend = false;
            sendNotification();
        }
    }

    /**
     * Sends a GET to the chat notification endpoint with the signed-in id and the viewed id, and
     * shows a toast on success. It needs profileResponseWrapper to be set.
     */
    private void sendNotification() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            Log.d(TAG, "pause .........");
            showNoInterrnetDialog();
        } else {
            String url = "https://api.app-server.example/api/v1/sendchatNotifcation/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "/" + profileResponseWrapper.getUserDetails().getUserId();
            WebService webService = new WebService();
            webService.getResponseBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    Toast.makeText(mActivity, "Message Sent Successfully", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onError(String result) {
                    super.onError(result);
                }
            }, url);
        }

    }

    /**
     * Tells a matched user that like and dislike cannot be changed here. The only button closes
     * the dialog.
     */
    private void showNotLikeDislikeDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mActivity);
        }
        View dialogLayout = getLayoutInflater().inflate(R.layout.not_like_dislike_dialog_layout, null);
        builder.setView(dialogLayout);
        final AlertDialog alertDialog = builder.create();
        TextView tvOk = dialogLayout.findViewById(R.id.tvok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(true);
        alertDialog.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.report_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back. Report opens ReportActivity with the viewed id as "touser". Block asks
        // for confirmation first. Every case then falls through to the superclass.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        if (item.getItemId() == R.id.nav_report) {
            Intent intent = new Intent(mActivity, ReportActivity.class);
            intent.putExtra("touser", profileResponseWrapper.getUserDetails().getUserId());
            startActivity(intent);
        }
        if (item.getItemId() == R.id.nav_block) {
            blockUserDialog("Block User", "Do you want to block this user?", true);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the block request. On success, MainActivity restarts as a fresh task at tab position 0
     * and this screen finishes, so the blocked profile is no longer on the back stack. On error, a
     * snackbar shows the message.
     */
    private void blockUser(final boolean isBlock) {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("ToUser", profileResponseWrapper.getUserDetails().getUserId());
                // Unlike saveUserFav, FromUser is sent as a number here and IsBlock as a boolean.
                parameters.put("FromUser", UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                parameters.put("IsBlock", isBlock);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService service = new WebService();
            service.postResponseVolley(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject result) {
                    super.onHandleSuccess(result);
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("pos", 0);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    UtilityMethods.showSnackBar(findViewById(R.id.rlMain), error, Snackbar.LENGTH_SHORT);
                }
            }, "https://api.app-server.example/api/v1/blockuser", parameters);
        }
    }

    /**
     * Yes/No confirmation that calls blockUser with the given flag only on Yes. Closing the dialog
     * any other way does nothing.
     */
    private void blockUserDialog(String title, String message, final boolean isBlock) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mActivity);
        }
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                blockUser(isBlock);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // requestFeature must be called before show, which is where the dialog's content is
        // installed.
        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Clears the static send flag so that it does not carry over to the next profile screen,
        // stops any running countdown, and releases the billing service.
        super.onDestroy();
        isMessageSend = false;
        if (swipeTimer != null)
            swipeTimer.cancel();
        if (bp != null)
            bp.release();
    }

    /**
     * Requests the profile through RetrofitService. The path is getuserdetail/{own id}/{viewed
     * id}; own id 12 viewing 40 gives "getuserdetail/12/40".
     */
    private void getProfile() {
        RetrofitService retrofitService = new RetrofitService(this, "getuserdetail/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "/" + getIntent().getIntExtra("UserId", 0), 2, 1, this);
        retrofitService.callService(true);
        Log.d(TAG, "used id is getuserdetail/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "/" + getIntent().getIntExtra("UserId", 0));
    }

    @Override
    public void onServiceResponse(String json, int firstReq, int statusCode) throws JSONException {
        // Acts only for request code 1. An HTTP 200 is then parsed, a 401 shows "Error", and other
        // codes are ignored.
        if (firstReq == 1)
            if (statusCode == 200 /* is response success */) {
                Log.d(TAG, "result is " + json);

                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // optString turns a numeric Status of 200 into "200", so both a number and a
                    // string match. Any other status shows the server's Message.
                    if (jsonObject.has("Status") && jsonObject.optString("Status").equalsIgnoreCase("200")) {
                        // The details are parsed only when UserDetails is present, so a 200 reply
                        // without them leaves the screen unfilled.
                        if (jsonObject.has("UserDetails")) {
                            profileResponseWrapper = new Gson().fromJson(json, ProfileResponseWrapper.class);
                            try {
                                setValue();
                                saveVisitorLogs();
                            } catch (Exception ignored) {
                            }
                            setImageAdaptor();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), jsonObject.optString("Message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 401) {
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();

            }
    }

    /**
     * Builds a new gift bottom sheet on each call. It shows the diamond balance, lays the gifts
     * out in a two-row horizontal grid, and loads them from the server. Recharge opens the
     * purchase dialog.
     */
    private void openGiftDialog() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        GiftbottomdialogBinding binding = GiftbottomdialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.setCancelable(true);
        binding.recharge.setOnClickListener(v -> {
            openDiamondDialog();
        });
        binding.diamondCount.setText(String.valueOf(LiveStreamConstant.DiamondCound));
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        getGifts(binding);
        bottomSheetDialog.show();
    }

    /**
     * Fetches all gifts asynchronously. Status 200 refills list1 and sets a new adapter tagged
     * "profile". Any other outcome shows a toast with the server, HTTP or error message.
     */
    private void getGifts(GiftbottomdialogBinding binding) {
        try {
            RetrofitClient.getApiService().getAllGifts().enqueue(new retrofit2.Callback<GetAllGiftResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetAllGiftResponse> call, @NonNull Response<GetAllGiftResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        GetAllGiftResponse body = response.body();
                        if (body.getStatus() == 200) {
                            list1.clear();
                            list1.addAll(body.getGiftList());
                            binding.recyclerview.setAdapter(new GetAllChatGiftsAdapter(ProfileActivity.this, list1, "profile"));
                        } else {
                            Toast.makeText(ProfileActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ProfileActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetAllGiftResponse> call, @NonNull Throwable t) {
                    Toast.makeText(ProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the diamond plans into the shared purchase dialog. The spinner stays up until a
     * status-200 reply. The adapter's callback stores the tapped plan id in position for the
     * continue button.
     */
    private void getDiamondPlans() {

        try {
            purchaselayoutBinding.progress.setVisibility(View.VISIBLE);
            purchaselayoutBinding.recyclerview.setVisibility(View.INVISIBLE);
            RetrofitClient.getApiService().getDiamondsPlan().enqueue(new retrofit2.Callback<DiamondsPlansResponse>() {
                @Override
                public void onResponse(@NonNull Call<DiamondsPlansResponse> call, @NonNull Response<DiamondsPlansResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        DiamondsPlansResponse body = response.body();
                        if (body.getStatus() == 200) {
                            purchaselayoutBinding.progress.setVisibility(View.INVISIBLE);
                            purchaselayoutBinding.recyclerview.setVisibility(View.VISIBLE);
                            purchaselayoutBinding.recyclerview.setAdapter(new DiamondPlanAdapter(ProfileActivity.this, response.body().getDiamondPlans(), aLong -> {
                                position = aLong;
                            }));
                        } else {
                            Toast.makeText(ProfileActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ProfileActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DiamondsPlansResponse> call, @NonNull Throwable t) {
                    purchaselayoutBinding.progress.setVisibility(View.VISIBLE);
                    purchaselayoutBinding.recyclerview.setVisibility(View.INVISIBLE);
                    Toast.makeText(ProfileActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes the balance text formatted by prettyCount, then shows the dialog built in
     * onCreate. Errors are only printed.
     */
    private void openDiamondDialog() {

        try {
            purchaselayoutBinding.diamondValue.setText(UtilityMethods.prettyCount(LiveStreamConstant.DiamondCound));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts a one-time billing purchase for the given plan id. It first checks that the billing
     * service exists on the device and supports one-time purchases. Any thrown error ends in the
     * "not supported" toast.
     */
    public void purchaseCoin(String id) {
        Log.e("id", id);
        try {
            if (BillingProcessor.isIabServiceAvailable(this)) {
                if (bp.isOneTimePurchaseSupported()) {
                    pid = id;
                    bp.purchase(this, id);
                } else {
                    Toast.makeText(this, "Your device don't have supported the purchase.", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "Your device don't have app store.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Your device don't have supported the purchase.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Sends a gift to the viewed user. bottomSheetDialog must already exist, so openGiftDialog has
     * to have run first.
     */
    public void BuyGift(GetAllGiftResponse.GiftListItem item) {
        if (bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
        // A gift costing more than the balance is refused locally. A cost of 50 with 30 diamonds
        // is refused, while a cost equal to the balance is sent.
        if (item.getDiamondCount() > LiveStreamConstant.DiamondCound) {
            Toast.makeText(this, "You don't have enough coins!!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject object = new JSONObject();
                object.put("UserId", userid);
                object.put("ReceiverId", profileResponseWrapper.getUserDetails().getUserId());
                object.put("GiftId", item.getId());
                // The JSON body holds the sender id, receiver id and gift id, sent as
                // application/json.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                RetrofitClient.getApiService().sendGift(body).enqueue(new retrofit2.Callback<SendGiftResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<SendGiftResponse> call, @NonNull Response<SendGiftResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            SendGiftResponse body = response.body();
                            Toast.makeText(ProfileActivity.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                            // The local balance is replaced by the server's count after a
                            // successful send. A failed HTTP reply changes nothing and shows no
                            // message.
                            LiveStreamConstant.DiamondCound = body.getDiamondCount();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SendGiftResponse> call, @NonNull Throwable t) {
                        Toast.makeText(ProfileActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
