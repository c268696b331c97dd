package renvolix;

import android.content.Context;

import com.garrilia.story.android.R;

@DebugMetadata(
        b = "SubscriptionRewardPresenter.kt",
        c = {},
        d = "invokeSuspend",
        e = "com.garrilia.story.presenter.SubscriptionRewardPresenter$queryRewardVideo$1$onRewarded$1"
)
final class RewardedJob extends SuspendLambda implements Function2 {

    int label;

    final boolean rewarded;

    final Context context;

    final SubscriptionRewardPresenter presenter;
    RewardedJob(boolean rewarded, Context context, SubscriptionRewardPresenter presenter, Continuation2 completion) {
        super(2, completion);
        this.rewarded = rewarded;
        this.context = context;
        this.presenter = presenter;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation2 completion) {
        return ((RewardedJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return (Continuation2) (new RewardedJob(this.rewarded, this.context, this.presenter, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope) p1, (Continuation2) p2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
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
