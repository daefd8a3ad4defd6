package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import velbetor.uyloo.com.velbetor.adaptor.ViewPagerSliderAdapter;
import velbetor.uyloo.com.velbetor.models.IntroModel;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityHelpBinding;
import com.galbeto.velbetor.databinding.EHelpOneBinding;

/**
 * Onboarding shown to a signed-out user (Splash, logout, account teardown): a pager of intro
 * slides in the first section, then Log in (second) and Create account (third).
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelpBinding binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EHelpOneBinding help = EHelpOneBinding.inflate(getLayoutInflater(), binding.getRoot(), true);

        ViewPagerSliderAdapter adapter = new ViewPagerSliderAdapter();
        adapter.addSlide(new IntroModel("Meet people near you", R.drawable.ic_vip_profile));
        adapter.addSlide(new IntroModel("Like, match and chat", R.drawable.ic_vip_like));
        adapter.addSlide(new IntroModel("Go live and send gifts", R.drawable.ic_vip_msg));
        ViewPager pager = new ViewPager(mActivity);
        pager.setAdapter(adapter);
        help.first.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.margin_250)));

        addLabel(help.second, "Log in");
        addLabel(help.third, "Create account");
        help.second.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, LoginActivity.class));
            // Login leads on to the home screen, so onboarding leaves the back stack.
            finish();
        });
        // Registering finishes back to this screen, from which the user logs in.
        help.third.setOnClickListener(v -> startActivity(new Intent(mActivity, RegisterActivity.class)));
    }

    private void addLabel(LinearLayout layout, String text) {
        TextView label = new TextView(mActivity);
        label.setText(text);
        layout.addView(label);
    }
}
