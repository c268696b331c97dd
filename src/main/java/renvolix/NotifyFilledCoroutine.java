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

@DebugMetadata(f = "MakeStoryIntellectPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStoryIntellectPresenter$fillDataToTemplate$1$1")
final class NotifyFilledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final StoryContainer2 $editor;
    int label;
    final MakeStoryIntellectPresenter this$0;

    NotifyFilledCoroutine(MakeStoryIntellectPresenter makeStoryIntellectPresenter, StoryContainer2 storyEditorImpl, Continuation<? super NotifyFilledCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = makeStoryIntellectPresenter;
        this.$editor = storyEditorImpl;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((NotifyFilledCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new NotifyFilledCoroutine(this.this$0, this.$editor, (Continuation) continuation);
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
            StoryView view = (StoryView) this.this$0.getView();
            if (view != null) {
                view.onEditorReady((StoryEditor) this.$editor);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
