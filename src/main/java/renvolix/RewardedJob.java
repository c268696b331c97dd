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
        c = "com.garrilia.story.presenter.SubscriptionRewardPresenter$queryRewardVideo$1$onRewarded$1"
)
final class RewardedJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;

    final boolean rewarded;

    final Context context;

    final SubscriptionRewardPresenter presenter;
    RewardedJob(boolean rewarded, Context context, SubscriptionRewardPresenter presenter, Continuation completion) {
        super(2, completion);
        this.rewarded = rewarded;
        this.context = context;
        this.presenter = presenter;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation completion) {
        return ((RewardedJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) (new RewardedJob(this.rewarded, this.context, this.presenter, completion));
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
            if (rewarded) {
                ToastUtils.showToast(context, R.string.reward_load_failure_but_receive_reward);
            }

            RewardView view = (RewardView) this.presenter.getView();
            if (view != null) {
                view.onRewarded(rewarded);
            }

            return Unit.INSTANCE;
        }
    }
}
