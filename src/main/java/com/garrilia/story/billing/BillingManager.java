package com.garrilia.story.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import renvolix.BillingProducts;
import renvolix.BuildConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import renvolix.PrefsFacade;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingManager implements QueryResultListener {

    public static final Companion Companion = new Companion(null);
    public static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private static final Lazy<BillingManager> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    /** The shared manager (Companion.getInstance()), as the start-up discount offer reads it. */
    public static final BillingManager instance = lazyInstance.getValue();
    private final ArrayList<String> skuList = new ArrayList<>();
    private Context context;
    private PlayBillingManager billingDelegate;
    private QueryResultListener callback;
    private boolean hasActivePurchase;
    private boolean shouldRefresh;
    private boolean refreshDue;
    private boolean hasToken;
    private boolean hasSkus;
    private boolean isCacheFresh;
    private boolean isSubscribed;

    private static final void deliverPurchaseHistory(PurchaseHistoryResponseListener callback, BillingResult result, List history) {
        if (callback != null) {
            callback.onPurchaseHistoryResponse(result, history);
        }
    }

    public static final void dispatchPurchases(BillingManager manager, String queryType, int responseCode, List<? extends Purchase> purchases) {
        manager.handlePurchaseUpdate(queryType, responseCode, purchases);
    }

    private void handleSku(String sku) {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), sku));
        }
        if (sku == null) return;
        boolean isSub = BillingProducts.getSecondaryIds().contains(sku);
        if (isSub) {
            PrefsFacade.putString(context, StringDecoder.decode(""), sku);
            PrefsFacade.putLong(context, StringDecoder.decode(""), System.currentTimeMillis());
            isSubscribed = isSubscriptionValid();
        } else {
            PrefsFacade.putString(context, StringDecoder.decode(""), sku);
            hasToken = hasStoredToken();
            updateSkuFlags();
        }
    }

    private void handleSkuPurchases(String queryType, List<? extends Purchase> purchases) {
        if (Intrinsics.areEqual(StringDecoder.decode(""), queryType)) {
            if (purchases == null) return;
            ArrayList<String> skus = new ArrayList<>();
            Iterator<? extends Purchase> it = ((Iterable<? extends Purchase>)purchases).iterator();
            while (it.hasNext()) {
                List<String> pidList = it.next().getProducts();
                Iterator<String> subIt = pidList.iterator();
                while (subIt.hasNext()) {
                    String id = subIt.next();
                    skus.add(id);
                }
            }
            saveSkuList(skus, true);
        } else {
            if (purchases == null) return;
            List<Purchase> filtered = BillingUtils.Companion.filterBySkus(purchases, skuList);
            if (filtered != null) {
                savePurchaseTokens(filtered);
            }
            boolean foundGreater = false;
            Purchase mismatch = null;
            Iterator<? extends Purchase> it = ((Iterable<? extends Purchase>)purchases).iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                boolean breakOuter = false;
                Iterator<String> subIt = purchase.getProducts().iterator();
                while (subIt.hasNext()) {
                    String id = subIt.next();
                    if (!skuList.contains(id)) {
                        breakOuter = true;
                        break;
                    }
                }
                if (breakOuter) {
                    mismatch = purchase;
                    foundGreater = true;
                    break;
                }
            }
            if (!foundGreater || mismatch == null) return;
            List<String> pidList = mismatch.getProducts();
            String primarySku = CollectionsKt.firstOrNull(pidList);
            handleSku(primarySku);
        }
    }

    private void savePurchaseTokens(List<? extends Purchase> purchases) {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), purchases));
        }
        if (purchases == null) return;
        String accumulated = "";
        Iterator<? extends Purchase> it = purchases.iterator();
        while (it.hasNext()) {
            List<String> pidList = it.next().getProducts();
            Iterator<String> subIt = pidList.iterator();
            while (subIt.hasNext()) {
                String token = subIt.next();
                accumulated = accumulated + token + ",";
            }
        }
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), accumulated));
        }
        PrefsFacade.putString(context, StringDecoder.decode(""), accumulated);
        hasSkus = hasStoredSkus();
    }

    private void saveSkuList(List<String> skus, boolean append) {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), skus));
        }
        if (skus == null) return;
        String joined = append ? PrefsFacade.getString(context, StringDecoder.decode(""), "") : "";
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), joined));
        }
        Iterator<String> it = skus.iterator();
        while (it.hasNext()) {
            String sku = it.next();
            joined = joined + sku + ",";
        }
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), joined));
        }
        PrefsFacade.putString(context, StringDecoder.decode(""), joined);
        PrefsFacade.putLong(context, StringDecoder.decode(""), System.currentTimeMillis());
        updatePurchasedFlag();
        updateSkuFlags();
    }

    private void handlePurchaseUpdate(String queryType, int responseCode, List<? extends Purchase> purchases) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (responseCode == -2 || responseCode == 0) {
            PrefsFacade.putBoolean(context, StringDecoder.decode(""), true);
        }
        if (Intrinsics.areEqual(StringDecoder.decode(""), queryType)) {
            if (purchases == null) return;
            if (purchases.isEmpty()) {
                saveSkuList(CollectionsKt.emptyList(), false);
                return;
            }
            String activeToken = PrefsFacade.getString(context, StringDecoder.decode(""), "");
            // Only rewrite the stored list when some product id is not in it yet.
            boolean newIdFound = false;
            Iterator<? extends Purchase> it = ((Iterable<? extends Purchase>)purchases).iterator();
            outer:
            while (it.hasNext()) {
                List<String> pidList = it.next().getProducts();
                Iterator<String> subIt = pidList.iterator();
                while (subIt.hasNext()) {
                    String id = subIt.next();
                    if (!StringsKt.contains(activeToken, id, false)) {
                        newIdFound = true;
                        break outer;
                    }
                }
            }
            if (!newIdFound) return;
            ArrayList<String> idList = new ArrayList<>();
            Iterator<? extends Purchase> it2 = ((Iterable<? extends Purchase>)purchases).iterator();
            while (it2.hasNext()) {
                List<String> pidList = it2.next().getProducts();
                Iterator<String> subIt = pidList.iterator();
                while (subIt.hasNext()) {
                    String id = subIt.next();
                    idList.add(id);
                }
            }
            saveSkuList(idList, false);
        } else if (Intrinsics.areEqual(StringDecoder.decode(""), queryType)) {
            if (purchases == null) return;
            if (purchases.isEmpty()) {
                handleSku("");
                savePurchaseTokens(CollectionsKt.emptyList());
            } else {
                String activeToken = PrefsFacade.getString(context, StringDecoder.decode(""), "");
                if (BillingUtils.Companion.findDetailBySku(purchases, activeToken) == null) {
                    List<Purchase> filtered = BillingUtils.Companion.filterBySkus(purchases, skuList);
                    if (filtered != null) {
                        savePurchaseTokens(filtered);
                    }
                }
                String secKey = PrefsFacade.getString(context, StringDecoder.decode(""), "");
                if (BillingUtils.Companion.findDetailBySku(purchases, secKey) == null) {
                    Purchase mismatch = null;
                    Iterator<? extends Purchase> it = ((Iterable<? extends Purchase>)purchases).iterator();
                    while (it.hasNext()) {
                        Purchase purchase = it.next();
                        boolean breakLoop = false;
                        Iterator<String> subIt = purchase.getProducts().iterator();
                        while (subIt.hasNext()) {
                            String id = subIt.next();
                            if (!skuList.contains(id)) {
                                breakLoop = true;
                                break;
                            }
                        }
                        if (breakLoop) {
                            mismatch = purchase;
                            break;
                        }
                    }
                    if (mismatch == null) return;
                    ArrayList<String> pidList = mismatch.getSkus();
                    String primarySku = CollectionsKt.firstOrNull(pidList);
                    handleSku(primarySku);
                }
            }
        }
    }

    private boolean isSubscriptionValid() {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), isSubscribed));
        }
        String key = PrefsFacade.getString(context, StringDecoder.decode(""), "");
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), key));
        }
        if (key.length() == 0) return false;
        Iterator<String> it = BillingProducts.getSecondaryIds().iterator();
        while (it.hasNext()) {
            String secondaryId = it.next();
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), secondaryId));
            }
            if (Intrinsics.areEqual(key, secondaryId)) {
                long purchaseTime = PrefsFacade.getLong(context, StringDecoder.decode(""), 0L);
                long elapsed = System.currentTimeMillis() - purchaseTime;
                // Validity is one, two or three years depending on the stored product.
                if (Intrinsics.areEqual(key, StringDecoder.decode(""))) {
                    if (elapsed > 31536000000L) {
                        PrefsFacade.putLong(context, StringDecoder.decode(""), 0L);
                        PrefsFacade.putString(context, StringDecoder.decode(""), "");
                        return false;
                    }
                    return true;
                }
                if (Intrinsics.areEqual(key, StringDecoder.decode(""))) {
                    if (elapsed > 63072000000L) {
                        PrefsFacade.putLong(context, StringDecoder.decode(""), 0L);
                        PrefsFacade.putString(context, StringDecoder.decode(""), "");
                        return false;
                    }
                    return true;
                }
                if (elapsed > 94608000000L) {
                    PrefsFacade.putLong(context, StringDecoder.decode(""), 0L);
                    PrefsFacade.putString(context, StringDecoder.decode(""), "");
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    private void updatePurchasedFlag() {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), hasActivePurchase));
        }
        String active = PrefsFacade.getString(context, StringDecoder.decode(""), "");
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), active));
        }
        if (active.length() == 0) {
            hasActivePurchase = false;
            return;
        }
        List<String> idList = StringsKt.split(active, new String[]{StringDecoder.decode("")}, false, 0);
        Iterator<String> it = BillingProducts.INSTANCE.getAllKnownSkus().iterator();
        while (it.hasNext()) {
            String sku = it.next();
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), sku));
            }
            String matchId = null;
            Iterator<String> subIt = idList.iterator();
            while (subIt.hasNext()) {
                String id = subIt.next();
                if (Intrinsics.areEqual(id, sku)) {
                    matchId = id;
                    break;
                }
            }
            if (matchId != null) {
                hasActivePurchase = true;
                return;
            }
        }
    }

    private void updateSkuFlags() {
        Context context = AppContext2.getContext();
        String purchases = PrefsFacade.getString(context, StringDecoder.decode(""), "");
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), purchases));
        }
        boolean allListed;
        Iterator<String> it = BillingProducts.INSTANCE.getFallbackIds().iterator();
        while (true) {
            if (!it.hasNext()) {
                Iterator<String> it2 = BillingProducts.INSTANCE.getFallbackIds().iterator();
                while (it2.hasNext()) {
                    String id2 = it2.next();
                    if (StringsKt.contains(purchases, id2, false)) {
                        refreshDue = true;
                        break;
                    }
                }
                allListed = true;
                break;
            }
            String id = it.next();
            if (!Intrinsics.areEqual(id, StringDecoder.decode(""))) {
                if (!StringsKt.contains(purchases, id, false)) {
                    allListed = false;
                    break;
                }
            }
        }
        shouldRefresh = allListed && (BillingUtils.isSubscribed() || StringsKt.contains(purchases, StringDecoder.decode(""), false));
    }

    private boolean hasStoredToken() {
        return TextUtils.isEmpty(PrefsFacade.getString(context, StringDecoder.decode(""), "")) ? false : true;
    }

    private boolean isCacheFreshCheck() {
        String sku = PrefsFacade.getString(context, StringDecoder.decode(""), "");
        long timestamp = PrefsFacade.getLong(context, StringDecoder.decode(""), 0L);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + sku + StringDecoder.decode("") + timestamp + StringDecoder.decode("") + elapsed);
        }
        boolean hasSku = sku.length() > 0;
        return hasSku && elapsed >= 0L && elapsed <= 86400000L;
    }

    private boolean hasStoredSkus() {
        String active = PrefsFacade.getString(context, StringDecoder.decode(""), "");
        return !TextUtils.isEmpty(active);
    }

    private void checkAndRefresh() {
        if (isTokenStored()) return;
        if (isRecentPurchase()) return;
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + hasActivePurchase + StringDecoder.decode("") + refreshDue);
        }
        if (!hasActivePurchase && !refreshDue || !isRefreshDue()) return;
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        queryPurchasesAsync(StringDecoder.decode(""), null);
    }

    private boolean isRefreshDue() {
        long lastRefresh = PrefsFacade.getLong(context, StringDecoder.decode(""), -1L);
        long elapsed = System.currentTimeMillis() - lastRefresh;
        if (elapsed > 86400000L) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return true;
        }
        return false;
    }

    public final void launchPurchaseFlow(Activity activity, List<ProductDetails> details, QueryResultListener callback) {
        this.callback = callback;
        PlayBillingManager manager = billingDelegate;
        if (manager != null) {
            manager.launchBillingFlow(activity, details);
        }
    }

    public final void initialize(Context context, BillingRequest request) {
        try {
            if (context == null) {
                throw new Exception(StringDecoder.decode(""));
            }
            if (request == null) {
                throw new Exception(StringDecoder.decode(""));
            }
            this.context = context.getApplicationContext();
            List<String> exclude = request.getExcludeIds();
            if (exclude != null) {
                skuList.clear();
                skuList.addAll(exclude);
            }
            request.setListener(this);
            Object tag = PlayBillingManager.TAG;
            Context appCtx = context.getApplicationContext();
            billingDelegate = new PlayBillingManager(appCtx, request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setUpdateCallback(PurchaseResultListener resultListener) {
        PlayBillingManager manager = billingDelegate;
        if (manager != null) {
            manager.queryOwnedPurchases(new PurchaseResultListener() {
                @Override
                public void onProductsResult(List<? extends Purchase> inApps, List<? extends Purchase> subs) {
                    dispatchPurchases(BillingManager.this, StringDecoder.decode(""), 0, inApps);
                    dispatchPurchases(BillingManager.this, StringDecoder.decode(""), 0, subs);
                    if (resultListener != null) {
                        resultListener.onProductsResult(inApps, subs);
                    }
                }
            });
        }
    }

    @Override
    public void onQueryResult(String queryType, int responseCode, List<? extends Purchase> purchases) {
        if (responseCode == 0) {
            handleSkuPurchases(queryType, purchases);
            handlePurchaseUpdate(queryType, responseCode, purchases);
        }
        if (callback != null) {
            callback.onQueryResult(queryType, responseCode, purchases);
        }
    }

    public final void queryPurchaseHistory(String queryType, PurchaseHistoryResponseListener callback) {
        PlayBillingManager manager = billingDelegate;
        if (manager != null) {
            manager.queryPurchaseHistory(queryType, (result, history) -> {
                deliverPurchaseHistory(callback, result, history);
            });
        }
    }

    public final void queryPurchasesAsync(String queryType, QueryResultListener callback) {
        PlayBillingManager manager = billingDelegate;
        if (manager != null) {
            manager.queryPurchases(queryType, new DefaultQueryResultListener() {
                @Override
                public void onQueryResult(String q, int code, List<? extends Purchase> purchases) {
                    dispatchPurchases(BillingManager.this, q, code, purchases);
                    if (callback != null) {
                        callback.onQueryResult(q, code, purchases);
                    }
                }
            });
        }
    }

    public final void querySkuDetails(String type, List<String> ids, ProductDetailsResponseListener params) {
        PlayBillingManager manager = billingDelegate;
        if (manager != null) {
            manager.queryProductDetails(type, ids, params);
        }
    }

    public final boolean isConnected() {
        PlayBillingManager manager = billingDelegate;
        return manager != null ? manager.isFeatureSupported(StringDecoder.decode("")) : false;
    }

    public final void refreshState() {
        updatePurchasedFlag();
        updateSkuFlags();
        hasToken = hasStoredToken();
        hasSkus = hasStoredSkus();
        isCacheFresh = isCacheFreshCheck();
        isSubscribed = isSubscriptionValid();
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + hasActivePurchase + StringDecoder.decode("") + hasToken + StringDecoder.decode("") + hasSkus + StringDecoder.decode("") + isCacheFresh);
        }
        checkAndRefresh();
    }

    public final boolean hasActivePurchase() {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), hasActivePurchase));
        }
        return hasActivePurchase;
    }

    public final boolean isTokenStored() {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), hasToken));
        }
        return hasToken;
    }

    public final boolean isFreshCache() {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), isCacheFresh));
        }
        return isCacheFresh;
    }

    public final boolean isRecentPurchase() {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), isSubscribed));
        }
        return isSubscribed;
    }

    /**
     * Whether a discounted yearly subscription is held: billing's stored subscription ids name one
     * of the discount SKUs (BillingSkus.yearlyDiscountSkus), read as SubHelper.hasProSku reads them.
     */
    public final boolean isSubscribeDiscount() {
        for (String sku : renvolix.BillingSkus.yearlyDiscountSkus) {
            if (renvolix.SubHelper.hasProSku(sku)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasRemoveAdPurchase() {
        return hasSkus;
    }

    public final boolean isSupported() {
        return true;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final void endConnection() {
        PlayBillingManager manager = billingDelegate;
        if (manager != null) {
            manager.release();
        }
    }

    public static final Lazy getInstanceDelegate() {
        return lazyInstance;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BillingManager getInstance() {
            return (BillingManager) BillingManager.getInstanceDelegate().getValue();
        }
    }
}
