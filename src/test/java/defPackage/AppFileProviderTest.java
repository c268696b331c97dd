package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppFileProviderTest {

    /**
     * Robolectric keeps a library's statics from one test's app to the next, where Android starts a new process:
     * FileProvider's cache of each authority's roots would still hold an earlier test's folders.
     */
    @Before
    public void aNewProcess() throws Exception {
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A photo file that the profile screen hands to the camera is named and sized by the app's provider when its content uri is queried. */
    @Test
    public void fileUnderTheAppsDirectoryIsServedByContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File out = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write("photo".getBytes(StandardCharsets.UTF_8));
        }

        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", out);

        assertEquals("content", uri.getScheme());
        assertEquals("com.garrilia.story.android.fileprovider", uri.getAuthority());
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("avatar.jpg", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(5L, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
