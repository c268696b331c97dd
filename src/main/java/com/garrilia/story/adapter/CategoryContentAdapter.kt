/*
 * Feeds a vertical RecyclerView from a mixed items list, choosing a row layout from the runtime
 * class of each entry: story categories, promotion banners, native ads, bottom rows, blind
 * templates, and anything else as a hot-word row. Each category row holds a horizontal story list
 * with its own layout manager, adapter and scroll listener. Both that listener and
 * refreshVisibleHolders call CategoryHolder.preloadVisibleStories, which logs impressions for the
 * fully visible stories and passes their m3u8 URLs to ExoSourceManager for preloading. Click,
 * reload and ad callbacks are wired through the renvolix helpers, which receive this adapter.
 */
package com.garrilia.story.adapter

import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.ExoPreloadBean
import com.garrilia.story.bean.FeedAd
import com.garrilia.story.bean.FeedBlind
import com.garrilia.story.bean.HotWordAndPromotionData
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.bean.TabBottomData
import com.garrilia.story.statistics.logContentShow
import com.garrilia.story.statistics.logShow
import com.garrilia.story.zennovik.widget.GridItemDecoration
import com.garrilia.story.widget.ExceptionLayout
import com.garrilia.story.widget.HorizontalContainer
import renvolix.AdManager
import renvolix.CategoryRowCallback
import renvolix.CardUtils
import renvolix.ClickListener
import renvolix.ClipOutlineProvider
import renvolix.LogUtils
import renvolix.DensityUtils
import renvolix.DispatchCallback
import renvolix.ClickTracker
import renvolix.ExoSourceManager
import renvolix.UrlImageLoader
import renvolix.DispatchRunnable6
import renvolix.ZeroArgFunction
import renvolix.StoryClickAction
import renvolix.StoryUtils

class CategoryContentAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType. 0 is the fallback for any unmatched class and is
     * inflated as the hot-word row. viewTypeAd has no branch of its own in onCreateViewHolder, so
     * it reaches the ad layout through else.
     */
    val viewTypeCategory = 1
    val viewTypePromotion = 2
    val viewTypeAd = 3
    val viewTypeBottom = 4
    val viewTypeBlind = 5

    /**
     * One outline provider shared by every PromotionViewHolder to clip its banner image.
     */
    val outlineProvider = ClipOutlineProvider(0)
    /**
     * Row models indexed by adapter position; the class of each element decides the view type.
     */
    var items = arrayListOf<Any>()

    val isRtl = DensityUtils.isRtl()

    val logTag = "CategoryContent"
    val isDebug = AppConfig.DEBUG
    /**
     * Null when the service lookup throws or returns something that is not a Vibrator; the scroll
     * listener calls it with ?. so vibration is then skipped.
     */
    val vibrator = try { activity.getSystemService(android.content.Context.VIBRATOR_SERVICE) as? Vibrator } catch (e: Exception) { null }

    var categoryClickCallback: CategoryRowCallback? = null

    var itemListener: StoryClickAction? = null

    var clickListener: DispatchCallback? = null

    /**
     * Re-runs preloading for category rows currently on screen without a scroll event, passing
     * isScroll false so no horizontal-scroll event is tracked.
     */
    fun refreshVisibleHolders(data: RecyclerView) {
        val layoutManager = data.layoutManager
        (layoutManager as? LinearLayoutManager)?.let {
            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = it.findLastVisibleItemPosition()
            if (isDebug) LogUtils.logValue(items.size, "itemCount:", logTag)
            // With an empty list both finders return RecyclerView.NO_POSITION (-1), so the range
            // is just -1, which the bounds check below filters out.
            if (firstVisibleItemPosition <= lastVisibleItemPosition) {
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (i in 0 until items.size && getItemViewType(i) == viewTypeCategory) {
                        // A category row that has no laid-out view or holder ends the whole scan,
                        // not just this position.
                        val findViewByPosition = it.findViewByPosition(i) ?: break
                        if (isDebug) Log.d(logTag, "child:$findViewByPosition")
                        val childViewHolder = data.getChildViewHolder(findViewByPosition) ?: break
                        if (AppConfig.DEBUG) Log.d(logTag, "refreshVkFlowPlay holder:$childViewHolder")
                        if (childViewHolder is CategoryHolder) {
                            childViewHolder.preloadVisibleStories(false)
                        }
                    }
                    if (i == lastVisibleItemPosition) break
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: for items [StoryCategory, FeedAd, HotWordAndPromotionData] this yields 1, 3, 0;
     * positions out of range also yield 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in 0 until items.size) {
            when {
                items[position] is StoryCategory -> viewTypeCategory
                items[position] is PromotionInfo -> viewTypePromotion
                items[position] is FeedAd -> viewTypeAd
                items[position] is TabBottomData -> viewTypeBottom
                items[position] is FeedBlind -> viewTypeBlind
                else -> 0
            }
        } else 0
    }

    /**
     * Each cast matches the class test in getItemViewType for that holder type; BottomViewHolder
     * has nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is HotWordHolder -> {
                val hotWordAndLangData = items[position] as HotWordAndPromotionData
                bindHotWord(holder, hotWordAndLangData)
            }
            is CategoryHolder -> {
                val categoryData = items[position] as StoryCategory
                bindCategory(holder, categoryData)
            }
            is PromotionViewHolder -> {
                val promotionInfo = items[position] as PromotionInfo
                bindPromotionAmongCategory(holder, promotionInfo)
            }
            is BlindTemplateHolder -> bindBlindTemplate(holder)
            is AdsViewHolder -> bindAds(holder, position)
        }
    }

    /**
     * Every bind builds a fresh flexbox layout manager capped at two lines and a fresh
     * HomeHotWordAdapter, then copies hotWordData.data into it.
     */
    private fun bindHotWord(holder: HotWordHolder, hotWordData: HotWordAndPromotionData) {
        val layoutManager = SearchHistoryAndHotWordAdapter.MaxLineFlexBoxManager(activity).apply {
            setupLayout() //初始化参数
            maxLines = 2
        }
        holder.hotWordList.layoutManager = layoutManager
        val hotWordAdapter = HomeHotWordAdapter()
        hotWordAdapter.clickListener = CategoryRowCallback(this, 0)
        hotWordAdapter.items.clear()
        hotWordAdapter.items.addAll(hotWordData.data)
        hotWordAdapter.notifyDataSetChanged()
        holder.hotWordList.adapter = hotWordAdapter
        // Decorations accumulate on a recycled RecyclerView, so the spacing decoration is added
        // only the first time this list is bound.
        if (holder.hotWordList.itemDecorationCount == 0) {
            holder.hotWordList.addItemDecoration(GridItemDecoration(ContextCompat.getColor(holder.hotWordList.context, R.color.transparent), DensityUtils.dpToPx(9.0f), DensityUtils.dpToPx(12.0f)))
        }
    }

    private fun bindCategory(holder: CategoryHolder, category: StoryCategory) {
        // A non-empty templateList wins; otherwise templates is used even if empty. When both are
        // null, only the title and click/reload handlers are set, and the story list keeps
        // whatever it showed before.
        val categories = if (!category.templateList.isNullOrEmpty()) category.templateList else category.templates
        holder.run {
            titleView.text = category.classifyName
            moreView.setOnClickListener(ClickListener(0, this@CategoryContentAdapter, category))
            // Reload rebinds the rows (DispatchRunnable6 task 22, as after an ad loads).
            exceptionLayout.reloadOnclickListener = ZeroArgFunction<Unit> { DispatchRunnable6(this@CategoryContentAdapter, 22).run() }
            if (categories != null) {
                this.category = category
                this.storyList.run categoryList@ {
                    exceptionLayout.isVisible = false
                    storyAdapter.apply adapter@ {
                        fragment = null
                        storyClickListener = CategoryRowCallback(this@CategoryContentAdapter, 2, categories)
                        this@categoryList.adapter = this@adapter
                    }
                    layoutManager = holder.layoutManager
                    // Holders are recycled across categories, so old listeners are removed first;
                    // otherwise a listener built for an earlier category would keep firing with
                    // that category.
                    clearOnScrollListeners()
                    addOnScrollListener(CategoryScrollListener(holder, this@CategoryContentAdapter, category, this@categoryList))
                    // categories is cast to ArrayList here, so any other list type would throw
                    // ClassCastException.
                    storyAdapter.setItems(categories as ArrayList<Story>)
                }
            }
        }
    }

    private fun bindPromotionAmongCategory(holder: PromotionViewHolder, item: PromotionInfo) {
        val promotionInfo = item
        UrlImageLoader.load(promotionInfo.bannerUrl, holder.promotionImage, null, null, null, 0.0, 60)
        holder.promotionImage.setOnClickListener(ClickListener(1, this, promotionInfo))
    }

    /**
     * Each bind sets a new horizontal layout manager and a new story adapter; no items are given
     * to it here.
     */
    private fun bindBlindTemplate(holder: BlindTemplateHolder) {
        holder.blindStoryList.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = NewMainSetStoryAdapter(activity,2).apply {
                fragment = null
            }
        }
    }

    /**
     * hasNativeAd is a per-ad state. -1 means not requested yet: the layout is shown with no
     * listener, the state is set to 0 so a rebind does not request again, and loadAd starts with a
     * callback holding the ad, holder and adapter. 1 shows the ad with a listener tied to this
     * position. 0 leaves the row untouched.
     */
    private fun bindAds(holder: AdsViewHolder, position: Int) = with(holder) {
        val ad = items[position] as FeedAd
        if (ad.hasNativeAd == -1) {
            CardUtils.getAdManager(1).showAdInLayout("ZennovikAn_HomePage_feed_Native", adContainer, null, activity)
            ad.hasNativeAd = 0
            CardUtils.getAdManager(1).loadAd("ZennovikAn_HomePage_feed_Native", CategoryAdCallback(ad, holder, this@CategoryContentAdapter))
        } else if (ad.hasNativeAd == 1) {
            CardUtils.getAdManager(1).showAdInLayout("ZennovikAn_HomePage_feed_Native", adContainer, CategoryAdListener(ad, this@CategoryContentAdapter, position), activity)
        }
    }

    /**
     * Any id other than those listed, including viewTypeAd, gets the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HotWordHolder(LayoutInflater.from(activity).inflate(R.layout.item_main_hot_word, parent, false))
            viewTypeCategory -> CategoryHolder(LayoutInflater.from(activity).inflate(R.layout.item_template_main_new, parent, false))
            viewTypePromotion -> PromotionViewHolder(LogUtils.inflate(parent, R.layout.item_promotion_among_category, parent, false))
            viewTypeBottom -> BottomViewHolder(LogUtils.inflate(parent, R.layout.item_bottom_category, parent, false))
            viewTypeBlind -> BlindTemplateHolder(LogUtils.inflate(parent, R.layout.item_template_blind, parent, false))
            else -> AdsViewHolder(LogUtils.inflate(parent, R.layout.adapter_item_ads_feed, parent, false))
        }
    }

    /**
     * One holder per recycled row view. layoutManager, storyAdapter and preloadList live with the
     * holder and are reused by every bindCategory on it.
     */
    inner class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set around the category callback in CategoryScrollListener so a re-entrant scroll event
         * cannot fire it twice.
         */
        var isReporting = false
        var titleView: TextView = view.findViewById<TextView>(R.id.tv_category_name)!!
        var moreView: View = view.findViewById<View>(R.id.tv_more)!!
        val storyList: HorizontalContainer = view.findViewById<HorizontalContainer>(R.id.rv_story)!!
        val exceptionLayout: ExceptionLayout = view.findViewById<ExceptionLayout>(R.id.exception_layout)!!
        val initialPosition: Int = 0
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val storyAdapter = NewMainSetStoryAdapter(activity,2)
        var category: StoryCategory? = null

        val preloadList = ArrayList<ExoPreloadBean>()
        /**
         * Lower bound for the story adapter's scaleFactor computed in
         * CategoryScrollListener.onScrolled.
         */
        val minScale = 0.64f

        /**
         * isScroll is true when called from the scroll-idle handler, which also records the
         * one-time horizontal-scroll event; refreshVisibleHolders passes false.
         */
        fun preloadVisibleStories(isScroll: Boolean) {
            val adapter = storyAdapter
            val preloadList = preloadList
            try {
                if (isScroll) {
                    // ClickTracker.instance is created lazily, and only when tracking is enabled.
                    // Its reported flag makes the event fire once per tracker instance.
                    val tracker = if (!ClickTracker.enabled) {
                        null
                    } else {
                        if (ClickTracker.instance == null) {
                            ClickTracker.instance = ClickTracker()
                        }
                        ClickTracker.instance
                    }
                    // 只上报一次横向滑动
                    if (tracker != null && !tracker.reported) {
                        tracker.reported = true
                        tracker.track("category_h_scroll")
                    }
                }
                val layoutManager = storyList.layoutManager
                val l = layoutManager as? LinearLayoutManager ?: return
                // Only fully visible cards count as shown or get preloaded.
                val fistPosition = l.findFirstCompletelyVisibleItemPosition()
                val lastPosition = l.findLastCompletelyVisibleItemPosition()
                if (isDebug) Log.d(logTag, "fistPosition:$fistPosition")
                if (isDebug) Log.d(logTag, "lastPosition:$lastPosition")
                // Example: first 2 and last 4 with 10 items logs pre-display for stories 2, 3 and
                // 4 and preloads those that have an m3u8Url. A -1 from either finder skips
                // everything.
                if (fistPosition in 0..lastPosition && lastPosition < adapter.itemCount) {
                    val adapterItems = adapter.items
                    val size = adapterItems.size
                    preloadList.clear()
                    for (i in fistPosition..lastPosition) {
                        // A position equal to items.size is the trailing view that
                        // CategoryScrollListener watches, not a story, so it is skipped.
                        if (i < size) {
                            val item = adapterItems.getOrNull(i) as Story? ?: continue
                            logShow(activity.getString(R.string.statistics_pre_display, "templates"), category?.classifyName, null, item.id.toString(), i.toString(), null, null, null, null, StoryUtils.getPayCategory(item))
                            logContentShow(activity.getString(R.string.statistics_pre_display, "templates"), null, null, item.recId, item.strategy, null, null, category?.classifyName, null)
                            item.m3u8Url?.run {
                                preloadList.add(ExoPreloadBean(this, 3))
                            }
                        }
                        if (i == lastPosition) break
                    }
                    // preloadList is cleared at the start of each call, so only the current
                    // window's URLs are sent. Nothing is sent when none of them has an m3u8Url.
                    // Any exception here is swallowed.
                    if (preloadList.size > 0) ExoSourceManager.preload(preloadList)
                }
            } catch (e: Exception) { }
        }
    }

    inner class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val promotionImage: ImageView = view.findViewById<ImageView>(R.id.iv)!!

        /**
         * Clips the banner to the shape of the shared outline provider.
         */
        init {
            promotionImage.outlineProvider = outlineProvider
            promotionImage.clipToOutline = true
        }
    }

    inner class BottomViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class BlindTemplateHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val blindStoryList: RecyclerView = view.findViewById<RecyclerView>(R.id.rlv_blind)!!

        init {
            view.findViewById<TextView>(R.id.tv_blind_title)
        }
    }

    inner class AdsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adContainer: FrameLayout = view.findViewById<FrameLayout>(R.id.ad_container)!!
    }

    inner class HotWordHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hotWordList: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_hot_word)!!
    }

}
