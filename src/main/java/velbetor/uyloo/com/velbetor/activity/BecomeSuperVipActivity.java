/*
 * Shows a Super VIP upsell screen. onCreate inflates its layout and hands the toolbar and button
 * to setUp, along with an intent for GetFameActivity carrying IS_FROM 3. BecomeVipActivity also
 * calls setUp. setUp titles the toolbar, adds the back arrow, builds a ViewPager of nine perk
 * slides in code and inserts it into the button's parent just before the button. It then makes the
 * button start the given intent and finish the screen.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import velbetor.uyloo.com.velbetor.adaptor.ViewPagerSliderAdapter;
import velbetor.uyloo.com.velbetor.models.IntroModel;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityBecomeSuperVipBinding;

/**
 * Upsell reached from the VIP gates: the membership perks as slides, and tvBecomeVip opens the
 * Super VIP plans (GetFameActivity, IS_FROM 3). Nothing here changes a membership.
 */
public class BecomeSuperVipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBecomeSuperVipBinding binding = ActivityBecomeSuperVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // mActivity has already been set by BaseActivity.onCreate, so it can serve as the intent's
        // context here.
        setUp(this, binding.toolbar, binding.tvBecomeVip, "Become Super VIP",
                new Intent(mActivity, GetFameActivity.class).putExtra(GetFameActivity.IS_FROM, 3));
    }

    /**
     * Shared with BecomeVipActivity: toolbar with back arrow, the perk slides placed above the
     * button, and the button opening the purchase screen.
     */
    static void setUp(BaseActivity activity, Toolbar toolbar, TextView tvBecomeVip, String title, Intent purchase) {
        activity.addToolBar(toolbar);
        activity.addBackButton();
        // getSupportActionBar returns the toolbar only after addToolBar has installed it, so these
        // calls must stay in this order.
        activity.getSupportActionBar().setTitle(title);

        ViewPagerSliderAdapter adapter = new ViewPagerSliderAdapter();
        int[] images = {R.drawable.ic_boost_1, R.drawable.ic_vip_profile, R.drawable.ic_vip_joined,
                R.drawable.ic_vip_visitors, R.drawable.ic_vip_like, R.drawable.ic_vip_msg,
                R.drawable.ic_vip_swipe, R.drawable.ic_vip_dis_like, R.drawable.ic_vip_ads};
        int[] titles = {R.string.vip_member_1, R.string.vip_member_2, R.string.vip_member_3,
                R.string.vip_member_4, R.string.vip_member_5, R.string.vip_member_6,
                R.string.vip_member_7, R.string.vip_member_8, R.string.vip_member_9};
        // images and titles are paired by index, so both arrays must keep the same length and
        // order. A shorter titles array would throw here.
        for (int i = 0; i < images.length; i++) {
            adapter.addSlide(new IntroModel(activity.getString(titles[i]), images[i]));
        }
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(adapter);
        ViewGroup parent = (ViewGroup) tvBecomeVip.getParent();
        // Inserting at the button's own index moves the button down one place, so the pager sits
        // directly above it, margin_250 tall. The params used assume the parent is a LinearLayout.
        parent.addView(pager, parent.indexOfChild(tvBecomeVip), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.margin_250)));

        tvBecomeVip.setText(title);
        tvBecomeVip.setOnClickListener(v -> {
            activity.startActivity(purchase);
            // Finishing here means going back from the purchase screen skips this upsell.
            activity.finish();
        });
    }
}
