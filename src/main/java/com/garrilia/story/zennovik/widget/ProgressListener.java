/*
 * Progress-change listener for a StoryProgressBar, bound to a StoryVideoWindow; lastProgress
 * starts at -1 and is public and mutable.
 */
package com.garrilia.story.zennovik.widget;

public final class ProgressListener implements StoryProgressBar.OnProgressChangeListener {
    public int lastProgress;
    public final StoryVideoWindow videoWindow;

    public ProgressListener(StoryVideoWindow videoWindow) {
        this.videoWindow = videoWindow;
        this.lastProgress = -1;
    }


}
