/*
 * Lets a signed-in user change their password, then signs them out once the server accepts the
 * change. submitClick checks the three fields in turn and calls changePassword only when all
 * checks pass. changePassword posts the stored user id with the old and new passwords. Its success
 * callback shows the server message and clears the fields. After a 2000 ms timer it wipes local
 * session state and restarts the app at HelpActivity in a fresh task. A static reference to the
 * live screen is set in onCreate and cleared in onDestroy.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

import com.galbeto.velbetor.R;
import com.facebook.login.LoginManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {
    private TextInputEditText etOld;
    private TextInputEditText etNew;
    private TextInputEditText etConfirm;

    /**
     * Holds the screen currently on display, or null when none exists; anonymous callbacks below
     * reach the activity through it.
     */
    private  static ChangePasswordActivity instance;

    public static ChangePasswordActivity getInstance() {
        return instance;
    }

    private VelbetorSharedPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        instance=this;
        preference=VelbetorSharedPreference.getInstance(getInstance());
        addToolBar((Toolbar) findViewById(R.id.toolbar));
        addBackButton();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        findViews();
    }

    private void findViews() {
        etOld=findViewById(R.id.etOld);
        etNew=findViewById(R.id.etNew);
        etConfirm=findViewById(R.id.etConfirm);
    }

    /**
     * The checks run in order and stop at the first failure, so one error shows per click. The
     * empty checks use trimmed text, so "   " counts as empty, but the match and equality checks
     * compare raw text. For example, new "abc " against confirm "abc" fails as a mismatch. Old,
     * new and confirm all "abc" pass the first four checks and reach the snackbar.
     */
    public void submitClick(View view) {
        String old=etOld.getText().toString();
        String newpass=etNew.getText().toString();
        String confirm=etConfirm.getText().toString();
        if(TextUtils.isEmpty(old.trim())){
            etOld.setError(getResources().getString(R.string.old_password_empty));
            etOld.requestFocus();
        }
        else if(TextUtils.isEmpty(newpass.trim())){
            etNew.setError(getResources().getString(R.string.new_password_empty));
            etNew.requestFocus();
        }
        else if(TextUtils.isEmpty(confirm.trim())){
            etConfirm.setError(getResources().getString(R.string.confirm_password_empty));
            etConfirm.requestFocus();
        }
        else if(!(newpass.equals(confirm))){
            etConfirm.setError(getResources().getString(R.string.password_not_match));
            etConfirm.requestFocus();
        }
        else if(newpass.equals(old)){
            UtilityMethods.showSnackBar(findViewById(R.id.rootview),getResources().getString(R.string.old_password_new_password_error),Snackbar.LENGTH_SHORT);
        }
        else {
            changePassword(old,newpass);
        }
    }

    private void changePassword(String oldPassword, String newPassword) {
        // With no connection only the dialog is shown and no request is built.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            JSONObject object=new JSONObject();
            try {
                // The id comes from preferences and is 0 if it was never stored. It is sent as a
                // number here.
                object.put("UserId",UtilityMethods.getIntInPref(getInstance(),"DOCTOR_USER_ID",0));
                object.put("OldPassword",oldPassword);
                object.put("NewPassword",newPassword);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new WebService().postResponseVolley(getInstance(), new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);
                    try {
                        // If "Message" is absent, getString throws and the fields are not cleared.
                        // The logout timer below is outside this try, so it still runs.
                        UtilityMethods.showSnackBar(findViewById(R.id.rootview),response.getString("Message"),Snackbar.LENGTH_SHORT);
                        etConfirm.setText("");
                        etNew.setText("");
                        etOld.setText("");
                        findViewById(R.id.rootview).requestFocus();
                        findViewById(R.id.rootview).isFocusableInTouchMode();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Log out and return to the help screen after a short delay
                    final Timer timer=new Timer();
                    // TimerTask runs on the timer's own thread, so the session teardown is posted
                    // to the UI thread, which is required for starting activities. cancel() inside
                    // run stops that thread after this single run.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Session teardown order: app data, the Facebook login, these
                                    // preferences, then the chat connection, which is only
                                    // disconnected if one exists.
                                    UtilityMethods.clearalldata(mActivity);
                                    LoginManager.getInstance().logOut();
                                    preference.cleardata();
                                    if (MyXmpp.instance != null)
                                        MyXmpp.instance.disconnect();
                                    Intent i = new Intent(mActivity, HelpActivity.class);
                                    // NEW_TASK with CLEAR_TASK drops the existing back stack, so
                                    // Back cannot return to screens of the signed-out user.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                    getInstance().finish();
                                }
                            });
                        }
                    },2000);

                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    // On failure the typed passwords are kept, so the user can resubmit as they
                    // are.
                    UtilityMethods.showSnackBar(findViewById(R.id.rootview),error,Snackbar.LENGTH_SHORT);
                }
            },"https://api.service.example/api/v1/changepassword",object);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points here, so a newer instance created before
        // this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
