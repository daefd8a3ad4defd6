/*
 * Asks the user to pick a payment method with two radio buttons and reports the choice to a
 * caller-supplied DialogResult. The caller must call setContextAndData before the dialog is
 * created and put the prompt text under "msg" in the arguments. The Proceed view then either
 * reports the choice and closes, or, with nothing checked, shows a toast and stays open. The
 * window is styled by hand with a fixed width, a transparent background, a custom animation and a
 * light dim.
 */
package velbetor.uyloo.com.velbetor.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import velbetor.uyloo.com.velbetor.util.DialogResult;

import com.galbeto.velbetor.R;

public class PaymentDialog extends DialogFragment {
    /**
     * Set only by setContextAndData; a null value here is what makes onCreateDialog close the
     * dialog at once.
     */
    private AppCompatActivity context;
    private DialogResult dialogResult;
    private TextView tv_msg, tvProceed;
    private android.widget.RadioButton rbPayPal, rbGooglePlay;
    private RadioGroup rgGroup;

    public static PaymentDialog newInstance() {
        PaymentDialog frag = new PaymentDialog();
        return frag;
    }

    /**
     * Must run before the dialog is shown, since onCreateDialog reads both values and neither is
     * kept in the arguments.
     */
    public void setContextAndData(AppCompatActivity context, DialogResult dialogInterface) {
        this.context = context;
        this.dialogResult = dialogInterface;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A dialog the system recreates (after a rotation, say) has lost its context and result,
        // which live only in fields: it closes.
        if (context == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Get the layout inflater
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        View v = inflater.inflate(R.layout.payment_dialog_layout, null);
        builder.setTitle("").setView(v);


        tv_msg = (TextView) v.findViewById(R.id.tvSelect);
        tvProceed = (TextView) v.findViewById(R.id.tvProceed);
        rbPayPal = (RadioButton) v.findViewById(R.id.rbPayPal);
        rbGooglePlay = (RadioButton) v.findViewById(R.id.rbGooglePlay);
        rgGroup = (RadioGroup) v.findViewById(R.id.rgGroup);
        tvProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The outer check separates "nothing chosen" from a choice; a radio group keeps at
                // most one button checked, so exactly one inner branch runs.
                if (rbGooglePlay.isChecked() || rbPayPal.isChecked()) {

                    if (rbPayPal.isChecked()) {
                        // Callers tell the options apart by the number, 1 for PayPal and 2 for
                        // Google Play, with the label passed alongside.
                        dialogResult.onResult("PayPal", 1);
                    } else if (rbGooglePlay.isChecked()) {
                        dialogResult.onResult("Google Play", 2);
                    }
                    dismiss();
                } else {
                    Toast.makeText(context, "Please choose one payment option", Toast.LENGTH_SHORT).show();
                }
            }
        });
        String msg = getArguments().getString("msg");
        tv_msg.setText(msg);


        setCancelable(true);

        // Create the alert dialog using the builder variable
        AlertDialog dialog = builder.create();
        // The attributes are taken before show and written back after it, carrying the new
        // gravity.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;

        // Window features have to be requested before the dialog installs its content, which show
        // triggers, so this call comes first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setWindowAnimations(R.style.DialogThemeSimpleMessage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is the margin_250 dimension truncated to whole pixels, and the height follows
        // the content.
        dialog.getWindow().setLayout((int) context.getResources().getDimension(R.dimen.margin_250),WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setDimAmount(0.4f);

        return dialog;
    }
}
