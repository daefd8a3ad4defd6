/*
 * Shows an incoming-call prompt at the top of the screen with the caller's name and accept and
 * reject buttons, and passes each button press to a registered listener. The four-argument
 * constructor stores the names and id, onCreate sizes and positions the window and then calls init
 * to find the views and attach click handlers. A listener must be set through OnReceiveCallClick
 * before the user taps either button.
 */
package velbetor.uyloo.com.velbetor.videoCalling.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galbeto.velbetor.R;

import im.zego.callsdk.model.ZegoUserInfo;

public class ReceiveCallDialog extends Dialog {

    private String TAG = this.getClass().getName();

    private TextView btnAccept;
    private TextView btnReject;
    private TextView callingUserName;

    private String receiverName = "";
    private String userName = "";
    private int receiverUserId;

    private Ringtone ringtone;
    private Vibrator vibrator;

    OnReceiveCallViewClickedListener click;

    public ReceiveCallDialog(Context context, String receiverName) {
        super(context);
    }

    /**
     * userName is the name shown in the prompt, while receiverName and receiverUserId are copied
     * into a ZegoUserInfo in init.
     */
    public ReceiveCallDialog(Context context, String userName, String receiverName, int receiverUserId) {
        super(context);
        this.receiverUserId = receiverUserId;
        this.receiverName = receiverName;
        this.userName = userName;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receive_call);

        if (getWindow() != null) {
            // The window spans the full width with its height fitted to the content, and the
            // transparent background removes the default dialog backdrop.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // attributes is the window's own params object, so setting gravity on it places the
            // dialog at the top, with the DialogTheme animation set on the same object.
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            attributes.gravity = Gravity.TOP;
        }
        init();
    }

    private void init() {
        callingUserName = findViewById(R.id.callingUserName);
        btnAccept = findViewById(R.id.btnAccept);
        btnReject = findViewById(R.id.btnReject);

        ZegoUserInfo userInfo = new ZegoUserInfo();
        userInfo.userName = receiverName;
        userInfo.userID = "" + receiverUserId;

        // Capitalize the caller's name; an empty name is shown as is
        String name = userName.isEmpty() ? userName
                : userName.substring(0, 1).toUpperCase() + userName.substring(1).toLowerCase();
        // For example, "sAM" becomes "Sam", so the text reads "Sam Calling".
        callingUserName.setText(name + " Calling");

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // click stays null until OnReceiveCallClick is called, so a tap before that has no
                // listener to reach.
                click.onRejectVideoCall();

            }
        });
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                click.onAcceptVideoCall();

            }
        });

    }

    /**
     * Stops the ringtone only while it is playing and cancels vibration only on a device that has
     * a vibrator, and skips either one when its field is null.
     */
    private void stopRintone() {

        Log.d(TAG, "stopRingtone");

        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }

        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
        }
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    public void OnReceiveCallClick(ReceiveCallDialog.OnReceiveCallViewClickedListener click) {
        this.click = click;
    }

    /**
     * The dialog does not dismiss itself on either button, so the listener decides what happens
     * next.
     */
    public interface OnReceiveCallViewClickedListener {
        public void onAcceptVideoCall();

        public void onRejectVideoCall();
    }

}
