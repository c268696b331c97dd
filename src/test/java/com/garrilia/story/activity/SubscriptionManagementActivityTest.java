package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.garrilia.story.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Settings' "Manage subscription": with no subscription that passes the app's signature check (a test's own
 * unsigned purchase does not), the page hands over to the Play Store's subscriptions page and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionManagementActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearTestPurchases() {
        BillingClient.setTestPurchases(BillingClient.ProductType.SUBS, null);
    }

    @Test
    public void manageSubscriptionHandsAnUnpaidUserToThePlayStore() throws Exception {
        BillingClient.setTestPurchases(BillingClient.ProductType.SUBS, Collections.singletonList(
                new Purchase("{\"productId\":\"subs_year\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}", "unsigned")));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_purchase).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscriptionManagementActivity.class.getName(), intent.getComponent().getClassName());

        SubscriptionManagementActivity page = Robolectric.buildActivity(SubscriptionManagementActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
    }
}
