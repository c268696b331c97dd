package renvolix;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryUsePresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ShowErrorCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    ShowErrorCoroutine(Continuation<? super ShowErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ShowErrorCoroutine((Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        ToastUtils.showToast(BaseApplication.Companion.getContext(), R.string.error_tip_message);
        return Unit.INSTANCE;
    }
}
