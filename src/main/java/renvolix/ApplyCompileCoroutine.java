package renvolix;

import android.graphics.Bitmap;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MakeClipPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class ApplyCompileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MakeClipPresenter presenter;
    final NvsTimeline timeline;
    final Bitmap bitmap;
    final StoryExpertView view;
    final int i;
    final int i2;
    final RatioType ratioType;

    ApplyCompileCoroutine(MakeClipPresenter make, NvsTimeline timeline, Bitmap bitmap, StoryExpertView storyExpertView, int i, int i2, RatioType ratioType, Continuation<? super ApplyCompileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = make;
        this.timeline = timeline;
        this.bitmap = bitmap;
        this.view = storyExpertView;
        this.i = i;
        this.i2 = i2;
        this.ratioType = ratioType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ApplyCompileCoroutine(this.presenter, this.timeline, this.bitmap, this.view, this.i, this.i2, this.ratioType, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ApplyCompileCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            MakeClipPresenter.startCompile(this.presenter, this.timeline, this.bitmap, this.view, this.i, this.i2, this.ratioType);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
