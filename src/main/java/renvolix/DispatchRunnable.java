/*
 * Packs one deferred call into three untyped slots (target, extra, payload) plus a task type, so a
 * single Runnable class covers ad showing, purchase queries, billing-flow launches, config
 * callbacks and media-load cancel notices. run() casts the slots to the types its case expects.
 * Each creator must therefore pair a task type with matching objects, or the cast throws
 * ClassCastException. The second constructor fixes type 10 and puts the activity in extra and the
 * product list in payload.
 */
package renvolix;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import android.app.Activity;
import android.content.Context;
import android.util.Log;


import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.util.BiConsumer;

import java.util.ArrayList;
import java.util.List;


public final class DispatchRunnable implements Runnable {
    public final Object extra;
    public final Object payload;
    // Selects which deferred call run() performs.
    public final int taskType;
    public final Object target;

    /**
     * The argument order is target, extra, type, payload, which differs from the order the fields
     * are declared in.
     */
    public DispatchRunnable(Object obj, Object obj2, int i, Object obj3) {
        this.taskType = i;
        this.target = obj;
        this.extra = obj2;
        this.payload = obj3;
    }

    /**
     * Used for the billing-flow launch: the list goes to payload and the activity goes to extra,
     * not the other way round.
     */
    public DispatchRunnable(BillingManager billingManager, List productDetailsList, Activity activity) {
        this.taskType = 10;
        this.target = billingManager;
        this.payload = productDetailsList;
        this.extra = activity;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Cases 0, 1 and 3 call internalShow on an ad wrapper with the activity from extra,
            // wrapping the payload callback in a helper object.
            case 0: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                RewardInterstitialAd adWrapper = (RewardInterstitialAd)object;
                Activity activity = (Activity)object2;
                MultiCallbackHolder callbacks = (MultiCallbackHolder)object3;
                adWrapper.internalShow(activity, new MultiCallbackHolder2(adWrapper, callbacks, 5));
                return;
            }
            case 1: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                RewardVideoAd adWrapper = (RewardVideoAd)object;
                Activity activity = (Activity)object2;
                TypedHolder typedHolder = (TypedHolder)object3;
                adWrapper.internalShow(activity, new MultiCallbackHolder2(adWrapper, typedHolder, 6));
                return;
            }
            case 3: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                CustomInterstitialAd adWrapper = (CustomInterstitialAd)object;
                Activity activity = (Activity)object2;
                DelegateHolder delegateHolder = (DelegateHolder)object3;
                adWrapper.internalShow(activity, new CacheManager(12, adWrapper, delegateHolder));
                return;
            }
            case 9: {
                // Here target holds the product type string, extra holds the manager and payload
                // holds the listener, a different layout from the other cases.
                String skuType = (String)this.target;
                BillingManager mBillingManager = (BillingManager)this.extra;
                TaskListener listener = (TaskListener)this.payload;
                if (BillingManager.debugEnabled) {
                    Log.d("bill_manager", "Runnable queryPurchasesByType,skuType:" + skuType);
                }
                // A subscription query is refused up front when the device lacks the subscriptions
                // feature. The listener gets code -2 with a null purchase list, and no query is
                // sent.
                if (skuType.equals("subs") && !mBillingManager.isFeatureSupported("subscriptions")) {
                    if (BillingManager.debugEnabled) {
                        final String definitionMessage = "->code " + -2 + ": IAP feature not supported on the current device";
                        Log.w("bill_manager", "by skuType '" + skuType + "' query ,message: " + definitionMessage);
                    }
                    mBillingManager.notifyListener(skuType, -2, null, listener);
                    return;
                }

                // Only the product type is set, so the query covers purchases of that one type.
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(skuType)
                        .build();

                // With no billing client the task returns quietly, and the listener is never
                // notified.
                if (mBillingManager.billingClient != null) {
                    // The listener is called later from the billing library's callback, with the
                    // response code and purchase list passed on unchanged.
                    mBillingManager.billingClient.queryPurchasesAsync(params, (result, purchases) -> mBillingManager.notifyListener(skuType, result.getResponseCode(), purchases, listener));
                }

                return;
            }
            case 10: {
                BillingManager billingManager2 = (BillingManager)this.target;
                List payload2 = (List)this.payload;
                Activity extra5 = (Activity)this.extra;
                // Support is checked through isFeatureSupported with the key "fff". When that
                // reports false, the list is still stored, but no flow is launched.
                final boolean areSupportProductDetails = billingManager2.isFeatureSupported("fff");
                if (BillingManager.debugEnabled) {
                    Log.d("bill_manager", "Runnable launchBillingFlowList,areSupportProductDetails:" + areSupportProductDetails + ",launchBillingFlowList:" + payload2);
                }
                // The list is stored on the manager before any check, so it stays recorded even
                // when nothing is launched.
                billingManager2.pendingProductDetails = payload2;
                if (areSupportProductDetails) {
                    ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                    for (final ProductDetails details : (List<ProductDetails>)payload2) {
                        // One-time products ("inapp") need only their details, and every other
                        // product type goes down the subscription path.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(details.getProductType(), "inapp")) {
                            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());
                        }
                        else {
                            // Subscriptions need the first offer's token; products without one are skipped.
                            final List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = details.getSubscriptionOfferDetails();
                            String offerToken = null;
                            if (offerDetailsList != null) {
                                final ProductDetails.SubscriptionOfferDetails offerDetails = offerDetailsList.get(0);
                                if (offerDetails != null) {
                                    offerToken = offerDetails.getOfferToken();
                                }
                            }
                            if (offerToken == null) {
                                continue;
                            }
                            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(offerToken).build());
                        }
                    }
                    // If every product was skipped, no flow starts and nothing is reported. For
                    // example, a list holding one subscription with no offers ends here.
                    if (!productDetailsParamsList.isEmpty()) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                        if (billingManager2.billingClient != null) {
                            // All kept products go into one flow launched on the given activity;
                            // its outcome does not come back through this runnable.
                            billingManager2.billingClient.launchBillingFlow(extra5, billingFlowParams);
                            return;
                        }
                    }
                    return;
                }

                return;
            }
            case 15: {
                ((BiConsumer)this.target).accept((String)this.extra, (ConfigValues)this.payload);
                return;
            }
            // The default branch covers every taskType without its own case. It calls
            // the callback's onCancel with the dispatcher's window index, its source info and the
            // load data.
            default: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher = (MediaSourceEventListener.EventDispatcher)object;
                final ResponseCallback responseCallback = (ResponseCallback)object2;
                final MediaLoadData loadEventData = (MediaLoadData)object3;
                // The window index and media period id come from the dispatcher itself, and only
                // the load data travels in payload.
                responseCallback.onCancel(mediaSourceEventDispatcher.windowIndex, mediaSourceEventDispatcher.mediaPeriodId, loadEventData);
            }
        }
    }
}
