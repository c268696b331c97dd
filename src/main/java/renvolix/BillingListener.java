package renvolix;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Its own callbacks default to a no-op, so implementers override only what they need. It is the view
 * of BillingHelper (a SubscriptionPresenter), so it is a BillingCallback too: each BillingCallback
 * event goes to the method that BillingHelper's own blocks call at the same step of the same flow.
 */
public interface BillingListener extends StatusListener2, BillingCallback {

    default void onProductDetails(ProductDetails productDetails) {}

    default void onPurchases(List<ProductDetails> purchases) {}

    default void onPurchaseUpdate(
            String productId, List skuList, List activeSkuList, int code) {}

    /** The looked-up products; the empty list where nothing came back (ProgressSuspendLambda). */
    @Override
    default void onProductDetailsLoaded(List<ProductDetails> productDetails) {
        onPurchases(productDetails);
    }

    /** A billing flow's purchases for the products shown (StoryTaskCoroutine3's notifyPurchase). */
    @Override
    default void onPurchasesUpdated(String productType, List<? extends Purchase> purchases, List<ProductDetails> products, int responseCode) {
        onPurchaseUpdate(productType, purchases, products, responseCode);
    }

    /** The user cancelled the billing flow (StoryTaskSuspendLambda kind 17). */
    @Override
    default void onBillingCanceled() {
        onFinished();
    }

    /** Purchases of one kind that a query found, with the scene (kind 18: the remove-ads items, 0). */
    @Override
    default void onPurchaseResult(String purchaseType, List<? extends Purchase> purchases, int fromScene) {
        onItemsChanged(fromScene, purchases);
    }

    /** All restored purchases (StoryMakeCoroutine kind 2). */
    @Override
    default void onPurchases(List<? extends Purchase> purchases, boolean restored) {
        onBatchUpdated(purchases, restored);
    }
}
