package com.garrilia.story.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface QueryResultListener {
    void onQueryResult(String productType, int resultCode, List<? extends Purchase> purchaseList);
}
