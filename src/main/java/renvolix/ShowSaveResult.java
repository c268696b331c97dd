package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

@DebugMetadata(f = "MakeStoryPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStoryPresenter$saveStoryTemplate$3")
final class ShowSaveResult extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final Pair<Boolean, String> result;
    final MakeStoryPresenter presenter;
    final int mode;

    ShowSaveResult(Pair<Boolean, String> result,
                   MakeStoryPresenter presenter, int mode, Continuation<? super ShowSaveResult> completion) {
        super(2, (Continuation) completion);
        this.result = result;
        this.presenter = presenter;
        this.mode = mode;
    }

    public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ShowSaveResult) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ShowSaveResult(this.result, this.presenter, this.mode, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return this.a((CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure($result);
        String str = StringDecoder.decode("");
        String message = !((Boolean) this.result.getFirst()).booleanValue() ? this.result.getSecond() : str;
        MyStoryView makeStoryView = this.presenter.getView();
        if (makeStoryView != null) {
            MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 0, null, message,
                    MakeStoryPresenter.getStartTime(this.presenter), this.mode, null, 35);
        }
        return Unit.INSTANCE;
    }
}
