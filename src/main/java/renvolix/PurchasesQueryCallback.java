package renvolix;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * BillingHelper's answer to the in-app purchase query it makes before a subscription or remove-ads
 * purchase, as SubscriptionPresenter.launchBillingFlows answers its own: owned in-app items other
 * than the remove-ads ones are restored, owned remove-ads items are restored when a remove-ads
 * item is being bought, and otherwise the purchase is launched.
 */
final class PurchasesQueryCallback implements PurchasesResponseListener {

    final BillingHelper presenter;
    final boolean isToBuyInAppAd;
    final Activity activity;
    final List products;

    PurchasesQueryCallback(BillingHelper presenter, boolean isToBuyInAppAd, Activity activity, List products) {
        this.presenter = presenter;
        this.isToBuyInAppAd = isToBuyInAppAd;
        this.activity = activity;
        this.products = products;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        if (Lazies.hasOthers(purchases, BillingSkus.getRemoveAdsSkus())) {
            presenter.launch(new ShowResetSuccessTask(presenter, purchases, activity, null));
            return;
        }
        List removeAds = Lazies.filterMatching(purchases, BillingSkus.getRemoveAdsSkus());
        if (removeAds != null && !removeAds.isEmpty() && isToBuyInAppAd) {
            presenter.launch(new ShowRestoreAdsSuccessTask(presenter, purchases, activity, null));
            return;
        }
        presenter.launchBillingFlowList(activity, products);
    }
}
