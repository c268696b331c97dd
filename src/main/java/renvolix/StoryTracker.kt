/*
 * Routes several unrelated callback roles through one object, tagged by kind, which the chosen
 * constructor fixes. The untyped slots primary, secondary and tertiary, and also startTime, mean
 * different things for each kind. Kinds 1 and 3 serve a template download. onStart publishes the
 * task, onCompleted clears it, and onFailed, onError(String) or onUnZipCompleted resume the
 * waiting continuation after logging a "template_download" event. Kind 2 logs an ad_request and
 * ad_response pair, and logAdRequest must run first so that startTime holds its stamp. Kind 4
 * reports an ad-config load result and then re-enables the loader. Kind 0 only builds an initial
 * bit mask.
 */
package renvolix

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logDownload
import java.io.File
import java.util.UUID
import kotlin.coroutines.Continuation

/** The name under which this tracker takes the ad-config request's result record. */
typealias PlacementInfo = RequestResult

/**
 * Every cast in the callbacks trusts kind, so calling a method meant for a different kind throws
 * ClassCastException.
 */
class StoryTracker : ProgressListener3, LoadCallback<Any> {
    /**
     * Set once per constructor: 4 is the ad-config result, 2 the ad request/response log, 1 and 3
     * download callbacks, and 0 the bit mask.
     */
    val kind: Int
    /**
     * Meaning depends on kind. It is a wall-clock start in ms for kinds 1, 3 and 4, an
     * elapsedRealtime stamp for kind 2, and a bit mask for kind 0.
     */
    var startTime = 0L
    /**
     * Holds the MultiCallbackHolder for kind 4, the container name for kind 2, and the
     * ElementDescriptor for kind 0.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Holds the PlacementInfo for kind 4, the request type string for kind 2, and the
     * FlagCheckFunction for kind 0.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Holds the AdConfigLoader for kind 4, the trigger id string for kind 2, and the LongArray of
     * bit words beyond the first for kind 0.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Kind 4: time must be in System.currentTimeMillis units, because onSuccess and
     * onError(Exception) subtract it from that clock.
     */
    constructor(time: Long, holder: MultiCallbackHolder, entry: PlacementInfo, loader: AdConfigLoader) {
        kind = 4
        startTime = time
        primary = holder
        secondary = entry
        tertiary = loader
    }

    /**
     * Kind 2: startTime stays 0 until logAdRequest stamps it, and the random UUID becomes the
     * trigger id shared by both log events.
     */
    constructor(name: String, origin: String) {
        kind = 2
        startTime = 0L
        primary = name
        secondary = origin
        tertiary = UUID.randomUUID().toString()
    }

    /**
     * Kind 1 layout: primary is the Story, secondary the continuation, tertiary the
     * StoryListLoader.
     */
    constructor(story: Story, time: Long, continuation: Continuation<Any>, presenter: StoryListLoader) {
        // Wall-clock start, so each logged "take" is the ms since this tracker was built.
        kind = 1
        primary = story
        startTime = time
        secondary = continuation
        tertiary = presenter
    }

    /**
     * Kind 3 layout: primary is the presenter, secondary the Story, tertiary the continuation.
     * This is the reverse of kind 1. StoryDownloader runs this job with its own download callback,
     * so nothing builds kind 3 now.
     */
    constructor(presenter: StoryDownloader<*>, story: Story, time: Long, continuation: Continuation<Any>) {
        // Kind 3 callbacks read the presenter from primary, which lets its debug flag and logTag
        // drive logging instead of the static flag.
        kind = 3
        primary = presenter
        secondary = story
        startTime = time
        tertiary = continuation
    }

    /**
     * Kind 0: startTime serves as the first 64-bit word of the mask, and tertiary holds any
     * further words.
     */
    constructor(metadata: ElementDescriptor, flags: FlagCheckFunction) {
        kind = 0
        primary = metadata
        secondary = flags
        val bitCount = metadata.parameterCount
        // Bits at and above bitCount in the last word are marked as set
        if (bitCount <= 64) {
            // The 64 case is split out because Kotlin masks shift counts to six bits, so -1L shl
            // 64 would give -1, not 0. For example, bitCount 5 gives -1L shl 5, with bits 5 to 63
            // set and bits 0 to 4 clear.
            startTime = if (bitCount != 64) (-1L shl bitCount) else 0L
            tertiary = emptyLongs
        } else {
            // The array length is the count of words after the first: bitCount 130 gives 129 ushr
            // 6 = 2, and bitCount 128 gives 1. startTime stays 0 here as the all-clear first word.
            var i = (bitCount - 1) ushr 6
            val ls = LongArray(i)
            // Only a partial last word is marked. For 130, 130 and 63 is 2, and -1L shl 130 acts
            // as -1L shl 2, so ls[1] sets bits 2 to 63. For 128 nothing is marked.
            if (bitCount and 0x3f != 0) ls[--i] = -1L shl bitCount
            tertiary = ls
        }
    }

    /**
     * Download callbacks serve kinds 1 and 3 only. Any other kind falls into the else branch and
     * fails its cast to StoryDownloader.
     */
    override fun onProgress(progress: Int) {
        when (kind) {
            // Progress is only logged, never forwarded. Kind 1 is gated by the static
            // StoryDownloadPresenter.sDebug flag.
            1 ->
                if (StoryDownloadPresenter.sDebug) LogUtils.log(progress, "download progress:", "StoryDownLoadPresenter")
            else -> {
                val presenter = primary as StoryDownloader<*>
                if (presenter.debug) LogUtils.log(progress, "download progress:", presenter.logTag)
            }
        }
    }

    override fun onError(reason: String) {
        when (kind) {
            1 -> {
                // Kind 1 reads the Story from primary and the continuation from secondary.
                val story = primary as Story
                if (StoryDownloadPresenter.sDebug) Log.d("StoryDownLoadPresenter", "download UnZip")
                val storyId = story.id.toString()
                // Truncation to Int only matters past 2^31 ms, which is about 24.8 days.
                val elapsed = (System.currentTimeMillis() - startTime).toInt()
                val message = CommonUtils.concatFour("unZipFile fail:", reason, " url:", story.templateUrl)
                logDownload(
                    "template_download",
                    take = elapsed,
                    resultInfo = message,
                    resultCode = "fail",
                    id = storyId
                )
                val continuation = secondary as Continuation<Any>
                // The caller only gets this fixed message. The reason text goes only into the
                // logged resultInfo.
                val error = Throwable("unZipFile fail")
                continuation.resumeWith(Result.failure(error))
            }
            else -> {
                // Other kinds use the reversed layout: presenter in primary, Story in secondary
                // and continuation in tertiary.
                val story = secondary as Story
                val presenter = primary as StoryDownloader<*>
                if (presenter.debug) Log.d(presenter.logTag, "download UnZip")
                val storyId = story.id.toString()
                val elapsed = (System.currentTimeMillis() - startTime).toInt()
                val message = CommonUtils.concatFour("unZipFile fail:", reason, " url:", story.templateUrl)
                logDownload(
                    "template_download",
                    take = elapsed,
                    resultInfo = message,
                    resultCode = "fail",
                    id = storyId
                )
                val continuation = tertiary as Continuation<Any>
                val error = Throwable("unZipFile fail")
                continuation.resumeWith(Result.failure(error))
            }
        }
    }

    fun logAdRequest() {
        val container = primary as String
        // The trigger id is regenerated only when tertiary is null or empty, so repeated requests
        // keep the same id that logAdResponse later reports.
        if (TextUtils.isEmpty(tertiary as String?)) {
            tertiary = UUID.randomUUID().toString()
        }
        // Restarted on every call, so logAdResponse measures from the most recent request, on the
        // monotonic clock.
        startTime = SystemClock.elapsedRealtime()
        PlacementManager.getInstance()
        val placementId = PlacementManager.getPlacementTag(container)
        val trigger = tertiary as String
        val type = secondary as String
        SdkContext.getInstance()
        val toPosition = SdkContext.getSdkChannel()
        // The request passes three gates in order (enabled, sampled, testSampled), and only the
        // first failing one is logged. logAdResponse checks only the first two.
        val config = CloudLogRecorder.getInstance().sessionStore.source as CloudLogConfig
        if (!config.enabled) {
            Log.d("Nova-CloudLogRecord", "#ad_request 日志上报总开关关闭，不上报")
        } else if (!config.sampled) {
            Log.d("Nova-CloudLogRecord", "#ad_request 不在分析采样范围内，不上报")
        } else if (!config.testSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_request 不在测试采样范围内，不上报")
        } else {
            // This formatted text goes only to logcat; the Bundle below is what
            // CloudLogConfig.report receives.
            val msg = String.format("ad_request：广告位%1\$s触发了请求，placementId是%2\$s", container, placementId)
            Log.d("Nova-FOR-TEST", msg)
            val ld = Bundle()
            ld.putString("name_s", "ad_request")
            ld.putString("category_s", "Trade_Ad")
            ld.putString("trigger_s", trigger)
            ld.putString("container_s", container)
            ld.putString("package_s", placementId)
            ld.putString("type_s", type)
            ld.putString("to_position_s", toPosition)
            CloudLogConfig.report(ld)
        }
        return
    }

    /**
     * Kind 2 only: it reads the same container, type and trigger as logAdRequest, so the two
     * events can be matched by trigger_s.
     */
    fun logAdResponse(info: AppInfo?, code: Int, message: String?, mediationCode: Int, mediationMessage: String?) {
        PlacementManager.getInstance()
        val container = primary as String
        val placementId = PlacementManager.getPlacementTag(container)
        val trigger = tertiary as String
        val type = secondary as String
        // If logAdRequest never ran, startTime is 0 and this is the raw elapsedRealtime value
        // rather than a duration.
        val dt = SystemClock.elapsedRealtime() - startTime
        SdkContext.getInstance()
        val toPosition = SdkContext.getSdkChannel()
        val config = CloudLogRecorder.getInstance().sessionStore.source as CloudLogConfig
        if (!config.enabled) {
            Log.d("Nova-CloudLogRecord", "#ad_response 日志上报总开关关闭，不上报")
        } else if (!config.sampled) {
            Log.d("Nova-CloudLogRecord", "#ad_response 不在分析采样范围内，不上报")
        } else {
            val msg = String.format("ad_response：nova给产品侧响应广告位%1\$s，placementId是%2\$s，响应码是:%3\$s，描述是:%4\$s，mediation响应码:%5\$s,mediation描述:%6\$s", container, placementId, code, message, mediationCode, mediationMessage)
            Log.d("Nova-FOR-TEST", msg)
            val ld = Bundle()
            ld.putString("name_s", "ad_response")
            ld.putString("category_s", "Trade_Ad")
            ld.putString("trigger_s", trigger)
            ld.putString("container_s", container)
            ld.putString("package_s", placementId)
            ld.putString("type_s", type)
            ld.putString("to_position_s", toPosition)
            // Values go into generic keys: duration into from_position_x_l, code into
            // to_position_x_l, message into result_code_s, mediation code into to_position_y_l,
            // and mediation message into url_s.
            ld.putLong("from_position_x_l", dt)
            ld.putInt("to_position_x_l", code)
            ld.putString("result_code_s", message)
            ld.putInt("to_position_y_l", mediationCode)
            ld.putString("url_s", mediationMessage)
            CloudLogConfig.report(ld)
        }
        return
    }

    override fun onSuccess(result: AudioConfigResult) {
        val holder = primary as MultiCallbackHolder
        val info = secondary as PlacementInfo
        val start = startTime
        val loader = tertiary as AdConfigLoader
        val id = result.status
        // The || short-circuits, so data is cast to Number only when status is 0. For example,
        // status 0 with data 3 takes the success path, while status 2 or data -1 logs -1.
        if (id != 0 || (result.data as Number).toInt() < 0) {
            val elapsed = System.currentTimeMillis() - start
            val tag = AnalyticsEvents.TAG
            AnalyticsEvents.logAcrEvent(holder, -1, info.adType, info.placementId, elapsed, loader.getSuffix())
        } else {
            val elapsed = System.currentTimeMillis() - start
            val tag = AnalyticsEvents.TAG
            AnalyticsEvents.logAcrEvent(holder, (result.data as Number).toInt(), info.adType, info.placementId, elapsed, loader.getSuffix())
            // The tested key literal is non-empty, so this block runs on every successful result.
            if (!TextUtils.isEmpty("aclst")) {
                val prefsName = PrefsHelper.PREFS_NAME
                val context = loader.context
                val currentTimeMillis = System.currentTimeMillis()
                val sharedPrefs = SharedPreferencesCache.getInstance(context, PrefsHelper.PREFS_NAME)
                // commit() writes synchronously, storing the success time under "aclst" in the
                // PrefsHelper.PREFS_NAME file.
                sharedPrefs.edit().putLong("aclst", currentTimeMillis).commit()
            }
            val table = LookupTable.table
            // The NullCallable task is started only on API 26 and above.
            if (Build.VERSION.SDK_INT >= 26) {
                StoryTask2.call(NullCallable())
            }
        }
        // The loader is re-enabled on both the failure and success paths, as onError(Exception)
        // also does, so it can load again.
        loader.disabled = false
    }

    /**
     * Kind 4 error path: it logs the same -1 event as a failed onSuccess, with the elapsed
     * wall-clock ms.
     */
    override fun onError(error: java.lang.Exception) {
        val elapsed = System.currentTimeMillis() - startTime
        val tag = AnalyticsEvents.TAG
        val holder = primary as MultiCallbackHolder
        val info = secondary as PlacementInfo
        val adType = info.adType
        val placementId = info.placementId
        val loader = tertiary as AdConfigLoader
        AnalyticsEvents.logAcrEvent(holder, -1, adType, placementId, elapsed, loader.getSuffix())
        loader.disabled = false
    }

    /**
     * The continuation is not resumed here. It is resumed later by onUnZipCompleted or
     * onError(String).
     */
    override fun onCompleted(request: com.liulishuo.okdownload.DownloadTask, filePath: String) {
        when (kind) {
            1 -> {
                val presenter = tertiary as StoryListLoader
                // Clearing the published task here, as onFailed also does, means the loader no
                // longer holds a finished request.
                presenter.loader = null
                if (StoryDownloadPresenter.sDebug) {
                    Log.d("StoryDownLoadPresenter", "download onCompleted filePath:$filePath")
                    Log.d("StoryDownLoadPresenter", "to unzip")
                }
            }
            else -> {
                val presenter = primary as StoryDownloader<*>
                presenter.downloadTask = null
                if (presenter.debug) Log.d(presenter.logTag, "download onCompleted filePath:$filePath to unzip")
            }
        }
    }

    override fun onFailed(
        request: com.liulishuo.okdownload.DownloadTask,
        error: java.lang.Exception?,
        reason: String
    ) {
        when (kind) {
            1 -> {
                val story = primary as Story
                if (StoryDownloadPresenter.sDebug) Log.d("StoryDownLoadPresenter", "$reason download error:${error?.toString()} ")
                val presenter = tertiary as StoryListLoader
                presenter.loader = null
                val storyId = story.id.toString()
                val elapsed = (System.currentTimeMillis() - startTime).toInt()
                // The message joins the reason, a space, the error text and the template URL. When
                // error is null, null is passed as the error text.
                val message = CacheKeys2.concatFive(reason, " ", error?.toString() ?: null, " url:", story.templateUrl)
                logDownload(
                    "template_download",
                    take = elapsed,
                    resultInfo = message,
                    resultCode = "fail",
                    id = storyId
                )
                val continuation = secondary as Continuation<Any>
                // The downloader's own exception is passed on when there is one, so the caller can
                // inspect it. Otherwise a generic Throwable stands in.
                val cause = error ?: Throwable("download error")
                continuation.resumeWith(Result.failure(cause))
            }
            else -> {
                val story = secondary as Story
                val presenter = primary as StoryDownloader<*>
                if (presenter.debug) Log.d(presenter.logTag, "$reason download error:${error?.toString()} ")
                // Unlike onCompleted, this path both clears the task and resumes the continuation,
                // because no unzip callback follows a failed download.
                presenter.downloadTask = null
                val storyId = story.id.toString()
                val elapsed = (System.currentTimeMillis() - startTime).toInt()
                val message = CacheKeys2.concatFive(reason, " ", error?.toString() ?: null, " url:", story.templateUrl)
                logDownload(
                    "template_download",
                    take = elapsed,
                    resultInfo = message,
                    resultCode = "fail",
                    id = storyId
                )
                val continuation2 = tertiary as Continuation<Any>
                val cause = error ?: Throwable("download error")
                continuation2.resumeWith(Result.failure(cause))
            }
        }
    }

    override fun onUnZipCompleted(file: File) {
        when (kind) {
            1 -> {
                if (StoryDownloadPresenter.sDebug) Log.d("StoryDownLoadPresenter", "download success")
                val story = primary as Story
                val storyId = story.id.toString()
                val elapsed = (System.currentTimeMillis() - startTime).toInt()
                // A success event has resultCode "end" and no resultInfo, unlike the two failure
                // paths.
                logDownload(
                    "template_download",
                    take = elapsed,
                    resultCode = "end",
                    id = storyId
                )
                val continuation = secondary as Continuation<Any>
                // The continuation resumes with the unzipped File as its value.
                continuation.resumeWith(Result.success(file))
            }
            else -> {
                val presenter = primary as StoryDownloader<*>
                if (presenter.debug) Log.d(presenter.logTag, "download success")
                val story = secondary as Story
                val storyId = story.id.toString()
                val elapsed = (System.currentTimeMillis() - startTime).toInt()
                logDownload(
                    "template_download",
                    take = elapsed,
                    resultCode = "end",
                    id = storyId
                )
                val continuation = tertiary as Continuation<Any>
                continuation.resumeWith(Result.success(file))
            }
        }
    }

    /**
     * Publishes the running request on the presenter. onCompleted and onFailed clear it
     * again.
     */
    override fun onStart(request: com.liulishuo.okdownload.DownloadTask) {
        when (kind) {
            1 -> {
                val presenter = tertiary as StoryListLoader
                // Kind 1 publishes the task on StoryListLoader.loader, while other kinds publish
                // it on StoryDownloader.downloadTask.
                presenter.loader = request
                if (StoryDownloadPresenter.sDebug) Log.d("StoryDownLoadPresenter", "download start taskId:${request.id}")
            }
            else -> {
                val presenter = primary as StoryDownloader<*>
                presenter.downloadTask = request
                if (presenter.debug) Log.d(presenter.logTag, "download start taskId:${request.id}")
            }
        }
    }

    companion object {
        /**
         * Every kind-0 tracker with at most 64 bits shares this single zero-length array, so none
         * of them allocates one.
         */
        val emptyLongs = LongArray(0)
    }
}
