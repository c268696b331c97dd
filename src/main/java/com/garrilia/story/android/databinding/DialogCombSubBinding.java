package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the combined subscription dialog: the single-benefit row with its icon and sell point, the
 * close and tip icons, the benefit list, the buy text, the benefit title and the main content.
 */
public final class DialogCombSubBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout singleItemLayout;
    public final ImageView closeButton;
    public final ImageView tipImage;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final TextView buyButton;
    public final TextView benefitText;
    public final TextView sellPointText;
    public final LinearLayout contentLayout;

    public DialogCombSubBinding(ConstraintLayout rootView, LinearLayout singleItemLayout, ImageView closeButton, ImageView tipImage, ImageView iconImage, RecyclerView recyclerView, TextView buyButton, TextView benefitText, TextView sellPointText, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.singleItemLayout = singleItemLayout;
        this.closeButton = closeButton;
        this.tipImage = tipImage;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.buyButton = buyButton;
        this.benefitText = benefitText;
        this.sellPointText = sellPointText;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
