package renvolix;

import android.content.Context;

import com.garrilia.story.android.R;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(
        f = "SubscriptionRewardPresenter.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.garrilia.story.presenter.SubscriptionRewardPresenter$queryRewardVideo$1$onAdFail$1"
)
final class AdFailJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;

    final SubscriptionRewardPresenter presenter;
    final Context context;

    AdFailJob(SubscriptionRewardPresenter presenter, Context context, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.context = context;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation completion) {
        return ((AdFailJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new AdFailJob(this.presenter, this.context, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
        } else {
            ResultKt.throwOnFailure(result);
            RewardView view = (RewardView) this.presenter.getView();
            if (view != null) {
                view.onAdLoadFailed();
            }

            ToastUtils.showToast(this.context, R.string.reward_load_failure_please_try_again);
            return Unit.INSTANCE;
        }
    }
}
