package renvolix;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What the billing screens are told about purchases: those of one kind that a query or a flow
 * found (or none, with a failure scene), and the whole list once the purchases are known.
 */
public interface PurchaseCallback extends HostFragment {

    void onPurchaseResult(String purchaseType, List<? extends Purchase> purchases, int fromScene);

    /**
     * restored: whether subscriptions were restored; false unless the caller says so.
     */
    void onPurchases(List<? extends Purchase> purchases, boolean restored);

    final class DefaultImpls {
        public static void onPurchases$default(PurchaseCallback callback, List purchases, boolean restored, int mask, Object marker) {
            if ((mask & 2) != 0) {
                restored = false;
            }
            callback.onPurchases(purchases, restored);
        }
    }
}
