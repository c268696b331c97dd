/*
 * Routes clicks on the donation subscription page by a type code fixed at construction. Code 0
 * closes the activity and 1 buys the selected product or first loads the products. Codes 2 and 3
 * select plans 0 and 1, and any other code, negative ones included, selects plan 2.
 */
package renvolix

import android.view.View
import com.garrilia.story.fragment.subscription.DonationSubFragment
import com.garrilia.story.statistics.logOperation

class DonationClickListener(fragment: DonationSubFragment, type: Int) :
    View.OnClickListener {

    val fragment: DonationSubFragment
    val type: Int

    init {
        this.fragment = fragment
        this.type = type
    }

    override fun onClick(v: View?) {
        val f: DonationSubFragment = this.fragment
        when (this.type) {
            0 -> {
                //退出页面
                f.activity?.finish()
            }

            1 -> {
                //订阅
                val skus = f.productList
                // With no products loaded yet, the click only asks the presenter to query SKU
                // details and buys nothing; a later click purchases once productList is filled.
                if (skus == null || skus.isEmpty()) {
                    f.presenter?.querySkuDetails(
                        emptyList(),
                        BillingSkus.donationSkus,
                        "subs_y_65.99"
                    )
                } else {
                    if (f.selectedProduct != null) {
                        // Without a selected product or an attached activity nothing happens. The
                        // cl_pay event is logged only after the billing flow is launched, and a
                        // null fromSource counts as icon when the plan position is worked out.
                        f.activity?.let {
                            f.presenter?.launchBillingFlow(it, f.selectedProduct!!)
                            logOperation(
                                "iap",
                                f.fromSource,
                                f.selectedProduct!!.productId,
                                type = "new",
                                action = "cl_pay",
                                fromPosition = BillingSkus.getEnterFromPlan(f.fromSource ?: "icon"),
                                pageName = "donation"
                            )
                        }
                    }
                }
            }

            2 -> {
                f.selectPlan(0)
            }

            3 -> {
                f.selectPlan(1)
            }

            else -> {
                f.selectPlan(2)
            }
        }
    }
}
