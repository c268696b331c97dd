/*
 * Keeps the video card's bottom mask in step with the ratio frame layout's measurement. When the
 * measured ratio needs height handling, the mask is shown and resized to the reported height.
 * Otherwise the mask is hidden.
 */
package com.garrilia.story.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VideoRatioListener implements VideoRatioFrameLayout.OnMeasureFinishListener {
    public final StoryVideoCardView ratioHost;

    public VideoRatioListener(StoryVideoCardView ratioHost) {
        this.ratioHost = ratioHost;
    }

    public final void onRatioChanged(int height, boolean needHandleHeight) {
        StoryVideoCardView ratioHost = this.ratioHost;
        View bottomMask = ratioHost.bottomMask;
        if (needHandleHeight) {
            if (bottomMask != null) {
                bottomMask.setVisibility(View.VISIBLE);
            }
            View bottomMask2 = ratioHost.bottomMask;
            // The params are cast to ConstraintLayout.LayoutParams, so the mask is expected to be
            // a child of a ConstraintLayout. The height is written into the existing params before
            // they are set back.
            ViewGroup.LayoutParams layoutParams = null;
            if (bottomMask2 != null) {
                layoutParams = bottomMask2.getLayoutParams();
            }
            ((ConstraintLayout.LayoutParams) layoutParams).height = height;
            View bottomMask3 = ratioHost.bottomMask;
            if (bottomMask3 != null) {
                bottomMask3.setLayoutParams((ConstraintLayout.LayoutParams) layoutParams);
            }
        } else if (bottomMask != null) {
            bottomMask.setVisibility(View.GONE);
        }
        // requestLayout runs in both branches so the card lays out again after the mask changes.
        ratioHost.getView().requestLayout();
    }
}
