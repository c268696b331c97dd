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
final class ResetFailToastSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    final Context $context;
    final boolean $silent;
    int label;
    final SubscriptionReCheckPresenter presenter;

    ResetFailToastSuspend(boolean silent, Context context, SubscriptionReCheckPresenter presenter, Continuation completion) {
        super(2, completion);
        this.$silent = silent;
        this.$context = context;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) obj, (Continuation) completion);
    }

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation completion) {
        return ((ResetFailToastSuspend) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation) new ResetFailToastSuspend(this.$silent, this.$context, this.presenter, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            if (!this.$silent) {
                ToastUtils.showToast(this.$context, com.garrilia.story.ads_bus.R.string.toast_billing_reset_fail);
            }
            AdsController adsController = (AdsController) this.presenter.getView();
            if (adsController != null) {
                adsController.onPurchaseResult(StringDecoder.decode(""), null, 6);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
