/*
 * Sells diamonds through Google Play in-app billing with the anjlab BillingProcessor. onCreate
 * reads the user id, loads the plan list over Retrofit, starts billing and shows the count held in
 * LiveStreamConstant. Tapping a plan in the adapter stores its string in position, and Continue
 * passes that string as the product id to purchaseCoin. When Play reports a purchase, the product
 * is consumed and addDiamond posts the user id and product id to the server. A 200 status there
 * triggers MainActivity.callUserDetail. position and pid are shared between these callbacks: the
 * selected plan, and the last product a purchase was started for.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamConstant;
import velbetor.uyloo.com.velbetor.livestreamadapter.DiamondPlanAdapter;
import velbetor.uyloo.com.velbetor.livestreammodels.DiamondsPlansResponse;
import velbetor.uyloo.com.velbetor.livestreammodels.StartLiveSessionResponse;
import velbetor.uyloo.com.velbetor.onClik;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityDiamondsBinding;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiamondsActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    ActivityDiamondsBinding binding;
    private BillingProcessor bp;
    /**
     * String form of the stored integer id; "0" if none is stored.
     */
    private String userID;
    /**
     * Updated by the plan adapter's click callback; stays "0" until a plan is tapped, so Continue
     * without a choice requests product "0".
     */
    private String position="0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiamondsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarLayout.tvEdit.setVisibility(View.GONE);
        binding.toolbarLayout.tvProile.setPadding(25,0,25,0);
        binding.toolbarLayout.tvProile.setText(getResources().getString(R.string.diamonds));
        binding.toolbarLayout.tvProile.setOnClickListener(view->onBackPressed());
      userID=String.valueOf(UtilityMethods.getIntInPref(this, "DOCTOR_USER_ID", 0));
        CallApi();
        initiPaymentMethod();
        MainActivity.callUserDetail(this);
        // Shows the count the static field holds at this moment; updateDiamods replaces the text
        // when it is called.
        binding.tvDiamond.setText(String.valueOf(LiveStreamConstant.DiamondCound));
        binding.btnContinue.setOnClickListener(view -> purchaseCoin(position));

    }
    private String pid="0";
    /**
     * Checks in turn that the Play billing service exists and that one-time purchases are
     * supported, then starts the purchase flow. Any exception gives the same "not supported" toast
     * as the second check.
     */
    public void purchaseCoin(String plan) {
        Log.e("plan",plan);
        try {
            if (BillingProcessor.isIabServiceAvailable(this)) {
                if (bp.isOneTimePurchaseSupported()) {
                    // Recorded before launching so onBillingError can retry the same product.
                    pid=plan;
                    bp.purchase(this, plan);
                } else {
                    Toast.makeText(this, "Your device don't have supported the purchase.", Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(this, "Your device don't have app store.", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(this, "Your device don't have supported the purchase.", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Touches a view, so callers must be on the UI thread.
     */
    public void updateDiamods(int diamond){
        binding.tvDiamond.setText(String.valueOf(diamond));
    }
    ArrayList<DiamondsPlansResponse.DiamondPlansItem> list= new ArrayList<>();
    /**
     * Fetches the plans and shows a spinner until a reply or failure. The request must succeed at
     * the HTTP level and the body must carry status 200. Otherwise the result is only logged and
     * no adapter is set.
     */
    private void CallApi() {
        binding.progress.setVisibility(View.VISIBLE);
        RetrofitClient.getApiService().getDiamondsPlan().enqueue(new Callback<DiamondsPlansResponse>() {
            @Override
            public void onResponse(Call<DiamondsPlansResponse> call, Response<DiamondsPlansResponse> response) {
                binding.progress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.e("TAG1", "true");
                    if (response.body().getStatus()==200) {
                        binding.progress.setVisibility(View.GONE);
                        Log.e("response", "true");
                        DiamondsPlansResponse diamondsPlansResponse=response.body();
                        // The adapter gets the plan list and a callback; the string it passes back
                        // becomes the product id used on Continue.
                        binding.recycleView.setAdapter(new DiamondPlanAdapter(DiamondsActivity.this, response.body().getDiamondPlans(), new onClik() {
                            @Override
                            public void setClick(String s) {
                                position=s;
                            }
                        }));
                    } else {
                        Log.e("response", "false");
                    }
                } else {
                    Log.e("TAG1", "false");
                }
            }

            @Override
            public void onFailure(Call<DiamondsPlansResponse> call, Throwable t) {
                binding.progress.setVisibility(View.GONE);
                Log.e("TAG", "false");
                Toast.makeText(DiamondsActivity.this, "Something went wrong Get Profile...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });

        }

    private void initiPaymentMethod() {
        // The license key comes from string resources; this activity receives the billing
        // callbacks. initialize() starts the connection to the billing service.
        bp=new BillingProcessor(DiamondsActivity.this,getResources().getString(R.string.public_license_key_in_app),DiamondsActivity.this);

        bp.initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing connection opened in initiPaymentMethod.
        if (bp != null)
            bp.release();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable PurchaseInfo details) {
        // Consumes the product so it can be bought again. Both listeners are empty, and addDiamond
        // runs at once without waiting for the consume result.
        bp.consumePurchaseAsync(productId, new BillingProcessor.IPurchasesResponseListener() {
            @Override
            public void onPurchasesSuccess() {

            }
            @Override
            public void onPurchasesError() {

            }
        });
        // The product id string itself is sent as the DiamondCount field.
        addDiamond(productId);
        Log.e("id", productId);
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // Retry the last purchase on this billing error code
        if (errorCode == 102) {
            // The retry passes null for the activity and swallows any exception, so a failed retry
            // shows nothing.
            try {
                bp.purchase(null, pid);

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onBillingInitialized() {

    }




    /**
     * Posts a JSON body with UserId, DiamondCount and IsCredited=true. Success needs an HTTP
     * success, a non-null body and status 200; it shows a toast and requests user details again.
     * Each other outcome shows "Something went wrong!!".
     */
    private void addDiamond(String productId) {
        try{
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("UserId",userID);
        jsonObject.put("DiamondCount",productId);
        jsonObject.put("IsCredited",true);
        // OkHttp 3 form of RequestBody.create, taking the media type first.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        RetrofitClient.getApiService().buyDiamond(body).enqueue(new Callback<StartLiveSessionResponse>() {
            @Override
            public void onResponse(Call<StartLiveSessionResponse> call, Response<StartLiveSessionResponse> response) {
                if (response.isSuccessful()&&response.body()!=null){
                    if (response.body().getStatus()==200){
                        Toast.makeText(DiamondsActivity.this, "Diamonds Credited in your account", Toast.LENGTH_SHORT).show();
                        MainActivity.callUserDetail(DiamondsActivity.this);
                    }else {
                        Toast.makeText(DiamondsActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(DiamondsActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    Log.e("id", productId);
                }
            }

            @Override
            public void onFailure(Call<StartLiveSessionResponse> call, Throwable t) {
                Toast.makeText(DiamondsActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();

            }
        });
        }catch (Exception e){
            // If building the request throws, the user is sent to MainActivity instead of getting
            // an error toast.
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
