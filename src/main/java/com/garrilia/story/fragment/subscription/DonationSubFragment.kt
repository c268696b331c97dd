/*
 * Donation page that lets the user pick one of three subscription products and buy it through a
 * BillingHelper presenter. initPresenters creates and attaches the helper, and onViewReady queries
 * the donation SKUs through it. The BillingListener callbacks bring results back: onPurchases
 * stores the products and switches between the plan cards and a retry state, onPurchaseUpdate
 * reports and logs purchase outcomes, and onBatchUpdated posts an event and closes the activity.
 * selectPlan keeps selectedProduct in step with the highlighted card, and the buy button starts
 * the billing flow for it.
 */
package com.garrilia.story.fragment.subscription

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentDonationSubBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.statistics.logShow
import renvolix.BillingHelper
import renvolix.BillingListener
import renvolix.DonationSubBinder
import renvolix.LoadState
import renvolix.BillingSkus
import renvolix.PurchaseReporter
import renvolix.ViewBindingDelegate
import renvolix.MessageEvent
import org.greenrobot.eventbus.EventBus

class DonationSubFragment : BaseMVPFragment(), BillingListener {
    private val binding: FragmentDonationSubBinding by ViewBindingDelegate(this, DonationSubBinder.BINDER as (View) -> FragmentDonationSubBinding)

    /**
     * Taken from the activity intent's "from" extra; every log call here uses it, with "icon" as
     * the entry-position fallback.
     */
    var fromSource: String? = null
    /**
     * Unselected cards show two lines in dark and one in gray; the selected card turns all three
     * white.
     */
    private val grayTextColor = Color.parseColor("#939599")
    private val darkTextColor = Color.parseColor("#101214")

    private val whiteTextColor = Color.WHITE
    /**
     * Stays null until onPurchases; selectPlan reads only indexes 0 to 2 and ignores lists of two
     * or fewer entries.
     */
    var productList: List<ProductDetails>? = null
    /**
     * Set only by selectPlan, so it stays null while fewer than three products are loaded, and the
     * buy button then does nothing.
     */
    var selectedProduct: ProductDetails? = null
    var presenter: BillingHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_donation_sub
    }

    /**
     * Closes the activity when it has no intent; the saved bundle is not read.
     */
    override fun restoreState(state: Bundle?) {
        val intent: Intent? = activity?.intent
        if (intent == null) {
            activity?.finish()
            return
        }
        fromSource = intent.getStringExtra("from")
    }

    override fun initView() {
        // Has effect only if a list of at least three products is already stored.
        selectPlan(0)
        rootView?.findViewById<TextView>(R.id.btn_goon_ads)?.setOnClickListener {
            selectPlan(0)
        }

        rootView?.findViewById<TextView>(R.id.btn_buy)?.setOnClickListener {
            // With no products the button reads "Retry", and a tap loads them again.
            if (productList.isNullOrEmpty()) return@setOnClickListener onViewReady()
            if (selectedProduct == null) return@setOnClickListener

            fun logClick(from: String?, purchaseId: String?) {
                logOperation(
                    "iap",
                    from = from,
                    category = purchaseId,
                    fromPosition = BillingSkus.getEnterFromPlan(from ?: "icon"),
                )
            }
            // Both branches start the same billing flow; only products with subscription offers
            // are logged as a click, one-time products are not.
            if (selectedProduct!!.subscriptionOfferDetails.isNullOrEmpty()) {
                presenter?.launchBillingFlow(requireActivity(), selectedProduct!!)
            } else {
                presenter?.launchBillingFlow(requireActivity(), selectedProduct!!)
                logClick(
                    fromSource,
                    selectedProduct?.productId
                )
            }
        }

        // The three cards map to product indexes 0, 1 and 2.
        rootView?.findViewById<View>(R.id.bg_1)?.setOnClickListener {
            selectPlan(0)
        }

        rootView?.findViewById<View>(R.id.bg_2)?.setOnClickListener {
            selectPlan(1)
        }

        rootView?.findViewById<View>(R.id.bg_3)?.setOnClickListener {
            selectPlan(2)
        }
    }

    /**
     * Nothing is queried while presenter is null, which holds until initPresenters has run;
     * results come back through the BillingListener callbacks.
     */
    override fun onViewReady() {
        presenter?.querySkuDetails(emptyList(), BillingSkus.donationSkus, "subs_y_65.99")
    }

    override fun initPresenters() {
        val helper = BillingHelper()
        presenter = helper
        attachPresenter(helper)
    }

    fun selectPlan(id: Int) {
        if ((productList?.size ?: 0) <= 2) return
        // Every card text is reset to its unselected color before the chosen card is whitened, so
        // switching leaves no stale highlight.
        binding.c.isSelected = id == 0
        binding.d.isSelected = id == 1
        binding.e.isSelected = id == 2
        binding.l.setTextColor(darkTextColor)
        binding.o.setTextColor(darkTextColor)
        binding.i.setTextColor(grayTextColor)
        binding.m.setTextColor(darkTextColor)
        binding.p.setTextColor(darkTextColor)
        binding.j.setTextColor(grayTextColor)
        binding.n.setTextColor(darkTextColor)
        binding.q.setTextColor(darkTextColor)
        binding.k.setTextColor(grayTextColor)
        when (id) {
            0 -> {
                binding.l.setTextColor(whiteTextColor)
                binding.o.setTextColor(whiteTextColor)
                binding.i.setTextColor(whiteTextColor)
                selectedProduct = productList?.get(0)
            }
            1 -> {
                binding.m.setTextColor(whiteTextColor)
                binding.p.setTextColor(whiteTextColor)
                binding.j.setTextColor(whiteTextColor)
                selectedProduct = productList?.get(1)
            }
            else -> {
                binding.n.setTextColor(whiteTextColor)
                binding.q.setTextColor(whiteTextColor)
                binding.k.setTextColor(whiteTextColor)
                // Any id other than 0 or 1 lands here: selectPlan(5) selects the third product.
                selectedProduct = productList?.get(2)
            }
        }
    }

    /**
     * Ignores a null or empty list; otherwise posts a MessageEvent with code 4 on the default
     * EventBus and finishes the activity.
     */
    override fun onBatchUpdated(productDetails: List<*>?, update: Boolean) {
        if (productDetails.isNullOrEmpty()) {
            return
        }
        EventBus.getDefault().post(MessageEvent("", 4))
        activity?.finish()
    }

    override fun onPurchases(productDetails: List<ProductDetails>?) {
        // Stored before selectPlan(0) so the first card is selected from the new list.
        productList = productDetails
        selectPlan(0)
        if (productDetails.isNullOrEmpty()) {
            // Empty result: retry state, in which the buy button reloads through onViewReady.
            binding.g.visibility = View.VISIBLE
            binding.h.visibility = View.INVISIBLE
            binding.f.text = getString(R.string.retry)
            binding.g.setLayoutState(LoadState.ERROR)
            return
        }

        binding.g.visibility = View.INVISIBLE
        binding.h.visibility = View.VISIBLE
        binding.f.text = getString(R.string.support_us_with_0_08_day)

        // One show event per loaded product id.
        for (productDetail in productDetails) {
            logShow(productDetail.productId)
        }
    }

    override fun onPurchaseUpdate(
        purchaseType: String?,
        purchases: List<*>,
        acknowledged: List<*>?,
        responseCode: Int
    ) {
        // Only successful "subs" updates go to PurchaseReporter; the logging below covers every
        // response code.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchaseType == "subs") {
            PurchaseReporter.reportSubscriptions(purchases as List<Purchase>, acknowledged as List<ProductDetails>?)
        }
        // One "r_pay" event per product of each purchase, tagged "success" for OK, "cancel" for
        // USER_CANCELED, and the numeric code as text otherwise.
        for (purchaseInfo in purchases as List<Purchase>) {
            for (sku: String in purchaseInfo.products) {
                var resultTag = responseCode.toString()
                when (responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        resultTag = "success"
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        resultTag = "cancel"
                    }
                }
                logOperation(
                    "iap",
                    from = fromSource,
                    category = sku,
                    type = "new",
                    resultCode = resultTag,
                    contentId = null,
                    action = "r_pay",
                    fromPosition = BillingSkus.getEnterFromPlan(fromSource ?: "icon"),
                    extInfo = "donation"
                )
            }
        }
    }
}
