package com.peltevio.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.peltevio.sdk.push.ui.PushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Start;

/** Push: a message that the host hands the app's messaging service shows its notification, whose tap opens the message's link. */
@RunWith(RobolectricTestRunner.class)
public class FServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushMessageShowsItsNotificationAndATapOpensItsLink() throws Exception {
        Start.createProviders(app);
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("google.message_id", "0:1")
                .putExtra("messageId", "m1")
                .putExtra("module", "278")
                .putExtra("messageType", "10000")
                .putExtra("validtime", "86400")
                .putExtra("sid", "s1")
                .putExtra("time", String.valueOf(System.currentTimeMillis()))
                .putExtra("body", "{\"message_type\":10000,\"card_style\":2,\"title\":\"New templates\","
                        + "\"description\":\"Twelve new looks\",\"action_main\":\"story://app/subs\"}");
        Robolectric.buildService(FService.class, push).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(notifications).size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New templates", shadowOf(shown).getContentTitle().toString());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PushActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(PushActivity.class, tap).create();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("story://app/subs", opened.getDataString());
    }
}
