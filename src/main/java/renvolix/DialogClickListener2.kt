/*
 * Handles clicks on a template download dialog: kind 0 closes it, and any other kind starts the
 * dialog's retry callback when a network is available.
 */
package renvolix

import android.view.View
import com.garrilia.story.dialog.TemplateDownloadDialog
import com.garrilia.story.statistics.logClick

class DialogClickListener2(
    val dialog: TemplateDownloadDialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0  -> dialog.closeDialog()
            else -> {
                // Only one retry may be started at a time.
                if (NetworkUtils.isNetworkAvailable(view?.context) && !dialog.retrying) {
                    // The flag is set before the callback runs, so further clicks are ignored
                    // while a retry is running.
                    dialog.retrying = true
                    logClick("cl_retry")
                    dialog.onRetry?.invoke()
                }
            }
        }
    }
}
