package renvolix;

import com.garrilia.story.android.StringDecoder;

@DebugMetadata(b="NewMainPresenter.kt", c={}, d="invokeSuspend", e="")
final class NewMainPresenter$l$a
extends SuspendLambda
implements Function2 {
    int label;
    final /* synthetic */ DeferredResult<String> $deferStoredKey;

    NewMainPresenter$l$a(DeferredResult<String> deferredResult, Continuation2<? super NewMainPresenter$l$a> continuation) {
        this.$deferStoredKey = deferredResult;
        super(2, (Continuation2)continuation);
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope object, Continuation2<? super String> continuation) {
        return ((NewMainPresenter$l$a)((Object)this.create(object, continuation))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation2<UnitValue> create(Object object, Continuation2<?> continuation) {
        return (Continuation2)new NewMainPresenter$l$a(this.$deferStoredKey, (Continuation2)continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)object, (Continuation2)object2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decrypt(""));
        }
        ResultUtils.throwOnFailure(object);
        return String.valueOf((Object)this.$deferStoredKey.getCompleted());
    }
}
