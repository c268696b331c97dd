/*
 * Loads one page of story templates for a StoryTemplateRequester and reports each outcome to its
 * view as ClipEditListener callbacks. LoadStoriesCoroutine is a suspend lambda that picks one of
 * three loaders by kind. Each loader checks the network, runs searchTemplates on Dispatchers.IO,
 * reads the body as a String and parses it into NetData<StoryData>. It then sends a different
 * callback for no network, HTTP failure, a bad code, an empty list or data. The loaders share the
 * requester's nextFrom: the first two request offset 0, and the third continues from whatever
 * offset an earlier reply stored.
 */
package renvolix

import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The load that SameTypeTempListFragment launches: kind 0 refreshes, 1 loads the first page, 2 the
 * next page, each through the loader of that index below.
 */
class LoadStoriesCoroutine(
    private val presenter: StoryTemplateRequester,
    private val direction: Int,
    private val story: Story,
    completion: Continuation<*>? = null,
    private val kind: Int = 0
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every kind other than 0 and 1 goes to loadStoriesList, so 2 and also -1 or 7 all load the
     * next page.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> presenter.loadStoriesEditor(direction, story)
        1 -> presenter.loadStoriesCallback(direction, story)
        else -> presenter.loadStoriesList(direction, story)
    }
}

/**
 * Refresh and first page start from 0, the next page from the requester's nextFrom; each reply
 * sets nextFrom.
 */
internal suspend fun StoryTemplateRequester.loadStoriesEditor(
    direction: Int,
    story: Story,
) {
    // Without a network no request is sent, and nextFrom keeps its old value.
    if (!NetworkUtils.isNetworkAvailable((view as ClipEditListener?)?.viewContext)) {
        (view as ClipEditListener?)?.onEditStarted()
        return
    }
    try {
        val response = withContext(Dispatchers.IO) {
            // execute() is a blocking call, so it runs on Dispatchers.IO; the offset is fixed at
            // 0.
            StoryTemplateRequester.searchTemplates(this@loadStoriesEditor, 0, direction, story).execute()
        }
        if (!response.isSuccessful) {
            (view as ClipEditListener?)?.onPreviewReady()
            return
        }
        // A null body becomes an empty string here instead of failing at this step.
        val json = withContext(Dispatchers.IO) {
            (response.body() as String?).orEmpty()
        }
        val data = withContext(Dispatchers.IO) {
            StoryHelper.parseJson(json, gson, responseType) as NetData<StoryData>?
        }
        // nextFrom is written before the code check: a null parse sets 0, and a reply with code 2
        // and nextFrom 40 still sets 40.
        nextFrom = data?.data?.nextFrom ?: 0
        if (data == null || data.code != 1) {
            (view as ClipEditListener?)?.onPreviewReady()
            return
        }
        val templateList = data.data?.templateList
        if (templateList.isNullOrEmpty()) {
            (view as ClipEditListener?)?.onPreviewReady()
            return
        }
        (view as ClipEditListener?)?.onPreviewPaused()
        // Only an isEnd of exactly 1 means the last page; null or any other value gives false.
        val isEnd = data.data?.isEnd == 1
        val total = data.data?.total
        (view as ClipEditListener?)?.onClipsUpdated(templateList, isEnd, total)
    } catch (e: IOException) {
        // Only IOException is caught, and its trace is printed only in debugMode; any other
        // exception leaves this function.
        if (this.debugMode) {
            e.printStackTrace()
        }
        (view as ClipEditListener?)?.onPreviewReady()
    }
}

/**
 * Loading is shown before the network check, so each exit replaces it with showNoNet, showError,
 * showEmpty or showData.
 */
internal suspend fun StoryTemplateRequester.loadStoriesCallback(
    direction: Int,
    story: Story,
) {
    (view as ClipEditListener?)?.showLoading()

    if (!NetworkUtils.isNetworkAvailable((view as ClipEditListener?)?.viewContext)) {
        (view as ClipEditListener?)?.showNoNet()
        return
    }
    try {
        val response = withContext(Dispatchers.IO) {
            StoryTemplateRequester.searchTemplates(this@loadStoriesCallback, 0, direction, story).execute()
        }
        if (!response.isSuccessful) {
            (view as ClipEditListener?)?.showError()
            return
        }
        val json = withContext(Dispatchers.IO) {
            (response.body() as String?).orEmpty()
        }
        val data = withContext(Dispatchers.IO) {
            StoryHelper.parseJson(json, gson, responseType) as NetData<StoryData>?
        }
        // As in loadStoriesEditor, a reply with a code other than 1 can still move nextFrom.
        nextFrom = data?.data?.nextFrom ?: 0
        if (data == null || data.code != 1) {
            (view as ClipEditListener?)?.showError()
            return
        }
        val templateList = data.data?.templateList
        // An empty list goes to showEmpty, separate from showError for a bad reply.
        if (templateList.isNullOrEmpty()) {
            (view as ClipEditListener?)?.showEmpty()
            return
        }
        (view as ClipEditListener?)?.showData()
        val isEnd = data.data?.isEnd == 1
        val total = data.data?.total
        (view as ClipEditListener?)?.onClipsUpdated(templateList, isEnd, total)
    } catch (e: IOException) {
        if (this.debugMode) {
            e.printStackTrace()
        }
        (view as ClipEditListener?)?.showError()
    }
}

internal suspend fun StoryTemplateRequester.loadStoriesList(
    direction: Int,
    story: Story,
) {
    if (!NetworkUtils.isNetworkAvailable((view as ClipEditListener?)?.viewContext)) {
        (view as ClipEditListener?)?.onTimelineReset()
        return
    }
    try {
        val response = withContext(Dispatchers.IO) {
            // The offset is the stored nextFrom, so each successful call advances it, e.g. from 20
            // to the reply's 40.
            StoryTemplateRequester.searchTemplates(this@loadStoriesList, nextFrom, direction, story).execute()
        }
        if (!response.isSuccessful) {
            (view as ClipEditListener?)?.onSelectionCleared()
            return
        }
        val json = withContext(Dispatchers.IO) {
            (response.body() as String?).orEmpty()
        }
        val data = withContext(Dispatchers.IO) {
            StoryHelper.parseJson(json, gson, responseType) as NetData<StoryData>?
        }
        // nextFrom is left unchanged on failure, so the next call asks for the same page again.
        if (data == null || data.code != 1) {
            (view as ClipEditListener?)?.onSelectionCleared()
            return
        }
        nextFrom = data.data?.nextFrom ?: 0
        // A null list and an empty list both end in onSelectionCleared.
        val templateList = data.data?.templateList ?: run {
            (view as ClipEditListener?)?.onSelectionCleared()
            return
        }
        if (templateList.isEmpty()) {
            (view as ClipEditListener?)?.onSelectionCleared()
            return
        }
        val isEnd = data.data?.isEnd == 1
        (view as ClipEditListener?)?.onPlayStateChanged(isEnd)
        // The cast throws if the view is some other type, so this returns only when the view is
        // null.
        val list = (view as ClipEditListener?) ?: return
        list.onClipListChanged(templateList, isEnd)
    } catch (e: IOException) {
        if (this.debugMode) {
            e.printStackTrace()
        }
        (view as ClipEditListener?)?.onSelectionCleared()
    }
}
