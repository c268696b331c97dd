package renvolix

import com.garrilia.story.bean.MediaResource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.veltatix.myvideo.activity.ExtractMusicActivity
import com.garrilia.story.activity.ExportMusicActivity
import com.garrilia.story.activity.SubscriptionManagementActivity
import com.garrilia.story.adapter.RecommendHolder
import com.garrilia.story.android.R
import com.garrilia.story.bean.CropMedia
import com.garrilia.story.bean.ExoPreloadBean
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.SearchHistory
import com.garrilia.story.bean.Story
import com.garrilia.story.database.MarkStoryDao
import com.garrilia.story.fragment.DraftEditFragment
import com.garrilia.story.fragment.SearchMainFragment
import com.garrilia.story.fragment.TemplateChildFragment
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.fragment.template_list.BaseTempListFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.widget.StoryCropImageView
import java.io.FileOutputStream
import java.io.Serializable
import kotlin.coroutines.Continuation
import org.json.JSONArray

/**
 * Each instance holds a case number and two captured values, and invokeSuspend runs the block that
 * case selects. The meaning of arg0 and arg1 changes from case to case, as the casts in create and
 * invokeSuspend show. A call goes invoke, then create, then invokeSuspend, so the block runs on a
 * new instance with the same case and captures. Unlisted case numbers, such as 6, go to the else
 * branches, which read the captures as a Drawable and a VideoShareView.
 */
class StoryTaskSuspendLambda private constructor(
    val case: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    completion: kotlin.coroutines.Continuation<Any?>?
) : Function2<Any?, Any?, Any?> {

    /**
     * Keeps the given order: value becomes arg0 and serializable becomes arg1. When the second
     * argument's static type is Serializable, overload resolution picks this more specific
     * constructor over the next one.
     */
    constructor(
        value: Any?,
        serializable: Serializable?,
        completion: kotlin.coroutines.Continuation<Any?>?,
        case: Int
    ) : this(case, value, serializable, completion)

    // Here the first argument is the second capture and the second argument the first one
    constructor(
        target: Any?,
        value: Any?,
        completion: kotlin.coroutines.Continuation<Any?>?,
        case: Int
    ) : this(case, value, target, completion)

    /**
     * Returns a new instance with the same case and captures, casting each capture to the type its
     * case expects. A capture of the wrong type therefore throws ClassCastException here, before
     * any block runs. The value argument is never read. Any case number not listed turns into case
     * 28.
     */
    fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): StoryTaskSuspendLambda {
        return when (case) {
            0 -> StoryTaskSuspendLambda(0, arg0 as StoryListLoader, arg1 as String, completion)
            1 -> StoryTaskSuspendLambda(1, arg0 as StoryListLoader, arg1 as ArrayList<*>, completion)
            2 -> StoryTaskSuspendLambda(2, arg0 as ArrayList<*>, arg1 as BaseTempListFragment, completion)
            3 -> StoryTaskSuspendLambda(3, arg0 as MusicClipPresenter, arg1 as String, completion)
            4 -> StoryTaskSuspendLambda(4, arg0 as Story, arg1 as IntellectPresenter, completion)
            5 -> StoryTaskSuspendLambda(5, arg0 as StoryContainer2, arg1 as IntellectPresenter, completion)
            // The nullable casts here and in case 8 let a null list or array through;
            // invokeSuspend handles that null.
            7 -> StoryTaskSuspendLambda(7, arg0 as List<*>?, arg1 as DraftEditPresenter2, completion)
            8 -> StoryTaskSuspendLambda(8, arg0 as Array<MyStoryData>?, arg1 as MyStoryDraftPresenter, completion)
            9 -> StoryTaskSuspendLambda(9, arg0 as ObjectHolder, arg1 as String, completion)
            10 -> StoryTaskSuspendLambda(10, arg0 as ArrayList<*>, arg1 as NewMainPresenter, completion)
            11 -> StoryTaskSuspendLambda(11, arg0 as ArrayList<*>, arg1 as RecommendHolder, completion)
            12 -> StoryTaskSuspendLambda(12, arg0 as AlbumSelectController, arg1 as Function0<*>, completion)
            13 -> StoryTaskSuspendLambda(13, arg0 as ArrayList<*>, arg1 as SearchPresenter, completion)
            14 -> StoryTaskSuspendLambda(14, arg0 as StoryCropImageView, arg1 as ObjectHolder, completion)
            15 -> StoryTaskSuspendLambda(15, arg0 as Exception, arg1 as StoryTemplateLoader, completion)
            16 -> StoryTaskSuspendLambda(16, arg0 as List<*>, arg1 as ActivityPresenter, completion)
            17 -> StoryTaskSuspendLambda(17, arg0 as SubscriptionPresenter<*>, arg1 as Activity, completion)
            18 -> StoryTaskSuspendLambda(18, arg0 as ArrayList<*>, arg1 as SubscriptionPresenter<*>, completion)
            19 -> StoryTaskSuspendLambda(19, arg0 as SubscriptionPresenter<*>, arg1 as ProductDetails, completion)
            20 -> StoryTaskSuspendLambda(20, arg0 as ArrayList<*>, arg1 as SubscriptionReCheckPresenter<*>, completion)
            21 -> StoryTaskSuspendLambda(21, arg0 as Context, arg1 as RewardedAdPresenter, completion)
            22 -> StoryTaskSuspendLambda(22, arg0 as ArrayList<*>, arg1 as TemplateChildFragment, completion)
            23 -> StoryTaskSuspendLambda(23, arg0 as ArrayList<*>, arg1 as StoryGsonHolder, completion)
            24 -> StoryTaskSuspendLambda(24, arg0 as Story, arg1 as TemplateDownloader, completion)
            25 -> StoryTaskSuspendLambda(25, arg0 as Story, arg1 as MarkStoryDao, completion)
            26 -> StoryTaskSuspendLambda(26, arg0 as Long, arg1 as MarkStoryDao, completion)
            27 -> StoryTaskSuspendLambda(27, arg0 as TemplateUseManager, arg1 as String, completion)
            else -> StoryTaskSuspendLambda(28, arg0 as Drawable, arg1 as VideoShareView, completion)
        }
    }

    /**
     * Lets the block be called as a two-argument function. p1 must be a CoroutineScope and p2 a
     * Continuation, or the casts throw. create receives the scope but does not use it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as kotlinx.coroutines.CoroutineScope
        val continuation = p2 as kotlin.coroutines.Continuation<Any?>
        // invokeSuspend is an ordinary function, so the whole block runs on the calling thread
        // before invoke returns.
        val result = (create(scope, continuation) as StoryTaskSuspendLambda).invokeSuspend(Unit)
        // Only these cases hand the block's result back; the others always answer Unit
        return when (case) {
            0, 1, 10, 14, 23, 25, 26 -> result
            else -> Unit
        }
    }

    /**
     * Runs the block for this instance's case and never reads input. Z is Unit, the value that
     * every side-effect-only case returns.
     */
    fun invokeSuspend(input: Any?): Any? {
        val Z = Unit
        when (case) {
            0 -> {
                val text = arg1 as String
                val presenter = arg0 as StoryListLoader
                // The text is parsed with the presenter's own parser and list type, and the parsed
                // value is returned as is.
                return StoryHelper.parseJson(text, presenter.jsonParser, presenter.storyListType)
            }

            1 -> {
                val presenter = arg0 as StoryListLoader
                val images = arg1 as ArrayList<*>
                try {
                    // The list cast is unchecked, so an element that is not a MediaResource fails
                    // only when classifyImages reads it.
                    var result = presenter.classifyImages(images as ArrayList<com.garrilia.story.bean.MediaResource>)
                    return result
                } catch (e: Exception) {
                    // Any exception is swallowed and only printed when debug is on, so a failure
                    // always falls through to the fallback below.
                    if (presenter.debug) e.printStackTrace()
                }
                val fallback =
                    "[{\"tags\":[]},{\"tags\":[]},{\"tags\":[]}]"
                // On failure the caller still gets an array of three entries, each with an empty
                // tags array.
                return JSONArray(fallback)
            }

            2 -> {
                val fragment = arg1 as BaseTempListFragment
                val preloadIds = arg0 as ArrayList<*>
                var List: List<ExoPreloadBean>? = null
                // Each id in preloadIds is used as a position in the adapter's items. Positions
                // out of range, items that are not Story and stories without an m3u8Url are all
                // skipped. For example, ids [0, 5] with three items give at most one bean. The ids
                // must be Numbers, or the cast throws.
                fragment.adapter?.items?.let { list ->
                    val uplList = ArrayList<ExoPreloadBean>()
                    preloadIds.forEach {
                        (list.getOrNull((it as Number).toInt()) as? Story)?.m3u8Url?.let { url ->
                            uplList.add(ExoPreloadBean(url, 3))
                        }
                    }
                    // An empty result becomes null. A missing adapter or item list also leaves
                    // null, and concurrencePreload then receives that null.
                    List =
                        if (uplList.isNotEmpty()) uplList else null
                }
                ExoSourceManager.concurrencePreload(List as ArrayList<ExoPreloadBean>?)
                return Z
            }

            3 -> {
                // Returns early when no view is attached. An attached view must be an
                // ExtractMusicActivity, or the next cast throws.
                val view = (arg0 as MusicClipPresenter).view ?: return Z
                val path = arg1 as String
                val activity = view as ExtractMusicActivity
                // The loading dialog is closed before the export screen opens.
                DialogUtils.dismissDialog(activity.loadingDialog)
                val ancestral = activity.ancestral
                // The show event is logged only when ancestral is set, yet the intent carries
                // ancestral even when it is null.
                if (ancestral != null) {
                    AppUtils7.logShowEvent(activity, R.string.statistics_pg_exporting, ancestral, "done", null, null)
                }
                val intent = Intent(activity, ExportMusicActivity::class.java)
                intent.putExtra("path", path)
                // Clip length, e.g. rangeEnd 12000 minus rangeStart 2000 gives 10000.
                intent.putExtra("duration", activity.rangeEnd - activity.rangeStart)
                intent.putExtra("ancestral", activity.ancestral)
                activity.startActivity(intent)
                return Z
            }

            4 -> {
                // The cast goes to a nullable type, so a missing view just skips the call. A view
                // of any other type throws.
                val view = (arg1 as IntellectPresenter).view as StoryCallback4?
                view?.showStory(arg0 as Story)
                return Z
            }

            5 -> {
                // Same pattern as case 4, but the view receives the filter container instead of a
                // story.
                val view = (arg1 as IntellectPresenter).view as StoryCallback4?
                view?.showFilter(arg0 as StoryContainer2)
                return Z
            }

            7 -> {
                val view = (arg1 as DraftEditPresenter2).view
                view?.let { draftView ->
                    val list = arg0 as List<DraftItem>?
                    val fragment = draftView as DraftEditFragment
                    list?.forEach { d ->
                        if (DraftEditFragment.debugEnabled) DebugLog.logConcat("it.lastModifyTime:", d.lastModifiedTime, "Draft_e")
                    }
                    // A non-empty list sets the DATA state, shows the list and replaces the
                    // adapter items. A null or empty list hides the list and shows the empty state
                    // without a retry option.
                    if (!list.isNullOrEmpty()) {
                        fragment.binding.exceptionLayout.setLayoutState(LoadState.DATA)
                        fragment.binding.recyclerView.visibility = View.VISIBLE
                        fragment.adapter?.replaceItems(list)
                    } else {
                        fragment.binding.recyclerView.visibility = View.GONE
                        fragment.binding.exceptionLayout.setLayoutState(LoadState.EMPTY_NO_TRY)
                    }
                }
                return Z
            }

            8 -> {
                val listener = arg1 as MyStoryDraftPresenter
                // The loading flag is cleared before data is delivered. When the array is null,
                // the view then receives null.
                MyStoryDraftPresenter.setLoading(listener, false)
                val view = listener.view
                view?.showStoryData((arg0 as Array<MyStoryData>?)?.asList())
                return Z
            }

            9 -> {
                val context = AppHolder.instance.appContext;
                // The holder's value must be a String, or the cast throws. The application context
                // is used, not an activity.
                StoryHelper.saveTextToFile(context, (arg0 as ObjectHolder).value as String, arg1 as String)
                return Z
            }

            10 -> {
                val presenter = arg1 as NewMainPresenter
                val list1 = arg0 as ArrayList<*>
                // Builds the request with the flag true and the captured list. The result of
                // execute() is returned, and invoke passes it on because case 10 hands its result
                // back.
                val call = presenter.buildRequestCall(true, list1)
                return call.execute()
            }

            11 -> {
                val holder = arg1 as RecommendHolder
                val preloadIds = arg0 as ArrayList<*>
                var List: List<ExoPreloadBean>? = null
                // Same preload rule as case 2, but it reads the holder adapter's stories.
                holder.adapter?.stories?.let { list ->
                    val uplList = ArrayList<ExoPreloadBean>()
                    preloadIds.forEach {
                        (list.getOrNull((it as Number).toInt()) as? Story)?.m3u8Url?.let { url ->
                            uplList.add(ExoPreloadBean(url, 3))
                        }
                    }
                    List =
                        if (uplList.isNotEmpty()) uplList else null
                }
                ExoSourceManager.concurrencePreload(List as ArrayList<ExoPreloadBean>?)
                return Z
            }

            12 -> {
                val controller = arg0 as AlbumSelectController
                val action = arg1 as ZeroArgFunction<*>
                // The action runs first. If it throws, the progress is neither set to 100 nor
                // dismissed.
                action.invoke()
                // With no pending request, setProgress is skipped and dismissProgress receives
                // null.
                controller.pendingRequest?.setProgress(100)
                DialogUtils.dismissProgress(controller.pendingRequest)
                return Z
            }

            13 -> {
                val view = (arg1 as SearchPresenter).getView()
                view?.let { searchView ->
                    val list = arg0 as ArrayList<String>
                    val fragment = searchView as SearchMainFragment
                    // A non-empty keyword list changes the first history row. If that row is a
                    // SearchHistory, its keywords are replaced in place. Otherwise a new
                    // SearchHistory is inserted at position 0. When getItem(0) returns null,
                    // nothing changes.
                    if (list.isNotEmpty()) {
                        val adapter = fragment.historyAdapter.value
                        adapter.getItem(0)?.let { item ->
                            if (item is SearchHistory) {
                                item.keywords = list
                                adapter.notifyItemChanged(0)
                            } else {
                                val data = SearchHistory(list)
                                adapter.items.add(0, data)
                                adapter.notifyItemInserted(0)
                            }
                        }
                    } else {
                        // An empty keyword list only changes the visibility of the empty view.
                        fragment.binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
                return Z
            }

            14 -> {
                val dataSource = arg0 as StoryCropImageView
                val startTime = System.currentTimeMillis()
                val itemData = arg1 as ObjectHolder
                // The holder's value is the target path for the cropped image.
                val bit = itemData.value as String?
                var result: String?
                var bean: CropMedia? = null
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(bit)
                    // getCropResult gives a pair: the cropped bitmap first and its CropMedia
                    // second.
                    val dest = dataSource.binding.mZoomImageView.getCropResult()
                    val data = dest.first
                    // bean is set before the write. A failure in compress or close therefore still
                    // returns this CropMedia, while a failure in getCropResult leaves bean null.
                    bean = dest.second
                    if (StoryCropImageView.debugEnabled) {
                        Log.d(
                            "clip_layout",
                            "bitmap.width/bitmap.height:${data.width.toFloat() / data.height.toFloat()}"
                        )
                        Log.d("clip_layout", "bitmap--:${data}")
                    }
                    // The crop is written as PNG at quality 100 to the stream opened on the target
                    // path.
                    data.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.close()
                    result = bit
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The stream is closed quietly on failure, so a second error from close cannot
                    // escape.
                    runCatching { fos?.close() }
                    // On any failure the cached path is returned instead. cachedPath must be
                    // non-null here, or !! throws.
                    result = dataSource.cachedPath!!
                }
                if (StoryCropImageView.debugEnabled)
                    // Logs the elapsed time, for example start 1000 and end 1250 log 250.
                    LogUtils.logElapsed(System.currentTimeMillis() - startTime, "saveImage time:", "clip_layout")
                // Returns a Pair of the saved or fallback path and the CropMedia, which may be
                // null.
                return result.to(bean)
            }

            15 -> {
                val view = (arg1 as StoryTemplateLoader).view
                // The first argument is true when no network is available, so the view can tell
                // offline failures apart from other errors.
                view?.onLoadError(!NetworkUtils.isNetworkAvailable(AppHolder.instance.appContext), arg0 as Exception)
                return Z
            }

            16 -> {
                val view = (arg1 as ActivityPresenter).view
                if (view != null) {
                    // The view must be a SubscriptionManagementActivity, or the cast throws.
                    val list = arg0 as List<*>
                    (view as SubscriptionManagementActivity).showRecords(list)
                }
                return Z
            }

            17 -> {
                // The toast is shown even when no view is attached, and before the cancel callback
                // runs.
                ToastUtils.show(arg1 as Activity, R.string.toast_billing_cancel, 0)
                val view = (arg0 as SubscriptionPresenter<*>).view
                view?.onBillingCanceled()
                return Z
            }

            18 -> {
                val view = (arg1 as SubscriptionPresenter<*>).view
                // Forwards the purchases with an empty string and 0 as the other two arguments.
                // Case 20 does the same for the recheck presenter.
                view?.onPurchaseResult("", arg0 as ArrayList<Purchase>, 0)
                return Z
            }

            19 -> {
                val details = arg1 as ProductDetails
                // The product details are logged only when DEBUG is on, and are then passed to the
                // view if one is attached.
                if (SubscriptionPresenter.DEBUG) Log.d("SubscriptionPresenter", "基础年订阅：$details")
                val view = (arg0 as SubscriptionPresenter<*>).view
                view?.onProductDetails(details)
                return Z
            }

            20 -> {
                val provider = arg1 as SubscriptionReCheckPresenter<*>
                val view = provider.view
                view?.onPurchaseResult("", arg0 as ArrayList<Purchase>, 0)
                return Z
            }

            21 -> {
                val view = (arg1 as RewardedAdPresenter).view as PlayerControls?
                view?.stop()
                // The toast always appears, using the captured context, whether or not the player
                // view was attached and stopped.
                ToastUtils.show(arg0 as Context, R.string.reward_load_failure_please_try_again, 0)
                return Z
            }

            22 -> {
                val fragment = arg1 as TemplateChildFragment
                val preloadIds = arg0 as ArrayList<*>
                val debugEnabled = TemplateChildFragment.DEBUG

                var List: List<ExoPreloadBean>? = null
                // Same preload rule as case 2, but over the feed adapter's storyList. It also logs
                // the category and each found story's m3u8Url when debug is on, including null
                // urls, which are then skipped.
                fragment.feedAdapter?.storyList?.let { list ->
                    val uplList = ArrayList<ExoPreloadBean>()
                    if (debugEnabled) DebugLog.logConcat("createPreloadList categoryName:", fragment.categoryName, "TemplateChildFragment")
                    preloadIds.forEach { i ->
                        (list.getOrNull((i as Number).toInt()) as? Story)?.let { story ->
                            if (debugEnabled) DebugLog.logConcat("createPreloadList story.m3u8Url:", story.m3u8Url, "TemplateChildFragment")
                            story.m3u8Url?.let { url ->
                                uplList.add(ExoPreloadBean(url, 3))
                            }
                        }
                    }
                    List =
                        if (uplList.isNotEmpty()) uplList else null
                }
                ExoSourceManager.concurrencePreload(List as ArrayList<ExoPreloadBean>?)
                return Z
            }

            23 -> {
                val gsonHolder = arg1 as StoryGsonHolder
                val refresh: Boolean? = true
                val excludedItems = arg0 as ArrayList<*>

                val api = StoryApi.INSTANCE
                SystemClock.elapsedRealtime()
                // The short feed request is used only when this experiment value is nonzero and
                // AppStateFlags reports the app as not active. In every other case the
                // recommendation request below is used.
                if (ExperimentConfig.getInt("7PYmHSB", 0) != 0) {
                    AppState.getInstance()
                    if (!AppStateFlags.isActive()) {
                        // refresh is fixed to true, so the second argument is always 1.
                        val call = api.feedPage(gsonHolder.retryCount, if (refresh == true) 1 else 0)
                        return call.execute()
                    }
                }
                // The ids of the excluded items and the three term lists make up the
                // recommendation request.
                val excludeInIds = StoryTermJsonBuilder.getExcludedIds(excludedItems)
                val shortTerm = StoryTermJsonBuilder.getShortTerm2(true)
                val longTerm = StoryTermJsonBuilder.getLongTerm2(true)
                val latestTerm = StoryTermJsonBuilder.getLatestTerm2(true)
                // A missing app link falls back to an empty string, and a missing strategy falls
                // back to 0.
                val appLink = MmkvStore.getString("fb_app_link") ?: ""
                val strategy = MmkvStore.getIntOrNull("recommend_strategy") ?: 0
                val call =
                    api.recommendTemplates(
                        shortTerm,
                        longTerm,
                        latestTerm,
                        excludeInIds,
                        appLink,
                        strategy
                    )

                // The result of execute() is returned, and invoke passes it on because case 23
                // hands its result back.
                return call.execute()
            }

            24 -> {
                val view = (arg1 as TemplateDownloader).view
                if (view != null) {
                    val story = arg0 as Story
                    // With an attached view, which must be a BaseStoryDetailFragment, the click is
                    // logged and the subscription screen opens. The source is download_template
                    // and the story id is passed as text.
                    val fragment = view as BaseStoryDetailFragment
                    logClick("cl_pay_for_download")
                    ServiceDispatcher.startSubscriptionFromFragment(fragment, "download_template", story.id.toString())
                }
                return Z
            }

            25 -> {
                val dao = arg1 as MarkStoryDao
                val id = (arg0 as Story).id
                // The template's unlock record, or null. Case 26 runs the same query with a raw id
                // instead of a Story.
                return dao.getById(id)
            }

            26 -> {
                val dao = arg1 as MarkStoryDao
                // Takes a raw Long id, so a null capture cannot pass the non-null cast.
                return dao.getById(arg0 as Long)
            }

            27 -> {
                val tracker = arg0 as TemplateUseManager
                // The reward dialog is offered only when the user has neither VIP nor an active
                // three-day VIP, no export is running, the experiment value (default 1) equals 1
                // and AppState is not active.
                if (SubHelper.instance.isVip().not()
                    && SubHelper.isThreeDayVipActive().not()
                    && tracker.exporting.not()
                ) {
                    SystemClock.elapsedRealtime()
                    if (ExperimentConfig.getInt("cIPsh0", 1) == 1) {
                        if (!AppState.getInstance().isActive()) {
                            tracker.showRewardDialog(
                                null,
                                null,
                                ExportMode.EXPORT_FUN,
                                arg1 as String
                            )
                            // When the dialog is shown, the pending request is not run here.
                            return Z
                        }
                    }
                }
                // In every other path the pending request is run, if one is set.
                tracker.pendingRequest?.invoke()
                return Z
            }

            else -> {
                val binding = (arg1 as VideoShareView).binding
                val drawable = arg0 as Drawable
                // The icon is made visible before the drawable is set. This branch serves case 28
                // and any unlisted case number.
                binding.tvBigShare.setIconVisibility(View.VISIBLE)
                binding.tvBigShare.setIcon(drawable)
                return Z
            }
        }
    }
}
