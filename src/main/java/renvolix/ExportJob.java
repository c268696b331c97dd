package renvolix;

import android.content.Context;

import com.garrilia.story.bean.Story;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The download that TaskAction kind 3 starts once the template download reward is earned: it runs
 * TemplateDownloader.downloadTemplate, as RetryExportJob does for TemplateDownloadPresenter.
 */
public final class ExportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    public final TemplateDownloader downloader;
    public final Context context;
    public final Story story;
    public final int kind;

    public ExportJob(TemplateDownloader downloader, Context context, Story story, Continuation completion, int kind) {
        super(2, completion);
        this.downloader = downloader;
        this.context = context;
        this.story = story;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExportJob(this.downloader, this.context, this.story, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExportJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (this.downloader.downloadTemplate(this.context, this.story, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
