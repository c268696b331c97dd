package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TaskBroadcastReceiverTest {

    /** The latest version broadcast for a package is kept as a record of that package, its download signature and version. */
    @Test
    public void versionBroadcastSavesAVersionRecord() {
        Application app = RuntimeEnvironment.getApplication();
        TaskBroadcastReceiver.register(app);
        Bundle versions = new Bundle();
        versions.putInt("com.example.tool", 7);

        app.sendBroadcast(new Intent(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), versions));
        ShadowLooper.idleMainLooper();

        Map<String, ?> records = app.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getAll();
        assertEquals(1, records.size());
        String record = records.keySet().iterator().next();
        assertTrue(record, record.startsWith("com.example.tool") && record.endsWith("7"));
    }
}
