/*
 * Wraps a Play Billing client: it builds and connects the client, queries purchases and product
 * details, checks purchase signatures, and acknowledges or consumes purchases after reporting
 * them. Product ids from ModuleConfig are copied into in-app, consumable and subscription lists,
 * and these lists decide how each purchase is sorted and settled. Purchase results arrive through
 * onPurchasesUpdated, which drops repeats within 100 ms, reconnects on a disconnect, keeps only
 * PURCHASED entries with good signatures, and passes each product type to notifyListener.
 * notifyListener reports to a listener first and then calls handlePurchases. Requests that need a
 * ready client go through executeServiceRequest, which runs them at once or queues them in
 * pendingRequests while a new connection starts.
 */
package renvolix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Registered as the PurchasesUpdatedListener of each client built in startConnection, so purchase
 * flow results land in onPurchasesUpdated.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * Same flag under two names: the query methods test debugEnabled and the rest test DEBUG. Both
     * gate logging only.
     */
    public static final boolean debugEnabled = DEBUG;
    /**
     * Rebuilt on every startConnection call. Methods copy it into a local before use, so one call
     * works against a single client even if a reconnect replaces the field.
     */
    public BillingClient billingClient;
    public final BillingManager2 purchaseListener;
    public final String publicKey;
    /**
     * Product ids copied from ModuleConfig. onPurchasesUpdated sorts purchases by matching against
     * inAppPurchaseList and subsPurchaseList, and handlePurchases uses consumableSkuList to choose
     * between acknowledging and consuming.
     */
    public final ArrayList<String> inAppPurchaseList;
    public final ArrayList<String> consumableSkuList;
    public final ArrayList<String> subsPurchaseList;
    /**
     * Requests waiting for a connection. startConnection adds each runnable once, and
     * runPendingRequests drains them in insertion order.
     */
    public final ArrayList<Runnable> pendingRequests;
    public final Context context;
    public final Handler mainHandler;
    /**
     * runPendingRequests as one Runnable instance, created once in the constructor so the same
     * object can be handed around.
     */
    public final Runnable retryRunner;

    public long lastQueryTime;
    /**
     * Time in ms of the last accepted onPurchasesUpdated call. It starts at 0, so the first call
     * is always accepted.
     */
    public long lastPurchaseUpdateTime;
    /**
     * Read only when a purchase ends with code 7; the type of its first entry is reported then.
     */
    public List<ProductDetails> pendingProductDetails;
    /**
     * Fallback result for queryProductDetailsNow when the client isn't ready. While null, a result
     * with code -1 is reported.
     */
    public BillingResult lastResult;

    public BillingManager(Context context, ModuleConfig config) {
        this.context = context;
        inAppPurchaseList = new ArrayList<>();
        consumableSkuList = new ArrayList<>();
        subsPurchaseList = new ArrayList<>();
        pendingRequests = new ArrayList<>();
        retryRunner = this::runPendingRequests;
        mainHandler = new Handler(Looper.getMainLooper());
        // The config fields are untyped and cast here, so a value of the wrong type throws
        // ClassCastException during construction.
        purchaseListener = (BillingManager2) config.listener;
        publicKey = (String) config.publicKey;
        ArrayList list = (ArrayList) config.inAppSkus;
        // The elements are copied, so later changes to the config's lists don't reach this
        // manager. A null list leaves the matching list empty.
        if (list != null){
            inAppPurchaseList.clear();
            inAppPurchaseList.addAll(list);
        }
        ArrayList  cList = (ArrayList) config.consumableSkus;
        if (cList != null){
            consumableSkuList.clear();
            consumableSkuList.addAll(cList);
        }

        ArrayList  sList = (ArrayList) config.subsSkus;
        if (sList != null){
            subsPurchaseList.clear();
            subsPurchaseList.addAll(sList);
        }

        // Validation runs after copying. An empty key ends construction with an exception; if
        // throwChecked returns, throw null raises a NullPointerException.
        if (TextUtils.isEmpty(publicKey)) {
            BillingResponseHandler2.throwChecked("base64EncodedPublicKey must be no null ");
            throw null;
        }

        // consumableSkuList alone doesn't pass this check: there must be at least one in-app or
        // subscription id.
        if (inAppPurchaseList.isEmpty() && subsPurchaseList.isEmpty()) {
            BillingResponseHandler2.throwChecked("purchase list at least one has data");
            throw null;
        }

        // Connects at once with nothing queued.
        startConnection(null);
    }

    /**
     * Already-acknowledged purchases are skipped, and without a client nothing is sent. The
     * outcome goes to a BillingResponseHandler2 built with 24.
     */
    public final void acknowledgePurchase(Purchase purchase){
        if (DEBUG){
            Log.d("bill_manager", "acknowledgeNonConsumablePurchasesAsync foreach it is " + purchase);
        }
        boolean acknowledged = purchase.isAcknowledged();
        if (!acknowledged){
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
            BillingClient client = billingClient;
            if (client != null) {
                client.acknowledgePurchase(params, new BillingResponseHandler2(24));
            }
        }

    }

    /**
     * True only when a client exists and answers with response code 0 (OK). A null result or any
     * other code gives false.
     */
    public final boolean isFeatureSupported(String featureId) {
        BillingClient client = billingClient;
        if (client != null) {
            BillingResult result = client.isFeatureSupported(featureId);
            if (result != null && result.getResponseCode() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the request at once on a ready client. Otherwise startConnection builds a new client
     * and queues the request, so it runs only when the queue is drained.
     */
    public final void executeServiceRequest(Runnable runnable) {
        if (DEBUG) {
            Log.d("bill_manager", "executeServiceRequest--");
        }
        BillingClient client = billingClient;
        if (client != null) {
            if (client.isReady()) {
                runnable.run();
                return;
            }
        }
        startConnection(runnable);
    }

    /**
     * resultType must be non-null. For "inapp", only each purchase's first product id is checked:
     * ids in consumableSkuList go to acknowledgePurchase and the rest are consumed. Any other type
     * acknowledges every purchase. A null list does nothing.
     */
    public final void handlePurchases(String resultType, List purchases) {
        if (resultType.equals("inapp")) {
            if (DEBUG) {
                if (purchases != null) {
                    if (!purchases.isEmpty()) {
                        Log.d("bill_manager", "handleConsumablePurchasesAsync called");
                    }
                }
            }

            String skuId;
            if (purchases != null) {
                Iterator purchaseIterator = purchases.iterator();
                while (purchaseIterator.hasNext()) {
                    Purchase purchase = (Purchase) purchaseIterator.next();
                    Iterator skuIterator = purchase.getProducts().iterator();
                    if (skuIterator.hasNext()) {
                        skuId = (String) skuIterator.next();
                        if (DEBUG) {
                            StringFormatUtils.logConcat("-----handleAcknowledgeOrConsumeAsync-----sku:", skuId, "bill_manager");
                        }

                        // Example: with consumableSkuList ["gem"], a purchase with products
                        // ["gem","x"] is acknowledged, while one with ["coin"] is consumed. A
                        // purchase with no product ids is skipped.
                        if (consumableSkuList.contains(skuId)) {
                            acknowledgePurchase(purchase);
                        } else {
                            if (DEBUG) {
                                Log.d("bill_manager", "handleConsumablePurchasesAsync foreach it is " + purchase);
                            }
                            ConsumeParams params = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                            BillingClient client = billingClient;
                            if (client != null) {
                                // The consume result goes to BillingResponseHandler2(23). Without
                                // a client the purchase is left untouched.
                                client.consumeAsync(params, new BillingResponseHandler2(23));
                            }
                        }
                    }
                }
            }
        } else {
            if (DEBUG) {
                if (purchases != null) {
                    if (!purchases.isEmpty()) {
                        Log.d("bill_manager", "acknowledgeNonConsumablePurchasesAsync called");
                    }
                }
            }
            if (purchases != null) {
                Iterator purchaseIterator = purchases.iterator();
                while (purchaseIterator.hasNext()) {
                    Purchase purchase = (Purchase) purchaseIterator.next();
                    acknowledgePurchase(purchase);
                }
            }
        }
    }

    /**
     * 过滤无效购买项，只保留PURCHASED且签名校验通过的
     */
    public final ArrayList<Purchase> filterValidPurchases(List purchases) {
        ArrayList<Purchase> validPurchases = new ArrayList<>();
        // purchases must be non-null. The result keeps the input order.
        Iterator purchaseIterator = purchases.iterator();
        while(purchaseIterator.hasNext()) {
            Purchase p = (Purchase) purchaseIterator.next();
            boolean good = false;
            // State 1 is PURCHASED. Pending and unspecified purchases are dropped without a
            // signature check.
            if (p.getPurchaseState() == 1) {
                try {
                    String key = publicKey;
                    // getClass() throws NullPointerException on a null key. That, and any
                    // exception from verifySignature, is caught and counts as a bad signature.
                    key.getClass();
                    String json = p.getOriginalJson();
                    String signature = p.getSignature();
                    good = SignatureVerifier.verifySignature(key, json, signature);
                } catch (Exception e) {
                    good = false;
                }
            }
            if (!good) {
                if (DEBUG) {
                    Log.i("bill_manager", "Got a purchase: " + p + "; but signature is bad. Skipping...");
                }
            } else {
                validPurchases.add(p);
            }
        }
        return validPurchases;
    }

    /**
     * Each call builds and stores a new client before connecting. It enables pending purchases for
     * one-time products and routes purchase updates to this object.
     */
    public final void startConnection(Runnable runnable) {
        if (DEBUG) {
            Log.d("bill_manager", "instantiateAndConnectToPlayBillingService");
        }

        BillingClient.Builder builder = BillingClient.newBuilder(context);
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        builder.setListener(this);
        billingClient = builder.build();
        if (runnable != null) {
            // contains uses equals, so the same Runnable instance is queued only once across
            // repeated reconnects.
            if (!pendingRequests.contains(runnable) && pendingRequests.size() >= 0) {
                pendingRequests.add(runnable);
            }
        }
        BillingClient client = billingClient;
        if (client != null) {
            client.startConnection(new BillingStateListener(this));
        }

    }

    /**
     * The listener hears first, and then handlePurchases acknowledges or consumes the same
     * purchases. A null listener skips only the report. The parameter shadows the field of the
     * same name.
     */
    public final void notifyListener(
        String response, int responseCode, List purchases
        , TaskListener purchaseListener) {
        if (purchaseListener != null) {
            purchaseListener.onResult(responseCode, response, purchases);
        }
        handlePurchases(response, purchases);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        if (DEBUG) {
            Integer size = purchases != null ? Integer.valueOf(purchases.size()) : null;
            Log.d("bill_manager",
                StringFormatUtils.buildMessage(result.getResponseCode(), "onPurchasesUpdated,finish buy billing flow ,responseCode:",
                    ",message:", result.getDebugMessage(), ",data size:").append(size).append(",purchases:")
                    .append(purchases).toString());
        }
        // Calls made less than 100 ms after the last accepted one are dropped without updating the
        // time. For example: accepted at t=1000, dropped at 1050, accepted at 1100.
        if (System.currentTimeMillis() - lastPurchaseUpdateTime  < 100L) {
            if (DEBUG) {
                    Log.d("bill_manager", "onPurchasesUpdated 时间太短，说明多次调用，拦截");
            }
        } else {
            lastPurchaseUpdateTime = System.currentTimeMillis();

            //当前未建立链接，重新建立连接
            if (result.getResponseCode() == -1) {
                // The reconnect queues nothing, and this update is not reported.
                startConnection(null);
            } else {
                BillingManager2 billListener = purchaseListener;
                String purchaseType = "subs";
                // Codes other than 0 and 7 are reported as "subs" with no purchases.
                // handlePurchases then does nothing, because the list is null.
                if (result.getResponseCode() != 0) {
                    if (result.getResponseCode() != 7) {
                        notifyListener(
                            "subs", result.getResponseCode(), null, billListener
                        );
                    } else {
                        // For code 7 (item already owned), the type is "subs" when
                        // pendingProductDetails is empty. When it is null, nothing is reported.
                        List<ProductDetails> details = pendingProductDetails;
                        if (details != null) {
                            String pType = purchaseType;
                            if (!details.isEmpty()) {
                                pType = details.get(0).getProductType();
                            }
                            if (billListener != null) {
                                billListener.onResult(7, pType, null);
                            }
                        }
                    }
                } else {
                    // Code 0 with a null list reports nothing.
                    if (purchases != null) {
                        List<Purchase> fixedPurchases = filterValidPurchases(purchases);

                        final ArrayList<Purchase> subsList = new ArrayList<Purchase>();
                        final ArrayList<Purchase> inAppList = new ArrayList<Purchase>();

                        Iterator purchaseIterator = fixedPurchases.iterator();
                        while(purchaseIterator.hasNext()) {
                            Purchase fixedPurchase = (Purchase) purchaseIterator.next();

                            // A purchase joins subsList at most once, as soon as any of its
                            // product ids matches a subscription id; the labelled break stops at
                            // the first match. inAppList is built the same way, so a purchase
                            // whose ids appear in both config lists lands in both.
                            Iterator subsIterator = subsPurchaseList.iterator();
                            subsLoop:
                            while (subsIterator.hasNext()) {
                                String subsSkuId = (String) subsIterator.next();
                                Iterator skuIterator = fixedPurchase.getProducts().iterator();
                                while (skuIterator.hasNext()) {
                                    String skuId = (String) skuIterator.next();
                                    if (DEBUG) {
                                        Log.d("bill_manager", "-----handleBuyPurchases--mSubsPurchaseList---sku:" + skuId + ",subsSkuId:" + subsSkuId);
                                    }
                                    if (TextUtils.equals(subsSkuId, skuId) && !subsList.contains(fixedPurchase)) {
                                        subsList.add(fixedPurchase);
                                        break subsLoop;
                                    }
                                }
                            }

                            Iterator inAppIterator = inAppPurchaseList.iterator();
                            inAppLoop:
                            while (inAppIterator.hasNext()) {
                                String inAppSkuId = (String) inAppIterator.next();
                                Iterator skuIterator = fixedPurchase.getProducts().iterator();
                                while (skuIterator.hasNext()) {
                                    String skuId = (String) skuIterator.next();
                                    if (DEBUG) {
                                        Log.d("bill_manager", "----handleBuyPurchases--mInAppPurchaseList----sku:" + skuId + ",inAppSkuId:" + inAppSkuId);
                                    }
                                    if (TextUtils.equals(inAppSkuId, skuId) && !inAppList.contains(fixedPurchase)) {
                                        inAppList.add(fixedPurchase);
                                        break inAppLoop;
                                    }
                                }
                            }
                        }
                        // Example: with subs ids ["vip"], in-app ids ["gem"] and purchases with
                        // products ["vip"] and ["gem"], notifyListener runs twice, subs first,
                        // each time with one purchase. A purchase matching neither list is never
                        // reported or handled.
                        if (!subsList.isEmpty()){
                            notifyListener("subs", 0, subsList, billListener);
                        }
                        if (!inAppList.isEmpty()){
                            notifyListener("inapp", 0, inAppList, billListener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the queued requests in order. Each request is removed before it runs, so a request
     * that throws is not run again; the exception ends the loop, and the requests after it stay
     * queued.
     */
    public final void runPendingRequests() {
        // If a request adds to pendingRequests while it runs, the iterator's next step throws
        // ConcurrentModificationException. The catch swallows it, and the remaining entries stay
        // queued.
        final ArrayList<Runnable> newPendingRequests = this.pendingRequests;
        try {
            if (debugEnabled) {
                Log.d("bill_manager", "mRunList.size:" + newPendingRequests.size());
            }
            final Iterator<Runnable> it = newPendingRequests.iterator();
            while (it.hasNext()) {
                final Runnable r = it.next();
                it.remove();
                r.run();
            }
        } catch (Exception ex) {
            if (debugEnabled) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Queries the in-app purchases, then, where subscriptions are supported, the subscriptions,
     * and hands both to the listener (the subscriptions first; null where a query is not made or
     * finds nothing). Nothing happens when billingClient is null.
     */
    public final void queryAllPurchasesNow(final PurchaseListener listener) {
        if (debugEnabled) {
            Log.d("bill_manager", "Runnable queryAllPurchases");
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        BillingClient client = billingClient;
        if (client != null) {
            client.queryPurchasesAsync(params, (inAppResult, list) -> {
                // The subscription query starts inside the in-app callback, so
                // onAllPurchasesQueried gets both lists together. If the client is null by then,
                // the listener is never called.
                if (isFeatureSupported("subscriptions")) {
                    QueryPurchasesParams build = QueryPurchasesParams.newBuilder().setProductType("subs").build();
                    BillingClient subsClient = billingClient;
                    if (subsClient != null) {
                        subsClient.queryPurchasesAsync(build, (subsResult, subsList) -> onAllPurchasesQueried(list, subsList, listener));
                    }
                    return;
                }
                if (debugEnabled) {
                    Log.d("bill_manager", "queryAllPurchases inAppPurchaseList:" + list);
                }
                // Without subscription support, only the in-app list reaches the listener, as the
                // second argument.
                ArrayList<Purchase> filterValidPurchases = (list == null || list.isEmpty()) ? null : filterValidPurchases(list);
                listener.onPurchasesUpdated(null, filterValidPurchases);
                handlePurchases("inapp", list);
            });
        }
    }

    /**
     * The subscriptions query's answer after the in-app one: both lists, each filtered (null where
     * it is null or empty), go to the listener, subscriptions first, and both are handled.
     */
    public final void onAllPurchasesQueried(List<Purchase> list, List<Purchase> subsList, PurchaseListener listener) {
        if (debugEnabled) {
            Log.d("bill_manager", "queryAllPurchases subsPurchaseList:" + subsList + ",inAppPurchaseList:" + list);
        }
        // Filtering shapes only what the listener sees; handlePurchases below receives the lists
        // as queried.
        ArrayList<Purchase> validSubs = (subsList == null || subsList.isEmpty()) ? null : filterValidPurchases(subsList);
        ArrayList<Purchase> validInApp = (list == null || list.isEmpty()) ? null : filterValidPurchases(list);
        listener.onPurchasesUpdated(validSubs, validInApp);
        handlePurchases("subs", subsList);
        handlePurchases("inapp", list);
    }

    /**
     * A missing or not-ready client sends no query, but the callback still hears once, with an
     * empty list. Every id is sent with the same productType, in one query.
     */
    public final void queryProductDetailsNow(String productType, kotlin.jvm.functions.Function2 callback, List<String> productIds) {
        BillingClient client = billingClient;
        if (client == null || !client.isReady()) {
            BillingResult result = lastResult;
            // Falls back to response code -1 when no earlier result was kept.
            if (result == null) {
                result = BillingResult.newBuilder().setResponseCode(-1).build();
            }
            if (debugEnabled) {
                Log.w("bill_manager", "Billing unavailable while querying " + productType + " products: responseCode=" + result.getResponseCode() + ", message=" + result.getDebugMessage());
            }
            callback.invoke(result, Collections.emptyList());
            return;
        }
        if (debugEnabled) {
            Log.d("bill_manager", "Runnable queryProductDetailsAsync,skuType:" + productType + ",skuList:" + productIds + ",billingReady=" + client.isReady());
        }
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Builds one Product per id, all with productType. An empty productIds gives an empty
        // product list.
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        client.queryProductDetailsAsync(params, (detailsResult, detailsList) -> {
            if (debugEnabled) {
                Log.d("bill_manager", "onProductDetailsResponse,skuType:" + productType + ",responseCode:" + detailsResult.getResponseCode() + ",list:" + detailsList);
            }
            // The library's result and list are passed on unchanged.
            callback.invoke(detailsResult, detailsList);
        });
    }

    /**
     * The product type's purchases go to the listener with the query's response code. A
     * subscription query on a device without subscription support reports code -2 and queries
     * nothing; with no billing client, nothing is queried and the listener is never called.
     */
    public final void queryPurchasesByTypeNow(String skuType, TaskListener listener) {
        if (debugEnabled) {
            Log.d("bill_manager", "Runnable queryPurchasesByType,skuType:" + skuType);
        }
        // Only "subs" is checked for support; any other type goes straight to the query.
        if (skuType.equals("subs") && !isFeatureSupported("subscriptions")) {
            if (debugEnabled) {
                final String definitionMessage = "->code " + -2 + ": IAP feature not supported on the current device";
                Log.w("bill_manager", "by skuType '" + skuType + "' query ,message: " + definitionMessage);
            }
            notifyListener(skuType, -2, null, listener);
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(skuType).build();
        if (billingClient != null) {
            // The purchases reach the listener unfiltered. notifyListener then settles them under
            // skuType.
            billingClient.queryPurchasesAsync(params, (result, purchases) -> notifyListener(skuType, result.getResponseCode(), purchases, listener));
        }
    }
}
