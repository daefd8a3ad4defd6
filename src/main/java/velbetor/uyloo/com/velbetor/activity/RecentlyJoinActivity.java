/*
 * Lists either fame members or recently joined users, depending on whether the launching intent
 * has an isFame extra; its value is never read. initView sets up the toolbar and a vertical list,
 * then getRecentJoinMember fetches the matching list for the stored user id. The UserDetailsList
 * array is parsed with Gson and either bound to a UserListAdapter or replaced by the empty view.
 * In fame mode the options menu also shows an item that opens GetFameActivity.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.UserListAdapter;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

import com.galbeto.velbetor.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description : Recently join users and Fame users
 */

public class RecentlyJoinActivity extends BaseActivity {

    /**
     * Shows the fetched users; its adapter is set only after a response with at least one user.
     */
    private RecyclerView chatRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_join);
        initView();
    }

    /**
     * to initialize views
     */
    private void initView() {
        addToolBar((Toolbar) findViewById(R.id.toolbar));
        addBackButton();
        // Only fame mode changes the title; otherwise the screen keeps the title it already had.
        if (getIntent().hasExtra("isFame"))
            setTitle("Fame Members");

        // get likes list view and set layout manager
        chatRecyclerView = (RecyclerView) findViewById(R.id.rvLikes);
        // Vertical list layout, built with the MainActivity instance as its context.
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.getInstance()));

        getRecentJoinMember();


    }

    /**
     * get recently join members from service
     **/
    private void getRecentJoinMember() {
        // With no connection the no-internet dialog opens on MainActivity and no request is made,
        // so neither the progress bar nor the empty view appears.
        if (!UtilityMethods.isInternetConnected(mActivity))
            MainActivity.getInstance().showNoInterrnetDialog();
        else {
            showProgressBar();
            String url = "";
            // Both endpoints end with DOCTOR_USER_ID from preferences, which is 0 if it was never
            // stored.
            if (getIntent().hasExtra("isFame")) {
                url = "https://api.appserver.example/api/v1/getfamemember/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
            } else {
                url = "https://api.appserver.example/api/v1/getrecentlyjoined/" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
            }
            new WebService().getResponseBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    try {
                        Gson gson = new Gson();
                        // A missing "UserDetailsList" key or malformed data throws into the catch,
                        // which shows the empty view. The progress bar is still dismissed, because the catch sits
                        // inside this callback.
                        JSONArray jsonArray = jsonObject.getJSONArray("UserDetailsList");
                        Type type = new TypeToken<ArrayList<UserDetail>>() {
                        }.getType();
                        // The TypeToken keeps the generic element type, so Gson builds UserDetail
                        // objects rather than plain maps.
                        ArrayList<UserDetail> userList = gson.fromJson(jsonArray.toString(), type);
                        // A JSON null and an empty array both lead to the empty view.
                        if (userList != null && userList.size() > 0) {
                            findViewById(R.id.empty).setVisibility(View.GONE);
                            UserListAdapter chatListAdapter = new UserListAdapter(mActivity, userList, true);
                            chatRecyclerView.setAdapter(chatListAdapter);
                        } else {
                            findViewById(R.id.empty).setVisibility(View.VISIBLE);
                        }

                    } catch (Exception ex) {
                        findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    }
                    // Reached after both the success branch and the catch branch, so the progress
                    // bar always closes once a response arrives.
                    dismissProgressBar();
                }

                @Override
                public void onError(String error) {
                    // On failure only the progress bar is cleared; the list and the empty view
                    // stay as they were.
                    super.onError(error);
                    dismissProgressBar();
                }
            }, url);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops the items from being added twice when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.fame_member_menu, menu);
        if (getIntent().hasExtra("isFame")) {
            // The get-fame item is visible only in fame mode, so onOptionsItemSelected can open
            // GetFameActivity only from there.
            menu.findItem(R.id.nav_get_fame).setVisible(true);
        } else {
            menu.findItem(R.id.nav_get_fame).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_get_fame) {
            startActivity(new Intent(mActivity, GetFameActivity.class));
        }
        // Every item, including the get-fame one, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
