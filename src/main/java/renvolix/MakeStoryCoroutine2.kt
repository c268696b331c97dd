/*
 * Prepares a story's media for rendering: for each album it finds the matching segment, overlay
 * track entry and main-track entry by hashCodeToClip. It runs cutout or face processing when the
 * overlay asks for it, then writes the resulting file paths into those entries and into
 * storyConfig's clip and subtitle lists. makeStory and myStory follow this same path. myStory also
 * honours the lost-placeholder flag, crops main clips to a ratio and keeps going when a face
 * upload fails, while makeStory cancels the parent scope in that case. Both start by clearing
 * cached output directories and end with the cartoon filter passes, first over all clips, then
 * over all overlay clips.
 */
package renvolix

import android.content.Context
import android.util.Log
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.bean.Clip
import com.garrilia.story.bean.OverlayClip
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.SourceType
import com.garrilia.story.utils.CartoonFilter
import com.garrilia.story.zennovik.util.ClipUtil
import com.garrilia.story.zennovik.data.ClipInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * @Desc : 制作成视频素材协程处理类
 */
class MakeStoryCoroutine2(
    private val storyConfig: StoryEditor,
    val albums: List<AlbumEditBean>,
    private val flag: Boolean
) {
    /**
     * New list copied from storyConfig.clipList on each run; the list is new but its ClipInfo
     * elements are the objects clipList returned, so setFilePath on a match acts on those objects.
     */
    private var clipInfos = ArrayList<ClipInfo>()
    /**
     * Copy of storyConfig.trackList, searched by hashCodeToClip for an album's overlay entry.
     */
    private var overlayInfos = ArrayList<ClipInfo>()
    /**
     * Copy of storyConfig.segmentList; the first entry with an album's hashCodeToClip receives
     * that album's mediaResource.
     */
    private var albumBeans = ArrayList<AlbumEditBean>()
    /**
     * Set when a run starts and read only by the debug log of total elapsed time.
     */
    private var startTime: Long = 0
    /**
     * Set when the album loop starts; the debug log after the loop subtracts it from the current
     * time, e.g. 1500 minus 1200 gives 300 ms.
     */
    private var stepStartTime: Long = 0


    /**
     * scope is polled for cancellation before each album, while parentScope is used only to cancel
     * the wider job when a face image cannot be processed.
     */
    suspend fun makeStory(scope: CoroutineScope, context: AlbumSelectActivity, parentScope: CoroutineScope) {
        val tag = StorageType.TYPE_TWO
        // The cartoon directory is deleted on every run, whatever the effect and subtitle maps
        // hold.
        val cartoonDirectory = tag.getExternalDir(CookieBuilder.context, "cartoon")
        if (cartoonDirectory != null) {
            LogTag.deletePath(cartoonDirectory)
        }
        // The cutout directory is deleted only when effectMap is empty; otherwise its files are
        // left in place.
        if (storyConfig.effectMap.isEmpty()) {
            val cutoutDirectory = tag.getExternalDir(CookieBuilder.context, "cutout")
            if (cutoutDirectory != null) {
                LogTag.deletePath(cutoutDirectory)
            }
        }
        // Likewise the change-face directory is deleted only when subtitleMap is empty.
        if (storyConfig.subtitleMap.isEmpty()) {
            val cameraDirectory = AdUtils.getChangeFaceDir()
            if (cameraDirectory != null) {
                LogTag.deletePath(cameraDirectory)
            }
        }
        startTime = System.currentTimeMillis()
        CommonUtils3.getDefaultInstance().initAssets(context)
        //1.处理原片和叠加的数据
        clipInfos = ArrayList(storyConfig.clipList)
        overlayInfos = ArrayList(storyConfig.trackList)
        albumBeans = ArrayList(storyConfig.segmentList)
        stepStartTime = System.currentTimeMillis()
        // Albums are handled in list order, and each one updates at most one segment, one overlay
        // entry, one ClipInfo, one Clip and one OverlayClip, always the first match.
        for (bean in albums) {
            if (CutoutCacheUtil.debug) {
                val isActive = scope.isActive
                LogUtils.logBoolean("for album isActive:", "MakeStoryUtil", isActive)
            }
            // Cancellation is checked only here, between albums; returning skips both filter
            // passes and leaves earlier albums' updates in place.
            if (!scope.isActive) {
                return
            }
            // Albums without a mediaResource are skipped and change nothing.
            val media = bean.mediaResource ?: continue
            val hashCode = bean.hashCodeToClip
            albumBeans.firstOrNull {
                it.hashCodeToClip == hashCode
            }?.mediaResource = media
            // The overlay entry decides the processing kind; with no match, sourceType and key are
            // null and the when takes its empty branch.
            val clipinfo = overlayInfos.firstOrNull {
                it.hashCodeToClip == hashCode
            }
            val sourceType = clipinfo?.overlayClip?.clipInfo?.sourceType
            val key = sourceType?.key
            val localContxt = key
            //查看是否有抠图，如果有的话处理抠图的特殊操作
            when (localContxt) {
                // effectMap is cast to a HashMap here, so the cast throws if it holds another map
                // type.
                SourceType.CUTOUT -> {
                    CutoutCacheUtil.processCutout(
                        flag,
                        clipinfo,
                        bean,
                        storyConfig.effectMap as HashMap<String, String?>
                    )
                }

                // Face types upload the original image; the returned path replaces mediaPath, so
                // the setFilePath calls below use the processed file.
                SourceType.FACE_CARTOON, SourceType.FACE_AGE -> {
                    val originalPath = media.originalPath
                    val resultPath =
                        CutoutCacheUtil.uploadFaceImage(originalPath, sourceType, storyConfig)
                    if (resultPath != null) {
                        media.mediaPath = resultPath
                    } else {
                        // A failed face upload cancels the parent scope and returns at once.
                        // processAllClips and processAllOverlayClips then never run, while
                        // updates already made for earlier albums stay in place.
                        parentScope.cancel(CancellationException())
                        return
                    }
                }

                else -> {}
            }

            // Runs after any face result has replaced mediaPath, so the overlay entry gets the
            // processed path.
            clipinfo?.setFilePath(media.mediaPath)
            VideoClipUtils.cropPicClip(clipinfo, bean, storyConfig.materialMap as HashMap<String, String>)

            // Null when no main-track entry shares the hash; the setFilePath is then skipped.
            val clipInfo = clipInfos.firstOrNull { it.hashCodeToClip == hashCode }
            clipInfo?.setFilePath(media.mediaPath)
            if (CutoutCacheUtil.debug) {
                LogUtils.logValue(clipInfo?.clip?.contentID, "findClip?.clip?.contentID:", "MakeStoryUtil")
                LogUtils.logValue(
                    clipinfo?.overlayClip?.clipInfo?.contentID,
                    "findOverlayClip?.overlayClip?.clipInfo?.contentID:",
                    "MakeStoryUtil"
                )
            }
            // Clips are matched by equality with clipInfo's clip, so a null clipInfo finds no
            // non-null Clip.
            val clips = storyConfig.getClipList() as List<Clip>?
            if (clips != null) {
                val findClip = clips.firstOrNull { clipInfo?.clip == it }
                if (CutoutCacheUtil.debug) {
                    Log.d("MakeStoryUtil", "instance.getClips() find clip:$findClip")
                }
                // mediaPath must be non-null when a Clip matched, or the !! throws; with findClip
                // null the right side is not evaluated.
                findClip?.contentName = media.mediaPath!!
            }
            val overlayClips = storyConfig.getSubtitles() as List<OverlayClip>?
            if (overlayClips != null) {
                val findOverlayClip = overlayClips.firstOrNull { clipinfo?.overlayClip == it }
                val debug = CutoutCacheUtil.debug
                if (debug) {
                    LogUtils.logValue(
                        findOverlayClip?.clipInfo?.contentID,
                        "instance.getOverlayClips() find clipInfo?.contentID:",
                        "MakeStoryUtil"
                    )
                }
                // Every matched overlay first gets the current mediaPath.
                findOverlayClip?.clipInfo?.contentName = media.mediaPath!!
                // 抠图和人脸素材使用原图路径
                if ((localContxt == SourceType.CUTOUT || localContxt == SourceType.FACE_CARTOON
                            || localContxt == SourceType.FACE_AGE) && findOverlayClip != null
                ) {
                    // For cutout and face overlays the original path replaces it, so contentName
                    // points at the source image while the ClipInfo file path set above keeps the
                    // processed file.
                    findOverlayClip.clipInfo?.contentName = media.originalPath!!
                }
                if (debug) {
                    LogUtils.logValue(
                        findOverlayClip?.clipInfo?.contentName,
                        "instance.getOverlayClips() overlayClip?.clipInfo?.contentName:",
                        "MakeStoryUtil"
                    )
                }
            }
        }
        //处理原片和叠加的数据耗时统计
        if (CutoutCacheUtil.debug) {
            LogUtils.logElapsed(
                System.currentTimeMillis() - stepStartTime,
                "handle data end time:",
                "MakeStoryUtil"
            )
        }
        // The continuation is handed to processAllClips; the coroutine suspends only if the lambda
        // returns the suspended marker, otherwise the returned value is used at once. The Boolean
        // result is discarded.
        suspendCoroutineUninterceptedOrReturn<Boolean> { CartoonFilter.INSTANCE.processAllClips(storyConfig, it) }
        // The overlay pass starts only after the clip pass has returned or resumed.
        suspendCoroutineUninterceptedOrReturn<Boolean> { CartoonFilter.INSTANCE.processAllOverlayClips(storyConfig, it) }
        //所有耗时统计
        if (CutoutCacheUtil.debug) {
            LogUtils.logElapsed(System.currentTimeMillis() - startTime, "endTime:", "MakeStoryUtil")
        }
    }

    /**
     * Same flow as makeStory, but without a parent scope to cancel and with an extra ratio crop
     * for main-track clips.
     */
    suspend fun myStory(scope: CoroutineScope, context: Context) {
        val tag = StorageType.TYPE_TWO
        val cartoonDirectory = tag.getExternalDir(CookieBuilder.context, "cartoon")
        if (cartoonDirectory != null) {
            LogTag.deletePath(cartoonDirectory)
        }
        if (storyConfig.effectMap.isEmpty()) {
            val cutoutDirectory = tag.getExternalDir(CookieBuilder.context, "cutout")
            if (cutoutDirectory != null) {
                LogTag.deletePath(cutoutDirectory)
            }
        }
        if (storyConfig.subtitleMap.isEmpty()) {
            val cameraDirectory = AdUtils.getChangeFaceDir()
            if (cameraDirectory != null) {
                LogTag.deletePath(cameraDirectory)
            }
        }
        startTime = System.currentTimeMillis()
        CommonUtils3.getDefaultInstance().initAssets(context)

        //1.处理原片和叠加的数据
        clipInfos = ArrayList(storyConfig.clipList)
        overlayInfos = ArrayList(storyConfig.trackList)
        albumBeans = ArrayList(storyConfig.segmentList)
        // Read once before the loop and shared by every album's crop.
        var cover: Any? = storyConfig.getDuration()
        //需要自己去生成封面时 需要按指定比例生成封面
        if (cover == null) {
            val ratioType = storyConfig.getRatioType()
            cover = ClipUtil.INSTANCE.getRatioValue(ratioType)
        }
        stepStartTime = System.currentTimeMillis()
        for (bean in albums) {

            if (CutoutCacheUtil.debug) {
                val isActive = scope.isActive
                LogUtils.logBoolean("MyStory for album isActive:", "MakeStoryUtil", isActive)
            }
            if (!scope.isActive) {
                return
            }

            val media = bean.mediaResource ?: continue
            val hashCode = bean.hashCodeToClip
            // Null elements in the copied lists are skipped by the it != null tests.
            val albumBean = albumBeans.firstOrNull { it != null && it.hashCodeToClip == hashCode }
            albumBean?.mediaResource = media
            // The placeholder flag is copied to the segment together with the media.
            albumBean?.isLostUsePlaceHold = bean.isLostUsePlaceHold

            val clipinfo = overlayInfos.firstOrNull { it != null && it.hashCodeToClip == hashCode }
            val sourceType = clipinfo?.overlayClip?.clipInfo?.sourceType
            val type = sourceType?.key
            val localContxt = type
            // 非丢失状态下处理抠图和人脸数据
            if (!bean.isLostUsePlaceHold) {
                when (localContxt) {
                    SourceType.CUTOUT -> {
                        CutoutCacheUtil.processCutout(
                            flag,
                            clipinfo,
                            bean,
                            storyConfig.effectMap as HashMap<String, String?>
                        )
                    }

                    SourceType.FACE_CARTOON, SourceType.FACE_AGE -> {
                        val originalPath = media.originalPath
                        val resultPath =
                            CutoutCacheUtil.uploadFaceImage(originalPath, sourceType, storyConfig)
                        // A failed upload leaves mediaPath unchanged and the loop continues,
                        // unlike makeStory.
                        resultPath?.let { media.mediaPath = it }
                    }

                    else -> {

                    }
                }
            }

            clipinfo?.setFilePath(media.mediaPath)
            // The overlay is updated only when a match was found. makeStory passes clipinfo to
            // cropPicClip even when it is null.
            clipinfo?.let {
                VideoClipUtils.cropPicClip(
                    it, bean,
                    storyConfig.materialMap as HashMap<String, String>
                )
            }

            val clipInfo = clipInfos.firstOrNull { it != null && it.hashCodeToClip == hashCode }
            clipInfo?.setFilePath(media.mediaPath)
            // The cast throws if cover is not a Number; an Int 2, for example, is passed as 2.0f.
            if (clipInfo != null) {
                // cover is the template's content ratio, or the ratio type's value without one.
                VideoClipUtils.cropNormalClip(clipInfo, bean, (cover as Number).toFloat())
            }

            if (CutoutCacheUtil.debug) {
                Log.d(
                    "MakeStoryUtil",
                    "MyStory findAlbum:$albumBean,findOverlayClip:$clipinfo,findClip:$clipInfo"
                )
            }
            val clips = storyConfig.getClipList() as List<Clip>?
            if (clips != null) {
                val findClip = clips.firstOrNull { clipInfo?.clip == it }
                if (CutoutCacheUtil.debug) {
                    Log.d("MakeStoryUtil", "MyStory instance.getClips() find clip:$findClip")
                }
                // Same !! rule as in makeStory: it throws only when a Clip matched and mediaPath
                // is null.
                findClip?.contentName = media.mediaPath!!
            }
            val overlayClips = storyConfig.getSubtitles() as List<OverlayClip>?
            if (overlayClips != null) {
                val findOverlayClip = overlayClips.firstOrNull { clipinfo?.overlayClip == it }
                if (CutoutCacheUtil.debug) {
                    Log.d("MakeStoryUtil", "MyStory instance.getOverlayClips() find clip:$findOverlayClip")
                }
                findOverlayClip?.clipInfo?.contentName = media.mediaPath!!
                // 抠图和人脸素材使用原图路径
                if ((localContxt == SourceType.CUTOUT || localContxt == SourceType.FACE_CARTOON
                            || localContxt == SourceType.FACE_AGE) && findOverlayClip != null
                ) {
                    // As in makeStory, cutout and face overlays keep the original image path in
                    // contentName.
                    findOverlayClip.clipInfo?.contentName = media.originalPath!!
                }
            }
        }
        if (CutoutCacheUtil.debug) {
            LogUtils.logElapsed(
                System.currentTimeMillis() - stepStartTime,
                "MyStory handle data end time:",
                "MakeStoryUtil"
            )
        }
        // The same two filter passes as makeStory run here, the clip pass before the overlay pass.
        suspendCoroutineUninterceptedOrReturn<Boolean> { CartoonFilter.INSTANCE.processAllClips(storyConfig, it) }
        suspendCoroutineUninterceptedOrReturn<Boolean> { CartoonFilter.INSTANCE.processAllOverlayClips(storyConfig, it) }
        //所有耗时统计
        if (CutoutCacheUtil.debug) {
            LogUtils.logElapsed(System.currentTimeMillis() - startTime, "MyStory endTime:", "MakeStoryUtil")
        }
    }
}
