package com.garrilia.story.billing;

import com.android.billingclient.api.Purchase;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class DefaultQueryResultListener implements QueryResultListener {
    @Override  // com.garrilia.story.billing.QueryResultListener
    public void onQueryResult(String str, int resultCode, List<? extends Purchase> purchaseList) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
    }
}
