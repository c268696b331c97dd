/*
 * Concrete Room database behind StoryDatabase: it tracks changes over the seven tables, passes
 * opening and schema work to StoryDatabaseOpenDelegate, and reports that no auto-migrations or
 * type converters are needed. Each DAO accessor first checks its volatile field, then builds the
 * implementation under the database's own lock and keeps it, so repeated calls return the same
 * object. clearAllTables empties the same seven tables that the tracker watches.
 */
package com.garrilia.story.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import renvolix.CacheDao;
import renvolix.MediaDao;
import renvolix.MemoryDaoImpl;
import renvolix.RoomDao;
import renvolix.StoryDao;
import renvolix.StoryDao2;
import renvolix.StoryDatabaseOpenDelegate;
import renvolix.TaskDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StoryDatabase_Impl extends StoryDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * Each field stays null until its accessor's first call; volatile so the unlocked first check
     * sees a fully built DAO.
     */
    public volatile ResourceDaoImpl resourceDao;
    public volatile StoryDaoImpl myStoryDao;
    public volatile MarkStoryDaoImpl markStoryDao;
    public volatile PromotionDaoImpl promotionDao;
    public volatile MemoryDaoImpl memoryDao;
    public volatile StoryRecordDaoImpl storyRecordDao;
    public volatile StoryScanDaoImpl storyScanDao;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Lists all seven tables so observers learn when any of them changes; the two empty maps mean
     * there are no shadow tables and no views.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "resource_data", "my_story", "mark_story", "promotion_db_data", "memory_record", "story_record", "story_scan");
    }

    @Override
    public RoomOpenDelegateMarker createOpenDelegate() {
        return new StoryDatabaseOpenDelegate(this);
    }

    /**
     * No auto-migrations exist; every upgrade comes from the Migration objects the provider
     * registers.
     */
    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Each DAO type maps to an empty list, telling Room that none of them needs a type converter
     * supplied at build time.
     */
    @Override
    public Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        List list = Collections.EMPTY_LIST;
        hashMap.put(PromotionDao.class, list);
        hashMap.put(MyStoryDao.class, list);
        hashMap.put(ResourceDao.class, list);
        hashMap.put(MarkStoryDao.class, list);
        hashMap.put(StoryScanDao.class, list);
        hashMap.put(StoryRecordDao.class, list);
        hashMap.put(MediaDao.class, list);
        return hashMap;
    }

    @Override
    public ResourceDao resourceDao() {
        ResourceDaoImpl instanceCreator;
        // A cached DAO returns at once without locking.
        if (this.resourceDao != null) {
            return this.resourceDao;
        }
        // Locking on this database means concurrent first calls build only one ResourceDaoImpl;
        // the second thread finds the field set and reuses it.
        synchronized (this) {
            if (this.resourceDao == null) {
                this.resourceDao = new ResourceDaoImpl(this);
            }
            instanceCreator = this.resourceDao;
        }
        return instanceCreator;
    }

    @Override
    public MyStoryDao myStoryDao() {
        StoryDaoImpl multiRoleHolder;
        if (this.myStoryDao != null) {
            return this.myStoryDao;
        }
        // Same double-checked creation as resourceDao, building a StoryDaoImpl for the MyStoryDao
        // accessor.
        synchronized (this) {
            if (this.myStoryDao == null) {
                this.myStoryDao = new StoryDaoImpl(this);
            }
            multiRoleHolder = this.myStoryDao;
        }
        return multiRoleHolder;
    }

    @Override
    public MarkStoryDao markStoryDao() {
        MarkStoryDaoImpl fontKeyList;
        if (this.markStoryDao != null) {
            return this.markStoryDao;
        }
        // The lock is the same one every accessor uses, so first calls to different DAOs also wait
        // on each other.
        synchronized (this) {
            if (this.markStoryDao == null) {
                this.markStoryDao = new MarkStoryDaoImpl(this);
            }
            fontKeyList = this.markStoryDao;
        }
        return fontKeyList;
    }

    @Override
    public PromotionDao promotionDao() {
        PromotionDaoImpl instanceCreator;
        if (this.promotionDao != null) {
            return this.promotionDao;
        }
        // Same double-checked creation, building PromotionDaoImpl once.
        synchronized (this) {
            if (this.promotionDao == null) {
                this.promotionDao = new PromotionDaoImpl(this);
            }
            instanceCreator = this.promotionDao;
        }
        return instanceCreator;
    }

    @Override
    public MediaDao memoryDao() {
        MemoryDaoImpl axisState;
        if (this.memoryDao != null) {
            return this.memoryDao;
        }
        // Builds the MemoryDaoImpl that backs the MediaDao accessor, once per database.
        synchronized (this) {
            if (this.memoryDao == null) {
                this.memoryDao = new MemoryDaoImpl(this);
            }
            axisState = this.memoryDao;
        }
        return axisState;
    }

    @Override
    public StoryRecordDao storyRecordDao() {
        StoryRecordDaoImpl instanceCreator;
        if (this.storyRecordDao != null) {
            return this.storyRecordDao;
        }
        // Same double-checked creation, building StoryRecordDaoImpl once.
        synchronized (this) {
            if (this.storyRecordDao == null) {
                this.storyRecordDao = new StoryRecordDaoImpl(this);
            }
            instanceCreator = this.storyRecordDao;
        }
        return instanceCreator;
    }

    @Override
    public StoryScanDao storyScanDao() {
        StoryScanDaoImpl scanDao;
        if (this.storyScanDao != null) {
            return this.storyScanDao;
        }
        // Same double-checked creation, building StoryScanDaoImpl once.
        synchronized (this) {
            if (this.storyScanDao == null) {
                this.storyScanDao = new StoryScanDaoImpl(this);
            }
            scanDao = this.storyScanDao;
        }
        return scanDao;
    }

    /**
     * The open delegate lives outside this class, so it starts the invalidation tracker through
     * this method.
     */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public void clearAllTables() {
        // The false flag says the tables have no foreign keys, so they are emptied without
        // switching foreign-key checks off first.
        performClear(false, "resource_data", "my_story", "mark_story", "promotion_db_data", "memory_record", "story_record", "story_scan");
    }
}
