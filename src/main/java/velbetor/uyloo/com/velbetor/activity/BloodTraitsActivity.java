/*
 * Shows blood-type trait descriptions, either for every blood type or for one group. onCreate
 * reads the "isAll" flag, and the "bloodGroup" extra when the flag is false, then setdata builds
 * the matching URL and fetches it. parseData turns each entry of the "BloodTraits" array into a
 * BloodTraitsModel with id, type, best and worst traits, and hands the list to the adapter.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.BloodTraitAdapter;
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

public class BloodTraitsActivity extends BaseActivity {

  private RecyclerView rvBloodTraits;
  private RelativeLayout rlMain;
  private ArrayList<BloodTraitsModel> traitsModels;
  private boolean isAll;
  private String bloodGroup;

  @Override
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_blood_traits);
    Toolbar toolbar = findViewById(R.id.toolbar);
    addToolBar(toolbar);
    addBackButton();
    findViews();
    // A missing extra defaults to true, so the screen then requests every blood type.
    isAll = getIntent().getBooleanExtra("isAll", true);
    if (!isAll) {
      bloodGroup = getIntent().getStringExtra("bloodGroup");
    }
    setdata();
  }

  private void findViews() {
    rlMain = findViewById(R.id.rlMain);
    rvBloodTraits = findViewById(R.id.rvBloodTraits);
    rvBloodTraits.setLayoutManager(new LinearLayoutManager(BloodTraitsActivity.this));
  }

  private void setdata() {
    String url;
    if (isAll) url = "https://api.app.example/api/v1/getallbloodtraits/all";
    else url = "https://api.app.example/api/v1/getallbloodtraits/" + bloodGroup;
    if (!UtilityMethods.isInternetConnected(mActivity)) {
      // Without a connection the dialog is shown once after a 1000 ms delay. Cancelling the timer
      // inside its own task stops the timer thread after this single run.
      final Timer timer = new Timer();
      timer
          .schedule(
              new TimerTask() {
                @Override
                public void run() {
                  timer.cancel();
                  showNoInterrnetDialog();
                }
              },
              1000);
    } else {
      new WebService()
          .getResponse(
              this,
              new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                  super.onHandleSuccess(response);
                  parseData(response);
                }

                @Override
                public void onError(String errmsg) {
                  super.onError(errmsg);
                  UtilityMethods.showSnackBar(rlMain, errmsg, Snackbar.LENGTH_SHORT);
                }
              },
              url);
    }
  }

  private void parseData(JSONObject response) {
    try {
      traitsModels = new ArrayList<>();
      JSONArray array = response.getJSONArray("BloodTraits");
      for (int i = 0; i < array.length(); i++) {
        JSONObject jsonObject = array.getJSONObject(i);
        // getInt and getString throw if a key is missing, which jumps to the catch with the list
        // only partly built and no adapter set.
        traitsModels.add(
            new BloodTraitsModel(
                jsonObject.getInt("Id"),
                jsonObject.getString("BloodType"),
                jsonObject.getString("BestTraits"),
                jsonObject.getString("WorstTraits")));
      }
      // An empty array sets no adapter, and this screen has no separate empty view, so the list
      // simply stays blank.
      if (traitsModels != null && traitsModels.size() > 0) {
        BloodTraitAdapter bloodTraitAdapter = new BloodTraitAdapter(traitsModels);
        rvBloodTraits.setAdapter(bloodTraitAdapter);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
