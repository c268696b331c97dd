package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

@DebugMetadata(sourceFile = "SubscriptionReCheckPresenter.kt", lineNumbers = {}, methodName = "invokeSuspend", className = "")
final class RestoreAdsSuccessSuspend extends SuspendLambda implements Function2 {
    final Context $context;
    final boolean $silent;
    int label;

    RestoreAdsSuccessSuspend(boolean silent, Context context, Continuation2 completion) {
        this.$silent = silent;
        this.$context = context;
        super(2, completion);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) completion);
    }

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation2 completion) {
        return ((RestoreAdsSuccessSuspend) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
        return (Continuation2) new RestoreAdsSuccessSuspend(this.$silent, this.$context, (Continuation2) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            if (!this.$silent) {
                ToastUtils.showToast(this.$context, com.garrilia.story.ads_bus.R.string.toast_restore_ads_success);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new Indexed("", 22));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
