package renvolix;

import android.content.Context;

import java.io.File;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "TemplateDownloadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.TemplateDownloadPresenter$doDownload$2$4$onDownloadSuccess$1")
final class DownloadSuccessJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final TemplateDownloadPresenter presenter;
    final Ref.ObjectRef<File> fileRef;
    final Ref.ObjectRef<String> dirRef;
    final String fileName;
    final Context context;
    final Ref.ObjectRef<String> pathRef;

    DownloadSuccessJob(TemplateDownloadPresenter presenter, Ref.ObjectRef<File> fileRef, Ref.ObjectRef<String> dirRef, String fileName, Context context, Ref.ObjectRef<String> pathRef, Continuation<? super DownloadSuccessJob> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.fileRef = fileRef;
        this.dirRef = dirRef;
        this.fileName = fileName;
        this.context = context;
        this.pathRef = pathRef;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DownloadSuccessJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DownloadSuccessJob(this.presenter, this.fileRef, this.dirRef, this.fileName, this.context, this.pathRef, (Continuation) completion);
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
                view.onDownloadSuccess((File) this.fileRef.element);
            }
            String str = ((Object) this.dirRef.element) + File.separator + com.garrilia.story.android.StringDecoder.decode("") + ((Object) this.fileName) + '-' + System.currentTimeMillis() + com.garrilia.story.android.StringDecoder.decode("");
            TemplateDownloadPresenter.access$convertMediaFor(this.presenter, this.context, this.pathRef.element, str);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
    }
}
