/*
 * Handles clicks on one subscription page, and the integer given at construction picks the action.
 * The actions are closing the hosting activity, starting a purchase for the fragment's loaded
 * product, or opening the user agreement or privacy policy in a browser. Each click reads the
 * fragment's activity, context, product details and presenter at that moment, so it acts on
 * whatever state the fragment holds then.
 */
package renvolix

import android.content.Intent
import android.net.Uri
import android.view.View
import com.garrilia.story.android.R
import com.garrilia.story.fragment.subscription.OneDay9PriceSubFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation

/**
 * type picks the branch in onClick: 0, 1 and 2 each have their own action, and every other value,
 * such as 3 or -1, falls to the privacy policy branch.
 */
class OneDayPriceClickListener(val fragment: OneDay9PriceSubFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.activity?.finish()
            }

            1 -> {
                // If the fragment has no activity or its product details are null, nothing is
                // launched or logged. If presenter is null, the billing call is skipped but the
                // event is still logged.
                fragment.activity?.let { localActivity ->
                    val skuDetails = fragment.productDetails
                    if (skuDetails != null) {
                        fragment.presenter?.launchBillingFlow(localActivity, skuDetails)
                        // The source id is only reported for purchases started from templates
                        logOperation(
                            "iap",
                            from = fragment.fromSource,
                            category = skuDetails.productId,
                            type = "new",
                            action = "cl_pay",
                            contentId = fragment.sourceId.takeIf { StringUtils.areEqual(fragment.fromSource, "templates") }
                        )
                    }
                }
            }

            2 -> {
                // With no context the click returns before anything is logged.
                val context = fragment.context ?: return
                logClick("cl_terms")
                val privacyUrl = MediaUtil.getUserAgreementUrl()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(privacyUrl)
                    // resolveActivity finds whether any app can handle the VIEW intent; if none
                    // can, a no_browser toast is shown instead.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        ToastUtils.show(context, R.string.no_browser, 0)
                    }
                } catch (exception: Exception) {
                }
            }

            else -> {
                // Same steps as type 2, but with the privacy policy URL and the cl_privacy event.
                val context = fragment.context ?: return
                logClick("cl_privacy")
                val privacyUrl = MediaUtil.getPrivacyPolicyUrl()

                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(privacyUrl)
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        ToastUtils.show(context, R.string.no_browser, 0)
                    }
                } catch (exception: Exception) {
                }
            }
        }
    }
}
