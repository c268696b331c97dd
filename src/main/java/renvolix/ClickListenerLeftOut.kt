// ClickListener's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ClickListener.kt, with the lines that enclose them; the fields and constructors that
// they read are ClickListener's, which keeps its other roles. Left out of the build.
package renvolix

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.ironsource.N8
import com.garrilia.story.statistics.logClick

class ClickListenerLeftOut(val kind: Int, val target: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            3 -> {
                (target as PromoDialog).run {
                    // openIns runs whether or not a listener is set; logging and reporting happen
                    // only when it is.
                    InsLauncher.openIns(context, DeferredAction(data as TextView, false, this, 10))
                    val callback = listener as PromoDialogCallback?
                    if (callback != null) {
                        logClick("dialog_ins", type = "ins", action = "use", from = (callback.config as PromoConfig).from)
                        AdjustStatusReporter.report(callback.dialog as PromoDialog)
                    }
                }
            }
            7 -> {
                N8.b(target as N8, data as N8.b, v)
            }
            16 -> {
                (target as ProductListAdapter).onProductClick?.invoke(data as ProductDetails)
            }
        }
    }
}
