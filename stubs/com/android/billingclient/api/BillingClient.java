// Stand-in for Play Billing (com.android.billingclient), a billing service that is not rebuilt here.
// It answers unpaid: see BillingClient.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once (on the main looper) and reports OK. Product queries return ProductDetails built
 * from the ids and types that the app asks for (its own product list), with no store prices: a title
 * and formatted price are the product id itself, amounts are 0. A billing flow always ends unpaid
 * (USER_CANCELED to the app's PurchasesUpdatedListener). Purchase queries return no purchases unless
 * a test has registered some with {@link #setTestPurchases(String, List)}; nothing in src/main calls it.
 */
public class BillingClient {

    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<String> testPurchaseTypes = new ArrayList<>();

    /** For tests only: the purchases of that product type that later purchase queries return. */
    public static void setTestPurchases(String productType, List<Purchase> purchases) {
        synchronized (testPurchases) {
            for (int i = testPurchases.size() - 1; i >= 0; i--) {
                if (testPurchaseTypes.get(i).equals(productType)) {
                    testPurchases.remove(i);
                    testPurchaseTypes.remove(i);
                }
            }
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    testPurchases.add(purchase);
                    testPurchaseTypes.add(productType);
                }
            }
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult canceled = result(BillingResponseCode.USER_CANCELED);
        if (listener != null) {
            handler.post(() -> listener.onPurchasesUpdated(canceled, null));
        }
        return canceled;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        handler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku, params.getSkuType()));
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    private static List<Purchase> purchasesOf(String productType) {
        List<Purchase> found = new ArrayList<>();
        synchronized (testPurchases) {
            for (int i = 0; i < testPurchases.size(); i++) {
                if (testPurchaseTypes.get(i).equals(productType)) {
                    found.add(testPurchases.get(i));
                }
            }
        }
        return found;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.getProductType(), responseListener);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        List<Purchase> found = purchasesOf(productType);
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : purchasesOf(productType)) {
            records.add(new PurchaseHistoryRecord(purchase));
        }
        handler.post(() -> responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        int answer = code;
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(answer)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (testPurchases) {
            for (int i = testPurchases.size() - 1; i >= 0; i--) {
                if (testPurchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    testPurchases.remove(i);
                    testPurchaseTypes.remove(i);
                    code = BillingResponseCode.OK;
                }
            }
        }
        int answer = code;
        handler.post(() -> responseListener.onConsumeResponse(result(answer), params.getPurchaseToken()));
    }
}
