package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f="NewMainPresenter.kt", l={}, m="invokeSuspend", c="")
final class NewMainPresenter$l$a
extends SuspendLambda
implements Function2<Object, Object, Object> {
    int label;
    final /* synthetic */ DeferredResult<String> $deferStoredKey;

    NewMainPresenter$l$a(DeferredResult<String> deferredResult, Continuation<? super NewMainPresenter$l$a> continuation) {
        super(2, (Continuation)continuation);
        this.$deferStoredKey = deferredResult;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation<? super String> continuation) {
        return ((NewMainPresenter$l$a)((Object)this.create(object, continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation)new NewMainPresenter$l$a(this.$deferStoredKey, (Continuation)continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)object, (Continuation)object2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decrypt(""));
        }
        kotlin.ResultKt.throwOnFailure(object);
        return String.valueOf((Object)this.$deferStoredKey.getCompleted());
    }
}
