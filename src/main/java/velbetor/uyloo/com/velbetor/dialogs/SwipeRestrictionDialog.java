/*
 * Shows a centered notice with a close icon and a button that opens BecomeSuperVipActivity. It
 * uses the host activity from getActivity() for its builder and inflater, so it needs no setup
 * call before being shown. The close icon dismisses it, and the upgrade button opens the new
 * screen while leaving the notice in place.
 */
package velbetor.uyloo.com.velbetor.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import velbetor.uyloo.com.velbetor.activity.BecomeSuperVipActivity;

import com.galbeto.velbetor.R;

public class SwipeRestrictionDialog extends DialogFragment {
    private Context context;
    private TextView tvBecomeVip;

    public static SwipeRestrictionDialog newInstance() {
        SwipeRestrictionDialog frag = new SwipeRestrictionDialog();
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Touches outside the window do not close this notice.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        View v = inflater.inflate(R.layout.swipe_restriction_dialog, null);
        builder.setTitle("").setView(v);

        tvBecomeVip = (TextView) v.findViewById(R.id.tvBecomeVip);

        ImageView imgClose = (ImageView) v.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvBecomeVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the upgrade screen from the host activity without dismissing, so the
                // notice is still there when the user comes back.
                Intent intent = new Intent(getActivity(), BecomeSuperVipActivity.class);
                startActivity(intent);
            }
        });

        setCancelable(true);

        // Create the alert dialog using the builder variable
        AlertDialog dialog = builder.create();
        // Gravity is edited on the attributes taken from the window and written back once the
        // dialog is shown.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        // Requested before show, which sets the content, because features cannot be added after
        // that.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setWindowAnimations(R.style.DialogThemeSimpleMessage);
        // The transparent background lets the inflated layout supply its own shape, and a dim of
        // 0.4 darkens the screen behind it by 40 percent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.4f);

        return dialog;
    }


}
