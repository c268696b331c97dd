package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cloud.ConfigReceiver;
import cloud.ConfigSnapshot;
import cloud.EventHandler;
import cloud.SyncReceiver;
import defPackage.LocalEventReceiver;
import defPackage.RetryReceiver;

/** App receivers, each started with the broadcast that its sender or filter names. */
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

    @Test
    public void aRetriedMessageIsCountedOnce() throws InterruptedException {
        // the message id's extra and the store's keys are hidden strings (""), as they stand: a first message, with no recent one
        AppContext2.init(app);
        PrefStore.putString("", "");
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (loader.getClass().getName().equals("renvolix.PrefStore$1")) {
                loader.join(); // the store's loader writes its start-up times under the same hidden key
            }
        }
        PrefStore.putString("", "");
        app.sendBroadcast(new Intent(app, RetryReceiver.class).putExtra("", "msg-1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1L, PrefStore.getLong5("", 0L));
    }

    @Test
    public void theLocalEventReceiverIsRegisteredForTheEventsThatItsBroadcastSends() {
        LocalEventReceiver.register(app);
        Intent event = new Intent("").setPackage(app.getPackageName()); // broadcastEvent's action is hidden ("")
        assertTrue(shadowOf(app).getReceiversForIntent(event).stream().anyMatch(r -> r instanceof LocalEventReceiver));
    }

    @Test
    public void aGroupSyncFindsNoStoredValuesAndWritesNoGroup() {
        AppContext2.init(app);
        // its action and extras are hidden (""); the config store's SQL is hidden too, so the group has no values to write
        app.sendBroadcast(new Intent("").setClass(app, SyncReceiver.class).putExtra("", new String[]{"grp"}));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(app.getFilesDir(), "grp").exists());
    }
}
