package com.garrilia.story.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayBillingManagerTest {

    private final List<String> results = new ArrayList<>();
    private final List<List<? extends Purchase>> purchaseLists = new ArrayList<>();
    private final QueryResultListener recorder = (productType, resultCode, purchaseList) -> {
        results.add(productType + ":" + resultCode);
        purchaseLists.add(purchaseList);
    };

    private PlayBillingManager newManager() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BillingRequest request = new BillingRequest()
                .setProductId("public-key")
                .setProductIds(Arrays.asList("vip_month", "vip_year"))
                .setSubsIds(Arrays.asList("vip_month", "vip_year"))
                .setInAppIds(Collections.singletonList("remove_ads"))
                .setListener(recorder);
        return new PlayBillingManager(context, request);
    }

    private static void settle() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @After
    public void clearTestPurchases() {
        BillingClient.setTestPurchases(BillingClient.ProductType.SUBS, null);
    }

    @Test
    public void productQueryReachesTheListenerWithTheAppsIdsInOrder() throws Exception {
        PlayBillingManager manager = newManager();
        List<String> seen = new ArrayList<>();
        manager.queryProductDetails(BillingClient.ProductType.SUBS, Arrays.asList("vip_year", "vip_month"),
                (billingResult, details) -> {
                    assertEquals(BillingClient.BillingResponseCode.OK, billingResult.getResponseCode());
                    for (ProductDetails d : details) {
                        seen.add(d.getProductId());
                    }
                });
        settle();
        assertEquals(Arrays.asList("vip_year", "vip_month"), seen);
    }

    @Test
    public void purchaseFlowEndsUnpaidAndNothingIsUnlocked() throws Exception {
        PlayBillingManager manager = newManager();
        List<ProductDetails> products = new ArrayList<>();
        manager.queryProductDetails(BillingClient.ProductType.SUBS, Collections.singletonList("vip_month"),
                (billingResult, details) -> products.addAll(details));
        settle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        manager.launchBillingFlow(activity, products);
        settle();

        assertEquals(Collections.singletonList(":" + BillingClient.BillingResponseCode.USER_CANCELED), results);
        assertNull(purchaseLists.get(0));
    }

    @Test
    public void aTestPurchaseWithoutAValidSignatureIsRefusedByTheSubscriptionCheck() throws Exception {
        BillingClient.setTestPurchases(BillingClient.ProductType.SUBS, Collections.singletonList(
                new Purchase("{\"productId\":\"vip_month\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}", "unsigned")));
        PlayBillingManager manager = newManager();

        manager.queryPurchases(BillingClient.ProductType.SUBS, recorder);
        settle();

        assertEquals(Collections.singletonList(BillingClient.ProductType.SUBS + ":" + BillingClient.BillingResponseCode.OK), results);
        assertTrue(purchaseLists.get(0).isEmpty());
    }
}
