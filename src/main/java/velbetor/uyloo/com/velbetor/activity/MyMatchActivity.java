/*
 * Lists the users the stored user has matched with. It calls the same favourites endpoint as
 * MyLikes and keeps only the entries whose IsMatched flag is true. onCreate publishes the static
 * instance, sets up the toolbar and list, then starts the request. The filtered UserDetail list is
 * shown through DislikeAdapter. Other code can reach the open screen through getInstance and call
 * removeItem to drop a user by id. The empty view marks an empty result, a failed request or a
 * parse error.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.DislikeAdapter;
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

public class MyMatchActivity extends BaseActivity {

    private RelativeLayout rlMain;
    private RecyclerView rvLikes;
    private ArrayList<UserDetail> myLikesModels;
    /**
     * Static handle set in onCreate and cleared in onDestroy, so getInstance returns null when no
     * screen is open.
     */
    private static MyMatchActivity instance;
    private DislikeAdapter myLikesAdapter;

    public static MyMatchActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_match_activity);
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
        // With no connection, only the dialog is shown; the list and the empty view are not
        // touched.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            // The user id comes from preferences and defaults to 0 when absent.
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
                    // On error the empty view is shown and the message goes to a snackbar on
                    // rlMain.
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    UtilityMethods.showSnackBar(rlMain, error, -1);
                }
            }, url);
        }
    }

    private void parseData(JSONObject result) {
        try {
            // A new list is made per response, so an earlier result is never merged into it.
            myLikesModels = new ArrayList<>();
            JSONArray jsonArray = result.getJSONArray("UserDetailsList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A missing or non-boolean IsMatched, or a missing UserDetailsList, throws
                // JSONException. That ends the loop and leads to the empty view in the catch.
                boolean isMatch = jsonObject.getBoolean("IsMatched");
                if (isMatch) {
                    Gson gson = new Gson();
                    // Gson builds the UserDetail from the entry's full JSON text.
                    UserDetail myLikesModel = gson.fromJson(jsonObject.toString(), UserDetail.class);
                    myLikesModels.add(myLikesModel);
                }
            }
            // Example: entries with IsMatched false, true give one row and hide the empty view. No
            // true entries show the empty view.
            if (myLikesModels != null && myLikesModels.size() > 0) {
                findViewById(R.id.empty).setVisibility(View.GONE);
                // The same DislikeAdapter class is used here, with its third argument set to
                // false.
                myLikesAdapter = new DislikeAdapter(this, myLikesModels, false);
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
     * Removes the first entry with a matching user id and refreshes the adapter; the empty view is
     * left as it is. It relies on parseData having assigned the list and adapter. An id that is
     * not found removes nothing, but the adapter is still notified.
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
        }
    }

    @Override
    protected void onDestroy() {
        // Only this screen's own handle is cleared, so a newer screen's handle survives.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
