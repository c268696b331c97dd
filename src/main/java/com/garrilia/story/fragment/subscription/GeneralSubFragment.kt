/*
 * Subscription page variant tagged "value". bindViews assigns the view fields inherited from
 * BaseSubscriptionFragment, then adds a lottie background loaded from a URL and a four-column grid
 * of twelve feature tiles. onViewReady loads the products and logs an "iap" page event. The
 * event's pageName is the pageType set in bindViews, so it relies on bindViews having run first.
 * The background is bound to this fragment's lifecycle when the views are bound and is cancelled
 * in onDestroy.
 */
package com.garrilia.story.fragment.subscription

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.garrilia.story.adapter.SubBottomItemAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentSubGeneralBinding
import com.garrilia.story.bean.SubBottomItem
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.widget.LifecycleLottieView
import renvolix.ImageLoadHelper
import renvolix.BillingSkus
import renvolix.ViewBindingDelegate

class GeneralSubFragment : BaseSubscriptionFragment() {

    /**
     * Lottie background found in bindViews; it stays null if the layout has no such view, and
     * every use goes through a safe call.
     */
    private var bgView: LifecycleLottieView? = null
    /**
     * Adapter for the feature tiles; it is kept in this field so setItems can be called on it
     * after it has been attached to the grid.
     */
    private var bottomAdapter: SubBottomItemAdapter? = null

    /**
     * Binding over this fragment's view, used only for the bottom grid; the other views are found
     * through rootView lookups.
     */
    private val binding by ViewBindingDelegate(this, FragmentSubGeneralBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_general
    }

    override fun onViewReady() {
        loadSubscriptionProducts()
        if (DEBUG) {
            Log.d("subs_base_fg", "GeneralSubFragment")
        }
        // Only the "templates" entry point sends id as contentId; a null from is looked up as
        // "icon".
        logOperation(
            "iap",
            from = from,
            fromPosition = BillingSkus.getEnterFromPlan(from ?: "icon"),
            contentId = if (from == "templates") id else null,
            category = "pg_payment",
            pageName = pageType
        )
    }

    override fun bindViews() {
        pageType = "value"
        closeView = rootView?.findViewById(R.id.iv_pro_close)
        exceptionLayout = rootView?.findViewById(R.id.exception_layout)
        termsView = rootView?.findViewById(R.id.tv_pro_terms_use)
        privacyView = rootView?.findViewById(R.id.tv_pro_privacy)
        resetView = rootView?.findViewById(R.id.tv_pro_reset)
        subscribeButton = rootView?.findViewById(R.id.tv_buy)
        goodsBuyDescView = rootView?.findViewById(R.id.tv_goods_buy_desc)
        recyclerView = rootView?.findViewById(R.id.recycler_pro_sub)
        descLayout = rootView?.findViewById(R.id.ll_pro_desc)
        // Unlike FunctionSubFragment, this layout also supplies spaceView to the base class.
        spaceView = rootView?.findViewById(R.id.space_view)
        restoreView = rootView?.findViewById(R.id.rl_restore)
        bgView = rootView?.findViewById(R.id.iv_sub_bg)
        rootView?.findViewById<LottieAnimationView>(R.id.lottie_sub)
        freeTrialText = rootView?.findViewById(R.id.tv_percent_free_trial)

        bgView?.bindLifecycle(this)
        bgView?.let {
            // No completion callback is passed, so nothing waits on or reacts to the load
            // finishing.
            ImageLoadHelper.loadLottieFromUrl(
                it,
                "https://cdn.example/40b977df/zip/81c0371bd88ecd30f7cb078c90d98219.zip",
                null, null
            )
        }

        // With no host activity, the grid gets no layout manager, adapter or items.
        activity?.let { hostActivity ->
            binding.rvSubBottom.apply {
                // Four columns, so the twelve tiles added below fill three rows.
                layoutManager = GridLayoutManager(hostActivity, 4)
                SubBottomItemAdapter(hostActivity).also {
                    bottomAdapter = it
                    adapter = bottomAdapter
                }
                // Tiles appear in the order they are added; each pairs an icon with its localized
                // label.
                bottomAdapter?.setItems(arrayListOf<SubBottomItem>().apply {
                    add(SubBottomItem(R.mipmap.ic_sub_mosaic, getString(R.string.mosaic)))
                    add(SubBottomItem(R.mipmap.ic_sub_keyframe, getString(R.string.keyframe)))
                    add(SubBottomItem(R.mipmap.ic_sub_converter, getString(R.string.converter)))
                    add(SubBottomItem(R.mipmap.ic_sub_adjust, getString(R.string.adjust)))
                    add(SubBottomItem(R.mipmap.ic_sub_no_ad_2, getString(R.string.vip_themes)))
                    add(SubBottomItem(R.mipmap.ic_sub_filters, getString(R.string.vip_filter)))
                    add(SubBottomItem(R.mipmap.ic_sub_stickers, getString(R.string.vip_stickers)))
                    add(SubBottomItem(R.mipmap.ic_sub_texts, getString(R.string.vip_texts)))
                    add(SubBottomItem(R.mipmap.ic_sub_transitions, getString(R.string.vip_transitions)))
                    add(SubBottomItem(R.mipmap.ic_sub_effects, getString(R.string.vip_effects)))
                    add(SubBottomItem(R.mipmap.ic_sub_fonts, getString(R.string.vip_fonts)))
                    add(SubBottomItem(R.mipmap.ic_sub_more, getString(R.string.more)))
                })
            }
        }
    }

    /**
     * The animation is cancelled after the base teardown; the safe call covers a layout without
     * the background view.
     */
    override fun onDestroy() {
        super.onDestroy()
        bgView?.cancelAnimation()
    }
}
