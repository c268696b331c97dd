package renvolix;

import com.garrilia.story.dialog.TemplateDownloadDialog;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemplateDownloader fragmentRef;
    public final IntBox downloadState;
    public final int mode;

    public TemplateDownloadCoroutine(TemplateDownloader _fragmentRef, IntBox downloadState, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.fragmentRef = _fragmentRef;
        this.downloadState = downloadState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0:
                return new TemplateDownloadCoroutine(this.fragmentRef, this.downloadState, completion, 0);
            default:
                return new TemplateDownloadCoroutine(this.fragmentRef, this.downloadState, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p2, Object p3) {
        switch (mode) {
            case 0: {
                TemplateDownloadCoroutine coroutine = (TemplateDownloadCoroutine) create((CoroutineScope) p2, (Continuation) p3);
                coroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                TemplateDownloadCoroutine coroutine = (TemplateDownloadCoroutine) create((CoroutineScope) p2, (Continuation) p3);
                coroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                AppInitUtils.rethrowIfThrowable(obj);
                Object view = this.fragmentRef.getView();
                if (view != null) {
                    int state = this.downloadState.value;
                    BaseStoryDetailFragment fragment = (BaseStoryDetailFragment) view;
                    int progress = state + 90;
                    if (BaseStoryDetailFragment.Companion.getDebug()) {
                        LogHelper.logInt(progress, "\u603b\u7684\u4e0b\u8f7d\u8fdb\u5ea6\uff1a", "StoryDetailFragment");
                    }
                    TemplateDownloadDialog templateDownloadDialog = fragment.getDownloadDialog();
                    if (templateDownloadDialog != null) {
                        templateDownloadDialog.updateProgress(progress);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                AppInitUtils.rethrowIfThrowable(obj);
                Object view = this.fragmentRef.getView();
                if (view != null) {
                    int progress = this.downloadState.value;
                    TemplateDownloadDialog templateDownloadDialog = ((BaseStoryDetailFragment) view).getDownloadDialog();
                    if (templateDownloadDialog != null) {
                        templateDownloadDialog.updateProgress(progress);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
