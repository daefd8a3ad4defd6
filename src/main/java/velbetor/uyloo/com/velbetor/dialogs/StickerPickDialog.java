/*
 * Lets the user pick a sticker from a four-column grid and passes the choice to a caller-supplied
 * DialogResult. The caller must call setContextAndData first and put the header text under "msg"
 * in the arguments. Sticker rows are read from the local database each time the dialog is created,
 * and tapping one reports it and closes the dialog. The window sits at the bottom of the screen,
 * full width, at a fixed height.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.StickerAdapter;
import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.util.DialogResult;
import velbetor.uyloo.com.velbetor.wrapper.Stickers;

import com.galbeto.velbetor.R;

import java.util.ArrayList;

public class StickerPickDialog extends DialogFragment {

    private AppCompatActivity context;
    private DialogResult dialogResult;
    private TextView tv_msg;
    private DatabaseHandler databaseHandler;
    /**
     * Loaded fresh from the database in onCreateDialog and handed to the adapter as its data.
     */
    private ArrayList<Stickers> items;

    public static StickerPickDialog newInstance() {
        StickerPickDialog frag = new StickerPickDialog();
        return frag;
    }

    /**
     * Must run before the dialog is shown; the values live only in fields, so they are not
     * restored when the dialog is recreated.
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

        View v = inflater.inflate(R.layout.sticker_pick_dialog_layout, null);
        builder.setTitle("").setView(v);

        tv_msg = (TextView) v.findViewById(R.id.tvSelect);

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // Tells the list that its own size does not change with the adapter's contents, which
        // matches the fixed window height set below.
        recyclerView.setHasFixedSize(true);
        // Four cells per row, so ten stickers fill rows of 4, 4 and 2.
        recyclerView
                .setLayoutManager(new GridLayoutManager(context, 4));

        databaseHandler = new DatabaseHandler(context);
        items = databaseHandler.getAllSticker();
        StickerAdapter adapter = new StickerAdapter(items, new StickerAdapter.ItemListener() {
            @Override
            public void onItemClick(String sticker, int position) {
                // The sticker string and its adapter position go to the caller before the dialog
                // closes.
                dialogResult.onResult(sticker, position);
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        String msg = getArguments().getString("msg");
        tv_msg.setText(msg);

        setCancelable(true);
        // Create the alert dialog using the builder variable
        AlertDialog dialog = builder.create();
        // Gravity is changed on the attributes taken from the window and applied after show.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;

        // This must come before show, which installs the content, because features cannot be
        // requested afterwards.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setWindowAnimations(R.style.DialogThemeSimpleMessage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full screen width, with a height of margin_250 converted to pixels; the grid scrolls
        // within that height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.margin_250));
        dialog.getWindow().setDimAmount(0.4f);

        return dialog;
    }
}
