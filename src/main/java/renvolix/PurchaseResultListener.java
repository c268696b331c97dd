/*
 * Handles billing purchase updates for a subscription screen, holding the presenter, activity and
 * wanted SKU list. An already-owned item leads to a fresh query of all purchases through
 * BillingManager2. Every other outcome is handed on as tasks posted through presenter.launch. The
 * listener keeps no state beyond its three constructor values.
 */
package renvolix;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PurchaseResultListener extends BroadcastActionHolder implements PurchasesUpdateListener {

    private static final String TAG = "SubscriptionPresenter";

    public final SubscriptionPresenter presenter;

    public final Activity activity;

    /**
     * SKUs the screen offers; purchases are matched against it, and it is passed to every task
     * posted.
     */
    public final List skuList;

    public PurchaseResultListener(SubscriptionPresenter presenter,
                           Activity activity,
                           List skuList) {
        this.presenter = presenter;
        this.activity = activity;
        this.skuList = skuList;
    }

    /**
     * Routes one billing update. ITEM_ALREADY_OWNED ignores the purchase list and queries all
     * purchases again. Any other code first posts the purchases matching skuList and then branches:
     * FEATURE_NOT_SUPPORTED posts the not-supported toast, USER_CANCELED posts the cancel task, OK
     * posts success, and any other code posts the error toast.
     */
    @Override
    public final void onPurchasesUpdated(int responseCode, String skuType, List purchases) {
        // Debug logging of the raw update, including the calling thread.
        if (SubscriptionPresenter.DEBUG) {
            Log.d(TAG, "responseCode:" + responseCode);
            Log.d(TAG, "skuType:" + skuType);
            Log.d(TAG, "purchases:" + purchases);
            Log.d(TAG, "purchases Thread.currentThread():" + Thread.currentThread());
        }
        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (SubscriptionPresenter.DEBUG) {
                Log.d(TAG, "---ITEM_ALREADY_OWNED--");
            }
            // The owned case queries all purchases again (NetworkAdHelper kind 18 collects them in
            // this empty list), so it does not depend on what this update carried.
            List reverify = new ArrayList();
            boolean debug = BillingManager2.debug;
            ((BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue()).queryAllPurchases(new NetworkAdHelper(this.presenter, reverify, this.activity, this.skuList, 18));
        } else {
            // filterMatching gives the purchases that match skuList, or null. A non-null result is
            // posted straight away, whatever the response code.
            List matchResult = Lazies.filterMatching(purchases, skuList);
            List specialProcess = null;
            if (matchResult != null) {
                specialProcess = matchResult;
                this.presenter.launch(new NotifyFoundPurchasesTask(this.presenter, skuType, matchResult, this.skuList, responseCode, null));
            }

            if (responseCode != BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                if (responseCode != BillingClient.BillingResponseCode.OK) {
                    if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                        if (responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                            this.presenter.launch(new ShowBillingErrorTask(this.activity, null));
                        }
                    } else {
                        this.presenter.launch(new StoryTaskSuspendLambda(this.activity, this.presenter, null, 17));
                    }
                } else {
                    // An OK update with no purchases stops here, posting neither success nor any
                    // further notice.
                    if (purchases == null || purchases.isEmpty()) {
                        return;
                    }

                    // Runs only when nothing matched earlier. needProcess is then 1 unless a fresh
                    // filter returns as many purchases as the update carries; for example, 3
                    // purchases with 3 matches give 0.
                    if (specialProcess == null) {
                        int needProcess;
                        if (((Collection) purchases).isEmpty()) {
                            needProcess = 0;
                        } else {
                            List results = Lazies.filterMatching(purchases, skuList);
                            needProcess = (results != null && results.size() == purchases.size()) ? 1 : 0;
                            needProcess ^= 1;
                        }

                        if (needProcess != 0) {
                            List unverified = null;
                            if (purchases != null) {
                                List results = Lazies.filterMatching(purchases, skuList);
                                if (results != null && !results.isEmpty()) {
                                    // Keeps the purchases whose order id appears in no filtered
                                    // result; a null or empty filter makes every purchase count as
                                    // unverified.
                                    ArrayList needVerifyPurchases = new ArrayList();
                                    unverified = needVerifyPurchases;
                                    Iterator purchaseIterator = purchases.iterator();

                                    while (purchaseIterator.hasNext()) {
                                        Object purchase = purchaseIterator.next();
                                        boolean match = false;
                                        Iterator resultIterator = results.iterator();

                                        while (resultIterator.hasNext()) {
                                            Object candidate = resultIterator.next();
                                            if (kotlin.jvm.internal.Intrinsics.areEqual(((Purchase) purchase).getOrderId(), ((Purchase) candidate).getOrderId())) {
                                                match = true;
                                                break;
                                            }
                                        }

                                        if (!match) {
                                            needVerifyPurchases.add(purchase);
                                        }
                                    }
                                } else {
                                    unverified = purchases;
                                }
                            }

                            if (unverified != null) {
                                specialProcess = unverified;
                                // The unverified purchases are posted on their own, and also count
                                // as handled for the success step below.
                                presenter.launch(new NotifyRemainingPurchasesTask(this.presenter, skuType, unverified, this.skuList, responseCode, null));
                            }
                        }
                    }

                    // Success is posted only when a list, matched or unverified, was handed on. It
                    // carries the full purchase list, not just that list.
                    if (specialProcess != null) {
                        if (SubscriptionPresenter.DEBUG) {
                            Iterator processIterator = specialProcess.iterator();

                            while (processIterator.hasNext()) {
                                Object processed = processIterator.next();
                                Iterator productIterator = ((Purchase) processed).getProducts().iterator();

                                while (productIterator.hasNext()) {
                                    String sku = (String) productIterator.next();
                                    if (SubscriptionPresenter.DEBUG) {
                                        StringFormatUtils.logConcat("购买成功 sku:", sku, "SubscriptionPresenter");
                                    }
                                }
                            }
                        }

                        presenter.launch(new ShowBillingOkTask(this.presenter, purchases, this.activity, null));
                    }
                }
            } else {
                // FEATURE_NOT_SUPPORTED skips every other branch and shows only the not-supported
                // notice.
                presenter.launch(new ShowBillingNotSupportedTask(this.activity, null));
            }
        }
    }


}
