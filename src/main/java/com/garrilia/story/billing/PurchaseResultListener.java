package com.garrilia.story.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseResultListener {

    void onProductsResult(List<? extends Purchase> purchases, List<? extends Purchase> inAppPurchases);
}
