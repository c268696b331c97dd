package renvolix;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.billing.BillingUtils;
import com.garrilia.story.billing.PurchaseResultListener;
import com.garrilia.story.billing.BillingManager;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PurchaseQueryListener implements PurchaseResultListener {
    final ArrayList collected;
    final SubRecordPresenter presenter;

    PurchaseQueryListener(ArrayList arrayList, SubRecordPresenter subRecordPresenter) {
        this.collected = arrayList;
        this.presenter = subRecordPresenter;
    }

    private static final void dispatchPurchaseResult(
            SubRecordPresenter subRecordPresenter,
            BillingResult billingResult,
            List list) {
        Intrinsics.checkNotNullParameter(subRecordPresenter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        if (SubRecordPresenter.Companion.isDebug()) {
            Log.d(SubRecordPresenter.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(list.size())));
            Log.d(SubRecordPresenter.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(billingResult.getResponseCode())));
            Log.d(SubRecordPresenter.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) billingResult.getDebugMessage()));
            Log.d(SubRecordPresenter.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), Thread.currentThread()));
        }

        // Hands the queried details to the view on the presenter's scope.
        @kotlin.coroutines.jvm.internal.DebugMetadata(f = "SubRecordPresenter.kt", l = {}, m = "invokeSuspend", c = "")
        final class DispatchResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;

            DispatchResultCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            public final Object runCoroutine(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((DispatchResultCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation) new DispatchResultCoroutine(continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return runCoroutine((CoroutineScope) obj, (Continuation) obj2);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(obj);
                SubManagementView view = (SubManagementView) subRecordPresenter.getView();
                if (view != null) {
                    view.showPurchases(list);
                }
                return Unit.INSTANCE;
            }
        }
        SubRecordPresenter.launchCoroutine(subRecordPresenter, new DispatchResultCoroutine(null));
    }

    @Override
    public void onProductsResult(List list, List list2) {
        if (SubRecordPresenter.Companion.isDebug()) {
            Log.d(SubRecordPresenter.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), list));
            Log.d(SubRecordPresenter.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), list2));
            Log.d(SubRecordPresenter.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), Thread.currentThread()));
        }
        Collection collection = (Collection) list;
        boolean postUpdate;
        if (collection != null && !collection.isEmpty()) {
            this.collected.addAll(collection);
            postUpdate = true;
        } else {
            postUpdate = false;
        }
        Collection collection2 = (Collection) list2;
        if (collection2 != null && !collection2.isEmpty()) {
            this.collected.addAll(collection2);
        }
        if (BillingUtils.INSTANCE.hasMissingSkus(list2, SkuConfig.INSTANCE.getBasicSkus())) {
            if (SubRecordPresenter.Companion.isDebug()) {
                Log.d(SubRecordPresenter.getTag(), StringDecoder.decode(""));
            }
            if (BillingUtils.INSTANCE.excludeMatchingSkus(list2, SkuConfig.INSTANCE.getBasicSkus()) != null) {
                postUpdate = true;
            }
        }
        List<com.android.billingclient.api.Purchase> filterBySkus = BillingUtils.INSTANCE.filterBySkus(list2, SkuConfig.INSTANCE.getBasicSkus());
        if (SubRecordPresenter.Companion.isDebug()) {
            Log.d(SubRecordPresenter.getTag(), StringDecoder.decode("") + String.valueOf(this.collected)
                    + StringDecoder.decode("") + String.valueOf((Object) this.presenter.getView()));
        }
        if (this.collected == null || this.collected.isEmpty()) {
            SubRecordPresenter.launchCoroutine(this.presenter, new ClearViewCoroutineB(this.presenter, null));
            return;
        }
        if (postUpdate) {
            SubRecordPresenter.launchCoroutine(this.presenter, new PostEventCoroutineA(null));
        } else if (filterBySkus != null) {
            SubRecordPresenter.launchCoroutine(this.presenter, new PostEventCoroutineB(null));
        }
        if (collection == null || collection.isEmpty()) {
            SubRecordPresenter.launchCoroutine(this.presenter, new ClearViewCoroutineA(this.presenter, null));
            return;
        }
        // Collect the product ids of the first list and query their details.
        ArrayList<String> arrayList = new ArrayList<>();
        for (com.android.billingclient.api.Purchase record : (List<com.android.billingclient.api.Purchase>) list) {
            List<String> products = record.getProducts();
            Intrinsics.checkNotNullExpressionValue(products, StringDecoder.decode(""));
            for (String str : products) {
                if (str == null) {
                    continue;
                }
                arrayList.add(str);
            }
        }
        if (SubRecordPresenter.Companion.isDebug()) {
            Log.d(SubRecordPresenter.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), arrayList));
        }
        BillingManager.Companion.getInstance().querySkuDetails(
                StringDecoder.decode(""),
                (List) arrayList,
                (result, details) -> dispatchPurchaseResult(this.presenter, result, details));
    }
}
