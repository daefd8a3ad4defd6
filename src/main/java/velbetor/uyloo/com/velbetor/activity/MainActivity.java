/*
 * Runs the app's main screen: a navigation drawer holding a top menu, a sideways fame strip and a
 * two-group expandable menu, with a tab fragment in the content area. onCreate builds the menu
 * data before binding adapters and loads an interstitial ad. Only when the device is online does
 * it set up billing, fetch diamond plans, wire the drawer toggle and register menu child clicks.
 * Static fields (instance, pos, getFameHandler, interCount, isFromLike, nestedScrollView) let
 * other classes reach this activity and feed it data, and onDestroy resets pos and getFameHandler.
 * A purchase dialog's plan list sets position, which its continue button passes to purchaseCoin;
 * gifts are bought from a bottom sheet through a network call that updates the shared diamond
 * count.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.DrawerTopMenuAdapter;
import velbetor.uyloo.com.velbetor.adaptor.FameAdapter;
import velbetor.uyloo.com.velbetor.adaptor.MenuExpandableListAdapter;
import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.fragment.TabFragment;
import velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamConstant;
import velbetor.uyloo.com.velbetor.livestreamadapter.DiamondPlanAdapter;
import velbetor.uyloo.com.velbetor.livestreammodels.DiamondsPlansResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.GetAllGiftResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.GetUserDetailResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveSessionModelResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveStreamUserModel;
import velbetor.uyloo.com.velbetor.livestreammodels.SendGiftResponse;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.CallState.CallStateManager;
import velbetor.uyloo.com.velbetor.videoCalling.common.GetAllChatGiftsAdapter;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.MenuModel;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.blankj.utilcode.util.ActivityUtils;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.GiftbottomdialogBinding;
import com.galbeto.velbetor.databinding.PurchaselayoutBinding;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.tencent.mmkv.MMKV;

import im.zego.callsdk.service.ZegoRoomManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    /**
     * Delay in milliseconds before another interstitial load after a failed one: 300000 ms is five
     * minutes.
     */
    private static final int ADDELEYTIME = 300000;
    /**
     * Set in onCreate to the newest created activity; getInstance and editProfile read it.
     */
    private static MainActivity instance;
    public String TAG = this.getClass().getName();
    /**
     * Current tab index, taken from the "pos" intent extra (0 when absent). onBackPressed uses it
     * to choose between leaving and returning to the first tab, and onDestroy resets it to 0.
     */
    public static int pos;

    /**
     * The gift receiver in BuyGift; its user id is sent as ReceiverId, so it must be set before
     * BuyGift runs.
     */
    LiveSessionModelResponse.LiveSessionsItem liveuser;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Hides the soft keyboard first so it does not stay over the drawer as the drawer slides in
     * from the start edge.
     */
    public void openDrawer(View v) {
        hideSoftKeyboard();
        drawerLayout.openDrawer(Gravity.START);
    }

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    public Toolbar toolbar;
    /**
     * Set true in onPause and false in onResume.
     */
    private boolean isPause = false;
    /**
     * Data URI of the launching intent, or null when the intent carries none.
     */
    public Uri imageUri = null;
    ImageView profileImage, imgBadge, profile;
    private MainActivity mActivity;
    ExpandableListView expandableListView;
    ExpandableListAdapter expandableListAdapter;
    /**
     * Groups of the expandable menu, filled once in prepareMenuData; the order of the groups fixes
     * the groupPosition values handled in getExpandableListView.
     */
    List<MenuModel> headerList = new ArrayList<>();
    List<MenuModel> topMenuList = new ArrayList<>();
    /**
     * Maps each group model to its child list; the order of the children fixes the childPosition
     * values handled in getExpandableListView.
     */
    HashMap<MenuModel, List<MenuModel>> childList = new HashMap<>();
    /**
     * Static so other classes can reach the drawer's scroll view; reassigned on every onCreate.
     */
    public static NestedScrollView nestedScrollView;
    private RecyclerView rvTopMenu;
    private TextView tvViewAll;
    private SwitchCompat drawer_switch;
    private VelbetorSharedPreference preference;
    private RecyclerView rvFame;
    /**
     * Created empty in prepareMenuData and only appended to by getFameHandler, so users from each
     * message add to those already held.
     */
    private ArrayList<UserDetail> fameList;
    /**
     * Static handler that other code posts fame user lists to. It is created in hadleFrameMembers
     * and set to null in onDestroy, so a sender after destroy finds null.
     */
    public static Handler getFameHandler;
    /**
     * Gift list shown in the gift sheet; each successful load clears it and refills it from the
     * server.
     */
    private final ArrayList<GetAllGiftResponse.GiftListItem> list1 = new ArrayList<>();
    private BillingProcessor bp;
    Dialog dialog;
    /**
     * Together with isFromLike, this gates an ad in onResume: once interCount equals
     * Constants.MAXINTERCOUNT for a user who is neither VIP nor super VIP, both are reset and an
     * ad load starts.
     */
    public static int interCount;
    public static boolean isFromLike;
    private InterstitialAd mInterstitialAd;

    private CustomProgressDialog customProgressDialog = null;
    List<LiveStreamUserModel> liveUserIDs = new ArrayList<>();

    /**
     * Any message on this handler starts a new ad load unless the user is VIP or super VIP; it
     * serves both the delayed retry and the onResume trigger.
     */
    public Handler handler;
    private BottomSheetDialog bottomSheetDialog;
    PurchaselayoutBinding purchaselayoutBinding;


    /**
     * Id of the plan picked in the diamond plan list, passed to purchaseCoin by the continue
     * button; it stays "0" until a plan is picked.
     */
    private String position = "0";
    /**
     * Id of the last purchase started, stored just before the billing flow opens.
     */
    private String pid = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the helpers below build views and adapters with mActivity.
        mActivity = this;
        setContentView(R.layout.activity_main);
        instance = this;

        // Must exist before onResume and the ad retry handler read the VIP flags from it.
        preference = VelbetorSharedPreference.getInstance(mActivity);


        // Looked up before prepareMenuData, which sets layout managers and adapters on rvTopMenu
        // and rvFame.
        expandableListView = findViewById(R.id.expandableListView);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        rvTopMenu = findViewById(R.id.rvTopMenu);
        tvViewAll = findViewById(R.id.tvViewAll);
        rvFame = findViewById(R.id.rvFame);

        // Runs before populateExpandableList so the adapter is given header and child lists that
        // are already filled.
        prepareMenuData();
        populateExpandableList();
        // The first ad load happens on every creation whatever the membership; only the retry
        // handler checks VIP status.
        getInterstitialAd();
        hadleFrameMembers();
        // Defaults to 0, the first tab, when the intent has no "pos" extra.
        pos = getIntent().getIntExtra("pos", 0);
        toolbar = findViewById(R.id.toolbar);
        addToolBar(toolbar);
        if (getIntent().getData() != null)
            imageUri = getIntent().getData();
        else imageUri = null;


        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.shitstuff);
        // The drawer's first header view holds the profile image, badge, blurred background and
        // name.
        View v = navigationView.getHeaderView(0);
        showHideVipItem();

        LinearLayout menu = v.findViewById(R.id.id_navigation_header_layout);
        profileImage = v.findViewById(R.id.id_profile_img);
        imgBadge = v.findViewById(R.id.imgBadge);
        profile = v.findViewById(R.id.profile);
        // Tapping the photo opens the user's own profile and closes the drawer.
        profileImage.setOnClickListener(v1 -> {
            startActivity(new Intent(mActivity, OwnProfileActivity.class));
            drawerLayout.closeDrawer(Gravity.LEFT);
        });

        TextView header = v.findViewById(R.id.id_profile_name);
        // Name read from stored preferences, empty when none is stored.
        header.setText(UtilityMethods.getStringInPref(mActivity, "DOCTOR_NAME", ""));
        // Replaces the content container with a new TabFragment on each creation.
        setFragment();
        // Stored user id, 0 when absent; BuyGift sends it as UserId.
        userid = UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);

        // Offline, only the no-internet dialog is shown; billing, plans, the drawer toggle and
        // menu child clicks are all skipped for this creation.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            // Must run before getDiamondPlans, which writes into the purchaselayoutBinding created
            // here.
            purchaselayoutBilling();
            getDiamondPlans();
            actionBarToggle();
            getExpandableListView();
        }
    }

    /**
     * The Handler is built without a Looper, so it binds to the calling thread's looper, the main
     * thread here, and handleMessage can touch views. Each message appends its list to fameList
     * and sets a new FameAdapter over the whole list, so users sent twice appear twice.
     */
    private void hadleFrameMembers() {

        getFameHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // msg.obj must be an ArrayList of UserDetail; another type throws
                // ClassCastException and a null obj makes addAll throw.
                ArrayList<UserDetail> getFame = (ArrayList<UserDetail>) msg.obj;
                fameList.addAll(getFame);
                // The strip is only made visible when there are users; with none, its visibility
                // is left as it was.
                if (fameList != null && fameList.size() > 0) {
                    rvFame.setVisibility(View.VISIBLE);
                    rvFame.setAdapter(new FameAdapter(mActivity, fameList));
                }
            }
        };
    }

    /**
     * Loads an interstitial ad asynchronously and shows it as soon as it arrives. On failure the
     * field is cleared and the handler is asked to retry after ADDELEYTIME. Each call builds a new
     * handler and stores it in the field.
     */
    private void getInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(MainActivity.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Retry after a delay
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                        // After five minutes the handler runs and, if the user is still not a VIP,
                        // loads again; this repeats after each failure.
                        handler.sendEmptyMessageDelayed(0, ADDELEYTIME);
                    }
                });
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Membership is checked when the retry runs, so a user who became VIP in the
                // meantime gets no further load.
                if (!preference.isSuperVipMember() && !preference.isVipMember()) {
                    getInterstitialAd();
                }
            }
        };
    }


    /**
     * Links the toolbar's drawer icon to the drawer; syncState makes the icon match whether the
     * drawer is open. Both accessibility strings are app_name from the com.like.view resources.
     */
    private void actionBarToggle() {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, com.like.view.R.string.app_name, com.like.view.R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // UtilityMethods.setBadge is a static handler that may be null; it is sent an empty
        // message only when set.
        if (UtilityMethods.setBadge != null)
            UtilityMethods.setBadge.sendEmptyMessage(0);
        // "View all" opens the recently joined list with isFame set to true, then closes the
        // drawer.
        tvViewAll.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, RecentlyJoinActivity.class);
            intent.putExtra("isFame", true);
            startActivity(intent);
            closeDrawer();
        });
    }



    /**
     * Starts the billing processor with the in-app license key and builds the purchase dialog
     * once; openDiamondDialog later shows this same dialog.
     */
    private void purchaselayoutBilling() {
        bp = new BillingProcessor(this, getResources().getString(R.string.public_license_key_in_app), null);
        bp.initialize();
        purchaselayoutBinding = PurchaselayoutBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this, R.style.mydialog);
        // Window.requestFeature must be called before content is added, so the title bar is
        // removed before setContentView below.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // Full width and content height, with a transparent window background so only the inflated
        // layout's own background shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(purchaselayoutBinding.getRoot());

        purchaselayoutBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        purchaselayoutBinding.recyclerview.setHasFixedSize(true);
        // Buys whatever plan id position holds at tap time, "0" if none has been picked.
        purchaselayoutBinding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseCoin(position);
            }
        });

        purchaselayoutBinding.clode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Group 0 opens each subscribed screen only for VIP or super VIP users and sends everyone else
     * to BecomeSuperVipActivity; group 1 handles account settings. Child indexes match the order
     * in which prepareMenuData adds the children, so adding or reordering children there must be
     * matched here. Every child click closes the drawer and returns true to mark the click
     * handled.
     */
    private void getExpandableListView() {

        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            if (groupPosition == 0) {
                switch (childPosition) {
                    case 0:
                        startActivity(preference.isSuperVipMember() || preference.isVipMember() ?
                                new Intent(mActivity, RecentlyJoinActivity.class) :
                                new Intent(mActivity, BecomeSuperVipActivity.class));
                        break;

                    case 1:
                        startActivity(preference.isSuperVipMember() || preference.isVipMember() ?
                                new Intent(mActivity, VisitorActivity.class) :
                                new Intent(mActivity, BecomeSuperVipActivity.class));
                        break;

                    case 2:
                        startActivity(preference.isSuperVipMember() || preference.isVipMember() ?
                                new Intent(mActivity, MyLikes.class) :
                                new Intent(mActivity, BecomeSuperVipActivity.class));
                        break;

                    case 3:
                        startActivity(preference.isSuperVipMember() || preference.isVipMember() ?
                                new Intent(mActivity, DisLikeActivity.class) :
                                new Intent(mActivity, BecomeSuperVipActivity.class));
                        break;

                    case 4:
                        startActivity(preference.isSuperVipMember() || preference.isVipMember() ?
                                new Intent(mActivity, MyMatchActivity.class) :
                                new Intent(mActivity, BecomeSuperVipActivity.class));
                        break;

                    case 5:
                        startActivity(preference.isSuperVipMember() || preference.isVipMember() ?
                                new Intent(mActivity, WhoLikedMeActivity.class) :
                                new Intent(mActivity, BecomeSuperVipActivity.class));
                        break;
                }

            } else if (groupPosition == 1) {
                switch (childPosition) {
                    case 0:
                        startActivity(new Intent(mActivity, EditProfileActivity.class));
                        break;
                    case 1:
                        // The Notifications row asks for confirmation before flipping the stored
                        // flag.
                        showAlertDialog();
                        break;
                    case 2:
                        startActivity(new Intent(mActivity, ChangePasswordActivity.class));
                        break;

                    case 3:
                        // The policy page opens in a browser, and only when the device is online.
                        if (!UtilityMethods.isInternetConnected(mActivity)) {
                            showNoInterrnetDialog();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://www.app.example/policy/"));
                            startActivity(intent);
                        }
                        break;

                    case 4:
                        if (!UtilityMethods.isInternetConnected(this)) {
                            showNoInterrnetDialog();
                        } else {
                            startActivity(new Intent(mActivity, SocialActivity.class));
                        }
                        break;

                    case 5:
                        // A mailto URI with a subject; the chooser lets the user pick any mail
                        // app.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", "support@app.example", null));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Support Velbetor");
                        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                        break;

                    case 6:
                        final String appPkg = getPackageName();
                        // The store page URL is built from this app's own package name.
                        final String url = "https://play.google.com/store/apps/details?id=" + appPkg;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        break;

                    case 7:
                        startActivity(new Intent(mActivity, BlockActivity.class));
                        break;

                    // Logout: clears local data, the Facebook login and preferences, disconnects
                    // XMPP if an instance exists, logs out of the call service, resets call state
                    // and turns autoLogin off before leaving.
                    case 8:
                        UtilityMethods.clearalldata(mActivity);
                        LoginManager.getInstance().logOut();
                        preference.cleardata();

                        if (MyXmpp.instance != null) {
                            MyXmpp.instance.disconnect();
                        }
                        ZegoRoomManager.getInstance().userService.logout();
                        CallStateManager.getInstance().setCallState(null, 0);
                        MMKV.defaultMMKV().encode("autoLogin", false);

                        // Finishes the activities stacked above LoginActivity, keeping
                        // LoginActivity itself.
                        ActivityUtils.finishToActivity(LoginActivity.class, false);
                        Intent intent1 = new Intent(mActivity, HelpActivity.class);
                        // CLEAR_TASK together with NEW_TASK starts HelpActivity in a fresh task,
                        // so Back cannot return to signed-in screens.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                        finish();
                        break;

                    case 9:
                        startActivity(new Intent(mActivity, DeActivateUserActivity.class));
                        break;
                }
            }
            mActivity.closeDrawer();
            return true;
        });
    }

    /**
     * Read from preferences in onCreate; sent as the sender id in BuyGift.
     */
    private int userid;

    /**
     * Fetches the user's own details, sending the stored id as both UserId and PartnerId (0 when
     * none is stored). A status of 200 copies the diamond count, cash-out total, hearts and gift
     * diamond count into LiveStreamConstant statics. Any other status inside a successful HTTP
     * reply is ignored, and an HTTP error shows a toast.
     */
    public static void callUserDetail(Context context) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserId", String.valueOf(UtilityMethods.getIntInPref(context, "DOCTOR_USER_ID", 0)));
            jsonObject.put("PartnerId", String.valueOf(UtilityMethods.getIntInPref(context, "DOCTOR_USER_ID", 0)));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitClient.getApiService().getUserDetail(body).enqueue(new Callback<GetUserDetailResponse>() {
                @Override
                public void onResponse(Call<GetUserDetailResponse> call, Response<GetUserDetailResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        GetUserDetailResponse getUserDetailResponse = response.body();
                        if (getUserDetailResponse.getStatus() == 200) {
                            LiveStreamConstant.DiamondCound = getUserDetailResponse.getUserDetails().getDiamondCount();
                            // The image URL is only overwritten when the list has at least one
                            // image; otherwise the earlier value is kept.
                            if (getUserDetailResponse.getUserDetails().getUserImages() != null
                                    && !getUserDetailResponse.getUserDetails().getUserImages().isEmpty())
                                LiveStreamConstant.imageurl = getUserDetailResponse.getUserDetails().getUserImages().get(0).getImagePath();
                            LiveStreamConstant.totalCashOut = getUserDetailResponse.getUserDetails().getTotalCashout();
                            LiveStreamConstant.heartCount = getUserDetailResponse.getUserDetails().getHeartReceived();
                            LiveStreamConstant.giftReceivedDiamondCount = getUserDetailResponse.getUserDetails().getGiftReceivedDiamondCount();
                        }

                    } else {
                        Toast.makeText(context, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<GetUserDetailResponse> call, Throwable t) {
                    // Retry until the request succeeds
                    callUserDetail(context);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the notification confirmation, using the Material alert theme from API 21 (Lollipop)
     * on. It cannot be cancelled, so the user must answer Yes or No, and the question asks to turn
     * the setting off or on depending on the current flag.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mActivity);
        }

        builder.setTitle("Notificaiton");
        builder.setCancelable(false);
        if (preference.isShowNotification()) {
            builder.setMessage("Do you want to turn off Notificaton?");
        } else {
            builder.setMessage("Do you want to turn on Notificaton?");
        }
        // This flips the stored notification flag and moves the adapter's static switch to match
        // it; the rows are bound again so the switch on screen shows the flag too.
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();

            if (preference.isShowNotification()) {
                preference.setShowNotificaiton(false);
                MenuExpandableListAdapter.notificationSwitch.setChecked(false);

            } else {
                preference.setShowNotificaiton(true);
                MenuExpandableListAdapter.notificationSwitch.setChecked(true);
            }
            expandableListView.invalidateViews();
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The switch is put back to the stored flag (the rows are bound again), undoing any
                // change the tap made to it before the dialog opened.
                if (preference.isShowNotification()) {
                    MenuExpandableListAdapter.notificationSwitch.setChecked(true);
                } else {
                    MenuExpandableListAdapter.notificationSwitch.setChecked(false);
                }
                expandableListView.invalidateViews();
            }
        });

        builder.show();
    }


    Bitmap bitmap = null;

    /**
     * Picasso's get() blocks and may not run on the main thread, so the photo is fetched on a new
     * thread, scaled to 95x95, then blurred and set on the header background through mHandler.post
     * on the UI side. A failed download leaves the bitmap field unchanged, and it is only applied
     * when non-null.
     */
    private void setBg() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = UtilityMethods.getStringInPref(mActivity, "DOCTOR_URL", "");

                try {
                    bitmap = Picasso.with(mActivity).load(url).resize(95, 95).placeholder(R.drawable.no_profile_image).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (bitmap != null)
                                profile.setImageBitmap(UtilityMethods.fastblur(bitmap));
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * The profile photo is reloaded from the stored URL on every resume, and the blurred
     * background is rebuilt only when the URL is not empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        if (profileImage != null) {
            String url = UtilityMethods.getStringInPref(mActivity, "DOCTOR_URL", "");
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(mActivity).load(url).resize(300, 300).noFade().error(R.drawable.no_profile_image).into(profileImage);
                setBg();
            } else {
                profileImage.setImageResource(R.drawable.no_profile_image);
            }
        }

        // Super VIP takes precedence: a user who is both super VIP and fame sees the VIP badge;
        // fame alone shows the fame badge; otherwise the badge is hidden.
        if (preference.isSuperVipMember() || preference.isFameMember()) {
            if (preference.isSuperVipMember()) {
                imgBadge.setVisibility(View.VISIBLE);
                imgBadge.setImageResource(R.drawable.vip_member);
            } else {
                imgBadge.setVisibility(View.VISIBLE);
                imgBadge.setImageResource(R.drawable.fame_member);
            }
        } else {
            imgBadge.setVisibility(View.GONE);
        }
        showHideVipItem();

        // Example: with isFromLike true, a non-VIP user and interCount equal to
        // Constants.MAXINTERCOUNT, both are reset and the handler starts an ad load; at any other
        // count nothing happens.
        if (isFromLike && !preference.isSuperVipMember() && !preference.isVipMember()) {
            if (interCount == Constants.MAXINTERCOUNT) {
                interCount = 0;
                isFromLike = false;
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * On tab 0, Back behaves as usual; on any other tab it only moves the tab fragment's static
     * pager back to the first tab.
     */
    @Override
    public void onBackPressed() {
        if (pos == 0)
            super.onBackPressed();
        else {
            TabFragment.viewPager.setCurrentItem(0);
        }
    }

    public void setFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TabFragment tabFragment = new TabFragment();
        transaction.replace(R.id.containerView, tabFragment, tabFragment.getClass().getName());
        // commitAllowingStateLoss does not throw if the state has already been saved, at the cost
        // of the transaction possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Releases the billing processor and drops pending messages on the current ad handler, so no
     * retry load starts after destroy; the statics are then reset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bp != null)
            bp.release();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        pos = 0;
        getFameHandler = null;
    }

    @Override
    public void onPause() {
        isPause = true;
        super.onPause();
    }

    /**
     * Builds the eight fixed top menu entries and the two expandable groups, with six subscribed
     * children and ten account children. headerList and childList are appended to and not reset,
     * so this must run once per activity.
     */
    private void prepareMenuData() {

        rvTopMenu.setLayoutManager(new LinearLayoutManager(mActivity));
        rvFame.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        fameList = new ArrayList<>();
        MenuModel menuModel;

        topMenuList = new ArrayList<>();

        menuModel = new MenuModel("Become SUPER VIP", R.drawable.ic_vip);
        topMenuList.add(menuModel);
        menuModel = new MenuModel("Get FAME", R.drawable.ic_fame);
        topMenuList.add(menuModel);
        menuModel = new MenuModel("Add Gift Credit", R.drawable.ic_gift_cards);
        topMenuList.add(menuModel);
        menuModel = new MenuModel("Know your Blood Traits", R.drawable.ic_blood_taits);
        topMenuList.add(menuModel);
        menuModel = new MenuModel("Know your blood Diet", R.drawable.ic_blood_diet);
        topMenuList.add(menuModel);
        menuModel = new MenuModel("Become a VIP member", R.drawable.ic_vip);
        topMenuList.add(menuModel);
        menuModel = new MenuModel("Upgrades", R.drawable.ic_upgrades);
        topMenuList.add(menuModel);
        menuModel = new MenuModel("Profile", R.drawable.ic_profile);
        topMenuList.add(menuModel);

        DrawerTopMenuAdapter adapter = new DrawerTopMenuAdapter(mActivity, topMenuList);
        rvTopMenu.setAdapter(adapter);

        // Asks the parent not to intercept touches, so sideways swipes scroll the fame strip
        // rather than the drawer; returning false still lets the strip handle the event.
        rvFame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rvFame.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        menuModel = new MenuModel("Subcribed Features", true, true, 1);
        headerList.add(menuModel);

        List<MenuModel> childModelsList = new ArrayList<>();
        MenuModel childModel = new MenuModel("Recently Joined", false, false, R.drawable.ic_recent_joined);
        childModelsList.add(childModel);

        childModel = new MenuModel("Visitors Profile", false, false, R.drawable.ic_visitor);
        childModelsList.add(childModel);

        childModel = new MenuModel("My Likes", false, false, R.drawable.ic_mylikes);
        childModelsList.add(childModel);

        childModel = new MenuModel("My Dislikes", false, false, R.drawable.ic_dislikes_menu);
        childModelsList.add(childModel);

        childModel = new MenuModel("My Matches", false, false, R.drawable.ic_mymatches);
        childModelsList.add(childModel);

        childModel = new MenuModel("Who liked Me", false, false, R.drawable.ic_who_liked);
        childModelsList.add(childModel);

        // The header was built with hasChildren true, so its child list is always stored.
        if (menuModel.hasChildren) {
            Log.d("API123", "here");
            childList.put(menuModel, childModelsList);
        }

        // A fresh list, so the account children do not end up in the same list as the subscribed
        // ones.
        childModelsList = new ArrayList<>();

        menuModel = new MenuModel("Account Settings", true, true, 1);
        headerList.add(menuModel);

        childModel = new MenuModel("Edit Profile", false, false, R.drawable.ic_edit_profile_menu);
        childModelsList.add(childModel);

        childModel = new MenuModel("Notifications", false, false, R.drawable.ic_notification);
        childModelsList.add(childModel);

        childModel = new MenuModel("Change Password", false, false, R.drawable.ic_change_pass);
        childModelsList.add(childModel);

        childModel = new MenuModel("Privacy Policy", false, false, R.drawable.ic_privacy);
        childModelsList.add(childModel);

        childModel = new MenuModel("Social", false, false, R.drawable.ic_social);
        childModelsList.add(childModel);

        childModel = new MenuModel("Contact Support", false, false, R.drawable.ic_contact_support);
        childModelsList.add(childModel);

        childModel = new MenuModel("Rate Us", false, false, R.drawable.ic_rate);
        childModelsList.add(childModel);

        childModel = new MenuModel("Blocked Users", false, false, R.drawable.ic_block_menu);
        childModelsList.add(childModel);

        childModel = new MenuModel("Logout", false, false, R.drawable.ic_logout);
        childModelsList.add(childModel);

        childModel = new MenuModel("Delete Account", false, false, R.drawable.ic_delete_forever);
        childModelsList.add(childModel);

        if (menuModel.hasChildren) {
            childList.put(menuModel, childModelsList);
        }
    }

    /**
     * Opens the notification confirmation and closes the drawer.
     */
    public void clickToggle() {
        showAlertDialog();
        mActivity.closeDrawer();
    }

    private void populateExpandableList() {


        expandableListAdapter = new MenuExpandableListAdapter(this, headerList, childList);
        expandableListView.setAdapter(expandableListAdapter);
    }

    /**
     * Fetches the user's details by the stored id and passes the raw JSON text to
     * EditProfileActivity as the "data" extra. An error shows its message in a toast, and offline
     * only the no-internet dialog appears.
     */
    public void editProfile() {
        if (!UtilityMethods.isInternetConnected(getInstance())) {
            getInstance().showNoInterrnetDialog();
        } else {
            int userId = UtilityMethods.getIntInPref(getInstance(), "DOCTOR_USER_ID", 0);
            String url = "https://api.example/api/v1/getuserdetail/" + userId + "/0";
            WebService webService = new WebService();
            webService.getResponse(getInstance(), new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(org.json.JSONObject response) {
                    super.onHandleSuccess(response);
                    String data = response.toString();
                    Intent intent = new Intent(getInstance(), EditProfileActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            }, url);
        }
    }

    /**
     * Only closes when open.
     */
    public void closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Builds a new gift bottom sheet on each call. The diamond count shown is the value of
     * LiveStreamConstant at opening time. The gift list arrives asynchronously, so the sheet can
     * appear before its items.
     */
    private void openGiftDialog() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        GiftbottomdialogBinding binding = GiftbottomdialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.setCancelable(true);

        // Recharge opens the shared purchase dialog on top of the sheet.
        binding.recharge.setOnClickListener(v -> {
            openDiamondDialog();
        });

        binding.diamondCount.setText(String.valueOf(LiveStreamConstant.DiamondCound));

        binding.recyclerview.setHasFixedSize(true);
        // A horizontal grid with span count 2 lays the gifts out in two rows that scroll sideways.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        getGifts(binding);

        bottomSheetDialog.show();
    }


    /**
     * On status 200 the gift list is replaced and a new adapter is bound. Other statuses show the
     * server's message, HTTP errors show the response message and network failures show the error
     * text. The catch only covers exceptions thrown while the call is set up.
     */
    private void getGifts(GiftbottomdialogBinding binding) {
        try {
            RetrofitClient.getApiService().getAllGifts().enqueue(new Callback<GetAllGiftResponse>() {
                @Override
                public void onResponse(Call<GetAllGiftResponse> call, Response<GetAllGiftResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        GetAllGiftResponse serverResponse = response.body();
                        if (serverResponse.getStatus() == 200) {
                            list1.clear();
                            list1.addAll(serverResponse.getGiftList());
                            binding.recyclerview.setAdapter(new GetAllChatGiftsAdapter(MainActivity.this, list1, "gifts"));
                        } else {
                            Toast.makeText(MainActivity.this, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetAllGiftResponse> call, Throwable t) {
                    Toast.makeText(MainActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the spinner and hides the list until a status 200 reply binds the plans. On a failure
     * or another status the spinner stays visible. Picking a plan in the adapter stores its id in
     * position.
     */
    private void getDiamondPlans() {
        try {

            purchaselayoutBinding.progress.setVisibility(View.VISIBLE);
            purchaselayoutBinding.recyclerview.setVisibility(View.INVISIBLE);
            RetrofitClient.getApiService().getDiamondsPlan().enqueue(new Callback<DiamondsPlansResponse>() {
                @Override
                public void onResponse(Call<DiamondsPlansResponse> call, Response<DiamondsPlansResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        DiamondsPlansResponse serverResponse = response.body();
                        if (serverResponse.getStatus() == 200) {
                            purchaselayoutBinding.progress.setVisibility(View.INVISIBLE);
                            purchaselayoutBinding.recyclerview.setVisibility(View.VISIBLE);

                            purchaselayoutBinding.recyclerview.setAdapter(new DiamondPlanAdapter(MainActivity.this, response.body().getDiamondPlans(),
                                    selected -> MainActivity.this.position = selected));
                        } else {
                            Toast.makeText(MainActivity.this, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    } else {
                        Toast.makeText(MainActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DiamondsPlansResponse> call, Throwable t) {
                    purchaselayoutBinding.progress.setVisibility(View.VISIBLE);
                    purchaselayoutBinding.recyclerview.setVisibility(View.INVISIBLE);
                    Toast.makeText(MainActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    private void openDiamondDialog() {
        try {
            // Refreshes the shown diamond balance in its short formatted form each time the dialog
            // opens.
            purchaselayoutBinding.diamondValue.setText(UtilityMethods.prettyCount(LiveStreamConstant.DiamondCound));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a one-time purchase only when the store's billing service exists and supports
     * one-time purchases, storing the id in pid first. Each failure case, including any exception,
     * shows a toast.
     */
    public void purchaseCoin(String id) {
        Log.e("id",id);
        try {
            if (BillingProcessor.isIabServiceAvailable(this)) {
                if (bp.isOneTimePurchaseSupported()) {
                    this.pid = id;
                    bp.purchase(this, id);
                } else {
                    Toast.makeText(this, "Your device don't have supported the purchase.", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(this, "Your device don't have app store.", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Toast.makeText(this, "Your device don't have supported the purchase.", Toast.LENGTH_SHORT).show();
        }

    }

    public void showHideVipItem() {
    }


    /**
     * Closes the gift sheet, so openGiftDialog must have run first. The gift is only sent when its
     * price does not exceed the local diamond count: a 50-diamond gift with 50 diamonds is sent,
     * with 49 it is refused. On an HTTP success the server's remaining count replaces the local
     * one.
     */
    public void BuyGift(GetAllGiftResponse.GiftListItem giftListItem) {
        if (bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();

        if (giftListItem.getDiamondCount() > LiveStreamConstant.DiamondCound) {
            Toast.makeText(this, "You don't have enough coins!!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserId", userid);
                jsonObject.put("ReceiverId", liveuser.getUserId());
                jsonObject.put("GiftId", giftListItem.getId());

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                RetrofitClient.getApiService().sendGift(body).enqueue(new Callback<SendGiftResponse>() {
                    @Override
                    public void onResponse(Call<SendGiftResponse> call, Response<SendGiftResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            SendGiftResponse sendGiftResponse = response.body();
                            Toast.makeText(MainActivity.this, sendGiftResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            LiveStreamConstant.DiamondCound = sendGiftResponse.getDiamondCount();
                        }

                    }

                    @Override
                    public void onFailure(Call<SendGiftResponse> call, Throwable t) {
                        Toast.makeText(MainActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
