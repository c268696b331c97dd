package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the share sheet: the title, the cancel text and the four share rows (Facebook, WhatsApp,
 * Snapchat, more) under the names the dialog gives its options, and the two dividers.
 */
public final class DialogShareBottomBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout fifthOption;
    public final LinearLayout secondOption;
    public final LinearLayout fourthOption;
    public final LinearLayout thirdOption;
    public final TextView firstOption;
    public final TextView tvTitle;
    public final View view;
    public final View view2;

    public DialogShareBottomBinding(ConstraintLayout rootView, LinearLayout llMore, LinearLayout llFb, LinearLayout llSnapchat, LinearLayout llWhatsapp, TextView tvCancel, TextView tvCopyTips, View view, View view2) {
        this.rootView = rootView;
        this.fifthOption = llMore;
        this.secondOption = llFb;
        this.fourthOption = llSnapchat;
        this.thirdOption = llWhatsapp;
        this.firstOption = tvCancel;
        this.tvTitle = tvCopyTips;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
