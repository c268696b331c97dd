package com.garrilia.story.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;

import renvolix.AxisState;
import renvolix.CacheDao;
import renvolix.FontKeyList;
import renvolix.InstanceCreator;
import renvolix.MediaDao;
import renvolix.MultiRoleHolder;
import renvolix.RoomDao;
import renvolix.StoryDao;
import renvolix.StoryDao2;
import renvolix.StoryDatabaseOpenDelegate;
import renvolix.StoryScanDao;
import renvolix.TaskDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The table names listed in this class must match the entity tables in StoryDatabase and stay the
 * same in every list.
 */
public final class StoryDatabase_Impl extends StoryDatabase {
    public static final int DEFAULT_VALUE;
    public volatile InstanceCreator resourceDao;
    public volatile MultiRoleHolder myStoryDao;
    public volatile FontKeyList markStoryDao;
    public volatile InstanceCreator promotionDao;
    public volatile AxisState memoryDao;
    public volatile InstanceCreator storyRecordDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps stay empty. Every entity table
        // must be listed so that observers are told when it changes.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "resource_data", "my_story", "mark_story", "promotion_db_data", "memory_record", "story_record", "story_scan");
    }

    @Override
    public RoomOpenDelegateMarker createOpenDelegate() {
        return new StoryDatabaseOpenDelegate(this);
    }

    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Each DAO type is mapped to an empty list, meaning it needs no type converters.
     */
    @Override
    public Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        List list = Collections.EMPTY_LIST;
        hashMap.put(RoomDao.class, list);
        hashMap.put(CacheDao.class, list);
        hashMap.put(StoryDao2.class, list);
        hashMap.put(TaskDao.class, list);
        hashMap.put(StoryScanDao.class, list);
        hashMap.put(StoryDao.class, list);
        hashMap.put(MediaDao.class, list);
        return hashMap;
    }

    /**
     * This uses double-checked locking on the volatile field. The lock-free read serves later
     * calls, and the locked re-check makes sure only one instance is created per database.
     */
    @Override
    public StoryDao2 resourceDao() {
        InstanceCreator instanceCreator;
        if (this.resourceDao != null) {
            return this.resourceDao;
        }
        synchronized (this) {
            if (this.resourceDao == null) {
                // InstanceCreator also backs promotionDao and storyRecordDao. Each gets its own
                // object with a different int argument: 13, 18 or 21.
                this.resourceDao = new InstanceCreator(this, 13);
            }
            instanceCreator = this.resourceDao;
        }
        return instanceCreator;
    }

    @Override
    public CacheDao myStoryDao() {
        MultiRoleHolder multiRoleHolder;
        if (this.myStoryDao != null) {
            return this.myStoryDao;
        }
        synchronized (this) {
            if (this.myStoryDao == null) {
                this.myStoryDao = new MultiRoleHolder(this);
            }
            multiRoleHolder = this.myStoryDao;
        }
        return multiRoleHolder;
    }

    @Override
    public TaskDao markStoryDao() {
        FontKeyList fontKeyList;
        if (this.markStoryDao != null) {
            return this.markStoryDao;
        }
        synchronized (this) {
            if (this.markStoryDao == null) {
                this.markStoryDao = new FontKeyList(this);
            }
            fontKeyList = this.markStoryDao;
        }
        return fontKeyList;
    }

    @Override
    public RoomDao promotionDao() {
        InstanceCreator instanceCreator;
        if (this.promotionDao != null) {
            return this.promotionDao;
        }
        synchronized (this) {
            if (this.promotionDao == null) {
                this.promotionDao = new InstanceCreator(this, 18);
            }
            instanceCreator = this.promotionDao;
        }
        return instanceCreator;
    }

    @Override
    public MediaDao memoryDao() {
        AxisState axisState;
        if (this.memoryDao != null) {
            return this.memoryDao;
        }
        synchronized (this) {
            if (this.memoryDao == null) {
                this.memoryDao = new AxisState(this);
            }
            axisState = this.memoryDao;
        }
        return axisState;
    }

    @Override
    public StoryDao storyRecordDao() {
        InstanceCreator instanceCreator;
        if (this.storyRecordDao != null) {
            return this.storyRecordDao;
        }
        synchronized (this) {
            if (this.storyRecordDao == null) {
                this.storyRecordDao = new InstanceCreator(this, 21);
            }
            instanceCreator = this.storyRecordDao;
        }
        return instanceCreator;
    }

    @Override
    public void clearAllTables() {
        // This list must stay identical to the one in createInvalidationTracker.
        performClear(false, "resource_data", "my_story", "mark_story", "promotion_db_data", "memory_record", "story_record", "story_scan");
    }
}
