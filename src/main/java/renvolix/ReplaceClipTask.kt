/*
 * Returns a bitmap for a replacement clip, fitted to the given ratio and stored in the holder. The
 * first request for a path runs a cutout on the clip's local file, falls back to cropping when the
 * cutout hands back the input path, and caches the outcome in the shared material map. Later calls
 * for that path reuse the cached result.
 */
package renvolix

import com.garrilia.story.zennovik.util.StoryUtil

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.replaceClipTask(
    path: String,
    context: Context,
    clipInfo: MediaItem,
    mode: Int,
    ratio: Float,
    holder: ObjectHolder,
): Unit? {
    val cache = ((StoryContainer.lock as Lazy<*>).value as StoryContainer).materialMap
    if (cache.containsKey(path).not()) {
        val localPath = FileHelper.getFilePath(
            context,
            clipInfo.uri
        )
        // When the clip's file cannot be resolved, result starts as path, so the crop fallback
        // below runs.
        var result = if (localPath == null) path else CutoutHelper.KIND_ONE.uploadAndCutout(mode, localPath)
        if (result == path) {
            //抠图失败时返回的是原路径, 此时改为重新裁剪
            if (ReplaceClipUtil.DEBUG) {
                Log.d("ReplaceClipUtil", "抠图失败,重新裁剪")
            }

            val cropped = StoryUtil.getMediaFile(path)?.let {
                PicCropUtil.cropImage(it, ratio, path)
            }
            if (!cropped.isNullOrEmpty()) {
                result = cropped
            }
        }
        cache.put(path, result)

    }

    return cache[path]?.let { pic ->

        if (ReplaceClipUtil.DEBUG) {
            TextHelper.logFloat(ratio, "调整抠图素材比例 -> ratio = ", "ReplaceClipUtil")
        }
        holder.value = CutoutHelper.autoFillBitmap(ratio, pic as String)
    }
}
