/*
 * Lists the push messages stored for the user id in preferences, then marks them read on the
 * server. onCreate publishes the static instance, sets up the toolbar and list, and calls
 * getNotification, which posts the user id. On success, parseNotification turns each
 * UserPushMessageModel entry into a NotificationModel for NotificationAdapter. Only after that
 * does setdata post a mark-read request for the Common push type. The mark-read response is
 * ignored, and errors from either request change no views here.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.NotificationAdapter;
import velbetor.uyloo.com.velbetor.models.NotificationModel;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;

import com.galbeto.velbetor.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationMessageActivity extends BaseActivity {

    private RelativeLayout rlMain;
    private RecyclerView rvMessage;
    private ArrayList<NotificationModel> notificationModels;
    /**
     * Static handle set in onCreate and cleared in onDestroy; it is null when no screen is open.
     */
    private static NotificationMessageActivity instance;
    private NotificationAdapter notificationAdapter;

    public static NotificationMessageActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_message);
        instance = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        addToolBar(toolbar);
        addBackButton();
        findViews();
        getNotification();
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only while it still refers to this screen, so a newer instance
        // keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void findViews() {
        rlMain = (RelativeLayout) findViewById(R.id.rlMain);

        rvMessage = (RecyclerView) findViewById(R.id.rvMessage);
        rvMessage.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Sends the mark-read request. Without a connection, only the no-internet dialog appears and
     * nothing is marked.
     */
    private void setdata() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            showNoInterrnetDialog();
        } else {
            Constants.PushType pushType = Constants.PushType.Common;
            JSONObject jsonObject = new JSONObject();
            try {
                // Both values are sent as strings: a stored id of 42 becomes "42", and 0 is sent
                // when no id is stored. PushType is the numeric value of
                // Constants.PushType.Common.
                jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                jsonObject.put("PushType", "" + pushType.getNumVal());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService webService = new WebService();
            // The callbacks add nothing to the base handling, so the outcome of marking read never
            // changes this screen.
            webService.postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                }
            }, "https://api.example/api/v1/markreadpushmessages/", jsonObject);
        }
    }

    private void getNotification() {
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            // Unlike setdata, the dialog is raised through MainActivity.getInstance(), so it
            // relies on that instance being set.
            MainActivity.getInstance().showNoInterrnetDialog();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WebService webService = new WebService();
            webService.postResponseVolley(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonObject) {
                    super.onHandleSuccess(jsonObject);
                    parseNotification(jsonObject);
                    // Marking read runs only after a successful fetch and after parsing. The
                    // IsRead flags shown therefore come from the state before this visit.
                    setdata();
                }

                @Override
                public void onError(String error) {
                    // A failed fetch leaves the list and the empty view untouched, and nothing is
                    // marked read.
                    super.onError(error);
                }
            }, "https://api.example/api/v1/getallpushmessages/", jsonObject);
        }
    }

    private void parseNotification(JSONObject result) {
        // The list is created before the try, so it exists even if parsing fails.
        notificationModels = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("UserPushMessageModel");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A missing or mistyped field in any entry throws and stops the loop. In that case
                // neither the adapter nor the empty view is updated.
                NotificationModel notificationModel = new NotificationModel(jsonObject.getInt("PushType"),
                        jsonObject.getString("PushMessage"),
                        jsonObject.getString("PushDate"),
                        jsonObject.getBoolean("IsRead"));

                notificationModels.add(notificationModel);
            }

            // Example: two entries give two rows and hide the empty view, while an empty array
            // shows it.
            if (notificationModels != null && notificationModels.size() > 0) {
                findViewById(R.id.empty).setVisibility(View.GONE);
                notificationAdapter = new NotificationAdapter(mActivity, notificationModels);
                rvMessage.setAdapter(notificationAdapter);
            } else {
                findViewById(R.id.empty).setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
