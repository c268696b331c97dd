package renvolix

import android.app.Activity
import android.content.Intent
import android.opengl.GLES20
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.meicam.sdk.NvsAudioTrack
import com.veltatix.engine.bean.MeicamAudioClip
import com.veltatix.engine.bean.TimelineDataUtil
import com.veltatix.myvideo.activity.DraftEditActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.MusicTemplate
import com.garrilia.story.fragment.MusicListFragment
import com.garrilia.story.share.VideoShareFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.transition.ProgramBinder
import com.garrilia.story.zennovik.BaseMakeStoryActivity
import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.brilaria.saturn.stark.mediation.max.MaxOpenAdAdapter
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Shared callback implementation; [rawJavaType] selects which role the object plays
 * and what [payload] holds.
 */
class MultiRoleAdapter : ProgressListener3, MaxAdListener,
    ProgramBinder, HomeKeyReceiver.Listener {
    companion object {

        @Volatile
        @JvmField
        var instance: MultiRoleAdapter? = null
    }

    val rawJavaType: Int

    @JvmField
    var payload: Any? = null

    constructor(type: Int) {
        rawJavaType = type
        when (type) {
            11 -> payload = EqualityBase()
            12 -> {
                payload = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            19 -> payload = LinkedHashSet<Any>()
            21 -> payload = try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                ThrowHelper.throwRuntimeWithCause("Couldn't create XmlPullParserFactory instance", e)
            }
            else -> payload = HashSet<Any>()
        }
    }

    constructor(payload: Any?, type: Int) {
        rawJavaType = type
        this.payload = payload
    }

    constructor(type: Int, flag: Boolean) {
        rawJavaType = type
    }

    constructor(threadFactory: NamedThreadFactory6) {
        rawJavaType = 22
        val workQueue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        payload = ThreadPoolExecutor(
            0,
            0x7FFFFFFF,
            60L, unit,
            workQueue,
            threadFactory
        )
    }

    private fun reset() {}

    private fun clear() {}

    fun insertAudioClip(
        startTime: Long,
        audioTrack: NvsAudioTrack
    ) {
        val editActivity = payload as DraftEditActivity
        val audioClip = editActivity.recordAudioClip
        val clipCopy: MeicamAudioClip?
        if (audioClip == null) {
            com.veltatix.base.utils.LogUtils.error("\u627e\u4e0d\u5230\u5f53\u524d\u7684\u97f3\u4e50\u7247\u6bb5")
            clipCopy = null
        } else {
            // Copy of the current clip moved so that it starts at startTime
            clipCopy = audioClip.clone() as MeicamAudioClip
            clipCopy.loadData(audioClip.getObject())
            clipCopy.setInPoint(startTime)
            clipCopy.setOutPoint(audioClip.outPoint + startTime - audioClip.inPoint)
        }
        if (clipCopy != null && clipCopy.bindToTimeline(audioTrack) != null) {
            TimelineDataUtil.addAudioClipInfoByTrackIndex(audioTrack, clipCopy)
            editActivity.refreshTimeline()
            val clipInfo = TimelineClipCollector.getInstance().findClip(
                editActivity.audioClipMap,
                audioTrack.index,
                startTime
            )
            editActivity.currentIndex = 111
            editActivity.trackView.setSelect(clipInfo)
            editActivity.notifyEditRefresh()
        }
        editActivity.hasChanged = true
    }

    override fun onAdLoaded(
        ad: MaxAd
    ) {
            val adapter = (payload as MaxOpenAdAdapter)
        adapter.mMaxAd = ad
        Log.d("Nova-MaxOpenAdAdapter", "#onAdLoaded,");

            try {
                adapter.logRealResponse(200, "fill", adapter.networkName, adapter.networkPlacementId);
                Log.d("Nova-MaxOpenAdAdapter", String.format("#onAdLoaded,networkName:%1\$s,placementId:%2\$s", adapter.networkName, adapter.networkPlacementId));
            } catch (e: Exception) {
                Log.d("Nova-MaxOpenAdAdapter", e.message.toString());
            }
        if (adapter.mLoadListener != null) {
            (adapter.mLoadListener as TaskDispatcher).handleLoadAd(null)
        }

    }

    override fun onAdLoadFailed(
        adUnitId: String?,
        error: MaxError
    ) {
            val adapter = (payload as MaxOpenAdAdapter)
            adapter.logRealResponse(error.code, error.message)
            Log.d("Nova-MaxOpenAdAdapter",
                    String.format("#onAdFailedToLoad,adError.getCode():%1\$s,adError.getMessage():%2\$s", error.code, error.message))

        if (adapter.mLoadListener != null) {
            (adapter.mLoadListener as TaskDispatcher).reportTrackerEvent("" + error.code, error.message)
        }

    }

    fun unbind() {
        // nothing to do for any role
    }

    override fun onRecentPressed() {
    }

    override fun onHomePressed() {
        when (rawJavaType) {
            2 -> {
                val editActivity = payload as BaseMakeStoryActivity
                if (editActivity.loadingAD) {
                    logNewGuide(
                        "template_edit_guide",
                        "home"
                    )
                }
            }
            else -> {
                val storyShareFragment = payload as VideoShareFragment
                if (storyShareFragment.showFinishGuide) {
                    logNewGuide(
                        "finish_guide",
                        "home"
                    )
                }
            }

        }
    }

    override fun onStart(request: com.liulishuo.okdownload.DownloadTask) {
        if (AppConfig.DEBUG) {
            Log.d("ResourceHelper", "onStart taskId:" + request.id)
        }

    }

    override fun onProgress(progress: Int) {
        if (AppConfig.DEBUG) {
            Log.d(
                "ResourceHelper",
                "onProgress $progress"
            )
        }
    }

    override fun onError(tag: String?) {
        if (AppConfig.DEBUG) {
            Log.d("ResourceHelper", " onUnZipError:$tag")
        }
        @Suppress("UNCHECKED_CAST")
        (payload as Continuation<String>).resumeWithException(Throwable(tag ?: "onUnZipError"))
    }

    override fun onUnZipCompleted(file: File) {
        if (AppConfig.DEBUG) {
            Log.d("ResourceHelper", " onUnZipCompleted:${file.absolutePath}")
        }
        @Suppress("UNCHECKED_CAST")
        (payload as Continuation<String>).resume(file.path)
    }

    override fun onCompleted(
        request: com.liulishuo.okdownload.DownloadTask?,
        filePath: String?
    ) {
        if (AppConfig.DEBUG) {
            Log.d("ResourceHelper", "onCompleted filePath:$filePath")
        }
    }

    override fun onFailed(
        request: com.liulishuo.okdownload.DownloadTask,
        exception: Exception?,
        result: String?
    ) {
        if (AppConfig.DEBUG) {
            Log.d("ResourceHelper", " onFailed $exception")
        }
        @Suppress("UNCHECKED_CAST")
        (payload as Continuation<String>).resumeWithException(exception ?: Throwable(exception.toString()))
    }

    override fun bind() {
        when (rawJavaType) {
            3 -> {
                val b = payload as GlProgram
                val programHandle2 = b.programId
                if (programHandle2 != 0) {
                    GLES20.glUseProgram(programHandle2)
                }
            }
            else -> {
                val b = payload as GlProgram
                val programHandle2 = b.programId
                if (programHandle2 != 0) {
                    GLES20.glUseProgram(programHandle2)
                }
            }

        }
    }

    override fun onAdClicked(ad: MaxAd) {
        val adapter = (payload as MaxOpenAdAdapter)
        try {
            val networkName: String = adapter.networkName
            val placementId: String = adapter.networkPlacementId
            Log.d(
                "Nova-MaxOpenAdAdapter",
                String.format("#onAdClicked,networkName:%1\$s,placementId:%2\$s", networkName, placementId)
            )
        } catch (e: Exception) {
            Log.d("Nova-MaxOpenAdAdapter", e.message.toString())
        }
        if (adapter.mCustomSplashEventListener != null) {
            (adapter.mCustomSplashEventListener as ResourceHelper).trackStart()
        }
    }

    override fun onAdDisplayFailed(
        ad: MaxAd,
        error: MaxError
    ) {
        val adapter = (payload as MaxOpenAdAdapter)
        val networkName: String
        val placementId: String
        try {
            networkName = adapter.networkName
            placementId = adapter.networkPlacementId
            Log.d("Nova-MaxOpenAdAdapter",
                    String.format("#onAdFailedToShowFullScreenContent,networkName:%1\$s,placementId:%2\$s", networkName, placementId)
            )
        } catch (e: Exception) {
            Log.d("Nova-MaxOpenAdAdapter", e.message.toString())
        }
        if (adapter.mCustomSplashEventListener != null) {
            val dispatcher = adapter.mCustomSplashEventListener as ResourceHelper
            val adError = NetworkAdHelper("" + error.code, error.message, null, null, 4)
            (dispatcher.source as RequestHandler).submit(adError)
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val adapter = (payload as MaxOpenAdAdapter)
        try {
            val networkName: String = adapter.networkName
            val placementId: String = adapter.networkPlacementId
            Log.d(
                "Nova-MaxOpenAdAdapter",
                String.format("#onAdDisplayed,networkName:%1\$s,placementId:%2\$s", networkName, placementId)
            )
        } catch (e: Exception) {
            Log.d("Nova-MaxOpenAdAdapter", e.message.toString())
        }
        if (adapter.mCustomSplashEventListener != null) {
            (adapter.mCustomSplashEventListener as ResourceHelper).onCountdownStart()
        }
    }

    override fun onAdHidden(ad: MaxAd) {

        val adapter = (payload as MaxOpenAdAdapter)
        try {
            val networkName: String = adapter.networkName
            val placementId: String = adapter.networkPlacementId
            Log.d(
                "Nova-MaxOpenAdAdapter",
                String.format("#onAdHidden,networkName:%1\$s,placementId:%2\$s", networkName, placementId)
            )
        } catch (e: Exception) {
            Log.d("Nova-MaxOpenAdAdapter", e.message.toString())
        }
        if (adapter.mCustomSplashEventListener != null) {
            (adapter.mCustomSplashEventListener as ResourceHelper).trackStop()
        }
    }

    fun onMusicItemClick(
        item: MusicTemplate,
        position: Int
    ) {
        val musicListFragment = payload as MusicListFragment

        val musicPosition = position
        if (item.isDownload) {
            if (MusicListFragment.debug) {
                Log.d(
                    "MusicListFragment",
                    "onItemClick use"
                )
            }
            val activity = musicListFragment.activity
            if (activity != null) {
                val data = Intent()
                data.putExtra("title", item.name)
                data.putExtra("path", item.musicSavePath)
                data.putExtra("type", 1)
                data.putExtra("duration", item.duration * 1000)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
            logClick(
                "music_use",
            )
        } else {

            if (MusicListFragment.debug) {
                Log.d(
                    "MusicListFragment",
                    "onItemClick download"
                )
            }
            val loader = musicListFragment.listLoader
            if (loader != null) {
                loader.launch(
                    MusicLoadCoroutine(loader, item, musicPosition, null) as Function2<CoroutineScope, Continuation<Unit>, Any?>
                )
            }
        }
    }
}
