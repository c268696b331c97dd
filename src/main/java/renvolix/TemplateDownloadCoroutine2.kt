package renvolix

import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * fetchTemplate's end on the main thread: the presenter's screen hears of the parsed template
 * through onTemplateError, with the template when its resources decoded (the screen then fills it)
 * and with null and the decode failure otherwise, as the failure path (LoadSuspendBlock 9) reports.
 * The coroutine form's continuation and kind select nothing.
 */
class TemplateDownloadCoroutine2(
    private val result: Pair<Boolean, Throwable?>,
    private val presenter: StoryDownloadPresenter2,
    private val template: StoryTemplate,
    private val story: Story,
    completion: Continuation<*>? = null,
    kind: Int = 2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val listener = presenter.view as StoryTemplateListener? ?: return
        listener.onTemplateError(if (result.first) template else null, story, result.second)
    }
}
