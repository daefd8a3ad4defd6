/*
 * Collects an email address, checks it, and asks the server to start a password reset. submitClick
 * validates the field and calls apiHit, which checks connectivity and then calls
 * APIAccess.fetchData with this activity as the APICallBase. Its apiHitRequest builds and posts
 * the JSON body and returns the raw response string, and handleResponse parses that string and
 * shows the message. On status 200 the screen closes itself two seconds later.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import velbetor.uyloo.com.velbetor.networkhandler.APIAccess;
import velbetor.uyloo.com.velbetor.networkhandler.APICallBase;
import velbetor.uyloo.com.velbetor.responseWrapper.CommonResponse;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.galbeto.velbetor.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity implements APICallBase {

    private CommonResponse commonResponse;
    private TextInputEditText email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        email = (TextInputEditText) findViewById(R.id.email);
    }

    /**
     * Closes the screen without sending anything.
     */
    public void back(View view) {
        finish();
    }

    public void submitClick(View view) {
        // The empty check runs before the format check, and each one sets the error, focuses the
        // field and returns, so at most one error shows and no request is made.
        if (TextUtils.isEmpty(email.getText().toString().trim())) {
            email.setError(getResources().getString(R.string.email_empty_error));
            email.requestFocus();
            return;
        }
        if (!UtilityMethods.isValidEmail(email.getText().toString().trim())) {
            email.setError(getResources().getString(R.string.email_invalid_error));
            email.requestFocus();
            return;
        }
        apiHit();
    }

    private void apiHit() {
        // When offline only a snackbar is shown and no request is started.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.no_internet_connectivity), Snackbar.LENGTH_SHORT);
        } else {
            APIAccess.fetchData(this, mActivity);
        }
    }

    @Override
    public String apiHitRequest() {
        // Any exception leaves the result as an empty string, which handleResponse reports as the
        // generic error.
        String response = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The trimmed text is sent, the same value that passed validation.
            jsonObject.put("Email", email.getText().toString().trim());
            response = APIAccess.postCall("https://app.example/api/v1/forgotpassword", jsonObject);
        } catch (Exception e) {

        }
        return response;
    }

    @Override
    public String handleResponse(String result) {
        if (!TextUtils.isEmpty(result)) {
            commonResponse = new Gson().fromJson(result, CommonResponse.class);
            if (commonResponse != null) {
                // Status 200 in the body means success; any other status shows the server's
                // message and keeps the screen open.
                if (commonResponse.getStatus() == 200) {
                    UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), commonResponse.getMessage(), Snackbar.LENGTH_SHORT);
                    // The 2000 ms delay leaves time to read the snackbar before the screen closes;
                    // the task runs on the Timer's own thread, and cancel ends that thread after
                    // its single run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                            timer.cancel();
                        }
                    }, 2000);
                } else {
                    UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), commonResponse.getMessage(), Snackbar.LENGTH_SHORT);
                }
            } else {
                UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            }
        } else {
            UtilityMethods.showSnackBar(findViewById(R.id.rootLayout), getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
        }
        // The raw string is returned unchanged.
        return result;
    }
}
