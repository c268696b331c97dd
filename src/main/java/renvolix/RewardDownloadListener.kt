/*
 * When the reward-for-download dialog closes, logs the click and shows the host
 * TemplateDownloader's loading dialog, creating a non-cancellable one when needed. It then loads
 * and shows a rewarded ad whose callback receives a TaskAction built for this story. The context
 * must be both an AppCompatActivity and a LifecycleOwner.
 */
package renvolix

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.garrilia.story.bean.Story
import com.garrilia.story.dialog.RewardVideoForExportDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.widget.RewardLoadingDialog

class RewardDownloadListener(val host: TemplateDownloader, val context: Context, val fragmentManager: FragmentManager, val story: Story) : RewardVideoForExportDialog.OnCloseListener {

    override fun onClose() {
        logClick("cl_reward_for_download")
        // The TaskAction with code 3 is built before the ad loads and is used only by
        // RewardAdCallback.
        val rewardAction = TaskAction(host, story, 3, context)
        val currentDialog = host.loadingDialog
        // The loading dialog is only reused while it is still attached
        if (currentDialog == null || !currentDialog.isAdded || currentDialog.isRemoving) {
            val dialog = RewardLoadingDialog()
            host.loadingDialog = dialog
            dialog.disableCancel()
            dialog.cancelListener = RewardLoadingCallback()
        }
        host.loadingDialog?.show(fragmentManager, RewardLoadingDialog::class.java.name)

        // Both casts of context throw ClassCastException if it is not an AppCompatActivity that is
        // also a LifecycleOwner.
        AdDisplayHelper.loadAndShowAd(CardUtils.getAdManager(2), context as AppCompatActivity, "Zennovik_android_templateDownload_reward", null, RewardAdCallback(host, context, rewardAction), context as LifecycleOwner, 36)
    }

}
