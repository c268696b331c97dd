/*
 * Provides the shared behaviour of subscription paywall pages. It reads the entry source and id
 * from the host activity's intent, asks a BillingHelper for subscription products, and shows them
 * in a SubGoodsAdapter with one item preselected. Billing callbacks come back through the
 * BillingListener overrides. These fill the list or show the error layout, log each purchase or
 * restore result, and finish the activity once any purchase exists. Subclasses supply the views
 * through bindViews, which initView calls before wiring click listeners. The fields from, id,
 * sourceOverride and statsParam are shared state read by every statistics call.
 */
package com.garrilia.story.fragment.subscription

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import com.garrilia.story.adapter.SubGoodsAdapter
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.ExceptionLayout
import renvolix.BaseSubscriptionClickListener
import renvolix.BillingHelper
import renvolix.AdsController
import renvolix.BillingListener
import renvolix.BillingSkus
import renvolix.DebugLog
import renvolix.DispatchRunnable11
import renvolix.ExperimentConfig
import renvolix.LoadState
import renvolix.MessageEvent
import renvolix.MmkvStore
import renvolix.ReaderWrapper
import renvolix.SubscriptionReCheckPresenter
import renvolix.ZeroArgFunction
import renvolix.PurchaseReporter
import renvolix.AdViewUtils

abstract class BaseSubscriptionFragment : BaseMVPFragment(), BillingListener, AdsController {
    /**
     * Created in initPresenters and attached to the fragment. Product queries and the purchase
     * flow go through it, so calls made before initPresenters do nothing because of the safe
     * calls.
     */
    var subscriptionPresenter: BillingHelper? = null
    var providerHolder: SubscriptionReCheckPresenter<AdsController>? = null
    var exceptionLayout: ExceptionLayout? = null
    var recyclerView: RecyclerView? = null
    var goodsAdapter: SubGoodsAdapter? = null
    var goodsContainer: View? = null
    /**
     * Set by onProductDetails and copied into the adapter's yearDetails when the list is built, so
     * it only reaches the adapter if it arrives before onPurchases.
     */
    var selectedDetails: ProductDetails? = null
    var hintView: View? = null
    /**
     * Set when onBatchUpdated receives any purchase; onDestroyView skips the notice while it is
     * true.
     */
    var purchased = false
    /** Whether the back retention dialog was shown on this page. */
    var dialogShown = false
    var restoreSkuType: String? = null
    /**
     * Cleared in initView when the page was entered from "cold_boot", which keeps onDestroyView
     * from posting the notice event.
     */
    var showNotice = true
    /**
     * Created with the fragment and released in onDestroyView, where it is cancelled and set to
     * null.
     */
    var pulseAnimator: ValueAnimator? = ValueAnimator.ofFloat(0.9f, 1f, 0.9f)
    companion object {
        val DEBUG = AppConfig.DEBUG
    }

    /** Title bar view that receives the status bar top margin. */
    var titleBarView: View? = null
    /**
     * Source reported with purchase results; [from] is used when it is null.
     */
    var sourceOverride: String? = null
    /**
     * Entry source read from the intent extra in restoreState. Product choices and entry-plan
     * statistics fall back to "icon" when it is null.
     */
    var from: String? = null
    /**
     * Intent extra read in restoreState; it is reported as contentId only when from is
     * "templates".
     */
    @JvmField
    var id: String? = null
    /** The paywall kind that a page reports with its statistics. */
    var pageType: String? = null
    /** Extra value passed along with the purchase statistics. */
    var statsParam: String? = null

    /**
     * Launch the Google subscription purchase flow for the specified product.
     * @param productDetails The product to purchase.
     * @param source Source reported for the purchase, or null to use [from].
     */
    fun launchPurchase(productDetails: ProductDetails, source: String?) {
        // With no attached activity, neither the billing flow nor the logging happens.
        activity?.let { activity ->
            subscriptionPresenter?.launchBillingFlow(activity, productDetails)
            // For example, from "templates" with id "t1" reports contentId "t1"; any other source
            // reports null.
            val templateId = if (from == "templates") id else null
            val isRenew = "new"
            val payMode = "cl_pay"
            val contentName =
                BillingSkus.getEnterFromPlan(from ?: "icon")
            val sourceName = source ?: from
            logOperation(
                "iap",
                from = sourceName,
                category = productDetails.productId,
                type = isRenew,
                contentId = templateId,
                action = payMode,
                fromPosition = contentName,
                extInfo = statsParam
            )
        }
    }

    /**
     * Returns null by default.
     * @return Product details supplied by a subclass, or null.
     */
    open fun defaultProductDetails(): ProductDetails? = null

    /**
     * Log purchase result.
     * @param result Purchase result code.
     * @param productId Product ID.
     * @param type Purchase kind, "new" or "restore".
     */
    fun logPurchaseResult(result: Int, productId: String, type: String) {
        // Codes 0 and 1 are BillingClient's OK and USER_CANCELED and become text; any other code
        // is logged as its number, so 7 becomes "7".
        val resultString = when (result) {
            0 -> "success"
            1 -> "cancel"
            else -> result.toString()
        }
        val templateId = if (from == "templates") id else null
        // Unlike launchPurchase, which takes an explicit source, the source here prefers
        // sourceOverride and then from.
        logOperation(
            "iap",
            from = sourceOverride ?: from,
            category = productId,
            type = type,
            resultCode = resultString,
            contentId = templateId,
            action = "r_pay",
            fromPosition = BillingSkus.getEnterFromPlan(from ?: "icon"),
            extInfo = statsParam
        )
    }

    /**
     * With no activity intent, the activity is finished and from and id keep their previous
     * values.
     */
    final override fun restoreState(savedInstanceState: Bundle?) {
        val intent = activity?.intent
        if (intent == null) {
            activity?.finish()
            return
        }
        from = intent.getStringExtra("from")
        id = intent.getStringExtra("id")
    }

    /**
     * Applies the status bar height as the top margin of titleBarView.
     */
    final override fun initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(titleBarView).init()
    }

    /**
     * Purchased subscription list.
     */
    final override fun onBatchUpdated(
        subs: List<*>?,
        reachSubLimit: Boolean
    ) {
        // Any non-empty list counts as purchased: it posts event code 4 and closes the page. An
        // empty or null list changes nothing.
        if (!subs.isNullOrEmpty()) {
            purchased = true
            EventBus.getDefault().post(MessageEvent("", 4))
            activity?.finish()
        }
    }

    /**
     * Called when product details are queried.
     *
     * @param productDetails
     */
    final override fun onProductDetails(productDetails: ProductDetails) {
        selectedDetails = productDetails
    }

    /**
     * Called when the subscription product list is loaded.
     *
     * @param productDetails
     */
    final override fun onPurchases(productDetails: List<ProductDetails>?) {
        // A null or empty list is treated as a load failure and shows the error state instead of
        // products.
        if (!productDetails.isNullOrEmpty()) {
            exceptionLayout?.let { it.visibility = View.GONE }
            recyclerView?.visibility = View.VISIBLE
            goodsContainer?.visibility = View.VISIBLE
            // When a subclass skips selection, no adapter is built here. The free trial check and
            // the show logging below still run, against whatever adapter already exists.
            if (!shouldSkipDefaultSelection(productDetails)) {
                val safeFrom = from ?: "icon"
                // A fresh adapter is built on each successful load, replacing any earlier one.
                val adapter = SubGoodsAdapter(
                    BillingSkus.isProEntrySource(from)
                )
                goodsAdapter = adapter
                adapter.apply {
                    yearDetails = selectedDetails
                    listener = ReaderWrapper(this@BaseSubscriptionFragment)
                    // Prefer a yearly discount product, searching from the end of the list.
                    val debug = BillingSkus.DEBUG
                    // Defaults to the last product if neither the discount search nor the
                    // configured id matches.
                    var position = productDetails.size - 1
                    var discountFound = false
                    // Walks backwards, so the last matching discount product wins. For example,
                    // ["subs_monthly", "subs_yearly_discount", "subs_yearly_discount_1999"] gives
                    // position 2.
                    for (index in productDetails.indices.reversed()) {
                        val details = productDetails[index]
                        if (debug) {
                            DebugLog.logConcat("---getDefaultSelectPosByFrom---:", details.productId, "goods_fa")
                        }
                        val discountIds = listOf(
                            "subs_yearly_discount",
                            "subs_yearly_discount_1899",
                            "subs_yearly_discount_2299",
                            "subs_yearly_discount_1999",
                            "subs_yearly_discount_2299",
                            "subs_yearly_discount"
                        )
                        if (discountIds.any { it == details.productId }) {
                            if (debug) {
                                Log.d(
                                    "goods_fa",
                                    "\u9ed8\u8ba4\u9009\u4e2d\u7684\u5546\u54c1\uff0c\u6709\u52a8\u6001\u5e74\u6298\u6263\uff0c\u4e0d\u8d70\u4e91\u63a7"
                                )
                            }
                            position = index
                            discountFound = true
                            break
                        }
                    }
                    // Only when no discount product exists does a remote property pick the product
                    // id, keyed by whether the source is a pro entry. The yearly SKU is used when
                    // the property gives null.
                    if (!discountFound) {
                        // Otherwise select the product configured for the entry source.
                        val subsId = if (BillingSkus.isProEntrySource(safeFrom)) {
                            val fallback = BillingSkus.getYearlySku(false)
                            SystemClock.elapsedRealtime()
                            val value = ExperimentConfig.getProperty(
                                "billing.prop", "iap.enter.from.pro.select", fallback
                            ) ?: BillingSkus.getYearlySku(false)
                            if (AppConfig.DEBUG) {
                                Log.i("BillingProp", "IAP_ENTER_FROM_PRO_SELECT: subsId = $value")
                            }
                            value
                        } else {
                            val fallback = BillingSkus.getYearlySku(false)
                            SystemClock.elapsedRealtime()
                            val value = ExperimentConfig.getProperty(
                                "billing.prop", "iap.enter.from.edit.select", fallback
                            ) ?: BillingSkus.getYearlySku(false)
                            if (AppConfig.DEBUG) {
                                Log.i("BillingProp", "IAP_ENTER_FROM_EDIT_SELECT: subsId = $value")
                            }
                            value
                        }
                        // An id missing from the list leaves position at the last index.
                        val index = productDetails.indexOfFirst { subsId == it.productId }
                        if (index >= 0) {
                            position = index
                        }
                    }
                    products.clear()
                    products.addAll(productDetails)
                    selectedPosition = position
                    notifyDataSetChanged()
                    if (products.isNotEmpty()) {
                        // Hands the preselected product to the listener that wraps this fragment;
                        // products is non-empty here because the loaded list was.
                        listener?.onProductDetailsLoaded(products[selectedPosition])
                    }
                }
                recyclerView?.let {
                    // A new LinearLayoutManager is set each time an adapter is built.
                    it.layoutManager = LinearLayoutManager(it.context)
                    it.adapter = goodsAdapter
                }
            }
            // The free trial text is shown only when the adapter holds a yearly or template
            // product and the config string is non-empty. Nothing here hides it again.
            val defaultDetails= goodsAdapter?.products?.find{BillingSkus.isYearlyOrTemplateSku(it.productId )}
            if (defaultDetails != null) {
                SystemClock.elapsedRealtime()
                // The config value fills the placeholder in the text resource; an empty value
                // leaves the text view untouched.
                val freePercent = ExperimentConfig.getString("EGWXWZQ", "")
                if (!freePercent.isNullOrEmpty()) {
                    freeTrialText?.visibility = View.VISIBLE
                    freeTrialText?.text =
                        Html.fromHtml(resources.getString(R.string.txt_percent_free_trial, freePercent))
                }
            }
            // Logs a show event for every loaded product, whether or not a subclass skipped
            // selection.
            productDetails.forEach {
                logShow(it.productId)
            }
        } else {
            // Hides the list and goods container and switches the exception layout to its error
            // state; its reload action queries the products again.
            exceptionLayout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
            goodsContainer?.visibility = View.GONE
            exceptionLayout?.setLayoutState(LoadState.ERROR)
        }
    }

    /**
     * Called when the subscription purchase result is updated.
     * @param type The product type of the update.
     * @param newSub The list of updated purchases.
     * @param newIns The product details handed to the report with newSub.
     * @param responseCode The BillingClient response code.
     */
    final override fun onPurchaseUpdate(
        type: String?,
        newSub: List<*>,
        newIns: List<*>?,
        responseCode: Int
    ) {
        // Only an OK update of subscription type is sent to the reporter with its product details.
        // Other types or codes are only logged below.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            when {
                type == BillingClient.ProductType.SUBS -> {
                    PurchaseReporter.reportSubscriptions(newSub as List<Purchase>, newIns as List<ProductDetails>?)
                }
            }
        }
        // Every product of every purchase is logged as a "new" result with the response code, so
        // code 1 logs "cancel".
        newSub.forEach { purchase ->
            (purchase as Purchase).products.forEach { productId ->
                logPurchaseResult(responseCode, productId, "new")
            }
        }
    }

    /**
     * Called when the subscription restore result is updated.
     * @param responseCode The BillingClient response code.
     * @param purchases The list of updated purchases.
     */
    final override fun onPurchaseResult(purchaseType: String, purchases: List<Purchase>?, fromScene: Int) = onItemsChanged(fromScene, purchases)

    /**
     * Delegates restore results to onBatchUpdated, passing the restored flag as reachSubLimit, so
     * any restored purchase closes the page.
     */
    final override fun onPurchases(purchases: List<Purchase>?, restored: Boolean) = onBatchUpdated(purchases, restored)

    /**
     * Logs each product of each purchase as a "restore" result, and a null list logs nothing.
     * Through onPurchaseResult, the value received as responseCode is its fromScene argument.
     */
    final override fun onItemsChanged(responseCode: Int, purchases: List<*>?) {
        purchases?.forEach { purchase ->
            (purchase as Purchase).products.forEach { productId ->
                logPurchaseResult(responseCode, productId, "restore")
            }
        }
    }

    final override fun onDestroyView() {
        // The notice runs at most once across launches, because after the timestamp is written it
        // stays non-zero and later pages skip the step.
        super.onDestroyView()
        // Show notice once if not purchased.
        if (showNotice && !purchased && MmkvStore.getLong("active_order_notice_time_stamp", 0L) == 0L) {
            SystemClock.elapsedRealtime()
            // The timestamp is written and the event posted only when the remote int, default 1,
            // equals 1. Otherwise the stored value stays 0 and a later page checks again.
            if (ExperimentConfig.getInt("vfvXxV", 1) == 1) {
                MmkvStore.putValue(System.currentTimeMillis(), "active_order_notice_time_stamp")
                EventBus.getDefault().post(MessageEvent("", 27))
            }
        }
        // Stops the button animation and drops the animator along with the destroyed views.
        subscribeButton?.clearAnimation()
        pulseAnimator?.cancel()
        pulseAnimator = null
    }

    var subscribeButton: TextView? = null
    /**
     * Queries the product id lists chosen for the current entry as a pair, then shows loading
     * until onPurchases replaces it with the list or the error state.
     */
    fun loadSubscriptionProducts() {
        val subsByFrom = BillingSkus.getSubsByFrom()
        subscriptionPresenter?.querySkuDetails(
            subsByFrom.first as List<String>,
            subsByFrom.second as List<String>,
            "subs_y_65.99"
        )
        exceptionLayout?.setLayoutState(LoadState.LOADING)
    }

    var termsView: View? = null
    var privacyView: View? = null
    var resetView: View? = null
    var goodsBuyDescView: TextView? = null
    var descLayout: View? = null
    var spaceView: View? = null
    var restoreView: View? = null
    var closeView: View? = null
    var secondaryText: TextView? = null

    /**
     * Binds the view fields; implemented by each subscription page.
     */
    abstract fun bindViews()

    var freeTrialText: TextView ?= null

    /**
     * The !! calls hold because both presenters are assigned just above.
     */
    final override fun initPresenters() {
        subscriptionPresenter = BillingHelper()
        providerHolder = SubscriptionReCheckPresenter<AdsController>()
        attachPresenter(subscriptionPresenter!!)
        attachPresenter(providerHolder!!)
    }

    /**
     * Starts the first product load. A subclass override that neither calls super nor calls
     * loadSubscriptionProducts leaves the list unloaded.
     */
    override fun onViewReady() {
        loadSubscriptionProducts()
    }

    /**
     * bindViews runs first so the view fields are set before listeners are attached; any view left
     * null gets no listener.
     */
    final override fun initView() {
        bindViews()
        if (from == "cold_boot") {
            showNotice = false
        }
        // All buttons share one listener class, told apart by its code: 0 close, 1 terms, 2
        // privacy, 3 restore, 4 subscribe.
        closeView?.setOnClickListener(
            BaseSubscriptionClickListener(this, 0)
        )
        // Reload asks for the products again, as the first load does.
        exceptionLayout?.reloadOnclickListener = ZeroArgFunction<Unit> { loadSubscriptionProducts() }

        restoreView?.setOnClickListener(
            BaseSubscriptionClickListener(this, 3)
        )
        termsView?.setOnClickListener(
            BaseSubscriptionClickListener(this, 1)
        )
        privacyView?.setOnClickListener(
            BaseSubscriptionClickListener(this, 2)
        )
        subscribeButton?.setOnClickListener(
            BaseSubscriptionClickListener(this, 4)
        )
        // Styles the subscribe button from configuration after its listeners are set.
        AdViewUtils.applyBackgroundFromConfig(subscribeButton)
    }

    /**
     * Called after product details are loaded.
     * Override to skip default selection and yearly product binding.
     * @param productDetails The loaded product details list.
     * @return true to skip default selection and UI binding, false to proceed normally.
     */
    open fun shouldSkipDefaultSelection(productDetails: List<ProductDetails>): Boolean = false

    /**
     * On each resume with a hint view, a task bound to the subscribe button and the hint is posted
     * 200 ms later; nothing is posted when there is no subscribe button.
     */
    final override fun onResume() {
        super.onResume()
        val hint = hintView
        if (hint != null) {
            val button = subscribeButton
            button?.postDelayed(DispatchRunnable11(10, button, hint), 200L)
        }
    }
}
