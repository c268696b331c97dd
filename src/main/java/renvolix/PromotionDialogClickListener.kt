/*
 * Handles clicks in a promotion dialog, choosing its behaviour from an integer action fixed at
 * construction. Action 0 dismisses the dialog. Action 1 logs the pay click and, when the dialog's
 * dismissOnBack flag is set, launches billing for its primary product. Any other value scrolls the
 * promotion list, stamps a start time, schedules handler message 1 and asks the dialog to request
 * products.
 */
package renvolix

import android.app.Activity
import android.content.Context
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.garrilia.story.dialog.RandomVipPromotionsDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation

class PromotionDialogClickListener(dialog: RandomVipPromotionsDialog, action: Int) :
    View.OnClickListener {
    private val action: Int
    private val dialog: RandomVipPromotionsDialog
    override fun onClick(v: View) {
        if (action == 0) {
            dialog.dismissAllowingStateLoss()
        } else if (action == 1) {
            logClick("cl_activity_windows")
            logOperation(
                "iap",
                "activity_discount",
                null, null, null, null, null, null, null, null, "cl_pay"
            )
            if (dialog.dismissOnBack) {
                val product: ProductDetails? = dialog.primaryProduct
                val context: Context? = dialog.getContext()
                // A context that is not an Activity yields null, so no billing flow starts; the
                // same happens when primaryProduct is null or billingHelper is unset.
                val activity = (if (context is Activity) (context as Activity?) else null)
                if (activity != null && product != null) {
                    dialog.billingHelper?.launchBillingFlow(activity, product)
                }
            }
        } else {
            val vipView = dialog.binding.promotionView
            val recyclerView = vipView.recyclerView
            // The target is near the end of the list. Message 1 is sent 500 ms after
            // startTime is set.
            recyclerView?.smoothScrollToPosition(Int.MAX_VALUE - 1)
            vipView.startTime = System.currentTimeMillis()
            vipView.handler.sendEmptyMessageDelayed(1, 500L)
            dialog.requestProducts()
        }
    }

    init {
        this.dialog = dialog
        this.action = action
    }
}
