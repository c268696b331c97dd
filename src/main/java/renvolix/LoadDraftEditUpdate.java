package renvolix;

import com.garrilia.story.android.StringDecoder;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(b = "MyDraftEditPresenter.kt", c = {}, d = "invokeSuspend", e = "com.garrilia.story.presenter.MyDraftEditPresenter$loadDraftEditData$1$1")
final class LoadDraftEditUpdate extends SuspendLambda implements Function2 {
    int label;
    final DraftEditPresenter2 val$presenter;
    final List<DraftItem> val$list;

    LoadDraftEditUpdate(DraftEditPresenter2 presenter, List<DraftItem> list, Continuation2<? super LoadDraftEditUpdate> completion) {
        super(2, (Continuation2) completion);
        val$presenter = presenter;
        val$list = list;
    }

    public final Object runSuspend(CoroutineScope scope, Continuation2<? super Unit> completion) {
        return ((LoadDraftEditUpdate) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2) new LoadDraftEditUpdate(val$presenter, val$list, (Continuation2) completion);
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
        DraftEditContract.View view = (DraftEditContract.View) val$presenter.getView();
        if (view != null) {
            view.showDraftList(val$list);
        }
        return Unit.INSTANCE;
    }
}
