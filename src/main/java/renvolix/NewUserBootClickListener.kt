/*
 * Handles clicks for a NewUserBootSubFragment, with the type given at construction choosing the
 * action. Type 0 closes the host activity, 1 and 2 open the terms and privacy pages in a browser,
 * 3 rechecks existing purchases as a restore, and any other value buys the discounted product. In
 * a cold-start session, close, restore and buy also send a logNewGuideIAP event.
 */
package renvolix

import android.content.Intent
import android.net.Uri
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.garrilia.story.android.R
import com.garrilia.story.fragment.subscription.NewUserBootSubFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuideIAP
import com.garrilia.story.statistics.logOperation

class NewUserBootClickListener(newUserBootSubFragment: NewUserBootSubFragment, int: Int) : View.OnClickListener {
    @JvmField
    val type: Int = int

    @JvmField
    val fragment: NewUserBootSubFragment = newUserBootSubFragment

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The activity is closed only when the fragment is attached to one, but the back
                // click is logged either way.
                fragment.activity?.finish()
                if (fragment.isColdStart) {
                    logNewGuideIAP("cold", "close", "default")
                }
                logClick("cl_back")
            }
            1 -> {
                // While the fragment has no context, nothing happens, not even the click log.
                val context = fragment.context
                if (context != null) {
                    logClick("cl_terms")
                    val url = MediaUtil.getUserAgreementUrl()
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(url)
                        // When no installed app can handle the VIEW intent, a no_browser toast is
                        // shown. Any exception from parsing the URL or starting the activity is
                        // caught and dropped.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            ToastUtils.show(context, R.string.no_browser, 0)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            2 -> {
                val context = fragment.context
                if (context != null) {
                    logClick("cl_privacy")
                    val url = MediaUtil.getPrivacyPolicyUrl()
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(url)
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            ToastUtils.show(context, R.string.no_browser, 0)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            3 -> {
                fragment.subsBillingHelper?.recheck(fragment.context)
                // The item id is reported only for the "templates" source, and a null source is
                // logged with the plan entry for "icon".
                val itemId = if (fragment.fromSource == "templates") fragment.itemId else null
                val fromSource = fragment.fromSource
                logOperation(
                    "iap",
                    fromSource,
                    null,
                    null,
                    null,
                    null,
                    "restore",
                    null,
                    null,
                    itemId,
                    "cl_pay",
                    null,
                    BillingSkus.getEnterFromPlan(fromSource ?: "icon")
                )
                if (fragment.isColdStart) {
                    logNewGuideIAP("cold", "restore", "default")
                }
            }
            else -> {
                // Without discount product details, the click does nothing and logs nothing.
                val discountProductDetails: ProductDetails? = fragment.discountProductDetails
                if (discountProductDetails != null) {
                    fragment.launchPurchase(discountProductDetails)
                    if (fragment.isColdStart) {
                        logNewGuideIAP("cold", "buy", "default")
                    }
                }
            }
        }
    }

}
