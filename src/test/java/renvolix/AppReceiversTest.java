package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloud.ConfigReceiver;
import cloud.ConfigSnapshot;
import cloud.EventHandler;

/** The issue-55 receivers, each started with the broadcast that its sender or filter names. */
@RunWith(RobolectricTestRunner.class)
public class AppReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void userUnlockInitializesTheAppsOnceAndUnregisters() {
        AppInstance instance = new AppInstance();
        AppInstance.INSTANCES.put("default", instance);
        ReceiverUnregister receiver = new ReceiverUnregister(app);
        app.registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(instance.initialized);
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_USER_UNLOCKED)));
    }

    @Test
    public void theConfigReceiverGathersTheKeyCountsThatRemoteConfigReports() {
        AppContext2.init(app); // as the application hands in its context at start
        // the cloud process registers it for the counts' action (a hidden string, "")
        app.registerReceiver(new ConfigReceiver(new EventHandler(Looper.getMainLooper())), new IntentFilter(""));
        HashMap<String, Integer> counts = new HashMap<>();
        counts.put("home_banner", 3);
        Reporter.INSTANCE.reportStats(counts);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(3), ConfigSnapshot.INSTANCE.keyCounts.get("home_banner"));
    }
}
