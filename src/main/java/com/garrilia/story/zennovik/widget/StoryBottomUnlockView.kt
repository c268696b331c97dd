/*
 * Shows a bottom panel that offers subscription products, and in one mode a reward unlock, as
 * pages of a ViewPager. Construction attaches the view to a billing presenter and starts a product
 * query. The onPurchases callback picks a primary and a secondary product, builds item views for
 * unlockMode, and then either fills the pager or hides the panel. Purchase, restore and batch
 * callbacks log each product's outcome and hide the panel. The pager adapter reads itemViews, so
 * that list must be filled before initViewPager runs.
 */
package com.garrilia.story.zennovik.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.LayoutStoryBottomUnlockBinding
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.widget.RewardLoadingDialog
import renvolix.BillingListener
import renvolix.BillingSkus
import renvolix.CoroutineScopes
import renvolix.LinkClickListener
import renvolix.MmkvStore
import renvolix.DispatchCallback
import renvolix.BillingHelper
import renvolix.PurchaseReporter
import renvolix.UnlockActionRunnable
import renvolix.DispatchRunnable11
import kotlinx.coroutines.launch

/**
 * Story观看广告引导及Pro订阅引导页View
 */
class StoryBottomUnlockView : FrameLayout, BillingListener {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    /**
     * The layout is inflated with attachToRoot false and then added to this FrameLayout by hand,
     * so the binding wraps the inflated child. Because this initializer comes before the init
     * block, the binding already exists when the click listeners are set.
     */
    private val binding = LayoutStoryBottomUnlockBinding
        .bind(LayoutInflater.from(context).inflate(R.layout.layout_story_bottom_unlock, this, false)
            .apply { addView(this) })

    /**
     * It is attached in init and detached in onDetachedFromWindow, so it is tied to this view's
     * window lifetime.
     */
    val presenter = BillingHelper()

    var story: Story? = null

    var onShowListener: (() -> Unit)? = null

    @JvmField
    var rewardLoadingDialog: RewardLoadingDialog? = null

    // 奖励callback
    var onRewardedCallback: (() -> Unit)? = null

    // 订阅成功callback
    var onSubSuccessCallback: (() -> Unit)? = null

    // 解锁引导
    @JvmField
    val itemViews = ArrayList<View>()

    /**
     * The primary and secondary products are set only in onPurchases and are read there to build
     * the product pages.
     */
    private var primaryProduct: ProductDetails? = null
    private var secondaryProduct: ProductDetails? = null

    private var unlockMode: Int = -1

    init {
        presenter.attachView(this)

        // load product info
        CoroutineScopes.createDefaultScope().launch { getProductInfo() }

        binding.tvProTermsUse.setOnClickListener(LinkClickListener(context, 1))

        binding.tvProPrivacy.setOnClickListener(LinkClickListener(context, 2))
    }

    /**
     * The SKU pair's first and second entries are cast to string lists, and the third argument is
     * passed as null.
     */
    private fun getProductInfo() {
        val skus = BillingSkus.getSubsByFrom()
        presenter.querySkuDetails(skus.first as List<String>,
            skus.second as List<String>,
            null)
    }

    private fun getRewardView(): SubscriptionItemView {
        val view = SubscriptionItemView(context, null, 0)
        view.showRewardUnlock()
        view.setOnRewardClickListener(UnlockActionRunnable(this, 0))
        return view
    }

    override fun onPurchases(products: List<ProductDetails>?) {
        if (products.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        // The primary product prefers yearly or template, then monthly, then weekly. For products
        // [weekly W, monthly M], the primary is M and the secondary is W. For [Y1, Y2], the
        // primary is Y1 and the secondary is Y2, because the later fallbacks exclude the primary's
        // id.
        primaryProduct =
            products.firstOrNull { BillingSkus.isYearlyOrTemplateSku(it.productId) }
                ?: products.firstOrNull { BillingSkus.isMonthlySku(it.productId) }
                        ?: products.firstOrNull { BillingSkus.isWeeklySku(it.productId) }

        secondaryProduct = products.firstOrNull { BillingSkus.isWeeklySku(it.productId) }
            ?: products.firstOrNull {
                BillingSkus.isYearlyOrTemplateSku(it.productId) && it.productId != primaryProduct?.productId
            }
                    ?: products.firstOrNull {
                BillingSkus.isMonthlySku(it.productId) && it.productId != primaryProduct?.productId
            }

        // Mode -2021 builds one product page plus a reward page. Modes 1 and 5 build up to two
        // product pages. Any other mode adds nothing, so the panel is hidden below.
        when (unlockMode) {
            /**
             * 解锁指引
             * 内容：
             * 一个产品引导
             * + 一个看广告引导
             */
            -2021 -> {
                // 创建订阅view
                primaryProduct?.let { itemViews.add(createProductView(it)) }
                // 创建reward view
                itemViews.add(getRewardView())
            }

            1,
            5 -> {
                primaryProduct?.let { itemViews.add(createProductView(it)) }
                secondaryProduct?.let { itemViews.add(createProductView(it)) }
            }
        }

        if (itemViews.isNotEmpty()) {
            initViewPager()
        } else {
            visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    /**
     * Each product page built logs one preview event with the story id, which becomes "null" as
     * text when story is null.
     */
    private fun createProductView(productDetails: ProductDetails): SubscriptionItemView {
        val view = SubscriptionItemView(context, null, 0)
        logOperation("iap",
            "preview_pro",
            productDetails.productId,
            contentId = story?.id.toString(),
            pageName = "pg_payment")
        view.setProductView(productDetails)
        view.setOnSubClickListener(DispatchCallback(18, productDetails, this))
        return view
    }

    private fun logPurchaseResult(
        code: Int,
        productId: String,
        isRestore: String,
    ) {
        // The response code becomes a label: OK gives "success", USER_CANCELED gives "cancel", and
        // any other code is logged as its number in text.
        val result: String =
            when (code) {
                BillingClient.BillingResponseCode.OK -> {
                    "success"
                }

                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    "cancel"
                }

                else -> code.toString()
            }
        logOperation("iap",
            "preview_pro",
            productId,
            resultCode = result,
            contentId = story?.id.toString(),
            pageName = "r_pay",
            type = isRestore)
    }

    override fun onPurchaseUpdate(
        result: String?,
        newPurchases: List<*>,
        purchaseList: List<*>?,
        subType: Int,
    ) {
        // Subscriptions are reported only when the code is OK and the result string equals the
        // SUBS product type. The lists are cast without checks.
        if (subType == BillingClient.BillingResponseCode.OK && result == BillingClient.ProductType.SUBS) {
            // 更新订阅成功
            PurchaseReporter.reportSubscriptions(newPurchases as List<Purchase>, purchaseList as List<ProductDetails>?)
        }

        // One log entry is written per product id in each purchase, so a purchase with two
        // products yields two entries marked "new". The panel is hidden whatever the outcome.
        for (localPurchase in newPurchases) {
            (localPurchase as Purchase).products.forEach { product ->
                logPurchaseResult(subType, product, "new")
            }
        }

        visibility = View.GONE
    }

    override fun onItemsChanged(
        subType: Int, product: List<*>?,
    ) {
        // A null list skips the logging, but the panel is still hidden.
        product?.let {
            for (localPurchase in it) {
                (localPurchase as Purchase).products.forEach { product ->
                    logPurchaseResult(subType, product, "restore")
                }
            }
        }
        visibility = View.GONE
    }

    /**
     * Only a non-empty list hides the panel and fires the subscription callback. The isProduct
     * flag is not read.
     */
    override fun onBatchUpdated(product: List<*>?, isProduct: Boolean) {
        if (!product.isNullOrEmpty()) {
            visibility = View.GONE
            // 订阅事件
            onSubSuccessCallback?.invoke()
        }
    }

    override fun getViewContext(): Context? = null

    private fun initViewPager() {
        // Setup is skipped when the context is a finishing Activity. Contexts that are not
        // Activities always proceed.
        context.takeUnless { it is Activity && it.isFinishing } ?: return
        binding.viewPager.run {
            adapter = object : PagerAdapter() {
                override fun getCount() = itemViews.size

                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    return view == `object`
                }

                // The same View instance from itemViews serves as both the page and its key, which
                // is why isViewFromObject compares them directly.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    container.addView(itemViews[position])
                    return itemViews[position]
                }

                // A page is removed only if its position still maps to that exact instance.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    val view = itemViews.getOrNull(position)
                    if (view != null && `object` == view) {
                        container.removeView(view)
                    }
                }
            }
        }

        // 多页时只提示一次可滑动
        if (itemViews.size >= 2 && MmkvStore.getBooleanOrNull("unlock_view_scroll_tip") == false) {
            // The scroll hint runs only when there are two or more pages and the stored flag
            // compares equal to false, so a null result skips it. Storing true right after makes
            // it run once.
            val pager = binding.viewPager
            pager.postDelayed(DispatchRunnable11(7, pager, this), 1000L)
            MmkvStore.putValue(true, "unlock_view_scroll_tip")
        }

        // This listener fires only after the pager is set up. It does not fire when the panel is
        // hidden or the Activity is finishing.
        onShowListener?.invoke()
    }

}
