package renvolix;

import android.app.Activity;
import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

final class ShowBillingErrorTask extends SuspendLambda implements Function2 {
    int label;
    final Activity activity;

    ShowBillingErrorTask(Activity activity, Continuation2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final Object invoke(CoroutineScope scope, Continuation2 completion) {
        return ((ShowBillingErrorTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return (Continuation2) new ShowBillingErrorTask(activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation2) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure($result);
        ToastUtils.show((Context) activity, com.garrilia.story.billing.R.string.toast_billing_error);
        return Unit.INSTANCE;
    }
}
