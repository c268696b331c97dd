package renvolix;

import android.graphics.Bitmap;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "MakeStoryPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class SaveTemplateAfterCompile extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MakeStoryPresenter presenter;
    final StoryEditor editor;
    final NvsTimeline timeline;
    final StoryTemplate template;
    final Bitmap bitmap;
    final StoryExpertView view;
    final int mode;
    final int flags;

    SaveTemplateAfterCompile(MakeStoryPresenter presenter,
                             StoryEditor editor, NvsTimeline timeline,
                             StoryTemplate template, Bitmap bitmap,
                             StoryExpertView view, int mode,
                             int flags, Continuation<? super SaveTemplateAfterCompile> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.editor = editor;
        this.timeline = timeline;
        this.template = template;
        this.bitmap = bitmap;
        this.view = view;
        this.mode = mode;
        this.flags = flags;
    }

    public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SaveTemplateAfterCompile) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SaveTemplateAfterCompile(this.presenter, this.editor, this.timeline, this.template, this.bitmap,
                this.view, this.mode, this.flags, (Continuation) completion);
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
        MakeStoryPresenter.compileTimelineForSave(presenter, editor, timeline, template, bitmap, view, mode, flags);
        return Unit.INSTANCE;
    }
}
