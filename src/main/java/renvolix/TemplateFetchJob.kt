package renvolix

import android.content.Context
import com.garrilia.story.bean.Story
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The story maker's template switch (BottomAreaCallback 0): fetches the chosen story's template for
 * the bottom area's presenter, whose view hears of the result (fetchTemplate). The presenter keeps
 * the job as its downloader. The coroutine form's continuation and kind select nothing.
 */
class TemplateFetchJob(
    private val presenter: StoryDownloadPresenter2,
    private val story: Story,
    private val context: Context,
    completion: Continuation<*>? = null,
    kind: Int = 0
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fetchTemplate(presenter, story, context)
}
