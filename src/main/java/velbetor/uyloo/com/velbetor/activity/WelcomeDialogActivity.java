/*
 * Shows a welcome popup that records "Welcome" as false in preferences as soon as it opens. Its
 * close icon returns RESULT_OK to the caller and finishes the screen, and the back button is
 * ignored.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.galbeto.velbetor.R;

public class WelcomeDialogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_popup_layout);
        AppCompatImageView ivClose = findViewById(R.id.ivClose);
        // The flag is cleared when the popup opens, not when it closes.
        UtilityMethods.saveBooleanInPref(mActivity, "Welcome", false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK,null);
                mActivity.finish();
            }
        });
    }

    /**
     * The empty body swallows back presses, so in this code the close icon is the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
