/*
 * Loads a story template from the draft's JSON file and installs every resource the template, its
 * clips and its overlay clips refer to. It then suspends in a cancellable coroutine and starts one
 * of two jobs, chosen by the draft's notCopyRes flag. One job runs EditorSetupCoroutine on the IO
 * dispatcher. The other builds album clips, swaps missing media for placeholder images and
 * launches album selection. Either way the job's completion handler receives a MakeVideoCallback
 * that holds the continuation, and the job is stored on the presenter as copyJob.
 */
package renvolix

import com.google.gson.GsonBuilder
import android.util.Log
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.BackgroundTypeJsonDeserializer
import com.garrilia.story.bean.BaseBackgroundType
import com.garrilia.story.bean.BaseKeyFrameCurve
import com.garrilia.story.bean.KeyFrameCurveJsonDeserializer
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.StoryTemplate
import com.garrilia.story.utils.EditorSetupCoroutine
import com.garrilia.story.utils.ThrowableCompletionCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the draft being turned into a story and the presenter that supplies the view and keeps the
 * launched job; run reads only jsonFilePath, notCopyRes and ratio from the draft.
 */
class MakeStoryCoroutine(
    private val storyData: MyStoryData,
    private val host: MyStoryDraftPresenter
) {

    /**
     * Returns without suspending when the template can't be parsed or the view is gone; otherwise
     * stays suspended until the continuation held by MakeVideoCallback is resumed or the coroutine
     * is cancelled.
     */
    suspend fun run() {
        val jsonFile = File(storyData.jsonFilePath)
        val json = CrashUtils.readFileText(jsonFile)

        // The two adapters let Gson build fields declared as BaseBackgroundType or
        // BaseKeyFrameCurve through their own deserializers instead of reflection on the base
        // types.
        val builder = GsonBuilder()
        builder.registerTypeAdapter(BaseBackgroundType::class.java, BackgroundTypeJsonDeserializer())
        builder.registerTypeAdapter(BaseKeyFrameCurve::class.java, KeyFrameCurveJsonDeserializer())
        val gson = builder.create()

        // Gson yields null for an empty file, so an empty template ends run before any resource is
        // installed.
        val template = gson.fromJson(json, StoryTemplate::class.java) ?: return

        // transitions and clips are dereferenced without a null check, unlike filters, effects,
        // textStickers and overlayClips, so the template must contain both lists.
        template.transitions.forEach { transition ->
            ResourceHelper2.installResource(transition.type, 4L)
        }
        template.filters?.forEach { filter ->
            ResourceHelper2.installResource(filter.filter, 3L)
        }
        template.effects?.forEach { filter ->
            ResourceHelper2.installResource(filter.filter, 3L)
        }
        // Stickers install the font named in their style data, not the sticker itself.
        template.textStickers?.forEach { textSticker ->
            ResourceHelper2.installResource(textSticker.styleData.fontName, 2L)
        }

        // Each clip installs its filter, effect and user filter with the same type code as the
        // template-level filters, and decodes its mask only when mask data exists.
        template.clips.forEach { clip ->
            ResourceHelper2.installResource(clip.filter, 3L)
            ResourceHelper2.installResource(clip.effect, 3L)
            ResourceHelper2.installResource(clip.userFilter, 3L)
            clip.maskData?.let {
                ResourceHelper2.decodeMaskResource(it.type)
            }
            // Only the first usable transition effect of the clip is installed
            val introEffect = clip.introEffect
            val outroEffect = clip.outroEffect
            val wholeEffect = clip.wholeEffect
            // Example: with introEffect empty and outroEffect set, the outro is installed and
            // wholeEffect is skipped even when it is set too.
            if (!introEffect.isNullOrEmpty() && !StringUtils.j(clip.introEffect, "OR")) {
                ResourceHelper2.installResource(clip.introEffect, 4L)
            } else if (!outroEffect.isNullOrEmpty() && !StringUtils.j(clip.outroEffect, "OR")) {
                ResourceHelper2.installResource(clip.outroEffect, 4L)
            } else if (!wholeEffect.isNullOrEmpty() && !StringUtils.j(clip.wholeEffect, "OR")) {
                ResourceHelper2.installResource(clip.wholeEffect, 4L)
            }
        }

        // Overlay clips get the same treatment as clips, reading every field from their nested
        // clipInfo.
        template.overlayClips?.forEach { overlayClip ->
            val clipInfo = overlayClip.clipInfo
            ResourceHelper2.installResource(clipInfo.filter, 3L)
            ResourceHelper2.installResource(clipInfo.effect, 3L)
            ResourceHelper2.installResource(clipInfo.userFilter, 3L)
            clipInfo.maskData?.let {
                ResourceHelper2.decodeMaskResource(it.type)
            }
            // Only the first usable transition effect of the overlay clip is installed
            val introEffect = clipInfo.introEffect
            val outroEffect = clipInfo.outroEffect
            val wholeEffect = clipInfo.wholeEffect
            if (!introEffect.isNullOrEmpty() && !StringUtils.j(clipInfo.introEffect, "OR")) {
                ResourceHelper2.installResource(clipInfo.introEffect, 4L)
            } else if (!outroEffect.isNullOrEmpty() && !StringUtils.j(clipInfo.outroEffect, "OR")) {
                ResourceHelper2.installResource(clipInfo.outroEffect, 4L)
            } else if (!wholeEffect.isNullOrEmpty() && !StringUtils.j(clipInfo.wholeEffect, "OR")) {
                ResourceHelper2.installResource(clipInfo.wholeEffect, 4L)
            }
        }

        // If the host fragment or its view context is gone, this returns before suspending, so no
        // job is created and the host's copy job is left unchanged.
        val fragment = host.getView() as HostFragment? ?: return
        val context = fragment.viewContext ?: return

        // Everything inside this block runs before suspension, so host.copyJob is assigned as soon
        // as the chosen job has been launched.
        suspendCancellableCoroutine<Unit> { cont ->
            val instance = (StoryContainer.lock as Lazy<*>).value as StoryContainer
            // One callback serves both branches, which keeps the continuation reachable from
            // either job's completion handler.
            val callback = MakeVideoCallback(cont, host, storyData)
            val isCutout = CutoutCacheUtil.debug
            if (isCutout) {
                Log.d("MakeStoryUtil", "gotoMakeVideo template")
            }

            // When notCopyRes is false, EditorSetupCoroutine is launched in the main scope on the
            // IO dispatcher, and its completion is passed to the callback through
            // ThrowableCompletionCallback.
            val job = if (!storyData.notCopyRes) {
                if (isCutout) {
                    Log.d("MakeStoryUtil", "拷贝老版本资源到另外一个目录")
                }
                val copyJob = CoroutineLauncher.launch(
                    CoroutineScopes.mainScope(),
                    Dispatchers.IO,
                    EditorSetupCoroutine(context, instance, template, storyData, null),
                    2
                )
                copyJob.invokeOnCompletion(ThrowableCompletionCallback(callback as (Boolean, Boolean) -> Unit) as (Throwable?) -> Unit)
                copyJob
            } else {
                // The container is prepared, bound to the template and refreshed before
                // buildClips, so the album items come from this template; the draft is attached
                // only afterwards.
                instance.prepare()
                instance.bindStory(template, null)
                instance.refresh()
                @Suppress("UNCHECKED_CAST")
                val albumEditBeans = instance.buildClips(true) as ArrayList<AlbumEditBean>
                instance.draftData = storyData

                // The album list is logged before and after the placeholder pass only when the
                // debug flag is set.
                if (isCutout) {
                    val iterator = albumEditBeans.iterator()
                    while (iterator.hasNext()) {
                        val albumEditBean = iterator.next()
                        Log.d("MakeStoryUtil", "handleAlbumList before item:" + albumEditBean.mediaResource?.mediaPath)
                    }
                }

                val ratio = storyData.ratio
                var hasLost = false
                val iterator2 = albumEditBeans.iterator()
                while (iterator2.hasNext()) {
                    val albumEditBean2 = iterator2.next()
                    val mediaPath = albumEditBean2.mediaResource?.mediaPath
                    if (isCutout) {
                        Log.d("MakeStoryUtil", "handleAlbumResLoss mediaPath:$mediaPath")
                    }
                    // An item counts as lost when its path is null, empty or names no existing
                    // file. Its media and original paths are then replaced with a fill image built
                    // from the draft ratio and the clip type. If mediaResource is null, the path
                    // assignments do nothing, but the item is still marked and hasLost still
                    // becomes true.
                    if (mediaPath.isNullOrEmpty() || !CommonUtils6.fileExists(mediaPath)) {
                        val resLostPlacePath = ImageCropHelper.createBackgroundFillImage(ratio, false, albumEditBean2.clipType)
                        if (isCutout) {
                            Log.d("MakeStoryUtil", "resLostPlacePath:$resLostPlacePath")
                        }
                        albumEditBean2.mediaResource?.mediaPath = resLostPlacePath
                        albumEditBean2.mediaResource?.originalPath = resLostPlacePath
                        albumEditBean2.isLostUsePlaceHold = true
                        // hasLost is handed to MakeStoryCompletionHandler, so one lost item is enough to
                        // flag the whole album.
                        hasLost = true
                    }
                }

                if (isCutout) {
                    val iterator3 = albumEditBeans.iterator()
                    while (iterator3.hasNext()) {
                        val albumEditBean3 = iterator3.next()
                        Log.d("MakeStoryUtil", "handleAlbumResLoss after item:" + albumEditBean3.mediaResource?.mediaPath)
                    }
                }

                // Album selection receives the list after its placeholders have been set, and the
                // completion handler gets the same list along with the lost flag.
                val albumJob = CutoutCacheUtil.launchAlbumSelect(context, instance, albumEditBeans, true)
                albumJob.invokeOnCompletion(MakeStoryCompletionHandler(context, instance, albumEditBeans, callback, hasLost) as (Throwable?) -> Unit)
                albumJob
            }
            // Whichever branch ran, the stored job is the one whose completion reaches the
            // callback.
            host.copyJob = job
        }
    }
}
