package renvolix;

import kotlin.Lazy;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.BackgroundTypeJsonDeserializer;
import com.garrilia.story.bean.BackgroundTypeJsonSerializer;
import com.garrilia.story.bean.BaseBackgroundType;
import com.garrilia.story.bean.BaseKeyFrameCurve;
import com.garrilia.story.bean.KeyFrameCurveJsonDeserializer;
import com.garrilia.story.bean.KeyFrameCurveJsonSerializer;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

import java.lang.reflect.Type;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.google.gson.GsonBuilder;

@DebugMetadata(f = "MakeStoryIntellectPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class MakeStoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final StoryEditor $editor;
    final Story $story;
    int label;
    final MakeStoryIntellectPresenter this$0;

    MakeStoryCoroutine(StoryEditor storyEditorBase, Story story, MakeStoryIntellectPresenter makeStoryIntellectPresenter, Continuation<? super MakeStoryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$editor = storyEditorBase;
        this.$story = story;
        this.this$0 = makeStoryIntellectPresenter;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MakeStoryCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MakeStoryCoroutine(this.$editor, this.$story, this.this$0, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation<? super Unit>) ((Continuation) obj2));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            StoryEditor storyEditorBase = this.$editor;
            if (storyEditorBase == null) {
                return Unit.INSTANCE;
            }
            Story story = this.$story;
            MakeStoryIntellectPresenter presenter = this.this$0;
            // Deep copy of the editor's template through a JSON round trip
            String json = new GsonBuilder().registerTypeAdapter((Type) BaseBackgroundType.class, new BackgroundTypeJsonSerializer()).registerTypeAdapter((Type) BaseKeyFrameCurve.class, new KeyFrameCurveJsonSerializer()).create().toJson(storyEditorBase.getTemplate());
            StoryTemplate storyTemplate = (StoryTemplate) new GsonBuilder().registerTypeAdapter((Type) BaseBackgroundType.class, new BackgroundTypeJsonDeserializer()).registerTypeAdapter((Type) BaseKeyFrameCurve.class, new KeyFrameCurveJsonDeserializer()).create().fromJson(json, StoryTemplate.class);
            if (storyTemplate == null) {
                return Unit.INSTANCE;
            }
            // The shared editor takes the copy, as LoadSuspendBlock's same steps do.
            StoryContainer container = (StoryContainer) ((Lazy) StoryContainer.lock).getValue();
            container.bindStory(storyTemplate, story);
            story.getPayType();
            container.ratioMode = storyEditorBase.ratioMode;
            container.ready = storyEditorBase.ready;
            container.buildClips(false);
            if (MakeStoryIntellectPresenter.access$syncEditorData(presenter, storyEditorBase, (StoryEditor) container)) {
                MakeStoryIntellectPresenter.access$runOnUI(presenter, (Function2) new NotifyStoryReadyCoroutine(presenter, story, null));
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
