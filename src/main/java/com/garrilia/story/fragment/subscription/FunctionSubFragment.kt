/*
 * Subscription page variant tagged "equity". bindViews assigns the view fields inherited from
 * BaseSubscriptionFragment by looking up ids on rootView. onViewReady loads the subscription
 * products and logs an "iap" page event. That event's pageName is the pageType set in bindViews,
 * so the event relies on bindViews having run first.
 */
package com.garrilia.story.fragment.subscription

import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.garrilia.story.android.R
import com.garrilia.story.statistics.logOperation
import renvolix.BillingSkus

class FunctionSubFragment : BaseSubscriptionFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_function
    }

    override fun onViewReady() {
        loadSubscriptionProducts()
        if (DEBUG) {
            Log.d("subs_base_fg", "FunctionSubFragment")
        }
        // Only the "templates" entry point sends id as contentId; any other entry point sends
        // null. A null from is looked up as "icon".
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
        pageType = "equity"
        // Each lookup is a safe call, so when rootView is null every field here is set to null.
        closeView = rootView?.findViewById(R.id.iv_pro_close)
        exceptionLayout = rootView?.findViewById(R.id.exception_layout)
        termsView = rootView?.findViewById(R.id.tv_pro_terms_use)
        privacyView = rootView?.findViewById(R.id.tv_pro_privacy)
        resetView = rootView?.findViewById(R.id.tv_pro_reset)
        subscribeButton = rootView?.findViewById(R.id.tv_buy)
        goodsBuyDescView = rootView?.findViewById(R.id.tv_goods_buy_desc)
        recyclerView = rootView?.findViewById(R.id.recycler_pro_sub)
        descLayout = rootView?.findViewById(R.id.ll_pro_desc)
        restoreView = rootView?.findViewById(R.id.rl_restore)
        rootView?.findViewById<LottieAnimationView>(R.id.lottie_sub)
        freeTrialText = rootView?.findViewById(R.id.tv_percent_free_trial)
    }

}
