package com.garrilia.story.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.garrilia.story.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Start;
import renvolix.MmkvStore;

/** The reminder: NotifyWorker, run by WorkManager, posts the last compiled template's notification, whose tap opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class NotifyWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theWorkerPostsTheLastTemplatesNotification() throws Exception {
        Start.createProviders(app);
        MmkvStore.putValue("77", "sp_key_last_compile_template_id");
        MmkvStore.putValue("Summer", "sp_key_last_compile_template_name");
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(NotifyWorker.class).build());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(notifications).size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DeepLinkActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getDataString(), tap.getDataString().contains("templateId=77&"));
    }
}
