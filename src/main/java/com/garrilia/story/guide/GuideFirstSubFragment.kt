/*
 * Runs the subscription paywall shown during the guide flow, with the layout and logging chosen by
 * remote A/B values from ExperimentConfig. initView builds either an image banner or a horizontal
 * sell-point list, stores the content stub and wires the buttons. onViewReady then asks
 * BillingHelper for product details through queryProducts. The ProductDetails overload of
 * onPurchases fills yearlyDetails, monthlyDetails and discountDetails and inflates the variant's
 * price layout into the stub. Purchase and restore callbacks send each product id through
 * logPayResult, and onFinished shows a retain dialog the first time it runs and only logs a cancel
 * on later calls.
 */
package com.garrilia.story.guide

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garrilia.story.SplashActivity
import com.garrilia.story.adapter.GuideBannerAdapter
import com.garrilia.story.adapter.IAPSellPointAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentGuideFirstSubBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.dialog.GuideSubRetainDialog
import com.garrilia.story.dialog.WelcomeBackDialog
import com.garrilia.story.statistics.logNewGuideIAP
import com.garrilia.story.statistics.logNewGuideIAPToBuy
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.zennovik.widget.IntellectItemDecoration
import renvolix.AdEventHandler
import renvolix.AdViewUtils
import renvolix.AdsController
import renvolix.BillingListener
import renvolix.DelegateHolder
import renvolix.DialogDismissCallback
import renvolix.DialogUtils
import renvolix.GuideButtonClickListener
import renvolix.GuideIapAction
import renvolix.GuideSubscriptionClickListener
import renvolix.ImageLoadHelper
import renvolix.BillingUtils
import renvolix.HomeKeyReceiver
import renvolix.SubscriptionReCheckPresenter
import renvolix.PurchaseReporter
import renvolix.StatusListener2
import renvolix.SubscriptionPeriodClickListener
import renvolix.BillingHelper
import renvolix.TouchDispatcher
import renvolix.ViewAnimatorUpdateListener
import renvolix.ViewBindingDelegate
import renvolix.ViewMessageHandler
import renvolix.dp
import renvolix.ExperimentConfig
import com.youth.banner.indicator.CircleIndicator
import java.text.DecimalFormat

class GuideFirstSubFragment : BaseMVPFragment(), StatusListener2, BillingListener, AdsController {

    companion object {
        /**
         * Values of variant. Baseline (0) queries only the yearly product and uses no stub layout.
         * A value outside 0..3 shows the banner, gets no stub layout in onPurchases, and is logged
         * as "iap3" by the else branches.
         */
        internal const val IAP_AB_BASELINE = 0

        internal const val IAP_AB_TRIAL = 1

        private const val IAP_AB_TRIAL_IMG = 2

        internal const val IAP_AB_SWIPE = 3

        /**
         * Remote config keys of the A/B tests. The second one picks the retain dialog style and whether the
         * discount product is queried.
         */
        private const val KEY_IAP_AB_TEST = "3iW3sc"
        /**
         * Value 1 on this key also makes logPayResult and onFinished log the alert path under
         * "full_pop" instead of "half_pop".
         */
        private const val KEY_GUIDE_UI_AB_TEST = "wH4bgZI"
    }

    /**
     * Bound through FragmentGuideFirstSubBinding::bind, so it is usable only while the fragment's
     * view exists; onPurchases and the animation code both write through it.
     */
    val binding by ViewBindingDelegate(this, FragmentGuideFirstSubBinding::bind)

    /**
     * Empty until onViewReady sets "n_comer". logPayResult and onFinished compare it with
     * "n_comer" and "n_comer_alert"; any other value reaches only the generic logOperation call.
     */
    var entryPoint = ""

    /**
     * Created and started in initView only when a context is available, and stopped in
     * onDestroyView.
     */
    private var popupHelper: HomeKeyReceiver? = null

    init {
        SystemClock.elapsedRealtime()
    }

    /**
     * Created in initPresenters and detached in onDestroy.
     */
    var subPresenter: SubscriptionReCheckPresenter<AdsController>? = null
    /**
     * The only route to product queries and the billing flow. It is null until initPresenters
     * runs, so the ?. calls in queryProducts and startPurchase do nothing before then.
     */
    private var billingPresenter: BillingHelper? = null

    /**
     * Read once when the fragment is constructed. initView, onViewReady, onPurchases and the
     * logging branches use this snapshot, while queryProducts reads the key again.
     */
    val variant =
        ExperimentConfig.getInt(KEY_IAP_AB_TEST, 0)

    private var bannerAdapter: GuideBannerAdapter? = null //适配器
    @JvmField
    var monthSelected = true

    /**
     * Filled by onPurchases by matching exact product ids, and all three are set back to null if
     * building the price UI throws. discountDetails can be non-null only when queryProducts added
     * the discount id.
     */
    var yearlyDetails: ProductDetails? = null
    var monthlyDetails: ProductDetails? = null
    var discountDetails: ProductDetails? = null

    /**
     * Created lazily only when the remote flag is not 1, reused by later startBreathAnim calls,
     * and cancelled and cleared in onDestroyView.
     */
    private var breathAnimator: ValueAnimator? = null


    /**
     * Always two decimals, e.g. 4.999 becomes "5.00" and 0.5 becomes "0.50".
     */
    private val priceFormat = DecimalFormat("0.00")

    /**
     * Used only when variant is not IAP_AB_SWIPE.
     */
    private val bannerImages =
        arrayListOf(R.drawable.bg_guide_sub1, R.drawable.bg_guide_sub2, R.drawable.bg_guide_sub3, R.drawable.bg_guide_sub4)

    /**
     * Rebuilt from scratch on each queryProducts call, so earlier ids never accumulate.
     */
    private var productIds = arrayListOf<String>()

    /**
     * Set only in the swipe branch of initView and stays null for other variants.
     */
    @JvmField
    var handler: ViewMessageHandler? = null

    override fun getLayoutId(): Int = R.layout.fragment_guide_first_sub

    /**
     * The swipe variant swaps the banner for a horizontal sell-point list and a subtitle. Every
     * other variant keeps the title and banner and pushes the top container down.
     */
    override fun initView() {
        if (variant != IAP_AB_SWIPE) {
            binding.banner.visibility = View.VISIBLE
            binding.rvSellPoint.visibility = View.GONE
            (binding.topContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 136f.dp

            // The result is null when the fragment has no activity, and the banner then receives a
            // null adapter.
            bannerAdapter = activity?.let { ac ->
                GuideBannerAdapter(bannerImages).also {
                    it.activity = ac
                }
            }
            binding.banner.setAdapter(bannerAdapter)
            binding.banner.setIndicator(activity?.run {
                CircleIndicator(this)
            })
        } else {
            binding.banner.visibility = View.GONE
            binding.rvSellPoint.apply {
                visibility = View.VISIBLE

                // The handler is created and sent message 0 only after the adapter, layout
                // manager, decoration and touch listener are in place.
                this@GuideFirstSubFragment.handler = ViewMessageHandler(this@GuideFirstSubFragment)
                adapter = IAPSellPointAdapter(context, true, true, 144f.dp)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(IntellectItemDecoration(14f.dp, 5f.dp, 5f.dp))
                setOnTouchListener(TouchDispatcher(this@GuideFirstSubFragment, 3))
                this@GuideFirstSubFragment.handler?.sendEmptyMessage(0)
            }
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = getString(R.string.subscribe_to_unlock_all_vip_features)
            binding.tvTitle.visibility = View.GONE
        }

        // Stored for onPurchases. A ViewStub inflates only once, so a second successful product
        // callback on a stub variant throws there, and the catch turns that into the retry state.
        contentStub = binding.stubContent

        //设置 UI 图片
        AdViewUtils.applyBackgroundFromConfig(binding.btnGoon)
        // Must run after binding exists, because it writes to lottieView or starts an animator
        // tied to this fragment.
        startBreathAnim()

        // The layout and the close icon share listener code 0; continue, restore and policy use
        // codes 2, 1 and 4.
        binding.btnLayout.setOnClickListener(GuideButtonClickListener(this, 0))

        binding.ivClose.setOnClickListener(GuideButtonClickListener(this, 0))
        binding.btnGoon.setOnClickListener(GuideButtonClickListener(this, 2))
        binding.tvRestore.setOnClickListener(GuideButtonClickListener(this, 1))
        binding.tvPolicy.setOnClickListener(GuideButtonClickListener(this, 4))

        //轮播图 滑动监听
        binding.banner.addOnPageChangeListener(DelegateHolder(this, 7))

        // The receiver reports through AdEventHandler with code 11 and has to be stopped in
        // onDestroyView to match this start.
        context?.let {
            val localPop = HomeKeyReceiver(it)
            localPop.listener = AdEventHandler(this, 11)
            localPop.start()
            popupHelper = localPop
        }
    }

    /**
     * Sets the entry point before any purchase can be logged, so the later logs use "n_comer". It
     * then starts the product query and logs a show event per variant, e.g. variant 2 logs
     * "iap2"/"left_right" and variant 3 logs "iap3"/"default".
     */
    override fun onViewReady() {
        entryPoint = "n_comer"
        logOperation(
            "iap", "n_comer", action = "pg_payment"
        )

        queryProducts()

        when (variant) {
            IAP_AB_BASELINE -> {
                logNewGuideIAP("iap1", "show", "default")
            }
            IAP_AB_TRIAL, IAP_AB_TRIAL_IMG -> {
                logNewGuideIAP("iap2", "show", if (variant == IAP_AB_TRIAL) "top_bottom" else "left_right")
            }
            else -> {
                logNewGuideIAP("iap3", "show", "default")
            }
        }
    }

    /**
     * Both presenters take this fragment as their view. queryProducts depends on billingPresenter
     * existing, so this has to run first.
     */
    override fun initPresenters() {
        subPresenter = SubscriptionReCheckPresenter<AdsController>()
        billingPresenter = BillingHelper().also { it.attachView(this) }
        subPresenter?.attachView(this)
    }

    /**
     * Builds the id list from the two remote keys. For example, variant 1 with style 1 gives
     * subs_year_365, subs_month and subs_y_19.99, while baseline with style 0 gives only
     * subs_year_365. The results return through onPurchases.
     */
    fun queryProducts() {
        SystemClock.elapsedRealtime()
        productIds =
            if (ExperimentConfig.getInt(KEY_IAP_AB_TEST, 0) == IAP_AB_BASELINE) {
                arrayListOf(
                    "subs_year_365"
                )
            } else {
                arrayListOf(
                    "subs_year_365",
                    "subs_month"
                )
            }
        SystemClock.elapsedRealtime()
        val style = ExperimentConfig.getInt(KEY_GUIDE_UI_AB_TEST, 0)
        if (style == 1) {
            productIds.add("subs_y_19.99")
        }
        billingPresenter?.querySkuDetails(productIds, emptyList(), null)
    }

    /**
     * Maps billing codes to log fields. Type 0 gives "success"/"success", and type 1 gives
     * resultCode "cancel", result "fail" and reason "cancel". Any other code, e.g. 7, keeps
     * resultCode "7", result "success" and reason "default".
     */
    fun logPayResult(type: Int, productId: String?, from: String) {
        var payState = type.toString()
        var result = "success"
        var reason = "default"
        when (type) {
            0 -> {
                payState = "success"
            }
            1 -> {
                reason = "cancel"
                result = "fail"
                payState = "cancel"
            }
        }
        logOperation(
            "iap", entryPoint, category = productId, type = from, resultCode = payState,
            action = "r_pay"
        )
        // The per-variant event is sent only for new purchases on the first-show path; restores
        // from onItemsChanged ("restore") skip it.
        if (entryPoint == "n_comer") {
            if (from == "new") {
                when (variant) {
                    IAP_AB_BASELINE -> {
                        logNewGuideIAPToBuy("iap1", "default", productId, result, reason, type = "GP")
                    }
                    IAP_AB_TRIAL, IAP_AB_TRIAL_IMG -> {
                        logNewGuideIAPToBuy(
                            "iap2", if (variant == IAP_AB_TRIAL) "top_bottom" else "left_right",
                            productId, result, reason, type = "GP"
                        )
                    }
                    else -> {
                        logNewGuideIAPToBuy("iap3", "default", productId, result, reason, type = "GP")
                    }
                }
            }
        } else if (entryPoint == "n_comer_alert") {
            SystemClock.elapsedRealtime()
            val style = ExperimentConfig.getInt(KEY_GUIDE_UI_AB_TEST, 0)
            val name = if (style == 1) "full_pop" else "half_pop"
            logNewGuideIAPToBuy(name, "default", productId, result, reason, type = "GP")
        }
    }

    /**
     * selectedDetails is overwritten only when an activity exists, and a null product still clears
     * it before the early return. The click log is sent after the billing flow is launched.
     */
    fun startPurchase(details: ProductDetails?) {
        val activity = activity ?: return
        selectedDetails = details
        if (details == null) return
        billingPresenter?.launchBillingFlow(activity, details)

        logOperation(
            "iap", entryPoint, category = details.productId, type = "new",
            action = "cl_pay"
        )
    }

    /**
     * Ignores both arguments. It closes the retain dialog, if any, and on SplashActivity starts
     * the boot animation.
     */
    override fun onBatchUpdated(list: List<*>, ok: Boolean) {
        DialogUtils.dismissDialog(retainDialog)

        if (activity is SplashActivity) {
            (activity as SplashActivity).playBootAnimation()
        }
    }

    /**
     * Flag "kaxAn1w", which defaults to 1, picks a remote Lottie file. Otherwise a repeating float
     * animator goes 1 → 0.9 → 1 over 1500 ms, with each frame handled by
     * ViewAnimatorUpdateListener code 6.
     */
    private fun startBreathAnim() {
        SystemClock.elapsedRealtime()
        if (ExperimentConfig.getInt("kaxAn1w", 1) == 1) {
            binding.lottieView.visibility = View.VISIBLE
            ImageLoadHelper.loadLottieFromUrl(
                binding.lottieView,
                "https://file.cdn.example/40b977df/zip/87eb7cfe155b07053dbf4b2b546799ae.zip",
                null, null
            )
        } else {
            if (breathAnimator == null) {
                breathAnimator = ValueAnimator.ofFloat(1f, 0.9f, 1f)
                breathAnimator?.addUpdateListener(
                    ViewAnimatorUpdateListener(
                        this,
                        6
                    )
                )

                breathAnimator?.duration = 1500 //设置动画时长
                breathAnimator?.repeatCount = ValueAnimator.INFINITE
            }
            breathAnimator?.start()
        }
    }

    /**
     * Assigned only in onFinished and never cleared in this class, so after the first dialog every
     * onFinished call takes the logging-only branch.
     */
    private var retainDialog: GuideSubRetainDialog? = null

    /**
     * The first call builds and shows the retain dialog and logs a cancel for the product picked
     * on the first-show path. Later calls only log a cancel on the alert path.
     */
    override fun onFinished() {

        if (retainDialog != null) {
            // With style 1 the logged id switches to the discount product, which is null if that
            // product was not returned.
            if (entryPoint == "n_comer_alert") {
                var productId = yearlyDetails?.productId
                SystemClock.elapsedRealtime()
                val style = ExperimentConfig.getInt(KEY_GUIDE_UI_AB_TEST, 0)
                val name = if (style == 1) {
                    productId = discountDetails?.productId
                    "full_pop"
                } else {
                    "half_pop"
                }
                logNewGuideIAPToBuy(name, "default", productId, "fail", "cancel", type = "GP")
            }
        } else {
            // Micros are divided by 1,000,000, e.g. 19990000 becomes 19.99. A missing offer gives
            // 0.
            val discountDetail = BillingUtils.buildOfferDetails(discountDetails)
            val discountPrice = (discountDetail?.priceAmountMicros ?: 0L) / 1000000f

            val firstPrice = BillingUtils.buildOfferDetails(yearlyDetails)?.priceAmountMicros ?: 0L
            val formattedPrice1 = BillingUtils.buildOfferDetails(yearlyDetails)?.formattedPrice
            // Takes the first character of the formatted price whether or not it is a letter, e.g.
            // "€49,99" gives "€". The currency code is used only when formattedPrice is null.
            val currencyCode =
                formattedPrice1?.get(0)?.toString()
                    ?: (BillingUtils.buildOfferDetails(yearlyDetails)?.priceCurrencyCode)
            val firstPriceMicros = firstPrice / 1000000f
            SystemClock.elapsedRealtime()
            val style = ExperimentConfig.getInt(KEY_GUIDE_UI_AB_TEST, 0)
            val f = if (style == 1) {
                GuideSubRetainDialog().apply {
                    price = discountPrice
                    currency = currencyCode
                    // Uses the yearly price as the crossed-out original when it is positive;
                    // otherwise it falls back to the discount price, so both show the same figure.
                    originalPrice = if (!(firstPriceMicros <= 0.0f)) firstPriceMicros else discountPrice
                    useFullLayout = true
                }
            } else {
                GuideSubRetainDialog().apply {
                    price = firstPriceMicros
                    currency = currencyCode
                }
            }
            // Assigned before show so that onConfirm, onShown and onDismiss, and any later
            // onFinished call, see this dialog.
            retainDialog = f
            f.onConfirm = GuideIapAction(this, 0)
            f.onShown = GuideIapAction(this, 1)
            f.onDismiss = DialogDismissCallback(this, 15)
            (fragmentManager)?.let {
                retainDialog?.show(
                    it,
                    WelcomeBackDialog::class.java.name
                )
            }
            // Logs the cancel only if startPurchase recorded a product, using the same variant
            // naming as onViewReady.
            if (entryPoint == "n_comer") {
                selectedDetails?.let { details ->
                    when (variant) {
                        IAP_AB_BASELINE -> {
                            logNewGuideIAPToBuy("iap1", "default", details.productId, "fail", "cancel", type = "GP")
                        }
                        IAP_AB_TRIAL, IAP_AB_TRIAL_IMG -> {
                            logNewGuideIAPToBuy(
                                "iap2", if (variant == IAP_AB_TRIAL) "top_bottom" else "left_right",
                                details.productId, "fail", "cancel", type = "GP"
                            )
                        }
                        else -> {
                            logNewGuideIAPToBuy("iap3", "default", details.productId, "fail", "cancel", type = "GP")
                        }
                    }
                }
            }
        }
    }

    /**
     * Set in initView and inflated by onPurchases for the TRIAL, TRIAL_IMG and SWIPE variants.
     */
    var contentStub: ViewStub? = null
    /**
     * Written by startPurchase and read by onFinished to name the abandoned product.
     */
    var selectedDetails: ProductDetails? = null

    /**
     * A null or empty list, a missing yearly product or a thrown exception puts the screen in the
     * retry state: retry text with the price rows hidden. Products are matched by exact id, so
     * unknown ids are ignored.
     */
    override fun onPurchases(list: List<ProductDetails>?) {
        if (list == null || list.isEmpty()) {
            binding.btnGoon.text = getString(R.string.retry)
            binding.llPrice.visibility = View.GONE
            binding.tvPriceDesc.visibility = View.GONE
        } else {
            try {
                yearlyDetails = list.firstOrNull { it.productId == "subs_year_365" }
                monthlyDetails = list.firstOrNull { it.productId == "subs_month" }
                discountDetails = list.firstOrNull { it.productId == "subs_y_19.99" }

                if (yearlyDetails == null) {
                    binding.btnGoon.text = getString(R.string.retry)
                    binding.llPrice.visibility = View.GONE
                    binding.tvPriceDesc.visibility = View.GONE
                    // Returning here leaves btnGoon's enabled state unchanged, unlike the
                    // empty-list and exception paths, which fall through to the block at the end.
                    return
                } else {
                    val info = BillingUtils.buildOfferDetails(yearlyDetails)
                    val info2 = BillingUtils.buildTrialOffer(monthlyDetails)
                    // When info or info2 is null, these strings become the text "null" because
                    // toString is called on a nullable value.
                    val firstPrice = info?.formattedPrice.toString()
                    val secondPrice = info2?.formattedPrice.toString()
                    // A leading non-letter is used as the symbol, e.g. "$59.99" gives "$". A
                    // leading ASCII letter, as in "US$59.99", falls back to the currency code.
                    val firstChar = info?.formattedPrice?.get(0)
                    val currencyCode =
                        if (firstChar != null && firstChar !in 'a'..'z' && firstChar !in 'A'..'Z') {
                            firstChar.toString()
                        } else {
                            info?.priceCurrencyCode
                        }

                    // No branch for variants outside 0..3, so those only get the continue text and
                    // visible price row below.
                    when (variant) {
                        IAP_AB_BASELINE -> {
                            binding.tvPriceDesc.visibility = View.VISIBLE
                            val first = getString(R.string.txt_home_pro_free_trial)
                            val second = getString(R.string.txt_pro_after_dis_each_year_new, firstPrice)
                            // The free-trial line and the yearly price line are joined with " ,"
                            // into one text.
                            binding.tvPriceDesc.text = "$first ,$second "
                            binding.tvInstructions.text = getString(
                                R.string.commodity_subscription_instructions1,
                                info?.formattedPrice,
                                getString(R.string.time_unit_year),
                                getString(R.string.time_unit_year)
                            )
                        }
                        IAP_AB_TRIAL_IMG -> {
                            contentStub?.apply {
                                setLayoutResource(R.layout.layout_guide_sub_ltr)
                                val view = inflate()
                                if (view != null) {
                                    val tvTip = view.findViewById<TextView>(R.id.tv_hint)
                                    val tvFirst = view.findViewById<TextView>(R.id.tv_price)
                                    val monthPrice =
                                        priceFormat.format((info?.priceAmountMicros ?: 0L) / 1000000f / 12f)
                                    tvFirst?.text = getString(
                                        R.string.txt_pro_each_month,
                                        "$currencyCode $monthPrice"
                                    )
                                    val tVTotal = view.findViewById<TextView>(R.id.tv_price_total)
                                    tVTotal?.text = getString(R.string.total) + ":" + firstPrice

                                    val tvSecond = view.findViewById<TextView>(R.id.tv_price_single)
                                    tvSecond?.text =
                                        if (BillingUtils.isPaidIntroPhase(info2)) info2?.discountFormattedPrice.toString() else secondPrice

                                    // Yearly is preselected: ll_many is selected, ll_single is
                                    // not, and the tip is visible because monthSelected is false.
                                    monthSelected = false
                                    val goYear = view.findViewById<LinearLayout>(R.id.ll_many)
                                    goYear?.isSelected = true
                                    val goMonth =
                                        view.findViewById<LinearLayout>(R.id.ll_single)
                                    goMonth?.isSelected = false
                                    //设置默认选中

                                    tvTip?.visibility = if (monthSelected) View.GONE else View.VISIBLE
                                    // Both year placeholders get the same unit, and the price is
                                    // the yearly offer's formatted price.
                                    binding.tvInstructions.text = getString(
                                        R.string.commodity_subscription_instructions1,
                                        info?.formattedPrice,
                                        getString(R.string.time_unit_year),
                                        getString(R.string.time_unit_year)
                                    )

                                    //切换包年样式
                                    goYear?.setOnClickListener(
                                        GuideSubscriptionClickListener(
                                            this@GuideFirstSubFragment,
                                            goYear,
                                            goMonth,
                                            tvTip,
                                            info,
                                            0
                                        )
                                    )
                                    //切换包月样式
                                    goMonth?.setOnClickListener(
                                        GuideSubscriptionClickListener(
                                            this@GuideFirstSubFragment,
                                            goYear,
                                            goMonth,
                                            tvTip,
                                            info2,
                                            1
                                        )
                                    )
                                }
                            }
                        }
                        IAP_AB_TRIAL -> {
                            contentStub?.apply {
                                setLayoutResource(R.layout.layout_guide_sub_ttb)
                                val view = inflate()
                                if (view != null) {
                                    val tvDesc = view.findViewById<TextView>(R.id.tv_des)
                                    // For example, "$59.99" yields the yearly line followed by "("
                                    // + only + a monthly "$ 5.00" line + ")".
                                    tvDesc?.text =
                                        getString(
                                            R.string.txt_pro_after_dis_each_year_new,
                                            firstPrice
                                        ) + "(" + getString(R.string.only) + getString(
                                            R.string.txt_pro_each_month,
                                            "$currencyCode ${priceFormat.format((info?.priceAmountMicros
                                                ?: 0L) / 1000000f / 12f)}"
                                        ) + ")"

                                    // Prefixed with "1" and the month unit, then the paid-intro
                                    // price or the regular monthly price.
                                    val tvPriceS = view.findViewById<TextView>(R.id.tv_prive_single)
                                    tvPriceS?.text =
                                        StringBuilder()
                                            .append("1" + getString(R.string.time_unit_month) + " ")
                                            .append(if (BillingUtils.isPaidIntroPhase(info2)) info2?.discountFormattedPrice.toString() else secondPrice)
                                            .toString()

                                    monthSelected = false
                                    val tvTag = view.findViewById<TextView>(R.id.tv_tag)

                                    val viewOne = view.findViewById<ConstraintLayout>(R.id.view1)
                                    viewOne?.isSelected = true
                                    // The tag is shown because the yearly card starts selected.
                                    tvTag?.visibility = View.VISIBLE

                                    val viewTwo = view.findViewById<ConstraintLayout>(R.id.view2)
                                    viewTwo?.isSelected = false

                                    binding.tvInstructions.text = getString(
                                        R.string.commodity_subscription_instructions1,
                                        info?.formattedPrice,
                                        getString(R.string.time_unit_year),
                                        getString(R.string.time_unit_year)
                                    )

                                    //切换包年样式
                                    viewOne?.setOnClickListener(
                                        GuideSubscriptionClickListener(
                                            this@GuideFirstSubFragment,
                                            viewOne,
                                            viewTwo,
                                            tvTag,
                                            info,
                                            0
                                        )
                                    )
                                    //切换包月样式
                                    viewTwo?.setOnClickListener(
                                        GuideSubscriptionClickListener(
                                            this@GuideFirstSubFragment,
                                            viewOne,
                                            viewTwo,
                                            tvTag,
                                            info2,
                                            1
                                        )
                                    )
                                }
                            }
                        }
                        IAP_AB_SWIPE -> {
                            contentStub?.apply {
                                setLayoutResource(R.layout.layout_guide_sub_ttb_loop)
                                val view = inflate()
                                if (view != null) {
                                    val tvPrice = view.findViewById<TextView>(R.id.tv_price)
                                    val monthPrice =
                                        priceFormat.format((info?.priceAmountMicros ?: 0L) / 1000000f / 12f)
                                    tvPrice?.text =
                                        "1" + getString(R.string.time_unit_year) + "   " + getString(
                                            R.string.txt_pro_each_month,
                                            "$currencyCode $monthPrice"
                                        )
                                    val tvPriceS = view.findViewById<TextView>(R.id.tv_price_single)
                                    tvPriceS?.text =
                                        "1" + getString(R.string.time_unit_month) + "   " + (if (BillingUtils.isPaidIntroPhase(info2)) info2?.discountFormattedPrice.toString() else secondPrice)

                                    val tvDiscount = view.findViewById<TextView>(R.id.tv_discount)
                                    // Compares the monthly price with the yearly price per month.
                                    // For example, 9.99 monthly and 59.99 yearly give (9.99 −
                                    // 4.999) / 9.99 × 100 ≈ 49.96, shown as "49% OFF" because
                                    // toInt truncates.
                                    val percent = if (info2 != null) {
                                        val priceTry = info2.priceAmountMicros / 1000000f
                                        val priceYear = (info?.priceAmountMicros ?: 0L) / 1000000f
                                        val priceMonth = priceYear / 12f
                                        (priceTry - priceMonth) / priceTry * 100
                                    } else {
                                        0.0f
                                    }
                                    // A zero monthly price gives −Infinity or NaN, and a monthly
                                    // price at or below the yearly monthly rate gives a value ≤ 0,
                                    // so the label is hidden in all these cases.
                                    if (percent > 0f) {
                                        tvDiscount?.text = "${percent.toInt()}% OFF"
                                        tvDiscount?.visibility = View.VISIBLE
                                    } else {
                                        tvDiscount?.visibility = View.GONE
                                    }

                                    val tvPriceDes = view.findViewById<TextView>(R.id.tv_des_special)
                                    tvPriceDes?.text =
                                        getString(R.string.special_offer) + getString(R.string.three_days_free_trial)


                                    // Yearly starts selected, so view_year and the bottom
                                    // description are selected and view_month is not.
                                    monthSelected = false
                                    val viewMonth = view.findViewById<ConstraintLayout>(R.id.view_month)
                                    viewMonth?.isSelected = monthSelected
                                    val viewYear = view.findViewById<ConstraintLayout>(R.id.view_year)
                                    viewYear?.isSelected = !monthSelected
                                    val tvDesMonth = view.findViewById<TextView>(R.id.tv_bottom_desc)
                                    tvDesMonth?.isSelected = !monthSelected

                                    binding.tvInstructions.text = getString(
                                        R.string.commodity_subscription_instructions1,
                                        info?.formattedPrice,
                                        getString(R.string.time_unit_year),
                                        getString(R.string.time_unit_year)
                                    )

                                    // Only the swipe variant fills this with the yearly price per
                                    // year; the two stub variants before it leave it as it was.
                                    binding.tvPriceDesc.text =
                                        firstPrice + "/" + getString(R.string.time_unit_year)
                                    binding.tvPriceDesc.visibility = View.VISIBLE
                                    tvPriceDes?.visibility = View.VISIBLE
                                    //切换包月样式
                                    viewMonth?.setOnClickListener(
                                        SubscriptionPeriodClickListener(
                                            this@GuideFirstSubFragment,
                                            tvPriceDes,
                                            viewMonth,
                                            viewYear,
                                            tvDesMonth,
                                            secondPrice,
                                            info2,
                                            0
                                        )
                                    )
                                    //切换包年样式
                                    viewYear?.setOnClickListener(
                                        SubscriptionPeriodClickListener(
                                            this@GuideFirstSubFragment,
                                            tvPriceDes,
                                            viewMonth,
                                            viewYear,
                                            tvDesMonth,
                                            firstPrice,
                                            info,
                                            1
                                        )
                                    )
                                }

                            }
                        }
                    }
                    // Reached only when yearly details exist and the branch did not throw.
                    binding.btnGoon.text = getString(R.string.txt_continue)
                    binding.llPrice.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                yearlyDetails = null
                monthlyDetails = null
                discountDetails = null
                binding.btnGoon.text = getString(R.string.retry)
                binding.llPrice.visibility = View.GONE
                binding.tvPriceDesc.visibility = View.GONE
            }
        }
        // Runs after the empty-list, success and exception paths, but not after the missing-yearly
        // return.
        binding.btnGoon.apply {
            isEnabled = true
            isClickable = true
        }
    }

    /**
     * The presenters are detached here, not in onDestroyView, so they stay attached between the
     * view's destruction and the fragment's.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingPresenter?.detachView()
        subPresenter?.detachView()
    }

    override fun onDestroyView() {
        // The button is looked up before super.onDestroyView is called, and its animation is
        // cleared afterwards.
        val btn = view?.findViewById<View>(R.id.btn_goon)
        super.onDestroyView()
        btn?.clearAnimation()
        breathAnimator?.cancel()
        breathAnimator = null
        // Matches the start in initView; it does nothing if no context was available then.
        popupHelper?.stop()
    }

    /**
     * Purchases are reported only for an OK subscription update. Every product id in every
     * purchase is then logged with the raw code, so OK (0) logs success and USER_CANCELED (1) logs
     * cancel. Elements that are not Purchase throw on the cast.
     */
    override fun onPurchaseUpdate(iapId: String?, data: List<*>, products: List<*>?, code: Int) {
        if (code == BillingClient.BillingResponseCode.OK && iapId == BillingClient.ProductType.SUBS) {
            PurchaseReporter.reportSubscriptions(data as List<Purchase>, products as List<ProductDetails>?)
        }

        data.forEach { purchaseData ->
            (purchaseData as Purchase).products.forEach {
                logPayResult(code, it, "new")
            }
        }
    }

    /**
     * Forwards fromScene as the code for logPayResult, through onItemsChanged.
     */
    override fun onPurchaseResult(purchaseType: String, purchases: List<Purchase>?, fromScene: Int) = onItemsChanged(fromScene, purchases)

    /**
     * Forwards to onBatchUpdated, which ignores the list and the flag.
     */
    override fun onPurchases(purchases: List<Purchase>, restored: Boolean) = onBatchUpdated(purchases, restored)

    /**
     * Logs each product id of each restored purchase under "restore", so only the alert path's
     * per-style event applies to it.
     */
    override fun onItemsChanged(type: Int, data: List<*>?) {
        data?.forEach { purchaseData ->
            (purchaseData as Purchase).products.forEach {
                logPayResult(type, it, "restore")
            }
        }
    }
}
