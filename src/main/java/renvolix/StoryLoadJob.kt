/*
 * Loads the favorites template list for a requester in three modes and routes every outcome to the
 * view's ClipEditListener callbacks. Each mode checks the network first. It then runs the request,
 * reads the body as a string and parses it with the requester's gson into NetData<StoryData>, all
 * on Dispatchers.IO, while callbacks run in the caller's context. The requester's variant field is
 * the paging cursor: mode 0 requests with 0 and stores nextFrom, while the other modes request
 * with variant and advance it only after a non-empty page.
 */
package renvolix

import com.google.gson.reflect.TypeToken
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.StoryData
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine block that runs storyLoadJob(mode) for its requester, as the favorites screens
 * launch it (requester, continuation, mode) through the requester's launch.
 */
class StoryLoadJob(
    private val requester: StoryTemplateRequester,
    continuation: Continuation<*>?,
    private val mode: Int
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Wraps the call in a suspend lambda and starts it directly on the given completion. It
     * returns COROUTINE_SUSPENDED if the body suspends, or the result if it finishes at once.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { requester.storyLoadJob(mode) }.startCoroutineUninterceptedOrReturn(completion)
}

/**
 * The favorites list (StoryApi.collectedTemplates): mode 0 refreshes, 1 loads the first page and any
 * other value the next page from the cursor, as the favorites screens launch them; each reports only
 * through the view's ClipEditListener callbacks, as LoadStoriesCoroutine's three loads do.
 */
suspend fun StoryTemplateRequester.storyLoadJob(mode: Int) {
    // Every view lookup calls t.getView() anew, so each callback sees the current view, and a null
    // view turns that call into a no-op.
    val t = this
    when (mode) {
        0 -> {
            // Without network, the refresh reports through onEditStarted and returns before any
            // request or cursor change.
            if (!NetworkUtils.isNetworkAvailable((t.getView() as BaseMVPFragment?)?.activity)) {
                (t.getView() as ClipEditListener?)?.onEditStarted()
                return
            }
            try {
                val response = withContext(Dispatchers.IO) {
                    // A refresh passes 0 as the first argument, whatever variant holds.
                    StoryApi.collectedTemplates(0, pageSize).execute()
                }
                if (response.isSuccessful) {
                    val data = withContext(Dispatchers.IO) {
                        // A null body leaves data null.
                        response.body() as String?
                    }
                    val netData: NetData<StoryData>? = withContext(Dispatchers.IO) {
                        // If the body or gson is null, netData stays null and the code-1 check
                        // below fails.
                        data?.let { gson?.fromJson(it, object : TypeToken<NetData<StoryData>>() {}.type) }
                    }
                    // The cursor is stored before the code check, so a reply whose data is
                    // missing, such as after a null body, resets it to 0.
                    variant = netData?.data?.nextFrom ?: 0
                    if (netData != null && netData.code == 1) {
                        val list = netData.data?.templateList
                        // A null or empty list shows the empty state, clears the clips with an
                        // empty list and end false, then calls onEditFinished.
                        if (!list.isNullOrEmpty()) {
                            (t.getView() as ClipEditListener?)?.showData()
                            (t.getView() as ClipEditListener?)?.onPreviewPaused()
                            (t.getView() as ClipEditListener?)?.let {
                                // Only isEnd equal to 1 marks the last page; 0 or a missing data
                                // block means more pages.
                                val end = netData.data?.isEnd == 1
                                ClipEditListener.refreshClips(it, list, end, null)
                            }
                        } else {
                            (t.getView() as ClipEditListener?)?.showEmpty()
                            (t.getView() as ClipEditListener?)?.onPreviewPaused()
                            (t.getView() as ClipEditListener?)?.let { ClipEditListener.refreshClips(it, arrayListOf<Any>(), false, null) }
                            (t.getView() as ClipEditListener?)?.onEditFinished()
                        }
                    } else {
                        (t.getView() as ClipEditListener?)?.onPreviewReady()
                    }
                } else {
                    (t.getView() as ClipEditListener?)?.onPreviewReady()
                }
            } catch (e: IOException) {
                // Only IOException from execute is caught here; a parse exception from gson
                // propagates to the caller.
                if (t.debugMode) e.printStackTrace()
                (t.getView() as ClipEditListener?)?.onPreviewReady()
            }
        }
        // Loading is shown before the network check, so showNoNet replaces it when offline.
        1 -> {
            (t.getView() as ClipEditListener?)?.showLoading()
            if (!NetworkUtils.isNetworkAvailable((t.getView() as BaseMVPFragment?)?.activity)) {
                (t.getView() as ClipEditListener?)?.showNoNet()
                return
            }
            try {
                val response = withContext(Dispatchers.IO) {
                    // Requests from the stored cursor; if a refresh stored nextFrom 20, this asks
                    // from 20.
                    StoryApi.collectedTemplates(variant, pageSize).execute()
                }
                if (response.isSuccessful) {
                    val data = withContext(Dispatchers.IO) {
                        response.body() as String?
                    }
                    val netData: NetData<StoryData>? = withContext(Dispatchers.IO) {
                        data?.let { gson?.fromJson(it, object : TypeToken<NetData<StoryData>>() {}.type) }
                    }

                    // A code other than 1, an unsuccessful response or an IOException all end in
                    // showError.
                    if (netData != null && netData.code == 1) {
                        val list = netData.data?.templateList
                        if (!list.isNullOrEmpty()) {
                            // The cursor advances only with a non-empty page, so an empty or
                            // failed reply leaves it for the next attempt.
                            variant = netData.data?.nextFrom ?: 0
                            (t.getView() as ClipEditListener?)?.showData()
                            (t.getView() as ClipEditListener?)?.let {
                                val end = netData.data?.isEnd == 1
                                ClipEditListener.refreshClips(it, list, end, null)
                            }
                        } else {
                            (t.getView() as ClipEditListener?)?.showEmpty()
                        }
                    } else {
                        (t.getView() as ClipEditListener?)?.showError()
                    }
                } else {
                    (t.getView() as ClipEditListener?)?.showError()
                }
            } catch (e: IOException) {
                if (t.debugMode) e.printStackTrace()
                (t.getView() as ClipEditListener?)?.showError()
            }
        }
        else -> {
            // The next-page mode reports no network through onTimelineReset and keeps the cursor.
            if (!NetworkUtils.isNetworkAvailable((t.getView() as BaseMVPFragment?)?.activity)) {
                (t.getView() as ClipEditListener?)?.onTimelineReset()
                return
            }
            try {
                val response = withContext(Dispatchers.IO) {
                    StoryApi.collectedTemplates(variant, pageSize).execute()
                }
                if (response.isSuccessful) {
                    val data = withContext(Dispatchers.IO) {
                        response.body() as String?
                    }
                    val netData: NetData<StoryData>? = withContext(Dispatchers.IO) {
                        data?.let { gson?.fromJson(it, object : TypeToken<NetData<StoryData>>() {}.type) }
                    }
                    if (netData != null && netData.code == 1) {
                        val list = netData.data?.templateList
                        if (!list.isNullOrEmpty()) {
                            variant = netData.data?.nextFrom ?: 0
                        }
                        if (!list.isNullOrEmpty()) {
                            variant = netData.data?.nextFrom ?: 0
                        }
                        (t.getView() as ClipEditListener?)?.onPlayStateChanged((netData.data?.isEnd == 1))
                        (t.getView() as ClipEditListener?)?.onClipListChanged(
                            list ?: arrayListOf<Any>(),
                            netData.data?.isEnd == 1
                        )

                    } else {
                        (t.getView() as ClipEditListener?)?.onSelectionCleared()
                    }
                } else {
                    (t.getView() as ClipEditListener?)?.onSelectionCleared()
                }
            } catch (e: IOException) {
                // Every failure in this mode calls onSelectionCleared and leaves variant as it
                // was.
                if (t.debugMode) e.printStackTrace()
                (t.getView() as ClipEditListener?)?.onSelectionCleared()
            }
        }
    }
}
