/*
 * Shows a swipeable story-detail pager that, from its launch intent, either takes a template list
 * handed over by TemplateListActivity or loads one story by id, then layers onboarding guides over
 * the pages. loadData picks the mode and fills the base-class fields. onPageChanged chooses per
 * page between a highlight guide on the use-template button, a one-time swipe guide and a delayed
 * download prompt. onPositionChanged posts EventBus requests for more items near the end, and
 * onPaywallRequest rations an interstitial with a stored timestamp. The HomeKeyReceiver started in
 * initView is stopped in onPause when the activity is finishing, or else in onDestroy, and
 * isReleased records which of the two did it.
 */
package com.garrilia.story.fragment.story_detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.adapter.StoryDetailHolder
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentStoryDetailBinding
import com.garrilia.story.android.databinding.ViewForYouGuideBinding
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logShow
import renvolix.AppUtils
import renvolix.ErrorReporter
import renvolix.HomeKeyReceiver
import renvolix.ParamFunction
import renvolix.ClickDispatchListener
import renvolix.LogUtils
import renvolix.DensityUtils
import renvolix.ServiceDispatcher
import org.greenrobot.eventbus.EventBus
import com.garrilia.story.widget.GuideViewSkip
import com.garrilia.story.widget.GuideViewTemplateDetail
import renvolix.GuideConfig
import renvolix.GuideController2
import renvolix.GuideBuilder
import renvolix.ImageLoadHelper
import renvolix.MultiLambda
import renvolix.TaskRunnable11
import renvolix.PositionCallback
import renvolix.MmkvStore
import renvolix.RecommendHelper
import renvolix.ExperimentConfig
import renvolix.StoryDetailAction
import renvolix.MessageEvent
import renvolix.StoryTaskCoroutine
import renvolix.LogHelper
import renvolix.ViewAnimatorUpdateListener
import renvolix.ViewBindingDelegate
import kotlin.math.abs

class NormalStoryDetailFragment : BaseStoryDetailFragment() {

    /**
     * Read from the "tag" extra in list mode; the value "for_you_recommend" makes
     * refreshAdapterLayout finish without setting a result.
     */
    private var sourceTag : String? = null

    /**
     * Read from the "id" extra in list mode and sent as the payload of every load-more event.
     */
    private var categoryId = 0L

    private var interstitialAd: HomeKeyReceiver? = null
    /**
     * Read from the "deepLink_action" extra only in single-story mode and stays -1 in list mode; a
     * value of 2 makes onPaywallRequest always answer false.
     */
    private var deepLinkAction = -1

    /**
     * Chooses which load-more event onPositionChanged posts: 28 when true, 6 otherwise.
     */
    private var isFromMainCategory = false

    /**
     * Set in onPause when the activity is finishing, so that onDestroy does not stop the receiver
     * a second time.
     */
    private var isReleased = false

    // Set when the guide's skip button is tapped (StoryDetailAction kind 0).
    @JvmField
    var actionTriggered = false

    override fun initView() {
        super.initView()
        context?.let {
            // The home-key watcher is only created when a context is attached. Otherwise
            // interstitialAd stays null and both stop calls skip it.
            interstitialAd = HomeKeyReceiver(it).apply {
                listener = ServiceDispatcher(20)
                start()
            }
        }
    }

    override fun onPageChanged(position: Int) {
        SystemClock.elapsedRealtime()
        // When this check fails, the flag is stored as true, so the highlight guide is never tried
        // again on later pages. When it passes but no holder view is found, nothing is stored and
        // the swipe-guide checks below run.
        if (ExperimentConfig.getInt("cH24H6x", 1) == 1 && AppUtils.isVersionChanged() && !MmkvStore.getBoolean("new_user_to_remake_guide", false)) {
            val storyAdapter = adapter
            if (storyAdapter != null) {
                var view: View? = null
                val recyclerView = storyAdapter.recyclerViewRef?.get()
                if (recyclerView != null) {
                    // This returns null for a page that is not laid out yet, and then no highlight
                    // guide is built for this call.
                    val rw = recyclerView.findViewHolderForLayoutPosition(position)
                    if (rw is StoryDetailHolder) view = rw.itemView
                }

                if (view != null) {
                    val target = view.findViewById<View>(R.id.tex_icon_use)
                    val fragmentActivity = activity
                    val action = StoryDetailAction(this , 0)
                    val dismiss = StoryDetailAction(this , 1)
                    val jy = PositionCallback(this, position, 1)
                    if (fragmentActivity != null) {
                        // 高亮 使用模版 按钮的新手引导
                        val builder = GuideBuilder(4)
                        builder.setTargetView(target)
                        builder.setAlpha(100)
                        builder.setCornerRadius(160)
                        val options = builder.config
                        options.hasOverlay = true
                        options.visibleFlag = false
                        SystemClock.elapsedRealtime()
                        val showTip = ExperimentConfig.getInt("l3kivl", 1) == 1
                        // With the skip button shown, touches do not pass through the dim (as in
                        // GuideHelper.showTipGuide, this guide's older copy).
                        if (showTip) {
                            builder.setOutsideTouchable(false)
                        }
                        val arrowComponent = GuideViewTemplateDetail()
                        builder.setListener(GuideController2(arrowComponent, jy, target, dismiss))
                        builder.addComponent(arrowComponent)
                        val tipComponent = GuideViewSkip(70)
                        if (showTip) {
                            builder.addComponent(tipComponent)
                        }
                        // Skip: the action runs, then the guide closes with index 1.
                        tipComponent.setClickListener {
                            action.invoke()
                            GuideConfig.cardGuide?.dismiss(1)
                        }
                        val guide = builder.build()
                        guide.show(fragmentActivity)
                        // cardGuide is the detail guide's slot: its listener clears it on dismiss
                        // and the host's back press closes it.
                        GuideConfig.cardGuide = guide
                    }
                    // ready is set whenever the holder view was found, even when no activity was
                    // there to show the guide. From then on, onPaywallRequest refuses while
                    // "sp_key_in_new_user_guide" is still true. The return also skips the swipe
                    // guide and the download prompt for this page.
                    ready = true
                    return
                }
            }
        } else {
            MmkvStore.putValue(true, "new_user_to_remake_guide")
        }

        // The swipe guide takes precedence: the download prompt is considered only when
        // showForYouSlideGuide returns false. The item checked is the one at currentPosition,
        // while the delayed task gets the page position.
        if (!showForYouSlideGuide(position)) {
            // 条件1. 当前显示的内容不为空
            val c = adapter?.getItem(currentPosition)
            if (c is Story) {
                // 条件2：没有点击过模版下载(去创作) 的按钮
                if (!MmkvStore.getBoolean("clicked_template_download_btn", false)) {
                    // 条件3：新手没有弹过 使用模版按钮 的引导
                    if (!MmkvStore.getBoolean("new_user_download_template_guide" , false)) {
                        // 延迟500ms，执行弹窗逻辑
                        SystemClock.elapsedRealtime()
                        if (ExperimentConfig.getInt("fPl3wTS", 1) == 1) {
                            // If rootView is null, no task is posted and the prompt is not
                            // attempted for this page.
                            rootView?.postDelayed(TaskRunnable11(this , position, 9) , 500)
                        }
                    }
                }
            }
        }
    }

    override fun createAdapterHost() = this

    /**
     * Remaining items are totalCount minus currentPosition minus 1. For example, with 30 items,
     * position 20 leaves 9, so a request is posted, while position 19 leaves 10 and posts nothing.
     * Every call inside that window posts again.
     */
    override fun onPositionChanged(currentPosition: Int, totalCount: Int) {
        if (BaseStoryDetailFragment.debug)  LogUtils.logPair(currentPosition, "judgeAutoLoadMore currentPosition:", totalCount,  "  totalCount:", "StoryDetailFragment")
        if (totalCount - currentPosition - 1 < 10 ) {
            // The page that answers this request (event 7) is added to the held list.
            loadFlag = true
            if (isFromMainCategory) {
                EventBus.getDefault().post(MessageEvent(categoryId, 28))
            } else {
                EventBus.getDefault().post(MessageEvent(categoryId, 6))
            }
        }
    }

    /**
     * When the swipe guide is visible, only the guide is removed. Otherwise the activity is
     * finished, returning a result only when the current item is a Story.
     */
    override fun refreshAdapterLayout() {
        val guideBinding = forYouGuideBinding
        if (guideBinding != null &&  guideBinding.root.visibility == View.VISIBLE) {
            removeSlideGuide()
            return
        }

        SystemClock.elapsedRealtime()
        if (ExperimentConfig.getInt("kmzbk", 1) == 1 || ExperimentConfig.getInt("kmzbk", 1) == 2) {
            onPaywallRequest(MultiLambda(13) as ParamFunction<Boolean, Unit>)
        }
        // The template cache is cleared before any of the finish paths below, but not on the
        // guide-closing path above.
        RecommendHelper.templateCache.clear()
        val c = adapter?.getItem(currentPosition)
        if (c == null) {
            activity?.finish()
            return
        }
        // This is Kotlin's nullable String.equals, so a null tag compares false and execution
        // continues.
        if (sourceTag.equals("for_you_recommend")) {
            activity?.finish()
            return
        }
        if (c is Story) {
            val data = Intent()
            data.putExtra("storyId", c.id)
            // isLoadAd is true only when ratio lies in the inclusive range 0.55 to 0.57. For
            // example, a ratio of 0.56 gives true and a ratio of 0.75 gives false.
            data.putExtra("isLoadAd", !(c.ratio > 0.57F || c.ratio < 0.55))
            activity?.let {
                it.setResult(Activity.RESULT_OK , data)
                it.finish()
            }

        } else {
            activity?.finish()
        }
    }

    /**
     * A template id from the intent selects single-story mode. Without one, the fragment runs in
     * list mode on TemplateListActivity.templateList. With no intent at all, the activity is
     * finished.
     */
    override fun loadData() {
        val intent = activity?.intent
        if (intent == null)  {
            activity?.finish()
            return
        }

        // The long extra is tried first, then a string extra of the same key is parsed. For
        // example, "123" becomes 123, while "abc" fails silently, leaves -1 and so selects list
        // mode.
        var templateId = intent.getLongExtra("templateId", -1)
        if (templateId == -1L) {
            val id = intent.getStringExtra("templateId")
            if (id != null) {
                try {
                    templateId = id.toLong()
                } catch (e: Exception) {
                }
            }
        }

        if (BaseStoryDetailFragment.debug)  LogUtils.logLong(templateId,  "templateId:", "StoryDetailFragment")

        if (templateId == -1L) {
            categoryId = intent.getLongExtra("id", 0L)
            if (BaseStoryDetailFragment.debug) LogUtils.logLong(categoryId,  "parseTemplateListData categoryId:", "StoryDetailFragment")

            this.useParams = intent.getParcelableExtra("ancestral")
            this.focusPosition = intent.getIntExtra("feed_index", -1)
            this.focusStoryId = intent.getLongExtra("content_id" , -1)
            this.sourceTag = intent.getStringExtra("tag")
            this.autoPlay = intent.getBooleanExtra("dont_show_feed_ad", false)

            isFromMainCategory = intent.getBooleanExtra("is_from_main_category" ,false)

            // A null or empty shared list finishes the activity instead of showing an empty pager.
            val templateList = TemplateListActivity.templateList
            if (!templateList.isNullOrEmpty()) {
                initDataAndViews(templateList)
                if (BaseStoryDetailFragment.debug) LogUtils.logInt(focusPosition,   "feedIndex:", "StoryDetailFragment")
                logShow("detail_page", "templates")
            } else {
                activity?.finish()
            }
        } else {
            // Single-story mode shows loading, then launches the fetch for lastStoryId through
            // loadMoreHelper.
            lastStoryId = templateId
            sourceId = intent.getStringExtra("funnel_from")
            sourceTab = intent.getStringExtra("flag")
            deepLinkAction = intent.getIntExtra("deepLink_action", -1)

            if (BaseStoryDetailFragment.debug) LogUtils.logLong(lastStoryId,  "DetailDeepLink templateId:", "StoryDetailFragment")
            if (BaseStoryDetailFragment.debug) LogHelper.logWithPrefix("DetailDeepLink funnelFromSource:",  sourceId, "StoryDetailFragment")
            if (BaseStoryDetailFragment.debug) LogHelper.logWithPrefix( "DetailDeepLink funnelFlag:", sourceTab, "StoryDetailFragment")
            if (BaseStoryDetailFragment.debug) LogUtils.logInt(deepLinkAction, "DetailDeepLink deepLinkAction:", "StoryDetailFragment")

            logShow("detail_page", sourceId)

            // forcePayType is assigned only when the extra is present. For example, "3" gives 3,
            // and a string that is not a number gives -1.
            val forcePayTypeString = intent.getStringExtra("forcePayType")
            var pType =  -1
            if (forcePayTypeString != null) {
                try {
                    pType = forcePayTypeString.toInt()
                } catch (e: Exception) {
                }
                forcePayType = pType
            }
            showLoading()

            // Without an activity or a loadMoreHelper, no load is launched.
            if (activity != null) {
                loadMoreHelper?.let {
                    it.launch(StoryTaskCoroutine(it, lastStoryId, null, 5))
                }
            }
        }
    }

    /**
     * The callback receives true only when more time has passed since the stored last show than
     * the "ZG99NZE" value, compared in milliseconds; abs keeps a clock moved backwards from
     * blocking it. For example, with 60000 and a show 30 seconds ago, 30000 is not greater, so the
     * answer is false. On true, the current time is stored as the new last show.
     */
    override fun onPaywallRequest(sb: ParamFunction<Boolean, Unit>) {
        if (ready && MmkvStore.getBoolean("sp_key_in_new_user_guide", true)) {
            sb.invoke(false)
            return
        }
        if (deepLinkAction == 2) {
            sb.invoke(false)
            return
        }
        val last_show = MmkvStore.getLong("range_details_inter_show", 0L)
        val abs = abs(System.currentTimeMillis() - last_show)
        SystemClock.elapsedRealtime()
        if (abs > ExperimentConfig.getInt("ZG99NZE", 0)) {
            sb.invoke(true)
            MmkvStore.putValue( System.currentTimeMillis() ,"range_details_inter_show")
        } else {
            sb.invoke(false)
        }
    }

    /**
     * Non-null only while the swipe guide's views exist. refreshAdapterLayout checks its root
     * visibility, and removeSlideGuide clears it.
     */
    @JvmField
    var forYouGuideBinding: ViewForYouGuideBinding? = null
    /**
     * Returns true only when this call builds the guide, which needs more than one page and
     * "for_you_slide_guide" unset. The flag is then stored as true, so the guide appears at most
     * once. The inflated layout starts GONE and is not made visible here; the Lottie load gets
     * StoryDetailAction kind 2 as its callback.
     */
    fun showForYouSlideGuide(position: Int): Boolean {
        // Reaching any page other than originalFirstPosition counts as having seen the guide, so the
        // guide never appears on a later swipe.
        if (position != originalFirstPosition) {
            // 如果还没切换到可以显示引导的内容,就认为引导已完成
            // 让下一次滑动时就不会显示
            MmkvStore.putValue(true ,"for_you_slide_guide")
            return false
        }
        val itemCount = (binding.storyViewPager.getAdapter()?.getItemCount() ?: 0)
        if (itemCount > 1 && !MmkvStore.getBoolean("for_you_slide_guide", false)) {
            // Making the ViewStub visible inflates it and replaces it in the hierarchy, so a later
            // lookup finds no stub and returns false.
            val stub = binding.contentLayout.findViewById<ViewStub>(R.id.view_stub_guide) ?: return false
            stub.visibility = View.VISIBLE
            val vewiStubRoot = binding.contentLayout.findViewById<View>(R.id.cl_content_container) ?: return false
            val layout = vewiStubRoot as ConstraintLayout
            val slideGuide = ViewBindings.findChildViewById<LottieAnimationView>(vewiStubRoot, R.id.slide_guide)
            if (slideGuide == null) {
                ErrorReporter.throwNullPointer("Missing required view with ID: " + vewiStubRoot.resources.getResourceName(R.id.slide_guide))
                return false
            }
            this.forYouGuideBinding = ViewForYouGuideBinding(layout, slideGuide)
            layout.visibility = View.GONE
            ImageLoadHelper.loadLottieFromUrl(slideGuide, "https://cdn.example/40b977df/banner/71c8e9ca476faecbaa12eb89bde4ea8b.json", StoryDetailAction(this , 2), null)
            forYouGuideBinding?.let {
                it.root.setOnClickListener(ClickDispatchListener(this , 26))
            }
            // The animator runs from 0 up to 100 dp and back to 0, once, over 1500 ms.
            ValueAnimator.ofInt(0, DensityUtils.dpToPx(100F), 0).apply {
                this.repeatCount = 0
                this.duration = 1500
                addUpdateListener(ViewAnimatorUpdateListener(this@NormalStoryDetailFragment , 0))
                start()
            }
            MmkvStore.putValue(true ,"for_you_slide_guide")
            return true
        }
        return false
    }

    fun removeSlideGuide() {
        // The field is cleared before tear-down, so repeated calls, such as refreshAdapterLayout
        // followed by onDestroyView, return early.
        val binding = forYouGuideBinding ?: return
        val vewiStubRoot = binding.root
        forYouGuideBinding = null
        binding.guideAnimation.cancelAnimation()
        vewiStubRoot.visibility = View.GONE
        // The root is detached from its parent as well as hidden, so the guide cannot reappear in
        // this view hierarchy.
        val parent = vewiStubRoot.parent
        if (parent is ViewGroup) {
            parent.removeView(vewiStubRoot)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the receiver here only when onPause has not already stopped it.
        if (!isReleased) {
            interstitialAd?.stop()
        }
    }

    override fun onDestroyView() {
        // The guide is removed before the base class tears down the view, while its views are
        // still attached.
        removeSlideGuide()

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val activity = activity ?: return
        // A pause that is not finishing keeps the receiver running.
        if (activity.isFinishing) {
            isReleased = true
            interstitialAd?.stop()
        }
    }

}
