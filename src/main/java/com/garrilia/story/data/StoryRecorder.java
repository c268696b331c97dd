package com.garrilia.story.data;

import com.garrilia.story.bean.Story;

import renvolix.StoryTermJsonBuilder;

/** Records a template's use (type 0: its export), as the make-story editor's export does. */
public final class StoryRecorder {
    private StoryRecorder() {
    }

    public static void record(Story story, int type) {
        StoryTermJsonBuilder.recordStoryUse(story, type);
    }
}
