package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "SubscriptionReCheckPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class RestoreAdsSuccessSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    final Context $context;
    final boolean $silent;
    int label;

    RestoreAdsSuccessSuspend(boolean silent, Context context, Continuation completion) {
        super(2, completion);
        this.$silent = silent;
        this.$context = context;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) obj, (Continuation) completion);
    }

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation completion) {
        return ((RestoreAdsSuccessSuspend) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation) new RestoreAdsSuccessSuspend(this.$silent, this.$context, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            if (!this.$silent) {
                ToastUtils.showToast(this.$context, com.garrilia.story.ads_bus.R.string.toast_restore_ads_success);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("", 22));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
