/*
 * Handles the two buttons of the feature payment dialog by a type code: 0 closes it and any other
 * code pays. Both paths log a click named after the dialog type and then dismiss with state loss
 * allowed.
 */
package renvolix

import android.view.View
import com.garrilia.story.dialog.FeatureMultiplePaymentDialog
import com.garrilia.story.statistics.logClick

class FeatureDialogClickListener(dialog: FeatureMultiplePaymentDialog, type: Int) :
    View.OnClickListener {

    val dialog: FeatureMultiplePaymentDialog
    val type: Int

    init {
        this.dialog = dialog
        this.type = type
    }

    override fun onClick(v: View?) {
        val d: FeatureMultiplePaymentDialog = this.dialog
        when (this.type) {
            0 -> {
                //关闭弹窗
                d.run {
                    // dialogType 1 logs the edit variant and any other value logs the filter
                    // variant; the same split applies on the pay path.
                    logClick(if (this.dialogType == 1) "cl_close_edit" else "cl_close_filter")
                    dismissAllowingStateLoss()
                }
            }

            else -> {
                d.run {
                    logClick(if (this.dialogType == 1) "cl_pay_edit" else "cl_pay_filter")
                    listener?.invoke()
                    // The dialog closes even when listener is null.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
