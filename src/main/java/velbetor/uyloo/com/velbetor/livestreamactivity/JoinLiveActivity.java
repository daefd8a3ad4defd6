/*
 * Joins a host's live room as a co-host. It reads the session from the "data" extra, fills the
 * host card, creates the engine, logs into the room, publishes the local camera under userID as
 * the stream id and plays the host's stream. An event handler records room user ids, tracks remote
 * streams and plays one when exactly one is known, turns broadcast messages and custom commands
 * into chat rows once the sender's picture is fetched, and tears everything down on command "4".
 * The static engine is destroyed by close, that command or onDestroy, and set to null so onDestroy
 * skips a second teardown.
 */
package velbetor.uyloo.com.velbetor.livestreamactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.livestreamadapter.MesageAdapter;
import velbetor.uyloo.com.velbetor.livestreammodels.ImageResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveSessionModelResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveStreamUserModel;
import velbetor.uyloo.com.velbetor.livestreammodels.MessageModel;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.bumptech.glide.Glide;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityJoinLiveBinding;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinLiveActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this instance; every teardown path destroys it and sets it to null.
     */
    public static ZegoExpressEngine engine;
    ActivityJoinLiveBinding binding;
    String TAG = getClass().getName();
    /**
     * Each flag mirrors a toggle: true means mic on, camera on and front camera in use. Each click
     * flips its flag and passes the new value to the engine.
     */
    boolean publishMicEnable = true, publishCameraEnable = true, changecamera = true;
    LiveSessionModelResponse.LiveSessionsItem liveuser;
    ZegoCDNConfig zegoCDNConfig;
    /**
     * User ids present in the room, kept by onRoomUserUpdate: an id is added on ADD, and on any
     * other update type its first matching entry is removed.
     */
    ArrayList<String> mUserList = new ArrayList<>();
    ArrayList<String> records = new ArrayList<>();
    /**
     * Backing list shared with mAdapter; every add is followed by notifyDataSetChanged and a
     * scroll.
     */
    ArrayList<MessageModel> messages = new ArrayList<>();
    /**
     * Remote streams seen in this room, in arrival order; index 0 is the stream played when the
     * list has exactly one entry.
     */
    List<LiveStreamUserModel> liveUserIDs = new ArrayList<>();
    int counter = 0;
    /**
     * Id of the remote stream last started from the stream list, "0" until then.
     */
    String stream = "0";
    private String userID;
    private String userName;
    private MesageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJoinLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Keeps the second swipe layout in step with the first, opening or closing it without
        // animation.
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

        Objects.requireNonNull(getSupportActionBar()).hide();
        // Without the "data" extra, MainActivity is started as a fresh task and liveuser stays
        // null, so the check below also finishes this activity.
        if (getIntent().hasExtra("data"))
            liveuser = (LiveSessionModelResponse.LiveSessionsItem) getIntent().getSerializableExtra("data");
        else {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Also covers an extra that is present but null. Returning early skips all engine setup
        // and listener wiring, and onDestroy's liveuser check then skips the room teardown.
        if(liveuser==null){
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
            return;
        }

        // Falls back to the user drawable when the host image fails to load.
        Glide.with(this).load(liveuser.getImagePath()).error(R.drawable.user).into(binding.userImage);
        binding.username.setText(liveuser.getName());
        binding.userCity.setText(liveuser.getCity());
        binding.viewCount.setText(String.valueOf(liveuser.getViewerCount()));
        binding.likeCount.setText(String.valueOf(liveuser.getLikeCount()));
        binding.diamondCount.setText(String.valueOf(liveuser.getDiamondCount()));

        /** Zego app ID and app sign */
        engine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false, ZegoScenario.GENERAL, getApplication(), null);

        binding.lvImMessage.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.lvImMessage.setLayoutManager(layoutManager);

        mAdapter = new MesageAdapter(this, messages);
        binding.lvImMessage.setAdapter(mAdapter);


        // The stored int id becomes the string user id, "0" when none is stored. It also serves as
        // this user's publish stream id below.
        userID = UtilityMethods.getIntInPref(this, "DOCTOR_USER_ID", 0) + "";
        userName = UtilityMethods.getStringInPref(this, "DOCTOR_NAME", "");

        // The room is joined and the event handler set only when the engine was created.
        if (engine != null) {
            final ZegoUser user = new ZegoUser(userID, userName);
            ZegoRoomConfig config = new ZegoRoomConfig();
            // Asks the room to report users joining and leaving, which feeds onRoomUserUpdate.
            config.isUserStatusNotify = true;

            // Login comes before publishing and playing, which both act within this room.
            engine.loginRoom(liveuser.getRoomId(), user, config);

            zegoCDNConfig = new ZegoCDNConfig();
            // The local stream id equals userID, so others see this co-host's stream under the
            // user's id.
            engine.startPublishingStream(userID);
            engine.addPublishCdnUrl(userID, "rtmp://wsdemo.zego.im/zegodemo/", null);
            Toast.makeText(this, "You are Live Now!!", Toast.LENGTH_SHORT).show();
            ZegoCanvas previewCanvas = new ZegoCanvas(binding.texture);
            previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
            // The local camera preview goes to texture, while the host's stream plays into
            // friendTexture.
            engine.startPreview(previewCanvas);

            ZegoCanvas playCanvas = new ZegoCanvas(binding.friendTexture);
            playCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
            ZegoPlayerConfig playerConfig = new ZegoPlayerConfig();
            // zegoCDNConfig keeps its default values and is shared by every play call in this
            // activity.
            playerConfig.cdnConfig = zegoCDNConfig;

            engine.startPlayingStream(liveuser.getStreamId(), playCanvas, playerConfig);
            Log.d(TAG, "liveuser.getStreamId() is " + liveuser.getStreamId());

            // Teardown order: "show" is broadcast while still in the room, then the preview stops,
            // the handler is removed so no more callbacks arrive, publishing stops, the user logs
            // out, and the engine is destroyed and nulled.
            binding.close.setOnClickListener(v -> {
                engine.sendBroadcastMessage(liveuser.getRoomId(), "show", null);

                engine.stopPreview();
                engine.setEventHandler(null);
                engine.stopPublishingStream();
                engine.logoutRoom(liveuser.getRoomId());
                ZegoExpressEngine.destroyEngine(null);
                engine = null;

                startActivity(new Intent(this, MainActivity.class));
                finish();
            });


            engine.setEventHandler(new IZegoEventHandler() {
                @Override
                public void onDebugError(int errorCode, String funcName, String info) {
                }

                @Override
                public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                    // Each user in the batch is handled with the batch's single update type.
                    for (int i = 0; i < userList.size(); i++) {
                        if (updateType == ZegoUpdateType.ADD) {
                            mUserList.add(userList.get(i).userID);
                        } else {
                            mUserList.remove(userList.get(i).userID);
                        }
                    }
                }

                @Override
                public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {


                }

                @Override
                public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {


                }

                @Override
                public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
                    // Every stream in each update is handled.
                    for (ZegoStream zegoStream : streamList) {
                    String streamId = zegoStream.streamID;
                    // On removal, the first model with that stream id is dropped and the remote
                    // view is hidden. break ends the scan right after the removal, so the for-each
                    // never continues over the changed list.
                    if (updateType != ZegoUpdateType.ADD) {
                        for (LiveStreamUserModel model : liveUserIDs) {
                            if (model.getStreamID().equals(streamId)) {
                                liveUserIDs.remove(model);
                                binding.friendTexture.setVisibility(View.GONE);
                                break;
                            }
                        }
                    } else {
                        // counter is the next free index and the insert index. With an empty list
                        // the first ADD goes to index 0, and the next one goes to index 1.
                        counter = liveUserIDs.size();
                        liveUserIDs.add(counter, new LiveStreamUserModel(streamId, streamId, counter));

                    }
                    }

                    // Checked once after the whole batch. One ADD into an empty list gives size 1
                    // and plays index 0, and a second ADD gives size 2 and starts nothing new.
                    // Removing one of two streams also leaves size 1 and plays the one left.
                    if (liveUserIDs.size() == 1) {
                        binding.friendTexture.setVisibility(View.VISIBLE);
                        ZegoCanvas playCanvas = new ZegoCanvas(binding.friendTexture);
                        playCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
                        ZegoPlayerConfig config = new ZegoPlayerConfig();
                        config.cdnConfig = zegoCDNConfig;
                        engine.startPlayingStream(liveUserIDs.get(0).getStreamID(), playCanvas, config);
                        stream = liveUserIDs.get(0).getStreamID();
                    }


                }

                @Override
                public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {


                }


                @Override
                public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
                    // Each message of a batch is read. "hide" and "show" are control
                    // signals and never reach the chat.
                    for (ZegoBroadcastMessageInfo info : messageList) {
                    if (!info.message.equals("hide") && !info.message.equals("show")) {
                        // Each other message sends its own API request, and its row is added only
                        // when that request returns. Rows can therefore appear in response order,
                        // not send order.
                        callProfilePictureApi(info);
                    }
                    }
                }

                @Override
                public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {

                    // The command "4" ends the session with the same steps as the close button.
                    if (command.equals("4")) {


                        engine.sendBroadcastMessage(liveuser.getRoomId(), "show", null);

                        engine.stopPreview();
                        engine.setEventHandler(null);
                        engine.stopPublishingStream();
                        engine.logoutRoom(liveuser.getRoomId());
                        ZegoExpressEngine.destroyEngine(null);
                        engine = null;
                        startActivity(new Intent(JoinLiveActivity.this, MainActivity.class));
                        finish();

                    } else if (!command.equals("3") && !command.equals("2") && !command.equals("1")) {
                        Log.d(TAG, " fromuser " + fromUser + " command " + command);
                        callCustomnProfilePictureApi(fromUser, command);
                    }
                }

            });
        }

        binding.ibLocalMic.setOnClickListener(this::enableLocalMic);
        binding.ibLocalCamera.setOnClickListener(this::enablecamera);
        binding.ibChangeCamera.setOnClickListener(this::changecamera);
        binding.button.setOnClickListener(this::ClickSendBCMsg);

    }

    /**
     * Fetches the sender's picture and appends a chat row only on a non-null body. A null body
     * adds nothing, a failed call shows a toast, and a JSON error is caught and printed.
     */
    private void callProfilePictureApi(ZegoBroadcastMessageInfo info) {
        try {
            JSONObject object = new JSONObject();
            // Request body is {"UserId": id of the message's sender}, used to fetch their picture.
            object.put("UserId", info.fromUser.userID);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            Call<ImageResponse> imageCall = RetrofitClient.getApiService().getImage(
                    body);
            imageCall.enqueue(new Callback<ImageResponse>() {
                @Override
                public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {

                    ImageResponse imageResponse = response.body();
                    if (imageResponse == null) return;
                    Log.d(TAG, " callProfilePictureApi response " + response);


                    MessageModel model = new MessageModel();
                    // Keeps the sender name up to the first colon, so "abc:42" becomes "abc"; a
                    // name without a colon is kept whole.
                    model.setUsername(info.fromUser.userName.split(":")[0]);
                    model.setUserid(info.fromUser.userID);
                    model.setMessage(info.message);
                    model.setProfilepic(Objects.requireNonNull(imageResponse).getImagePath());
                    messages.add(model);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());
                }

                @Override
                public void onFailure(Call<ImageResponse> call, Throwable t) {
                    Toast.makeText(JoinLiveActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as callProfilePictureApi, but the row uses the full sender name and the command
     * text as its message.
     */
    private void callCustomnProfilePictureApi(ZegoUser zegoUser, String command) {
        try {
            JSONObject object = new JSONObject();
            object.put("UserId", zegoUser.userID);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            Call<ImageResponse> imageCall = RetrofitClient.getApiService().getImage(
                    body);
            imageCall.enqueue(new Callback<ImageResponse>() {
                @Override
                public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {

                    ImageResponse imageResponse = response.body();
                    if (imageResponse == null) return;

                    MessageModel model = new MessageModel();
                    model.setUsername(zegoUser.userName);
                    model.setUserid(zegoUser.userID);
                    Log.d(TAG, "callCustomnProfilePictureApi response " + response);
                    model.setMessage(command);
                    model.setProfilepic(Objects.requireNonNull(imageResponse).getImagePath());
                    messages.add(model);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());


                }

                @Override
                public void onFailure(Call<ImageResponse> call, Throwable t) {
                    Toast.makeText(JoinLiveActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void ClickSendBCMsg(View view) {
        // Empty input sends nothing, while whitespace-only text is still sent.
        if (!binding.edBcMessage.getText().toString().equals("")) {
            String bcMsg = binding.edBcMessage.getText().toString();
            // The row is added only after the engine reports errorCode 0. It shows the text that
            // was sent, then clears the field.
            engine.sendBroadcastMessage(liveuser.getRoomId(), bcMsg, (errorCode, messageID) -> {
                if (errorCode == 0) {
                    MessageModel model = new MessageModel();
                    // Own rows are built locally with " (Me)" after the name and the picture from
                    // LiveStreamConstant.imageurl, with no API call.
                    model.setUsername(userName + " (Me)");
                    model.setUserid(userID);
                    model.setProfilepic(LiveStreamConstant.imageurl);
                    model.setMessage(bcMsg);
                    messages.add(model);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());
                    binding.edBcMessage.setText("");
                } else {
                    // The failure toast appends the numeric error code to the string resource.
                    Toast.makeText(JoinLiveActivity.this, getString(im.zego.common.R.string.tx_im_send_bc_fail) + errorCode, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    public void enableLocalMic(View view) {
        // The flag is flipped first, so the icon and the engine both follow the new state. From
        // the initial true, one click gives false, the closed-mic icon and muteMicrophone(true).
        publishMicEnable = !publishMicEnable;

        if (publishMicEnable) {
            binding.ibLocalMic.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mike, null));
        } else {
            binding.ibLocalMic.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mic_close, null));


        }
        // mute when the microphone is switched off
        engine.muteMicrophone(!publishMicEnable);
    }

    public void enablecamera(View view) {
        publishCameraEnable = !publishCameraEnable;

        if (publishCameraEnable) {
            binding.ibLocalCamera.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_camera, null));
        } else {
            binding.ibLocalCamera.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_camera_off, null));


        }

        // The camera takes the flag directly, while the mic takes its inverse.
        engine.enableCamera(publishCameraEnable);
    }

    public void changecamera(View view) {
        changecamera = !changecamera;
        // From the initial true, the first click switches to the rear camera
        // (useFrontCamera(false)) and the next switches back to the front.
        engine.useFrontCamera(changecamera);
    }


    @Override
    protected void onDestroy() {

        // Leaving on destroy, unless close or the host's "4" has left already: "show" lets others
        // restore their view, then logout and engine destruction, then the local lists are cleared.
        if (engine != null && liveuser != null) {
            engine.sendBroadcastMessage(liveuser.getRoomId(), "show", null);

            engine.logoutRoom(liveuser.getRoomId());
            ZegoExpressEngine.destroyEngine(null);
            engine = null;
        }
        // The lists are cleared on every destroy, even when the early return in onCreate skipped
        // setup.
        mUserList.clear();
        records.clear();
        super.onDestroy();
    }
}
