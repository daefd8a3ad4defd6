/*
 * Deletes the user's account after asking them for a reason and for confirmation. The user picks a
 * reason in a radio group; choosing the "other" button reveals a text field whose content becomes
 * the reason. The submit click checks for a selection and a non-empty reason, then shows a Yes/No
 * dialog. Yes posts the reason and the stored user id. A successful reply signs the user out the
 * same way as a password change and restarts at HelpActivity in a cleared task. A failure shows
 * the error text in a snackbar.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.xmpp.MyXmpp;

import com.galbeto.velbetor.R;
import com.facebook.login.LoginManager;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeActivateUserActivity extends BaseActivity {

    private TextView tvSubmit;
    private AppCompatEditText etReason;
    private VelbetorSharedPreference preference;
    /**
     * Only rbOther is checked directly; any other chosen button is reached through the group's
     * checked id.
     */
    private RadioButton rbOther, rbBreak, rbMet, rbFresh, rbBroken, rbDontLike;
    private RadioGroup rgGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_activate_user);
        preference = VelbetorSharedPreference.getInstance(mActivity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        addBackButton();
        findViews();
        // The listeners use the views looked up in findViews, so it must run first.
        setClikListener();
    }

    private void findViews() {
        tvSubmit = findViewById(R.id.tvSubmit);
        etReason = findViewById(R.id.etReason);
        rbOther = findViewById(R.id.rbOther);
        rbBreak = findViewById(R.id.rbBreak);
        rbMet = findViewById(R.id.rbMet);
        rbFresh = findViewById(R.id.rbFresh);
        rbBroken = findViewById(R.id.rbBroken);
        rbDontLike = findViewById(R.id.rbDontLike);
        rgGroup = findViewById(R.id.rgGroup);
    }

    private void setClikListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason;
                // RadioGroup reports -1 when no button is checked.
                if (rgGroup.getCheckedRadioButtonId() != -1) {
                    if (rbOther.isChecked())
                        reason = etReason.getText().toString();
                    else
                        reason = ((RadioButton) findViewById(rgGroup.getCheckedRadioButtonId())).getText().toString();
                    // toString() on the text gives "" rather than null for an empty field. The
                    // check does not trim, so a reason of only spaces is accepted.
                    if (reason == null || reason.equalsIgnoreCase(""))
                        Toast.makeText(mActivity, "Please enter reason for delete account", Toast.LENGTH_SHORT).show();
                    else {
                        deactivateUserDialog("Deactivate User", "Do you want to delete this user?", reason);
                    }
                } else {
                    Toast.makeText(mActivity, "Please provide one reason", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The free-text reason field is only shown for the "other" option
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hiding the field does not clear it, so text typed earlier reappears if "other"
                // is chosen again.
                if (rbOther.getId() == checkedId) {
                    etReason.setVisibility(View.VISIBLE);
                    etReason.requestFocus();
                } else
                    etReason.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Sends the deletion request if online; otherwise only the no-connection dialog is shown.
     */
    private void deactivateuser(String reason) {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("reason", reason);
                // The user id is sent as a string ("" + int), 0 if it was never stored, unlike the
                // numeric id in the password request.
                object.put("userId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));

            } catch (JSONException e) {
                // A JSONException is only logged; the request is still posted.
                e.printStackTrace();
            }
            new WebService().postResponseVolley(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);
                    // Same teardown as a password change: app data, the Facebook login,
                    // preferences, then the chat connection if present.
                    UtilityMethods.clearalldata(mActivity);
                    LoginManager.getInstance().logOut();
                    preference.cleardata();
                    if (MyXmpp.instance != null)
                        MyXmpp.instance.disconnect();
                    Intent i = new Intent(mActivity, HelpActivity.class);
                    // Clearing the task keeps Back from returning to screens of the deleted
                    // account.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    UtilityMethods.showSnackBar(findViewById(R.id.rlMain), error, Snackbar.LENGTH_SHORT);
                }
            }, "https://api.service.example/api/v1/deactivateuser", object);
        }
    }

    /**
     * Builds the confirmation dialog. On API 21 and above it uses the platform Material light
     * alert theme. Yes triggers deactivateuser with the captured reason. No, Back or an outside
     * tap dismisses it without a request.
     */
    private void deactivateUserDialog(String title, String msg, final String reason) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mActivity);
        }
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deactivateuser(reason);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        AlertDialog ad = builder.create();
        // Feature requests must be made before the dialog installs its content, which is why this
        // comes before show().
        ad.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ad.show();
    }
}
