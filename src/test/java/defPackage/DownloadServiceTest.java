package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvolix.DownloadUtils;

/** The downloader's background parts as Android starts them: the boot broadcast and the job start its service, which runs while a row waits. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootAndTheJobStartTheService() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Robolectric.setupService(DownloadHandler.class).onStartJob(null);
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theServiceStopsItselfOnceNoRowWaits() {
        DownloadService idle = Robolectric.setupService(DownloadService.class);
        idle.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(idle).isStoppedBySelf());

        ContentValues row = new ContentValues();
        row.put("uri", "http://127.0.0.1:8741/a.mp4");
        row.put("status", 190);
        app.getContentResolver().insert(DownloadUtils.getContentUri(app), row);
        DownloadService busy = Robolectric.setupService(DownloadService.class);
        busy.onStartCommand(null, 0, 1);
        assertFalse(shadowOf(busy).isStoppedBySelf());
    }
}
