package renvolix;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.billing.BillingManager;
import com.garrilia.story.billing.BillingUtils;
import com.garrilia.story.billing.DefaultQueryResultListener;
import com.garrilia.story.billing.PurchaseResultListener;
import com.garrilia.story.billing.QueryResultListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class SubscriptionPresenter<view extends BillingCallback> extends BasePresenter3<view>
        implements SubscriptionContract<view> {

    public static final Companion Companion = new Companion(null);

    private static final String TAG = StringDecoder.decode("");

    public static final boolean DEBUG;

    static {
        DEBUG = BuildConfig.DEBUG;
    }

    // Removes the detail with the given product id from the list and returns it.
    private final ProductDetails takeDetailsById(ArrayList<ProductDetails> details, String productId) {
        ProductDetails detailById;
        ProductDetails detail = null;
        if (productId == null) {
            return null;
        }
        Iterator<ProductDetails> iterator = details.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                detailById = null;
                break;
            }
            detailById = iterator.next();
            if (Intrinsics.areEqual((Object) ((ProductDetails) detailById).getProductId(), (Object) productId)) {
                break;
            }
        }
        ProductDetails result = (ProductDetails) detailById;
        if (result != null) {
            details.remove(result);
            detail = result;
        }
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), details));
        }
        return detail;
    }

    public static final Job launchCoroutine(SubscriptionPresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    public static final void launchBillingFlowStatic(SubscriptionPresenter presenter, Activity activity, List list) {
        presenter.launchBillingFlow(activity, list);
    }

    private static final void dispatchSkuDetails(SubscriptionPresenter presenter, BillingResult result, List<ProductDetails> details) {
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(details, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), details.size()));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(result.getResponseCode())));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) result.getDebugMessage()));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Thread.currentThread()));
            Iterable iterable = details;
            int index = 0;
            for (Object item : iterable) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ProductDetails detail = (ProductDetails) item;
                Log.d(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + detail);
                index = nextIndex;
            }
        }
        if (details.isEmpty()) {
            final class ShowEmptyQueriedDetails extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                ShowEmptyQueriedDetails(Continuation completion) {
                    super(2, completion);
                }

                public final Object invoke(CoroutineScope scope, Continuation completion) {
                    return ((ShowEmptyQueriedDetails) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return (Continuation) new ShowEmptyQueriedDetails(completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return invoke((CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object $result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure($result);
                    BillingCallback callback = (BillingCallback) presenter.getView();
                    if (callback != null) {
                        callback.onProductDetailsLoaded(CollectionsKt.emptyList());
                    }
                    return Unit.INSTANCE;
                }
            }
            presenter.runOnUI(new ShowEmptyQueriedDetails(null));
        } else {
            final class ShowQueriedDetails extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                ShowQueriedDetails(Continuation completion) {
                    super(2, completion);
                }

                public final Object invoke(CoroutineScope scope, Continuation completion) {
                    return ((ShowQueriedDetails) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return (Continuation) new ShowQueriedDetails(completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return invoke((CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object $result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure($result);
                    BillingCallback callback = (BillingCallback) presenter.getView();
                    if (callback != null) {
                        callback.onProductDetailsLoaded(details);
                    }
                    return Unit.INSTANCE;
                }
            }
            presenter.runOnUI(new ShowQueriedDetails(null));
        }
    }

    private static final void resolveSkuDetails(SubscriptionPresenter presenter, String productId, List<String> productIds, BillingResult result, List<ProductDetails> skuDetails) {
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(productIds, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(skuDetails, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), skuDetails.size()));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(result.getResponseCode())));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) result.getDebugMessage()));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Thread.currentThread()));
            Iterable iterable = skuDetails;
            int index = 0;
            for (Object item : iterable) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ProductDetails detail = (ProductDetails) item;
                Log.d(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + detail);
                index = nextIndex;
            }
        }
        if (skuDetails.isEmpty()) {
            final class ShowEmptyResolvedDetails extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                ShowEmptyResolvedDetails(Continuation completion) {
                    super(2, completion);
                }

                public final Object invoke(CoroutineScope scope, Continuation completion) {
                    return ((ShowEmptyResolvedDetails) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return (Continuation) new ShowEmptyResolvedDetails(completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return invoke((CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object $result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure($result);
                    BillingCallback callback = (BillingCallback) presenter.getView();
                    if (callback != null) {
                        callback.onProductDetailsLoaded(CollectionsKt.emptyList());
                    }
                    return Unit.INSTANCE;
                }
            }
            presenter.runOnUI(new ShowEmptyResolvedDetails(null));
            return;
        }
        ProductDetails detail = presenter.takeDetailsById((ArrayList) skuDetails, productId);
        if (detail != null) {
            final class ShowSelectedDetail extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                ShowSelectedDetail(Continuation completion) {
                    super(2, completion);
                }

                public final Object invoke(CoroutineScope scope, Continuation completion) {
                    return ((ShowSelectedDetail) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return (Continuation) new ShowSelectedDetail(completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return invoke((CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object $result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure($result);
                    if (SubscriptionPresenter.Companion.isDebug()) {
                        Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), detail));
                    }
                    BillingCallback callback = (BillingCallback) presenter.getView();
                    if (callback != null) {
                        callback.onProductDetails(detail);
                    }
                    return Unit.INSTANCE;
                }
            }
            presenter.runOnUI(new ShowSelectedDetail(null));
        }
        if (productIds.isEmpty()) {
            final class ShowResolvedDetails extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                ShowResolvedDetails(Continuation completion) {
                    super(2, completion);
                }

                public final Object invoke(CoroutineScope scope, Continuation completion) {
                    return ((ShowResolvedDetails) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return (Continuation) new ShowResolvedDetails(completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return invoke((CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object $result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure($result);
                    BillingCallback callback = (BillingCallback) presenter.getView();
                    if (callback != null) {
                        callback.onProductDetailsLoaded(skuDetails);
                    }
                    return Unit.INSTANCE;
                }
            }
            presenter.runOnUI(new ShowResolvedDetails(null));
        } else {
            BillingManager.Companion.getInstance().querySkuDetails(StringDecoder.decode(""), productIds,
                    (billingResult, productDetails) -> resolveProductDetails(presenter, skuDetails, billingResult, productDetails));
        }
    }

    private static final void resolveProductDetails(SubscriptionPresenter presenter, List<ProductDetails> skuDetails, BillingResult result, List<ProductDetails> productDetails) {
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(skuDetails, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(productDetails, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), productDetails.size()));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(result.getResponseCode())));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object) result.getDebugMessage()));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Thread.currentThread()));
            Iterable iterable = productDetails;
            int index = 0;
            for (Object item : iterable) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ProductDetails detail = (ProductDetails) item;
                Log.d(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + detail);
                index = nextIndex;
            }
        }
        if (productDetails.isEmpty()) {
            final class ShowUnmergedDetails extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                ShowUnmergedDetails(Continuation completion) {
                    super(2, completion);
                }

                public final Object invoke(CoroutineScope scope, Continuation completion) {
                    return ((ShowUnmergedDetails) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return (Continuation) new ShowUnmergedDetails(completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return invoke((CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object $result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure($result);
                    BillingCallback callback = (BillingCallback) presenter.getView();
                    if (callback != null) {
                        callback.onProductDetailsLoaded(skuDetails);
                    }
                    return Unit.INSTANCE;
                }
            }
            presenter.runOnUI(new ShowUnmergedDetails(null));
        } else {
            skuDetails.addAll(productDetails);
            final class ShowMergedDetails extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                ShowMergedDetails(Continuation completion) {
                    super(2, completion);
                }

                public final Object invoke(CoroutineScope scope, Continuation completion) {
                    return ((ShowMergedDetails) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return (Continuation) new ShowMergedDetails(completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return invoke((CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object $result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure($result);
                    BillingCallback callback = (BillingCallback) presenter.getView();
                    if (callback != null) {
                        callback.onProductDetailsLoaded(skuDetails);
                    }
                    return Unit.INSTANCE;
                }
            }
            presenter.runOnUI(new ShowMergedDetails(null));
        }
    }

    public static final boolean access$getDEBUG$cp() {
        return DEBUG;
    }

    public static final boolean containsProductTypeStatic(SubscriptionPresenter presenter, List list, String productType) {
        return presenter.containsProductType(list, productType);
    }

    private final boolean containsProductType(List<ProductDetails> list, String productType) {
        Object obj;
        if (list == null) {
            obj = null;
        } else {
            Iterator<ProductDetails> iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                if (Intrinsics.areEqual((Object) ((ProductDetails) obj).getProductType(), (Object) productType)) {
                    break;
                }
            }
        }
        return obj != null;
    }

    @Override
    public void querySkuDetailsAsync(List<String> list, List<String> list2, String str) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(list2, StringDecoder.decode(""));
        querySkuDetails(list, list2, str);
    }

    private final void querySkuDetails(List<String> list, List<String> list2, String str) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + list + StringDecoder.decode("") + list2);
        }
        if (list == null || list.isEmpty()) {
            if (list2 == null || list2.isEmpty()) {
                final class ShowEmptyProductDetails extends SuspendLambda implements Function2<Object, Object, Object> {
                    int label;

                    ShowEmptyProductDetails(Continuation completion) {
                        super(2, completion);
                    }

                    public final Object invoke(CoroutineScope scope, Continuation completion) {
                        return ((ShowEmptyProductDetails) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Continuation create(Object value, Continuation completion) {
                        return (Continuation) new ShowEmptyProductDetails(completion);
                    }

                    @Override
                    public Object invoke(Object scope, Object completion) {
                        return invoke((CoroutineScope) scope, (Continuation) completion);
                    }

                    @Override
                    public final Object invokeSuspend(Object $result) {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (label != 0) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure($result);
                        BillingCallback callback = SubscriptionPresenter.this.getView();
                        if (callback != null) {
                            callback.onProductDetailsLoaded(CollectionsKt.emptyList());
                        }
                        return Unit.INSTANCE;
                    }
                }
                runOnUI(new ShowEmptyProductDetails(null));
                return;
            }
        }
        if ((list == null || list.isEmpty()) && !list2.isEmpty()) {
            BillingManager.Companion.getInstance().querySkuDetails(StringDecoder.decode(""), list2,
                    (result, productDetails) -> dispatchSkuDetails(this, result, productDetails));
            return;
        }
        ArrayList products = new ArrayList(list);
        if (str != null) {
            products.add(str);
        }
        BillingManager.Companion.getInstance().querySkuDetails(StringDecoder.decode(""), (List) products,
                (result, productDetails) -> resolveSkuDetails(this, str, list2, result, productDetails));
    }

    private final void launchBillingFlow(Activity activity, List<ProductDetails> products) {
        if (BillingUtils.hasAnyPurchase()) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
                return;
            }
            return;
        }
        BillingManager.Companion.getInstance().launchPurchaseFlow(activity, products, (QueryResultListener) new DefaultQueryResultListener() {
            @Override
            public void onQueryResult(String productType, int responseCode, List<? extends Purchase> purchases) {
                Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
                if (SubscriptionPresenter.Companion.isDebug()) {
                    Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(responseCode)));
                    Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) productType));
                    Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), purchases));
                    Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), Thread.currentThread()));
                }
                // Item already owned: refresh the owned purchases instead.
                if (responseCode == 7) {
                    if (SubscriptionPresenter.Companion.isDebug()) {
                        Log.d(SubscriptionPresenter.access$getTAG$cp(), StringDecoder.decode(""));
                    }
                    SubscriptionPresenter.queryAllPurchasesStatic(SubscriptionPresenter.this, activity, products);
                    return;
                }
                List filterByDetails = BillingUtils.Companion.filterByProductDetails(purchases, products);
                if (filterByDetails != null) {
                    SubscriptionPresenter<view> subscriptionPresenter = SubscriptionPresenter.this;
                    SubscriptionPresenter.launchCoroutine(subscriptionPresenter, new NotifyFoundPurchasesTask(subscriptionPresenter, productType, filterByDetails, products, responseCode, null));
                }
                switch (responseCode) {
                    case -2:
                        SubscriptionPresenter.launchCoroutine(SubscriptionPresenter.this, new ShowBillingNotSupportedTask(activity, null));
                        return;
                    case 0:
                        if (!(purchases == null || purchases.isEmpty())) {
                            if (filterByDetails == null && BillingUtils.Companion.hasMissingProductDetails(purchases, products)) {
                                filterByDetails = BillingUtils.Companion.excludeMatchingDetails(purchases, products);
                                if (filterByDetails != null) {
                                    SubscriptionPresenter<view> subscriptionPresenter = SubscriptionPresenter.this;
                                    SubscriptionPresenter.launchCoroutine(subscriptionPresenter, new NotifyRemainingPurchasesTask(subscriptionPresenter, productType, filterByDetails, products, responseCode, null));
                                }
                            }
                            if (filterByDetails != null) {
                                SubscriptionPresenter<view> subscriptionPresenter = SubscriptionPresenter.this;
                                if (SubscriptionPresenter.Companion.isDebug()) {
                                    for (Purchase purchase : (List<Purchase>) filterByDetails) {
                                        List<String> products2 = purchase.getProducts();
                                        Intrinsics.checkNotNullExpressionValue(products2, StringDecoder.decode(""));
                                        for (String product : products2) {
                                            Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) product));
                                        }
                                    }
                                }
                                SubscriptionPresenter.launchCoroutine(subscriptionPresenter, new ShowBillingOkTask(subscriptionPresenter, purchases, activity, null));
                                return;
                            }
                            return;
                        }
                        return;
                    case 1:
                        SubscriptionPresenter<view> subscriptionPresenter2 = SubscriptionPresenter.this;
                        SubscriptionPresenter.launchCoroutine(subscriptionPresenter2, new ShowBillingCancelTask(activity, subscriptionPresenter2, null));
                        return;
                    case 7:
                        return;
                    default:
                        SubscriptionPresenter.launchCoroutine(SubscriptionPresenter.this, new ShowBillingErrorTask(activity, null));
                        return;
                }
            }
        });
    }

    public static final void queryAllPurchasesStatic(SubscriptionPresenter presenter, Activity activity, List list) {
        presenter.queryAllPurchases(activity, list);
    }

    private final void queryAllPurchases(Activity activity, List<ProductDetails> products) {
        ArrayList result = new ArrayList<>();
        BillingManager.Companion.getInstance().setUpdateCallback((PurchaseResultListener) new PurchaseResultListener() {
            @Override
            public void onProductsResult(List<? extends Purchase> iapChanged, List<? extends Purchase> subsChanged) {
                if (SubscriptionPresenter.Companion.isDebug()) {
                    Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), iapChanged));
                    Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), subsChanged));
                    Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), Thread.currentThread()));
                }
                Ref.BooleanRef vipClickState = new Ref.BooleanRef();
                boolean noPurchases = false;
                if (!(iapChanged == null || iapChanged.isEmpty())) {
                    vipClickState.element = true;
                    SubscriptionPresenter<view> subscriptionPresenter = SubscriptionPresenter.this;
                    SubscriptionPresenter.launchCoroutine(subscriptionPresenter, new NotifyInAppPurchasesTask(subscriptionPresenter, iapChanged, null));
                    result.addAll(iapChanged);
                }
                if (!(subsChanged == null || subsChanged.isEmpty())) {
                    result.addAll(subsChanged);
                }
                if (BillingUtils.Companion.hasMissingSkus(subsChanged, BillingProducts.INSTANCE.getBasicSkus())) {
                    if (SubscriptionPresenter.Companion.isDebug()) {
                        Log.d(SubscriptionPresenter.access$getTAG$cp(), StringDecoder.decode(""));
                    }
                    List list = BillingUtils.Companion.excludeMatchingSkus(subsChanged, BillingProducts.INSTANCE.getBasicSkus());
                    if (list != null) {
                        SubscriptionPresenter<view> subscriptionPresenter2 = SubscriptionPresenter.this;
                        vipClickState.element = true;
                        SubscriptionPresenter.launchCoroutine(subscriptionPresenter2, new NotifyExcludedSubscriptionsTask(subscriptionPresenter2, list, null));
                    }
                }
                List list2 = BillingUtils.Companion.filterBySkus(subsChanged, BillingProducts.INSTANCE.getBasicSkus());
                if (list2 != null) {
                    SubscriptionPresenter.launchCoroutine(SubscriptionPresenter.this, new NotifySubscriptionsTask(SubscriptionPresenter.this, list2, null));
                }
                if (SubscriptionPresenter.Companion.isDebug()) {
                    Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), result));
                    Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), SubscriptionPresenter.this.getView()));
                }
                if (result.isEmpty()) {
                    noPurchases = true;
                }
                if (noPurchases) {
                    SubscriptionPresenter<view> subscriptionPresenter3 = SubscriptionPresenter.this;
                    SubscriptionPresenter.launchCoroutine(subscriptionPresenter3, new ShowResetFailTask(activity, subscriptionPresenter3, products, null));
                    return;
                }
                SubscriptionPresenter<view> subscriptionPresenter4 = SubscriptionPresenter.this;
                SubscriptionPresenter.launchCoroutine(subscriptionPresenter4, new ShowRestoreResultTask(subscriptionPresenter4, result, vipClickState, activity, list2, null));
            }
        });
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    public void launchBillingFlow(Activity activity, ProductDetails product) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (product == null) {
            return;
        }
        launchBillingFlows(activity, (List) CollectionsKt.mutableListOf(new ProductDetails[]{product}));
    }

    public void launchBillingFlows(Activity activity, List<ProductDetails> products) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(products, StringDecoder.decode(""));
        boolean hasIap = containsProductType(products, StringDecoder.decode(""));
        boolean hasSubs = BillingUtils.Companion.hasAnyProductId(products);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + hasIap + StringDecoder.decode("") + hasSubs);
        }
        if (hasIap || hasSubs) {
            BillingManager.Companion.getInstance().queryPurchasesAsync(StringDecoder.decode(""), (QueryResultListener) new DefaultQueryResultListener() {
                @Override
                public void onQueryResult(String productType, int responseCode, List<? extends Purchase> purchases) {
                    Intrinsics.checkNotNullParameter(productType, StringDecoder.decode(""));
                    if (SubscriptionPresenter.Companion.isDebug()) {
                        Log.d(SubscriptionPresenter.access$getTAG$cp(), Intrinsics.stringPlus(StringDecoder.decode(""), purchases));
                    }
                    if (BillingUtils.Companion.hasMissingSkus(purchases, BillingProducts.INSTANCE.getBasicSkus())) {
                        SubscriptionPresenter<view> subscriptionPresenter = SubscriptionPresenter.this;
                        SubscriptionPresenter.launchCoroutine(subscriptionPresenter, new ShowResetSuccessTask(subscriptionPresenter, purchases, activity, null));
                        return;
                    }
                    Collection subscriptions = (Collection) BillingUtils.Companion.filterBySkus(purchases, BillingProducts.INSTANCE.getBasicSkus());
                    if (subscriptions != null && !subscriptions.isEmpty() && hasSubs) {
                        SubscriptionPresenter<view> subscriptionPresenter = SubscriptionPresenter.this;
                        SubscriptionPresenter.launchCoroutine(subscriptionPresenter, new ShowRestoreAdsSuccessTask(subscriptionPresenter, purchases, activity, null));
                        return;
                    }
                    SubscriptionPresenter.launchBillingFlowStatic(SubscriptionPresenter.this, activity, products);
                }
            });
        } else {
            launchBillingFlow(activity, products);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isDebug() {
            return SubscriptionPresenter.access$getDEBUG$cp();
        }
    }
}
