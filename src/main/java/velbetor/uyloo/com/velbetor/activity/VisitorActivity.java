/*
 * Lists the users who visited the current user's profile. onCreate stores the activity in a static
 * field, sets up the toolbar and the RecyclerView, and then setdata requests the visitor log for
 * the user id kept in preferences. parseData turns each entry of the response's UserDetailsList
 * array into a UserDetail with Gson and shows the entries through a VisitiorAdapter, switching the
 * empty view on when there is nothing to show. onDestroy clears the static reference only if it
 * still points at this instance.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.VisitiorAdapter;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

import com.galbeto.velbetor.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorActivity extends BaseActivity {
    private RecyclerView rvVisitors;
    private VisitiorAdapter visitorAdapter;
    private RelativeLayout rlMain;
    private ArrayList<UserDetail> visitors;
    /**
     * Static handle to the live screen, returned by getInstance; it is null before onCreate and
     * after onDestroy, so callers must check it.
     */
    private static VisitorActivity instance;

    public static VisitorActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        instance = this;
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        addToolBar(mToolbar);
        addBackButton();
        // findViews must run before setdata, because parseData attaches the adapter to rvVisitors.
        findViews();
        setdata();
    }



    private void findViews() {
        rlMain = findViewById(R.id.rlMain);
        rvVisitors = findViewById(R.id.rvVisitors);
        rvVisitors.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void setdata() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            // The stored user id is appended to the path, and 0 is used when none was saved.
            String url = "https://app.example/api/v1/getuservisitorlog/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
            new WebService().getResponse(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    parseData(jsonObject);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    // On failure the empty placeholder is shown and the error text is reported in
                    // a snackbar on the main layout.
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    UtilityMethods.showSnackBar(rlMain,error,-1);
                }
            }, url);
        }
    }

    private void parseData(JSONObject jsonObject) {
        try {
            // A new list is built for each response, so a repeated call replaces the rows instead
            // of appending to them.
            visitors = new ArrayList<>();
            JSONArray visitorsArray = jsonObject.getJSONArray("UserDetailsList");
            for (int i = 0; i < visitorsArray.length(); i++) {
                JSONObject visitorObject = visitorsArray.getJSONObject(i);
                UserDetail model = new Gson().fromJson(visitorObject.toString(), UserDetail.class);
                visitors.add(model);
            }
            // An empty array keeps the placeholder visible. Three entries, for example, produce an
            // adapter with three rows and hide the placeholder.
            if (visitors != null && visitors.size() > 0) {
                findViewById(R.id.empty).setVisibility(View.GONE);
                // Passes false as the second argument, where WhoLikedMeActivity passes true.
                visitorAdapter = new VisitiorAdapter(visitors,false);
                rvVisitors.setAdapter(visitorAdapter);
            } else {
                findViewById(R.id.empty).setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            findViewById(R.id.empty).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The comparison stops an older instance that is destroyed late from clearing the
        // reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
