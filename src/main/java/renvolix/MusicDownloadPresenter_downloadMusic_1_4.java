package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MusicTemplate;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(
        f = "MusicDownloadPresenter.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.garrilia.story.presenter.MusicDownloadPresenter$downloadMusic$1$4"
)
final class MusicDownloadPresenter_downloadMusic_1_4 extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final Throwable throwable;
    final MusicDownloadPresenter presenter;
    final MusicTemplate template;
    final int position;

    MusicDownloadPresenter_downloadMusic_1_4(MusicDownloadPresenter presenter, Throwable throwable, MusicTemplate template, int position, Continuation<? super MusicDownloadPresenter_downloadMusic_1_4> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
        this.throwable = throwable;
        this.template = template;
        this.position = position;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MusicDownloadPresenter_downloadMusic_1_4(this.presenter, this.throwable, this.template, this.position, (Continuation) continuation);
    }

    public Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MusicDownloadPresenter_downloadMusic_1_4) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        ResultKt.throwOnFailure(obj);
        MusicDownloadView view = (MusicDownloadView) presenter.getView();
        if (view != null) {
            view.onDownloadError(throwable, template, position);
        }

        return Unit.INSTANCE;
    }
}
