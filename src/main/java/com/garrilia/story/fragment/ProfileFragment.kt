/*
 * Builds the profile screen: a three-tab pager of saved and draft lists, editor and tool entry
 * buttons, an optional promotion banner, and new-user guide overlays. initView wires the views and
 * registers with EventBus, and onDestroyView unregisters. The banner field stays null until the
 * promotions loaded on the IO dispatcher come back non-empty; logBannerShow, onPause, onResume and
 * onMessageEvent then read it. The guide flags in MmkvStore are read by onResume and
 * showEditorGuide and set by markGuidesShown, which the start methods call. onActivityResult calls
 * the start method that matches a request code when the result is RESULT_OK.
 */
package com.garrilia.story.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.garrilia.story.MainActivity
import com.garrilia.story.activity.MusicActivity
import com.garrilia.story.adapter.CommonBannerAdapter
import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentProfileNewBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.fragment.template_list.FavoriteTempListFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow
import com.garrilia.story.zennovik.widget.ScrollBanner
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import renvolix.AppUtils
import renvolix.GuideBuilder
import renvolix.EntryPoint
import renvolix.DensityUtils
import renvolix.AlbumMode
import com.garrilia.story.album.select.AlbumSelectActivity
import renvolix.GlobalLayoutAction
import renvolix.GlobalLayoutDispatcher
import renvolix.GuideConfig
import renvolix.GuideEditorItem
import renvolix.GuideListener
import renvolix.JavaNetCookies
import org.greenrobot.eventbus.EventBus;
import renvolix.OffsetChangedListener
import renvolix.ClickTracker
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.ProfileClickListener
import renvolix.ProfileClickListener2
import renvolix.ProfileConfig
import renvolix.MessageEvent
import renvolix.MmkvStore
import renvolix.PromotionManager
import renvolix.SubHelper
import renvolix.ExperimentConfig
import renvolix.RuleFileLoader
import renvolix.ShowEditorGuideAction
import org.greenrobot.eventbus.Subscribe
import renvolix.ViewBindingDelegate
import renvolix.FragmentExtensionsKt

class ProfileFragment : BaseMVPFragment() {

    /**
     * Null until showBannerList inflates the banner, so every later use goes through a null-safe
     * call and does nothing when no promotions were shown.
     */
    @JvmField
    var banner: ScrollBanner<*, *>? = null

    /**
     * Read from initView, the lifecycle callbacks and the event handler, all of which run while
     * the fragment's view exists.
     */
    val binding: FragmentProfileNewBinding by ViewBindingDelegate(this, FragmentProfileNewBinding::bind)

    /**
     * Fixed once per instance in init and true only when ExperimentConfig returns 1. The call
     * passes 1 as its fallback, so a missing value also shows the config entry.
     */
    @JvmField
    val showBanner: Boolean

    init {
        SystemClock.elapsedRealtime()
        showBanner = 1 == ExperimentConfig.getInt("gHiVaZx", 1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_new
    }

    override fun initView() {

         // Paired with the unregister in onDestroyView; between the two, onMessageEvent receives
         // events on the main thread.
         EventBus.getDefault().register(this)

        // With showBanner false the config entry is hidden, so its listener below can never fire.
        binding.configEntry.isVisible = showBanner
        // Across the entries wired here, the ProfileClickListener codes 0 to 7 are each used
        // exactly once; the code picks the action the listener takes on this fragment.
        binding.configEntry.setOnClickListener(ProfileClickListener(this, 1))

        initIndicatorAndViewPager()

        binding.mainEditorEntry.setOnClickListener(ProfileClickListener(this, 3))
        binding.backupEditorEntry.setOnClickListener(ProfileClickListener(this, 4))
        binding.firstToolEntry.setOnClickListener(ProfileClickListener(this, 5))
        binding.secondToolEntry.setOnClickListener(ProfileClickListener(this, 6))
        binding.thirdToolEntry.setOnClickListener(ProfileClickListener(this, 7))
        binding.fourthToolEntry.setOnClickListener(ProfileClickListener(this, 0))

        // open new editor guide
        if (SubHelper.instance.isVip) {
            // VIP users have the guide queued at once. showEditorGuideDelayed itself waits until
            // the fragment is resumed.
            showEditorGuideDelayed()
        } else {
            // Non-VIP users wait one second first. The view lifecycle scope cancels this coroutine
            // if the view is destroyed during the delay.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                showEditorGuideDelayed()
            }
        }

        binding.fifthToolEntry.setOnClickListener(ProfileClickListener(this, 2))

        (binding.statusBarSpace.layoutParams as LinearLayout.LayoutParams).let {
            // The spacer is sized to the status bar height so the content starts below it; the
            // cast requires the spacer's parent to be a LinearLayout.
            it.height = JavaNetCookies.getStatusBarHeight()
        }

        binding.appBarLayout.addOnOffsetChangedListener(OffsetChangedListener(this, 1))

        // The editor banner: the stored promotions that are valid, read off the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            // The load runs on the IO dispatcher and resumes on the main thread in lifecycleScope.
            // A null result leaves the banner unbuilt.
            val items = withContext(Dispatchers.IO) { PromotionManager.loadValidPromotions() }
            @Suppress("UNCHECKED_CAST")
            if (items != null) showBannerList(items as List<PromotionInfo>)
        }
    }

    private fun showBannerList(items: List<PromotionInfo>) {
        // A detached fragment or an empty list returns before any layout change, so banner stays
        // null.
        if (isDetached || !isAdded || items.isEmpty()) return
        binding.mainEditorEntry.visibility = View.VISIBLE
        binding.editor.visibility = View.GONE
        (binding.backupEditorEntry.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtils.dpToPx(150f)
        val activity = activity ?: return
        @Suppress("UNCHECKED_CAST")
        val scrollBanner = binding.editBanner.inflate() as ScrollBanner<PromotionInfo, CommonBannerAdapter>
        banner = scrollBanner
        scrollBanner.addBannerLifecycleObserver(this)
        scrollBanner.setAdapter(CommonBannerAdapter(items, activity, 0, false))
        // A tap logs the promotion's id and title, then runs its gotoAction against the host
        // activity.
        scrollBanner.setOnBannerListener { info, _ ->
            logClick(com.garrilia.story.android.a.a(""), id = info.bannerActivityId.toString(), text = info.title)
            info.gotoAction(activity, com.garrilia.story.android.a.a(""))
        }
        scrollBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Page changes log an exposure only while resumed, so pages shown while paused are
                // not counted.
                if (isResumed) logBannerShow(position)
            }
        })
        // The first page's exposure; a banner loaded behind another page waits for onResume.
        if (isResumed) scrollBanner.post { logBannerShow(0) } else scrollBanner.stop()
    }

    override fun initPresenters() {
    }

    /**
     * True only when MainActivity's task queue reports that it requested permissions. A host that
     * is not MainActivity, or a null queue or value, gives false.
     */
    fun checkPermission(code:Int): Boolean {
        val activity = (activity as? MainActivity)
        val result = activity?.taskQueue?.value?.requestPermissions(this, code)
        if (result == true) {
            return true
        }else{
            return false
        }
    }

    /**
     * show editor new user guide
     */
    fun showEditorGuideDelayed() {
        // Posts ShowEditorGuideAction with no delay, anchored to mainEditorEntry, once this
        // fragment is resumed.
        FragmentExtensionsKt.postWhenResumed(this, binding.mainEditorEntry, 0L, ShowEditorGuideAction(this, 0))
    }

    companion object {
        /** The delegated binding property, as the Java tab strategy (RuleFileLoader 2) names it. */
        @JvmField
        val bindingProperties: Array<renvolix.FragmentField> = arrayOf(
            renvolix.PropertyReference(ProfileFragment::class.java, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentProfileNewBinding;")
        )

        /**
         * Sets all three guide flags to true, writing only the ones still false. After this, both
         * guide branches in onResume and the flag check in showEditorGuide return early.
         */
        @JvmStatic
        fun markGuidesShown() {
            if (!MmkvStore.getBoolean("new_user_editor_4_fun_guide", false)) {
                MmkvStore.putValue(true, "new_user_editor_4_fun_guide")
            }
            if (!MmkvStore.getBoolean("new_user_editor_fun_guide", false)) {
                MmkvStore.putValue(true, "new_user_editor_fun_guide")
            }
            if (!MmkvStore.getBoolean("new_user_editor_guide", false)) {
                MmkvStore.putValue(true, "new_user_editor_guide")
            }
        }

        @JvmStatic
        fun showEditorGuide(fragment: ProfileFragment) {
            val activity = fragment.activity
            val view = fragment.binding.funGuideLayout
            val tipGuide = GuideConfig.currentGuide
            // Skips the popup while the editor entry's tip guide (GlobalLayoutAction 3) is on
            // screen, so two overlays never stack.
            if (tipGuide != null) {
                if (tipGuide.isShowing) {
                    return
                }
            }
            // Shows only while this flag is still false. markGuidesShown is the shown code that
            // sets it.
            val guideShow = MmkvStore.getBoolean("new_user_editor_fun_guide", false)
            if (guideShow) {
                return
            }
            if (activity == null) {
                return
            }
            val px = DensityUtils.dpToPx(2f)
            val asset = RectF()
            // The three-index set calls RectF.set(left, top, right, bottom), so all four insets
            // are 2 dp; at density 3 each one is 6 px.
            asset[px.toFloat(), px.toFloat(), px.toFloat()] = px.toFloat()
            val builder = GuideBuilder(4)
            builder.setTargetView(view)
            builder.setCornerRadius(DensityUtils.dpToPx(12f))
            builder.setStrokeWidth(2.5f)
            builder.addHighlight(Color.parseColor("#C897FE"), asset, false)
            builder.setAlpha(120)
            builder.config.hasOverlay = true
            builder.config.visibleFlag = false
            builder.setListener(GuideListener(view, 1))
            builder.addComponent(GuideEditorItem(1))
            val guide = builder.build()
            guide.show(activity)
            // The shown guide is kept in GuideConfig.popupGuide, beside the currentGuide that is
            // checked at the top.
            GuideConfig.popupGuide = guide
        }
    }

    private fun initIndicatorAndViewPager() {
        // Without a context no tabs or pager adapter are set up.
        val context = context ?: return

        if (ProfileConfig.DEBUG) {
            Log.d(ProfileConfig.TAG, "initIndicatorAndViewPager")
        }

        val fragments = arrayListOf<Fragment>()
        val tabTitles = arrayListOf<String>()
        // Fragment order must match the title order below: index 0 favorite, 1 template, 2 edit.
        fragments.add(FavoriteTempListFragment())
        fragments.add(DraftTemplateFragment())
        fragments.add(DraftEditFragment())

        tabTitles.add(context.resources.getString(R.string.text_favorite))
        tabTitles.add(context.resources.getString(R.string.profile_tab_template))
        tabTitles.add(context.resources.getString(R.string.profile_tab_edit))

        val fragmentAdapter = ViewPager2FragmentPagerAdapter(
            fragments,
            this@ProfileFragment
        )

        // statistic switch page
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0, the favorite tab, falls to else and is tracked as profile_wish.
                val eventName = when (position) {
                    1 -> "profile_template"
                    2 -> "profile_edit"
                    else -> "profile_wish"
                }
                // The tracker is created on first use, and only while tracking is enabled; when
                // disabled nothing is recorded.
                val tracker = if (!ClickTracker.enabled) {
                    null
                } else {
                    if (ClickTracker.instance == null) {
                        ClickTracker.instance = ClickTracker()
                    }
                    ClickTracker.instance
                }
                tracker?.track(eventName)
            }
        })

        // The limit is 3 here, so all three child pages are created and kept rather than rebuilt
        // on swipe.
        binding.viewPager.offscreenPageLimit = tabTitles.size // create all fragment
        binding.viewPager.adapter = fragmentAdapter

        // RuleFileLoader(2, tabTitles) names each tab from tabTitles by position. Passing true
        // lets the mediator refresh the tabs when the adapter's data changes.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            RuleFileLoader(2, tabTitles)
        ).attach()

        binding.vipEntry.setOnClickListener(ProfileClickListener2(context, 0))
    }

    /**
     * Logs one exposure for the promotion at position. It returns without logging when there is no
     * banner, the adapter is not a CommonBannerAdapter, the item list is empty, or position is out
     * of range; for example, position 3 with 3 items is dropped.
     */
    fun logBannerShow(position: Int) {
        val scrollBanner = banner ?: return
        val commonBannerAdapter: CommonBannerAdapter? = scrollBanner.adapter as? CommonBannerAdapter

        val promotions = commonBannerAdapter?.items
        if (ProfileConfig.DEBUG) {
            Log.d(ProfileConfig.TAG, "logBanner data:$promotions")
            Log.d(ProfileConfig.TAG, "logBanner position:$position")
        }

        if (promotions.isNullOrEmpty()) return
        if (position < 0 || position >= promotions.size) return
        if (ProfileConfig.DEBUG) {
            Log.d(ProfileConfig.TAG, "logBanner")
        }

        val title = (promotions[position] as PromotionInfo).title
        logShow(
            "pg_editor_banner",
            id = (promotions[position] as PromotionInfo).bannerActivityId.toString(),
            text = title
        )
    }

    /**
     * Opens the album picker in auto-build mode with request code 1000.
     */
    fun startAutoQuick() {
        val context = context ?: return

        val payload = AncestralBean()
        payload.name = "onetap"
        payload.label = "quick"
        AlbumSelectActivity.startForResult(context, EntryPoint.AUTO_QUICK,
            payload,
            AlbumMode.AUTO_BUILD, 1000
        )
    }

    /**
     * The guide flags are marked even when there is no activity and nothing is started.
     */
    fun startEditorPip() {
        val ac = activity
        if (ac != null) {
            val payload = AncestralBean()
            payload.name = "editor"
            payload.label = "editor_pip"
            AlbumSelectActivity.start(
                ac,
                EntryPoint.EDITOR_PIP,
                payload
            )
        }

        markGuidesShown()
    }

    fun startEditorCreate() {
        // The click is logged before the permission check, so a retry through the 1004 branch of
        // onActivityResult logs it a second time.
        logClick("editor", "editor_create")
        // When a permission request was made, this returns and leaves the relaunch to
        // onActivityResult with the same code.
        if (checkPermission(1004)){
            return
        }

        val context = context ?: return

        val payload = AncestralBean()
        payload.name = "editor"
        payload.label = "editor_create"
        AlbumSelectActivity.start(
            context,
            EntryPoint.EDITOR,
            payload
        )

        markGuidesShown()
    }

    fun startAudioEditor() {
        val ac = activity
        if (ac != null) {
            val payload = AncestralBean()
            payload.name = "editor"
            payload.label = "editor_audio"
            // Opens MusicActivity directly instead of the album picker, with the from flag and the
            // payload under the ancestral key.
            val intent = Intent(ac, MusicActivity::class.java)
            intent.putExtra("from", true)
            intent.putExtra("ancestral", payload)
            ac.startActivity(intent)
        }

        markGuidesShown()
    }

    fun startFrameCrop() {
        val context = context ?: return

        val payload = AncestralBean()
        payload.name = "editor"
        payload.label = "editor_frame"
        AlbumSelectActivity.start(
            context,
            EntryPoint.RATIO_CROP,
            payload
        )

        markGuidesShown()
    }

    fun startVideoClip() {
        val context = context ?: return

        val payload = AncestralBean()
        payload.name = "editor"
        payload.label = "editor_video"
        AlbumSelectActivity.start(
            context,
            EntryPoint.VIDEO_CLIP,
            payload
        )

        markGuidesShown()
    }

    /**
     * Results other than RESULT_OK are ignored. Codes 1004 and 1006 to 1010 each rerun their start
     * method, and any other code matches no branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1010->{
                startAutoQuick()
            }
            1009 -> {
                startEditorPip()
            }
            1004->{
                startEditorCreate()
            }
            1008->{
                startAudioEditor()
            }
            1006->{
                startFrameCrop()
            }
            1007->{
                startVideoClip()
            }

        }

    }

    override fun onDestroyView() {
        // Unregisters before super tears down the view, so no event reaches a handler whose
        // binding is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Events that arrive after the view is destroyed return here before the binding is
        // touched.
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) return
        when (event.code) {
            // Codes 4, 18 and 22 refresh the VIP entry and drop promotions whose links are no
            // longer available.
            4, 18, 22 -> {
                if (SubHelper.instance.isVip) {
                    binding.vipEntry.visibility = View.GONE
                } else {
                    binding.vipEntry.visibility = View.VISIBLE
                }

                val commonBannerAdapter: CommonBannerAdapter? = banner?.adapter as CommonBannerAdapter?
                if (commonBannerAdapter == null) return
                val oldPromotions = commonBannerAdapter.items
                if (oldPromotions == null) {
                    showEditorGuideDelayed()
                    return
                }

                // filter builds a new list. For example, three promotions with one unavailable
                // link give two items here.
                val bannerData =
                    oldPromotions.filter {
                        PromotionManager.isLinkAvailable(it as PromotionInfo)
                    }

                // If every link is unavailable, the banner keeps its old items and the editor
                // guide is queued instead.
                if (bannerData.isEmpty()) {
                    showEditorGuideDelayed()
                } else {
                    // bannerData is a separate list, so clearing oldPromotions first does not
                    // empty it; the adapter's list is then refilled in place.
                    oldPromotions.clear()
                    oldPromotions.addAll(bannerData)
                    commonBannerAdapter.setDatas(oldPromotions)
                    commonBannerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Auto-scroll is stopped only when the banner is visible, and onResume restarts it under
        // the same condition.
        if (banner?.isVisible == true) {
            banner?.isAutoLoop(false)
            banner?.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ProfileConfig.DEBUG) {
            Log.d(ProfileConfig.TAG, "onResume")
        }
        if (banner?.isVisible == true) {
            // Resuming counts as a fresh exposure of the page currently shown.
            logBannerShow(banner?.currentItem ?: 0)
            banner?.isAutoLoop(true)
            banner?.start()
        }
        if (SubHelper.instance.isVip) {
            binding.vipEntry.visibility = View.GONE
        } else {
            binding.vipEntry.visibility = View.VISIBLE
        }

        // The base editor guide comes first. The 4-fun guide is considered only once
        // new_user_editor_guide is already true.
        if (!MmkvStore.getBoolean("new_user_editor_guide", false)) {
            // When AppUtils.isVersionChanged() returns false, the flag is set without showing
            // anything.
            if (!AppUtils.isVersionChanged()) {
                MmkvStore.putValue(true, "new_user_editor_guide")
            } else {
                // The guide anchors to mainEditorEntry while the banner layout has made it
                // visible, otherwise to backupEditorEntry.
                var editorview = if (binding.mainEditorEntry.visibility == View.VISIBLE) {
                    binding.mainEditorEntry
                } else binding.backupEditorEntry
                // Requesting layout makes a layout pass happen, so the global layout listener
                // added next fires with measured bounds.
                editorview.requestLayout()
                val observer = editorview.viewTreeObserver
                if (observer == null) return
                observer.addOnGlobalLayoutListener(GlobalLayoutAction(editorview, this, 3))
            }
        } else if (!MmkvStore.getBoolean("new_user_editor_4_fun_guide",
                false)
        ) {
            if (!AppUtils.isVersionChanged()) {
                MmkvStore.putValue(true, "new_user_editor_4_fun_guide")
            } else {
                binding.funGuideLayout.requestLayout()
                val observer = binding.funGuideLayout.viewTreeObserver
                if (observer == null) return
                // GlobalLayoutDispatcher code 7 takes the fun-guide layout pass, matching the
                // anchor showEditorGuide highlights.
                observer.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 7))
            }
        }
    }
}
