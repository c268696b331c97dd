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

final class ShowBillingErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final Activity activity;

    ShowBillingErrorTask(Activity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Object invoke(CoroutineScope scope, Continuation completion) {
        return ((ShowBillingErrorTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new ShowBillingErrorTask(activity, completion);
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
        ToastUtils.showToast((Context) activity, com.garrilia.story.billing.R.string.toast_billing_error);
        return Unit.INSTANCE;
    }
}
