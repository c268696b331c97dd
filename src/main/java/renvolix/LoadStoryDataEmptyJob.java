package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MyStoryDraftPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyStoryDraftPresenter$loadStoryData$1$3")
final class LoadStoryDataEmptyJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;
    final /* synthetic */ MyStoryDraftPresenter presenter;

    LoadStoryDataEmptyJob(MyStoryDraftPresenter myStoryDraftPresenter, Continuation<? super LoadStoryDataEmptyJob> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = myStoryDraftPresenter;
    }


    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadStoryDataEmptyJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadStoryDataEmptyJob(this.presenter, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        kotlin.ResultKt.throwOnFailure(result);
        MyStoryDraftPresenter.setLoading(presenter, false);
        MyStoryContract.View2 view = (MyStoryContract.View2) presenter.getView();
        if (view != null) {
            view.showStoryData(null);
        }
        return Unit.INSTANCE;
    }


}
