package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MakeClipPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeClipPresenter$handleAfter$2")
final class HandleAfterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final StoryExpertView view;

    HandleAfterCoroutine(StoryExpertView storyExpertView, Continuation<? super HandleAfterCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.view = storyExpertView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new HandleAfterCoroutine(this.view, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HandleAfterCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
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
            this.view.setExpertVideoFinish();
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
