package renvolix

import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.fragment.NewMainFragment
import com.garrilia.story.statistics.logOperation
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import java.io.IOException

class TemplateFetchCoroutine {
    suspend fun runTemplateFetch(
        editor: StoryEditor,
        activity: AlbumSelectActivity,
        items: List<*>,
        refresh: Boolean,
        callback: MakeStoryCallback
    ) {
        // 65000 ms, i.e. 65 seconds.
        AppContextHolder.runWithTimeout(65000L, MakeStoryCoroutine2(editor, activity, items, refresh, callback, null))
    }

    suspend fun loadNewMain(dt: NewMainPresenter, refresh: Boolean) {
        dt.attachedView()?.let { (it as NewMainFragment).showLoading() }
        try {
            val list = arrayListOf<Story>()
            // Filled only on the network path and passed back with mode 0 once templates are
            // shown.
            val json = ObjectHolder(0).also { it.value = "" }
            // Stays true unless the remote response brought no templates.
            var hasRemoteTemplates = true
            val value: NetData?
            if (dt.shouldUseCache(refresh)) {
                value = DispatcherUtil.runOn(LoadCachedTemplatesTask(dt, null, 2), Dispatchers.IO) as NetData?
            } else {
                val response = DispatcherUtil.runOn(FetchTemplatesTask(dt, null, 0), Dispatchers.IO) as Response<*>
                // The body must be a non-null String or the cast throws, and that is not caught
                // below.
                json.value = (response.body() as String).toString()
                value = DispatcherUtil.runOn(TemplateJsonTask(json, dt, null, 1), Dispatchers.IO) as NetData?
            }
            @Suppress("UNCHECKED_CAST")
            val local = NewMainPresenter.loadLocalStories(dt) as List<Story>
            // Proceeds when the response code is 1 or local stories exist; otherwise an empty
            // result is shown.
            if ((value != null && value.code == 1) || local.isNotEmpty()) {
                (value?.data as StoryData?)?.templateList?.let(list::addAll)
                if (list.isEmpty()) {
                    // no_content is logged only when a response was parsed.
                    if (value != null) {
                        logOperation(
                            "no_content",
                            null, null, "force",
                            null, null, null, null, null,
                            value.logId
                        )
                    }
                    // With neither remote nor local templates, an empty result is shown and
                    // nothing is stored.
                    if (local.isEmpty()) {
                        (dt.attachedView() as NewMainFragment?)?.let { fr ->
                            val presenter = fr.mNewMainPresenter
                            presenter.launchJob(ShowTemplatesTask(presenter, refresh, ArrayList<Any?>(), null))
                        }
                        return
                    }
                    hasRemoteTemplates = false
                }
                // Remote templates come first, local stories after them.
                list.addAll(local)
                (dt.attachedView() as NewMainFragment?)?.let { fr ->
                    fr.storyList.clear()
                    fr.storyList.addAll(list)
                    val presenter = fr.mNewMainPresenter
                    // Templates reach the fragment through storyList; the task receives an empty
                    // list.
                    presenter.launchJob(ShowTemplatesTask(presenter, refresh, ArrayList<Any?>(), null))
                }
                // Skipped for cached loads and for responses without templates.
                if (hasRemoteTemplates && !dt.shouldUseCache(refresh)) {
                    DispatcherUtil.runOn(TemplateJsonTask(json, dt, null, 0), Dispatchers.IO)
                }
                return
            }
            (dt.attachedView() as NewMainFragment?)?.let { fr ->
                val presenter = fr.mNewMainPresenter
                presenter.launchJob(ShowTemplatesTask(presenter, refresh, ArrayList<Any?>(), null))
            }
        } catch (ex: IOException) {
            (dt.attachedView() as NewMainFragment?)?.let { fr ->
                val presenter = fr.mNewMainPresenter
                presenter.launchJob(ShowTemplatesTask(presenter, refresh, ArrayList<Any?>(), null))
            }
        }
    }
}
