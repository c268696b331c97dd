package com.garrilia.story.billing;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BillingRequest {
    private List<String> excludeIds;
    private List<String> inAppIds;
    private QueryResultListener listener;
    private String productId;
    private List<String> productIds;
    private List<String> subsIds;

    public final QueryResultListener getListener() {
        return this.listener;
    }

    public final BillingRequest setListener(QueryResultListener queryResultListener) {
        Intrinsics.checkNotNullParameter(queryResultListener, StringDecoder.decode(""));
        this.listener = queryResultListener;
        return this;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final BillingRequest setProductId(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        this.productId = str;
        return this;
    }

    public final List<String> getProductIds() {
        return this.productIds;
    }

    public final BillingRequest setProductIds(List<String> list) {
        this.productIds = list;
        return this;
    }

    public final List<String> getInAppIds() {
        return this.inAppIds;
    }

    public final BillingRequest setInAppIds(List<String> list) {
        this.inAppIds = list;
        return this;
    }

    public final List<String> getSubsIds() {
        return this.subsIds;
    }

    public final BillingRequest setSubsIds(List<String> list) {
        this.subsIds = list;
        return this;
    }

    public final List<String> getExcludeIds() {
        return this.excludeIds;
    }

    public final BillingRequest setExcludeIds(List<String> list) {
        this.excludeIds = list;
        return this;
    }
}
