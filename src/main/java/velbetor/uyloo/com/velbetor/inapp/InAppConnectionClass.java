package velbetor.uyloo.com.velbetor.inapp;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import velbetor.uyloo.com.velbetor.activity.GetFameActivity;
import velbetor.uyloo.com.velbetor.activity.PackageListActivity;
import velbetor.uyloo.com.velbetor.activity.RefillCreditActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.galbeto.velbetor.R;

/**
 * The app's connection to Play billing (anjlab BillingProcessor) for one purchase screen.
 * isInAppSetupSuccessful turns true only once billing reports itself initialized, so with no
 * store connected every purchase stays unpaid. A completed purchase is handed to the screen that
 * asked for it: RefillCreditActivity.setDetails for gift credits, and sendResponse plus
 * saveMemberShip for the membership screens (GetFameActivity, PackageListActivity).
 */
public class InAppConnectionClass implements BillingProcessor.IBillingHandler {
    private static final String TAG = "InAppConnectionClass";

    public boolean isInAppSetupSuccessful = false;

    private final Activity activity;
    private BillingProcessor bp;
    private boolean isForSubscribe;

    /**
     * isMembership: true from the membership screens, false from the gift credit screen; the
     * screen itself decides what a purchase is handed to.
     */
    public InAppConnectionClass(Activity activity, boolean isMembership) {
        this.activity = activity;
        setInaAppData();
    }

    /**
     * Starts (or retries) the billing connection. The result arrives in onBillingInitialized or
     * onBillingError.
     */
    public void setInaAppData() {
        try {
            if (bp == null)
                bp = new BillingProcessor(activity, activity.getResources().getString(R.string.public_license_key_in_app), this);
            if (!bp.isInitialized())
                bp.initialize();
            else
                isInAppSetupSuccessful = true;
        } catch (Exception e) {
            Log.e(TAG, "billing setup failed", e);
            isInAppSetupSuccessful = false;
        }
    }

    /**
     * One-time product (gift credits, VIP package). It is consumed once bought, so it can be
     * bought again.
     */
    public void purchaseItems(String sku, boolean isForSubscribe) {
        this.isForSubscribe = isForSubscribe;
        if (!isInAppSetupSuccessful || !bp.purchase(activity, sku))
            Toast.makeText(activity, "Purchase could not be started", Toast.LENGTH_SHORT).show();
    }

    /**
     * Subscription (fame and super VIP memberships).
     */
    public void purchaseSubscription(String sku, boolean isForSubscribe) {
        this.isForSubscribe = isForSubscribe;
        if (!isInAppSetupSuccessful || !bp.subscribe(activity, sku))
            Toast.makeText(activity, "Purchase could not be started", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable PurchaseInfo details) {
        String transactionId = productId;
        String purchaseId = productId;
        if (details != null && details.purchaseData != null) {
            if (details.purchaseData.orderId != null)
                transactionId = details.purchaseData.orderId;
            if (details.purchaseData.purchaseToken != null)
                purchaseId = details.purchaseData.purchaseToken;
        }

        if (!isForSubscribe && bp != null) {
            bp.consumePurchaseAsync(productId, new BillingProcessor.IPurchasesResponseListener() {
                @Override
                public void onPurchasesSuccess() {
                }

                @Override
                public void onPurchasesError() {
                    Log.e(TAG, "consume failed for " + productId);
                }
            });
        }

        if (activity instanceof RefillCreditActivity) {
            ((RefillCreditActivity) activity).setDetails(transactionId, purchaseId);
        } else if (activity instanceof GetFameActivity) {
            ((GetFameActivity) activity).sendResponse(transactionId, purchaseId);
            ((GetFameActivity) activity).saveMemberShip(purchaseId);
        } else if (activity instanceof PackageListActivity) {
            ((PackageListActivity) activity).sendResponse(transactionId, purchaseId);
            ((PackageListActivity) activity).saveMemberShip(purchaseId);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Log.e(TAG, "billing error " + errorCode, error);
    }

    @Override
    public void onBillingInitialized() {
        isInAppSetupSuccessful = true;
    }
}
