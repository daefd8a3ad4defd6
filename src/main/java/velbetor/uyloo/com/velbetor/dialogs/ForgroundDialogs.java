/*
 * Shows a short banner-style notice at the top of the screen, with a title and message taken from
 * the fragment arguments, and closes it by itself after five seconds. The caller creates it with
 * newInstance, sets arguments carrying "title" and "message", and shows it through a
 * FragmentManager. onCreateDialog builds the AlertDialog from BaseActivity.getInstance() instead
 * of the fragment's own activity, then styles the window as full-width, transparent and
 * top-aligned.
 */
package velbetor.uyloo.com.velbetor.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import velbetor.uyloo.com.velbetor.activity.BaseActivity;

import com.galbeto.velbetor.R;

public class ForgroundDialogs extends DialogFragment {

    private TextView tvMessageText ,tvTitle;

    public static ForgroundDialogs newInstance() {
        ForgroundDialogs frag = new ForgroundDialogs();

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
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.getInstance());
        LayoutInflater inflater = BaseActivity.getInstance().getLayoutInflater();
        @SuppressLint("InflateParams") final View v = inflater.inflate(R.layout.forground_dialog_layout, null);

        builder.setView(v);

        tvMessageText = v.findViewById(R.id.tvMessageText); tvTitle = v.findViewById(R.id.tvTitle);

        // Arguments must be set before showing, or getArguments() returns null and this line
        // throws; a missing key leaves that text empty.
        tvMessageText.setText(getArguments().getString("message")); tvTitle.setText(getArguments().getString("title"));

        setCancelable(false);

        final AlertDialog dialog = builder.create();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        wmlp.gravity = Gravity.TOP;
        // requestFeature has to come before show, because a window rejects feature requests once
        // its content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        dialog.getWindow().setAttributes(wmlp);


        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);

        // FLAG_FULLSCREEN hides the status bar while this window has focus, and the layout spans
        // the full width at content height.
        dialog.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        /*** dismiss the dialog after a delay **/
        Handler handler = new Handler();
        // The Handler posts to the looper of the thread running onCreateDialog, and the dialog is
        // dismissed after 5000 ms whether or not the user has touched it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                    dialog.dismiss();
            }
        }, 5000);

        return dialog;
    }
}
