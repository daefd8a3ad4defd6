/*
 * Edits one profile text field in an alert dialog and returns the new text to
 * EditProfileActivity.getInstance(). The arguments hold the current value under "data" and an
 * integer "code" that picks the title, hint and line mode. Ok sends the code together with the
 * typed text, so the activity knows which field changed.
 */
package velbetor.uyloo.com.velbetor.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import velbetor.uyloo.com.velbetor.activity.EditProfileActivity;

import com.galbeto.velbetor.R;

public class TextDialogs extends DialogFragment {

    /**
     * code comes from the arguments and is sent back unchanged with the result.
     */
    private int val = 0, code;
    private String text;

    public static TextDialogs newInstance() {
        TextDialogs frag = new TextDialogs();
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

        final AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.getInstance());
        // Get the layout inflater
        LayoutInflater inflater = EditProfileActivity.getInstance().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout

        View v = inflater.inflate(R.layout.text_dialog_layout, null);
        builder.setView(v);

        text = getArguments().getString("data");
        code = getArguments().getInt("code");

        final EditText etInPut = (EditText) v.findViewById(R.id.etInPut);
        // Existing text is preloaded with the cursor at its end, so typing appends to it; a null
        // or empty value leaves the hint showing.
        if (text != null && text.length() > 0) {
            etInPut.setText(text);
            etInPut.setSelection(etInPut.getText().length());
        }

        // Code 501 is a multi-line About field; 502 (height in cm), 503 (weight in kg) and 504
        // (profession) are single-line. Any other code keeps the layout's default input and no
        // title.
        switch (code) {
            case 501:
                builder.setTitle("About");
                etInPut.setHint("About");
                etInPut.setSingleLine(false);
                break;

            case 504:
                builder.setTitle("Profession");
                etInPut.setHint("Profession");
                etInPut.setMaxLines(1);
                etInPut.setSingleLine(true);
                break;

            case 502:
                builder.setTitle("Height");
                etInPut.setHint("In cm");
                etInPut.setMaxLines(1);
                etInPut.setSingleLine(true);
                break;

            case 503:
                builder.setTitle("Weight");
                etInPut.setHint("In kg");
                etInPut.setMaxLines(1);
                etInPut.setSingleLine(true);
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

                // The code tells the activity which field the text belongs to, for example 502
                // with "175" for a height of 175 cm.
                EditProfileActivity.getInstance().getValue(code, etInPut.getText().toString());
            }
        });

        setCancelable(false);

        // Create the alert dialog using the builder variable
        AlertDialog dialog = builder.create();

        return dialog;
    }


}
