/*
 * Handles clicks on the guide screen's purchase buttons, with the action number chosen at
 * construction picking the branch: 0 closes, 1 restores, 2 buys, 3 opens the user agreement and
 * any other value opens the privacy policy. Each branch reads state kept on the fragment, such as
 * its activity, variant, loaded product details and selected plan, and calls back into the
 * fragment or its presenter. The close, restore and buy branches also report the click through
 * logNewGuideIAP, where the fragment's variant picks the labels: 0 gives iap1/default, 1 gives
 * iap2/top_bottom, 2 gives iap2/left_right and anything else iap3/default.
 */
package renvolix

import android.content.Intent
import android.net.Uri
import android.view.View
import com.garrilia.story.SplashActivity
import com.garrilia.story.android.R
import com.garrilia.story.guide.GuideFirstSubFragment
import com.garrilia.story.statistics.logNewGuideIAP
import com.garrilia.story.statistics.logOperation

/**
 * The action is fixed for the listener's life, so one class can serve several buttons that differ
 * only in action.
 */
class GuideButtonClickListener(val fragment: GuideFirstSubFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // close
            0 -> {
                // The boot animation plays only when the guide is hosted by SplashActivity; in any
                // other host, close only logs.
                if (fragment.activity is SplashActivity) {
                    (fragment.activity as SplashActivity).playBootAnimation()
                }
                when (fragment.variant) {
                    0 -> logNewGuideIAP("iap1", "close", "default")
                    1,2 -> logNewGuideIAP("iap2", "close", if(fragment.variant==1)"top_bottom" else "left_right")
                    else -> logNewGuideIAP("iap3", "close", "default")
                }

            }

            // restore
            1 -> {
                // The ?. skips the recheck when subPresenter is null, yet both log calls below
                // still run.
                fragment.subPresenter?.recheck(fragment.activity)
                logOperation(
                    "iap",
                    fragment.entryPoint,
                    type = "restore",
                    action = "cl_pay"
                )
                when (fragment.variant) {
                    0 -> logNewGuideIAP("iap1", "restore", "default")
                    1,2 -> logNewGuideIAP("iap2", "restore", if(fragment.variant==1)"top_bottom" else "left_right")
                    else -> logNewGuideIAP("iap3", "restore", "default")
                }

            }

            // buy
            2 -> {
                // sku is set only when a purchase is started, and it is the value the buy log
                // records.
                var sku: String? = null
                // No yearly details means the products have not loaded: the button is disabled, a
                // new product query starts instead of a purchase, and nothing is logged.
                if (fragment.yearlyDetails == null) {
                    fragment.binding.btnGoon.isEnabled = false
                    fragment.binding.btnGoon.isClickable = false
                    fragment.queryProducts()
                } else {

                    // Variant 0 only offers the yearly product; other variants follow
                    // monthSelected, and with month selected but no monthly details no purchase
                    // starts.
                    when (fragment.variant) {
                        0 -> {
                            sku = fragment.yearlyDetails!!.productId
                            fragment.startPurchase(fragment.yearlyDetails!!)
                        }
                        else -> {
                            if (fragment.monthSelected) {
                                if (fragment.monthlyDetails != null) {
                                    sku = fragment.monthlyDetails!!.productId
                                    fragment.startPurchase(fragment.monthlyDetails!!)
                                }
                            } else {
                                sku = fragment.yearlyDetails!!.productId
                                fragment.startPurchase(fragment.yearlyDetails!!)
                            }
                        }
                    }

                    when (fragment.variant) {
                        0 -> logNewGuideIAP("iap1", "buy", "default", sku)
                        1,2 -> logNewGuideIAP("iap2", "buy", if(fragment.variant==1)"top_bottom" else "left_right", sku)
                        else -> logNewGuideIAP("iap3", "buy", "default", sku)
                    }
                }
            }

            // user agreement
            3 -> {
                // Nothing happens when the fragment is detached. The intent starts only if some
                // app can handle it, otherwise a no_browser toast is shown, and any exception
                // thrown while building or starting it is swallowed.
                fragment.activity?.let {
                    val url = MediaUtil.getUserAgreementUrl()
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        if (intent.resolveActivity(it.packageManager) != null) {
                            it.startActivity(intent)
                        } else {
                            ToastUtils.show(it, R.string.no_browser, 0)
                        }
                    } catch (e: java.lang.Exception) {
                        //ignore
                    }
                }
            }

            // privacy policy
            else -> {
                // Same flow as the user agreement branch but with the privacy policy URL; any
                // action outside 0 to 3 ends up here.
                fragment.activity?.let {
                    val url = MediaUtil.getPrivacyPolicyUrl()
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        if (intent.resolveActivity(it.packageManager) != null) {
                            it.startActivity(intent)
                        } else {
                            ToastUtils.show(it, R.string.no_browser, 0)
                        }
                    } catch (e: java.lang.Exception) {
                        //ignore
                    }
                }
            }
        }
    }

}
