/*
 * Shows one story category as a two-column staggered grid with pull-to-refresh and load-more, and
 * reports exposure and clicks for what the user sees. The first onResume starts loading through
 * one of two presenters. Presenter callbacks such as onClipsReloaded, onMoreClipsLoaded and
 * onSubtitlesChanged then build or update feedAdapter and settle the refresh layout. When
 * scrolling stops, the scroll listener logs fully visible items and schedules preloads for mostly
 * visible cards. EventBus events from elsewhere trigger refreshes or rebinds, and pendingFlag
 * links a requested refresh to the code-7 event posted once its data arrives.
 */
package com.garrilia.story.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrilia.story.MainActivity
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.adapter.TemplateFeedAdapter
import com.garrilia.story.adapter.TemplateFlowAdCallback
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentTemplateChildBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.ForYouRecommend
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.bean.StoryData
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import com.garrilia.story.statistics.logContentShow
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.ExceptionLayout
import com.garrilia.story.widget.TemplateGridInset
import com.garrilia.story.widget.VerticalContainer
import renvolix.UtilityHub
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.AppContextHolder
import renvolix.StoryListFetcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import renvolix.MultiActionCallback
import renvolix.CoroutineLauncher
import renvolix.CoroutineScopes
import renvolix.DebugLog
import renvolix.ExoSourceManager
import renvolix.ExperimentConfig
import renvolix.RefreshRunnable
import renvolix.MultiTypeHolder
import renvolix.StoryWrapper
import renvolix.GuideConfig
import renvolix.StoryCollectionUpdater
import renvolix.LoadState
import renvolix.LogUtils
import renvolix.CardUtils
import renvolix.TemplateChildCallback
import renvolix.MessageEvent
import renvolix.VideoPlayerHost
import renvolix.ViewVisibility
import renvolix.MmkvStore
import renvolix.PromotionManager
import renvolix.StoryTaskCoroutine2
import renvolix.DispatchRunnable14
import renvolix.ShareFanView
import renvolix.SharedConstants
import renvolix.SubHelper
import renvolix.StoryListPresenter
import renvolix.ExportTask
import renvolix.StoryLoadJob
import renvolix.StoryTaskSuspendLambda
import renvolix.StoryTemplateRequester
import renvolix.StoryTopicHelper
import renvolix.AppUtils7
import renvolix.TemplateChildAction
import renvolix.TemplateChildRefreshListener
import renvolix.TemplateLayoutListener
import renvolix.ClipEditListener
import renvolix.ViewBindingDelegate
import renvolix.FragmentExtensionsKt
import im.ene.toro.widget.Container
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Random
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view side of its presenters: they call the override methods below to push loaded
 * pages, load states and refresh completion into the grid and its refresh layout.
 */
class TemplateChildFragment : BaseMVPFragment(), ClipEditListener {

    /**
     * Resolved from the fragment's view, so it is only usable between view creation and
     * onDestroyView.
     */
    val binding: FragmentTemplateChildBinding by ViewBindingDelegate(this, FragmentTemplateChildBinding::bind)

    companion object {
        private const val TAG = "TemplateChildFragment"
        @JvmField
        val DEBUG = AppConfig.DEBUG
        // Sentinel category ids. categoryId is compared against them to choose the loader, the log
        // source and the labels passed to the detail screen.
        private const val COLLECTION_CATEGORY_ID = -1000L
        private const val RECOMMEND_CATEGORY_ID = -1001L

        // Only "data" and "index" are written here. parseArguments also reads "from",
        // "funnel_from" and "flag", which stay null unless a caller adds them to the arguments.
        fun newInstance(category: StoryCategory, index: Int): TemplateChildFragment {
            return TemplateChildFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", category)
                    putInt("index", index)
                }
            }
        }
    }


    // 标记是否需要显示引导
    @JvmField
    var needShowGuide: Boolean = false
    @JvmField
    var story: Story? = null
    @JvmField
    var guideView: View? = null
    @JvmField
    var feedRepository: StoryListPresenter<TemplateChildFragment>? = null
    @JvmField
    var favoriteRepository: StoryTemplateRequester? = null
    @JvmField
    var categoryId: Long = 0
    /**
     * Set by onLoadMoreFinished and consumed by the next onScrolled, which shows the bottom bar
     * once instead of applying the hide-on-scroll rule.
     */
    private var loadFinished: Boolean = false
    var from: String? = null
    private var funnelFrom: String? = null
    private var flag: String? = null
    var pendingId: Long? = null
    var pendingResume: Boolean = false
    private var tabIndex: Int = 0
    // 标记 favorite 列表在后台时是否有变更
    private var hasPendingUpdate: Boolean = false
    @JvmField
    var pressView: ShareFanView? = null
    // 是否有更多数据
    var hasMore: Boolean = false
    // 标记是否需要在数据加载完成后发送事件
    var pendingFlag: Boolean = false
    // feed 列表适配器
    var feedAdapter: TemplateFeedAdapter? = null
    /**
     * Last visible position seen at the previous scroll-idle. Each idle adds the downward gain to
     * TemplateMainFragment.feedCount.
     */
    private var lastVisiblePosition: Int = 0
    // 复用的可见范围数组，避免频繁创建
    private val firstVisibleBuf = IntArray(2)
    private val lastVisibleBuf = IntArray(2)
    /**
     * Both start at -1, so the first non-empty preload list always differs from them and always
     * schedules a preload.
     */
    private var preloadFirst: Int = -1
    private var preloadLast: Int = -1
    /**
     * Forces preloadVisibleItems to reschedule even when the visible range is unchanged. It is
     * cleared as soon as it has been used.
     */
    @JvmField
    var pendingPreload: Boolean = false
    // 完整曝光坐标范围的缓存数组
    private val firstCompleteBuf = IntArray(2)
    private val lastCompleteBuf = IntArray(2)
    // 启动模板详情页的请求码
    val requestCode: Int = 10000
    var categoryName: String = ""
    /**
     * Guards the one-time load in onResume. onDestroy sets it back to true.
     */
    private var needsInitialLoad: Boolean = true


    /**
     * Drops any pending loaded-event request so postLoadedEvent will not post, and stops the
     * load-more spinner.
     */
    override fun onSelectionCleared() {
        pendingFlag = false
        binding.refreshLayout.finishLoadMore()
    }

    override fun onTimelineReset() {
        pendingFlag = false
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Acts on the refresh layout nested in the recommend card, not on the page's own layout. More
     * data re-enables load-more, and the spinner is finished in both cases. hasMore is updated
     * even when there is no recommend holder.
     */
    override fun onAudioMuteChanged(hasNext: Boolean) {
        hasMore = hasNext
        feedAdapter?.recommendHolder?.refreshLayout?.let {
            if (hasNext) {
                it.setNoMoreData(false)
            }
            it.finishLoadMore()
        }
    }

    override fun onEditStarted() {
        binding.exceptionLayout.setLayoutState(LoadState.LOADING)
    }

    /**
     * Hides the main refresh layout and resets its no-more state. onClipsReloaded makes the layout
     * visible again.
     */
    override fun onSelectionChangedInternal() {
        if (binding.refreshLayout.visibility == View.VISIBLE) {
            binding.refreshLayout.visibility = View.GONE
        }
        binding.refreshLayout.setNoMoreData(false)
    }

    /**
     * Updates the recommend card's list with the new page. finished=true ends its load-more with
     * the no-more footer, and finished=false only stops the spinner. It then tries to post the
     * loaded event in refresh form.
     */
    override fun onSubtitlesChanged(subtitles: List<*>, finished: Boolean) {
        hasMore = !finished
        feedAdapter?.recommendHolder?.let { holder ->
            val refreshLayout = holder.refreshLayout
            if (finished) {
                refreshLayout?.setNoMoreData(false)
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout?.finishLoadMore()
            }

            holder.adapter?.apply {
                updateData(subtitles as List<Story>, true)
            }
        }

        postLoadedEvent(isRefresh = true)
    }

    /**
     * Passes the next recommend page to the nested adapter with the false flag. The
     * DispatchRunnable14 is posted to the nested recycler's queue, so it runs after the current
     * update has been handled.
     */
    override fun onRecommendMoreLoaded(list: List<*>, hasNext: Boolean) {
        hasMore = hasNext
        feedAdapter?.recommendHolder?.let { holder ->
            holder.adapter?.updateData(list as List<Story>, false)
            holder.recyclerView?.post(DispatchRunnable14(holder, 10))
        }
    }

    /**
     * 加载完成后发送事件
     */
    private fun postLoadedEvent(isRefresh: Boolean) {
        if (!pendingFlag) return
        pendingFlag = false

        val adapter = feedAdapter
        if (isRefresh) {
            adapter?.recommendHolder?.let {
                // When the nested adapter is missing, an empty list is posted, giving size 0.
                val list = it.adapter?.stories ?: arrayListOf()
                EventBus.getDefault().post(
                    MessageEvent(
                        StoryData(
                            list.size,
                            if (hasMore) 1 else 0,
                            0,
                            list
                        ), 7
                    )
                )
            }
        } else {
            // The second StoryData field carries adapter.hasFooter here, in place of hasMore.
            adapter?.storyList?.let {
                val hasFooter = if (adapter.hasFooter) 1 else 0
                EventBus.getDefault().post(
                    MessageEvent(
                        StoryData(
                            it.size,
                            hasFooter,
                            0,
                            it
                        ), 7
                    )
                )
            }
        }
    }


    override fun showError() {
        binding.exceptionLayout.setLayoutState(LoadState.ERROR)
    }

    override fun showNoNet() {
        binding.exceptionLayout.setLayoutState(LoadState.NO_NET)
    }

    override fun showData() {
        binding.exceptionLayout.setLayoutState(LoadState.DATA)
    }

    /**
     * The collection page clears every adapter list and shows the EXTEND state, which uses the
     * favorite tip icon and text set in initView. All other categories show the plain EMPTY state.
     */
    override fun showEmpty() {
        if (categoryId == COLLECTION_CATEGORY_ID) {
            feedAdapter?.let {
                it.storyList.clear()
                it.forYouList?.clear()
                it.items.clear()
                it.showedStoryList.clear()
                it.notifyDataSetChanged()
            }
            binding.exceptionLayout.setLayoutState(LoadState.EXTEND)
            return
        }
        binding.exceptionLayout.setLayoutState(LoadState.EMPTY)
    }

    /**
     * Sets loadFinished, so the next scroll shows the bottom bar again.
     */
    override fun onLoadMoreFinished(noMore: Boolean) {
        if (noMore) {
            binding.refreshLayout.setNoMoreData(false)
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        loadFinished = true
    }

    /**
     * Rebinds the appended rows together with the row just before them. For example, 10 items plus
     * 4 new ones give notifyItemRangeChanged(9, 4). When nothing was appended, only the last two
     * rows are rebound: itemCount 10 gives (8, 2), and itemCount 1 gives (0, 1).
     */
    override fun onMoreClipsLoaded(list: ArrayList<Any>, hasFooter: Boolean) {
        val adapter = feedAdapter
        if (adapter != null) {
            adapter.hasFooter = hasFooter
        }
        if (adapter != null) {
            val items = adapter.items
            var size = items.size
            adapter.appendItems(list as List<Story>, false)
            val added = items.size - size
            if (added > 0) {
                size--
                adapter.notifyItemRangeChanged(size, added)
            } else {
                adapter.notifyItemRangeChanged(Math.max(0, adapter.itemCount - 2), Math.min(2, adapter.itemCount))
            }
        }
        postLoadedEvent(isRefresh = false)
    }

    /**
     * Does nothing once the view lifecycle is gone. Otherwise TemplateChildAction(this, 1) runs on
     * the recycler with no delay once the fragment is resumed.
     */
    override fun postRefreshAction() {
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) {
            return
        }
        FragmentExtensionsKt.postWhenResumed(this, binding.mRvTemplate, 0L, TemplateChildAction(this, 1))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_template_child
    }

    /**
     * Registers with EventBus; onDestroyView unregisters. The favorite tip at the end is applied
     * only if categoryId was already set from the arguments when this runs.
     */
    override fun initView() {
        if (DEBUG) DebugLog.logConcat("initWidgetAndClick:name  ", categoryName, TAG)
        EventBus.getDefault().register(this)
        binding.mRvTemplate.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 加载完成后的首次滑动，恢复底部栏
                if (loadFinished) {
                    loadFinished = false
                    (activity!! as MainActivity).setBottomBarVisible(true)
                } else {
                    val mainActivity = activity
                    if (mainActivity != null && mainActivity is MainActivity) {
                        // 列表处于 dragging/settling 且向下滚动时隐藏
                        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE && dy > 0) {
                            mainActivity.setBottomBarVisible(false)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure, preload and player handling are skipped when the context is not a
                // FragmentActivity or the activity is already destroyed.
                val act = context as? FragmentActivity
                // 仅在宿主未销毁时处理曝光/预加载以避免无效调用
                if (act != null && !act.isDestroyed) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        logVisibleExposure()
                        preloadVisibleItems(recyclerView)
                        (activity as? MainActivity)?.setBottomBarVisible(true)
                    } else {
                        // When a drag or fling starts, pending preloads are cancelled and the
                        // grid's players pause.
                        ExoSourceManager.cancelConcurrentPreload()
                        binding.mRvTemplate.pausePlayers()
                    }
                }
                // Takes the range shared by both spans: the larger of the two first positions and
                // the smaller of the two last. For example, firsts [3, 4] and lasts [9, 10] give
                // 4..9. logVisibleTopics is called once for each type-6 position in that range.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val sglm = recyclerView.layoutManager as StaggeredGridLayoutManager
                    val first = sglm.findFirstVisibleItemPositions(intArrayOf(0, 0))
                    val last = sglm.findLastVisibleItemPositions(intArrayOf(0, 0))
                    val realFirst = maxOf(first[1], first[0])
                    val realLast = minOf(last[1], last[0])

                    val adapter = feedAdapter
                    if (adapter != null && realFirst <= realLast) {
                        for (i in realFirst..realLast) {
                            if (i >= 0 && i < adapter.items.size) {
                                if (adapter.getItemViewType(i) == 6) {
                                    adapter.logVisibleTopics()
                                }
                            }
                        }
                    }

                    // 追踪 feedCount 以统计滑动距离
                    val feedCount = TemplateMainFragment.feedCount
                    if (realLast > lastVisiblePosition) {
                        feedCount.set(feedCount.get() + realLast - lastVisiblePosition)
                    }
                    lastVisiblePosition = realLast
                }
            }
        })

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.resetNoMoreData()
        // Separate TemplateChildRefreshListener instances serve pull-to-refresh and load-more.
        binding.refreshLayout.setOnRefreshListener(TemplateChildRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(TemplateChildRefreshListener(this))
        // The reload button on the error or no-network layout runs TemplateChildAction(this, 4).
        binding.exceptionLayout.setReloadOnclickListener(TemplateChildAction(this, 4))

        // 设置列表间距
        binding.mRvTemplate.addItemDecoration(TemplateGridInset(0))
        // 收藏页专属的提示图标和文案
        if (categoryId == COLLECTION_CATEGORY_ID) {
            binding.exceptionLayout.apply {
                customIconRes = R.drawable.ic_favorite_tip
                customTextRes = R.string.text_favorite_tip
            }
        }
        addPressView()
    }

    override fun parseArguments(args: Bundle) {
        val category = args.getParcelable<StoryCategory>("data")
        tabIndex = args.getInt("index", 0)
        from = args.getString("from")
        funnelFrom = args.getString("funnel_from")
        flag = args.getString("flag")
        val classifyName = category?.classifyName
        val classifyId = category?.classifyId
        categoryName = classifyName ?: ""
        categoryId = classifyId ?: 0L
        if (DEBUG) {
            Log.d(
                TAG,
                "storyList -> id = [$classifyId], name = [$classifyName]"
            )
        }
    }


    /**
     * Finds or creates a single full-screen ShareFanView in the activity's content view, looked up
     * by R.id.press_view_id. Any fragment calling this therefore reuses one overlay instead of
     * stacking new ones. If the activity is not available yet, pressView stays null and a later
     * call tries again.
     */
    fun addPressView() {
        if (pressView == null) {
            pressView = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
                ?.let { parent ->
                    val existing = parent.findViewById<ShareFanView>(R.id.press_view_id)
                    existing ?: ShareFanView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                        id = R.id.press_view_id
                        parent.addView(this)
                    }
                }
        }
    }

    /**
     * 预加载可见项：模板卡片曝光 ≥ 80% 时收集位置，推荐卡片曝光 ≥ 60% 时上报曝光。
     * 仅在首尾位置变化时重新调度预加载。
     */
    fun preloadVisibleItems(view: RecyclerView?) {
        if (DEBUG) DebugLog.logConcat("itemVisibleToPreload categoryName:", categoryName, TAG)

        val sglm = view?.layoutManager as? StaggeredGridLayoutManager
        if (view == null || sglm == null) {
            return
        }

        val first = sglm.findFirstVisibleItemPositions(firstVisibleBuf)
        val last = sglm.findLastVisibleItemPositions(lastVisibleBuf)
        // A span with no visible item reports a negative position, so the smaller first position
        // is used unless it is negative, in which case the larger one is used. For example, [-1,
        // 5] gives 5, and [2, 3] gives 2. The end is the larger last position.
        val start = (if ((first.minOrNull() ?: 0) < 0) first.maxOrNull() else first.minOrNull()) ?: 0
        val end = last.maxOrNull() ?: 0

        // 缓存 RecyclerView 的全局区域
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val preloadList = ArrayList<Int>()
        for (i in maxOf(start, 0)..end) {
            val rect2 = Rect()
            val findViewByPosition = sglm.findViewByPosition(i)
            findViewByPosition?.getGlobalVisibleRect(rect2)
            // 计算当前 item 的曝光百分比
            val percent = if (rect2.bottom >= rect.bottom) {
                (rect.bottom - rect2.top) * 100 / (sglm.findViewByPosition(i)?.height ?: 1)
            } else {
                (rect2.bottom - rect.top) * 100 / (sglm.findViewByPosition(i)?.height ?: 1)
            }
            // Template cards (type 1) at 80% or more are collected for preloading. The recommend
            // card (type 5) at 60% or more reports exposure and calls onScrollStateChanged(0), the
            // idle state, on its nested recycler so that recycler runs its own idle handling.
            if (feedAdapter?.getItemViewType(i) == 1 && percent >= 80) {
                if (DEBUG) {
                    Log.v(TAG, "i = $i , percent = $percent")
                }
                preloadList.add(i)
            } else if (feedAdapter?.getItemViewType(i) == 5 && percent >= 60) {
                feedAdapter?.recommendHolder?.let { holder ->
                    val container = holder.recyclerView
                    if (container != null) {
                        holder.reportExposure(container)
                        container.onScrollStateChanged(0)
                    }
                }
            }
        }

        // 对可见范围排序并在首尾变化时重新调度预加载
        preloadList.sort()
        // Reschedules only when the first or last index changed, or when pendingPreload forces it.
        // For example, a range of 2..6 followed by 2..6 again with no pending flag launches
        // nothing. The task runs on the IO dispatcher in a new scope.
        if (preloadList.isNotEmpty() && (preloadList.first() != preloadFirst || preloadList.last() != preloadLast || pendingPreload)) {
            if (pendingPreload) {
                pendingPreload = false
            }
            preloadFirst = preloadList.first()
            preloadLast = preloadList.last()
            CoroutineLauncher.launch(CoroutineScopes.newScope(), Dispatchers.IO, StoryTaskSuspendLambda(target = this, preloadList, null, 22), 2)
        }

        if (DEBUG) Log.v(TAG, "index = $preloadList")
    }


    /** 记录一次完整可见区域内的曝光日志 */
    fun logVisibleExposure() {
        if (!isAdded || !isResumed) return

        val adapter = feedAdapter ?: return
        val list = adapter.items ?: return
        val layoutManager = binding.mRvTemplate.layoutManager
        val sglm = layoutManager as? StaggeredGridLayoutManager ?: return

        val first = sglm.findFirstCompletelyVisibleItemPositions(firstCompleteBuf)
        val last = sglm.findLastCompletelyVisibleItemPositions(lastCompleteBuf)
        var start = (if ((first.minOrNull() ?: 0) < 0) first.maxOrNull() else first.minOrNull()) ?: 0
        val end = last.maxOrNull() ?: 0

        // Stops when the range is empty or inverted, or when it reaches past the adapter's
        // itemCount.
        if (start < 0 || start > end || end >= adapter.itemCount) return
        val ty: String?
        var source: String?
        if (categoryId == COLLECTION_CATEGORY_ID) {
            source = "favorite"
            ty = null
        } else if (categoryId != RECOMMEND_CATEGORY_ID) {
            ty = if (flag.isNullOrEmpty()) categoryName else flag
            source = if (funnelFrom.isNullOrEmpty()) "classification_2" else funnelFrom
        } else {
            source = "foryou"
            ty = null
        }
        // 引导流程中来源追加 _guide 后缀
        if (GuideConfig.currentGuide != null) {
            source = source?.plus("_guide")
        }
        val size = list.size
        // Walks start..end inclusive and ends when start reaches end, which the earlier start <=
        // end check guarantees. Positions at or beyond the item list's size are skipped without
        // logging.
        while (true) {
            if (start < size) {
                val item = list.getOrNull(start)
                if (item != null) {
                    if (item is Story) {
                        val feedDisplay = getString(R.string.statistics_pre_display, "templates")
                        val domainId = AppUtils7.getFbAppLink()
                        logShow(
                            feedDisplay,
                            source,
                            contentId = item.id.toString(),
                            location = start.toString(),
                            desc = domainId,
                            flag = ty,
                            topic = StoryTopicHelper.topicOf(item)
                        )
                        logContentShow(
                            getString(R.string.statistics_pre_display, "templates"),
                            contentId = item.recId,
                            strategy = item.strategy,
                            fromSource = source
                        )
                    } else if (item is PromotionInfo) {
                        val title = item.title
                        logShow(
                            "feed_promotion",
                            id = item.bannerActivityId.toString(),
                            text = title
                        )
                        // Each visible promotion also launches a StoryTaskCoroutine2 on the IO
                        // dispatcher in PromotionManager's scope.
                        CoroutineLauncher.launch(PromotionManager.scope, Dispatchers.IO, StoryTaskCoroutine2(item, null, 9) as Function2<*, *, *>, 2)
                    } else if (item is ForYouRecommend) {
                        // The recommend card logs its own visible items.
                        feedAdapter?.recommendHolder?.logVisibleItems()
                    }
                }
            }
            if (start == end) {
                return
            }
            start++
        }
    }


    /**
     * Both presenter references are kept in fields: onResume uses them to start the first load,
     * and onClipsReloaded reads the recommend title and subtitle from feedRepository.
     */
    override fun initPresenters() {
        attachPresenter(StoryListPresenter<TemplateChildFragment>().also { feedRepository = it })
        attachPresenter(StoryTemplateRequester(1).also { favoriteRepository = it })
    }

    override fun onSubtitlesCompleted() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onRefreshDone() {
        binding.refreshLayout.finishRefresh()
    }

    // A first-start session keeps the cached list and loads nothing more, so the refresh ends here.
    override fun onCachedListShown() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onRefreshFailed() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * A true flag searches the recommend card's stories, and a false flag searches the main
     * storyList. Either match gets collectStatus 1 and is passed to StoryCollectionUpdater. With
     * collectFlag true and no recommend holder, nothing changes.
     */
    override fun updateCollectStatus(storyId: Long, collectFlag: Boolean) {
        val adapter = feedAdapter ?: return
        if (collectFlag) {
            // 在推荐列表中查找并更新状态
            val holder = adapter.recommendHolder ?: return
            val stories = holder.adapter?.stories ?: arrayListOf()
            stories.firstOrNull { it.id == storyId }?.apply {
                collectStatus = 1
                StoryCollectionUpdater.addOrUpdate(this)
            }
        } else {
            // 在模板列表中查找并更新状态
            val list = adapter.storyList
            list?.firstOrNull { it.id == storyId }?.apply {
                collectStatus = 1
                StoryCollectionUpdater.addOrUpdate(this)
            }
        }
    }

    /**
     * 尝试显示模板引导
     */
    fun tryShowGuide() {
        if (!needShowGuide) return
        if (!isResumed) return
        needShowGuide = false
        SystemClock.elapsedRealtime()
        // When the experiment value is 1, the fall guide is drawn over the grid, but only while a
        // view lifecycle exists. Otherwise the guide flag is stored, and the detail screen opens
        // for story at feed index 0 if both story and guideView are set.
        if (ExperimentConfig.getInt("JPcOW6k", 0) == 1) {
            val viewLifecycle = FragmentExtensionsKt.getViewLifecycleOrNull(this)
            if (viewLifecycle != null) {
                val root = binding.mRvTemplate
                GuideConfig.showFallGuide(root, activity, MultiActionCallback(this, viewLifecycle, 5, root))
                return
            }
        } else {
            MmkvStore.putValue(true, "new_user_use_template_guide")
            val story = story
            if (story != null && guideView != null) {
                openTemplateDetail(0, story, false)
            }
        }
    }

    /**
     * Shares storyList with the detail screen through the static
     * TemplateListActivity.templateList. The screen is opened when the story is found in that list
     * or when the list is null. A story missing from a non-null list opens nothing and logs
     * nothing.
     */
    fun openTemplateDetail(feedIndex: Int, story: Story, type: Boolean) {
        val activity = activity ?: return
        val intent = Intent(activity, TemplateListActivity::class.java)
        val stories = feedAdapter?.storyList
        TemplateListActivity.templateList = stories
        val index: Int? = stories?.indexOfFirst { it.id == story.id }
        if (index == null || index != -1) {
            val ancestral = AncestralBean()
            ancestral.name = "templates"
            ancestral.path = story.id.toString()
            ancestral.height = feedIndex
            // The label is "favorite" for the collection page and "foryou" for the recommend page.
            // Id -1002 uses categoryName, and any other id uses its number as text. The guide flow
            // appends "_guide" to both the label and the ancestral label.
            var label = categoryId.toString()
            if (categoryId == COLLECTION_CATEGORY_ID) {
                label = "favorite"
                ancestral.label = "favorite"
            } else if (categoryId == RECOMMEND_CATEGORY_ID) {
                label = "foryou"
                ancestral.label = "foryou"
            } else {
                if (categoryId == -1002L) {
                    label = categoryName
                }
                ancestral.label = if (funnelFrom.isNullOrEmpty()) "classification_2" else funnelFrom
                ancestral.url = if (flag.isNullOrEmpty()) categoryName else flag
            }
            if (GuideConfig.currentGuide != null) {
                label = label + "_guide"
                ancestral.label = ancestral.label?.plus("_guide")
            }
            val contentId = story.id.toString()
            val domainId = AppUtils7.getFbAppLink()
            logClick(
                "cl_templates",
                label,
                source = SubHelper.instance.vipType,
                id = contentId,
                desc = domainId,
                page = "home"
            )
            logContentClick(
                "template_card",
                if (categoryId == COLLECTION_CATEGORY_ID) "collect_page" else if (categoryId == RECOMMEND_CATEGORY_ID) "foryou_page" else "classify_page",
                contentId = story.recId,
                strategy = story.strategy
            )
            intent.putExtra("index", index)
            intent.putExtra("feed_index", feedIndex)
            intent.putExtra("type", type)
            intent.putExtra("id", categoryId)
            intent.putExtra("content_id", story.id)
            // An empty label, which can only come from an empty categoryName on id -1002, falls
            // back to categoryName.
            intent.putExtra("title", if (label.isEmpty()) categoryName else label)
            intent.putExtra("ancestral", ancestral)
            // The result comes back to onActivityResult with requestCode 10000.
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
        }
    }

    /**
     * Undoes what initView set up, namely the EventBus registration, the scroll listener and the
     * reload listener, before the view is released.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        view?.findViewById<VerticalContainer>(R.id.mRvTemplate)?.clearOnScrollListeners()
        view?.findViewById<ExceptionLayout>(R.id.exception_layout)?.setReloadOnclickListener(null)
        super.onDestroyView()
    }

    /**
     * 处理 EventBus 事件：付费状态变化、刷新请求、列表刷新及收藏变更标记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMessageEvent(event: MessageEvent) {
        // Events that arrive after the view is gone are ignored.
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) return
        if (DEBUG) {
            LogUtils.logWithTag(event.code, "onMessageEvent event.code:", TAG)
        }
        val code = event.code
        val data = event.data
        // Codes 2 and 3 carry a story id: the matching story is marked unpaid and the whole grid
        // rebinds. Code 6 with -10001L refreshes the recommend card, and code 6 with this page's
        // categoryId refreshes the main list. Both set pendingFlag so a code-7 event follows when
        // the data arrives. Codes 4, 18 and 22 rebind everything. Code 9 only sets
        // hasPendingUpdate.
        if (code != 3 && code != 2) {
            if (code == 6 && data == -10001L) {
                pendingFlag = true
                feedAdapter?.recommendHolder?.refreshLayout?.autoRefresh()
            } else if (code == 6 && data == categoryId) {
                // 标记加载事件需要发送，刷新后再同步
                pendingFlag = true
                binding.refreshLayout.autoRefresh()
            } else if (code == 4 || code == 18 || code == 22) {
                feedAdapter?.notifyDataSetChanged()
            } else if (code == 9) {
                // 收到通知后标记，回到页面时再刷新
                hasPendingUpdate = true
            }
        } else {
            val found = feedAdapter?.items?.firstOrNull {
                it is Story && data is Long && it.id == data
            }
            val story = found as? Story ?: return
            story.isPayed = 0
            story.payType = 0
            feedAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Pauses players in the main grid and in the recommend card, then sorts the grid's active
     * players with ViewVisibility.primaryTracker and releases each one.
     */
    override fun onPause() {
        super.onPause()
        if (DEBUG) DebugLog.logConcat("onPause:name  ", categoryName, TAG)
        ExoSourceManager.cancelConcurrentPreload()
        binding.mRvTemplate.pausePlayers()
        // 推荐列表同步暂停播放
        feedAdapter?.recommendHolder?.let {
            ExoSourceManager.cancelConcurrentPreload()
            it.recyclerView?.pausePlayers()
        }
        val container: Container = binding.mRvTemplate
        val players = ArrayList<VideoPlayerHost>()
        for (item in container.activePlayers) {
            players.add(item as VideoPlayerHost)
        }
        Collections.sort(players, ViewVisibility.primaryTracker)
        for (player in players) {
            player.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the first load only once per fragment instance, unless onDestroy has set
        // needsInitialLoad back to true.
        if (needsInitialLoad) {
            needsInitialLoad = false
            val id = categoryId
            // The collection page loads through favoriteRepository, and every other category loads
            // through feedRepository with a cache key built from its id.
            if (id == COLLECTION_CATEGORY_ID) {
                favoriteRepository?.let {
                    it.launch(StoryLoadJob(it, null, 1))
                }
            } else {
                feedRepository?.let { presenter ->
                    val key = ExportTask.buildCacheKey(id)
                    presenter.launch(StoryListFetcher(id, presenter, key, null) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
                }
            }
        }

        // The collection page catches up on a change it was told about while in the background,
        // through a code-9 event, with one auto-refresh.
        if (categoryId == COLLECTION_CATEGORY_ID && hasPendingUpdate) {
            binding.refreshLayout.autoRefresh()
            hasPendingUpdate = false
        }
        // TemplateChildAction(this, 0) runs on the grid once the fragment is resumed.
        FragmentExtensionsKt.postWhenResumed(this, binding.mRvTemplate, 0L, TemplateChildAction(this, 0))
        if (pendingResume) {
            pendingResume = false
        }
        // 利用微量滚动触发 RecyclerView 重绘
        binding.mRvTemplate.smoothScrollBy(0, -1)
        // Runs last, so a guide request raised while the page was not resumed is handled here.
        tryShowGuide()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DEBUG) DebugLog.logConcat("onDestroy:name  ", categoryName, TAG)
        needsInitialLoad = true
        // Clears the list shared with the detail screen so that screen no longer reaches this
        // page's stories.
        TemplateListActivity.templateList = null
        pressView = null
        // 清理适配器数据列表以释放内存
        feedAdapter?.let {
            it.storyList.clear()
            it.forYouList?.clear()
            it.items.clear()
            it.showedStoryList.clear()
            it.notifyDataSetChanged()
        }
    }


    /**
     * Builds a fresh TemplateFeedAdapter and layout manager on every reload, replacing the
     * previous ones. The hasMore parameter shadows the field, which is why the field is assigned
     * through this@TemplateChildFragment.
     */
    override fun onClipsReloaded(clipList: ArrayList<Any>, hasNextPage: Boolean, recommendList: List<*>?, hotModels: List<*>?, hasMore: Boolean) {
        this@TemplateChildFragment.hasMore = hasMore
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }
        if (!isDetached) {
            val context = context
            if (context != null) {
                val tabIdx = tabIndex
                val categoryId = categoryId
                // Falls back to the daily recommend strings when the presenter has no title or
                // subtitle.
                val title = feedRepository?.title
                    ?: AppContextHolder.getContext().resources.getString(R.string.daily_recommend)
                val subtitle = feedRepository?.subtitle
                    ?: AppContextHolder.getContext().resources.getString(R.string.daily_recommend_desc)
                // Banner subjects are passed only on the recommend page; other pages pass null.
                val androidIds = if (this.categoryId == RECOMMEND_CATEGORY_ID) TemplateMainFragment.bannerSubjects else null
                val listener = TemplateChildCallback(this, 0)
                feedAdapter = TemplateFeedAdapter(context, clipList as ArrayList<Story>, recommendList as List<PromotionInfo>?, tabIdx, hasNextPage, categoryId, hotModels as MutableList<Story>?, hasMore, title, subtitle, androidIds, listener)
                if (hasNextPage) {
                    binding.refreshLayout.setNoMoreData(false)
                } else {
                    binding.refreshLayout.setNoMoreData(true)
                }
                val container = binding.mRvTemplate
                container.adapter = feedAdapter
                val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the two columns rebalance when item
                // heights leave gaps.
                manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                container.layoutManager = manager
                binding.mRvTemplate.setPlayerSelector(UtilityHub(24))
                binding.mRvTemplate.setCacheManager(SharedConstants.DEFAULT_ENTRY)
                // 引导开启时展开父页面头部
                val guideEnabled = GuideConfig.shouldShowNewUserGuide()
                if (guideEnabled) {
                    SystemClock.elapsedRealtime()
                    // With the guide enabled and the experiment value at 1, the parent page's app
                    // bar collapses without animation.
                    if (ExperimentConfig.getInt("JPcOW6k", 0) == 1) {
                        val templateMainFragment = parentFragment as? TemplateMainFragment
                        if (templateMainFragment != null) {
                            if (TemplateMainFragment.debug) {
                                Log.d("StoryCategoryFragment", "expanded---")
                            }
                            templateMainFragment.binding.appbarLayout.setExpanded(false, false)
                        }
                    }
                }

                // A new global layout listener is added on each reload, carrying the guide state,
                // the paging state and the loaded list.
                container.viewTreeObserver.addOnGlobalLayoutListener(
                    TemplateLayoutListener(container, this, guideEnabled, hasNextPage, clipList)
                )
            }
            // This runs even when the context was null. The same random index is used for the id,
            // name and image, so the three stored values describe one story. For example, 5 hot
            // models give an index from 0 to 4.
            if (hotModels != null && hotModels.isNotEmpty()) {
                // 随机挑选一个模板保存到 SP 中
                val index: Int = Random().nextInt(hotModels.size)
                MmkvStore.putValue((hotModels[index] as Story).id.toString(), "sp_key_last_compile_template_id")
                MmkvStore.putValue((hotModels[index] as Story).name, "sp_key_last_compile_template_name")
                MmkvStore.putValue((hotModels[index] as Story).staticUrl, "sp_key_last_compile_template_img")
            }
            val adapter = feedAdapter
            if (adapter != null) {
                // The click listener and recommend callback go to whatever feedAdapter holds,
                // which is the adapter just built whenever a context was available.
                adapter.onItemClickListener = MultiTypeHolder(this, hasNextPage, 6)
            }
            if (adapter != null) {
                // 推荐卡片通过弱引用持有当前页面
                val holder = StoryWrapper(22, false)
                // With only a weak reference, the adapter's callback does not keep this fragment
                // from being collected.
                holder.source = WeakReference(this)
                adapter.recommendCallback = holder
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从详情页返回时的信息流原生广告处理
        if (data?.getBooleanExtra("isLoadAd", false) == true) {
            val id = data.getLongExtra("storyId", 0L)
            var pos = -1
            val adapter = feedAdapter
            if (adapter != null) {
                val list = adapter.items
                for (index in 0 until list.size) {
                    val item = list[index]
                    if (item is Story) {
                        if (item.id == id) {
                            pos = index
                        }
                    }
                }

                if (pos >= 0) {
                    // When the adapter's initialized flag is set, this return only clears it and
                    // skips the ad logic.
                    if (adapter.initialized) {
                        adapter.initialized = false
                    } else if (pos >= 0 && pos < list.size) {
                        // 通过计数器控制广告刷新频率
                        val spareCountW = adapter.validFetch
                        SystemClock.elapsedRealtime()
                        // When validFetch is below its threshold (default 2) and the story's
                        // flowNativeAd is -1, foryouAdFetch counts these returns. With a threshold
                        // of 2, the count goes 0 to 1, then 1 to 2, and on the third return it is
                        // 2, so an ad loads and the count resets to 0.
                        if (spareCountW < ExperimentConfig.getInt("XaMsgjU", 2)) {
                            if ((list[pos] as Story).flowNativeAd == -1) {
                                val spareCountX = adapter.foryouAdFetch
                                SystemClock.elapsedRealtime()
                                if (spareCountX >= ExperimentConfig.getInt("zaMcJGK", 2)) {
                                    adapter.foryouAdFetch = 0
                                    val index = list.indexOf(list[pos] as Story)
                                    val model = list[index] as Story
                                    if (model.flowNativeAd == -1) {
                                        // flowNativeAd is set to 0 before the request, so later
                                        // returns to the same story do not request another ad for
                                        // it.
                                        model.flowNativeAd = 0
                                        CardUtils.getAdManager(1).loadAd(
                                            "ZennovikAn_BackToHome_LayerOver_Native",
                                            TemplateFlowAdCallback(model, adapter, index)
                                        )
                                    } else {
                                        adapter.mainHandler.post(RefreshRunnable(adapter, index, 0))
                                    }
                                } else {
                                    adapter.foryouAdFetch++
                                }
                            }
                        }
                    }
                }
            }
            // A found story is scrolled back into view whether or not an ad was requested.
            if (pos >= 0) {
                binding.mRvTemplate.scrollToPosition(pos)
            }
        }
    }
}
