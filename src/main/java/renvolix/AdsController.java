package renvolix;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The view of SubscriptionReCheckPresenter: the screen that shows what a purchase re-check found.
 */
public interface AdsController extends HostFragment {

    /**
     * Purchases of one kind that the re-check found (or none, with a failure scene).
     */
    void onPurchaseResult(String purchaseType, List<? extends Purchase> purchases, int fromScene);

    /**
     * The whole list of purchases after the re-check, and whether any was restored.
     */
    void onQueryPurchases(List<? extends Purchase> purchases, boolean isSuccess);
}
