/*
 * Holds the MakeStoryBottomArea reference for a StoryEditBottomView listener; nothing else is
 * stored.
 */
package com.garrilia.story.zennovik.widget;

public final class EditBottomListener implements StoryEditBottomView.OnStoryEditBottomListener {
    public final MakeStoryBottomArea bottomArea;

    public EditBottomListener(MakeStoryBottomArea bottomArea) {
        this.bottomArea = bottomArea;
    }


}
