package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(sourceFile = "SubscriptionReCheckPresenter.kt", lineNumbers = {}, methodName = "invokeSuspend", className = "")
final class RestoreListSuspend extends SuspendLambda implements Function2 {
    final ArrayList $purchased;
    final boolean $silent;
    final TextureBinding.VipClickState $state;
    int label;
    final SubscriptionReCheckPresenter presenter;

    RestoreListSuspend(boolean silent, TextureBinding.VipClickState vipClickState, SubscriptionReCheckPresenter presenter, ArrayList arrayList, Continuation2 completion) {
        this.$silent = silent;
        this.$state = vipClickState;
        this.presenter = presenter;
        this.$purchased = arrayList;
        super(2, completion);
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) completion);
    }

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation2 completion) {
        return ((RestoreListSuspend) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
        return (Continuation2) new RestoreListSuspend(this.$silent, this.$state, this.presenter, this.$purchased, (Continuation2) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        if (!this.$silent || this.$state.value) {
            return Unit.INSTANCE;
        }
        AdsController adsController = (AdsController) this.presenter.getView();
        if (adsController != null) {
            adsController.a((List) this.$purchased, true);
        }
        return Unit.INSTANCE;
    }
}
