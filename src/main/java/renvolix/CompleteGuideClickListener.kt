/*
 * Handles the clicks of a guide dialog's controls, choosing one behavior by the action code fixed
 * at construction. Code 0 closes the host activity and the dialog, code 1 starts a purchase or
 * loads products first, codes 2 and 3 open the user agreement or privacy policy in a browser, and
 * any other code restores purchases. Every branch reads its state from the dialog passed in, so
 * several listeners can share one dialog.
 */
package renvolix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.garrilia.story.android.R
import com.garrilia.story.dialog.CompleteGuideSubDialog
import com.garrilia.story.statistics.logOperation

internal class CompleteGuideClickListener(
    private val dialog: CompleteGuideSubDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The host activity is finished first, and dismissAllowingStateLoss lets the
                // dismiss go through even after the activity's state has been saved.
                dialog.activity?.finish()
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                val product = dialog.discountProduct
                if (product != null) {
                    // The billing flow needs an Activity, so when the context is not one, nothing
                    // is launched or logged.
                    val activity =
                        dialog.context as? Activity
                    if (activity != null) {
                        dialog.productQuerier?.launchBillingFlow(activity, product)
                        logOperation(
                            "iap", from = dialog.fromSource, category = product.productId,
                            action = "cl_pay", type = "new"
                        )
                    }
                } else {
                    // With no product loaded yet, the tap disables the button and queries products
                    // instead of paying, and this listener never re-enables it.
                    dialog.binding.btnGoon.isEnabled = false
                    dialog.binding.btnGoon.isClickable = false
                    dialog.queryProducts()
                }
            }
            2 -> {
                // Nothing happens once the dialog is no longer attached to an activity.
                val activity = dialog.activity ?: return
                val url = MediaUtil.getUserAgreementUrl()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    // resolveActivity returns null when no installed app can open the URL, so a
                    // toast is shown instead, and any exception from parsing or starting is
                    // dropped.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    } else {
                        ToastUtils.show(activity, R.string.no_browser, 0)
                    }
                } catch (e: Exception) {
                }
            }
            3 -> {
                val activity = dialog.activity ?: return
                val url = MediaUtil.getPrivacyPolicyUrl()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    } else {
                        ToastUtils.show(activity, R.string.no_browser, 0)
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                // Any code other than 0 to 3 means restore, so purchases are rechecked and the
                // attempt is logged with type restore.
                dialog.purchaseHelper?.recheck(dialog.activity)
                logOperation(
                    "iap", from = dialog.fromSource,
                    action = "cl_pay", type = "restore"
                )
            }
        }
    }
}
