/*
 * Shows blood-type diet entries in a vertical list fetched from the web service. onCreate reads
 * the extras, binds the views and calls setdata. setdata either schedules the no-internet dialog
 * or requests the data, and parseData turns the BloodDiets array into models and sets the adapter.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.BloodDietAdapter;
import velbetor.uyloo.com.velbetor.models.BloodTraitsModel;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;

import com.galbeto.velbetor.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KnowBloodDietActivity extends BaseActivity {

    private RelativeLayout rlMain;
    private RecyclerView rvBloodTraits;
    /**
     * Defaults to true when the extra is missing; bloodGroup is read only when it is false.
     */
    private boolean isAll;
    private String bloodGroup;

    private ArrayList<BloodTraitsModel> traitsModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_blood_diet);

        addToolBar((Toolbar) findViewById(R.id.toolbar));
        addBackButton();

        findViews();
        isAll = getIntent().getBooleanExtra("isAll", true);
        if (!isAll)
            bloodGroup = getIntent().getStringExtra("bloodGroup");

        setdata();
    }

    private void findViews() {
        rlMain = findViewById(R.id.rlMain);
        rvBloodTraits = findViewById(R.id.rvBloodTraits);
        rvBloodTraits.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void setdata() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            // One-shot timer: the task runs once after 1000 ms on the timer's own thread, and
            // cancel ends that thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    showNoInterrnetDialog();
                }
            }, 1000);
        } else {
            WebService webService = new WebService();
            webService.getResponse(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    parseData(jsonObject);
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    UtilityMethods.showSnackBar(rlMain, message, Snackbar.LENGTH_SHORT);
                }
            }, "https://datingapp.example/api/v1/getallblooddiets");
        }
    }

    /**
     * Builds a fresh list on each response; a missing field or wrong type throws JSONException,
     * which is logged. Because the adapter is set only after the loop, a parse failure leaves the
     * previous adapter in place.
     */
    private void parseData(JSONObject jsonObject) {
        try {

            traitsModels = new ArrayList<>();
            JSONArray bloodTraits = jsonObject.getJSONArray("BloodDiets");
            for (int j = 0; j < bloodTraits.length(); j++) {
                JSONObject traitsJson = bloodTraits.getJSONObject(j);
                BloodTraitsModel trai = new BloodTraitsModel(traitsJson.getInt("Id"), traitsJson.getString("BloodType"), traitsJson.getString("BestFood"), traitsJson.getString("WorstFood"));
                traitsModels.add(trai);
            }

            // An empty BloodDiets array sets no new adapter, so earlier content, if any, stays.
            if (traitsModels != null && traitsModels.size() > 0) {
                BloodDietAdapter adapter = new BloodDietAdapter(traitsModels);
                rvBloodTraits.setAdapter(adapter);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
