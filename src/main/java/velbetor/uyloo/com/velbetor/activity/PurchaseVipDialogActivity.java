/*
 * Shows the super VIP offer as a screen that closes only through its buttons. The close icon just
 * finishes it, while the purchase label opens BecomeSuperVipActivity and then finishes. Opening
 * the screen also stores VIP_POP_UP as false.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.galbeto.velbetor.R;

/**
 * @description : super vip info dialog
 */

public class PurchaseVipDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_subscribition_popup_layout);
        UtilityMethods.saveBooleanInPref(mActivity, "VIP_POP_UP", false);
        AppCompatImageView ivClose = (AppCompatImageView) findViewById(R.id.ivClose);
        AppCompatTextView tvPurchase = (AppCompatTextView) findViewById(R.id.tvPurchase);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });

        tvPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, BecomeSuperVipActivity.class));
                mActivity.finish();
            }

        });
    }

    /**
     * Left empty so the back key cannot dismiss the offer.
     */
    @Override
    public void onBackPressed() {
    }
}
