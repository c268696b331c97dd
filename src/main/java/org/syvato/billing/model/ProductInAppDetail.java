package org.syvato.billing.model;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import renvolix.DownloadEvents;
import renvolix.TextHelper;

public class ProductInAppDetail {
    private long purchaseTime;
    private final String priceCurrencyCode;
    private final String formatPrice;

    private final long amount;

    public ProductInAppDetail(ProductDetails.OneTimePurchaseOfferDetails offerDetails, Purchase purchase) {
        priceCurrencyCode = offerDetails.getPriceCurrencyCode ();
        formatPrice = offerDetails.getFormattedPrice ();
        amount = offerDetails.getPriceAmountMicros ();
        updatePurchase (purchase);
    }

    public long getAmount() {
        return amount;
    }

    public String getFormatPrice() {
        return formatPrice;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder ();
        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (purchaseTime);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (priceCurrencyCode);
        sb.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (formatPrice);
        sb.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (amount);
        sb.append ('}');
        return sb.toString ();
    }

    public void updatePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        purchaseTime = purchase.getPurchaseTime ();
    }
}
