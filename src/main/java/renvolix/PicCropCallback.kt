/*
 * Receives the end of a video crop as a ProgressListener2 and resumes a suspended caller with the
 * file path to use. On stop, a cancelled caller gets its output deleted and an empty string. An
 * output reporting a positive duration is kept, and otherwise the video's first frame is cropped
 * into an image file with the stored radius. Every outcome is handed to the continuation through
 * ReplaceClipUtil.continuationResume, and the metadata retriever is released afterwards.
 */
package renvolix

import android.media.MediaMetadataRetriever
import android.util.Log
import com.garrilia.story.statistics.logOperation
import java.io.File
import kotlinx.coroutines.CancellableContinuation

class PicCropCallback : ProgressListener2 {

    /**
     * Typed Any so both constructors can store their argument. onStop casts it back to
     * CancellableContinuation<String>.
     */
    @JvmField
    val continuation: Any
    /**
     * onStop casts this to String and reads it as the cropped video's file path.
     */
    @JvmField
    val path: Any
    @JvmField
    val radius: Float

    constructor(continuation: CancellableContinuation<String>, path: String, radius: Float) {
        this.continuation = continuation
        this.path = path
        this.radius = radius
    }

    /**
     * Stores two FloatPoint values in the same fields, while onStop's casts expect the types given
     * by the first constructor.
     */
    constructor(radius: Float, continuation: FloatPoint, path: FloatPoint) {
        this.continuation = continuation
        this.path = path
        this.radius = radius
    }

    override fun onStart() {
        if (PicCropUtil.DEBUG) Log.d("PicCropUtil", "")
    }

    override fun onStop(path: String?) {
        val originPath = this.path as String
        val continuation = this.continuation as CancellableContinuation<String>
        if (PicCropUtil.DEBUG) {
            Log.d("PicCropUtil", "syncCropVideo continuation.isCancelled:" + continuation.isCancelled)
            Log.d("PicCropUtil", "syncCropVideo continuation.isActive:" + continuation.isActive)
        }

        // A cancelled caller no longer wants the result, so the output file is removed before
        // resuming with an empty string.
        if (continuation.isCancelled) {
            if (PicCropUtil.DEBUG) Log.d("PicCropUtil", "syncCropVideo continuation.isCancelled")
            val file = File(originPath)
            if (file.exists()) file.delete()
            ReplaceClipUtil.continuationResume(continuation, "")
            return
        }
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(originPath)
            val duration =
                media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (PicCropUtil.DEBUG) {
                Log.d("PicCropUtil", ">>duration:$duration")
                Log.d("PicCropUtil", ">>continuation isActive:" + continuation.isActive)
            }
            // A missing or non-positive duration takes the first-frame fallback. For example, "0"
            // falls back, "1500" keeps originPath, and a non-numeric value throws into the catch.
            if (duration.isNullOrEmpty() || duration.toInt() <= 0) {
                if (PicCropUtil.DEBUG) Log.d("PicCropUtil", "crop video fail,use image replace")
                // extInfo receives onStop's own path argument, because that parameter shadows the
                // stored path field.
                logOperation(
                    "operation_crop_reason",
                    "crop_background",
                    extInfo = path
                )
                // Stays null when getFrameAtTime returns no frame, so the check below still
                // resumes with an empty string.
                var handle: Boolean? = null
                //直接截取视频第一帧
                media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.apply {
                    // Inside apply, width and height are the frame's own, passed with the stored
                    // radius.
                    val result = PicCropUtil.cropBitmapToFile(this, radius, width, height, false)
                    val file = File(result)
                    if (file.exists()) {
                        ReplaceClipUtil.continuationResume(continuation, result)
                    } else {
                        ReplaceClipUtil.continuationResume(continuation, "")
                    }
                    handle = true
                }
                if (handle != true) {
                    ReplaceClipUtil.continuationResume(continuation, "")
                }
            } else {
                if (PicCropUtil.DEBUG) Log.d("PicCropUtil", "crop video success")
                //裁剪成功
                ReplaceClipUtil.continuationResume(continuation, originPath)
            }
        } catch (e: Exception) {
            if (PicCropUtil.DEBUG) {
                e.printStackTrace()
                Log.d("PicCropUtil", ">>onStop exception")
            }
            ReplaceClipUtil.continuationResume(continuation, "")
        } finally {
            // Runs on every exit from the try, including the exception path.
            media.release()
        }
    }

    /**
     * Progress updates are ignored, and only onStop produces a result.
     */
    override fun onProgress(progress: Int) {
    }

}
