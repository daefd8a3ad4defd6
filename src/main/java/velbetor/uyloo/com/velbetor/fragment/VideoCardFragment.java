/*
 * Shows a swipeable stack of video cards fetched page by page from a remote list endpoint, and
 * reports each swiped card to a second endpoint. getdata resets paging and builds a new adapter,
 * setData posts the page request, and parseData appends the results to both arrayList and the
 * adapter. The card listener counts swipes in preferences and shows a limit dialog past five
 * swipes for users who are not super VIP. Otherwise it marks and drops the head of arrayList,
 * which is assumed to match the top card, and asks for the next page when fewer than five cards
 * remain. A first-run overlay is shown on first load and hidden on tap, touch or pause.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import velbetor.uyloo.com.velbetor.activity.BaseFragment;
import velbetor.uyloo.com.velbetor.activity.EditProfileActivity;
import velbetor.uyloo.com.velbetor.activity.HelpActivity;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.adaptor.VideoStackAdapter;
import velbetor.uyloo.com.velbetor.dialogs.SwipeRestrictionDialog;
import velbetor.uyloo.com.velbetor.models.VideoModels;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.SharedPrefsUtils;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

import com.galbeto.velbetor.R;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCardFragment extends BaseFragment {

    /**
     * Set in onCreateView, so getInstance returns the fragment whose view was created most
     * recently, or null before any view exists.
     */
    private static VideoCardFragment instance;

    public static VideoCardFragment getInstance() {
        return instance;
    }

    private View rootView;
    private VideoStackAdapter adapter;
    private CardStackView cardStackView;
    private ImageView ivOverlay;
    private ArrayList<VideoModels> arrayList = new ArrayList<>();
    /**
     * itemCount is sent as pageSize, and a page shorter than it ends paging in parseData; page
     * starts at 1 and is reset by getdata.
     */
    private int itemCount = 50, page = 1;
    private boolean isLoadMore = true;
    private boolean isFragmentLoaded = false;
    private String TAG = getClass().getName();
    private VelbetorSharedPreference preference;
    /**
     * swipeCount is persisted under SWIPE_COUNT and read back with a default of 1, so from a fresh
     * start the fifth swipe takes it from 5 to 6 and hits the limit of more than five.
     */
    private int swipeCount,own_id;
    private boolean isSuperVip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        preference = VelbetorSharedPreference.getInstance(MainActivity.getInstance());
        swipeCount = SharedPrefsUtils.getIntegerPreference(getActivity(),"SWIPE_COUNT",1);
        own_id = UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID",0);
        rootView = inflater.inflate(R.layout.activity_video_card, container, false);
        findViews(rootView);
        ivOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivOverlay.setVisibility(View.GONE);
                UtilityMethods.saveBooleanInPref(mActivity,"FOR_FIRST_TIME",false);
            }
        });
        // The touch listener returns true and so consumes every touch, hiding the overlay on the
        // first contact; both listeners clear the same preference, so the overlay is not shown
        // again.
        ivOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ivOverlay.setVisibility(View.GONE);
                UtilityMethods.saveBooleanInPref(mActivity, "FOR_FIRST_TIME",false);
                return true;
            }
        });
        return rootView;
    }

    /**
     * Returns true when the dialog was shown so callers skip their own action; it uses the
     * isSuperVip value read in getdata and the same limit of more than five as the swipe handler.
     */
    public boolean showSwipeRestrictionDialog() {
        // function to show swipe limit reached dialog
        if (!isSuperVip)
            if (swipeCount > 5) {
                SwipeRestrictionDialog.newInstance().show(getFragmentManager(),"dialog");
                return true;
            }

        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here because setData and parseData use rootView, cardStackView and
        // the adapter, which exist only once the view is built.
        isFragmentLoaded = true;
        getdata();
    }

    private void findViews(View rootView) {

        cardStackView = (CardStackView) rootView.findViewById(R.id.container);
        ivOverlay = (ImageView) rootView.findViewById(R.id.ivOverlay);

        cardStackView.setCardEventListener(new CardStackView.CardEventListener() {

            @Override
            public void onCardDragging(float percentX, float percentY) {
            }

            @Override
            public void onCardReversed() {
                Log.d("CardStackView", "onCardReversed");
            }

            @Override
            public void onCardMovedToOrigin() {
                Log.d("CardStackView", "onCardMovedToOrigin");
            }

            @Override
            public void onCardClicked(int index) {
                if(!showSwipeRestrictionDialog()) {
                    Intent intent = new Intent(MainActivity.getInstance(), ProfileActivity.class);
                    // Opens the profile of the head of arrayList rather than using index, relying
                    // on arrayList staying in step with the top card.
                    intent.putExtra("UserId", arrayList.get(0).getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public void onCardSwiped(SwipeDirection direction) {

                // The count is raised and saved before the limit check, so it keeps rising even
                // when the swipe is then reversed.
                swipeCount++;
                SharedPrefsUtils.setIntegerPreference(getActivity(), "SWIPE_COUNT", swipeCount);
                if (!preference.isSuperVipMember()) {
                    Log.d("VideoCardfragment", "#######" + String.valueOf(swipeCount));
                    if (!isSuperVip)
                        if (swipeCount>5) {
                            SwipeRestrictionDialog.newInstance().show(getFragmentManager(), "dialog");
                            // Over the limit, the swiped card is brought back after the dialog is
                            // shown, and it stays unseen and at the head of arrayList.
                            cardStackView.reverse();
                            return;
                        }
                }
                // The size check keeps an empty list from throwing on get(0).
                if (arrayList.size() > 0) {
                    markVideo(arrayList.get(0).getUserId());
                    arrayList.remove(0);
                    adapter.notifyDataSetChanged();
                }

                // load the next page when few cards are left
                if (arrayList.size() < 5 && isLoadMore) {
                    // page is raised before setData so the request carries the next page number:
                    // with 50 per page, the page-2 request goes out once 4 cards are left, after
                    // the 46th swipe.
                    page++;
                    Log.d("VideoCardfragment", "#######adapter" + String.valueOf(page));
                    setData(true);
                }
                // The empty view shows once the top index reaches the adapter count, meaning every
                // card held by the adapter has been swiped.
                if (cardStackView.getTopIndex() == adapter.getCount()) {
                    rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(R.id.empty).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * isLoading is false only for the first page from getdata; it is passed to the paging request
     * and decides whether an error or an empty result shows the empty view.
     */
    private void setData(final boolean isLoading) {
        String latlong = UtilityMethods.getStringInPref(mActivity, "LATLONG", "");
        JSONObject object = new JSONObject();
        try {
            object.put("userId", "" + UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID",0));
            // With no stored LATLONG no coordinates are sent; a value such as "12.3,45.6" is split
            // into latitude "12.3" and longitude "45.6", and a value without a comma sends "0" for
            // both.
            if (latlong != null && ! TextUtils.isEmpty(latlong)) {
                String[] latlonglist = latlong.split(",");
                if (latlonglist.length >= 2) {
                    object.put("latitude", latlonglist[0]);
                    object.put("longitude", latlonglist[1]);
                } else {
                    object.put("latitude", "0");
                    object.put("longitude", "0");
                }
            }
            // Page number and size are sent as strings, like the user id.
            object.put("pageNumber", "" + page);
            object.put("pageSize", "" + itemCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline only the dialog is shown and no request is made.
        if (!UtilityMethods.isInternetConnected(MainActivity.getInstance()))
        MainActivity.getInstance().showNoInterrnetDialog();
        else
        new WebService().postResponsePaging(MainActivity.getInstance(), new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject result) {
                super.onHandleSuccess(result);
                try {
                    int status = result.getInt("Status");
                    // Status 200 loads the cards, 404 logs the user out, and any other status is
                    // ignored.
                    if (status == 200) {

                        parseData(result, isLoading);
                    } else if (status == 404) {
                        // user no longer valid: clear local data and log out
                        UtilityMethods.clearalldata(MainActivity.getInstance());
                        preference.cleardata();
                        // Local data is cleared first, then the chat connection and the Facebook
                        // session are closed, and only then does HelpActivity start in a cleared
                        // task before MainActivity finishes.
                        MyXmpp.connection.disconnect();
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(MainActivity.getInstance(), HelpActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        MainActivity.getInstance().finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                super.onError(result);
                // Only a failed first-page load shows the empty view; failures on later pages keep
                // the cards already shown.
                if (!isLoading)
                    rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                Log.d("tag", result);
            }
        }, "https://api-host.example/api/v1/videolist", object, isLoading);
    }

    private void parseData(JSONObject result, boolean isLoading) {
        JSONArray arrayjsonArray = result.optJSONArray("videoList");
        // A short page ends paging: for example, 30 items against itemCount 50 sets isLoadMore to
        // false, so the swipe handler requests no more pages.
        if (arrayjsonArray.length() == 0 || arrayjsonArray.length() < itemCount)
            isLoadMore = false;

        if (arrayjsonArray.length() != 0) {
            rootView.findViewById(R.id.empty).setVisibility(View.GONE);
            // Gson maps each JSON object in videoList to a VideoModels through the list type
            // token.
            ArrayList<VideoModels> arrayListResponse = new Gson().fromJson(arrayjsonArray.toString(), new TypeToken<List<VideoModels>>() {
            }.getType());
            // arrayList is extended by this page, as the adapter accumulates every page.
            arrayList.addAll(arrayListResponse);
            if (arrayList != null && arrayList.size() > 0) {

                // on first run show ivOverlay
                if(UtilityMethods.getBooleanInPref(mActivity, "FOR_FIRST_TIME",true)){
                    ivOverlay.setVisibility(View.VISIBLE);
                }
                else ivOverlay.setVisibility(View.GONE);
                // The adapter is attached again on every page, and only the new page's items are
                // appended to it.
                cardStackView.setAdapter(adapter);
                adapter.addAll(arrayListResponse);
            }
        } else {
            if (!isLoading)
                rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        }
        // This final check overrides the earlier visibility: the empty view is hidden whenever
        // arrayList still holds cards, whatever this page returned.
        if (arrayList != null && arrayList.size() > 0)
            rootView.findViewById(R.id.empty).setVisibility(View.GONE);
        else {
            if (!isLoading)
                rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the adapter items from the top index to the end, i.e. the cards not yet swiped; the
     * local list shadows the arrayList field.
     */
    private LinkedList<VideoModels> extractRemainingTouristSpots() {
        LinkedList<VideoModels> arrayList = new LinkedList<>();
        for (int i = cardStackView.getTopIndex(); i < adapter.getCount(); i++) {
            arrayList.add(adapter.getItem(i));
        }
        return arrayList;
    }

    /**
     * Clears the list, replaces the adapter, resets page and isLoadMore, refreshes the super VIP
     * flag and loads page 1 with isLoading false.
     */
    public void getdata() {
        rootView.findViewById(R.id.empty).setVisibility(View.GONE);
        arrayList.clear();
        adapter =null;
        adapter = new VideoStackAdapter(this, mActivity);
        isLoadMore = true;
        page = 1;
        isSuperVip = VelbetorSharedPreference.getInstance(getActivity()).isSuperVipMember();
        setData(false);
    }

    /**
     * The URL carries own_id and the swiped user's id; the callbacks only call super, so the
     * result does not affect the stack.
     */
    private void markVideo(int id){
        String url = "https://api-host.example/api/v1/markvideo/" + own_id +"/"+id;

        new WebService().getResponseBackground(MainActivity.getInstance(), new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject result) {
                super.onHandleSuccess(result);

            }

            @Override
            public void onError(String result) {
                super.onError(result);
            }
        }, url);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        // Once IS_VIDEO_ADDED is true the menu is cleared; otherwise it is inflated with the add
        // item.
        if(UtilityMethods.getBooleanInPref(mActivity,"IS_VIDEO_ADDED",false)){
            menu.clear();
        }else{
            inflater.inflate(R.menu.video_card_menu,menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item opens EditProfileActivity unless the limit dialog is shown; false is
        // returned in every case.
        if(item.getItemId() == R.id.nav_add){
            if(!showSwipeRestrictionDialog())
            startActivity(new Intent(mActivity,EditProfileActivity.class));
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the fragment the user can see updates the options menu flag from IS_VIDEO_ADDED.
        if(!getUserVisibleHint()){
            return;
        }
        if(UtilityMethods.getBooleanInPref(mActivity,"IS_VIDEO_ADDED",false)){
            setHasOptionsMenu(false);
        }else{
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // If the overlay was never dismissed, pausing hides it and clears FOR_FIRST_TIME, so the
        // first-run overlay appears in one session at most.
        if(UtilityMethods.getBooleanInPref(mActivity,"FOR_FIRST_TIME",false)){
            ivOverlay.setVisibility(View.GONE);
            UtilityMethods.saveBooleanInPref(mActivity,"FOR_FIRST_TIME",false);
        }
    }
}
