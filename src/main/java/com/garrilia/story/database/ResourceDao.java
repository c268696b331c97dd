package com.garrilia.story.database;

import com.garrilia.story.bean.ResourceData;

public interface ResourceDao {

    public long insert(ResourceData data);

    public ResourceData getResource(String Key, long type);
}
