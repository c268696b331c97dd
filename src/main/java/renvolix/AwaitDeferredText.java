package renvolix;

import retrofit2.Response;

import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryListPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class AwaitDeferredText extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ Response<String> $deferred;
    int stateIndex;

    AwaitDeferredText(final Response<String> $deferred, final Continuation<? super AwaitDeferredText> $completion) {
        super(2, (Continuation) $completion);
        this.$deferred = $deferred;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new AwaitDeferredText(this.$deferred, (Continuation<? super AwaitDeferredText>)$completion);
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        return this.runSuspend((kotlinx.coroutines.CoroutineScope)p1, (Continuation<? super String>)p2);
    }

    public final Object runSuspend(final kotlinx.coroutines.CoroutineScope $this$invokeSuspend, final Continuation<? super String> $completion) {
        return ((AwaitDeferredText) (Object) this.create((Object)$this$invokeSuspend, (Continuation<?>)$completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.stateIndex != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(o);
        return String.valueOf(this.$deferred.body());
    }
}
