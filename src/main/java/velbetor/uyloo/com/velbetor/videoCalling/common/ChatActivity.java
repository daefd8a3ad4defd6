/*
 * Runs as one of two screens, chosen in onCreate by the "type" extra: a chat thread or a video
 * call. In call mode binding stays null, which is why onResume, onPause and onBackPressed check
 * it. In chat mode, sendMessage sends over MyService.xmpp, stores the own copy through
 * DatabaseHandler and rereads the whole thread from the database. Incoming messages reach the
 * screen through a handler that it swaps into UtilityMethods.manageUnread from onResume to
 * onPause; that handler forwards every message to the one it replaced. Call mode uses
 * ZegoRoomManager's user service for ringing, ZegoExpressEngine for media, and CallStateManager to
 * track progress.
 */
package velbetor.uyloo.com.velbetor.videoCalling.common;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import velbetor.uyloo.com.velbetor.activity.BaseActivity;
import velbetor.uyloo.com.velbetor.activity.DiamondsActivity;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.adaptor.ChatAdapter;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamConstant;
import velbetor.uyloo.com.velbetor.livestreammodels.GetAllGiftResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.SendGiftResponse;
import velbetor.uyloo.com.velbetor.models.ChatMessage;
import velbetor.uyloo.com.velbetor.networkhandler.ApiUrls;
import velbetor.uyloo.com.velbetor.networkhandler.PostImage;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.CallState.CallStateManager;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.xmpp.MyService;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityChatBinding;
import com.galbeto.velbetor.databinding.ActivityMakeVideoCallAcitvityBinding;
import com.galbeto.velbetor.databinding.GiftbottomdialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import im.zego.callsdk.listener.ZegoUserServiceListener;
import im.zego.callsdk.model.ZegoUserInfo;
import im.zego.callsdk.service.ZegoUserService;
import im.zego.callsdk.service.ZegoRoomManager;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One-to-one chat with the user in the extras (Email = their xmpp id, Name, UserId): text, images
 * and stickers go over XMPP and are kept in DatabaseHandler, so the thread is there on reopening.
 * sticker_item sends that sticker on opening. type "Video" opens the video call screen instead.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Request code for the gallery pick. Shared images are replayed through onActivityResult with
     * the same code, so both take one path.
     */
    private static final int PICK_IMAGE = 11;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity. This
     * way, a later ChatActivity that has already replaced it is not cleared by an older one being
     * destroyed.
     */
    private static ChatActivity instance;
    private ActivityChatBinding binding;
    private DatabaseHandler databaseHandler;
    private ChatAdapter chatAdapter;
    /**
     * Replaced as a whole by loadChats. setImageAdaptor indexes into it, so it must be the same
     * list the adapter was last given.
     */
    private ArrayList<ChatMessage> chatMessages;
    private String friendXmpp, myXmpp, name;
    /**
     * friendUserId is 0 when the UserId extra is absent.
     */
    private int friendUserId, myUserId;
    /**
     * Set by any successful send and cleared by sendNotification, so one notification request goes
     * out per pause however many messages were sent.
     */
    private boolean isMessageSend = false;
    /**
     * The manageUnread handler that was installed before onResume; onPause puts it back.
     */
    private Handler listHandler;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Kept across openings of the gift sheet and cleared before each refill, so results from
     * repeated openings do not pile up.
     */
    private final ArrayList<GetAllGiftResponse.GiftListItem> giftList = new ArrayList<>();
    /**
     * The other party of the call; its userID is friendUserId as text.
     */
    private ZegoUserInfo callee;
    private ActivityMakeVideoCallAcitvityBinding callBinding;
    private ZegoExpressEngine engine;
    /**
     * Each click on a toggle flips its flag and pushes the new value to the engine, so the flag
     * and the icon stay in step.
     */
    private boolean micEnable = true, cameraEnable = true, frontCamera = true;
    /** Shows the call's time (mm:ss) once a second while connected. */
    private Timer callClock;

    public static ChatActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        friendXmpp = getIntent().getStringExtra("Email");
        name = getIntent().getStringExtra("Name");
        // UserId is an int extra, but a string from a push (SplashActivity).
        Object userId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("UserId");
        // Accepts an int or a numeric string: 42 or "42" both give 42, and a missing extra gives
        // 0. A non-numeric string makes Integer.parseInt throw.
        friendUserId = userId == null ? 0 : Integer.parseInt(userId.toString());
        // The own id is the signed-in one, the same that MyXmpp stores incoming messages under.
        myXmpp = UtilityMethods.getStringInPref(mActivity, "xmppid", "");
        myUserId = UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
        // Call mode returns before the chat layout is inflated, so binding stays null for the life
        // of this instance.
        if ("Video".equalsIgnoreCase(getIntent().getStringExtra("type"))) {
            placeVideoCall();
            return;
        }
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addToolBar(binding.toolbar);
        setTitle(name);
        addBackButton();
        getmService();
        databaseHandler = new DatabaseHandler(mActivity);
        binding.rvChats.setLayoutManager(new LinearLayoutManager(mActivity));
        chatMessages = new ArrayList<>();
        // The adapter starts with this empty list; loadChats later hands it each newly loaded list
        // through updateChats.
        chatAdapter = new ChatAdapter(mActivity, chatMessages);
        binding.rvChats.setAdapter(chatAdapter);

        binding.btnSendMessage.setOnClickListener(v -> {
            String text = binding.editText.getText().toString().trim();
            // The box is cleared only when the send succeeded, so a failed text stays there to
            // retry.
            if (!text.isEmpty() && sendMessage(text, "Text", "", ""))
                binding.editText.setText("");
        });
        binding.ivAttachment.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        binding.ivGift.setOnClickListener(v -> openGiftDialog());
        // Copying getIntent keeps Email, Name and UserId and adds type "Video", so the new
        // ChatActivity opens straight into the call screen on top of this chat.
        binding.ivVideoCallButton.setOnClickListener(v ->
                startActivity(new Intent(getIntent()).putExtra("type", "Video")));

        // The savedInstanceState check stops a recreated activity, for example after rotation,
        // from sending the sticker again.
        if (savedInstanceState == null && getIntent().getStringExtra("sticker_item") != null)
            sendMessage(getIntent().getStringExtra("sticker_item"), "Sticker", "", "");
        // An image shared into the app (ImageShareActivity) is sent in the chat opened next, as a picked one is.
        MainActivity main = MainActivity.getInstance();
        if (savedInstanceState == null && main != null && main.imageUri != null) {
            // Goes through the same upload path as a picked image. imageUri is then cleared so the
            // shared picture is sent only once.
            onActivityResult(PICK_IMAGE, RESULT_OK, new Intent().setData(main.imageUri));
            main.imageUri = null;
        }
    }

    private void loadChats() {
        // Rereads the full thread keyed by own xmpp id, friend xmpp id and own user id. The
        // adapter therefore always mirrors the database, including the copy just stored.
        chatMessages = databaseHandler.getAllChatFromTable(myXmpp, friendXmpp, "" + myUserId);
        chatAdapter.updateChats(chatMessages);
        binding.empty.setVisibility(chatMessages.isEmpty() ? View.VISIBLE : View.GONE);
        // Scrolls to the last row so the newest message is visible. An empty thread shows the
        // empty view instead.
        if (!chatMessages.isEmpty())
            binding.rvChats.scrollToPosition(chatMessages.size() - 1);
    }

    /**
     * Marks this conversation read; the chat tab badge counts it no longer.
     */
    private void markRead() {
        // Returns early when nothing from this friend is unread, so opening a read thread does not
        // lower the badge.
        if (databaseHandler.getAllUnReadSingleUser(friendXmpp).isEmpty())
            return;
        databaseHandler.updateRead(myXmpp, friendXmpp, "" + myUserId);
        VelbetorSharedPreference preference = VelbetorSharedPreference.getInstance(mActivity);
        // The badge counts conversations, so one read conversation removes one, and the count
        // never goes below zero.
        if (preference.getUserBadage() != 0) {
            preference.setUserBadage(preference.getUserBadage() - 1);
            // manageBadge is null when no badge screen has registered; the stored count still
            // drops.
            if (UtilityMethods.manageBadge != null)
                UtilityMethods.manageBadge.sendEmptyMessage(0);
        }
    }

    /**
     * Sends over XMPP and, once sent, stores the own copy (localUrl: the picture on this device).
     */
    private boolean sendMessage(String body, String type, String url, String localUrl) {
        getmService();
        // On failure nothing is stored and false is returned, so callers keep their input.
        if (!MyService.xmpp.sendMessage(friendXmpp, body, type, url)) {
            Toast.makeText(mActivity, "Message not sent, please try again", Toast.LENGTH_SHORT).show();
            return false;
        }
        Date now = new Date();
        // Stores isMine true and isRead "r". url holds the device path rather than the sent
        // address, so setImageAdaptor shows the own copy from the local file.
        databaseHandler.addChat(new ChatMessage(myXmpp, friendXmpp, body,
                new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).format(now),
                new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(now),
                String.valueOf(now.getTime()), true, type, "" + myUserId, localUrl, "r"));
        // Marks that onPause must request a push notification for the partner.
        isMessageSend = true;
        loadChats();
        return true;
    }

    /**
     * Shows the picture of the tapped image message.
     */
    public void setImageAdaptor(int position) {
        // position comes from the adapter, so it must index the same list loadChats last set.
        ChatMessage message = chatMessages.get(position);
        if (!"Image".equalsIgnoreCase(message.getType()))
            return;
        ImageView imageView = new ImageView(mActivity);
        // A url such as "a.jpg@@@@x" loads x from the network. A url without the separator is
        // treated as a file path on this device.
        if (message.getUrl().contains("@@@@"))
            Picasso.with(mActivity).load(message.getUrl().split("@@@@")[1]).into(imageView);
        else
            imageView.setImageBitmap(BitmapFactory.decodeFile(message.getUrl()));
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(imageView);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without a content URI.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        // A millisecond timestamp in the name keeps each picked image in its own file under the
        // app's private files directory.
        File file = new File(getFilesDir(), "chat_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams even when the copy fails. The copy runs in 8 KB
        // chunks until read returns -1.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } catch (Exception e) {
            // Any read or write error ends here before the upload, so no progress bar is left
            // showing.
            Toast.makeText(mActivity, "Image not readable", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressBar();
        // The picture goes to the server; the other user gets its address ("name@@@@url").
        new PostImage(file, "" + myUserId, ApiUrls.POST_CHAT_IMAGE, new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(String response) {
                // Both callbacks run their work through runOnUiThread, so the toasts and the list
                // update happen on the main thread whichever thread reports back.
                runOnUiThread(() -> {
                    dismissProgressBar();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A body that is not JSON leaves json null and ends in the failure toast.
                    // Success needs Status 200 and sends the file name joined to ImageUrl by
                    // "@@@@".
                    if (json != null && json.optInt("Status") == 200)
                        sendMessage("Image", "Image", file.getName() + "@@@@" + json.optString("ImageUrl"), file.getAbsolutePath());
                    else
                        Toast.makeText(mActivity, "Image not sent, please try again", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> {
                    dismissProgressBar();
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                });
            }
        }, 0).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The call screen has no chat list, so it neither takes the handler nor marks anything
        // read.
        if (binding == null)
            return;
        // Messages from this user show at once; every message still reaches the chat list's handler.
        listHandler = UtilityMethods.manageUnread;
        // Installs a main-thread handler for every incoming message. onPause must restore
        // listHandler, or the chat list keeps routing through this paused screen.
        UtilityMethods.manageUnread = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // msg.obj is the received ChatMessage. Only messages whose sender is this friend
                // mark the thread read and reload it.
                if (friendXmpp != null && friendXmpp.equals(((ChatMessage) msg.obj).getSender())) {
                    markRead();
                    loadChats();
                }
                // Forwards synchronously to the previous handler so the chat list still updates
                // its unread state.
                if (listHandler != null)
                    listHandler.handleMessage(msg);
            }
        };
        // Catches up on anything that arrived while this screen was paused.
        markRead();
        loadChats();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding == null)
            return;
        // Undoes the swap made in onResume.
        UtilityMethods.manageUnread = listHandler;
        if (isMessageSend)
            sendNotification();
    }

    private void sendNotification() {
        isMessageSend = false;
        // For own id 7 and friend 42 the path ends in "7/42". The response is ignored.
        new WebService().getResponseBackground(mActivity, new OnWebServiceResponse(), ApiUrls.SEND_CHAT_NOTIFICATION + myUserId + "/" + friendUserId);
    }

    private void openGiftDialog() {
        // A new sheet is built on each opening; BuyGift dismisses whichever one was opened last.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        GiftbottomdialogBinding giftBinding = GiftbottomdialogBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(giftBinding.getRoot());
        giftBinding.recharge.setOnClickListener(v -> startActivity(new Intent(mActivity, DiamondsActivity.class)));
        // Shows the balance cached in LiveStreamConstant, not a fresh figure from the server.
        giftBinding.diamondCount.setText(String.valueOf(LiveStreamConstant.DiamondCound));
        // Two rows that scroll sideways.
        giftBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        RetrofitClient.getApiService().getAllGifts().enqueue(new retrofit2.Callback<GetAllGiftResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetAllGiftResponse> call, @NonNull Response<GetAllGiftResponse> response) {
                // Needs both HTTP success and Status 200 in the body before the list is replaced.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    giftList.clear();
                    giftList.addAll(response.body().getGiftList());
                    giftBinding.recyclerview.setAdapter(new GetAllChatGiftsAdapter(ChatActivity.this, giftList, "chat"));
                } else {
                    // Falls back to the HTTP status text when there is no body.
                    Toast.makeText(mActivity, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetAllGiftResponse> call, @NonNull Throwable t) {
                Toast.makeText(mActivity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Sends the gift to the chat partner when the cached diamond balance covers it.
     */
    public void BuyGift(GetAllGiftResponse.GiftListItem item) {
        // Needs openGiftDialog to have run first, since bottomSheetDialog is only created there.
        if (bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
        // Checks against the cached balance only: a 50-diamond gift with a balance of 30 shows the
        // toast and sends no request.
        if (item.getDiamondCount() > LiveStreamConstant.DiamondCound) {
            Toast.makeText(this, "You don't have enough coins!!", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // JSON body with the sender, the receiver and the gift id. put throws JSONException,
            // which the catch below logs.
            JSONObject object = new JSONObject();
            object.put("UserId", myUserId);
            object.put("ReceiverId", friendUserId);
            object.put("GiftId", item.getId());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitClient.getApiService().sendGift(body).enqueue(new retrofit2.Callback<SendGiftResponse>() {
                @Override
                public void onResponse(@NonNull Call<SendGiftResponse> call, @NonNull Response<SendGiftResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Toast.makeText(ChatActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Takes the balance returned by the server, so the next check and the next
                        // sheet use it.
                        LiveStreamConstant.DiamondCound = response.body().getDiamondCount();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SendGiftResponse> call, @NonNull Throwable t) {
                    Toast.makeText(ChatActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The call screen: rings the other user through the call service, or with "answered" joins the
     * call accepted from them (BaseActivity). It stays until either side hangs up, or the caller
     * closes it while ringing.
     */
    private void placeVideoCall() {
        // Replaces the chat layout, leaving binding null.
        callBinding = ActivityMakeVideoCallAcitvityBinding.inflate(getLayoutInflater());
        setContentView(callBinding.getRoot());
        callBinding.tvCallStatus.setText("Calling " + name + "...");
        callee = new ZegoUserInfo();
        callee.userID = String.valueOf(friendUserId);
        callee.userName = name;
        // A new engine for each call screen; endVideoCall destroys it, so the mic and camera
        // handlers only use it between the two.
        engine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false, ZegoScenario.GENERAL, getApplication(), null);
        ZegoUserService userService = ZegoRoomManager.getInstance().userService;
        // Replaces the user-service listener; endVideoCall puts incomingCalls back, so other
        // screens get invites again.
        userService.setListener(new ZegoUserServiceListener() {
            @Override
            public void onReceiveCallInvite(ZegoUserInfo caller, String type) {
            }

            @Override
            public void onReceiveCallCanceled(ZegoUserInfo caller) {
            }

            @Override
            public void onReceiveCallResponse(ZegoUserInfo user, boolean accepted) {
                // The caller joins the room named after its own id. If user 7 calls user 42, both
                // sides end up in room "7".
                if (accepted) {
                    startVideo(myUserId);
                } else {
                    endVideoCall(name + " declined the call");
                }
            }

            @Override
            public void onReceiveCallEnded(ZegoUserInfo otherUser) {
                endVideoCall("Call ended");
            }
        });
        // Cancels while ringing and ends once connected. With state 0 nothing is sent and the
        // screen just closes.
        View.OnClickListener hangUp = v -> {
            if (CallStateManager.getInstance().getCallState() == CallStateManager.CALLING)
                userService.cancelCall(callee, null);
            else if (CallStateManager.getInstance().getCallState() == CallStateManager.IN_CALL)
                userService.endCall(callee, null);
            endVideoCall("Call ended");
        };
        callBinding.icCloseCall.setOnClickListener(hangUp);
        callBinding.IvCallingReject.setOnClickListener(hangUp);
        callBinding.ibLocalMic.setOnClickListener(v -> {
            micEnable = !micEnable;
            v.setBackground(ResourcesCompat.getDrawable(getResources(), micEnable ? R.drawable.ic_mike : R.drawable.ic_mic_close, null));
            engine.muteMicrophone(!micEnable);
        });
        callBinding.ibLocalCamera.setOnClickListener(v -> {
            cameraEnable = !cameraEnable;
            v.setBackground(ResourcesCompat.getDrawable(getResources(), cameraEnable ? R.drawable.ic_camera : R.drawable.ic_camera_off, null));
            engine.enableCamera(cameraEnable);
        });
        callBinding.ibChangeCamera.setOnClickListener(v -> engine.useFrontCamera(frontCamera = !frontCamera));
        if (getIntent().getBooleanExtra("answered", false)) {
            // The answering side joins the caller's room at once, without ringing.
            startVideo(friendUserId);
            return;
        }
        // Set before callUser, so a hang-up during ringing cancels rather than ends.
        CallStateManager.getInstance().setCallState(callee, CallStateManager.CALLING);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("Calling...");
        loadingDialog.show();
        // errorCode 0 means the invite went out; the screen then waits for the response listener.
        // The loading dialog closes in either case.
        userService.callUser(callee, "Video", errorCode -> {
            loadingDialog.dismiss();
            if (errorCode != 0)
                endVideoCall("Call failed, please try again");
        });
    }

    /**
     * Connected: both sides log in to the room named after the caller's id, each sends its camera
     * as the stream named after its own id into localView and shows the other's in remoteVideo.
     */
    private void startVideo(int callerId) {
        CallStateManager.getInstance().setCallState(callee, CallStateManager.IN_CALL);
        callBinding.tvCallStatus.setText("Connected with " + name);
        engine.setEventHandler(new IZegoEventHandler() {
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
                // Added streams play into remoteVideo. Any other update type stops that stream.
                for (ZegoStream stream : streamList) {
                    if (updateType == ZegoUpdateType.ADD)
                        engine.startPlayingStream(stream.streamID, new ZegoCanvas(callBinding.remoteVideo), new ZegoPlayerConfig());
                    else
                        engine.stopPlayingStream(stream.streamID);
                }
            }
        });
        String userID = String.valueOf(myUserId);
        engine.loginRoom(String.valueOf(callerId), new ZegoUser(userID, UtilityMethods.getStringInPref(mActivity, "DOCTOR_NAME", "")), new ZegoRoomConfig());
        // Publishes under the own user id, so the other side receives a stream with this id.
        engine.startPublishingStream(userID);
        engine.startPreview(new ZegoCanvas(callBinding.localView));
        // elapsedRealtime ignores wall-clock changes. After 125 s the label reads "02:05".
        long start = SystemClock.elapsedRealtime();
        callClock = new Timer();
        // Runs on the Timer's thread, so the label is set through runOnUiThread. The first run is
        // immediate and shows "00:00".
        callClock.schedule(new TimerTask() {
            @Override
            public void run() {
                long seconds = (SystemClock.elapsedRealtime() - start) / 1000;
                runOnUiThread(() -> callBinding.tvCallTime.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)));
            }
        }, 0, 1000);
    }

    private void endVideoCall(String message) {
        // Stops the clock first, so no tick touches the views after finish.
        if (callClock != null)
            callClock.cancel();
        ZegoExpressEngine.destroyEngine(null);
        // Resets the shared state to no call, so a later hang-up check sends nothing for this
        // call.
        CallStateManager.getInstance().setCallState(null, 0);
        ZegoRoomManager.getInstance().userService.setListener(incomingCalls);
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        // On the call screen, back hangs up as the close button does.
        if (callBinding != null)
            callBinding.icCloseCall.performClick();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears instance only if a newer ChatActivity has not already replaced it.
        if (instance == this)
            instance = null;
    }
}
