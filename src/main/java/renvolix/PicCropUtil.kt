/*
 * Crops photos and videos to a target width/height ratio and returns the path of the new file.
 * cropImageSuspend picks the path by mediaType. A photo with cropMedia replays the user's stored
 * scale and translate onto a canvas of cropSize. Other photos go through cropImage and
 * cropBitmapToFile, which center-crop a sampled and rotated decode. A video goes to
 * cropVideoSuspend, which builds a centered crop and texture rectangle or takes stored ones, then
 * runs processVideo. Any result that fails BundleFactory.fileExists falls back to originPath.
 */
package renvolix

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.utils.BitmapUtil
import com.garrilia.story.bean.CropMedia
import com.garrilia.story.zennovik.data.StoryMediaFile
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Converts media to the aspect ratio a story slot needs, for photos by writing a cropped PNG and
 * for videos by re-encoding an MP4 under AdUtils.getCropDir().
 */
object PicCropUtil {

    /**
     * Gates only the Log.d calls in this object.
     */
    @JvmField val DEBUG = AppConfig.DEBUG

    /**
     * Center-crops pic to picRatio and writes it as a PNG. mediaW and mediaH must be pic's own
     * size, since the source rect is built from them.
     */
    fun cropBitmapToFile(pic: Bitmap, picRatio: Float, mediaW: Int, mediaH: Int, isNeedDrawLostInfo: Boolean): String {
        val dRatio = picRatio
        val npW = mediaW.toFloat()
        val npH = mediaH.toFloat()
        val time0 = System.currentTimeMillis()
        var left = 0f
        var top = 0f
        var cropW = mediaW
        var cropH = mediaH
        // A target wider than the media keeps the full width and trims top and bottom, otherwise
        // the sides are trimmed. Example: 1080x1920 with picRatio 1.0 gives 1.0 > 0.5625, so cropH
        // = 1080 and top = (1920 - 1080) * 0.5 = 420.
        if (dRatio > npW / npH) {
            cropH = (npW / dRatio).toInt()
            top = (mediaH - cropH) * 0.5f
        } else {
            cropW = (npH * dRatio).toInt()
            left = (mediaW - cropW) * 0.5f
        }
        var clipBitmap = ""
        // A zero or negative crop size returns the empty string before Bitmap.createBitmap, which
        // throws for such sizes.
        if (cropW <= 0 || cropH <= 0) {
            return clipBitmap
        }
        var bitmap: Bitmap = Bitmap.createBitmap(cropW, cropH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (DEBUG) {
            Log.d("PicCropUtil", "cropImage time 1:" + (System.currentTimeMillis() - time0))
            Log.d("PicCropUtil", "cropImage cropW:$cropW")
            Log.d("PicCropUtil", "cropImage cropH:$cropH")
            Log.d("PicCropUtil", "cropImage top:$top")
            Log.d("PicCropUtil", "cropImage (top + cropH):" + (top + cropH))
        }
        val time1 = System.currentTimeMillis()
        // The source rect has the same size as the destination, so pixels are copied without
        // scaling.
        canvas.drawBitmap(pic, Rect(left.toInt(), top.toInt(), (left + cropW).toInt(), (top + cropH).toInt()), RectF(0f, 0f, cropW.toFloat(), cropH.toFloat()), Paint())
        if (DEBUG) Log.d("PicCropUtil", "cropImage time 2:" + (System.currentTimeMillis() - time1))
        var suffix = ".png"
        // The hint is drawn over the cropped pixels, and the file name gets a different ending.
        if (isNeedDrawLostInfo) {
            ImageCropHelper.drawResLostHint(canvas, cropW, cropH)
            suffix = "res_lost_place.png"
        }
        val time2 = System.currentTimeMillis()
        // The file name is the current time in milliseconds plus the suffix, under the crop
        // directory.
        clipBitmap = AdUtils.getCropDir() + File.separator + System.currentTimeMillis() + suffix
        // Write errors are only printed, an incomplete file is deleted and the path is still
        // returned. Callers must check that the file exists.
        try {
            val localFile = File(clipBitmap)
            val fOut = FileOutputStream(localFile)
            // A failed compress deletes the file, but flush and close still run on the stream.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                localFile.delete()
            }
            try {
                fOut.flush()
                fOut.close()
            } catch (e: Exception) {
                e.printStackTrace()
                localFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (DEBUG) Log.d("PicCropUtil", "cropImage time 3:" + (System.currentTimeMillis() - time2))
        return clipBitmap
    }

    /**
     * Returns originPath unchanged when the ratios already match and no hint is needed. Otherwise
     * it returns the cropped file if one was written, or else originPath.
     */
    fun cropImage(storyMediaFile: StoryMediaFile, picRatio: Float, originPath: String): String {

        var clipBitmap = originPath
        val mediaW = storyMediaFile.width
        val mediaH = storyMediaFile.height
        val mediaRatio = mediaW.toFloat() / mediaH
        // Example: a 1080x1920 photo with picRatio 0.5625 gives absRatio 0, so it is returned as
        // is unless it is a res-lost path.
        val absRatio = Math.abs(picRatio - mediaRatio)

        // A res-lost path forces the crop even when the ratios match, so that the hint is drawn
        // onto the output.
        val isNeedDrawLostInfo = ImageCropHelper.isResLostPath(originPath)

        if (DEBUG) {
            Log.d("PicCropUtil", "cropImage originPath:$originPath")
            Log.d("PicCropUtil", "cropImage picRatio:$picRatio")
            Log.d("PicCropUtil", "cropImage mediaRatio:$mediaRatio")
            Log.d("PicCropUtil", "cropImage absRatio:$absRatio")
            Log.d("PicCropUtil", "cropImage mediaW:$mediaW")
            Log.d("PicCropUtil", "cropImage mediaH:$mediaH")
            Log.d("PicCropUtil", "cropImage storyMediaFile.angle:" + storyMediaFile.angle)
            Log.d("PicCropUtil", "cropImage isNeedDrawLostInfo:$isNeedDrawLostInfo")
        }

        if (absRatio <= 0.01 && !isNeedDrawLostInfo) {
            return clipBitmap
        } else {
            val time0 = System.currentTimeMillis()
            val options = BitmapFactory.Options()
            // A bounds-only decode returns null and only fills outWidth and outHeight, which the
            // sample-size step needs.
            options.inJustDecodeBounds = true
            var pic = BitmapFactory.decodeFile(originPath, options)

            // Sizes the sample against a 720-wide target whose height keeps the media's own ratio,
            // and passes the angle along.
            options.inSampleSize = BitmapUtil.calculateInSampleSize(options, 720, (720 / mediaRatio).toInt(), storyMediaFile.angle)

            options.inJustDecodeBounds = false
            // The real decode can still return null, which drops through to return originPath.
            pic = BitmapFactory.decodeFile(originPath, options)
            if (pic != null) {
                val matrix = Matrix()
                matrix.postRotate(storyMediaFile.angle.toFloat())
                // Rotates before cropping, so the crop works in display orientation, and the width
                // and height are read after rotation.
                pic = Bitmap.createBitmap(pic, 0, 0, pic.width, pic.height, matrix, true)
                val mediaW1 = pic.width
                val mediaH1 = pic.height
                if (DEBUG) {
                    Log.d("PicCropUtil", "cropImage time 0:" + (System.currentTimeMillis() - time0))
                    Log.d("PicCropUtil", "cropImage after mediaW:$mediaW1")
                    Log.d("PicCropUtil", "cropImage after mediaH:$mediaH1")
                }
                clipBitmap = cropBitmapToFile(pic, picRatio, mediaW1, mediaH1, isNeedDrawLostInfo)
                // cropBitmapToFile can return an empty string or a path whose write failed, so
                // existence decides the result.
                if (BundleFactory.fileExists(clipBitmap)) {
                    return clipBitmap
                }
                return originPath
            }
        }
        return originPath
    }

    /**
     * mediaType 1 is handled as a photo and 0 as a video, and any other value returns originPath.
     * The photo paths run without suspending.
     */
    suspend fun cropImageSuspend(storyMediaFile: StoryMediaFile, picRatio: Float, originPath: String, needDurationUs: Long, cropMedia: CropMedia?): String {
        var clipBitmap = originPath
        //照片
        if (storyMediaFile.mediaType == 1) {
            val isNeedDrawLostInfo = ImageCropHelper.isResLostPath(originPath)
            // The stored crop is replayed only when cropMedia is present and the path is not
            // res-lost. Otherwise it falls back to the center crop in cropImage.
            if (cropMedia != null && !isNeedDrawLostInfo) {
                //虚拟裁剪逻辑 -start
                val mediaW = storyMediaFile.width
                val mediaH = storyMediaFile.height
                // Decodes at full resolution without a sample size.
                val clipBitmapPrimary = BitmapFactory.decodeFile(originPath)
                if (clipBitmapPrimary != null) {
                    if (DEBUG) {
                        Log.d("PicCropUtil", "cropImage-- clipBitmap.width:" + clipBitmapPrimary.width + ",clipBitmap.height:" + clipBitmapPrimary.height)
                        Log.d("PicCropUtil", "cropImage-- mediaW:$mediaW")
                        Log.d("PicCropUtil", "cropImage-- mediaH:$mediaH")
                    }

                    val matrix = Matrix()
                    matrix.postRotate(storyMediaFile.angle.toFloat())
                    //缩小至与剪裁装填一致
                    val imgMatrix = cropMedia.imgMatrix
                    if (imgMatrix != null) {
                        // With any non-positive size, the scale is skipped and the bitmap is only
                        // rotated before the stored matrix is applied.
                        if (imgMatrix.whenCropImgWidth > 0 && imgMatrix.whenCropImgHeight > 0) {
                            if (clipBitmapPrimary.width > 0 && clipBitmapPrimary.height > 0) {
                                var scaleW = imgMatrix.whenCropImgWidth.toFloat() / clipBitmapPrimary.width
                                var scaleH = imgMatrix.whenCropImgHeight.toFloat() / clipBitmapPrimary.height
                                // At 90 or 270 degrees, the decoded width and height swap after
                                // rotation, so each is compared against the other crop-time side.
                                // Example: a 4000x3000 decode at 90 with crop-time 750x1000 gives
                                // 750/3000 and 1000/4000, both 0.25.
                                if (storyMediaFile.angle == 90 || storyMediaFile.angle == 270) {
                                    scaleW = imgMatrix.whenCropImgWidth.toFloat() / clipBitmapPrimary.height
                                    scaleH = imgMatrix.whenCropImgHeight.toFloat() / clipBitmapPrimary.width
                                }
                                // The smaller factor keeps the whole rotated image within the
                                // crop-time size.
                                val scale = if (scaleW < scaleH) scaleW else scaleH
                                if (DEBUG) {
                                    Log.d("PicCropUtil", "cropImage-- whenCropImgWidth:" + imgMatrix.whenCropImgWidth + ",whenCropImgHeight:" + imgMatrix.whenCropImgHeight)
                                    Log.d("PicCropUtil", "cropImage-- scaleW:$scaleW,scaleH:$scaleH,scale:$scale,storyMediaFile.angle:" + storyMediaFile.angle)
                                }
                                matrix.postScale(scale, scale)
                            }
                        }
                    }
                    // Rotation and scale are applied in one filtered pass, so clipBitmap2 matches
                    // the image the stored matrix was recorded against.
                    val clipBitmap2 = Bitmap.createBitmap(clipBitmapPrimary, 0, 0, clipBitmapPrimary.width, clipBitmapPrimary.height, matrix, true)
                    val mediaW1 = clipBitmap2.width
                    val mediaH1 = clipBitmap2.height
                    if (DEBUG) {
                        Log.d("PicCropUtil", "cropImage-2- clipBitmap.width:" + clipBitmap2.width + ",clipBitmap.height:" + clipBitmap2.height)
                        Log.d("PicCropUtil", "cropImage-2- mediaW:$mediaW1")
                        Log.d("PicCropUtil", "cropImage-2- mediaH:$mediaH1")
                    }
                    val matWithoutXY = cropMedia.imgMatrix
                    if (matWithoutXY != null) {
                        val cropSize = cropMedia.cropSize
                        val matrixNew = Matrix()
                        // Only the stored scale and translation are applied, in that order. Parts
                        // outside the cropSize canvas are clipped, and uncovered areas stay
                        // transparent.
                        matrixNew.postScale(matWithoutXY.scaleX, matWithoutXY.scaleY)
                        matrixNew.postTranslate(matWithoutXY.transX, matWithoutXY.transY)
                        val widthNew = cropSize[0]
                        val heightNew = cropSize[1]
                        if (widthNew > 0 && heightNew > 0) {
                            val bitmapNew = Bitmap.createBitmap(widthNew, heightNew, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmapNew)
                            if (DEBUG) {
                                Log.d("PicCropUtil", "cropImage cropW:$widthNew")
                                Log.d("PicCropUtil", "cropImage cropH:$heightNew")
                            }
                            if (DEBUG) {
                                Log.d("PicCropUtil", "cropImage testMatrix")
                            }
                            canvas.drawBitmap(clipBitmap2, matrixNew, null)
                            val time2 = System.currentTimeMillis()
                            clipBitmap = AdUtils.getCropDir() + File.separator + System.currentTimeMillis() + ".png"
                            try {
                                val localFile = File(clipBitmap)
                                val fOut = FileOutputStream(localFile)
                                if (!bitmapNew.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                                    localFile.delete()
                                }
                                try {
                                    fOut.flush()
                                    fOut.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    localFile.delete()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (DEBUG) Log.d("PicCropUtil", "cropImage time 3:" + (System.currentTimeMillis() - time2))
                        } else {
                            // An empty path makes the existence check below fail, so originPath is
                            // returned. When imgMatrix is null, clipBitmap is still originPath.
                            clipBitmap = ""
                        }
                    }
                }
                if (BundleFactory.fileExists(clipBitmap)) {
                    return clipBitmap
                }
                return originPath
                //-end
            }
            return cropImage(storyMediaFile, picRatio, originPath)
        } else if (storyMediaFile.mediaType == 0) {
            return cropVideoSuspend(storyMediaFile, picRatio, originPath, needDurationUs, cropMedia)
        }
        return originPath
    }

    /**
     * 裁剪视频
     * cropMedia不为空的时候就是虚拟裁剪，即根据剪裁的真实比例和位置进行处理
     */
    suspend fun cropVideoSuspend(storyMediaFile: StoryMediaFile, picRatio: Float, originPath: String, needDurationUs: Long, cropMedia: CropMedia?): String {
        val mediaW = storyMediaFile.width
        val mediaH = storyMediaFile.height
        // The duration is multiplied by 1000 to match the microsecond unit of needDurationUs.
        val mediaDurationUs = storyMediaFile.duration * 1000
        val mediaRatio = mediaW.toFloat() / mediaH
        val absRatio = abs(picRatio - mediaRatio)
        val absDurationUs = abs(mediaDurationUs - needDurationUs)

        if (DEBUG) {
            Log.d("PicCropUtil", "cropVideo picRatio:$picRatio")
            Log.d("PicCropUtil", "cropVideo mediaRatio:$mediaRatio")
            Log.d("PicCropUtil", "cropVideo absRatio:$absRatio")
            Log.d("PicCropUtil", "cropVideo absDurationUs:$absDurationUs")
            Log.d("PicCropUtil", "cropVideo mediaDurationUs:$mediaDurationUs")
            Log.d("PicCropUtil", "cropVideo needDurationUs:$needDurationUs")
            Log.d("PicCropUtil", "cropVideo mediaW:$mediaW")
            Log.d("PicCropUtil", "cropVideo mediaH:$mediaH")
        }
        if (absRatio <= 0.01) {
            if (DEBUG) Log.d("PicCropUtil", "说明源文件和需要的尺寸比例几乎一样,不用裁剪")
            return originPath
        } else {
            var left = 0f
            var top = 0f
            var cropW = mediaW
            var cropH = mediaH
            var right = mediaW.toFloat()
            var bottom = mediaH.toFloat()
            // Example: a 1920x1080 video with picRatio 0.5625 takes the else branch. cropW = 607,
            // left = 656.5 and right = 1263.5.
            if (picRatio > mediaRatio) {
                cropH = (mediaW / picRatio).toInt()
                top = (mediaH - cropH) * 0.5f
                bottom = (top + cropH)
            } else {
                cropW = (mediaH * picRatio).toInt()
                left = (mediaW - cropW) * 0.5f
                right = (left + cropW)
            }
            // Odd sizes are lowered by one, so 607 becomes 606. The texture rectangle keeps the
            // unrounded edges.
            if (cropW % 2 != 0) cropW--
            if (cropH % 2 != 0) cropH--
            val leftText = left / mediaW
            val topText = 1.0f - top / mediaH
            val rightText = right / mediaW
            val bottomText = 1.0f - bottom / mediaH
            // The corners are ordered right-bottom, left-bottom, right-top, left-top.
            val textureVertex = floatArrayOf(
                    rightText, bottomText,
                    leftText, bottomText,
                    rightText, topText,
                    leftText, topText)
            if (DEBUG) {
                Log.d("PicCropUtil", "leftText:$leftText")
                Log.d("PicCropUtil", "topText:$topText")
                Log.d("PicCropUtil", "rightText:$rightText")
                Log.d("PicCropUtil", "bottomText:$bottomText")
                Log.d("PicCropUtil", "leftText:$leftText")
                Log.d("PicCropUtil", "cropW:$cropW")
                Log.d("PicCropUtil", "cropH:$cropH")
                Log.d("PicCropUtil", "cropW/cropH:" + cropW.toFloat() / cropH)
            }
            var clipVideo = AdUtils.getCropDir() + File.separator + System.currentTimeMillis() + ".mp4"
            try {
                if (cropMedia == null) {
                    // Without cropMedia, the video is cut from 0 to needDurationUs converted to
                    // milliseconds. processVideo returns Any, hence the cast.
                    clipVideo = processVideo(originPath, clipVideo, 0, needDurationUs / 1000, cropW, cropH, textureVertex, picRatio) as String
                } else {
                    //虚拟裁剪参数
                    val cropSize = cropMedia.cropSize
                    // A null cropVideoText throws here. The catch below swallows it, and the
                    // existence check then returns originPath.
                    val cropVideoText = cropMedia.cropVideoText!!
                    val realTextureVertex = cropVideoText.textureVertex.toFloatArray()
                    val startMs = cropVideoText.startMs
                    val endMs = cropVideoText.endMs

                    // The stored cropSize is passed as is, without the even rounding used above.
                    clipVideo = processVideo(originPath, clipVideo, startMs, endMs, cropSize[0], cropSize[1], realTextureVertex, picRatio) as String
                }
            } catch (e: Exception){

            }
            if (BundleFactory.fileExists(clipVideo)) {
                return clipVideo
            } else {
                return originPath
            }
        }
    }

    /**
     * Wraps the callback-based VideoCropExporter in a coroutine. Cancelling the coroutine stops the
     * exporter.
     */
    suspend fun processVideo(originPath: String, clipVideo: String, startMs: Long, endMs: Long, targetW: Int, targetH: Int, textureVertex: FloatArray, picRatio: Float): Any = suspendCancellableCoroutine<String> {
        val videoProcessor = VideoCropExporter().apply { listener = PicCropCallback(it, clipVideo, picRatio) }
        it.invokeOnCancellation { videoProcessor.stop() }
        videoProcessor.start(originPath, clipVideo, startMs, endMs, targetW, targetH, textureVertex)
    }

}
