/*
 * Shows a home feed of NewMainSet sections in a RecyclerView, with a banner, a header button, a
 * VIP button and a load-more footer. NewMainPresenter supplies the data through showNewMainData,
 * updateEmptyState and appendFeedItems. Each of these hands it to NewMainSetAdapter and then ends
 * the load-more spinner. The adapter is lateinit and is only created in initView, so initView must
 * run first, with an attached activity. The fragment listens on EventBus from initView until
 * onDestroy, and it shares the companion caches with every other instance of this class.
 */
package com.garrilia.story.fragment

import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilia.story.adapter.NewMainSetAdapter
import com.garrilia.story.adapter.SimpleTemplateFeedAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentNewMainBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.NewMainSet
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.statistics.logShow
import renvolix.AppContextHolder
import renvolix.MessageEvent
import renvolix.JavaNetCookies
import renvolix.ChannelInfo
import renvolix.ClickTracker
import renvolix.GuideConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import renvolix.ExoSourceManager
import renvolix.ExperimentConfig
import renvolix.ExtendedHandler
import renvolix.GlobalLayoutHandler2
import renvolix.LambdaDispatcher
import renvolix.LoadState
import renvolix.MultiTypeCallbackAdapter
import renvolix.NetworkUtils
import renvolix.NewMainCallback
import renvolix.NewMainClickHandler
import renvolix.NewMainClickListener
import renvolix.NewMainPresenter
import renvolix.ResultProvider
import renvolix.StoryClickAction
import renvolix.SubHelper
import renvolix.ViewBindingDelegate
import org.greenrobot.eventbus.ThreadMode

class NewMainFragment : BaseMVPFragment(), ExtendedHandler {

    val binding: FragmentNewMainBinding by ViewBindingDelegate(this, FragmentNewMainBinding::bind)

    lateinit var mNewMainPresenter: NewMainPresenter
    lateinit var mNewMainSetAdapter: NewMainSetAdapter

    /**
     * Read only by showNewMainData: once it holds five or more entries, they are wrapped into one
     * type-6 section at the top of the feed.
     */
    val pendingTemplateItems = ArrayList<Any>()

    override fun getLayoutId() = R.layout.fragment_new_main

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.statusBarSpace.run { (layoutParams as ConstraintLayout.LayoutParams).height = JavaNetCookies.getStatusBarHeight() }
        // With no activity, mNewMainSetAdapter stays unassigned, and the next access to it throws
        // UninitializedPropertyAccessException.
        activity?.let { fragmentActivity ->
            mNewMainSetAdapter = NewMainSetAdapter(fragmentActivity).apply {
                // The same handler classes are reused with different integer arguments, for
                // example NewMainClickHandler with 0 for stories and 1 for topics, so changing an
                // integer changes which callback is wired.
                fragment = this@NewMainFragment
                promotionClickCallback = NewMainCallback(this@NewMainFragment, 0)
                storyClickCallback = NewMainClickHandler(this@NewMainFragment, 0)
                exposureListener = ResultProvider(29)
                exposureHelper = LambdaDispatcher(fragmentActivity, 25)
                bannerCallback = StoryClickAction(2, this@NewMainFragment, fragmentActivity)
                topicClickCallback = NewMainClickHandler(this@NewMainFragment, 1)
            }
        }
        binding.headerButton.setOnClickListener(NewMainClickListener(this, 0))
        binding.recyclerView.run {
            adapter = mNewMainSetAdapter
            layoutManager = LinearLayoutManager(this@NewMainFragment.activity)
        }
        // Pull-to-refresh is off and only load-more is on, so the listener below is the only
        // user-driven way to fetch more.
        binding.refreshLayout.run {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            resetNoMoreData()
            setOnLoadMoreListener(MultiTypeCallbackAdapter(this@NewMainFragment, 16))
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is SCROLL_STATE_IDLE. The banner plays only when the second value of
                // getVisibleRange is 0: a range of (0, 0) plays and (0, 2) stops.
                if (newState == 0) {
                    val (_, max1) = mNewMainSetAdapter.getVisibleRange()
                    if (max1 == 0) {
                        mNewMainSetAdapter.setBannerPlaying(true)
                    } else {
                        mNewMainSetAdapter.setBannerPlaying(false)
                    }
                    mNewMainSetAdapter.preloadVisibleItems()
                    // The tracker is created lazily and only when enabled. hasReported makes
                    // "new_main_scroll" fire once per tracker instance, on the first idle scroll.
                    var tracker: ClickTracker? = null
                    if (ClickTracker.enabled) {
                        if (ClickTracker.instance == null) {
                            ClickTracker.instance = ClickTracker()
                        }
                        tracker = ClickTracker.instance
                    }
                    if (tracker != null && !tracker.hasReported) {
                        tracker.hasReported = true
                        tracker.track("new_main_scroll")
                    }
                } else {
                    // While dragging or settling, pending preloads are cancelled and the banner is
                    // paused until the next idle state.
                    ExoSourceManager.cancelConcurrentPreload()
                    mNewMainSetAdapter.setBannerPlaying(false)
                }
            }
        })

        binding.vipButton.setOnClickListener(NewMainClickListener(this, 1))

        binding.stateLayout.setReloadOnclickListener(NewMainCallback(this, 2))

    }

    /**
     * Clears the shared caches before the first request. The true argument makes showNewMainData
     * or updateEmptyState issue the follow-up request with false.
     */
    override fun onViewReady() {
        cachedViews.clear()
        cachedList.clear()
        mNewMainPresenter.getDayRecommendList(true)
    }

    override fun initPresenters() {
        mNewMainPresenter = NewMainPresenter()
        attachPresenter(mNewMainPresenter)
    }


    /**
     * The initialLoad flag chains two requests: a true result triggers getDayRecommendList(false),
     * and that result then arrives here with false, which does not request again.
     */
    fun showNewMainData(list: ArrayList<Any>, initialLoad: Boolean) {
        mNewMainSetAdapter.onDataReady()

        val pending = pendingTemplateItems
        if (pending.size >= 5) {
            val newUserGuide = GuideConfig.shouldShowNewUserGuide()
            // When the new-user guide shows, the flag is false. Otherwise config values outside
            // 0..2 count as 1, so the flag is true for 1, 5 and -1 and false for 0 and 2.
            val flag = if (newUserGuide) {
                false
            } else {
                SystemClock.elapsedRealtime()
                val config = ExperimentConfig.getInt("qHBINQj", 0)
                // values outside 0..2 count as 1
                (if (config < 0 || config >= 3) 1 else config) == 1
            }

            // Inserting at index 0 changes the caller's list itself before the adapter receives
            // it.
            list.add(0, NewMainSet(6, "", 0L, pending, null, flag))
        }
        mNewMainSetAdapter.setItems(list)

        // Cached views are cleared before the layout listener is attached, so that listener works
        // on the new item set.
        cachedViews.clear()
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutHandler2(this, initialLoad))

        // With no items, the state layout is left as it was and updateEmptyState decides what to
        // show.
        if (mNewMainSetAdapter.items.size > 0) {
            showContent()
        }
        if (initialLoad) {
            mNewMainPresenter.getDayRecommendList(false)
        }
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Picks the no-network or empty state only when the adapter has no items. It always hides
     * refreshLayout, which only showContent makes visible again.
     */
    fun updateEmptyState(initialLoad: Boolean) {
        if (mNewMainSetAdapter.items.size <= 0) {
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                showNoNet()
            } else {
                showEmpty()
            }
        }

        // The follow-up request is skipped when offline, so a failed first load does not chain a
        // second one.
        if (initialLoad && NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            mNewMainPresenter.getDayRecommendList(false)
        }
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.visibility = View.GONE
    }

    /**
     * Appends to both the for-you section's data list and the child adapter cached at the same
     * index, keeping the two in step. The safe casts skip whichever one is missing.
     */
    fun appendFeedItems(list: ArrayList<Any>) {
        val index = mNewMainSetAdapter.findForyouPosition()
        val item = mNewMainSetAdapter.getItem(index) as NewMainSet?
        (item?.getDataList() as? ArrayList<Any>)?.addAll(list)
        (mNewMainSetAdapter.adapterCache.get(index) as? SimpleTemplateFeedAdapter)?.addItems(list)
        binding.refreshLayout.finishLoadMore()
    }

    fun updateBannerVisibility() {
        if (SubHelper.instance.isVip()) {
            binding.vipButton.visibility = View.GONE
        } else {
            binding.vipButton.visibility = View.VISIBLE
        }
    }

    /**
     * Every state other than content makes vipButton INVISIBLE rather than GONE, so it keeps its
     * space in the layout.
     */
    override fun showError() {
        binding.vipButton.visibility = View.INVISIBLE
        binding.refreshLayout.finishLoadMore()
        binding.stateLayout.setLayoutState(LoadState.ERROR)
    }

    override fun showNoNet() {
        binding.vipButton.visibility = View.INVISIBLE
        binding.refreshLayout.finishLoadMore()
        binding.stateLayout.setLayoutState(LoadState.NO_NET)
    }

    override fun showContent() {
        binding.vipButton.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.VISIBLE
        binding.refreshLayout.finishLoadMore()
        binding.stateLayout.setLayoutState(LoadState.DATA)

    }

    override fun showLoading() {
        binding.vipButton.visibility = View.INVISIBLE
        binding.refreshLayout.finishLoadMore()
        binding.stateLayout.setLayoutState(LoadState.LOADING)
    }

    override fun showEmpty() {
        binding.vipButton.visibility = View.INVISIBLE
        binding.refreshLayout.finishLoadMore()
        binding.stateLayout.setLayoutState(LoadState.EMPTY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Events can arrive after the fragment leaves its activity, and touching the views then
        // would fail.
        if (isDetached || !isAdded) {
            return
        }
        when (event.type) {
            4, 18, 22 -> {
                updateBannerVisibility()
                val list = mutableListOf<Int>()
                // collect banner entries whose activity id is -10
                mNewMainSetAdapter.bannerAdapter?.items?.let { items ->
                    for (i in 0..items.size - 1) {
                        val item = mNewMainSetAdapter.bannerAdapter?.items?.get(i)
                        if (item is PromotionInfo && item.bannerActivityId == -10L) {
                            list.add(i)
                        }
                    }
                }
                for (index in list.reversed()) {
                    mNewMainSetAdapter.bannerAdapter?.items?.removeAt(index)
                }
                mNewMainSetAdapter.setNoticeShown(false)
                // Assumes every top-level item is a NewMainSet, and drops all sections of type 1.
                mNewMainSetAdapter.items.removeAll { (it as NewMainSet).getType() == 1 }
                mNewMainSetAdapter.notifyDataSetChanged()
            }
            // Event 27 marks the notice as shown and logs its display.
            27 -> {
                mNewMainSetAdapter.setNoticeShown(true)
                logShow("pg_notice")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so events stop after destruction.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // onDataReady runs here only when the activity itself is closing, not on an ordinary
        // pause.
        if (activity?.isFinishing == true) {
            mNewMainSetAdapter.onDataReady()
        }
        cachedViews.clear()
        mNewMainSetAdapter.setBannerPlaying(false)
    }

    override fun onResume() {
        super.onResume()
        updateBannerVisibility()
        // The banner resumes only while the template guide is not on screen.
        if (!GuideConfig.isTemplateGuideShowing()) {
            mNewMainSetAdapter.setBannerPlaying(true)
        }
        cachedViews.apply {
            clear()
        }
        mNewMainSetAdapter.preloadVisibleItems()
    }

    /**
     * Held by the class rather than the instance, so the lists outlive each fragment. They are
     * cleared in onViewReady, showNewMainData, onPause and onResume.
     */
    companion object {
        val channelInfo = ChannelInfo(20)
        val cachedList = ArrayList<Any>()
        val cachedViews = SparseArray<ArrayList<Int>>()
    }
}
