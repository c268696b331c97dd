package com.garrilia.story.database;

import com.garrilia.story.bean.MyStoryData;

public interface MyStoryDao {

    MyStoryData getById(long id);

    MyStoryData[] getAll();

    MyStoryData[] getAllOrderedByTime();

    MyStoryData[] getPayedStories();

    MyStoryData[] getTypeOneList();

    MyStoryData[] getOtherTypeList();

    int deleteByTime(long time);

    MyStoryData getByName(String name);

    long insert(MyStoryData myStory);

    int update(MyStoryData myStory);

    void updatePayType(long id, int payType);
}
