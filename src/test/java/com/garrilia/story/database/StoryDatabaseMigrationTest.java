package com.garrilia.story.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import renvolix.AppHolder;
import renvolix.MigrationUtil;

@RunWith(RobolectricTestRunner.class)
public class StoryDatabaseMigrationTest {

    @Test
    public void migrationOneToTwoSeedsMyStoryFromTheStoryFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.attach(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = app.getExternalFilesDir(".my_story");
        File story = new File(root, "1700000000000_Birthday");
        assertTrue(story.mkdirs());
        assertFalse(MigrationUtil.hasStoryData());
        assertTrue(new File(story, "config.json").createNewFile());
        assertTrue(new File(root, "notes.txt").createNewFile());
        assertTrue(MigrationUtil.hasStoryData());

        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override public void onCreate(SupportSQLiteDatabase db) { }
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) { }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        StoryDatabase.MIGRATION_1_2.migrate(db);

        try (Cursor cursor = db.query("SELECT name, time, absolutePath, jsonFilePath, thumb FROM my_story")) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Birthday", cursor.getString(0));
            assertEquals(1700000000000L, cursor.getLong(1));
            assertEquals(story.getAbsolutePath(), cursor.getString(2));
            assertEquals(story.getAbsolutePath() + File.separator + "config.json", cursor.getString(3));
            assertEquals(story.getAbsolutePath() + File.separator + "thumb.png", cursor.getString(4));
        }
        helper.close();
    }
}
