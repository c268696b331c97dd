package com.garrilia.story.database;

import com.garrilia.story.bean.StoryRecord;

public interface StoryRecordDao {

  long insert(StoryRecord storyRecord);

  StoryRecord queryFirst();

  StoryRecord findByTemplateAndType(long id, int type);

  StoryRecord[] findAllByClassifyId(int classifyId);

  StoryRecord[] findAllByTemplateAndClassify(long templateId, long classifyId, int type);

  StoryRecord findByClassifyId(int classifyId);

  StoryRecord[] getByTimeRange(long start, long end, int type);

  StoryRecord[] getByType(int type);

  StoryRecord getLatestByType(int type);

  StoryRecord getLatest();
}
