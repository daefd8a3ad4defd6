/*
 * Lists the users the signed-in user has blocked and lets them be unblocked. On creation setdata
 * requests the list for the user id stored in preferences, and parseData turns the "blockedUsers"
 * array into UserDetail objects with Gson, then shows them in the RecyclerView or shows the empty
 * view. parseData fills the shared blockedUsers and blockedUserAdapter fields, which removeItem
 * and blockUser rely on later. unblockUserDialog asks for confirmation and then calls blockUser.
 * blockUser posts the change and, on success, restarts MainActivity in a fresh task.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.BlockUserAdapter;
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

/**
 * Screen listing the users the current user has blocked. The static instance lets other classes
 * reach the most recently created screen while it has not been destroyed.
 */
public class BlockActivity extends BaseActivity {

  private RecyclerView rvLikes;
  private RelativeLayout rlMain;
  private BlockUserAdapter blockedUserAdapter;
  private ArrayList<UserDetail> blockedUsers;
  private static BlockActivity instance;

  public static BlockActivity getInstance() {
    return instance;
  }

  @Override
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_block);
    instance = this;
    addToolBar(findViewById(R.id.toolbar));
    addBackButton();
    findViews();
    setdata();
  }

  @Override
  protected void onDestroy() {
    // Only clears the static reference if it still points at this screen, so a newer screen
    // created before this one is destroyed keeps its reference.
    if (instance == this) {
      instance = null;
    }
    super.onDestroy();
  }

  private void findViews() {
    rlMain = findViewById(R.id.rlMain);
    rvLikes = findViewById(R.id.rvLikes);
    rvLikes.setLayoutManager(new LinearLayoutManager(mActivity));
  }

  private void setdata() {
    if (!UtilityMethods.isInternetConnected(mActivity)) {
      showNoInterrnetDialog();
    } else {
      // The user id defaults to 0 when no preference is stored, giving a URL ending in "/0".
      String url =
          "https://api.app.example/api/v1/getallblockeduser/"
              + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0);
      new WebService()
          .getResponse(
              mActivity,
              new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                  super.onHandleSuccess(response);
                  parseData(response);
                }

                @Override
                public void onError(String errmsg) {
                  super.onError(errmsg);
                  // A failed request leaves the list blank and shows the empty view with the error
                  // in a snackbar.
                  findViewById(R.id.empty).setVisibility(View.VISIBLE);
                  UtilityMethods.showSnackBar(rlMain, errmsg, Snackbar.LENGTH_SHORT);
                }
              },
              url);
    }
  }

  private void parseData(JSONObject response) {
    try {
      // Each parse builds a new list, replacing whatever an earlier response left in the field.
      blockedUsers = new ArrayList<>();
      JSONArray array = response.getJSONArray("blockedUsers");
      for (int i = 0; i < array.length(); i++) {
        JSONObject jsonObject = array.getJSONObject(i);
        UserDetail model =
            new Gson().fromJson(jsonObject.toString(), UserDetail.class);
        blockedUsers.add(model);
      }
      // An empty array leaves no adapter set and shows the empty view instead.
      if (blockedUsers != null && blockedUsers.size() > 0) {
        findViewById(R.id.empty).setVisibility(View.GONE);
        blockedUserAdapter = new BlockUserAdapter(blockedUsers);
        rvLikes.setAdapter(blockedUserAdapter);
      } else {
        findViewById(R.id.empty).setVisibility(View.VISIBLE);
      }
    } catch (JSONException e) {
      // A malformed response shows the empty view, and any users parsed before the failure are not
      // displayed.
      e.printStackTrace();
      findViewById(R.id.empty).setVisibility(View.VISIBLE);
    }
  }

  public void removeItem(int id) {
    // The size check also means the adapter exists, because parseData creates it only for a
    // non-empty list.
    if (blockedUsers.size() > 0) {
      for (int i = 0; i < blockedUsers.size(); i++) {
        if (blockedUsers.get(i).getUserId()
            == id) { // remove the first item with this user id

          blockedUsers.remove(i);
          break;
        }
      }
      blockedUserAdapter.notifyDataSetChanged();
    }
  }

  /**
   * isUnblock is passed unchanged to blockUser, where it is sent as IsBlock. position indexes
   * blockedUsers.
   */
  public void unblockUserDialog(String title, String message, boolean isUnblock, int position) {
    AlertDialog.Builder alertDialogBuilder;
    // On API 21 and later the dialog uses the platform Material light alert theme. Older versions
    // fall back to the default theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      alertDialogBuilder =
          new AlertDialog.Builder(
              mActivity,
              android.R.style.Theme_Material_Light_Dialog_Alert);
    } else {
      alertDialogBuilder = new AlertDialog.Builder(mActivity);
    }
    alertDialogBuilder.setTitle(title);
    alertDialogBuilder.setCancelable(true);
    alertDialogBuilder.setMessage(message);
    alertDialogBuilder.setPositiveButton(
        "Yes",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            blockUser(isUnblock, position);
          }
        });
    alertDialogBuilder.setNegativeButton(
        "No",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });

    AlertDialog alertDialog = alertDialogBuilder.create();
    // The no-title feature is requested on the dialog window before show().
    alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    alertDialog.show();
  }

  /**
   * position is an index into blockedUsers, so this only works after parseData has filled the
   * list.
   */
  public void blockUser(boolean isBlock, int position) {
    if (!UtilityMethods.isInternetConnected(mActivity)) {
      showNoInterrnetDialog();
    } else {
      JSONObject params = new JSONObject();
      try {
        params.put("ToUser", blockedUsers.get(position).getUserId());
        params.put(
            "FromUser",
            UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
        params.put("IsBlock", isBlock);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      new WebService()
          .postResponseVolley(
              mActivity,
              new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                  super.onHandleSuccess(response);
                  Intent intent = new Intent(mActivity, MainActivity.class);
                  // Clearing the task and starting a new one leaves MainActivity as the only
                  // activity in the task. The "pos" extra of 0 goes with it, and finish closes
                  // this screen.
                  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.putExtra("pos", 0);
                  startActivity(intent);
                  finish();
                }

                @Override
                public void onError(String errmsg) {
                  super.onError(errmsg);
                  UtilityMethods.showSnackBar(
                      findViewById(R.id.rlMain), errmsg, Snackbar.LENGTH_SHORT);
                }
              },
              "https://api.app.example/api/v1/blockuser",
              params);
    }
  }
}
