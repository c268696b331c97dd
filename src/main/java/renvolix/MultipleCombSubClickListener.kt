/*
 * Handles clicks on the combined-subscription screen, with the integer type fixed at construction
 * choosing the action: 0 buys every selected product in one billing flow, 1 closes the activity, 2
 * opens the terms page and any other value opens the privacy page. All input comes from the
 * MultipleCombSubFragment at click time, so a missing adapter, activity or context turns the click
 * into a no-op.
 */
package renvolix

import com.android.billingclient.api.ProductDetails

import android.content.Intent
import android.net.Uri
import android.view.View
import com.garrilia.story.android.R
import com.garrilia.story.fragment.subscription.MultipleCombSubFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation

class MultipleCombSubClickListener(val fragment: MultipleCombSubFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                //开通
                val activity = fragment.activity
                // A null adapter ends the click here; the selection is cast to
                // ArrayList<ProductDetails> to pass to the presenter.
                val selectedItems = (fragment.adapter?.selectedItems ?: return) as ArrayList<ProductDetails>
                // An empty selection starts no billing flow and logs nothing.
                if (selectedItems.isEmpty()) {
                    return
                }
                if (activity != null) {
                    // The billing flow is launched once for the whole list, and then one "new"
                    // record is logged per product with its product id as category; e.g. two
                    // selected products give one flow and two records.
                    fragment.purchasePresenter?.launchBillingFlowForProducts(activity, selectedItems)
                    for (i in selectedItems) {
                        logOperation(
                            "iap",
                            from = fragment.from,
                            category = i.productId,
                            type = "new",
                            action = "cl_pay",
                            fromPosition = BillingSkus.getEnterFromPlan(fragment.from ?: "icon")
                        )
                    }
                }
            }
            1 -> {
                //取消
                val activity = fragment.activity
                if (activity != null) {
                    // With no activity, this click does nothing.
                    activity.finish()
                }
            }
            2 -> {
                //服务协议
                if (fragment.context != null) {
                    logClick("cl_terms")
                    val uri: String = MediaUtil.getUserAgreementUrl()
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(uri)
                        // When no app can handle the VIEW intent, the no_browser toast is shown;
                        // exceptions from parsing or starting are caught and dropped.
                        if (intent.resolveActivity(fragment.context!!.packageManager) != null) {
                            fragment.context!!.startActivity(intent)
                        } else {
                            ToastUtils.show(fragment.context, R.string.no_browser, 0)
                        }
                    } catch (e: Exception) {
                    }

                }
            }
            else -> {
                //隐私协议
                if (fragment.context != null) {
                    // Same flow as the terms branch, using the privacy policy URL.
                    logClick("cl_privacy")
                    val uri: String = MediaUtil.getPrivacyPolicyUrl()
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(uri)
                        if (intent.resolveActivity(fragment.context!!.packageManager) != null) {
                            fragment.context!!.startActivity(intent)
                        } else {
                            ToastUtils.show(fragment.context, R.string.no_browser, 0)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

}
