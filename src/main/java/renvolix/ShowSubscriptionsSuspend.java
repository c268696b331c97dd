package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.List;

@DebugMetadata(sourceFile = "SubscriptionReCheckPresenter.kt", lineNumbers = {}, methodName = "invokeSuspend", className = "")
final class ShowSubscriptionsSuspend extends SuspendLambda implements Function2 {
    final List items;
    int label;
    final SubscriptionReCheckPresenter presenter;

    ShowSubscriptionsSuspend(SubscriptionReCheckPresenter presenter, List list, Continuation2 completion) {
        this.presenter = presenter;
        this.items = list;
        super(2, completion);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) completion);
    }

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation2 completion) {
        return ((ShowSubscriptionsSuspend) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
        return (Continuation2) new ShowSubscriptionsSuspend(this.presenter, this.items, (Continuation2) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            AdsController adsController = (AdsController) this.presenter.getView();
            if (adsController != null) {
                adsController.a(StringDecoder.decode(""), this.items, 0);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
