package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import renvolix.BroadcastDispatcher;
import renvolix.MessageHub;

/** Settings' "Check for updates": the hub that the cloud SDK's start sets up asks for the app list, and the answer (offline: none) is toasted. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void checkForUpdatesToastsTheHubsAnswer() throws Exception {
        waitFor(() -> MessageHub.enabled.get() && shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof BroadcastDispatcher));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_update).performClick();
        String noUpdate = app.getString(com.nox.R.string.app_update_manual_check_no_update_toast);
        waitFor(() -> noUpdate.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(noUpdate, ShadowToast.getTextOfLatestToast());
    }
}
