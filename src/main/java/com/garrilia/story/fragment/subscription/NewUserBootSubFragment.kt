/*
 * Shows a new-user subscription offer. It reads the launch source and item id from the activity
 * intent, queries products through BillingHelper and fills the discount, original-price and trial
 * texts from the first two results, keeping a third for a retain dialog. The buy button starts the
 * billing flow for the first product. Purchase and restore callbacks feed logPurchaseResult, and
 * any non-empty purchase list reaches onBatchUpdated, which may settle a pending H5 award, posts a
 * MessageEvent and finishes the activity. The first visit recorded in MmkvStore is a cold start,
 * which adds an extra product to the query and lets onFinished show the retain dialog.
 */
package com.garrilia.story.fragment.subscription

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.gyf.immersionbar.ImmersionBar
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentSubNewUserBootBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.dialog.GuideSubRetainDialog
import com.garrilia.story.dialog.WelcomeBackDialog
import com.garrilia.story.statistics.logNewGuideIAP
import com.garrilia.story.statistics.logNewGuideIAPToBuy
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.statistics.logShow
import renvolix.AdViewUtils
import renvolix.AwardJsonUtil
import renvolix.BillingHelper
import renvolix.BillingListener
import renvolix.BillingUtils
import renvolix.TimeTickReceiver
import org.greenrobot.eventbus.EventBus
import renvolix.MessageEvent
import renvolix.H5AwardList
import renvolix.ImageLoadHelper
import com.google.gson.Gson
import renvolix.LoadState
import renvolix.LogHelper
import renvolix.SubscriptionReCheckPresenter
import renvolix.AdsController
import renvolix.CacheConstants
import renvolix.LinkClickListener
import renvolix.PluginCallback
import renvolix.PluginResult
import renvolix.MmkvStore
import renvolix.BillingSkus
import renvolix.ParamFunction
import renvolix.PurchaseReporter
import renvolix.ZeroArgFunction
import renvolix.ExperimentConfig
import renvolix.ResultUtils
import renvolix.ViewBindingDelegate
import renvolix.ViewMessageHandler
import java.lang.ref.WeakReference

/**
 * Serves as the billing listener of its own BillingHelper and as the AdsController type of the
 * recheck presenter; both presenters are null until initPresenters runs.
 */
class NewUserBootSubFragment : BaseMVPFragment(), BillingListener, AdsController {

    val binding: FragmentSubNewUserBootBinding by ViewBindingDelegate(this, FragmentSubNewUserBootBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_sub_new_user_boot

    /**
     * Captures arguments from the hosting activity intent.
     *
     * @param savedInstanceState Previously saved state, or null if not available.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        val it = activity?.intent
        // Without an intent the host activity is closed and fromSource and itemId stay null.
        if (it == null) {
            activity?.finish()
            return
        }
        // fromSource steers logging and handling across the fragment: "templates" makes itemId the
        // logged content id, "cold_boot_alert" changes the cold-start events, and
        // "h5_award_discount" settles an award after purchase.
        fromSource = it.getStringExtra("from")
        itemId = it.getStringExtra("id")
    }

    /**
     * Sets up the banner, click listeners, title styling and the ticker.
     */
    override fun initView() {
        context?.let {
            SystemClock.elapsedRealtime()
            val banner = ExperimentConfig.getString("5PykSMK", "")

            // A missing or empty config value falls back to the built-in banner URL.
            val url = if (banner.isNullOrEmpty())
                "https://cdn.example/40b977df/banner/51b4af1114b08eaac93834d074f2f44b.webp"
            else
                banner

            ImageLoadHelper.loadImage(it, binding.d, null, url)
        }

        binding.q.paint?.let {
            // Adds the strike-through flag with a bitwise or, so the paint's other flags are kept.
            it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        binding.e.setOnClickListener {
            // Buys the first product from the last query; before any result arrives
            // discountProductDetails is null and launchPurchase ignores the click.
            launchPurchase(discountProductDetails)
        }
        binding.c.setReloadOnclickListener {
            // Both this reload action and the click below re-run the whole product query.
            loadProducts()
        }
        binding.u.setOnClickListener {
            loadProducts()
        }
        binding.s.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            // Rechecks existing subscriptions only while an activity is attached.
            subsBillingHelper?.recheck(activity)
        }
        // The user agreement and privacy policy open in a browser, as on the other subscription pages.
        binding.t.setOnClickListener {
            LinkClickListener(activity ?: return@setOnClickListener, 1).onClick(it)
        }
        binding.h.setOnClickListener {
            LinkClickListener(activity ?: return@setOnClickListener, 2).onClick(it)
        }

        // 文字渐变色
        val colors = intArrayOf(Color.parseColor("#65FDCD"), Color.parseColor("#A4E2FF"), Color.parseColor("#F34FFF"))
        // Colour stops: the first colour at the start, the second at 20% of the gradient width,
        // the third at the end.
        val positions = floatArrayOf(0f, 0.2f, 1f)
        // The gradient width is estimated as text size times character count; 20px text with 10
        // characters gives a 200px gradient, which repeats beyond that.
        val shader = LinearGradient(
            0f, 0f,
            binding.p.paint.textSize * binding.p.text.length, 0f,
            colors, positions, Shader.TileMode.REPEAT
        )
        binding.p.paint.shader = shader
        binding.p.invalidate()

        AdViewUtils.applyBackgroundFromConfig(binding.h)

        context?.let {
            // Each tick posts message 0 to uiHandler on the main looper; the receiver is released
            // in onDestroyView.
            promoTicker = TimeTickReceiver(it).apply {
                callback = {
                    uiHandler.sendEmptyMessage(0)
                }
                start()
            }
        }
    }

    /**
     * Records the cold start, preloads tip drawables and triggers the product query.
     */
    override fun onViewReady() {
        if (BaseSubscriptionFragment.DEBUG) {
            Log.d("subs_base_fg", "NewUserBootSubFragment")
        }
        // 是否是冷启动
        isColdStart = !MmkvStore.getBoolean("first_sub_cold", false)
        if (isColdStart) {
            MmkvStore.putValue(true, "first_sub_cold")
            logNewGuideIAP("cold", "show", "default")
        }

        ResultUtils.getDrawableSafe(resources, R.drawable.ic_pro_tip_no_support)
        ResultUtils.getDrawableSafe(resources, R.drawable.ic_pro_tip)

        // Must run after isColdStart is set, because loadProducts uses it to decide whether the
        // extra product is queried.
        loadProducts()

        // The content id is logged only for the templates source.
        val id = if (fromSource == "templates") itemId else null
        val from = fromSource

        logOperation(
            "iap",
            from = from,
            contentId = id,
            category = "pg_payment",
            fromPosition = BillingSkus.getEnterFromPlan(from ?: "icon")
        )
    }

    /**
     * Creates the billing presenters and attaches them.
     */
    override fun initPresenters() {
        // Kept in fields because loadProducts, launchPurchase and the recheck click use them
        // later; the !! below cannot fail since both were just assigned.
        billingHelper = BillingHelper()
        subsBillingHelper = SubscriptionReCheckPresenter<AdsController>()
        attachPresenter(billingHelper!!)
        attachPresenter(subsBillingHelper!!)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.i)
            .init()
    }

    private fun logPurchaseResult(responseCode: Int, skuId: String?, type: String) {
        // OK logs "success", USER_CANCELED logs "cancel", and any other code logs its number, so 7
        // stays "7". success stays "success" except on a cancel, where it becomes "fail" with fail
        // set to "cancel"; other failures keep fail at "default".
        var result = responseCode.toString()
        var success = "success"
        var fail = "default"
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                result = "success"
                success = "success"
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                result = "cancel"
                fail = "cancel"
                success = "fail"
            }
        }
        val id = if (fromSource == "templates") itemId else null
        val from = fromSource

        logOperation(
            "iap",
            from = from,
            extInfo = skuId,
            type = type,
            resultCode = result,
            contentId = id,
            category = "r_pay",
            fromPosition = BillingSkus.getEnterFromPlan(from ?: "icon")
        )

        // The guide purchase event is sent only on a cold start, tagged "cold_alert" for the
        // cold_boot_alert source and "cold" otherwise.
        if (isColdStart) {
            if (fromSource == "cold_boot_alert") {
                logNewGuideIAPToBuy("cold_alert", "default", skuId, success, fail, type = "GP")
                return
            }
            logNewGuideIAPToBuy("cold", "default", skuId, success, fail, type = "GP")
        }
    }

    private var billingHelper: BillingHelper? = null
    var subsBillingHelper: SubscriptionReCheckPresenter<AdsController>? = null
    var itemId: String? = null
    var fromSource: String? = null
    var discountProductDetails: ProductDetails? = null
    /**
     * Set only when at least three products arrive; onFinished needs it to build the retain
     * dialog.
     */
    private var retainProductDetails: ProductDetails? = null // Year Product
    var isColdStart = false
    private var promoTicker: TimeTickReceiver? = null
    /**
     * -1 means the base width of mH has not been captured; onResume captures it once and
     * onDestroyView resets it.
     */
    private var baseHeaderWidth = -1

    /**
     * Becomes non-null once the retain dialog is built, which moves onFinished into its
     * second-exit branch.
     */
    private var retainDialog: GuideSubRetainDialog? = null

    /**
     * Scales between 0.9 and 1.0 and back; it is started only when the animation experiment value
     * is not 1, and it is nulled in onDestroyView.
     */
    private var pulseAnimator: ValueAnimator? = ValueAnimator.ofFloat(0.9f, 1.0f, 0.9f)

    @JvmField
    val discountStartStamp =
        MmkvStore.getLong("new_user_discount_start_stamp", System.currentTimeMillis())

    @JvmField
    val uiHandler = ViewMessageHandler(Looper.getMainLooper()).apply {
        target = WeakReference(this@NewUserBootSubFragment)
    }

    /**
     * Requests product details and shows the loading state.
     */
    fun loadProducts() {
        // On a cold start the extra yearly product is appended, and onPurchases takes the third
        // result as the retain product.
        val skus = BillingSkus.getNewUserBootSkus()

        if (isColdStart) {
            skus.add("subs_y_12.99")
        }

        billingHelper?.querySkuDetails(skus, emptyList(), null)

        // Stays in the loading state until onPurchases shows either the content or the error
        // state.
        binding.c.setLayoutState(LoadState.LOADING)
    }

    /**
     * Updates the free-trial and subscription instruction texts with localized details.
     */
    private fun updatePriceTexts() {
        val details = discountProductDetails ?: return
        val phase = BillingUtils.buildTrialOffer(details)
        // The trial length falls back to "3" days when the offer has no parsable free period.
        val day = BillingUtils.parseDurationDays(phase?.freeBillingPeriod) ?: "3"
        // Joins the trial days and the yearly price after the trial with a comma.
        binding.o.text =
            "${context?.getString(R.string.day_free_trial, day)},${context?.getString(R.string.txt_pro_after_dis_each_year_new, phase?.formattedPrice)}"
        binding.n.text = getString(
            R.string.commodity_subscription_instructions1,
            phase?.formattedPrice, getString(R.string.time_unit_year), getString(R.string.time_unit_year)
        )
    }

    /**
     * The scene code is passed on as the response code, so these purchases are logged as restores.
     */
    override fun onPurchaseResult(purchaseType: String, purchases: List<Purchase>?, fromScene: Int) = onItemsChanged(fromScene, purchases)

    /**
     * The restored flag goes in as isAcknowledgeSuccess; onBatchUpdated does not read it, and any
     * non-empty list finishes the page.
     */
    override fun onPurchases(purchases: List<Purchase>?, restored: Boolean) = onBatchUpdated(purchases, restored)

    override fun onBatchUpdated(purchases: List<*>?, isAcknowledgeSuccess: Boolean) {
        // An empty or null list leaves the page open.
        if (purchases.isNullOrEmpty()) return
        if (fromSource == "h5_award_discount") {
            val awardsJson = MmkvStore.getString("h5_award_state")
            val debug = AwardJsonUtil.DEBUG
            if (debug) {
                LogHelper.logJoined("sendPluginResultForH5AwardDiscount saveAwardsJson:", awardsJson, "H5_Award")
            }
            if (!awardsJson.isNullOrEmpty()) {
                val converter = Gson()
                // Null or unparsable JSON becomes an empty award list, so no award matches.
                val awardData = try {
                    converter.fromJson(awardsJson, H5AwardList::class.java) ?: H5AwardList(ArrayList())
                } catch (e: Exception) {
                    H5AwardList(ArrayList())
                }
                // The first discount award that is still pending
                val award = awardData.awards.firstOrNull { it.awardType == 3 && it.state == 1 }
                if (award != null) {
                    // The used state is saved before the plugin callback receives the updated
                    // list.
                    award.state = 0
                    val updatedJson = converter.toJson(awardData)
                    MmkvStore.putValue(updatedJson, "h5_award_state")
                    val resultJson = AwardJsonUtil.toJson(awardData)
                    if (debug) {
                        Log.d("H5_Award", "sendPluginResultForH5AwardDiscount updateSaveAwardsJson:$updatedJson")
                        Log.d("H5_Award", "sendPluginResultForH5AwardDiscount sendResultJson:$resultJson")
                    }
                    val result = PluginResult(2, arrayOf(resultJson))
                    // Removing useAward from the shared map means the callback fires at most once;
                    // a missing entry is skipped.
                    val callback = (CacheConstants.DEFAULT_CACHE.callbacks as MutableMap<String, Any?>).remove("useAward") as PluginCallback?
                    callback?.onResult(result)
                }
            }
        }
        // Every non-empty purchase list posts event type 4 and closes the activity, whether or not
        // an award was found.
        EventBus.getDefault().post(MessageEvent("", 4))
        activity?.finish()
    }

    /**
     * Shows the free-trial label when the product qualifies and a rate is configured.
     */
    private fun showFreeTrialText() {
        val details = discountProductDetails ?: return
        if (BillingSkus.isYearlyOrTemplateSku(details.productId)) {
            SystemClock.elapsedRealtime()
            // The percentage label appears only when the config value is non-empty; the value is
            // inserted into HTML-formatted text.
            val freeTrialRate = ExperimentConfig.getString("EGWXWZQ", "") ?: ""
            if (freeTrialRate.isNotEmpty()) {
                binding.r.visibility = View.VISIBLE
                binding.r.text = Html.fromHtml(
                    resources.getString(
                        R.string.txt_percent_free_trial,
                        freeTrialRate
                    )
                )
            }
        }
    }

    override fun onFinished() {
        // On the first exit of a cold start, a cancel of the discount product is logged and the
        // retain dialog is shown. Once the dialog exists, a later exit logs only for the
        // cold_boot_alert source and otherwise does nothing.
        if (retainDialog != null) {
            //弹窗上的再次退出
            if (fromSource == "cold_boot_alert") {
                logNewGuideIAPToBuy(
                    "cold_alert", "default", retainProductDetails?.productId, "fail", "cancel", type = "GP"
                )
                return
            }
        } else {
            //普通产品上的退出
            if (isColdStart) {
                discountProductDetails?.let {
                    logNewGuideIAPToBuy("cold", "default", it.productId, "fail", "cancel", type = "GP")
                }
            }
            // Visits that are not cold starts end here without a dialog.
            if (!isColdStart) return
            if (BaseSubscriptionFragment.DEBUG) {
                Log.d("subs_base_fg", "showAlertSub retainYearSkuDetails:$retainProductDetails")
            }
            // With no third product there is no dialog.
            val skuDetails = retainProductDetails ?: return
            // Converts micros to currency units: 12990000 gives 12.99, and a missing offer gives
            // 0.
            val price = (BillingUtils.buildTrialOffer(skuDetails)?.priceAmountMicros ?: 0L) / 1000000f
            val discountYearPrice =
                (BillingUtils.buildTrialOffer(discountProductDetails)?.priceAmountMicros ?: 0L) / 1000000f

            // A leading non-letter is used as the symbol, otherwise the currency code
            val firstChar = BillingUtils.buildTrialOffer(skuDetails)?.formattedPrice?.get(0)
            // A price such as "$12.99" gives "$", while "US$12.99" starts with a letter and falls
            // back to the currency code, such as "USD".
            val currencyCode = if (firstChar != null && firstChar !in 'a'..'z' && firstChar !in 'A'..'Z') {
                firstChar.toString()
            } else {
                BillingUtils.buildTrialOffer(skuDetails)?.priceCurrencyCode
            }
            val dialog = GuideSubRetainDialog()
            dialog.price = price
            dialog.currency = currencyCode
            // The original price is the discount product's price when it is positive, otherwise
            // the retain price itself.
            dialog.originalPrice = if (!(discountYearPrice <= 0f)) discountYearPrice else price
            dialog.useFullLayout = true

            // Assigned before the dialog is shown, so a later exit takes the first branch instead
            // of building a second dialog.
            retainDialog = dialog

            dialog.onConfirm = ZeroArgFunction<Any?> {
                // Confirm buys the retained product through the same path as the main button.
                launchPurchase(skuDetails)
            }

            //当前弹窗的展示和关闭
            dialog.onShown = ZeroArgFunction<Any?> {
                if (fromSource == "cold_boot_alert") {
                    logNewGuideIAP("cold_alert", "show")
                } else {
                    logNewGuideIAP("cold", "second_show")
                }
            }

            dialog.onDismiss = ParamFunction<Any?, Any?> {
                if (fromSource == "cold_boot_alert") {
                    logNewGuideIAP("cold_alert", "fail")
                } else {
                    logNewGuideIAP("cold", "second_fail")
                }
            }

            fragmentManager?.let {
                // With no fragment manager nothing is shown, but retainDialog is already set.
                retainDialog?.show(it, WelcomeBackDialog::class.java.name)
            }
        }
    }

    /**
     * Stops pending UI work, the pulse animation and the ticker.
     */
    override fun onDestroyView() {
        // Looked up before super.onDestroyView while the view is still reachable.
        val rlCoin = view?.findViewById<View>(R.id.rl_buy)
        super.onDestroyView()
        // Drops queued tick messages so that none are handled after the view is gone.
        uiHandler.removeCallbacksAndMessages(null)
        rlCoin?.clearAnimation()
        pulseAnimator?.cancel()
        pulseAnimator = null
        promoTicker?.release()
        baseHeaderWidth = -1
    }

    /**
     * Starts the billing flow for the given product and logs the click.
     *
     * @param sku The product to buy, or null if none.
     */
    fun launchPurchase(sku: ProductDetails?) {
        val mActivity = activity
        // A detached activity or a null product returns without logging.
        if (mActivity == null || sku == null) {
            return
        }
        billingHelper?.launchBillingFlow(mActivity, sku)

        val id = if (fromSource == "templates") itemId else null
        val from = fromSource

        // The click is logged right after the flow is requested, before any result arrives.
        logOperation(
            "iap",
            from = from,
            extInfo = sku.productId,
            type = "new",
            contentId = id,
            category = "cl_pay",
            fromPosition = BillingSkus.getEnterFromPlan(fromSource ?: "icon")
        )
    }

    override fun onResume() {
        super.onResume()
        val mH = binding.j
        val mL = binding.h
        // After 200 ms, mH becomes mL's measured width plus mH's own width from the first run.
        // Caching that base keeps repeated resumes from growing it: a base of 300 with mL at 120
        // gives 420 every time.
        mL.postDelayed({
            val lp = mH.layoutParams
            if (baseHeaderWidth < 0) baseHeaderWidth = mH.measuredWidth
            lp.width =
                mL.measuredWidth + baseHeaderWidth
            mH.layoutParams = lp
        }, 200L)
    }

    /**
     * Syncs active subscriptions and logs the result of each purchased product.
     *
     * @param skuType The product category, e.g. "subs".
     * @param purchase The updated purchases.
     */
    override fun onPurchaseUpdate(
        skuType: String?,
        purchase: List<*>,
        skus: List<*>?,
        responseCode: Int
    ) {
        // Only OK subscription updates are reported, but every purchased product is logged
        // whatever the code; the casts expect Purchase and ProductDetails elements.
        if (responseCode == BillingClient.BillingResponseCode.OK &&
            skuType == BillingClient.ProductType.SUBS) {
            PurchaseReporter.reportSubscriptions(purchase as List<Purchase>, skus as List<ProductDetails>?)
        }
        purchase.forEach { item ->
            (item as Purchase).products.forEach {
                logPurchaseResult(responseCode, it, "new")
            }
        }
    }

    /**
     * Fills the price views with the queried products, or shows the error state.
     *
     * @param productDetailsList The queried product details.
     */
    override fun onPurchases(productDetailsList: List<ProductDetails>?) {
        // Any non-empty list replaces the loading view with the content.
        if (!productDetailsList.isNullOrEmpty()) {
            productDetailsList.forEach {
                logShow(it.productId)
            }
            binding.c.visibility = View.GONE
            binding.f.visibility = View.VISIBLE
            try {
                // The first product is the one the main button buys; the second supplies the
                // original price.
                discountProductDetails = productDetailsList[0]
                val discountYearlyOrTemplateOffer = BillingUtils.buildTrialOffer(productDetailsList[0])
                // A single-product list throws here, and the catch below leaves the later texts
                // unset before execution goes on to the tick message.
                val originalYearlyOrTemplateOffer = BillingUtils.buildOfferDetails(productDetailsList[1])

                binding.k.text = context?.getString(R.string.txt_discount_year, discountYearlyOrTemplateOffer?.formattedPrice)
                binding.q.text = context?.getString(R.string.txt_original_discount_year, originalYearlyOrTemplateOffer?.formattedPrice)

                var price = discountYearlyOrTemplateOffer?.priceAmountMicros ?: 0L

                // For a paid intro phase or plan, the intro price replaces the regular one in both
                // the headline and the discount calculation.
                if (BillingUtils.isPaidIntroPhase(discountYearlyOrTemplateOffer) ||
                    BillingUtils.isPaidIntroPlan(discountYearlyOrTemplateOffer)) {
                    price = discountYearlyOrTemplateOffer?.discountPriceAmountMicros ?: 0L
                    binding.k.text = context?.getString(R.string.txt_discount_year, discountYearlyOrTemplateOffer?.discountFormattedPrice)
                }

                // For example, 12.99 against 29.99 gives 1 - 0.433 = 0.567, shown as "56%\nOFF"
                // because toInt truncates.
                val discount = 1 - price.toFloat() / (originalYearlyOrTemplateOffer?.priceAmountMicros
                        ?: 0L)
                val discountText = "${(discount * 100).toInt()}%\nOFF"
                binding.m.text = discountText

                showFreeTrialText()

                updatePriceTexts()

                if (productDetailsList.size >= 3) {
                    retainProductDetails = productDetailsList[2]
                }

            } catch (e: Exception) {
            }
            // Sends the ticker's message 0 once right away instead of waiting for the next tick.
            uiHandler.sendEmptyMessage(0)

            SystemClock.elapsedRealtime()
            // The default value of 1 loads the Lottie animation; any other value pulses f's scale
            // every 1.5 s, repeating forever.
            if (ExperimentConfig.getInt("kaxAn1w", 1) == 1) {
                ImageLoadHelper.loadLottieFromUrl(binding.g,
                    "https://cdn.example/40b977df/zip/87eb7cfe155b07053dbf4b2b546799ae.zip", null, null)
            } else {
                pulseAnimator?.addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.f.scaleX = value
                    binding.f.scaleY = value
                }
                pulseAnimator?.duration = 1500L
                pulseAnimator?.repeatCount = ValueAnimator.INFINITE
                pulseAnimator?.start()
            }
        } else {
            // An empty or null result shows the error state, whose reload action queries again.
            binding.c.visibility = View.VISIBLE
            binding.f.visibility = View.GONE
            binding.c.setLayoutState(LoadState.ERROR)
            binding.f.gravity = Gravity.BOTTOM
        }
    }

    /**
     * Logs the result of each restored product.
     *
     * @param responseCode The billing response code.
     * @param purchases The restored purchases, or null if none.
     */
    override fun onItemsChanged(responseCode: Int, purchases: List<*>?) {
        // Null purchases log nothing; each product of each purchase is logged with the type
        // "restore".
        purchases?.forEach { item ->
            (item as Purchase).products.forEach {
                logPurchaseResult(responseCode, it, "restore")
            }
        }
    }

}
