package com.garrilia.story.database;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"all", "unchecked"})
public final class BaseDaoImpl implements BaseDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
