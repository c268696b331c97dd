package renvolix;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
public interface BillingListener extends StatusListener2 {

    default void onProductDetails(ProductDetails productDetails) {}

    default void onPurchases(List<ProductDetails> purchases) {}

    default void onPurchaseUpdate(
            String productId, List skuList, List activeSkuList, int code) {}
}
