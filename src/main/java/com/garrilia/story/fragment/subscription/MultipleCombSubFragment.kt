/*
 * Paywall where the user picks several subscription products from a two-row grid and buys them
 * together. Owned purchases arrive through onBatchUpdated, which merges them into the purchases
 * list. onPurchases(data) then hides products already owned, and onBatchUpdated prunes newly owned
 * ones from the adapter. Selection changes go through updateSelectedCount, which totals prices,
 * drives the buy-button highlight and passes the total to showDiscount. Purchase outcomes are
 * logged via reportPayResult, and resetSelection switches to the empty layout once nothing is left
 * to buy.
 */
package com.garrilia.story.fragment.subscription

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.gyf.immersionbar.ImmersionBar
import com.garrilia.story.adapter.SubsCombAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentMultipleCombSubsBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.dialog.CombSubDialog
import com.garrilia.story.statistics.logOperation
import renvolix.ActionDispatcher
import renvolix.BillingHelper
import renvolix.AdsController
import renvolix.BillingListener
import renvolix.BillingUtils
import renvolix.CommonUtils8
import renvolix.ExperimentConfig
import renvolix.ImageLoadHelper
import renvolix.Lazies
import renvolix.LoadState
import renvolix.MessageEvent
import org.greenrobot.eventbus.EventBus
import renvolix.MultipleCombSubClickListener
import renvolix.BillingSkus
import renvolix.SubscriptionReCheckPresenter
import renvolix.SubHelper
import renvolix.PurchaseReporter
import renvolix.ViewAnimatorUpdateListener
import renvolix.ViewBindingDelegate

/**
 * Acts as its own BillingListener; the two onPurchases overloads differ by parameter type, one
 * taking product details and the other owned purchases.
 */
class MultipleCombSubFragment : BaseMVPFragment(), BillingListener, AdsController {

    companion object {
        private const val TAG = "Multiple_comb"
        private val DEBUG = AppConfig.DEBUG
    }

    val binding by ViewBindingDelegate(this, FragmentMultipleCombSubsBinding::bind)
    /**
     * Created in initPresenters; while it is null, the silent recheck in onViewReady does nothing.
     */
    private var subsPresenter: SubscriptionReCheckPresenter<AdsController>? = null
    var purchasePresenter: BillingHelper? = null
    /**
     * Every owned purchase seen so far, merged by onBatchUpdated without duplicates (compared with
     * equals); used to filter products out of the grid.
     */
    private val purchases = arrayListOf<Purchase>()
    /**
     * Entry point read from the "from" argument; it is logged with each pay result and replaced by
     * "icon" for the fromPosition lookup when null.
     */
    var from: String? = null
    /**
     * Replaced by a new instance on each non-empty onPurchases(data) result; its selectedItems
     * drive updateSelectedCount.
     */
    var adapter: SubsCombAdapter? = null
    /**
     * Pulse animator, built lazily in the non-lottie experiment branch and reused across
     * selections until onDestroyView nulls it.
     */
    private var animator: ValueAnimator? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_multiple_comb_subs
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // Without arguments there is no entry point, so the host activity is closed instead of
        // showing the page.
        if (arguments == null) {
            activity?.finish()
        } else {
            from = requireArguments().getString("from")
            if (DEBUG) {
                Log.d(TAG, "from:$from")
            }
        }
    }

    override fun initView() {
        // The four views share one listener type, told apart by the index: 0 buy, 1 close, 2
        // terms, 3 privacy.
        binding.tvBuy.setOnClickListener(MultipleCombSubClickListener(this,0))
        binding.ivProClose.setOnClickListener(MultipleCombSubClickListener(this,1))
        binding.tvProTermsUse.setOnClickListener(MultipleCombSubClickListener(this,2))
        binding.tvProPrivacy.setOnClickListener(MultipleCombSubClickListener(this,3))
        // "0" takes the no-discount branch of showDiscount, so the page starts with the default
        // cancel-anytime text.
        showDiscount("0")
    }

    override fun onViewReady() {
        context?.run {
            // The loading state lasts until onPurchases(data) hides the layout or switches it to
            // ERROR; nothing runs here without a context.
            binding.exceptionLayout.setLayoutState(LoadState.LOADING)
            subsPresenter?.recheckSilently(this)
        }
    }

    override fun initPresenters() {
        purchasePresenter = BillingHelper().also { attachPresenter(it) }
        subsPresenter = SubscriptionReCheckPresenter<AdsController>().also { attachPresenter(it) }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleBar)
            .init()
    }

    override fun onPurchases(data: List<ProductDetails>?) {
        // A null or empty product list shows the error state instead of the grid.
        if (data?.isNotEmpty() == true) {
            binding.exceptionLayout.setVisibility(View.GONE)
            //过滤掉用户已购买的商品，过滤后没有剩余商品则重置展示
            val filterData = BillingUtils.filterPurchasedProducts(data, purchases)
            if (filterData?.isNotEmpty() == true) {
                // A new adapter is built on every call, so no earlier selection carries over.
                adapter = SubsCombAdapter().apply {
                    tracker = ActionDispatcher(this@MultipleCombSubFragment, 7)
                }
                adapter?.items?.apply {
                    clear()
                    addAll(filterData)
                }
                adapter?.notifyDataSetChanged()

                binding.rvGoods.apply {
                    // Span count 2 with HORIZONTAL orientation lays the items out in two rows that
                    // scroll sideways.
                    layoutManager =
                        StaggeredGridLayoutManager(
                            2,
                            StaggeredGridLayoutManager.HORIZONTAL
                        )
                    adapter = this@MultipleCombSubFragment.adapter
                    val horizontalSpace = CommonUtils8.dpToPx(13F)
                    val verticalSpace = CommonUtils8.dpToPx(6F)
                    addItemDecoration(SpaceItemDecoration(verticalSpace, horizontalSpace))
                }
            } else {
                // Every offered product is already owned, so the page falls back to the empty
                // layout.
                resetSelection()
            }
        } else {
            binding.exceptionLayout.setVisibility(View.VISIBLE)
            binding.exceptionLayout.setLayoutState(LoadState.ERROR)
        }
    }

    /**
     * Recomputes the buy button and discount text from adapter.selectedItems. It is called after
     * pruning in onBatchUpdated and from resetSelection.
     */
    fun updateSelectedCount() {
        var discountStr = "0"
        val selectedItems = adapter?.selectedItems
        // With no adapter yet, the count is 0 and discountStr stays "0".
        val count = if (adapter != null && selectedItems != null) {
            //构建价格并更新选中项展示
            var formattedPrice: String? = null
            var discountPrice = 0L
            // Prices are summed in micros; items for which buildOfferDetails returns null add
            // nothing.
            selectedItems.forEach { item ->
                val details = BillingUtils.buildOfferDetails(item as ProductDetails)
                if (details != null) {
                    discountPrice += details.priceAmountMicros
                    // Only the first character of the first available formattedPrice is kept as a
                    // prefix. Example: items at 9,990,000 and 19,990,000 micros, the first shown
                    // as "$9.99", give "$" and 29,980,000, so discountStr is "$29.98".
                    if (formattedPrice.isNullOrEmpty()) {
                        formattedPrice = details.formattedPrice[0].toString()
                    }
                }
            }
            if (selectedItems.isNotEmpty()) {
                discountStr = "$formattedPrice${discountPrice / 1_000_000F}"
            }
            selectedItems.size
        } else {
            0
        }
        if (count > 0) {
            //选中后展示对应的布局
            SystemClock.elapsedRealtime()
            // Experiment key "kaxAn1w" defaults to 1, which selects the lottie highlight; any
            // other value selects the animator branch.
            if (ExperimentConfig.getInt("kaxAn1w", 1) == 1) {
                binding.lottieBuy.setVisibility(View.VISIBLE)
                ImageLoadHelper.loadLottieFromUrl(
                    binding.lottieBuy,
                    "https://cdn.example/40b977df/zip/87eb7cfe155b07053dbf4b2b546799ae.zip", null, null
                )
            } else {
                // Built only once; later selections restart the same animator.
                animator ?: kotlin.run {
                    // Values run from 1 to 0.9 and back over 1.5 s, repeating until the animator
                    // is paused or cancelled; each value goes to the update listener.
                    animator = ValueAnimator.ofFloat(1f, 0.9f, 1f).apply {
                        addUpdateListener(ViewAnimatorUpdateListener(this@MultipleCombSubFragment, 9))
                        duration = 1500L
                        repeatCount = ValueAnimator.INFINITE
                    }
                }
                animator?.start()
            }
            // Example: two selected items give the selected label followed by "(2)".
            binding.tvBuy.text = getContext()?.getString(R.string.selected) + "($count)"
        } else {
            //取消选中
            SystemClock.elapsedRealtime()
            if (ExperimentConfig.getInt("kaxAn1w", 1) == 1) {
                binding.lottieBuy.setVisibility(View.INVISIBLE)
                binding.lottieBuy.pauseAnimation()
            } else {
                // Pausing can leave the button between frames, so its scale is put back to 1
                // explicitly.
                animator?.pause()
                with(binding.tvBuy) {
                    scaleX = 1f
                    scaleY = 1f
                }
            }
            binding.tvBuy.text = getContext()?.getString(R.string.selected)
        }
        // Runs in both branches, so clearing the selection restores the "0" discount text.
        showDiscount(discountStr)
    }

    /**
     * Fills the cancel-anytime and instructions texts. An empty or "0" discountStr means no
     * discount; any other value is the formatted total from updateSelectedCount.
     */
    private fun showDiscount(discountStr: String) {
        if (discountStr.isEmpty() || discountStr == "0") {
            binding.tvCancelAnytime.setText(R.string.cancel_anytime)
            binding.tvSubInstructions.text = getString(
                R.string.commodity_subscription_instructions1,
                discountStr,
                getString(R.string.time_unit_year),
                getString(R.string.time_unit_year)
            )
        } else {
            // The total is wrapped in the yearly-discount string, which is then inserted into the
            // cancel-anytime text.
            val discount = getContext()?.getString(R.string.txt_discount_year, discountStr)
            val desc =
                String.format(resources.getString(R.string.pl_cancel_anytime), discount)
            binding.tvCancelAnytime.text = if (discount.isNullOrEmpty()) desc
            else {
                val textColor = Color.parseColor("#65FDCD")
                SpannableStringBuilder(desc).apply {
                    try {
                        // indexOf gives -1 when the discount text is not found verbatim in desc;
                        // setSpan then throws, and the catch leaves the text uncolored.
                        val discountStart = desc.indexOf(discount)
                        val discountEnd = discountStart + discount.length
                        setSpan(
                            ForegroundColorSpan(textColor),
                            discountStart,
                            discountEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            // Both branches set the same instructions text from discountStr.
            binding.tvSubInstructions.text = getString(
                R.string.commodity_subscription_instructions1,
                discountStr,
                getString(R.string.time_unit_year),
                getString(R.string.time_unit_year)
            )
        }
    }

    private fun reportPayResult(code: Int, sku: String?, type: String?) {
        // Any other code is logged as its number; for example, a code of 7 becomes "7".
        val result = when (code) {
            BillingClient.BillingResponseCode.OK -> "success"
            BillingClient.BillingResponseCode.USER_CANCELED -> "cancel"
            else -> code.toString()
        }
        logOperation(
            "iap",
            from = from,
            category = sku,
            fromPosition = BillingSkus.getEnterFromPlan(from ?: "icon"),
            type = type,
            resultCode = result,
            action = "r_pay"
        )
    }

    override fun onPurchaseUpdate(
        productType: String?,
        purchases: List<*>,
        details: List<*>?,
        code: Int
    ) {
        // Subscriptions are reported only for OK with the SUBS product type. The per-product log
        // below runs for every code, so cancels and errors are logged too.
        if (code == BillingClient.BillingResponseCode.OK && productType == BillingClient.ProductType.SUBS) {
            PurchaseReporter.reportSubscriptions(purchases as List<Purchase>, details as List<ProductDetails>?)
        }
        // A purchase can hold several product ids, and each gets its own "new" log entry.
        purchases.forEach { purchase ->
            (purchase as Purchase).products.forEach { productId ->
                reportPayResult(code, productId, "new")
            }
        }
    }

    /**
     * When isReset is true, the purchases are merged and product details are queried again instead
     * of pruning the current grid.
     */
    override fun onBatchUpdated(purchases: List<*>?, isReset: Boolean) {
        if (DEBUG) {
            Log.d(TAG, "finishHasPurchase")
        }
        // A VIP user gets the reset page and the method returns before any purchase is merged or
        // queried.
        if (SubHelper.instance.isVip()) {
            resetSelection()
            return
        } else {
            // The dialog appears only on a non-reset pass that found purchases.
            if (purchases?.isNotEmpty() == true && !isReset) {
                //检测到权益时弹窗提示
                val fragmentManager = childFragmentManager
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putString("from", null)
                val dialog = CombSubDialog()
                dialog.arguments = bundle
                dialog.show(fragmentManager, CombSubDialog::class.java.name)
            }
        }

        // Only purchases not already in the list are added, so repeated callbacks do not duplicate
        // entries.
        purchases?.forEach {
            if (!this.purchases.contains(it)) {
                this.purchases.add(it as Purchase)
            }
        }
        if (DEBUG) {
            Log.d(TAG, "querySkuList")
        }
        if (this.purchases.isNotEmpty()) {
            val needRemoves = BillingSkus.yearlyTemplateSkus
            // Owned purchases are matched against the yearly template products, and any match
            // posts event 25. Holding the ad-free entitlement also posts event 22.
            val vipData = Lazies.filterMatching(this.purchases, needRemoves)
            if (!vipData.isNullOrEmpty()) {
                if (DEBUG) {
                    Log.d(TAG, "bingo!找到有组合购买的权益")
                }
                EventBus.getDefault().post(MessageEvent("", 25))
            }
            if (SubHelper.instance.isRemoveAdVip()) {
                EventBus.getDefault().post(MessageEvent("", 22))
            }
        }
        if (isReset) {
            // This is a copy, so removing the owned ad-free product does not change the list from
            // BillingSkus.
            val subsProductIds = ArrayList(BillingSkus.yearlyTemplateSkus)
            //去除当前权益
            if (SubHelper.instance.isRemoveAdVip()) {
                // Example: if the list holds three ids including "subs_yearly_ad" and the ad-free
                // entitlement is held, only the other two are queried.
                subsProductIds.remove("subs_yearly_ad")
            }
            purchasePresenter?.querySkuDetails(
                subsProductIds,
                emptyList(),
                null
            )
        } else {
            // Without an adapter nothing is pruned, but the selection refresh and the empty-list
            // check below still run.
            adapter?.let { adapter ->
                val vipData = adapter.items
                // The selection is cleared before items are removed, so no removed product stays
                // selected.
                adapter.selectedItems.clear()
                val filterData = BillingUtils.filterPurchasedProducts(vipData, this.purchases)
                if (filterData != null) {
                    // Owned items are collected first and removed afterwards, because removing
                    // from vipData while iterating over it would break the loop.
                    val diffData = arrayListOf<ProductDetails>()
                    vipData.forEachIndexed { _, item ->
                        if (filterData.firstOrNull { it == item } == null) {
                            diffData.add(item as ProductDetails)
                        }
                    }
                    diffData.forEach {
                        vipData.remove(it)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            // Refreshes the button and discount text for the now-cleared selection.
            updateSelectedCount()
            //过滤完成现有组合已全部购买，重置成初始展示
            if (adapter?.items?.isEmpty() == true) {
                resetSelection()
            }
        }
    }

    /**
     * Switches to the empty layout with a grey buy button. It then clears the selection and reruns
     * updateSelectedCount, so the labels return to their defaults before event 4 is posted.
     */
    private fun resetSelection() {
        binding.exceptionLayout.setVisibility(View.GONE)
        binding.rvGoods.setVisibility(View.GONE)
        binding.llEmpty.setVisibility(View.VISIBLE)
        binding.tvBuy.run {
            setBackgroundResource(R.drawable.bg_round1000_solid_47454b)
            setTextColor(Color.parseColor("#9F9DA1"))
        }
        adapter?.selectedItems?.clear()
        updateSelectedCount()

        EventBus.getDefault().post(MessageEvent("", 4))
    }

    /**
     * fromScene is passed on as the result code, so restore log entries record it as their result.
     */
    override fun onPurchaseResult(purchaseType: String, purchases: List<Purchase>?, fromScene: Int) = onItemsChanged(fromScene, purchases)

    /**
     * The restored flag becomes isReset in onBatchUpdated.
     */
    override fun onPurchases(purchases: List<Purchase>?, restored: Boolean) = onBatchUpdated(purchases, restored)

    /**
     * Logs each product of each restored purchase with type "restore"; the code is mapped the same
     * way as in reportPayResult.
     */
    override fun onItemsChanged(code: Int, data: List<*>?) {
        data?.forEach { purchase ->
            (purchase as Purchase).products.forEach { productId ->
                reportPayResult(code, productId, "restore")
            }
        }
    }

    override fun onDestroyView() {
        val buyView = view?.findViewById<View>(R.id.tv_buy)
        super.onDestroyView()
        buyView?.clearAnimation()
        // Nulling the animator lets updateSelectedCount build a new one for a recreated view.
        animator?.cancel()
        animator = null
    }

    /**
     * Sets fixed offsets around each grid cell; the values are in pixels, converted from dp by the
     * caller.
     */
    class SpaceItemDecoration(private val verticalSpace: Int, private val horizontalSpace: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = verticalSpace
            outRect.bottom = verticalSpace
            // Only the left edge gets horizontal space. Because top and bottom are both set, two
            // stacked cells end up 2 × verticalSpace apart.
            outRect.left = horizontalSpace
        }
    }
}
