package renvolix;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The view of SubscriptionPresenter: the subscription screen or dialog that shows the products it
 * loaded and hears how a billing flow ended.
 */
public interface BillingCallback extends PurchaseCallback {

    void onProductDetailsLoaded(List<ProductDetails> productDetails);

    /**
     * A billing flow ended with purchases of productType (none on failure) for the products shown.
     */
    void onPurchasesUpdated(String productType, List<? extends Purchase> purchases, List<ProductDetails> products, int responseCode);

    void onProductDetails(ProductDetails productDetails);

    void onBillingCanceled();

    /**
     * The bodies a screen keeps when it has nothing to add: they do nothing.
     */
    final class DefaultImpls {
        public static void onPurchaseResult(BillingCallback callback, String purchaseType, List<? extends Purchase> purchases, int fromScene) {
        }

        public static void onProductDetails(BillingCallback callback, ProductDetails productDetails) {
        }

        public static void onBillingCanceled(BillingCallback callback) {
        }

        public static Context getViewContext(BillingCallback callback) {
            return null;
        }
    }
}
