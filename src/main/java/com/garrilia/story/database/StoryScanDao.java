package com.garrilia.story.database;

import com.garrilia.story.bean.StoryScan;

public interface StoryScanDao {

    long insert(StoryScan scan);

    StoryScan getById(long id);

    Long[] getAllIds();

    int deleteById(long id);

    int deleteOlderThan(long time);
}
