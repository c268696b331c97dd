package renvolix;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Price of a product's offer: its base phase, and the intro and free-trial phases where it has them.
 */
public final class ProductPriceInfo {

    private long priceMicros;
    private String currencyCode;
    private String formattedPrice;
    private String billingPeriod;
    private int recurrenceMode;
    private long introPriceMicros;
    private String introFormattedPrice;
    private String introBillingPeriod;
    private int introCycleCount;
    private int introRecurrenceMode;
    private long trialPriceMicros;
    private String trialFormattedPrice;
    private String trialBillingPeriod;
    private int trialCycleCount;
    private int trialRecurrenceMode;

    public ProductPriceInfo(long priceMicros, String currencyCode, String formattedPrice, String billingPeriod, int recurrenceMode, long introPriceMicros, String introFormattedPrice, String introBillingPeriod, int introCycleCount, int introRecurrenceMode, long trialPriceMicros, String trialFormattedPrice, String trialBillingPeriod, int trialCycleCount, int trialRecurrenceMode) {
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
        this.introPriceMicros = introPriceMicros;
        this.introFormattedPrice = introFormattedPrice;
        this.introBillingPeriod = introBillingPeriod;
        this.introCycleCount = introCycleCount;
        this.introRecurrenceMode = introRecurrenceMode;
        this.trialPriceMicros = trialPriceMicros;
        this.trialFormattedPrice = trialFormattedPrice;
        this.trialBillingPeriod = trialBillingPeriod;
        this.trialCycleCount = trialCycleCount;
        this.trialRecurrenceMode = trialRecurrenceMode;
    }

    public ProductPriceInfo(long priceMicros, String currencyCode, String formattedPrice, String billingPeriod, int recurrenceMode, long introPriceMicros, String introFormattedPrice, String introBillingPeriod, int introCycleCount, int introRecurrenceMode, long trialPriceMicros, String trialFormattedPrice, String trialBillingPeriod, int trialCycleCount, int trialRecurrenceMode, int defaults, DefaultConstructorMarker marker) {
        this(priceMicros, (defaults & 2) != 0 ? "" : currencyCode, (defaults & 4) != 0 ? "" : formattedPrice, (defaults & 8) != 0 ? "" : billingPeriod, recurrenceMode, introPriceMicros, (defaults & 64) != 0 ? "" : introFormattedPrice, (defaults & 128) != 0 ? "" : introBillingPeriod, introCycleCount, introRecurrenceMode, trialPriceMicros, (defaults & 2048) != 0 ? "" : trialFormattedPrice, (defaults & 4096) != 0 ? "" : trialBillingPeriod, trialCycleCount, trialRecurrenceMode);
    }

    public final long getPriceMicros() {
        return this.priceMicros;
    }

    public final void setPriceMicros(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final String getFormattedPrice() {
        return this.formattedPrice;
    }

    public final void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public final String getBillingPeriod() {
        return this.billingPeriod;
    }

    public final void setBillingPeriod(String billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public final void setRecurrenceMode(int recurrenceMode) {
        this.recurrenceMode = recurrenceMode;
    }

    public final long getIntroPriceMicros() {
        return this.introPriceMicros;
    }

    public final void setIntroPriceMicros(long introPriceMicros) {
        this.introPriceMicros = introPriceMicros;
    }

    public final String getIntroFormattedPrice() {
        return this.introFormattedPrice;
    }

    public final void setIntroFormattedPrice(String introFormattedPrice) {
        this.introFormattedPrice = introFormattedPrice;
    }

    public final String getIntroBillingPeriod() {
        return this.introBillingPeriod;
    }

    public final void setIntroBillingPeriod(String introBillingPeriod) {
        this.introBillingPeriod = introBillingPeriod;
    }

    public final int getIntroCycleCount() {
        return this.introCycleCount;
    }

    public final void setIntroCycleCount(int introCycleCount) {
        this.introCycleCount = introCycleCount;
    }

    public final int getIntroRecurrenceMode() {
        return this.introRecurrenceMode;
    }

    public final void setIntroRecurrenceMode(int introRecurrenceMode) {
        this.introRecurrenceMode = introRecurrenceMode;
    }

    public final long getTrialPriceMicros() {
        return this.trialPriceMicros;
    }

    public final void setTrialPriceMicros(long trialPriceMicros) {
        this.trialPriceMicros = trialPriceMicros;
    }

    public final void setTrialFormattedPrice(String trialFormattedPrice) {
        this.trialFormattedPrice = trialFormattedPrice;
    }

    public final String getTrialBillingPeriod() {
        return this.trialBillingPeriod;
    }

    public final void setTrialBillingPeriod(String trialBillingPeriod) {
        this.trialBillingPeriod = trialBillingPeriod;
    }

    public final void setTrialCycleCount(int trialCycleCount) {
        this.trialCycleCount = trialCycleCount;
    }

    public final int getTrialRecurrenceMode() {
        return this.trialRecurrenceMode;
    }

    public final void setTrialRecurrenceMode(int trialRecurrenceMode) {
        this.trialRecurrenceMode = trialRecurrenceMode;
    }
}
