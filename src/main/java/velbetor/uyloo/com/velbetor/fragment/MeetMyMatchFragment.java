/*
 * Shows nearby users as a swipeable card stack, loads them page by page from a server and records
 * each like or dislike. getdata resets the paging state and calls setData, whose successful reply
 * goes to parseData. parseData stores membership flags, the swipe block and the unread count in
 * preferences, then appends the new users to both arrayList and the adapter. The card listener
 * keeps arrayList in step with the stack by removing index 0 on each swipe, posts the choice
 * through saveUserFav and asks for the next page when few cards remain. While preferences hold a
 * swipe block, swipes are undone and showUnlimitedSwipeDialog shows a countdown taken from the
 * block string's "message-h:m:s" parts.
 */
package velbetor.uyloo.com.velbetor.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import velbetor.uyloo.com.velbetor.activity.BaseFragment;
import velbetor.uyloo.com.velbetor.activity.BecomeSuperVipActivity;
import velbetor.uyloo.com.velbetor.activity.BecomeVipActivity;
import velbetor.uyloo.com.velbetor.activity.FilterScreenActivtiy;
import velbetor.uyloo.com.velbetor.activity.HelpActivity;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.NotificationMessageActivity;
import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.activity.RefillCreditActivity;
import velbetor.uyloo.com.velbetor.adaptor.StackAdapter;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.dialogs.StickerPickDialog;
import velbetor.uyloo.com.velbetor.models.MeetMyMatchModel;
import velbetor.uyloo.com.velbetor.models.NotificationModel;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.DialogResult;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.PaymentOption;
import velbetor.uyloo.com.velbetor.wrapper.UserVipDetails;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

import com.galbeto.velbetor.R;
import com.facebook.login.LoginManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;
import com.yuyakaido.android.cardstackview.internal.CardContainerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetMyMatchFragment extends BaseFragment {

    /**
     * Set in onCreateView, so getInstance returns null until a view has been created and
     * afterwards returns the fragment that created its view most recently.
     */
    private static MeetMyMatchFragment instance;

    private View rootView;
    private CardStackView cardStackView;
    private StackAdapter adapter;
    /**
     * Holds the users whose cards are not yet swiped, with index 0 as the top card; the gift, chat
     * and card-click handlers all act on index 0.
     */
    private ArrayList<MeetMyMatchModel> arrayList = new ArrayList<>();
    private ImageView ivGiftCard, ivChats;
    /**
     * Page size sent with each request, and also the test for the last page: a reply with fewer
     * users than this stops further paging.
     */
    private int itemCount = 50;
    /**
     * One-based page number; getdata resets it to 1 and the swipe handler increments it before
     * each load-more request.
     */
    private int page = 1;
    /**
     * User taken from the top of arrayList on the last swipe; saveUserFav posts the choice for
     * this user and the undo menu item puts it back.
     */
    private MeetMyMatchModel lastSwipedCard;
    private VelbetorSharedPreference preference;
    private UserVipDetails userVipDetails;
    /**
     * Cleared by parseData when a page comes back short or empty, which stops load-more requests
     * until getdata sets it again.
     */
    private boolean isLoadMore = true;
    private boolean isFragmentLoaded = false;
    /**
     * Kept so that a new swipe-block dialog first dismisses the previous one, which also stops
     * that dialog's timer.
     */
    private AlertDialog alertDialog = null;
    /**
     * Countdown values for the swipe-block dialog; the timer thread decrements them and the UI
     * thread reads them to draw the text.
     */
    private int hour, min, sec;

    /**
     * Returns the static instance, which is null before the first onCreateView.
     */
    public static MeetMyMatchFragment getInstance() {
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called, which builds the message badge and the
        // undo and filter items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        preference = VelbetorSharedPreference.getInstance(MainActivity.getInstance());
        rootView = inflater.inflate(R.layout.fragment_meet_my_match, container, false);
        // findViews has to run before setOnClickListener, because the listeners are set on the
        // views it looks up.
        findViews(rootView);
        setOnClickListener();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isFragmentLoaded) {
                isFragmentLoaded = true;
            }
        }
    }

    private void setOnClickListener() {

        // Sending a sticker needs at least 100 gift credits; with fewer, the user is sent to the
        // credit refill screen instead.
        ivGiftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (preference.getGiftCredits() >= 100) {

                    StickerPickDialog dialog = StickerPickDialog.newInstance();
                    Bundle args = new Bundle();
                    args.putString("msg", "Choose Sticker to sent");

                    dialog.setArguments(args);
                    // result is the chosen sticker, passed on as "sticker_item"; a user who is
                    // neither VIP nor super VIP is sent to the VIP screen after picking.
                    dialog.setContextAndData(MainActivity.getInstance(), new DialogResult() {
                        @Override
                        public void onResult(String result, int addOnValue) {

                            if (!preference.isSuperVipMember() && !preference.isVipMember()) {
                                startActivity(new Intent(MainActivity.getInstance(), BecomeVipActivity.class));
                            } else {
                                // The top card's email must be present and not the literal text
                                // "null" before a chat can be opened with that user.
                                if (!arrayList.isEmpty() && arrayList.get(0).getEmail() != null && !arrayList.get(0).getEmail().equalsIgnoreCase("null")) {
                                    Intent intent = new Intent(MainActivity.getInstance(), ChatActivity.class);
                                    intent.putExtra("type", "");
                                    intent.putExtra("Email", arrayList.get(0).getEmail());
                                    intent.putExtra("UserId", arrayList.get(0).getUserid());
                                    intent.putExtra("Name", arrayList.get(0).getName());
                                    // Builds the sender id from the local part of the stored email
                                    // followed by the stored user id, so "jo@host" with id 42
                                    // gives "jo42".
                                    intent.putExtra("toemail", UtilityMethods.getStringInPref(MainActivity.getInstance(), "DOCTOR_EMAIL", "").split("@")[0] + UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0));
                                    intent.putExtra("sticker_item",result);
                                    MainActivity.getInstance().startActivity(intent);
                                } else {
                                    Toast.makeText(MainActivity.getInstance(), "user not registed for chat", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onResult(PaymentOption addOnValue, int extraValue) {

                        }

                    });
                    dialog.show(MainActivity.getInstance().getSupportFragmentManager(), "dialog");

                } else {
                    startActivity(new Intent(MainActivity.getInstance(),  RefillCreditActivity.class));

                }
            }
        });

        // Non-members can only send a message while the local database still shows free messages;
        // members open the chat screen directly.
        ivChats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!preference.isSuperVipMember() && !preference.isVipMember()) {
                    // Counts free messages stored locally for this user id; zero sends the user to
                    // the VIP screen with a notice.
                    int count = new DatabaseHandler(MainActivity.getInstance()).getUserCount(UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0));
                    if (count == 0) {
                        Toast.makeText(MainActivity.getInstance(), "You don't have any free message", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(MainActivity.getInstance(), BecomeVipActivity.class));
                    } else if (!arrayList.isEmpty()) {
                        UtilityMethods.showSendMessageDialog(MainActivity.getInstance(), UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", ""), arrayList.get(0).getEmail(), UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0));
                    }
                } else {
                    if (!arrayList.isEmpty() && arrayList.get(0).getEmail() != null && !arrayList.get(0).getEmail().equalsIgnoreCase("null")) {
                        Intent intent = new Intent(MainActivity.getInstance(), ChatActivity.class);
                        intent.putExtra("type", "");
                        intent.putExtra("Email", arrayList.get(0).getEmail());
                        intent.putExtra("UserId", arrayList.get(0).getUserid());
                        intent.putExtra("Name", arrayList.get(0).getName());
                        // Unlike the gift path, toemail here is the stored XMPP id.
                        intent.putExtra("toemail", UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", ""));
                        MainActivity.getInstance().startActivity(intent);
                    } else {
                        Toast.makeText(MainActivity.getInstance(), "user not registed for chat", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getdata touches rootView and cardStackView, so it runs only once the view and its
        // children exist.
        getdata();
    }

    private void findViews(View rootView) {
        cardStackView = rootView.findViewById(R.id.container);
        ivGiftCard = rootView.findViewById(R.id.ivGiftCard);
        ivChats = rootView.findViewById(R.id.ivChats);

        cardStackView.setCardEventListener(new CardStackView.CardEventListener() {
            // Recomputed on each drag from the stored BlockSwipe value, so onCardSwiped acts on
            // the block state seen during the last drag.
            private boolean isBlocked = false;
            @Override
            public void onCardDragging(float percentX, float percentY) {
                // Any stored value that is not null, not empty and not the text "null" counts as a
                // block.
                if (preference.getBlockSwipe() != null && (!preference.getBlockSwipe().equalsIgnoreCase("") && !preference.getBlockSwipe().equalsIgnoreCase("null"))) {
                    isBlocked = true;
                } else {
                    isBlocked = false;
                }
            }

            @Override
            public void onCardSwiped(SwipeDirection direction) {
                // Shared swipe counter; for non-members, reaching Constants.MAXINTERCOUNT sends an
                // empty message 0 to MainActivity's handler and starts the count again at zero.
                MainActivity.interCount++;
                if (!preference.isSuperVipMember() && !preference.isVipMember() && MainActivity.interCount == Constants.MAXINTERCOUNT) {
                    MainActivity.getInstance().handler.sendEmptyMessage(0);
                    MainActivity.interCount=0;
                }

                if (!isBlocked) {

                    // Clears the highlight that the like and dislike button handlers put on their
                    // icons.
                    rootView.findViewById(R.id.ivLike).setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));
                    rootView.findViewById(R.id.ivDislike).setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));

                    // Captured before the card is removed, so saveUserFav and undo still know
                    // which user was swiped.
                    if (arrayList.size() > 0)
                        lastSwipedCard = arrayList.get(0);
                    // Direction is matched by enum name; a swipe in any other direction saves
                    // nothing, though the card is still removed below.
                    if (direction.toString().equals("Right")) {

                        saveUserFav(1);

                    } else if (direction.toString().equals("Left")) {
                        saveUserFav(0);
                    }
                    if (arrayList.size() > 0) {
                        arrayList.remove(0);
                    }
                    // Fetches the next page when fewer than 5 cards remain unswiped, unless the
                    // last page came back short. isRefreshing=true keeps an error or an empty page
                    // from showing the empty view over cards that are still visible.
                    if (arrayList.size() < 5 && isLoadMore) {
                        page++;
                        setData(true);
                    }

                    // A top index equal to the adapter count means every card has been swiped, so
                    // the empty view is shown.
                    if (cardStackView.getTopIndex() == adapter.getCount()) {
                        rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.empty).setVisibility(View.GONE);
                    }
                } else {
                    // The block string holds the message before the first '-' and the h:m:s time
                    // after it.
                    String time = preference.getBlockSwipe().split("-")[1];
                    String message = preference.getBlockSwipe().split("-")[0];
                    showUnlimitedSwipeDialog(message, time);
                    // Brings the swiped card back; arrayList is not changed in this branch, so it
                    // still matches the stack.
                    reverse();
                }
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
                // Opens the profile of the top card's user, marking the profile screen as opened
                // from here.
                if (arrayList.get(0) != null) {
                    Intent intent = new Intent(MainActivity.getInstance(), ProfileActivity.class);
                    intent.putExtra("from", "match_fragment");
                    intent.putExtra("UserId", arrayList.get(0).getUserid());
                    startActivity(intent);
                }
            }

        });

        rootView.findViewById(R.id.ivLike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only animates the swipe when no block is stored; otherwise the countdown dialog
                // is shown and the card stays.
                if ((preference.getBlockSwipe() == null) || (preference.getBlockSwipe().equalsIgnoreCase("") || preference.getBlockSwipe().equalsIgnoreCase("null"))) {
                    // Animates the top card off to the right; the card listener then does the
                    // list, paging and save work.
                    swipeRight();
                    ((ImageView) rootView.findViewById(R.id.ivLike)).setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                } else {
                    String time = preference.getBlockSwipe().split("-")[1];
                    String message = preference.getBlockSwipe().split("-")[0];
                    showUnlimitedSwipeDialog(message, time);
                }
            }
        });

        rootView.findViewById(R.id.ivDislike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((preference.getBlockSwipe() == null) || (preference.getBlockSwipe().equalsIgnoreCase("") || preference.getBlockSwipe().equalsIgnoreCase("null"))) {
                    // Same as the like button but swipes left, which onCardSwiped records as a
                    // dislike.
                    swipeLeft();
                    ((ImageView) rootView.findViewById(R.id.ivDislike)).setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                } else {
                    String time = preference.getBlockSwipe().split("-")[1];
                    String message = preference.getBlockSwipe().split("-")[0];
                    showUnlimitedSwipeDialog(message, time);
                }
            }
        });
    }

    /**
     * Requests one page of nearby users; isRefreshing is false for the first page and true for
     * load-more, so only a first-page failure or empty result shows the empty view.
     */
    private void setData(boolean isRefreshing) {
        // The stored location string is sent as is, empty when none has been saved.
        String latlong = UtilityMethods.getStringInPref(mActivity, "LATLONG", "");
        JSONObject jsonObject = new JSONObject();
        try {
            // All four values are sent as JSON strings, with the user id defaulting to 0 when none
            // is stored.
            jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0));
            jsonObject.put("Location", latlong);
            jsonObject.put("PageNumber", "" + page);
            jsonObject.put("PageSize", "" + itemCount);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without a connection no request is made; for load-more, page has already been
        // incremented by then.
        if (!UtilityMethods.isInternetConnected(MainActivity.getInstance())) {
            MainActivity.getInstance().showNoInterrnetDialog();
        } else {
            new WebService().postResponsePaging(MainActivity.getInstance(), new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    try {
                        // Status 200 parses the page; 404 ends the session; any other status is
                        // ignored.
                        int isFreindStatus = jsonObject.getInt("Status");
                        if (isFreindStatus == 200) {
                            parseData(jsonObject, isRefreshing);
                        } else if (isFreindStatus == 404) {

                            // Clears stored data and preferences, disconnects the XMPP connection
                            // and logs out of the login manager before leaving.
                            UtilityMethods.clearalldata(MainActivity.getInstance());
                            preference.cleardata();
                            MyXmpp.connection.disconnect();
                            LoginManager.getInstance().logOut();
                            Intent intent = new Intent(MainActivity.getInstance(), HelpActivity.class);
                            // Starts HelpActivity in a new task with the old task cleared, so the
                            // back button cannot return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            MainActivity.getInstance().finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    // On a load-more failure the empty view stays hidden, since cards may still be
                    // on screen.
                    if (!isRefreshing)
                        rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);

                }
            }, "https://dating-api.example/api/v1/getnearbyuser", jsonObject,isRefreshing);
        }
    }

    private void parseData(JSONObject jsonObject, boolean isRefreshing) {
        Log.e("MeetMatch", "***************" + jsonObject);
        try {
            // Membership flags are written first so that showHideVipItem below and the gift and
            // chat checks use the latest values.
            if (jsonObject.has("IsVipMember"))
                preference.setIsVipMember(jsonObject.getBoolean("IsVipMember"));

            if (jsonObject.has("IsSuperVIPMember"))
                preference.setIsSuperVipMember(jsonObject.getBoolean("IsSuperVIPMember"));

            if (jsonObject.has("IsFameMember"))
                preference.setIsFameMember(jsonObject.getBoolean("IsFameMember"));

            if (MainActivity.getInstance() != null)
                MainActivity.getInstance().showHideVipItem();

            if (jsonObject.has("IsVideoAdded"))
                UtilityMethods.saveBooleanInPref(mActivity, "IS_VIDEO_ADDED", jsonObject.getBoolean("IsVideoAdded"));

            if (jsonObject.has("GiftCredits"))
                preference.setGiftCredits(jsonObject.getInt("GiftCredits"));

            if (jsonObject.has("XmppId"))
                UtilityMethods.saveStringInPref(MainActivity.getInstance(), "xmppid", jsonObject.getString("XmppId"));

            // The text "null" is stored as a real null, so the block checks treat it as no block.
            if (jsonObject.has("BlockSwipe")) {
                String blockSwipe = jsonObject.getString("BlockSwipe");
                if (blockSwipe.equalsIgnoreCase("null"))
                    preference.setBlockSwipe(null);
                else
                    preference.setBlockSwipe(blockSwipe);
            }
            if (jsonObject.has("CurrentMembershipExpiration")) {
                String memberShipExpire = jsonObject.getString("CurrentMembershipExpiration");
                if (memberShipExpire.equalsIgnoreCase("null"))
                    preference.setMemberExpire(null);
                else {
                    // Turns a "YYYY-MM-DDThh..." value into "DD-MM-YYYY" by splitting on 'T' and
                    // then on '-'.
                    String[] expireDate = memberShipExpire.split("T")[0].split("-");
                    preference.setMemberExpire(expireDate[2] + "-" + expireDate[1] + "-" + expireDate[0]);
                }
            }


            if (jsonObject.has("UnReadMessage"))
                preference.setUnreadBadage(jsonObject.getInt("UnReadMessage"));

            // One-digit counts are padded with spaces, so 7 shows as " 7 " and 12 as "12"; a count
            // of zero hides the badge.
            if (itemMessagesBadgeTextView != null) {
                if (preference.getUnreadBadage() > 0) {
                    if (preference.getUnreadBadage() < 10) {
                        itemMessagesBadgeTextView.setText(" " + preference.getUnreadBadage() + " ");
                    } else itemMessagesBadgeTextView.setText("" + preference.getUnreadBadage());

                    itemMessagesBadgeTextView.setVisibility(View.VISIBLE);

                } else {
                    itemMessagesBadgeTextView.setVisibility(View.GONE);
                }
            }

            JSONArray jsonArray = jsonObject.getJSONArray("NearByUser");

            // With itemCount 50, a reply of 30 users marks this as the last page, so no further
            // request is made.
            if (jsonArray.length() == 0 || jsonArray.length() < itemCount)
                isLoadMore = false;

            if (jsonArray.length() == 0) {

                if (!isRefreshing) {
                    rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.options).setVisibility(View.GONE);
                }
            } else {
                rootView.findViewById(R.id.empty).setVisibility(View.GONE);
                rootView.findViewById(R.id.options).setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each user needs all seven keys; a missing one throws JSONException, which
                    // ends parsing at the outer catch.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    MeetMyMatchModel meetMyMatchModel = new MeetMyMatchModel(jsonObject1.getInt("UserId"), jsonObject1.getString("Name")
                            , jsonObject1.getInt("Age"), jsonObject1.getString("City"), jsonObject1.getString("ImagePath"), jsonObject1.getString("XmppId"), jsonObject1.getBoolean("Online"));
                    arrayList.add(meetMyMatchModel);
                }
                if (arrayList != null && arrayList.size() > 0) {
                    // Adds only the users from this reply: with 4 cards left and 50 new ones,
                    // arrayList has 54 entries and subList(4, 54) is added.
                    cardStackView.setAdapter(adapter);
                    adapter.addAll(arrayList.subList(arrayList.size() - jsonArray.length(), arrayList.size()));
                }
            }

            // Checked again after the loop because an empty page can arrive while earlier cards
            // are still in arrayList.
            if (!(arrayList != null && arrayList.size() > 0)) {
                if (!isRefreshing) {
                    rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.options).setVisibility(View.GONE);
                }
            } else {
                rootView.findViewById(R.id.empty).setVisibility(View.GONE);
                rootView.findViewById(R.id.options).setVisibility(View.VISIBLE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Does nothing when no cards remain from the top index. Otherwise the top card turns -10
     * degrees over 200 ms, and after 100 ms it moves 2000 px left and 500 px down over 500 ms; the
     * library then calls onCardSwiped.
     */
    public void swipeLeft() {
        if (extractRemainingTouristSpots().isEmpty()) {
            return;
        }

        final CardContainerView target = cardStackView.getTopView();
        final ValueAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("rotation", -10f)
        );
        rotation.setDuration(200);
        final ValueAnimator translateX = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("translationX", 0, -2000f)
        );

        final ValueAnimator translateY = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("translationY", 0, 500f)
        );
        translateX.setStartDelay(100);
        translateY.setStartDelay(100);
        translateX.setDuration(500);
        translateY.setDuration(500);
        final AnimatorSet cardAnimationSet = new AnimatorSet();
        cardAnimationSet.playTogether(rotation, translateX, translateY);
        cardStackView.swipe(SwipeDirection.Left, cardAnimationSet);
    }

    /**
     * Mirror of swipeLeft: turns +10 degrees and moves 2000 px right, which onCardSwiped records
     * as a like.
     */
    public void swipeRight() {
        if (extractRemainingTouristSpots().isEmpty()) {
            return;
        }

        final CardContainerView target = cardStackView.getTopView();
        final ValueAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("rotation", 10f)
        );
        rotation.setDuration(200);
        final ValueAnimator translateX = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("translationX", 0, 2000f)
        );

        final ValueAnimator translateY = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("translationY", 0, 500f)
        );
        translateX.setStartDelay(100);
        translateY.setStartDelay(100);
        translateX.setDuration(500);
        translateY.setDuration(500);
        final AnimatorSet cardAnimationSet = new AnimatorSet();
        cardAnimationSet.playTogether(rotation, translateX, translateY);
        cardStackView.swipe(SwipeDirection.Right, cardAnimationSet);
    }

    /**
     * Collects the adapter items from the top index to the end; callers only check whether the
     * list is empty.
     */
    private LinkedList<MeetMyMatchModel> extractRemainingTouristSpots() {
        LinkedList<MeetMyMatchModel> touristSpots = new LinkedList<>();
        for (int i = cardStackView.getTopIndex(); i < adapter.getCount(); i++) {
            touristSpots.add(adapter.getItem(i));
        }
        return touristSpots;
    }

    /**
     * isLike is 1 for a right swipe and 0 for a left one. It is called before the card is removed
     * from arrayList, so the size check still counts that card.
     */
    private void saveUserFav(int isLike) {

        if (arrayList.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("FromUser", "" + UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0));

                // Returns before any request when no swiped card has been captured.
                if (lastSwipedCard == null)
                    return;
                jsonObject.put("ToUser", lastSwipedCard.getUserid());
                jsonObject.put("IsLike", isLike);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The reply acts on this card, even when another has been swiped since.
            final MeetMyMatchModel swipedCard = lastSwipedCard;
            if (!UtilityMethods.isInternetConnected(MainActivity.getInstance())) {
                MainActivity.getInstance().showNoInterrnetDialog();
            } else {
                new WebService().postInBackground(MainActivity.getInstance(), new OnWebServiceResponse() {
                    @Override
                    public void onHandleSuccess(JSONObject jsonObject) {
                        super.onHandleSuccess(jsonObject);
                        try {
                            if (jsonObject.getInt("Status") == 200) {
                                // Status 200 also removes the same user from
                                // GetNewByUserFragment's list.
                                GetNewByUserFragment.getInstance().removeFromList(swipedCard.getUserid());
                            } else if (jsonObject.getInt("Status") == 201) {
                                // Status 201 means the swipe was refused: the card goes back to
                                // the front of arrayList and the stack is reversed so both match
                                // again, and the message is stored as the new block so later
                                // swipes are stopped.
                                arrayList.add(0, swipedCard);
                                reverse();
                                String time = jsonObject.getString("Message").split("-")[1];
                                preference.setBlockSwipe(jsonObject.getString("Message"));
                                String message = preference.getBlockSwipe().split("-")[0];
                                showUnlimitedSwipeDialog(message, time);


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                    }
                }, "https://dating-api.example/api/v1/saveuserfavourite", jsonObject);
            }
        }
    }

    private Menu menu;

    private MenuItem itemMessages;
    private View badgeLayout;
    private TextView itemMessagesBadgeTextView;

    private ArrayList<NotificationModel> notificationModels;

    /**
     * Shows the block message with a live countdown and a button to the super VIP screen.
     */
    private void showUnlimitedSwipeDialog(String message, String time) {

        if (alertDialog != null)
            alertDialog.dismiss();

        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(MainActivity.getInstance(), android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(MainActivity.getInstance());
        }

        View view = this.getLayoutInflater().inflate(R.layout.unlimited_swipe_alert_dialog, null);
        builder.setView(view);
        alertDialog = builder.create();
        TextView tvUnlimited = view.findViewById(R.id.tvUnlimited);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        final TextView tvTime = view.findViewById(R.id.tvTime);
        // time must have three ':'-separated integers, for example "1:00:05"; a bad value throws
        // NumberFormatException.
        hour = Integer.parseInt(time.split(":")[0]);
        min = Integer.parseInt(time.split(":")[1]);
        sec = Integer.parseInt(time.split(":")[2]);

        // Ticks every second after a one-second delay on a background thread, with borrowing:
        // 1:0:0 becomes 0:59:59, and at 0:0:0 the dialog is dismissed.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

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
                // Views may only be changed on the UI thread, so the new text is posted there.
                MainActivity.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Values are not zero-padded, so 0:59:5 is shown as is.
                        tvTime.setText(hour + ":" + min + ":" + sec);
                    }
                });
            }
        }, 1000, 1000);

        // Shows the original string until the first tick replaces it.
        tvTime.setText(time);
        tvUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MainActivity.getInstance(), BecomeSuperVipActivity.class));
                alertDialog.dismiss();
            }
        });

        // Every dismissal, from the timer, the button, a back press or onDestroy, cancels the
        // timer.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                timer.cancel();
            }
        });
        // Transparent so that only the inflated layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(true);
        alertDialog.show();

    }

    private void reverse() {
        cardStackView.reverse();
    }

    /**
     * Starts over from page 1: clears the list, hands the card view a new adapter and allows
     * paging again.
     */
    public void getdata() {
        rootView.findViewById(R.id.empty).setVisibility(View.GONE);
        arrayList.clear();
        adapter = null;
        // A new adapter drops the cards from the earlier load before page 1 is requested.
        adapter = new StackAdapter(mActivity);
        cardStackView.setAdapter(adapter);
        isLoadMore = true;
        page = 1;
        // false, so a failed or empty first page shows the empty view.
        setData(false);
    }

    private JSONArray jsonArray;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Cleared first so items left from an earlier inflation are not repeated.
        menu.clear();
        this.menu = menu;
        inflater.inflate(R.menu.meet_my_match_menu, menu);

        // The messages item uses an action view; its badge text and icon are looked up inside it.
        badgeLayout = menu.findItem(R.id.menu_messages).getActionView();
        itemMessagesBadgeTextView = badgeLayout.findViewById(R.id.badge_textView);
        if (itemMessagesBadgeTextView != null) {
            if (preference.getUnreadBadage() > 0) {
                if (preference.getUnreadBadage() < 10) {
                    itemMessagesBadgeTextView.setText(" " + preference.getUnreadBadage() + " ");
                } else itemMessagesBadgeTextView.setText("" + preference.getUnreadBadage());

                itemMessagesBadgeTextView.setVisibility(View.VISIBLE);

            } else {
                itemMessagesBadgeTextView.setVisibility(View.GONE);
            }
        }

        // The icon's click clears the badge and opens notifications like the menu item, but
        // without the notification list extra.
        iconButtonMessages = badgeLayout.findViewById(R.id.badge_icon_button);
        iconButtonMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemMessagesBadgeTextView.setVisibility(View.GONE);
                preference.setUnreadBadage(0);
                Intent intent = new Intent(MainActivity.getInstance(), NotificationMessageActivity.class);
                startActivity(intent);
            }
        });


        super.onCreateOptionsMenu(menu, inflater);
    }

    private ImageView iconButtonMessages;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_messages:
                itemMessagesBadgeTextView.setVisibility(View.GONE);
                preference.setUnreadBadage(0);
                Intent intent = new Intent(MainActivity.getInstance(), NotificationMessageActivity.class);
                intent.putParcelableArrayListExtra("notificationlist", notificationModels);
                startActivity(intent);
                break;
            case R.id.nav_undo:  // This is case for undo button.
                // Undo puts the last swiped user back at the front of arrayList and reverses the
                // stack so the two stay aligned.
                if (lastSwipedCard != null)
                    arrayList.add(0, lastSwipedCard);
                rootView.findViewById(R.id.empty).setVisibility(View.GONE);
                reverse();
                break;
            case R.id.mm_filter:
                // "from" is sent as false when the filter screen is opened from here.
                Intent intents = new Intent(MainActivity.getInstance(), FilterScreenActivtiy.class);
                intents.putExtra("from", false);
                startActivity(intents);
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored unread count again on resume, so the badge matches any change made
        // while this screen was away.
        if (itemMessagesBadgeTextView != null) {
            if (preference.getUnreadBadage() > 0) {
                if (preference.getUnreadBadage() < 10) {
                    itemMessagesBadgeTextView.setText(" " + preference.getUnreadBadage() + " ");
                } else itemMessagesBadgeTextView.setText("" + preference.getUnreadBadage());

                itemMessagesBadgeTextView.setVisibility(View.VISIBLE);

            } else {
                itemMessagesBadgeTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing runs the dismiss listener, which cancels the countdown timer.
        if (alertDialog != null)
            alertDialog.dismiss();
        super.onDestroy();
    }
}
