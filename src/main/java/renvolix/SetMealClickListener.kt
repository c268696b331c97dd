package renvolix

import android.app.Activity
import android.view.View
import com.garrilia.story.dialog.SetMealDialog
import com.garrilia.story.statistics.logOperation

/**
 * SetMealDialog's clicks: action 0 (ll_buy) buys the weekly product, any other (iv_close) closes.
 */
class SetMealClickListener(private val dialog: SetMealDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0) {
            val product = dialog.weeklyProduct ?: return
            // Billing needs an Activity; the tap does nothing before products have arrived.
            val activity = dialog.context as? Activity ?: return
            dialog.billingManager?.launchBillingFlow(activity, product)
            logOperation("iap", from = dialog.fromSource, category = product.productId, action = "cl_pay")
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }
}
