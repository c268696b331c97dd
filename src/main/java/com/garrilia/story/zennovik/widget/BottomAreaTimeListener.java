package com.garrilia.story.zennovik.widget;

import renvolix.BinaryCallback;
import renvolix.ZeroArgFunction;

/**
 * Carries the editor function and the start and change callbacks for text time-range events.
 * CropTrimListener calls onChange directly.
 */
public final class BottomAreaTimeListener implements StoryMakeTextTimeView.OnTextTimeRangeListener {
    public final MakeStoryBottomArea bottomArea;
    public final ZeroArgFunction editor;
    public final BinaryCallback onStart;
    public final BinaryCallback onChange;

    public BottomAreaTimeListener(MakeStoryBottomArea bottomArea, ZeroArgFunction editor, BinaryCallback onStart, BinaryCallback onChange) {
        this.bottomArea = bottomArea;
        this.editor = editor;
        this.onStart = onStart;
        this.onChange = onChange;
    }


}
