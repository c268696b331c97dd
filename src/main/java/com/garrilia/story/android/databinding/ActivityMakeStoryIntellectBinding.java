package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;

/**
 * Binding for the intellect story screen: its top bar, video window, template list and export
 * view. ActivityMakeStoryIntellectBindingFactory builds it from the screen's root.
 */
public final class ActivityMakeStoryIntellectBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final StoryExpertView expertView;
    /** The user's ad-free state, which decides whether an interstitial comes before the result. */
    public final renvolix.ProState proState = new renvolix.ProState();
    public final RecyclerView rvTemplates;
    public final LayoutMakeStoryTopBinding titleBar;
    public final StoryVideoIntellectWindow videoWindow;

    public ActivityMakeStoryIntellectBinding(ConstraintLayout root, StoryExpertView expertView, RecyclerView rvTemplates,
            LayoutMakeStoryTopBinding titleBar, StoryVideoIntellectWindow videoWindow) {
        this.root = root;
        this.expertView = expertView;
        this.rvTemplates = rvTemplates;
        this.titleBar = titleBar;
        this.videoWindow = videoWindow;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
