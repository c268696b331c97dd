/*
 * Applies edits to NvsVideoClip objects on a timeline: fitting a clip's crop and 2D scale to the
 * timeline aspect ratio, replacing a keyframed Storyboard camera effect, adding mask and cutting
 * transforms, setting the background fill, attaching style effects and cropping still images
 * through PicCropUtil. The effect methods change the passed clip in place. Some find effects they
 * added earlier by an attachment tag or a resource path, so the camera effect is replaced rather
 * than stacked. The two suspend crop methods point ClipInfo and AlbumEditBean at a cropped file,
 * and cropPicClip uses a caller-owned map so a repeated path and ratio pair is cropped once. When
 * the timeline has no resolution, 720 by 1080 is used as the scene size.
 */
package renvolix

import com.garrilia.story.zennovik.util.StoryUtil

import android.text.TextUtils
import android.util.Log
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsCustomVideoFx
import com.meicam.sdk.NvsMaskRegionInfo
import com.meicam.sdk.NvsPosition2D
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoFx
import com.garrilia.story.BaseApplication
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.BaseBackgroundType
import com.garrilia.story.bean.CameraEffectType
import com.garrilia.story.bean.CropMedia
import com.garrilia.story.bean.CuttingData
import com.garrilia.story.bean.GradientType
import com.garrilia.story.bean.ImageType
import com.garrilia.story.bean.MaskGeneratorData
import com.garrilia.story.bean.OverlayClip
import com.garrilia.story.zennovik.data.ClipInfo
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element

object VideoClipUtils {

    /**
     * Log tag for the debug messages in this object.
     */
    private const val CLASS_STRING = "VideoClipUtils"

    /**
     * Gates all debug logging here; it copies AppConfig.DEBUG once, when the object is
     * initialized.
     */
    @JvmField
    val debug = AppConfig.DEBUG

    /**
     * Fits the clip's source frame to the timeline aspect ratio. A mask fx crops the long axis,
     * and a Transform 2D fx scales uniformly so the cropped area fills the frame. Later calls
     * reuse the Transform 2D tagged with the subType attachment instead of adding another, but the
     * transform and mask fx bound at the start are built anew on each call.
     */
    @JvmStatic
    fun scaleClipToTimeline(videoClip: NvsVideoClip, timeline: NvsTimeline) {

        // The source size is read from the media file at filePath, so the ratio reflects the
        // stored media and not any fx already on the clip.
        ImageLoader.getVideoResolution(videoClip.filePath).let { resolution ->
            Pair(DispatcherUtilsKt.getWidth(resolution), DispatcherUtilsKt.getHeight(resolution))
        }.let { (srcWidth, srcHeight) ->

            val (desWidthValue, desHeightValue) = if (timeline.videoRes != null) {
                Pair(timeline.videoRes.imageWidth, timeline.videoRes.imageHeight)
            } else {
                Pair(720, 1080)
            }

            val desRatio = (desWidthValue * 1.0F) / desHeightValue
            val srcRatio = (srcWidth * 1.0F) / srcHeight
            // If the timeline is relatively wider than the source, the crop keeps full width and
            // trims height to width/desRatio. Otherwise it keeps full height and trims width to
            // height*desRatio. Example: a 720x1080 timeline (0.667) with a 1920x1080 source
            // (1.778) takes the else branch, def = 720, giving a 720x1080 crop.
            val cropRect = if (desRatio > srcRatio) {
                val def = (srcWidth * 1.0f / desRatio).toInt()
                CropUtils.computeCropRect(srcWidth, def, srcWidth, srcHeight)
            } else {
                val def = (srcHeight * 1.0f * desRatio).toInt()
                CropUtils.computeCropRect(def, srcHeight, srcWidth, srcHeight)
            }

            CropUtils.createTransformFx().bindToTimeline(videoClip)
            CropUtils.createMaskFx(videoClip.filePath, cropRect).bindToTimeline(videoClip)

            //添加2D变换特效
            val fxCount = videoClip.fxCount
            var transformFx: NvsVideoFx? = null
            // There is no break, so if several fx carry the Transform 2D tag, the last one wins.
            for (i in 0 until fxCount) {
                val videoFx = videoClip.getFxByIndex(i)
                val subType = videoFx.getAttachment("subType")
                if (subType is String && TextUtils.equals("Transform 2D", subType)) {
                    transformFx = videoFx
                }
            }

            if (transformFx == null) {
                transformFx = videoClip.appendBuiltinFx("Transform 2D")
            }

            if (transformFx != null) {
                // Tagging makes this fx findable by the loop above on the next call, which stops a
                // second Transform 2D from being appended.
                transformFx.setAttachment("subType", "Transform 2D")
            }

            //根据宽高比计算2D变换特效的Scale值
            var ifScale = if (desRatio > srcRatio) {
                (desWidthValue * 1.0f) / (desHeightValue * srcWidth * 1.0f / srcHeight)
            } else {
                (desHeightValue * 1.0f) / (desWidthValue * srcHeight * 1.0f / srcWidth)
            }

            // The scale is timeline height over the source height when the source is fitted to
            // timeline width, or the width equivalent. For the 720x1080 timeline and 1920x1080
            // source: 1080 / (720*1080/1920) = 1080/405 ≈ 2.67. The same value goes on both axes,
            // so the image keeps its proportions.
            transformFx?.setFloatVal("Scale Y", ifScale.toDouble())
            transformFx?.setFloatVal("Scale X", ifScale.toDouble())
        }
    }

    /**
     * Replaces the clip's camera-move effect. It removes the first Storyboard fx whose Resource
     * Dir ends in cameraEffect.xml. Then, unless the type is NONE, it fills a bundled XML template
     * with scene size, duration, keyframes and centre, and attaches the result as a new Storyboard
     * fx. A null timeline leaves the clip untouched.
     */
    @JvmStatic
    fun applyCameraEffect(
        application: BaseApplication,
        timeline: NvsTimeline?,
        videoClip: NvsVideoClip,
        animParams: ClipAnimParams,
        cameraEffect: CameraEffectType
    ) {
        if (timeline == null) return
        if (debug) {
            Log.d(
                CLASS_STRING, "clipImageMove cameraEffect:" + cameraEffect
            )
            Log.d(CLASS_STRING, "clipImageMove videoClip.fxCount:" + videoClip.fxCount)
        }

        //去掉旧的特效
        var type = CameraEffectType.NONE
        videoClip.let { videoClip ->
            var removeIndex = -1
            val fxCount = videoClip.fxCount
            for (i in 0 until fxCount) {
                val videoFx = videoClip.getFxByIndex(i)
                val fxResId = videoFx.getStringVal("Resource Dir")
                val name = videoFx.builtinVideoFxName
                if (debug) {
                    Log.d(CLASS_STRING, "clipImageMove videoFx:" + videoFx)
                    Log.d(CLASS_STRING, "clipImageMove videoFx.getStringVal:" + fxResId)
                    Log.d(
                        CLASS_STRING, "clipImageMove videoFx.videoFxType:" + videoFx.videoFxType
                    )
                    Log.d(CLASS_STRING, "clipImageMove videoFx.builtinVideoFxName:" + name)
                    Log.d(CLASS_STRING, "clipImageMove videoFx.videoFxPackageId:" + videoFx.videoFxPackageId)
                }
                // Only the first match is removed. The Resource Dir set at the end of this method
                // is what makes an earlier call's fx match here.
                if ("Storyboard".equals(name, ignoreCase = true)
                    && fxResId != null
                    && fxResId.endsWith("cameraEffect.xml")
                ) {
                    if (debug) {
                        Log.d(CLASS_STRING, "clipImageMove is Storyboard")
                    }
                    removeIndex = i
                    break
                }
            }
            if (removeIndex > -1) {
                videoClip.removeFx(removeIndex)
            }
        }

        val isDebugAni = PicAnimationHelper.debug

        // Removal runs before this check, so passing NONE clears any existing camera effect.
        if (cameraEffect == CameraEffectType.NONE) {
            if (isDebugAni) {
                Log.d("pic_ani", "no ani")
            }
        } else {
            val sceneWidth: Int
            val sceneHeight: Int
            if (timeline.videoRes != null) {
                sceneWidth = timeline.videoRes.imageWidth
                sceneHeight = timeline.videoRes.imageHeight
            } else {
                sceneWidth = 720
                sceneHeight = 1080
            }

            // During pans the image is enlarged by 20%, and the excess gives room to move. For
            // 720x1080 the margins are (864-720)/2 = 72 horizontally and (1296-1080)/2 = 108
            // vertically.
            val ifScale = 1.2f
            val ifScaleAfterTransX = (sceneWidth * ifScale - sceneWidth) / 2
            val ifScaleAfterTransY = (sceneHeight * ifScale - sceneHeight) / 2
            if (isDebugAni) {
                Log.d("pic_ani", "ifScaleAfterTransX:$ifScaleAfterTransX")
                Log.d("pic_ani", "ifScaleAfterTransY:$ifScaleAfterTransY")
            }

            // Key frames: 1 = scaleX, 2 = scaleY, 3 = transX, 4 = transY
            val clipDuration = (animParams.clipDuration / 1000).toString()
            // Translation defaults to 0 then 0, so zooms do not move the frame; each pan branch
            // overrides the translation track for its axis.
            var keyFrameParams3 = KeyFrameParams(clipDuration, "0", "0")
            var keyFrameParams4 = KeyFrameParams(clipDuration, "0", "0")
            val keyFrameParams1: KeyFrameParams
            val keyFrameParams2: KeyFrameParams

            when (cameraEffect) {
                // Zoom in passes 1 then 1.2 to both scale tracks, and zoom out the reverse. Pans
                // hold scale at 1.2 and run translation from the signed margin to 0; for example,
                // MOVE_FROM_LEFT on 720 width passes 72 then 0.
                CameraEffectType.ZOOM_IN -> {
                    keyFrameParams1 = KeyFrameParams(clipDuration, "1", ifScale.toString())
                    keyFrameParams2 = KeyFrameParams(clipDuration, "1", ifScale.toString())
                }
                CameraEffectType.ZOOM_OUT -> {
                    keyFrameParams1 = KeyFrameParams(clipDuration, ifScale.toString(), "1")
                    keyFrameParams2 = KeyFrameParams(clipDuration, ifScale.toString(), "1")
                }
                CameraEffectType.MOVE_FROM_LEFT -> {
                    keyFrameParams1 = KeyFrameParams(clipDuration, ifScale.toString(), ifScale.toString())
                    keyFrameParams2 = KeyFrameParams(clipDuration, ifScale.toString(), ifScale.toString())
                    keyFrameParams3 = KeyFrameParams(clipDuration, ifScaleAfterTransX.toString(), "0")
                    keyFrameParams4 = KeyFrameParams(clipDuration, "0", "0")
                }
                CameraEffectType.MOVE_FROM_RIGHT -> {
                    keyFrameParams1 = KeyFrameParams(clipDuration, ifScale.toString(), ifScale.toString())
                    keyFrameParams2 = KeyFrameParams(clipDuration, ifScale.toString(), ifScale.toString())
                    keyFrameParams3 = KeyFrameParams(clipDuration, (-ifScaleAfterTransX).toString(), "0")
                    keyFrameParams4 = KeyFrameParams(clipDuration, "0", "0")
                }
                CameraEffectType.MOVE_FROM_TOP -> {
                    keyFrameParams1 = KeyFrameParams(clipDuration, ifScale.toString(), ifScale.toString())
                    keyFrameParams2 = KeyFrameParams(clipDuration, ifScale.toString(), ifScale.toString())
                    keyFrameParams3 = KeyFrameParams(clipDuration, "0", "0")
                    keyFrameParams4 = KeyFrameParams(clipDuration, (-ifScaleAfterTransY).toString(), "0")
                }
                CameraEffectType.MOVE_FROM_BOTTOM -> {
                    keyFrameParams1 = KeyFrameParams(clipDuration, ifScale.toString(), ifScale.toString())
                    keyFrameParams2 = KeyFrameParams(clipDuration, ifScale.toString(), ifScale.toString())
                    keyFrameParams3 = KeyFrameParams(clipDuration, "0", "0")
                    keyFrameParams4 = KeyFrameParams(clipDuration, ifScaleAfterTransY.toString(), "0")
                }

                else -> {
                    // Any other type logs and returns after the old effect was already removed,
                    // which leaves the clip with no camera effect.
                    Logger2.noWhenBranch()
                    return
                }
            }

            val centerX = animParams.canonicalX
            val centerY = animParams.canonicalY

            val addBuiltinVideoFx = videoClip.appendBuiltinFx("Storyboard")
            val storyXmlParser = StoryXmlParser(application)
            val documentBuilderFactory = DocumentBuilderFactory.newInstance()
            //通过DocumentBuilder创建一个Document
            val document = documentBuilderFactory.newDocumentBuilder().parse(
                storyXmlParser.cameraEffectStream
            )
            //查找根元素（要为root指定sceneWidth、sceneHeight）
            val root = document.documentElement
            root.setAttribute(
                "sceneWidth", sceneWidth.toString()
            )
            root.setAttribute(
                "sceneHeight", sceneHeight.toString()
            )

            //查找track列表
            val trackList = root.getElementsByTagName("track")
            if (StoryXmlParser.debug) {
                Log.d("story_xmlParser", "trackList.length:" + trackList.length)
            }
            // The template must hold at least one track, an effect inside it and two param
            // elements, because these item casts throw otherwise. Only the write-and-read step
            // further down is inside a try.
            val track = trackList.item(0) as Element
            track.setAttribute(
                "clipDuration", clipDuration
            )

            //查找effectNot列表
            val effectNotList = track.getElementsByTagName("effect")
            if (StoryXmlParser.debug) {
                Log.d("story_xmlParser", "effectNotList.length:" + effectNotList.length)
            }
            val effect = effectNotList.item(0) as Element
            if (StoryXmlParser.debug) {
                val animationName = effect.getAttribute("name")
                Log.d("story_xmlParser", "animation name:" + animationName)
            }

            //查找animation列表
            val animationNodeList = effect.getElementsByTagName("animation")
            if (StoryXmlParser.debug) {
                Log.d("story_xmlParser", "animationNodeList.length:" + animationNodeList.length)
            }
            // Each animation element is routed by its paramName to the matching keyframe set;
            // elements with other names keep their template keys.
            for (i in 0 until animationNodeList.length) {
                val animationNode = animationNodeList.item(i) as Element
                val animationName = animationNode.getAttribute("paramName")
                val keyList = animationNode.getElementsByTagName("key")
                if (animationName != null) {
                    when (animationName) {
                        "scaleX" -> StoryXmlParser.applyScaleKeys(keyList, keyFrameParams1)
                        "scaleY" -> StoryXmlParser.applyScaleKeys(keyList, keyFrameParams2)
                        "transX" -> StoryXmlParser.applyScaleKeys(keyList, keyFrameParams3)
                        "transY" -> StoryXmlParser.applyScaleKeys(keyList, keyFrameParams4)
                        else -> null
                    }
                }
            }

            if (StoryXmlParser.debug) {
                Log.d("story_xmlParser", "root tagName:" + root.tagName)
                Log.d(
                    "story_xmlParser", "root sceneWidth:" + root.getAttribute("sceneWidth")
                )
                Log.d(
                    "story_xmlParser", "root sceneHeight:" + root.getAttribute("sceneHeight")
                )
            }
            // The first two param elements of the effect receive the centre X and Y, in that
            // order.
            val param = effect.getElementsByTagName("param")
            (param.item(0) as Element).setAttribute("value", centerX.toString())
            (param.item(1) as Element).setAttribute("value", centerY.toString())

            val transformer = TransformerFactory.newInstance().newTransformer()
            //将DOM对象dom转化为Source对象
            val source = DOMSource(document)
            if (StoryXmlParser.debug) {
                Log.d("story_xmlParser", " source.toString():" + source)
                Log.d("story_xmlParser", " dom.toString():" + document)
            }

            //将XML内容写入到文件
            var value = ""
            // The edited DOM is written to effectXmlPath and read back as text. A failure in
            // either step leaves an empty description.
            try {
                transformer.transform(source, StreamResult(File(storyXmlParser.effectXmlPath)))
                value = storyXmlParser.readEffectXml()
            } catch (e: Exception) {
                value = ""
            }
            if (isDebugAni) {
                Log.d("pic_ani", "cameraEffect value:$value")
            }
            // The XML text becomes the Storyboard description. The fx is accessed with ?., so when
            // the append yielded null these settings are skipped.
            addBuiltinVideoFx?.setStringVal(
                "Description String", value
            )
            addBuiltinVideoFx?.setBooleanVal("No Background", true)
            // This path ends in cameraEffect.xml, which is what the removal loop at the top
            // matches on the next call.
            addBuiltinVideoFx?.setStringVal(
                "Resource Dir", "assets:/crop_mask/cameraEffect.xml"
            )
        }

        if (debug) {
            Log.d(CLASS_STRING, "after videoClip.fxCount:" + videoClip.fxCount)
        }
    }

    /**
     * Appends a new Mask Generator fx on each call, with the intensity, subType tag and flags from
     * data. When points exist, it adds one region built from all points in order. With null or
     * empty points the fx is still added but gets no Region Info.
     */
    @JvmStatic
    fun applyMaskRegion(videoClip: NvsVideoClip, data: MaskGeneratorData) {
        if (debug) {
            Log.d(CLASS_STRING, "clipRegionInfo:$data")
        }
        videoClip.appendRawBuiltinFx("Mask Generator")?.let { fx ->
            fx.filterIntensity = data.filterIntensity
            fx.setAttachment("subType", data.subType)
            fx.setBooleanVal("Keep RGB", data.keepRgb)
            fx.setBooleanVal("Inverse Region", data.inverseRegion)
            data.points?.let { lat ->
                if (lat.isNotEmpty()) {
                    val mri = NvsMaskRegionInfo()
                    val rinfo = NvsMaskRegionInfo.RegionInfo(0)
                    val points = ArrayList<NvsPosition2D>()
                    // Each point is narrowed to float in list order, and that order sets the
                    // outline of the region.
                    for (p in lat) {
                        NvsPosition2D(p.x.toFloat(), p.y.toFloat()).let { points.add(it) }
                    }
                    rinfo.points = points
                    mri.addRegionInfo(rinfo)
                    fx.setArbDataVal("Region Info", mri)
                }
            }
        }
    }

    /**
     * Appends a fresh Transform 2D on each call, with normalized coordinates and the rotation,
     * scale and translation from CuttingData. No subType attachment is set, so the search in
     * scaleClipToTimeline does not find this fx.
     */
    @JvmStatic
    fun applyCuttingTransform(videoClip: NvsVideoClip, amData: CuttingData) {
        if (debug) {
            Log.d(CLASS_STRING, "cuttingData:$amData")
        }
        videoClip.appendRawBuiltinFx("Transform 2D")?.let { fx ->
            fx.setBooleanVal(
                "Is Normalized Coord", true
            )
            fx.setFloatVal("Rotation", amData.rotationZ)
            fx.setFloatVal("Scale X", amData.scaleX)
            fx.setFloatVal("Scale Y", amData.scaleY)
            fx.setFloatVal("Trans X", amData.transX)
            fx.setFloatVal("Trans Y", amData.transY)
        }
    }

    /**
     * Sets how the area around the clip is filled, and disables image motion on the main clip for
     * every type. ImageType changes only the separate background clip, when one is given. The
     * other types configure the main clip's property fx.
     */
    @JvmStatic
    fun applyClipBackground(
        backgroundVideoClip: NvsVideoClip?,
        videoClip: NvsVideoClip,
        backgroundType: BaseBackgroundType
    ) {
        if (debug) {
            Log.d(
                CLASS_STRING, "handleClipBackground backgroundType:" + backgroundType
            )
        }
        videoClip.setImageMotionAnimationEnabled(false)
        when (backgroundType) {
            is ImageType -> {
                backgroundVideoClip?.let { it.setImageMotionAnimationEnabled(false) }
                backgroundVideoClip?.let { it.setImageMotionMode(0) }
                backgroundVideoClip?.setSourceBackgroundMode(1)
            }
            is GradientType -> {
                if (debug) {
                    Log.d(CLASS_STRING, "handleClipBackground GradientType")
                }
                // Only startColor is used. A startColor of 0 gives alpha 0, so the solid fill is
                // transparent; any other value gives an opaque fill.
                val alpha =
                    if (backgroundType.value.startColor == 0L) 0.0F else 1.0F
                val c: NvsColor = ImageCropHelper.argbToNvsColor(backgroundType.value.startColor, alpha)
                videoClip.enablePropertyVideoFx(true)
                videoClip.propertyVideoFx?.let { fx ->
                    fx.setMenuVal(
                        "Background Mode", "Color Solid"
                    )
                    fx.setColorVal("Background Color", c)
                }
            }
            else -> {
                // Any other background type falls back to a blur with radius 50.
                videoClip.enablePropertyVideoFx(true)
                videoClip.propertyVideoFx?.let { fx ->
                    fx.setMenuVal(
                        "Background Mode", "Blur"
                    )
                    fx.setFloatVal("Background Blur Radius", 50.0)
                }
            }
        }
    }

    /**
     * Returns true only when the overlay, its clipInfo and selfMaskType are all present and the
     * type is not "none" in any letter case. Any missing link counts as no mask.
     */
    @JvmStatic
    fun hasSelfMask(overlayClip: OverlayClip?): Boolean {
        overlayClip?.let {
            return it.clipInfo?.selfMaskType?.let { selfMaskType ->
                !"none".equals(selfMaskType, ignoreCase = true)
            } ?: false
        }
        return false
    }

    /**
     * Attaches a style effect unless the timeline is null or the asset name is "None". aspectRatio
     * 1 applies a packaged fx by uuid. 2 builds custom renderers on FilterFactory's executor and
     * blocks on get() until they are ready. Any other value applies a packaged fx by name.
     */
    @JvmStatic
    fun updateVideoClip(
        clip: NvsVideoClip, storyAsset: StoryAsset, timeline: NvsTimeline?
    ) {
        if (AppConfig.DEBUG) Log.d(
            CLASS_STRING, "updateVideoClip -> from = [${storyAsset.aspectRatio}],storyAsset = $storyAsset"
        )
        if (timeline != null && storyAsset.name != "None") {
            when (storyAsset.aspectRatio) {
                1 -> storyAsset.uuid.apply {
                    clip.appendPackagedFx(this)
                }
                2 -> {
                    storyAsset.name.apply {
                        var renderers: List<NvsCustomVideoFx.Renderer>? = null
                        val application = BaseApplication.instance
                        val imageWidth = timeline.videoRes.imageWidth
                        val imageHeight = timeline.videoRes.imageHeight
                        // Any exception, a null executor or a result that is not a list leaves
                        // renderers null, so the clip gets no custom fx and no error is reported.
                        try {
                            val submit = FilterFactory.executor?.submit(
                                TypefaceLoadTask(
                                    this,
                                    application,
                                    imageWidth,
                                    imageHeight,
                                    1
                                )
                            )
                            @Suppress("UNCHECKED_CAST")
                            renderers = submit?.get() as? List<NvsCustomVideoFx.Renderer>
                        } catch (e: Exception) {
                        }
                        // Renderers are appended in list order, one custom fx each.
                        renderers?.takeUnless { it.isNullOrEmpty() }?.forEach {
                            clip.appendCustomFx(it)
                        }
                    }
                }
                else -> {
                    storyAsset.name.apply {
                        clip.appendPackagedFx(this)
                    }
                }
            }
        }
    }

    //处理普通图剪切
    suspend fun cropNormalClip(
        clipInfo: ClipInfo?,
        editBean: AlbumEditBean?,
        ratio: Float,
    ) {
        // Runs only for clipType 0. Both objects must be present, the media path must resolve to a
        // file and clipInfo.clip must hold a stored crop; if any piece is missing, the method
        // returns without changes.
        if (clipInfo == null || editBean == null) {
            return
        }
        if (editBean.clipType != 0) {
            return
        }
        val mediaPath = editBean.mediaResource?.mediaPath ?: return
        val mediaFile = StoryUtil.getMediaFile(mediaPath) ?: return

        // The duration is scaled by 1,000,000 before it is passed to the crop; for example, 3
        // becomes 3,000,000.
        val clipDuration = (editBean.duration * 1000000L).toLong()

        val resLostPath = ImageCropHelper.isResLostPath(mediaPath)
        val overlayClip = clipInfo.clip
        // When the source path is reported lost, the saved crop is cleared. The null check on the
        // next line then ends the method, so no crop is made.
        if (resLostPath) {
            overlayClip?.cropMedia = null
        }
        val cropMedia = overlayClip?.cropMedia ?: return
        val cropPath = PicCropUtil.cropImageSuspend(mediaFile, ratio, mediaPath, clipDuration, cropMedia)
        if (debug) {
            Log.d("handleNormalClipCrop", "handlePicCut originPath:" + mediaPath)
            Log.d("handleNormalClipCrop", "handlePicCut cropPath:" + cropPath)
        }

        // A different path means a new cropped file was produced, and both the edit bean and the
        // clip info are pointed at it. An equal path leaves them unchanged.
        if (cropPath != mediaPath) {
            editBean.cropPath = cropPath
            clipInfo.filePath = cropPath
        } else {
            if (debug) Log.d("handleNormalClipCrop", "handlePicCut not need crop")
        }
    }

    //处理图片剪切
    suspend fun cropPicClip(
        clipInfo: ClipInfo?,
        editBean: AlbumEditBean?,
        mapCrop: HashMap<String, String>,
    ) {
        // Handles every clipType other than 0 and skips clips whose overlay carries a self mask.
        if (clipInfo == null || editBean == null || editBean.clipType == 0) {
            return
        }
        val hasSelfMask = hasSelfMask(clipInfo.overlayClip)
        if (debug) {
            Log.d("handlePicCut", "isTransparent:" + hasSelfMask)
        }
        if (hasSelfMask) {
            return
        }

        val mediaPath = editBean.mediaResource?.mediaPath ?: return
        // The cache key joins the path and the ratio as text, so the same image at another ratio
        // is cropped separately. A hit updates both objects and returns without cropping.
        val key = mediaPath + editBean.ratio
        if (mapCrop.containsKey(key)) {
            mapCrop[key]?.let { mapVal ->
                editBean.cropPath = mapVal
                clipInfo.filePath = mapVal
                if (debug) Log.d("handlePicCut", "handlePicCut cache has")
                return
            }
        }
        val mediaFile = StoryUtil.getMediaFile(mediaPath) ?: return

        // The duration here is the trimmed span of the clip, not the scaled editBean duration used
        // for normal clips.
        val clipDuration = clipInfo.trimOut - clipInfo.trimIn
        var cropMedia: CropMedia? = null

        val resLostPath = ImageCropHelper.isResLostPath(mediaPath)
        // Unlike cropNormalClip, a lost path does not stop the crop: cropMedia stays null and
        // cropping goes ahead without a stored crop.
        if (resLostPath) {
            clipInfo.overlayClip?.clipInfo?.cropMedia = null
        }
        clipInfo.overlayClip?.clipInfo?.cropMedia?.let { it ->
            cropMedia = it
        }

        if (debug) Log.d("handlePicCut", "handlePicCut crop start")
        val cropPath = PicCropUtil.cropImageSuspend(mediaFile, editBean.ratio, mediaPath, clipDuration, cropMedia)
        if (debug) {
            Log.d("handlePicCut", "handlePicCut originPath:" + mediaPath)
            Log.d("handlePicCut", "handlePicCut cropPath:" + cropPath)
        }

        if (cropPath != mediaPath) {
            editBean.cropPath = cropPath
            clipInfo.filePath = cropPath
            // Only results that differ from the source path are cached, so an image that needs no
            // crop is passed to the cropper again on each call.
            mapCrop[key] = cropPath
        } else {
            if (debug) Log.d("handlePicCut", "handlePicCut not need crop")
        }
    }
}
