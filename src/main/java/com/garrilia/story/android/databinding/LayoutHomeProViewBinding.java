package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

/**
 * The home screen's pro entry: the VIP badge and logo shown to subscribers, and the offer entry
 * (background, icon and tip) shown to everyone else.
 */
public final class LayoutHomeProViewBinding implements ViewBinding {
    public final View rootView;
    public final ImageView vipBadge;
    public final ImageView ivProLogo;
    public final View layoutProEntry;
    public final View layoutProBackground;
    public final ImageView ivProIcon;
    public final TextView tvProTip;

    public LayoutHomeProViewBinding(View rootView, ImageView vipBadge, ImageView ivProLogo, View layoutProEntry,
            View layoutProBackground, ImageView ivProIcon, TextView tvProTip) {
        this.rootView = rootView;
        this.vipBadge = vipBadge;
        this.ivProLogo = ivProLogo;
        this.layoutProEntry = layoutProEntry;
        this.layoutProBackground = layoutProBackground;
        this.ivProIcon = ivProIcon;
        this.tvProTip = tvProTip;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LayoutHomeProViewBinding bind(View rootView) {
        int[] ids = {R.id.vip_badge, R.id.iv_pro_logo, R.id.layout_pro_entry, R.id.layout_pro_background, R.id.iv_pro_icon,
                R.id.tv_pro_tip};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new LayoutHomeProViewBinding(rootView, (ImageView) views[0], (ImageView) views[1], views[2], views[3],
                (ImageView) views[4], (TextView) views[5]);
    }
}
