package com.garrilia.story;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CoreService: the manifest's started service, which refuses a bind. */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void itStartsAndRefusesABind() {
        Intent intent = new Intent(app, CoreService.class);
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        CoreService service = Robolectric.buildService(CoreService.class, intent).create().startCommand(0, 1).get();
        assertNull(service.onBind(intent));
    }
}
