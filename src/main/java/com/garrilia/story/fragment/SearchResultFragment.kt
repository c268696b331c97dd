/*
 * Shows the search results page as a two-column grid, either as plain results or in "for you"
 * mode. initView registers for EventBus and sets up the load-more footer and the grid, and
 * initPresenters attaches a StorySearchViewModel and a SearchPresenter, with the latter holding
 * the load state. onItemsLoaded shows plain results and showInitialResults shows for-you results,
 * both through showResultList, which records the mode in forYou. reportExposure uses that mode to
 * shift display indexes and pick the log tag. A code 6 event triggers an auto-refresh and sets
 * needsReload, so the next appended batch is re-posted as a code 7 event.
 */
package com.garrilia.story.fragment

import renvolix.BasePresenter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrilia.story.adapter.SearchResultAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentSearchResultBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.statistics.logContentShow
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.TemplateGridInset
import renvolix.FragmentField
import renvolix.AppUtils7
import renvolix.UtilityHub
import renvolix.LazyTask
import renvolix.LoadState
import renvolix.LogUtils
import renvolix.MultiTypeCallbackAdapter
import renvolix.PropertyReference
import renvolix.SearchResultClickListener2
import renvolix.StoryCallback
import renvolix.SearchPresenter
import com.garrilia.story.base.common.AppConfig
import renvolix.StorySearchViewModel
import renvolix.SearchResultFragmentRunnable
import renvolix.StoryObserver
import renvolix.SharedConstants
import renvolix.MessageEvent
import renvolix.ViewBindingDelegate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Search result page. It uses StorySearchViewModel plus SearchPresenter(2), and shows results in
 * either plain mode or "for you" mode.
 */
class SearchResultFragment : BaseMVPFragment(), StoryCallback, StoryObserver {
    /**
     * Creates the view binding and caches it; binding reads it through the PropertyReference in
     * delegates.
     */
    val bindingDelegate = ViewBindingDelegate(this, FragmentSearchResultBinding::bind)
    val binding: FragmentSearchResultBinding
        get() = bindingDelegate.getValue(this, delegates[0] as FragmentField) as FragmentSearchResultBinding
    /**
     * Replaced by a new adapter on each showResultList call.
     */
    var resultAdapter: SearchResultAdapter? = null
    var resultPresenter: StorySearchViewModel? = null
    /** A template search keeps its own presenter; the page's load-more asks it when this is set. */
    @JvmField
    var mIsTemplateSearch = false
    @JvmField
    var mTemplateSearchPresenter: BasePresenter<*>? = null
    /**
     * Passed as the tag of the "search_results" logs.
     */
    var source: String? = null
    /**
     * Set by a code 6 event and cleared when dispatchPendingResults posts or when a load is
     * cancelled.
     */
    var needsReload = false
    var presenter: SearchPresenter? = null
    /**
     * Set to true by showError, showNoNetwork and showExtendLoading, and reset by clearErrorState.
     */
    var loadFailed: Boolean = false
    /**
     * Written only by showResultList; reportExposure reads it for the index offset and the log
     * tag.
     */
    var forYou: Boolean = false
    var keyword = ""
    /**
     * Reused output arrays for the per-span positions of the two-span grid.
     */
    val firstVisibleBuffer = IntArray(2)
    val lastVisibleBuffer = IntArray(2)

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, which lets onMessageEvent receive posts.
        EventBus.getDefault().register(this)
        // Only load-more paging is enabled; pull-to-refresh is off and the no-more-data flag is
        // reset.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.resetNoMoreData()
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener(
            MultiTypeCallbackAdapter(
                this,
                25
            )
        )
        binding.container.apply {
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            ).apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS }
            // Exposure is logged when scrolling stops, not while it moves.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                        reportExposure()
                    }
                }
            })
        }
        binding.container.setPlayerSelector(
            UtilityHub(22)
        )
        binding.container.setCacheManager(SharedConstants.DEFAULT_ENTRY)
        binding.container.addItemDecoration(
            TemplateGridInset(1)
        )
    }

    override fun initPresenters() {
        // Both presenters are attached; the load-state callbacks below write only to the
        // SearchPresenter.
        val searchResultPresenter = StorySearchViewModel()
        attachPresenter(searchResultPresenter)
        resultPresenter = searchResultPresenter
        val mPresenter = SearchPresenter(2)
        attachPresenter(mPresenter)
        presenter = mPresenter
    }

    /**
     * Stores the mode, builds a new adapter in that mode and replaces the old one. The footer's
     * no-more-data flag is the inverse of hasMore, and the posted runnable runs after layout. The
     * click listener is set after the context block.
     */
    fun showResultList(hasMore: Boolean, forYou: Boolean, results: ArrayList<Story>) {
        this.forYou = forYou
        context?.apply {
            resultAdapter = SearchResultAdapter(results, forYou).also {
                it.reloadListener = LazyTask(this@SearchResultFragment, 26)
                it.fragment = this@SearchResultFragment
            }
            binding.refreshLayout.setNoMoreData(!hasMore)
            binding.refreshLayout.setEnableLoadMore(true)
            binding.container.adapter = resultAdapter
            binding.container.post(
                SearchResultFragmentRunnable(
                    this@SearchResultFragment,
                    1
                )
            )
        }
        resultAdapter?.itemClickListener = SearchResultClickListener2(
            this,
            hasMore
        )
    }

    override fun onItemsLoaded(items: ArrayList<*>, hasMore: Boolean) {
        // Unchecked cast; each element is treated as a Story.
        val results = items as ArrayList<Story>
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }
        // Items from this callback are always shown in plain mode.
        showResultList(hasMore, false, results)
        logShow(
            name = "search_results",
            text = keyword,
            sourceType = "1",
            tag = source
        )
    }

    /**
     * In for-you mode, positions are shifted down by 2 before logging, so index 5 logs
     * displayIndex "3"; in plain mode it logs "5". The last position is the largest over both
     * spans: for last [9, 8] it is 9. The range is skipped if it is empty, reversed or past the
     * adapter's item count.
     */
    fun reportExposure() {
        if (!isAdded || !isResumed) return
        val adapter = resultAdapter ?: return
        val items = adapter.items ?: return
        val offset = if (forYou) 2 else 0
        val manager = binding.container.layoutManager
        if (manager !is StaggeredGridLayoutManager) return
        val first = manager.findFirstCompletelyVisibleItemPositions(firstVisibleBuffer)
        val last = manager.findLastCompletelyVisibleItemPositions(lastVisibleBuffer)
        // A span with no fully visible item reports -1, so the other span's first position is used
        // instead.
        var firstVisible = first.firstOrNull() ?: 0
        if (firstVisible < 0) {
            firstVisible = first.lastOrNull() ?: 0
        }
        val lastVisible = last.maxOrNull() ?: 0
        val adapterCount = resultAdapter?.items?.size ?: 0
        if (firstVisible < 0 || firstVisible > lastVisible || lastVisible >= adapterCount) return
        for (index in firstVisible until items.size) {
            val member = items.getOrNull(index) as Story?
            if (member != null && member.id >= 0L) {
                val type = getString(
                    R.string.statistics_pre_display,
                    "templates"
                )
                logShow(
                    name = type,
                    text = "search",
                    templateId = member.id.toString(),
                    displayIndex = "${index - offset}",
                    preAb = AppUtils7.getFbAppLink(),
                    tag = if (forYou) "search_foryou" else "search_result"
                )
                logContentShow(
                    name = getString(
                        R.string.statistics_pre_display,
                        "templates"
                    ),
                    text = keyword,
                    contentId = member.recId,
                    strategy = member.strategy
                )
            }
            // Ends the walk at lastVisible inclusive.
            if (index == lastVisible) break
        }
    }

    /**
     * Posts the adapter's usableStories as a code 7 event, at most once per code 6 request; the
     * flag is cleared before posting.
     */
    fun dispatchPendingResults() {
        if (!needsReload) return
        needsReload = false
        val items = resultAdapter?.usableStories ?: return
        EventBus.getDefault().post(MessageEvent(StoryData(items.size, 0, 0, items as ArrayList<Story>), 7))
    }

    override fun showError() {
        // An error also sets loadFailed until clearErrorState runs.
        loadFailed = true
        // The load state is kept on the presenter, as on the search main page.
        presenter?.state = LoadState.ERROR
    }

    override fun onLoadComplete() {
        binding.refreshLayout.finishLoadMore()
    }

    override fun onLoadCancelled() {
        needsReload = false
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * When not visible, the load-more is ended as no-more-data and the flag is cleared straight
     * away, so the footer can load again.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            binding.refreshLayout.finishLoadMore()
            return
        }
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
        binding.refreshLayout.setNoMoreData(false)
    }

    /**
     * Adds the new page to the current adapter, then re-posts the list if a code 6 request is
     * pending.
     */
    override fun onItemsChanged(items: ArrayList<*>, hasMore: Boolean) {
        val results = items as ArrayList<Story>
        resultAdapter?.appendItems(
            results
        )
        dispatchPendingResults()
    }

    override fun showNoNetwork() {
        loadFailed = true
        presenter?.state = LoadState.NO_NET
    }

    override fun appendItems(results: ArrayList<Story>) {
        resultAdapter?.appendItems(
            results
        )
        dispatchPendingResults()
    }

    override fun clearErrorState() {
        loadFailed = false
    }

    override fun showLoading() {
        presenter?.state = LoadState.LOADING
    }

    /**
     * EXTEND is recorded as a failure in loadFailed as well.
     */
    override fun showExtendLoading() {
        loadFailed = true
        presenter?.state = LoadState.EXTEND
    }

    /**
     * Source type "4" means exactly one result and "3" any other count; results are then shown in
     * for-you mode, which offsets exposure indexes by 2.
     */
    override fun showInitialResults(results: ArrayList<Story>, hasMore: Boolean) {
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }
        logShow(
            name = "search_results",
            text = keyword,
            sourceType = if (results.size == 1) "4" else "3",
            tag = source
        )
        showResultList(hasMore, true, results)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (isDetached || !isAdded) return
        if (AppConfig.DEBUG) {
            LogUtils.log(event.code, "onMessageEvent event.code:", "SearchResultFragment")
        }
        if (event.code == 6) {
            needsReload = true
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * The code 0 runnable is posted so it runs after the grid's pending layout on each resume.
     */
    override fun onResume() {
        super.onResume()
        binding.container.post(
            SearchResultFragmentRunnable(this, 0)
        )
    }

    companion object {
        /**
         * PropertyReference for binding, used by bindingDelegate.getValue.
         */
        @JvmField
        val delegates = arrayOf(
            PropertyReference(
                SearchResultFragment::class.java,
                "binding",
                "getBinding()Lcom/garrilia/story/android/databinding/FragmentSearchResultBinding;"
            )
        )
    }
}
