/*
 * Shows a full-screen match announcement with a red background that pairs two users' photos and
 * blood groups. The caller creates it with newInstance and sets arguments. "data" is a JSON string
 * with ToUserName, FromUserBG, ToUserBG, FromUserImg and ToUserImg, and the optional "skip" flag
 * picks whether the Skip or the Keep Surfing text is shown. onCreateDialog inflates the layout
 * against MainActivity.getInstance(), fills the views from the JSON, and wires each of the four
 * action texts to dismiss the dialog.
 */
package velbetor.uyloo.com.velbetor.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import velbetor.uyloo.com.velbetor.activity.MainActivity;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class ItsaMatchDialog extends DialogFragment {

    private TextView tvEachOther, tvBGOne, tvBGTwo, tvStartConversation, tvExplore, tvKeepSurfing, tvSkip;
    private ImageView id_profile_one, id_profile_two;
    /**
     * Blood groups indexed by the integer codes in the match data: 0 is "NA", 1 is "A+", 8 is
     * "AB-" and 9 is "None", so a code must lie in 0 to 9.
     */
    private String[] bloodGrpArray = {"NA", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    private boolean isSkip = false;
    private String data;

    public static ItsaMatchDialog newInstance() {
        ItsaMatchDialog frag = new ItsaMatchDialog();

        return frag;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getInstance());
        LayoutInflater inflater = MainActivity.getInstance().getLayoutInflater();
        @SuppressLint("InflateParams") final View v = inflater.inflate(R.layout.selection_dialog_layout, null);

        builder.setView(v);

        tvEachOther = v.findViewById(R.id.tvEachOther); tvBGOne = v.findViewById(R.id.tvBGOne);
        tvBGTwo = v.findViewById(R.id.tvBGTwo); tvStartConversation = v.findViewById(R.id.tvStartConversation); tvExplore = v.findViewById(R.id.tvExplore);
        tvKeepSurfing = v.findViewById(R.id.tvKeepSurfing); tvSkip = v.findViewById(R.id.tvSkip);
        id_profile_one = v.findViewById(R.id.id_profile_one); id_profile_two = v.findViewById(R.id.id_profile_two);

        // skip defaults to false when the key is absent.
        isSkip = getArguments().getBoolean("skip",false); data = getArguments().getString("data");

        // Exactly one of Skip and Keep Surfing is visible, and both only dismiss.
        if (isSkip) {
            tvSkip.setVisibility(View.VISIBLE); tvKeepSurfing.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.GONE); tvKeepSurfing.setVisibility(View.VISIBLE);
        }

        try {
            // Any JSONException, whether from malformed JSON or a missing or non-numeric key,
            // jumps to the catch and leaves this view and every later one at its layout default.
            JSONObject matchNotificationData = new JSONObject(data);
            tvEachOther.setText("You and " + matchNotificationData.getString("ToUserName") + " liked each other");

            tvBGOne.setText(bloodGrpArray
                    [matchNotificationData.getInt("FromUserBG")]);

            tvBGTwo.setText(bloodGrpArray
                    [matchNotificationData.getInt("ToUserBG")]);

            // getString throws for a missing key instead of returning null, so in effect only an
            // empty URL skips loading. Picasso shows no_profile_image while loading and again if
            // the load fails.
            if (matchNotificationData.getString("FromUserImg") != null && matchNotificationData.
                    getString("FromUserImg").length() > 0) {
                Picasso.with(MainActivity.getInstance()).load(matchNotificationData.getString("FromUserImg"))
                        .noFade()
                        .placeholder(R.drawable.no_profile_image)
                        .error(R.drawable.no_profile_image)
                        .into(id_profile_one);
            }
            if (matchNotificationData.getString("ToUserImg") != null && matchNotificationData.
                    getString("ToUserImg").length() > 0) {
                Picasso.with(MainActivity.getInstance()).load(matchNotificationData.getString("ToUserImg"))
                        .noFade()
                        .placeholder(R.drawable.no_profile_image)
                        .error(R.drawable.no_profile_image)
                        .into(id_profile_two);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // All four actions only close the dialog; none starts a conversation or any navigation
        // here.
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvKeepSurfing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvExplore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvStartConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setCancelable(false);

        final AlertDialog dialog = builder.create();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        wmlp.gravity = Gravity.CENTER;
        // requestFeature has to come before show, because a window rejects feature requests once
        // its content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);

        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        // FLAG_FULLSCREEN hides the status bar while this window has focus, and MATCH_PARENT on
        // both axes makes the dialog cover the screen.
        dialog.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The background colour comes from the R class of another module's package, not this app's
        // R.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(im.zego.common.R.color.red)));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }
}
