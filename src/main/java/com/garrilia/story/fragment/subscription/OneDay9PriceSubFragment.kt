/*
 * Shows a weekly subscription offer, fills its price text from the "subs_week" product, and
 * records purchase outcomes. restoreState reads the source and id from the activity intent, and
 * initPresenters creates the BillingHelper. onViewReady then queries the product, and onPurchases
 * fills in the prices and starts the sell-point list. Purchase results arrive through
 * onPurchaseUpdate, which logs each product, and through onBatchUpdated, which stores timestamps,
 * posts an event and closes the activity. fromSource and sourceId feed every log call, and
 * timerHandler is created in onPurchases and cleared in onDestroyView.
 */
package com.garrilia.story.fragment.subscription

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.gyf.immersionbar.ImmersionBar
import com.garrilia.story.adapter.IAPSellPointAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentSubWeekPriceBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.zennovik.widget.IntellectItemDecoration
import renvolix.BillingListener
import renvolix.BillingUtils
import renvolix.CollectionUtils
import renvolix.CommonUtils8
import org.greenrobot.eventbus.EventBus
import renvolix.ImageLoadHelper
import renvolix.LoadState
import renvolix.MmkvStore
import renvolix.MultiLambda
import renvolix.OneDayPriceClickListener
import renvolix.PurchaseCallback
import renvolix.PurchaseReporter
import com.garrilia.story.base.common.AppConfig
import renvolix.MessageEvent
import renvolix.BillingHelper
import renvolix.TouchDispatcher
import renvolix.ViewBindingDelegate
import renvolix.ViewMessageHandler

class OneDay9PriceSubFragment : BaseMVPFragment(), BillingListener {

    /**
     * Null until initPresenters runs; requestProducts calls it with ?. so an earlier call queries
     * nothing.
     */
    var presenter: BillingHelper? = null
    val binding: FragmentSubWeekPriceBinding by ViewBindingDelegate(this, FragmentSubWeekPriceBinding::bind)
    var productDetails: ProductDetails? = null
    var sourceId: String? = null
    var fromSource: String? = null
    /**
     * Replaced with a new handler on each onPurchases call that gets a non-empty list.
     */
    @JvmField
    var timerHandler: ViewMessageHandler? = null

    override fun getLayoutId(): Int = R.layout.fragment_sub_week_price

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.ivWeekClose)
            .init()
    }

    override fun restoreState(extras: Bundle?) {

        // Reads the hosting activity's intent rather than the extras bundle. A null intent or a
        // missing activity leads to finish and an early return, leaving both source fields null.
        val arguments = activity?.intent
        if (arguments == null) {
            activity?.finish()
            return
        }

        fromSource = arguments.getStringExtra("from")
        sourceId = arguments.getStringExtra("id")

    }

    override fun initView() {

        binding.ivWeekClose.setOnClickListener(OneDayPriceClickListener(this, 0))

        binding.flBuyBtn.setOnClickListener(OneDayPriceClickListener(this, 1))

        binding.exceptionLayout.setReloadOnclickListener {
            requestProducts()
        }

        binding.tvProTermsUse.setOnClickListener(OneDayPriceClickListener(this, 2))

        binding.tvProPrivacy.setOnClickListener(OneDayPriceClickListener(this, 3))

        // Only the banner image is loaded here; prices are set later, once product details come
        // back.
        val banner = binding.ivWeekBg
        ImageLoadHelper.loadImage(
            banner.context,
            banner,
            MultiLambda(this, 27),
            "https://cdn.example/40b977df/zip/33dfd13d9d3015273b8ea171928267dc.webp"
        )

    }

    override fun initPresenters() {
        val item = BillingHelper()
        this.presenter = item
        attachPresenter(item)
    }

    /**
     * Asks only for "subs_week", the same id onPurchases searches for. The exception layout is
     * switched to LOADING even when presenter is still null.
     */
    fun requestProducts() {
        presenter?.querySkuDetails(
            CollectionUtils.listOf("subs_week"),
            emptyList(),
            null
        )
        binding.exceptionLayout.setLayoutState(LoadState.LOADING)
    }

    override fun onPurchaseUpdate(
        type: String?,
        results: List<*>,
        detailed: List<*>?,
        stateCode: Int
    ) {
        // Only one-time (INAPP) purchases with an OK code go to the reporter. Subscription results
        // skip it but are still logged below.
        if (stateCode == BillingClient.BillingResponseCode.OK && type == BillingClient.ProductType.INAPP) {
            PurchaseReporter.reportOneTimePurchases(results as List<Purchase>, detailed as List<ProductDetails>?, MultiLambda(14) as Function1<String, String>)
        }
        // Logs once per product id of every purchase, whatever the state code. Each element is
        // cast to Purchase. An empty list logs nothing.
        for (purchase in results) {
            for (productId in (purchase as Purchase).products) {
                logOperation(
                    "iap",
                    from = fromSource,
                    resultCode = when (stateCode) {
                        BillingClient.BillingResponseCode.OK -> "success"
                        BillingClient.BillingResponseCode.USER_CANCELED -> "cancel"
                        else -> stateCode.toString()
                    },
                    contentId = sourceId.takeIf { fromSource == "templates" },
                    category = "r_pay",
                    extInfo = productId,
                    type = "new"
                )

            }
        }
    }

    override fun onBatchUpdated(purchaseList: List<*>?, success: Boolean) {
        // A null or empty batch leaves everything unchanged and keeps the screen open.
        if (!purchaseList.isNullOrEmpty()) {
            MmkvStore.putValue(System.currentTimeMillis(), "sp_key_one_day_nine_start_stamp")
            // Pushes the new-user discount start back by one day
            MmkvStore.putValue(
                MmkvStore.getLong("new_user_discount_start_stamp", 0L) + 86400000L,
                "new_user_discount_start_stamp"
            )
            EventBus.getDefault().post(MessageEvent("", 4))
            activity?.finish()
        }
    }

    override fun onViewReady() {
        if (BaseSubscriptionFragment.DEBUG) {
            Log.d("subs_base_fg", "OneDay9PriceSubFragment")
        }
        requestProducts()
        // Logs the payment-page view with the same source and content-id rule as the purchase
        // logs.
        logOperation(
            "iap",
            from = fromSource,
            contentId = sourceId.takeIf { fromSource == "templates" },
            category = "pg_payment"
        )
    }

    override fun onPurchases(productDetailList: List<ProductDetails?>?) {

        if (AppConfig.DEBUG) {
            Log.d("sub_one_day", "finishCanBuySkuDetails productDetailList:$productDetailList")
        }

        // A null or empty list shows the exception layout, whose reload listener calls
        // requestProducts again, and returns before any prices or the sell-point list are set up.
        if (productDetailList.isNullOrEmpty()) {
            binding.exceptionLayout.visibility = View.VISIBLE
            return
        } else {
            binding.exceptionLayout.visibility = View.GONE
        }

        // If "subs_week" is absent, productDetails becomes null. The price texts are then left as
        // they are, but the sell-point list below is still set up.
        this.productDetails = productDetailList.find {
            it?.productId == "subs_week"
        }

        this.productDetails?.let {
            val weekOfferDetails = BillingUtils.buildOfferDetails(it)
            // The offer's formatted price is put into the per-week string, and that result is
            // inserted into the cancel-anytime text.
            val firstPrice =
                context?.getString(R.string.txt_pro_after_dis_each_week, weekOfferDetails?.formattedPrice)
            binding.tvWeekBuyDesc.text = String.format(
                resources.getString(R.string.pl_cancel_anytime), firstPrice
            )
            binding.tvWeekPrice.text = getString(
                R.string.commodity_subscription_instructions1,
                weekOfferDetails?.formattedPrice,
                getString(R.string.time_unit_week),
                getString(R.string.time_unit_week)
            )
        }

        with(binding.recyclerSellPoint) {
            timerHandler = ViewMessageHandler(this@OneDay9PriceSubFragment)
            adapter = IAPSellPointAdapter(
                this@with.context,
                CommonUtils8.dpToPx(86f),
                8, true
            )
            layoutManager = LinearLayoutManager(this@with.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                IntellectItemDecoration(CommonUtils8.dpToPx(14f), CommonUtils8.dpToPx(5f), CommonUtils8.dpToPx(5f))
            )
            setOnTouchListener(TouchDispatcher(this@OneDay9PriceSubFragment, 5))
            // The first message is sent only after the adapter, layout manager and touch listener
            // are in place.
            timerHandler?.sendEmptyMessage(0)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending messages on timerHandler so none are handled after the view is gone.
        timerHandler?.removeCallbacksAndMessages(null)
    }

}
