package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.LifecycleLottieView;

/**
 * Holds the subscription guide shown after a story is completed: a ConstraintLayout root with the
 * offer's texts, its star, progress and gift animations, the continue button and the close,
 * terms, privacy and restore links.
 */
public final class LayoutCompleteGuideSubBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnGoon;
    public final ImageView ivCancel;
    public final ImageView ivIc;
    public final LifecycleLottieView lottieProgress;
    public final LifecycleLottieView lottieStar;
    public final LifecycleLottieView lottieSub;
    public final View shadowView;
    public final TextView tvCoupon;
    public final TextView tvGuidePriceDesc;
    public final TextView tvGuidePrivacy;
    public final TextView tvGuideTerms;
    public final TextView tvRestore;
    public final TextView tvSubDesc;
    public final TextView tvSubDesc2;
    public final TextView tvTitle;

    public LayoutCompleteGuideSubBinding(ConstraintLayout root, TextView btnGoon, ImageView ivCancel, ImageView ivIc, LifecycleLottieView lottieProgress, LifecycleLottieView lottieStar, LifecycleLottieView lottieSub, View shadowView, TextView tvCoupon, TextView tvGuidePriceDesc, TextView tvGuidePrivacy, TextView tvGuideTerms, TextView tvRestore, TextView tvSubDesc, TextView tvSubDesc2, TextView tvTitle) {
        this.root = root;
        this.btnGoon = btnGoon;
        this.ivCancel = ivCancel;
        this.ivIc = ivIc;
        this.lottieProgress = lottieProgress;
        this.lottieStar = lottieStar;
        this.lottieSub = lottieSub;
        this.shadowView = shadowView;
        this.tvCoupon = tvCoupon;
        this.tvGuidePriceDesc = tvGuidePriceDesc;
        this.tvGuidePrivacy = tvGuidePrivacy;
        this.tvGuideTerms = tvGuideTerms;
        this.tvRestore = tvRestore;
        this.tvSubDesc = tvSubDesc;
        this.tvSubDesc2 = tvSubDesc2;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
