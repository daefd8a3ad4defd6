/*
 * Shows the user's heart count on a screen whose toolbar title also works as the back control. It
 * calls MainActivity.callUserDetail with this activity, then shows the value that
 * LiveStreamConstant.heartCount holds at that moment.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import velbetor.uyloo.com.velbetor.livestreamactivity.LiveStreamConstant;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityHeartsBinding;

public class HeartsActivity extends AppCompatActivity {

    ActivityHeartsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHeartsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Horizontal padding of 25 px around the title, and the edit control is hidden because
        // this screen has nothing to edit.
        binding.toolbarLayout.tvProile.setPadding(25, 0, 25, 0);
        binding.toolbarLayout.tvEdit.setVisibility(View.GONE);
        binding.toolbarLayout.tvProile.setText(getResources().getString(R.string.hearts));
        binding.toolbarLayout.tvProile.setOnClickListener(v -> onBackPressed());

        MainActivity.callUserDetail(this);
        binding.tvHearts.setText(String.valueOf(LiveStreamConstant.heartCount));
    }
}
