package renvolix

import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.database.StoryDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * A template's use once its reward is earned (TemplateUseManager.dispatchUse runs it on
 * Dispatchers.IO): the template is recorded as unlocked by an ad, the story and the draft lose their
 * pay flags (the draft is saved), the manager counts as unlocked, and on the main thread its
 * exportCallback gets the story and the mode and the lists hear of the change. A draft without its
 * template stands in as a story of the draft's template id, pay flags and ratio. The coroutine form's
 * continuation and kind select nothing.
 */
class StoryExportTask(
    private val template: Story?,
    private val myStory: MyStoryData?,
    private val manager: TemplateUseManager,
    private val from: ExportMode,
    completion: Continuation<*>? = null,
    kind: Int = 0
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (template == null && myStory == null) return
        val target = template ?: Story().apply {
            id = myStory?.templateId ?: 0L
            isPayed = myStory?.storyIsPayed ?: 0
            ratio = myStory?.ratio ?: 1.0f
            payType = myStory?.storyPayType ?: 0
        }
        StoryUtils.markStoryBySeeAd(manager.activity, target)
        template?.isPayed = 0
        myStory?.let {
            it.storyIsPayed = 0
            it.storyPayType = 0
            StoryDatabase.companion.getInstance(manager.activity).myStoryDao().update(it)
        }
        manager.exporting = true
        withContext(Dispatchers.Main) {
            manager.exportCallback?.invoke(target, from)
            EventBus.getDefault().post(Indexed(target.id, 3))
        }
    }
}
