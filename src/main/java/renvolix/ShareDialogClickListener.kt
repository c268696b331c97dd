/*
 * Serves the buttons of ShareBottomDialog, choosing the branch by the action code. Every branch
 * runs only when ClickThrottle.canTrigger() allows it, so a refused tap does nothing. Logging is
 * skipped for dialogs opened from a template. Action 1 opens a nested more-options dialog; the
 * remaining actions share to a fixed channel.
 */
package renvolix

import android.view.View
import com.garrilia.story.dialog.ShareBottomDialog
import com.garrilia.story.share.ShareAppMoreDialog
import com.garrilia.story.share.ShareFacebookMoreDialog
import com.garrilia.story.statistics.logClick

class ShareDialogClickListener(dialog: ShareBottomDialog, action: Int) : View.OnClickListener {
    private val dialog: ShareBottomDialog = dialog
    private val action: Int = action

    override fun onClick(v: View) {
        when (action) {
            0 -> if (ClickThrottle.canTrigger()) {
                if (!dialog.fromTemplate) logClick("dialog_h5_share", type = "cancel", from = dialog.statSource)
                dialog.dismissAllowingStateLoss()
            }
            1 -> if (ClickThrottle.canTrigger()) {
                val ctx = v.context
                val callback = LazyTask(dialog, 28)
                val moreDialog = ShareFacebookMoreDialog()
                moreDialog.listener = MoreShareCallback(dialog, callback, moreDialog, ctx, 6)
                // The nested dialog is attached to the bottom dialog's childFragmentManager and
                // tagged with ShareAppMoreDialog's class name.
                moreDialog.show(dialog.childFragmentManager, ShareAppMoreDialog::class.java.name)
            }
            2 -> if (ClickThrottle.canTrigger()) {
                // The dialog is dismissed only if shareToChannel returns true, so a failed
                // WhatsApp share leaves it open. The Snapchat branch works the same way.
                val success = dialog.shareToChannel(SocialApp.WHATSAPP)
                if (!dialog.fromTemplate) logClick("dialog_h5_share", type = "whatsapp", from = dialog.statSource, resultCode = success.toString())
                if (success) dialog.dismissAllowingStateLoss()
            }
            3 -> if (ClickThrottle.canTrigger()) {
                val success = dialog.shareToChannel(SocialApp.SNAPCHAT)
                if (!dialog.fromTemplate) logClick("dialog_h5_share", type = "snapchat", from = dialog.statSource, resultCode = success.toString())
                if (success) dialog.dismissAllowingStateLoss()
            }
            else -> if (ClickThrottle.canTrigger()) {
                // The return value is ignored here: the dialog always closes and the log records
                // "true".
                dialog.shareToChannel(SocialApp.OTHER)
                if (!dialog.fromTemplate) logClick("dialog_h5_share", type = "more", from = dialog.statSource, resultCode = "true")
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
