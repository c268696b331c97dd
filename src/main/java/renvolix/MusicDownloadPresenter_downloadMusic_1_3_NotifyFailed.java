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
        c = "com.garrilia.story.presenter.MusicDownloadPresenter$downloadMusic$1$3$onFailed$1"
)
final class MusicDownloadPresenter_downloadMusic_1_3_NotifyFailed extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MusicTemplate template;
    final int position;
    final MusicDownloadPresenter presenter;
    final Exception error;

    MusicDownloadPresenter_downloadMusic_1_3_NotifyFailed(MusicDownloadPresenter presenter, Exception exception, MusicTemplate musicTemplate, int n, Continuation<? super MusicDownloadPresenter_downloadMusic_1_3_NotifyFailed> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
        this.error = exception;
        this.template = musicTemplate;
        this.position = n;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MusicDownloadPresenter_downloadMusic_1_3_NotifyFailed(this.presenter, this.error, this.template, this.position, (Continuation) continuation);
    }

    public Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MusicDownloadPresenter_downloadMusic_1_3_NotifyFailed) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        ResultKt.throwOnFailure(result);
        MusicDownloadView view = (MusicDownloadView)this.presenter.getView();
        if (view != null) {
            view.onDownloadError(this.error, this.template, this.position);
        }

        return Unit.INSTANCE;
    }
}
