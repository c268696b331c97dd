/*
 * Handles taps in the order notice dialog. Action 0 re-queries product details when the confirm
 * button shows the reload text, and otherwise logs a pay click and starts the billing flow. Any
 * other action logs a close click and dismisses the dialog.
 */
package renvolix

import android.app.Activity
import android.view.View
import com.garrilia.story.android.R
import com.garrilia.story.dialog.OrderNoticeSubDialog
import com.garrilia.story.statistics.logClick

class OrderNoticeClickListener(val dialog: OrderNoticeSubDialog, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.apply {
                    if (binding.tvConfirm.text == context?.getString(R.string.reload)) {
                        queryProductDetails()
                    } else {
                        logClick("cl_notice_pay")
                        val activity = context as? Activity
                        if (activity != null) {
                            selectedProduct?.let {
                                // Nothing launches unless the context is an Activity and a product
                                // is selected.
                                billingClient?.launchBillingFlow(activity, it)
                            }
                        }
                    }
                }
            }
            else -> {
                logClick("cl_notice_shut")
                dialog.dismissAllowingStateLoss()
            }
        }
    }

}
