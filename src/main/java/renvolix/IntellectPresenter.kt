/*
 * Holds a cancellable coroutine job for a presenter of a host fragment, along with a suspend
 * routine that pushes edited media paths into a story container and then runs cartoon filtering.
 * handleClipAndOverlay matches each edited AlbumEditBean to the container's segment, track and
 * clip records by hashCodeToClip and rewrites their paths. It then carries the path onto the
 * linked Clip and OverlayClip. After that, it awaits CartoonFilter on all clips and then on all
 * overlay clips, in that order.
 */
package renvolix

import kotlinx.coroutines.Job
import android.util.Log
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.Clip
import com.garrilia.story.bean.OverlayClip
import com.garrilia.story.bean.SourceType
import com.garrilia.story.utils.CartoonFilter
import com.garrilia.story.zennovik.data.ClipInfo
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class IntellectPresenter : BasePresenter<HostFragment>() {
    var startTime: Long = 0
    var job: Job? = null

    /**
     * Only cancels: job?.cancel does nothing when no job is stored, and the field keeps holding
     * the cancelled job.
     */
    fun cancelFillData() {
        if (DebugConfig.isDebug()) {
            Log.d("IntellectPresenter", "cancelFillData")
        }
        job?.cancel(null)
    }

    companion object {

        @JvmStatic
        suspend fun handleClipAndOverlay(
            task: IntellectPresenter,
            scope: CoroutineContextOwner,
            container: StoryContainer2,
            edited: ArrayList<AlbumEditBean>
        ) {
            val startTime = System.currentTimeMillis()
            // When no cartoon model path is found, loading is skipped, but the cartoon passes
            // below still run.
            val modelPath = ResourceManager.instance.findPath(ResourceTypes.MODEL, "cartoon")
            if (modelPath != null) {
                ResourceManager.load(modelPath)
            }

            val mainClips: ArrayList<ClipInfo> = container.clipList
            val overlayClips: ArrayList<ClipInfo> = container.trackList
            val albumBeans: ArrayList<AlbumEditBean> = container.segmentList
            for (album in edited) {
                // The break only ends the loop, so later albums keep their old paths while the
                // timing and cartoon processing below still run.
                if (!CoroutineScopes.isScopeActive(scope)) {
                    break
                }
                if (DebugConfig.isDebug()) {
                    DebugLog.logConcat("handleClipAndOverlay album:", album.mediaResource?.mediaPath, "IntellectPresenter")
                }
                val resource = album.mediaResource
                // Albums without a media resource are skipped. Each lookup uses firstOrNull, so
                // only the first record with the same hash is updated.
                if (resource != null) {
                    val hash = album.hashCodeToClip
                    albumBeans.firstOrNull {
                        it.hashCodeToClip == hash
                    }?.apply {
                        mediaResource = resource
                    }
                    val overlayInfo = overlayClips.firstOrNull {
                        it.hashCodeToClip == hash
                    }?.also {
                        it.filePath = resource.mediaPath
                    }
                    VideoClipUtils.cropPicClip(overlayInfo, album, container.materialMap as HashMap<String, String>)
                    val info = mainClips.firstOrNull {
                        it.hashCodeToClip == hash
                    }?.also {
                        it.filePath = resource.mediaPath
                    }
                    (container.getClipList() as List<Clip>?)?.firstOrNull {
                        info?.clip == it
                    }?.also {
                        it.contentName = resource.mediaPath!!
                    }
                    val overlays = container.getSubtitles() as List<OverlayClip>?
                    if (overlays != null) {
                        val overlay = overlays.firstOrNull {
                            overlayInfo?.overlayClip == it
                        }
                        overlay?.clipInfo?.contentName = resource.mediaPath!!
                        // Cutout overlays point at the original file instead
                        if (overlay?.clipInfo?.sourceType?.key == SourceType.CUTOUT) {
                            overlay?.clipInfo?.contentName = resource.originalPath!!
                        }
                    }
                }
            }

            if (DebugConfig.isDebug()) {
                LogUtils.logElapsed(
                    System.currentTimeMillis() - startTime,
                    "handleClipAndOverlay time:",
                    "IntellectPresenter"
                )
            }

            val startTime2 = System.currentTimeMillis()
            // The lambda's return value is used at once unless it is COROUTINE_SUSPENDED, in which
            // case the coroutine waits until the continuation is resumed; both Boolean results are
            // discarded.
            suspendCoroutineUninterceptedOrReturn<Boolean> { CartoonFilter.INSTANCE.processAllClips(container, it) }
            suspendCoroutineUninterceptedOrReturn<Boolean> { CartoonFilter.INSTANCE.processAllOverlayClips(container, it) }
            if (DebugConfig.isDebug()) {
                LogUtils.logElapsed(
                    System.currentTimeMillis() - startTime2,
                    "handleClipAndOverlay cartoon time:",
                    "IntellectPresenter"
                )
            }
        }
    }
}
