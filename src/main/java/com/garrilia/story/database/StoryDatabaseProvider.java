/*
 * Lazily builds the app's single StoryDatabase with double-checked locking, registering every
 * step-wise migration from version 1 to 11 plus a callback for when the database file is first
 * created. That callback queries my_story and, when the table is empty and older story data
 * exists, seeds it. Only the application context of the passed Context reaches the builder. Later
 * calls return the cached instance without locking.
 */
package com.garrilia.story.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import renvolix.MigrationUtil;

public final class StoryDatabaseProvider {
    public final StoryDatabase getInstance(Context context) {
        StoryDatabase storyDatabase = StoryDatabase.instance;
        // Fast path: once the volatile field is set, it is returned without taking the lock.
        if (storyDatabase == null) {
            synchronized (this) {
                // Read again under the lock, since another thread may have built the database
                // between the first check and here.
                StoryDatabase roomDatabase = StoryDatabase.instance;
                if (roomDatabase == null) {
                    // The file name fixes which database file is opened, so changing it opens a
                    // different, empty one. fallbackToDestructiveMigration means a version jump
                    // with no registered path drops all tables instead of failing to open.
                    roomDatabase = (StoryDatabase) Room.databaseBuilder(context.getApplicationContext(), StoryDatabase.class, "zennovik_android").addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                            if (MigrationUtil.DEBUG) {
                                Log.d("MigrationUtil", "initCreateTable");
                            }
                            Cursor cursor = null;
                            try {
                                cursor = supportSQLiteDatabase.query("SELECT * FROM my_story");
                                if (MigrationUtil.DEBUG) {
                                    Log.d("MigrationUtil", "initCreateTable cursor?.count:" + (cursor != null ? Integer.valueOf(cursor.getCount()) : null));
                                }
                                // Seed my_story from existing story data when the table is empty.
                                if (cursor != null && cursor.getCount() <= 0) {
                                    boolean hasStoryData = MigrationUtil.hasStoryData();
                                    if (hasStoryData) {
                                        MigrationUtil.initMyStoryData(supportSQLiteDatabase);
                                    }
                                }
                                // A null cursor leaves nothing to close, so the callback returns
                                // here.
                                if (cursor == null) {
                                    return;
                                }
                            } catch (Exception unused) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                                return;
                            } catch (Throwable th) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                                throw th;
                            }
                            // Normal path: the cursor is closed once the count check and any
                            // seeding are done.
                            cursor.close();
                        }
                    }).fallbackToDestructiveMigration().addMigrations(StoryDatabase.MIGRATION_1_2, StoryDatabase.MIGRATION_2_3, StoryDatabase.MIGRATION_3_4, StoryDatabase.MIGRATION_4_5, StoryDatabase.MIGRATION_5_6, StoryDatabase.MIGRATION_6_7, StoryDatabase.MIGRATION_7_8, StoryDatabase.MIGRATION_8_9, StoryDatabase.MIGRATION_9_10, StoryDatabase.MIGRATION_10_11).build();
                    // Published only after build() returns, so the unlocked fast path never sees a
                    // half-made instance.
                    StoryDatabase.instance = roomDatabase;
                }
                storyDatabase = roomDatabase;
            }
        }
        return storyDatabase;
    }
}
