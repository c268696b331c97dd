/*
 * Hosts the app's home screen: a three-page ViewPager driven by a custom bottom TabLayout, plus
 * routing of launch intents to other screens by their integer deepLink_action extra. onCreate
 * resets the shared TaskQueue and binds it to this activity before super.onCreate, so tasks
 * enqueued later by handleIntent and initListener (ads, startup dialogs) land in the same queue;
 * onResume then sorts that queue and shows its first entry once. initListener registers EventBus,
 * media content observers, an account receiver and the resident notification, and onDestroy undoes
 * those registrations. releaseResources clears process-wide singletons (feed state, template
 * preloader, queue, billing client) so a later MainActivity starts from empty state.
 */
package com.garrilia.story

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.torsavio.sdk.Entry
import com.meicam.sdk.NvsStreamingContext
import com.veltatix.myvideo.activity.ADWebActivity
import com.garrilia.story.activity.AllCategoryActivity
import com.garrilia.story.activity.AnchorTopicActivity
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.activity.TopicActivity
import com.garrilia.story.activity.WelcomeBackActivity
import com.garrilia.story.adapter.HomePageAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityMainBinding
import com.garrilia.story.base.activity.BaseActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.deeplink.DeepLinkActivity
import com.garrilia.story.fragment.AllCategoryFragment
import com.garrilia.story.fragment.NewMainFragment
import com.garrilia.story.fragment.ProfileFragment
import com.garrilia.story.fragment.TabCategoryFragment
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.statistics.logShow
import com.garrilia.story.zennovik.MemoryAlbumActivity
import com.garrilia.story.worker.NotifyWorker
import com.garrilia.story.permission.PermissionChecker
import renvolix.AccountActionReceiver
import renvolix.AppLifecycleTask
import com.garrilia.story.utils.ActivityLifecycleTracker
import renvolix.ActivityStack
import com.garrilia.story.album.select.AlbumSelectActivity
import renvolix.AnalyticsStore
import renvolix.AppContext2
import renvolix.AppUtils
import renvolix.SettingsStore
import renvolix.BillingManager
import renvolix.BillingManager2
import renvolix.TabBarAnimListener
import renvolix.BottomInsetsListener
import renvolix.StoryTaskCoroutine2
import androidx.core.os.bundleOf
import renvolix.ChannelInfo
import renvolix.GuideConfig
import renvolix.CoroutineLauncher
import renvolix.EntryPoint
import renvolix.CubicBezierInterpolator
import renvolix.BackgroundTaskRunner
import renvolix.ServiceDispatcher
import renvolix.EditorDraftHelper
import renvolix.ExportShareHelper
import renvolix.FeatureManager
import renvolix.AdShowTask
import renvolix.DeviceFlags
import renvolix.CommonUtils3
import renvolix.CutoutHelper
import renvolix.HelperCallback
import renvolix.HomeBottomTabView
import renvolix.HomeFeedState
import renvolix.PageItem
import renvolix.TabSelectListener2
import com.garrilia.story.helper.InviteRequest
import renvolix.TaskRunnable11
import renvolix.NewMediaObserver
import renvolix.NotificationHelper2
import renvolix.QueueLifecycleObserver
import renvolix.TaskQueue
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.MmkvStore
import renvolix.SubHelper
import cloud.RemoteConfig
import renvolix.ResidentHelper
import renvolix.ResidentNotifyManager
import renvolix.ResultProvider
import renvolix.SdkBootstrap
import renvolix.SessionCache
import renvolix.StartupDialogTask
import renvolix.MessageEvent
import renvolix.DispatchRunnable13
import renvolix.StorySubjectLoader
import renvolix.TemplatePreloader
import renvolix.TemplateUsageStore
import renvolix.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.net.URLDecoder
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity(), defPackage.PermissionHost {

    /**
     * Binds to the first child of the window's content view, so the first read must come after the
     * activity's layout has been inflated into it; earlier there is no child to bind.
     */
    val binding: Lazy<ActivityMainBinding> =
        lazy { ActivityMainBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) }

    /**
     * Keeps the "from" extra of the last handled intent; onStop reports it with the page duration.
     */
    private var fromSource: String? = null
    /**
     * Passed into the AdShowTask that is enqueued when an intent carries no deepLink_action.
     */
    private var flagStart: String? = null
    private var pageAdapter: HomePageAdapter? = null
    /**
     * Time of the last back press that showed the exit toast; onBackPressed finishes only if the
     * next press comes within 2000 ms of it.
     */
    private var lastBackPressTime = 0L

    val taskQueue = lazy { PermissionChecker() }

    /**
     * Main-thread handler shared by the posted TaskRunnable11 and BackgroundTaskRunner jobs and
     * handed to NewMediaObserver.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * funnelFrom and flag are filled only for action 1 and forwarded to AllCategoryActivity.
     */
    private var funnelFrom: String? = null
    private var flag: String? = null
    /**
     * Set on every onResume; onStop reports the time since then, and a value of 0 means no resume
     * has happened, so nothing is reported.
     */
    private var pageStartTime = 0L
    /**
     * Holds the AppLifecycleTask registered in initListener, so onDestroy can unregister the same
     * object.
     */
    private var networkReceiver: AccountActionReceiver? = null
    /**
     * Deep link held back from the launch intent; opened from onResume through openDeepLinkOnce.
     */
    private var deepLinkUri: Uri? = null
    /**
     * Null when there is no deep link URI, because it comes from a safe call; onResume only acts
     * on an explicit true.
     */
    private var delayInterstitialEnabled: Boolean? = true
    /**
     * True only for a non-null URI whose text is neither empty nor the literal string "null".
     */
    private var hasDeepLink: Boolean? = false
    /**
     * Guards openDeepLinkOnce so the stored link opens at most once per activity instance, however
     * many times onResume runs.
     */
    private var deepLinkHandled: Boolean? = false
    private val internalImagesUri: Uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI
    private val externalImagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val externalVideoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    /**
     * Same URI as externalVideoUri, so initListener registers the observer for external video
     * twice.
     */
    private val videoUri: Uri = externalVideoUri
    /**
     * Initial tab from remote config, clamped to the three page indices: 0 stays 0, 2 stays 2,
     * while -1 or 3 both become 1 (the middle page).
     */
    var currentTab = run {
        SystemClock.elapsedRealtime()
        val remoteHome = RemoteConfig.getInt("qHBINQj", 0)
        if (remoteHome < 0 || remoteHome >= 3) 1 else remoteHome
    }
    /**
     * Tracks the bottom bar's target state so setBottomBarVisible starts an animation only on a
     * real change.
     */
    private var bottomBarVisible = true
    /**
     * Created at the end of initListener; released both in onPause when finishing and in
     * onDestroy.
     */
    private var residentHelper: ResidentHelper? = null
    private var mediaObserver: NewMediaObserver? = null
    var lastSelectedTab = -1

    companion object {
        @JvmField
        val DEBUG = AppConfig.DEBUG
        private var started = false

        /**
         * Cleared on every onResume.
         */
        @JvmField
        var homeShown = false
        /**
         * Set in onResume after the subscription-guide check, so the guide is considered on a
         * later resume rather than the one that sets it.
         */
        @JvmField
        var firstLaunch = false
        /**
         * Limits the rate dialog in onNewIntent to once per process.
         */
        @JvmField
        var guideShown = false
        @JvmField
        var isUESEdit = false

        /**
         * Called from onPause when finishing and again from onDestroy, so it runs twice on a
         * normal exit; the nulling and safe calls leave the second pass with nothing to cancel in
         * the fields cleared here.
         */
        fun releaseResources() {
            SessionCache.items.clear()
            HomeFeedState.currentRequest = null
            // The scope is cancelled before it is dropped, so running feed coroutines stop instead
            // of continuing with no reference left to them.
            HomeFeedState.scope?.cancel(null)
            HomeFeedState.scope = null
            HomeFeedState.cachedResult = null
            HomeFeedState.selectedIndex = -1
            // Same pattern for the preloader: cancel the job, then drop the job, its pending data
            // and callback.
            TemplatePreloader.job?.cancel(null)
            TemplatePreloader.job = null
            TemplatePreloader.pendingData = null
            TemplatePreloader.callback = null
            TaskQueue.get().reset()
            // BillingManager2.lock is a Lazy holding the single BillingManager2; reading value
            // creates it if nothing has yet, and the cast fails if it holds another type.
            val billingManager = ((BillingManager2.lock as Lazy<*>).value as BillingManager2).billingClient
            if (billingManager != null) {
                if (BillingManager.debugEnabled) {
                    val client = billingManager.billingClient
                    Log.d("bill_manager", ">>> destroy isReady:${client?.isReady}")
                }
                // Pending handler messages are removed before the connection ends, so no queued
                // callback runs against the closed billing client.
                billingManager.mainHandler.removeCallbacksAndMessages(null)
                billingManager.billingClient?.endConnection()
            }
        }
    }

    /**
     * The queue is reset and bound to this activity before super.onCreate, so any task enqueued
     * during the base class setup already finds mode 2 and a non-null activity; mode 2 is the
     * branch onResume checks before showing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val helper = TaskQueue.get()
        helper.reset()
        helper.mode = 2
        helper.activity = this
        // Every change to pageIndex calls showAt with the new index, so writing the next index is
        // how the queue shows its next entry.
        helper.pageIndex = ObservableInt().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    helper.showAt(helper.pageIndex.get())
                }
            })
        }
        // Registering the observer on this activity's lifecycle ties the queue to the activity
        // created here.
        helper.lifecycleObserver = QueueLifecycleObserver(helper, 1)
        helper.activity?.lifecycle?.addObserver(helper.lifecycleObserver)
        // The streaming context must be initialised before getInstance on the next line is used.
        NvsStreamingContext.init(this, "assets:/zennovik.lic", 1)
        //设置image reader创建数量
        NvsStreamingContext.getInstance().setImageReaderCount(10)
        // Channel data is loaded before super.onCreate, ahead of the base class setup.
        ChannelInfo.loadChannel(AppContext2.getContext())
        super.onCreate(savedInstanceState)
    }


    /**
     * Opens the link in ADWebActivity, passing the link as "uri" and the source as
     * "fromsource_h5".
     */
    override fun onLinkOpen(linkFrom: String?, from: String?) {
        val bundle = bundleOf("uri" to linkFrom, "fromsource_h5" to from)
        ActivityStack.start(this, ADWebActivity::class.java, bundle)
    }

    /**
     * Translucent status bar over content, theme-black navigation bar, status icon colour
     * following dark mode.
     */
    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.translucent)
            .navigationBarColor(R.color.theme_black)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * The insets listener receives the bar's original bottom padding and the home_bottom_height
     * dimension; requestApplyInsets triggers a first dispatch so the padding is applied without
     * waiting for another insets change.
     */
    override fun initView() {
        val body = binding.value.tabLayout
        val headerHeight = resources.getDimensionPixelSize(R.dimen.home_bottom_height)
        ViewCompat.setOnApplyWindowInsetsListener(body, BottomInsetsListener(body.paddingBottom, headerHeight))
        ViewCompat.requestApplyInsets(body)
        binding.value.tabLayout.addOnTabSelectedListener(TabSelectListener2(this))
    }

    /**
     * Routes on the int extra deepLink_action; handle records whether the intent was consumed by a
     * route. When notify is true and nothing consumed it, a StartupDialogTask is enqueued: action
     * 0, action -1, or action 1 without a usable categoryId all leave handle false.
     */
    override fun handleIntent(intent: Intent, notify: Boolean) {
        val from = intent.getStringExtra("from")
        this.fromSource = from
        flagStart = intent.getStringExtra("flag_start")
        var handle = false
        // A failed toLong keeps the previous value (-1 or the last parsed id), while a missing
        // extra makes id null through the safe call.
        var id: Long? = -1
        val deepLinkStr: String? = intent.getStringExtra("delay_deepLink_action")
        deepLinkUri = if (deepLinkStr != null) Uri.parse(intent.getStringExtra("delay_deepLink_action"))
        else null
        // A stored extra of "null" parses to a URI whose text is "null", so it counts as no deep
        // link.
        hasDeepLink = deepLinkUri != null && deepLinkUri.toString().isNotEmpty() && "null" != deepLinkUri.toString()
        // Absent delay_interstitial reads as true.
        delayInterstitialEnabled = deepLinkUri?.getBooleanQueryParameter("delay_interstitial", true)
        val action = intent.getIntExtra("deepLink_action", -1)
        logShow("main_start", intent.getStringExtra("from"))
        when (action) {
            -1 -> {
                if (TaskQueue.get().activity != null) {
                    val helper = TaskQueue.get()
                    val task = AdShowTask(333, flagStart)
                    helper.enqueue(task)
                }
            }
            // Only sets currentTab: "2" gives 2, "5" falls outside 0..2 and becomes 1, a missing
            // extra gives 1, and "abc" throws and also gives 1.
            0 -> {
                try {
                    val page = intent.getStringExtra("page")
                    currentTab = page?.toInt() ?: 1
                } catch (e: Exception) {
                    currentTab = 1
                }
                if (currentTab in 0..2) {
                } else {
                    currentTab = 1
                }
            }
            // The category screen opens only with a parsed id other than -1; a missing or
            // unparsable categoryId leaves the intent unhandled.
            1 -> {
                try {
                    val catId = intent.getStringExtra("categoryId")
                    id = catId?.toLong()
                } catch (e: Exception) {

                }
                if (id != null && id != -1L) {
                    handle = true
                    funnelFrom = intent.getStringExtra("funnel_from")
                    flag = intent.getStringExtra("flag")
                    Intent(this, AllCategoryActivity::class.java).let {
                        it.putExtra("categoryId", id)
                        it.putExtra("funnel_from", funnelFrom)
                        it.putExtra("flag", flag)
                        startActivity(it)
                    }
                }
            }
            // Always handled, and TopicActivity opens even if parsing failed, carrying whatever id
            // holds at that point.
            3 -> {
                handle = true
                try {
                    val topicId = intent.getStringExtra("topicId")
                    id = topicId?.toLong()
                } catch (e: Exception) {
                }
                Intent(this, TopicActivity::class.java).let {
                    it.putExtra("topicId", id)
                    it.putExtra("isPush", true)
                    it.putExtra("from", "push_special")
                    startActivity(it)
                }
            }
            // flag is null when the extra is missing and stays -1 when it cannot be parsed; only
            // flag 1 makes an empty "from" become "push", any other value gives "editor_banner".
            4 -> {
                handle = true

                var flag: Int? = -1
                try {
                    val strFlag = intent.getStringExtra("flag")
                    flag = if (strFlag != null) {
                        Integer.parseInt(strFlag)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                }

                var from = intent.getStringExtra("from")
                if (from.isNullOrEmpty()) {
                    from = if (flag == 1) {
                        "push"
                    } else {
                        "editor_banner"
                    }
                }
                ServiceDispatcher.startSubscriptionWithFlag(this, from, flag, 4)
            }
            // Sub-routes on the string extra "action"; each branch sets anchorFrom for the
            // cl_anchor report and may clear report. A missing action still counts as handled.
            5 -> {
                handle = true
                val anchorPoint = intent.getStringExtra("action")
                if (anchorPoint != null) {
                    if (AppConfig.DEBUG) {
                        Log.d("anchor_action", "assignTask anchorPoint:$anchorPoint")
                    }
                    // Whether the anchor click is reported after handling it.
                    var report = true
                    var anchorFrom: String? = null
                    when (anchorPoint) {
                        "story_recommend" -> {
                            // Missing, unparsable or non-positive ids all become -1 and are caught
                            // by the <= 0 check, which skips both the launch and the report.
                            val recommendId = try {
                                val strId = intent.getStringExtra("id")
                                strId?.toLong() ?: -1L
                            } catch (e: Exception) {
                                -1L
                            }
                            if (recommendId <= 0L) {
                                report = false
                            } else {
                                anchorFrom = intent.getStringExtra("from")
                                if (AppConfig.DEBUG) {
                                    Log.d("anchor_action", "templateId:$recommendId,from:$anchorFrom")
                                }
                                Intent(this, AnchorTopicActivity::class.java).let {
                                    it.putExtra("id", recommendId)
                                    it.putExtra("from", anchorFrom)
                                    startActivity(it)
                                }
                            }
                        }
                        "welcome_back" -> {
                            Intent(this, WelcomeBackActivity::class.java).let {
                                ActivityStack.getInstance()
                                startActivity(it)
                            }
                            anchorFrom = intent.getStringExtra("from")
                            val tag = intent.getStringExtra("tag")
                            if (!tag.isNullOrEmpty()) {
                                report = false
                            }
                        }
                        "picture_memory" -> {
                            anchorFrom = "anchor_recall"
                            Intent(this, MemoryAlbumActivity::class.java).let {
                                it.putExtra("from", "anchor_recall")
                                startActivity(it)
                            }
                        }
                        "video_draft" -> {
                            // MY_STORY posts a sticky MessageEvent (code 24) so a subscriber
                            // registering later still receives it; EDITOR_DRAFT opens the draft
                            // from a main-thread coroutine; any other type only reports.
                            val type = intent.getStringExtra("type")//MY_STORY/EDITOR_DRAFT
                            anchorFrom = intent.getStringExtra("from")
                            if (AppConfig.DEBUG) {
                                Log.d(
                                    "anchor_action",
                                    "type:$type,from:$anchorFrom"
                                )
                            }
                            when {
                                TextUtils.equals(type, "MY_STORY") -> {
                                    val bus = EventBus.getDefault()
                                    val event = MessageEvent("", 24)
                                    bus.postSticky(event)
                                }
                                TextUtils.equals(type, "EDITOR_DRAFT") -> {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        EditorDraftHelper.openDraft(this@MainActivity)
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                        "topic" -> {
                            anchorFrom = intent.getStringExtra("from")
                            try {
                                val topicId = intent.getStringExtra("topicId")
                                id = topicId?.toLong()
                            } catch (e: Exception) {
                            }
                            Intent(this, TopicActivity::class.java).let {
                                it.putExtra("topicId", id)
                                it.putExtra("isPush", true)
                                it.putExtra("from", anchorFrom)
                                startActivity(it)
                            }
                            MmkvStore.putValue(true, "sp_key_has_open_an_today_n")
                            if (anchorFrom == "popup_unstart") {
                                report = false
                            }
                        }
                        "new_template" -> {
                            anchorFrom = intent.getStringExtra("from")
                            val templateId = try {
                                val strId = intent.getStringExtra("templateId")
                                strId?.toLong() ?: -1L
                            } catch (e: Exception) {
                                -1L
                            }
                            if (templateId <= 0L) {
                                report = false
                            } else {
                                if (AppConfig.DEBUG) {
                                    Log.d(
                                        "anchor_action",
                                        "from:$anchorFrom templateId:$templateId"
                                    )
                                }
                                Intent(this, TemplateListActivity::class.java).let {
                                    it.putExtra("templateId", templateId)
                                    it.putExtra("funnel_from", anchorFrom)
                                    startActivity(it)
                                }
                                TemplateUsageStore.markTemplateUsed(
                                    templateId,
                                    "new_templates"
                                )
                                MmkvStore.putValue(
                                    true,
                                    "sp_key_new_template_clicked"
                                )
                            }
                        }
                        "special_template" -> {
                            anchorFrom = intent.getStringExtra("from")
                            val templateId = try {
                                val strId = intent.getStringExtra("templateId")
                                strId?.toLong() ?: -1L
                            } catch (e: Exception) {
                                -1L
                            }
                            if (templateId <= 0L) {
                                report = false
                            } else {
                                if (AppConfig.DEBUG) {
                                    Log.d(
                                        "anchor_action",
                                        "from:$anchorFrom templateId:$templateId"
                                    )
                                }

                                Intent(this, TemplateListActivity::class.java).let {
                                    it.putExtra("templateId", templateId)
                                    it.putExtra("funnel_from", anchorFrom)
                                    startActivity(it)
                                }
                                TemplateUsageStore.markTemplateUsed(
                                    templateId,
                                    "special_templates"
                                )
                            }
                        }
                        "main_category_new" -> {
                            anchorFrom = intent.getStringExtra("from")
                            val flag = intent.getStringExtra("flag")
                            Intent(this, AllCategoryActivity::class.java).also {
                                it.putExtra("classifyName", "new")
                                it.putExtra("funnel_from", anchorFrom)
                                it.putExtra("flag", flag)
                                startActivity(it)
                            }

                            val tag = intent.getStringExtra("tag")

                            if (!tag.isNullOrEmpty()) {
                                report = false
                            }
                        }
                        "has_new_video" -> {
                            mainHandler.post(TaskRunnable11(this, 2, 5))
                            val parcelPayload = AncestralBean().apply {
                                name = "editor"
                                this.label = "anchor_new_video"
                            }
                            AlbumSelectActivity.start(this, EntryPoint.EDITOR, parcelPayload)
                            anchorFrom = "anchor_new_video"
                        }

                        "has_new_photo" -> {
                            anchorFrom = "anchor_new_img"
                            // This relaunches MainActivity with action 6, which posts
                            // TaskRunnable11(this, 0, 5).
                            Intent(this, MainActivity::class.java).let {
                                it.putExtra("deepLink_action", 6)
                                it.putExtra("from", "anchor_new_img")
                                startActivity(it)
                            }
                        }

                        "export_shared" -> {
                            val path = intent.getStringExtra("path")
                            anchorFrom = intent.getStringExtra("from")
                            if (AppConfig.DEBUG) {
                                Log.d(
                                    "anchor_action",
                                    "path:$path,from:$anchorFrom"
                                )
                            }

                            CoroutineScope(Dispatchers.Main).launch {
                                ExportShareHelper.open(path, this@MainActivity)
                            }
                        }

                        "user_discount", "member_tips" -> {
                            anchorFrom = intent.getStringExtra("from")
                            if (AppConfig.DEBUG) {
                                Log.d("anchor_action", "from:$anchorFrom")
                            }
                            ServiceDispatcher.startSubscriptionWithFlag(this, anchorFrom, 1, 4)
                        }
                        else -> {
                        }
                    }
                    // Logged after the branch, so every branch that kept report true is counted
                    // once, with whatever anchorFrom it set.
                    if (report) {
                        logOperation("cl_anchor", anchorFrom)
                    }
                }
            }
            // Posting instead of running inline lets TaskRunnable11 execute after the current
            // intent handling has returned on the main thread.
            6 -> {
                handle = true
                mainHandler.post(TaskRunnable11(this, 0, 5))
            }
            // All extras are forwarded; funnel_from is "push" both when "from" is missing and when
            // it is present but empty, since getString returns the stored empty string. A null
            // extras bundle leaves the intent unhandled.
            11 -> {
                val bundle = intent.extras
                if (bundle != null) {
                    handle = true
                    val fromExtra = bundle.getString("from", "push")
                    val from = if (fromExtra.isNullOrEmpty()) "push" else fromExtra
                    Intent(this, TemplateListActivity::class.java).let {
                        it.putExtras(bundle)
                        it.putExtra("funnel_from", from)
                        startActivity(it)
                    }
                }
            }
            else -> {
                handle = true
            }
        }
        if (notify && !handle) {
            TaskQueue.get().enqueue(StartupDialogTask(666, 2))
        }
    }

    override fun initListener() {
        // Registration needs at least one @Subscribe method on this class, which onMessageEvent
        // supplies.
        EventBus.getDefault().register(this)
        val mediaObserver = NewMediaObserver(mainHandler)
        this.mediaObserver = mediaObserver
        // notifyForDescendants is true, so changes to items under each collection URI also reach
        // the observer.
        contentResolver.registerContentObserver(
            internalImagesUri,
            true,
            mediaObserver
        )
        contentResolver.registerContentObserver(
            externalImagesUri,
            true,
            mediaObserver
        )
        contentResolver.registerContentObserver(
            externalVideoUri,
            true,
            mediaObserver
        )
        contentResolver.registerContentObserver(videoUri, true, mediaObserver)

        SystemClock.elapsedRealtime()
        // Remote flag 1 schedules the NotifyWorker reminder; any other value cancels it.
        if (RemoteConfig.getInt("jHUK0X", 0) == 1) {
            SystemClock.elapsedRealtime()
            RemoteConfig.getInt("NHEU5aZ", 1)
            SystemClock.elapsedRealtime()
            // Gap in days, 7 unless remote config supplies another value.
            val repeatInterval = RemoteConfig.getInt("FPrEr2X", 7)
            val savedInterval = MmkvStore.getIntOrNull("sp_key_now_keep_live_gap_time")
            // The diary notification is rescheduled only when the remote gap changes.
            if (savedInterval == null || savedInterval != repeatInterval) {
                MmkvStore.putValue(repeatInterval, "sp_key_now_keep_live_gap_time")
                val calendar = Calendar.getInstance()
                val notifyCalendar = Calendar.getInstance()
                val timeAtPush = System.currentTimeMillis()
                calendar.time = Date(timeAtPush)
                // Today at 12:00; Calendar.set with these fields leaves seconds and milliseconds
                // at their current values.
                notifyCalendar.set(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE),
                    12,
                    0
                )
                // Time until the next noon: at 15:00 it is noon + 1 day - 15:00 = 21 h, at 09:00
                // it is 3 h.
                val offset = if (calendar[Calendar.HOUR_OF_DAY] >= 12) {
                    notifyCalendar.timeInMillis + TimeUnit.DAYS.toMillis(
                        1
                    ) - calendar.timeInMillis
                } else {
                    notifyCalendar.timeInMillis - calendar.timeInMillis
                }
                // Delay in seconds is the gap in days plus the offset: a gap of 7 at 09:00 gives 7
                // * 86400 + 10800 = 615600 s, landing on noon a week later.
                val oneTimeWork =
                    OneTimeWorkRequest.Builder(NotifyWorker::class.java)
                        .setInitialDelay(
                            repeatInterval * TimeUnit.DAYS.toMillis(1) / TimeUnit.SECONDS.toMillis(1) + offset / TimeUnit.SECONDS.toMillis(
                                1
                            ), TimeUnit.SECONDS
                        )
                        .build()
                // REPLACE drops any pending "notify" request, so at most one such reminder is
                // queued.
                WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                    "notify",
                    ExistingWorkPolicy.REPLACE, oneTimeWork
                )
            }
        } else {
            SystemClock.elapsedRealtime()
            RemoteConfig.getInt("jHUK0X", 0)
            // Only the "notify" work is cancelled; other WorkManager requests of the app remain.
            WorkManager.getInstance(applicationContext).cancelUniqueWork("notify")
        }

        val pages: ArrayList<PageItem> = ArrayList(3)

        SystemClock.elapsedRealtime()
        // Remote value 1, the default, selects AllCategoryFragment for the first page; any other
        // value selects TabCategoryFragment.
        val fragment1 =
            if (RemoteConfig.getInt("UaWe62Q", 1) == 1) {
                AllCategoryFragment()
            } else {
                TabCategoryFragment()
            }
        val fragment2 = ProfileFragment()
        val fragment3 = NewMainFragment()
        SystemClock.elapsedRealtime()
        val remoteHome = RemoteConfig.getInt("qHBINQj", 0)

        // Same clamp as the field initialiser, applied to a fresh read of the same remote key.
        currentTab = if (remoteHome in 0..2) {
            remoteHome
        } else {
            1
        }

        // Page order is template category (0), NewMainFragment (1), profile (2); currentTab
        // indexes this list and tab i shows page i's icon.
        pages.add(
            PageItem(
                fragment1,
                R.drawable.home_tab_template_icon_selector
            )
        )
        pages.add(
            PageItem(
                fragment3,
                R.drawable.home_tab_explore_icon_selector
            )
        )
        pages.add(
            PageItem(
                fragment2,
                R.drawable.home_tab_mine_icon_selector
            )
        )

        pageAdapter = HomePageAdapter(supportFragmentManager, 1)
        pageAdapter!!.pages = pages
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        binding.value.viewPager.offscreenPageLimit = pages.size
        binding.value.viewPager.adapter = pageAdapter
        // Tabs are cleared first so a repeated call builds exactly one tab per page.
        binding.value.tabLayout.removeAllTabs()
        for (i in pages.indices) {
            val tab: TabLayout.Tab = binding.value.tabLayout.newTab()
            val view = HomeBottomTabView(this)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tab.customView = view
            binding.value.tabLayout.addTab(tab)
            view.setIcon(pages[i].iconRes)
        }
        // Jumps without animation, then selects the matching tab so bar and pager agree.
        binding.value.viewPager.setCurrentItem(currentTab, false)
        val currentTabItem: TabLayout.Tab? = binding.value.tabLayout.getTabAt(currentTab)
        currentTabItem?.select()

        // Page 2 selected at start also posts the scroll-to-top runnable.
        if (currentTab == 2) {
            scrollHomeToTop()
        }
        // The receiver is stored so onDestroy can unregister this same instance from the
        // application context.
        val networkReceiver = AppLifecycleTask()
        AccountActionReceiver.registerAccountReceiver(applicationContext, networkReceiver)

        this.networkReceiver = networkReceiver

        // Built-in images load once per device: only when their "shown" flag is still false, the
        // remote flag is 1 and the user is new; the loading coroutine runs on IO.
        if (BaseApplication.attached) {
            BaseApplication.loadBuiltInImages =
                if (!MmkvStore.getBoolean("built_in_6_image_has_show", false)) {
                    SystemClock.elapsedRealtime()
                    RemoteConfig.getInt("cH24H6x", 1) == 1 && SettingsStore.INSTANCE.isNewUser()
                } else {
                    false
                }
            if (BaseApplication.loadBuiltInImages) {
                val application = AppContext2.getApplication()
                MainScope().launch(Dispatchers.IO) {
                    StoryTaskCoroutine2(16, application).invokeSuspend()
                }
            }
        }
        // Two startup dialog tasks are queued here; onResume sorts the queue before showing its
        // first entry.
        TaskQueue.get().enqueue(StartupDialogTask(999, 1))
        TaskQueue.get().enqueue(StartupDialogTask(1, 0))

        SystemClock.elapsedRealtime()
        // Resident notification, set up when the remote flag is 1 (default).
        if (RemoteConfig.getInt("0HJV959", 1) == 1) {
            val manager = (ResidentNotifyManager.lock as kotlin.Lazy<*>).value as ResidentNotifyManager
            val scheduler = manager.helper
            val bitmaps = ResidentNotifyManager.pendingList
            val pendingIntents = ResidentNotifyManager.subjectViews
            // A manager already started only gets a background refresh on a new thread; otherwise
            // its shared state is reset and the notification rebuilt from scratch.
            if (ResidentNotifyManager.started) {
                Thread(BackgroundTaskRunner(manager, 18)).start()
            } else {
                ResidentNotifyManager.started = true
                ResidentNotifyManager.showing = false
                pendingIntents.clear()
                ResidentNotifyManager.storyList.clear()
                // Cached bitmaps are recycled before the list is cleared so their pixel memory is
                // freed and none stays referenced.
                for (item in bitmaps) {
                    val bitmap = item as Bitmap?
                    bitmap?.recycle()
                }
                bitmaps.clear()
                ResidentNotifyManager.currentIndex = -1
                ResidentNotifyManager.remoteViews = null
                manager.dataHolder.attachView(manager)
                scheduler.attachView(manager)
                val packageName = AppContext2.getApplication().packageName
                val sdkInt = Build.VERSION.SDK_INT
                // API 31+ uses its own layout for the custom content view.
                val notifyLayout = if (sdkInt >= 31) {
                    R.layout.layout_resident_notify_s
                } else {
                    R.layout.layout_resident_notify
                }
                ResidentNotifyManager.remoteViews = RemoteViews(packageName, notifyLayout)
                ResidentNotifyManager.notifyManager = NotificationManagerCompat.from(AppContext2.getApplication())
                // Channels exist only from API 26; this one is silent, without vibration and
                // without a badge.
                if (26 <= sdkInt) {
                    NotificationHelper2.ensureChannelSupport()
                    val channel = NotificationHelper2.createResidentChannel()
                    NotificationHelper2.disableSound(channel)
                    NotificationHelper2.disableVibration(channel)
                    NotificationHelper2.hideBadge(channel)
                    ResidentNotifyManager.notifyManager!!.createNotificationChannel(channel)
                }
                // This channel id has to match the channel registered above for the notification
                // to post on API 26+.
                ResidentNotifyManager.notifyBuilder =
                    NotificationCompat.Builder(AppContext2.getApplication(), "resident_notification_channel_id")
                ResidentNotifyManager.notifyBuilder!!.setPriority(0)
                ResidentNotifyManager.notifyBuilder!!.setVibrate(null)
                ResidentNotifyManager.notifyBuilder!!.setSound(null)
                ResidentNotifyManager.notifyBuilder!!.setOngoing(true)
                ResidentNotifyManager.notifyBuilder!!.setSmallIcon(R.mipmap.ic_launcher)
                val contentBuilder = ResidentNotifyManager.notifyBuilder!!
                val contentIntent: PendingIntent
                // Reuses a cached PendingIntent stored under currentIndex (-1 here); otherwise one
                // opening DeepLinkActivity with the resident link is built and cached under that
                // key.
                if (pendingIntents.size() > 0 && pendingIntents.get(ResidentNotifyManager.currentIndex) != null) {
                    contentIntent = pendingIntents.get(ResidentNotifyManager.currentIndex) as PendingIntent
                } else {
                    val application = AppContext2.getApplication()
                    val residentIntent = Intent(application, DeepLinkActivity::class.java)
                    val uriBuilder = StringBuilder()
                    uriBuilder.append("xapplink://com.garrilia.story.android/resident?")
                    CoroutineLauncher.appendQueryParam("flag", "inform", uriBuilder)
                    CoroutineLauncher.appendQueryParam("from", "inform", uriBuilder)
                    CoroutineLauncher.appendQueryParam("funnel_from", "inform", uriBuilder)
                    residentIntent.data = Uri.parse(uriBuilder.toString())
                    // FLAG_CANCEL_CURRENT replaces an earlier intent with request code 0, and
                    // FLAG_IMMUTABLE is required when targeting API 31+.
                    contentIntent = PendingIntent.getActivity(
                        AppContext2.getApplication(),
                        0,
                        residentIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    pendingIntents.put(ResidentNotifyManager.currentIndex, contentIntent)
                }
                contentBuilder.setContentIntent(contentIntent)
                ResidentNotifyManager.notifyBuilder!!.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                ResidentNotifyManager.notifyBuilder!!.setCustomBigContentView(ResidentNotifyManager.remoteViews)
                ResidentNotifyManager.notification = ResidentNotifyManager.notifyBuilder!!.build()
                SystemClock.elapsedRealtime()
                // Refresh interval is 14 unless remote config holds a parsable number; a
                // non-numeric value keeps 14.
                var refreshInterval = 14L
                try {
                    val value = RemoteConfig.getString("8bOHBw", 14L.toString())
                    if (value != null) {
                        refreshInterval = value.toLong()
                    }
                } catch (e: Exception) {
                }
                val interval: Long? = refreshInterval
                scheduler.launch(StorySubjectLoader(scheduler, interval, null, 0))
            }
        }

        // Runs only when the stored flag is explicitly false; a key never written reads as null
        // and skips this.
        if (MmkvStore.getBooleanOrNull("has_upload_device_info_4_invite") == false) {
            val channelInfoS = URLDecoder.decode(AnalyticsStore.getChannel(), "UTF-8")

            if (!channelInfoS.isNullOrEmpty()) {
                // The channel string is URL-decoded, split on "&", and the utm_content value is
                // parsed as JSON; a part like utm_content={"clientId":"c1"} yields clientId c1.
                val utmContent = channelInfoS.split("&").firstOrNull { it.contains("utm_content") }
                if (!utmContent.isNullOrEmpty()) {
                    val pair = utmContent.split("=")
                    if (pair.size >= 2) {
                        val leftStr = pair[1]
                        if (leftStr.isNotEmpty()) {
                            val clientId = try {
                                JSONObject(leftStr).optString("clientId")
                            } catch (e: JSONException) {
                                null
                            }
                            if (!clientId.isNullOrEmpty()) {
                                // A non-empty clientId launches InviteRequest on IO.
                                MainScope().launch(Dispatchers.IO, block = InviteRequest(clientId, null) as suspend CoroutineScope.() -> Unit)
                            }
                        }
                    }
                }
            }
        }

        // Started last, after the pager and receivers exist; released in onPause and onDestroy.
        residentHelper = ResidentHelper(this).apply {
            callback = HelperCallback(19)
            start()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // No handling needed in this screen.
    }

    /**
     * Offers the rate dialog when returning from the editor or template entry points, using
     * pg_templates_detail for the two template ones and pg_foryou otherwise.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // from_type must be a valid EntryPoint ordinal. A missing extra falls back to
            // ordinal 0.
            val type = EntryPoint.values()[intent.getIntExtra("from_type", 0)]
            if (type == EntryPoint.FOR_YOU || type == EntryPoint.AUTO_QUICK || type == EntryPoint.AUTO_MEMORY || type == EntryPoint.EDITOR || type == EntryPoint.TEMPLATE_DETAIL || type == EntryPoint.TEMPLATE_AGAIN) {
                val source = if (type == EntryPoint.TEMPLATE_DETAIL || type == EntryPoint.TEMPLATE_AGAIN) {
                    "pg_templates_detail"
                } else {
                    "pg_foryou"
                }
                // Shown to users who are not new or who have seen the editor function guide, and
                // at most once per process through guideShown.
                if ((!SettingsStore.INSTANCE.isNewUser() || MmkvStore.getBoolean("new_user_editor_fun_guide", false)) && !guideShown) {
                    guideShown = true
                    CutoutHelper.showRateDialog(this, source, ResultProvider(12))
                }
            }
        }
    }


    /**
     * Resets daily counters whose stored time is not today, records resume time, opens a held deep
     * link, starts the queued dialogs on first resume, and may show the subscription guide.
     */
    override fun onResume() {
        super.onResume()
        MmkvStore.putValue(System.currentTimeMillis(), "sp_key_keep_alive_task_open_time")
        val lastNotifyTime = MmkvStore.getLong("sp_key_last_do_keep_alive_time", 0L)

        // Keep-alive timestamp and today's push count are zeroed together when the last run was
        // not today.
        if (!ChannelInfo.isToday(lastNotifyTime)) {
            MmkvStore.putValue(0L, "sp_key_last_do_keep_alive_time")
            MmkvStore.putValue(0, "today_pushed_count")
        }

        val lastDiscountShowTime = MmkvStore.getLong("discount_vip_dialog_show_time", 0L)
        if (!ChannelInfo.isToday(lastDiscountShowTime)) {
            MmkvStore.putValue(0L, "discount_vip_dialog_show_time")
        }
        val lastClickOrderTime = MmkvStore.getLong("active_order_notice_time_stamp", 0L)
        if (!ChannelInfo.isToday(lastClickOrderTime)) {
            MmkvStore.putValue(0L, "active_order_notice_time_stamp")
            MmkvStore.putValue(0, "click_order_notice_count")
        }

        pageStartTime = System.currentTimeMillis()
        FeatureManager.refreshBottomBar(binding.value.tabLayout)

        BaseApplication.startMode = 1
        // With delay_interstitial false the link opens at once; with it true the link opens here
        // only if the remote flag is not 1.
        if (hasDeepLink == true) {
            Objects.toString(deepLinkUri)
            if (delayInterstitialEnabled == true) {
                SystemClock.elapsedRealtime()
                if (RemoteConfig.getInt("HalXojH", 1) != 1) {
                    openDeepLinkOnce()
                }
            } else {
                openDeepLinkOnce()
            }
        }
        if (SubHelper.INSTANCE.isVip()) {
            homeShown = false
            scrollHomeToTop()
        } else {
            scrollHomeToTop()
            homeShown = false
        }
        val helper = TaskQueue.get()
        val tasks = helper.order
        // Only the first resume after a queue reset sorts and shows; later resumes leave the queue
        // alone. In mode 2 an empty order shows nothing.
        if (!helper.attached) {
            helper.attached = true
            tasks.sort()
            if (helper.mode == 2) {
                if (tasks.size > 0) {
                    helper.currentIndex = 0
                    helper.showAt(0)
                }
            } else {
                helper.showAt(0)
            }
        }
        // Runs only when firstLaunch was set on an earlier resume and no queue tasks remain, and
        // only while neither of the two listed activities is current.
        if (firstLaunch) {
            val orderHelper = TaskQueue.get()
            val noPendingTasks = if (orderHelper.mode == 2) {
                orderHelper.order.size == 0
            } else {
                orderHelper.pendingQueue.size == 0
            }
            if (noPendingTasks &&
                ActivityLifecycleTracker.getCurrentActivityName() != "defPackage.aag" &&
                ActivityLifecycleTracker.getCurrentActivityName() != "com.garrilia.story.MainActivity"
            ) {
                if (DeviceFlags.isEligible(CommonUtils3.getSecondaryInstance())) {
                    SystemClock.elapsedRealtime()
                    if (RemoteConfig.getInt("1GGCfC3", 0) == 1) {

                        // fromTemplate selects which guide and prefix is offered; each guide is
                        // skipped once its "showed" flag is true in MMKV.
                        if (CommonUtils3.getSecondaryInstance().fromTemplate) {
                            if (!MmkvStore.getBoolean("showed_guide_template_sub", false)) {
                                val prefix = "n_comer_c_67"
                                AppUtils.showSubscribeGuide(this, 0, prefix)
                            }
                        } else {
                            if (!MmkvStore.getBoolean("showed_guide_edit_sub", false)) {
                                val prefix = "n_comer_e_67"
                                AppUtils.showSubscribeGuide(this, 0, prefix)
                            }
                        }
                    }
                }
            }
        }

        // Cleared after the check, so a fromTemplate value affects only a single resume.
        CommonUtils3.getSecondaryInstance().fromTemplate = false
        if (DeviceFlags.isEligible(CommonUtils3.getSecondaryInstance())) {
            SystemClock.elapsedRealtime()
            if (RemoteConfig.getInt("1GGCfC3", 0) == 1) {
                firstLaunch = true
            }
        }
    }

    /**
     * Reports home page time since the last onResume together with the launch source.
     */
    override fun onStop() {
        super.onStop()
        if (pageStartTime != 0L) {
            val duration = System.currentTimeMillis() - pageStartTime
            logShow("pg_home", fromSource, duration = duration)
        }
        if (AppConfig.DEBUG) {
            Log.d("main_activity", "onStop")
        }
    }

    /**
     * When finishing, shared state is released already here, and again in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        if (AppConfig.DEBUG) {
            Log.d("main_activity", "onPause")
        }
        if (isFinishing) {
            releaseResources()
            BaseApplication.attached = false
            residentHelper?.release()
        }
    }


    /**
     * Schedules BackgroundTaskRunner 80 ms later on the main handler, after this start returns.
     */
    override fun onStart() {
        super.onStart()
        if (AppConfig.DEBUG) {
            Log.d("main_activity", "onStart")
        }
        SdkBootstrap.sdkEntry as Entry
        mainHandler.postDelayed(BackgroundTaskRunner(13), 80)
    }


    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        val receiver = networkReceiver
        if (receiver != null) {
            val context = applicationContext
            if (context != null) {
                // Unregistering a receiver that is not registered throws, so the exception is
                // swallowed.
                try {
                    context.unregisterReceiver(receiver)
                } catch (e: Exception) {
                }
            }
        }

        EventBus.getDefault().unregister(this)
        // One unregister call removes the observer from all four of its URI registrations.
        mediaObserver?.let { contentResolver.unregisterContentObserver(it) }
        mediaObserver = null

        residentHelper?.release()
    }


    /**
     * Starts DeepLinkActivity with the held URI and marks it done, so repeated resumes never
     * reopen it.
     */
    private fun openDeepLinkOnce() {
        if (deepLinkHandled != true) {
            val context = AppContext2.getApplication()
            val intent = Intent(context, DeepLinkActivity::class.java)
            intent.data = deepLinkUri
            startActivity(intent)
            deepLinkHandled = true
        }
    }

    /**
     * Posting to the tab layout defers the runnable until the view's queue runs, after pending
     * layout.
     */
    fun scrollHomeToTop() {
        binding.value.tabLayout.post(DispatchRunnable13(this, 17))
    }

    /**
     * State flips when the animation starts, so repeated calls during a running animation are
     * ignored; enter and exit use different bezier control values.
     */
    fun setBottomBarVisible(visible: Boolean) {
        if (visible) {
            if (!bottomBarVisible) {
                val enter =
                    AnimationUtils.loadAnimation(this, R.anim.view_enter_500)
                enter.interpolator = CubicBezierInterpolator(0.42f, 1f)
                enter.setAnimationListener(TabBarAnimListener(binding.value.tabLayout, 0))
                binding.value.tabLayout.startAnimation(enter)
                bottomBarVisible = true
            }
        } else {
            if (bottomBarVisible) {
                val exit =
                    AnimationUtils.loadAnimation(this, R.anim.view_exit_500)
                exit.interpolator = CubicBezierInterpolator(0.0f, 0.58f)
                exit.setAnimationListener(TabBarAnimListener(binding.value.tabLayout, 1))
                binding.value.tabLayout.startAnimation(exit)
                bottomBarVisible = false
            }
        }
    }

    /**
     * Back first dismisses a visible guide, one per press, in this order: template guide (only
     * while remote flag is not 1), editor, editor function, editor tab. Otherwise two presses
     * within 2000 ms exit: t=0 toasts, t=1500 exits, t=2500 would toast again.
     */
    override fun onBackPressed() {
        val templateGuide = GuideConfig.activeGuide
        if (templateGuide != null && templateGuide.isShowing()) {
            SystemClock.elapsedRealtime()
            if (RemoteConfig.getInt("1GGCfC3", 0) != 1) {
                GuideConfig.activeGuide?.dismiss(2)
                scrollHomeToTop()
                GuideConfig.activeGuide = null
                logNewGuide("template_guide", "back")
                return
            }
        }
        // A pending template-guide mark is persisted on any back press that gets past the template
        // guide check.
        if (GuideConfig.useTemplateGuidePending) {
            GuideConfig.useTemplateGuidePending = false
            MmkvStore.putValue(true, "new_user_use_template_guide")
        }
        if ((GuideConfig.editorGuide?.isShowing() == true)) {
            GuideConfig.editorGuide?.dismiss(2)
            GuideConfig.editorGuide = null
            logNewGuide("editor_guide", "back")
            return
        }
        if ((GuideConfig.editorFunGuide?.isShowing() == true)) {
            GuideConfig.editorFunGuide?.dismiss(2)
            GuideConfig.editorFunGuide = null
            logNewGuide("editor_fun_guide", "back")
            return
        }
        if ((GuideConfig.editorTabGuide?.isShowing() == true)) {
            GuideConfig.editorTabGuide?.dismiss(2)
            GuideConfig.editorTabGuide = null
            logNewGuide("editor_tab_guide", "back")
            return
        }
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.showToastForDuration(this, R.string.back_exit_toast, Toast.LENGTH_SHORT)
            lastBackPressTime = currentTime
        } else super.onBackPressed()
    }

    /**
     * Shows LimitFreeDialog on this activity's fragment manager.
     */
    override fun showLimitDialog() {
        com.garrilia.story.dialog.LimitFreeDialog.companion.newInstance().showDialog(supportFragmentManager)
    }
}
