package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;

/**
 * Binding for the clip animation panel (layout_animation_view): its load-state layout, the
 * content container and the bottom line. AnimationPanelAction builds it from the panel.
 */
public final class LayoutAnimationViewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ExceptionLayout stateLayout;
    public final RelativeLayout contentLayout;
    public final View bottomLine;

    public LayoutAnimationViewBinding(RelativeLayout rootView, ExceptionLayout stateLayout, RelativeLayout contentLayout,
            View bottomLine) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.contentLayout = contentLayout;
        this.bottomLine = bottomLine;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
