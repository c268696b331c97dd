/*
 * Shows a subscription offer whose price is compared against a yearly product to display a
 * percentage discount. onCreate creates a BillingHelper and attaches this dialog, which implements
 * BillingListener. onViewCreated sets up the sell-point list and click handlers, queries two
 * products, and bumps a persisted show counter. Billing results come back through the listener
 * callbacks: onPurchases fills in prices or a reload state, onBatchUpdated posts an event and
 * closes the dialog, and the purchase callbacks log each product. The helper is released in
 * onDestroyView.
 */
package com.garrilia.story.dialog

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garrilia.story.adapter.IAPSellPointAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.DialogPayOrderNoticeBinding
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.zennovik.widget.IntellectItemDecoration
import renvolix.BillingHelper
import renvolix.BillingListener
import renvolix.BillingSkus
import renvolix.BillingUtils
import renvolix.DensityUtils
import org.greenrobot.eventbus.EventBus
import renvolix.MessageEvent
import renvolix.OrderNoticeClickListener
import renvolix.MmkvStore
import renvolix.SubHelper
import renvolix.TouchDispatcher
import renvolix.PurchaseReporter
import renvolix.ViewBindingDelegate
import renvolix.ViewMessageHandler

class OrderNoticeSubDialog : DialogFragment(), DialogInterface.OnKeyListener, BillingListener {

    companion object {

        /**
         * Maps the response code to a result label. OK gives "success", USER_CANCELED gives
         * "cancel", and any other code gives its number as text, for example 7 gives "7". old is
         * logged as the type, and callers pass "restore" or "new".
         */
        fun logNoticeOperation(responseCode: Int, productId: String, old: String) {
            val additionState = when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    "success"
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> "cancel"
                else -> responseCode.toString()
            }

            logOperation(
                "iap", "notice", productId, action = "r_pay",
                resultCode = additionState, type = old
            )

        }
    }

    @JvmField
    var handler: ViewMessageHandler? = null
    /**
     * Binds the inflated dialog_pay_order_notice view through DialogPayOrderNoticeBinding::bind.
     */
    val binding: DialogPayOrderNoticeBinding by ViewBindingDelegate(this, DialogPayOrderNoticeBinding::bind)

    var billingClient: BillingHelper? = null
    /**
     * Set in queryProductDetails and used in onPurchases to pick the matching entry out of the
     * results.
     */
    var selectedProductId: String? = null
    var selectedProduct: ProductDetails? = null

    /**
     * Invoked in onViewCreated once the persisted counter reaches 2 or more.
     */
    var onShowCallback: (() -> Unit)? = null
    /**
     * Always queried together with the selected product. Its price is the reference for the
     * discount percentage.
     */
    val yearlyProductId = "subs_y_65.99"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogFullScreen)

        billingClient = BillingHelper()
        // Registers this dialog with the helper, so query and purchase results arrive through the
        // BillingListener overrides below.
        billingClient?.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(
            R.layout.dialog_pay_order_notice,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is created in onCreate but released when the view is destroyed.
        billingClient?.release()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The close click is logged before the dialog is dismissed. Returning true
                // consumes the key.
                logClick("cl_notice_shut")
                dismissAllowingStateLoss()
                return true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        handler?.sendEmptyMessage(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener(this)
        dialog?.setCanceledOnTouchOutside(false)

        // Same horizontal sell-point setup as FreeTrialDialog variants 1 and 2, but with
        // TouchDispatcher mode 6.
        context?.let { ct ->
            binding.rvSellPoint.let { rv ->
                handler = ViewMessageHandler(this)
                rv.adapter = IAPSellPointAdapter(ct, 0, 12, true)
                rv.layoutManager = LinearLayoutManager(ct, RecyclerView.HORIZONTAL, false)
                rv.addItemDecoration(
                    IntellectItemDecoration(
                        DensityUtils.dpToPx(14f),
                        DensityUtils.dpToPx(5f),
                        DensityUtils.dpToPx(5f)
                    )
                )

                rv.setOnTouchListener(TouchDispatcher(this, 6))
            }
        }

        // Mode 0 is attached to the confirm button and mode 1 to the close icon.
        binding.tvConfirm.setOnClickListener(OrderNoticeClickListener(this, 0))
        binding.ivClose.setOnClickListener(OrderNoticeClickListener(this, 1))

        // Runs on every view creation, and its results arrive asynchronously in onPurchases.
        queryProductDetails()

        // A persisted count of view creations. Note that MmkvStore.putValue takes the value before the
        // key. The callback fires from the second showing onward: a stored 1 becomes 2 and invokes
        // it.
        var inta = MmkvStore.getInt("click_order_notice_count", 0)

        MmkvStore.putValue( ++inta, "click_order_notice_count")

        if (inta >= 2) {
            onShowCallback?.invoke()
        }

        // Logged on every view creation, independently of the counter.
        logShow("pg_notice_up")
    }


    /**
     * Queries the selected product together with the yearly one. Index 0 is read unchecked, so the
     * list used (new-user boot SKUs, or the first element of getSubsByFrom) must be non-empty, or
     * this throws.
     */
    fun queryProductDetails() {
        val skuList = ArrayList<String>()

        if (SubHelper.isNewUserDiscountActive()) {
            selectedProductId = BillingSkus.getNewUserBootSkus()[0]
            skuList.add(selectedProductId!!)
        } else {
            selectedProductId = (BillingSkus.getSubsByFrom().first as List<String>)[0]
            skuList.add(selectedProductId!!)
        }

        skuList.add(yearlyProductId)

        billingClient?.querySkuDetails(skuList, emptyList(), null)
    }


    override fun onPurchases(productDetails: List<ProductDetails?>?) {
        // A null or empty list, and any exception inside the try block, both lead to the same
        // reload state: the failure layout is shown, the price views are hidden, and the confirm
        // text is "reload".
        if (productDetails.isNullOrEmpty().not()) {
            try {
                binding.layoutLoadFailed.visibility = View.GONE
                binding.layoutPrice.visibility = View.VISIBLE
                binding.tvDiscountOff.visibility = View.VISIBLE
                selectedProduct = productDetails?.find {
                    it?.productId == selectedProductId
                }

                val yearlyProduct = productDetails?.find {
                    it?.productId == yearlyProductId
                }

                val subProductDetailInfo = BillingUtils.buildTrialOffer(selectedProduct)
                val yearlyProductDetailInfo = BillingUtils.buildOfferDetails(yearlyProduct)


                binding.tvDiscountPrice.text =
                    context?.getString(
                        R.string.txt_discount_year,
                        subProductDetailInfo?.formattedPrice
                    )
                binding.tvOriginalPrice.text = context?.getString(
                    R.string.txt_original_discount_year,
                    yearlyProductDetailInfo?.formattedPrice
                )


                // Starts from the trial offer's base price and switches to its discount price when
                // a paid intro phase or plan applies. A missing value becomes 0.
                var currentPrice = subProductDetailInfo?.priceAmountMicros ?: 0L

                if (BillingUtils.isPaidIntroPhase(subProductDetailInfo) ||
                    BillingUtils.isPaidIntroPlan(subProductDetailInfo)) {

                    currentPrice = subProductDetailInfo?.discountPriceAmountMicros ?: 0L

                    binding.tvDiscountPrice.text =
                        context?.getString(
                            R.string.txt_discount_year,
                            subProductDetailInfo?.discountFormattedPrice
                        )
                }


                // Defaults to 1 micro when the yearly offer is missing, which keeps the division
                // defined. Example: 29,990,000 over 65,990,000 micros gives (1 - 0.4545) * 100 =
                // 54.5, which toInt truncates to "54".
                val originalPrice = yearlyProductDetailInfo?.priceAmountMicros ?: 1L
                val discount = (1 - currentPrice.toFloat() / originalPrice) * 100
                val cents = discount.toInt().toString()

                binding.tvDiscountOff.text = "$cents%\nOFF"

                // Assigning the flags directly leaves strike-through as the only paint flag set.
                binding.tvOriginalPrice.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvConfirm.text = context?.getString(R.string.three_days_free_trial)

            } catch (ex: Exception) {
                binding.layoutLoadFailed.visibility = View.VISIBLE
                binding.layoutPrice.visibility = View.GONE
                binding.tvDiscountOff.visibility = View.GONE

                binding.tvConfirm.text = context?.getString(R.string.reload)
            }
        } else {
            binding.layoutLoadFailed.visibility = View.VISIBLE
            binding.layoutPrice.visibility = View.GONE
            binding.tvDiscountOff.visibility = View.GONE

            binding.tvConfirm.text = context?.getString(R.string.reload)
        }
    }

    /**
     * A non-empty batch posts MessageEvent code 4 on the default EventBus and closes the dialog.
     * An empty or null batch does nothing.
     */
    override fun onBatchUpdated(products: List<*>?, isRestore: Boolean) {
        if (products.isNullOrEmpty().not()) {

            EventBus.getDefault()
                .post(MessageEvent("", 4))
            dismissAllowingStateLoss()
        }
    }

    override fun onItemsChanged(responseCode: Int, purchases: List<*>?) {
        // Each element is cast to Purchase, and one "restore" entry is logged per product in each
        // purchase.
        purchases?.forEach { purchase ->
            (purchase as Purchase).products.forEach { productId ->

                logNoticeOperation(responseCode, productId, "restore")
            }
        }
    }

    override fun onPurchaseUpdate(
        purchaseType: String?,
        purchases: List<*>,
        finalPurchases: List<*>?,
        responseCode: Int
    ) {

        // Subscriptions are reported only for an OK result with type "subs". The logging below
        // runs for every response code.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchaseType == "subs") {

            PurchaseReporter.reportSubscriptions(purchases as List<Purchase>, finalPurchases as List<ProductDetails>?)

        }

        purchases.forEach { purchase ->
            (purchase as Purchase).products.forEach { productId ->

                logNoticeOperation(responseCode, productId, "new")
            }
        }
    }

    /**
     * Same guarded show as FreeTrialDialog: it falls back to a state-loss commit when super.show
     * throws IllegalStateException and the manager is still alive.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
                if (!manager.isDestroyed) {
                    val ft: FragmentTransaction = manager.beginTransaction()
                    ft.add(this, tag)
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }
}
