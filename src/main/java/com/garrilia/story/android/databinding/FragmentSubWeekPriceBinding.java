package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;

/**
 * Binds fragment_sub_week_price, the weekly offer page: its state view, buy button, price box,
 * banner, close button, sell points, terms and privacy links and price texts. renvolix.SubWeekPriceBinder
 * looks the views up.
 */
public final class FragmentSubWeekPriceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ExceptionLayout exceptionLayout;
    public final FrameLayout flBuyBtn;
    public final FrameLayout flWeekSell;
    public final ImageView ivWeekBg;
    public final ImageView ivWeekClose;
    public final ImageView ivWeekPlace;
    public final RecyclerView recyclerSellPoint;
    public final TextView tvProPrivacy;
    public final TextView tvProTermsUse;
    public final TextView tvWeekBuyDesc;
    public final TextView tvWeekPrice;

    public FragmentSubWeekPriceBinding(ConstraintLayout rootView, ExceptionLayout exceptionLayout, FrameLayout flBuyBtn,
            FrameLayout flWeekSell, ImageView ivWeekBg, ImageView ivWeekClose, ImageView ivWeekPlace,
            RecyclerView recyclerSellPoint, TextView tvProPrivacy, TextView tvProTermsUse, TextView tvWeekBuyDesc,
            TextView tvWeekPrice) {
        this.rootView = rootView;
        this.exceptionLayout = exceptionLayout;
        this.flBuyBtn = flBuyBtn;
        this.flWeekSell = flWeekSell;
        this.ivWeekBg = ivWeekBg;
        this.ivWeekClose = ivWeekClose;
        this.ivWeekPlace = ivWeekPlace;
        this.recyclerSellPoint = recyclerSellPoint;
        this.tvProPrivacy = tvProPrivacy;
        this.tvProTermsUse = tvProTermsUse;
        this.tvWeekBuyDesc = tvWeekBuyDesc;
        this.tvWeekPrice = tvWeekPrice;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    // The generated bind: its binder looks up each required child view.
    public static FragmentSubWeekPriceBinding bind(View rootView) {
        return (FragmentSubWeekPriceBinding) renvolix.SubWeekPriceBinder.BINDER.invoke(rootView);
    }
}
