package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.share.ShareIndicator;

/**
 * Binds dialog_app_more_share_bottom: the close button, the pager of share-app pages and its page
 * dots. renvolix.AppMoreShareBinder looks the views up.
 */
public final class DialogAppMoreShareBottomBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeView;
    public final ShareIndicator indicator;
    public final ViewPager2 viewPager;

    public DialogAppMoreShareBottomBinding(ConstraintLayout rootView, ImageView closeView, ShareIndicator indicator, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
