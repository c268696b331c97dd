package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "MakeStoryIntellectPresenter.kt", l = {39}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStoryIntellectPresenter$fillDataToTemplate$1")
final class FillTemplateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final List<MediaResource> $resources;
    final Story $story;
    final StoryTemplate $template;
    private Object L$0;
    int label;
    final MakeStoryIntellectPresenter this$0;

    FillTemplateCoroutine(StoryTemplate storyTemplate, Story story, MakeStoryIntellectPresenter makeStoryIntellectPresenter, List<MediaResource> list, Continuation<? super FillTemplateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$template = storyTemplate;
        this.$story = story;
        this.this$0 = makeStoryIntellectPresenter;
        this.$resources = list;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FillTemplateCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FillTemplateCoroutine coroutine = new FillTemplateCoroutine(this.$template, this.$story, this.this$0, this.$resources, (Continuation) continuation);
        coroutine.L$0 = obj;
        return (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation<? super Unit>) ((Continuation) obj2));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        StoryContainer2 storyEditorImpl;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.L$0;
                StoryContainer2 storyEditorImpl2 = new StoryContainer2();
                storyEditorImpl2.bindStory(this.$template, this.$story);
                ArrayList<AlbumEditBean> albumBeans = storyEditorImpl2.buildClips(false);
                MakeStoryIntellectPresenter.access$assignMediaToBeans(this.this$0, albumBeans, this.$resources);
                MakeStoryIntellectPresenter presenter = this.this$0;
                this.L$0 = storyEditorImpl2;
                this.label = 1;
                if (MakeStoryIntellectPresenter.access$handleClipAndOverlay(presenter, scope, (StoryEditor) storyEditorImpl2, albumBeans, (Continuation) this) == suspended) {
                    return suspended;
                }
                storyEditorImpl = storyEditorImpl2;
                break;
            case 1:
                StoryContainer2 storyEditorImpl3 = (StoryContainer2) this.L$0;
                ResultKt.throwOnFailure(obj);
                storyEditorImpl = storyEditorImpl3;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        if (AppFlagsMutable.isDebug()) {
            Log.d(AppFlagsMutable.getMessage(), StringDecoder.decode(""));
        }
        MakeStoryIntellectPresenter filledPresenter = this.this$0;
        MakeStoryIntellectPresenter.access$runOnUI(filledPresenter, (Function2) new NotifyFilledCoroutine(filledPresenter, storyEditorImpl, null));
        return Unit.INSTANCE;
    }
}
