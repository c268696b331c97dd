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

@DebugMetadata(f = "MakeStoryPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStoryPresenter$saveTemplateToDraft$1$1")
final class DraftFailedStep extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MakeStoryPresenter presenter;

    DraftFailedStep(MakeStoryPresenter presenter,
                     Continuation<? super DraftFailedStep> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
    }

    public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DraftFailedStep) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DraftFailedStep(this.presenter, (Continuation) completion);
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
        MyStoryView makeStoryView = this.presenter.getView();
        if (makeStoryView != null) {
            makeStoryView.setSaveEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
