package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.zennovik.widget.StoryExpertView;
import com.garrilia.story.zennovik.widget.StoryMakeMemoryBottomView;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;
import com.garrilia.story.zennovik.widget.MemoryProgressView;

/**
 * Binding for the memory story page: its top bar, video window, bottom edit view and export view.
 * MakeStoryMemoryBinder builds it from the page's root.
 */
public final class FragmentMakeStoryMemoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final StoryExpertView expertView;
    public final LayoutMakeStoryTopBinding titleBar;
    public final StoryMakeMemoryBottomView bottomView;
    public final StoryVideoIntellectWindow videoWindow;
    /** The loading spinner over the preview (progress_view), found under the root. */
    public final MemoryProgressView progressView;

    public FragmentMakeStoryMemoryBinding(ConstraintLayout root, StoryExpertView expertView, LayoutMakeStoryTopBinding titleBar,
            StoryMakeMemoryBottomView bottomView, StoryVideoIntellectWindow videoWindow) {
        this.root = root;
        this.expertView = expertView;
        this.titleBar = titleBar;
        this.bottomView = bottomView;
        this.videoWindow = videoWindow;
        this.progressView = root.findViewById(com.garrilia.story.android.R.id.progress_view);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
