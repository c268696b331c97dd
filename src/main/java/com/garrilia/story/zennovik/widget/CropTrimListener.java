/*
 * Relays a video trimmer's events to a StoryMakeTextTimeView. Range changes go to the onChange
 * callback of the view's range listener, and play-state changes set the play button's selected
 * state.
 */
package com.garrilia.story.zennovik.widget;

import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;

public final class CropTrimListener implements CropVideoTrimmerView.OnTrimmerListener {
    public final StoryMakeTextTimeView timeView;

    public CropTrimListener(StoryMakeTextTimeView timeView) {
        this.timeView = timeView;
    }

    @Override
    public final void onRangeChanged(long start, long end) {
        StoryMakeTextTimeView.OnTextTimeRangeListener l = this.timeView.rangeListener;
        // With no listener the change is dropped. A listener that is set must be a
        // BottomAreaTimeListener, or the cast fails.
        if (l != null) {
            ((BottomAreaTimeListener) l).onChange.invoke(start, end);
        }

    }

    @Override
    public final void onPlayStateChanged(boolean isPlay) {
        timeView.binding.playButton.setSelected(isPlay);
    }

}
