package renvolix

import com.garrilia.story.zennovik.util.StoryUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.garrilia.story.zennovik.util.AncestralBean
import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.utils.BitmapUtil
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.ClipSourceType
import com.garrilia.story.bean.SourceType
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import com.garrilia.story.zennovik.data.ClipInfo
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.garrilia.story.utils.ChangeFaceHelper
import org.json.JSONObject

object CutoutCacheUtil{

    @JvmField
    val debug = AppConfig.DEBUG
    @JvmField
    val scope = CoroutineScopes.createDefaultScope()
    @JvmField
    var pendingPaths = arrayListOf<String>()

    @JvmStatic
    suspend fun processCutout(DEBUG: Boolean, clip: ClipInfo?, ancestralBean: AlbumEditBean, cache: HashMap<String, String?>) {
        // Runs only when the caller's DEBUG flag is true, a clip is given, clipType is 2 and the
        // media has a path; otherwise mediaPath is left unchanged.
        if (!DEBUG || clip == null || ancestralBean.clipType != 2) {
            return
        }

        val mediaResource = ancestralBean.mediaResource ?: return
        val mediaPath = mediaResource.mediaPath ?: return

        if (debug) TextHelper.logFloat(ancestralBean.ratio, "抠图素材  album.ratio-> " , "cutout_filter")

        // The cache is keyed by the original media path, so each source is uploaded at most once
        // per cache map.
        if (cache.containsKey(mediaPath)) {
            if (debug) Log.d("cutout_filter", "使用已存在抠图素材 -> ${cache[mediaPath]}")
        } else {
            if (debug) BufferUtils.logConcat("准备上传抠图素材 -> ", mediaPath, "cutout_filter")
            var url = CutoutHelper.KIND_ONE.uploadAndCutout(ancestralBean.clipType, mediaPath)
            if (debug) BufferUtils.logConcat("抠图素材上传完毕 -> ", url, "cutout_filter")
            // A result equal to the input path counts as a failed cutout, and the original is
            // cropped to the album ratio instead.
            if (StringUtils3.isSameString(url, mediaPath)) {
                if (debug) Log.d("cutout_filter", "抠图失败,重新裁剪")
                val mediaFile = StoryUtil.getMediaFile(mediaPath)
                if (mediaFile != null) {
                    val cropped = PicCropUtil.cropImage(mediaFile, ancestralBean.ratio, mediaPath)
                    // keep the uploaded result when cropping yields nothing
                    if (!cropped.isNullOrEmpty()) {
                        url = cropped
                    }
                }
            }
            // The result is stored even when it is still the original path, so a failed cutout is
            // not retried with the same cache.
            cache[mediaPath] = url
        }

        // Ratio adjustment runs on both fresh and cached results, and it overwrites mediaPath in
        // place.
        val newPath = cache[mediaPath]
        if (newPath != null) {
            if (debug) TextHelper.logFloat(ancestralBean.ratio, "调整抠图素材比例 -> ratio = ", "cutout_filter")
            val resolution = CutoutHelper.autoFillBitmap(ancestralBean.ratio, newPath)
            mediaResource.mediaPath = resolution
        }

        if (debug) Log.i("cutout_filter", "最终抠图素材位置 -> ${mediaResource.mediaPath}")
    }

    @JvmStatic
    fun gotoAlbumSelect(context: Context, ctx: StoryEditor, template: StoryTemplate, story: Story, ancestralBean: AncestralBean?) {
        if (debug) {
            Log.d("MakeStoryUtil" , "gotoAlbumSelect template $story")
            Log.d("MakeStoryUtil" , "gotoAlbumSelect ancestralBean $ancestralBean")
        }
        scope.launch(Dispatchers.Default) {
            StoryTemplateLoader2(ctx, template, story, context, ancestralBean).load()
        }
    }

    @JvmStatic
    fun launchAlbumSelect(
        context: Context,
        ao: StoryEditor,
        list: List<AlbumEditBean>,
        haveSelectedVideo: Boolean
    ): Job {
        val scope = CoroutineScopes.createDefaultScope()
        // The album beans are applied to the editor's clips by MakeStoryCoroutine2's MyStory pass,
        // given up after 65 s as MakeStoryUtil's launchMaterialJob does; the flag lets it run the
        // cutout upload (false on the fallback after a timeout).
        val block: suspend CoroutineScope.() -> Unit = {
            withTimeoutOrNull(65000L) { MakeStoryCoroutine2(ao, list, haveSelectedVideo).myStory(this, context) }
        }
        @Suppress("UNCHECKED_CAST")
        return CoroutineLauncher.launch(scope, Dispatchers.Default ,
            block as Function2<CoroutineScope, Continuation<Unit>, Any?>, 2)
    }

    /**
     * Only FACE_CARTOON and FACE_AGE are handled; any other type returns null. Results are cached
     * in editor.subtitleMap under the path plus a type suffix, so "/a/b.jpg" with age value "30"
     * gives the key "/a/b.jpg_age_30".
     */
    suspend fun uploadFaceImage(imagePath: String?, type: ClipSourceType?, editor: StoryEditor): String? {
        val keys = StringBuilder()

        keys.append(imagePath)

        val url: String

        when (type?.key) {

            SourceType.FACE_CARTOON -> {
                SystemClock.elapsedRealtime()
                val configUrl = ExperimentConfig.getString("Ka0XSTu", "portrait_magicface")
                url = configUrl ?: "portrait_magicface"
                keys.append("_")
                keys.append(url)
            }

            SourceType.FACE_AGE -> {
                keys.append("_age_")
                keys.append(type?.value)
                url = "age"
            }

            else -> return null
        }

        val key = keys.toString()

        // The face results are cached in the editor's subtitleMap (as the album's face step does).
        val url3 = editor.subtitleMap[key] as String?
        // A cache hit returns before any compression or upload.
        if (url3 != null) {
            return url3
        }

        var fileName = ""
        // fileName is the text between the last "/" and the last ".", so "/a/b.jpg" gives "b". Any
        // exception leaves it unchanged.
        if (imagePath != null) {
            try {
                if (imagePath.isNotEmpty()) {
                    fileName = imagePath.substring(
                        imagePath.lastIndexOf("/") + 1,
                        imagePath.lastIndexOf("."))
                }
            } catch (ignored: Exception) {
            }
        }

        val compressImagePath = "$fileName${"_compress.jpg"}"
        val compressImagePathFile = File(StoragePaths.getCacheDir(), compressImagePath).path
        // compress
        val compressedPath = renvolix.BitmapUtil.instance.compressImage(imagePath, compressImagePathFile, 500, 800)
        val option = type?.value

        // ChangeFaceHelper signs and uploads the request, and resumes with the result.
        val result = suspendCoroutineUninterceptedOrReturn<String?> { continuation ->
            ChangeFaceHelper.INSTANCE.requestChangeFace(url, compressedPath, option, continuation)
        }

        // Null results are not cached, so a later call tries the upload again.
        if (result != null) {
            // cache key -> result
            editor.subtitleMap[key] = result
        }
        return result
    }

}
