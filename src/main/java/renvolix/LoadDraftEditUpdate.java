package renvolix;

import com.garrilia.story.android.StringDecoder;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MyDraftEditPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyDraftEditPresenter$loadDraftEditData$1$1")
final class LoadDraftEditUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final DraftEditPresenter2 val$presenter;
    final List<DraftItem> val$list;

    LoadDraftEditUpdate(DraftEditPresenter2 presenter, List<DraftItem> list, Continuation<? super LoadDraftEditUpdate> completion) {
        super(2, (Continuation) completion);
        val$presenter = presenter;
        val$list = list;
    }

    public final Object runSuspend(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadDraftEditUpdate) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadDraftEditUpdate(val$presenter, val$list, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return runSuspend((CoroutineScope) p1, (Continuation) p2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        DraftEditContract.View view = (DraftEditContract.View) val$presenter.getView();
        if (view != null) {
            view.showDraftList(val$list);
        }
        return Unit.INSTANCE;
    }
}
