package renvolix;

import java.util.List;

/**
 * Hears every purchase result that BillingManager2 takes in: its response code, the product type
 * and the purchases. The subscription page's PurchaseResultListener is the one that the billing
 * helper sets.
 */
public interface PurchasesUpdateListener {
    void onPurchasesUpdated(int responseCode, String skuType, List purchases);
}
