package renvolix;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "TemplateDownloadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.TemplateDownloadPresenter$doDownload$2$4$onDownloadFailed$1")
final class DownloadFailedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final TemplateDownloadPresenter presenter;
    final Exception exception;
    final int code;

    DownloadFailedJob(TemplateDownloadPresenter presenter, Exception exception, int code, Continuation<? super DownloadFailedJob> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.exception = exception;
        this.code = code;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DownloadFailedJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DownloadFailedJob(this.presenter, this.exception, this.code, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return runSuspend((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            TemplateDownloadView view = (TemplateDownloadView) this.presenter.getView();
            if (view != null) {
                view.onDownloadFailed(this.exception, this.code);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
    }
}
