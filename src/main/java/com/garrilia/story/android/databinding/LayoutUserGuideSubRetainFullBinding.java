package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.LifecycleLottieView;

/**
 * Holds the full card of the subscription retain dialog: a ConstraintLayout root with the offer's
 * texts, its gift animation, the continue button and the close, other plan, terms, privacy and
 * restore links.
 */
public final class LayoutUserGuideSubRetainFullBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnFullGoon;
    public final ImageView ivFullCancel;
    public final LifecycleLottieView lottieSub;
    public final View shadowView;
    public final TextView tvCoupon;
    public final TextView tvGiveUp;
    public final TextView tvGuidePriceDesc;
    public final TextView tvGuidePrivacy;
    public final TextView tvGuideTerms;
    public final TextView tvRestore;
    public final TextView tvSubDesc;
    public final TextView tvSubDesc2;

    public LayoutUserGuideSubRetainFullBinding(ConstraintLayout root, TextView btnFullGoon, ImageView ivFullCancel, LifecycleLottieView lottieSub, View shadowView, TextView tvCoupon, TextView tvGiveUp, TextView tvGuidePriceDesc, TextView tvGuidePrivacy, TextView tvGuideTerms, TextView tvRestore, TextView tvSubDesc, TextView tvSubDesc2) {
        this.root = root;
        this.btnFullGoon = btnFullGoon;
        this.ivFullCancel = ivFullCancel;
        this.lottieSub = lottieSub;
        this.shadowView = shadowView;
        this.tvCoupon = tvCoupon;
        this.tvGiveUp = tvGiveUp;
        this.tvGuidePriceDesc = tvGuidePriceDesc;
        this.tvGuidePrivacy = tvGuidePrivacy;
        this.tvGuideTerms = tvGuideTerms;
        this.tvRestore = tvRestore;
        this.tvSubDesc = tvSubDesc;
        this.tvSubDesc2 = tvSubDesc2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
