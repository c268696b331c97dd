package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryUsePresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class OnErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final Exception $exc;
    int label;

    final StoryUsePresenter presenter;

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation continuation) {
        return ((OnErrorCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    OnErrorCoroutine(StoryUsePresenter storyUsePresenter, Exception exc, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.presenter = storyUsePresenter;
        this.$exc = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new OnErrorCoroutine(this.presenter, this.$exc, (Continuation) continuation);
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
        StoryView storyView = (StoryView) this.presenter.getView();
        if (storyView != null) {
            storyView.onDownloadError(!NetworkUtils.isNetworkAvailable(AppContext2.getContext()), (Throwable) this.$exc);
        }
        return Unit.INSTANCE;
    }
}
