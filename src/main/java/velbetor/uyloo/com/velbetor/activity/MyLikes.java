/*
 * Shows the profiles the stored user has liked, in a vertical list. onCreate publishes the screen
 * as the static instance, sets up the toolbar and list, then requests the user's favourites from
 * the server. The response is filtered to entries flagged Liked. Each entry is mapped with Gson to
 * a UserDetail and handed to MyLikesAdapter. While the screen is open, other code can reach it
 * through getInstance and call removeItem, which drops a user by id from myLikesModels and
 * notifies the adapter. The empty view is shown whenever the list ends up empty or a request or
 * parse fails.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.MyLikesAdapter;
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

public class MyLikes extends BaseActivity {

    private RelativeLayout rlMain;
    private RecyclerView rvLikes;
    private ArrayList<UserDetail> myLikesModels;
    /**
     * Static handle to the open screen. It is set in onCreate and cleared in onDestroy, so
     * getInstance returns null before any screen is created and after the last one is destroyed.
     */
    private static MyLikes instance;
    private MyLikesAdapter myLikesAdapter;

    public static MyLikes getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_likes);
        instance = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        addToolBar(toolbar);
        addBackButton();
        findViews();
        setdata();
    }

    private void findViews() {
        rlMain = (RelativeLayout) findViewById(R.id.rlMain);

        rvLikes = (RecyclerView) findViewById(R.id.rvLikes);
        rvLikes.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void setdata() {
        // Without a connection only the no-internet dialog appears: no request is made,
        // myLikesModels stays unset and the empty view is left untouched.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            // The user id is read from preferences and appended as the last path segment, with 0
            // used when none is stored.
            String url = "https://api.example/api/v1/getuserfavourite/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);

            WebService webService = new WebService();
            webService.getResponse(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    parseData(jsonObject);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    // A failed request shows the empty view and reports the error text in a
                    // snackbar anchored to rlMain.
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    UtilityMethods.showSnackBar(rlMain, error, -1);
                }
            }, url);
        }
    }

    private void parseData(JSONObject result) {
        try {
            // A fresh list is built on every response, and the adapter is recreated below to match
            // it.
            myLikesModels = new ArrayList<>();
            JSONArray jsonArray = result.getJSONArray("UserDetailsList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getBoolean throws JSONException when Liked, or UserDetailsList above, is missing
                // or of the wrong type. That aborts the whole parse and shows the empty view, even
                // if some entries were already added.
                boolean isLiked = jsonObject.getBoolean("Liked");
                if (isLiked) {
                    Gson gson = new Gson();
                    // Gson fills UserDetail from the entry's JSON text, so the JSON keys must line
                    // up with that class's field names.
                    UserDetail myLikesModel = gson.fromJson(jsonObject.toString(), UserDetail.class);
                    myLikesModels.add(myLikesModel);
                }
            }
            // Example: three entries flagged true, false, true give a list of two, so the empty
            // view is hidden and two rows are shown. All false gives zero, and the empty view is
            // shown.
            if (myLikesModels != null && myLikesModels.size() > 0) {
                findViewById(R.id.empty).setVisibility(View.GONE);
                myLikesAdapter = new MyLikesAdapter(this, myLikesModels);
                rvLikes.setAdapter(myLikesAdapter);
            } else {
                findViewById(R.id.empty).setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            findViewById(R.id.empty).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the first entry whose user id equals id, then refreshes the whole list. It reads
     * myLikesModels and myLikesAdapter, which are only assigned in parseData. An unknown id
     * removes nothing but still triggers a refresh. When the last entry goes, the empty view is
     * shown again.
     */
    public void removeItem(int id) {
        if (myLikesModels.size() > 0) {
            for (int i = 0; i < myLikesModels.size(); i++) {
                if (myLikesModels.get(i).getUserId() == id) {
                    myLikesModels.remove(i);
                    break;
                }
            }
            myLikesAdapter.notifyDataSetChanged();
            if (myLikesModels.size() == 0) {
                findViewById(R.id.empty).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only while it still points at this screen, so a newer instance
        // created before this one is destroyed keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
