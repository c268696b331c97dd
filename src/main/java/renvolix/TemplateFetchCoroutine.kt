/*
 * Runs two suspending loads: making a story under a time limit, and fetching the main template
 * list. The template list comes from a cached file or a network request, is merged with local
 * promotions, and is handed to the fragment's presenter. Blocking reads, parsing and file writes
 * run on Dispatchers.IO, while view calls stay on the caller's context. Each handled outcome,
 * including JSON and I/O failures, ends with getNewMainList(refresh) when a view is attached.
 */
package renvolix

import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.base.net.ApiRequester
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.StoryData
import com.garrilia.story.fragment.NewMainFragment
import com.garrilia.story.statistics.logOperation
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.IOException

class TemplateFetchCoroutine {
    suspend fun runTemplateFetch(
        editor: StoryEditor,
        activity: AlbumSelectActivity,
        items: List<AlbumEditBean>,
        refresh: Boolean,
        parentScope: CoroutineScope
    ) {
        // withTimeout cancels story making after 65000 ms and throws TimeoutCancellationException
        // to the caller; the timeout block's own scope is passed as the first argument.
        withTimeout(65000L) { MakeStoryCoroutine2(editor, items, refresh).makeStory(this, activity, parentScope) }
    }

    suspend fun loadNewMain(dt: NewMainPresenter, refresh: Boolean) {
        (dt.getView() as NewMainFragment?)?.showLoading()
        try {
            val list = arrayListOf<Any>()
            // Filled only on the network path and saved once templates are shown.
            val json = ObjectHolder(0).also { it.value = "" }
            // Stays true unless the remote response brought no templates.
            var hasRemoteTemplates = true
            val value: NetData<StoryData>?
            if (dt.canRefresh(refresh)) {
                value = withContext(Dispatchers.IO) {
                    dt.gson.fromJson<NetData<StoryData>?>(StoryHelper.readNetFile(AppHolder.instance.context, dt.recommendListKey), dt.storyResponseType)
                }
            } else {
                val response = withContext(Dispatchers.IO) {
                    // Requests the range starting at 0, sized by maxDownloads; execute blocks,
                    // which is why it runs on the IO context.
                    ApiRequester.instance.requestRangeSized(0, SettingsStore.INSTANCE.maxDownloads).execute()
                }
                // A reply without a body reads as "null" (as the Java copy's String.valueOf), which
                // parses to no data.
                json.value = response.body().toString()
                value = withContext(Dispatchers.IO) {
                    dt.gson.fromJson<NetData<StoryData>?>(json.value as String, dt.storyResponseType)
                }
            }
            // The banner promotions stored on the device.
            @Suppress("UNCHECKED_CAST")
            val local = (withContext(Dispatchers.IO) { PromotionManager.loadValidPromotions() } ?: ArrayList<Any>()) as List<Any>
            // Proceeds when the response code is 1 or local promotions exist; otherwise an empty
            // result is shown.
            if ((value != null && value.code == 1) || local.isNotEmpty()) {
                // A missing response, data or template list adds nothing, so list can stay empty.
                value?.data?.templateList?.let(list::addAll)
                // Example: code 1 with no templates and two local promotions logs no_content, then
                // shows only the two promotions and skips saving.
                if (list.isEmpty()) {
                    if (value != null) {
                        logOperation(
                            "no_content",
                            null, null, "force",
                            null, null, null, null, null,
                            value.logId
                        )
                    }
                    // With neither remote templates nor local promotions, an empty result is shown and
                    // nothing is stored.
                    if (local.isEmpty()) {
                        (dt.getView() as NewMainFragment?)?.let { fr ->
                            val presenter = fr.mNewMainPresenter
                            presenter.getNewMainList(refresh)
                        }
                        return
                    }
                    hasRemoteTemplates = false
                }
                // Remote templates come first, local promotions after them.
                list.addAll(local)
                (dt.getView() as NewMainFragment?)?.let { fr ->
                    fr.pendingTemplateItems.clear()
                    // Clearing first replaces, rather than extends, any items left from an earlier
                    // load.
                    fr.pendingTemplateItems.addAll(list)
                    val presenter = fr.mNewMainPresenter
                    // Templates reach the fragment through pendingTemplateItems.
                    presenter.getNewMainList(refresh)
                }
                // canRefresh is checked again here, so saving happens only when it again picks the
                // network path; the file then holds the raw body that was just parsed.
                if (hasRemoteTemplates && !dt.canRefresh(refresh)) {
                    withContext(Dispatchers.IO) {
                        StoryHelper.saveTextToFile(AppHolder.instance.context, json.value as String, dt.recommendListKey)
                    }
                }
                return
            }
            (dt.getView() as NewMainFragment?)?.let { fr ->
                val presenter = fr.mNewMainPresenter
                // Reached when the response code is not 1 and no promotions exist;
                // pendingTemplateItems is left untouched.
                presenter.getNewMainList(refresh)
            }
        } catch (ex: JsonSyntaxException) {
            (dt.getView() as NewMainFragment?)?.let { fr ->
                val presenter = fr.mNewMainPresenter
                // A malformed cached or remote body falls back to the same presenter call, and
                // nothing is stored.
                presenter.getNewMainList(refresh)
            }
        } catch (ex: IOException) {
            (dt.getView() as NewMainFragment?)?.let { fr ->
                val presenter = fr.mNewMainPresenter
                // Network or file read failures get the same fallback; exceptions of other types
                // propagate to the caller.
                presenter.getNewMainList(refresh)
            }
        }
    }
}
