package renvolix;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.billing.BillingManager;
import com.garrilia.story.billing.BillingUtils;
import com.garrilia.story.billing.PurchaseResultListener;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 *   Subscription recheck presenter
 *
 */
public final class SubscriptionReCheckPresenter<V extends AdsController> extends BasePresenter<V> implements IPresenter<V> {

    public static final Companion companion = new Companion(null);
    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static final kotlinx.coroutines.Job launchCoroutine(SubscriptionReCheckPresenter presenter, Function2 block) {
        return presenter.launch(block);
    }

    private final void queryPurchaseList(final Context context, final boolean silent) {
        final ArrayList arrayList = new ArrayList();
        BillingManager.Companion.getInstance().setUpdateCallback(new PurchaseResultListener() {
            @Override
            public void onProductsResult(List<? extends com.android.billingclient.api.Purchase> purchases, List<? extends com.android.billingclient.api.Purchase> details) {
                if (companion.isDebug()) {
                    Log.d(getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), purchases));
                    Log.d(getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), details));
                    Log.d(getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), Thread.currentThread()));
                }
                TextureBinding.VipClickState vipClickState = new TextureBinding.VipClickState();
                List<? extends com.android.billingclient.api.Purchase> list = purchases;
                List list2 = null;
                if (!(list == null || list.isEmpty())) {
                    vipClickState.value = true;
                    final SubscriptionReCheckPresenter<V> subscriptionReCheckPresenter = SubscriptionReCheckPresenter.this;
                    launchCoroutine(subscriptionReCheckPresenter, new ShowSubscriptionsSuspend(subscriptionReCheckPresenter, purchases, null));
                    arrayList.addAll(purchases);
                }
                List<? extends com.android.billingclient.api.Purchase> list3 = details;
                if (!(list3 == null || list3.isEmpty())) {
                    arrayList.addAll(details);
                }
                if (BillingUtils.INSTANCE.hasMissingSkus(details, BillingProducts.INSTANCE.getBasicSkus())) {
                    if (companion.isDebug()) {
                        Log.d(getTag(), StringDecoder.decode(""));
                    }
                    List excludeMatchingSkus = BillingUtils.INSTANCE.excludeMatchingSkus(details, BillingProducts.INSTANCE.getBasicSkus());
                    if (excludeMatchingSkus != null) {
                        vipClickState.value = true;
                        final SubscriptionReCheckPresenter<V> subscriptionReCheckPresenter2 = SubscriptionReCheckPresenter.this;
                        launchCoroutine(subscriptionReCheckPresenter2, new ShowInAppPurchasesSuspend(subscriptionReCheckPresenter2, excludeMatchingSkus, null));
                    }
                }
                List filterBySkus = BillingUtils.INSTANCE.filterBySkus(details, BillingProducts.INSTANCE.getBasicSkus());
                if (filterBySkus != null) {
                    list2 = filterBySkus;
                    final SubscriptionReCheckPresenter<V> subscriptionReCheckPresenter3 = SubscriptionReCheckPresenter.this;
                    launchCoroutine(subscriptionReCheckPresenter3, new ShowInAppRemoveAdsSuspend(subscriptionReCheckPresenter3, list2, null));
                }
                if (companion.isDebug()) {
                    Log.d(getTag(), StringDecoder.decode("") + silent + StringDecoder.decode("") + arrayList + StringDecoder.decode("") + SubscriptionReCheckPresenter.this.getView());
                }
                List list4 = arrayList;
                if (!(list4 == null || list4.isEmpty())) {
                    if (vipClickState.value) {
                        final SubscriptionReCheckPresenter<V> subscriptionReCheckPresenter4 = SubscriptionReCheckPresenter.this;
                        launchCoroutine(subscriptionReCheckPresenter4, new ResetSuccessSuspend(subscriptionReCheckPresenter4, arrayList, silent, context, null));
                    } else if (list2 != null) {
                        launchCoroutine(SubscriptionReCheckPresenter.this, new RestoreAdsSuccessSuspend(silent, context, null));
                    }
                } else {
                    final SubscriptionReCheckPresenter<V> subscriptionReCheckPresenter5 = SubscriptionReCheckPresenter.this;
                    launchCoroutine(subscriptionReCheckPresenter5, new ResetFailToastSuspend(silent, context, subscriptionReCheckPresenter5, null));
                }
                final SubscriptionReCheckPresenter<V> subscriptionReCheckPresenter6 = SubscriptionReCheckPresenter.this;
                launchCoroutine(subscriptionReCheckPresenter6, new RestoreListSuspend(silent, vipClickState, subscriptionReCheckPresenter6, arrayList, null));
            }
        });
    }

    // Uses false for silent when bit 2 of the mask is set.
    static void queryPurchaseListDefault(SubscriptionReCheckPresenter presenter, Context context, boolean silent, int mask, Object marker) {
        presenter.queryPurchaseList(context, (mask & 2) != 0 ? false : silent);
    }

    public static final boolean isDebugBuild() {
        return DEBUG;
    }

    public static final String getTag() {
        return TAG;
    }

    public void recheckSilently(Context context) {
        queryPurchaseList(context, true);
    }

    public void recheck(Context context) {
        queryPurchaseListDefault(this, context, false, 2, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isDebug() {
            return SubscriptionReCheckPresenter.isDebugBuild();
        }
    }
}
