package renvolix;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryUsePresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.StoryUsePresenter$decodeConfig$2")
final class DecodeConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    final StoryUsePresenter presenter;
    final boolean reload;
    final Story story;
    final StoryTemplate template;

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation continuation) {
        return ((DecodeConfigCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    DecodeConfigCoroutine(StoryTemplate storyTemplate, StoryUsePresenter storyUsePresenter, Story story2, boolean z, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.template = storyTemplate;
        this.presenter = storyUsePresenter;
        this.story = story2;
        this.reload = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new DecodeConfigCoroutine(this.template, this.presenter, this.story, this.reload, (Continuation) continuation);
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
        if (this.template == null) {
            ToastUtils.showToast(BaseApplication.Companion.getContext(), R.string.error_tip_message);
            return Unit.INSTANCE;
        }
        StoryView storyView = (StoryView) this.presenter.getView();
        if (storyView == null) {
            return null;
        }
        storyView.showStory(this.template, this.story, this.reload);
        return Unit.INSTANCE;
    }
}
