package renvolix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The activation scheduler that the feature start registers (DelayedTaskRunnable mode 6, which the application runs
 * on the feature executor in the cloud SDK's own process, not the main process that Robolectric runs): its custom
 * action runs the custom registration, which fails offline and marks the custom step as tried (nrf_act_custom_sta 1).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkEventReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCustomActionRunsTheCustomRegistration() throws Exception {
        FeatureConfig.INSTANCE.executor.execute(new DelayedTaskRunnable(6));
        for (int i = 0; i < 100 && FeatureConfig.INSTANCE.networkReceiver == null; i++) {
            Thread.sleep(50);
        }
        app.sendBroadcast(new Intent("61ec86.02-8c40-482a-9918-bdc5f2e9ddbe"));
        for (int i = 0; i < 300 && AnalyticsStore.getLong("nrf_act_custom_sta", 0L) != 1L; i++) {
            Thread.sleep(50);
        }
        assertEquals(1L, AnalyticsStore.getLong("nrf_act_custom_sta", 0L));
    }
}
