/*
 * Shows a full-screen offer to remove ads, with up to two buyable products. onViewCreated
 * registers the dialog with a BillingHelper and queries the in-app SKUs listed in remote config.
 * The query result arrives in onPurchases, which fills the two price rows and only then reveals
 * the content and dims the background. The buttons start billing with whichever product was
 * picked. The purchase and restore callbacks log each product's result and then call
 * startAdjustStatus. The helper lives from onViewCreated to onDestroyView.
 */
package com.garrilia.story.billing.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.billing.databinding.LayoutDialogRemoveAdVipBinding
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.statistics.logShow
import renvolix.AppGlobals
import renvolix.BillingHelper
import renvolix.BillingListener
import renvolix.BillingSkus
import renvolix.BillingUtils
import renvolix.ExperimentConfig
import renvolix.MessageHub
import renvolix.ViewBindingDelegate
import renvolix.hasIntersection
import renvolix.onReplacedPurchases
import renvolix.startAdjustStatus

class RemoveAdVipDialog : DialogFragment(), DialogInterface.OnKeyListener, BillingListener {

    /**
     * Product whose id equals the one-time purchase id. onPurchases sets it, and btnContinue uses
     * it. While it is null, llContinue stays hidden.
     */
    private var oneTimeProduct: ProductDetails? = null

    /**
     * First queried product whose id is in BillingSkus.getRemoveAdsSkus(). It drives llRemoveAds
     * and btnRemoveAds.
     */
    private var adProduct: ProductDetails? = null

    /**
     * Created in onViewCreated only when context is non-null and destroyed in onDestroyView. The
     * click handlers pass it even when it is null.
     */
    private var billingHelper: BillingHelper? = null

    private val binding by ViewBindingDelegate(this, LayoutDialogRemoveAdVipBinding::bind)

    /**
     * Any non-empty batch update closes the dialog. The MessageHub post happens only when an
     * updated product matches a remove-ads SKU.
     */
    override fun onBatchUpdated(details: List<ProductDetails>?, ack: Boolean) {
        if (!details.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            if (details.hasIntersection(BillingSkus.getRemoveAdsSkus())) {
                MessageHub.post("", 4, AppGlobals.get())
            }
        }
    }

    /**
     * Receives the result of querySkuDetails. A null or empty list leaves nothing to offer, so the
     * dialog closes.
     */
    override fun onPurchases(details: List<ProductDetails>?) {
        if (!details.isNullOrEmpty()) {
            val window = dialog?.window
            if (window == null) {
                dismissAllowingStateLoss()
                return
            }
            // onActivityCreated left the window transparent. The dim background is applied only
            // once products have arrived, together with showing transitionView.
            window.setBackgroundDrawableResource(R.color.color_B8121212)

            oneTimeProduct =
                details.firstOrNull { it.productId == "zennovik_app_one_time_purchase" }


            // When several products match remove-ads SKUs, the first in list order wins.
            adProduct =   details.firstOrNull { BillingSkus.getRemoveAdsSkus().any{ each->
                 each == it.productId
            } }

            binding.llRemoveAds.isVisible = adProduct != null
            binding.llContinue.isVisible = oneTimeProduct != null
            oneTimeProduct?.let {
                // If buildOfferDetails returns null, the text is set to null and the price shows
                // blank.
                binding.tvPriceV2.text = BillingUtils.buildOfferDetails(it)?.formattedPrice
            }
            adProduct?.let {
                binding.tvPrice.text = BillingUtils.buildOfferDetails(it)?.formattedPrice
                binding.tvDescription.text = it.description
            }
            binding.transitionView?.visibility = View.VISIBLE
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Maps OK to "success" and USER_CANCELED to "cancel". Any other code is logged as its
         * number string; for example, 3 stays "3".
         */
        fun logOperationStat(responseCode: Int, skuId: String, payType: String) {
            var result = "$responseCode"
            when (result.toInt()) {
                BillingClient.BillingResponseCode.OK -> {
                    result = "success"
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    result = "cancel"
                }
                else -> {
                }
            }
            logOperation(
                s1 = "iap",
                s2 = "pg_no_ads",
                s3 = skuId,
                s7 = payType,
                s9 = result,
                s11 = "r_pay"
            )
        }
    }

    /**
     * Makes the window fill the screen, transparent and undimmed, so the layout and the later
     * background in onPurchases control what shows behind the content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        if (window == null) {
            dismissAllowingStateLoss()
            return
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.CENTER
        params.dimAmount = 0f
        window.attributes = params
        // Lets onKey intercept the back key before the dialog's default cancel handling.
        dialog?.setOnKeyListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_dialog_remove_ad_vip, container, false)
    }

    /**
     * The helper is created in onViewCreated, so it is released with the view and not with the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        billingHelper?.destroy()
    }

    /**
     * Consumes the back key on any key action, since the action isn't checked, and closes the
     * dialog. Every other key returns false and keeps its default handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until onPurchases has filled in prices, so the rows are never seen empty.
        binding.transitionView?.visibility = View.INVISIBLE
        if (context != null) {
            billingHelper = BillingHelper().apply {
                addBillingListener(this@RemoveAdVipDialog)
            }
            billingHelper?.let { helper ->
                SystemClock.elapsedRealtime()
                // Remove-ads in-app SKUs come from a comma separated remote property
                val orderSku = ExperimentConfig.getString("billing.prop", "iap.remove.ads.in.app", "inapp_close_ads")
                if (AppConfig.DEBUG) {
                    Log.i("BillingProp", "IAP_REMOVE_ADS_IN_APP: orderSku :$orderSku")
                }
                // A null or empty config value gives an empty in-app list. "a,b" gives ["a","b"].
                // split does not trim, so "a, b" gives "a" and " b".
                val skus = orderSku?.takeIf { it.isNotEmpty() }?.split(",")
                helper.querySkuDetails(emptyList(), skus ?: emptyList(), null)
            }
        }
        // Records the page view on every view creation, whether or not billing was set up.
        logShow("pg_no_ads")
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnRemoveAds.setOnClickListener {
            startRemoveAdsBilling(adProduct, billingHelper)
        }
        binding.btnContinue.setOnClickListener {
            startRemoveAdsBilling(oneTimeProduct, billingHelper)
        }
    }

    /**
     * Does nothing if the dialog is already added. If the normal show throws
     * IllegalStateException, it adds the dialog with commitAllowingStateLoss, unless the manager
     * is already destroyed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            try {
                super.show(manager, tag)
            } catch (ex: IllegalStateException) {
                if (!manager.isDestroyed) {
                    val ft = manager.beginTransaction()
                    ft.add(this, tag)
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * For each product of each new purchase, logs twice: once through logOperationStat and once as
     * a click with a finer result label. startAdjustStatus runs even when newEntries is empty.
     */
    override fun onPurchaseUpdate(
        skuType: String,
        newEntries: List<Purchase>,
        oldEntries: List<Purchase>,
        result: Int
    ) {
        // Replaced purchases are processed only for successful INAPP results. Subscriptions and
        // failures skip this step.
        if (result == BillingClient.BillingResponseCode.OK && skuType == BillingClient.ProductType.INAPP) {
            onReplacedPurchases(newEntries, oldEntries) {}
        }
        newEntries.forEach {
            it.products.forEach { sku ->
                logOperationStat(result, sku, "new")
                var responseCode: String? = null
                // ERROR and ITEM_NOT_OWNED share the label "unknown", and any unlisted code
                // becomes "fail".
                when (result) {
                    BillingClient.BillingResponseCode.USER_CANCELED -> responseCode = "cancel"
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> responseCode = "alreadyOwned"
                    BillingClient.BillingResponseCode.OK -> responseCode = "success"
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> responseCode = "itemError"
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> responseCode = "versionError"
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> responseCode = "developerError"
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> responseCode = "serviceError"
                    BillingClient.BillingResponseCode.ERROR, BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> responseCode = "unknown"
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> responseCode = "disconnected"
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> responseCode = "unsupported"
                    else -> responseCode = "fail"
                }
                // p1 separates SUBS from every other type, so anything that is not a subscription
                // is logged as "purchase".
                logClick(
                    action = "cl_continue",
                    iap = sku,
                    pe = responseCode,
                    s9 = it.orderId,
                    p1 = if (skuType == BillingClient.ProductType.SUBS) {
                        "subscription"
                    } else {
                        "purchase"
                    }
                )
            }
        }
        startAdjustStatus()
    }

    /**
     * Logs each restored product with pay type "restore". Null items log nothing but still trigger
     * startAdjustStatus.
     */
    override fun onItemsChanged(resultCode: Int, items: List<Purchase>?) {
        items?.forEach {
            it.products.forEach { sku ->
                logOperationStat(resultCode, sku, "restore")
            }
        }
        startAdjustStatus()
    }
}
