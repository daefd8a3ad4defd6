/*
 * Shows another member's profile loaded from the server and lets the viewer like or dislike them,
 * open a chat, or send a sticker. apiHit passes this activity, as an APICallBase, to
 * APIAccess.fetchData. apiHitRequest builds the GET request from the viewer's stored id and the
 * "UserId" intent extra. handleResponse parses the JSON into profileResponseWrapper, which every
 * later handler reads, then fills the views and the image pager and posts a visitor log. The like
 * and dislike listeners are attached only inside setValue. While a swipe block is stored in
 * preferences, like and dislike open a countdown dialog instead; that dialog shares the hour, min
 * and sec fields with its TimerTask.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import velbetor.uyloo.com.velbetor.adaptor.ProfilePagerAdapter;
import velbetor.uyloo.com.velbetor.dialogs.StickerPickDialog;
import velbetor.uyloo.com.velbetor.fragment.MeetMyMatchFragment;
import velbetor.uyloo.com.velbetor.networkhandler.APIAccess;
import velbetor.uyloo.com.velbetor.networkhandler.APICallBase;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.responseWrapper.ProfileResponseWrapper;
import velbetor.uyloo.com.velbetor.util.DialogResult;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;
import velbetor.uyloo.com.velbetor.webservices.OnWebServiceResponse;
import velbetor.uyloo.com.velbetor.webservices.WebService;
import velbetor.uyloo.com.velbetor.wrapper.PaymentOption;
import velbetor.uyloo.com.velbetor.wrapper.UserImages;

import com.galbeto.velbetor.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetMyMatchProfileActivity extends BaseActivity implements APICallBase {
    private ImageView ivDislike, ivLike, ivChats, ivGiftCard;
    /**
     * Keeps the last raw response string exactly as handleResponse received it, including an empty
     * one.
     */
    private String res;
    private ProfileResponseWrapper profileResponseWrapper;
    private VelbetorSharedPreference preference;
    /**
     * Indexed directly by the numeric blood group code from the profile, with 0 meaning "NA"; for
     * example code 3 shows "B+".
     */
    private String[] bloodGrpArray = {"NA", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    private String[] ethinicArray = {"NA", "Acholi", "Akan", "Albanians", "Afar", "Africans", "Afrikaners", "Amhara",
            "Arabs", "Armenians", "Assamese", "Assyrians", "Azerbaijanis", "Balochis", "Bamars", "Bambara",
            "Bashkirs", "Basques", "Belarusians", "Bemba", "Bengalis", "Berbers", "Beti-Pahuin", "Blacks", "Bosniaks",
            "Brahui", "British", "Bulgarians", "Catalans", "Chuvash", "Circassians", "Chewa", "Han", "Cornish",
            "Corsicans", "Croats", "Czechs", "Danes", "Dinka", "Dutch", "English", "Estonians", "Faroese", "Finns",
            "French", "Frisians", "Fula", "Ga-Adangbe", "Gagauz", "Galician", "Ganda", "Germans", "Greeks", "Georgians",
            "Guaranis", "Gujarati", "Hadiya", "Hausa", "Hindustani", "Hui", "Hungarians", "Ibibio", "Icelanders",
            "Igbo", "Ijaw", "Irish", "Italians", "Japanese", "Javanese", "Jews", "Kannada (Kannadigas)", "Karen",
            "Kashmiris", "Kazakhs", "Kikuyu", "Kongo", "Konkani", "Koreans", "Kurds", "Kyrgyz", "Lango", "Latvians",
            "Lithuanians", "Laz", "Luba", "Luo", "Macedonians", "Malays", "Malayali", "Maltese", "Manchu", "Mandinka",
            "Marathi", "Mauritians", "Moldovans", "Mongo", "Mongols", "Multiracials", "Naga", "Nepali", "Norwegians",
            "Nubians", "Nuer", "Odia", "Oromo", "Parsi", "Pashtuns", "Persians", "Poles", "Portuguese", "Punjabi",
            "Pedi", "Romanians", "Romani", "Russians", "Sara", "Sardinians", "Scandinavians", "Scottish", "Serbs",
            "Seychellois", "Shona", "Sindhis", "Sinhalese", "Slovaks", "Slovenes", "Soga", "Somalis", "Songhai",
            "Soninke", "Sotho", "South Asians", "Spaniards", "Sundanese", "Sukuma", "Swazi", "Swedes", "Tajiks",
            "Tamils", "Telugu", "Tais", "Tatars", "Tibetans", "Tswana", "Ukrainians", "Uyghur", "Uzbek", "Vietnamese",
            "Welsh", "Xhosa", "Yakuts", "Yoruba", "Zhuang", "Zulu", "Other",};
    /**
     * Indexed by the profile's zodiac code; for example 1 shows "Aries" and 12 shows "Virgo".
     */
    private String[] zodicaArray = {"NA", "Aries", "Aquarius", "Cancer", "Capricorn", "Gemini", "Leo", "Libra", "Pisces", "Taurus", "Sagittarius", "Scorpio", "Virgo",};
    /**
     * Indexed by the profile's relationship code; for example 2 shows "Married" and 7 shows
     * "Widowed".
     */
    private String[] relationshipArray = {"NA", "Single", "Married", "Divorced", "Engaged", "In Relationship", "Complicated", "Widowed"};
    /**
     * Public and static, so other code can read the shown member's images without a reference to
     * this activity; onCreate clears it and setImageAdaptor refills it.
     */
    public static ArrayList<UserImages> image = null;
    /**
     * Remaining block time for the countdown dialog; the TimerTask writes these values and the UI
     * runnable reads them.
     */
    private int hour, sec, min;
    /**
     * The most recent countdown timer, kept so onDestroy can stop its background thread.
     */
    private Timer swipeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Cleared so no other screen sees the previous profile's images while this one is still
        // loading.
        image = null;
        preference = VelbetorSharedPreference.getInstance(mActivity);
        init();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        addBackButton();
        // The options view is shown only when the viewed id differs from the viewer's own stored
        // id; both default to 0, so if both are missing it stays hidden.
        if ((UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0)) != (getIntent().getIntExtra("UserId", 0))) {
            findViewById(R.id.options).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.options).setVisibility(View.GONE);
        }
        setOnClickListener();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its thread no longer posts text updates after the activity is
        // gone.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        ivDislike = (ImageView) findViewById(R.id.ivDislike);
        ivLike = (ImageView) findViewById(R.id.ivLike);
        ivChats = (ImageView) findViewById(R.id.ivChats);
        ivGiftCard = (ImageView) findViewById(R.id.ivGiftCard);
        // Runs after all four icons are found, because the response handling in setValue changes
        // ivLike and ivDislike.
        apiHit();
    }

    @Override
    public String apiHitRequest() {
        // Starts as an empty string, so a failed call falls through to the empty-response toast in
        // handleResponse.
        String res = "";
        try {
            // The path holds the viewer's id and then the viewed id, for example
            // getuserdetail/12/34; any exception is swallowed.
            res = APIAccess.getCall("https://api.dating-app.example/api/v1/getuserdetail/" + (UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0)) + "/" + (getIntent().getIntExtra("UserId", 0)));
        } catch (Exception e) {
        }
        return res;
    }

    @Override
    public String handleResponse(String response) {
        res = response;
        // On an empty response only a toast is shown, no views are filled and no listeners are
        // attached; the response is returned unchanged in both cases.
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            profileResponseWrapper = gson.fromJson(response, ProfileResponseWrapper.class);
            // Both calls share one try, so an exception in setValue also skips the visitor log;
            // the image pager is still set up afterwards.
            try {
                setValue();
                saveVisitorLogs();
            } catch (Exception e) {
            }
            setImageAdaptor();
        } else {
            Toast.makeText(mActivity, "Unable to load profile. Please try again.", Toast.LENGTH_SHORT).show();
        }
        return response;
    }

    private void apiHit() {
        APIAccess.fetchData(this, mActivity);
    }

    private void setImageAdaptor() {
        try {
            // The pager pages come from the member's image list in the parsed profile; any failure
            // here leaves the static image list null.
            final ProfilePagerAdapter mViewPagerAdapter = new ProfilePagerAdapter(mActivity, profileResponseWrapper.getUserDetails().getUserImages());
            ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
            viewPager.setAdapter(mViewPagerAdapter);

            // Keeps up to five pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(5);
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            // The true argument makes the tabs rebuild whenever the pager's adapter changes.
            tabLayout.setupWithViewPager(viewPager, true);
            // Published only after the pager was set up without error.
            image = profileResponseWrapper.getUserDetails().getUserImages();
        }catch (Exception ex){

        }
    }

    private void setValue() {
        // Name and age are joined with a comma, for example "name, 27"; the age appears only when
        // a name is present.
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getName()))
            ((TextView) findViewById(R.id.name)).setText(profileResponseWrapper.getUserDetails().getName() + ", " + profileResponseWrapper.getUserDetails().getAge());
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getEmail()))
            ((TextView) findViewById(R.id.email)).setText(profileResponseWrapper.getUserDetails().getEmail());
        // Distances below 1 get fixed wording; otherwise the value is followed by " km away", for
        // example 5 gives "5 km away".
        if (profileResponseWrapper.getUserDetails().getDistance() < 1) {
            ((TextView) findViewById(R.id.distance)).setText("Less than kilometre away");
        } else {
            ((TextView) findViewById(R.id.distance)).setText(profileResponseWrapper.getUserDetails().getDistance() + " km away");
        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getDOB()))
            ((TextView) findViewById(R.id.dob)).setText(profileResponseWrapper.getUserDetails().getDOB());
        // The flag is always written, as "Yes" or "No".
        if (profileResponseWrapper.getUserDetails().isBlooddonar()) {
            ((TextView) findViewById(R.id.bloodDonar)).setText("Yes");
        }else{
            ((TextView) findViewById(R.id.bloodDonar)).setText("No");
        }
        // Only code 1 (Male) and code 2 (Female) set the text; any other value leaves the layout's
        // default text.
        if (profileResponseWrapper.getUserDetails().getGender() == 1) {
            ((TextView) findViewById(R.id.gender)).setText("Male");
        } else if (profileResponseWrapper.getUserDetails().getGender() == 2) {
            ((TextView) findViewById(R.id.gender)).setText("Female");
        }
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getHobbies()))
            ((TextView) findViewById(R.id.hobbies)).setText(profileResponseWrapper.getUserDetails().getHobbies());
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getEthnicityText()))
            ((TextView) findViewById(R.id.ethinicity)).setText(profileResponseWrapper.getUserDetails().getEthnicityText());
        if (!TextUtils.isEmpty(profileResponseWrapper.getUserDetails().getJob()))
            ((TextView) findViewById(R.id.job)).setText(profileResponseWrapper.getUserDetails().getJob());
        ((TextView) findViewById(R.id.bg)).setText(bloodGrpArray[profileResponseWrapper.getUserDetails().getBloodGroup()]);
        ((TextView) findViewById(R.id.zodiac)).setText(zodicaArray[profileResponseWrapper.getUserDetails().getZodiac()]);
        ((TextView) findViewById(R.id.relationship)).setText(relationshipArray[profileResponseWrapper.getUserDetails().getRelationship()]);
        // For a member already rated, the saved choice is highlighted: liked highlights the like
        // icon, otherwise the dislike icon; unrated members show the plain icons.
        if (profileResponseWrapper.getUserDetails().isFavourite()) {
            if (profileResponseWrapper.getUserDetails().isLiked()) {
                ivLike.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                ivDislike.setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));
            } else {
                ivDislike.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                ivLike.setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));
            }
        } else {
            ivDislike.setImageResource(R.drawable.dislike);
            ivLike.setImageResource(R.drawable.like);
        }
        // Attached here rather than in setOnClickListener, so liking works only after a profile
        // has been loaded.
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored block has the form "message-time", with time as H:M:S; for example
                // "Limit reached-02:15:30" splits into the message and "02:15:30". An empty value
                // or the literal "null" means there is no block.
                if (preference.getBlockSwipe() != null && !preference.getBlockSwipe().equalsIgnoreCase("") && !preference.getBlockSwipe().equalsIgnoreCase("null")) {
                    String time = preference.getBlockSwipe().split("-")[1];
                    String message = preference.getBlockSwipe().split("-")[0];
                    showUnlimitedSwipeDialog(message, time);
                } else {
                    // The icon is highlighted at once, before the server answers.
                    ivLike.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                    ivDislike.setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));
                    // 1 records a like; saveUserFav closes this screen when the request succeeds.
                    saveUserFav(1);
                }
            }
        });
        ivDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same block check as the like icon, so both icons share one swipe limit.
                if (preference.getBlockSwipe() != null && !preference.getBlockSwipe().equalsIgnoreCase("") && !preference.getBlockSwipe().equalsIgnoreCase("null")) {
                    String time = preference.getBlockSwipe().split("-")[1];
                    String message = preference.getBlockSwipe().split("-")[0];
                    showUnlimitedSwipeDialog(message, time);
                } else {
                    ivDislike.setBackgroundDrawable(getResources().getDrawable(R.drawable.selected_icon_background));
                    ivLike.setBackgroundDrawable(getResources().getDrawable(R.drawable.like_dislike_icon_bg));
                    // 0 records a dislike.
                    saveUserFav(0);
                }
            }
        });
    }

    private void saveUserFav(int isLike) {
        // The payload sends FromUser as a string, ToUser, IsLike and a fixed Location value. A
        // JSONException only prints a trace, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            // The viewer id is read through MainActivity's instance rather than this activity; it
            // falls back to 0 if nothing is stored.
            jsonObject.put("FromUser", "" + (UtilityMethods.getIntInPref(MainActivity.getInstance(), "DOCTOR_USER_ID", 0)));
            jsonObject.put("ToUser", profileResponseWrapper.getUserDetails().getUserId());
            jsonObject.put("IsLike", isLike);
            jsonObject.put("Location", "37.2636,127.0286");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebService webService = new WebService();
        webService.postInBackground(MainActivity.getInstance(), new OnWebServiceResponse() {
            @Override
            public void onHandleSuccess(JSONObject response) {
                super.onHandleSuccess(response);
                // On success the match list fragment reloads its data and this profile closes; on
                // error the screen stays open with the icon still highlighted.
                MeetMyMatchFragment.getInstance().getdata();
                finish();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
            }
        }, "https://api.dating-app.example/api/v1/saveuserfavourite", jsonObject);
    }

    private void setOnClickListener() {
        // Set from onCreate, so this listener is active before the profile has finished loading.
        ivGiftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least 100 gift credits open the sticker picker; fewer send the user to the
                // refill screen.
                if (preference.getGiftCredits() >= 100) {
                    StickerPickDialog mDialog = StickerPickDialog.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", "Choose Sticker to sent");
                    mDialog.setArguments(bundle);
                    mDialog.setContextAndData(MeetMyMatchProfileActivity.this, new DialogResult() {
                        @Override
                        public void onResult(String sticker_pos, int amount) {
                            // Chat needs a chat id that is neither null nor the literal "null";
                            // otherwise only a toast is shown.
                            if (profileResponseWrapper.getUserDetails().getXmppId() != null && !profileResponseWrapper.getUserDetails().getXmppId().equalsIgnoreCase("null")) {
                                Intent intent = new Intent(mActivity, ChatActivity.class);
                                intent.putExtra("type", "");
                                intent.putExtra("Email", profileResponseWrapper.getUserDetails().getXmppId());
                                intent.putExtra("Name", profileResponseWrapper.getUserDetails().getName());
                                intent.putExtra("UserId", profileResponseWrapper.getUserDetails().getUserId());
                                // The viewer's own chat id comes from preferences and defaults to
                                // an empty string.
                                intent.putExtra("toemail", UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", ""));
                                // The picked sticker position goes to the chat screen along with
                                // the usual chat extras.
                                intent.putExtra("sticker_item", sticker_pos);
                                startActivity(intent);
                            } else {
                                Toast.makeText(mActivity, "user not registed for chat", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Payment results from the dialog are ignored here.
                        @Override
                        public void onResult(PaymentOption paymentOption, int position) {

                        }
                    });
                    mDialog.show(getSupportFragmentManager(), "dialog");
                } else {
                    startActivity(new Intent(mActivity, RefillCreditActivity.class));
                }
            }
        });

        ivChats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only VIP or super VIP members may open a chat; everyone else is sent to the VIP
                // upgrade screen.
                if (!preference.isSuperVipMember() && !preference.isVipMember()) {
                    startActivity(new Intent(MainActivity.getInstance(), BecomeVipActivity.class));
                } else {
                    if (profileResponseWrapper.getUserDetails().getXmppId() != null && !profileResponseWrapper.getUserDetails().getXmppId().equalsIgnoreCase("null")) {
                        Intent intent = new Intent(mActivity, ChatActivity.class);
                        intent.putExtra("type", "");
                        intent.putExtra("Email", profileResponseWrapper.getUserDetails().getXmppId());
                        intent.putExtra("Name", profileResponseWrapper.getUserDetails().getName());
                        intent.putExtra("UserId", profileResponseWrapper.getUserDetails().getUserId());
                        intent.putExtra("toemail", UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", ""));
                        startActivity(intent);
                    } else {
                        Toast.makeText(mActivity, "user not registed for chat", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void saveVisitorLogs() {
        // With no connection, MainActivity's no-internet dialog is shown and no log is sent.
        if (!UtilityMethods.isInternetConnected(mActivity)) {
            MainActivity.getInstance().showNoInterrnetDialog();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("FromUser", "" + UtilityMethods.getIntInPref(mActivity, "DOCTOR_USER_ID", 0));
                // ToUser is sent as a string here, whereas saveUserFav sends the raw value.
                jsonObject.put("ToUser", profileResponseWrapper.getUserDetails().getUserId() + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService webService = new WebService();
            // Both callbacks only defer to the base handler, so the log result does not change
            // this screen.
            webService.postInBackground(mActivity, new OnWebServiceResponse() {
                @Override
                public void onHandleSuccess(JSONObject response) {
                    super.onHandleSuccess(response);
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                }
            }, "https://api.dating-app.example/api/v1/savevisitorlog/", jsonObject);
        }
    }

    private void showUnlimitedSwipeDialog(String message, String time) {
        AlertDialog.Builder mBuilder = null;
        // On API 21 and above the platform Material alert theme is used; older versions use the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            mBuilder = new AlertDialog.Builder(mActivity);
        }
        final View dialogView = getLayoutInflater().inflate(R.layout.unlimited_swipe_alert_dialog, null);

        mBuilder.setView(dialogView);

        final AlertDialog alertDialog = mBuilder.create();
        final TextView tvUnlimited = (TextView) dialogView.findViewById(R.id.tvUnlimited);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        final TextView tvTime = (TextView) dialogView.findViewById(R.id.tvTime);
        tvMessage.setText(message);
        // Splits the time on ':', for example "02:15:30" gives hour 2, min 15 and sec 30; any part
        // that is not a number throws here.
        hour = Integer.parseInt(time.split(":")[0]);
        min = Integer.parseInt(time.split(":")[1]);
        sec = Integer.parseInt(time.split(":")[2]);
        final Timer timer = new Timer();
        // Replaces any earlier timer reference, so onDestroy cancels only the latest countdown.
        swipeTimer = timer;
        // Counts the remaining block time down once per second
        TimerTask task = new TimerTask() {

            public void run() {
                // Each tick moves the time back one second, borrowing from larger units: 1:00:00
                // becomes 0:59:59, and 0:01:00 becomes 0:00:59. At 0:0:0 the dialog is dismissed.
                if (sec == 0) {
                    if (min == 0) {
                        if (hour == 0) {
                            alertDialog.dismiss();
                        } else {
                            hour = hour - 1;
                            min = 59;
                            sec = 59;
                        }
                    } else {
                        min = min - 1;
                        sec = 59;
                    }
                } else {
                    sec = sec - 1;
                }
                // TimerTask runs on the timer's own thread, so the text change is posted to the UI
                // thread through MainActivity.
                MainActivity.getInstance().runOnUiThread(new Runnable() {
                    public void run() {
                        // Fields are shown without zero padding, for example "0:5:9".
                        tvTime.setText(hour + ":" + min + ":" + sec);
                    }

                });
            }
        };
        // The first tick comes one second after showing, then one every second.
        timer.schedule(task, 1000, 1000);
        // Shows the stored string as it is until the first tick replaces it.
        tvTime.setText(time);
        tvUnlimited.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the super VIP upgrade screen; the dismiss then stops the countdown through
                // the dismiss listener.
                startActivity(new Intent(mActivity, BecomeSuperVipActivity.class));
                alertDialog.dismiss();
            }
        });
        // Every way of closing the dialog cancels its timer, whether the countdown ends, the user
        // taps upgrade, or the user cancels it.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timer.cancel();
            }
        });
        // A transparent window lets the inflated layout's own background form the visible dialog.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back or an outside tap can close it, which also stops the timer.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}
