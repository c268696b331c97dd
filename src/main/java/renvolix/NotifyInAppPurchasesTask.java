package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class NotifyInAppPurchasesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final SubscriptionPresenter presenter;
    final List purchases;

    NotifyInAppPurchasesTask(SubscriptionPresenter presenter, List purchases, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.purchases = purchases;
    }

    public final Object invoke(CoroutineScope scope, Continuation completion) {
        return ((NotifyInAppPurchasesTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new NotifyInAppPurchasesTask(presenter, purchases, completion);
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
            Log.d(SubscriptionPresenter.access$getTAG$cp(),
                    Intrinsics.stringPlus(StringDecoder.decode(""), Thread.currentThread()));
        }
        BillingCallback callback = (BillingCallback) presenter.getView();
        if (callback != null) {
            callback.onPurchaseResult(StringDecoder.decode(""), purchases, 0);
        }
        return Unit.INSTANCE;
    }
}
