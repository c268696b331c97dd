package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "MakeStorySwapPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStorySwapPresenter$swapAlbumForOldVersion$1$3$1")
final class SwapAlbumCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final BasePresenter3 presenter;
    final boolean success;

    SwapAlbumCallbackCoroutine(BasePresenter3 makeStorySwapPresenter, boolean success, Continuation<? super SwapAlbumCallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = makeStorySwapPresenter;
        this.success = success;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SwapAlbumCallbackCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SwapAlbumCallbackCoroutine(presenter, success, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            MakeStorySwapView view = (MakeStorySwapView) presenter.getView();
            if (view != null) {
                view.onSwapFinished(success);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
