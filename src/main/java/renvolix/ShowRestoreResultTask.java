package renvolix;

import android.app.Activity;
import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class ShowRestoreResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final SubscriptionPresenter presenter;
    final ArrayList purchases;
    final Ref.BooleanRef resetSucceeded;
    final Activity activity;
    final List subscriptions;

    ShowRestoreResultTask(SubscriptionPresenter presenter, ArrayList purchases, Ref.BooleanRef resetSucceeded, Activity activity, List subscriptions, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.purchases = purchases;
        this.resetSucceeded = resetSucceeded;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    public final Object invoke(CoroutineScope scope, Continuation completion) {
        return ((ShowRestoreResultTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new ShowRestoreResultTask(presenter, purchases, resetSucceeded, activity, subscriptions, completion);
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
            PurchaseCallback.DefaultImpls.onPurchases$default((PurchaseCallback) callback, (List) purchases, false, 2, null);
        }
        if (resetSucceeded.element) {
            ToastUtils.showToast((Context) activity, com.garrilia.story.billing.R.string.toast_billing_reset_success);
        } else if (subscriptions != null) {
            ToastUtils.showToast((Context) activity, com.garrilia.story.billing.R.string.toast_restore_ads_success);
            EventBus.getDefault().post(new MessageEvent("", 22));
        }
        return Unit.INSTANCE;
    }
}
