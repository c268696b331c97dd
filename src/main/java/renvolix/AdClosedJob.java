package renvolix;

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
        c = "com.garrilia.story.presenter.SubscriptionRewardPresenter$queryRewardVideo$1$onAdClosed$1"
)
final class AdClosedJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;

    final SubscriptionRewardPresenter presenter;
    final boolean closed;

    AdClosedJob(SubscriptionRewardPresenter presenter, boolean provided, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.closed = provided;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation completion) {
        return ((AdClosedJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new AdClosedJob(this.presenter, this.closed, completion));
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
            RewardView view = (RewardView) presenter.getView();
            if (view != null) {
                view.onAdClosed(closed);
            }

            return Unit.INSTANCE;
        }
    }
}
