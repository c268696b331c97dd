/*
 * Shows a full-screen subscription offer that sets a discounted yearly product against a base
 * yearly product and lets the user buy or restore. onViewCreated sets up the window, attaches a
 * BillingHelper and a SubscriptionReCheckPresenter with this dialog as their view, wires the click
 * and animation listeners, then calls queryProducts. The loaded details come back through
 * onPurchases, which picks the two products and calls updatePriceUi to fill the price texts.
 * Purchase and restore callbacks log each product id, and a non-empty list in onBatchUpdated
 * closes the dialog and its host activity. The variant field picks the discount id, the artwork
 * and the strings, so it has to be set before the view is created.
 */
package com.garrilia.story.dialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.LayoutCompleteGuideSubBinding
import com.garrilia.story.statistics.logOperation
import org.greenrobot.eventbus.EventBus
import renvolix.BillingHelper
import renvolix.AdsController
import renvolix.BillingListener
import renvolix.BillingUtils
import renvolix.CompleteGuideClickListener
import renvolix.GuideSubBindingFactory
import renvolix.ExperimentConfig
import renvolix.GuideDialogAnimListener
import renvolix.ImageLoadHelper
import renvolix.MessageEvent
import renvolix.SubscriptionReCheckPresenter
import renvolix.PurchaseReporter
import renvolix.ViewAnimatorListener
import renvolix.ViewBindingDelegate
import renvolix.AdViewUtils
import java.text.DecimalFormat
import java.text.Format

/**
 * 完成引导页订阅引导对话框
 * 用于在应用中展示订阅会员的弹窗，提供优惠购买选项。
 */
class CompleteGuideSubDialog : DialogFragment(), BillingListener, AdsController, DialogInterface.OnKeyListener {

    /**
     * Ids sent to the product query; queryProducts appends to it and never clears it, so each call
     * adds two more entries.
     */
    private val productIds = ArrayList<String>()
    var productQuerier: BillingHelper? = null
    var purchaseHelper: SubscriptionReCheckPresenter<AdsController>? = null
    /**
     * Filled by queryProducts from variant; stays empty until then.
     */
    private var discountProductId = ""
    private var baseProductId = ""
    /**
     * Set by onPurchases; while it is null, updatePriceUi returns without changing the view.
     */
    var discountProduct: ProductDetails? = null
    private var baseProduct: ProductDetails? = null
    var fromSource = ""
    @JvmField
    var progressAnimator: ValueAnimator? = null
    /**
     * Created only when the experiment value is not 1; it repeats forever until onDestroyView
     * cancels it.
     */
    private var pulseAnimator: ValueAnimator? = null
    @JvmField
    var paymentPending = false
    @JvmField
    var initialized = true
    @JvmField
    var variant = 0
    val binding: LayoutCompleteGuideSubBinding by
        ViewBindingDelegate(this, GuideSubBindingFactory.binder as (View) -> LayoutCompleteGuideSubBinding)


    /**
     * 查询商品信息。
     */
    fun queryProducts() {
        // Variant 0 uses the first id and any other variant uses the second; onPurchases matches
        // on the same pair.
        discountProductId = if (variant == 0) "subs_y_19.99" else "subs_y_12.99"
        baseProductId = "subs_yearly"
        val list = productIds
        list.add("subs_yearly")
        list.add(discountProductId)
        // The product details come back asynchronously through onPurchases(List<ProductDetails>?).
        productQuerier?.querySkuDetails(list, emptyList(), null)
    }

    /**
     * 记录购买事件。
     */
    private fun logPurchaseEvent(responseCode: Int, productId: String?, action: String?) {
        // Each purchase or restore is logged once per product id under the source read from the
        // "from" argument.
        logOperation(
            "iap",
            fromSource,
            category = productId,
            type = action,
            resultCode = when (responseCode) {
                BillingResponseCode.OK -> "success"
                BillingResponseCode.USER_CANCELED -> "cancel"
                else -> responseCode.toString()
            },
            action = "r_pay"
        )
    }

    /**
     * 更新优惠价格展示。
     */
    private fun updatePriceUi() {
        // Until a discounted product has been found, the call does nothing at all.
        val discount = discountProduct ?: return
        val binding = binding
        // These views are made visible before the ratio is computed, so they stay visible even if
        // the calculation below returns early.
        binding.ivIc.visibility = View.VISIBLE
        binding.btnGoon.isEnabled = true
        binding.btnGoon.setTextColor(-1)
        binding.btnGoon.text = getString(R.string.txt_continue)
        binding.tvSubDesc.visibility = View.VISIBLE
        binding.tvSubDesc2.visibility = View.VISIBLE

        val discountOffer = BillingUtils.buildOfferDetails(discount)
        val baseOffer = BillingUtils.buildOfferDetails(baseProduct)
        // Integer percentage of the base price: 20,000,000 micros against 50,000,000 gives
        // 2,000,000,000 / 50,000,000 = 40. A base price of 0 throws ArithmeticException, and the
        // method then returns with the texts unset.
        val priceRatio = try {
            (discountOffer?.priceAmountMicros ?: 0L) * 100 /
                    (baseOffer?.priceAmountMicros ?: 1L)
        } catch (e: Exception) {
            return
        }
        // The shown discount: 100 − 40 = 60, displayed as "60%".
        val percent = 100 - priceRatio.toInt()

        with(binding) {
            tvCoupon.text = "$percent%"
            val discountText = if (variant == 1) {
                R.string.off_n_exclusive_discount
            } else {
                R.string.discount_for_n_newcomer
            }
            tvSubDesc.text = context?.getString(discountText, "$percent%")
            val suffix = getString(R.string.txt_discount_year, discountOffer?.formattedPrice)
            val origin = getString(R.string.txt_discount_year, baseOffer?.formattedPrice)
            // Yearly micros turned into a monthly amount: 20,000,000 / 1e6 / 12 ≈ 1.6667, which
            // the "0.00" format below shows as "1.67".
            val monthPrice = (discountOffer?.priceAmountMicros ?: 0L) / 1E06f / 12.0f
            val format: Format = DecimalFormat("0.00")
            val firstChar = discountOffer?.formattedPrice?.get(0)
            // 价格首字符不是字母时作为货币符号，否则使用货币代码
            val currency = if (firstChar != null && firstChar !in 'a'..'z' && firstChar !in 'A'..'Z') {
                firstChar.toString()
            } else {
                discountOffer?.priceCurrencyCode
            }
            val discountPerMonth =
                getString(
                    R.string.txt_pro_each_month,
                    "$currency ${format.format(monthPrice)}"
                )
            val builder = StringBuilder()
                .append(getString(R.string.only))
                .append(suffix)
                .append("(")
            // startIndex and endIndex bound only the original price inside the text, so the
            // strikethrough covers that price and not the brackets or the later line.
            val startIndex = builder.length
            builder.append(origin)
            val endIndex = builder.length
            builder.append(")")
                .append("\n")
                .append(getString(R.string.just))
                .append(discountPerMonth)
            val msg = SpannableString(builder.toString())
            msg.setSpan(
                StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvSubDesc2.text = msg

            // The year unit is passed twice because the instruction string takes the price
            // followed by two unit arguments.
            tvGuidePriceDesc.text = getString(
                R.string.commodity_subscription_instructions1,
                discountOffer?.formattedPrice,
                getString(R.string.time_unit_year),
                getString(R.string.time_unit_year)
            )
        }
    }

    /**
     * 显示对话框。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Showing a dialog that is already added is skipped, so repeated calls don't attach it
        // twice.
        if (!isAdded) {
            try {
                super.show(manager, tag)
            } catch (_: IllegalStateException) {
                // super.show throws IllegalStateException once the manager's state is saved. The
                // fallback commits with state loss, but only while the manager is still alive.
                if (!manager.isDestroyed) {
                    manager.beginTransaction()
                        .add(this, tag)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 创建对话框视图。
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_complete_guide_sub, container, false)
    }

    /**
     * 返回键事件。
     */
    override fun onKey(p0: DialogInterface?, keyCode: Int, p2: KeyEvent?): Boolean {
        // Back closes the host activity as well as the dialog; returning true keeps the default
        // dismiss from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity?.finish()
            dismissAllowingStateLoss()
            return true
        }
        return false
    }

    /**
     * 视图创建完成，初始化数据与布局。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialized = true
        paymentPending = false
        val window = dialog?.window
        // Without a window there is nothing to style, so the screen is closed the same way as on
        // Back.
        if (window == null) {
            activity?.finish()
            dismissAllowingStateLoss()
            return
        }
        dialog?.setOnKeyListener(this)
        fromSource =
            arguments?.getString("from") ?: ""
        // The dialog fills the screen with its own translucent background, and dimAmount 0 keeps
        // the system dim from adding to it.
        window.setBackgroundDrawableResource(R.color.color_B8121212)
        val attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            dimAmount = 0f
        }
        window.attributes = attributes

        // Both helpers get this dialog as their view, so billing results come back to the listener
        // methods below; onDestroyView releases them.
        productQuerier = BillingHelper().also { it.attachView(this) }
        purchaseHelper = SubscriptionReCheckPresenter<AdsController>().also { it.attachView(this) }

        // The listeners get index 0, which sets them apart from the pulse listener created below
        // with index 1.
        binding.lottieProgress.apply {
            addAnimatorListener(ViewAnimatorListener(this, 0))
            addAnimatorUpdateListener(GuideDialogAnimListener(this@CompleteGuideSubDialog, 0))
            ImageLoadHelper.loadLottieFromUrl(
                this, if (variant == 1) {
                    "https://cdn.example/40b977df/zip/f17de931777751f7965013bf133070b3.zip"
                } else {
                    "https://cdn.example/40b977df/zip/efeb447fef3bc285bf86b4c3894c1f9e.zip"
                }, null, null
            )
        }

        // Each clickable view gets the same listener class with the dialog and its own index, 0 to
        // 4.
        binding.ivCancel.setOnClickListener(CompleteGuideClickListener(this, 0))
        binding.btnGoon.setOnClickListener(CompleteGuideClickListener(this, 1))
        AdViewUtils.applyBackgroundFromConfig(binding.btnGoon)

        SystemClock.elapsedRealtime()

        // When the experiment value for "kaxAn1w" is 1, which is also the default, the button
        // shows a Lottie animation; otherwise it gets the repeating 1 → 0.9 → 1 pulse over 1.5 s.
        if (ExperimentConfig.getInt("kaxAn1w", 1) == 1) {
            binding.lottieSub.visibility = View.VISIBLE
            ImageLoadHelper.loadLottieFromUrl(
                binding.lottieSub,
                "https://cdn.example/40b977df/zip/87eb7cfe155b07053dbf4b2b546799ae.zip", null, null
            )
        } else {
            // Reuses an existing pulse animator rather than stacking a second one on the same
            // view.
            if (pulseAnimator == null) {
                pulseAnimator = ValueAnimator.ofFloat(1f, 0.9f, 1f).apply {
                    addUpdateListener(GuideDialogAnimListener(this@CompleteGuideSubDialog, 1))
                    duration = 1500L
                    repeatCount = ValueAnimator.INFINITE
                }
            }
            pulseAnimator?.start()
        }

        binding.tvGuideTerms.setOnClickListener(CompleteGuideClickListener(this, 2))
        binding.tvGuidePrivacy.setOnClickListener(CompleteGuideClickListener(this, 3))
        binding.tvRestore.setOnClickListener(CompleteGuideClickListener(this, 4))

        binding.tvTitle.text = getString(
            if (variant == 1) {
                R.string.congratulations_on_nfirst_video
            } else {
                R.string.new_comer_n_exclusive_discount
            }
        )

        // Called after the views and helpers are set up, because the result callback writes to the
        // binding.
        queryProducts()
        logOperation(
            "iap",
            fromSource,
            action = "pg_payment"
        )
    }

    /**
     * 销毁时清理资源。
     */
    override fun onDestroyView() {
        // The button is looked up before the teardown below so that it can still have its
        // animation cleared at the end.
        val giftContainer = view?.findViewById<View>(R.id.btn_goon)

        // Removes the listeners before cancelling, so the cancel doesn't call back into a dialog
        // whose view is going away.
        view?.findViewById<LottieAnimationView>(R.id.lottie_progress)?.run {
            removeAllAnimatorListeners()
            removeAllUpdateListeners()
            cancelAnimation()
        }
        progressAnimator?.cancel()
        progressAnimator = null
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
        productQuerier?.release()
        purchaseHelper?.release()
        giftContainer?.clearAnimation()
    }

    /**
     * 回调商品加载结果。
     */
    override fun onPurchases(products: List<ProductDetails>?) {
        // An empty or null result leaves the button as a Retry button.
        if (products.isNullOrEmpty()) {
            binding.btnGoon.isEnabled = true
            binding.btnGoon.isClickable = true
            binding.btnGoon.text = getString(R.string.retry)
        } else {
            try {
                // The match uses the same id choice as queryProducts: variant 1 takes one id and
                // every other value takes the other.
                discountProduct = products.find {
                    it.productId == (if (variant == 1) {
                        "subs_y_12.99"
                    } else {
                        "subs_y_19.99"
                    })
                }
                baseProduct = products.find { it.productId == baseProductId }
                // Without the discounted product no price can be shown, so the button falls back
                // to Retry and the method returns.
                if (discountProduct == null) {
                    binding.btnGoon.isEnabled = true
                    binding.btnGoon.isClickable = true
                    binding.btnGoon.text = getString(R.string.retry)
                    return
                }
                updatePriceUi()
            } catch (e: Exception) {
                binding.btnGoon.isEnabled = true
                binding.btnGoon.isClickable = true
                binding.btnGoon.text = getString(R.string.retry)
            }
        }
        // The button is re-enabled on every path except the early return, which has already
        // enabled it.
        binding.btnGoon.isEnabled = true
        binding.btnGoon.isClickable = true
    }

    /**
     * 购买结果回调，记录购买事件。
     */
    override fun onPurchaseUpdate(
        productType: String?, purchases: List<*>, acks: List<*>, responseCode: Int
    ) {
        // Only a successful subscription purchase is reported; every purchase is logged whatever
        // the code.
        if (responseCode == BillingResponseCode.OK && productType == "subs") {
            PurchaseReporter.reportSubscriptions(purchases as List<Purchase>, acks as List<ProductDetails>?)
        }
        purchases.forEach { purchase ->
            (purchase as Purchase).products.forEach { productId ->
                logPurchaseEvent(responseCode, productId, "new")
            }
        }
    }

    /**
     * 记录恢复的购买事件。
     */
    override fun onPurchaseResult(purchaseType: String, purchases: List<Purchase>?, fromScene: Int) = onItemsChanged(fromScene, purchases)

    override fun onPurchases(purchases: MutableList<out Purchase>?, restored: Boolean) = onBatchUpdated(purchases, restored)

    override fun onItemsChanged(responseCode: Int, purchases: List<*>?) {
        purchases?.forEach {
            (it as Purchase).products.forEach { productId ->
                logPurchaseEvent(responseCode, productId, "restore")
            }
        }
    }

    override fun onBatchUpdated(
        skuDetails: MutableList<*>?,
        fromLocal: Boolean
    ) {
        // A non-empty list closes the host activity and the dialog and posts MessageEvent type 4
        // on the default EventBus; an empty or null list changes nothing.
        if (!skuDetails.isNullOrEmpty()) {
            activity?.finish()
            dismissAllowingStateLoss()
            EventBus.getDefault().post(MessageEvent("", 4))
        }
    }


    companion object

}
