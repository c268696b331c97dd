package renvolix

import android.os.SystemClock
import com.garrilia.story.guide.GuideFirstSubFragment
import com.garrilia.story.statistics.logNewGuideIAP
import com.garrilia.story.statistics.logOperation

class GuideIapAction(val fragment: GuideFirstSubFragment, val caseIndex: Int) : ZeroArgFunction<Any?> {

    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val insi = fragment
                val yearlyProductDetail = insi.yearlyDetails
                // While the yearly product is not loaded, the button stays disabled and nothing is
                // logged for this tap.
                if (yearlyProductDetail == null) {
                    insi.binding.purchaseButton.isEnabled = false
                    insi.binding.purchaseButton.isClickable = false
                    insi.queryProducts()
                    return Unit
                }
                var skd: String = yearlyProductDetail.productId
                SystemClock.elapsedRealtime()
                val populationName: String
                // A config value of 1 selects "full_pop", which buys the discount product. If the
                // discount product is not loaded, no purchase starts, but "buy" is still logged
                // with the yearly product id.
                if (ExperimentConfig.getInt("wH4bgZI", 0) == 1) {
                    populationName = "full_pop"
                    val discountProductDetail = insi.discountDetails
                    if (discountProductDetail != null) {
                        skd = discountProductDetail.productId
                        insi.startPurchase(discountProductDetail)
                    }
                } else {
                    populationName = "half_pop"
                    insi.startPurchase(insi.yearlyDetails)
                }
                logNewGuideIAP(populationName, "buy", "default", skd)
                return Unit
            }
            else -> {
                // The entry point is set before any purchase flow can read it.
                fragment.entryPoint = "n_comer_alert"
                logOperation(
                    "iap", "n_comer_alert",
                    null, null, null, null,
                    null, null, null, null,
                    "pg_payment", null, null, null
                )
                SystemClock.elapsedRealtime()
                val populationm: String = if (ExperimentConfig.getInt("wH4bgZI", 0) == 1)
                {
                    "full_pop"
                } else {
                    "half_pop"
                }
                logNewGuideIAP(populationm, "show", "default", null)
                return Unit
            }
        }
    }
}
