package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout_reward_free_outtime_dialog as renvolix.RewardDialogBindingFunction looks it up
 * (root, cl_content, negative, rl_positivie), under the names FlowRewardDialog reads: the banner
 * loads into the content panel (a non-ImageView takes it as background), the close icon is
 * negative and the confirm button is the positive row.
 */
public final class LayoutRewardFreeOuttimeDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ConstraintLayout ivBanner;
    public final ImageView ivClose;
    public final RelativeLayout tvConfirm;

    public LayoutRewardFreeOuttimeDialogBinding(RelativeLayout rootView, ConstraintLayout ivBanner, ImageView ivClose,
            RelativeLayout tvConfirm) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
