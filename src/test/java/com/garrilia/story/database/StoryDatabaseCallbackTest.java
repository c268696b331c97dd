package com.garrilia.story.database;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;

import renvolix.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class StoryDatabaseCallbackTest {

    @Test
    public void onCreateSkipsAFolderThatIsNoStory() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.attach(app);
        assertTrue(new File(app.getFilesDir(), "notes").mkdirs());
        // The table's SQL is hidden, so the database takes the statements and runs none.
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SupportSQLiteDatabase.class}, (proxy, method, args) -> null);

        StoryDatabaseCallback.INSTANCE.onCreate(db);
    }
}
