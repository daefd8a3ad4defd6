/*
 * Shows a "liked each other" match screen built from a JSON string passed in the intent extra
 * data. A boolean skip extra chooses between a skip link and a keep-surfing button. onCreate binds
 * the views and reads the two users' names, emails, id, blood-group codes and image URLs from the
 * JSON. It also derives a blood-group letter string for the explore action. Explore opens
 * BloodTraitsActivity with that string. Start conversation opens ChatActivity with the other
 * user's details and closes this screen, while skip and keep surfing simply close it.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity {


    private TextView tvEachOther;
    private TextView tvBGOne;
    private TextView tvBGTwo;
    private LinearLayout llStartConversation;
    private TextView tvExplore;
    private LinearLayout llKeepSurfing;
    private TextView tvSkip;
    private ImageView id_profile_one;
    private ImageView id_profile_two;
    private String data;
    private boolean isSkip = false;
    /**
     * Display labels indexed by the numeric blood-group code in the payload. Valid codes are 0 to
     * 9, and any other value throws ArrayIndexOutOfBoundsException.
     */
    private String[] bloodGrpArray = new String[]{"NA","A+", "A-", "B+", "B-", "O+", "O-",
            "AB+", "AB-", "None"};

    /**
     * Parallel to bloodGrpArray with the Rh sign dropped, so the codes for A+ and A- both give A.
     * Indexes 0 and 9 keep NA and None.
     */
    private String[] bloodGrpArray1 = new String[]{"NA","A", "A","B", "B", "O", "O",
            "AB", "AB", "None"};
    private String bloodGroup;
    /**
     * fromEmail, fromName and fromid are filled from the To fields of the payload, while toemail
     * is filled from FromEmail. They are passed to ChatActivity under these names.
     */
    private String fromEmail;
    private String fromName;
    private int fromid;
    private String toemail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_dialog_layout);

        tvEachOther = (TextView) findViewById(R.id.tvEachOther);
        tvBGOne = (TextView) findViewById(R.id.tvBGOne);
        tvBGTwo = (TextView) findViewById(R.id.tvBGTwo);
        llStartConversation = (LinearLayout) findViewById(R.id.llStartConversation);
        tvExplore = (TextView) findViewById(R.id.tvExplore);
        llKeepSurfing = (LinearLayout) findViewById(R.id.llKeepSurfing);
        tvSkip = (TextView) findViewById(R.id.tvSkip);
        id_profile_one = (ImageView) findViewById(R.id.id_profile_one);
        id_profile_two = (ImageView) findViewById(R.id.id_profile_two);

        // Defaults to false, so the keep-surfing button shows unless the sender sets skip.
        isSkip = getIntent().getBooleanExtra("skip", false);
        data = getIntent().getStringExtra("data");

        if (isSkip) {
            tvSkip.setVisibility(View.VISIBLE);
            llKeepSurfing.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.GONE);
            llKeepSurfing.setVisibility(View.VISIBLE);
        }

        try {
            // Malformed data throws JSONException here. That skips every remaining step in the
            // try: the texts and images stay unset and bloodGroup stays null. The click listeners
            // below are still attached.
            JSONObject jsonObject = new JSONObject(data);
            fromEmail = jsonObject.getString("ToEmail");
            fromName = jsonObject.getString("ToUserName");
            fromid = jsonObject.getInt("ToUserId");
            toemail = jsonObject.getString("FromEmail");
            // The other user's name is taken from ToUserName.
            tvEachOther.setText("You and " + jsonObject.getString("ToUserName") + " liked each other");
            tvBGOne.setText(bloodGrpArray[jsonObject.getInt("ToUserBG")]);
            tvBGTwo.setText(bloodGrpArray[jsonObject.getInt("FromUserBG")]);

            String bg1 = bloodGrpArray1[jsonObject.getInt("ToUserBG")];
            String bg2 = bloodGrpArray1[jsonObject.getInt("FromUserBG")];

            // Example: codes 1 (A+) and 2 (A-) both map to A, so bloodGroup is A. Codes 1 and 3
            // give "A,B", letters in the order To then From.
            if (bg1.equals(bg2)) {
                bloodGroup = bg1;
            } else {
                bloodGroup = bg1+","+ bg2;
            }

            // An empty URL skips loading, leaving the image view as the layout set it. Otherwise
            // Picasso shows no_profile_image while loading and on failure.
            if (jsonObject.getString("ToUserImg") != null && jsonObject.getString("ToUserImg").length() > 0)
                Picasso.with(MainActivity.getInstance()).load(jsonObject.getString("ToUserImg"))
                        .noFade()
                        .placeholder(R.drawable.no_profile_image)
                        .error(R.drawable.no_profile_image).into(id_profile_one);


            // The same rule applies to the second user's image, which goes into id_profile_two.
            if (jsonObject.getString("FromUserImg") != null && jsonObject.getString("FromUserImg").length() > 0)
                Picasso.with(MainActivity.getInstance()).load(jsonObject.getString("FromUserImg"))
                        .noFade()
                        .placeholder(R.drawable.no_profile_image)
                        .error(R.drawable.no_profile_image).into(id_profile_two);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Skip and keep surfing both just close the screen; only one of them is visible, depending
        // on the skip flag.
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        llKeepSurfing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvExplore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NotificationActivity.this,BloodTraitsActivity.class);
                // isAll is false and bloodGroup is the derived string, for example "A,B". This
                // screen stays open, so back from BloodTraitsActivity returns here.
                intent.putExtra("isAll",false);
                intent.putExtra("bloodGroup",bloodGroup);
                startActivity(intent);
            }
        });

        llStartConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ChatActivity gets the To-side email, name and id, an empty type, and the From
                // email as toemail.
                Intent intent = new Intent(NotificationActivity.this, ChatActivity.class);
                intent.putExtra("Email", fromEmail);
                intent.putExtra("Name", fromName);
                intent.putExtra("UserId", fromid);
                intent.putExtra("type", "");
                intent.putExtra("toemail", toemail);
                startActivity(intent);
                // The screen is finished after chat starts, so back from the chat does not return
                // to this match screen.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
