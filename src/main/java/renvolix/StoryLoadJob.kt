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
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { requester.storyLoadJob(mode) }.startCoroutineUninterceptedOrReturn(completion)
}

/**
 * Mode 0 loads the first page, 1 loads the next page, and any other value loads the collection;
 * each reports only through the view's callbacks.
 */
suspend fun StoryTemplateRequester.storyLoadJob(mode: Int) {
    val t = this
    when (mode) {
        0 -> {
            // A missing view passes a null activity to the network check.
            if (!NetworkUtils.isNetworkAvailable((t.getView() as BaseMVPFragment?)?.activity)) {
                t.getView()?.onEditStarted()
                return
            }
            try {
                // execute() blocks, so the call runs on the IO dispatcher; only IOException is
                // caught below.
                val response = withContext(Dispatchers.IO) {
                    service.query(mediaId = dataId, variant = variant, collectionId = picId)
                        .execute()
                }
                if (response.isSuccessful) {
                    val data = withContext(Dispatchers.IO) {
                        val text = response.body()?.bytes()
                        // Kotlin's String(ByteArray) decodes as UTF-8; a null body leaves data
                        // null.
                        text?.let { buildString { append(String(it)) } }
                    }
                    val netData: NetData<StoryData>? = withContext(Dispatchers.IO) {
                        // The anonymous TypeToken keeps the generic NetData<StoryData> type for
                        // gson; null data or a null gson gives null netData.
                        data?.let { gson?.fromJson(it, object : TypeToken<NetData<StoryData>>() {}.type) }
                    }
                    // Here the cursor is set before the code check, so a response without data
                    // resets variant to 0.
                    variant = netData?.data?.nextFrom ?: 0
                    if (netData != null && netData.code == 1) {
                        val list = netData.data?.templateList
                        if (!list.isNullOrEmpty()) {
                            t.getView()?.onLoadSuccess()
                            t.getView()?.onPreviewPaused()
                            t.getView()?.let {
                                val end = netData.data?.isEnd == 1
                                ClipEditListener.refreshClips(it, list, end)
                            }
                        } else {
                            // An empty first page clears the clips and marks them as not ended.
                            t.getView()?.onLoadEmpty()
                            t.getView()?.onPreviewPaused()
                            t.getView()?.let { ClipEditListener.refreshClips(it, arrayListOf(), false) }
                            t.getView()?.onEditFinished()
                        }
                    } else {
                        // A non-1 code, an HTTP error and an IOException all end in
                        // onPreviewReady.
                        t.getView()?.onPreviewReady()
                    }
                } else {
                    t.getView()?.onPreviewReady()
                }
            } catch (e: IOException) {
                if (t.debugMode) e.printStackTrace()
                t.getView()?.onPreviewReady()
            }
        }
        1 -> {
            // This fires before the network check, so onLoadMoreNoNetwork always follows it when
            // offline.
            t.getView()?.onLoadMoreStart()
            if (!NetworkUtils.isNetworkAvailable((t.getView() as BaseMVPFragment?)?.activity)) {
                t.getView()?.onLoadMoreNoNetwork()
                return
            }
            try {
                val response = withContext(Dispatchers.IO) {
                    service.query(
                        mediaId = dataId,
                        collectionId = picId,
                        variant = variant,
                        maxNumber = MAX_DATA_SIZE
                    ).execute()
                }
                if (response.isSuccessful) {
                    val data = withContext(Dispatchers.IO) {
                        val text = response.body()?.bytes()
                        text?.let { buildString { append(String(it)) } }
                    }
                    val netData: NetData<StoryData>? = withContext(Dispatchers.IO) {
                        data?.let { gson?.fromJson(it, object : TypeToken<NetData<StoryData>>() {}.type) }
                    }

                    if (netData != null && netData.code == 1) {
                        val list = netData.data?.templateList
                        if (!list.isNullOrEmpty()) {
                            // The cursor moves only on a non-empty page, so a failed or empty page
                            // is requested again from the same variant.
                            variant = netData.data?.nextFrom ?: 0
                            t.getView()?.onLoadSuccess()
                            t.getView()?.let {
                                val end = netData.data?.isEnd == 1
                                ClipEditListener.refreshClips(it, list, end)
                            }
                        } else {
                            t.getView()?.onLoadEmpty()
                        }
                    } else {
                        t.getView()?.onLoadMoreFailed()
                    }
                } else {
                    t.getView()?.onLoadMoreFailed()
                }
            } catch (e: IOException) {
                if (t.debugMode) e.printStackTrace()
                t.getView()?.onLoadMoreFailed()
            }
        }
        else -> {
            if (!NetworkUtils.isNetworkAvailable((t.getView() as BaseMVPFragment?)?.activity)) {
                t.getView()?.onCollectionNoNetwork()
                return
            }
            try {
                val response = withContext(Dispatchers.IO) {
                    // The collection always starts from variant 0 and ignores the current cursor.
                    service.query(
                        mediaId = dataId,
                        collectionId = picId,
                        variant = 0,
                        maxNumber = MAX_DATA_SIZE,
                        category = CATEGORY_COLLECTION_DATA
                    ).execute()
                }
                if (response.isSuccessful) {
                    val data = withContext(Dispatchers.IO) {
                        val text = response.body()?.bytes()
                        text?.let { buildString { append(String(it)) } }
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
                        // Missing data counts as not ended, and a null list is shown as empty.
                        t.getView()?.setCollectionEnd((netData.data?.isEnd == 1))
                        t.getView()?.showCollection(
                            list ?: arrayListOf(),
                            netData.data?.isEnd == 1
                        )

                    } else {
                        t.getView()?.onCollectionFailed()
                    }
                } else {
                    t.getView()?.onCollectionFailed()
                }
            } catch (e: IOException) {
                if (t.debugMode) e.printStackTrace()
                t.getView()?.onCollectionFailed()
            }
        }
    }
}
