package velbetor.uyloo.com.velbetor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galbeto.velbetor.databinding.NoInternetLayoutBinding;

import im.zego.callsdk.listener.ZegoUserServiceListener;
import im.zego.callsdk.model.ZegoUserInfo;
import im.zego.callsdk.service.ZegoRoomManager;
import im.zego.callsdk.service.ZegoUserService;

import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.CallState.CallStateManager;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;
import velbetor.uyloo.com.velbetor.videoCalling.common.ReceiveCallDialog;
import velbetor.uyloo.com.velbetor.xmpp.MyService;

/**
 * Parent of the app's screens: the screen itself as mActivity, a main-thread handler, the toolbar
 * and back arrow, the keyboard, a progress dialog, the no-internet dialog, the XMPP session and
 * the call service session.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The screen on top: set when a screen is created or resumed (dialogs raised from a push use
     * it).
     */
    private static BaseActivity instance;

    protected Activity mActivity;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private CustomProgressDialog progressDialog;

    public static BaseActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    protected void onDestroy() {
        dismissProgressBar();
        if (instance == this) instance = null;
        super.onDestroy();
    }

    public void addToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * Shows the up arrow; pressing it closes the screen (see onOptionsItemSelected).
     */
    public void addBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view == null) view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showProgressBar() {
        if (progressDialog == null) progressDialog = new CustomProgressDialog(this);
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void dismissProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void showNoInterrnetDialog() {
        NoInternetLayoutBinding binding = NoInternetLayoutBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        binding.llNotInternet.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Makes sure the XMPP session object MyService.xmpp exists before the caller uses it, and that
     * the signed-in user is logged in to the call service, so that calls to them ring.
     */
    public void getmService() {
        MyService.connect(getApplicationContext());
        int userId = UtilityMethods.getIntInPref(this, "DOCTOR_USER_ID", 0);
        ZegoUserService userService = ZegoRoomManager.getInstance().userService;
        if (userId != 0 && userService.localUserInfo == null) {
            ZegoUserInfo user = new ZegoUserInfo();
            user.userID = String.valueOf(userId);
            user.userName = UtilityMethods.getStringInPref(this, "DOCTOR_NAME", "");
            userService.setListener(incomingCalls);
            userService.login(user, "", null);
        }
    }

    /**
     * Rings an incoming video call on the screen on top (ReceiveCallDialog); accepting or rejecting
     * answers the caller, and accepting opens the call screen (ChatActivity), which listens itself
     * during the call, as when placing one, and hands back to this one.
     */
    protected static final ZegoUserServiceListener incomingCalls = new ZegoUserServiceListener() {
        private ReceiveCallDialog ringing;

        @Override
        public void onReceiveCallInvite(ZegoUserInfo caller, String type) {
            if (instance == null)
                return;
            ZegoUserService userService = ZegoRoomManager.getInstance().userService;
            ReceiveCallDialog dialog = new ReceiveCallDialog(instance, caller.userName, caller.userName, Integer.parseInt(caller.userID));
            dialog.OnReceiveCallClick(new ReceiveCallDialog.OnReceiveCallViewClickedListener() {
                @Override
                public void onAcceptVideoCall() {
                    userService.respondCall(caller, true, null);
                    dialog.dismiss();
                    instance.startActivity(new Intent(instance, ChatActivity.class).putExtra("type", "Video")
                            .putExtra("answered", true).putExtra("Name", caller.userName).putExtra("UserId", Integer.parseInt(caller.userID)));
                }

                @Override
                public void onRejectVideoCall() {
                    userService.respondCall(caller, false, null);
                    dialog.dismiss();
                }
            });
            ringing = dialog;
            dialog.show();
        }

        @Override
        public void onReceiveCallCanceled(ZegoUserInfo caller) {
            if (ringing != null && ringing.isShowing())
                ringing.dismiss();
        }

        @Override
        public void onReceiveCallResponse(ZegoUserInfo callee, boolean accepted) {
        }

        @Override
        public void onReceiveCallEnded(ZegoUserInfo otherUser) {
            CallStateManager.getInstance().setCallState(null, 0);
        }
    };
}
