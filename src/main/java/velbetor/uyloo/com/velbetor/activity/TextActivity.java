/*
 * Edits one short profile text for the caller, with a live count of characters left out of 80. It
 * returns the trimmed text with RESULT_OK when the done menu item is chosen, or RESULT_CANCELED on
 * back. The "code" extra picks the title, hint and line mode: 501 multi-line "About Me", 504
 * single-line "Job", 508 single-line "Hobbies". Any other code keeps the layout's defaults.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.galbeto.velbetor.R;

public class TextActivity extends BaseActivity implements TextWatcher {

    private AppCompatEditText etInPut;
    private TextView tvChar;
    private String text;
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        addToolBar((Toolbar) findViewById(R.id.toolbar));
        addBackButton();

        etInPut = findViewById(R.id.etInPut);
        etInPut.addTextChangedListener(this);
        tvChar = findViewById(R.id.tvChar);
        // The "text" extra must be present: a missing one leaves text null and the check below
        // throws.
        text = getIntent().getStringExtra("text");
        code = getIntent().getIntExtra("code", 0);
        // The placeholders "N/A" and "Not Given", in any letter case, leave the field empty
        // instead of loading the placeholder for editing.
        if (text.equalsIgnoreCase("N/A")||text.equalsIgnoreCase("Not Given")) {
            tvChar.setText("Charecters: 80");

        } else {
            // The watcher is already attached, so this setText also updates tvChar through
            // onTextChanged; the next lines move the cursor to the end and set the same count.
            etInPut.setText(text);
            etInPut.setSelection(etInPut.getText().length());
            // The remaining count is 80 minus the length, e.g. "Chess" (5) shows "Charecters: 75".
            tvChar.setText("Charecters: " + (80 - text.length()));
        }

        switch (code) {
            case 501:
                getSupportActionBar().setTitle("About Me");
                etInPut.setHint("About");
                etInPut.setSingleLine(false);
                break;

            case 504:
                getSupportActionBar().setTitle("Job");
                etInPut.setHint("Job");
                etInPut.setMaxLines(1);
                etInPut.setSingleLine(true);
                break;

            case 508:
                getSupportActionBar().setTitle("Hobbies");
                etInPut.setHint("Hobbies");
                etInPut.setMaxLines(1);
                etInPut.setSingleLine(true);
                break;
        }



    }

    @Override
    public void onBackPressed() {
        // Set before super, which finishes the activity, so the caller sees a cancel on back.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps the menu from holding a second copy of the items if it is created
        // again.
        menu.clear();
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.ethinicity_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_done:
                Intent intent = new Intent();
                // Trimmed, so leading and trailing spaces never reach the caller.
                intent.putExtra("text", etInPut.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Called on every edit with the whole current text, so the count always reflects the full
        // field.
        tvChar.setText("Charecters: " + (80 - charSequence.length()));

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
