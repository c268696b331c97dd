package renvolix;

public final class ProductDetailInfo {

    public long priceAmountMicros;

    public String priceCurrencyCode;

    public String formattedPrice;

    public String billingPeriod;

    public int recurrenceMode;

    public long discountPriceAmountMicros;

    public String discountFormattedPrice;

    public String discountBillingPeriod;

    public int discountBillingCycleCount;

    public int discountRecurrenceMode;

    public long freePriceAmountMicros;

    public String freeFormattedPrice;

    public String freeBillingPeriod;

    public int freeBillingCycleCount;

    public int freeRecurrenceMode;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ProductDetailInfo(long priceAmountMicros, String priceCurrencyCode, String formattedPrice, String billingPeriod, int recurrenceMode, int defaultsMask) {
        this.priceAmountMicros = (defaultsMask & 1) != 0 ? 0L : priceAmountMicros;
        this.priceCurrencyCode = (defaultsMask & 2) != 0 ? "" : priceCurrencyCode;
        this.formattedPrice = (defaultsMask & 4) != 0 ? "" : formattedPrice;
        this.billingPeriod = (defaultsMask & 8) != 0 ? "" : billingPeriod;
        this.recurrenceMode = (defaultsMask & 16) != 0 ? 1 : recurrenceMode;
        this.discountPriceAmountMicros = 0L;
        this.discountFormattedPrice = "";
        this.discountBillingPeriod = "";
        this.discountBillingCycleCount = 0;
        this.discountRecurrenceMode = -1;
        this.freePriceAmountMicros = 0L;
        this.freeFormattedPrice = "Free";
        this.freeBillingPeriod = "";
        this.freeBillingCycleCount = 0;
        this.freeRecurrenceMode = -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetailInfo)) {
            return false;
        }
        ProductDetailInfo productDetailInfo = (ProductDetailInfo) obj;
        return this.priceAmountMicros == productDetailInfo.priceAmountMicros && kotlin.jvm.internal.Intrinsics.areEqual(this.priceCurrencyCode, productDetailInfo.priceCurrencyCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedPrice, productDetailInfo.formattedPrice) && kotlin.jvm.internal.Intrinsics.areEqual(this.billingPeriod, productDetailInfo.billingPeriod) && this.recurrenceMode == productDetailInfo.recurrenceMode && this.discountPriceAmountMicros == productDetailInfo.discountPriceAmountMicros && kotlin.jvm.internal.Intrinsics.areEqual(this.discountFormattedPrice, productDetailInfo.discountFormattedPrice) && kotlin.jvm.internal.Intrinsics.areEqual(this.discountBillingPeriod, productDetailInfo.discountBillingPeriod) && this.discountBillingCycleCount == productDetailInfo.discountBillingCycleCount && this.discountRecurrenceMode == productDetailInfo.discountRecurrenceMode && this.freePriceAmountMicros == productDetailInfo.freePriceAmountMicros && kotlin.jvm.internal.Intrinsics.areEqual(this.freeFormattedPrice, productDetailInfo.freeFormattedPrice) && kotlin.jvm.internal.Intrinsics.areEqual(this.freeBillingPeriod, productDetailInfo.freeBillingPeriod) && this.freeBillingCycleCount == productDetailInfo.freeBillingCycleCount && this.freeRecurrenceMode == productDetailInfo.freeRecurrenceMode;
    }

    @Override
    public int hashCode() {
        int baseHash = LogUtils.combineHash(LogUtils.combineHash(LogUtils.combineHash(Long.hashCode(this.priceAmountMicros) * 31, 31, this.priceCurrencyCode), 31, this.formattedPrice), 31, this.billingPeriod);
        int discountHash = LogUtils.combineHash(LogUtils.combineHash(TextHelper.hashLongMix((baseHash + Integer.hashCode(this.recurrenceMode)) * 31, 31, this.discountPriceAmountMicros), 31, this.discountFormattedPrice), 31, this.discountBillingPeriod);
        int cycleHash = (discountHash + Integer.hashCode(this.discountBillingCycleCount)) * 31;
        int freeHash = LogUtils.combineHash(LogUtils.combineHash(TextHelper.hashLongMix((cycleHash + Integer.hashCode(this.discountRecurrenceMode)) * 31, 31, this.freePriceAmountMicros), 31, this.freeFormattedPrice), 31, this.freeBillingPeriod);
        int freeCycleHash = (freeHash + Integer.hashCode(this.freeBillingCycleCount)) * 31;
        return Integer.hashCode(this.freeRecurrenceMode) + freeCycleHash;
    }

    @Override
    public String toString() {
        long priceAmountMicros = this.priceAmountMicros;
        String priceCurrencyCode = this.priceCurrencyCode;
        String formattedPrice = this.formattedPrice;
        String billingPeriod = this.billingPeriod;
        int recurrenceMode = this.recurrenceMode;
        long discountPriceAmountMicros = this.discountPriceAmountMicros;
        String discountFormattedPrice = this.discountFormattedPrice;
        String discountBillingPeriod = this.discountBillingPeriod;
        int discountBillingCycleCount = this.discountBillingCycleCount;
        int discountRecurrenceMode = this.discountRecurrenceMode;
        long freePriceAmountMicros = this.freePriceAmountMicros;
        String freeFormattedPrice = this.freeFormattedPrice;
        String freeBillingPeriod = this.freeBillingPeriod;
        int freeBillingCycleCount = this.freeBillingCycleCount;
        int freeRecurrenceMode = this.freeRecurrenceMode;
        StringBuilder sb = new StringBuilder();
        sb.append("ProductDetailInfo(priceAmountMicros=");
        sb.append(priceAmountMicros);
        sb.append(", priceCurrencyCode=");
        sb.append(priceCurrencyCode);
        TextHelper.appendFour(sb, ", formattedPrice=", formattedPrice, ", billingPeriod=", billingPeriod);
        sb.append(", recurrenceMode=");
        sb.append(recurrenceMode);
        sb.append(", discountPriceAmountMicros=");
        sb.append(discountPriceAmountMicros);
        sb.append(", discountFormattedPrice=");
        sb.append(discountFormattedPrice);
        CommonUtils.appendFour(discountBillingCycleCount, ", discountBillingPeriod=", discountBillingPeriod, ", discountBillingCycleCount=", sb);
        sb.append(", discountRecurrenceMode=");
        sb.append(discountRecurrenceMode);
        sb.append(", freePriceAmountMicros=");
        sb.append(freePriceAmountMicros);
        sb.append(", freeFormattedPrice=");
        sb.append(freeFormattedPrice);
        CommonUtils.appendFour(freeBillingCycleCount, ", freeBillingPeriod=", freeBillingPeriod, ", freeBillingCycleCount=", sb);
        return CommonUtils6.appendStringAndInt(sb, ", freeRecurrenceMode=", freeRecurrenceMode, ")");
    }
}
