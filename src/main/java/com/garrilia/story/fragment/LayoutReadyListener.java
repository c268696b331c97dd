package com.garrilia.story.fragment;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.garrilia.story.utils.GuideHelper;

// Shows the create guide once the target layout has been laid out
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FrameLayout layout;
    final EditFragment fragment;

    LayoutReadyListener(FrameLayout layout, EditFragment fragment) {
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = this.layout.getViewTreeObserver();
        if (obs != null) {
            obs.removeOnGlobalLayoutListener(this);
        }

        GuideHelper.showCreateGuide(this.fragment.getActivity(), this.layout, new LayoutRetryCallback(fragment));
    }

}
