/*
 * Lets the user report another user, identified by the "touser" int extra, by picking a reason
 * from a radio group or typing one when the "other" option is chosen. Submitting checks that a
 * reason is present and asks for confirmation in a dialog. Only on "Yes" does it post ToUser,
 * FromUser and Message as JSON. A successful reply shows the server's message and closes the
 * screen, while an error only shows a toast so the user can try again.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.DialogInterface;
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

import com.galbeto.velbetor.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends BaseActivity {
    private TextView tvSubmit;
    private AppCompatEditText etReason;
    private RadioButton rbOther, rbBreak, rbMet, rbFresh, rbBroken, rbDontLike;
    private RadioGroup rgGroup;
private VelbetorSharedPreference preference;
    /**
     * Target user's id; it stays 0 when the launching intent carries no "touser" extra, and that 0
     * is then sent as ToUser.
     */
    private int toUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        preference = VelbetorSharedPreference.getInstance(mActivity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        addBackButton();
        if (getIntent().hasExtra("touser")) {
            toUser = getIntent().getIntExtra("touser", 0);
        }
        // Views must be bound before the listeners are set, since setClikListener dereferences
        // tvSubmit and rgGroup.
        findViews();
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
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when no option is selected, which leads to
                // the "provide one reason" toast.
                if (rgGroup.getCheckedRadioButtonId() != -1) {
                    String reason;
                    // For "other" the typed text is the reason; for any other option the label of
                    // the checked button is sent as the message.
                    if (rbOther.isChecked())
                        reason = etReason.getText().toString();
                    else {
                        RadioButton rbSelected = (RadioButton) ReportActivity.this.findViewById(rgGroup.getCheckedRadioButtonId());
                        reason = rbSelected.getText().toString();
                    }
                    // Mainly catches an empty text field under "other", stopping before the
                    // confirmation dialog is shown.
                    if(reason==null||reason.equalsIgnoreCase("")){
                        Toast.makeText(mActivity, "Please enter reason for report",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    reportUserDialog("Report User", "Do you want to report this user?", reason);

                } else {
                    Toast.makeText(mActivity, "Please provide one reason",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // The free-text field is only shown for the "other" reason
                if (rbOther.getId() == i){
                    etReason.setVisibility(View.VISIBLE);
                    etReason.requestFocus();
                }
                else
                    etReason.setVisibility(View.GONE);
            }
        });
    }




    private void reportUser(String reason) {
        // Without a connection nothing is sent and the base class's no-internet dialog is shown
        // instead.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ToUser", toUser);
                // The reporter id comes from the stored "DOCTOR_USER_ID" preference, 0 if none is
                // stored.
                jsonObject.put("FromUser", UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                jsonObject.put("Message", reason);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new WebService().postResponseVolley(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject responseObject) {
                    super.onHandleSuccess(responseObject);
                    try {
                        Toast.makeText(mActivity,responseObject.getString("Message"),
                            Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The screen closes after any success reply, whether or not the reply held a
                    // "Message" string.
                    mActivity.finish();

                }

                @Override
                public void onError(String errorMessage) {
                    super.onError(errorMessage);
                    // On error the screen stays open with the same selection, so submitting again
                    // repeats the whole flow including the dialog.
                    Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }, "https://app.example/api/v1/reportuser", jsonObject);
        }
    }

    /**
     * Only "Yes" triggers the network call; "No" or tapping outside (the dialog is cancelable)
     * just dismisses it.
     */
    private void reportUserDialog(String title, String message, final String reason) {
        AlertDialog.Builder builder;
        // API 21 and up get the Material light alert theme; older versions use the default dialog
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        else builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setMessage(message);


        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                reportUser(reason);

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // Window features must be requested before the dialog's content is set up, so this call
        // has to stay ahead of show().
        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();


    }
}
