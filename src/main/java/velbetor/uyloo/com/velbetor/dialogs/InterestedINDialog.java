/*
 * Presents a list of strings in a centred dialog and reports the tapped item back to the caller.
 * The caller creates it with newInstance, sets arguments holding a "msg" heading, and must call
 * setContextAndData with the activity, the items and a DialogResult before showing it.
 * onCreateDialog wires the items into a RecyclerView through ItemAdapter. A tap passes the string
 * and its position to DialogResult.onResult and then dismisses the dialog. The context, items and
 * callback live only in fields, never in the arguments.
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
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.ItemAdapter;
import velbetor.uyloo.com.velbetor.util.DialogResult;

import com.galbeto.velbetor.R;

import java.util.ArrayList;

public class InterestedINDialog extends DialogFragment {

    private DialogResult dialogResult;

    private AppCompatActivity context;

    private ArrayList<String> items;

    private TextView tv_msg;

    public static InterestedINDialog newInstance() {
        InterestedINDialog frag = new InterestedINDialog();

        return frag;
    }

    /**
     * Must be called before show; onCreateDialog reads all three fields and treats a null context
     * as a recreated dialog.
     */
    public void setContextAndData(AppCompatActivity context, ArrayList<String> items, DialogResult dialogResult) {
        this.context = context;
        this.items = items;
        this.dialogResult = dialogResult;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A dialog the system recreates (after a rotation, say) has lost its context and result,
        // which live only in fields: it closes.
        if (context == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        @SuppressLint("InflateParams") final View v = inflater.inflate(R.layout.dialog_simple_msg, null);

        builder.setTitle("").setView(v);
        tv_msg = v.findViewById(R.id.tvSelect);

        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        // Fixed size lets RecyclerView skip re-measuring itself on adapter changes; the list is
        // not changed after it is set here.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ItemAdapter adapter = new ItemAdapter(items, new ItemAdapter.ItemListener() {
            @Override
            public void onItemClick(String selecteditem, int position) {
                // The result is delivered before dismiss, so the callback runs while the dialog is
                // still showing.
                dialogResult.onResult(selecteditem, position);
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // A missing "msg" key leaves the heading empty, while missing arguments altogether make
        // getArguments() null and this line throw.
        String title = getArguments().getString("msg");
        tv_msg.setText(title);
        setCancelable(true);

        final AlertDialog dialog = builder.create();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);

        dialog.getWindow().setWindowAnimations(R.style.DialogThemeSimpleMessage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // long lists get a fixed height
        if (items.size() > 3) {
            // With four or more items the window height is fixed at the margin_250 dimension and
            // the list scrolls inside it; with three or fewer the window wraps its content.
            dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(R.dimen.margin_250));
        } else {
            dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Dims the content behind the window partway, on a scale where 0 means no dimming and 1
        // means fully black.
        dialog.getWindow().setDimAmount(0.4f);

        return dialog;
    }
}
