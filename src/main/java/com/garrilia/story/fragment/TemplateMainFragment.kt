/*
 * Drives a home screen that lists story templates by category, fed by a StoryRepository that
 * initView starts only if initPresenters has already set pageLoader. The presenter delivers
 * categories through onSelectionChanged, which builds one child page per category in a ViewPager2
 * and binds either a TabLayout or a scrollable tag container, chosen once by an experiment flag.
 * ViewpagerCallback then tints the tag chips while swiping and centres the selected tag. Banner
 * items arrive through onItemsRemoved, which picks one of three banner views from the items'
 * aspect ratios; getBanner resolves that view from bannerType for lifecycle start and stop,
 * exposure logging, event filtering and media playback. Every page selection bumps tabCount, which
 * together with the shared feedCount makes checkNewUserDialog decide whether to show a promotional
 * dialog.
 */
package com.garrilia.story.fragment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayoutMediator
import com.garrilia.story.adapter.CategoryTagAdapter
import com.garrilia.story.adapter.CommonBannerAdapter
import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentTemplateMainBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.widget.HomeProVIew
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.bean.StorySubject
import com.garrilia.story.statistics.logShow
import com.garrilia.story.zennovik.widget.ScrollBanner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import renvolix.AppUtils
import renvolix.JavaNetCookies
import renvolix.BannerClickListener2
import renvolix.CommonUtils3
import renvolix.CommonUtils8
import renvolix.DialogAction
import renvolix.DispatchRunnable14
import renvolix.ExperimentConfig
import renvolix.IntBox
import renvolix.LoadState
import renvolix.MessageEvent
import renvolix.MmkvStore
import renvolix.OffsetChangedListener
import renvolix.PromoDialog
import renvolix.PromotionManager
import renvolix.SwitchCallable
import renvolix.ResourceHelper
import renvolix.ClickDispatcher
import renvolix.SelectionCallbacks
import renvolix.StoryCoroutine
import renvolix.StoryRepository
import renvolix.SwitchDelegate
import renvolix.MultiTypeCallback
import renvolix.TemplateMainBinder
import renvolix.TemplateScrollInvoker
import renvolix.ViewBindingDelegate
import renvolix.ClickListener
import renvolix.FragmentExtensionsKt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 模板首页Fragment
 */
class TemplateMainFragment : BaseMVPFragment(), SelectionCallbacks {

    // 仅在 View 存活期使用
    private val bindingDelegate = ViewBindingDelegate(
        this,
        TemplateMainBinder.FACTORY as (View) -> FragmentTemplateMainBinding
    )

    /**
     * Every binding access below assumes the view exists; onMessageEvent checks the view lifecycle
     * before touching it, and onSelectionChanged returns early when the fragment is not added or
     * is detached.
     */
    val binding by bindingDelegate

    /**
     * Read from the "id" argument and cleared on the first data bind, so after that the debug log
     * prints null.
     */
    private var templateId: String? = null
    /**
     * Created in initPresenters; initView and request code 1000 in onActivityResult both launch
     * its coroutine.
     */
    var pageLoader: StoryRepository? = null
    /**
     * -1 means nothing is chosen yet; the first onSelectionChanged replaces it with the
     * experiment-configured id, or -1001 when that cannot be read.
     */
    private var selectedClassifyId = -1L

    // 核心数据源
    private val pageItems = ArrayList<Fragment>()
    /**
     * Kept index-aligned with pageItems, so page i shows category i; onPageSelected bounds-checks
     * positions against this list.
     */
    private val tabCategories = ArrayList<StoryCategory>()

    private var pagerAdapter: ViewPager2FragmentPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Read once when the fragment is constructed and true only when the experiment value equals 1
     * (0 is passed as the fallback), so the tab style cannot change for this instance; the
     * elapsedRealtime result is discarded.
     */
    private val useTabLayout = run {
        SystemClock.elapsedRealtime()
        ExperimentConfig.getInt("yayqAzN", 0) == 1
    }

    /**
     * Copy of the category list from the last onSelectionChanged; the tag adapter and the
     * default-page lookup read it.
     */
    var categories: ArrayList<StoryCategory>? = null
    var tagAdapter: CategoryTagAdapter? = null

    /**
     * onPageScrolled does nothing while this is false; the pager going idle sets it back to true.
     */
    var canHandleScroll = true
    /**
     * Last page reported by onPageSelected; onPageScrolled compares the incoming position with it
     * to tell which neighbour the drag is heading to.
     */
    var currentPosition = 0
    /**
     * When true, onResume runs showTemplateGuide once and clears the flag.
     */
    private var pendingGuide = false

    /**
     * Counts page selections since the last rebuild; each change goes through tabCountCallback to
     * checkNewUserDialog.
     */
    private val tabCount = ObservableInt()
    private val tabCountCallback = TabCountChangeCallback()

    override fun getLayoutId() = R.layout.fragment_template_main

    override fun initView() {
        // Registration is paired with the unregister in onDestroyView, so events reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this)
        binding.statusView.setReloadOnclickListener(SwitchCallable(this, 14))
        // A search icon file found on disk is preferred; without one the built-in drawable is
        // used.
        val iconFile = CommonUtils3.findIconFile("search")
        val iconUri = if (iconFile == null) null else Uri.fromFile(iconFile)
        if (iconUri == null) {
            binding.flSearch.setImageResource(R.drawable.ic_search)
        } else {
            binding.flSearch.setImageURI(iconUri)
        }
        binding.flSearch.setOnClickListener(ClickDispatcher(this, 10))
        SystemClock.elapsedRealtime()
        // The search button is made visible only when this experiment value is 1, with 1 passed as
        // the fallback.
        if (ExperimentConfig.getInt("AH3EcyB", 1) == 1) {
            binding.flSearch.visibility = View.VISIBLE
        }

        // 适配状态栏高度
        val statusBarLayoutParams = binding.statusBar.layoutParams as LinearLayout.LayoutParams
        // Sizes the spacer view to the system status bar height so the content starts below it.
        statusBarLayoutParams.height = JavaNetCookies.getStatusBarHeight()

        showTemplateGuide()
        binding.appbarLayout.addOnOffsetChangedListener(OffsetChangedListener(this, 2))

        // The coroutine is launched before load is called; when pageLoader is still null, nothing
        // is requested here.
        pageLoader?.let {
            it.launch(StoryCoroutine(it, null, 26) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
            it.load()
        }
        val orderNotice: View? = view?.findViewById<View>(R.id.rl_order_notice)
        if (orderNotice != null) {
            orderNotice.setOnClickListener(ClickListener(19, this, orderNotice))
        }
        // The notice bar shows only if a notice timestamp was stored and the user has tapped it
        // fewer than 2 times; showing it is logged as an exposure.
        if (MmkvStore.getLong("active_order_notice_time_stamp", 0L) != 0L &&
            MmkvStore.getInt("click_order_notice_count", 0) < 2
        ) {
            binding.flNotice.visibility = View.VISIBLE
            logShow("pg_notice")
        }
    }

    override fun parseArguments(bundle: Bundle) {
        templateId = bundle.getString("id")
        bundle.getBoolean("data")
    }

    override fun onSelectionChanged(
        banners: List<StorySubject>,
        categories: ArrayList<StoryCategory>,
    ) {
        // Data can arrive after the fragment has been removed; binding would not be usable then.
        if (!isAdded || isDetached) return
        if (debug) Log.d(TAG, "onBindData -> templateId = [$templateId]")

        // 1. 预处理数据
        this.categories = ArrayList(categories)
        // Keeps only subjects that have a non-empty bannerUrl and also publishes this list through
        // the companion field bannerSubjects.
        val validBanners = ArrayList<StorySubject>().apply {
            bannerSubjects = this
            for (b in banners) {
                if (!b.bannerUrl.isNullOrEmpty()) add(b)
            }
            if (size < 1) clear()
        }

        if (binding.tabLayout.visibility != View.VISIBLE) {
            binding.tabLayout.visibility = View.VISIBLE
        }
        if (binding.viewPager.visibility != View.VISIBLE) {
            binding.viewPager.visibility = View.VISIBLE
        }
        templateId = null

        // 2. 构建静态数据源
        tabCategories.clear()
        pageItems.clear()

        // Each category gets its own TemplateChildFragment that also knows its index in the list.
        this.categories?.forEachIndexed { index, category ->
            tabCategories.add(category)
            if (category.classifyId == selectedClassifyId) {
                pageItems.add(TemplateChildFragment.newInstance(category, index))
            } else {
                pageItems.add(TemplateChildFragment.newInstance(category, index))
            }
        }

        // 3. 配置 UI (TabLayout / ScrollView)
        if (useTabLayout) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            // Any previous mediator is detached before a new one is created; attaching waits until
            // the adapter is set below, because TabLayoutMediator requires an adapter at attach
            // time.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true, MultiTypeCallback(this, 1))
        } else {
            binding.scrollView.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.GONE
            val tagCategories = this.categories
            if (tagCategories != null) {
                val tagContainer = binding.scrollTagContainer
                // Column count is half the category count rounded up, for example 7 categories
                // give 4 columns and 6 give 3.
                tagContainer.setMaxColumnCount(
                    if (tagCategories.size % 2 == 1) (tagCategories.size / 2) + 1 else (tagCategories.size / 2)
                )

                tagAdapter = CategoryTagAdapter(
                    tagContainer.getContext(),
                    tagCategories
                )
                tagContainer.setAdapter(tagAdapter)
                // The tag click handler receives the same category list the adapter shows, so tag
                // index and page index match.
                tagContainer.setOnTagClickListener(SwitchDelegate(25, this, tagCategories))
            }
        }

        // 4. 设置适配器 (Offscreen limit = 1)
        pagerAdapter = ViewPager2FragmentPagerAdapter(pageItems, this)
        // Reflection doubles the touch slop of the RecyclerView inside ViewPager2, so a drag must
        // travel twice the system slop (for example 16 px instead of 8) before the pager takes it;
        // if the field lookup fails, the default slop stays.
        try {
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.setAccessible(true)
            val touchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
            touchSlopField.setInt(recyclerView, touchSlop * 2)
        } catch (ignored: Exception) {
        }

        // 可见和预加载左右各一个，共3个Fragment
        binding.viewPager.offscreenPageLimit = 1
        // Reset before the adapter is attached, so the selection events caused by the new adapter
        // count from 1.
        tabCount.set(0)
        binding.viewPager.adapter = pagerAdapter

        // 注册回调
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageCallback = ViewpagerCallback()
        binding.viewPager.registerOnPageChangeCallback(pageCallback!!)

        tabLayoutMediator?.let {
            if (useTabLayout) it.attach()
        }

        // 设置默认页，未找到时为第二页
        val pageCategories = this.categories
        // With no categories the pager opens page 0; otherwise the page whose classifyId matches
        // selectedClassifyId is chosen.
        val defaultPosition = if (pageCategories == null) {
            0
        } else {
            if (selectedClassifyId == -1L) {
                SystemClock.elapsedRealtime()
                var configuredId = -1001L
                try {
                    // A missing value or one that does not parse as a Long (a
                    // NumberFormatException is caught) leaves the -1001 fallback.
                    val value = ExperimentConfig.getString("bG7wdQQ", (-1001L).toString())
                    if (value != null) {
                        configuredId = value.toLong()
                    }
                } catch (ignored: Exception) {
                }
                selectedClassifyId = configuredId
            }
            val classifyId = selectedClassifyId
            val index = this.categories?.indexOfFirst { it.classifyId == classifyId } ?: -1
            // A match opens its own index, for example ids [10, 20, 30] with 30 selected give page
            // 2; no match opens page 1.
            if (index >= 0 && index < pageCategories.size) index else 1
        }
        // Passing false jumps straight to the page with no smooth-scroll animation.
        binding.viewPager.setCurrentItem(defaultPosition, false)
    }

    /**
     * Wall-clock time of the last onResume, used by onPause to log how long the page was visible.
     */
    private var resumeTime = 0L

    override fun onViewReady() {
        // Both callbacks are removed in onDestroy; feedCount lives in the companion and would
        // otherwise keep referring to this fragment.
        tabCount.addOnPropertyChangedCallback(tabCountCallback)
        feedCount.addOnPropertyChangedCallback(feedCountCallback)
    }

    override fun initPresenters() {
        pageLoader = StoryRepository().apply {
            // The repository is bound to this fragment as its view, so its results come back
            // through onSelectionChanged, onItemsRemoved and the show* methods.
            attachPresenter(this)
        }
    }

    /**
     * Re-checks the new-user dialog whenever the shared feedCount changes.
     */
    inner class FeedCountChangeCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(
            sender: androidx.databinding.Observable?,
            propertyId: Int
        ) {
            checkNewUserDialog(this@TemplateMainFragment)
        }
    }

    private val feedCountCallback = FeedCountChangeCallback()

    /**
     * Re-checks the new-user dialog whenever this fragment's tabCount changes.
     */
    inner class TabCountChangeCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(
            sender: androidx.databinding.Observable?,
            propertyId: Int
        ) {
            checkNewUserDialog(this@TemplateMainFragment)
        }
    }

    /**
     * Reuses one drawable and one ArgbEvaluator per colour transition, so a drag updates existing
     * objects on every frame instead of creating new ones.
     */
    inner class ViewpagerCallback : ViewPager2.OnPageChangeCallback() {
        private var unselectedDrawable = GradientDrawable()
        private var unselectedEvaluator = ArgbEvaluator()
        private var selectedDrawable = GradientDrawable()
        private var selectedEvaluator = ArgbEvaluator()
        private var textOnEvaluator = ArgbEvaluator()
        private var textOffEvaluator = ArgbEvaluator()

        /**
         * Captured at construction; onPageSelected ignores events once the fragment's view
         * lifecycle is gone or has been replaced by a newer one.
         */
        val lifecycle: Lifecycle? = FragmentExtensionsKt.getViewLifecycleOrNull(this@TemplateMainFragment)

        /**
         * Returns null at offset 0 so the caller falls back to the static selected drawable;
         * otherwise it blends from #A14AFF toward #1FD8D8D8, for example a quarter of the way at
         * offset 0.25, with 17 dp corners.
         */
        fun getSelectedBackground(offset: kotlin.Float): GradientDrawable? {
            if (offset == 0f) return null
            val drawable = selectedDrawable
            val apply: Unit = CommonUtils8.dpToPx(17f).toFloat().let {
                drawable.setCornerRadius(it)
            } // corner
            val toColorInt: Int = Color.parseColor("#A14AFF")
            val fromColorInt: Int = Color.parseColor("#1FD8D8D8")
            val eval = selectedEvaluator.evaluate(offset, toColorInt, fromColorInt) as Int
            drawable.setColor(eval) // color
            return drawable
        }

        /**
         * Text colour for the tag being left: blends from #FFFFFF toward #B2AEB6 as the offset
         * grows, and returns null at offset 0.
         */
        private fun getTextColorOff(offset: kotlin.Float): kotlin.Int? {
            if (offset == 0f) return null
            val toColorInt: Int = Color.parseColor("#FFFFFF")
            val fromColorInt: Int = Color.parseColor("#B2AEB6")
            val eval = textOffEvaluator.evaluate(offset, toColorInt, fromColorInt) as Int
            return eval // color
        }

        /**
         * Text colour for the tag being approached: blends from #B2AEB6 toward #FFFFFF, the
         * reverse of getTextColorOff, and returns null at offset 0.
         */
        private fun getTextColorOn(offset: kotlin.Float): kotlin.Int? {
            if (offset == 0f) return null
            val toColorInt: Int = Color.parseColor("#B2AEB6");
            val fromColorInt: Int = Color.parseColor("#FFFFFF")
            val eval = textOnEvaluator.evaluate(offset, toColorInt, fromColorInt) as Int
            return eval // color
        }

        /**
         * Background for the tag being approached: blends from #1FD8D8D8 toward #A14AFF, the
         * reverse of getSelectedBackground, with the same 17 dp corners and a null result at
         * offset 0.
         */
        private fun getUnselectedBackground(offset: kotlin.Float): GradientDrawable? {
            if (offset == 0f) return null
            val DYNAMIC_BG_DARK_TO_LIGHT = this.unselectedDrawable
            DYNAMIC_BG_DARK_TO_LIGHT.setCornerRadius(CommonUtils8.dpToPx(17f).toFloat())
            val fromColorInt: Int = Color.parseColor("#1FD8D8D8")
            val toColorInt: Int = Color.parseColor("#A14AFF")
            val eval = unselectedEvaluator.evaluate(offset, fromColorInt, toColorInt) as Int
            DYNAMIC_BG_DARK_TO_LIGHT.setColor(eval)
            return DYNAMIC_BG_DARK_TO_LIGHT
        }

        fun getTabTextView(position: Int): TextView? {
            // Looks up the tag view the container recorded for this position; a null entry makes
            // the caller skip that tag.
            val tabView = binding.scrollTagContainer.offsetViews[position] as View?
            return tabView?.findViewById(R.id.tv_name)
        }

        fun getTabContentView(position: Int): View? {
            val tabView = binding.scrollTagContainer.offsetViews[position] as View?
            return tabView?.findViewById(R.id.cl_content)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Only the idle state re-enables scroll handling; the dragging and settling states
            // leave the flag as it is.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                canHandleScroll = true
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: kotlin.Float,
            positionOffsetPixels: Int,
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Tab mode uses the TabLayout's own indicator, so chip tinting only applies to the
            // scroll tag container.
            if (!canHandleScroll || useTabLayout) return
            // ViewPager2 reports the left page of the visible pair; a position below
            // currentPosition means the drag heads to the previous page. For example, with
            // currentPosition 3, position 2 and offset 0.8, the progress is 1 - 0.8 = 0.2, and
            // both tags get tinted 20% of the way.
            if (position < currentPosition) {
                if (debug) Log.d(
                    TAG,
                    "当前动作为右滑,当前选中位置：" + currentPosition
                )

                // The tag after the current one is reset to the plain background, clearing any
                // tint left from an earlier forward drag.
                val nextTextView = getTabContentView(currentPosition + 1)
                nextTextView?.setBackground(resources.getDrawable(R.drawable.bg_round17_solid_d8d8d8))
                getTabContentView(currentPosition)?.setBackground(
                    getSelectedBackground(1 - positionOffset)
                        ?: resources.getDrawable(R.drawable.bg_category_selected)
                )
                getTabContentView(currentPosition - 1)?.setBackground(
                    getUnselectedBackground(1 - positionOffset)
                        ?: resources.getDrawable(R.drawable.bg_round17_solid_d8d8d8)
                )
                getTabTextView(currentPosition)?.setTextColor(
                    getTextColorOff(1 - positionOffset) ?: resources.getColor(R.color.white)
                )
                getTabTextView(currentPosition - 1)?.setTextColor(
                    getTextColorOn(1 - positionOffset) ?: resources.getColor(R.color.color_B2AEB6)
                )
            } else if (position == currentPosition) {
                if (debug) Log.d(
                    TAG,
                    "当前动作为左滑,当前选中位置：" + currentPosition
                )

                // The tag before the current one is reset, clearing any tint left from an earlier
                // backward drag.
                getTabContentView(currentPosition - 1)?.setBackground(
                    resources.getDrawable(
                        R.drawable.bg_round17_solid_d8d8d8
                    )
                )

                getTabContentView(currentPosition)?.setBackground(
                    getSelectedBackground(positionOffset)
                        ?: resources.getDrawable(R.drawable.bg_category_selected)
                )
                getTabContentView(currentPosition + 1)?.setBackground(
                    getUnselectedBackground(positionOffset)
                        ?: resources.getDrawable(R.drawable.bg_round17_solid_d8d8d8)
                )

                getTabTextView(currentPosition)?.setTextColor(
                    getTextColorOff(positionOffset) ?: resources.getColor(R.color.white)
                )
                getTabTextView(currentPosition + 1)?.setTextColor(
                    getTextColorOn(positionOffset) ?: resources.getColor(R.color.color_B2AEB6)
                )
            }
        }

        override fun onPageSelected(position: Int) {
            val categories = tabCategories
            val lifecycle = this.lifecycle
            if (lifecycle == null || FragmentExtensionsKt.getViewLifecycleOrNull(this@TemplateMainFragment) != lifecycle) return
            // Positions outside tabCategories are ignored, so the tabCount bump and the logging
            // never index past the list.
            if (position < 0 || position >= categories.size) return

            // Incrementing fires tabCountCallback, which runs checkNewUserDialog.
            tabCount.set(tabCount.get() + 1)
            currentPosition = position
            logShow(
                "pg_classify",
                id = categories[position].classifyId.toString()
            )
            if (useTabLayout) {
                // In tab mode, selecting a tab hides its tv_new_num badge and skips the
                // tag-container handling below.
                val tabView = binding.tabLayout.getTabAt(position)
                if (tabView != null) {
                    val customView = tabView.customView
                    if (customView != null) {
                        customView.findViewById<View>(R.id.tv_new_num)?.setVisibility(View.GONE)
                    }
                }
                return
            }
            val adapter = tagAdapter
            if (adapter != null) {
                // The adapter's selected position is updated and the flow layout's own selection
                // set is cleared before refreshing, so the adapter alone decides which tag is
                // highlighted.
                adapter.selectedPosition = position
                val flowLayout = adapter.layout
                if (flowLayout != null) {
                    flowLayout.selectedSet.clear()
                    flowLayout.refreshTags()
                }
            }
            val m = IntBox()
            val tagOffsets = binding.scrollTagContainer.offsets
            // A position with no recorded offset is treated as 0.
            val tagOffset = if (tagOffsets.containsKey(position)) tagOffsets[position] as Int else 0
            m.value = tagOffset

            // 标签需要比较复杂的居中显示
            if (tagOffset == 0) {
                // With offset 0 the scroll is handed to TemplateScrollInvoker 200 ms later through
                // postWhenResumed, together with the box and position; a non-zero offset scrolls
                // at once.
                FragmentExtensionsKt.postWhenResumed(
                    this@TemplateMainFragment,
                    binding.scrollView,
                    200L,
                    TemplateScrollInvoker(m, this@TemplateMainFragment, position)
                )
            } else {
                binding.scrollView.scrollTo(m.value, 0)
            }
        }
    }

    fun getBanner(view: View?): ScrollBanner<PromotionInfo, CommonBannerAdapter>? {
        // bannerType 1 maps to the middle banner, 2 to the large one, and any other value to the
        // small one; the result is null when the view is gone or has no such child.
        return when (bannerType) {
            1 -> view?.findViewById<ScrollBanner<PromotionInfo, CommonBannerAdapter>>(R.id.banner_middle)
            2 -> view?.findViewById<ScrollBanner<PromotionInfo, CommonBannerAdapter>>(R.id.banner_large)
            else -> view?.findViewById<ScrollBanner<PromotionInfo, CommonBannerAdapter>>(R.id.banner_small)
        } ?: return null
    }

    // 0: 宽高比 > 4:3        -> Small Banner
    // 1: 宽高比 1:1 至 4:3   -> Middle Banner
    // 2: 其他                -> Large Banner
    private var bannerType = 0
    /**
     * Set by onItemsRemoved; setItemPlaying and onMessageEvent read the current banner items
     * through it.
     */
    private var bannerAdapter: CommonBannerAdapter? = null

    // 更新轮播图布局边距（无图/有图切换）
    private fun updateBannerLayout(hasImage: Boolean) {
        // Called with true after a banner type is chosen and with false when there are no banner
        // items.
        val banner = getBanner(view)
        if (hasImage) {
            banner?.visibility = View.VISIBLE
            // The small banner sits below the status bar plus 60 dp and gets 18 dp side padding
            // with clipToPadding off, so neighbouring pages stay partly visible with a 10 dp gap
            // between them.
            if (bannerType == 0) { // 只有 TYPE_SMALL 有特定 padding 逻辑
                val smallBannerLayoutParams =
                    binding.bannerSmall.layoutParams as? ViewGroup.MarginLayoutParams
                if (smallBannerLayoutParams != null) {
                    smallBannerLayoutParams.topMargin =
                        JavaNetCookies.getStatusBarHeight() + CommonUtils8.dpToPx(60f)
                }
                // 处理 ViewPager2 的 padding
                val recyclerView = binding.bannerSmall.getViewPager2().getChildAt(0) as RecyclerView
                recyclerView.setPadding(CommonUtils8.dpToPx(18f), 0, CommonUtils8.dpToPx(18f), 0)
                recyclerView.clipToPadding = false
                binding.bannerSmall.getViewPager2().setPageTransformer(
                    MarginPageTransformer(CommonUtils8.dpToPx(10f))
                )
            }
            val tipsLayoutParams = binding.flNotice.layoutParams as LinearLayout.LayoutParams
            tipsLayoutParams.topMargin = CommonUtils8.dpToPx(10f)
        } else {
            // 无图时，轮播图隐藏，调整 Tips 位置
            banner?.visibility = View.GONE
            val tipsLayoutParams = binding.flNotice.layoutParams as LinearLayout.LayoutParams
            // With no banner, the notice bar takes the same top offset the small banner would
            // have, status bar height plus 60 dp.
            tipsLayoutParams.topMargin = JavaNetCookies.getStatusBarHeight() + CommonUtils8.dpToPx(60f)
            binding.flNotice.setLayoutParams(tipsLayoutParams)
        }
    }

    // 记录 Banner 曝光
    fun logBannerExposure(position: Int) {
        // Returns silently when the banner, its adapter or its items are missing, or when position
        // is outside the item list.
        val banner = getBanner(view) ?: return
        val adapter = banner.adapter as? CommonBannerAdapter ?: return
        val dataList: ArrayList<PromotionInfo> = adapter.items ?: return
        if (dataList.isEmpty() || position < 0 || position >= dataList.size) return
        val promotionInfo = dataList[position]
        logShow(
            "banner_promotion",
            id = promotionInfo.bannerActivityId.toString(),
            text = promotionInfo.title
        )
    }

    /**
     * Starts or pauses media in the banner page at position; any parameter outside the adapter's
     * item range does nothing.
     */
    fun setItemPlaying(position: Int, isPlaying: Boolean) {
        val adapter: CommonBannerAdapter? = bannerAdapter
        // 校验参数
        if (adapter == null || position < 0 || position >= adapter.itemCount) {
            return
        }
        val banner = getBanner(view)
        val viewPager2 = banner?.getViewPager2()
        val recyclerView = viewPager2?.getChildAt(0) as RecyclerView
        var playerView: PlayerView? = null
        var lottieView: LottieAnimationView? = null
        val currentBanner = getBanner(view)
        // The media kind comes from the view type at the banner's current item: type 1 drives a
        // PlayerView through playWhenReady, type 2 resumes or pauses a Lottie animation, and other
        // types do nothing.
        val viewType: Int? = currentBanner?.let { bannerAdapter?.getItemViewType(it.getCurrentItem()) }
        if (viewType != null && viewType == 1) {
            playerView = recyclerView.getLayoutManager()?.findViewByPosition(position)
                ?.findViewById(R.id.mVideoView)
            val player = playerView?.getPlayer()
            if (player != null) {
                if (isPlaying) {
                    player.playWhenReady = isPlaying
                } else {
                    player.playWhenReady = isPlaying
                }
            }
        } else if (viewType != null && viewType == 2) {
            lottieView = recyclerView.getLayoutManager()?.findViewByPosition(position)
                ?.findViewById(R.id.lottie_view)
            if (isPlaying) {
                lottieView?.resumeAnimation()
            } else {
                lottieView?.pauseAnimation()
            }
        }
    }

    /**
     * Returns without writing only when the experiment value is 1, the app version changed and the
     * guide flag is still false; in every other case it sets the flag to true.
     */
    fun showTemplateGuide() {
        SystemClock.elapsedRealtime()
        if (ExperimentConfig.getInt("cH24H6x", 1) == 1 && AppUtils.isVersionChanged() &&
            !MmkvStore.getBoolean("new_user_use_template_guide", false)
        ) {
            return
        }
        MmkvStore.putValue(true, "new_user_use_template_guide")
    }

    override fun showError() {
        // These five overrides map the presenter's view callbacks onto the matching statusView
        // layout state.
        binding.statusView.setLayoutState(LoadState.ERROR)
    }

    override fun showNoNetwork() {
        binding.statusView.setLayoutState(LoadState.NO_NET)
    }


    override fun showContent() {
        binding.statusView.setLayoutState(LoadState.DATA)
    }


    override fun showLoading() {
        binding.statusView.setLayoutState(LoadState.LOADING)
    }


    override fun showEmpty() {
        binding.statusView.setLayoutState(LoadState.EMPTY)
    }

    override fun onActivityResult(requestCode: kotlin.Int, resultCode: kotlin.Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 relaunches the repository coroutine and stops there; every other
        // result is passed to the child page currently shown, if it is a TemplateChildFragment.
        when (requestCode) {
            1000 -> {
                val loader: StoryRepository? = pageLoader
                loader?.let {
                    it.launch(StoryCoroutine(it, null, 26) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
                }
                return
            }
        }
        val adapter = pagerAdapter
        val fragment = if (adapter != null) adapter.fragments.getOrNull(
            binding.viewPager.currentItem
        ) as Fragment? else null
        if (fragment is TemplateChildFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Removes the callbacks added in onViewReady, so the companion-level feedCount stops
        // referring to this fragment.
        super.onDestroy()
        tabCount.removeOnPropertyChangedCallback(tabCountCallback)
        feedCount.removeOnPropertyChangedCallback(feedCountCallback)
    }

    /**
     * Kept so that a later data bind or onDestroyView can unregister exactly the callback that was
     * registered.
     */
    private var pageCallback: ViewpagerCallback? = null
    override fun onDestroyView() {
        // Unregistering here pairs with the register in initView; onMessageEvent also checks the
        // view lifecycle for events already queued.
        EventBus.getDefault().unregister(this)
        val rootView = view
        val callback = pageCallback
        if (callback != null && rootView != null) {
            rootView.findViewById<ViewPager2>(R.id.view_pager_category)
                ?.unregisterOnPageChangeCallback(callback)
        }
        // The banner is destroyed before super.onDestroyView, while the view is still reachable.
        getBanner(rootView)?.destroy()
        super.onDestroyView()
        // Child pages and categories are dropped with the view; the next onSelectionChanged
        // rebuilds them.
        pageItems.clear()
        tabCategories.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Without a view lifecycle the binding cannot be used, so the event is dropped.
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) return

        when (event.type) {
            // Event types 4, 18 and 22 refresh the pro view, keep only banner items that
            // PromotionManager reports as available, and hide the notice bar.
            4, 18, 22 -> {
                (binding.baoziGuide as HomeProVIew).updateProView()
                val adapter = bannerAdapter
                if (adapter != null) {
                    val dataList = adapter.items
                    val validLinks =
                        if (dataList != null) ArrayList<PromotionInfo>().apply {
                            val bellSize = dataList.size
                            var tIndex = 0
                            while (tIndex < bellSize) {
                                val info = dataList[tIndex] as PromotionInfo
                                tIndex++
                                if (PromotionManager.isLinkAvailable(info)) {
                                    add(info)
                                }
                            }
                        } else null

                    // If no item is left, the banner is hidden; otherwise the adapter's list is
                    // replaced in place, for example 3 items with 1 available leave a single page.
                    if (validLinks.isNullOrEmpty()) {
                        val banner = getBanner(view)
                        banner?.visibility = View.GONE
                    } else {
                        if (validLinks.isNotEmpty() && dataList != null) {
                            dataList.clear()
                            dataList.addAll(validLinks)
                            adapter.setDatas(dataList)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                binding.flNotice.visibility = View.GONE
            }
            27 -> {
                // Type 27 shows the notice bar again and logs that exposure.
                binding.flNotice.visibility = View.VISIBLE
                logShow("pg_notice")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (resumeTime != 0L) {
            // Visible time in milliseconds since the last onResume; nothing is logged before the
            // first resume.
            logShow("pg_home_templates", duration = System.currentTimeMillis() - resumeTime)
        }
        // Auto-looping stops with the fragment so the banner does not keep cycling in the
        // background; onResume restarts it.
        if (getBanner(view)?.visibility == View.VISIBLE) {
            getBanner(view)?.isAutoLoop(false)
            getBanner(view)?.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        if (debug) Log.d(TAG, "onResume")
        if (getBanner(view)?.visibility == View.VISIBLE) {
            // Resuming counts as a fresh exposure of the banner page currently shown, or page 0
            // when no banner is found.
            logBannerExposure(getBanner(view)?.currentItem ?: 0)
            getBanner(view)?.isAutoLoop(true)
            getBanner(view)?.start()
        }

        if (pendingGuide) {
            pendingGuide = false
            showTemplateGuide()
        }

        (binding.baoziGuide as HomeProVIew).updateProView()
    }

    fun resumeCurrentItem() {
        // Restarts playback for the banner page currently shown, using setItemPlaying's view-type
        // rules.
        getBanner(view)?.let { setItemPlaying(it.currentItem, true) }

    }

    override fun onItemsRemoved(items: List<*>) {
        val internalItems = items as List<PromotionInfo>
        // An empty list hides the banner and moves the notice bar up; nothing else is rebuilt.
        if (internalItems.isEmpty()) {
            updateBannerLayout(false)
            return
        }
        val context: FragmentActivity? = activity
        if (context == null) return

        // Starts from TYPE_LARGE; each item whose id is not -10 can overwrite the type, so the
        // last matching item wins. Ratios [1.2, 1.6] give SMALL, [1.6, 1.2] give MIDDLE, and [0.8]
        // stays LARGE.
        var targetType = TYPE_LARGE

        for (actInfo in internalItems) {
            if (actInfo.bannerActivityId == -10L) {
                continue
            }
            if (actInfo.ratio > 1f && actInfo.ratio <= 4f / 3f) {
                targetType = TYPE_MIDDLE
                continue
            }
            if (actInfo.ratio > 4f / 3f) {
                targetType = TYPE_SMALL
            }
        }

        // A list made of a single item with id -10 always uses the small banner.
        if (internalItems.size == 1 && (internalItems[0]).bannerActivityId == -10L) {
            targetType = TYPE_SMALL
        }

        bannerType = targetType
        when (bannerType) {
            TYPE_LARGE -> {
                binding.bannerLarge.setVisibility(View.VISIBLE)
                binding.bannerMiddle.setVisibility(View.GONE)
                binding.bannerSmall.setVisibility(View.GONE)
            }

            TYPE_MIDDLE -> {
                binding.bannerLarge.setVisibility(View.GONE)
                binding.bannerMiddle.setVisibility(View.VISIBLE)
                binding.bannerSmall.setVisibility(View.GONE)
                // The middle banner height is screen width times 3/4, for example 1080 px wide
                // gives 810 px.
                binding.bannerMiddle.getLayoutParams().height =
                    (CommonUtils8.getRealScreenWidth() / (4f / 3f)).toInt()
            }

            else -> {
                binding.bannerLarge.setVisibility(View.GONE)
                binding.bannerMiddle.setVisibility(View.GONE)
                binding.bannerSmall.setVisibility(View.VISIBLE)
            }
        }

        updateBannerLayout(true)
        // The third argument is 8 for the small and middle types and 0 for the large one; the
        // fourth is true only for the small type.
        bannerAdapter = CommonBannerAdapter(
            internalItems,
            context,
            if (bannerType == TYPE_SMALL || bannerType == TYPE_MIDDLE) 8 else 0,
            bannerType == TYPE_SMALL
        )

        getBanner(view)?.let { banner: ScrollBanner<PromotionInfo, CommonBannerAdapter> ->
            banner.addBannerLifecycleObserver(this@TemplateMainFragment)
            // Only the middle and large banners get a CircleIndicator.
            val isIndicatorEnabled = bannerType != TYPE_SMALL
            if (isIndicatorEnabled) banner.setIndicator(CircleIndicator(context))
            banner.setAdapter(bannerAdapter)
        }

        getBanner(view)?.setOnBannerListener(BannerClickListener2(context, 2))
        // Logs the exposure of each banner page selected while the fragment is resumed.
        getBanner(view)?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: kotlin.Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Positions outside the item list are ignored.
                if (position in internalItems.indices && isResumed) logBannerExposure(position)
            }
        })
        // 首次曝光
        if (isResumed) {
            getBanner(view)?.post(DispatchRunnable14(this, 28))
        } else {
            getBanner(view)?.stop()
        }
    }

    companion object {
        /**
         * TYPE_* values are the bannerType codes that getBanner maps to banner views.
         */
        const val TAG = "StoryCategoryFragment"
        const val TYPE_SMALL: kotlin.Int = 0
        const val TYPE_MIDDLE: kotlin.Int = 1
        const val TYPE_LARGE: kotlin.Int = 2

        /**
         * Gates every Log.d call in this class.
         */
        val debug: Boolean = AppConfig.DEBUG

        // 带有 banner 图片的专题
        @JvmField
        var bannerSubjects: ArrayList<StorySubject>? = null

        /**
         * Shared counter changed outside this class; each change runs checkNewUserDialog for the
         * fragment that registered the callback.
         */
        @JvmField
        val feedCount: ObservableInt = ObservableInt()

        /**
         * 检查新用户推荐弹窗
         */
        @JvmStatic
        fun checkNewUserDialog(fragment: TemplateMainFragment) {
            // No dialog appears unless the first-compile flag is still true (default true), the
            // app version changed, the experiment value is 1 and the dialog has not been shown
            // before.
            CommonUtils3.getSecondaryInstance()
            val tabTriggerCount = fragment.tabCount.get()
            val feedTriggerCount = feedCount.get()
            if (MmkvStore.getBoolean("sp_key_first_compile_video", true) && AppUtils.isVersionChanged()) {
                SystemClock.elapsedRealtime()
                if (ExperimentConfig.getInt("eagOsrL", 1) == 1 && !MmkvStore.getBoolean(
                        "sp_key_new_user_recommend_dialog_shown",
                        false
                    )
                ) {
                    SystemClock.elapsedRealtime()
                    // The dialog also needs the tab count to exceed its threshold or the feed
                    // count to exceed its own; with the fallback thresholds 4 and 10, tab 5
                    // passes, tab 3 with feed 11 passes, and tab 3 with feed 10 returns.
                    if (tabTriggerCount <= ExperimentConfig.getInt("ZaXzVjm", 4)) {
                        SystemClock.elapsedRealtime()
                        if (feedTriggerCount <= ExperimentConfig.getInt("GG4k6bS", 10)) {
                            return
                        }
                    }
                    // Nothing is shown when the fragment has no activity, because every later call
                    // is null-safe on promoDialog.
                    val promoDialog = fragment.activity?.let {
                        PromoDialog(
                            it, R.style.dialog, 1
                        )
                    }
                    // PromoDialog variant 1 runs primaryCallback on back and secondaryCallback on
                    // show; listener is ResourceHelper 18, whose openTopicActivity opens the topic.
                    promoDialog?.primaryCallback = DialogAction(10)

                    promoDialog?.secondaryCallback = DialogAction(11)

                    promoDialog?.listener = ResourceHelper(18, promoDialog, fragment)
                    promoDialog?.show()
                }
            }
        }
    }
}
