package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

@DebugMetadata(sourceFile = "SubscriptionReCheckPresenter.kt", lineNumbers = {}, methodName = "invokeSuspend", className = "")
final class ResetFailToastSuspend extends SuspendLambda implements Function2 {
    final Context $context;
    final boolean $silent;
    int label;
    final SubscriptionReCheckPresenter presenter;

    ResetFailToastSuspend(boolean silent, Context context, SubscriptionReCheckPresenter presenter, Continuation2 completion) {
        this.$silent = silent;
        this.$context = context;
        this.presenter = presenter;
        super(2, completion);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) completion);
    }

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation2 completion) {
        return ((ResetFailToastSuspend) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
        return (Continuation2) new ResetFailToastSuspend(this.$silent, this.$context, this.presenter, (Continuation2) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            if (!this.$silent) {
                ToastUtils.showToast(this.$context, com.garrilia.story.ads_bus.R.string.toast_billing_reset_fail);
            }
            AdsController adsController = (AdsController) this.presenter.getView();
            if (adsController != null) {
                adsController.a(StringDecoder.decode(""), null, 6);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
