package com.garrilia.story.zennovik.helper;

import kotlin.Lazy;
import renvolix.StoryContainer;

/**
 * The story maker's shared edit data (StoryContainer), cleared as an edit is discarded: its template,
 * story and draft go and it is not ready, so the next edit starts empty.
 */
public final class MakeStoryCache {
    public static final MakeStoryCache INSTANCE = new MakeStoryCache();

    private MakeStoryCache() {
    }

    public final void clear() {
        ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).prepare();
    }
}
