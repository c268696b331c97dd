package com.garrilia.story.adapter;

import static org.junit.Assert.assertEquals;

import com.garrilia.story.bean.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The vertical recommendation feed: the first page and a further one both reach the list. */
@RunWith(RobolectricTestRunner.class)
public class StoryRecommendAdapterTest {

    private static ArrayList<Story> stories(long... ids) {
        ArrayList<Story> list = new ArrayList<>();
        for (long id : ids) {
            Story story = new Story();
            story.setId(id);
            list.add(story);
        }
        return list;
    }

    @Test
    public void theFirstPageAndAFurtherPageAreShownOnce() {
        StoryRecommendAdapter adapter = new StoryRecommendAdapter();

        adapter.setStories(stories(1, 2));
        adapter.addStories(stories(2, 3));

        assertEquals(3, adapter.getItemCount());
        assertEquals(3L, adapter.getStory(2).getId());
    }
}
