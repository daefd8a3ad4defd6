/*
 * Shows the signed-in user's past cash-out requests. onCreate sets up the toolbar, whose title
 * acts as a back button, and then makes a single request. CallApi posts the stored user id as JSON
 * through Retrofit. It then shows the returned list in the RecyclerView, shows the error layout
 * when the list is empty, or toasts a message when the request or its status fails.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import velbetor.uyloo.com.velbetor.adaptor.CashOutHistoryAdapter;
import velbetor.uyloo.com.velbetor.livestreammodels.GetCashoutHistoryResponse;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityHistoryBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashOutHistoryActivity extends AppCompatActivity {

    ActivityHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarLayout.tvProile.setPadding(25, 0, 25, 0);
        binding.toolbarLayout.tvEdit.setVisibility(View.GONE);
        binding.toolbarLayout.tvProile.setText(getResources().getString(R.string.cashOut_history));
        binding.toolbarLayout.tvProile.setOnClickListener(view -> {
            onBackPressed();
        });


        // The history is fetched once per creation, and there is no retry or refresh on this
        // screen.
        CallApi();


    }


    private void CallApi() {
        try {

            JSONObject object = new JSONObject();
            // The user id is sent as a string and becomes "0" when no preference is stored.
            object.put("UserId", String.valueOf(UtilityMethods.getIntInPref(CashOutHistoryActivity.this, "DOCTOR_USER_ID", 0)));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf" +
                    "-8"), object.toString());

            RetrofitClient.getApiService().getCashoutHistory(body).enqueue(new Callback<GetCashoutHistoryResponse>() {
                @Override
                public void onResponse(Call<GetCashoutHistoryResponse> call,
                                       Response<GetCashoutHistoryResponse> response) {
                    if (response.isSuccessful()) {
                        // The status checked here comes from the response body, not the HTTP code.
                        // Any value other than 200 toasts the server's message instead of touching
                        // the list.
                        if (response.body().getStatus() == 200) {
                            //check if cashout history is empty then give empty screen

                            if (response.body().getCashoutHistories().isEmpty()) {
                                // Both views are toggled each time so that exactly one of the list
                                // and the error layout is visible.
                                binding.cashoutRecycleView.setVisibility(View.GONE);
                                binding.errorLayout.setVisibility(View.VISIBLE);


                            } else {
                                binding.cashoutRecycleView.setVisibility(View.VISIBLE);
                                binding.errorLayout.setVisibility(View.GONE);
                                // A new adapter is built around the returned list each time a
                                // non-empty response arrives.
                                binding.cashoutRecycleView.setAdapter(new CashOutHistoryAdapter(CashOutHistoryActivity.this, response.body().getCashoutHistories()));
                            }
                        } else {
                            Toast.makeText(CashOutHistoryActivity.this, "Error :" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // an unsuccessful response has no parsed body
                        Toast.makeText(CashOutHistoryActivity.this, "Error :" + response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<GetCashoutHistoryResponse> call, Throwable t) {
                    // Network failures and unparseable bodies land here, and the list and error
                    // layout stay in their initial state.
                    Log.e("TAG", "false");
                    Toast.makeText(CashOutHistoryActivity.this,
                            "Something went wrong Get Profile...Please try later!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (JSONException e) {
            // If the JSON body cannot be built, no request is sent and the screen shows neither
            // the list nor the error layout.
            e.printStackTrace();
        }
    }
}
