// Stand-in for Play Billing (com.android.billingclient), a billing service that is not rebuilt here.
// It answers unpaid: see BillingClient.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Legacy product details in their JSON form. The stand-in makes them from the sku and type asked
 * for, with the sku as title and formatted price and no amounts, like ProductDetails.
 */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    SkuDetails(String sku, String type) {
        JSONObject made = new JSONObject();
        try {
            made.put("productId", sku).put("type", type).put("title", sku).put("price", sku);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.json = made;
        this.originalJson = made.toString();
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }

    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    public String getIntroductoryPrice() {
        return json.optString("introductoryPrice");
    }

    public long getIntroductoryPriceAmountMicros() {
        return json.optLong("introductoryPriceAmountMicros");
    }

    public String getIntroductoryPricePeriod() {
        return json.optString("introductoryPricePeriod");
    }

    public int getIntroductoryPriceCycles() {
        return json.optInt("introductoryPriceCycles");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
