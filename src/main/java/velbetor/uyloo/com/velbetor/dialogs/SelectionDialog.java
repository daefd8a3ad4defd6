/*
 * Shows a wheel of string choices inside an alert dialog built on
 * FilterScreenActivtiy.getInstance(). The labels come from the "data" argument and an integer
 * "code" picks the title. The picker listener keeps the current index in a field, and both buttons
 * only dismiss the dialog.
 */
package velbetor.uyloo.com.velbetor.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import velbetor.uyloo.com.velbetor.activity.FilterScreenActivtiy;

import com.galbeto.velbetor.R;

public class SelectionDialog extends DialogFragment {

    /**
     * Labels for the picker, taken from the "data" argument; picker index i shows values[i].
     */
    private String[] values;
    /**
     * val tracks the picker index and starts at 0; code selects the title.
     */
    private int val = 0, code;
    private String from;

    public static SelectionDialog newInstance() {
        SelectionDialog frag = new SelectionDialog();
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(FilterScreenActivtiy.getInstance());
        // Get the layout inflater
        LayoutInflater inflater = FilterScreenActivtiy.getInstance().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        View v = inflater.inflate(R.layout.selection_dialog_layout, null);
        builder.setView(v);

        values = getArguments().getStringArray("data");
        code = getArguments().getInt("code");
        from = getArguments().getString("from");

        final NumberPicker numberPicker = (NumberPicker) v.findViewById(R.id.numberPicker1);
        // Minimum value for the number picker
        numberPicker.setMinValue(0);

        // Maximum value for the number picker
        numberPicker.setMaxValue(values.length - 1);
        // The picker range has to match the label array, one index per label, so the maximum is
        // the last index.
        numberPicker.setDisplayedValues(values);

        // Code 300 gives the availability title and 301 the interest title; any other code leaves
        // the dialog without a title.
        switch (code) {
            case 300:
                builder.setTitle("Select Availablity");
                break;

            case 301:
                builder.setTitle("Interested In");
                break;

        }
        // Button for the negative side (left) of the popup
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numPicker, int i, int i1) {
                // This fires on each scroll, so after any change val holds the index the wheel
                // shows.
                val = numPicker.getValue();
            }
        });

        setCancelable(false);

        // Create the alert dialog using the builder variable
        AlertDialog dialog = builder.create();

        return dialog;
    }


}
