package renvolix;

import com.garrilia.story.dialog.TemplateDownloadDialog;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The end of a template download (FileConvertCallback.onFinish), on the main thread: the story detail
 * page loads the saved video (path) for its edit/share/album actions and its download dialog shows
 * the completed state. kind 0 the converted file, kind 1 the downloaded file kept as it was; both are
 * shown the same way.
 */
public final class ConvertResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemplateDownloader presenter;
    public final String path;
    public final int kind;

    public ConvertResultTask(TemplateDownloader presenter, String path, Continuation completion, int kind) {
        super(2, completion);
        this.presenter = presenter;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConvertResultTask(this.presenter, this.path, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConvertResultTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BaseStoryDetailFragment view = (BaseStoryDetailFragment) this.presenter.getView();
        if (view != null) {
            view.startAlbumLoader(this.path);
            TemplateDownloadDialog dialog = view.getDownloadDialog();
            if (dialog != null) {
                dialog.updateProgress(100);
            }
        }
        return Unit.INSTANCE;
    }
}
