package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "MakeStoryPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStoryPresenter$saveStoryTemplate$2$onEnd$2$1")
final class SaveStoryDataStep extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MakeStoryPresenter presenter;
    final MyStoryData data;

    SaveStoryDataStep(MakeStoryPresenter presenter, MyStoryData data, Continuation<? super SaveStoryDataStep> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.data = data;
    }

    public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SaveStoryDataStep) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SaveStoryDataStep(this.presenter, this.data, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return this.a((CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        MakeStoryPresenter.saveStoryRecordOf(this.presenter, this.data);
        return Unit.INSTANCE;
    }
}
