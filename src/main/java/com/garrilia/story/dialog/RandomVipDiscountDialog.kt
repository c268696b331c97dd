/*
 * Shows a full-screen subscription discount dialog. It picks one discounted product id at random,
 * queries its price together with a full-price reference product, and shows the resulting discount
 * percentage as the last row of a column of number rows. onViewCreated fills the column with
 * filler numbers, attaches a BillingHelper to this fragment and starts the query. The
 * BillingListener callbacks then append the real percentage, fill in the price texts, and close
 * the dialog once a purchase result or a restored purchase arrives. show displays nothing when the
 * discount flags computed at construction are off.
 */
package com.garrilia.story.dialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.greenrobot.eventbus.EventBus
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.DialogRandomVipDiscountBinding
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.statistics.logShow
import renvolix.DialogUtils
import renvolix.BillingHelper
import renvolix.BillingListener
import renvolix.BillingUtils
import renvolix.CommonUtils8
import renvolix.ConsumeTouchListener
import renvolix.DiscountDialogBinder
import renvolix.DiscountDialogClickListener
import renvolix.EmptyCollections
import renvolix.ExperimentConfig
import renvolix.ZeroArgFunction
import renvolix.MessageEvent
import renvolix.MmkvStore
import renvolix.BillingSkus
import renvolix.SubHelper
import renvolix.PurchaseReporter
import renvolix.ViewAnimatorListener
import renvolix.ViewAnimatorUpdateListener
import renvolix.ViewBindingDelegate
import renvolix.LazyTask
import renvolix.FragmentExtensionsKt.postWhenResumed

class RandomVipDiscountDialog : DialogFragment(), DialogInterface.OnKeyListener, BillingListener {
    companion object {
        /** The dialog for a source: "from" goes in its arguments, where onCreate reads fromSource. */
        fun newInstance(from: String?): RandomVipDiscountDialog = RandomVipDiscountDialog().apply {
            // The value is read back in onViewCreated into fromSource, which tags both the page
            // log and every purchase log.
            arguments = Bundle().apply { putString("from", from) }
        }
    }

    private val binding by ViewBindingDelegate(this, DiscountDialogBinder.BINDER as (View) -> DialogRandomVipDiscountBinding)
    /**
     * Invoked from onDestroyView, so it runs each time the dialog's view is destroyed, not only
     * when the user dismisses it.
     */
    var onDismissCallback: ZeroArgFunction<*>? = null
    /**
     * Only used as the "from" value of the lucky-window show log, so a caller must assign it
     * before onViewCreated for that log to carry it.
     */
    var sourceId: Int? = null

    /**
     * Stays null until onViewCreated reads the "from" argument, so a purchase log made before that
     * carries null.
     */
    var fromSource: String? = null

    //当前是否允许回退关闭
    var dismissOnBack = false

    //billing helper
    var billingHelper: BillingHelper? = null

    //是否已购买
    private var purchased = false

    init {
        // 创建时刻（结果未使用）
        SystemClock.elapsedRealtime()
    }

    //折扣对话框是否允许展示
    private val discountEnabled = ExperimentConfig.getInt("GPy1jHc", 1) == 1
            && !SubHelper.instance.isVip()
            && !SubHelper.isNewUserDiscountActive()

    //随机抽取的折扣商品skuId
    private val productIds = arrayOf(
        "subs_month_0.6",
        "subs_month_0.7",
        "subs_month_0.8",
        "subs_yearly_discount",
        "subs_yearly_discount_1899",
        "subs_yearly_discount_1999",
        "subs_yearly_discount_2299",
        "subs_year_365",
        "subs_year_367"
    )

    /**
     * Details of the randomly chosen product, matched by primaryProductId in onPurchases and null
     * until that callback finds them.
     */
    var primaryProduct: ProductDetails? = null
    /**
     * Details of the full-price reference product, whose price is struck through and divides the
     * primary price.
     */
    var secondaryProduct : ProductDetails? = null
    /**
     * Empty until onViewCreated picks a random entry of productIds; onPurchases matches returned
     * details against it.
     */
    private var primaryProductId = ""
    /**
     * Set in onViewCreated to "subs_month" for monthly picks or "subs_y_65.99" for yearly or
     * template picks, and left empty if BillingSkus reports neither.
     */
    private var secondaryProductId = ""

    //数值跳动最多切换次数
    private val tickCount = 50

    //两个商品折扣区别百分比
    var discountPercent = 0

    //查询的商品id列表
    val productIdList =  ArrayList<String>()

    /**
     * One params instance is shared by every row added in addPriceView: full width, with the
     * height wrapping the 40sp text.
     */
    private val itemLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    //控制滚动的动画
    private var scrollAnimator: ValueAnimator? = null

    fun getBinding18(): DialogRandomVipDiscountBinding {
        return binding
    }

    /**
     * 开始滚动动画
     */
    fun startScrollAnimation() {
        // Clearing listeners before cancel keeps the old animator's callbacks from firing during
        // the new run, so only one animator is active at a time.
        scrollAnimator?.removeAllListeners()
        scrollAnimator?.removeAllUpdateListeners()
        scrollAnimator?.cancel()
        scrollAnimator = null
        // Animates an integer from 0 to 3000dp converted to pixels over the 4000 ms set below; at
        // a density of 3 that is 0 to 9000.
        val animator: ValueAnimator = ValueAnimator.ofInt(
            0,
            CommonUtils8.dpToPx(3000f)
        )
        scrollAnimator = animator
        // Updates go to a listener constructed with the scroll view, and lifecycle events go to
        // one constructed with this dialog.
        animator.addUpdateListener(ViewAnimatorUpdateListener(getBinding18().scrollView, 12))
        animator.addListener(ViewAnimatorListener(this, 3))
        //设置持续时间
        animator.duration = 4000
        //开始动画
        animator.start()
    }

    /**
     * Maps the Play Billing response code to a log status: OK becomes "success", USER_CANCELED
     * becomes "cancel", and any other code is logged as its number, e.g. 7 becomes "7".
     */
    fun logPurchaseEvent(billingResult: Int, skuId: String, source: String) {
        val status = when (billingResult) {
            BillingClient.BillingResponseCode.OK -> "success"
            BillingClient.BillingResponseCode.USER_CANCELED -> "cancel"
            else -> billingResult.toString()
        }
        // skuId goes in category and "new" or "restore" in type, so each purchased product yields
        // one "r_pay" record.
        logOperation(
            "iap",
            from = fromSource,
            category = skuId,
            resultCode = status,
            type = source,
            action = "r_pay"
        )
    }

    /**
     * Appends one row to llScrollContent, so rows appear in call order: the filler rows from
     * onViewCreated first, then the value from onPurchases.
     */
    fun addPriceView(number: String) {
        TextView(this.context).apply {
            textSize = 40f
            typeface = Typeface.DEFAULT_BOLD
            text = number
            // requireContext throws if the fragment is detached, so this must run while the dialog
            // is attached.
            setTextColor(requireContext().resources.getColor(R.color.black))
            gravity = Gravity.CENTER
            includeFontPadding = false
            layoutParams = this@RandomVipDiscountDialog.itemLayoutParams
            getBinding18().llScrollContent.addView(this)
        }
    }

    /**
     * 更新UI显示
     */
    fun updatePriceText() {
        // Yearly or template products get the yearly title string, and every other product gets
        // the per-month one; the formatted price fills its placeholder.
        val title = if (BillingSkus.isYearlyOrTemplateSku(primaryProductId)) {
            R.string.txt_discount_year
        } else {
            R.string.txt_pro_each_month
        }
        /**年度会员金额显示**/
        getBinding18().tvDiscountPrice.text = context?.getString(
            title,
            BillingUtils.buildOfferDetails(primaryProduct)?.formattedPrice
        )

        /**打折前显示金额**/
        getBinding18().tvOldPrice.text =
            BillingUtils.buildOfferDetails(secondaryProduct)?.formattedPrice

        /**打折前金额添加删除线**/
        getBinding18().tvOldPrice.paint?.flags =  Paint.STRIKE_THRU_TEXT_FLAG
    }


    /**
     * Any non-empty batch closes the dialog and posts MessageEvent with code 4 on the default
     * EventBus; an empty or null batch is ignored.
     */
    override fun onBatchUpdated(purchaseList: List<*>?, obsolete: Boolean) {
        if (purchaseList.isNullOrEmpty()) {
            return
        }
        dismissAllowingStateLoss()
        if (!purchased) {
            purchased = true
        }
        EventBus.getDefault().post(MessageEvent("", 4))
    }

    /**
     * 获取产品配置信息
     * @param list
     */
    override fun onPurchases(list: List<ProductDetails>?) {
        // 无数据
        if (list.isNullOrEmpty()) {
            // An empty result still appends a row, so the column ends in a visible value, "0".
            addPriceView("0")
            return
        }
        // Any exception while matching or formatting falls back to the same "0" row as missing
        // data.
        try {
            // 从返回数据中提取 当前商品信息
            primaryProduct = list.find { it.productId == primaryProductId }
            // 从返回数据中提取 原价商品信息
            secondaryProduct = list.find { it.productId == secondaryProductId }
            // 商品信息不存在则终止运行
            if (null == primaryProduct || null == secondaryProduct) {
                // Both products are needed, because the primary price is the numerator and the
                // reference price the denominator.
                addPriceView("0")
                return
            }
            // 计算折扣百分比
            val sum: Long = try {
                val primaryPrice = BillingUtils.buildOfferDetails(primaryProduct)?.priceAmountMicros ?: 0L
                // The fallback 1 keeps the division defined if the reference offer has no price.
                val secondaryPrice = BillingUtils.buildOfferDetails(secondaryProduct)?.priceAmountMicros ?: 1L
                // Integer division truncates; for example, 39.99 against 65.99 in micros gives
                // 3,999,000,000 / 65,990,000 = 60.
                primaryPrice * 100 / secondaryPrice
            } catch (e: Exception) {
                addPriceView("0")
                return
            }
            // Continuing the example, 100 - 60 = 40 percent, which becomes the last row and is
            // kept in discountPercent.
            discountPercent = 100 - sum.toInt()
            addPriceView(discountPercent.toString())
            // The price texts are filled only on this success path; the failure paths leave them
            // as inflated.
            updatePriceText()
        } catch (e: Exception) {
            addPriceView("0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_random_vip_discount, container, false)
    }

    /**
     * The animator is stopped before super, so its listeners cannot touch views that are being
     * torn down.
     */
    override fun onDestroyView() {
        scrollAnimator?.removeAllListeners()
        scrollAnimator?.removeAllUpdateListeners()
        scrollAnimator?.cancel()
        scrollAnimator = null
        super.onDestroyView()
        // Releases the helper attached in onViewCreated.
        billingHelper?.release()
        onDismissCallback?.invoke()
    }

    /**
     * The back key is always consumed, so the system never closes the dialog on its own; the
     * dialog closes only while dismissOnBack is true, and other keys pass through.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dismissOnBack) {
                dismissAllowingStateLoss()
            }
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a window the dialog is dismissed with state loss, and no logging or billing
        // query takes place.
        val window = dialog?.window
        if (null == window) {
            dismissAllowingStateLoss()
            return
        }
        // The window is full-screen and centered with dim turned off, so the translucent
        // background colour does the darkening.
        window.setBackgroundDrawableResource(R.color.color_B8121212)
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT
        attr.gravity = Gravity.CENTER
        attr.dimAmount = 0f
        window.attributes = attr
        dialog?.setOnKeyListener(this)
        // This must come before the log calls below, which pass fromSource.
        fromSource = arguments?.getString("from")
        logOperation(
            "iap",
            from = fromSource,
            action = "pg_payment"
        )
        // 显示日志
        logShow(
            "pg_lucky_windows",
            from = sourceId?.toString()
        )
        // billing 帮助器初始化
        billingHelper = BillingHelper()
        // The helper reports back through this dialog's BillingListener callbacks.
        billingHelper?.attachView(this)
        // 随机发起查询
        primaryProductId = productIds[productIds.indices.random()]
        // Monthly picks are compared against "subs_month", and yearly or template picks against
        // "subs_y_65.99".
        if (BillingSkus.isMonthlySku(primaryProductId)) {
            this.secondaryProductId = "subs_month"
        }else if (BillingSkus.isYearlyOrTemplateSku(primaryProductId)) {
            this.secondaryProductId =  "subs_y_65.99"
        }
        //添加查询的sku
        productIdList.add(secondaryProductId)
        // Both ids go in one query; onPurchases matches by id, so their order does not affect it.
        productIdList.add(primaryProductId)
        billingHelper?.querySkuDetails(
            productIdList,
            emptyList(),
            null
        )
        // Back presses are swallowed without closing until this flag becomes true.
        dismissOnBack = false

        // 可关闭状态时间 形成闭包引用
        postWhenResumed(
            this,
            getBinding18().tvGiveUp,
            500,
            LazyTask(
                this,
                22
            )
        )

        getBinding18().scrollView.setOnTouchListener(ConsumeTouchListener(3))
        context?.let {

            // Fills the column with tickCount (50) rows: the first is "0" and each other row is a
            // random multiple of ten from 10 to 90, so a value appended by onPurchases after this
            // loop becomes row 51.
            for (i in 1..tickCount) {
                addPriceView(
                    if (i == 1) {
                        "0"
                    } else {
                        ((1..9).random() * 10).toString()
                    }
                )
            }
        }

        // One listener class serves the close icon, the buy button and the give-up label, told
        // apart by index 0, 1 and 2.
        getBinding18().ivClose.setOnClickListener(DiscountDialogClickListener(this, 0))
        getBinding18().btnBuy.setOnClickListener(DiscountDialogClickListener(this, 1))
        getBinding18().tvGiveUp.setOnClickListener(DiscountDialogClickListener(this, 2))
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Calling show again on an instance that is already added does nothing.
        if (isAdded) {
            return
        }
        try {
            // discountEnabled was fixed when the instance was built: the experiment value must
            // equal 1, and the user must be neither VIP nor in an active new-user discount;
            // otherwise nothing is shown or recorded.
            if (!discountEnabled) {
                return
            }
            // The show time is stored only when this normal show succeeds.
            super.show(manager, tag)
            // 记录对话框弹出时间
            MmkvStore.putValue(
                System.currentTimeMillis(),
                "discount_vip_dialog_show_time"
            )
        } catch (e: IllegalStateException) {
            // If the normal show throws IllegalStateException, the fragment is added with a
            // state-loss commit instead, unless the manager is destroyed; this path skips the
            // show-time record.
            if (!manager.isDestroyed) {
                val fm = manager.beginTransaction()
                fm.add(this, tag)
                fm.commitAllowingStateLoss()
            }
        }
    }

    override fun onPurchaseUpdate(
        skuType: String,
        purchases: List<*>,
        skuDetails: List<*>?,
        billingResult: Int
    ) {
        // Only a successful subscription purchase is reported, with the details cast to
        // ProductDetails.
        if (billingResult == BillingClient.BillingResponseCode.OK &&
            skuType == BillingClient.ProductType.SUBS
        ) {
            PurchaseReporter.reportSubscriptions(purchases as List<Purchase>, skuDetails as List<ProductDetails>?)
        }
        // Every product of every purchase is logged as "new" whatever the result code, and then
        // the dialog closes.
        purchases.forEach { purchase ->
            (purchase as Purchase).products.forEach { skuId ->
                logPurchaseEvent(billingResult, skuId, "new")
            }
        }
        DialogUtils.dismissSafely(this)
    }


    /**
     * Restored products are logged as "restore"; a null list logs nothing but still closes the
     * dialog.
     */
    override fun onItemsChanged( billingResult: Int,purchases: List<*>?) {
        purchases?.forEach { purchase ->
            (purchase as Purchase).products.forEach { skuId ->
                logPurchaseEvent(billingResult, skuId, "restore")
            }
        }
        DialogUtils.dismissSafely(this)
    }
}
