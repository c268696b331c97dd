package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MakeClipPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class PostSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MakeClipPresenter presenter;
    final StoryExpertView view;
    final Ref.ObjectRef<String> ref;

    PostSaveCoroutine(MakeClipPresenter produceClip, StoryExpertView storyExpertView, Ref.ObjectRef<String> objectRef, Continuation<? super PostSaveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = produceClip;
        this.view = storyExpertView;
        this.ref = objectRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PostSaveCoroutine(this.presenter, this.view, this.ref, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PostSaveCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        MakeClipPresenter.startHandleAfter(this.presenter, this.view, this.ref.element);
        return Unit.INSTANCE;
    }
}
