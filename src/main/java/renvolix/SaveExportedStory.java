package renvolix;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

@DebugMetadata(f = "MakeStoryPresenter.kt", l = {525, 548}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStoryPresenter$saveStoryTemplate$2$onEnd$2")
final class SaveExportedStory extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MyStoryData data;
    final NvsTimeline timeline;
    final MakeStoryPresenter presenter;
    final String templateName;
    final int mode;
    final StoryExpertView view;

    SaveExportedStory(
            MyStoryData data,
            NvsTimeline timeline,
            MakeStoryPresenter presenter,
            String templateName,
            int flags,
            StoryExpertView view,
            Continuation<? super SaveExportedStory> completion) {
        super(2, (Continuation) completion);
        this.data = data;
        this.timeline = timeline;
        this.presenter = presenter;
        this.templateName = templateName;
        this.mode = flags;
        this.view = view;
    }

    public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SaveExportedStory) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SaveExportedStory(this.data, this.timeline, this.presenter, this.templateName, this.mode,
                this.view, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return this.a((CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int currentLabel = this.label;
        delayed: {
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    if (currentLabel != 2) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    break delayed;
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                CoroutineContext dispatcherContext = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 saveStep = new SaveStoryDataStep(this.presenter, this.data, null);
                Continuation continuation = this;
                this.label = 1;
                if (BuildersKt.withContext(dispatcherContext, saveStep, continuation) == suspended) {
                    return suspended;
                }
            }
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.TRUE);
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), this.data.getExportVideoPath());
            this.timeline.deleteWatermark();
            MyStoryView makeStoryView = this.presenter.getView();
            if (makeStoryView != null) {
                long time = MakeStoryPresenter.getStartTime(this.presenter);
                MyStoryView.updateStoryInfoWithDefaults(makeStoryView, 0, this.templateName, null, time, this.mode, this.data,
                        4);
            }
            this.view.updateProgress(100);
            Continuation<Object> continuation = this;
            this.label = 2;
            if (DelayKt.delay(1000L, continuation) == suspended) {
                return suspended;
            }
        }
        MyStoryView makeStoryView = this.presenter.getView();
        if (makeStoryView != null) {
            makeStoryView.reset();
        }
        return Unit.INSTANCE;
    }
}
