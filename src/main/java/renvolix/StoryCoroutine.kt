/*
 * Bundles many unrelated suspend tasks into one callable object that chooses its work from
 * caseIndex each time it is invoked with a receiver. Each case casts target, source and receiver
 * to the types it needs, so a caller must pair a caseIndex with matching arguments or the cast
 * throws ClassCastException. Several cases move loading and parsing onto Dispatchers.IO through
 * withContext, then update views or presenters on the calling context. Others only forward to
 * another suspend block, flow or collector. Every path ends by returning Unit, so a caller never
 * gets a result value from invoke.
 */
package renvolix

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.veltatix.engine.bean.TimelineData
import com.veltatix.myvideo.activity.ClipCuttingActivity
import com.veltatix.myvideo.activity.DraftEditActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.MainActivity
import com.garrilia.story.activity.SameTypeTemplateActivity
import com.garrilia.story.adapter.SearchHistoryAndHotWordAdapter
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.base.net.NetData
import com.garrilia.story.base.utils.BitmapUtil
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Resource
import com.garrilia.story.bean.ResourceData
import com.garrilia.story.bean.SearchDataSuggest
import com.garrilia.story.bean.SearchHistory
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.dialog.PromotionDialog
import com.garrilia.story.dialog.TemplateDownloadDialog
import com.garrilia.story.helper.task.BaseTask
import com.garrilia.story.fragment.NewMainFragment
import com.garrilia.story.fragment.SearchMainFragment
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.share.MyStoryPlayActivity
import com.garrilia.story.share.VideoShareFragment
import com.garrilia.story.zennovik.MakeClipActivity
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea
import com.garrilia.story.widget.LoadingView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.Response

/**
 * 多个挂起任务共用一个类，按 caseIndex 分派；
 * target / source / number 为各任务的参数，receiver 为调用时传入的作用域或收集器。
 */
class StoryCoroutine private constructor(
    private val caseIndex: Int,
    private val source: Any?,
    private val target: Any?,
    private val number: Int
) : suspend (Any?) -> Any? {

    // completion 参数不被使用，仅保留各构造函数的参数形式
    constructor(target: Any?, source: Any?, number: Int, completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, source, target, number)

    /**
     * Fixes caseIndex at 18, so the instance fills this presenter's search page with history and
     * hot words.
     */
    constructor(presenter: SearchPresenter, completion: Continuation<*>?) :
        this(18, null, presenter, 0)

    /**
     * Wraps an existing suspend block as case 2, which just invokes that block with the same
     * receiver.
     */
    constructor(block: suspend (Any?) -> Any?, completion: Continuation<*>?) :
        this(caseIndex = 2, source = block, target = null, number = 0)

    /**
     * number is set to 0 here; only case 25 reads number.
     */
    constructor(target: Any?, source: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, source, target, 0)

    /**
     * Leaves target null, so it suits cases that read only source and receiver, such as 2, 3, 9,
     * 24, 26 and 27.
     */
    constructor(source: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex = caseIndex, source = source, target = null, number = 0)

    /**
     * The receiver is only used by cases 2, 3, 9, 11 and 27, which cast it or forward it; other
     * cases ignore it.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 opens the screen that matches the album's fromType and passes the
                // selected media to it.
                val activity = target as AlbumSelectActivity
                var intentClass: Class<*> = DraftEditActivity::class.java
                // The enum ordinal picks the screen: 9 gives ClipCuttingActivity, 10 gives
                // MakeClipActivity, and any other ordinal keeps DraftEditActivity. Reordering that
                // enum would change this mapping.
                when (activity.fromType.ordinal) {
                    9 -> {
                        intentClass = ClipCuttingActivity::class.java
                    }
                    10 -> {
                        intentClass = MakeClipActivity::class.java
                    }
                    else -> {
                    }
                }
                val intent = Intent(activity, intentClass)
                // The shared timeline is cleared before the next screen starts, so that screen
                // begins from an empty timeline.
                TimelineData.getInstance().clearData()
                val bundle = Bundle()
                // Only the ArrayList type is checked at runtime here; the element type of the list
                // is not checked by this cast.
                val selectedList = source as ArrayList<out Parcelable>
                bundle.putSerializable("from_type", activity.fromType)
                bundle.putParcelableArrayList("bundle.data", selectedList)
                bundle.putParcelable("ancestral", activity.ancestral)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                // 稍等片刻再关闭当前页面
                delay(200L)
                activity.finish()
            }
            // Cases 2 and 3 forward to the wrapped block. The block's return value is dropped
            // because invoke returns Unit at the end.
            2, 3 -> (source as suspend (Any?) -> Any?).invoke(receiver)
            4 -> {
                // Case 4 starts a template download for a story, choosing between a reward step
                // and a direct export.
                val storyContext = target as BaseStoryDetailFragment
                val ctx = storyContext.getContext()
                // When getContext returns null, no task is launched at all.
                if (ctx != null) {
                    val ad = source as Story
                    // The template download presenter, whose download TaskAction 3 starts after
                    // the same reward.
                    val loadMoreHelper = storyContext.pageTracker
                    if (loadMoreHelper != null) {
                        val fragmentManager = storyContext.getChildFragmentManager()
                        // 非订阅用户且未看过激励视频时，先走激励视频流程
                        if (!SubHelper.INSTANCE.isVip() &&
                            !SubHelper.hasProSku("subs_yearly_download") &&
                            MmkvStore.getBooleanOrNull("reward_video_for_template_download_" + ad.id) != true
                        ) {
                            // The reward flag key includes the story id, so each story is checked
                            // on its own. A missing value reads as null and, like false, leads to
                            // this branch.
                            loadMoreHelper.launch(RewardAdTask(loadMoreHelper, ctx, ad, fragmentManager, null))
                        } else {
                            // VIP users, holders of the yearly download subscription and stories
                            // whose reward flag is true go straight to ExportJob with case 11.
                            loadMoreHelper.launch(ExportJob(loadMoreHelper, ctx, ad, null, 11))
                        }
                    }
                }
            }
            // Cases 7 and 8 collect the target flow into the source collector, suspending until
            // the flow completes.
            7, 8 -> (target as Flow<Any?>).collect(source as FlowCollector<Any?>)
            9 -> {
                // Case 9 animates a looping progress bar until the receiver scope stops being
                // active.
                val loadingView = source as LoadingView
                val scope = receiver as CoroutineScope
                while (scope.isActive) {
                    // Worked example: with width 300 and segmentCount 40, the bar grows 0, 40, …
                    // 280, 320. Once barWidth reaches or passes the width it resets to 0, so it
                    // can overshoot by less than one step before wrapping.
                    if (loadingView.barWidth >= loadingView.width) {
                        loadingView.barWidth = 0
                    } else {
                        loadingView.barWidth += loadingView.segmentCount
                    }
                    loadingView.invalidate()
                    // The loop suspends here on every step. Cancelling the scope ends it at this
                    // delay or at the next isActive check.
                    delay(loadingView.stepMs)
                }
            }
            10 -> {
                // Case 10 decides whether this startup popup task shows a promotion dialog or
                // finishes straight away.
                val popup = target as BaseTask
                // 新手引导都完成后才展示 Promotion Dialog
                val templateGuideShown = MmkvStore.getBoolean("new_user_use_template_guide", false)
                val editorGuideShown = MmkvStore.getBoolean("new_user_editor_fun_guide", false)
                // popup.finish() is called on every path that shows no dialog. When the dialog
                // is shown, its destroy callback takes over that role.
                if (!templateGuideShown || !editorGuideShown) {
                    // Returning here skips the promotion request entirely.
                    popup.finish()
                    return Unit
                }
                // The promotion is loaded on Dispatchers.IO by AppStartupTask case 8. A null
                // result or an empty bannerUrl leads to the final else branch, which finishes the
                // task.
                val promotion = withContext(Dispatchers.IO, AppStartupTask(2, null, 8) as suspend CoroutineScope.() -> Any?) as PromotionInfo?
                val bannerUrl = promotion?.bannerUrl
                if (promotion != null && !bannerUrl.isNullOrEmpty()) {
                    val dialog = PromotionDialog()
                    val activity = source as AppCompatActivity
                    // The three listeners share the same promotion and differ only by the index
                    // passed to each: 0, 1 or 2.
                    dialog.onViewCreatedCallback = PromotionEventListener(promotion, 0)
                    dialog.onBackCallback = PromotionEventListener(promotion, 1)
                    // The image's click opens the promotion's action (StoryTaskRunnable case 14).
                    dialog.pendingTask = { StoryTaskRunnable(14, promotion, activity).invoke() }
                    dialog.onDismissCallback = PromotionEventListener(promotion, 2)
                    dialog.onDestroyCallback = { popup.finish() }
                    dialog.imageUrl = bannerUrl
                    dialog.show(activity.supportFragmentManager, PromotionDialog::class.java.name)
                } else {
                    popup.finish()
                }
            }
            11 -> {
                // Case 11 waits for the media list to stop scrolling and then emits 1 to the
                // receiver collector. Case 12 runs it inside a flow builder.
                val binding = (source as MakeStoryBottomArea).binding
                val collector = receiver as FlowCollector<Int>
                if (AppConfig.DEBUG) {
                    LogUtils.logInt(binding.recyclerMedia.scrollState, "checkMateritalGuide \u5f53\u524d\u72b6\u6001",
                        "story_bottom_area")
                }
                // 等列表停止滚动
                while (binding.recyclerMedia.scrollState != 0) {
                    // Polls every 100 ms until scrollState is 0. If it never reaches 0, nothing is
                    // emitted and the flow keeps running.
                    delay(100L)
                }
                collector.emit(1)
            }
            12 -> {
                // source must be an IntBox; it is handed to the collector together with the area.
                val area = target as MakeStoryBottomArea
                // This runs case 11 inside a flow on Dispatchers.IO, so the polling delay stays
                // off the collector's thread. MaterialGuideCollector receives the single emitted value.
                flow<Int> { StoryCoroutine(area, null, 11).invoke(this) }
                    .flowOn(Dispatchers.IO)
                    .collect(MaterialGuideCollector(area, source as IntBox))
            }
            15 -> {
                // Case 15 loads the next page of the main feed. Every failure or empty result
                // calls finishLoadMore on the fragment's refreshLayout; only a non-empty page is
                // appended instead.
                val presenter = target as NewMainPresenter
                // Any exception in the steps below, including a failed cast of the response, is
                // caught and ends load-more.
                try {
                    val fragment = presenter.getView() as BaseMVPFragment?
                    val fragmentContext = fragment?.activity
                    if (!NetworkUtils.isNetworkAvailable(fragmentContext)) {
                        (presenter.getView() as NewMainFragment?)?.binding?.refreshLayout?.finishLoadMore()
                        return Unit
                    }
                    // The request, the body read and the Gson parse each run in their own
                    // withContext on Dispatchers.IO, in that order.
                    val response = withContext(Dispatchers.IO, StoryTaskSuspendLambda(presenter, source, null, 10) as suspend CoroutineScope.() -> Any?) as Response<*>
                    if (!response.isSuccessful) {
                        (presenter.getView() as NewMainFragment?)?.binding?.refreshLayout?.finishLoadMore()
                        return Unit
                    }
                    val body = withContext(Dispatchers.IO, ParseResponseCoroutine(response, null, 6)) as String
                    val data = withContext(Dispatchers.IO) { presenter.gson.fromJson<NetData<StoryData>?>(body, presenter.storyResponseType) }
                    val nextFrom = (data?.data as StoryData?)?.nextFrom
                    // nextFrom keeps its previous value when the response carries none.
                    presenter.nextFrom = nextFrom ?: presenter.nextFrom
                    // Code 1 is the only success code checked here; any other code is treated like
                    // an empty page.
                    if (data != null && data.code == 1) {
                        val list = (data.data as StoryData?)?.templateList
                        if (!list.isNullOrEmpty()) {
                            val view = presenter.getView() as NewMainFragment?
                            if (view != null) {
                                (data.data as StoryData?)?.isEnd
                                view.appendFeedItems(list as ArrayList<Any>)
                            }
                        } else {
                            (presenter.getView() as NewMainFragment?)?.binding?.refreshLayout?.finishLoadMore()
                        }
                    } else {
                        (presenter.getView() as NewMainFragment?)?.binding?.refreshLayout?.finishLoadMore()
                    }
                } catch (e: Exception) {
                    (presenter.getView() as NewMainFragment?)?.binding?.refreshLayout?.finishLoadMore()
                }
            }
            16 -> {
                // Case 16 copies a Resource into a new ResourceData record and saves it through
                // StoryTaskCoroutine2 case 11 on Dispatchers.IO. It then reports true. A target
                // that is not a Resource reports false, because the safe cast yields null.
                val resource = target as? Resource
                val result = source as ((Boolean) -> Unit)
                if (resource == null) {
                    result(false)
                } else {
                    val newResource = ResourceData(0L, 0L, "", 0L, "", null, null)
                    newResource.autoId = 0L
                    newResource.id = resource.id
                    newResource.name = resource.name
                    newResource.resourceType = resource.resourceType
                    // The resource's zipUrl becomes resourceUrl; the other fields are copied by
                    // name.
                    newResource.resourceUrl = resource.zipUrl
                    newResource.fileSize = resource.fileSize
                    newResource.path = resource.path
                    if (ResourceHelper2.DEBUG) {
                        Log.d("ResourceHelper", "saveSQLAndUse name:" + newResource.name)
                        StringFormatUtils.logConcat("saveSQLAndUse path:", newResource.path, "ResourceHelper")
                    }
                    withContext(Dispatchers.IO, StoryTaskCoroutine2(newResource, null, 11) as suspend CoroutineScope.() -> Any?)
                    // The callback runs after the save returns. If the save throws, result is
                    // never called.
                    result(true)
                }
            }
            17 -> {
                val story = source as Story
                // Case 17 blurs the story's image and sets it as the activity's background.
                val activity = target as SameTypeTemplateActivity
                // 根据搜索类型选择对应的图片 URL
                val imageUrl = if (activity.searchType == 3) {
                    story.aut?.hp
                } else {
                    story.staticUrl
                }
                // A null image URL is passed on as an empty string. The blur runs on whatever
                // context invokes this case.
                val blurredBitmap = BitmapUtil.fastBlur(activity, imageUrl.orEmpty(), 10)
                activity.getBinding().blurBackground.setImageBitmap(blurredBitmap)
            }
            18 -> {
                // Case 18 fills the search page with saved history and hot words, then merges in
                // recommend words from a second request.
                val presenter = target as SearchPresenter
                val items = ArrayList<Any>()
                val historyJson = MmkvStore.getString("sp_key_search_history")
                val historyList = ArrayList<String>()
                if (!historyJson.isNullOrEmpty()) {
                    // History is stored under sp_key_search_history as a JSON array of strings and
                    // is read in index order.
                    val array = JSONArray(historyJson)
                    for (index in 0 until array.length()) {
                        historyList.add(array.getString(index))
                    }
                }
                if (historyList.isNotEmpty()) {
                    // History goes first as one SearchHistory item and hot words second as one
                    // List item, so items holds at most two entries.
                    items.add(SearchHistory(historyList))
                }
                // Hot words come from AppStartupTask case 17 on Dispatchers.IO; an empty list adds
                // nothing.
                val hotWords = withContext(Dispatchers.IO, AppStartupTask(2, null, 17) as suspend CoroutineScope.() -> Any?) as List<*>
                if (hotWords.isNotEmpty()) {
                    items.add(hotWords)
                }
                val view = presenter.getView() as SearchMainFragment?
                if (view != null) {
                    // A non-empty result replaces all of the adapter's items. With nothing to
                    // show, the empty view is made visible instead and the old items stay.
                    if (items.isNotEmpty()) {
                        val adapter = view.historyAdapter.value as SearchHistoryAndHotWordAdapter
                        val data = adapter.items
                        data.clear()
                        data.addAll(items)
                        adapter.notifyDataSetChanged()
                    } else {
                        view.binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                    }
                    // The presenter state becomes EXTEND whenever the view exists, in both
                    // branches.
                    view.presenter?.state = LoadState.EXTEND
                }
                // Recommend words load separately, and any failure here is swallowed, so the
                // history and hot words already shown are kept.
                try {
                    val recommendWords = withContext(Dispatchers.IO, AppStartupTask(2, null, 18) as suspend CoroutineScope.() -> Any?) as List<*>
                    val searchView = presenter.getView() as SearchMainFragment?
                    if (searchView != null && recommendWords.isNotEmpty()) {
                        val adapter = searchView.historyAdapter.value as SearchHistoryAndHotWordAdapter
                        val data = adapter.items
                        // The merge depends on the first item. When getItem(0) returns null, the
                        // words are appended. A List in front means hot words with no history, so
                        // that list is replaced. Otherwise history is first: [history, hot]
                        // becomes [history, recommend] after removeAt(1).
                        val first = adapter.getItem(0)
                        if (first == null) {
                            data.add(recommendWords)
                        } else if (first is List<*>) {
                            data.remove(first)
                            data.add(recommendWords)
                        } else {
                            if (data.size >= 2) {
                                data.removeAt(1)
                            }
                            data.add(recommendWords)
                        }
                        adapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    if (DebugFlags3.DEBUG) {
                        e.printStackTrace()
                    }
                }
            }
            23 -> {
                // Case 23 fetches search suggestions for the keyword in three IO steps: the
                // request, the body read and the parse into NetData.
                val keyword = target as String
                val presenter = source as SearchPresenter
                if (DebugFlags3.DEBUG) {
                    Log.d("StorySearchPresenter", "querySuggest keyWord:$keyword")
                }
                try {
                    val response = withContext(Dispatchers.IO, TemplateSuggestContinuation(keyword, presenter, null, 1) as suspend CoroutineScope.() -> Any?) as Response<*>
                    val body = withContext(Dispatchers.IO, ParseResponseCoroutine(response, null, 27)) as String
                    val data = withContext(Dispatchers.IO, TemplateSuggestContinuation(body, presenter, null, 0) as suspend CoroutineScope.() -> Any?) as NetData<*>?
                    val suggestList = (data?.data as SearchDataSuggest?)?.suggestList
                    // When data or suggestList is missing, nothing is shown. An empty list is
                    // still passed on.
                    if (suggestList != null) {
                        if (DebugFlags3.DEBUG) {
                            Log.d("StorySearchPresenter",
                                "querySuggest finishSuggest size:" + suggestList.size +
                                    ",suggestScope.isActive:" + presenter.scope.isActive +
                                    ",isShowSearch:" + (if (presenter.getView() != null) false else null))
                        }
                        // Suggestions are delivered only while the presenter's scope is active, so
                        // a result that arrives after cancellation is dropped.
                        if (presenter.scope.isActive) {
                            (presenter.getView() as SuggestListener?)?.showSuggestions(suggestList)
                        }
                    }
                } catch (e: Exception) {
                    // A failure in any of the three steps is swallowed and printed only when
                    // DebugFlags3.DEBUG is set.
                    if (DebugFlags3.DEBUG) {
                        e.printStackTrace()
                    }
                }
            }
            24 -> {
                // Case 24 loads related templates for the dialog's story; a null story passes a
                // null id.
                val dialog = source as TemplateDownloadDialog
                val storyId: Long? = dialog.story?.id
                dialog.recommendedStories = RecommendHelper.fetchTemplateList(101, storyId) as ArrayList<Story>
            }
            25 -> {
                // Case 25 reports a download failure to the detail fragment. It passes source as
                // the exception and number as given at construction; a null view drops the report.
                val view = (target as TemplateDownloader).getView() as BaseStoryDetailFragment?
                view?.onDownloadFailed(source as Exception, number)
            }
            // Case 26 picks a new search hint from cached hot words. It loads them once through
            // AppStartupTask case 29 when the cache is null or empty.
            26 -> {
                try {
                    if (M3u8Parser.cachedHotWords.isNullOrEmpty()) {
                        val list = withContext(Dispatchers.IO, AppStartupTask(2, null, 29) as suspend CoroutineScope.() -> Any?) as List<String>?
                        M3u8Parser.cachedHotWords = list
                    }
                } catch (e: Exception) {
                    // 加载失败时使用默认词
                }
                val words = if (!M3u8Parser.cachedHotWords.isNullOrEmpty()) M3u8Parser.cachedHotWords as List<String>? else EmptyCollections.EMPTY as List<String>
                var next = ""
                if (!words.isNullOrEmpty()) {
                    // Worked example: words [a, b, c] with hint b. Drawing index 1 picks b, which
                    // equals the hint, so c at index 2 is used. With hint c, drawing index 2 falls
                    // back to b at index 1. A single word equal to the hint yields an empty hint,
                    // because index -1 has no element.
                    val index = (0..words.size - 1).random()
                    val picked = words.getOrNull(index) ?: ""
                    // 避免与当前词重复
                    if (picked == M3u8Parser.searchHint) {
                        val nextIndex = index + 1
                        if (nextIndex < words.size) {
                            words.getOrNull(nextIndex)?.let { next = it }
                        } else {
                            words.getOrNull(index - 1)?.let { next = it }
                        }
                    } else {
                        next = picked
                    }
                }
                // An empty word list, or a failed load with an empty cache, sets the hint to an
                // empty string.
                M3u8Parser.searchHint = next
                (source as StoryRepository).getView()
            }
            // Case 27 emits the receiver into the source collector unchanged.
            27 -> (source as FlowCollector<Any?>).emit(receiver)
            else -> {
                // Any other caseIndex loads the icon of a share target's activity and hands it,
                // with the view, to StoryTaskSuspendLambda case 28 on Dispatchers.Main.
                val shareView = target as View
                val context = shareView.context
                if (context != null) {
                    val app = source as ShareAppInfo
                    val packageName = app.packageName
                    val activityName = app.launcherName
                    val packageManager = context.packageManager
                    val activityIcon: Drawable? = if (packageManager != null) {
                        val intent = Intent()
                        intent.setPackage(packageName)
                        intent.component = ComponentName(packageName, activityName)
                        try {
                            // getActivityIcon throws when the component cannot be found. That
                            // exception and any other one yield null, so no icon is passed on.
                            packageManager.getActivityIcon(intent)
                        } catch (e: Exception) {
                            if (VideoShareFragment.DEBUG) {
                                e.printStackTrace()
                            }
                            null
                        }
                    } else {
                        null
                    }
                    if (activityIcon != null) {
                        withContext(Dispatchers.Main, StoryTaskSuspendLambda(shareView, activityIcon, null, 28) as suspend CoroutineScope.() -> Any?)
                    }
                }
            }
        }
        return Unit
    }
}
