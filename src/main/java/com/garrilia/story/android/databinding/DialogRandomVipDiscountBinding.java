package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the random VIP discount dialog: a ConstraintLayout root with the buy button, the close
 * icon, the price row, the scrolling content and its column, the two prices, the failure tip and
 * the give-up text.
 */
public final class DialogRandomVipDiscountBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnBuy;
    public final ImageView ivClose;
    public final LinearLayout llPrice;
    public final LinearLayout llScrollContent;
    public final ScrollView scrollView;
    public final TextView tvDiscountPrice;
    public final TextView tvFailTip;
    public final TextView tvGiveUp;
    public final TextView tvOldPrice;

    public DialogRandomVipDiscountBinding(ConstraintLayout root, Button btnBuy, ImageView ivClose, LinearLayout llPrice, LinearLayout llScrollContent, ScrollView scrollView, TextView tvDiscountPrice, TextView tvFailTip, TextView tvGiveUp, TextView tvOldPrice) {
        this.root = root;
        this.btnBuy = btnBuy;
        this.ivClose = ivClose;
        this.llPrice = llPrice;
        this.llScrollContent = llScrollContent;
        this.scrollView = scrollView;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvFailTip = tvFailTip;
        this.tvGiveUp = tvGiveUp;
        this.tvOldPrice = tvOldPrice;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
