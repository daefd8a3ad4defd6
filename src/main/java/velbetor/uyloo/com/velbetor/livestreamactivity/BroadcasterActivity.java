/*
 * Shows two ranking tabs, both backed by TopStreamerFragment in modes 0 and 1, under an action bar
 * with an up arrow. Leaving by back or by the arrow starts MainActivity and closes the whole task
 * instead of returning to the previous screen.
 */
package velbetor.uyloo.com.velbetor.livestreamactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.adaptor.ViewPagerFragmentAdapter;
import velbetor.uyloo.com.velbetor.fragment.TopStreamerFragment;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityBroadcasterBinding;

import java.util.Objects;

public class BroadcasterActivity extends AppCompatActivity {
    ActivityBroadcasterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBroadcasterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Objects.requireNonNull(getSupportActionBar()).setTitle("The Best");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViewPager();
    }

    private void initViewPager() {
        ViewPagerFragmentAdapter adapter=new ViewPagerFragmentAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Tabs keep the add order: index 0 is mode 0 with the top_streamer title, index 1 is mode
        // 1 with top_gifter.
        adapter.addFragment(new TopStreamerFragment(0),getResources().getString(R.string.top_streamer));
        adapter.addFragment(new TopStreamerFragment(1),getResources().getString(R.string.top_gifter));
        binding.bestViewPager.setAdapter(adapter);
        // Tab setup is posted, so it runs on a later main-thread pass with the adapter already
        // set.
        binding.bestViewPager.post(() -> binding.tabLayout.setupWithViewPager(binding.bestViewPager));

    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        // MainActivity is started first so the app stays open, then finishAffinity closes this
        // activity and those below it in the task.
        finishAffinity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
