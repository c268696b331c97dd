package com.garrilia.story.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.bean.Story;
import com.garrilia.story.widget.StoryCardView;

public final class StoryRecommendHolder extends RecyclerView.ViewHolder {
    private final StoryCardView card;

    public final StoryCardView getCard() {
        return this.card;
    }

    public StoryRecommendHolder(StoryCardView card) {
        super(card.getView());
        this.card = card;
    }

    public final void bindStoryAt(Story story, int index) {
        this.card.bindStory(story, index);
    }

    public final void bindStory(Story story) {
        this.card.bindStory(story);
    }

    // Bit 2 of the mask means the flag was left out and defaults to false.
    public static void bindStoryDefault(StoryRecommendHolder storyRecommendHolder, Story story, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        storyRecommendHolder.bindStoryFlag(story, z);
    }

    public final void bindStoryFlag(Story story, boolean flag) {
        this.card.bindStory(story, flag);
    }
}
