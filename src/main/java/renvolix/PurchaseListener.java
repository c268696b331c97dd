package renvolix;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Hears the result of a query of all purchases: the subscription purchases, then the in-app
 * ones.
 */
public interface PurchaseListener {
    void onPurchasesUpdated(List<Purchase> subsPurchases, List<Purchase> inAppPurchases);
}
