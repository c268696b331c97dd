package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(b = "MyDraftEditPresenter.kt", c = {}, d = "invokeSuspend", e = "com.garrilia.story.presenter.MyDraftEditPresenter$updateDraftEditData$1")
final class UpdateDraftEditCoroutine extends SuspendLambda implements Function2 {
    int label;
    final DraftItem val$item;

    UpdateDraftEditCoroutine(DraftItem item, Continuation2<? super UpdateDraftEditCoroutine> completion) {
        super(2, (Continuation2) completion);
        val$item = item;
    }

    public final Object runSuspend(CoroutineScope scope, Continuation2<? super Unit> completion) {
        return ((UpdateDraftEditCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2) new UpdateDraftEditCoroutine(val$item, (Continuation2) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return runSuspend((CoroutineScope) p1, (Continuation2) p2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineIntrinsics.a();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.a(result);
        DraftRepository.getInstance().updateDraft(val$item.getFilePath(), val$item.getContent());
        return Unit.INSTANCE;
    }
}
