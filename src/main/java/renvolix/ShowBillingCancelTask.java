package renvolix;

import android.app.Activity;
import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class ShowBillingCancelTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final Activity activity;
    final SubscriptionPresenter presenter;

    ShowBillingCancelTask(Activity activity, SubscriptionPresenter presenter, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.presenter = presenter;
    }

    public final Object invoke(CoroutineScope scope, Continuation completion) {
        return ((ShowBillingCancelTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new ShowBillingCancelTask(activity, presenter, completion);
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
        ToastUtils.showToast((Context) activity, com.garrilia.story.billing.R.string.toast_billing_cancel);
        BillingCallback callback = (BillingCallback) presenter.getView();
        if (callback != null) {
            callback.onBillingCanceled();
        }
        return Unit.INSTANCE;
    }
}
