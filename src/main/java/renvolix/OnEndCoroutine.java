package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.widget.StoryExpertView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "MakeClipPresenter.kt", l = 386, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeClipPresenter$handleAfter$1$onEnd$1")
final class OnEndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MakeClipPresenter presenter;
    final String name;
    final StoryExpertView view;

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((OnEndCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    OnEndCoroutine(MakeClipPresenter presenter, String str, StoryExpertView storyExpertView, Continuation<? super OnEndCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
        this.name = str;
        this.view = storyExpertView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new OnEndCoroutine(presenter, name, view, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((CoroutineScope) obj, (Continuation) obj1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            ExportListener view2 = this.presenter.getView();
            if (view2 != null) {
                long startTime = MakeClipPresenter.access$getStartTime$p(this.presenter);
                ExportListener.DefaultImpls.notifyState$default(view2, 0, this.name, null, startTime, 0, 4, null);
            }
            this.view.updateProgress(100);
            this.label = 1;
            if (DelayKt.delay(1000L, (Continuation) this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.view.setShowing(false);
        return Unit.INSTANCE;
    }
}
