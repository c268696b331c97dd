/*
 * Runs six suspend tasks that StoryTaskCoroutine picks by its kind: moving on from the album
 * picker, loading clip templates, paging music templates, saving a story-use record, paging the
 * template list, and loading one story's detail. The network tasks follow the same order: check
 * connectivity, send the request on Dispatchers.IO, read the body, parse it into NetData, check
 * the code, and only then update the view. Each UI step calls the presenter's getView() again, so
 * if that call returns null the update is skipped and the rest of the task still runs. Paging
 * state is shared through presenter.nextFrom, TTFragment.loadingMore, ttRoutine.debugMode and
 * AlbumSelectActivity.indexMap.
 */
package renvolix

import android.util.Log
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.MusicTemplateData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.bean.StoryRecord
import com.garrilia.story.database.StoryDatabase
import com.garrilia.story.fragment.MusicListFragment
import com.garrilia.story.fragment.TTFragment
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logDownload
import com.garrilia.story.zennovik.MakeStoryActivity
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import retrofit2.Response

/**
 * The coroutine block that runs one of the tasks below, as its callers launch it: kind 0
 * nextAlbum, 1 fetchTemplates, 2 fetchMusicTemplates, 3 recordStoryUse, 4 fetchTemplateList, 5
 * fetchStoryDetail. target is the task's first argument and arg its second (a Long). It is a
 * Function2 over (scope, continuation), as presenters' launch and CoroutineLauncher take it.
 */
class StoryTaskCoroutine(
    private val target: Any?,
    private val arg: Any?,
    private val classifyId: Long,
    private val kind: Int
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * The launchers' form (target, argument, continuation, kind).
     */
    constructor(target: Any?, arg: Any?, continuation: Continuation<*>?, kind: Int) : this(target, arg, 0L, kind)

    /**
     * recordStoryUse's form (story, type, classifyId, continuation).
     */
    constructor(story: Story, type: Int, classifyId: Long, continuation: Continuation<*>?) : this(story, type, classifyId, 3)

    /**
     * The run call is wrapped in a suspend lambda and started directly on completion, with no
     * dispatcher interception. The result is COROUTINE_SUSPENDED if run suspends, or Unit if it
     * finishes at once. scope is not used.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * Each branch casts target and arg to the types its task needs, so a wrong pairing throws
     * ClassCastException before the task starts. A kind outside 0..5 does nothing. The launcher
     * constructor sets classifyId to 0, so only the recordStoryUse constructor carries a real
     * classifyId into kind 3.
     */
    private suspend fun run() {
        when (kind) {
            0 -> nextAlbum(target as AlbumSelectActivity, arg as Long)
            1 -> fetchTemplates(target as CountHolder, arg as Long)
            2 -> fetchMusicTemplates(target as ListLoader, arg as Long)
            // In this branch arg is the Int type from the recordStoryUse constructor, not a Long
            // like the other branches.
            3 -> recordStoryUse(target as Story, arg as Int, classifyId)
            4 -> fetchTemplateList(target as StoryTemplateRequester, arg as Long)
            5 -> fetchStoryDetail(target as StoryGsonHolder, arg as Long)
        }
    }
}

/**
 * createTime is the start time used for the download log's duration. The activity closes only
 * after the next screen is started or signalled, the dialog is dismissed, and both logs are sent.
 */
suspend fun nextAlbum(activity: AlbumSelectActivity, createTime: Long) {
    val type = activity.fromType
    val ancestral = activity.ancestral
    // Again from the share page, the story maker still open under the album takes the new
    // clips (its event 23); otherwise the album opens the story maker.
    if (type == EntryPoint.TEMPLATE_AGAIN) {
        EventBus.getDefault().post(MessageEvent("", 23))
    } else {
        MakeStoryActivity.start(activity, type, ancestral)
    }
    // The 500 ms pause comes after the story maker is started or signalled and before this
    // activity's dialog is dismissed and the activity is closed.
    delay(500L)
    DialogUtils.dismiss(activity.netErrorDialog)
    val storyId = activity.storyId
    // take is the elapsed time in milliseconds, cut to Int. For example, a createTime 1,200 ms ago
    // gives take = 1200.
    logDownload(
        name = "next_album",
        id = storyId.toString(),
        take = (System.currentTimeMillis() - createTime).toInt(),
        resultCode = "end"
    )
    // maxIndex is the largest value in indexMap, or 0 if the map is empty. Values {1, 3, 2} give
    // 3, which is logged as "3". A single selection gives 1 and logs nothing. A value that is not
    // an Int throws at the cast.
    var maxIndex = 0
    for ((_, value) in AlbumSelectActivity.indexMap.entries) {
        if ((value as Int) > maxIndex) maxIndex = value
    }
    if (maxIndex > 1) {
        logClick(
            "media_select_num",
            text = maxIndex.toString()
        )
    }
    activity.finish()
}

// Each request step runs its task block on the IO dispatcher
@Suppress("UNCHECKED_CAST")
suspend fun fetchTemplates(
    listView: CountHolder,
    startTime: Long
) {
    // With no network the view shows its no-network state and nothing is requested.
    val lifecycleContext = listView.getView()
    if (!NetworkUtils.isNetworkAvailable(lifecycleContext?.viewContext)) {
        val clipEditCallback = listView.getView()
        clipEditCallback?.showNoNet()
        return
    }

    // A non-null list from RecommendHelper is used as-is, and the network request is skipped.
    val list = RecommendHelper.fetchTemplateList(102, startTime)
    if (list != null) {
        listView.getView()?.onClipsUpdated(list as ArrayList<*>, true, null)
        return
    }

    try {
        val apiResponse = withContext(
            Dispatchers.IO,
            AppStartupTask(2, null, 3) as suspend CoroutineScope.() -> Response<*>
        )
        // An unsuccessful HTTP response returns without changing the view. This differs from the
        // exception path, which calls showEmpty.
        if (!apiResponse.isSuccessful) {
            return
        }

        val responseBody = withContext(
            Dispatchers.IO,
            ParseResponseCoroutine(apiResponse, null, 1) as suspend CoroutineScope.() -> String?
        )
        // The body goes through NetDataLoader twice: first to a String, then to NetData.
        val decodedBody = withContext(
            Dispatchers.IO,
            NetDataLoader(responseBody, listView, null, 1) as suspend CoroutineScope.() -> String?
        )
        val processedBody = withContext(
            Dispatchers.IO,
            NetDataLoader(decodedBody, listView, null, 0) as suspend CoroutineScope.() -> NetData<StoryData>?
        )
        // A missing data or templateList leads to showEmpty. An empty but non-null list still goes
        // to onClipsUpdated.
        val storyList = processedBody?.data?.templateList

        if (storyList != null) {
            listView.getView()?.onClipsUpdated(storyList, true, null)
        } else {
            listView.getView()?.showEmpty()
        }
    } catch (e: Exception) {
        // Any failure in the request, body reading, parsing or casting ends in showEmpty.
        listView.getView()?.showEmpty()
    }
}

/**
 * presenter supplies both the request and the parser and holds the paging cursor nextFrom. The
 * view must be a MusicListFragment, because each path casts it to reach the refresh layout.
 */
@Suppress("UNCHECKED_CAST")
suspend fun fetchMusicTemplates(
    presenter: ListLoader,
    startTime: Long
) {
    // Получаем View ссылку
    val view = presenter.getView()

    // Проверка сети
    val host = view as BaseMVPFragment?
    if (!NetworkUtils.isNetworkAvailable(host?.activity)) {
        // Offline, the load-more spinner is stopped and nextFrom is left unchanged.
        val v = presenter.getView()
        v?.let { musicListView ->
            (musicListView as MusicListFragment).getBinding().refreshLayout.finishLoadMore()
        }
        return
    }

    try {
        // startTime is the category's id; the page starts at the presenter's nextFrom.
        val response = withContext(Dispatchers.IO) { presenter.requestTemplates(presenter.nextFrom, startTime) }

        // A failed HTTP status only stops the spinner, so the same page can be requested again.
        if (!response.isSuccessful) {
            val v = presenter.getView()
            v?.let { musicListView ->
                (musicListView as MusicListFragment).getBinding().refreshLayout.finishLoadMore()
            }
            return
        }

        val body = withContext(
            Dispatchers.IO,
            ParseResponseCoroutine(response, null, 5) as suspend CoroutineScope.() -> String?
        )

        val final = withContext(Dispatchers.IO) { presenter.parseTemplates(body) }

        // Only code 1 counts as success. Any other code, or a null result, falls through to
        // finishLoadMore below.
        if (final != null && final.code == 1) {
            val musicList = final.data?.templateList
            // nextFrom advances before the empty check, so an empty page still moves the cursor. A
            // missing data or nextFrom resets it to 0. For example, data.nextFrom = 40 makes the
            // next call start at 40.
            presenter.nextFrom = (final.data?.nextFrom ?: 0).toLong()
            // Empty or missing results stop the spinner without calling appendTemplates.
            if (musicList == null || musicList.isEmpty()) {
                val v = presenter.getView()
                v?.let { musicListView ->
                    (musicListView as MusicListFragment).getBinding().refreshLayout.finishLoadMore()
                }
                return
            }

            val v1 = presenter.getView()
            v1?.let { musicListView ->
                val musicData = final.data
                val fragment = musicListView as MusicListFragment
                // isEnd == 1 marks the last page: load-more is disabled. Otherwise finishLoadMore
                // keeps paging open.
                if (musicData != null && musicData.isEnd == 1) {
                    fragment.getBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                    fragment.getBinding().refreshLayout.setEnableLoadMore(false)
                } else {
                    fragment.getBinding().refreshLayout.finishLoadMore()
                }
            }

            // Items are appended after the refresh layout state is set. The same last-page flag is
            // passed so the fragment can mark the end.
            val v2 = presenter.getView()
            v2?.let { musicListView ->
                val musicData = final.data
                (musicListView as MusicListFragment).appendTemplates(musicList, musicData != null && musicData.isEnd == 1)
            }
            return
        }

        val v = presenter.getView()
        v?.let { musicListView ->
            (musicListView as MusicListFragment).getBinding().refreshLayout.finishLoadMore()
        }
    } catch (ex: IOException) {
        if (MusicListFragment.debug) ex.printStackTrace()
        val v = presenter.getView()
        v?.let { musicListView ->
            (musicListView as MusicListFragment).getBinding().refreshLayout.finishLoadMore()
        }
    }
}



/**
 * type and classifyId are stored with the record, and story.id together with type finds an
 * existing one. A failed lookup counts as no record, so a new row is written. Insert failures are
 * ignored, so the caller never sees a database error.
 */
suspend fun recordStoryUse(
    story: Story, type: Int, classifyId: Long
) {
    val dao = StoryDatabase.companion.getInstance(AppHolder.instance.context).storyRecordDao()
    val old = try {
        dao.findByTemplateAndType(story.id, type)
    } catch (ignore: Exception) {
        null
    }

    // Each list is stored as a JSON array of ids. A null list becomes "[]".
    val scenesJson = JSONArray()
    story.scenes?.forEach { scenesJson.put(it.id) }

    val tagsJson = JSONArray()
    // Visible and hidden tag ids go into one array, visible ones first. For example, tags [3, 5]
    // and hiddenTags [9] give "[3,5,9]".
    story.tags?.forEach { tagsJson.put(it.id) }
    story.hiddenTags?.forEach { tagsJson.put(it.id) }

    val stylesTagsJson = JSONArray()
    val dynamicTagsJson = JSONArray()
    val materialTagsJson = JSONArray()
    val feelingTagsJson = JSONArray()

    story.stylesTags?.forEach { stylesTagsJson.put(it.id) }
    story.dynamicTags?.forEach { dynamicTagsJson.put(it.id) }
    story.materialTags?.forEach { materialTagsJson.put(it.id) }
    story.feelingTags?.forEach { feelingTagsJson.put(it.id) }


    if (old == null) {
        try {
            val record = StoryRecord(
                classifyId = classifyId,
                templateId = story.id,
                scenes = scenesJson.toString(),
                tags = tagsJson.toString(),
                stylesTags = stylesTagsJson.toString(),
                dynamicTags = dynamicTagsJson.toString(),
                materialTags = materialTagsJson.toString(),
                feelingTags = feelingTagsJson.toString(),
                time = System.currentTimeMillis(),
                type = type
            )
            dao.insert(record)
        } catch (ignore: Exception) {
        }

        if (StoryTermJsonBuilder.debugEnabled) {
            Log.d(
                StoryTermJsonBuilder.logTag,
                "recordStoryUse, NEW id=${story.id}, type=$type, " +
                        "stylesTags=$stylesTagsJson, dynamicTags=$dynamicTagsJson, " +
                        "materialTags=$materialTagsJson, feelingTags=$feelingTagsJson"
            )
        }

    } else {
        // Every stored field except templateId is replaced, and time is refreshed. The same insert
        // call then writes the changed record back.
        old.classifyId = classifyId
        old.scenes = scenesJson.toString()
        old.tags = tagsJson.toString()
        old.stylesTags = stylesTagsJson.toString()
        old.dynamicTags = dynamicTagsJson.toString()
        old.materialTags = materialTagsJson.toString()
        old.feelingTags = feelingTagsJson.toString()
        old.type = type
        old.time = System.currentTimeMillis()

        try {
            dao.insert(old)
        } catch (ignore: Exception) {
        }

        if (StoryTermJsonBuilder.debugEnabled) {
            Log.d(
                StoryTermJsonBuilder.logTag,
                "recordStoryUse, OLD id=${story.id}, type=$type, " +
                        "stylesTags=$stylesTagsJson, dynamicTags=$dynamicTagsJson, " +
                        "materialTags=$materialTagsJson, feelingTags=$feelingTagsJson"
            )
        }

    }
}


@Suppress("UNCHECKED_CAST")
suspend fun fetchTemplateList(
    ttRoutine: StoryTemplateRequester,
    startTime: Long
) {
    // Проверка сети
    val fragment = ttRoutine.getView()
    // The view must be a BaseMVPFragment to read its activity for the network check. A null view
    // passes null to isNetworkAvailable.
    val host = fragment as BaseMVPFragment?
    if (!NetworkUtils.isNetworkAvailable(host?.activity)) {
        ttRoutine.getView()
        return
    }

    try {
        val request = withContext(
            Dispatchers.IO,
            RequestCallable(ttRoutine, startTime, null, 1) as suspend CoroutineScope.() -> Response<*>
        )

        if (!request.isSuccessful) {
            ttRoutine.getView()
            return
        }
        val bodyStream = withContext(
            Dispatchers.IO,
            ParseResponseCoroutine(request, null, 29) as suspend CoroutineScope.() -> String?
        )
        val parsed = withContext(
            Dispatchers.IO,
            NetDataFetcher(bodyStream, ttRoutine, null, 2) as suspend CoroutineScope.() -> NetData<StoryData>?
        )

        // A null result or any code other than 1 ends the task before the adapter or loadingMore
        // is touched.
        if (parsed == null || parsed.code != 1) {
            ttRoutine.getView()
            return
        }

        val storyData = parsed.data
        val storyItems = storyData?.templateList

        // An empty page leaves the adapter and loadingMore as they were.
        if (storyItems == null || storyItems.isEmpty()) {
            ttRoutine.getView()
            return
        }

        val lifecycleHost = ttRoutine.getView()
        lifecycleHost?.let { view ->
            val isEnd = storyData.isEnd == 1
            val ttFragment = view as TTFragment
            val listView = ttFragment.adapter
            listView?.addItems(storyItems)
            // loadingMore is set to the last-page flag. For example, isEnd = 1 sets it to true.
            ttFragment.loadingMore = isEnd
        }
        // debugMode is set on success and in the catch block, but not on the early returns above.
        ttRoutine.debugMode = true
    } catch (e: Exception) {
        ttRoutine.getView()
        ttRoutine.debugMode = true
    }
}

/**
 * startTime is passed unchanged to ContentFetchLambda as the request's argument. The fragment
 * moves from loading to exactly one end state: no network, error, empty, or content.
 */
@Suppress("UNCHECKED_CAST")
suspend fun fetchStoryDetail(
    adapter: StoryGsonHolder,
    startTime: Long
) {
    // Показываем лоадер
    val fragment = adapter.getView()
    fragment?.let { frag ->
        (frag as BaseStoryDetailFragment).showLoading()
    }

    // Проверка сети
    val fragment2 = adapter.getView()
    val host = fragment2 as BaseMVPFragment?
    if (!NetworkUtils.isNetworkAvailable(host?.activity)) {
        val fragment3 = adapter.getView()
        fragment3?.let { frag ->
            (frag as BaseStoryDetailFragment).showNoNet()
        }
        return
    }

    try {
        val request = withContext(
            Dispatchers.IO,
            ContentFetchLambda(startTime, null, 4) as suspend CoroutineScope.() -> Response<*>
        )
        // A failed HTTP status, a parse result that is null or has a code other than 1, and any
        // exception all show the same error state.
        if (!request.isSuccessful) {
            val fragment4 = adapter.getView()
            fragment4?.let { frag ->
                (frag as BaseStoryDetailFragment).showError()
            }
            return
        }

        val bodyStream = withContext(
            Dispatchers.IO,
            ParseResponseCoroutine(request, null, 0) as suspend CoroutineScope.() -> String?
        )
        val parsed = withContext(
            Dispatchers.IO,
            NetRequestLambda(bodyStream, adapter, null, 1) as suspend CoroutineScope.() -> NetData<Story>?
        )

        if (parsed == null || parsed.code != 1) {
            val fragment5 = adapter.getView()
            fragment5?.let { frag ->
                (frag as BaseStoryDetailFragment).showError()
            }
            return
        }

        val story = parsed.data
        // A success response with no story shows the empty state rather than an error.
        if (story == null) {
            val fragment6 = adapter.getView()
            fragment6?.let { frag ->
                (frag as BaseStoryDetailFragment).showEmpty()
            }
            return
        }

        // Успешное отображение
        val fragment7 = adapter.getView()
        // showContent runs before setupSingleStory, so the content view is visible when the story
        // is bound.
        fragment7?.let { frag ->
            (frag as BaseStoryDetailFragment).showContent()
        }
        val fragment8 = adapter.getView()
        fragment8?.let { frag ->
            (frag as BaseStoryDetailFragment).setupSingleStory(story)
        }
    } catch (e: Exception) {
        val fragment9 = adapter.getView()
        fragment9?.let { frag ->
            (frag as BaseStoryDetailFragment).showError()
        }
    }
}
