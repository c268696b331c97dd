/*
 * Shows the category tab: a list of categories, hot words and stories, a search icon, a VIP button
 * and a floating random button. initView wires the views and asks the presenter to load, and each
 * load result reaches refreshContent, which rebuilds the shared dataList. On the first fill it
 * attaches the adapter and its click callbacks; after that it only swaps the items. A scroll
 * listener shows or hides the random button by scroll speed and by whether the bottom row is
 * visible. EventBus messages and onResume update the VIP button, and onPause reports how long the
 * page was shown.
 */
package com.garrilia.story.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.garrilia.story.activity.SearchActivity
import com.garrilia.story.adapter.CategoryContentAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentTabCategoryBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.HotWordAndPromotionData
import com.garrilia.story.bean.TabBottomData
import com.garrilia.story.statistics.logShow
import renvolix.CategoryRowCallback
import renvolix.ClickTracker
import renvolix.DispatchCallback
import renvolix.StoryClickAction
import renvolix.DensityUtils
import renvolix.LoadState
import renvolix.MessageEvent
import renvolix.CommonUtils3
import renvolix.SubHelper
import renvolix.ExperimentConfig
import renvolix.RewardTemplateHelper
import com.garrilia.story.helper.StoryListHelper
import renvolix.StatusListener
import renvolix.StoryListViewModel
import renvolix.TabCategoryClickListener
import renvolix.ViewBindingDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * Category tab. It registers with EventBus in initView, unregisters in onDestroyView,
 * and shows the load states reported through StatusListener.
 */
class TabCategoryFragment : BaseMVPFragment(), StatusListener {

    /**
     * Set only in initPresenters; every load goes through safe calls, so while this is null
     * nothing is requested.
     */
    var presenter: StoryListViewModel? = null
    /**
     * Wall-clock time of the last onResume; onPause reports the difference, and 0 means the page
     * was never resumed, so no duration is sent.
     */
    private var resumeTime: Long = 0L
    /**
     * Tells refreshContent whether the page is already resumed, so it can post its own refresh of
     * the visible rows.
     */
    private var isResumed = false

    @JvmField var adapter: CategoryContentAdapter? = null
    private val binding by ViewBindingDelegate(this, FragmentTabCategoryBinding::bind)

    fun requireBinding(): FragmentTabCategoryBinding = binding
    /**
     * A single list reused for every refresh: refreshContent clears and refills it, and the
     * adapter's items point at this same instance.
     */
    private val dataList = arrayListOf<Any>()

    /**
     * Stays -1 until assigned; event 28 passes its current value to the more-list query.
     */
    var sourceId: Long = -1L

    override fun getLayoutId() = R.layout.fragment_tab_category

    override fun initView() {
        // Paired with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber, so each initView needs a matching onDestroyView.
        EventBus.getDefault().register(this)
        // Tapping the error or empty state simply runs the same category load again.
        binding.stateLayout.setReloadOnclickListener {
            presenter?.loadCategories()
        }

        //icon
        val iconFile = CommonUtils3.findIconFile("search")
        // With no downloaded icon file the bundled drawable is used instead.
        val iconUri = if (iconFile == null) null else Uri.fromFile(iconFile)
        if (iconUri == null) {
            binding.searchIcon.setImageResource(R.drawable.ic_search)
        } else {
            binding.searchIcon.setImageURI(iconUri)
        }

        // click listener
        binding.searchIcon.setOnClickListener {
            SearchActivity.start(requireContext())
        }

        SystemClock.elapsedRealtime()
        // The search icon is made visible only when this experiment value is 1; otherwise it keeps
        // its layout visibility.
        if (ExperimentConfig.getInt("AH3EcyB", 1) == 1) {
            binding.searchIcon.visibility = View.VISIBLE
        }
        // The adapter is null when there is no host activity, and every later use goes through a
        // safe call.
        adapter = activity?.let {
            CategoryContentAdapter(it)
        }
        presenter?.loadCategories()
        binding.refreshLayout.run {
            // Pull-to-refresh is off; pulling up past the end loads categories again.
            setEnableRefresh(false)
            setOnLoadMoreListener { presenter?.loadCategories() }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Makes sure the random-button show event is logged once for the life of this
            // listener.
            private var hasReported = false
            // Set when the bottom footer row is visible at rest, so onScrolled won't bring the
            // button back; cleared once the list settles away from its last two rows.
            private var suppressButton = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (AppConfig.DEBUG) {
                    Log.d("StoryCategoryFragment", "newState:$newState")
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Rebinds the rows on screen once scrolling settles.
                    adapter?.refreshVisibleHolders(binding.recyclerView)

                    //Statistics
                    val tracker = ClickTracker.instance
                    // The tracker's reported flag limits the category_scroll event to one report
                    // per tracker instance.
                    if (tracker != null && !tracker.reported) {
                        tracker.reported = true
                        tracker.track("category_scroll")
                    }

                    //Statistics
                    val dataList = adapter?.run {

                        val logTag = logTag
                        val isDebug = isDebug
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        if (layoutManager == null) {
                            false
                        } else {
                            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                            if (isDebug) {
                                Log.d(logTag, "itemCount:" + items.size)
                            }
                            val isBottom = getItemViewType(lastVisibleItemPosition) == viewTypeBottom
                            if (isDebug) {
                                Log.d(logTag, "isBottom:$isBottom")
                            }
                            isBottom

                        }
                    }
                    // Compared with true because the value can be null.
                    if (dataList == true) {
                        binding.randomButton.visibility = View.GONE
                        suppressButton = true
                    }


                    // True when the last visible position is one of the final two; with 10 items,
                    // position 8 or 9.
                    var lastItem = adapter?.run {
                        val isDebug = isDebug
                        val logTag = logTag
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        if (layoutManager == null) {
                            false
                        } else {
                            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            if (isDebug) {
                                Log.d(logTag, "lastPos:$lastVisibleItem")
                                Log.d(logTag, "itemCount:" + items.size)
                            }
                            val isSecond = lastVisibleItem == items.size - 2
                            val last = lastVisibleItem == items.size - 1
                            val lastItem = isSecond || last
                            if (isDebug) {
                                Log.d(logTag, "isSecond:$lastItem")
                            }
                            lastItem
                        }
                    }
                    // Null or false both lift the suppression, so the button may reappear on the
                    // next fast scroll.
                    if (lastItem != true) {
                        suppressButton = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The button can appear only while hidden, with cached stories, the experiment
                // flag at 1, a step larger than 10dp and no suppression; if 10dp is 30px, a 25px
                // step does nothing.
                val floatVisible = binding.randomButton.visibility != View.GONE
                if (floatVisible.not() && RewardTemplateHelper.cachedStories.isNullOrEmpty().not()) {
                    SystemClock.elapsedRealtime()
                    if (ExperimentConfig.getInt("DaBRuFh", 0) == 1 && abs(dy) > DensityUtils.dpToPx(10F) && !suppressButton) {
                        binding.randomButton.visibility = View.VISIBLE

                        if (hasReported.not()){
                            hasReported  = true
                            logShow("pg_random")
                        }
                    }
                }
                //判断是否滑到底部
                recyclerView?.let {
                    // These three scroll metrics decide whether the visible window reaches the end
                    // of the content.
                    val extent = recyclerView.computeVerticalScrollExtent()
                    val range = recyclerView.computeVerticalScrollRange()
                    val scrollOffset = recyclerView.computeVerticalScrollOffset()

                    // Example: extent 1000 plus offset 2000 reaching range 3000 means the bottom
                    // is on screen. Because this runs after the show check, the button is hidden
                    // again even within the same callback.
                    if (extent + scrollOffset >= range) {
                        if (AppConfig.DEBUG) Log.d(
                            "StoryCategoryFragment",
                            "is slide bottom"
                        )
                        binding.randomButton.visibility = View.GONE
                    }
                }
            }
        })

        // The VIP entry (type 0) and the random template (type 1), as the Java twin's pro and
        // random clicks.
        binding.vipButton.setOnClickListener(TabCategoryClickListener(this, 0))
        binding.randomButton.setOnClickListener(TabCategoryClickListener(this, 1))
    }

    override fun initPresenters() {
        // The also block stores the view model in presenter before attachPresenter receives it.
        attachPresenter(StoryListViewModel().also { presenter = it })
    }

    fun refreshContent(
        data: List<Any>, hotWordAndPromotionData: HotWordAndPromotionData?,
    ) {
        // Skips the rebuild when the fragment has no view to bind to.
        if (isAdded && isDetached.not()) {
            dataList.clear()
            if (hotWordAndPromotionData != null) {
                dataList.add(hotWordAndPromotionData)
            }
            dataList.addAll(data)
            // The footer is added only when there are more than 4 entries, header included; for
            // example a hot-word header plus 4 items gives 5 and adds the footer.
            if (dataList.size > 4) {
                dataList += TabBottomData()
            }
            // Once the adapter holds items, only the list is swapped and fully redrawn. Otherwise
            // this is the first fill, which attaches the adapter, its callbacks and the layout
            // manager.
            if (adapter != null && adapter!!.items.isNotEmpty()) {
                adapter?.items = dataList
                adapter?.notifyDataSetChanged()
            } else {
                binding.recyclerView.run {
                    adapter = this@TabCategoryFragment.adapter?.apply {
                        items = dataList
                        // A category opens its page, a hot word or promotion its target, and a
                        // story the template list.
                        categoryClickCallback = CategoryRowCallback(this@TabCategoryFragment, 1)
                        clickListener = DispatchCallback(22, this, this@TabCategoryFragment)
                        itemListener = StoryClickAction(0, this@TabCategoryFragment, this)
                    }
                    layoutManager = LinearLayoutManager(context)
                    // onResume's own posted refresh may have run before the adapter was attached,
                    // so a resumed page posts another one after layout.
                    if (isResumed) {
                        post { this@TabCategoryFragment.adapter?.refreshVisibleHolders(binding.recyclerView) }
                    }
                }
            }
        }
    }

    override fun showError() {
        binding.stateLayout.setLayoutState(LoadState.ERROR)
    }

    override fun showNoNet() {
        binding.stateLayout.setLayoutState(LoadState.NO_NET)
    }

    override fun showData() {
        binding.stateLayout.setLayoutState(LoadState.DATA)
    }

    override fun showLoading() {
        binding.stateLayout.setLayoutState(LoadState.LOADING)
    }

    override fun showEmpty() {
        binding.stateLayout.setLayoutState(LoadState.EMPTY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        //判断是否销毁或没有绑定Activity 直接return
        if (isDetached || !isAdded) {
            // Events that arrive while the fragment is detached or not added are ignored.
            return
        }
        if (AppConfig.DEBUG) {
            Log.d("StoryCategoryFragment", "onMessageEvent event.code:" + event.code)
        }
        // Template refresh runs on the IO dispatcher with the last clicked sourceId (StoryListHelper's more-list
        // query, which posts the list as event 7).
        if (event.code == 28) {
            CoroutineScope(Dispatchers.IO).launch {
                StoryListHelper.INSTANCE.queryStoryMoreList(sourceId)
            }
        }

        // Codes 4, 18 and 22 re-check VIP status the same way onResume does: VIP users don't see
        // the button.
        when (event.code) {
            4, 18, 22 -> if (SubHelper.instance.isVip()) {
                binding.vipButton.visibility = View.GONE
            } else {
                binding.vipButton.visibility = View.VISIBLE
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // The time shown is passed as the last argument; a resumeTime of 0 means there was no
        // resume to measure from.
        if (resumeTime != 0L) {
            logShow(
                "pg_home_templates", null, null, null, null, null, System.currentTimeMillis() - resumeTime
            )
        }
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        isResumed = true
        if (SubHelper.instance.isVip()) {
            binding.vipButton.visibility = View.GONE
        } else {
            binding.vipButton.visibility = View.VISIBLE
        }
        // Posted so that the refresh runs after the next layout pass, when the row holders exist.
        binding.recyclerView.post{ adapter?.refreshVisibleHolders(binding.recyclerView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adds a top margin to the title bar for the status bar before the base setup runs.
        ImmersionBar.with(this).titleBarMarginTop(binding.titleBar).init()
        super.onViewCreated(view, savedInstanceState)
    }

}
