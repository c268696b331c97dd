package renvolix;

@DebugMetadata(
        b = "SubscriptionRewardPresenter.kt",
        c = {},
        d = "invokeSuspend",
        e = ""
)
final class AdShownJob extends SuspendLambda implements Function2 {

    int label;
    final SubscriptionRewardPresenter presenter;
    AdShownJob(SubscriptionRewardPresenter presenter, Continuation2 completion) {
        super(2, completion);
        this.presenter = presenter;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation2 completion) {
        return ((AdShownJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return (Continuation2) (new AdShownJob(this.presenter, completion));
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
                view.hideLoading();
            }

            return Unit.INSTANCE;
        }
    }
}
