/*
 * Serves as many unrelated callbacks, each method casting the two stored arguments to the types it
 * needs. A ready file is stored on a rule source before its onReady hook runs, a finished supplier
 * goes to two callbacks in turn, and a purchase result leads either to a subscription query or to
 * filtering and reporting. transform picks by type between a traced factory call and a
 * LibraryVersion built from a resolved label.
 */
package renvolix;

import android.content.Context;
import android.os.Trace;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.garrilia.story.widget.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Only transform reads type; the callbacks that use the arguments cast them unconditionally, so an
 * instance must be built with arguments matching the callback it serves.
 */
public final class SwitchDelegate implements PurchasesResponseListener, Transformer2, Continuation, OnUserEarnedRewardListener, FileCallback, GenericCallbacks.Callback, TagFlowLayout.OnTagSelectedListener, WorkerTask.Executable {
    public final int type;

    public final Object firstArg;

    public final Object secondArg;

    public SwitchDelegate(int i, Object obj, Object obj2) {
        this.type = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public void onFileReady(File file) {
        RuleSource ruleSource = (RuleSource) this.firstArg;
        RuleTable ruleTable = (RuleTable) this.secondArg;
        // Throws NullPointerException for a null file before any field changes.
        file.getClass();
        ruleSource.table = ruleTable;
        ruleSource.file = file;
        // The hook is optional; without it the fields are still set.
        Runnable runnable = ruleSource.onReady;
        if (runnable == null) {
            return;
        }
        runnable.run();
    }

    public Object apply(Object obj) {
        return null;
    }

    @Override
    public void onDone(Supplier2 supplier2) {
        GenericCallbacks.Callback callback = (GenericCallbacks.Callback) this.firstArg;
        GenericCallbacks.Callback callback2 = (GenericCallbacks.Callback) this.secondArg;
        // Both callbacks get the same supplier, the first callback first; if it throws, the second
        // is not called.
        callback.onDone(supplier2);
        callback2.onDone(supplier2);
    }

    @Override
    public Object execute() {
        return null;
    }

    /**
     * Takes the string first but stores it in secondArg, the slot transform reads as section name
     * or key.
     */
    public SwitchDelegate(String str, Object obj, int i) {
        this.type = i;
        this.secondArg = str;
        this.firstArg = obj;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingManager billingManager = (BillingManager) this.firstArg;
        PurchaseListener fontKeyList = (PurchaseListener) this.secondArg;
        // When subscriptions are supported, the in-app list is held in the lambda and passed with
        // the subscription list to onAllPurchasesQueried.
        if (billingManager.isFeatureSupported("subscriptions")) {
            QueryPurchasesParams build = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            BillingClient billingClient = billingManager.billingClient;
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(build, (subsResult, subsList) -> billingManager.onAllPurchasesQueried(list, subsList, fontKeyList));
            }
            return;
        }
        if (BillingManager.debugEnabled) {
            Log.d("bill_manager", "queryAllPurchases 查询到购买的商品 ---inAppPurchaseList:" + list);
        }
        Collection collection = (Collection) list;
        // A null or empty in-app list is reported as null, not as an empty list.
        ArrayList filterValidPurchases = (collection == null || collection.isEmpty()) ? null : billingManager.filterValidPurchases(list);
        fontKeyList.onPurchasesUpdated(null, filterValidPurchases);
        // handlePurchases gets the unfiltered list, after the listener has been told.
        billingManager.handlePurchases("inapp", list);
    }

    @Override
    public Object transform(ServiceLocator2 container) {
        switch (type) {
            case 6: {
                String sectionName = (String) this.secondArg;
                ComponentDefinition tracedComponent = (ComponentDefinition) this.firstArg;
                try {
                    // finally ends the section even when the factory throws, keeping begin and end
                    // paired.
                    Trace.beginSection(sectionName);
                    return tracedComponent.factory.transform(container);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                String key = (String) this.secondArg;
                // The Context comes from the container and feeds resolveLabel; the result is
                // paired with secondArg as the key.
                String value = ((LabelResolver) this.firstArg).resolveLabel((Context) container.getService(Context.class));
                return new LibraryVersion(key, value);
            }
        }
    }

    @Override
    public Object then(Task task) {
        return null;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
