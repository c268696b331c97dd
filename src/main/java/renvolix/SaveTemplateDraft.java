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
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "MakeStoryPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class SaveTemplateDraft extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MakeStoryPresenter presenter;
    final StoryEditor editor;
    final NvsTimeline timeline;
    final StoryExpertView view;
    final Ref.ObjectRef<String> pathRef;
    final String tempDir;
    final StoryTemplate template;
    final String fileName;
    final Bitmap bitmap;
    final long templateId;
    final int mode;
    final int flags;

    SaveTemplateDraft(MakeStoryPresenter presenter
            , StoryEditor editor, NvsTimeline timeline, StoryExpertView view,
                      Ref.ObjectRef<String> pathRef, String tempDir, StoryTemplate template,
                      String fileName, Bitmap bitmap, long templateId, int mode, int flags,
                      Continuation<? super SaveTemplateDraft> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.editor = editor;
        this.timeline = timeline;
        this.view = view;
        this.pathRef = pathRef;
        this.tempDir = tempDir;
        this.template = template;
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.templateId = templateId;
        this.mode = mode;
        this.flags = flags;
    }

    public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SaveTemplateDraft) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SaveTemplateDraft(this.presenter, this.editor, this.timeline, this.view, this.pathRef, this.tempDir,
                this.template, this.fileName, this.bitmap, this.templateId, this.mode, this.flags, (Continuation) completion);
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
        MakeStoryPresenter.exportStoryTemplate(this.presenter, this.editor, this.timeline, this.view,
                this.pathRef.element, this.tempDir, this.template, this.fileName, this.bitmap,
                this.templateId, this.mode, this.flags);
        return Unit.INSTANCE;
    }
}
