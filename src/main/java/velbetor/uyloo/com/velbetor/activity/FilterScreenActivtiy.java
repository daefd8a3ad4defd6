/*
 * Screen state starts from the filter preferences. It then changes in fields as the two pick
 * dialogs and the picker results come back, and is written back only on Save. setValues redraws
 * every summary line from those fields and the seek bars, and runs after each change. Blood groups
 * and ethnicities travel as comma-separated id strings: ids parses them, options turns a name
 * array into checkable rows for EthinicityActivity, and onActivityResult rebuilds the string from
 * the checked rows. savePreferences, ids, options and pickEthnicity are static and take the
 * Activity they act on as an argument.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import velbetor.uyloo.com.velbetor.dialogs.InterestedINDialog;
import velbetor.uyloo.com.velbetor.fragment.GetNewByUserFragment;
import velbetor.uyloo.com.velbetor.fragment.MeetMyMatchFragment;
import velbetor.uyloo.com.velbetor.models.PrimaryModel;
import velbetor.uyloo.com.velbetor.networkhandler.ApiUrls;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.DialogResult;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.PaymentOption;

import com.galbeto.velbetor.databinding.ActivityFilterScreenActivtiyBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discovery filter of the near-me grid and the match deck: whom, availability, age, distance,
 * blood groups and ethnicities. Save stores them in the filter preferences, sends them to the
 * server (saveprefrences), which applies them to getnearbyuser, and reloads both lists.
 */
public class FilterScreenActivtiy extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so an
     * older instance's teardown cannot clear a newer one.
     */
    private static FilterScreenActivtiy instance;
    /**
     * Index 0 is the fallback label for unset or out-of-range values; choose offers only indices 1
     * to 3.
     */
    static final String[] interestArray = {"Any", "Male", "Female", "Both"};
    /**
     * A position here is a blood group id; options skips index 0, so the picker offers ids 1 to 9.
     */
    static final String[] bloodGrpArray = {"Not Given", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    private final String[] availableArray = {"Any", "Online", "Offline", "Both"};
    private ActivityFilterScreenActivtiyBinding binding;
    private VelbetorSharedPreference preference;
    /**
     * Working copies of the filter choices, held here until save writes them to the preferences;
     * leaving without Save discards them.
     */
    private int interest, available;
    /**
     * Comma-separated ids such as "2,5"; an empty string, or one with no number in it, shows as
     * Any.
     */
    private String bloodGroup, ethnicity;

    public static FilterScreenActivtiy getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityFilterScreenActivtiyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addToolBar(binding.toolbar);
        addBackButton();
        getSupportActionBar().setTitle("Filter");
        preference = VelbetorSharedPreference.getInstance(mActivity);
        binding.bottomSheet.setVisibility(View.GONE);
        binding.empty.setVisibility(View.GONE);

        interest = preference.getInterest();
        available = preference.getAvailable();
        bloodGroup = preference.getBloodGroup();
        ethnicity = preference.getEthinicity();
        // Range bounds are set before the selected values. Age runs from 18 to 99 and distance
        // from 0 to 500 km, since savePreferences treats the stored distance as kilometres.
        binding.rsbAge.setRangeValues(18, 99);
        binding.rsbAge.setSelectedMinValue(preference.getMinAge());
        binding.rsbAge.setSelectedMaxValue(preference.getMaxAge());
        binding.rsbDistance.setRangeValues(0, 500);
        binding.rsbDistance.setSelectedMinValue(preference.getMinDis());
        binding.rsbDistance.setSelectedMaxValue(preference.getMaxDis());
        // Listeners fire during the drag as well, so the age and distance text follows the thumbs
        // live.
        binding.rsbAge.setNotifyWhileDragging(true);
        binding.rsbDistance.setNotifyWhileDragging(true);
        binding.rsbAge.setOnRangeSeekBarChangeListener((bar, min, max) -> setValues());
        binding.rsbDistance.setOnRangeSeekBarChangeListener((bar, min, max) -> setValues());
        // One first call fills every summary line before any listener has fired.
        setValues();

        // The last argument picks the field that the dialog result goes to: 0 for interest, 1 for
        // availability.
        binding.rvInterested.setOnClickListener(v -> choose("Interested In", interestArray, 0));
        binding.rvAvailable.setOnClickListener(v -> choose("Select Availablity", availableArray, 1));
        binding.rvBloodGroup.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, EthinicityActivity.class);
            // The request code doubles as the picker adapter's code, and 303 is below 400, so
            // several blood groups can be checked.
            intent.putExtra("code", 303);
            intent.putParcelableArrayListExtra("data", options(bloodGrpArray, ids(bloodGroup)));
            startActivityForResult(intent, 303);
        });
        // Ethnicity names come from the server, so the picker opens only after pickEthnicity's
        // request succeeds.
        binding.rvEnthinicity.setOnClickListener(v -> pickEthnicity(mActivity, 302, ids(ethnicity)));
        binding.btSave.setOnClickListener(v -> save());
    }

    private void setValues() {
        // Values of 4 or more fall back to the label at index 0.
        binding.tvWhom.setText(interestArray[interest < 4 ? interest : 0]);
        binding.tvType.setText(availableArray[available < 4 ? available : 0]);
        binding.tvAge.setText("Age: " + binding.rsbAge.getSelectedMinValue() + " - " + binding.rsbAge.getSelectedMaxValue());
        binding.tvDistance.setText("Distance: " + binding.rsbDistance.getSelectedMinValue() + " - " + binding.rsbDistance.getSelectedMaxValue() + " km");
        List<String> groups = new ArrayList<>();
        // Ids outside 1 to 9 are dropped, so "0" or "12" add nothing; for example "1,7" shows "A+,
        // AB+".
        for (int id : ids(bloodGroup)) if (id > 0 && id < bloodGrpArray.length) groups.add(bloodGrpArray[id]);
        binding.tvbloodSelected.setText(groups.isEmpty() ? "Any" : TextUtils.join(", ", groups));
        // Only the count is shown, because this screen does not hold the ethnicity names; "3,4"
        // shows "2 selected" and "" shows "Any".
        int count = ids(ethnicity).size();
        binding.tvEthinicitySelected.setText(count == 0 ? "Any" : count + " selected");
    }

    /**
     * Items are numbered from 1 (the dialog's ids): Male 1, Female 2, Both 3; Online 1, Offline 2,
     * Both 3.
     */
    private void choose(String title, String[] values, int which) {
        InterestedINDialog dialog = InterestedINDialog.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("msg", title);
        dialog.setArguments(bundle);
        // subList(1, 4) leaves out index 0, so the dialog lists three entries, numbered from 1.
        dialog.setContextAndData(this, new ArrayList<>(Arrays.asList(values).subList(1, 4)), new DialogResult() {
            @Override
            public void onResult(String result, int from) {
                // from is stored as it comes, so Male 1, Female 2 and Both 3 land directly on the
                // matching interestArray index.
                if (which == 0) interest = from;
                else available = from;
                setValues();
            }

            // Left empty, because this screen takes only the string result.
            @Override
            public void onResult(PaymentOption paymentOption, int paymentTypeId) {
            }
        });
        dialog.show(getSupportFragmentManager(), "select");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, keeps the current selection.
        if (resultCode != RESULT_OK || data == null) return;
        List<String> checked = new ArrayList<>();
        ArrayList<PrimaryModel> list = data.getParcelableArrayListExtra("data");
        // Only checked rows are joined, in list order; rows 2 and 5 checked give "2,5", and no
        // checked rows give "".
        if (list != null) for (PrimaryModel model : list) if (model.isCheck()) checked.add(String.valueOf(model.getId()));
        // A request code other than 302 or 303 changes no field, but the summary is still redrawn.
        if (requestCode == 303) bloodGroup = TextUtils.join(",", checked);
        else if (requestCode == 302) ethnicity = TextUtils.join(",", checked);
        setValues();
    }

    private void save() {
        // savePreferences reads its values back from the preferences, so they must be written
        // first; they also stay saved when the request fails or is skipped for lack of a
        // connection.
        preference.setInterest(interest);
        preference.setAvailable(available);
        preference.setBloodGroup(bloodGroup);
        preference.setEthinicity(ethnicity);
        preference.setMinAge(binding.rsbAge.getSelectedMinValue());
        preference.setMaxAge(binding.rsbAge.getSelectedMaxValue());
        preference.setMinDis(binding.rsbDistance.getSelectedMinValue());
        preference.setMaxDis(binding.rsbDistance.getSelectedMaxValue());
        savePreferences(mActivity, new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject jsonObject) {
                // Each list is reloaded only while its fragment instance exists; a null instance
                // means there is nothing to refresh.
                if (GetNewByUserFragment.getInstance() != null) GetNewByUserFragment.getInstance().getdata();
                if (MeetMyMatchFragment.getInstance() != null) MeetMyMatchFragment.getInstance().getdata();
                // The screen closes only on success; on error it stays open with a snackbar, so
                // Save can be tried again.
                finish();
            }

            @Override
            public void onError(String message) {
                UtilityMethods.showSnackBar(binding.rootview, message, Snackbar.LENGTH_LONG);
            }
        });
    }

    /**
     * Sends the stored filter preferences (also set by the edit profile's Looking for) to the
     * server. Distances are stored in km and sent in metres; blood groups and ethnicities are
     * comma-separated ids ("" = any).
     */
    static void savePreferences(Activity activity, OnWebServiceResponse response) {
        // With no connection, the dialog shows and response gets no callback at all.
        if (!UtilityMethods.isInternetConnected(activity)) {
            ((BaseActivity) activity).showNoInterrnetDialog();
            return;
        }
        VelbetorSharedPreference preference = VelbetorSharedPreference.getInstance(activity);
        JSONObject object = new JSONObject();
        try {
            // UserId comes from a separate integer preference and is 0 when none is stored.
            object.put("UserId", UtilityMethods.getIntInPref(activity, "DOCTOR_USER_ID", 0));
            object.put("Gender", preference.getInterest());
            object.put("IsOnline", preference.getAvailable());
            object.put("MinAge", preference.getMinAge());
            object.put("MaxAge", preference.getMaxAge());
            // Kilometres become metres: a stored maximum of 50 is sent as 50000.
            object.put("MinDistance", preference.getMinDis() * 1000);
            object.put("MaxDistance", preference.getMaxDis() * 1000);
            object.put("BloodGroup", preference.getBloodGroup());
            object.put("Ethnicity", preference.getEthinicity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new WebService().postResponseVolley(activity, response, ApiUrls.SAVE_PREFERENCE, object);
    }

    static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        // Parts that are blank or not numbers are skipped, so " 3, x,7" gives [3, 7]; null gives
        // an empty list.
        if (csv != null) for (String id : csv.split(",")) {
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    /**
     * One row per value from index 1 (index 0 is the "not given" placeholder); a row's id is its
     * index.
     */
    static ArrayList<PrimaryModel> options(String[] names, List<Integer> selected) {
        ArrayList<PrimaryModel> models = new ArrayList<>();
        // For example, names {"Not Given", "A+", "A-"} with selected [2] give A+ as id 1,
        // unchecked, and A- as id 2, checked.
        for (int i = 1; i < names.length; i++) models.add(new PrimaryModel(0, i, names[i], selected.contains(i)));
        return models;
    }

    /**
     * Loads the server's ethnicity list and opens the picker for result with it; ids are the list
     * position + 1, as RegisterActivity sends them.
     */
    static void pickEthnicity(Activity activity, int code, List<Integer> selected) {
        if (!UtilityMethods.isInternetConnected(activity)) {
            ((BaseActivity) activity).showNoInterrnetDialog();
            return;
        }
        new WebService().getResponse(activity, new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject jsonObject) {
                try {
                    JSONArray list = jsonObject.getJSONArray("EthnicityList");
                    // Slot 0 stays null and options skips it, so server item i becomes id i + 1.
                    String[] names = new String[list.length() + 1];
                    for (int i = 0; i < list.length(); i++) names[i + 1] = list.getJSONObject(i).getString("Name");
                    Intent intent = new Intent(activity, EthinicityActivity.class);
                    intent.putExtra("code", code);
                    intent.putParcelableArrayListExtra("data", options(names, selected));
                    // The result arrives in the given activity's onActivityResult under code, not
                    // necessarily in this class.
                    activity.startActivityForResult(intent, code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUrls.GET_ETHINICITY);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
