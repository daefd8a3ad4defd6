/*
 * Runs the host side of a live broadcast. On creation it creates the engine, logs into a room and
 * publishes a stream both named after the stored user id, shows a local preview, and asks the
 * backend to start a session. Engine callbacks keep a viewer count, a list of co-host streams
 * whose first entry plays in a second view, and a chat list fed by broadcasts and custom commands
 * after a profile image lookup. A timer polls stream info every three seconds while apicalling
 * holds. The close button, back press and onDestroy stop polling, tear down the engine and backend
 * session, and return to MainActivity.
 */
package velbetor.uyloo.com.velbetor.livestreamactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.livestreamadapter.LiveViewerAdapter;
import velbetor.uyloo.com.velbetor.livestreamadapter.MesageAdapter;
import velbetor.uyloo.com.velbetor.livestreammodels.ImageResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveStreamUserModel;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveViewerResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.MessageModel;
import velbetor.uyloo.com.velbetor.livestreammodels.StartLiveSessionResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.StreamInfoModel;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityGoLiveBinding;
import com.galbeto.velbetor.databinding.DialogViewViewerBinding;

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
import java.util.Iterator;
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

public class GoLiveActivity extends AppCompatActivity {
    ActivityGoLiveBinding binding;
    /**
     * Static, so all code sees the same engine. Close and onDestroy destroy it and then set it to
     * null, and the null check in onDestroy relies on that.
     */
    public static ZegoExpressEngine engine = null;
    private String userID;
    /**
     * Created once in onCreate with default settings and attached to the player config each time
     * the first co-host stream is played.
     */
    public ZegoCDNConfig zegoCDNConfig;

    private String userName;
    String TAG = getClass().getName();
    /**
     * Both flags start true to match an unmuted microphone and an enabled camera; each click flips
     * the flag first and then passes the new state to the engine.
     */
    boolean publishMicEnable = true;
    boolean publishCameraEnable = true;
    /**
     * True means the front camera, so the first click switches to the back camera.
     */
    boolean changecamera = true;
    /**
     * Gates both the polling timer and getStreamInfo. Close and onDestroy set it to false, and the
     * timer cancels itself on its next tick after that.
     */
    boolean apicalling = true;
    // 0 until the server refuses a start, 1 while the stop before the one restart is pending, 2 after it.
    int restart = 0;
    /**
     * Ids of room members reported by onRoomUserUpdate. An ADD batch appends each id, including
     * repeats; any other update removes the first matching id.
     */
    ArrayList<String> mUserList = new ArrayList<>();
    /**
     * Backing list of mAdapter; every append is followed by notifyDataSetChanged and a scroll to
     * the end.
     */
    ArrayList<MessageModel> messages = new ArrayList<>();
    /**
     * Co-host streams in arrival order. Each entry keeps the list size at the moment it was added
     * as its position, and that position is not renumbered after removals.
     */
    List<LiveStreamUserModel> liveUserIDs = new ArrayList<>();

    /**
     * Scratch index written by onRoomStreamUpdate for the next add.
     */
    int counter = 0;
    /**
     * Id of the stream shown in the friend view; it stays "0" until a co-host is played, and the
     * close-friend handler stops whatever id it holds.
     */
    String stream = "0";
    private MesageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Opening or closing swipLayout opens or closes swipLayout1 the same way, so the two
        // panels stay in step.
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
        // requireNonNull throws if the theme gives no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        // The co-host list and index start empty, so the first stream added lands at index 0.
        liveUserIDs.clear();
        counter = 0;
        // Zego project app id and app sign
        engine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false, ZegoScenario.GENERAL, getApplication(), null/* Event callback*/);
        // The message list uses a vertical LinearLayoutManager and mAdapter, which reads the
        // shared messages list.
        binding.lvImMessage.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.lvImMessage.setLayoutManager(layoutManager);
        mAdapter = new MesageAdapter(this,messages);
        binding.lvImMessage.setAdapter(mAdapter);
        // The stored int id (0 when missing) becomes the string used as room id, stream id and the
        // UserId, StreamId and RoomId of every backend call.
        userID = String.valueOf(UtilityMethods.getIntInPref(this,"DOCTOR_USER_ID",0));
        userName = UtilityMethods.getStringInPref(this,"DOCTOR_NAME","");
        // Closing the friend view broadcasts "show" to the room, sends command "4" to the first
        // co-host, stops the played stream and hides the view.
        binding.closeFriendTexture.setOnClickListener(v -> {
            engine.sendBroadcastMessage(userID,"show",null);
            // Guards against an empty list, a null first entry or a blank id before the command is
            // sent; the co-host's id is passed as both id and name.
            if(liveUserIDs.size()>0&&liveUserIDs.get(0)!=null&&!liveUserIDs.get(0).getUserID().isEmpty()){
                ClickSendCustomMsg(liveUserIDs.get(0).getUserID(),liveUserIDs.get(0).getUserID());
            }
            engine.stopPlayingStream(stream);

            binding.constrintFriendTexture.setVisibility(View.GONE);
        });

        // Start publishing
        if (engine != null) {
            ZegoUser user = new ZegoUser(userID, userName);
            // Login to a room
            ZegoRoomConfig config = new ZegoRoomConfig();
            // With this flag set, the engine reports joins and leaves through onRoomUserUpdate,
            // which fills mUserList.
            config.isUserStatusNotify = true;
            // Room id and host id are the same value, so each host gets a room of their own.
            engine.loginRoom(userID, user, config);

            zegoCDNConfig = new ZegoCDNConfig();

            // The published stream id also equals userID, matching the StreamId sent in every
            // backend request.
            engine.startPublishingStream(userID);
            // A CDN relay target is added for the published stream; the callback is null, so its
            // result is not observed.
            engine.addPublishCdnUrl(userID,"rtmp://wsdemo.zego.im/zegodemo/", null);
            // Show the local preview
            ZegoCanvas canvas = new ZegoCanvas(binding.texture);
            canvas.viewMode = ZegoViewMode.ASPECT_FILL;
            engine.startPreview(canvas);

            // The backend session is requested only after login, publishing and preview are
            // started; its answer may trigger one stop-and-restart through the restart field.
            startLiveSession();


            engine.setEventHandler(new IZegoEventHandler() {
                @Override
                public void onRoomOnlineUserCountUpdate(String roomID, int count) {
                    // The online count includes the host, so one is subtracted; 5 online shows 4,
                    // and a room with only the host shows 0.
                    binding.viewCount.setText(String.valueOf(count - 1));
                }

                @Override
                public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                    // On disconnect the host logs out, the engine is destroyed, the backend
                    // session is stopped, both lists are cleared and MainActivity is opened.
                    if (state.equals(ZegoRoomState.DISCONNECTED)) {
                        engine.logoutRoom(userID);
                        ZegoExpressEngine.destroyEngine(null);
                        stopLiveSession();
                        mUserList.clear();
                        messages.clear();
                        Intent i = new Intent(GoLiveActivity.this, MainActivity.class);
                        startActivity(i);

                    }
                }

                @Override
                public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                    // The update type applies to the whole batch, so every user in the list is
                    // added or every one is removed.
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

                    // Every stream of each update is read, for both adds and removes.
                    for (ZegoStream zegoStream : streamList) {
                    String streamId = zegoStream.streamID;
                    if (updateType == ZegoUpdateType.ADD) {
                        // Each add takes the next free index, so the first co-host lands at
                        // index 0 with position 0: empty list gives 0, the next add gives 1.
                        counter = liveUserIDs.size();
                        liveUserIDs.add(counter,new LiveStreamUserModel(streamId, zegoStream.user.userID,counter));
                    } else {
                        // Removal matches by stream id and takes only the first match; the break
                        // also ends the loop right after the list is changed, which keeps the
                        // for-each iterator from throwing ConcurrentModificationException.
                        for (LiveStreamUserModel liveStreamUserModel : liveUserIDs) {
                            if (liveStreamUserModel.getStreamID().equals(streamId)) {
                                liveUserIDs.remove(liveStreamUserModel);
                                // Only the entry stored at position 0 hides the friend view;
                                // entries with later positions leave the view as it is.
                                if(liveStreamUserModel.getPosition()==0) {
                                    binding.constrintFriendTexture.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }

                    }
                    }
                    // Runs once per batch. When exactly one co-host remains, its stream is played.
                    // Example: A (position 0) and B (position 1) are live; A leaves, the view is
                    // hidden, the size becomes 1, the view is shown again and B plays. On a second
                    // add the size is 2 and nothing new plays.
                    if (liveUserIDs.size() == 1) {
                        binding.constrintFriendTexture.setVisibility(View.VISIBLE);
                        ZegoCanvas canvas = new ZegoCanvas(binding.friendTexture);
                        canvas.viewMode = ZegoViewMode.ASPECT_FILL;

                        ZegoPlayerConfig config = new ZegoPlayerConfig();
                        config.cdnConfig = zegoCDNConfig;

                        engine.startPlayingStream(liveUserIDs.get(0).getStreamID(), canvas, config);
                        // Kept so the close-friend handler can stop this exact stream.
                        stream = liveUserIDs.get(0).getStreamID();
                    }

                }

                @Override
                public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {

                    // Each message in the batch is checked. "hide" and "show" are control
                    // broadcasts sent by sendOk and the friend-close handler, so they are kept out
                    // of the chat list.
                    for (ZegoBroadcastMessageInfo info : messageList) {
                    if(!(info.message.equals("hide")||info.message.equals("show")))
                    {
                        // Each chat line waits for the sender's profile image request, so lines
                        // are appended as responses come back.
                        callProfilePictureApi(info);


                    }
                    }

                }

                @Override
                public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {

                    // Every custom command received, whatever its text, is shown as a join request
                    // from its sender.
                    callCustomnProfilePictureApi(fromUser,command);


                }
            });

            // apicalling is still true here in onCreate, so the timer is always scheduled.
            if(apicalling){
                Timer timer = new Timer();
                TimerTask streamInfoTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread; once the flag is false the timer cancels
                        // itself and no further request is made.
                        if (!apicalling) {
                            timer.cancel();
                            return;
                        }
                        getStreamInfo();

                    }
                };

// schedule the task to run starting now and then every 3 seconds
                timer.scheduleAtFixedRate(streamInfoTask, 0l, 1000*3);
            }



        }


        // The flag is cleared first so polling stops. The backend session is stopped, then the
        // preview. The handler is detached so no callback reaches a destroyed engine, then
        // publishing stops, the host logs out and the engine is destroyed and nulled before
        // MainActivity opens and this activity finishes.
        binding.close.setOnClickListener(v -> {
            apicalling = false;
            stopLiveSession();
            engine.stopPreview();
            engine.setEventHandler(null);
            engine.stopPublishingStream();
            engine.logoutRoom(userID);
            ZegoExpressEngine.destroyEngine(null);
            engine = null;
            Intent i = new Intent(GoLiveActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        });

        // The toggle and send buttons route to the public methods below via method references.
        binding.ibLocalMic.setOnClickListener(this::enableLocalMic);
        binding.ibLocalCamera.setOnClickListener(this::enablecamera);
        binding.ibChangeCamera.setOnClickListener(this::changecamera);
        binding.button.setOnClickListener(this::ClickSendBCMsg);
        binding.ibLocalViewer.setOnClickListener(v->{
            openViewDialog();

        });
    }

    /**
     * Sends custom command "4" from this host's room to one user. A failure is only logged with
     * its error code.
     */
    public void ClickSendCustomMsg(String userid, String userName) {
        ArrayList<ZegoUser> users = new ArrayList<>();
        users.add(new ZegoUser(userid,userName));

        engine.sendCustomCommand(userID, "4", users, (errorCode) ->
        {
            Log.e("data",String.valueOf(errorCode));
        });
    }

    /**
     * Asks the backend for the viewers of this room and shows them in a dialog. No dialog appears
     * on a network failure, a non-200 status or a missing body.
     */
    private void openViewDialog() {

        try {
            JSONObject jsonObject = new JSONObject();

            // This host's stream id and room id are both userID.
            jsonObject.put("StreamId", userID);
            jsonObject.put("RoomId", userID);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            RetrofitClient.getApiService().livesessionViewer(body).enqueue(new Callback<LiveViewerResponse>() {
                @Override
                public void onResponse(Call<LiveViewerResponse> call, Response<LiveViewerResponse> response) {
                    if(response.isSuccessful()&&response.body()!=null){
                        LiveViewerResponse liveViewerResponse = response.body();
                        // An HTTP success is not enough; the body's status must also be 200 before
                        // the dialog is built.
                        if(liveViewerResponse.getStatus() == 200) {

                            DialogViewViewerBinding viewviewerBinding = DialogViewViewerBinding.inflate(getLayoutInflater());
                                Dialog dialog = new Dialog(GoLiveActivity.this,R.style.mydialog);
                                Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setContentView(viewviewerBinding.getRoot());
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                               viewviewerBinding.dialogClose.setOnClickListener(v->{
                                    dialog.dismiss();
                                });
                               // An empty viewer list shows the noViewer label in place of the
                               // list.
                               if(liveViewerResponse.getLiveSessionsViwer().isEmpty()){
                                   viewviewerBinding.noViewer.setVisibility(View.VISIBLE);
                                   viewviewerBinding.dialogRecycler.setVisibility(View.GONE);

                               }
                               else{
                                   viewviewerBinding.noViewer.setVisibility(View.GONE);
                                   viewviewerBinding.dialogRecycler.setVisibility(View.VISIBLE);
                                   viewviewerBinding.dialogRecycler.setLayoutManager(new LinearLayoutManager(GoLiveActivity.this));
                                   viewviewerBinding.dialogRecycler.setHasFixedSize(true);
                                   // Keep only one entry per viewer
                                   ArrayList<LiveViewerResponse.LiveSessionsViwerItem> liveSessionsViwer = new ArrayList<>();
                                   // Drops repeated viewers by userId and keeps the first entry of
                                   // each: ids 7, 3, 7 become 7, 3. Each check scans the kept
                                   // list, so the cost grows with the square of the count.
                                   for(int i=0; i<liveViewerResponse.getLiveSessionsViwer().size(); i++) {

                                       if (!contains(liveSessionsViwer, liveViewerResponse.getLiveSessionsViwer().get(i).getUserId())) {
                                           liveSessionsViwer.add(liveViewerResponse.getLiveSessionsViwer().get(i));

                                       }
                                   }
                                   viewviewerBinding.dialogRecycler.setAdapter(new LiveViewerAdapter(GoLiveActivity.this,liveSessionsViwer));

                               }

                                // The dialog is shown only on the status-200 path, after its
                                // content is set.
                                dialog.show();

                            }
                        }
                    }



                @Override
                public void onFailure(Call<LiveViewerResponse> call, Throwable t) {

                }
            });


        } catch (Exception e) {
            // A JSONException from put, or any other exception while building the request, is
            // printed and nothing is shown.
            e.printStackTrace();
        }

    }

    /**
     * Linear scan comparing int user ids; an empty list gives false.
     */
    boolean contains(ArrayList<LiveViewerResponse.LiveSessionsViwerItem> list, int userID) {
        for (LiveViewerResponse.LiveSessionsViwerItem item : list) {
            if (item.getUserId()==userID) {
                return true;
            }
        }

        return false;
    }

    /**
     * Looks up the sender's profile image, then appends a fixed join-request line from that sender
     * to the chat.
     */
    private void callCustomnProfilePictureApi(ZegoUser fromUser, String command) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("UserId", fromUser.userID);


            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            RetrofitClient.getApiService().getImage(body).enqueue(new Callback<ImageResponse>() {
                @Override
                public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                    ImageResponse imageResponse = response.body();
                    // A null body, as on an error status, drops the request line entirely.
                    if (imageResponse == null) return;
                    MessageModel messageModel = new MessageModel();
                    // Only the part of the user name before the first colon is shown: "abc:12"
                    // gives "abc", and a name without a colon is used whole.
                    messageModel.setUsername(fromUser.userName.split(":")[0]);
                    messageModel.setUserid(fromUser.userID);
                    messageModel.setMessage("can i join your live stream?");
                    messageModel.setProfilepic(Objects.requireNonNull(imageResponse).getImagePath());
                    messages.add(messageModel);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());
                }

                @Override
                public void onFailure(Call<ImageResponse> call, Throwable t) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same lookup as above, but the chat line carries the broadcast text itself.
     */
    private void callProfilePictureApi(ZegoBroadcastMessageInfo zegoBroadcastMessageInfo) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("UserId", zegoBroadcastMessageInfo.fromUser.userID);


            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            RetrofitClient.getApiService().getImage(body).enqueue(new Callback<ImageResponse>() {
                @Override
                public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                    ImageResponse imageResponse = response.body();
                    if (imageResponse == null) return;
                    MessageModel messageModel = new MessageModel();
                    messageModel.setUsername(zegoBroadcastMessageInfo.fromUser.userName.split(":")[0]);
                    messageModel.setUserid(zegoBroadcastMessageInfo.fromUser.userID);
                    messageModel.setMessage(zegoBroadcastMessageInfo.message);
                    messageModel.setProfilepic(imageResponse.getImagePath());
                    messages.add(messageModel);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());
                }

                @Override
                public void onFailure(Call<ImageResponse> call, Throwable t) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from the timer thread. The request is enqueued, and Retrofit delivers the answer on
     * the main thread, where the view updates are safe.
     */
    private void getStreamInfo() {
        if(apicalling) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("UserId", userID);
                jsonObject.put("StreamId", userID);
                jsonObject.put("RoomId", userID);

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());

                RetrofitClient.getApiService().getStreamInfo(body).enqueue(new Callback<StreamInfoModel>() {
                    @Override
                    public void onResponse(Call<StreamInfoModel> call, Response<StreamInfoModel> response) {
                        if (response.isSuccessful() && response.body() != null) {

                            StreamInfoModel infoModel = response.body();
                            // Like and diamond counts change only when the body's status is 200.
                            if (infoModel.getStatus() == 200) {

                                binding.likeCount.setText(infoModel.getLikeCount() + "");
                                binding.diamondCount.setText(infoModel.getDiamondCount() + "");

                            }
                        } else {
                            // An HTTP failure or missing body opens MainActivity on top, and
                            // because apicalling stays true, the timer keeps polling.
                            startActivity(new Intent(GoLiveActivity.this, MainActivity.class));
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
     * Tells the backend the session with this id has ended. It is also the middle step of the one
     * restart that startLiveSession may request.
     */
    private void stopLiveSession() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserId", userID);
            jsonObject.put("StreamId", userID);
            jsonObject.put("RoomId", userID);

            Log.d(TAG, " stop live session");

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            RetrofitClient.getApiService().stopLive(body).enqueue(new Callback<StartLiveSessionResponse>() {
                @Override
                public void onResponse(Call<StartLiveSessionResponse> call, Response<StartLiveSessionResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {

                        StartLiveSessionResponse startLiveSessionResponse = response.body();
                        Log.d(TAG, " stop live session in GOLIVEACTIVTY response " + response);
                        // A non-200 stop opens MainActivity. A 200 stop resumes a pending restart
                        // only while restart is 1.
                        if (startLiveSessionResponse.getStatus() != 200) {
                            startActivity(new Intent(GoLiveActivity.this, MainActivity.class));
                        } else if (restart == 1) {
                            // Set to 2 before calling start again, so a second refusal does not
                            // start another cycle.
                            restart = 2;
                            startLiveSession();
                        }
                    } else {
                        startActivity(new Intent(GoLiveActivity.this, MainActivity.class));
                    }
                }

                @Override
                public void onFailure(Call<StartLiveSessionResponse> call, Throwable t) {
                    startActivity(new Intent(GoLiveActivity.this, MainActivity.class));
                }
            });


        } catch (Exception e) {
            // Reached if building the request throws; the user is sent to MainActivity.
            startActivity(new Intent(this, MainActivity.class));
        }

    }

    /**
     * Trace: the first start returns status 500, so restart becomes 1 and stop is sent. Stop
     * returns 200, so restart becomes 2 and start is sent again. If that start is refused too,
     * restart is no longer 0 and nothing more happens.
     */
    private void startLiveSession() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("UserId", userID);
            jsonObject.put("StreamId", userID);
            jsonObject.put("RoomId", userID);

            Log.d(TAG, " Start live session in GOLIVEACTIVTY");

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            RetrofitClient.getApiService().startLive(body).enqueue(new Callback<StartLiveSessionResponse>() {
                @Override
                public void onResponse(Call<StartLiveSessionResponse> call, Response<StartLiveSessionResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        StartLiveSessionResponse startLiveSessionResponse = response.body();
                        Log.d(TAG, " start session response " + startLiveSessionResponse);
                        // On a first non-200 status the server session is stopped, and the stop's
                        // answer starts it again. A second refusal is not retried.
                        if (startLiveSessionResponse.getStatus() != 200 && restart == 0) {
                            // Restart the session on the server
                            restart = 1;
                            stopLiveSession();
                        }
                    } else {
                        // An HTTP failure or a missing body opens MainActivity and leaves restart
                        // unchanged.
                        startActivity(new Intent(GoLiveActivity.this, MainActivity.class));
                    }
                }

                @Override
                public void onFailure(Call<StartLiveSessionResponse> call, Throwable t) {
                    startActivity(new Intent(GoLiveActivity.this, MainActivity.class));
                }
            });


        } catch (Exception e) {
            startActivity(new Intent(this, MainActivity.class));
        }

    }


    @Override
    public void onBackPressed() {
        // Back runs the same teardown as the close button.
        binding.close.performClick();
    }


    /**
     * Empty text sends nothing. The text is read before sending, so later edits to the field do
     * not change the line that is shown.
     */
    public void ClickSendBCMsg(View view) {
        if (!binding.edBcMessage.getText().toString().equals("")) {
            String message = binding.edBcMessage.getText().toString();
            engine.sendBroadcastMessage(userID, message, (errorCode, messageID) -> {
                // The message is added to the local list only after the engine acknowledges it
                // with errorCode 0. The text that was sent is shown, then the
                // field is cleared.
                if (errorCode == 0) {
                    MessageModel messageModel = new MessageModel();
                    messageModel.setUsername(userName + " (Me)");
                    messageModel.setUserid(userID);
                    // The host's own picture comes from LiveStreamConstant.imageurl rather than
                    // from the image lookup.
                    messageModel.setProfilepic(LiveStreamConstant.imageurl);
                    messageModel.setMessage(message);
                    messages.add(messageModel);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());
                    binding.edBcMessage.setText("");
                } else {
                    // On failure the field keeps its text, and the toast adds the engine error
                    // code to the message.
                    Toast.makeText(this, getString(im.zego.common.R.string.tx_im_send_bc_fail) + errorCode, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Flips the flag and swaps the icon; the microphone is muted when the flag is false.
     */
    public void enableLocalMic(View view) {
        publishMicEnable = !publishMicEnable;
        if (publishMicEnable) {
            binding.ibLocalMic.setBackground( ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mike, null));
        } else {
            binding.ibLocalMic.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_mic_close, null));
        }

        engine.muteMicrophone(!publishMicEnable);
    }

    /**
     * Flips the flag and swaps the icon, then enables or disables the camera to match.
     */
    public void enablecamera(View view) {
        publishCameraEnable = !publishCameraEnable;
        if (publishCameraEnable) {
            binding.ibLocalCamera.setBackground( ResourcesCompat.getDrawable(getResources(), R.drawable.ic_camera, null));
        } else {
            binding.ibLocalCamera.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_camera_off, null));
        }

        engine.enableCamera(publishCameraEnable);
    }

    /**
     * Each call swaps between the front and back camera.
     */
    public void changecamera(View view) {
        changecamera = !changecamera;
        engine.useFrontCamera(changecamera);
    }


    @Override
    protected void onDestroy() {

        // Cleared on every path, so the polling timer stops even on a rotation.
        apicalling = false;
        // Close has ended the session already (engine null), and a rotation stays live.
        if (engine != null && !isChangingConfigurations()) {
            engine.logoutRoom(userID);
            ZegoExpressEngine.destroyEngine(null);
            engine = null;
            // The backend session is stopped after the engine is destroyed and the lists are kept
            // until after that.
            stopLiveSession();
            mUserList.clear();
            messages.clear();
            Intent i = new Intent(GoLiveActivity.this, MainActivity.class);
            startActivity(i);
        }
        super.onDestroy();
    }

    /**
     * Accepts a join request. With two or more co-hosts it only shows a toast; e.g. size 1 is
     * allowed and size 2 is refused. Otherwise it broadcasts "hide" to the room and sends command
     * "2" to the requester, and on success adds a confirmation line to the chat.
     */
    public void sendOk(String toUserID, String toUserName) {
        if(liveUserIDs.size()>=2){
            Toast.makeText(this, "Max 2 user can join live stream.", Toast.LENGTH_SHORT).show();
        }
        else {
            ArrayList<ZegoUser> users = new ArrayList<>();
            users.add(new ZegoUser(toUserID, toUserName));
            engine.sendBroadcastMessage(userID,"hide",null);
            engine.sendCustomCommand(userID, "2", users, (errorCode) -> {
                if (errorCode == 0) {
                    MessageModel messageModel = new MessageModel();
                    messageModel.setUsername(userName + " (Me)");
                    messageModel.setProfilepic(LiveStreamConstant.imageurl);
                    messageModel.setMessage("Ok you can join");
                    messages.add(messageModel);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());
                    Toast.makeText(this, "Message Send", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(im.zego.common.R.string.tx_im_send_cc_fail) + errorCode, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Refuses a join request under the same two-co-host cap. The command text is the refusal
     * sentence itself, no "hide" is broadcast, and on success the same sentence is added to the
     * chat.
     */
    public void sendNo(String toUserID, String toUserName) {
        if(liveUserIDs.size()>=2){
            Toast.makeText(this, "Max 2 user can join live stream.", Toast.LENGTH_SHORT).show();
        }
        else {
            ArrayList<ZegoUser> users = new ArrayList<>();
            users.add(new ZegoUser(toUserID, toUserName));
            engine.sendCustomCommand(userID, "No  you can't join", users, (errorCode) -> {
                if (errorCode == 0) {
                    MessageModel messageModel = new MessageModel();
                    messageModel.setUsername(userName + " (Me)");
                    messageModel.setProfilepic(LiveStreamConstant.imageurl);
                    messageModel.setMessage("No  you can't join");
                    messages.add(messageModel);
                    mAdapter.notifyDataSetChanged();
                    binding.lvImMessage.smoothScrollToPosition(messages.size());
                    Toast.makeText(this, "Message Send", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(im.zego.common.R.string.tx_im_send_cc_fail) + errorCode, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
