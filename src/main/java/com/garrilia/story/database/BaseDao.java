package com.garrilia.story.database;

public interface BaseDao {
}
