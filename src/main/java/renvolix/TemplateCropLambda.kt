package renvolix

import com.garrilia.story.bean.CropMedia
import com.garrilia.story.zennovik.widget.StoryCropVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The end of the crop screen's video export (DialogPayload.onStop, with the exported file's path): the
 * progress dialog goes and the crop is handed back to the caller with its crop data (the CropMedia that
 * StoryCropClickListener put in the holder), as a picture's crop is (StoryLambda 15,
 * StoryWrapper.finishWithResult).
 */
class TemplateCropLambda(
    private val savePath: String?,
    private val wrapper: StoryWrapper,
    private val videoView: StoryCropVideoView?,
    private val path: String?,
    private val dialog: ImportProgressDialog?,
    private val media: ObjectHolder,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            DialogUtils.dismissSafely(dialog)
            wrapper.finishWithResult(path ?: savePath ?: "", media.value as CropMedia?)
        }
    }
}
