/*
 * When the reward dialog closes, asks the share fragment's shareFragment to load an ad with the
 * given context, then logs the remove-watermark click for the share page.
 */
package renvolix

import android.content.Context
import com.garrilia.story.dialog.RewardVideoForExportDialog
import com.garrilia.story.share.VideoShareFragment
import com.garrilia.story.statistics.logClick

class RemoveWatermarkListener(
    private val fragment: VideoShareFragment,
    private val context: Context
) : RewardVideoForExportDialog.OnCloseListener {
    override fun onClose() {
        fragment.shareFragment?.loadAd(context)
        logClick("cl_remove_watermark", page = "pg_share")
    }
}
