package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galbeto.velbetor.databinding.VipScreenLayoutBinding;

/**
 * Upsell reached from the chat and sticker gates: the perks, and tvBecomeVip opens the VIP
 * plans (PackageListActivity, IS_FROM 1). Nothing here changes a membership.
 */
public class BecomeVipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VipScreenLayoutBinding binding = VipScreenLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BecomeSuperVipActivity.setUp(this, binding.toolbar, binding.tvBecomeVip, "Become VIP",
                new Intent(mActivity, PackageListActivity.class).putExtra(PackageListActivity.IS_FROM, 1));
    }
}
