/*
 * Repairs a draft's timeline in place and installs the resources it refers to. It first walks the
 * video tracks and gives each unlocked video clip whose file cannot be found a generated fill
 * image. On tracks after the main one, it also rebuilds the cropper region and Transform 2D scale
 * for that image. It then passes the descriptors of timeline fx clips, the timeline filter, clip
 * filters, property fx packages and transitions to ResourceHelper2.installResource. The class
 * exposes the same call as a suspend lambda over the activity, timeline and draft it holds.
 */
package renvolix

import android.graphics.RectF
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.meicam.sdk.NvsMaskRegionInfo
import com.meicam.sdk.NvsPosition2D
import com.veltatix.engine.bean.MeicamFxParam
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip
import com.veltatix.engine.bean.MeicamVideoClip
import com.veltatix.engine.bean.MeicamVideoFx
import com.veltatix.engine.bean.TimelineData
import com.veltatix.engine.bean.TimelineDataUtil
import com.garrilia.story.fragment.DraftEditFragment
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine form of [timelineFxFixCoroutine], as the draft opener runs it on the IO dispatcher
 * (activity, timeline, draft); the continuation selects nothing.
 */
class TimelineFxFixCoroutine(
    private val activity: FragmentActivity,
    private val timelineData: TimelineData,
    private val draft: DraftItem,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * Forwards the three constructor values, so each invoke runs the full repair again on the same
     * TimelineData objects.
     */
    override suspend fun invoke(scope: CoroutineScope) = timelineFxFixCoroutine(activity, timelineData, draft)
}

/**
 * All edits land on timelineData and its clips. The draft item only supplies the aspect ratio used
 * for main-track fill images.
 */
suspend fun timelineFxFixCoroutine(
    fragmentActivity: FragmentActivity,
    timelineData: TimelineData,
    timelineDealFuncCallback: DraftItem
) {

    // 丢失的素材替换为占位图
    val VO = timelineDealFuncCallback.aspectRatio
    // The draft's aspectRatio, held in VO, is read once and used for every track-0 clip that needs
    // a fill image.
    for (videoTrack in timelineData.meicamVideoTrackList) {
        // A track with a null clip list is skipped, not treated as an error.
        val clipList = videoTrack.clipInfoList ?: continue
        val iterator = clipList.iterator()
        while (iterator.hasNext()) {
            val clipInfo = iterator.next()
            // Clips of any other type are left untouched in this pass.
            if (clipInfo !is MeicamVideoClip) continue
            val videoClip = clipInfo
            // Locked clips keep their path even when the file is gone.
            if (videoClip.isLocked) continue
            // A clip is replaced only when its path is null, empty, or a non-assets path with no
            // file on disk.
            if (!videoClip.filePath.isNullOrEmpty()) {
                if (File(videoClip.filePath).exists()) {
                    continue
                }
            }
            // Paths starting with "assets:" are not checked with File.exists, so they are kept as
            // they are.
            if (videoClip.filePath != null && videoClip.filePath.startsWith("assets:")) {
                continue
            }
            var supportReverseHorizontal: Int
            val trackType: Float
            // Track 0 takes the draft ratio and passes 0 as the third argument. Other tracks pass
            // 1 and use the cropper's cropperAssetAspectRatio, which falls back to 1.0 when the
            // clip has no rawBuiltin cropper fx.
            if (videoClip.trackIndex == 0) {
                trackType = VO
                supportReverseHorizontal = 0
            } else {
                val videoFx =
                    videoClip.getVideoFxByType("rawBuiltin", "cropper")
                trackType = videoFx?.getFloatVal("cropperAssetAspectRatio") ?: 1.0f
                supportReverseHorizontal = 1
            }

            // Returns the path of the generated image. It becomes the clip's new file and is also
            // the path logged at the end of the loop.
            val positionFixUploadPosition1 = ImageCropHelper.createBackgroundFillImage(
                trackType,
                true,
                supportReverseHorizontal
            )
            videoClip.filePath = positionFixUploadPosition1
            // On the main track, both rawBuiltin cropper fxs are dropped, so the fill image is
            // shown uncropped.
            if (videoClip.trackIndex == 0) {//主轨
                videoClip.removeVideoFx("rawBuiltin", "cropper_transform")
                videoClip.removeVideoFx("rawBuiltin", "cropper")
            } else {
                // The existing Transform 2D is taken off the clip here, or a fresh initial one is
                // built. The same object gets the recomputed scale and is re-bound and appended at
                // the end of the crop branch.
                var oldTransformFx =
                    videoClip.getVideoFx("Transform 2D")
                if (oldTransformFx == null) {
                    oldTransformFx =
                        MeicamVideoFx.getInitTransform2dMeicamVideoFx()
                } else {
                    videoClip.removeVideoFx("Transform 2D")
                }
                // The old uniform scale, read from "Scale X", is carried into the new scale.
                val scaleYOld = oldTransformFx.getFloatVal("Scale X")
                val fxTransformByType =
                    videoClip.getVideoFxByType("rawBuiltin", "cropper_transform")
                val cropperFxByType =
                    videoClip.getVideoFxByType("rawBuiltin", "cropper")
                if (fxTransformByType != null && cropperFxByType != null) {
                    // These are read before being overwritten further down with the fill image's
                    // size, so they still hold the cropper's previous source dimensions.
                    val intWidth = cropperFxByType.getFloatVal("file height")
                    val intHeight = cropperFxByType.getFloatVal("file Width")
                    val cropperRatioByType = cropperFxByType.getStringVal("cropperRatio")
                    // This is true only for the exact string "free"; a null or any other ratio
                    // gives false.
                    val fixCropperArea = "free" == cropperRatioByType
                    val region = cropperFxByType.cropNvsMaskRegionInfo
                    val regionInfoArray = region?.regionInfoArray
                    if (region != null && regionInfoArray != null && regionInfoArray.size != 0) {
                        var regionInfo: NvsMaskRegionInfo.RegionInfo? = null
                        // The loop does not break, so if several regions have type 0, the last one
                        // is used.
                        for (regionInfo1 in regionInfoArray) {
                            if (regionInfo1.type == 0) {
                                regionInfo = regionInfo1
                            }
                        }

                        //裁剪区域
                        if (regionInfo != null && regionInfo.points.size >= 4) {
                            // Points are normalized, so a span is halved before scaling. For
                            // example, x0 = -0.5 and x1 = 0.5 over 1080 gives (1 / 2) * 1080 =
                            // 540.
                            val uploadPositionPointlist = regionInfo.points
                            val x0 = uploadPositionPointlist[0].x //归一化
                            val x1 = uploadPositionPointlist[1].x //归一化
                            val y0 = uploadPositionPointlist[2].y //归一化
                            val y1 = uploadPositionPointlist[1].y //归一化
                            val regionWidth = (x1 - x0) / 2 * intHeight
                            val regionHeight = (y1 - y0) / 2 * intWidth
                            val regionAspectRatio = regionWidth / regionHeight
                            val uploadPositionImgPath = videoClip.filePath
                            // This is the resolution of the fill image just assigned to filePath,
                            // not of the missing source.
                            val imgSize =
                                ImageLoader.getVideoResolution(uploadPositionImgPath)
                            val imgWidth = DispatcherUtilsKt.resolutionWidth(imgSize)
                            val imgHeight = DispatcherUtilsKt.resolutionHeight(imgSize)
                            val imgW = imgWidth.toFloat()
                            val imgH = imgHeight.toFloat()
                            val rectCrop = RectF()
                            val imgRatio =
                                imgW * 1.0f / imgH
                            // This centres a crop of the region's aspect on the image. For a
                            // 1000x1000 image and a 540x960 region (ratio 0.5625), 1 > 0.5625, so
                            // left = (1000 - 1000 / 960 * 540) / 2 = 218.75 and right = 781.25.
                            if (imgRatio > regionAspectRatio) {
                                // 图片比较宽：高度取满，左右两边截掉
                                rectCrop.top = 0f
                                rectCrop.bottom = imgH
                                rectCrop.left =
                                    (imgW - imgH / regionHeight * regionWidth) / 2
                                rectCrop.right = imgW - rectCrop.left
                            } else {
                                // 图片比较高：宽度取满，上下两边截掉
                                rectCrop.left = 0f
                                rectCrop.right = imgW
                                rectCrop.top =
                                    (imgH - imgW / regionWidth * regionHeight) / 2
                                rectCrop.bottom = imgH - rectCrop.top
                            }
                            // The crop size and image size go through computeCropRect.
                            // rectToPoints then turns the result into a flat array of coordinates.
                            val cropRect = CropUtils.computeCropRect(
                                rectCrop.width().toInt(),
                                rectCrop.height().toInt(),
                                imgWidth,
                                imgHeight
                            )
                            val points = CropUtils.rectToPoints(cropRect, fixCropperArea)
                            val cropPoints = ArrayList<NvsPosition2D>()
                            var index = 0
                            // The array is read as x, y pairs, so it must have an even length; an
                            // odd length would read past its end.
                            while (index < points.size) {
                                val x: Float = points[index]
                                val y: Float = points[index + 1]
                                cropPoints.add(NvsPosition2D(x, y))
                                index += 2
                            }
                            // The region object is changed in place and written back under "Region
                            // Info". Its file size keys now describe the fill image.
                            regionInfo.points = cropPoints
                            cropperFxByType.setFloatVal(
                                "file Width",
                                imgW
                            )
                            cropperFxByType.setFloatVal(
                                "file height",
                                imgH
                            )
                            cropperFxByType.setObjectVal(
                                "Region Info",
                                region
                            )

                            //重置transform
                            fxTransformByType.setFloatVal("Trans X", 0f)
                            // Translation and rotation are cleared on the cropper transform. Any
                            // remaining size change is carried by the Transform 2D scale instead.
                            fxTransformByType.setFloatVal("Trans Y", 0f)
                            fxTransformByType.setFloatVal("Scale X", 1f)
                            fxTransformByType.setFloatVal("Scale Y", 1f)
                            fxTransformByType.setFloatVal("Rotation", 0f)
                            // The resolution comes from the TimelineData singleton, not from the
                            // timelineData argument.
                            val videoResolution = TimelineData.getInstance().videoResolution
                            // sachScale fits the region to the old source size and stdScale fits
                            // it to the fill image, both against the same resolution.
                            val sachScale =
                                CropUtils.fitDimension(
                                    regionAspectRatio,
                                    intHeight.toInt(),
                                    intWidth.toInt(),
                                    DispatcherUtilsKt.resolutionWidth(videoResolution),
                                    DispatcherUtilsKt.resolutionHeight(videoResolution)
                                )

                            val stdScale = CropUtils.fitDimension(
                                regionAspectRatio,
                                imgWidth,
                                imgHeight,
                                DispatcherUtilsKt.resolutionWidth(videoResolution),
                                DispatcherUtilsKt.resolutionHeight(videoResolution)
                            )
                            // The old scale is multiplied by their ratio. For example, sachScale
                            // 2, old scale 1.5 and stdScale 0.5 give 2 * 1.5 / 0.5 = 6.
                            val scaleNew = sachScale * scaleYOld / stdScale
                            oldTransformFx.setFloatVal("Scale Y", scaleNew)
                            oldTransformFx.setFloatVal("Scale X", scaleNew)
                            // Binding to the clip's underlying object comes before re-adding the
                            // fx to videoFxs.
                            oldTransformFx.bindToTimeline(videoClip.getObject())
                            videoClip.videoFxs.add(oldTransformFx)
                        }
                    }
                }
            }

            // This logs only when the CutoutCacheUtil debug flag is on.
            if (CutoutCacheUtil.debug) {
                Log.d(
                    "MakeStoryUtil",
                    "dealWithNewTemplateResLoss resLostPlacePath:$positionFixUploadPosition1"
                )
            }
        }
    }

    // 时间线特效资源
    val handlePickMusicPackage = timelineData.meicamTimelineVideoFxTrackList
    // Only the first timeline fx track's clips are installed; any later tracks are not read here.
    if (handlePickMusicPackage != null && handlePickMusicPackage.isNotEmpty()) {
        if (DraftEditFragment.debugEnabled) Log.d(
            "Draft_e",
            "handle timeline meicamTimelineVideoFxTrackList.clipInfo size:" + handlePickMusicPackage.size
        )
        val timelineClipList = handlePickMusicPackage[0].clipInfoList
        if (timelineClipList != null) {
            for (meicamTimelineVideoFxClip in timelineClipList) {
                // This is a hard cast, so a clip of another type throws ClassCastException.
                val it = meicamTimelineVideoFxClip as MeicamTimelineVideoFxClip
                val filterName = it.desc
                if (DraftEditFragment.debugEnabled) Log.d("Draft_e", "timeline clip filterName:$filterName")
                // Timeline fx clips and the timeline filter below use type 3L, the same as clip
                // filters.
                ResourceHelper2.installResource(filterName, 3L)
            }
        }
    }
    // The timeline-wide filter, when present, is installed by its desc as well.
    timelineData.filterFx?.let { filterFx ->
        if (DraftEditFragment.debugEnabled) Log.d("Draft_e", "timelineData.filterFx it.desc:" + filterFx.desc)
        ResourceHelper2.installResource(filterFx.desc, 3L)
    }

    // 片段滤镜、属性特效和转场资源
    val meicamVideoTrackList = timelineData.meicamVideoTrackList
    // This second pass covers every video track and index, including clips the first pass skipped.
    meicamVideoTrackList?.forEachIndexed { index, meicamVideoTrack ->
        if (DraftEditFragment.debugEnabled) Log.d(
            "Draft_e",
            "meicamVideoTrackList index:$index, clipInfo.size:" + meicamVideoTrack.clipInfoList?.size + ",transitionInfo size:" + meicamVideoTrack.transitionInfoList.size
        )
        val clipInfoList = meicamVideoTrack.clipInfoList
        if (clipInfoList != null) {
            for (clipInfo in clipInfoList) {
                // Unlike the first pass, this is a hard cast, so any clip that is not a
                // MeicamVideoClip throws here.
                val meicamVideoClip = clipInfo as MeicamVideoClip
                val oldFilter = meicamVideoClip.getVideoFx("clipFilter")
                oldFilter?.let {
                    ResourceHelper2.installResource(oldFilter.desc, 3L)
                }
                val fxMeicamVideoFx = TimelineDataUtil.findPropertyFx(meicamVideoClip)
                val meicamFxParam = fxMeicamVideoFx?.meicamFxParam
                if (meicamFxParam != null) {
                    var resourceDir: String? = null
                    var valuePackageId: String? = null
                    // The two keys are collected from the param map. A value that is not a String
                    // leaves the variable null.
                    for ((key, value) in meicamFxParam) {
                        if (key == "Post Package Id") {
                            valuePackageId = value?.value as? String
                        } else if (key == "Resource Dir") {
                            resourceDir = value?.value as? String
                        }
                    }
                    // Without a package id, nothing is installed and Resource Dir is left
                    // unchanged.
                    if (valuePackageId != null) {
                        if (DraftEditFragment.debugEnabled) Log.d(
                            "Draft_e",
                            "findPropertyFx resourceDir:$resourceDir"
                        )
                        if (DraftEditFragment.debugEnabled) Log.d(
                            "Draft_e",
                            "findPropertyFx valuePackageId:$valuePackageId"
                        )
                        val animResPath: String? = ResourceHelper2.installResource(valuePackageId, 4L)
                        // Only a Resource Dir starting with "assets:/animation" is rewritten to
                        // the path returned by installResource; any other dir keeps its value.
                        if (resourceDir != null && resourceDir.startsWith("assets:/animation")) {
                            if (DraftEditFragment.debugEnabled) Log.d(
                                "Draft_e",
                                "old user upgrade,to go download and update path"
                            )
                            // 旧版本本地资源，resDir 以 assets:/animation 开头
                            (meicamFxParam["Resource Dir"] as? MeicamFxParam<String?>)?.setValue(animResPath)
                        }
                    }
                }
            }
        }
        // Each transition's desc is installed with type 4L, the same type as property fx packages.
        val transitionInfoList = meicamVideoTrack.transitionInfoList
        if (transitionInfoList != null) {
            for (meicamTransition in transitionInfoList) {
                if (DraftEditFragment.debugEnabled) Log.d(
                    "Draft_e",
                    "meicamTransition.desc:" + meicamTransition.desc
                )
                ResourceHelper2.installResource(meicamTransition.desc, 4L)
            }
        }
    }
}
