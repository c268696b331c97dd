/*
 * Shows story templates in a horizontal list and handles the use of whichever item the user
 * settles on. Each idle scroll, and each resume, takes the last fully visible item as the current
 * position, may request another page, redraws the action buttons for that item and logs its
 * display. Using a template starts in useTemplate, which records statistics and either asks for
 * permissions or hands the story to payHelper. The overridden applyTemplate then goes through
 * tryUnlockThenOpen, which may show a rewarded ad first, and launchEditor opens album selection.
 * position, statParams, loadingDialog and countdownTimer are shared state that these paths read
 * and replace.
 */
package com.garrilia.story.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilia.story.BaseApplication
import com.garrilia.story.MainActivity
import com.garrilia.story.adapter.TTStoryAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentTTBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.bean.StoryTemplate
import com.garrilia.story.bean.StoryKt
import com.garrilia.story.dialog.ADLoadingDialog
import com.garrilia.story.statistics.logContentClick
import com.garrilia.story.statistics.logContentShow
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.ProgressWheel
import com.garrilia.story.widget.dialog.CommonRoundRectDialog
import renvolix.ActionDispatcher
import renvolix.ActionHandler
import renvolix.AdDisplayHelper
import renvolix.DialogUtils
import renvolix.AppUtils
import renvolix.AppUtils7
import renvolix.ClickThrottle
import renvolix.CutoutCacheUtil
import renvolix.DismissListener
import renvolix.DispatchRunnable11
import renvolix.DispatchRunnable14
import renvolix.StoryContainer
import renvolix.ExperimentConfig
import renvolix.FragmentClickListener
import com.garrilia.story.widget.DiscountEntranceLayout
import com.liulishuo.okdownload.core.exception.PreAllocateException
import renvolix.MultiTypeHelper
import renvolix.ObjectHolder2
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.MmkvStore
import renvolix.CardUtils
import renvolix.SubHelper
import renvolix.RewardTemplateHelper
import renvolix.StoryDialog
import com.garrilia.story.permission.PermissionChecker
import renvolix.StoryTaskCoroutine
import renvolix.StoryTemplateLoader
import renvolix.StoryTemplateRequester
import okhttp3.internal.http2.StreamResetException
import renvolix.StringUtils3
import renvolix.TemplateCallback
import renvolix.TemplateUseManager
import renvolix.ToastUtils
import renvolix.ClickTracker
import renvolix.UnlockRewardCallback
import renvolix.UpgradeClickAction
import renvolix.TemplateEditView
import renvolix.ViewBindingDelegate
import renvolix.StoryUtils
import renvolix.StoryTermJsonBuilder
import renvolix.StoryHelper2
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLProtocolException

class TTFragment : BaseMVPFragment(), TemplateEditView {

    companion object

    /**
     * Requests further pages for classifyId. Its debugMode flag is the gate that
     * updatePositionAndLoadMore checks and clears before each page request.
     */
    var classifyAdapter: StoryTemplateRequester? = null
    @JvmField
    var storyAdapterHelper: StoryTemplateLoader? = null
    var fromPage: String? = null
    var funnelFrom: String? = null
    var flag: String? = null
    /**
     * Stays 0 when the arguments carry no category. It is used both as the page request key and in
     * the display log.
     */
    var classifyId: Long = 0

    var adapter: TTStoryAdapter? = null
    /**
     * This class only reads it, in updatePositionAndLoadMore. The request there is actually held
     * back by classifyAdapter.debugMode.
     */
    var loadingMore = false
    /**
     * Index of the last completely visible item, taken from the layout manager, which gives -1
     * when no item is fully visible. Every per-item action looks up the item at this index.
     */
    var position = 0
    var loadingDialog: StoryDialog? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Milliseconds left of the current item's free period. Each checkFreeTime call rewrites it,
     * and it turns negative once the period has passed.
     */
    var freeTimeLeft: Long = 0
    /**
     * At most one countdown exists at a time. updateActionButtons and onPause both cancel and
     * clear it before doing anything else.
     */
    private var countdownTimer: DiscountEntranceLayout.CountdownTextTimer? = null


    var payHelper: TemplateUseManager? = null
    /**
     * Built by useTemplate for the item being used and passed on by applyTemplate to the unlock
     * and editor steps. It is null until the first use.
     */
    var statParams: AncestralBean? = null
    val bindingDelegate: ViewBindingDelegate<FragmentTTBinding> = ViewBindingDelegate(this, FragmentTTBinding::bind)
    var classifyName: String = ""
    /**
     * The boolean returned by its requestPermissions decides, in useTemplate, whether the story
     * goes straight to payHelper.
     */
    val clickThrottle: PermissionChecker =
        PermissionChecker()
    /**
     * Read once when the fragment is constructed, so a later change to the experiment value only
     * affects a new fragment. onActivityResult reads the same value again for request code 105.
     */
    val guideEnabled: Boolean = run {
        SystemClock.elapsedRealtime()
        ExperimentConfig.getInt(
            "XGsjN6a",
            1
        ) == 0
    }

    override fun applyTemplate(template: StoryTemplate?, story: Story?, withAd: Boolean) {
        // Does nothing once the fragment has no context.
        context ?: return
        SystemClock.elapsedRealtime()
        // The interstitial rule is on when the experiment value is 1 or 3. Only then, and only
        // with withAd, is the time since the stored last showing compared with the configured
        // interval.
        val showInterAd = ExperimentConfig.getInt(
            "kmzbk",
            1
        ) == 1 || run {
            SystemClock.elapsedRealtime()
            ExperimentConfig.getInt(
                "kmzbk",
                1
            ) == 3
        }
        if (showInterAd && withAd) {
            val lastShowTime = MmkvStore.getLong(
                "range_details_inter_show",
                0
            )
            val currentTime = System.currentTimeMillis()
            // Math.abs keeps the delta positive even if the device clock was set back before the
            // stored time.
            val adDeltaMs = Math.abs(currentTime - lastShowTime)
            SystemClock.elapsedRealtime()
            val adIntervalMs = ExperimentConfig.getInt(
                "ZG99NZE",
                0
            ).toLong()
            // Example: with an interval of 60000 and a showing 30 s ago, the delta 30000 is not
            // above 60000, so firstLaunch becomes false. With no stored time (default 0), the
            // delta equals the current time, so firstLaunch becomes true.
            if (adDeltaMs > adIntervalMs) {
                MainActivity.firstLaunch = true
                tryUnlockThenOpen(story, statParams, template)
                // Stored after the call, so the interval is measured from this showing. The else
                // branch leaves the stored time alone, so the interval keeps running from the
                // earlier showing.
                MmkvStore.putValue(System.currentTimeMillis(), "range_details_inter_show")
            } else {
                MainActivity.firstLaunch = false
                tryUnlockThenOpen(story, statParams, template)
            }
            return
        }

        // Without the interstitial rule or withAd, the flow goes straight to the unlock step and
        // MainActivity.firstLaunch is left untouched.
        tryUnlockThenOpen(story, statParams, template)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_t_t
    }

    override fun initView() {
        // The layout manager, scroll listener and payHelper all need the activity and are skipped
        // without one. The four click listeners below are set either way.
        activity?.let { context ->
            layoutManager = LinearLayoutManager(context, 0, false).also {
                binding.f.layoutManager = it
            }
            binding.f.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // State 0 is idle, so this runs once per settled scroll. position must be
                    // updated first because the button and display steps read it.
                    if (newState == 0) {
                        updatePositionAndLoadMore()
                        updateActionButtons()
                        reportCurrentShow()
                        // A tracker is created on first use, but only while tracking is enabled.
                        // When tracking is disabled, the event is dropped.
                        val reporter = if (!ClickTracker.enabled) {
                            null
                        } else {
                            if (ClickTracker.instance == null) {
                                ClickTracker.instance = ClickTracker()
                            }
                            ClickTracker.instance
                        }
                        reporter?.track("tiktok_scroll")
                    }
                }
            })
            // payHelper only exists when an activity was present here, so useTemplate's payHelper
            // call is skipped otherwise.
            payHelper = TemplateUseManager(context).also {
                it.onUseCallback = TemplateCallback(this, 0)
                it.exportCallback = ActionDispatcher(this, 15)
                it.useCallback = ActionHandler(this, 15)
                it.onPaidCallback = TemplateCallback(this, 1)
            }

            binding.f.post(DispatchRunnable11(14, this, context))
        }
        binding.i.setOnClickListener(FragmentClickListener(this, 0))
        binding.d.setOnClickListener(FragmentClickListener(this, 1))
        binding.c.setTextStyle(Typeface.DEFAULT_BOLD)
        binding.c.setOnClickListener(FragmentClickListener(this, 2))
        binding.j.setOnClickListener(FragmentClickListener(this, 3))
    }

    override fun parseArguments(bundle: Bundle) {
        // A missing category leaves classifyName empty and classifyId 0. from, funnel_from and
        // flag stay null when absent.
        val classify = bundle.getParcelable<StoryCategory>("data")
        fromPage = bundle.getString("from")
        funnelFrom = bundle.getString("funnel_from")
        flag = bundle.getString("flag")
        classify?.classifyName.also {
            classifyName = it ?: ""
        }
        classify?.classifyId.also {
            classifyId = it ?: 0
        }
    }

    override fun initPresenters() {
        // Both presenters are attached to the base fragment right after creation. classifyAdapter
        // is the one that loads further pages.
        classifyAdapter = StoryTemplateRequester(2)
        storyAdapterHelper = StoryTemplateLoader()
        classifyAdapter?.let { attachPresenter(it) }
        storyAdapterHelper?.let { attachPresenter(it) }
    }

    fun checkFreeTime(item: Story?): Boolean {
        // Example: a limit 90000 ms after now gives freeTimeLeft 90000 and returns true. A null
        // item or limit gives 0 and false, and a past limit gives a negative value and false.
        val currentTimeMillis = System.currentTimeMillis()
        freeTimeLeft = item?.limitFreeTime?.minus(currentTimeMillis) ?: 0
        return (item?.limitFreeTime ?: 0) > currentTimeMillis
    }

    val binding by bindingDelegate

    fun launchEditor(story: Story?, stat: AncestralBean?, template: StoryTemplate?) {
        // Does nothing unless story, template and activity are all present.
        if (story == null || template == null) return
        val context = activity ?: return
        // Set to 8 before album selection opens. The shared StoryContainer is taken from its lazy
        // holder.
        BaseApplication.startMode = 8
        CutoutCacheUtil.gotoAlbumSelect(
            context,
            (StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer,
            template,
            story,
            stat
        )
        val reporter = if (!ClickTracker.enabled) {
            null
        } else {
            if (ClickTracker.instance == null) {
                ClickTracker.instance = ClickTracker()
            }
            ClickTracker.instance
        }
        reporter?.track("tiktok_use")
    }

    fun useTemplate(it: Story) {
        // ClickThrottle.canTrigger drops taps that come too close together; nothing after this
        // line runs for them.
        if (!ClickThrottle.canTrigger()) return
        // Stores whether now is later than the stored keep-alive time. With no stored time
        // (default 0), it stores true.
        MmkvStore.putValue(
            System.currentTimeMillis() > MmkvStore.getLong(
                "sp_key_last_do_keep_alive_time",
                0
            ), "sp_key_keep_alive_task_use_enable"
        )
        MmkvStore.putValue(it.id, "sp_key_keep_alive_task_use_id")
        logContentClick("cl_templates_use", contentId = it.recId, strategy = it.strategy, fromSource = funnelFrom)
        // Both version checks must pass. Otherwise an upgrade dialog is shown, logged as
        // pg_windows, and payHelper is not called.
        if (StoryKt.isSupportVersion(it) && StoryKt.isSupportEditorVersion(it)) {
            // When requestPermissions returns false, the story goes to payHelper at once. When it
            // returns true, the result comes back through onActivityResult with code 1000, which
            // reloads the current item only on RESULT_OK.
            if (!clickThrottle.requestPermissions(this, 1000)) {
                payHelper?.refreshStory(it, true)
            }
        } else {
            CommonRoundRectDialog().apply {
                this.titleRes = R.string.template_upgrade_tips
                this.descriptionRes = R.string.template_upgrade_desc
                this.positiveTextRes = R.string.upgrade_now
                this.negativeTextRes = R.string.text_cancel
                this.firstListener = UpgradeClickAction(this, 2)
                this.secondListener = DismissListener(7)
            }.show(childFragmentManager, CommonRoundRectDialog::class.java.name)

            logShow("pg_windows")
        }
        // Rebuilt on every accepted tap, even when the upgrade dialog was shown. url falls back to
        // classifyName when flag is null or empty, and height records the current position.
        context?.let { context ->
            statParams = AncestralBean().apply {
                name = "templates"
                path = it.id.toString()
                this.label = this@TTFragment.funnelFrom
                this.url = if (!this@TTFragment.flag.isNullOrEmpty()) this@TTFragment.flag else this@TTFragment.classifyName
                this.height = this@TTFragment.position
                AppUtils7.logClickEvent(
                    context,
                    R.string.statistics_cl_use,
                    this,
                    text = StoryUtils.getPayCategory(it).toString()
                )
            }
        }
        StoryTermJsonBuilder.recordStoryUse(it, 1)
    }

    fun reportCurrentShow() {
        // Returns without logging when there is no adapter or no item at position. Otherwise three
        // display events are logged for the same item: two under the pre-display name with
        // fromPage, and one with classifyId and classifyName.
        val current = adapter?.getItem(position) ?: return
        logShow(
            getString(R.string.statistics_pre_display, "templates"),
            fromPage,
            itemId = current.id.toString(),
            positionId = position.toString(),
            payCategory = StoryUtils.getPayCategory(current)
        )
        logContentShow(
            getString(R.string.statistics_pre_display, "templates"),
            contentId = current.recId,
            strategy = current.strategy,
            fromSource = fromPage
        )
        logShow(
            "templates",
            classifyId.toString(),
            itemId = current.id.toString(),
            positionId = position.toString(),
            extra = AppUtils7.getFbAppLink(),
            classify = classifyName
        )
    }

    fun updatePositionAndLoadMore() {
        val lastVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition()
        val firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
        StringUtils3.logPositions(firstVisibleItemPosition ?: 0, lastVisibleItemPosition ?: 0)
        position = lastVisibleItemPosition ?: 0
        // Example: with 10 items the threshold is 7, so a last visible index of 7, 8 or 9 reaches
        // the request. With no items the threshold is -3, so even -1 passes.
        val count = (adapter?.items?.size ?: 0) - 3
        if (position >= count) {
            if (!loadingMore) {
                // The page request uses the category id, not the list position.
                val storyStyle = classifyId
                classifyAdapter?.let {
                    // debugMode is cleared before the launch, so further idle scroll events
                    // cannot request another page. No next page is requested until it is true
                    // again.
                    if (it.debugMode) {
                        it.debugMode = false
                        it.launch(StoryTaskCoroutine(it, storyStyle, null, 4))
                    }
                }
            }
        }
    }

    fun updateActionButtons() {
        // Resets the buttons by cancelling the countdown and hiding e, d and c. Exactly one of the
        // three is then shown again below.
        countdownTimer?.cancel()
        countdownTimer = null
        binding.e.visibility = View.GONE
        binding.d.visibility = View.GONE
        binding.c.visibility = View.GONE
        // First case: guide enabled, remake guide flag set, no VIP, no yearly template SKU, and an
        // unpaid item (isPayed 0). Then e is shown, binding.i gets the button state, and the
        // method returns.
        if (guideEnabled) {
            if (MmkvStore.getBoolean(
                    "new_user_to_remake_guide",
                    false
                ) && !SubHelper.instance.isVip() && !SubHelper.hasProSku(
                    "subs_yearly_template"
                )
            ) {
                val item = adapter?.getItem(position)
                if (item != null && item.isPayed == 0) {
                    binding.e.visibility = View.VISIBLE
                    adapter?.getItem(position)?.let {
                        StoryHelper2.updateButtonState(binding.i, RewardTemplateHelper.isRewarded(it), it.isPayed, it.payType, it.forcePayType)
                    }
                    return
                }
            }
        }
        val item = adapter?.getItem(position)
        // Second case: payType 5 with an active free period, once the remake guide flag is set.
        // Every other item falls through to c with its normal button state.
        if (item != null && item.payType == 5 && checkFreeTime(adapter?.getItem(position)) && MmkvStore.getBoolean(
                "new_user_to_remake_guide",
                false
            )
        ) {
            binding.d.visibility = View.VISIBLE
            val view = binding.h
            // The gradient runs horizontally from 0 to the text size times the character count
            // plus 20. For example, 30 px text with 5 characters ends at 170. Colour stops are at
            // 0, 0.2 and 1, and the pattern repeats past that width.
            val colorShader = LinearGradient(
                0f,
                0f,
                view.paint.textSize * view.text.length + 20,
                0f,
                intArrayOf(
                    Color.parseColor("#65FDCD"),
                    Color.parseColor("#A4E2FF"),
                    Color.parseColor("#F34FFF")
                ),
                floatArrayOf(0f, 0.2f, 1f),
                Shader.TileMode.REPEAT
            )
            view.paint?.setShader(colorShader)
            val item = adapter?.getItem(position)
            (if (checkFreeTime(item)) item else null)?.let {
                context?.resources?.getString(R.string.free_time_s)?.let {
                    // Holds the view weakly and ticks every 1000 ms, starting from freeTimeLeft.
                    countdownTimer = DiscountEntranceLayout.CountdownTextTimer(
                        WeakReference(view),
                        freeTimeLeft,
                        1000L,
                        // When the free time runs out, the buttons are shown again for the now paid item.
                        DiscountEntranceLayout.OnCountdownFinishListener { updateActionButtons() },
                        it
                    ).also { timer -> timer.start() }
                }
            }
            // Redraws the text so the new gradient shader takes effect.
            view.invalidate()
        } else {
            binding.c.visibility = View.VISIBLE
            adapter?.getItem(position)?.let {
                StoryHelper2.updateButtonState(binding.c, RewardTemplateHelper.isRewarded(it), it.isPayed, it.payType, it.forcePayType)
            }
        }
    }

    fun tryUnlockThenOpen(item: Story?, stat: AncestralBean?, template: StoryTemplate?) {
        // Does nothing without an activity.
        activity ?: return
        SystemClock.elapsedRealtime()
        val showRewardAd = ExperimentConfig.getInt(
            "cH24H6x",
            1
        ) == 1
        // The reward ad is skipped while the remake guide has not been shown yet
        val isNewUser = if (showRewardAd && AppUtils.isVersionChanged() && !MmkvStore.getBoolean(
                "new_user_to_remake_guide",
                false
            )
        ) {
            // Counts as a new user only when the reward rule value is 1, the app version changed
            // and the guide flag is still false.
            true
        } else {
            // Every call that is not counted as a new user sets the guide flag. From then on
            // isNewUser stays false, and updateActionButtons sees the flag as set.
            MmkvStore.putValue(true, "new_user_to_remake_guide")
            false
        }
        SystemClock.elapsedRealtime()
        // The rewarded ad path requires experiment value 1, no remove-ad VIP and not a new user.
        // It hands item, stat and template to UnlockRewardCallback and returns without calling
        // launchEditor here.
        if (ExperimentConfig.getInt(
                "vaUD4X",
                1
            ) == 1 && !SubHelper.instance.isRemoveAdVip() && !isNewUser
        ) {
            val adDialog = ADLoadingDialog()
            // The loading dialog is shown only when a fragmentManager is present, but the ad load
            // goes ahead either way.
            fragmentManager?.let { adDialog.showDialog(it) }
            AdDisplayHelper.loadAndShowAd(
                CardUtils.getAdManager(2),
                activity,
                "ZennovikAn_UnLockPro_Rewarded_VC67",
                null,
                UnlockRewardCallback(
                    adDialog,
                    this,
                    item,
                    stat,
                    template
                ),
                null,
                4
            )
            return
        }
        launchEditor(item, stat, template)
    }

    override fun hideProgressDialog() {
        // Dismisses the dialog but keeps the reference, so a later onLoadError finds a hidden
        // dialog and falls back to a toast.
        DialogUtils.dismissSafely(loadingDialog)
    }

    override fun setProgress(progress: Int) {
        // Has no effect until showProgressDialog has created a dialog.
        loadingDialog?.setProgress(progress)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isAdded && isDetached) return

        when (requestCode) {
            105 -> {
                SystemClock.elapsedRealtime()
                // A value other than 0 (guideEnabled false) reloads the current item only for a
                // VIP or a yearly template or download SKU. A value of 0 reloads it regardless.
                if (ExperimentConfig.getInt(
                        "XGsjN6a",
                        1
                    ) != 0
                ) {
                    if (SubHelper.instance.isVip() || SubHelper.hasProSku(
                            "subs_yearly_template"
                        ) || SubHelper.hasProSku(
                            "subs_yearly_download"
                        )
                    ) {
                        val item = adapter?.getItem(position)
                        if (item != null) {
                            storyAdapterHelper?.load(item, true)
                        }
                    }
                } else {
                    val item = adapter?.getItem(position)
                    if (item != null) {
                        storyAdapterHelper?.load(item, true)
                    }
                }
            }

            // 1000 is the request code that useTemplate passes to requestPermissions.
            1000 -> if (resultCode == Activity.RESULT_OK) {
                val item = adapter?.getItem(position)
                if (item != null) {
                    storyAdapterHelper?.load(item, true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes position and buttons on return, which also restarts any countdown that
        // onPause cancelled.
        updatePositionAndLoadMore()
        updateActionButtons()
        binding.f.post(DispatchRunnable14(this, 26))
    }

    override fun onPause() {
        // Cancelled before the base class pauses, so the countdown stops updating the view while
        // paused.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onPause()
    }

    override fun onLoadError(isNoNetwork: Boolean, throwable: Throwable?) {
        val dialog = loadingDialog
        // A dialog that exists but is hidden leads to a toast, either for no network or a generic
        // failure. With no dialog at all, the when below still runs, but each showDownloadError
        // call is skipped.
        if (dialog != null && !dialog.isShowing) {
            if (isNoNetwork) {
                ToastUtils.show(activity, R.string.no_network)
            } else {
                ToastUtils.show(activity, R.string.load_failed)
            }
            return
        }
        // Network and TLS exceptions share the network message, and PreAllocateException maps to
        // the storage message. Anything else, null included, shows load failed.
        when (throwable) {
            is SocketTimeoutException,
            is StreamResetException,
            is UnknownHostException,
            is ConnectException,
            is SocketException,
            is SSLException,
            is SSLProtocolException,
            is SSLHandshakeException -> {
                loadingDialog?.showDownloadError(R.string.net_error_tip)
            }

            is PreAllocateException -> {
                loadingDialog?.showDownloadError(R.string.sd_card_no_memory)
            }

            else -> {
                loadingDialog?.showDownloadError(R.string.load_failed)
            }
        }
    }

    override fun showProgressDialog() {
        // Returns without a context. A new dialog replaces the reference only when none exists or
        // the current one is hidden, so calls made while it is showing keep the same dialog.
        val context = context ?: return

        val dialog = loadingDialog
        if (dialog == null || !dialog.isShowing) {
            StoryDialog(context).also {
                loadingDialog = it
                DialogUtils.showSafely(it)
            }.apply {
                (this.inputView as ProgressWheel?)?.setFixedPercentage(true)
            }.also {
                // The new dialog gets an ObjectHolder2 that wraps this fragment as its
                // reasonGroup.
                it.reasonGroup = ObjectHolder2(this)
            }
        }
    }
}
