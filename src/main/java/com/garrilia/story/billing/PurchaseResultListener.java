package com.garrilia.story.billing;

import com.android.billingclient.api.n;

import java.util.List;

public interface PurchaseResultListener {

    void onProductsResult(List<? extends n> purchases, List<? extends n> inAppPurchases);
}
