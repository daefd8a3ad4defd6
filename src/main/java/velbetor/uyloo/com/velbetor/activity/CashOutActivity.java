/*
 * Lets a streamer turn received diamonds into a cash-out request. onCreate shows the diamond
 * balance and its dollar value from the static counters in LiveStreamConstant. The redeem button
 * opens the request dialog only when totalCashOut is positive and at least 500 diamonds were
 * received. The dialog's submit button validates the email, PayPal address, amount and remarks,
 * then CallCashOutApi posts them as JSON through Retrofit. The FAQ button opens a policy page in a
 * browser, and the history button opens CashOutHistoryActivity.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamConstant;
import velbetor.uyloo.com.velbetor.livestreammodels.GetRequestCashoutResponse;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityCashOutBinding;
import com.galbeto.velbetor.databinding.CashoutDialogBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashOutActivity extends AppCompatActivity {
    ActivityCashOutBinding binding;
    CashoutDialogBinding dialogBinding;
    String paypal_add;
    String cashout_amount;
    String remarks;
    String emaii_id;
    String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\" +
            ".[A-Za-z]{2,})$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCashOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarLayout.tvProile.setPadding(25, 0, 25, 0);
        binding.toolbarLayout.tvEdit.setVisibility(View.GONE);
        binding.toolbarLayout.tvProile.setText(getResources().getString(R.string.cash_out));
        binding.toolbarLayout.tvProile.setOnClickListener(view -> {
            onBackPressed();
        });
        String tvCash =
                "<font color=#AA4AEB><br>You can become a streamer to receive gifts that " +
                        "you can later cashout.<br></font><br>Your cashout balance depends on " +
                        "your received diamonds/gifts during live stream.Once your cashout,your " +
                        "received diamond balance will be deducted accordingly.You need atleast " +
                        "500 diamonds to cashout.Diamonds are a great way to track your progress" +
                        ".Make your way to the top and get more viewers by earning diamonds!";


        binding.tvCashOut.setText(HtmlCompat.fromHtml(tvCash, HtmlCompat.FROM_HTML_MODE_COMPACT));
        MainActivity.callUserDetail(CashOutActivity.this);
        // Reads the static diamond count as it stands at this point and shows half of it as the
        // dollar value.
        binding.tvCash.setText((LiveStreamConstant.giftReceivedDiamondCount) + " Diamonds =\n$" + ((LiveStreamConstant.giftReceivedDiamondCount) / 2));

        checkCondition();
        initView();
    }

    private void initView() {

        binding.btnRedeem.setOnClickListener(view -> {
            // The balance check comes first, so with totalCashOut at 0 the user sees "insufficient
            // amount" even when holding 600 diamonds.
            if (LiveStreamConstant.totalCashOut <= 0) {
                showErrorToast("insufficient amount");
            } else if (LiveStreamConstant.giftReceivedDiamondCount < 500) {
                showErrorToast("You need atleast 500 Diamonds to cashout");
            } else {
                ShowDialog();
            }
        });
    }

    public void ShowDialog() {
        dialogBinding = CashoutDialogBinding.inflate(getLayoutInflater());
        Dialog builder = new Dialog(CashOutActivity.this);
        builder.setContentView(dialogBinding.getRoot());
        Window dialogWindow = builder.getWindow();
        dialogBinding.icClose.setOnClickListener(view -> builder.dismiss());
        // The window is stretched to full width. Its background is made transparent so only the
        // inflated layout's own background is drawn.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        builder.show();

        // Each tap reads all four fields afresh into the activity fields that CallCashOutApi later
        // sends.
        dialogBinding.btnSubmit.setOnClickListener(view -> {
            paypal_add = dialogBinding.etPaypalAddress.getText().toString();
            cashout_amount = dialogBinding.etCashout.getText().toString();
            remarks = dialogBinding.etRemarks.getText().toString();
            emaii_id = dialogBinding.etEmailAddress.getText().toString();

            // The checks run in order and report only the first problem. The email format is
            // checked only after all four fields are non-empty.
            if (emaii_id.length() == 0) {
                showErrorToast("Please enter email!");
            } else if (paypal_add.length() == 0) {
                showErrorToast("Please enter Paypal address!");
            } else if (cashout_amount.length() == 0) {
                showErrorToast("Please enter Cash amount!");
            } else if (remarks.length() == 0) {
                showErrorToast("Please enter Remarks!");
            } else if (!emaii_id.matches(emailPattern)) {
                showErrorToast("Invalid email");
            } else {
                int amount;
                try {
                    // Input that is not a whole number, such as "10.5", shows a toast and keeps
                    // the dialog open. The request later sends the typed text, not this parsed
                    // value, so "007" is sent as "007".
                    amount = Integer.parseInt(cashout_amount);
                } catch (NumberFormatException e) {
                    showErrorToast("Please enter a valid Cash amount!");
                    return;
                }
                // An amount equal to the balance is allowed. With totalCashOut at 50, an amount of
                // 50 is submitted and 51 is rejected while the dialog stays on screen.
                if (amount > LiveStreamConstant.totalCashOut) {
                    builder.show();
                    showErrorToast("Please check amount,You cash out Amount is greater than " +
                            "amount");
                } else {
                    // The dialog closes before the request is sent, so a failed request needs a
                    // fresh tap on redeem.
                    builder.dismiss();
                    CallCashOutApi();
                }
            }


        });

    }

    private void CallCashOutApi() {
        try {

            JSONObject object = new JSONObject();
            // The user id is sent as a string and falls back to "0" when no preference is stored.
            object.put("UserId", String.valueOf(UtilityMethods.getIntInPref(CashOutActivity.this, "DOCTOR_USER_ID", 0)));
            object.put("EmailAddress", emaii_id);
            object.put("PaypalAddress", paypal_add);
            object.put("CashOut", cashout_amount);
            object.put("Remarks", remarks);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf" +
                    "-8"), object.toString());

            RetrofitClient.getApiService().GetRequestCashout(body).enqueue(new Callback<GetRequestCashoutResponse>() {
                @Override
                public void onResponse(Call<GetRequestCashoutResponse> call, Response<GetRequestCashoutResponse> response) {
                    Log.e("TAG", "true");
                    Log.e("respone", response.toString());
                    // A non-2xx response, or a body status other than 200, is only logged, and the
                    // user gets no message.
                    if (response.isSuccessful()) {
                        Log.e("TAG1", "true");
                        if (response.body().getStatus() == 200) {
                            Log.e("response", "true");
                            // User details are refreshed after every successful request. The label
                            // then shows totalCashOut as it currently stands.
                            MainActivity.callUserDetail(CashOutActivity.this);
                            binding.tvCash.setText("$" + (LiveStreamConstant.totalCashOut));
                            // The server's message is toasted on every successful request.
                            showErrorToast(response.body().getMessage());
                        } else {
                            Log.e("response", "false");
                        }
                    } else {
                        Log.e("TAG1", "false");
                    }

                }

                @Override
                public void onFailure(Call<GetRequestCashoutResponse> call, Throwable t) {
                    // Network failures and unparseable responses end here with a generic toast.
                    Log.e("TAG", "false");
                    Toast.makeText(CashOutActivity.this,
                            "Something went wrong Get Profile...Please try later!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (JSONException e) {
            // If building the JSON fails, no request is made and the dialog has already closed.
            e.printStackTrace();
        }
    }

    public void showErrorToast(String errorMessage) {
        Toast.makeText(CashOutActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void checkCondition() {
        // The only setup done here is wiring the FAQ and history buttons.
        initParentLAyout();
    }

    private void initParentLAyout() {
        // The policy link opens in whichever installed app handles a view intent for web URLs.
        binding.btnFaq.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/policy"))));
        binding.btnHistory.setOnClickListener(view -> startActivity(new Intent(CashOutActivity.this, CashOutHistoryActivity.class)));
    }
}
