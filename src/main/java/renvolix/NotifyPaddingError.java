package renvolix;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Reports a failure during padding to the view. */
@DebugMetadata(f = "StoryDownLoadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryDownLoadPresenter$paddingTemplate$1$4")
final class NotifyPaddingError extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final /* synthetic */ Throwable $failure;
    final /* synthetic */ Story $story;
    int label;
    final /* synthetic */ StoryDownLoadPresenter presenter;

    NotifyPaddingError(StoryDownLoadPresenter story_DownLoadPresenter,
                       Story story, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.presenter = story_DownLoadPresenter;
        this.$story = story;
        this.$failure = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyPaddingError(this.presenter, this.$story, this.$failure, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((NotifyPaddingError) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            PaddingView view = (PaddingView) this.presenter.getView();
            if (view != null) {
                view.onPaddingResult(null, this.$story, this.$failure);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
