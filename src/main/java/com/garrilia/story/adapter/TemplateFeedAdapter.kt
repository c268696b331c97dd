/*
 * Feeds a RecyclerView with a mixed list: story cards, promotion banners, native ad slots, one
 * for-you recommendation row, one horizontal topic row and an optional trailing footer.
 * appendItems builds the flat items list from incoming stories, skipping ids it has already seen
 * and inserting promotions and ads at positions computed from remote config values read in init.
 * getItemViewType maps each element's class to a view type, onCreateViewHolder inflates the
 * matching holder and onBindViewHolder fills it. Story holders also act as video hosts for the
 * list container, creating an ExoPlayback for a story's gif URL on attach and releasing it on
 * pause or release. lastPromotionPos, lastAdPos, adCount and topicAdded carry insertion state
 * across appendItems calls, so stories must be appended in display order.
 */
package com.garrilia.story.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.exoplayer2.ui.PlayerView
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.AdapterItemForYouRecommendBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.FeedAd
import com.garrilia.story.bean.ForYouRecommend
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StorySubject
import com.garrilia.story.bean.TopicPartRecommend
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.HorizontalContainer
import renvolix.AdManager
import renvolix.AppHolder
import renvolix.CardUtils
import renvolix.StringFormatUtils
import renvolix.ChunkList
import renvolix.DensityUtils
import renvolix.ExoPlayback
import renvolix.FeedbackClickListener
import renvolix.UrlImageLoader
import renvolix.LifecycleCountDownTimer
import renvolix.PlaybackInfo
import renvolix.PromotionClickListener
import renvolix.SubHelper
import cloud.RemoteConfig
import renvolix.ConfigKey
import renvolix.ServiceSupplier
import renvolix.StoryTermJsonBuilder
import renvolix.ImageCropHelper
import renvolix.StoryWrapper
import renvolix.ExposureListener
import renvolix.TemplateChildCallback
import renvolix.TemplateClickListener
import renvolix.TemplateFeedItemClickListener
import renvolix.TemplateLongClickListener
import renvolix.TemplateTouchListener
import renvolix.VideoPlayerHost
import renvolix.ViewVisibility
import renvolix.LogUtils
import renvolix.AdDisplayHelper
import im.ene.toro.widget.Container
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.max

/**
 * The constructor list is handed straight to appendItems with isInit true. The for-you row is
 * added only when forYouList is non-null, and the topic row only when topicList is non-empty.
 */
class TemplateFeedAdapter(
    val context: Context,
    list: ArrayList<Story>,
    promotionList: List<PromotionInfo>?,
    private val feedIndex: Int,
    var hasFooter: Boolean,
    private val subjectId: Long,
    val forYouList: MutableList<Story>?,
    private val forYouFlag: Boolean,
    private val forYouSubtitle: String,
    private val forYouTitle: String,
    private val topicList: ArrayList<StorySubject>?,
    val feedListener: TemplateChildCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {        //模板Feed流
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Each id
     * must match exactly one holder class created there.
     */
    companion object {
        private const val TAG = "TemplateFeedAdapter"
        private const val TYPE_NORMAL_FEED = 1
        private const val TYPE_PROMOTION_COVER = 2
        private const val TYPE_NORMAL_FOOTER = 3
        private const val TYPE_NORMAL_AD = 4
        private const val TYPE_NORMAL_FOR_YOU = 5
        private const val TYPE_TEMPLATE_FOR_TOPIC = 6
    }

    private val adEnable = true
    private val footerEnable = true
    val mainHandler = Handler(Looper.getMainLooper())
    // The players' media source config (cache, bandwidth meter), built once as the holder twin does.
    private val scopeDepository by lazy {
        ServiceSupplier(16).invoke() as ConfigKey
    }
    /**
     * Holds the ids of every story already appended, so a story that arrives again in a later page
     * is dropped rather than shown twice.
     */
    val showedStoryList = HashSet<Any>()
    //所有Feed流Story
    val storyList: ArrayList<Story> = ArrayList()
    /**
     * Fixed at construction from whether any promotions were passed in. appendItems keeps using
     * the promotion branch even after the queue has been emptied.
     */
    private val isExistHttpFlag = !promotionList.isNullOrEmpty()
    /**
     * Kept mutable because appendItems consumes promotions from the front, one per insertion
     * point, until none are left.
     */
    private val promotionList: MutableList<PromotionInfo>? = promotionList as MutableList<PromotionInfo>?
    //所有feed流元素
    val items = ArrayList<Any>()
    //第一个插入的位置，默认位置，从远程参数获取
    private val firstPos: Int
    /**
     * posInterval is the number of stories kept between two promotions. It is clamped to at least
     * 1 in init.
     */
    private val posInterval: Int
    private var lastPromotionPos = -1

    //广告开启
    private val adCtrl: Boolean

    //第一条广告的位置
    private val firstAdPos: Int

    //广告间隔数量
    private val adInterval: Int

    //上一个插入的广告位置，默认没有插入
    private var lastAdPos = -1

    //最大广告数量
    private val maxAdCount: Int

    /**
     * Counts FeedAd slots inserted across all appendItems calls, so no more than maxAdCount ad
     * slots are ever added.
     */
    private var adCount = 0

    var validFetch = 0
    var foryouAdFetch = 0

    init {
        SystemClock.elapsedRealtime()
        // Only firstPos and posInterval are clamped, to at least 0 and 1. Ads are enabled only
        // when the fetched value is exactly 1. The ad position, interval and cap default to 4, 4
        // and 3 and are not clamped.
        firstPos = max(RemoteConfig.getInt("oHDnTQx", 0), 0)
        SystemClock.elapsedRealtime()
        posInterval = max(RemoteConfig.getInt("zHusfod", 0), 1)
        SystemClock.elapsedRealtime()
        adCtrl = 1 == RemoteConfig.getInt("gaxqliY", 0)
        SystemClock.elapsedRealtime()
        firstAdPos = RemoteConfig.getInt("i3LLGq", 4)
        SystemClock.elapsedRealtime()
        adInterval = RemoteConfig.getInt("BGagiyC", 4)
        SystemClock.elapsedRealtime()
        maxAdCount = RemoteConfig.getInt("DGcUkFh", 3)
    }

    /**
     * Corner radius used by mOutlineProvider to round the cover and player of each card alike.
     */
    private val radius = AppHolder.instance.context.resources.getDimensionPixelSize(R.dimen.story_feed_corner_radius).toFloat()
    //封面和播放器共用的圆角裁剪
    private val mOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    /**
     * Read by the ad holder binding, keyed by adapter position, to give an ad container a stored
     * height. A value of 0 means nothing is stored, and the inflated height is kept.
     */
    @JvmField
    var ratioCache = SparseIntArray()  //宽高比例与位置信息的对应缓存表
    /**
     * Each card is half the screen width after 36dp of margins, one column of two. For example, a
     * 1080px screen at density 3 gives (1080 − 108) / 2 = 486px.
     */
    private val coverWidth = (DensityUtils.getRealScreenWidth() - DensityUtils.dpToPx(36f)) / 2//图片宽
    var chunkList: ChunkList? = null
    var recommendHolder: RecommendHolder? = null
    var recommendCallback: StoryWrapper? = null
    var onItemClickListener: ExposureListener<Any?>? = null
    private lateinit var mTopicRecyclerView: HorizontalContainer
    var topicAdapter: HomeTopicAdapter
    private var topicAdded = false
    /**
     * This block runs in declaration order, so appendItems sees every field declared above it.
     * scaleF, timersArray and initialized are declared below and are not yet set while appendItems
     * runs, so appendItems must not use them.
     */
    init {
        appendItems(list, true)
        topicAdapter = HomeTopicAdapter(context)
    }
    private val scaleF: Double = 0.7
    /**
     * One countdown timer per adapter position for limited-free stories. A position that already
     * has a timer is not given a second one.
     */
    private val timersArray = SparseArray<LifecycleCountDownTimer>()
    var initialized = true

    /**
     * Appends stories in order and interleaves promotions and ad slots. isInit adds the for-you
     * row. The topic row is added once, the first time the list is long enough.
     */
    fun appendItems(list: List<Story>, isInit: Boolean) {
        if (isExistHttpFlag) {
            list.forEach { model ->
                if (!showedStoryList.contains(model.id)) {
                    showedStoryList.add(model.id)
                    storyList.add(model)
                    // The first promotion goes at firstPos; each later one goes posInterval + 1
                    // slots after the previous one. For example, with firstPos 2 and posInterval
                    // 3, promotions land at indexes 2, 6 and 10, with the story added right after
                    // each one.
                    val promotionPos = if (lastPromotionPos == -1) firstPos else lastPromotionPos + posInterval + 1
                    if (items.size >= promotionPos) {
                        //到达插入位置，取出下一条干预数据
                        if ((promotionList?.size ?: 0) > 0 && promotionList != null) {
                            lastPromotionPos = items.size
                            items.add(promotionList[0])
                            promotionList.removeAt(0)
                        }
                    }
                    // This is checked after any promotion was just added, so items.size may
                    // already include it. With the defaults of 4 and 4, ad slots land at index 4,
                    // then 9, then 14, and stop after maxAdCount.
                    val adPos = if (lastAdPos == -1) firstAdPos else lastAdPos + adInterval + 1
                    // The >= test means a slot that was skipped past, for example by a promotion,
                    // is still filled at the next story.
                    if (adCtrl && !SubHelper.instance.isRemoveAdVip() && items.size >= adPos && adEnable && adCount < maxAdCount) {
                        lastAdPos = items.size
                        items.add(FeedAd())
                        ++adCount
                    }
                    items.add(model)
                }
            }
        } else {
            list.forEach { model ->
                if (!showedStoryList.contains(model.id)) {
                    showedStoryList.add(model.id)
                    storyList.add(model)
                    // Users who have removed ads never get FeedAd slots. Their lastAdPos and
                    // adCount stay at their start values.
                    val needFetchAd =
                        adCtrl && !SubHelper.instance.isRemoveAdVip()
                    if (needFetchAd) {
                        val insertAd =
                            items.size == if (lastAdPos == -1) firstAdPos else lastAdPos + adInterval + 1
                        if (insertAd && adEnable && adCount < maxAdCount) {
                            lastAdPos = items.size
                            items.add(FeedAd())
                            ++adCount
                        }
                    }
                    items.add(model)
                }
            }
        }
        // Inserted at index min(6, items.size), so a short first page puts the row at its end. It
        // is added only on the init call, so later pages never add another.
        if (isInit && forYouList != null) {
            val posForYou = if (items.size > 6) {
                6
            } else {
                items.size
            }
            items.add(posForYou, ForYouRecommend()) //添加foryou
        }
        if (!topicList.isNullOrEmpty() && !topicAdded) {
            SystemClock.elapsedRealtime()
            // The fetched value is doubled, so the default of 5 gives index 10. A result of 6 is
            // moved to 7.
            var topicSecondCount = RemoteConfig.getInt("4PK5zy1", 5) * 2
            if (topicSecondCount == 6) {
                topicSecondCount += 1
                // The row is inserted only when the list is already longer than the target index.
                // Otherwise topicAdded stays false and a later appendItems call tries again.
                if (items.size > topicSecondCount) {
                    topicAdded = true
                    items.add(topicSecondCount, TopicPartRecommend())
                }
            } else {
                if (topicSecondCount > 0 && items.size > topicSecondCount) {
                    topicAdded = true
                    items.add(topicSecondCount, TopicPartRecommend())
                }
            }
        }
    }

    /**
     * Logs a show event for each topic currently visible in the horizontal row. mTopicRecyclerView
     * is lateinit, so this may run only after the topic holder was created. Its only caller here
     * is the scroll listener set up in that holder.
     */
    fun logVisibleTopics() {
        val lm = mTopicRecyclerView.layoutManager as LinearLayoutManager
        var first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()   //只打印可见的
        while (first <= last) {
            // Positions outside the topic items, and topics whose id is not positive, are skipped.
            // The loop breaks on first == last, so an empty range (-1..-1) checks one index and
            // stops.
            if (first in topicAdapter.items.indices && topicAdapter.items[first].id > 0L) {
                logShow("pg_special", null, topicAdapter.items[first].id.toString())
            }
            if (first == last) {
                break
            }
            first++
        }
    }

    /**
     * The footer is an extra position past the end of items, not an element in it.
     */
    override fun getItemCount(): Int {
        return if (hasFooter && footerEnable) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer only while hasFooter is set. Otherwise every position is
        // looked up in items by the class of its element.
        return if (hasFooter && itemCount - 1 == position && footerEnable) {
            TYPE_NORMAL_FOOTER
        } else {
            when (items[position]) {
                is PromotionInfo -> {
                    TYPE_PROMOTION_COVER
                }
                is ForYouRecommend -> {
                    TYPE_NORMAL_FOR_YOU
                }
                is TopicPartRecommend -> {
                    TYPE_TEMPLATE_FOR_TOPIC
                }
                is FeedAd -> {
                    TYPE_NORMAL_AD
                }
                else -> {
                    TYPE_NORMAL_FEED
                }
            }
        }
    }

    /**
     * Each branch binds one holder class. Story, promotion and ad branches read their model from
     * items by position and return without binding when the type does not match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val w = coverWidth
        val list = items
        if (holder is TemplateViewHolder) {
            if (position in list.indices) {
                // Non-story elements at a story holder's position are skipped rather than cast.
                val model = list[position] as? Story ?: return
                // A story without a positive ratio is drawn at width / 0.56. For example, width
                // 486 gives a height of 867.
                val ratio = if (model.ratio > 0) model.ratio else 0.56f
                val h = (w / ratio).toInt()
                with(holder) {
                    val tagTv = mTvProMark
                    val tagRl = mClTempFlag
                    val tagIv = iv_flag
                    val playerView = holder.player_view
                    val coverView = mIvTemplateCover
                    val adLayout = holder.mFyFlowAdContainer
                    // Cover and player are sized the same so the video sits exactly over the
                    // static cover.
                    coverView.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = w
                        height = h
                    }
                    playerView.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = w
                        height = h
                    }
                    mTvSee.visibility = View.GONE
                    val executeCount = ImageCropHelper.formatCount(model.executeCount)
                    mTvSee.visibility = View.VISIBLE
                    mTvSee.text = executeCount
                    mTvTitle.text = model.name
                    //是否从右到左布局
                    val nao = DensityUtils.isRtl()
                    when {
                        // A pay tag with an icon is shown for paid stories that are not type 5,
                        // and for type 5 stories outside their limited-free window. Limited-free
                        // type 5 and all unpaid stories fall to the text tag branches below.
                        model.isPayed == 1 && model.payType != 5 || model.payType == 5 && !model.isLimitFree() -> {
                            tagRl.visibility = View.VISIBLE
                            tagTv.visibility = View.GONE
                            // Any other payType leaves the icon and background as the recycled
                            // view last had them.
                            when (model.payType) {
                                -2021 -> {
                                    tagIv.setImageResource(R.drawable.ic_try_crown)
                                    tagRl.setBackgroundResource(if(nao) R.drawable.bg_tag_try else R.drawable.bg_tag_try_ltr)
                                }
                                4 -> {
                                    tagIv.setImageResource(R.drawable.ic_tag_video)
                                    tagRl.setBackgroundResource(if(nao) R.drawable.bg_tag_try else R.drawable.bg_tag_try_ltr)
                                }
                                1 -> {
                                    tagIv.setImageResource(R.drawable.ic_try_crown)
                                    tagRl.setBackgroundResource(if(nao) R.drawable.bg_tag_try else R.drawable.bg_tag_try_ltr)
                                }
                                2 -> {
                                    tagIv.setImageResource(R.drawable.ic_tag_ins)
                                    tagRl.setBackgroundResource(if(nao) R.drawable.bg_tag_ins else R.drawable.bg_tag_ins_ltr)
                                }
                            }
                        }
                        // Limited-free stories get a text tag plus a countdown, which runs only
                        // when the context is a LifecycleOwner.
                        model.payType == 5 && model.isLimitFree() -> {
                            tagRl.visibility = View.GONE
                            with(tagTv) {
                                visibility = View.VISIBLE
                                text = "LTF"
                                setTextColor(Color.BLACK)
                                setBackgroundResource(if(nao) R.drawable.bg_tag_limit else R.drawable.bg_tag_limit_ltr)
                            }
                            if (context is LifecycleOwner) {
                                // A timer is created only when this position has none. Its length
                                // is limitFreeTime minus the current time, so a time already
                                // passed gives a non-positive duration.
                                timersArray[holder.absoluteAdapterPosition]
                                    ?: run {
                                        timersArray.put(
                                            holder.absoluteAdapterPosition,
                                            LifecycleCountDownTimer(context, model.limitFreeTime - System.currentTimeMillis(), TemplateFeedCallback(this@TemplateFeedAdapter, holder))
                                        )
                                        timersArray[holder.absoluteAdapterPosition].run {
                                            start()
                                        }
                                    }
                            }
                        }
                        else -> {
                            tagRl.visibility = View.GONE
                            with(tagTv) {
                                visibility = View.VISIBLE
                                when (model.payType) {
                                    3 -> {
                                        text = "ACT"
                                        setTextColor(Color.BLACK)
                                        setBackgroundResource(if(nao) R.drawable.bg_tag_share else R.drawable.bg_tag_share_ltr)
                                    }
                                    else -> {
                                        // For stories that are not type 3, iconStatus picks HOT or
                                        // NEW. Any other status hides the text tag.
                                        when (model.iconStatus){
                                            1 -> {
                                                text = "HOT"
                                                setTextColor(Color.WHITE)
                                                setBackgroundResource(if(nao) R.drawable.bg_tag_hot else R.drawable.bg_tag_hot_ltr)
                                            }
                                            2 -> {
                                                text = "NEW"
                                                setTextColor(Color.BLACK)
                                                setBackgroundResource(if(nao) R.drawable.bg_tag_new else R.drawable.bg_tag_new_ltr)
                                            }else->{
                                            tagTv.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mTvHintText.visibility = View.VISIBLE
                    with(coverView) {
                        // The placeholder is set first, so a recycled view never shows the
                        // previous story's cover while the new one loads.
                        setImageResource(R.drawable.shape_template_feed_content)
                        val coverUrl = model.staticUrl?.let {
                            // The image is requested at 0.7 of the card size. For example, 486×867
                            // asks for 340×606.
                            StringFormatUtils.appendSize(it, (w * scaleF).toInt(), (h * scaleF).toInt())
                        }
                        UrlImageLoader.load(coverUrl, coverView, null, null, null, scaleF, 28)
                    }
                    holder.itemView.setOnClickListener(TemplateClickListener(holder, this@TemplateFeedAdapter, model, 2))
                    holder.itemView.setOnLongClickListener(TemplateLongClickListener(holder, this@TemplateFeedAdapter, model, 1))
                    holder.itemView.setOnTouchListener(TemplateTouchListener(holder, this@TemplateFeedAdapter, model, 1))
                    //去广告会员不展示信息流广告
                    if (SubHelper.instance.isRemoveAdVip()){
                        model.flowNativeAd = 0
                        adLayout.removeAllViews()
                    }
                    // -1 marks a story whose inline ad has not been shown yet. It is reset to 0
                    // before showing, so each story requests its ad only once, and later binds
                    // hide the container.
                    if (model.flowNativeAd == -1){
                        model.flowNativeAd = 0
                        adLayout.visibility = View.VISIBLE
                        // The container is made visible even when subjectId is -1000, but no ad is
                        // requested for it then.
                        if (subjectId != -1000L){
                            CardUtils.getAdManager(1).showAdInLayout("ZennovikAn_BackToHome_LayerOver_Native", adLayout,
                                TemplateFlowAdListener(model, holder),
                                context as? LifecycleOwner)
                        }
                    }else{
                        adLayout.visibility = View.GONE
                    }
                    //播放gif的地方
                    holder.story = model
                    // The player view is made visible but transparent. Alpha stays 0 until
                    // playback is running, and pause and release reset it to 0. playUri is
                    // cleared first and set only when gifUrl is non-null.
                    holder.playUri = null
                    model.gifUrl?.let { gif ->
                        holder.playUri = Uri.parse(gif)
                        holder.player_view.visibility = View.VISIBLE
                        holder.player_view.alpha = 0f
                    }
                }
            }
        } else if (holder is FeedbackViewHolder) {
            // The footer has two variants, chosen by feedIndex. An odd feedIndex, such as 1, makes
            // (1 + 1) % 2 == 0 and shows the follow prompt; an even one shows the feedback prompt.
            val posType = (feedIndex + 1) % 2 == 0
            if (posType){
                holder.mTvMainTitle.setText(R.string.follow_ins_for_update)
                holder.mTvFeedback.setText(R.string.follow_ins_btn)
            }else{
                holder.mTvMainTitle.setText(R.string.template_feedback_title)
                holder.mTvFeedback.setText(R.string.template_feedback_button)
            }
            // The show event is logged only for the follow variant, and only when chunkList has
            // been set.
            if (chunkList != null && posType) {
                logShow("follow_ins_card")
            }
            with(holder) {
                mTvFeedback.setOnClickListener(FeedbackClickListener(this@TemplateFeedAdapter, posType))
                //在FeedBack上添加广告
                mFyItemAdContainer.removeAllViews()
                if (!SubHelper.instance.isRemoveAdVip()) { //添加广告
                    AdDisplayHelper.loadAndShowAd(CardUtils.getAdManager(1), context, "ZennovikAn_HPinFeeds_Bottom_Native", mFyItemAdContainer, null, null, 56)
                }
            }
        } else if (holder is PromotionViewHolder) {
            val model = list[position] as? PromotionInfo ?: return      //确保Promotion存在
            // The ratio is floored at 0.5, so a banner is at most twice as tall as it is wide. For
            // example, width 486 with ratio 0.3 gives 972, not 1620.
            val h = (w / max(0.5f, model.ratio)).toInt()
            with(holder) {
                val text = tv_promotion_flag
                val coverView = mIvTemplateCover
                val temlayoutParam = coverView.layoutParams
                temlayoutParam.width = w
                temlayoutParam.height = h
                coverView.layoutParams = temlayoutParam
                holder.mTvHintText.visibility = View.VISIBLE
                with(coverView) {
                    // Cover and title open the same promotion; the last argument (0 for the cover,
                    // 1 for the title) tells the listener which view was clicked.
                    coverView.setOnClickListener(
                        PromotionClickListener(
                            holder,
                            this@TemplateFeedAdapter, model,
                            0
                        )
                    )
                    text.text = model.title
                    text.setOnClickListener(
                        PromotionClickListener(
                            holder,
                            this@TemplateFeedAdapter, model,
                            1
                        )
                    )
                    coverView.visibility = View.VISIBLE
                    val coverUrl = model.bannerUrl?.let { StringFormatUtils.appendSize(it, w, h) }
                    if (AppConfig.DEBUG){
                        Log.d(TAG, "${model.title} newCoverUrl:$coverUrl")
                    }
                    UrlImageLoader.load(coverUrl, this, null, null, PromotionImageListener(holder), 0.0, 44)
                }
            }
        }else if(holder is AdsViewHolder){
            with(holder){
                val layoutParams = adContainer.layoutParams
                // A stored height for this position wins. Otherwise the container keeps its
                // current height.
                val totalHeight = if (ratioCache[position] == 0) layoutParams.height else ratioCache[position]
                layoutParams.height = totalHeight
                // Only the ad at index firstAdPos uses the first-slot scene. The slot count is not
                // checked, so when firstAdPos is larger than the list, every slot uses the general
                // scene.
                val scene = if (firstAdPos == position) "ZennovikAn_HPinFeedsFirst_Native_VC75" else "ZennovikAn_HPinFeeds_Native_VC75" //展示native广告
                val feedAd = items[position] as FeedAd
                // -1 means never requested: the flag moves to 0, the ad is shown and a load is
                // started whose callback gets the FeedAd and position. On 1 the ad is shown again
                // with a listener. On 0 nothing is done, so the container keeps whatever it holds.
                if (feedAd.hasNativeAd == -1){
                    feedAd.hasNativeAd = 0
                    CardUtils.getAdManager(1).showAdInLayout(scene, adContainer, null, context as? LifecycleOwner)
                    CardUtils.getAdManager(1).loadAd(scene, TemplateFeedAdCallback(feedAd, this@TemplateFeedAdapter, position))
                }else if (feedAd.hasNativeAd == 1){
                    CardUtils.getAdManager(1).showAdInLayout(scene, adContainer, TemplateFeedAdListener(feedAd, this@TemplateFeedAdapter, position, holder),
                    context as? LifecycleOwner)
                }
            }
        }
    }

    /**
     * Each view type maps to one layout and holder. Any type not listed, including
     * TYPE_NORMAL_FEED, gets a story card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TEMPLATE_FOR_TOPIC ->{
                val root = LogUtils.inflate(parent, R.layout.item_feed_topic_part, parent, false)
                val topicViewHolder = TopicViewHolder(root)
                //加载进去topic
                mTopicRecyclerView = topicViewHolder.recyclerView
                mTopicRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                topicAdapter = HomeTopicAdapter(context)
                mTopicRecyclerView.adapter = topicAdapter
                topicAdapter.listener = TemplateFeedItemClickListener(this)
                // These values are captured per holder by the listener below, so each topic row
                // tracks its own scroll offset.
                var totalDx = 0
                var titleWidth = 0
                val slideRatio = 0.4f
                //横向滑动时标题随之平移并淡出
                mTopicRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        totalDx += dx
                        val rest = titleWidth - totalDx
                        // The title moves at 0.4 of the scroll distance and fades as the offset
                        // nears its width. For example, titleWidth 200 and totalDx 100 give
                        // translationX −40 and alpha 0.5.
                        topicViewHolder.titleLayout.translationX = -totalDx * slideRatio
                        topicViewHolder.titleLayout.alpha = rest.toFloat() / titleWidth
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // titleWidth is read only when the scroll state changes, so it stays 0
                        // until the first state change.
                        titleWidth = topicViewHolder.titleLayout.width
                        if (newState == RecyclerView.SCROLL_STATE_IDLE){
                            logVisibleTopics()
                        }
                    }
                })
                if (topicList != null) {
                    topicAdapter.setItems(topicList)
                }
                topicViewHolder
            }
            TYPE_NORMAL_AD -> {
                AdsViewHolder(
                    LogUtils.inflate(
                        parent,
                        R.layout.adapter_item_ads_feed,
                        parent,
                        false
                    )
                )
            }
            TYPE_NORMAL_FOOTER -> {
                FeedbackViewHolder(
                    LogUtils.inflate(
                        parent,
                        R.layout.adapter_item_template_feed_footer,
                        parent,
                        false
                    )
                )
            }
            TYPE_PROMOTION_COVER -> {
                val inflate =
                    LogUtils.inflate(
                        parent,
                        R.layout.adapter_item_promotion_feed,
                        parent,
                        false
                    )
                PromotionViewHolder(inflate)
            }
            TYPE_NORMAL_FOR_YOU -> {
                val inflate =
                    LogUtils.inflate(
                        parent,
                        R.layout.adapter_item_for_you_recommend,
                        parent,
                        false
                    )
                val bindView = AdapterItemForYouRecommendBinding.bind(inflate)
                bindView.summaryText.text = forYouTitle
                bindView.titleText.text = forYouSubtitle
                // A missing for-you list gives an empty recommendation row rather than a null. The
                // created holder is kept in recommendHolder for outside access.
                val listData = forYouList ?: emptyList()
                return RecommendHolder(
                    context,
                    inflate,
                    listData,
                    forYouFlag,
                    recommendCallback
                ).also {
                    recommendHolder = it
                }
            }
            else -> {
                TemplateViewHolder(
                    LogUtils.inflate(
                        parent,
                        R.layout.adapter_item_template_feed,
                        parent,
                        false
                    )
                )
            }
        }
    }



    /**
     * In a staggered grid, the footer, for-you and topic rows span all columns. Every other item
     * takes one column.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
            val viewType = getItemViewType(holder.layoutPosition)
            val isFooter = (viewType == TYPE_NORMAL_FOOTER)
            //如果是youForYou的话也占一行
            val isRecommend = viewType == TYPE_NORMAL_FOR_YOU
            // isFullSpan is reset on every attach, so a recycled layout params object never keeps
            // a stale full-span value.
            lp.isFullSpan = isFooter || isRecommend||viewType == TYPE_TEMPLATE_FOR_TOPIC
        }
    }

    /**
     * Story card that also acts as a video host. The list container asks it whether it is
     * attached, in what order it plays, and when to prepare, pause or release its ExoPlayback.
     */
    inner class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),VideoPlayerHost {
        val mIvTemplateCover: ImageView = itemView.findViewById<ImageView>(R.id.mIvTemplateCover)!!
        val mTvHintText: TextView = itemView.findViewById<TextView>(R.id.mTvHintText)!!
        val mTvProMark: TextView = itemView.findViewById<TextView>(R.id.mTvProMark)!!
        val mClTempFlag: View = itemView.findViewById<View>(R.id.cl_temp_flag)!!
        val iv_flag: ImageView = itemView.findViewById<ImageView>(R.id.iv_flag)!!
        val player_view: PlayerView = itemView.findViewById<PlayerView>(R.id.playerView)!!
        val mFyFlowAdContainer:FrameLayout = itemView.findViewById<FrameLayout>(R.id.fl_flow_ad_container)!!
        val mTvSee:TextView = itemView.findViewById<TextView>(R.id.mTvSee)!!
        val mTvTitle:TextView = itemView.findViewById<TextView>(R.id.mTvTitle)!!
        /**
         * Cover and player share the adapter's rounded outline, so both clip to the same corners.
         */
        init {
            mIvTemplateCover.outlineProvider = mOutlineProvider
            mIvTemplateCover.clipToOutline = true
            player_view.outlineProvider = mOutlineProvider
            player_view.clipToOutline = true
        }
        var player: ExoPlayback? = null
        var story: Story? = null
        var playUri: Uri? = null
        var playerListener: TemplateHolderCallback? = null
        /**
         * Counts as attached for playback only when at least half the card is visible inside its
         * parent.
         */
        override fun isAttached(): Boolean {
            return ViewVisibility.getVisibleRatio(this, itemView.parent) >= 0.5
        }

        /** The container orders its players by their place in the list. */
        override fun getPlayerOrder(): Int = adapterPosition

        /**
         * A player is created only once, and only for a card with a playUri. Cards without a gif
         * keep player null, and the initialize and listener steps do nothing.
         */
        override fun attachToContainer(container: Container, y: PlaybackInfo) {
            if (player == null) {
                playUri?.apply {
                    player = ExoPlayback(this@TemplateViewHolder, this, scopeDepository)
                }
            }
            player?.initialize(container, y)
            if (playerListener == null) {
                // The listener is added only when none is held, so repeated attaches do not stack
                // callbacks on the same player.
                playerListener = TemplateHolderCallback(this).also { player?.listeners?.add(it) }
            }
        }

        override fun getPlayerView(): PlayerView {
            return player_view
        }

        /**
         * Without a player, a fresh PlaybackInfo is returned, so callers always get a non-null
         * state.
         */
        override fun getPlaybackInfo(): PlaybackInfo {
            return player?.copyState() ?: PlaybackInfo()
        }

        override fun isPlaying(): Boolean {
            return player?.playable?.player?.isPlaying() == true
        }

        /**
         * Pause releases the player but keeps the reference and listener, so a later prepare calls
         * play on that same object. Only release() drops them.
         */
        override fun pause() {
            player?.release()
            player_view.alpha = 0f
        }

        /**
         * When subjectId is -1001, each prepare also records a scan of the bound story.
         */
        override fun prepare() {
            player?.play()
            if (subjectId == -1001L){
                story?.let {
                    StoryTermJsonBuilder.recordTemplateScan(it.id)
                }
            }
        }

        /**
         * The listener is removed before the player is released and cleared, so a later
         * attachToContainer builds a new player and listener from scratch.
         */
        override fun release() {
            player_view.alpha = 0f
            playerListener?.let {
                player?.listeners?.remove(it)
                playerListener = null
            }
            player?.release()
            player = null
        }

    }

    /**
     * Promotion banner card. Its cover uses the same rounded clip as story cards.
     */
    inner class PromotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIvTemplateCover: ImageView = itemView.findViewById<ImageView>(R.id.mIvTemplateCover)!!
        val mTvHintText: TextView = itemView.findViewById<TextView>(R.id.mTvHintText)!!
        val tv_promotion_flag: TextView = itemView.findViewById<TextView>(R.id.tv_promotion_flag)!!

        init {
            mIvTemplateCover.outlineProvider = mOutlineProvider
            mIvTemplateCover.clipToOutline = true
        }
    }

    inner class FeedbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvMainTitle: TextView = itemView.findViewById<TextView>(R.id.mTvMainTitle)!!
        val mTvFeedback: TextView = itemView.findViewById<TextView>(R.id.mTvFeedback)!!
        val mFyItemAdContainer:FrameLayout = itemView.findViewById<FrameLayout>(R.id.fl_item_ad_container)!!
    }

    /**
     * Ad slot card. Its container height may be overridden from ratioCache when bound.
     */
    inner class AdsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val adContainer: FrameLayout = itemView.findViewById<FrameLayout>(R.id.ad_container)!!
    }


    /**
     * Topic row holder. Its horizontal list is wired to the adapter's topicAdapter in
     * onCreateViewHolder, and its title layout slides and fades as the list scrolls.
     */
    inner class TopicViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val recyclerView: HorizontalContainer = itemView.findViewById<HorizontalContainer>(R.id.recycler_view)!!
        val titleLayout: View = itemView.findViewById<View>(R.id.cl_title)!!
    }


}
