/*
 * Presenter that loads a story template in a coroutine and keeps both the job and any download
 * task so that both can be stopped. load starts the coroutine and stores its job, cancel stops the
 * download and the job, and release only cancels.
 */
package renvolix;

import kotlinx.coroutines.Job;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

import java.io.File;

public final class StoryTemplateLoader extends BasePresenter<TemplateEditView> {

    public static final boolean debug = AppConfig.DEBUG;

    public Job job;
    public com.liulishuo.okdownload.DownloadTask request;

    /**
     * Loads the template on the calling thread, then finishes applying it through withContext on
     * the main dispatcher.
     */
    public static final Object loadTemplate(StoryTemplateLoader loader, File file, String budFilterConfig, Story story, boolean enabled, kotlin.coroutines.Continuation continuation) {
        // The template directory is derived from the filter config string passed in.
        StoryTemplate storyTemplate = StoryHelper.loadAndDecodeTemplate(file, AdUtils.getStoryTemplateDir(budFilterConfig), story);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        kotlin.coroutines.CoroutineContext context = kotlinx.coroutines.Dispatchers.getMain();
        return CoroutineLauncher.withContext(new ApplyTemplateContinuation(storyTemplate, loader, story, enabled, null), context, continuation);
    }

    public final void cancel() {
        com.liulishuo.okdownload.DownloadTask v = this.request;
        // Either field may still be null if no download or load has been started.
        if (v != null) {
            v.cancel();
        }
        kotlinx.coroutines.Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
    }

    public final void load(Story story, boolean enabled) {
        (this.job = launch((scope, completion) -> StoryTemplateUseKt.useTemplate(story, this, enabled, completion))).invokeOnCompletion(new MultiLambda(21));
    }


    @Override
    public final void release() {
        cancel();
    }

}
