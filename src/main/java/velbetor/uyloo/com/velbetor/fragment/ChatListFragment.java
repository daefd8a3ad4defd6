package velbetor.uyloo.com.velbetor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.BaseFragment;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.UpgradesUserActivity;
import velbetor.uyloo.com.velbetor.adaptor.ChatListAdapter;
import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.models.ChatMessage;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

import com.galbeto.velbetor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatListFragment extends BaseFragment {
    private VelbetorSharedPreference preference;
    private View rootview = null;

    private ArrayList<UserDetail> chatUsers;

    private RecyclerView rvLikes;
    private DatabaseHandler databaseHandler;
    private CustomProgressDialog pb;
    private ChatListAdapter chatListAdapter;
    private String TAG = getClass().getName();
    private ArrayList<ChatMessage> unread;
    private ArrayList<String> rosters;
    private static ChatListFragment instance;
    private boolean isFragmentLoaded = false;
    public static ChatListFragment getInstance() {
        return instance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private RewardedAd mRewardedVideoAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Log.d(TAG,"chatFragment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        preference= VelbetorSharedPreference.getInstance(MainActivity.getInstance());
        return inflater.inflate(R.layout.fragment_chat_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFragmentLoaded  = true;
        setdata();
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(getContext(), getResources().getString(R.string.rewarded_ad_id), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                mRewardedVideoAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedVideoAd = rewardedAd;
                Log.d(TAG, "Ad was loaded.");

            }
        });
        rootview = view;
        databaseHandler = new DatabaseHandler(MainActivity.getInstance());
        findViews(view);

        UtilityMethods.manageUnread = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ChatMessage chat = (ChatMessage) msg.obj;
                boolean isexist = false;
                if (chatUsers != null) {

                    for (int i = 0; i < chatUsers.size(); i++) // look for the sender among the listed chats
                    {
                        if (chatUsers.get(i).getType() == Constants.viewType.content.getEnumType() && chatUsers.get(i).getXmppId().equals(chat.getSender())) {
                            isexist = true;
                            break;
                        }
                    }
                    if (!isexist) // unknown sender: reload the whole list
                    {
                        setdata();
                    }
                    else {
                        manageUnread();
                    }
                }

            }
        };
    }


    private void findViews(View view) {
        rvLikes = view.findViewById(R.id.rvLikes);
        rvLikes.setLayoutManager(new LinearLayoutManager(MainActivity.getInstance()));
    }


    public void setdata() {
        if (!UtilityMethods.isInternetConnected(MainActivity.getInstance())) {
            MainActivity.getInstance().showNoInterrnetDialog();
        } else {
            String url = "https://api.datingapp.example/api/v1/getroasterlist/" + UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", "") + "/" + UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0);
            WebService webService = new WebService();
            webService.getResponse(MainActivity.getInstance(), new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonPost) {
                    super.onHandleSuccess(jsonPost);
                    Log.d(TAG, "roaster list is " + jsonPost);
                    parseData(jsonPost);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    rootview.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    if (isFragmentLoaded)
                        UtilityMethods.showSnackBar(rootview, error, Snackbar.LENGTH_SHORT);
                }
            }, url);


        }
    }


    private void parseData(JSONObject jsonObject) {
        try {
            chatUsers = new ArrayList<>();
            chatUsers.clear();
            JSONArray jsonArray = jsonObject.optJSONArray("UserDetailsList");
            Log.d(TAG, "user details list " + jsonArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                UserDetail roaster = new Gson().fromJson(jsonObject1.toString(), UserDetail.class);
                chatUsers.add(roaster);
            }
            if(!preference.isSuperVipMember() && !preference.isVipMember())
            {
                int count =1;
                for(int i =0; i<chatUsers.size();i++)
                {
                    if(count==5 && i!=0)
                    {
                        UserDetail userDetail = new UserDetail();
                        userDetail.setType(Constants.viewType.add.getEnumType());
                        chatUsers.add(i,userDetail);
                        count =0;
                    }
                    else
                    {
                        chatUsers.get(i).setType(Constants.viewType.content.getEnumType());
                    }
                    count++;
                }
            }

            if (chatUsers != null && chatUsers.size()>0) {
                manageUnread();
            } else {
                rootview.findViewById(R.id.empty).setVisibility(View.VISIBLE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void manageUnread() {
        unread = databaseHandler.getAllUnRead(UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
        if (unread != null && unread.size() > 0) {
            for (int i = 0; i < chatUsers.size(); i++) {
                int count = 0;
                for (int j = 0; j < unread.size(); j++) {
                    if (!(chatUsers.get(i).getType() == Constants.viewType.add.getEnumType())){
                        if (chatUsers.get(i).getXmppId().equalsIgnoreCase(unread.get(j).getSender())) {
                            count = count + 1;
                        }
                    }

                }
                chatUsers.get(i).setCount(count);
            }
        }
        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rvLikes.setAdapter(null);
                rootview.findViewById(R.id.empty).setVisibility(View.GONE);
                chatListAdapter = new ChatListAdapter(mActivity, chatUsers);
                rvLikes.setAdapter(chatListAdapter);
            }
        });
    }

    public void gotochat(String friendXmpp) {
        String xmppId = UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", "");
        databaseHandler.updateRead(xmppId, friendXmpp, "" + UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0));
        if (!UtilityMethods.isInternetConnected(MainActivity.getInstance())) {
            MainActivity.getInstance().showNoInterrnetDialog();
        } else {
            Constants.PushType pushType = Constants.PushType.Chat;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0));
                jsonObject.put("PushType", "" + pushType.getNumVal());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService webService = new WebService();
            webService.postInBackground(MainActivity.getInstance(), new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonPost) {
                    super.onHandleSuccess(jsonPost);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                }
            }, "https://api.datingapp.example/api/v1/markreadpushmessages/", jsonObject);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.chat_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_upgrade:
                startActivity(new Intent(MainActivity.getInstance(), UpgradesUserActivity.class));
                break;
            case R.id.nav_rewared: {

                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(mActivity);
                }
                builder.setTitle("Rewards")
                        .setCancelable(true)
                        .setMessage("Get FREE GIFT credits.Watch a video now.")
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                if (mRewardedVideoAd != null) {
                                    mRewardedVideoAd.show(getActivity(), new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            // Handle the reward.
                                            Log.d(TAG, "The user earned the reward.");
                                            updateCreditCountRewarded();
                                        }
                                    });
                                } else {
                                    Log.d(TAG, "The rewarded ad wasn't ready yet.");
                                    Toast.makeText(mActivity, "Unable to load ad, try again later", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                alert.show();
            }

            break;
        }
        return super.onOptionsItemSelected(item);
    }
    private void updateCreditCountRewarded() {
        //credit count update
        preference.setGiftCredits(preference.getGiftCredits()+50);
        if (UtilityMethods.isInternetConnected(mActivity)) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserId", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                jsonObject.put("CreditCount", "" + preference.getGiftCredits());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService webService = new WebService();
            webService.postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject jsonPost) {
                    super.onHandleSuccess(jsonPost);
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                }
            }, "https://api.datingapp.example/api/v1/updateCreditCount", jsonObject);
        } else {
            MainActivity.getInstance().showNoInterrnetDialog();
        }
    }
}
