package renvolix

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * TTFragment's first list request, on its first layout (DispatchRunnable11): the classify's first page,
 * fetched as its later pages are (StoryTaskCoroutine kind 4, fetchTemplateList), which adds the stories to
 * the fragment's list. cacheKey names the list's saved copy (ExportTask.buildCacheKey); this request does
 * not read it.
 */
class StoryListLoadTask(
    private val classifyId: Long,
    private val requester: StoryTemplateRequester,
    private val cacheKey: String,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fetchTemplateList(requester, classifyId)
}
