/*
 * Starts purchase flows and product-detail queries through the lazily created shared
 * BillingManager2. A purchase goes from launchBillingFlow to launchBillingFlowForProducts, which
 * first queries existing in-app purchases when the set holds a subscription or a remove-ads SKU.
 * Otherwise it goes straight to launchBillingFlowList, which installs a PurchaseResultListener on
 * the shared manager before handing the products to its billing client. querySkuDetails chooses
 * the product type to query from which id lists are non-empty.
 */
package renvolix;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Presenter that starts purchase flows and product queries through the shared billing manager.
 * It is the SubscriptionPresenter that its blocks (ActionDispatcher kind 14, StickerAddCallback
 * kind 3, PurchaseResultListener, ...) take it for, with the same steps and log tag.
 */
public final class BillingHelper extends SubscriptionPresenter<BillingListener> {

    /**
     * Read once from AppConfig.DEBUG at class load, and gates this class's SubscriptionPresenter
     * logging.
     */
    public static final boolean DEBUG;

    static {
        DEBUG = AppConfig.DEBUG;
    }

    /**
     * True when at least one entry has product type "subs". A null list, an empty list or a list
     * without one gives false.
     */
    public static boolean containsSubscription(List<ProductDetails> productDetailsList) {
        ProductDetails productDetails = null;
        boolean found = false;
        if (productDetailsList != null) {
            for (ProductDetails item : productDetailsList) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(item.getProductType(), "subs")) {
                    productDetails = item;
                    break;
                }
            }
        }
        if (productDetails != null) {
            found = true;
        }
        return found;
    }

    /**
     * A null product is ignored. Otherwise it is wrapped in a one-element list so single and
     * multi-product purchases share one path.
     */
    public final void launchBillingFlow(Activity activity, ProductDetails productDetails) {
        if (productDetails == null) {
            return;
        }
        launchBillingFlowForProducts(activity, CollectionUtils.arrayListOf(new ProductDetails[]{productDetails}));
    }

    public final void launchBillingFlowForProducts(Activity activity, ArrayList<ProductDetails> list) {
        boolean isToBuySubs = containsSubscription(list);
        // Takes the first remove-ads SKU, in BillingSkus order, that equals any product's id. The
        // list must be non-null whenever that SKU collection is non-empty, since size() is called
        // on it.
        Iterator iterator = ((Iterable) BillingSkus.getRemoveAdsSkus()).iterator();
        String matchedSku = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String next = (String) iterator.next();
            boolean matched = false;
            for (int i = 0; i < list.size(); i++) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(list.get(i).getProductId(), next)) {
                    matched = true;
                    break;
                }
            }
            if (matched) {
                matchedSku = next;
                break;
            }
        }
        boolean isToBuyInAppAd = matchedSku != null;
        if (DEBUG) {
            Log.d("SubscriptionPresenter", "launchBillingFlow isToBuySubs:" + isToBuySubs + ",isToBuyInAppAd:" + isToBuyInAppAd);
        }

        // For example, one "subs" product whose id is no remove-ads SKU gives true and false, so
        // purchases are queried first and the callback gets the flag, activity and list. Only a
        // list with neither kind skips the query.
        if (isToBuySubs || isToBuyInAppAd) {
            BillingManager2 shared = (BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue();
            shared.queryPurchasesByType("inapp", new PurchasesQueryCallback(this, isToBuyInAppAd, activity, list));
            return;
        }
        launchBillingFlowList(activity, list);
    }

    public final void launchBillingFlowList(Activity activity, List<ProductDetails> list) {
        PurchaseResultListener purchaseResultListener;
        // Nothing is launched while Lazies reports an active purchase.
        if (Lazies.hasActivePurchase()) {
            if (!DEBUG) {
                return;
            }
            Log.d("SubscriptionPresenter", "\u67e5\u8be2\u5230\u5df2\u7ecf\u8ba2\u9605\u6216\u8005\u8d2d\u4e70\u6c38\u4e45\u6027\u5546\u54c1");
            return;
        }
        BillingManager2 shared = (BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue();
        purchaseResultListener = new PurchaseResultListener(
                this,
                activity,
                list
        );

        // This replaces any earlier listener, so results go to the flow started last. It is set
        // even when the client below is null and no flow starts.
        shared.listener = purchaseResultListener;
        BillingManager connection = shared.billingClient;
        if (connection != null) {
            if (BillingManager.debugEnabled) {
                Log.d("bill_manager", "launchBillingFlowList,launchBillingFlowList:" + list);
            }
            connection.executeServiceRequest(new DispatchRunnable(connection, list, activity));
        }
    }

    public final void querySkuDetails(List<String> list, final List<String> list2, String str) {
        if (DEBUG) {
            Log.d("SubscriptionPresenter", "querySkuDetails subGoods:" + list + ",inAppGoods:" + list2);
        }
        Collection collection = list;
        // With no ids of either kind, no query runs and ProgressSuspendLambda is launched instead.
        if ((collection == null || collection.isEmpty()) && (list2 == null || list2.isEmpty())) {
            launch(new ProgressSuspendLambda(this, null, 0));
            return;
        }
        Collection collection2 = list;
        // list2 cannot be null here, because a null list2 together with an empty list has already
        // returned above.
        if ((collection2 == null || collection2.isEmpty()) && !list2.isEmpty()) {

            BillingManager2 shared = (BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue();
            shared.queryProductDetailsAsync("inapp", list2, new ActionDispatcher(this, 14));
            return;
        }
        // Any non-empty subscription list takes this path. A copy gets str appended, which leaves
        // the caller's list unchanged. For example, ["s1"] with "s2" queries ["s1","s2"] as subs,
        // and list2 is passed only to the callback.
        List list3 = new ArrayList(list);
        if (str != null) {
            list3.add(str);
        }
        BillingManager2 shared2 = (BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue();
        shared2.queryProductDetailsAsync("subs", list3, new StickerAddCallback(this, str, 3, list2));
    }
}
