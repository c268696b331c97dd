package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.android.R;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.ErrorReporter;

/**
 * The combined-subscription page's views (fragment_multiple_comb_subs): the title bar with its
 * close button, the goods list with its empty and exception states, the buy button with its
 * animation, the cancel and instruction texts, and the terms and privacy links.
 */
public final class FragmentMultipleCombSubsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ExceptionLayout exceptionLayout;
    public final ImageView ivProClose;
    public final LinearLayout llEmpty;
    public final LottieAnimationView lottieBuy;
    public final RecyclerView rvGoods;
    public final FrameLayout titleBar;
    public final TextView tvBuy;
    public final TextView tvCancelAnytime;
    public final TextView tvProPrivacy;
    public final TextView tvProTermsUse;
    public final TextView tvSubInstructions;

    public FragmentMultipleCombSubsBinding(FrameLayout rootView, ExceptionLayout exceptionLayout, ImageView ivProClose, LinearLayout llEmpty, LottieAnimationView lottieBuy, RecyclerView rvGoods, FrameLayout titleBar, TextView tvBuy, TextView tvCancelAnytime, TextView tvProPrivacy, TextView tvProTermsUse, TextView tvSubInstructions) {
        this.rootView = rootView;
        this.exceptionLayout = exceptionLayout;
        this.ivProClose = ivProClose;
        this.llEmpty = llEmpty;
        this.lottieBuy = lottieBuy;
        this.rvGoods = rvGoods;
        this.titleBar = titleBar;
        this.tvBuy = tvBuy;
        this.tvCancelAnytime = tvCancelAnytime;
        this.tvProPrivacy = tvProPrivacy;
        this.tvProTermsUse = tvProTermsUse;
        this.tvSubInstructions = tvSubInstructions;
    }

    /**
     * Every view must be present; the error names the first ID that is missing.
     */
    public static FragmentMultipleCombSubsBinding bind(View view) {
        int id = R.id.exception_layout;
        ExceptionLayout exceptionLayout = ViewBindings.findChildViewById(view, id);
        if (exceptionLayout != null) {
            id = R.id.iv_pro_close;
            ImageView ivProClose = ViewBindings.findChildViewById(view, id);
            if (ivProClose != null) {
                id = R.id.ll_empty;
                LinearLayout llEmpty = ViewBindings.findChildViewById(view, id);
                if (llEmpty != null) {
                    id = R.id.lottie_buy;
                    LottieAnimationView lottieBuy = ViewBindings.findChildViewById(view, id);
                    if (lottieBuy != null) {
                        id = R.id.rv_goods;
                        RecyclerView rvGoods = ViewBindings.findChildViewById(view, id);
                        if (rvGoods != null) {
                            id = R.id.title_bar;
                            FrameLayout titleBar = ViewBindings.findChildViewById(view, id);
                            if (titleBar != null) {
                                id = R.id.tv_buy;
                                TextView tvBuy = ViewBindings.findChildViewById(view, id);
                                if (tvBuy != null) {
                                    id = R.id.tv_cancel_anytime;
                                    TextView tvCancelAnytime = ViewBindings.findChildViewById(view, id);
                                    if (tvCancelAnytime != null) {
                                        id = R.id.tv_pro_privacy;
                                        TextView tvProPrivacy = ViewBindings.findChildViewById(view, id);
                                        if (tvProPrivacy != null) {
                                            id = R.id.tv_pro_terms_use;
                                            TextView tvProTermsUse = ViewBindings.findChildViewById(view, id);
                                            if (tvProTermsUse != null) {
                                                id = R.id.tv_sub_instructions;
                                                TextView tvSubInstructions = ViewBindings.findChildViewById(view, id);
                                                if (tvSubInstructions != null) {
                                                    return new FragmentMultipleCombSubsBinding((FrameLayout) view, exceptionLayout, ivProClose, llEmpty, lottieBuy, rvGoods, titleBar, tvBuy, tvCancelAnytime, tvProPrivacy, tvProTermsUse, tvSubInstructions);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
