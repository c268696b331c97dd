package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(file = "MakeStorySwapPresenter.kt", lineNumbers = {}, methodName = "invokeSuspend", className = "com.garrilia.story.presenter.MakeStorySwapPresenter$swapAlbumForOldVersion$1$1")
final class SwapAlbumResetCoroutine extends SuspendLambda implements Function2 {
    int label;
    final MakeStorySwapPresenter presenter;

    SwapAlbumResetCoroutine(MakeStorySwapPresenter makeStorySwapPresenter, Continuation2<? super SwapAlbumResetCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.presenter = makeStorySwapPresenter;
    }

    public final Object invoke(CoroutineScope scope, Continuation2<? super Unit> continuation) {
        return ((SwapAlbumResetCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new SwapAlbumResetCoroutine(presenter, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsJVM.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            MakeStorySwapView view = (MakeStorySwapView) presenter.getView();
            if (view != null) {
                view.onSwapFinished(false);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
