package renvolix

import android.view.View
import com.garrilia.story.album.select.AlbumSelectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * AlbumSelectActivity's callbacks, by kind:
 * 0 the preview dialog's select (AlbumDetailDialog.onSelected; first the listed items, second the
 *   activity, third the item it opened on, fourth the list): selects the item that the preview centres,
 *   else the one it opened on, as a tap on it in the list does (interceptSelect);
 * 5 the cutout progress dialog's cancel (ImportProgressDialog.importTask; first the cutout job, second
 *   its scope, third the AlbumSelectController): stops the request, its progress and the dialog.
 */
class AlbumSelectCallbacks(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : ParamFunction<Any?, Any?>, () -> Any? {

    override fun invoke(): Any? = invoke(null)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            5 -> {
                (first as Job).cancel()
                (second as CoroutineScope).cancel()
                val controller = third as AlbumSelectController
                controller.animator?.cancel()
                DialogUtils.dismissSafely(controller.pendingRequest)
            }
            else -> {
                val activity = second as AlbumSelectActivity
                val dialog = activity.detailDialog
                val shown = dialog?.adapter?.getItem(dialog.currentPosition) as? MediaItem
                val item = shown ?: third as MediaItem?
                val items = first as List<*>?
                activity.interceptSelect(fourth as View?, item, items?.indexOf(item) ?: -1)
            }
        }
        return Unit
    }
}
