package renvolix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileInputStream;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class StatsHandlerCallbackTest {

    @Test
    public void countedEventsAreSavedUnderTheAppsPrefix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.attach(app);
        StatsHandlerCallback callback = new StatsHandlerCallback(app);
        StatsHandlerCallback.handler = new Handler(Looper.getMainLooper(), callback);
        StatsHandlerCallback.handler.obtainMessage(1, "open").sendToTarget();
        StatsHandlerCallback.handler.obtainMessage(1, "open").sendToTarget();
        StatsHandlerCallback.handler.obtainMessage(1, "share").sendToTarget();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(app.getPackageName() + "_alex_fs", StatsHandlerCallback.statsFileName);
        Properties saved = new Properties();
        try (FileInputStream in = app.openFileInput(StatsHandlerCallback.statsFileName)) {
            saved.load(in);
        }
        assertEquals("2", saved.getProperty("count_open"));
        assertEquals("1", saved.getProperty("count_share"));
    }
}
