package com.garrilia.story.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.LifecycleLottieView;
import com.youth.banner.Banner;

/**
 * The new-user subscription guide's views: the banner or sell-point list in the top container,
 * the variant content stub, the price line, the continue button with its animation, the
 * instructions and the close, restore and policy links.
 */
public final class FragmentGuideFirstSubBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Banner banner;
    public final TextView btnGoon;
    public final FrameLayout btnLayout;
    public final ImageView ivClose;
    public final LinearLayout llPrice;
    public final LifecycleLottieView lottieView;
    public final RecyclerView rvSellPoint;
    public final ViewStub stubContent;
    public final ConstraintLayout topContainer;
    public final TextView tvInstructions;
    public final TextView tvPolicy;
    public final TextView tvPriceDesc;
    public final TextView tvRestore;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    public FragmentGuideFirstSubBinding(LinearLayout rootView, Banner banner, TextView btnGoon, FrameLayout btnLayout, ImageView ivClose, LinearLayout llPrice, LifecycleLottieView lottieView, RecyclerView rvSellPoint, ViewStub stubContent, ConstraintLayout topContainer, TextView tvInstructions, TextView tvPolicy, TextView tvPriceDesc, TextView tvRestore, TextView tvSubTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnGoon = btnGoon;
        this.btnLayout = btnLayout;
        this.ivClose = ivClose;
        this.llPrice = llPrice;
        this.lottieView = lottieView;
        this.rvSellPoint = rvSellPoint;
        this.stubContent = stubContent;
        this.topContainer = topContainer;
        this.tvInstructions = tvInstructions;
        this.tvPolicy = tvPolicy;
        this.tvPriceDesc = tvPriceDesc;
        this.tvRestore = tvRestore;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Every view must be present; the error names the first ID that is missing.
     */
    public static FragmentGuideFirstSubBinding bind(View view) {
        int id = R.id.banner;
        Banner banner = ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.btn_goon;
            TextView btnGoon = ViewBindings.findChildViewById(view, id);
            if (btnGoon != null) {
                id = R.id.btn_layout;
                FrameLayout btnLayout = ViewBindings.findChildViewById(view, id);
                if (btnLayout != null) {
                    id = R.id.iv_close;
                    ImageView ivClose = ViewBindings.findChildViewById(view, id);
                    if (ivClose != null) {
                        id = R.id.ll_price;
                        LinearLayout llPrice = ViewBindings.findChildViewById(view, id);
                        if (llPrice != null) {
                            id = R.id.lottie_view;
                            LifecycleLottieView lottieView = ViewBindings.findChildViewById(view, id);
                            if (lottieView != null) {
                                id = R.id.rv_sell_point;
                                RecyclerView rvSellPoint = ViewBindings.findChildViewById(view, id);
                                if (rvSellPoint != null) {
                                    id = R.id.stub_content;
                                    ViewStub stubContent = ViewBindings.findChildViewById(view, id);
                                    if (stubContent != null) {
                                        id = R.id.top_container;
                                        ConstraintLayout topContainer = ViewBindings.findChildViewById(view, id);
                                        if (topContainer != null) {
                                            id = R.id.tv_instructions;
                                            TextView tvInstructions = ViewBindings.findChildViewById(view, id);
                                            if (tvInstructions != null) {
                                                id = R.id.tv_policy;
                                                TextView tvPolicy = ViewBindings.findChildViewById(view, id);
                                                if (tvPolicy != null) {
                                                    id = R.id.tv_price_desc;
                                                    TextView tvPriceDesc = ViewBindings.findChildViewById(view, id);
                                                    if (tvPriceDesc != null) {
                                                        id = R.id.tv_restore;
                                                        TextView tvRestore = ViewBindings.findChildViewById(view, id);
                                                        if (tvRestore != null) {
                                                            id = R.id.tv_sub_title;
                                                            TextView tvSubTitle = ViewBindings.findChildViewById(view, id);
                                                            if (tvSubTitle != null) {
                                                                id = R.id.tv_title;
                                                                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                                                                if (tvTitle != null) {
                                                                    return new FragmentGuideFirstSubBinding((LinearLayout) view, banner, btnGoon, btnLayout, ivClose, llPrice, lottieView, rvSellPoint, stubContent, topContainer, tvInstructions, tvPolicy, tvPriceDesc, tvRestore, tvSubTitle, tvTitle);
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
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
