package renvolix;

import kotlinx.coroutines.CoroutineScope;

import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "BasePresenterImpl.kt", l = 36, m = "invokeSuspend", c = "com.garrilia.story.base.mvp.BasePresenterImpl$runOnUI$1")
final class RunOnUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;
    private Object result;
    final Function2<CoroutineScope, Continuation<? super Unit>, Object> block;


    RunOnUiCoroutine(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2, Continuation<? super RunOnUiCoroutine> complete) {
        super(2, (Continuation) complete);
        this.block = (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (Function2) function2;
    }


    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((RunOnUiCoroutine) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        RunOnUiCoroutine coroutine = new RunOnUiCoroutine(block, (Continuation) completion);
        coroutine.result = obj;
        return (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation<? super Unit>) (Continuation) obj2);
    }

    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.result;
            Function2 function2 = this.block;
            this.label = 1;
            if (function2.invoke(coroutineScope, this) == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
