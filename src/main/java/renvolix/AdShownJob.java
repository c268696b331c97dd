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
        c = ""
)
final class AdShownJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;
    final SubscriptionRewardPresenter presenter;
    AdShownJob(SubscriptionRewardPresenter presenter, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation completion) {
        return ((AdShownJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new AdShownJob(this.presenter, completion));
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
                view.hideLoading();
            }

            return Unit.INSTANCE;
        }
    }
}
