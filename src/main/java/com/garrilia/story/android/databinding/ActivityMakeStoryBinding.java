package com.garrilia.story.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import renvolix.ErrorReporter;

/**
 * Holds the story maker screen: a RelativeLayout root with the top bar, the video window, the
 * bottom edit area, the stub of the unlock bar and the export view that shows over them.
 */
public final class ActivityMakeStoryBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LayoutMakeStoryTopBinding titleBar;
    public final StoryVideoWindow videoWindow;
    public final MakeStoryBottomArea bottomArea;
    public final ViewStub unlockStub;
    public final StoryExpertView expertView;
    /** The user's ad-free state, which decides whether an interstitial comes before the result. */
    public final renvolix.ProState proState = new renvolix.ProState();

    public ActivityMakeStoryBinding(RelativeLayout root, LayoutMakeStoryTopBinding titleBar, StoryVideoWindow videoWindow,
            MakeStoryBottomArea bottomArea, ViewStub unlockStub, StoryExpertView expertView) {
        this.root = root;
        this.titleBar = titleBar;
        this.videoWindow = videoWindow;
        this.bottomArea = bottomArea;
        this.unlockStub = unlockStub;
        this.expertView = expertView;
    }

    /**
     * Every child must be present; the message names the first missing one. The passed view itself
     * is the root.
     */
    public static ActivityMakeStoryBinding bind(View view) {
        int id = R.id.rl_story_top;
        View top = ViewBindings.findChildViewById(view, R.id.rl_story_top);
        if (top != null) {
            LayoutMakeStoryTopBinding titleBar = LayoutMakeStoryTopBinding.bind(top);
            id = R.id.story_video_window;
            StoryVideoWindow videoWindow = (StoryVideoWindow) ViewBindings.findChildViewById(view, R.id.story_video_window);
            if (videoWindow != null) {
                id = R.id.bottom_area;
                MakeStoryBottomArea bottomArea = (MakeStoryBottomArea) ViewBindings.findChildViewById(view, R.id.bottom_area);
                if (bottomArea != null) {
                    id = R.id.unlock_stub;
                    ViewStub unlockStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.unlock_stub);
                    if (unlockStub != null) {
                        id = R.id.expert_view;
                        StoryExpertView expertView = (StoryExpertView) ViewBindings.findChildViewById(view, R.id.expert_view);
                        if (expertView != null) {
                            return new ActivityMakeStoryBinding((RelativeLayout) view, titleBar, videoWindow, bottomArea, unlockStub, expertView);
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
