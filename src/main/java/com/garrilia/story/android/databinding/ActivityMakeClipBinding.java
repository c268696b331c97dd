package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garrilia.story.zennovik.widget.MakeClipVideoWindow;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.zennovik.widget.StoryMakeClipTimeView;

/**
 * Holds the clip screen: a RelativeLayout root with the top bar, the video window, the clip time
 * view and the export view that shows over them while the clip is made.
 */
public final class ActivityMakeClipBinding implements ViewBinding {
    public final RelativeLayout root;
    public final StoryMakeClipTimeView timeView;
    public final StoryExpertView loadingView;
    public final LayoutMakeStoryTopBinding topBar;
    public final MakeClipVideoWindow videoWindow;
    /** The user's ad-free state, which decides whether an interstitial comes before the result. */
    public final renvolix.ProState adFreeSwitch = new renvolix.ProState();

    public ActivityMakeClipBinding(RelativeLayout root, StoryMakeClipTimeView timeView, StoryExpertView loadingView, LayoutMakeStoryTopBinding topBar, MakeClipVideoWindow videoWindow) {
        this.root = root;
        this.timeView = timeView;
        this.loadingView = loadingView;
        this.topBar = topBar;
        this.videoWindow = videoWindow;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
