package renvolix

import com.garrilia.story.android.R
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.SearchRecommendData
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.SearchMainFragment
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class SearchRecommendCoroutine() : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var download: MultipleResourceDownload? = null
    private var url: String? = null
    private var position = 0

    /** The sticker panel's job form: the download of url for the list position, as loadFromBinding runs it. */
    constructor(download: MultipleResourceDownload, url: String, position: Int, completion: Continuation<*>?) : this() {
        this.download = download
        this.url = url
        this.position = position
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val holder = download ?: return Unit
        val input = url ?: return Unit
        holder.pendingRequests.add(position)
        scope.launch { loadFromBinding(holder, input, position) }
        return Unit
    }

    /**
     * The request id leaves pendingRequests only after the UI task has been dispatched. If the
     * download throws, the id stays pending.
     */
    suspend fun downloadAndStore(input: String, owner: InsCtx, requestId: Int) {
        val resourceResult = ResourceHelper2.downloadResourceToTemp(input, 2L)
        val payload = ObjectHolder(0)
        payload.value = resourceResult.first
        payload.value = ResourceHelper2.findFontFile(resourceResult.first)
        val message = CoroutineTask(owner, payload, resourceResult, requestId, null, 8)
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, message as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        owner.pendingRequests.remove(requestId)
    }

    /**
     * Same order as downloadAndStore: the id is removed only after the result reaches the main
     * dispatcher.
     */
    suspend fun loadFromBinding(binding: MultipleResourceDownload, input: String, requestId: Int) {
        val resourceResult = MultipleResourceDownload.fetchResource(binding, input)
        val payload = ApplyBindingTask(binding, resourceResult, requestId, null, 14)
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, payload as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        binding.pendingRequests.remove(requestId)
    }

    suspend fun searchRecommend(state: LoadState, om: SearchPresenter) {
        // The mapping uses the ordinal, so reordering LoadState changes it. Ordinals 0, 4 and 5,
        // and any ordinal above 6, give type 0 or 1 and only clear the list.
        val loadState = state.ordinal
        // types 0 and 1 only clear the list, the others load recommendations
        val statusType = when (loadState) {
            0 -> 0
            1 -> 4
            2 -> 5
            3 -> 2
            4 -> 1
            6 -> 3
            else -> 0
        }
        if (statusType == 0 || statusType == 1) {
            // Every UI call checks getView() for null, so with no attached view it does nothing.
            val d = om.getView()
            if (d != null) {
                (d as SearchMainFragment).onItemsChanged(ArrayList<Any?>(), true)
            }
            return
        }
        val context = om.getView()
        if (!NetworkUtils.isNetworkAvailable((context as BaseMVPFragment?)?.activity)) {
            val d2 = om.getView()
            if (d2 != null) {
                (d2 as SearchMainFragment).showNoNetwork()
            }
            return
        }
        try {
            val response = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, FetchCoroutine2(om, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as Response<*>
            // page advances as soon as the history request returns. A later parse failure still
            // leaves it incremented.
            om.page++
            val body = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, ParseResponseCoroutine(response, null, 14) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as String
            // The result may be null. Only code 1 is handled as success; anything else falls
            // through to showLoadError.
            val netData = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, NetDataFetcher2(body, om, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as NetData<SearchRecommendData?>?
            if (netData != null && netData.code == 1) {
                val templates = netData.data?.templateList
                // An empty or missing list hides the section and leaves the current items
                // unchanged.
                if (templates == null || templates.isEmpty()) {
                    val d3 = om.getView()
                    if (d3 != null) {
                        (d3 as SearchMainFragment).onVisibilityChanged(false)
                    }
                    return
                }
                // An isEnd of 0 means more pages. onItemsChanged gets the inverted flag.
                val hasMore = netData.data?.isEnd == 0
                val templateData = ArrayList<Story>()
                val title = AppContext.getContext().getString(R.string.community_history_trend)
                // header entry shown above the recommended templates
                templateData += Story(-100001L, title)
                // The list has one more entry than templates, e.g. 10 templates give 11 items with
                // the header first.
                templateData += templates
                val hasMore2 = hasMore
                val d4 = om.getView()
                if (d4 != null) {
                    (d4 as SearchMainFragment).onVisibilityChanged(hasMore2)
                }
                val d5 = om.getView()
                if (d5 != null) {
                    (d5 as SearchMainFragment).onItemsChanged(templateData, !hasMore2)
                }
                return
            }
            val d6 = om.getView()
            if (d6 != null) {
                (d6 as SearchMainFragment).showError()
            }
        } catch (ex: Exception) {
            // Any exception from the three background steps, including a failed cast, shows the
            // same error as a non-success code.
            val d7 = om.getView()
            if (d7 != null) {
                (d7 as SearchMainFragment).showError()
            }
            return
        }
    }
}
