/*
 * Runs the search page: a history list, a two-column story result grid and a native ad placed in
 * the container view. initView sets up the load-more footer, both lists and their scroll
 * listeners, and initPresenters creates the SearchPresenter that onViewReady launches.
 * onItemsLoaded and showInitialResults rebuild the result adapter through showResultList, and
 * onItemsChanged and appendItems add to it. The load-state callbacks write a LoadState onto the
 * presenter and set or clear loadFailed. A MessageEvent with code 6 sets needsReload and starts a
 * load-more, so the next appended batch is re-posted as a code 7 event.
 */
package com.garrilia.story.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrilia.story.activity.SearchActivity
import com.garrilia.story.adapter.SearchHistoryAndHotWordAdapter
import com.garrilia.story.adapter.SearchResultAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentSearchMainBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.statistics.logContentShow
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.TemplateGridInset
import renvolix.FragmentField
import renvolix.AdDisplayHelper
import renvolix.AdEventHandler
import renvolix.CardUtils
import renvolix.AppUtils7
import renvolix.BuildFlags
import renvolix.CompositeCallbacks
import renvolix.HistoryItemCallback
import renvolix.LazyTask
import renvolix.LoadState
import renvolix.LogUtils
import renvolix.MultiTypeCallbackAdapter
import renvolix.PropertyReference
import renvolix.SearchMainRunnable
import renvolix.SearchPresenter
import renvolix.SearchResultClickListener
import renvolix.SharedConstants
import renvolix.StoryCoroutine
import renvolix.MessageEvent
import renvolix.StoryUtils
import renvolix.TouchDispatcher
import renvolix.UtilityHub
import renvolix.ViewBindingDelegate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMainFragment : BaseMVPFragment(), CompositeCallbacks {
    /**
     * Creates the view binding from the fragment's view and caches it; binding reads it through
     * the PropertyReference kept in delegates.
     */
    val bindingDelegate = ViewBindingDelegate(this, FragmentSearchMainBinding::bind)
    val binding: FragmentSearchMainBinding
        get() = bindingDelegate.getValue(this, delegates[0] as FragmentField) as FragmentSearchMainBinding
    /**
     * Lazy, so the adapter is built the first time initView reads historyAdapter.value.
     */
    val historyAdapter = lazy { SearchHistoryAndHotWordAdapter() }
    /**
     * Replaced by a new adapter on each showResultList call, and null until the first one.
     */
    var resultAdapter: SearchResultAdapter? = null

    var presenter: SearchPresenter? = null
    @JvmField
    var host: AdEventHandler? = null
    /**
     * Set only by a code 6 event and cleared by dispatchPendingResults or onLoadCancelled, so one
     * code 6 event causes at most one code 7 post.
     */
    var needsReload = false
    /**
     * Set to true by showError, showNoNetwork and showExtendLoading, and reset only by
     * clearErrorState.
     */
    var loadFailed: Boolean = false
    val keyword = ""
    /**
     * Reused output arrays for the grid's per-span positions, sized 2 to match the two spans.
     */
    val firstVisibleBuffer = IntArray(2)
    val lastVisibleBuffer = IntArray(2)

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_main
    }

    override fun initView() {
        // Loads the native ad into binding.container; codes 4 and 22 in onMessageEvent remove it
        // again.
        AdDisplayHelper.loadAndShowAd(
            CardUtils.getAdManager(1),
            activity,
            "ZennovikAn_SearchPage_Native",
            binding.container,
            null,
            this,
            40
        )
        // Only load-more paging is used here: pull-to-refresh is turned off and the no-more-data
        // flag is cleared on start.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.resetNoMoreData()
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener(
            MultiTypeCallbackAdapter(
                this,
                24
            )
        )
        binding.historyList.setOnTouchListener(
            TouchDispatcher(this, 7)
        )
        // Hides the soft keyboard as soon as the user starts dragging the results; the cast
        // requires host.target to be a SearchActivity.
        binding.resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    host?.let {
                        val searchActivity = it.target as SearchActivity
                        searchActivity.hideKeyboard(searchActivity.getBinding().searchEtInput)
                    }
                }
            }
        })
        // Reading value here creates the history adapter before it is given to the list below.
        historyAdapter.value.owner = HistoryItemCallback(this, 18)
        binding.historyList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter.value
        }
        binding.resultList.apply {
            // Two vertical columns; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the manager move
            // items between spans to close gaps.
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            ).apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS }
            // Exposure is logged only once scrolling settles to idle, not on every scroll frame.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                        reportExposure()
                    }
                }
            })
        }
        binding.resultList.setPlayerSelector(
            UtilityHub(22)
        )
        binding.resultList.setCacheManager(SharedConstants.DEFAULT_ENTRY)
        binding.resultList.addItemDecoration(
            TemplateGridInset(1)
        )
    }

    /**
     * Logs the page view, then starts the presenter's StoryCoroutine. Nothing is launched if
     * initPresenters has not set presenter.
     */
    override fun onViewReady() {
        logShow(
            name = "pg_search",
        )
        presenter?.let {
            it.launch(
                StoryCoroutine(it, null)
            )
        }
    }

    override fun initPresenters() {
        val mPresenter = SearchPresenter(0)
        attachPresenter(mPresenter)
        presenter = mPresenter
    }

    /**
     * Builds a new adapter from results each time, so the old list is replaced rather than merged.
     * The footer's no-more-data flag is the inverse of hasMore, and the posted runnable runs after
     * the new adapter is laid out. The context block is skipped once the fragment is detached.
     */
    fun showResultList(results: ArrayList<Story>, hasMore: Boolean) {
        context?.apply {
            resultAdapter = SearchResultAdapter(results, false).also {
                it.reloadListener = LazyTask(this@SearchMainFragment, 25)
                it.fragment = this@SearchMainFragment
            }
            binding.refreshLayout.setNoMoreData(!hasMore)
            binding.refreshLayout.setEnableLoadMore(true)
            binding.resultList.adapter = resultAdapter
            binding.resultList.post(
                SearchMainRunnable(
                    this@SearchMainFragment,
                    1
                )
            )
        }
        // Set outside the context block, so it applies to whatever adapter resultAdapter currently
        // holds.
        resultAdapter?.itemClickListener = SearchResultClickListener(
            this,
            hasMore
        )
    }

    override fun onItemsLoaded(items: ArrayList<*>, hasMore: Boolean) {
        // Unchecked cast: every element is treated as a Story.
        val results = items as ArrayList<Story>
        // The refresh layout may be hidden before the first results, so it is made visible before
        // the list is filled.
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }
        showResultList(results, hasMore)
        logShow(
            name = "search_results",
            text = keyword,
            sourceType = "1",
            tag = null
        )
    }

    override fun onTagsLoaded(tags: ArrayList<Story>) {}

    /**
     * The load state lives on the presenter; this fragment only records the failure in loadFailed.
     */
    override fun showError() {
        loadFailed = true
        presenter?.state = LoadState.ERROR
    }

    override fun onLoadComplete() {
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * A cancelled load also cancels any pending code 6 re-post.
     */
    override fun onLoadCancelled() {
        needsReload = false
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * When visible, the footer only stops its animation. Otherwise the load is finished in
     * no-more-data state, and the flag is then cleared so later load-more calls are not blocked.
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
     * Logs a pre-display event for each fully visible story. Each span reports its own first and
     * last position, so first [-1, 4] with last [9, 8] gives firstVisible 4 (span 0 has none, so
     * span 1 is used) and lastVisible 8 (the last span's value). The range 4..8 is then walked.
     * The method returns early when the fragment is not resumed, when there is no
     * StaggeredGridLayoutManager, or when the range is empty, reversed or runs past the adapter's
     * items.
     */
    fun reportExposure() {
        if (!isAdded || !isResumed) return
        val adapter = resultAdapter ?: return
        val items = adapter.items ?: return
        val manager = binding.resultList.layoutManager
        if (manager !is StaggeredGridLayoutManager) return
        val first = manager.findFirstCompletelyVisibleItemPositions(firstVisibleBuffer)
        val last = manager.findLastCompletelyVisibleItemPositions(lastVisibleBuffer)
        // -1 here means that span has no fully visible item.
        var firstVisible = first.firstOrNull() ?: 0
        if (firstVisible < 0) {
            firstVisible = first.lastOrNull() ?: 0
        }
        val lastVisible = last.lastOrNull() ?: 0
        val adapterCount = resultAdapter?.items?.size ?: 0
        if (firstVisible < 0 || firstVisible > lastVisible || lastVisible >= adapterCount) return
        // lastVisible is below items.size after the check above, so the break at lastVisible
        // always ends the loop.
        for (index in firstVisible until items.size) {
            val member = items.getOrNull(index) as Story?
            if (member != null && member.id >= 0L) {
                // Stories with a negative id are skipped but still count toward displayIndex.
                val type = getString(
                    R.string.statistics_pre_display,
                    "templates"
                )
                logShow(
                    name = type,
                    text = "search",
                    templateId = member.id.toString(),
                    displayIndex = "$index",
                    preAb = AppUtils7.getFbAppLink(),
                    tag = "search_result",
                    payCategory = StoryUtils.getPayCategory(member)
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
            // Stops at lastVisible, making the range inclusive.
            if (index == lastVisible) break
        }
    }

    /**
     * Adds to the existing adapter instead of rebuilding it, then re-posts the list if a code 6
     * request is pending.
     */
    override fun onItemsChanged(items: ArrayList<*>, hasMore: Boolean) {
        val results = items as ArrayList<Story>
        resultAdapter?.appendItems(
            results
        )
        dispatchPendingResults()
    }

    /**
     * Clears the flag before posting, so repeated batches post only once per request. The event
     * carries the adapter's usableStories with their count as code 7, and nothing is posted when
     * there is no adapter.
     */
    fun dispatchPendingResults() {
        if (!needsReload) return
        needsReload = false
        val items = resultAdapter?.usableStories ?: return
        EventBus.getDefault().post(MessageEvent(StoryData(items.size, 0, 0, items as ArrayList<Story>), 7))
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
     * The EXTEND state also counts as a failure for loadFailed.
     */
    override fun showExtendLoading() {
        loadFailed = true
        presenter?.state = LoadState.EXTEND
    }

    /**
     * Source type is "4" for exactly one result and "3" otherwise, so 1 result logs "4" while 0 or
     * 5 log "3". The log is written before the list is built.
     */
    override fun showInitialResults(results: ArrayList<Story>, hasMore: Boolean) {
        if (binding.refreshLayout.visibility != View.VISIBLE) {
            binding.refreshLayout.visibility = View.VISIBLE
        }
        logShow(
            name = "search_results",
            text = keyword,
            sourceType = if (results.size == 1) "4" else "3",
            tag = null
        )
        showResultList(results, hasMore)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posts the runnable with code 0 so it runs after the list's pending layout.
     */
    override fun onResume() {
        super.onResume()
        binding.resultList.post(
            SearchMainRunnable(this, 0)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (isDetached || !isAdded) return
        if (BuildFlags.DEBUG) {
            LogUtils.log(event.code, "onMessageEvent event.code:", "SearchMainFragment")
        }
        if (event.code == 6) {
            needsReload = true
            binding.refreshLayout.autoLoadMore()
        }
        // Codes 4 and 22 clear the ad container filled in initView.
        when (event.code) {
            4, 22 -> binding.container.removeAllViews()
        }
    }

    companion object {
        /**
         * PropertyReference for binding, passed to bindingDelegate.getValue as the property being
         * read.
         */
        @JvmField
        val delegates = arrayOf(
            PropertyReference(
                SearchMainFragment::class.java,
                "binding",
                "getBinding()Lcom/garrilia/story/android/databinding/FragmentSearchMainBinding;"
            )
        )
    }
}
