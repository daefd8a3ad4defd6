/*
 * Shows the user's gift-credit balance from preferences, loads the list of credit packs from the
 * server and lets the user buy a selected pack through in-app billing or earn 50 credits by
 * watching a rewarded ad. The pack picked under Continue is kept in creditScoreClass, and
 * showPaymentPopup, setDetails and sendResponse all read it. The static instance lets code outside
 * the activity call the public setDetails once a purchase completes. That call first reports the
 * transaction, then raises the local balance, then pushes the new total to the server and closes
 * the activity on success.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.CreditScoreAdapter;
import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.inapp.InAppConnectionClass;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.CreditScoreClass;

import com.galbeto.velbetor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefillCreditActivity extends BaseActivity {

    /**
     * Assigned in onCreate and cleared in onDestroy only while it still points to the same object,
     * so an older activity being destroyed cannot wipe a newer one.
     */
    private static RefillCreditActivity instance;

    public static final int REQUEST_CODE_PURCHASE_INAPP = 127;

    public static RefillCreditActivity getInstance() {
        return instance;
    }

    private CustomProgressDialog pb;
    private RecyclerView rvCreditList;
    private TextView tvCreditScore, tvContinue, tvClickad;
    private ArrayList<CreditScoreClass> creditScoreClasses;
    private RelativeLayout rlMain;
    /**
     * Read once in setData; later balance changes read and write the preference directly instead
     * of this field.
     */
    private int creditScore;
    /**
     * The pack chosen when Continue is tapped; stays null until a selected item is found, and the
     * purchase path reads it afterwards.
     */
    private CreditScoreClass creditScoreClass = null;
    private InAppConnectionClass inAppConnectionClass;
    private VelbetorSharedPreference preference;
    private RewardedAd mRewardedVideoAd;
    private CreditScoreAdapter creditScoreAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refill_credit);
        instance = this;
        // getInstance() already returns this here because instance was assigned on the line above;
        // swapping the two lines would pass null.
        preference = VelbetorSharedPreference.getInstance(getInstance());
        inAppConnectionClass = new InAppConnectionClass(mActivity, false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Loading is asynchronous, so the ad field may still be null if the ad button is tapped
        // right after the screen opens.
        loadRewardedVideoAd();


        addToolBar(toolbar);
        addBackButton();
        findViews();
        setData();
        setOnClickListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    private void findViews() {
        rvCreditList = findViewById(R.id.rvCreditList);
        rvCreditList.setLayoutManager(new LinearLayoutManager(mActivity));

        tvCreditScore = (TextView) findViewById(R.id.tvCreditScore);
        tvContinue = (TextView) findViewById(R.id.tvContinue);
        tvClickad = (TextView) findViewById(R.id.tvClickad);

        rlMain = (RelativeLayout) findViewById(R.id.rlMain);
    }

    private void setOnClickListener() {
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list stays null until parshData runs, so tapping before the server answers,
                // or while offline, does nothing and shows no toast.
                if (creditScoreClasses != null) {
                    boolean isSelected = false;
                    // Takes the first item flagged as selected; if items 1 and 3 were both
                    // flagged, item 1 becomes the pack to buy.
                    for (int i = 0; i < creditScoreClasses.size(); i++) {
                        if (creditScoreClasses.get(i).isSelected()) {
                            isSelected = true;
                            creditScoreClass = creditScoreClasses.get(i);
                            break;
                        }

                    }

                    if (isSelected) {
                        showPaymentPopup();
                    } else {
                        Toast.makeText(mActivity, "Please choose any credit plan first", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });



        tvClickad.setOnClickListener(view -> {
            if (mRewardedVideoAd != null) {
                // The reward callback runs only when the user earns the reward, and only then is
                // the balance raised.
                mRewardedVideoAd.show(RefillCreditActivity.this, rewardItem -> {
                    Log.d("TAG", "The user earned the reward.");
                        updateCreditCountRewarded();

                });
            } else {
                Log.d("TAG", "The rewarded ad wasn't ready yet.");
                Toast.makeText(mActivity, "Unable to load ad, try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void setData() {
        // The stored balance is shown before any network check, so it appears even offline.
        creditScore = preference.getGiftCredits();
        tvCreditScore.setText("Your credit score: " + creditScore);

        // When offline no pack list is requested, which leaves creditScoreClasses null.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {

            new WebService().getResponse(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);

                    parshData(response);
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    // A failed request shows the empty view and the error text in a snackbar
                    // instead of a list.
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    UtilityMethods.showSnackBar(rlMain, message, Snackbar.LENGTH_SHORT);
                }
            }, "https://api.example/api/v1/getallgiftcreditclass");

        }

    }

    private void parshData(JSONObject response) {
        // A fresh list on every parse; if a JSONException stops the loop midway, the items parsed
        // before it are kept and still shown.
        creditScoreClasses = new ArrayList<>();
        try {
            JSONArray GiftCreditClass = response.getJSONArray("GiftCreditClass");
            for (int i = 0; i < GiftCreditClass.length(); i++) {
                JSONObject jsonObject = GiftCreditClass.getJSONObject(i);
                // getInt throws when a key is missing, which ends parsing, while optString gives
                // an empty SkuId instead of throwing.
                CreditScoreClass creditScoreClass = new CreditScoreClass(
                        jsonObject.getInt("CreditCount"),
                        jsonObject.getInt("GiftCreditClassId"),
                        jsonObject.getInt("CreditAmount"),
                        jsonObject.optString("SkuId"),
                        false);

                creditScoreClasses.add(creditScoreClass);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An adapter is attached only when at least one pack was parsed; with an empty array
        // creditScoreAdapter stays null.
        if (creditScoreClasses != null && creditScoreClasses.size() > 0) {
            creditScoreAdapter = new CreditScoreAdapter(creditScoreClasses);
            rvCreditList.setAdapter(creditScoreAdapter);

        }
    }

    public void showPaymentPopup() {

        // If billing setup has not succeeded, setup is started again and the user must tap
        // Continue once more to buy.
        if (inAppConnectionClass.isInAppSetupSuccessful) {
            inAppConnectionClass.purchaseItems(creditScoreClass.getSkuId(), false);
        } else {
            Toast.makeText(mActivity, "No data for In app, please try again", Toast.LENGTH_LONG).show();
            inAppConnectionClass.setInaAppData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Depends on creditScoreClass and creditScoreAdapter having been set by an earlier selection
     * and list load. For a balance of 20 and a pack of 100 credits, the stored balance becomes 120
     * before the server update is sent.
     */
    public void setDetails(String transactionId, String purchaseId) {

        sendResponse(transactionId, purchaseId);
        //update local credit
        preference.setGiftCredits(preference.getGiftCredits() + creditScoreClass.getCreditCount());
        tvCreditScore.setText("Your credit score: " + preference.getGiftCredits());

        // Clearing every selection flag means the next Continue tap needs a fresh choice rather
        // than reusing this pack.
        for (int i = 0; i < creditScoreClasses.size(); i++) {
            if (creditScoreClasses.get(i).isSelected()) {
                creditScoreClasses.get(i).setSelected(false);
            }
        }

        creditScoreAdapter.notifyDataSetChanged();

        //update server
        updateCreditCount();

    }

    /**
     * Sends the absolute total, not the amount added. The activity closes only when this post
     * succeeds, so offline or on error it stays open with the local balance already raised.
     */
    private void updateCreditCount() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {

            JSONObject jsonObject = new JSONObject();
            try {
                // The user id comes from preferences with a default of 0, and both values are sent
                // as strings through concatenation with an empty string.
                jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                jsonObject.put("CreditCount", "" + preference.getGiftCredits());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new WebService().postResponseVolley(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);
                    finish();
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                }
            }, "https://api.example/api/v1/updateCreditCount", jsonObject);

        }
    }

    /**
     * Records the purchase with its transaction id, purchase id and pack id; the post runs in the
     * background and neither callback does more than the base handler.
     */
    private void sendResponse(String transactionId, String purchaseId) {

        if (!UtilityMethods.isInternetConnected(mActivity)) {
            // The no-internet dialog is shown through MainActivity's static instance, not through
            // this activity.
            MainActivity.getInstance().showNoInterrnetDialog();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("TransactionType", "" + Constants.TransactionType.INAPP.getNumVal());
                jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                jsonObject.put("TransactionFor", "" + Constants.TransactionFor.GiftCredit.getNumVal());
                jsonObject.put("TransactionId", transactionId);
                jsonObject.put("purchaseId", purchaseId);
                jsonObject.put("ClassId", "" + creditScoreClass.getGiftCreditClassId());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            new WebService().postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                }
            }, "https://api.example/api/v1/saveusertransaction", jsonObject);
        }
    }


    private void loadRewardedVideoAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id is read from a string resource, and the loaded ad is stored only through
        // the callback below.
        RewardedAd.load(this, getResources().getString(R.string.rewarded_ad_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Handle the error.
                        Log.d("TAG", adError.toString());
                        // With no ad stored, tapping the ad button shows the "try again later"
                        // toast.
                        mRewardedVideoAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedVideoAd = rewardedAd;
                        Log.d("TAG", "Ad was loaded.");
                    }
                });
    }

    /**
     * Adds 50 locally before checking the network, so offline the credit is still kept on the
     * device but nothing syncs here. For example, 120 becomes 170 and the server receives "170".
     */
    private void updateCreditCountRewarded() {

        preference.setGiftCredits(preference.getGiftCredits() + 50);
        tvCreditScore.setText("Your credit score: " + preference.getGiftCredits());

        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                jsonObject.put("CreditCount", "" + preference.getGiftCredits());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A background post, unlike updateCreditCount, so the activity stays open whether the
            // sync succeeds or fails.
            new WebService().postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                }
            }, "https://api.example/api/v1/updateCreditCount", jsonObject);
        }
    }
}
