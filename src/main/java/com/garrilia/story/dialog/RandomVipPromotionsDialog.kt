/*
 * Shows a full-screen promotion dialog in which a PromotionVipView runs a timed animation while
 * one randomly chosen subscription price is fetched and turned into a discount percentage.
 * onViewCreated creates the BillingHelper and wires the view and button callbacks. onResume then
 * starts the view's handler and calls requestProducts once. onPurchases writes the percentage into
 * the view and queues a handler message after 500 ms. The chosen id is kept in JavaNetCookies.text
 * between the query and its result. Purchase or restore callbacks log each product and close the
 * dialog.
 */
package com.garrilia.story.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.DialogRandomVipPromotionsBinding
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.PromotionVipView
import renvolix.DialogUtils
import renvolix.BillingHelper
import renvolix.BillingListener
import renvolix.BillingUtils
import renvolix.JavaNetCookies
import renvolix.MessageEvent
import org.greenrobot.eventbus.EventBus
import renvolix.LogUtils
import renvolix.PromotionDialogClickListener
import renvolix.PromotionViewCallback
import renvolix.PurchaseReporter
import renvolix.VipPromotionDialogBinder
import renvolix.ViewBindingDelegate

class RandomVipPromotionsDialog : DialogFragment(), DialogInterface.OnKeyListener, BillingListener {

    val binding by ViewBindingDelegate(this, VipPromotionDialogBinder.BINDER as (View) -> DialogRandomVipPromotionsBinding)

    var billingHelper: BillingHelper? = null

    //当前是否允许回退关闭
    var dismissOnBack = false

    //是否已购买
    private var purchased = false

    /**
     * Guards onResume so the scroll, the timer and the price query start only once per instance,
     * not on every resume.
     */
    private var promotionStarted = false

    //  主要价格
    var primaryProduct: ProductDetails? = null

    //  原价商品
    var secondaryProduct : ProductDetails? = null

    fun getBinding19(): DialogRandomVipPromotionsBinding {
        return binding
    }

    /**
     * 发起价格的查询
     */
    fun requestProducts() {
        // product 为null的时候重新发起查询
        if(primaryProduct != null) return
        // billing helper 为null的时候直接返回不往下执行
        val helper = billingHelper ?: return
        // Picks one of indices 0 to 9, so subscriptionSkus must hold at least ten ids.
        val skuId = JavaNetCookies.subscriptionSkus[(0..9).random()]
        // Stored so that onPurchases can tell which returned product is the primary one.
        JavaNetCookies.text = skuId
        // The reference id is "subs_month" when the pick contains "month" (case-sensitive) and
        // "subs_y_65.99" otherwise; onPurchases applies the same rule.
        helper.querySkuDetails(
            listOf(skuId, if (skuId.contains("month", false)) "subs_month" else "subs_y_65.99"),
            emptyList(),
            null
        )
    }

    /**
     * Any non-empty batch closes the dialog and posts MessageEvent code 4; an empty or null batch
     * is ignored.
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
     * 获取跟新的产品配置信息
     * @param skuDetails
     */
    override fun onPurchases(skuDetails: List<ProductDetails>?) {
        // 无数据
        if (skuDetails.isNullOrEmpty()) {
            // Nothing is shown or queued when the query returns nothing.
            return
        }
        try {
            // 从返回数据中提取 当前商品信息
            primaryProduct = skuDetails.find { it.productId == JavaNetCookies.text }
            // 从返回数据中提取 原价商品信息
            secondaryProduct = skuDetails.find {
                it.productId == if (JavaNetCookies.text.contains("month", false)) "subs_month" else "subs_y_65.99"
            }
            val promotionView = getBinding19().promotionView
            // 计算折扣百分比
            val primaryPrice = BillingUtils.buildOfferDetails(primaryProduct)?.priceAmountMicros ?: 0L
            // Missing offers fall back to 0 and 1, which keeps the division defined.
            val secondaryPrice = BillingUtils.buildOfferDetails(secondaryProduct)?.priceAmountMicros ?: 1L
            // For example, 3,999,000 micros against 6,599,000 gives 399,900,000 / 6,599,000 = 60
            // after truncation, so currentNumber becomes 40.
            promotionView.currentNumber = 100 - (primaryPrice * 100 / secondaryPrice).toInt()
            val h = promotionView.handler
            // Both pending message kinds are removed, then only message 0 is queued again, 500 ms
            // later.
            h.removeMessages(0)
            h.removeMessages(1)
            h.sendEmptyMessageDelayed(0, 500L)
        } catch (e: Exception) {
        }
    }

    /**
     * Window setup runs here, after the dialog exists; if there is no window, the dialog is
     * dismissed instead.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        if (null == window) {
            dismissAllowingStateLoss()
            return
        }
        // The window is full-screen and centered with no dim, so the translucent colour behind it
        // darkens the screen.
        window.setBackgroundDrawableResource(R.color.color_B8121212)
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT
        attr.gravity = Gravity.CENTER
        attr.dimAmount = 0f
        window.attributes = attr
        dialog?.setOnKeyListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_random_vip_promotions, container, false)
    }

    override fun onDestroyView() {
        // The view is found before super.onDestroyView, and its handler queue is then cleared so
        // that no message 0 or 1 stays queued for a destroyed view.
        val promotionView = view?.findViewById<PromotionVipView>(R.id.promotion_View)
        super.onDestroyView()
        // Releases the helper created in onViewCreated.
        billingHelper?.release()
        promotionView?.handler?.apply {
            removeMessages(0)
            removeMessages(1)
        }
    }

    /**
     * Back is always consumed; the dialog closes only while dismissOnBack is true.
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

    override fun onResume() {
        super.onResume()
        if (!promotionStarted) {
            // 列表滚动到末尾附近并启动计时
            getBinding19().promotionView.apply {
                // Scrolls toward position Int.MAX_VALUE - 1, records the start time on the view
                // and queues handler message 1 after 500 ms.
                recyclerView?.smoothScrollToPosition(Int.MAX_VALUE - 1)
                startTime = System.currentTimeMillis()
                handler.sendEmptyMessageDelayed(1, 500L)
            }
            // This relies on onViewCreated having created billingHelper; requestProducts returns
            // without querying if the helper is null or a primary product is already known.
            requestProducts()
            promotionStarted = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument fixes the source to "activity_discount", the same value the
        // companion's purchase logs use.
        logOperation(
            "iap",
            "activity_discount",
            action = "pg_payment"
        )
        // billing 帮助器初始化
        billingHelper = BillingHelper()
        // Attached before onResume calls requestProducts, so the query results come back through
        // this dialog's callbacks.
        billingHelper?.attachView(this)
        // 设置文本展示不可见
        getBinding19().tvDiscountPrice.visibility = View.GONE
        getBinding19().tvOldPrice.visibility = View.GONE
        getBinding19().tvTitle1.visibility = View.GONE
        // 显示日志
        logShow(
            "pg_activity_windows"
        )
        // 初始化一些打折相关的接口回调
        getBinding19().promotionView.setOnOutTimeCallBack(PromotionViewCallback(this, 0))
        // Callback objects are told apart by index: 0 and 1 for the timeout and finish callbacks,
        // and 0 and 1 again for the close icon and the buy button.
        getBinding19().promotionView.setOnFinishCallBack(PromotionViewCallback(this, 1))
        getBinding19().ivClose.setOnClickListener(PromotionDialogClickListener(this, 0))
        getBinding19().btnBuy.setOnClickListener(PromotionDialogClickListener(this, 1))
    }


    /**
     * There is no enablement check: an instance that is not yet added is shown, with a state-loss
     * commit as a fallback after IllegalStateException if the manager is still alive.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) {
            return
        }
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            if (!manager.isDestroyed) {
                val fm = manager.beginTransaction()
                fm.add(this, tag)
                fm.commitAllowingStateLoss()
            }
        }
    }

    override fun onPurchaseUpdate(
        skuType: String?,
        purchases: List<*>,
        skuDetails: List<*>?,
        billingResult: Int
    ) {
        // Only a successful subscription purchase is reported.
        if (billingResult == BillingClient.BillingResponseCode.OK &&
            skuType == BillingClient.ProductType.SUBS
        ) {
            PurchaseReporter.reportSubscriptions(purchases as List<Purchase>, skuDetails as List<ProductDetails>?)
        }
        // Each product of each purchase is logged as "new" whatever the result code, before the
        // dialog closes.
        purchases.forEach { purchase ->
            (purchase as Purchase).products.forEach { skuId ->
                logPurchaseEvent(billingResult, skuId, "new")
            }
        }
        DialogUtils.dismissSafely(this)
    }

    override fun onItemsChanged(
        billingResult: Int,
        purchases: List<*>?
    ) {
        // Restored products are logged as "restore"; a null list logs nothing, but the dialog
        // still closes.
        purchases?.forEach { purchase ->
            (purchase as Purchase).products.forEach { skuId ->
                logPurchaseEvent(billingResult, skuId, "restore")
            }
        }
        DialogUtils.dismissSafely(this)
        }
    companion object {
        /**
         * Shared by both purchase callbacks: OK logs "success", USER_CANCELED logs "cancel", any
         * other code logs its number, and the source is always "activity_discount".
         */
        fun logPurchaseEvent(billingResult: Int, skuId: String, source: String) {
            val status = when (billingResult) {
                BillingClient.BillingResponseCode.OK -> "success"
                BillingClient.BillingResponseCode.USER_CANCELED -> "cancel"
                else -> billingResult.toString()
            }
            logOperation(
                "iap",
                "activity_discount",
                category = skuId,
                resultCode = status,
                type = source,
                action = "r_pay"
            )
        }
    }
}
