package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.PromotionVipView;

/**
 * Holds the random VIP promotion dialog: a ConstraintLayout root with the buy button, the close
 * icon, the promotion's countdown view, the two prices and the two titles.
 */
public final class DialogRandomVipPromotionsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnBuy;
    public final ImageView ivClose;
    public final PromotionVipView promotionView;
    public final TextView tvDiscountPrice;
    public final TextView tvOldPrice;
    public final TextView tvTitle;
    public final TextView tvTitle1;

    public DialogRandomVipPromotionsBinding(ConstraintLayout root, Button btnBuy, ImageView ivClose, PromotionVipView promotionView, TextView tvDiscountPrice, TextView tvOldPrice, TextView tvTitle, TextView tvTitle1) {
        this.root = root;
        this.btnBuy = btnBuy;
        this.ivClose = ivClose;
        this.promotionView = promotionView;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
