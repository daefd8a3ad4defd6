/*
 * Shows an upgrades screen whose buttons open the super VIP, fame and credit refill screens, and
 * whose earn-credit button plays a rewarded video ad. onCreate first gets the shared preference
 * wrapper. init then sets up the toolbar and starts loading one rewarded ad into mRewardedVideoAd,
 * and setClickListener wires the buttons. When the ad reports a reward, updateCreditCountRewarded
 * adds 50 to the stored gift credits and, if the device is online, posts the new total with the
 * stored user id. The ad field is shared between the load callback and the earn-credit click, so
 * that button only plays an ad after a load has succeeded.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;

import com.galbeto.velbetor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradesUserActivity extends BaseActivity {
    private CustomProgressDialog pb;
    /**
     * Holds the loaded rewarded ad, or null while loading or after a failed load; the earn-credit
     * click checks it before showing anything.
     */
    private RewardedAd mRewardedVideoAd;
    private VelbetorSharedPreference preference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrades_user);
        // Must be set before the click listeners can reach updateCreditCountRewarded, which reads
        // and writes gift credits through it.
        preference = VelbetorSharedPreference.getInstance(mActivity);
        init();
        setClickListener();
    }

    private void init() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        addToolBar(mToolbar);
        addBackButton();


        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so the field stays null until onAdLoaded runs, and a tap before
        // then takes the toast branch.
        RewardedAd.load(this, getResources().getString(R.string.rewarded_ad_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.toString());
                        // Clearing the field on failure keeps the earn-credit click on the toast
                        // path instead of showing a stale ad.
                        mRewardedVideoAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedVideoAd = rewardedAd;
                        Log.d("TAG", "Ad was loaded.");
                    }
                });
    }

    private void setClickListener() {
       findViewById(R.id.btnVwSuper).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               startActivity(new Intent(mActivity,BecomeSuperVipActivity.class));
           }
       });

       findViewById(R.id.btnVwFame).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               startActivity(new Intent(mActivity,GetFameActivity.class));
           }
       });

       findViewById(R.id.btnVwGiftCredit).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               startActivity(new Intent(mActivity,RefillCreditActivity.class));
           }
       });

       findViewById(R.id.btnVwEarnCredit).setOnClickListener((v)->{
           if (mRewardedVideoAd != null) {
               // The reward callback runs only when the ad reports that the user earned the
               // reward, so credits are added only in that case.
               mRewardedVideoAd.show(this, (rewardItem) -> {
                   Log.d("TAG", "The user earned the reward.");
                   updateCreditCountRewarded();
               });
           } else {
               Log.d("TAG", "The rewarded ad wasn't ready yet.");
               Toast.makeText(mActivity,"Unable to load ad, try again later",Toast.LENGTH_SHORT).show();
           }


       });
    }

    private void updateCreditCountRewarded() {
        // A watched rewarded ad grants 50 gift credits
        preference.setGiftCredits(preference.getGiftCredits()+50);
        // The credits are raised locally before the connectivity check, so when offline the new
        // total stays on the device and is not sent. Because CreditCount carries the whole stored
        // total, the next post still includes it: for example, 120 stored becomes 170 and "170" is
        // sent.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            String url = "https://app.example/api/v1/updateCreditCount";
            JSONObject jsonObject = new JSONObject();
            try {
                // Both values are sent as strings, and a user id that was never stored goes out as
                // "0".
                jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                jsonObject.put("CreditCount", "" + preference.getGiftCredits());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Neither handler adds anything to the base behaviour, so the local credit total is
            // kept whether or not the server accepts it.
            new WebService().postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);

                }

                @Override
                public void onError(String error) {
                    super.onError(error);

                }
            }, url, jsonObject);
        }
    }
}
