/*
 * A click handler for a discount dialog, where the constructor's type decides the action. Type 0
 * and any value other than 1 log a close click and dismiss the dialog with state loss allowed.
 * Type 1 logs a payment operation and a click, then acts only when dismissOnBack is true. It
 * either starts billing for primaryProduct, or re-queries product details and resets the scroll
 * content.
 */
package renvolix

import android.app.Activity
import android.view.View
import com.garrilia.story.dialog.RandomVipDiscountDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation

class DiscountDialogClickListener(val dialog: RandomVipDiscountDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                logClick("cl_lucky_close", null, null, dialog.sourceId?.toString())
                dialog.dismissAllowingStateLoss()

            }
            1 -> {
                // Inside apply, this is dialog.fromSource, so the operation is logged with the
                // dialog's source as its from value.
                dialog.fromSource.apply {
                    logOperation("iap",
                            from = this,
                            action = "cl_pay")
                }
                logClick("cl_lucky_windows", null, null, dialog.sourceId?.toString())
                if (dialog.dismissOnBack) {
                    val productDetails = dialog.primaryProduct
                    // If product details are not loaded or no discount is set, billing is not
                    // started. The details are re-queried, the last child of llScrollContent is
                    // removed, and scrolling restarts from the top.
                    if (productDetails == null || dialog.secondaryProduct == null || dialog.discountPercent == 0) {
                        dialog.billingHelper
                            ?.querySkuDetails(
                                dialog.productIdList,
                                emptyList(), null
                            )
                        // Takes the index of the last child of llScrollContent, so each click on
                        // this path removes one more child.
                        val index = dialog.getBinding18().llScrollContent.getChildCount() - 1
                        dialog.getBinding18().llScrollContent.removeViewAt(index)
                        dialog.getBinding18().scrollView.scrollTo(0, 0)
                        dialog.startScrollAnimation()
                    } else {
                        // If the dialog's context is not an Activity, onClick returns here without
                        // starting billing and without dismissing.
                        val ac = (dialog.context as? Activity) ?: return
                        dialog.billingHelper?.launchBillingFlow(ac, productDetails);
                    }
                }
            }
            else -> {
                logClick("cl_lucky_close", null, null, dialog.sourceId?.toString())
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
