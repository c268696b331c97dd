package renvolix;

import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The status that TemplateDownloader.downloadTemplate reports to its story detail page on the
 * main thread: kind 0 the story has no template URL, kind 1 there is no folder to save into (the
 * page's download fails with code -1 or -2), kind 2 the download starts, which the page does not
 * react to; kind 3 the reward ad before the download is shown (RewardAdCallback), which closes the
 * loading dialog, as the other reward callbacks do on impression.
 */
public final class DownloadStatusTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemplateDownloader presenter;
    public final int kind;

    public DownloadStatusTask(TemplateDownloader presenter, Continuation completion, int kind) {
        super(2, completion);
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadStatusTask(this.presenter, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadStatusTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.kind == 3) {
            DialogUtils.dismissSafely(this.presenter.loadingDialog);
            return Unit.INSTANCE;
        }
        BaseStoryDetailFragment view = (BaseStoryDetailFragment) this.presenter.getView();
        if (view != null && this.kind != 2) {
            view.onDownloadFailed(null, this.kind == 0 ? -1 : -2);
        }
        return Unit.INSTANCE;
    }
}
