/*
 * Shows a paid-membership screen for one of two tiers, chosen by the IS_FROM int extra. It loads
 * that tier's membership classes from the server and lists them in a horizontal RecyclerView. In
 * super VIP mode a looping feature slider is also shown, and the adapter reports the picked
 * package index through CallContinueBtn, which rebinds the continue button to start a subscription
 * purchase for that index. The chosen index is kept in pos and read later by saveMemberShip and
 * sendResponse, which post the membership and the transaction to the server. A successful
 * membership save stores the tier flags in preferences and closes the screen.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.FameMembershipAdapter;
import velbetor.uyloo.com.velbetor.adaptor.ViewPagerSliderAdapter;
import velbetor.uyloo.com.velbetor.inapp.InAppConnectionClass;
import velbetor.uyloo.com.velbetor.models.IntroModel;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.MemberShipClass;

import com.galbeto.velbetor.R;
import com.github.demono.AutoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhpan.indicator.DrawableIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFameActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so
     * destroying an older instance never unsets a newer one.
     */
    private static GetFameActivity instance = null;
    AppCompatButton btnContinue;
    DrawableIndicator indicator;
    AutoScrollViewPager vip_pager;
    AppCompatTextView cancel;
    public static String IS_FROM = "IS_FROM";
    /**
     * Index into memberShipClass of the package last sent to purchase; starts at 1, the same index
     * CallContinueBtn(1) binds by default in super mode.
     */
    private int pos = 1;
    private boolean isForSubscribe = false;
    private InAppConnectionClass inAppConnectionClass;
    private ArrayList<MemberShipClass> memberShipClass;
    private RecyclerView rvPackageList;
    private FameMembershipAdapter membershipAdapter;
    private AppCompatTextView tvNo;
    // 2 = fame membership, 3 = super VIP membership
    private int type = 2;
    public static final int REQUEST_CODE_PURCHASE_INAPP = 128;
    private VelbetorSharedPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // getInstance() returns the instance assigned just above, so the preference is built with
        // this activity.
        preference = VelbetorSharedPreference.getInstance(getInstance());

        // Without the extra the default 2 stays; with it, the value is read with fallback 0, and
        // any value other than 3 takes the fame layout.
        if (getIntent().hasExtra(IS_FROM)) {
            type = getIntent().getIntExtra(IS_FROM, 0);
        }
        // The layout must be set before any findViewById; the slider views are looked up only for
        // type 3, so setupViewPager runs only in that branch.
        if (type == 3) {
            setContentView(R.layout.activity_get_super);
            setupViewPager();
        } else {
            setContentView(R.layout.activity_get_fame);
        }
        // showPaymentPopup checks this object's isInAppSetupSuccessful flag before purchasing and
        // asks it to set up again when the flag is false.
        inAppConnectionClass = new InAppConnectionClass(mActivity, true);

        cancel = findViewById(R.id.btnCancel);
        cancel.setOnClickListener(view -> {
            onBackPressed();
        });
        // Found before setData, so the button exists by the time the response callback calls
        // CallContinueBtn.
        btnContinue = findViewById(R.id.btn_continue);
        findViews();
        setData();
    }

    public static GetFameActivity getInstance() {
        return instance;
    }

    private void findViews() {
        tvNo = findViewById(R.id.tvNo);
        rvPackageList = findViewById(R.id.rvPack);
        rvPackageList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Adds nine feature slides, auto-advances every 1500 ms and cycles from the last slide back to
     * the first; the dot indicator follows the pager, with a gap taken from the dp_13 dimension.
     */
    public void setupViewPager() {
        vip_pager = findViewById(R.id.vipPager);
        indicator = findViewById(R.id.dotsIndicator);
        ViewPagerSliderAdapter myViewPagerAdapter = new ViewPagerSliderAdapter();
        myViewPagerAdapter.addSlide(new IntroModel(getResources().getString(R.string.vip_member_1), R.drawable.ic_boost_1));
        myViewPagerAdapter.addSlide(new IntroModel(getResources().getString(R.string.vip_member_2), R.drawable.ic_vip_profile));
        myViewPagerAdapter.addSlide(new IntroModel(getResources().getString(R.string.vip_member_3), R.drawable.ic_vip_joined));
        myViewPagerAdapter.addSlide(new IntroModel(getResources().getString(R.string.vip_member_4), R.drawable.ic_vip_visitors));
        myViewPagerAdapter.addSlide(new IntroModel(getResources().getString(R.string.vip_member_5), R.drawable.ic_vip_like));
        myViewPagerAdapter.addSlide(new IntroModel(getResources().getString(R.string.vip_member_6), R.drawable.ic_vip_msg));
        myViewPagerAdapter.addSlide(new IntroModel(getResources().getString(R.string.vip_member_7), R.drawable.ic_vip_swipe));
        myViewPagerAdapter.addSlide(new IntroModel(getResources().getString(R.string.vip_member_8), R.drawable.ic_vip_dis_like));
        myViewPagerAdapter.addSlide(new IntroModel(getResources().getString(R.string.vip_member_9), R.drawable.ic_vip_ads));
        vip_pager.setAdapter(myViewPagerAdapter);
        vip_pager.startAutoScroll(1500);
        vip_pager.setCycle(true);
        indicator.setIndicatorStyle(0);
        indicator.setIndicatorDrawable(R.drawable.dot_unselected, R.drawable.dot_selected);
        indicator.setIndicatorGap(getResources().getDimensionPixelOffset(R.dimen.dp_13));
        indicator.setupWithViewPager(vip_pager);
    }

    /**
     * The tier is appended to the endpoint path, so type 3 fetches super VIP classes and type 2
     * fetches fame classes. Without internet only the dialog is shown and memberShipClass stays
     * unset.
     */
    private void setData() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            new WebService().getResponse(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);
                    try {
                        // The response must hold the list under "MembershipClasses"; it is read as
                        // a string and handed to Gson, which needs the TypeToken because the
                        // list's element type is erased at runtime. On a JSONException parseData
                        // is not called.
                        String data = response.getString("MembershipClasses");
                        Log.e("data", data);
                        memberShipClass = new Gson().fromJson(data, new TypeToken<List<MemberShipClass>>() {
                        }.getType());
                        parseData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Errors go only to the base callback; the list view keeps its current state.
                @Override
                public void onError(String error) {
                    super.onError(error);
                }
            }, "https://dating-service.example/api/v1/getallmembershipclass/" + type);
        }
    }

    /**
     * A null or empty list hides the RecyclerView; otherwise the adapter is built for the current
     * tier.
     */
    private void parseData() {
        if (memberShipClass != null && memberShipClass.size() > 0) {
            rvPackageList.setVisibility(View.VISIBLE);
            if (type == 3) {
                // The adapter receives its own shallow copy of the list, plus a callback that
                // reports the selected index.
                ArrayList<MemberShipClass> memberShipClassList = new ArrayList<>(memberShipClass);
                membershipAdapter = new FameMembershipAdapter(memberShipClassList, 3, this, this::CallContinueBtn);
                // Binds the button to index 1 before the user makes a choice.
                CallContinueBtn(1);
            } else {

                // Fame mode passes a null callback, so selections there do not go through
                // CallContinueBtn.
                membershipAdapter = new FameMembershipAdapter(memberShipClass, 2, this, null);
            }
            rvPackageList.setAdapter(membershipAdapter);
        } else {
            rvPackageList.setVisibility(View.GONE);
        }
    }


    /**
     * Each call replaces the button's listener; the index is captured in the lambda and applied
     * only when the button is tapped.
     */
    public void CallContinueBtn(int setPosOnBtn) {
        btnContinue.setOnClickListener(view -> {
            showPaymentPopup(setPosOnBtn);

        });
    }

    /**
     * pos is recorded before the purchase, so later save and transaction posts use the class whose
     * SKU was bought. If billing is not ready, a toast is shown, setup is retried, and the user
     * must tap again.
     */
    public void showPaymentPopup(int currentpos) {
        pos = currentpos;
        if (inAppConnectionClass.isInAppSetupSuccessful) {
            isForSubscribe = true;
            inAppConnectionClass.purchaseSubscription(memberShipClass.get(currentpos).getSkuId(), isForSubscribe);
        } else {
            Toast.makeText(mActivity, "No data for In app, please try again", Toast.LENGTH_LONG).show();
            inAppConnectionClass.setInaAppData();
        }


    }


    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Posts the user id from preferences (0 when absent), the membership id at pos, the tier and
     * the purchase id. On success, type 3 sets both the super VIP and fame flags and type 2 sets
     * only fame, then the activity finishes. On error it is logged and the screen stays open.
     */
    public void saveMemberShip(String purchaseId) {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            JSONObject mainobj = new JSONObject();
            try {
                // The ids are sent as strings through "" + concatenation, while type is put as an
                // int.
                mainobj.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                mainobj.put("MembershipClassId", "" + memberShipClass.get(pos).getMembershipId());
                mainobj.put("type", type);
                mainobj.put("purchaseId", purchaseId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new WebService().postResponseVolley(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);
                    if (type == 3) {
                        preference.setIsSuperVipMember(true);
                        preference.setIsFameMember(true);
                    } else {
                        preference.setIsFameMember(true);
                    }
                    finish();

                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    Log.d("Error", error);
                }
            }, "https://dating-service.example/api/v1/saveusermembership", mainobj);
        }
    }

    /*--------------------Save User Transaction Method--------------------*/
    public void sendResponse(String transactionId, String purchaseId) {
        // Records the in-app transaction for the class at pos; TransactionType and TransactionFor
        // are sent as the strings of their enum numeric values.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            MainActivity.getInstance().showNoInterrnetDialog();

        } else {
            JSONObject params = new JSONObject();
            try {
                params.put("TransactionType", "" + Constants.TransactionType.INAPP.getNumVal());
                params.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                params.put("TransactionFor", "" + Constants.TransactionFor.Membership.getNumVal());
                params.put("TransactionId", transactionId);
                params.put("type", type);
                params.put("purchaseId", purchaseId);
                params.put("ClassId", "" + memberShipClass.get(pos).getMembershipId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted in the background; the outcome goes only to the base callbacks, and the
            // activity is not finished here.
            new WebService().postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                }
            }, "https://dating-service.example/api/v1/saveusertransaction", params);
        }
    }
}
