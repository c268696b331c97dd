package renvolix

import com.garrilia.story.bean.MediaResource
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * IntellectPresenter's template fill, the steps of MakeStoryIntellectPresenter.fillDataToTemplate:
 * on the IO dispatcher it binds the template to a new container, hands the media to its album
 * beans in turn (starting over when there are fewer media than beans) and copies them onto the
 * clips and overlays; then the presenter's screen gets the filled container (showFilter).
 * The media list is the screen's compile list, whose items are MediaResources.
 */
class FillTemplateTask(
    private val template: StoryTemplate,
    private val story: Story,
    private val presenter: IntellectPresenter,
    private val resources: List<*>,
    completion: Continuation<*>? = null,
    kind: Int = 0
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val container = withContext(Dispatchers.IO) {
            val container = StoryContainer2()
            container.bindStory(template, story)
            val beans = container.buildClips(false)
            @Suppress("UNCHECKED_CAST")
            MakeStoryIntellectPresenter.assignMediaToBeans(beans, resources as List<MediaResource>)
            IntellectPresenter.handleClipAndOverlay(presenter, CoroutineScopeProvider(coroutineContext), container, beans)
            container
        }
        (presenter.view as? StoryCallback4)?.showFilter(container)
    }
}
