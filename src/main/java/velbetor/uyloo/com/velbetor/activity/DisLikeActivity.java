/*
 * Lists users the current user has not liked. It fetches the getuserfavourite list for the stored
 * user id and keeps entries whose Liked flag is false. It parses each entry with Gson into a
 * UserDetail and shows the list through DislikeAdapter. An empty result or an error shows the
 * "empty" view. A static reference to the live screen lets other code call removeItem, which drops
 * an entry by user id and refreshes the list.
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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisLikeActivity extends BaseActivity {

    private RecyclerView rvLikes;
    private RelativeLayout rlMain;
    private ArrayList<UserDetail> myLikesModels;
    private DislikeAdapter myLikesAdapter;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points here; null when no screen
     * is live.
     */
    private static DisLikeActivity instance;

    public static DisLikeActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dislike_activity);
        instance=this;
        addToolBar((Toolbar) findViewById(R.id.toolbar));
        addBackButton();
        findViews();
        setdata();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void findViews() {
        rlMain=findViewById(R.id.rlMain);
        rvLikes=findViewById(R.id.rvLikes);
        rvLikes.setLayoutManager(new LinearLayoutManager(mActivity));

    }

    private void setdata() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {

            showNoInterrnetDialog();
        } else {
            // The user id is appended to the path; it is 0 if never stored.
            String url = "https://api.service.example/api/v1/getuserfavourite/"+UtilityMethods.getIntInPref(mActivity,"DOCTOR_USER_ID",0);
            new WebService().getResponse(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    parseData(jsonObject);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    // On a request error the empty view and a snackbar with the error text are
                    // both shown.
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    UtilityMethods.showSnackBar(rlMain, error, Snackbar.LENGTH_SHORT);
                }
            }, url);
        }
    }

    /**
     * Builds a new list on each call. A missing "UserDetailsList" or a missing "Liked" on any
     * entry throws. That ends the parse, leaves no adapter set and shows the empty view.
     */
    private void parseData(JSONObject jsonObject) {
        try {
            myLikesModels =new ArrayList<>();
            JSONArray jsonArray=jsonObject.getJSONArray("UserDetailsList");
            // Keep only the users that were not liked
            for (int i=0;i<jsonArray.length();i++){
                JSONObject object=jsonArray.getJSONObject(i);
                if (!object.getBoolean("Liked")) {
                    UserDetail listModel =new Gson().fromJson(object.toString(), UserDetail.class);
                    myLikesModels.add(listModel);
                }
            }
            // Entries whose Liked flag is true are skipped, so a reply with only liked users also
            // shows the empty view.
            if (myLikesModels!=null&&myLikesModels.size()>0){
                findViewById(R.id.empty).setVisibility(View.GONE);
                myLikesAdapter=new DislikeAdapter(this, myLikesModels, true);
                rvLikes.setAdapter(myLikesAdapter);
            }else{findViewById(R.id.empty).setVisibility(View.VISIBLE);}


        } catch (JSONException e) {
            e.printStackTrace();
            findViewById(R.id.empty).setVisibility(View.VISIBLE);
        }

    }


    /**
     * The argument is compared with each entry's user id, not used as a list index, and only the
     * first match is removed. For example, with ids [5, 9], removeItem(9) leaves [5] and
     * removeItem(5) then empties the list and shows the empty view. With no match the list is
     * unchanged but the adapter is still refreshed.
     */
    public void removeItem(int position) {
        if (myLikesModels.size()>0){
            for (int i=0;i<myLikesModels.size();i++){
                if (myLikesModels.get(i).getUserId()==position) {
                    myLikesModels.remove(i);
                    break;
                }
            }
            // A full refresh, since the removed index is not passed to the adapter.
            myLikesAdapter.notifyDataSetChanged();
            if (myLikesModels.size()==0)
                findViewById(R.id.empty).setVisibility(View.VISIBLE);
        }
    }

}
