package com.garrilia.story.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import renvolix.ProductDetailsConverter;
import renvolix.SignatureVerifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayBillingManager implements PurchasesUpdatedListener {

    public static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);

    private static final boolean DEBUG = BuildConfig.DEBUG;

    private long lastPurchaseUpdateTime;
    private long lastSetupTime;
    private BillingClient billingClient;
    private List<ProductDetails> launchedProducts;

    private final Context context;
    private final ArrayList<String> productIds;
    private final ArrayList<String> subsIds;
    private final ArrayList<String> inAppIds;
    private final ArrayList<Runnable> pendingTasks;
    private final Handler handler;
    private final Runnable pendingTasksRunner;
    private QueryResultListener listener;
    private String productId;

    public PlayBillingManager(Context context, BillingRequest billingRequest) throws Exception {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(billingRequest, StringDecoder.decode(""));
        this.context = context;
        this.productIds = new ArrayList<>();
        this.subsIds = new ArrayList<>();
        this.inAppIds = new ArrayList<>();
        this.pendingTasks = new ArrayList<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.pendingTasksRunner = new Runnable() {
            @Override
            public void run() {
                runPendingTasks(PlayBillingManager.this);
            }
        };
        this.listener = billingRequest.getListener();
        this.productId = billingRequest.getProductId();
        List<String> requestProductIds = billingRequest.getProductIds();
        if (requestProductIds != null) {
            this.productIds.clear();
            this.productIds.addAll(requestProductIds);
        }
        List<String> requestSubsIds = billingRequest.getSubsIds();
        if (requestSubsIds != null) {
            this.subsIds.clear();
            this.subsIds.addAll(requestSubsIds);
        }
        List<String> requestInAppIds = billingRequest.getInAppIds();
        if (requestInAppIds != null) {
            this.inAppIds.clear();
            this.inAppIds.addAll(requestInAppIds);
        }
        if (TextUtils.isEmpty(this.productId)) {
            throw new Exception(StringDecoder.decode(""));
        }
        if (this.productIds.isEmpty() && this.inAppIds.isEmpty()) {
            throw new Exception(StringDecoder.decode(""));
        }
        connect(null);
    }

    public static final long getLastSetupTime(PlayBillingManager manager) {
        return manager.lastSetupTime;
    }

    private final List<Purchase> filterValidPurchases(List<? extends Purchase> list) {
        ArrayList<Purchase> validPurchases = new ArrayList<>();
        for (Purchase purchase : list) {
            boolean verified = false;
            if (purchase.getPurchaseState() == 1) {
                try {
                    String key = this.productId;
                    Intrinsics.checkNotNull(key);
                    String originalJson = purchase.getOriginalJson();
                    Intrinsics.checkNotNullExpressionValue(originalJson, StringDecoder.decode(""));
                    String signature = purchase.getSignature();
                    Intrinsics.checkNotNullExpressionValue(signature, StringDecoder.decode(""));
                    verified = SignatureVerifier.verifySignature(key, originalJson, signature);
                } catch (Exception unused) {
                }
            }
            if (verified) {
                validPurchases.add(purchase);
            } else if (DEBUG) {
                Log.i(TAG, StringDecoder.decode("") + purchase + StringDecoder.decode(""));
            }
        }
        return validPurchases;
    }

    private final void dispatchPurchases(int responseCode, List<? extends Purchase> list) {
        ArrayList<Purchase> inAppPurchases = new ArrayList<>();
        ArrayList<Purchase> otherPurchases = new ArrayList<>();
        purchaseLoop:
        for (Purchase purchase : list) {
            inAppLoop:
            for (String inAppId : this.inAppIds) {
                List<String> products = purchase.getProducts();
                Intrinsics.checkNotNullExpressionValue(products, StringDecoder.decode(""));
                for (String product : products) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + product + StringDecoder.decode("") + inAppId);
                    }
                    if (TextUtils.equals(inAppId, product) && !inAppPurchases.contains(purchase)) {
                        inAppPurchases.add(purchase);
                        break inAppLoop;
                    }
                }
            }
            for (String id : this.productIds) {
                List<String> products = purchase.getProducts();
                Intrinsics.checkNotNullExpressionValue(products, StringDecoder.decode(""));
                for (String product : products) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + product + StringDecoder.decode("") + id);
                    }
                    if (TextUtils.equals(id, product) && !otherPurchases.contains(purchase)) {
                        otherPurchases.add(purchase);
                        continue purchaseLoop;
                    }
                }
            }
        }
        if (!inAppPurchases.isEmpty()) {
            notifyPurchases(StringDecoder.decode(""), responseCode, inAppPurchases, this.listener);
        }
        if (!otherPurchases.isEmpty()) {
            notifyPurchases(StringDecoder.decode(""), responseCode, otherPurchases, this.listener);
        }
    }

    private static final void onAcknowledgeResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        if (billingResult.getResponseCode() == 0) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        } else if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) billingResult.getDebugMessage()));
        }
    }

    private static final void onConsumeResult(BillingResult billingResult, String purchaseToken) {
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(purchaseToken, StringDecoder.decode(""));
        if (billingResult.getResponseCode() == 0) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        } else if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) billingResult.getDebugMessage()));
        }
    }

    private final void acknowledgePurchase(Purchase purchase) {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), purchase));
        }
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decode(""));
            BillingClient client = this.billingClient;
            if (client != null) {
                client.acknowledgePurchase(params, billingResult -> onAcknowledgeResult(billingResult));
            }
        }
    }

    public static final void setLastSetupTime(PlayBillingManager manager, long time) {
        manager.lastSetupTime = time;
    }

    private static final void queryOwnedPurchasesInternal(PlayBillingManager manager, PurchaseResultListener ownedListener) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(StringDecoder.decode("")).build();
        Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decode(""));
        BillingClient client = manager.billingClient;
        if (client != null) {
            client.queryPurchasesAsync(params, (billingResult, purchases) -> onOwnedPurchasesQueried(manager, ownedListener, billingResult, purchases));
        }
    }

    private static final void onOwnedPurchasesQueried(PlayBillingManager manager, PurchaseResultListener ownedListener, BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(purchases, StringDecoder.decode(""));
        if (manager.isFeatureSupported(StringDecoder.decode(""))) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(StringDecoder.decode("")).build();
            Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decode(""));
            BillingClient client = manager.billingClient;
            if (client != null) {
                client.queryPurchasesAsync(params, (secondResult, secondPurchases) -> onAllOwnedPurchasesQueried(purchases, manager, ownedListener, secondResult, secondPurchases));
            }
        } else {
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), purchases));
            }
            List<Purchase> validPurchases = purchases.isEmpty() ? null : manager.filterValidPurchases(purchases);
            if (ownedListener != null) {
                ownedListener.onProductsResult(null, validPurchases);
            }
            manager.handlePurchases(StringDecoder.decode(""), purchases);
        }
    }

    private static final void queryProductDetailsInternal(PlayBillingManager manager, String productType, List<String> ids, ProductDetailsResponseListener detailsListener) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ids, StringDecoder.decode(""));
        boolean supported = manager.isFeatureSupported(StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + productType + StringDecoder.decode("") + ids + StringDecoder.decode("") + supported);
        }
        if (supported) {
            ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (String id : ids) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
            }
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder().setProductList(products);
            Intrinsics.checkNotNullExpressionValue(builder, StringDecoder.decode(""));
            BillingClient client = manager.billingClient;
            if (client != null) {
                client.queryProductDetailsAsync(builder.build(), (billingResult, detailsList) -> onProductDetailsQueried(productType, ids, detailsListener, billingResult, detailsList));
            }
        } else {
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            Intrinsics.checkNotNullExpressionValue(builder, StringDecoder.decode(""));
            builder.setSkusList(ids).setType(productType);
            BillingClient client = manager.billingClient;
            if (client != null) {
                client.querySkuDetailsAsync(builder.build(), (billingResult, skuList) -> onSkuDetailsQueried(productType, ids, detailsListener, billingResult, skuList));
            }
        }
    }

    private static final void launchBillingFlowInternal(PlayBillingManager manager, List<ProductDetails> products, Activity activity) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(products, StringDecoder.decode(""));
        boolean supported = manager.isFeatureSupported(StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + supported + StringDecoder.decode("") + products);
        }
        manager.launchedProducts = products;
        if (supported) {
            ArrayList<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
            for (ProductDetails details : products) {
                if (Intrinsics.areEqual((Object) details.getProductType(), (Object) StringDecoder.decode(""))) {
                    paramsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());
                    continue;
                }
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                String offerToken = null;
                if (offers != null) {
                    ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                    if (offer != null) {
                        offerToken = offer.getOfferToken();
                    }
                }
                if (offerToken == null) {
                    continue;
                }
                paramsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build());
            }
            if (paramsList.isEmpty()) {
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
            Intrinsics.checkNotNullExpressionValue(flowParams, StringDecoder.decode(""));
            BillingClient client = manager.billingClient;
            if (client != null) {
                client.launchBillingFlow(activity, flowParams);
            }
        } else if (!products.isEmpty()) {
            SkuDetails skuDetails = ProductDetailsConverter.INSTANCE.toSkuDetails(products.get(0));
            if (skuDetails != null) {
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), skuDetails));
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                Intrinsics.checkNotNullExpressionValue(flowParams, StringDecoder.decode(""));
                BillingClient client = manager.billingClient;
                if (client != null) {
                    client.launchBillingFlow(activity, flowParams);
                }
            }
        }
    }

    private final void connect(Runnable runnable) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        this.billingClient = BillingClient.newBuilder(this.context).enablePendingPurchases().setListener((PurchasesUpdatedListener) this).build();
        startConnection(runnable);
    }

    private final void notifyPurchases(String productType, int responseCode, List<? extends Purchase> list, QueryResultListener resultListener) {
        if (resultListener != null) {
            resultListener.onQueryResult(productType, responseCode, list);
        }
        handlePurchases(productType, list);
    }

    private static final void onPurchaseHistoryQueried(String productType, PurchaseHistoryResponseListener historyListener, BillingResult billingResult, List records) {
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        if (DEBUG) {
            String prefix = StringDecoder.decode("");
            String upperCase = productType.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, StringDecoder.decode(""));
            Log.w(TAG, prefix + upperCase + StringDecoder.decode("") + billingResult.getDebugMessage()
                    + StringDecoder.decode("") + Integer.valueOf(billingResult.getResponseCode())
                    + StringDecoder.decode("") + records);
        }
        if (historyListener != null) {
            historyListener.onPurchaseHistoryResponse(billingResult, records);
        }
    }

    private static final void queryPurchaseHistoryInternal(String productType, PlayBillingManager manager, PurchaseHistoryResponseListener historyListener) {
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        if (Intrinsics.areEqual((Object) productType, (Object) StringDecoder.decode(""))
                && !manager.isFeatureSupported(StringDecoder.decode(""))) {
            if (DEBUG) {
                String prefix = StringDecoder.decode("");
                String upperCase = productType.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, StringDecoder.decode(""));
                Log.w(TAG, prefix + upperCase + StringDecoder.decode("")
                        + ProductDetailsConverter.responseCodeMessage(Integer.valueOf(-2)));
            }
            BillingResult unsupported = BillingResult.newBuilder().setResponseCode(-2).build();
            Intrinsics.checkNotNullExpressionValue(unsupported, StringDecoder.decode(""));
            if (historyListener != null) {
                historyListener.onPurchaseHistoryResponse(unsupported, null);
            }
            return;
        }
        BillingClient client = manager.billingClient;
        if (client != null) {
            client.queryPurchaseHistoryAsync(productType, (billingResult, records) -> onPurchaseHistoryQueried(productType, historyListener, billingResult, records));
        }
    }

    private static final void queryPurchasesInternal(String productType, PlayBillingManager manager, QueryResultListener resultListener) {
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) productType));
        }
        if (Intrinsics.areEqual((Object) productType, (Object) StringDecoder.decode(""))
                && !manager.isFeatureSupported(StringDecoder.decode(""))) {
            if (DEBUG) {
                Log.w(TAG, StringDecoder.decode("") + productType
                        + StringDecoder.decode("") + ProductDetailsConverter.responseCodeMessage(Integer.valueOf(-2)));
            }
            manager.notifyPurchases(productType, -2, null, resultListener);
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decode(""));
        BillingClient client = manager.billingClient;
        if (client != null) {
            client.queryPurchasesAsync(params, (billingResult, purchases) -> onPurchasesQueried(productType, manager, resultListener, billingResult, purchases));
        }
    }

    private static final void onPurchasesQueried(String productType, PlayBillingManager manager, QueryResultListener resultListener, BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(purchases, StringDecoder.decode(""));
        if (purchases.isEmpty()) {
            if (DEBUG) {
                Log.w(TAG, StringDecoder.decode("") + productType
                        + StringDecoder.decode("") + billingResult.getDebugMessage()
                        + StringDecoder.decode("") + billingResult.getResponseCode());
            }
            manager.notifyPurchases(productType, billingResult.getResponseCode(), purchases, resultListener);
        } else {
            List<Purchase> validPurchases = manager.filterValidPurchases(purchases);
            if (DEBUG) {
                Log.w(TAG, "'" + productType + StringDecoder.decode("") + billingResult.getDebugMessage()
                        + StringDecoder.decode("") + billingResult.getResponseCode()
                        + StringDecoder.decode("") + validPurchases.size());
            }
            manager.notifyPurchases(productType, billingResult.getResponseCode(), validPurchases, resultListener);
        }
    }

    private final void handlePurchases(String productType, List<? extends Purchase> list) {
        if (Intrinsics.areEqual((Object) productType, (Object) StringDecoder.decode(""))) {
            if (DEBUG && list != null && !list.isEmpty()) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            if (list != null) {
                for (Purchase purchase : list) {
                    List<String> products = purchase.getProducts();
                    Intrinsics.checkNotNullExpressionValue(products, StringDecoder.decode(""));
                    Iterator<String> iterator = products.iterator();
                    // Only the first product of a purchase decides between acknowledging and consuming
                    if (iterator.hasNext()) {
                        String product = iterator.next();
                        if (DEBUG) {
                            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) product));
                        }
                        if (this.subsIds.contains(product)) {
                            acknowledgePurchase(purchase);
                            continue;
                        }
                        consumePurchase(purchase);
                    }
                }
            }
        } else {
            if (DEBUG && list != null && !list.isEmpty()) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            if (list != null) {
                for (Purchase purchase : list) {
                    acknowledgePurchase(purchase);
                }
            }
        }
    }

    private static final void onProductDetailsQueried(String productType, List<String> ids, ProductDetailsResponseListener detailsListener, BillingResult billingResult, List<ProductDetails> detailsList) {
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ids, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(detailsList, StringDecoder.decode(""));
        if (DEBUG) {
            String prefix = StringDecoder.decode("");
            String upperCase = productType.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, StringDecoder.decode(""));
            Log.d(TAG, prefix + upperCase + StringDecoder.decode("")
                    + billingResult.getResponseCode() + StringDecoder.decode("") + billingResult.getDebugMessage()
                    + StringDecoder.decode("") + detailsList.size());
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), detailsList));
        }
        // Keep the results in the order of the requested ids
        ArrayList<ProductDetails> orderedDetails = new ArrayList<>();
        for (String id : ids) {
            ProductDetails found = null;
            for (ProductDetails details : detailsList) {
                if (Intrinsics.areEqual((Object) details.getProductId(), (Object) id)) {
                    found = details;
                    break;
                }
            }
            if (found != null) {
                orderedDetails.add(found);
            }
        }
        if (detailsListener != null) {
            detailsListener.onProductDetailsResponse(billingResult, orderedDetails);
        }
    }

    private static final void onAllOwnedPurchasesQueried(List<Purchase> firstPurchases, PlayBillingManager manager, PurchaseResultListener ownedListener, BillingResult billingResult, List<Purchase> secondPurchases) {
        Intrinsics.checkNotNullParameter(firstPurchases, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(secondPurchases, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), firstPurchases));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), secondPurchases));
        }
        List<Purchase> validFirst = firstPurchases.isEmpty() ? CollectionsKt.emptyList() : manager.filterValidPurchases(firstPurchases);
        List<Purchase> validSecond = secondPurchases.isEmpty() ? CollectionsKt.emptyList() : manager.filterValidPurchases(secondPurchases);
        if (ownedListener != null) {
            ownedListener.onProductsResult(validSecond, validFirst);
        }
        manager.handlePurchases(StringDecoder.decode(""), firstPurchases);
        manager.handlePurchases(StringDecoder.decode(""), secondPurchases);
    }

    public static final Handler getHandler(PlayBillingManager manager) {
        return manager.handler;
    }

    private final void consumePurchase(Purchase purchase) {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), purchase));
        }
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decode(""));
        BillingClient client = this.billingClient;
        if (client != null) {
            client.consumeAsync(params, (billingResult, purchaseToken) -> onConsumeResult(billingResult, purchaseToken));
        }
    }

    private final void startConnection(Runnable runnable) {
        if (runnable != null && !this.pendingTasks.contains(runnable) && this.pendingTasks.size() >= 0) {
            this.pendingTasks.add(runnable);
        }
        BillingClient client = this.billingClient;
        if (client != null) {
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    if (PlayBillingManager.Companion.isDebug()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
                    if (PlayBillingManager.Companion.isDebug()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + billingResult.getResponseCode()
                                + StringDecoder.decode("") + billingResult.getDebugMessage());
                    }
                    // Ignore setup callbacks arriving within 100 ms of the previous one
                    if (System.currentTimeMillis() - PlayBillingManager.getLastSetupTime(PlayBillingManager.this) < 100L) {
                        if (PlayBillingManager.Companion.isDebug()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        return;
                    }
                    if (billingResult.getResponseCode() == 0 && PlayBillingManager.Companion.isDebug()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    PlayBillingManager.setLastSetupTime(PlayBillingManager.this, System.currentTimeMillis());
                    PlayBillingManager.getHandler(PlayBillingManager.this).postDelayed(PlayBillingManager.getPendingTasksRunner(PlayBillingManager.this), 10L);
                }
            });
        }
    }

    private static final void onSkuDetailsQueried(String productType, List<String> ids, ProductDetailsResponseListener detailsListener, BillingResult billingResult, List<SkuDetails> skuList) {
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ids, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        if (DEBUG) {
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            String upperCase = productType.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, StringDecoder.decode(""));
            Log.d(TAG, builder.append(upperCase)
                    .append(StringDecoder.decode(""))
                    .append(billingResult.getResponseCode()).append(StringDecoder.decode("")).append(billingResult.getDebugMessage())
                    .append(StringDecoder.decode(""))
                    .append(skuList == null ? null : Integer.valueOf(skuList.size())).toString());
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), skuList));
        }
        long startTime = System.currentTimeMillis();
        ArrayList<ProductDetails> convertedDetails = new ArrayList<>();
        for (String id : ids) {
            if (skuList == null) {
                continue;
            }
            SkuDetails found = null;
            for (SkuDetails skuDetails : skuList) {
                if (Intrinsics.areEqual((Object) skuDetails.getSku(), (Object) id)) {
                    found = skuDetails;
                    break;
                }
            }
            if (found != null) {
                ProductDetails productDetails = ProductDetailsConverter.INSTANCE.toProductDetails(found);
                if (productDetails == null) {
                    continue;
                }
                convertedDetails.add(productDetails);
            }
        }
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""),
                    Long.valueOf(System.currentTimeMillis() - startTime)));
        }
        if (detailsListener != null) {
            detailsListener.onProductDetailsResponse(billingResult, convertedDetails);
        }
    }

    public static final boolean debugEnabled() {
        return DEBUG;
    }

    public static final Runnable getPendingTasksRunner(PlayBillingManager manager) {
        return manager.pendingTasksRunner;
    }

    private final void executeWhenReady(Runnable runnable) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        BillingClient client = this.billingClient;
        if (client != null && client.isReady()) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            connect(runnable);
        }
    }

    private static final void runPendingTasks(PlayBillingManager manager) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        try {
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(manager.pendingTasks.size())));
            }
            Iterator<Runnable> iterator = manager.pendingTasks.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, StringDecoder.decode(""));
            while (iterator.hasNext()) {
                Runnable runnable = iterator.next();
                Intrinsics.checkNotNullExpressionValue(runnable, StringDecoder.decode(""));
                iterator.remove();
                runnable.run();
            }
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
    }

    public final void release() {
        if (DEBUG) {
            BillingClient client = this.billingClient;
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), client == null ? null : Boolean.valueOf(client.isReady())));
        }
        this.handler.removeCallbacksAndMessages(null);
        BillingClient client = this.billingClient;
        if (client != null) {
            client.endConnection();
        }
    }

    public final void launchBillingFlow(Activity activity, List<ProductDetails> products) {
        Intrinsics.checkNotNullParameter(products, StringDecoder.decode(""));
        if (activity == null) {
            return;
        }
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), products));
        }
        PlayBillingManager manager = this;
        executeWhenReady(() -> launchBillingFlowInternal(manager, products, activity));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, new StringBuilder()
                    .append(StringDecoder.decode(""))
                    .append(billingResult.getResponseCode()).append(StringDecoder.decode("")).append(billingResult.getDebugMessage())
                    .append(StringDecoder.decode(""))
                    .append(list == null ? null : Integer.valueOf(list.size()))
                    .append(StringDecoder.decode("")).append(list).toString());
        }
        // Ignore updates arriving within 100 ms of the previous one
        if (System.currentTimeMillis() - this.lastPurchaseUpdateTime < 100L) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return;
        }
        this.lastPurchaseUpdateTime = System.currentTimeMillis();
        int responseCode = billingResult.getResponseCode();
        if (responseCode == -1) {
            connect(null);
            return;
        }
        if (responseCode != 0) {
            if (responseCode != 7) {
                notifyPurchases(StringDecoder.decode(""), billingResult.getResponseCode(), null, this.listener);
                return;
            }
            List<ProductDetails> products = this.launchedProducts;
            if (products != null) {
                String productType = StringDecoder.decode("");
                if (!products.isEmpty()) {
                    productType = products.get(0).getProductType();
                    Intrinsics.checkNotNullExpressionValue(productType, StringDecoder.decode(""));
                }
                QueryResultListener resultListener = this.listener;
                if (resultListener != null) {
                    resultListener.onQueryResult(productType, 7, null);
                }
            }
            return;
        }
        if (list != null) {
            dispatchPurchases(0, filterValidPurchases(list));
        }
    }

    public final void queryOwnedPurchases(PurchaseResultListener ownedListener) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        PlayBillingManager manager = this;
        executeWhenReady(() -> queryOwnedPurchasesInternal(manager, ownedListener));
    }

    public final void queryPurchaseHistory(String productType, PurchaseHistoryResponseListener historyListener) {
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        PlayBillingManager manager = this;
        executeWhenReady(() -> queryPurchaseHistoryInternal(productType, manager, historyListener));
    }

    public final void queryPurchases(String productType, QueryResultListener resultListener) {
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) productType));
        }
        PlayBillingManager manager = this;
        executeWhenReady(() -> queryPurchasesInternal(productType, manager, resultListener));
    }

    public final void queryProductDetails(String productType, List<String> ids, ProductDetailsResponseListener detailsListener) {
        Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ids, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + productType + StringDecoder.decode("") + ids);
        }
        PlayBillingManager manager = this;
        executeWhenReady(() -> queryProductDetailsInternal(manager, productType, ids, detailsListener));
    }

    public final boolean isFeatureSupported(String feature) {
        Intrinsics.checkNotNullParameter(feature, StringDecoder.decode(""));
        BillingClient client = this.billingClient;
        boolean supported = false;
        if (client != null) {
            BillingResult billingResult = client.isFeatureSupported(feature);
            if (billingResult != null && billingResult.getResponseCode() == 0) {
                supported = true;
            }
        }
        return supported;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isDebug() {
            return PlayBillingManager.debugEnabled();
        }
    }
}
