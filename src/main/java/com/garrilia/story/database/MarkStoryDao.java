package com.garrilia.story.database;

import com.garrilia.story.bean.MarkStoryData;

public interface MarkStoryDao {

    long insert(MarkStoryData markStory);

    MarkStoryData getById(long id);
}
