package renvolix;

import android.content.Context;

import com.garrilia.story.bean.Story;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "TemplateDownloadPresenter.kt", l = {116}, m = "invokeSuspend", c = "")
final class RetryExportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final TemplateDownloadPresenter presenter;
    final Context context;
    final Story story;

    RetryExportJob(TemplateDownloadPresenter presenter, Context context, Story story, Continuation<? super RetryExportJob> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.context = context;
        this.story = story;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((RetryExportJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new RetryExportJob(this.presenter, this.context, this.story, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return runSuspend((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                TemplateDownloadPresenter templateDownloadPresenter = this.presenter;
                Context context = this.context;
                Story story = this.story;
                this.label = 1;
                if (TemplateDownloadPresenter.access$doDownloadFor(templateDownloadPresenter, context, story, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
