/*
 * Lists membership packages for the mode given by the IS_FROM extra and handles buying them. By
 * title, type 1 is Vip, 2 is Get Fame and 3 is Super Vip. setData fetches the packages for that
 * type into memberShipClass, which MembershipAdapter displays. showPaymentPopup records the chosen
 * position and starts an in-app purchase through InAppConnectionClass. saveMemberShip and
 * sendResponse later post purchase records for that same position, so they rely on
 * showPaymentPopup having run first. A static instance lets other classes reach the current
 * screen.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.MembershipAdapter;
import velbetor.uyloo.com.velbetor.inapp.InAppConnectionClass;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.MemberShipClass;

import com.galbeto.velbetor.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageListActivity extends BaseActivity {
    /**
     * Only compared in onActivityResult, where it is logged.
     */
    public static final int REQUEST_CODE_PURCHASE_INAPP = 127;
    /**
     * Extra key for the mode. A missing extra gives 0, which sets no title and requests the
     * packages for type 0.
     */
    public static String IS_FROM = "IS_FROM";


    private MembershipAdapter membershipAdapter;
    private RecyclerView rvPackageList;
    private ArrayList<MemberShipClass> memberShipClass;
    /**
     * Index of the package chosen in showPaymentPopup. saveMemberShip and sendResponse read it,
     * and it defaults to 0.
     */
    private int pos = 0;
    private VelbetorSharedPreference preference;
    private TextView tvMemberShipExpire;


    private InAppConnectionClass inAppConnectionClass;
    /**
     * True for subscription purchases (types 2 and 3) and false for one-off items (type 1).
     */
    private boolean isForSubscribe = false;
    private static PackageListActivity instance;
    private CardView vBaseline;
    private int type;

    /**
     * Returns the most recently created screen. It is null before any onCreate, and nothing here
     * clears it afterwards.
     */
    public static PackageListActivity getInstance()
    {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);
        instance=PackageListActivity.this;
        type = getIntent().getIntExtra(IS_FROM, 0);
        // getInstance() already returns this activity, because instance is assigned two lines
        // earlier.
        preference = VelbetorSharedPreference.getInstance(getInstance());
        inAppConnectionClass = new InAppConnectionClass(mActivity, true);
        addToolBar((Toolbar) findViewById(R.id.toolbar));
        addBackButton();

        // Titles exist only for types 1 to 3. Any other type keeps the default title.
        if (type == 1) {
            getSupportActionBar().setTitle("Become Vip");
        } else if (type == 2) {
            getSupportActionBar().setTitle("Get Fame");
        } else if (type == 3) {
            getSupportActionBar().setTitle("Become Super Vip");
        }
        findViews();
        setData();

    }

    private void findViews() {

        rvPackageList = findViewById(R.id.rvPackageList);
        tvMemberShipExpire = findViewById(R.id.tvMemberShipExpire);
        rvPackageList.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void setData() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            new WebService().getResponse(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    try {
                        // The server's "MembershipClasses" string is parsed as a JSON array of
                        // packages. A missing key throws, is logged, and leaves the list unloaded
                        // without calling parseData.
                        String members = jsonObject.getString("MembershipClasses");
                        memberShipClass = new Gson().fromJson(members, new TypeToken<List<MemberShipClass>>() {
                        }.getType());
                        parseData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                }
            }, "https://api.example/api/v1/getallmembershipclass/" + type);
        }
    }

    private void parseData() {

        // The expiry line appears only for VIP members with a stored expiry, e.g. "Expires on-"
        // followed by the stored value.
        if (preference.isVipMember() && preference.getMemberExpire() != null) {
            tvMemberShipExpire.setVisibility(View.VISIBLE);
            tvMemberShipExpire.setText("Expires on-" + preference.getMemberExpire());

        }

        // A null or empty package list hides the RecyclerView entirely.
        if (memberShipClass != null && memberShipClass.size() > 0) {
            rvPackageList.setVisibility(View.VISIBLE);
            membershipAdapter = new MembershipAdapter(memberShipClass);
            rvPackageList.setAdapter(membershipAdapter);
        } else {
            rvPackageList.setVisibility(View.GONE);
        }
    }


    /**
     * Stores pos first so the later purchase callbacks use the same package. Types 2 and 3 start a
     * subscription, type 1 buys an item, and any other type does nothing. If in-app setup has not
     * succeeded, it shows a toast and retries setup, and the user must tap again.
     */
    public void showPaymentPopup(int pos) {
        this.pos = pos;


        if (inAppConnectionClass.isInAppSetupSuccessful) {
            if (type == 2 || type == 3) {
                isForSubscribe = true;
                inAppConnectionClass.purchaseSubscription(memberShipClass.get(pos).getSkuId(), isForSubscribe);
            } else if (type == 1) {
                isForSubscribe = false;
                inAppConnectionClass.purchaseItems(memberShipClass.get(pos).getSkuId(), isForSubscribe);
            }
        } else {
            Toast.makeText(mActivity, "No data for In app, please try again", Toast.LENGTH_LONG).show();
            inAppConnectionClass.setInaAppData();
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("PackageList", "#######RequestCode : " + requestCode);
        if (requestCode == REQUEST_CODE_PURCHASE_INAPP) {
            Log.e("PackageList", "#######InApp : " + REQUEST_CODE_PURCHASE_INAPP);
        }
    }


    /**
     * Records a finished purchase on the server: the user id, the membership id at pos, the type
     * and the purchase id. On success it sets local flags: type 1 becomes VIP, type 3 becomes
     * Super VIP plus Fame, and any other type becomes Fame. The screen then closes. Errors are
     * only logged.
     */
    public void saveMemberShip(String purchaseId) {

        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserId", UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0) + "");
                jsonObject.put("MembershipClassId", memberShipClass.get(pos).getMembershipId() + "");
                jsonObject.put("type", type);
                jsonObject.put("purchaseId", purchaseId);
                Log.e("Package", "####request " + jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            new WebService().postResponseVolley(mActivity, new OnWebServiceResponse() {
                        @Override
                        public void onHandleSuccess(JSONObject jsonObjectResponse) {
                            super.onHandleSuccess(jsonObjectResponse);
                            Log.e("Package", "####response " + jsonObject);
                            if (type == 1) {
                                preference.setIsVipMember(true);
                            } else if (type == 3) {
                                preference.setIsSuperVipMember(true);
                                preference.setIsFameMember(true);
                            } else {
                                preference.setIsFameMember(true);
                            }

                            finish();

                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);
                            Log.d("Error", message);

                        }
                    }, "https://api.example/api/v1/saveusermembership", jsonObject
            );
        }

    }

    /**
     * Posts a transaction record in the background for the package at pos. The purchaseState
     * argument is sent as TransactionId. The server's reply, success or error, is not acted on.
     */
    public void sendResponse(String purchaseState, String purchaseId) {
        Log.e("Package", "####In Side Send response ");
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            MainActivity.getInstance().showNoInterrnetDialog();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // The enum values are sent as numeric strings, as are UserId and ClassId.
                jsonObject.put("TransactionType", "" + Constants.TransactionType.INAPP.getNumVal());
                jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                jsonObject.put("TransactionFor", "" + Constants.TransactionFor.Membership.getNumVal());
                jsonObject.put("TransactionId", purchaseState);
                jsonObject.put("type", type);
                jsonObject.put("purchaseId", purchaseId);
                jsonObject.put("ClassId", "" + memberShipClass.get(pos).getMembershipId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new WebService().postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                }

                @Override
                public void onError(String message) {
                    super.onError(message);

                }
            }, "https://api.example/api/v1/saveusertransaction", jsonObject);


        }

    }

}
