/*
 * Shows story templates in a two-column staggered grid with pull-to-refresh, load-more and
 * loading, empty and error states, and leaves loading and item clicks to subclasses. Loaded pages
 * come back through listener callbacks: setupFeedList builds a new adapter and layout for a full
 * list, and onClipListChanged appends a page. When scrolling stops, the fragment logs each fully
 * visible item and collects the positions that are at least 80% on screen. It launches a
 * background task only when that range changes or pendingUpdate is set. EventBus is registered in
 * initView and unregistered in onDestroy, and its events update pay state, refresh the adapter or
 * request the next page.
 */
package com.garrilia.story.fragment.template_list

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.adapter.SimpleTemplateFeedAdapter
import com.garrilia.story.adapter.holder.TemplateViewHolder
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentTemplateListBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.fragment.TemplateChildFragment
import com.garrilia.story.statistics.logContentShow
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.TemplateGridInset
import renvolix.ClipEditListener
import renvolix.CoroutineLauncher
import renvolix.CutoutHelper
import org.greenrobot.eventbus.EventBus
import renvolix.ExoSourceManager
import renvolix.LoadState
import renvolix.MessageEvent
import renvolix.MultiTypeHolder
import renvolix.ClickTracker
import renvolix.SharedConstants
import renvolix.StoryTaskSuspendLambda
import org.greenrobot.eventbus.Subscribe
import renvolix.TempListRefreshListener
import renvolix.TempListTask
import renvolix.VideoPlayerHost
import renvolix.ViewBindingDelegate
import renvolix.AppUtils7
import renvolix.StoryUtils
import renvolix.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply the four abstract methods; initView calls loadInitialData before any adapter
 * or layout manager exists, so the list stays empty until setupFeedList runs.
 */
abstract class BaseTempListFragment : BaseMVPFragment(), ClipEditListener {

    // 视图绑定（使用属性委托模式）
    val binding by ViewBindingDelegate(this, FragmentTemplateListBinding::bind)

    // 数据源管理
    var adapter: SimpleTemplateFeedAdapter? = null
    @JvmField
    var classification: String? = null
    /**
     * Compared with the Long payload of code 6 events in onMessageEvent; subclasses assign it, for
     * example FavoriteTempListFragment sets -1000.
     */
    var sourceId: Long = 0

    // 为 true 时强制重新上报可见项
    @JvmField
    var pendingUpdate = false

    // 视图可见位置缓存
    private val firstVisiblePositions = IntArray(2)
    private val lastVisiblePositions = IntArray(2)
    /**
     * Starts at NO_POSITION (-1), so the first non-empty visible range always counts as changed.
     */
    private var lastReportedFirst = RecyclerView.NO_POSITION
    private var lastReportedLast = RecyclerView.NO_POSITION

    // 视图完全可见位置缓存
    private val firstCompletePositions = IntArray(2)
    private val lastCompletePositions = IntArray(2)

    // 抽象方法定义
    abstract fun loadInitialData()
    abstract fun loadNextPage()
    abstract fun onItemClick(position: Int, story: Story, isLeft: Boolean)
    abstract fun refreshData()
    override fun getLayoutId() = R.layout.fragment_template_list

    override fun initView() {
        // 注册事件总线
        EventBus.getDefault().register(this)

        // 设置RecyclerView装饰
        binding.templateList.addItemDecoration(TemplateGridInset(0))

        // 加载初始数据
        loadInitialData()

        // 设置滚动监听
        binding.templateList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // On idle the steps run in order: log fully visible items, report 80%-visible
                    // items, then handle video playback.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 报告可见项
                        reportItemsShown()

                        // 跟踪可见项
                        trackVisibleItems(recyclerView)

                        // 处理视频播放
                        handleVideoPlayback()

                        // 首次滚动只上报一次
                        var tracker: ClickTracker? = null
                        if (ClickTracker.enabled) {
                            if (ClickTracker.instance == null) {
                                ClickTracker.instance = ClickTracker()
                            }
                            tracker = ClickTracker.instance
                        }
                        if (tracker != null && !tracker.reported) {
                            tracker.reported = true
                            tracker.track("category_scroll")
                        }
                    }

                    else -> {
                        // 取消预加载
                        ExoSourceManager.cancelConcurrentPreload()
                        // 暂停视频
                        binding.templateList.pausePlayers()
                    }
                }
            }
        })

        // 配置刷新布局
        binding.refreshLayout.apply {
            // Load-more is always on, and refresh and load-more each get their own
            // TempListRefreshListener instance.
            setEnableLoadMore(true)
            // Refresh is off only for AnchorTopicTempListFragment.
            setEnableRefresh(this@BaseTempListFragment !is AnchorTopicTempListFragment)
            resetNoMoreData()
            setOnRefreshListener(TempListRefreshListener(this@BaseTempListFragment))
            setOnLoadMoreListener(TempListRefreshListener(this@BaseTempListFragment))
        }

        binding.exceptionLayout.setReloadOnclickListener {
            refreshData()
        }
    }

    // 处理视频播放逻辑
    private fun handleVideoPlayback() {
        val layoutManager = binding.templateList.layoutManager as? StaggeredGridLayoutManager
        if (layoutManager != null) {
            val firstVisible = layoutManager.findFirstVisibleItemPositions(firstVisiblePositions)
            val lastVisible = layoutManager.findLastVisibleItemPositions(lastVisiblePositions)
            val firstPos = firstVisible.minOrNull()?.takeIf { it >= 0 } ?: firstVisible.maxOrNull() ?: 0
            val lastPos = lastVisible.maxOrNull() ?: 0

            for (i in firstPos..lastPos) {
                val view = layoutManager.findViewByPosition(i)
                if (view != null) {
                    val holder = binding.templateList.getChildViewHolder(view)
                    if (holder is VideoPlayerHost) {
                        (holder as TemplateViewHolder).coverView
                    }
                }
            }
        }
    }

    // 报告显示项
    fun reportItemsShown() {
        // Returns silently until setupFeedList has installed an adapter with items and a staggered
        // layout manager.
        val adapter = adapter ?: return
        val items = adapter.items ?: return
        val layoutManager = binding.templateList.layoutManager as? StaggeredGridLayoutManager
            ?: return

        val firstCompleteVisible =
            layoutManager.findFirstCompletelyVisibleItemPositions(firstCompletePositions)
        val lastCompleteVisible =
            layoutManager.findLastCompletelyVisibleItemPositions(lastCompletePositions)

        // Unused spans report NO_POSITION (-1), so a negative minimum falls back to the maximum:
        // [-1, 4] gives 4 and [3, 4] gives 3.
        val firstPos = firstCompleteVisible.minOrNull()?.takeIf { it >= 0 }
            ?: firstCompleteVisible.maxOrNull() ?: 0
        val lastPos = lastCompleteVisible.maxOrNull() ?: 0

        // Skips logging when nothing is fully visible or the positions run past the adapter's
        // items, for example just after the items have been replaced.
        if (firstPos < 0 || firstPos > lastPos || lastPos >= items.size) return

        // An empty or null classification is logged as "classification_2", the same fallback
        // FavoriteTempListFragment uses for its click payload.
        val classify = if (classification.isNullOrEmpty()) {
            "classification_2"
        } else classification

        for (i in firstPos..lastPos) {
            if (i >= items.size) break
            val story = items.getOrNull(i) ?: continue
            // Each fully visible item produces two events, the show event keyed by story id and
            // position and the content event keyed by recId and strategy.
            logShow(
                getString(R.string.statistics_pre_display, "templates"),
                classify,
                null,
                story.id.toString(),
                i.toString(),
                AppUtils7.getFbAppLink(),
                null,
                null,
                null,
                StoryUtils.getPayCategory(story)
            )
            logContentShow(
                getString(R.string.statistics_pre_display, "templates"),
                null,
                null,
                story.recId,
                story.strategy,
                null,
                null,
                classify,
                null
            )
        }
    }


    // 设置Feed列表
    fun setupFeedList(clips: ArrayList<Story>, hasMore: Boolean) {
        // 确保刷新布局可见
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }
        // 初始化适配器
        adapter = activity?.let { SimpleTemplateFeedAdapter(it) }
        adapter?.setItems(clips)
        // 配置刷新状态
        if (hasMore) {
            binding.refreshLayout.setNoMoreData(false)
        } else {
            binding.refreshLayout.setNoMoreData(true)
        }

        // 配置RecyclerView
        binding.templateList.apply {
            adapter = this@BaseTempListFragment.adapter
            // Two vertical spans; the gap strategy moves items between spans to close gaps left as
            // heights change.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            // 设置视频播放选择器
            setPlayerSelector(CutoutHelper(13))
            setCacheManager(SharedConstants.DEFAULT_ENTRY)
            requestFocus()
            // 延迟处理初始播放
            post(TempListTask(this@BaseTempListFragment, 0))
        }

        // 设置曝光监听
        adapter?.exposureListener = MultiTypeHolder(
            this,
            hasMore,
            0
        )
    }


    // 跟踪可见项
    fun trackVisibleItems(recyclerView: RecyclerView?) {
        // An item counts when at least 80% of its height lies inside the list's on-screen
        // rectangle; the list is then compared with the last reported range.
        val args = recyclerView?.layoutManager as? StaggeredGridLayoutManager
        if (args != null) {
            val findFirstVisibleItemPositions = args.findFirstVisibleItemPositions(firstVisiblePositions)
            val findLastVisibleItemPositions = args.findLastVisibleItemPositions(lastVisiblePositions)
            val firstPos = findFirstVisibleItemPositions.minOrNull()?.takeIf { it >= 0 }
                ?: findFirstVisibleItemPositions.maxOrNull() ?: 0
            val lastPos = findLastVisibleItemPositions.maxOrNull() ?: 0
            // The list's own global visible rectangle is the reference for every item's clipping.
            val rect = Rect()
            recyclerView?.getGlobalVisibleRect(rect)
            val arrayList: ArrayList<Int> = ArrayList()
            var i = firstPos
            if (firstPos <= lastPos) {
                while (true) {
                    val rect2 = Rect()
                    args.findViewByPosition(i)?.getGlobalVisibleRect(rect2)
                    val bottom = rect2.bottom
                    val bottom1 = rect.bottom
                    // A cut-off item at the bottom uses list bottom minus item top: height 400,
                    // top 900 and list bottom 1200 give 75, so it is skipped. Otherwise it uses
                    // item bottom minus list top, which can exceed 100 for a fully visible item. A
                    // position without a view keeps an empty Rect and divides by 1.
                    val percent = if (bottom >= bottom1) {
                        (bottom1 - rect2.top) * 100 / (args.findViewByPosition(i)?.height ?: 1)
                    } else {
                        (bottom - rect.top) * 100 / (args.findViewByPosition(i)?.height ?: 1)
                    }
                    // Integer division truncates, so 79.9% is 79 and is excluded.
                    if (percent >= 80) {
                        if (TemplateChildFragment.DEBUG) Log.v(
                            "TemplateChildFragment",
                            "i = $i , percent = $percent"
                        )
                        arrayList.add(i)
                    }
                    if (i == lastPos) {
                        break
                    }
                    i++
                }
            }
            // Sorting lets first() and last() act as the reported range's bounds.
            arrayList.sort()
            // The report fires only when the range's first or last position differs from the last
            // report, or when a re-report is forced. Unchanged ranges and empty lists launch
            // nothing.
            if (arrayList.isNotEmpty() && ((arrayList.first() != lastReportedFirst) || (arrayList.last() != lastReportedLast) || pendingUpdate)) {
                if (pendingUpdate) {
                    pendingUpdate = false
                }
                lastReportedFirst = arrayList.first()
                lastReportedLast = arrayList.last()
                // Each report runs on Dispatchers.IO in a newly created scope and receives the
                // list of qualifying positions.
                CoroutineLauncher.launch(
                    CoroutineScopes.newScope(),
                    Dispatchers.IO,
                    StoryTaskSuspendLambda(target = this, arrayList, null, 2),
                    2
                )
            }
            if (TemplateChildFragment.DEBUG) {
                Log.v("TemplateChildFragment", "index = $arrayList")
            }
        }
    }

    // 进入编辑模式
    override fun onEditStarted() {
        binding.refreshLayout.finishRefresh()
    }

    // 编辑完成
    override fun onEditFinished() {
        // Hides the refresh layout and clears the no-more-data flag; the next setupFeedList call
        // shows it again.
        if (binding.refreshLayout.visibility == View.VISIBLE) {
            binding.refreshLayout.visibility = View.GONE
        }
        binding.refreshLayout.setNoMoreData(false)
    }

    // 清空选择
    override fun onSelectionCleared() {
        binding.refreshLayout.finishLoadMore()
    }

    // 清空剪辑
    override fun onClipsCleared() {
        binding.templateList.post(TempListTask(this@BaseTempListFragment, 2))
    }

    // 时间轴重置
    override fun onTimelineReset() {
        binding.refreshLayout.finishLoadMore()
    }

    open fun onTopicPageShown() {
        // 子类可重写
    }

    // 更多数据加载完成
    override fun onClipListChanged(items: ArrayList<*>, loadMore: Boolean) {
        // The new page is appended to the current items, and code 7 then carries the full list and
        // its total size, not just this page.
        val clips = items as ArrayList<Story>
        adapter?.addItems(clips)
        adapter?.items?.let {
            EventBus.getDefault()
                .post(MessageEvent(StoryData(it.size, 0, 0, it), 7))
        }
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        // The calls finish the load-more animation in the no-more-data state and then clear that
        // flag, so load-more can still trigger later.
        if (isPlaying) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.setNoMoreData(false)
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    // 网络错误
    override fun showNoNet() {
        binding.exceptionLayout.setLayoutState(LoadState.NO_NET)
    }

    // 显示数据
    override fun showData() {
        binding.exceptionLayout.setLayoutState(LoadState.DATA)
    }

    // 显示空数据（无重试）
    override fun showEmptyNoRetry() {
        binding.exceptionLayout.setLayoutState(LoadState.EMPTY_NO_TRY)
    }

    // 显示加载中
    override fun showLoading() {
        binding.exceptionLayout.setLayoutState(LoadState.LOADING)
    }

    // 显示错误
    override fun showError() {
        binding.exceptionLayout.setLayoutState(LoadState.ERROR)
    }

    // 显示空
    override fun showEmpty() {
        binding.exceptionLayout.setLayoutState(LoadState.EMPTY)
    }

    // 预览就绪
    override fun onPreviewReady() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onPreviewPaused() {
        binding.refreshLayout.finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared list that a subclass's onItemClick sets before opening
        // TemplateListActivity.
        TemplateListActivity.templateList = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    open fun onMessageEvent(event: MessageEvent) {
        // 确保Fragment已附加到Activity
        if (isDetached || !isAdded) return

        when (event.code) {
            3, 2 -> {
                // Codes 3 and 2 find the item whose id equals event.data. With no adapter, no
                // items or no match, nothing changes.
                val story =
                    adapter?.items?.let { items ->
                        items.asSequence().firstOrNull { item -> event.data == item.id }
                    } ?: return
                story.isPayed = 0
                story.payType = 0
                adapter?.notifyDataSetChanged()
            }

            4, 18 -> {
                adapter?.notifyDataSetChanged()
            }

            6 -> {
                // Only code 6 events whose Long payload equals this fragment's sourceId load the
                // next page, so other lists ignore them.
                if (event.data is Long &&
                    event.data == sourceId
                ) {
                    loadNextPage()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the non-idle scroll branch: preloading and playback stop whenever the fragment
        // leaves the foreground.
        ExoSourceManager.cancelConcurrentPreload()
        binding.templateList.pausePlayers()
    }

    override fun onResume() {
        super.onResume()
        logShow("pg_particulars", classification)
        // The page view is logged with the raw classification, and TempListTask is posted with 1
        // (setupFeedList posts 0 and onClipsCleared posts 2).
        binding.templateList.post(TempListTask(this@BaseTempListFragment, 1))
    }
}
