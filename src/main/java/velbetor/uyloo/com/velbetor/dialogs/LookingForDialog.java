/*
 * Builds a "Looking For" picker that pairs a wheel of choices with two range bars for age and
 * distance, then hands one joined summary string back to the profile editor. The choices arrive as
 * the "data" string array in the fragment arguments. The listeners copy each change into fields,
 * and the Ok button joins those fields. The builder, the inflater and the result target all come
 * from EditProfileActivity.getInstance(), so that instance must be live when the dialog is
 * created.
 */
package velbetor.uyloo.com.velbetor.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import velbetor.uyloo.com.velbetor.activity.EditProfileActivity;

import com.galbeto.velbetor.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class LookingForDialog extends DialogFragment {
    private TextView tvSubject, tvCancel, tvDone;
    private String[] values;
    /**
     * Index into values of the current choice; it starts at 0, so pressing Ok without scrolling
     * picks values[0].
     */
    private int val = 0;
    /**
     * Age and distance bounds are kept as strings because they are only ever joined into the
     * result text.
     */
    private String text, interest, minAge, maxAge, minDis, maxDis;

    public static LookingForDialog newInstance() {
        LookingForDialog frag = new LookingForDialog();
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // This runs once the dialog exists, so getDialog() is non-null here.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.getInstance());
        // Get the layout inflater
        LayoutInflater inflater = EditProfileActivity.getInstance().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        View v = inflater.inflate(R.layout.looking_for_dialog, null);
        builder.setTitle("Looking For").setView(v);
        // The picker shows these strings as its labels, with index i showing values[i].
        values = getArguments().getStringArray("data");
        text = getArguments().getString("text");

        if (text != null && text.length() > 0) {
            if (text.contains(",")) {
                getArguments().getString("interest");
                getArguments().getString("age");
                getArguments().getString("distance");
            }
        }

        final NumberPicker numberPicker = (NumberPicker) v.findViewById(R.id.numberPicker1);
        RangeSeekBar rsbAge = (RangeSeekBar) v.findViewById(R.id.rsbAge);
        RangeSeekBar rsbDistance = (RangeSeekBar) v.findViewById(R.id.rsbDistance);
        // Minimum value for the number picker
        numberPicker.setMinValue(0);

        // Maximum value for the number picker
        numberPicker.setMaxValue(values.length - 1);
        // Indices run from 0 to values.length - 1, one per label, which is the range
        // setDisplayedValues expects the array to cover.
        numberPicker.setDisplayedValues(values);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numPicker, int i, int i1) {
                // The index is read back from the picker rather than from the callback arguments;
                // both give the new position.
                val = numPicker.getValue();
            }
        });

        rsbDistance.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {

                String minD = String.valueOf(minValue);
                String maxD = String.valueOf(maxValue);

                // Bar values are multiplied by 1000, so a range of 5 to 20 is stored as "5000" and
                // "20000". Parsing goes through the string form, so any integer type the bar
                // reports is handled the same way.
                minDis = String.valueOf(Long.parseLong(minD) * 1000);
                maxDis = String.valueOf(Long.parseLong(maxD) * 1000);

            }
        });

        rsbAge.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
                minAge = String.valueOf(minValue);
                maxAge = String.valueOf(maxValue);

            }
        });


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

                // The result has three comma-separated parts, for example "Women, 18-30,
                // 5000-20000": the chosen label, the age range, then the scaled distance range.
                EditProfileActivity.getInstance().getLookingfor(values[val] + ", " + minAge + "-" + maxAge + ", " + minDis + "-" + maxDis);
            }
        });

        setCancelable(false);

        // Create the alert dialog using the builder variable
        AlertDialog dialog = builder.create();

        return dialog;
    }


}
