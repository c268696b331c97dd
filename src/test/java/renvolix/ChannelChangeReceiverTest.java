package renvolix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Start;

/** The channel correction: a channel that another process stored in loki_kws_pref becomes the app's channel on the receiver's broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ChannelChangeReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aStoredChannelBecomesTheAppsChannel() throws Exception {
        Start.createProviders(app);
        // the store that the receiver reads: the app keeps each preference file from the process's first context
        SharedPreferencesCache.getInstance(app, "loki_kws_pref").edit().putString("channel", "c42").commit();
        new ChannelChangeReceiver().onReceive(app, new Intent(ExternalSourceHelper.MARKER));
        for (int i = 0; i < 100 && !"c42".equals(AnalyticsStore.getChannel()); i++) {
            Thread.sleep(50);
        }
        assertEquals("c42", AnalyticsStore.getChannel());
    }
}
