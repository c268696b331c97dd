/*
 * Binds the home screen's outer vertical list. Each NewMainSet row is one of a native ad, a
 * promotion strip, a topic strip, a banner head, a two-column recommendation grid or a horizontal
 * story strip, chosen by its type field. Each row's inner adapter and layout manager are cached by
 * outer position in adapterCache and layoutManagerCache: rebinding reuses the adapter and its
 * items, while the layout manager is replaced and re-cached. onDataReady empties both caches, so
 * new rows take effect only after it runs. Scroll listeners and preloadVisibleItems drive
 * reportExposure, which reads the cached layout managers to find visible inner items, logs each
 * newly seen one, records it in NewMainFragment.cachedViews and queues stream preloads through
 * ExoSourceManager for story rows. Banner paging, notice visibility and banner auto-scroll are set
 * up in the head row's bind and re-triggered by setNoticeShown and setBannerPlaying.
 */
package com.garrilia.story.adapter

import androidx.core.util.set
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.util.keyIterator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.garrilia.story.android.R
import com.garrilia.story.base.adapter.BaseAdapter
import com.garrilia.story.bean.ExoPreloadBean
import com.garrilia.story.bean.FeedAd
import com.garrilia.story.bean.NewMainSet
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StorySubject
import com.garrilia.story.fragment.NewMainFragment
import com.garrilia.story.statistics.logContentShow
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.GalleryBanner
import com.garrilia.story.widget.MyStoryGridInset
import com.garrilia.story.widget.OverlayPageTransformer
import renvolix.ClickTracker
import renvolix.AdapterClickListener
import renvolix.AppHolder
import renvolix.AppUtils7
import renvolix.AutoScrollRunnable
import renvolix.NewMainClickHandler
import renvolix.CookieBuilder
import renvolix.DensityUtils
import renvolix.DispatchRunnable14
import renvolix.ExoSourceManager
import renvolix.NewMainRowCallback
import renvolix.StoryUtils
import renvolix.CardUtils
import renvolix.NewMainCallback
import renvolix.SubHelper
import renvolix.SetClickListener
import renvolix.StoryClickAction
import renvolix.PlatformCompat
import renvolix.GuideConfig
import renvolix.ExperimentConfig
import renvolix.MmkvStore
import renvolix.ResultProvider
import renvolix.LambdaDispatcher
import renvolix.TaskRunnable11
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * The banner page callback casts context to LifecycleOwner unconditionally, while the ad path
 * passes it only when the cast succeeds and passes null otherwise.
 */
class NewMainSetAdapter(activity: FragmentActivity) :
    BaseAdapter<NewMainSet,RecyclerView.ViewHolder>(activity) {
    var promotionClickCallback: NewMainCallback? = null
    var bannerCallback: StoryClickAction? = null
    /**
     * Handed to each topic strip's adapter as its topicClickListener on every bind of that row.
     */
    var topicClickCallback: NewMainClickHandler? = null
    /**
     * Weak reference to the outer RecyclerView, taken on first attach. getVisibleRange and
     * preloadVisibleItems treat a missing or cleared reference as having no list and fall back to
     * defaults.
     */
    var recyclerViewRef: WeakReference<RecyclerView>? = null
    var fragment: NewMainFragment? = null
    /**
     * Each of these holds the inner adapter fetched or created during the latest bind of its row
     * type, and is overwritten on every bind. So it refers to whichever row of that type was bound
     * most recently, not to a fixed row.
     */
    var topicAdapter: NewTopicListAdapter? = null
    var promotionAdapter: NewPromotionAdapter? = null
    var storyAdapter: NewMainSetStoryAdapter? = null
    var feedAdapter: SimpleTemplateFeedAdapter? = null
    var bannerAdapter: NewMainBannerAdapter? = null
    /**
     * Invoked with the story row's item.id when the trailing cell of a story strip becomes
     * completely visible while scrolling.
     */
    var storyClickCallback: NewMainClickHandler? = null
    var exposureListener: ResultProvider? = null
    /**
     * Assigned to every promotion strip adapter as its promotionClickListener on each bind.
     */
    var exposureHelper: LambdaDispatcher? = null

    /**
     * Lower bound for the trailing cell's scaleFactor while it is dragged into view; see the
     * progress calculation in the story strip's onScrolled.
     */
    val scrollThreshold = 0.64f
    /**
     * A grid child counts as visible in getVisibleRangeAt only when strictly more than this
     * percentage of its height is on screen.
     */
    val edgeThreshold = 80.0f

    /**
     * Reused buffer of preload requests; each story or grid exposure report clears and refills it
     * before passing it to ExoSourceManager.concurrencePreload.
     */
    val feedPreloadList: ArrayList<ExoPreloadBean> = ArrayList()
    /**
     * Inner adapter per outer row position. It is reused across binds so inner items survive
     * recycling. The exposure reports read it too, and skip a row whose entry is absent or of
     * another adapter class.
     */
    val adapterCache: SparseArray<Any> = SparseArray()
    /**
     * Layout manager most recently attached to each row's inner list, keyed by outer position.
     * getVisibleRangeAt reads it to find which inner items are on screen.
     */
    val layoutManagerCache: SparseArray<RecyclerView.LayoutManager> = SparseArray()

    /**
     * Read once at construction; it flips the sign of horizontal drag distance in story strips for
     * right-to-left layouts.
     */
    val  isRtl: Boolean = DensityUtils.isRtl()
    /**
     * Null when the service lookup throws or returns something other than a Vibrator; the
     * vibration calls in the story strip then do nothing.
     */
    val vibrator: Vibrator? = try{
        activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }catch (e: Exception){
        null
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Each pass builds a fresh key iterator, so nextInt returns the current first key. That
     * adapter is told onDataReady and then removed, and the loop stops once the cache is empty.
     * Every cached value must be a BaseAdapter for the cast to succeed. Clearing both caches makes
     * the next bind of every row build new inner adapters, which then take their items from the
     * new data.
     */
    override fun onDataReady() {
        // 销毁所有缓存的 adapter
        while (adapterCache.keyIterator().hasNext()) {
            val key = adapterCache.keyIterator().nextInt()
            (adapterCache[key] as BaseAdapter<*,*>).onDataReady()
            adapterCache.remove(key)
        }

        layoutManagerCache.clear()
        adapterCache.clear()
    }

     /**
      * Dispatches on the row's view type and acts only when the holder has the matching class, so
      * a holder from another createItem branch is left untouched. Inner adapters receive setItems
      * only while still empty, so a rebind never replaces inner items. A changed row list reaches
      * the strips only after onDataReady clears the caches.
      */
     override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // 获取当前项的数据
        val item = getItem(position)!!


        // 获取当前项的视图类型
        val type = getItemViewType(position)


        val layoutManagerCache = layoutManagerCache
        val adapterCache = adapterCache
        when (type) {
            1 -> {//广告
                if (holder is AdsViewHolder) {
                    if (getItem(position)?.mFeedAd != null) {
                        val adContainer = holder.adContainer
                        val feedAd: FeedAd = getItem(position)?.mFeedAd!!
                        val c = context
                        // hasNativeAd acts on two of its states. At -1 it is first set to 0, then
                        // the manager shows into the container without a listener and starts one
                        // load whose callback gets this row's position, holder and FeedAd. Binds
                        // that find 0 neither show nor reload. At 1 the ad is shown with a
                        // NewMainAdListener.
                        if (feedAd.hasNativeAd == -1) {
                            feedAd.hasNativeAd = 0
                            CardUtils.getAdManager(1)
                                .showAdInLayout(
                                    "ZennovikAn_HomePage_feed_Native",
                                    adContainer,
                                    null,
                                    c as? LifecycleOwner
                                )
                            CardUtils.getAdManager(1).loadAd(
                                "ZennovikAn_HomePage_feed_Native", NewMainAdCallback(
                                    position, holder, this, feedAd
                                )
                            )
                        } else if (feedAd.hasNativeAd == 1) {
                            CardUtils.getAdManager(1).showAdInLayout(
                                "ZennovikAn_HomePage_feed_Native",
                                adContainer,
                                NewMainAdListener(position, holder, this, feedAd),
                                c as? LifecycleOwner
                            )
                        }
                    }
                }
            }

            2 -> {
                if (holder is NewMainPromotionViewHolder) {
                    // Reuses the promotion adapter cached for this outer position, or creates and
                    // caches one.
                    promotionAdapter =
                        adapterCache[position] as NewPromotionAdapter?
                            ?: NewPromotionAdapter(context).also { adapterCache.put(position, it) }
                    val recyclerView = holder.promotionList
                    recyclerView.itemAnimator = null
                    // 创建一个LinearLayoutManager，它依赖于上下文context，并且设置为水平方向
                    val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // 设置RecyclerView的布局管理器为刚刚创建的LinearLayoutManager
                    recyclerView.layoutManager = linearLayoutManager
                    // 缓存当前的LinearLayoutManager到列表的对应位置，以便在需要时快速访问
                    layoutManagerCache.put(position, linearLayoutManager)
                    recyclerView.adapter = promotionAdapter
                    // Reassigned on every bind, so a change to exposureHelper reaches the strip
                    // the next time the row is bound.
                    promotionAdapter?.promotionClickListener = exposureHelper
                    // Items are set only on an empty adapter; a cached adapter keeps the list it
                    // received first.
                    if (promotionAdapter?.items?.isEmpty() == true){
                        promotionAdapter?.setItems(item.dataList)
                    }
                }
            }

            3 -> {
                // 主题页
                if (holder is NewMainSetViewHolder) {
                    // Same reuse rule as the promotion strip: the cached adapter for this
                    // position, or a new one stored under it.
                    topicAdapter = adapterCache[position] as NewTopicListAdapter?
                        ?: NewTopicListAdapter(context).also { adapterCache.put(position, it) }
                    val topicHolder = holder
                    val storyList = topicHolder.storyList
                    val moreView = topicHolder.moreView
                    topicHolder.categoryName.text = item.title
                    storyList.itemAnimator = null
                    // The old manager is detached before a fresh one is attached. The new one is
                    // also stored in layoutManagerCache, so exposure reports read the manager
                    // actually on screen.
                    storyList.layoutManager = null


                    val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    layoutManagerCache.put(position, linearLayoutManager)
                    storyList.layoutManager = linearLayoutManager
                    // AdapterClickListener code 0 is used for the topic More link; the head row's
                    // notice view uses code 1.
                    moreView.setOnClickListener(AdapterClickListener(this,0))
                    storyList.adapter = topicAdapter

                    // The topic strip's More link is hidden even though a click listener is
                    // attached to it.
                    moreView.visibility= View.GONE

                    // 滚动停止时上报曝光
                    storyList.clearOnScrollListeners()
                    storyList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int
                        ) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                                // position is captured from this bind, so the listener reports the
                                // row it was bound for until the holder is rebound.
                                reportTopicExposure(position)
                            }
                        }
                    })
                    topicAdapter?.topicClickListener = topicClickCallback

                    if (topicAdapter?.items?.isEmpty() == true){
                        topicAdapter?.setItems(item.dataList)
                    }
                }
            }

            // 类型 4 不做处理
            4 -> {
            }

            5 -> {
                if (holder is NewMainForyouViewHolder) {
                    // fragment is copied only when the adapter is first created; a cached feed
                    // adapter keeps the fragment it was given then.
                    feedAdapter = adapterCache[position] as SimpleTemplateFeedAdapter?
                        ?: SimpleTemplateFeedAdapter(context).also { adapter ->
                            adapter.fragment = this@NewMainSetAdapter.fragment
                            adapterCache.put(position, adapter)
                        }
                    val forYouHolder = holder
                    val moreView = forYouHolder.moreView
                    val storyList = forYouHolder.storyList
                    forYouHolder.categoryName.text = item.title
                    // Guarded so that a recycled holder does not stack one more MyStoryGridInset
                    // on each bind.
                    if (storyList.itemDecorationCount <= 0) {
                        storyList.addItemDecoration(MyStoryGridInset())
                    }
                    storyList.itemAnimator = null
                    storyList.layoutManager = null
                    storyList.clearOnScrollListeners()

                    // Two vertical columns. GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the manager
                    // move items across columns to close gaps. getVisibleRangeAt handles this
                    // manager in its StaggeredGridLayoutManager branch.
                    val layoutManager = StaggeredGridLayoutManager(
                        2,
                        RecyclerView.VERTICAL
                    )
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
                    storyList.layoutManager = layoutManager

                    layoutManagerCache.put(position, layoutManager)
                    storyList.adapter = feedAdapter

                    // SetClickListener code 0 marks the grid row; story strips pass 1.
                    moreView.setOnClickListener(SetClickListener(0,this,item))

                    // The feed's story taps go to the home feed click with this row's position.
                    feedAdapter?.exposureListener = NewMainRowCallback(this,position)

                    if (feedAdapter?.items?.isEmpty() == true){
                        feedAdapter?.setItems(item.dataList)
                    }
                    // The grid's More link is hidden after its listener is set, as in the topic
                    // strip.
                    moreView.visibility = View.GONE
                }
            }

            6 -> {
                if (holder is NewMainHeadViewHolder) {
                    // The banner adapter lives on the GalleryBanner itself rather than in
                    // adapterCache, so onDataReady does not reset it. A new one is made only when
                    // the banner has none, and its fragment is set at creation.
                    bannerAdapter = holder.bannerView.adapter as? NewMainBannerAdapter ?: NewMainBannerAdapter(context).apply{
                        fragment = this@NewMainSetAdapter.fragment
                    }
                    // The click listener is replaced on each bind so that it refers to the holder
                    // just bound.
                    bannerAdapter?.listener = NewMainBannerClickListener(holder, this)
                    val bannerHolder = holder
                    val noticeView = bannerHolder.noticeView
                    val gtmBanner = bannerHolder.bannerView

                    if (gtmBanner.adapter == null) {
                        bannerAdapter?.let { gtmBanner.setAdapter(it) }
                    }

                    // 配置Gallery效果
                    val transformer = OverlayPageTransformer().apply {
                        // Reverses the overlay transform when the app configuration is
                        // right-to-left. Unlike isRtl, this is read again at every bind.
                        isReversed = AppHolder.instance.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    }
                    gtmBanner.setPageTransformer(transformer)

                    // 先移除上一次绑定时注册的回调
                    gtmBanner.viewPager.unregisterOnPageChangeCallback(gtmBanner.pageChangeListener)
                    // The new callback is stored on gtmBanner.pageChangeListener right after it is
                    // registered. That stored reference is what the next bind unregisters, so
                    // repeated binds do not pile up callbacks on the pager.
                    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            // Acts only while the host is resumed and only when
                            // positionOffsetPixels is 0, that is, when the pager rests exactly on
                            // a page; intermediate scroll frames are ignored.
                            if ((context as LifecycleOwner).lifecycle.currentState == Lifecycle.State.RESUMED) {
                                if(positionOffsetPixels == 0){
                                    // When the banner's current item has view type 1, playback
                                    // moves to this page. The previous focusPosition is stopped,
                                    // focus is updated, this page is started, and a TaskRunnable11
                                    // with code 7 is posted. On page 0, while the template guide
                                    // is showing, the experiment value 1 forces the same switch
                                    // even if the page's own type is not 1.
                                    if (bannerAdapter?.getItemViewType(bannerHolder.bannerView.currentPosition) == 1) {
                                        bannerAdapter?.let { adapter ->
                                            var setVisibility = false
                                            if (position == 0 && GuideConfig.isTemplateGuideShowing()) {
                                                SystemClock.elapsedRealtime()
                                                if (ExperimentConfig.getInt("hFARAT", 0) == 1) setVisibility = true
                                            }
                                            if (setVisibility ||(adapter.getItemViewType(position) == 1)) {
                                                adapter.updatePlayback(adapter.focusPosition,false)
                                                adapter.focusPosition = position
                                                adapter.updatePlayback(position,true)
                                                adapter.mainHandler.post(TaskRunnable11(adapter,position,7))
                                            }
                                        }
                                    }else if(GuideConfig.isTemplateGuideShowing()){
                                        SystemClock.elapsedRealtime()
                                        if (ExperimentConfig.getInt("hFARAT",0) == 1) {
                                            bannerAdapter?.updatePlayback(position,true)
                                        }
                                    }
                                    // Each real banner position is logged at most once, keyed in
                                    // the shared NewMainFragment.cachedList. Type-0 items are
                                    // logged as Story template shows; all others are cast to
                                    // PromotionInfo and logged as banner_promotion. The position
                                    // is recorded before logging, and any exception, including a
                                    // failed cast, is swallowed.
                                    try {
                                        val realPos = bannerAdapter?.getRealPosition(position) ?: RecyclerView.NO_POSITION
                                        val set = NewMainFragment.cachedList
                                        if (!set.contains(realPos)) {
                                            set.add(realPos)
                                            if (bannerAdapter?.getItemViewType(realPos) == 0) {
                                                (bannerAdapter?.getItem(realPos) as? Story)?.let { story ->
                                                    logShow(
                                                        CookieBuilder.context.getString(R.string.statistics_pre_display, "templates"),
                                                        "for_you_recommend",
                                                        null,
                                                        story.id.toString(),
                                                        bannerAdapter?.getRealPosition(position).toString(),
                                                        AppUtils7.getFbAppLink(),
                                                        null,null,

                                                        null, StoryUtils.getPayCategory(story)
                                                    )
                                                    logContentShow(
                                                        CookieBuilder.context.getString(R.string.statistics_pre_display, "templates"),
                                                        null,null, story.recId,
                                                        story.strategy, null, null, "foryou", null
                                                    )
                                                }
                                            }else{
                                                bannerAdapter?.getItem(realPos)?.let { item ->
                                                    logShow(
                                                        "banner_promotion",
                                                        null,
                                                        null,
                                                        (item as PromotionInfo).bannerActivityId.toString(),
                                                        null,
                                                        item.title,
                                                        null,
                                                        null,
                                                        null,null
                                                    )
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    }
                    gtmBanner.pageChangeListener = pageChangeCallback
                    gtmBanner.viewPager.registerOnPageChangeCallback(pageChangeCallback)


                    // Banner items are filled only while the banner adapter is empty, matching the
                    // rule for the inner lists.
                    val dataList = getItem(position)?.dataList
                    if (dataList != null && bannerAdapter?.items?.isEmpty() == true){
                        bannerAdapter?.setItems(dataList)
                    }

                    // With mBannerIsPlay true and the paused flag clear, the flag is set and the
                    // auto-scroll runnable is rescheduled 4000 ms out. Removing callbacks first
                    // prevents two pending posts. A rebind that finds the flag already set leaves
                    // the schedule alone. With mBannerIsPlay false or null, the flag is cleared
                    // and any pending auto-scroll is cancelled.
                    val isPlaying =  getItem(position)?.mBannerIsPlay
                    if (isPlaying == true) {
                        if (!gtmBanner.paused) {
                            gtmBanner.paused = true
                            gtmBanner.removeCallbacks(gtmBanner.autoScrollRunnable)
                            gtmBanner.postDelayed(gtmBanner.autoScrollRunnable, 4000L)
                        }
                    } else {
                        gtmBanner.paused = false
                        gtmBanner.removeCallbacks(gtmBanner.autoScrollRunnable)
                    }
                    // The notice shows only if all four hold: a notice timestamp is stored, it has
                    // been clicked fewer than two times, the row asks for it, and the user is not
                    // VIP. Every bind that shows it logs pg_notice again.
                    if (MmkvStore.getLong(
                            "active_order_notice_time_stamp",
                            0L
                        ) != 0L && MmkvStore.getInt(
                            "click_order_notice_count",
                            0
                        ) < 2 && getItem(position)?.mShowNotice == true && !SubHelper.instance.isVip
                    ) {

                        noticeView.visibility = View.VISIBLE
                        logShow("pg_notice")
                    } else {
                        noticeView.visibility = View.GONE
                    }
                    // Code 1 sends clicks to the notice handling of AdapterClickListener, separate
                    // from the topic More link's code 0.
                    noticeView.setOnClickListener(AdapterClickListener(this,1))
                }
            }

            else -> {
                // 故事页
                if (holder is NewMainSetViewHolder) {
                    // The story strip's adapter mode follows the row id: id 5 gives mode 0, id 6
                    // gives mode 1, and every other id gives mode 2. fragment is assigned only at
                    // creation. This branch handles type 0 and any type not listed above whose
                    // holder is a NewMainSetViewHolder.
                    storyAdapter = adapterCache[position] as NewMainSetStoryAdapter?
                        ?: run{
                            val id = item.id
                            val adapter = when(id){
                                5L ->  NewMainSetStoryAdapter(context,0).also { adapterCache.put(position, it) }
                                6L -> NewMainSetStoryAdapter(context,1).also { adapterCache.put(position, it) }
                                else -> NewMainSetStoryAdapter(context, 2).also { adapterCache.put(position, it) }
                            }
                            adapter.fragment = fragment
                            adapter
                        }
                    val storyHolder = holder
                    val storyList = storyHolder.storyList
                    val moreView = storyHolder.moreView
                    storyHolder.categoryName.text = item.title
                    storyList.itemAnimator = null
                    storyList.layoutManager = null
                    // Clearing matters here because each listener keeps its own dragOffset and its
                    // captured position.
                    storyList.clearOnScrollListeners()
                    val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    layoutManagerCache.put(position, linearLayoutManager)
                    storyList.layoutManager = linearLayoutManager
                    storyList.adapter = storyAdapter
                    storyList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                        // Horizontal drag in pixels, accumulated while the trailing cell is
                        // visible, and kept for the lifetime of this listener.
                        private var dragOffset = 0f

                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int
                        ) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // The adapter is looked up on every scroll event, so the entry
                            // currently cached for the bound position is used. If the cache was
                            // emptied, the More check is skipped.
                            val adapter = adapterCache[position] as BaseAdapter<*, *>?
                            if (adapter != null) {
                                val storyAdapter = adapter as NewMainSetStoryAdapter
                                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                                    val layoutManager1 = recyclerView.layoutManager as LinearLayoutManager
                                    //判断是否滑动到了最后一个 也就是More
                                    if(layoutManager1.findLastVisibleItemPosition() ==storyAdapter.items.size){
                                        recyclerView.isEnabled = false
                                        recyclerView.post(AutoScrollRunnable(adapter, this@NewMainSetAdapter, layoutManager1, recyclerView))
                                        recyclerView.isEnabled = true
                                    }

                                }
                            }

                            // When the strip stops, its visible stories are reported. Any other
                            // scroll state cancels pending concurrent preloads.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                                reportItemExposure(position,false)

                                // The tracker is created lazily and only when
                                // ClickTracker.enabled. The reported flag limits
                                // new_main_h_scroll to one report per tracker instance.
                                val tracker = if (!ClickTracker.enabled) {
                                    null
                                } else {
                                    if (ClickTracker.instance == null) {
                                        ClickTracker.instance = ClickTracker()
                                    }
                                    ClickTracker.instance
                                }
                                // 横向滑动事件只上报一次
                                if (tracker != null && !tracker.hasReported) {
                                    tracker.hasReported = true
                                    tracker.track("new_main_h_scroll")
                                }
                            }else{
                                ExoSourceManager.cancelConcurrentPreload()
                            }

                        }

                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int
                        ) {
                            super.onScrolled(recyclerView, dx, dy)


                            val adapter = adapterCache[position] as BaseAdapter<*, *>?
                            if (adapter != null) {
                                //判断是否滑动到了最后一个 也就是More
                                val dataItems = adapter.items
                                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                // Only a completely visible trailing cell triggers this block. An
                                // AutoScrollRunnable is posted and the device vibrates for 50 ms,
                                // through PlatformCompat.createVibration on API 26 and up and a
                                // plain duration below; vibration errors are ignored.
                                // storyClickCallback then receives the row id. This can run on
                                // consecutive scroll frames while the cell stays fully visible.
                                if (layoutManager.findLastCompletelyVisibleItemPosition() ==dataItems.size) {
                                    recyclerView.isEnabled = false
                                    recyclerView.post(AutoScrollRunnable(adapter, layoutManager,this@NewMainSetAdapter,recyclerView))
                                    val vibrator = this@NewMainSetAdapter.vibrator
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        if (vibrator != null) {
                                            try {
                                                vibrator.vibrate(PlatformCompat.createVibration(230, 50L))
                                            } catch (e: Exception) {
                                            }
                                        }
                                    } else {
                                        try {
                                            vibrator?.vibrate(50L)
                                        } catch (e: Exception) {
                                        }
                                    }
                                    storyClickCallback?.invoke(item.id)
                                    recyclerView.isEnabled = true
                                }
                                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                                // While the trailing cell is at least partly visible, dragOffset
                                // grows by dx, or by -dx under RTL. progress is dragOffset times
                                // 1.2 over the cell's measured width, clamped to
                                // scrollThreshold..1. For example, width 200 and dragOffset 150
                                // give 0.9, while dragOffset 50 gives 0.3, raised to 0.64. The new
                                // scaleFactor is applied by a DispatchRunnable14 with code 2,
                                // posted to the main thread.
                                if (lastVisibleItem == dataItems.size) {
                                    dragOffset = if (isRtl) {
                                        dragOffset - dx
                                    } else {
                                        dragOffset + dx
                                    }
                                    val lastItemView = layoutManager.findViewByPosition(lastVisibleItem)
                                    lastItemView?.let { itemView ->
                                        try {
                                            val storyAdapter = adapter as NewMainSetStoryAdapter
                                            val maxDragWidth = itemView.measuredWidth
                                            val progress = (dragOffset * 1.2f) / maxDragWidth
                                            // 添加边界检查
                                            storyAdapter.scaleFactor = progress.coerceIn(scrollThreshold, 1.0f)
                                            Handler(Looper.getMainLooper()).post(DispatchRunnable14(storyAdapter, 2))
                                        }catch (e: Exception){
                                        }
                                    }
                                }
                            }
                        }

                    })
                    // Code 1 marks a story strip click, as opposed to 0 for the grid.
                    moreView.setOnClickListener(SetClickListener(1,this,item))
                    // Story taps are routed through NewMainRowCallback with this row's outer
                    // position.
                    storyAdapter?.storyClickListener = NewMainRowCallback(this,position)

                    if (storyAdapter?.items?.isEmpty() == true){
                        storyAdapter?.setItems(item.dataList)
                    }
                    // Unlike the topic and grid rows, the story strip shows its More link.
                    moreView.visibility= View.VISIBLE
                }
            }
        }

    }

    /**
     * Types 2, 6, 1 and 5 get their own holders; every other type, including 0, 3 and 4, gets a
     * NewMainSetViewHolder. Grid and story rows share the item_main_set_new layout and differ only
     * in holder class, and bindItem uses that class to tell them apart.
     */
    override fun createItem(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = inflater
        return when (viewType) {
            2 -> {
                val view = inflater.inflate(
                    R.layout.item_new_main_promotion,
                    group,
                    false
                )
                NewMainPromotionViewHolder(view)
            }


            6 -> {
                val view = inflater.inflate(
                    R.layout.layout_new_main_head,
                    group,
                    false
                )
                NewMainHeadViewHolder(view)
            }

            1 -> {
                val view = inflater.inflate(
                    R.layout.adapter_item_ads_feed,
                    group,
                    false
                )
                AdsViewHolder(view)
            }

            5 -> {
                val view = inflater.inflate(
                    R.layout.item_main_set_new,
                    group,
                    false
                )
                NewMainForyouViewHolder(view)
            }


            else -> {
                val view = inflater.inflate(
                    R.layout.item_main_set_new,
                    group,
                    false
                )
                NewMainSetViewHolder(view)
            }
        }
    }

     /**
      * A missing item reads as type 0, which selects the story strip path in both createItem and
      * bindItem.
      */
     override fun getItemViewType(position: Int): Int {

        val item = getItem(position)
        return item?.type ?: 0

    }


    /**
     * Scratch list shared by all exposure reports. Each report clears it, fills it with the inner
     * positions now visible, and copies it into the row's cached list in
     * NewMainFragment.cachedViews.
     */
    val tempPositions = ArrayList<Int>()


    /**
     * First and last visible positions of the outer list, partly visible rows included. Returns
     * (0, 0) when the RecyclerView is gone or its layout manager is not a LinearLayoutManager.
     */
    fun getVisibleRange(): Pair<Int, Int> {
        val rv = recyclerViewRef?.get() ?: return Pair(0, 0)
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return Pair(0, 0)

        return Pair(
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition()
        )
    }



    /**
     * Visible inner range for one outer row, read from layoutManagerCache. Linear strips report
     * completely visible positions, which are RecyclerView.NO_POSITION (-1) when no cell fits
     * fully. Rows outside the checked range, rows without a cached manager and other manager types
     * give (0, 0).
     */
    fun getVisibleRangeAt(position: Int): Pair<Int, Int> {
        // 检查输入的位置索引是否超出了适配器中项目的范围
        if (position >= 0 && position<=items.size) {
            // 从适配器缓存中获取布局管理器
            val layoutManager = layoutManagerCache[position] ?: return Pair(0, 0)
            when (layoutManager) {
                is LinearLayoutManager -> {
                    val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    return Pair(firstVisibleItemPosition,lastVisibleItemPosition)
                }
                is StaggeredGridLayoutManager -> {
                    // For the grid, each attached child is scored as visible height times 100 over
                    // measured height, in integer math, and must exceed edgeThreshold. A 300 px
                    // card with 270 px showing scores 90 and counts; with 200 px showing it scores
                    // 66 and does not. The results are child indices in attachment order, with the
                    // largest index as the end, and (0, 0) when none qualifies.
                    val visibleIndices = mutableListOf<Int>()
                    val rect = Rect()

                    for (i in 0 until layoutManager.childCount) {
                        val child = layoutManager.getChildAt(i)
                        if (child != null && child.getGlobalVisibleRect(rect)) {
                            val visibleHeight = rect.bottom - rect.top
                            val totalHeight = child.measuredHeight
                            val visibleRatio = visibleHeight * 100 / totalHeight

                            if (visibleRatio > edgeThreshold) {
                                visibleIndices.add(i)
                            }
                        }

                    }
                    val firstVisibleIndex = visibleIndices.firstOrNull() ?: 0
                    val lastVisibleIndex = visibleIndices.maxOrNull() ?: 0


                    return Pair(firstVisibleIndex,lastVisibleIndex)
                }
                else -> { return Pair(0,0) }
            }
        }else{
            return Pair(0,0)
        }

    }

    /**
     * Index of the first row whose type is 5, or NO_POSITION if there is none.
     */
    fun findForyouPosition(): Int {
        items.let { list ->
            for (i in list.indices) {
                val item = getItem(i)
                if (item != null) {
                    if (item.type == 5) {
                        return i
                    }
                }
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Sets mShowNotice on every type-6 row, but refreshes only position 0. The change is drawn at
     * once only when the head row is the first row.
     */
    fun setNoticeShown(show: Boolean) {
        items.forEach {
            val item = it as NewMainSet
            if (item.type == 6) {
                item.mShowNotice = show
            }
        }
        // 刷新主页面活动通知notice
        if (items.size > 0) {
            notifyItemChanged(0)
        }
    }
    /**
     * Updates mBannerIsPlay on type-6 rows and refreshes position 0 only if some flag actually
     * changed, so passing the same value twice causes no rebind. The rebind then starts or stops
     * banner auto-scroll in bindItem.
     */
    fun setBannerPlaying(playing: Boolean) {
        var needRefresh = false
        for (item in items) {
            val type = item.type
            if (type != 6) continue
            if (item.mBannerIsPlay != playing) {
                item.mBannerIsPlay = playing
                needRefresh = true
            }
        }
        // 如果有字段变更则刷新主页面 banner
        if (needRefresh && items.size > 0) {
            notifyItemChanged(0)
        }
    }

    /**
     * With a RecyclerView, reports the outer rows on screen. Without one, it asks for 0 through
     * items.size, which treats every row as visible.
     */
    fun preloadVisibleItems() {
        if (recyclerViewRef?.get() != null){
            val visibleRange = getVisibleRange()
            reportExposure(visibleRange.first,visibleRange.second)
        }else{
            reportExposure( 0,items.size )
        }

    }
    /**
     * Rows outside firstVisible..lastVisible lose their cached inner positions, so their items are
     * logged again when they come back. If any row lies outside the range, concurrent preloading
     * is cancelled. For example, with 6 rows and range 2..3, rows 0, 1, 4 and 5 are cleared. Each
     * visible row is then reported by type: 2 promotion, 3 topic, 0 story strip, 5 grid; other
     * types are not reported.
     */
    fun reportExposure(firstVisible: Int, lastVisible: Int) {

        // 滑走的盒子的判断
        var needCancelExoPreload = false
        if (firstVisible > 0) {
            for (i in 0 until firstVisible) {
                NewMainFragment.cachedViews[i]?.clear()
                needCancelExoPreload = true
            }
        }
        val adapterSize = items.size
        if (lastVisible < adapterSize -1) {
            for (i in lastVisible+1..<adapterSize) {
                NewMainFragment.cachedViews[i]?.clear()
                needCancelExoPreload = true
            }
        }
        if (needCancelExoPreload) {
            ExoSourceManager.cancelConcurrentPreload()
        }
        if (firstVisible <= lastVisible){
            for (i in firstVisible..lastVisible) {
                val item = getItem(i)
                when (item?.type) {
                    2 -> {
                        val firstLastPositions =  getVisibleRangeAt(i)
                        val firstPart = firstLastPositions.first
                        val secondPart = firstLastPositions.second

                        // Promotion rows log feed_promotion only for inner positions missing from
                        // the previous list, then replace that list with the current positions.
                        // For example, with previous [0, 1] and visible 1..2, only position 2 is
                        // logged and the list becomes [1, 2]. An exception such as an index
                        // outside the items ends this row's report, leaving its cached list as it
                        // was.
                        val oldList = NewMainFragment.cachedViews[i] ?: ArrayList()

                        tempPositions.clear()
                        try {
                            val adapter = adapterCache[i]
                            if (adapter is NewPromotionAdapter) {
                                for (index in firstPart..secondPart) {
                                    val promotionInfo = adapter.items[index] as PromotionInfo
                                    if (!oldList.contains(index)) {
                                        logShow(
                                            "feed_promotion",
                                            id = promotionInfo.bannerActivityId.toString(),
                                            text = promotionInfo.title
                                        )
                                    }
                                    tempPositions.add(index)
                                }
                                if (tempPositions.isNotEmpty()) {
                                    oldList.clear()
                                    oldList.addAll(tempPositions)
                                    NewMainFragment.cachedViews[i] = oldList
                                }
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    3 -> {
                        reportTopicExposure(i)
                    }

                    0 -> {
                        reportItemExposure(i,false)
                    }
                    5 -> {
                        reportItemExposure(i,true)
                    }

                    else -> {


                    }
                }
            }
        }

    }

    /**
     * 上报曝光
     */
    fun reportItemExposure(position: Int, isForyou: Boolean) {
        // Reads the row's visible inner range and its previous positions, resets the shared
        // tempPositions, then hands off to the grid or the strip report. Any exception from either
        // is swallowed.
        val firstLastPositions =  getVisibleRangeAt(position)
        val firstPart = firstLastPositions.first
        val lastPart = firstLastPositions.second
        val viewHeightList = NewMainFragment.cachedViews[position] ?: ArrayList()
        tempPositions.clear()
        try {
            if(isForyou){
                reportForyouExposure(position,firstPart,lastPart,viewHeightList)
            }else{
                reportStoryExposure(position,firstPart,lastPart,viewHeightList)
            }
        } catch (ex: Exception) {
        }
    }


    /**
     * Logs each grid story whose index is inside the inner items and not yet in viewHeightList,
     * and collects every in-range index in tempPositions. If any were collected, it replaces the
     * cached list and queues preloads. Indices are checked against the item count, so -1 or values
     * past the list are skipped. Preloading reads set.dataList by the same indices, which requires
     * the inner adapter to hold this row's dataList in the same order, as bindItem's setItems
     * gives it.
     */
    fun reportForyouExposure(
        position: Int,
        firstPart: Int,
        lastPart: Int,
        viewHeightList: ArrayList<Int>
    ){
        val adapter = adapterCache[position] as? SimpleTemplateFeedAdapter
        if (adapter != null) {
            val adapterItems = adapter.items
            val itemCount = adapterItems.size
            val positions = tempPositions

            for (index in firstPart..lastPart) {
                if (index in 0..< itemCount) {
                    val item = adapterItems[index] as Story
                    if (!viewHeightList.contains(index)) {
                        logShow(
                            context.getString(
                                R.string.statistics_pre_display,
                                "templates"
                            ),
                            "foryou",
                            null,
                            item.id.toString(),
                            index.toString(),
                            AppUtils7.getFbAppLink(),
                            null,null,
                            (getItem(position))?.title,
                            StoryUtils.getPayCategory(item)
                        )
                        logContentShow(
                            context.getString(R.string.statistics_pre_display, "templates"),
                            null,null,item.recId,item.strategy, null,null,"classification_2",null
                        )
                    }
                    positions.add(index)
                }
            }
            // Only stories with an m3u8Url become ExoPreloadBean requests, each with the value 3;
            // the preload call is skipped when no story has one.
            if (positions.isNotEmpty()){
                viewHeightList.clear()
                viewHeightList.addAll(positions)
                NewMainFragment.cachedViews[position] = viewHeightList
                val set = getItem(position)
                if (set != null) {
                    val feedPreloadList = feedPreloadList
                    feedPreloadList.clear()
                    for (idx in positions) {
                        val item = set.dataList[idx]
                        val story = item as? Story
                        if (story != null) {
                            story.m3u8Url?.let { ExoPreloadBean(it, 3) }
                                ?.let { feedPreloadList.add(it) }
                        }
                    }
                    if (feedPreloadList.size > 0) {
                        ExoSourceManager.concurrencePreload(feedPreloadList)
                    }
                }
            }
        }
    }

    /**
     * Same flow as reportForyouExposure, for a story strip's NewMainSetStoryAdapter. Here logShow
     * uses the source label classification_2, which is the label logContentShow uses in both
     * reports.
     */
    fun reportStoryExposure(
        position: Int,
        firstPart: Int,
        lastPart: Int,
        viewHeightList: ArrayList<Int>
    ){
        val adapter = adapterCache[position] as? NewMainSetStoryAdapter
        if (adapter != null) {
            val adapterItems = adapter.items
            val itemCount = adapterItems.size
            val positions = tempPositions

            // The trailing cell at index items.size lies outside 0..<itemCount, so it is never
            // logged or preloaded.
            for (index in firstPart..lastPart) {
                if (index in 0..< itemCount) {
                    val item = adapterItems[index] as Story
                    if (!viewHeightList.contains(index)) {
                        logShow(
                            context.getString(
                                R.string.statistics_pre_display,
                                "templates"
                            ),
                            "classification_2",
                            null,
                            item.id.toString(),
                            index.toString(),
                            AppUtils7.getFbAppLink(),
                            null,null,
                            (getItem(position))?.title,
                            StoryUtils.getPayCategory(item)
                        )

                        logContentShow(
                            context.getString(R.string.statistics_pre_display, "templates"),
                            null,null,item.recId,item.strategy, null,null,"classification_2",null
                        )
                    }
                    positions.add(index)
                }
            }
            if (positions.isNotEmpty()) {
                viewHeightList.clear()
                viewHeightList.addAll(positions)
                NewMainFragment.cachedViews[position] = viewHeightList
                val set = getItem(position)
                if (set != null) {
                    val feedPreloadList = feedPreloadList
                    feedPreloadList.clear()
                    for (idx in positions) {
                        val item = set.dataList[idx]
                        val story = item as? Story
                        if (story != null) {
                            story.m3u8Url?.let { ExoPreloadBean(it, 3) }
                                ?.let { feedPreloadList.add(it) }
                        }
                    }
                    if (feedPreloadList.size > 0) {
                        ExoSourceManager.concurrencePreload(feedPreloadList)
                    }
                }
            }
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The reference is taken only while the field is still null, so a later attach to another
        // RecyclerView keeps pointing at the first one.
        if (recyclerViewRef == null && recyclerViewRef?.get() == null) { // 避免重复赋值
            recyclerViewRef = WeakReference(recyclerView)
        }
    }

    /**
     * 上报曝光
     */
    fun reportTopicExposure(position: Int) {
        // Topic strips follow the promotion pattern. pg_special is logged for each newly visible
        // StorySubject, and the cached list is replaced with the current range. An index outside
        // the items throws inside the try, ending the report for this row without updating its
        // list.
        val firstLastPositions =  getVisibleRangeAt(position)
        val firstPart = firstLastPositions.first
        val lastPart = firstLastPositions.second
        val viewHeightList = NewMainFragment.cachedViews[position] ?: ArrayList()
        tempPositions.clear()
        try {
            val adapter = adapterCache[position]
            val storyAdapter = adapter as? NewTopicListAdapter
            if (storyAdapter != null) {
                for (index in firstPart..lastPart) {
                    if (!viewHeightList.contains(index)) {
                        val item = storyAdapter.items[index] as StorySubject
                        logShow(
                            "pg_special",
                            id = item.id.toString(),
                        )
                    }
                    tempPositions.add(index)
                }
                if (tempPositions.isNotEmpty()) {
                    viewHeightList.clear()
                    viewHeightList.addAll(tempPositions)
                    NewMainFragment.cachedViews[position] = viewHeightList
                }
            }
        } catch (ex: Exception) {
        }
    }
    /**
     * Head row holder for type 6; the non-null assertions fail at creation if the layout lacks
     * either view.
     */
    inner class NewMainHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bannerView: GalleryBanner =  itemView.findViewById<GalleryBanner>(R.id.banner_new_main)!!
        val noticeView: View =  itemView.findViewById<View>(R.id.rl_order_notice)!!
    }

    /**
     * Holder for type-2 promotion rows, wrapping the horizontal inner list.
     */
    inner class NewMainPromotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val promotionList: RecyclerView =  itemView.findViewById<RecyclerView>(R.id.rlv)!!
    }

    /**
     * Used for story strips, topic strips and any type without a dedicated holder. Type-4 rows
     * bind nothing into it.
     */
    inner class NewMainSetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val storyList: RecyclerView =  itemView.findViewById<RecyclerView>(R.id.rv_story)!!
        val categoryName: TextView = itemView.findViewById<TextView>(R.id.tv_category_name)!!
        val moreView: TextView =  itemView.findViewById<TextView>(R.id.tv_more)!!
    }

    /**
     * Same views from the same layout as NewMainSetViewHolder, kept as a separate class so that
     * bindItem's type-5 branch acts only on holders made for the grid.
     */
    inner class NewMainForyouViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val storyList: RecyclerView =  itemView.findViewById<RecyclerView>(R.id.rv_story)!!
        val categoryName: TextView = itemView.findViewById<TextView>(R.id.tv_category_name)!!
        val moreView: TextView =  itemView.findViewById<TextView>(R.id.tv_more)!!
    }
    /**
     * Holder for type-1 rows; the ad manager shows the native ad inside adContainer.
     */
    inner class AdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adContainer: FrameLayout =  itemView.findViewById<FrameLayout>(R.id.ad_container)!!
    }
}
