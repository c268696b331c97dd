package renvolix

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import com.garrilia.story.share.VideoShareActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Opens the share screen for a video that was exported before (the "export_shared" anchor): the
 * saved file at path, with its width-to-height ratio read off the file. A missing file opens nothing.
 */
object ExportShareHelper {
    suspend fun open(path: String?, activity: Activity) {
        if (path.isNullOrEmpty()) return
        val ratio = withContext(Dispatchers.IO) { if (File(path).exists()) videoRatio(path) else null } ?: return
        val intent = Intent(activity, VideoShareActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("ratio", ratio)
        intent.putExtra("action", false)
        activity.startActivity(intent)
    }

    /** Width over height, sides swapped for a rotated stream; 1 when the file gives no size. */
    private fun videoRatio(path: String): Float {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toFloatOrNull() ?: 0f
            val h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toFloatOrNull() ?: 0f
            val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toIntOrNull() ?: 0
            if (w <= 0f || h <= 0f) 1f else if (rotation % 180 != 0) h / w else w / h
        } catch (e: Exception) {
            1f
        } finally {
            retriever.release()
        }
    }
}
