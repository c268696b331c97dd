package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MyDraftEditPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyDraftEditPresenter$updateDraftEditData$1")
final class UpdateDraftEditCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final DraftItem val$item;

    UpdateDraftEditCoroutine(DraftItem item, Continuation<? super UpdateDraftEditCoroutine> completion) {
        super(2, (Continuation) completion);
        val$item = item;
    }

    public final Object runSuspend(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((UpdateDraftEditCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new UpdateDraftEditCoroutine(val$item, (Continuation) completion);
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
        TaskHolder.updateDraft(val$item.getFilePath(), val$item.getContent());
        return Unit.INSTANCE;
    }
}
