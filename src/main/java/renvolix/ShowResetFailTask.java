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

final class ShowResetFailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final Activity activity;
    final SubscriptionPresenter presenter;
    final List products;

    ShowResetFailTask(Activity activity, SubscriptionPresenter presenter, List products, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.presenter = presenter;
        this.products = products;
    }

    public final Object invoke(CoroutineScope scope, Continuation completion) {
        return ((ShowResetFailTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new ShowResetFailTask(activity, presenter, products, completion);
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
        ToastUtils.showToast((Context) activity, com.garrilia.story.billing.R.string.toast_billing_reset_fail);
        String productType = SubscriptionPresenter.containsProductTypeStatic(presenter, products, StringDecoder.decode(""))
                ? StringDecoder.decode("") : StringDecoder.decode("");
        BillingCallback callback = (BillingCallback) presenter.getView();
        if (callback != null) {
            callback.onPurchaseResult(productType, null, 6);
        }
        return Unit.INSTANCE;
    }
}
