package renvolix

import com.garrilia.story.zennovik.StoryCropActivity
import com.garrilia.story.bean.CropMedia
import com.veltatix.myvideo.activity.ExtractMusicActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Story screens' coroutine steps, by kind:
 * 2 the audio extraction's progress (MusicConvertCallback; owner the MusicClipPresenter, value the
 *   percentage): the extract screen's loading circle keeps showing while it converts;
 * 19 the template download's progress (AdLoader3.onProgress; owner the StoryTemplateLoader, value the
 *   percentage): its view shows it in the progress dialog that the download's start opened, if attached;
 * 16 the video crop export's progress (DialogPayload.onProgress; owner the percentage, value the
 *   ImportProgressDialog): the dialog shows it;
 * 15 the crop screen's confirm for a picture (StoryCropClickListener; owner the StoryCropActivity): the
 *   crop is saved as a PNG in the crop folder (StoryTaskSuspendLambda 14, off the main thread) and handed
 *   back to the caller with its crop data, as the video crop's result is.
 */
class StoryLambda(
    private val owner: Any?,
    private val value: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val activity = (owner as MusicClipPresenter).view as? ExtractMusicActivity ?: return
                activity.loadingDialog?.progressBar?.show()
            }
            16 -> (value as ImportProgressDialog).setProgress(owner as Int)
            19 -> ((owner as StoryTemplateLoader).getView() as TemplateEditView?)?.setProgress(value as Int)
            else -> {
                val activity = owner as StoryCropActivity
                val holder = ObjectHolder(0)
                holder.value = AdUtils.getCropDir() + File.separator + System.currentTimeMillis() + ".png"
                @Suppress("UNCHECKED_CAST")
                val saved = withContext(
                    Dispatchers.IO,
                    StoryTaskSuspendLambda(activity.binding.cropImageView, holder, null, 14) as suspend CoroutineScope.() -> Any?
                ) as Pair<String?, CropMedia?>
                withContext(Dispatchers.Main) {
                    StoryWrapper(activity, 21).finishWithResult(saved.first ?: "", saved.second)
                }
            }
        }
    }
}
