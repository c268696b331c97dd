/*
 * Routes clicks on a subscription screen to one action, chosen by the integer type fixed at
 * construction: 0 handles back, 1 and 2 open the terms and privacy pages, 3 restores purchases,
 * and any other value starts a purchase. Each branch reads and writes state on the given
 * BaseSubscriptionFragment at click time, and the listener keeps no state of its own. On back, a
 * counter kept in MmkvStore lets a retention dialog appear only while it is 0 or 1: first the
 * free-trial dialog, then the combined-subscription dialog when an experiment value and the
 * billing client allow it. In every other case the activity is finished.
 */
package renvolix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.garrilia.story.android.R
import com.garrilia.story.dialog.CombSubDialog
import com.garrilia.story.dialog.FreeTrialDialog
import com.garrilia.story.fragment.subscription.BaseSubscriptionFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation

/**
 * The fragment is read at click time, not at construction, so its adapter, context and activity
 * may be null by then and the branches check them.
 */
class BaseSubscriptionClickListener(val fragment: BaseSubscriptionFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                logClick("cl_back")
                // Takes the first product that passes BillingSkus.isYearlyOrTemplateSku; with no
                // such product, back just finishes the activity.
                val productDetails =
                    fragment.goodsAdapter?.products?.find { BillingSkus.isYearlyOrTemplateSku(it.productId) }
                // Screens opened from "cold_boot" or "sub_black_friday" never show a retention
                // dialog and close at once.
                if (productDetails != null && fragment.from != "cold_boot" && fragment.from != "sub_black_friday") {

                    val countKey = MmkvStore.getInt("show_detention_dialog_count", 0)
                    // A stored count of 2 or more means both dialog chances are used up, so back
                    // leaves immediately.
                    if (countKey > 1) {
                        fragment.activity?.finish()
                        return
                    }
                    SystemClock.elapsedRealtime()
                    val remoteValue = ExperimentConfig.getInt("uHJy2f1", 1)
                    //第一次弹免费试用，第二次弹组合订阅
                    if (remoteValue == 1 && !fragment.dialogShown) {
                        MmkvStore.putValue(System.currentTimeMillis(), "show_detention_dialog_time")
                        // Time and count are written before the branch is chosen, so the count
                        // moves on even when the combined dialog is not shown; e.g. count 1
                        // becomes 2, and later back presses finish at the check above.
                        MmkvStore.putValue(countKey + 1, "show_detention_dialog_count")
                        when (countKey) {
                            0 -> {
                                fragment.dialogShown = true
                                val dialogFragment = FreeTrialDialog()
                                dialogFragment.productDetails = productDetails
                                dialogFragment.hbHelper = DispatchCallback(3, fragment, productDetails)
                                // Returning keeps the activity open while the dialog is showing.
                                dialogFragment.show(fragment.childFragmentManager, FreeTrialDialog::class.java.name)
                                return
                            }
                            1 -> {
                                fragment.dialogShown = true

                                SystemClock.elapsedRealtime()
                                val subsCombEnable = ExperimentConfig.getInt("DGgFrQa", 1) == 1
                                // The lock is forced as a Lazy to get the shared BillingManager2;
                                // a null billingClient counts as no support for the feature.
                                val billingConnector = ((BillingManager2.lock as kotlin.Lazy<*>).value as BillingManager2).billingClient
                                val supportCombSub =
                                    if (billingConnector != null) billingConnector.isFeatureSupported("fff") else false
                                if (BaseSubscriptionFragment.DEBUG) {
                                    Log.d("subs_base_fg", "dealBackEvent subsCombEnable:$subsCombEnable")
                                    Log.d("subs_base_fg", "dealBackEvent supportCombSub:$supportCombSub")
                                }
                                // Both the experiment value and the client's feature check must
                                // pass, otherwise back closes the screen.
                                if (subsCombEnable && supportCombSub) {

                                    val mFragmentManager = fragment.childFragmentManager
                                    val bundle = Bundle()
                                    bundle.putInt("type", 0)
                                    bundle.putString("from", "comb_pro_2")
                                    val dialog = CombSubDialog()
                                    // Passing values through fragment arguments lets the dialog
                                    // get them back after it is recreated.
                                    dialog.arguments = bundle
                                    dialog.show(mFragmentManager, CombSubDialog::class.java.name)


                                } else {
                                    fragment.activity?.finish()
                                }
                            }
                            else -> return
                        }
                    } else {
                        fragment.activity?.finish()
                    }
                } else {
                    fragment.activity?.finish()
                }
            }
            1 -> {
                if (fragment.context != null) {
                    logClick("cl_terms")
                    val uri: String = MediaUtil.getUserAgreementUrl()
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(uri)
                        // resolveActivity returns null when no app can handle the VIEW intent; a
                        // no_browser toast is shown then, and exceptions from parsing or starting
                        // are caught and dropped.
                        if (intent.resolveActivity(fragment.context!!.packageManager) != null) {
                            fragment.context!!.startActivity(intent)
                        } else {
                            ToastUtils.show(fragment.context, R.string.no_browser, 0)
                        }
                    } catch (e: Exception) {
                    }

                }
            }
            2 -> {
                // Same flow as the terms branch, using the privacy policy URL.
                if (fragment.context != null) {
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
            3 -> {
                //Restore subscription
                fragment.restoreSkuType = null
                // restoreSkuType is cleared before the provider holder rechecks, using the
                // fragment's context.
                fragment.providerHolder?.recheck(fragment.context)
                // contentId is the fragment id only when from is "templates"; a null from is
                // mapped through BillingSkus as "icon".
                logOperation(
                    "iap",
                    from = fragment.from,
                    type = "restore",
                    contentId = if (fragment.from == "templates") fragment.id else null,
                    action = "cl_pay",
                    fromPosition = BillingSkus.getEnterFromPlan(fragment.from ?: "icon"),
                    extInfo = fragment.statsParam
                )
            }
            else -> {
                fragment.restoreSkuType = null
                // Prefers defaultProductDetails(); otherwise takes the adapter product at
                // selectedPosition, e.g. 3 products with position 1 give the second one. A missing
                // adapter or an empty list gives null, and no purchase is launched.
                val productDetails = fragment.defaultProductDetails() ?: if (fragment.goodsAdapter != null) fragment.goodsAdapter
                    ?.let { if (it.products.isNotEmpty()) it.products[it.selectedPosition] else null } else null
                if (productDetails != null) fragment.launchPurchase(productDetails, null)
            }
        }
    }

}
