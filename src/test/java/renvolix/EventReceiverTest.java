package renvolix;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cloud config's group broadcast (EventReceiver kind 4, which the cloud SDK's start registers once per process:
 * this test runs in pom.xml's first-start execution): a group's overridden values become the values that the app reads.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aGroupBroadcastSetsItsOverriddenValues() throws Exception {
        ArrayList<ExperimentValue> overrides = new ArrayList<>();
        overrides.add(new ExperimentValue("k_test", "v1"));
        HashMap<String, ArrayList<ExperimentValue>> byGroup = new HashMap<>();
        byGroup.put("g_test", overrides);
        app.sendBroadcast(new Intent("gnbn.DVeOq").putExtra("ens", new String[] {"g_test"}).putExtra("evs", byGroup));
        for (int i = 0; i < 100 && ExperimentConfig.valueCache.get("k_test") == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("v1", ExperimentConfig.getString("k_test", null));
    }
}
