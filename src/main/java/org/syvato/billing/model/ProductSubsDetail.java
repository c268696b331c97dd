package org.syvato.billing.model;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import renvolix.DownloadEvents;
import renvolix.PeriodParser;
import renvolix.TextHelper;

public class ProductSubsDetail {

    private long purchaseTime;

    private long subsDuration;
    private PeriodType type;
    private int count;

    private long amount;
    private String formatPrice;

    private boolean isAutoRenewing;
    private String priceCurrencyCode;

    private int freeCount;

    private long freeDuration;

    private PeriodType freeType;

    private long discountAmount;
    private String discountFormatPrice;
    private int discountBillingCycleCount;
    private PeriodType discountType;
    private int discountCount;
    private long discountDuration;

    public ProductSubsDetail(ProductDetails.SubscriptionOfferDetails offerDetails, Purchase purchase) {
        if (offerDetails == null) {
            return;
        }
        for (ProductDetails.PricingPhase pricingPhase : offerDetails.getPricingPhases ().getPricingPhaseList ()) {
            if (pricingPhase.getRecurrenceMode () == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                if (pricingPhase.getPriceAmountMicros () == 0) {
                    final PeriodParser period = PeriodParser.parse (pricingPhase.getBillingPeriod ());
                    freeType = period.getPeriodType ();
                    freeCount = period.getCount (freeType);
                    freeDuration = period.getDuration ();
                } else {
                    final PeriodParser period = PeriodParser.parse (pricingPhase.getBillingPeriod ());
                    discountAmount = pricingPhase.getPriceAmountMicros ();
                    discountFormatPrice = pricingPhase.getFormattedPrice ();
                    discountBillingCycleCount = pricingPhase.getBillingCycleCount ();
                    discountType = period.getPeriodType ();
                    discountCount = period.getCount (discountType);
                    discountDuration = period.getDuration ();
                }
            } else {
                final PeriodParser period = PeriodParser.parse (pricingPhase.getBillingPeriod ());
                amount = pricingPhase.getPriceAmountMicros ();
                formatPrice = pricingPhase.getFormattedPrice ();
                type = period.getPeriodType ();
                count = period.getCount (type);
                subsDuration = period.getDuration ();
            }
            priceCurrencyCode = pricingPhase.getPriceCurrencyCode ();
        }
        updatePurchase (purchase);
    }

    public long getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public int getDiscountBillingCycleCount() {
        return discountBillingCycleCount;
    }

    public int getDiscountCount() {
        return discountCount;
    }

    public long getDiscountDuration() {
        return discountDuration;
    }

    public String getDiscountFormatPrice() {
        return discountFormatPrice;
    }

    public PeriodType getDiscountType() {
        return discountType;
    }

    public String getFormatPrice() {
        return formatPrice;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public long getFreeDuration() {
        return freeDuration;
    }

    public PeriodType getFreeType() {
        return freeType;
    }

    public long getNextPeriodTime() {
        if (purchaseTime <= 0) {
            return -1;
        }
        long duration;
        if (hasFree ()) {
            duration = freeDuration + purchaseTime;
        } else if (hasDiscount ()) {
            duration = discountDuration + purchaseTime;
        } else {
            duration = subsDuration + purchaseTime;
        }
        return duration;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public long getSubsDuration() {
        return subsDuration;
    }

    public PeriodType getType() {
        return type;
    }

    public boolean hasDiscount() {
        return discountAmount > 0;
    }

    public boolean hasFree() {
        return freeCount > 0;
    }

    public boolean isAutoRenewing() {
        return isAutoRenewing;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder ();
        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (purchaseTime);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (subsDuration);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (priceCurrencyCode);
        sb.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (freeType);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (freeCount);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (freeDuration);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (discountFormatPrice);
        sb.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (discountAmount);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (discountBillingCycleCount);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (discountType);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (discountDuration);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (discountCount);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (formatPrice);
        sb.append ('\'');

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (amount);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (type);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        sb.append (count);

        TextHelper.appendDecoded (
                "", DownloadEvents.toBytes (""), sb);
        return TextHelper.appendBoolChar (sb, isAutoRenewing, '}');
    }

    public void updatePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        this.isAutoRenewing = purchase.isAutoRenewing ();
        this.purchaseTime = purchase.getPurchaseTime ();
    }
}
