package renvolix;

@DebugMetadata(
        b = "SubscriptionRewardPresenter.kt",
        c = {},
        d = "invokeSuspend",
        e = "com.garrilia.story.presenter.SubscriptionRewardPresenter$queryRewardVideo$1$onAdClosed$1"
)
final class AdClosedJob extends SuspendLambda implements Function2 {

    int label;

    final SubscriptionRewardPresenter presenter;
    final boolean closed;

    AdClosedJob(SubscriptionRewardPresenter presenter, boolean provided, Continuation2 completion) {
        super(2, completion);
        this.presenter = presenter;
        this.closed = provided;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation2 completion) {
        return ((AdClosedJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return (Continuation2) (new AdClosedJob(this.presenter, this.closed, completion));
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
            RewardView view = (RewardView) presenter.getView();
            if (view != null) {
                view.onAdClosed(closed);
            }

            return Unit.INSTANCE;
        }
    }
}
