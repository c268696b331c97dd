package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(b = "MyDraftEditPresenter.kt", c = {}, d = "invokeSuspend", e = "com.garrilia.story.presenter.MyDraftEditPresenter$deleteDraftEditData$1")
final class DeleteDraftEditCoroutine extends SuspendLambda implements Function2 {
    int label;
    final DraftItem val$item;

    DeleteDraftEditCoroutine(DraftItem item, Continuation2<? super DeleteDraftEditCoroutine> completion) {
        super(2, (Continuation2) completion);
        val$item = item;
    }

    public final Object runSuspend(CoroutineScope scope, Continuation2<? super Unit> completion) {
        return ((DeleteDraftEditCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2) new DeleteDraftEditCoroutine(val$item, (Continuation2) completion);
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
        FileUtils3.deleteFile(val$item.getFilePath());
        return Unit.INSTANCE;
    }
}
