package renvolix;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Passes the template to the view when preparation succeeded, otherwise reports no template. */
@DebugMetadata(f = "StoryDownLoadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryDownLoadPresenter$paddingTemplate$1$3")
final class NotifyPaddingResult extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final /* synthetic */ kotlin.Pair $pair;
    final /* synthetic */ Story $story;
    final /* synthetic */ StoryTemplate $template;
    int label;
    final /* synthetic */ StoryDownLoadPresenter presenter;

    NotifyPaddingResult(kotlin.Pair pair2, StoryDownLoadPresenter story_DownLoadPresenter,
                        StoryTemplate template, Story story, Continuation continuation) {
        super(2, continuation);
        this.$pair = pair2;
        this.presenter = story_DownLoadPresenter;
        this.$template = template;
        this.$story = story;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyPaddingResult(this.$pair, this.presenter, this.$template, this.$story, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((NotifyPaddingResult) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            if (((Boolean) this.$pair.getFirst()).booleanValue()) {
                PaddingView view = (PaddingView) this.presenter.getView();
                if (view != null) {
                    view.onPaddingResult(this.$template, this.$story, null);
                    return Unit.INSTANCE;
                }
                return null;
            }
            PaddingView view2 = (PaddingView) this.presenter.getView();
            if (view2 != null) {
                view2.onPaddingResult(null, this.$story, null);
                return Unit.INSTANCE;
            }
            return null;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
