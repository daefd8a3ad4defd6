/*
 * Shows a two-column grid of nearby users, fetched page by page from a web service, and a
 * horizontal strip of "fame" members, fetched once. It also shows a messages badge and an options
 * menu. initView wires the views and starts both requests. serverHit posts the page number and
 * size, applies account flags from the response to preferences, and passes the decoded users to
 * setListData, which builds the adapter and the Paginate helper on the first non-empty batch and
 * appends after that. The fields page, loading and noMoreRecord are shared between serverHit and
 * the Paginate callbacks, and they decide when the next page is requested. A rewarded ad is loaded
 * when the view is created; once watched, it raises the gift credit count and posts the new total
 * to the server.
 */
package velbetor.uyloo.com.velbetor.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import velbetor.uyloo.com.velbetor.activity.BaseFragment;
import velbetor.uyloo.com.velbetor.activity.FilterScreenActivtiy;
import velbetor.uyloo.com.velbetor.activity.HelpActivity;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.NotificationMessageActivity;
import velbetor.uyloo.com.velbetor.activity.RecentlyJoinActivity;
import velbetor.uyloo.com.velbetor.activity.UpgradesUserActivity;
import velbetor.uyloo.com.velbetor.adaptor.FameAdapter;
import velbetor.uyloo.com.velbetor.adaptor.GetUserAdaptor;
import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.models.NotificationModel;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;
import velbetor.uyloo.com.velbetor.wrapper.UserWrapper;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

import com.galbeto.velbetor.R;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemCreator;
import com.paginate.recycler.LoadingListItemSpanLookup;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Paginate.Callbacks so that the Paginate helper attached in setListData can ask
 * isLoading and hasLoadedAllItems, and can call onLoadMore as the grid scrolls near its end.
 */
public class GetNewByUserFragment extends BaseFragment implements Paginate.Callbacks {

    private String TAG = this.getClass().getName();
    private RecyclerView recyclerView, fameRecylView;
    private GetUserAdaptor rcAdapter;
    private FameAdapter fameAdapter;
    private ArrayList<UserWrapper> mylist;

    /**
     * Becomes true only after onViewCreated has run initView. The offline dialog and the error
     * snackbars are shown only when it is set, so the offline checks made by the first getdata and
     * getFrameMember calls inside initView show no dialog.
     */
    private boolean isFragmentLoaded = false;
    /**
     * Stays null until the ad requested in onViewCreated arrives, and is reset to null when
     * loading fails. The rewards dialog checks it before showing anything.
     */
    private RewardedAd mRewardedVideoAd;
    private ArrayList<NotificationModel> notificationModels;

    private LinearLayout empty, llViewFameLayout;
    /**
     * Passed to Paginate as the loading trigger threshold, so a further page is requested once
     * scrolling comes within this many items of the end.
     */
    protected int threshold = 4;
    /**
     * Makes Paginate append a loading row, built by CustomLoadingListItemCreator, while a page is
     * in flight.
     */
    protected boolean addLoadingRow = true;


    /**
     * Column count of the user grid. The loading row's span lookup returns the same value, so that
     * row fills a whole grid row.
     */
    private static final int GRID_SPAN = 2;

    private VelbetorSharedPreference preference;
    private CustomProgressDialog pb;
    /**
     * Set to the latest fragment in onCreateView so other code can reach it through getInstance.
     * It is null until a view has been created.
     */
    private static GetNewByUserFragment instance;

    private RelativeLayout rootLayout;
    private StaggeredGridLayoutManager gaggeredGridLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private MenuItem itemMessages;
    private ImageView iconButtonMessages;
    private TextView itemMessagesBadgeTextView;
    private View badgeLayout;
    private DatabaseHandler databaseHandler;
    /**
     * Page size, sent as PageSize with every request.
     */
    private int itemCount = 10;
    /**
     * Next page number to request, starting at 1. It rises by one after every successful response,
     * so the first call sends "1" and the next sends "2".
     */
    private int page = 1;
    /**
     * True while a page request is outstanding. Paginate reads it through isLoading and does not
     * call onLoadMore again until a response or an error clears it.
     */
    private boolean loading = false;
    /**
     * Set once the server returns a missing or empty user list. hasLoadedAllItems returns this
     * flag, which stops further paging until getdata or updateListData resets it.
     */
    boolean noMoreRecord;

    private Menu menu;
    private Paginate paginate;
    private JSONArray jsonArray;

    public static GetNewByUserFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.getUserVisibleHint()) {
            return;
        }
        // The badge view exists only after onCreateOptionsMenu has run, hence the null check.
        // Counts below 10 get a space on each side, so 5 shows as " 5 " and 12 shows as "12". A
        // count of zero or less hides the badge.
        if (itemMessagesBadgeTextView != null) {
            if (preference.getUnreadBadage() > 0) {
                if (preference.getUnreadBadage() < 10) {
                    itemMessagesBadgeTextView.setText(" " + preference.getUnreadBadage() + " ");
                } else {
                    itemMessagesBadgeTextView.setText(preference.getUnreadBadage() + "");
                }
                itemMessagesBadgeTextView.setVisibility(View.VISIBLE);
            } else {
                itemMessagesBadgeTextView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Publishes this fragment through the static field before inflating. The list is created
        // here so that setListData and removeFromList always have one to work on.
        instance = this;
        preference = VelbetorSharedPreference.getInstance(MainActivity.getInstance());
        databaseHandler = new DatabaseHandler(mActivity);
        mylist = new ArrayList<>();
        return inflater.inflate(R.layout.fragment_get_user, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad is requested once per view creation. The callback fills or clears
        // mRewardedVideoAd asynchronously, so the reward menu may find no ad yet.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(getContext(), getResources().getString(R.string.rewarded_ad_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedVideoAd = rewardedAd;
                        Log.d(TAG, "Ad was loaded.");

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        mRewardedVideoAd = null;
                    }
                });
        // initView starts the network requests; isFragmentLoaded is set only after it returns.
        initView(view);
        isFragmentLoaded = true;
    }

    private void initView(View view) {
        // Opens RecentlyJoinActivity with the isFame extra, showing the full list behind the
        // horizontal strip.
        view.findViewById(R.id.viewAllFame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentRecentJoin = new Intent(mActivity, RecentlyJoinActivity.class);
                intentRecentJoin.putExtra("isFame", true);
                startActivity(intentRecentJoin);
            }
        });
        llViewFameLayout = view.findViewById(R.id.llViewFameLayout);
        fameRecylView = view.findViewById(R.id.rclVwFame);
        fameRecylView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);

        // The span lookup given to Paginate in setListData relies on this being a grid with
        // GRID_SPAN columns.
        gridLayoutManager = new GridLayoutManager(getActivity(), GRID_SPAN);
        recyclerView.setLayoutManager(gridLayoutManager);
        empty = (LinearLayout) view.findViewById(R.id.empty);
        // Both lists load when the view is created: getdata resets paging and asks for page 1, and
        // getFrameMember fetches the fame strip.
        getdata();
        getFrameMember();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items already in the menu, so only this fragment's items
        // remain.
        menu.clear();
        this.menu = menu;
        inflater.inflate(R.menu.get_new_by_user_menu, menu);

        // The messages item uses a custom action view, so its badge and button are looked up
        // inside that view rather than through the menu item.
        badgeLayout = menu.findItem(R.id.menu_messages).getActionView();
        itemMessagesBadgeTextView = (TextView) badgeLayout.findViewById(R.id.badge_textView);
        if (preference.getUnreadBadage() > 0) {
            if (preference.getUnreadBadage() < 10) {
                itemMessagesBadgeTextView.setText(" " + preference.getUnreadBadage() + " ");
            } else {
                itemMessagesBadgeTextView.setText(preference.getUnreadBadage() + "");
            }
            itemMessagesBadgeTextView.setVisibility(View.VISIBLE);
        } else {
            itemMessagesBadgeTextView.setVisibility(View.GONE);
        }

        iconButtonMessages = badgeLayout.findViewById(R.id.badge_icon_button);
        // Clicks on the action view's own button are handled here. It hides the badge, resets the
        // stored unread count to zero, and then opens the messages screen.
        iconButtonMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemMessagesBadgeTextView.setVisibility(View.GONE);
                preference.setUnreadBadage(0);
                Intent mIntent = new Intent(MainActivity.getInstance(), NotificationMessageActivity.class);
                startActivity(mIntent);
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public synchronized void onLoadMore() {
        Log.d("Paginate", "onLoadMore");
        loading = true;
        serverHit(true);
    }

    @Override
    public synchronized boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return noMoreRecord;
    }

    private void serverHit(final boolean isPaging) {
        // Location comes from the LATLONG preference and defaults to an empty string. Every value
        // is sent as a string, including the numbers.
        String location = UtilityMethods.getStringInPref(mActivity, "LATLONG", "");
        JSONObject params = new JSONObject();
        try {
            params.put("UserId", UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "");
            params.put("Location", location);
            params.put("PageNumber", page + "");
            params.put("PageSize", itemCount + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline, the request is dropped and loading is cleared so Paginate may try again.
        // page is unchanged, so the same page is requested next time.
        if (!UtilityMethods.isInternetConnected(mActivity)) {

            if (isFragmentLoaded) {
                MainActivity.getInstance().showNoInterrnetDialog();
            }

            loading = false;
            return;
        } else {
            final WebService webService = new WebService();
            webService.postResponsePaging(MainActivity.getInstance(), new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject responsedata) {
                    super.onHandleSuccess(responsedata);
                    try {
                        // loading is cleared as soon as Status is read, whatever the status, so
                        // the next page can be requested.
                        int status = responsedata.getInt("Status");
                        loading = false;
                        if (status == 200) {
                            Log.d(TAG, "near by user list /// " + responsedata);

                            // Each optional field below is applied only when present in the
                            // response; absent keys leave the stored values unchanged.
                            if (responsedata.has("Free_Message_Limit")) {
                                databaseHandler.addUserCount(UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0), responsedata.getInt("Free_Message_Limit"));
                            }
                            if (responsedata.has("IsVipMember")) {
                                preference.setIsVipMember(responsedata.getBoolean("IsVipMember"));
                            }
                            if (responsedata.has("IsVideoAdded")) {
                                UtilityMethods.saveBooleanInPref(mActivity, "IS_VIDEO_ADDED", responsedata.getBoolean("IsVideoAdded"));
                            }

                            // Refreshes MainActivity's VIP item after IsVipMember may have changed
                            // it.
                            if (MainActivity.getInstance() != null)
                                MainActivity.getInstance().showHideVipItem();
                            if (responsedata.has("XmppId"))
                                UtilityMethods.saveStringInPref(MainActivity.getInstance(), "xmppid", responsedata.getString("XmppId"));

                            // The text "null" from the server is stored as a real null, not as
                            // that word.
                            if (responsedata.has("BlockSwipe")) {
                                String blockswipe = responsedata.getString("BlockSwipe");
                                if (blockswipe.equalsIgnoreCase("null")) {
                                    preference.setBlockSwipe(null);
                                } else {
                                    preference.setBlockSwipe(blockswipe);
                                }
                            }
                            if (responsedata.has("CurrentMembershipExpiration")) {
                                String current_membership_expiration = responsedata.getString("CurrentMembershipExpiration");
                                // An empty value or the text "null" clears the stored expiry.
                                if (current_membership_expiration.equalsIgnoreCase("null") || current_membership_expiration.isEmpty()) {
                                    preference.setMemberExpire(null);
                                } else {
                                    // Server sends yyyy-MM-ddT...; stored as dd-MM-yyyy
                                    String date = current_membership_expiration.split("T")[0];
                                    // The date part is split on "-" and its three fields are
                                    // reversed. A date part with fewer than three fields throws
                                    // here, ending in the catch below, so the user list is not
                                    // applied.
                                    String[] dateArray = date.split("-");
                                    String subsDate = dateArray[2] + "-" + dateArray[1] + "-" + dateArray[0];
                                    preference.setMemberExpire(subsDate);
                                }
                            }
                            // UnReadMessage replaces the stored count. The badge below is then
                            // redrawn with the same padding rule used in onResume.
                            if (responsedata.has("UnReadMessage")) {
                                preference.setUnreadBadage(responsedata.getInt("UnReadMessage"));
                            }
                            if (itemMessagesBadgeTextView != null) {
                                if (preference.getUnreadBadage() > 0) {
                                    if (preference.getUnreadBadage() < 10) {
                                        itemMessagesBadgeTextView.setText(" " + preference.getUnreadBadage() + " ");
                                    } else {
                                        itemMessagesBadgeTextView.setText(preference.getUnreadBadage() + "");
                                    }
                                    itemMessagesBadgeTextView.setVisibility(View.VISIBLE);
                                } else {
                                    itemMessagesBadgeTextView.setVisibility(View.GONE);
                                }
                            }

                            if (responsedata.has("GiftCredits")) {
                                preference.setGiftCredits(responsedata.getInt("GiftCredits"));
                            }

                            // optString gives an empty string when NearByUser is absent, and Gson
                            // parses that to null.
                            String resdata = responsedata.optString("NearByUser");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<UserWrapper>>() {
                            }.getType();
                            ArrayList<UserWrapper> userlist = gson.fromJson(resdata, type);
                            // A null or empty list marks the end of the data, so hasLoadedAllItems
                            // turns true and paging stops. An empty list is still passed on so the
                            // empty view can be updated.
                            if (userlist == null) {
                                noMoreRecord = true;
                                userlist = new ArrayList<>();
                            } else {
                                if (userlist.isEmpty())
                                    noMoreRecord = true;
                            }
                            // page is raised even for an empty result, and before the list is
                            // applied.
                            page++;
                            setListData(userlist);
                        } else if (status == 404) {
                            UtilityMethods.clearalldata(MainActivity.getInstance());
                            preference.cleardata();
                            MyXmpp.connection.disconnect();
                            LoginManager.getInstance().logOut();
                            Intent i = new Intent(MainActivity.getInstance(), HelpActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            MainActivity.getInstance().finish();
                        } else {
                            // Any other status shows the server's Message. An empty message or the
                            // text "null" falls back to a generic text. If Message is missing,
                            // getString throws and processing ends in the catch without a
                            // snackbar.
                            String message = responsedata.getString("Message");
                            if (TextUtils.isEmpty(message)) {
                                if (isFragmentLoaded)
                                    UtilityMethods.showSnackBar(rootLayout, "Something went wrong, please try again", 0);
                            } else {
                                if (message.equalsIgnoreCase("null")) {
                                    if (isFragmentLoaded)
                                        UtilityMethods.showSnackBar(rootLayout, "Something went wrong, please try again", 0);
                                } else {
                                    if (isFragmentLoaded)
                                        UtilityMethods.showSnackBar(rootLayout, message, 0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.i("res", "Exception: " + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String result) {
                    super.onError(result);
                    // Clearing loading on error lets Paginate request the same page again, since
                    // page was not raised.
                    loading = false;
                }
            }, "https://app.example/api/v1/getnearbyuser", params, isPaging);
        }
    }

    private void setListData(ArrayList<UserWrapper> users) {
        // A missing adapter means this is the first batch since getdata. The adapter and Paginate
        // are built only when that batch is non-empty. An empty first batch leaves no adapter and
        // no paginator, so no further pages are requested until getdata runs again.
        if (rcAdapter == null) {

            mylist.addAll(users);
            if (mylist.size() < 1) {
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.GONE);
                // The adapter holds mylist itself, so later appends only need
                // notifyDataSetChanged.
                rcAdapter = new GetUserAdaptor(mActivity, mylist);
                // Paginate is attached to the same RecyclerView with this fragment as its
                // callbacks. Each pass through this branch builds a new paginator.
                recyclerView.setAdapter(rcAdapter);

//                        set paginator to recyclerview
                paginate = Paginate.with(recyclerView, this)
                        .setLoadingTriggerThreshold(threshold)
                        .addLoadingListItem(addLoadingRow)
                        .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                        .setLoadingListItemSpanSizeLookup(new LoadingListItemSpanLookup() {
                            @Override
                            public int getSpanSize() {
                                return GRID_SPAN;
                            }
                        })
                        .build();
            }
        } else {
            // Later batches are appended in arrival order, and entries repeated across pages are
            // kept.
            mylist.addAll(users);
            rcAdapter.notifyDataSetChanged();
        }
        // This final empty-view check covers both branches, for example when updateListData
        // cleared the list and the refresh returned nothing.
        if (mylist.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else empty.setVisibility(View.GONE);
    }

    /**
     * Refreshes from page 1 but keeps the current adapter and paginator. The list is cleared now,
     * and the next successful response appends into it through notifyDataSetChanged.
     */
    public void updateListData() {
        loading = true;
        noMoreRecord = false;
        page = 1;
        mylist.clear();
        serverHit(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mm_filter:
                Intent intent = new Intent(MainActivity.getInstance(), FilterScreenActivtiy.class);
                intent.putExtra("from", true);
                startActivity(intent);
                break;

            case R.id.menu_messages:
                // Clears the badge the same way the action-view button does, and also passes
                // notificationModels as the notificationlist extra.
                itemMessagesBadgeTextView.setVisibility(View.GONE);
                preference.setUnreadBadage(0);
                Intent mIntent = new Intent(MainActivity.getInstance(), NotificationMessageActivity.class);
                mIntent.putParcelableArrayListExtra("notificationlist", notificationModels);
                startActivity(mIntent);
                break;

            case R.id.nav_upgrade:
                startActivity(new Intent(MainActivity.getInstance(), UpgradesUserActivity.class));
                break;

            case R.id.nav_rewared:
                AlertDialog.Builder dialog;
                // On Lollipop and later the builder uses the platform Material light alert theme;
                // older versions use the default theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    dialog = new AlertDialog.Builder(mActivity);
                }
                dialog.setTitle("Rewards");
                dialog.setCancelable(true);
                dialog.setMessage("Get FREE GIFT credits.Watch a video now.");
                dialog.setPositiveButton("ok", (dialog1, which) -> {
                    // The ad may still be loading or may have failed. Without one, a toast is
                    // shown and no credit is given. The reward callback runs only when the ad
                    // reports that the user earned the reward.
                    if (mRewardedVideoAd != null) {
                        mRewardedVideoAd.show(getActivity(), rewardItem -> {
                            Log.d(TAG, "The user earned the reward.");
                            updateCreditCountRewarded();
                        });
                    } else {
                        Log.d(TAG, "The rewarded ad wasn't ready yet.");
                        Toast.makeText(mActivity, "Unable to load ad, try again later", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.setNegativeButton("Cancel", (dialog1, id) -> dialog1.dismiss());

                final AlertDialog d = dialog.create();
                d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                d.show();
                break;


        }
        // The superclass result is returned for every item, including the items handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Full reload. Dropping the adapter and detaching it from the grid makes setListData build a
     * fresh adapter and paginator for page 1.
     */
    public void getdata() {
        loading = true;
        noMoreRecord = false;
        rcAdapter = null;
        page = 1;
        mylist.clear();
        recyclerView.setAdapter(null);
        serverHit(false);
    }

    /**
     * Removes the first entry with a matching user id, if there is one. mylist gains entries only
     * in setListData, which creates the adapter in the same call, so the adapter is set whenever
     * the list has entries. When the list ends up empty, only the empty view is shown and the
     * adapter is not notified.
     */
    public void removeFromList(int userId) {
        if (mylist.size() > 0) {
            for (int i = 0; i < mylist.size(); i++) {
                if (mylist.get(i).getUserId() == userId) {
                    mylist.remove(i);
                    break;
                }
            }
            if (mylist.size() > 0) {
                rcAdapter.notifyDataSetChanged();
            } else {
                empty.setVisibility(View.VISIBLE);
            }

        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests fame members with the stored user id appended to the path. When offline, nothing is
     * requested and the section keeps its current visibility.
     */
    private void getFrameMember() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            if (isFragmentLoaded)
                MainActivity.getInstance().showNoInterrnetDialog();
        } else {
            showProgressBar();
            String url = "https://app.example/api/v1/getfamemember/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
            WebService webService = new WebService();
            webService.getResponseBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject responsedata) {
                    super.onHandleSuccess(responsedata);
                    try {
                        Gson gson = new Gson();
                        // Any failure to read UserDetailsList, including a missing key, hides the
                        // whole fame section. The progress bar is dismissed after either a
                        // response or an error.
                        JSONArray jsonArray = responsedata.getJSONArray("UserDetailsList");

                        Type userListType = new TypeToken<ArrayList<UserDetail>>() {
                        }.getType();
                        ArrayList<UserDetail> userdatalist = gson.fromJson(jsonArray.toString(), userListType);
                        setFrameListData(userdatalist);
                    } catch (Exception e) {
                        fameRecylView.setVisibility(View.GONE);
                        llViewFameLayout.setVisibility(View.GONE);
                    }
                    dismissProgressBar();
                }

                @Override
                public void onError(String result) {
                    super.onError(result);
                    dismissProgressBar();
                }
            }, url);
        }
    }


    private void setFrameListData(ArrayList<UserDetail> users) {
        // A null or empty list hides the section. A non-empty list is shown, and is also posted as
        // a Message to MainActivity's fame handler when that handler exists, so both receive the
        // same list object.
        if (users != null && users.size() != 0) {
            if (MainActivity.getFameHandler != null) {
                Message message = new Message();
                message.obj = users;
                MainActivity.getFameHandler.sendMessage(message);
            }
            fameAdapter = new FameAdapter(mActivity, users);
            fameRecylView.setAdapter(fameAdapter);
            fameRecylView.setVisibility(View.VISIBLE);
            llViewFameLayout.setVisibility(View.VISIBLE);
        } else {
            fameRecylView.setVisibility(View.GONE);
            llViewFameLayout.setVisibility(View.GONE);
        }
    }

    private void updateCreditCountRewarded() {
        // Fifty credits are added to the stored count before the connection check, so the local
        // count rises even when offline. The server receives the new total, not the increment: 120
        // becomes 170, and CreditCount is sent as "170".
        preference.setGiftCredits((preference.getGiftCredits() + 50));
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            MainActivity.getInstance().showNoInterrnetDialog();
            return;
        } else {
            JSONObject params = new JSONObject();
            try {
                params.put("UserId", UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "");
                params.put("CreditCount", preference.getGiftCredits() + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService webService = new WebService();
            // The response is not inspected; success and error both only call the defaults.
            webService.postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject responsedata) {
                    super.onHandleSuccess(responsedata);
                }

                @Override
                public void onError(String result) {
                    super.onError(result);
                }
            }, "https://app.example/api/v1/updateCreditCount", params);
        }
    }

    /**
     * Builds the row that Paginate shows at the grid's end while a page loads. Binding leaves the
     * row as inflated.
     */
    private class CustomLoadingListItemCreator implements LoadingListItemCreator {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_loading_list_item, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VH vh = (VH) holder;
        }
    }

    /**
     * Holder for the loading row, keeping a reference to its text view.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView tvLoading;

        public VH(View itemView) {
            super(itemView);
            tvLoading = (TextView) itemView.findViewById(R.id.tv_loading_text);
        }
    }

    /**
     * Fetches one page of nearby users with HttpURLConnection rather than WebService, then applies
     * it on the main thread in onPostExecute. It shares page, loading and noMoreRecord with the
     * fragment.
     */
    public class SendPostRequest extends AsyncTask<Void, Void, Void> {
        String response;
        boolean isPaging;

        public SendPostRequest(boolean isPaging) {
            this.isPaging = isPaging;
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is shown only for a first load, not for paging.
            if (!isPaging)
                showProgressBar();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // The JSON body has the same four fields that serverHit sends, except that
                // Location is a fixed value instead of the stored LATLONG.
                URL url = new URL(velbetor.uyloo.com.velbetor.webservices.ApiHost.resolve("https://app.example/api/v1/getnearbyuser"));

                JSONObject postDataParams = new JSONObject();
                postDataParams.put("UserId", UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "");
                postDataParams.put("Location", "37.2636,127.0286");
                postDataParams.put("PageNumber", page + "");
                postDataParams.put("PageSize", itemCount + "");

                postDataParams.put("Location", "37.2636,127.0286");
                Log.e("params", postDataParams.toString());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("Content-Type", "application/json");
                // Both the read and connect timeouts are 15 seconds.
                conn.setReadTimeout(15000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
                writer.write(postDataParams.toString());
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                // The body is read only for HTTP 200. Any other code, or an exception, leaves
                // response null.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line;
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                    }
                    in.close();
                    Log.i("res", sb.toString());
                    response = sb.toString();
                } else {
                    Log.i("res", "false : " + responseCode);
                }
            } catch (Exception e) {
                Log.i("res", "Exception: " + e.getMessage());
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            try {
                // A null response makes this constructor throw, which lands in the catch and shows
                // a retry snackbar.
                JSONObject jsonObject = new JSONObject(response);
                Log.i("GET NEW BY USER RES", jsonObject.toString());
                int status = jsonObject.getInt("Status");
                loading = false;
                if (status == 200) {
                    String resdata = jsonObject.getString("NearByUser");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<UserWrapper>>() {
                    }.getType();

                    ArrayList<UserWrapper> userlist = gson.fromJson(resdata, type);
                    if (userlist == null) {
                        noMoreRecord = true;
                    } else {
                        if (userlist.isEmpty())
                            noMoreRecord = true;
                    }
                    // Here page is raised after the list is applied, the reverse of the order in
                    // serverHit.
                    setListData(userlist);
                    page++;
                } else {
                    String message = jsonObject.getString("Message");
                    if (TextUtils.isEmpty(message)) {
                        UtilityMethods.showSnackBar(rootLayout, "Something went wrong, please try again", 0);
                    } else {
                        if (message.equalsIgnoreCase("null")) {
                            UtilityMethods.showSnackBar(rootLayout, "Something went wrong, please try again", 0);
                        } else {
                            UtilityMethods.showSnackBar(rootLayout, message, 0);
                        }
                    }
                }
            } catch (Exception e) {
                Log.i("res", "Exception: " + e.getMessage());
                UtilityMethods.showSnackBar(rootLayout, "Please try again later.", 0);
            }
            // The progress bar is dismissed on every path, including the error paths.
            dismissProgressBar();
        }
    }
}
