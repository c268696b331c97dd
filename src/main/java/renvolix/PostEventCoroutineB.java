package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "SubRecordPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class PostEventCoroutineB extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    PostEventCoroutineB(Continuation<? super PostEventCoroutineB> continuation) {
        super(2, (Continuation) continuation);
    }

    public final Object runCoroutine(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PostEventCoroutineB) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PostEventCoroutineB((Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return runCoroutine((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        EventBus.getDefault().post(new MessageEvent("", 22));
        return Unit.INSTANCE;
    }
}
