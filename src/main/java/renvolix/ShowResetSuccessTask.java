package renvolix;

import android.app.Activity;
import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class ShowResetSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final SubscriptionPresenter presenter;
    final List purchases;
    final Activity activity;

    ShowResetSuccessTask(SubscriptionPresenter presenter, List purchases, Activity activity, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.purchases = purchases;
        this.activity = activity;
    }

    public final Object invoke(CoroutineScope scope, Continuation completion) {
        return ((ShowResetSuccessTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new ShowResetSuccessTask(presenter, purchases, activity, completion);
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
            PurchaseCallback.DefaultImpls.onPurchases$default((PurchaseCallback) callback, purchases, false, 2, null);
        }
        ToastUtils.showToast((Context) activity, com.garrilia.story.billing.R.string.toast_billing_reset_success);
        return Unit.INSTANCE;
    }
}
