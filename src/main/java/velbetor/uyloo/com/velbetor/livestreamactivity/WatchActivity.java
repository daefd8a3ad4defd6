/*
 * Shows a viewer's screen for another user's live stream. It reads the session from the launching
 * intent, logs into the Zego room as the locally stored user, plays the host's stream, and reports
 * join, like, follow, gift and leave actions to the backend through Retrofit. Zego callbacks feed
 * the chat list, the viewer count and a second video view that plays one extra stream. Two timers
 * poll every 3000 ms for like and diamond counts and for the top followers until the apicalling
 * and brodcalling flags turn false. Diamond purchases go from the billing processor to a backend
 * credit call, then to a user-detail refresh that updates the LiveStreamConstant balance used by
 * the gift check.
 */
package velbetor.uyloo.com.velbetor.livestreamactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.livestreamadapter.DiamondPlanAdapter;
import velbetor.uyloo.com.velbetor.livestreamadapter.GetAllGiftsAdapter;
import velbetor.uyloo.com.velbetor.livestreamadapter.LiveViewerAdapter;
import velbetor.uyloo.com.velbetor.livestreamadapter.MesageAdapter;
import velbetor.uyloo.com.velbetor.livestreammodels.DiamondsPlansResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.GetAllGiftResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.GetLiveFollowers;
import velbetor.uyloo.com.velbetor.livestreammodels.GetUserDetailResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.ImageResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.JoinLiveSessionResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LikeLiveSessionResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveSessionModelResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveStreamUserModel;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveViewerResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.MessageModel;
import velbetor.uyloo.com.velbetor.livestreammodels.SendGiftResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.StartLiveSessionResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.StreamInfoModel;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.bumptech.glide.Glide;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityWatchBinding;
import com.galbeto.velbetor.databinding.DialogViewViewerBinding;
import com.galbeto.velbetor.databinding.GiftbottomdialogBinding;
import com.galbeto.velbetor.databinding.PurchaselayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the billing handler in initiPaymentMethod, so the billing
 * library reports purchases and errors back through onProductPurchased and onBillingError.
 */
public class WatchActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    String TAG = getClass().getName();
    /**
     * The engine is held in a static field and set to null by every teardown path (close, room
     * disconnect, command "2" and onDestroy), so onDestroy can tell whether the room has already
     * been left.
     */
    public static ZegoExpressEngine engine;
    ActivityWatchBinding binding;
    String playStreamID;
    public ZegoCDNConfig zegoCDNConfig;
    ZegoCanvas zegoCanvas;
    ZegoPlayerConfig zegoPlayerConfig;
    /**
     * Session being watched, taken from the "streamdetail" extra. It supplies the room ID, the
     * host's stream ID and the host's user ID for every engine and backend call. After the null
     * check in onCreate it is non-null for the rest of the activity's life.
     */
    LiveSessionModelResponse.LiveSessionsItem liveuser;
    /**
     * Gift list shared with GetAllGiftsAdapter. Each successful gift fetch clears it and refills
     * it in place, so it never holds stale and fresh items together.
     */
    private final ArrayList<GetAllGiftResponse.GiftListItem> list1 = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Gate for the stream-info timer, which is also checked inside getBroadCaster. It is set to
     * false on close and in onDestroy. The timer cancels itself on its first tick after that.
     */
    boolean apicalling = true;
    /**
     * Local on/off state for the heart icon only. The like request sent to the backend is the same
     * in both states.
     */
    boolean heart = false;
    private MesageAdapter mAdapter;
    /**
     * Backing list of MesageAdapter. Every callback that appends to it also calls
     * notifyDataSetChanged and scrolls the chat to the end.
     */
    ArrayList<MessageModel> messages = new ArrayList<>();
    /**
     * User IDs gathered from onRoomUserUpdate: each ADD appends the ID and any other update type
     * removes its first occurrence.
     */
    ArrayList<String> mUserList = new ArrayList<>();
    private String userID, userName;
    private CustomProgressDialog customProgressDialog = null;
    Dialog dialog;
    private BillingProcessor bp;
    PurchaselayoutBinding purchaselayoutBinding;
    /**
     * position holds the plan value most recently selected in DiamondPlanAdapter and is passed to
     * purchaseCoin as the product ID. pid keeps the last product ID sent to the billing processor
     * so onBillingError can retry it. Both start as "0".
     */
    private String position = "0", pid = "0";
    /**
     * Extra streams reported by onRoomStreamUpdate, kept in arrival order. Only the element at
     * index 0 is ever played, in friendTexture.
     */
    List<LiveStreamUserModel> liveUserIDs = new ArrayList<>();
    /**
     * Insertion index for the next extra stream. It always equals the list size at insertion time,
     * so new streams are appended.
     */
    int counter = 0;
    /**
     * ID of the extra stream most recently started in friendTexture.
     */
    String stream = "0";
    /**
     * Marks whether onRoomStreamUpdate has fired yet. The first callback only sets this flag, so
     * the streams it reports never enter liveUserIDs.
     */
    boolean first = false;
    /**
     * Gate for the broadcaster timer. It is cleared together with apicalling on close and in
     * onDestroy.
     */
    boolean brodcalling = true;

    /**
     * Setup order matters. The purchase dialog exists before getDiamondPlans fills it, the engine
     * exists before the room login, and userID is read from preferences before it is used as the
     * Zego user. The event handler is attached after loginRoom and startPlayingStream. The polling
     * timers and click listeners come last, after liveuser is known to be non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        binding = ActivityWatchBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Keeps swipLayout1 in step with swipLayout. Opening or closing the first layout opens or
        // closes the second without animation (the false argument), so only the first layout
        // reacts to the user's swipe.
        binding.swipLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                binding.swipLayout1.close(false);
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                binding.swipLayout1.open(false);
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {

            }
        });
        // requireNonNull throws if the activity's theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // When the extra is missing, MainActivity is started with a cleared task, but execution
        // continues. liveuser stays null, so the check below finishes this activity and returns.
        if (getIntent().hasExtra("streamdetail")) {
            liveuser = (LiveSessionModelResponse.LiveSessionsItem) getIntent().getSerializableExtra("streamdetail");
        } else {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        // This also covers an extra that is present but deserializes to null. The return stops
        // onCreate before any engine or network setup that dereferences liveuser.
        if (liveuser == null) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
            return;
        }

        // The host's avatar falls back to R.drawable.user if the image fails to load.
        Glide.with(this).load(liveuser.getImagePath()).error(R.drawable.user).into(binding.liveUserImage);

        binding.userName.setText(liveuser.getName());
        binding.userCity.setText(liveuser.getCity());
        binding.viewCount.setText(String.valueOf(liveuser.getViewerCount()));
        // The first value is formatted with prettyCount, but each successful getStreamInfo poll
        // overwrites it with the plain number from String.valueOf.
        binding.diamondCount.setText(UtilityMethods.prettyCount(liveuser.getDiamondCount()));
        binding.likeCount.setText(String.valueOf(liveuser.getLikeCount()));


        binding.ibDiamond.setOnClickListener(v -> openDiamondDialog());

        // The purchase dialog is built once here and reused by openDiamondDialog from both the
        // diamond button and the gift sheet. Its continue button reads the current value of
        // position at click time, not at creation time.
        purchaselayoutBinding = PurchaselayoutBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this, R.style.mydialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(purchaselayoutBinding.getRoot());
        purchaselayoutBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        purchaselayoutBinding.recyclerview.setHasFixedSize(true);
        purchaselayoutBinding.continueButton.setOnClickListener(v -> purchaseCoin(position));
        purchaselayoutBinding.clode.setOnClickListener(v -> dialog.dismiss());
        // Plans are requested at creation so the dialog's list is usually filled before it is
        // first opened. Until the response arrives, the progress view shows instead of the list.
        getDiamondPlans();

        // One engine is created per activity instance. Each leave path destroys it through
        // destroyEngine and nulls the static field.
        engine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false, ZegoScenario.GENERAL, getApplication(), null);


        binding.lvImMessage.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.lvImMessage.setLayoutManager(linearLayoutManager);
        mAdapter = new MesageAdapter(this, messages);
        binding.lvImMessage.setAdapter(mAdapter);

        // The user ID is stored as an int preference and converted to a string for Zego and the
        // backend. When the preference is unset, the ID becomes "0" and the name becomes the empty
        // string.
        userID = String.valueOf(UtilityMethods.getIntInPref(WatchActivity.this, "DOCTOR_USER_ID", 0));
        userName = UtilityMethods.getStringInPref(WatchActivity.this, "DOCTOR_NAME", "");

        if (engine != null) {

            ZegoUser user = new ZegoUser(userID, userName);

            ZegoRoomConfig config = new ZegoRoomConfig();
            // Turns on per-user join and leave notifications, which is what makes onRoomUserUpdate
            // fire for this room.
            config.isUserStatusNotify = true;

            engine.loginRoom(liveuser.getRoomId(), user, config);
            ZegoCDNConfig cdnConfig = new ZegoCDNConfig();
            zegoPlayerConfig = new ZegoPlayerConfig();
            zegoPlayerConfig.cdnConfig = cdnConfig;
            // ASPECT_FILL scales the host's video to cover the whole texture view, cropping the
            // edges that don't fit.
            zegoCanvas = new ZegoCanvas(binding.texture);
            zegoCanvas.viewMode = ZegoViewMode.ASPECT_FILL;


            engine.startPlayingStream(liveuser.getStreamId(), zegoCanvas, zegoPlayerConfig);

            // Tells the backend this user joined, using the same UserId, StreamId and RoomId body
            // that LeaveLiveSession later sends.
            joinLiveSession();
        }


        assert engine != null;
        engine.setEventHandler(new IZegoEventHandler() {


            @Override
            public void onRoomOnlineUserCountUpdate(String roomID, int count) {
                super.onRoomOnlineUserCountUpdate(roomID, count);
                // The displayed viewer count is the engine's online count minus one. For example,
                // a count of 5 shows 4.
                binding.viewCount.setText(String.valueOf(count - 1));
            }

            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                // On disconnection the room is left, the engine is destroyed and the static field
                // is nulled, so onDestroy skips a second teardown. The backend is told about the
                // leave, and MainActivity is started with CLEAR_TASK, which removes this activity
                // from the task without an explicit finish.
                if (state.equals(ZegoRoomState.DISCONNECTED)) {
                    engine.logoutRoom(liveuser.getRoomId());

                    ZegoExpressEngine.destroyEngine(null);
                    engine = null;
                    mUserList.clear();
                    messages.clear();
                    LeaveLiveSession();
                    startActivity(new Intent(WatchActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }

            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {

                // Each ADD appends the user ID, even if it is already present. Any other update
                // type removes only the first matching occurrence.
                for (int i = 0; i < userList.size(); i++) {
                    if (updateType == ZegoUpdateType.ADD) {
                        mUserList.add(userList.get(i).userID);
                    } else {
                        mUserList.remove(userList.get(i).userID);
                    }
                }

            }

            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {

                // Nothing from the first stream update is processed. Every later update is applied
                // to liveUserIDs.
                if (!first) {
                    first = true;
                } else {

                    for (ZegoStream zegoStream : streamList) {
                    String streamid = zegoStream.streamID;

                    // For a non-ADD update, the list is searched for the stream ID and the match
                    // is removed. The break right after the removal is what keeps the for-each
                    // loop from failing with ConcurrentModificationException on its next step.
                    // Removing any listed stream also hides friendTexture.
                    if (updateType != ZegoUpdateType.ADD) {
                        for (LiveStreamUserModel u : liveUserIDs) {
                            if (u.getStreamID().equals(streamid)) {
                                liveUserIDs.remove(u);
                                binding.friendTexture.setVisibility(View.GONE);
                                break;
                            }
                        }
                    } else {

                        // The new stream is appended at index counter, which is set to the current
                        // size. For example, with two streams already listed, the new one gets
                        // index 2 and its model stores 2.
                        counter = liveUserIDs.size();

                        liveUserIDs.add(counter, new LiveStreamUserModel(streamid, streamid, counter));

                    }
                    }


                    // Playback starts only when exactly one extra stream is listed after the
                    // update. When a second stream arrives, the size is 2, so nothing new is
                    // played. Any later update that leaves the size at 1 calls startPlayingStream
                    // again for the stream at index 0.
                    if (liveUserIDs.size() == 1) {
                        binding.friendTexture.setVisibility(View.VISIBLE);
                        ZegoCanvas zegoCanvas1 = new ZegoCanvas(binding.friendTexture);
                        zegoCanvas1.viewMode = ZegoViewMode.ASPECT_FILL;
                        ZegoPlayerConfig zegoPlayerConfig = new ZegoPlayerConfig();
                        zegoPlayerConfig.cdnConfig = zegoCDNConfig;
                        engine.startPlayingStream(liveUserIDs.get(0).getStreamID(), zegoCanvas1, zegoPlayerConfig);
                        stream = liveUserIDs.get(0).getStreamID();
                    }

                }
            }

            @Override
            public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {


                // Broadcast text equal to "hide" or "show" is treated as a control message that
                // toggles the join-request button and is never shown in chat. Every other text
                // goes through callProfilePictureApi to become a chat row.
                for (ZegoBroadcastMessageInfo info : messageList) {
                if (info.message.equals("hide")) {
                    binding.joinUser.setVisibility(View.GONE);
                } else if (info.message.equals("show")) {
                    binding.joinUser.setVisibility(View.VISIBLE);
                } else {
                    callProfilePictureApi(info);
                }
                }

            }

            // Every custom command, whatever its text, goes through the sender's image lookup.
            // Command "2" is handled inside that callback.
            @Override
            public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
                callCustomnProfilePictureApi(fromUser, command);
            }
        });


        // The timer runs on its own background thread, first immediately and then every 3000 ms.
        // getStreamInfo only enqueues a request, so a tick never blocks. When apicalling is false,
        // the tick cancels the timer instead of polling.
        Timer streamInfoTimer = new Timer();
        streamInfoTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (apicalling) {
                    getStreamInfo();
                } else {
                    streamInfoTimer.cancel();
                }

            }
        }, 0, 3000);


        // The flags are cleared first so neither timer polls again. The event handler is removed
        // before logout and destruction, so no engine callback reaches this activity afterwards.
        // The static engine is nulled before finish, so onDestroy does not repeat the teardown.
        binding.close.setOnClickListener(v -> {

            apicalling = false;
            brodcalling = false;
            LeaveLiveSession();
            engine.stopPreview();
            engine.setEventHandler(null);
            engine.stopPublishingStream();

            engine.stopPlayingStream(playStreamID);

            engine.logoutRoom(liveuser.getRoomId());

            ZegoExpressEngine.destroyEngine(null);
            engine = null;
            startActivity(new Intent(WatchActivity.this, MainActivity.class));
            finish();
        });

        // Chat send, join request, gift sheet, follow, like and viewer list are each wired to
        // their own method below.
        binding.button.setOnClickListener(this::ClickSendBCMsg);

        binding.joinUser.setOnClickListener(this::ClickSendCustomMsg);

        binding.gift.setOnClickListener(v -> openGiftDialog());

        binding.follow.setOnClickListener(v -> followLiveUser());

        binding.ibHeart.setOnClickListener(v -> LikeStream());

        binding.ibViewer.setOnClickListener(v -> openViewDialog());

        // Billing must be set up before any purchase, because purchaseCoin and onBillingError use
        // bp directly.
        initiPaymentMethod();

        // Polls the host's top followers on a separate timer. Each tick re-checks brodcalling and
        // cancels the timer once it is false.
        Timer broadcasterTimer = new Timer();
        broadcasterTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (brodcalling) {
                    getBroadCaster();
                } else {
                    broadcasterTimer.cancel();
                }
            }
        }, 0, 3000);
    }

    /**
     * Looks up the command sender's image before acting on the command. For command "2" the
     * response body is ignored: the activity broadcasts "hide", tears down the engine, opens
     * JoinLiveActivity with the session as "data" and finishes. Any other command becomes a chat
     * row, and a null body drops it. If the request fails, onFailure only shows a toast, so
     * command "2" then does not switch screens.
     */
    private void callCustomnProfilePictureApi(final ZegoUser fromUser, final String command) {

        try {
            JSONObject object = new JSONObject();
            object.put("UserId", fromUser.userID);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().getImage(body).enqueue(new Callback<ImageResponse>() {
                @Override
                public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {

                    if (command.equals("2")) {
                        // "hide" is broadcast while the engine still exists. Other viewers handle
                        // it in onIMRecvBroadcastMessage by hiding their join-request button.
                        engine.sendBroadcastMessage(liveuser.getRoomId(), "hide", (errorCode, messageID) -> {
                        });
                        binding.joinUser.setVisibility(View.GONE);
                        engine.stopPreview();
                        engine.setEventHandler(null);
                        engine.stopPlayingStream(liveuser.getStreamId());
                        engine.logoutRoom(liveuser.getRoomId());

                        ZegoExpressEngine.destroyEngine(null);
                        engine = null;
                        startActivity(new Intent(WatchActivity.this, JoinLiveActivity.class).putExtra("data", liveuser));
                        finish();
                        // The return skips the chat-row code below, which would otherwise run
                        // after the activity has finished and the engine is gone.
                        return;
                    }

                    ImageResponse res = response.body();
                    if (res == null) return;
                    MessageModel messageModel = new MessageModel();

                    // Only the part of the name before the first colon is shown. For example,
                    // "Ann:42" shows as "Ann", and a name with no colon is shown whole.
                    messageModel.setUsername(fromUser.userName.split(":")[0]);
                    messageModel.setUserid(fromUser.userID);
                    messageModel.setMessage(command);
                    messageModel.setProfilepic(res.getImagePath());

                    messages.add(messageModel);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());
                }

                @Override
                public void onFailure(Call<ImageResponse> call, Throwable t) {
                    Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the custom-command lookup, applied to a broadcast chat message. The sender's
     * image URL is fetched and the row is added only when the response has a body. The row shows
     * the original message text unchanged.
     */
    private void callProfilePictureApi(final ZegoBroadcastMessageInfo message) {


        try {
            JSONObject object = new JSONObject();
            object.put("UserId", message.fromUser.userID);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().getImage(body).enqueue(new Callback<ImageResponse>() {
                @Override
                public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {

                    ImageResponse res = response.body();
                    if (res == null) return;
                    MessageModel messageModel = new MessageModel();

                    messageModel.setUsername(message.fromUser.userName.split(":")[0]);
                    messageModel.setUserid(message.fromUser.userID);
                    messageModel.setMessage(message.message);
                    messageModel.setProfilepic(res.getImagePath());

                    messages.add(messageModel);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());
                }

                @Override
                public void onFailure(Call<ImageResponse> call, Throwable t) {
                    Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the host's user ID and fills up to three follower avatars when the status is 200. The
     * outer check reads apicalling, not brodcalling, so the close button and onDestroy both stop
     * this work because they clear both flags. Failures are ignored and the next tick tries again.
     */
    private void getBroadCaster() {

        try {
            if (apicalling) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("UserId", liveuser.getUserId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                    RetrofitClient.getApiService().getLiveFollowers(body).enqueue(new Callback<GetLiveFollowers>() {
                        @Override
                        public void onResponse(Call<GetLiveFollowers> call, Response<GetLiveFollowers> response) {
                            if (response.isSuccessful() && response.body() != null) {

                                GetLiveFollowers res = response.body();

                                if (res.getStatus() == 200) {


                                    // An empty list hides all three avatar containers. A non-empty
                                    // list only loads images and never changes their visibility.
                                    if (res.getFollowing().isEmpty()) {
                                        binding.top1parent.setVisibility(View.GONE);
                                        binding.top2parent.setVisibility(View.GONE);
                                        binding.top3parent.setVisibility(View.GONE);
                                    } else {

                                        if (res.getFollowing().get(0) != null) {
                                            Glide.with(WatchActivity.this).load(res.getFollowing().get(0).getImagePath()).into(binding.top1);
                                        }
                                        // The size checks keep get from going past the end of the
                                        // list. For example, with two followers, top1 and top2 are
                                        // loaded and top3 keeps whatever image it had before.
                                        if (res.getFollowing().size() >= 2) {
                                            if (res.getFollowing().get(1) != null) {
                                                Glide.with(WatchActivity.this).load(res.getFollowing().get(1).getImagePath()).into(binding.top2);
                                            }
                                        }
                                        if (res.getFollowing().size() >= 3) {

                                            if (res.getFollowing().get(2) != null) {
                                                Glide.with(WatchActivity.this).load(res.getFollowing().get(2).getImagePath()).into(binding.top3);
                                            }
                                        }

                                    }


                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<GetLiveFollowers> call, Throwable t) {

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches the current viewer list and builds a new dialog for every click, with no dialog
     * reused between clicks. The dialog opens only on a successful response with status 200.
     */
    private void openViewDialog() {

        try {
            JSONObject object = new JSONObject();
            object.put("StreamId", liveuser.getStreamId());
            object.put("RoomId", liveuser.getRoomId());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().livesessionViewer(body).enqueue(new Callback<LiveViewerResponse>() {
                @Override
                public void onResponse(Call<LiveViewerResponse> call, Response<LiveViewerResponse> response) {

                    if (response.isSuccessful() && response.body() != null) {

                        LiveViewerResponse res = response.body();
                        if (res.getStatus() == 200) {

                            // This local binding shadows the activity's field, so inside this
                            // callback binding refers to the dialog's views, not the watch
                            // screen's.
                            DialogViewViewerBinding binding = DialogViewViewerBinding.inflate(getLayoutInflater());
                            Dialog dialog = new Dialog(WatchActivity.this, R.style.mydialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setContentView(binding.getRoot());
                            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


                            binding.dialogClose.setOnClickListener(v -> dialog.dismiss());

                            if (res.getLiveSessionsViwer().isEmpty()) {

                                binding.noViewer.setVisibility(View.VISIBLE);
                                binding.dialogRecycler.setVisibility(View.GONE);
                            } else {
                                binding.noViewer.setVisibility(View.GONE);
                                binding.dialogRecycler.setVisibility(View.VISIBLE);

                                binding.dialogRecycler.setLayoutManager(new LinearLayoutManager(WatchActivity.this));
                                binding.dialogRecycler.setHasFixedSize(true);
                                ArrayList<LiveViewerResponse.LiveSessionsViwerItem> list = new ArrayList<>();

                                // Keep only one entry per viewer
                                for (int i = 0; i < res.getLiveSessionsViwer().size(); i++) {
                                    // Keeps the first entry for each user ID and drops later
                                    // repeats, in a quadratic scan. For example, IDs [7, 3, 7]
                                    // become [7, 3].
                                    if (!contains(list, res.getLiveSessionsViwer().get(i).getUserId())) {
                                        list.add(res.getLiveSessionsViwer().get(i));
                                    }
                                }

                                binding.dialogRecycler.setAdapter(new LiveViewerAdapter(WatchActivity.this, list));
                            }
                            dialog.show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<LiveViewerResponse> call, Throwable t) {
                    Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Linear scan that compares the int user IDs of entries already kept.
     */
    boolean contains(ArrayList<LiveViewerResponse.LiveSessionsViwerItem> list, int id) {
        for (LiveViewerResponse.LiveSessionsViwerItem a : list) {
            if (a.getUserId() == id) return true;
        }
        return false;
    }

    /**
     * Sends the current user as follower of the host. The follow button is hidden only on a 200
     * status, so after any failure it stays visible and can be pressed again.
     */
    private void followLiveUser() {

        try {
            JSONObject object = new JSONObject();
            object.put("UserId", userID);
            object.put("FollowUser", liveuser.getUserId());

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().followUser(body).enqueue(new Callback<StartLiveSessionResponse>() {
                @Override
                public void onResponse(Call<StartLiveSessionResponse> call, Response<StartLiveSessionResponse> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                        binding.follow.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<StartLiveSessionResponse> call, Throwable t) {
                    Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the timer thread every 3000 ms. The apicalling check here also stops a tick that
     * raced with the close button. Only a 200 status updates the counts, and failures are silently
     * skipped until the next poll.
     */
    private void getStreamInfo() {

        if (apicalling) {
            try {
                JSONObject object = new JSONObject();
                object.put("UserId", userID);
                object.put("StreamId", liveuser.getStreamId());
                object.put("RoomId", liveuser.getRoomId());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                RetrofitClient.getApiService().getStreamInfo(body).enqueue(new Callback<StreamInfoModel>() {
                    @Override
                    public void onResponse(Call<StreamInfoModel> call, Response<StreamInfoModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            StreamInfoModel res = response.body();
                            if (res.getStatus() == 200) {
                                binding.likeCount.setText(String.valueOf(res.getLikeCount()));
                                binding.diamondCount.setText(String.valueOf(res.getDiamondCount()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StreamInfoModel> call, Throwable t) {

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fire-and-forget leave notice that uses the same body shape as joinLiveSession. It can run
     * after the engine is destroyed because it only uses liveuser and userID. The server's message
     * is only logged.
     */
    private void LeaveLiveSession() {
        try {
            JSONObject object = new JSONObject();
            object.put("UserId", userID);
            object.put("StreamId", liveuser.getStreamId());
            object.put("RoomId", liveuser.getRoomId());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().leaveLiveSession(body).enqueue(new Callback<JoinLiveSessionResponse>() {
                @Override
                public void onResponse(Call<JoinLiveSessionResponse> call, Response<JoinLiveSessionResponse> response) {
                    if (response.body() != null) Log.e("leave live", String.valueOf(response.body().getMessage()));
                }

                @Override
                public void onFailure(Call<JoinLiveSessionResponse> call, Throwable t) {
                    Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The response body is ignored, and only a transport failure is surfaced, as a toast.
     */
    private void joinLiveSession() {
        try {
            JSONObject object = new JSONObject();
            object.put("UserId", userID);
            object.put("StreamId", liveuser.getStreamId());
            object.put("RoomId", liveuser.getRoomId());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().joinLiveSession(body).enqueue(new Callback<JoinLiveSessionResponse>() {
                @Override
                public void onResponse(Call<JoinLiveSessionResponse> call, Response<JoinLiveSessionResponse> response) {

                }

                @Override
                public void onFailure(Call<JoinLiveSessionResponse> call, Throwable t) {
                    Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon flips before the request is sent and is not reverted if the request fails.
     */
    private void LikeStream() {
        try {
            if (!heart) {
                heart = true;
                binding.ibHeart.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_heart_big_purple));
            } else {
                binding.ibHeart.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_heart_black));
                heart = false;
            }

            // The request body is the same whether the heart was just turned on or off.
            JSONObject object = new JSONObject();
            object.put("UserId", userID);
            object.put("StreamId", liveuser.getStreamId());
            object.put("RoomId", liveuser.getRoomId());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().likeLiveSession(body).enqueue(new Callback<LikeLiveSessionResponse>() {
                @Override
                public void onResponse(Call<LikeLiveSessionResponse> call, Response<LikeLiveSessionResponse> response) {

                }

                @Override
                public void onFailure(Call<LikeLiveSessionResponse> call, Throwable t) {
                    Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new bottom sheet is built on every open and stored in the field, so BuyGift always
     * dismisses the most recent one. The balance it shows is read from LiveStreamConstant once,
     * when the sheet opens.
     */
    private void openGiftDialog() {

        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        GiftbottomdialogBinding binding = GiftbottomdialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.setCancelable(true);

        binding.recharge.setOnClickListener(v -> openDiamondDialog());

        binding.diamondCount.setText(String.valueOf(LiveStreamConstant.DiamondCound));

        binding.recyclerview.setHasFixedSize(true);
        // Gifts are laid out in two rows that scroll horizontally.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));


        getGifts(binding);

        bottomSheetDialog.show();
    }

    /**
     * Fills the sheet's grid after it is already showing. A new adapter is attached over the
     * shared list1 on every successful response. Failures are only logged or shown as a toast, and
     * the grid stays empty.
     */
    private void getGifts(GiftbottomdialogBinding binding) {

        try {
            RetrofitClient.getApiService().getAllGifts().enqueue(new Callback<GetAllGiftResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetAllGiftResponse> call, @NonNull Response<GetAllGiftResponse> response) {

                    if (response.isSuccessful() && response.body() != null) {

                        GetAllGiftResponse res = response.body();
                        if (res.getStatus() == 200) {
                            list1.clear();
                            list1.addAll(res.getGiftList());
                            binding.recyclerview.setAdapter(new GetAllGiftsAdapter(WatchActivity.this, list1));

                        } else {
                            Log.e(TAG, res.getMessage());

                        }
                    } else {
                        Toast.makeText(WatchActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetAllGiftResponse> call, @NonNull Throwable t) {

                    Log.e(TAG, t.getLocalizedMessage());
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The progress view stays visible and the list invisible until a response with status 200
     * arrives. A failure leaves that state unchanged.
     */
    private void getDiamondPlans() {

        try {
            purchaselayoutBinding.progress.setVisibility(View.VISIBLE);
            purchaselayoutBinding.recyclerview.setVisibility(View.INVISIBLE);
            RetrofitClient.getApiService().getDiamondsPlan().enqueue(new Callback<DiamondsPlansResponse>() {
                @Override
                public void onResponse(@NonNull Call<DiamondsPlansResponse> call, @NonNull Response<DiamondsPlansResponse> response) {

                    if (response.isSuccessful() && response.body() != null) {

                        DiamondsPlansResponse res = response.body();
                        if (res.getStatus() == 200) {
                            purchaselayoutBinding.progress.setVisibility(View.INVISIBLE);
                            purchaselayoutBinding.recyclerview.setVisibility(View.VISIBLE);

                            // The lambda's parameter shadows the field, so
                            // WatchActivity.this.position is needed to store the selected plan for
                            // the continue button.
                            purchaselayoutBinding.recyclerview.setAdapter(new DiamondPlanAdapter(WatchActivity.this, response.body().getDiamondPlans(), position -> WatchActivity.this.position = position));


                        } else {
                            Log.e(TAG, res.getMessage());
                        }
                    } else {
                        Toast.makeText(WatchActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DiamondsPlansResponse> call, @NonNull Throwable t) {
                    purchaselayoutBinding.progress.setVisibility(View.VISIBLE);
                    purchaselayoutBinding.recyclerview.setVisibility(View.INVISIBLE);
                    Log.e(TAG, t.getLocalizedMessage());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

    }

    /**
     * Refreshes the balance text from LiveStreamConstant every time and then shows the shared
     * purchase dialog. When called from the gift sheet, both the sheet and this dialog can be open
     * at the same time.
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
     * Sends command "1" only to the host, as a one-element user list. A chat row is added only
     * when the engine reports error code 0. That row's user ID field holds the room ID, not the
     * user ID.
     */
    public void ClickSendCustomMsg(View view) {

        ArrayList<ZegoUser> userList = new ArrayList<>();
        ZegoUser user = new ZegoUser(String.valueOf(liveuser.getUserId()), liveuser.getName());

        userList.add(user);
        engine.sendCustomCommand(liveuser.getRoomId(), "1", userList, errorCode -> {
            if (errorCode == 0) {
                MessageModel messageModel = new MessageModel();
                messageModel.setUsername(userName + " (Me)");
                messageModel.setUserid(liveuser.getRoomId());
                messageModel.setProfilepic(LiveStreamConstant.imageurl);
                messageModel.setMessage("Can i Join your live stream?");

                messages.add(messageModel);
                mAdapter.notifyDataSetChanged();

                binding.lvImMessage.smoothScrollToPosition(messages.size());
            } else {
                Toast.makeText(WatchActivity.this, getString(im.zego.common.R.string.tx_im_send_cc_fail) + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Empty input is ignored. The message text is captured before sending, and the input is
     * cleared only on success, so a message that failed to send stays in the box.
     */
    public void ClickSendBCMsg(View view) {
        if (!binding.edBcMessage.getText().toString().equals("")) {
            String message = binding.edBcMessage.getText().toString();
            engine.sendBroadcastMessage(liveuser.getRoomId(), message, (errorCode, messageID) -> {
                if (errorCode == 0) {
                    MessageModel messageModel = new MessageModel();
                    messageModel.setUsername(userName + " (Me)");
                    messageModel.setUserid(userID);
                    messageModel.setProfilepic(LiveStreamConstant.imageurl);

                    messageModel.setMessage(message);

                    messages.add(messageModel);
                    mAdapter.notifyDataSetChanged();

                    binding.lvImMessage.smoothScrollToPosition(messages.size());

                    binding.edBcMessage.setText("");

                } else {
                    Toast.makeText(WatchActivity.this, getString(im.zego.common.R.string.tx_im_send_bc_fail) + errorCode, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
       // Back goes through the same teardown as the close button instead of a plain finish.
       binding.close.performClick();
    }

    /**
     * Clearing both flags here stops either timer at its next tick, including during a rotation.
     * The billing processor is released in every case.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        apicalling = false;
        brodcalling = false;

        // Close, a lost connection and co-hosting have left the room already (engine null), and a
        // rotation stays in it.
        if (engine != null && liveuser != null && !isChangingConfigurations()) {
            engine.logoutRoom(liveuser.getRoomId());

            ZegoExpressEngine.destroyEngine(null);
            engine = null;
            mUserList.clear();
            messages.clear();
            LeaveLiveSession();
            startActivity(new Intent(WatchActivity.this, MainActivity.class));
        }
        if (bp != null) {
            bp.release();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The licence key comes from string resources. The processor is created with this activity as
     * its handler, and initialize is called right away.
     */
    private void initiPaymentMethod() {
        String base64Key = getResources().getString(R.string.public_license_key_in_app);
        bp = new BillingProcessor(this, base64Key, this);
        bp.initialize();
    }

    /**
     * The parameter shadows the pid field, which is updated only when a purchase is actually
     * launched, so onBillingError can retry the same product. Both unsupported cases and any
     * exception only show a toast.
     */
    public void purchaseCoin(final String pid) {

        Log.e("id", pid);
        try {
            if (BillingProcessor.isIabServiceAvailable(this)) {
                if (bp.isOneTimePurchaseSupported()) {
                    this.pid = pid;
                    bp.purchase(WatchActivity.this, pid);
                } else {
                    Toast.makeText(WatchActivity.this, "Your device don't have supported the purchase.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(WatchActivity.this, "Your device don't have app store.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            Toast.makeText(WatchActivity.this, "Your device don't have supported the purchase.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // The purchase is consumed right away so the same diamond product can be bought again.
        // Both consume outcomes are ignored.
        bp.consumePurchaseAsync(productId, new BillingProcessor.IPurchasesResponseListener() {
            @Override
            public void onPurchasesSuccess() {

            }

            @Override
            public void onPurchasesError() {

            }
        });
        dialog.dismiss();
        // The progress dialog is created and shown only while the field is still null. addDiamond
        // dismisses it in both callbacks.
        if (customProgressDialog == null) {

            customProgressDialog = new CustomProgressDialog(WatchActivity.this);
            customProgressDialog.show();
        }
        // The product ID string itself is sent as the DiamondCount value of the credit request.
        addDiamond(productId);
    }

    /**
     * Credits diamonds with IsCredited set to true. Only a 200 status triggers callUserDetail,
     * which refreshes the cached balance and image. The dismiss calls are wrapped in try so an
     * exception from the dialog does not stop the toast that follows.
     */
    private void addDiamond(String diamondCount) {
        try {
            JSONObject object = new JSONObject();
            object.put("UserId", userID);
            object.put("DiamondCount", diamondCount);
            object.put("IsCredited", true);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().buyDiamond(body).enqueue(new Callback<StartLiveSessionResponse>() {
                @Override
                public void onResponse(Call<StartLiveSessionResponse> call, Response<StartLiveSessionResponse> response) {
                    try {
                        customProgressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getStatus() == 200) {
                            Toast.makeText(WatchActivity.this, "Diamonds Credited in your account", Toast.LENGTH_SHORT).show();
                            callUserDetail();
                        } else {
                            Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<StartLiveSessionResponse> call, Throwable t) {
                    try {
                        customProgressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // If building the request throws, the user is sent to MainActivity and the credit
            // request is never made.
            startActivity(new Intent(WatchActivity.this, MainActivity.class));
        }

    }

    /**
     * Reads the user ID from preferences again instead of using the userID field. On status 200 it
     * overwrites the shared balance with the server's diamond count and the shared profile image
     * with the first user image's path.
     */
    private void callUserDetail() {

        try {
            JSONObject object = new JSONObject();
            object.put("UserId", String.valueOf(UtilityMethods.getIntInPref(WatchActivity.this, "DOCTOR_USER_ID", 0)));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().getUserDetail(body).enqueue(new Callback<GetUserDetailResponse>() {
                @Override
                public void onResponse(Call<GetUserDetailResponse> call, Response<GetUserDetailResponse> response) {

                    if (response.isSuccessful() && response.body() != null) {

                        GetUserDetailResponse res = response.body();
                        if (res.getStatus() == 200) {


                            LiveStreamConstant.DiamondCound = res.getUserDetails().getDiamondCount();


                            LiveStreamConstant.imageurl = res.getUserDetails().getUserImages().get(0).getImagePath();
                        }
                    }


                }

                @Override
                public void onFailure(Call<GetUserDetailResponse> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For error code 102 only, the purchase of the stored pid is retried with a null activity. Any
     * exception from that retry is swallowed, and every other code is ignored.
     */
    @Override
    public void onBillingError(int i, Throwable throwable) {

        if (i == 102) {
            try {
                bp.purchase(null, pid);
            } catch (Exception e) {
            }
        }


    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * bottomSheetDialog is assigned only in openGiftDialog, so this needs the gift sheet to have
     * been opened first. The balance check uses the cached LiveStreamConstant value with a strict
     * greater-than. For example, a gift costing 50 goes through with a balance of 50 and is
     * refused with a balance of 40.
     */
    public void BuyGift(GetAllGiftResponse.GiftListItem giftListItem) {

        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        if (giftListItem.getDiamondCount() > LiveStreamConstant.DiamondCound) {
            Toast.makeText(WatchActivity.this, "You don't have enough coins!!", Toast.LENGTH_SHORT).show();
        } else {

            try {
                JSONObject object = new JSONObject();
                object.put("UserId", userID);
                object.put("ReceiverId", liveuser.getUserId());
                object.put("GiftId", giftListItem.getId());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                RetrofitClient.getApiService().sendGift(body).enqueue(new Callback<SendGiftResponse>() {
                    @Override
                    public void onResponse(Call<SendGiftResponse> call, Response<SendGiftResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {

                            SendGiftResponse res = response.body();
                            // The server's message is shown and the shared balance is replaced
                            // with the returned count for any response with a body, whatever its
                            // status.
                            Toast.makeText(WatchActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                            LiveStreamConstant.DiamondCound = res.getDiamondCount();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendGiftResponse> call, Throwable t) {
                        Toast.makeText(WatchActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
