/*
 * Holds one product's identity, price, subscription timing and verification flags, filled through
 * the setters or the three-argument constructor. Timing fields hold milliseconds: setSubsDuration
 * takes seconds and stores milliseconds. isExpired combines expiryTimeMillis, subsDuration and
 * serverTime to decide expiry, and when expiryTimeMillis is zero it derives and keeps one from an
 * install time. getSurplusSubscribedTime and isExpired both treat a device clock that reads
 * earlier than serverTime as a special case and skip the usual expiry comparison.
 */
package org.syvato.billing.protocol.product;

import org.syvato.billing.enmus.ProductType;

public class ProductData {
    /**
     * isExpired compares expiryTimeMillis against this value, and a product whose expiry equals it
     * is never reported as expired.
     */
    public static final int INDEFINITELY = -1;  //表示不限制

    private String productId;
    /**
     * Starts as an empty string rather than null, so getOldProductId returns "" until it is set.
     */
    private String oldProductId = "";
    private double price;
    private String productName;
    private String productDescribe;
    private String unitId;
    private String strategyId;
    private String strategyName;

    private long expiryTimeMillis;
    /**
     * Stored in milliseconds, because setSubsDuration multiplies its seconds argument by 1000.
     */
    private long subsDuration;
    private ProductType productType;
    private long serverTime;

    private boolean isVerify;
    private int verifyType;
    private boolean isVerified;
    private int skuRedundancy;

    public ProductData(String productId, ProductType productType, int verifyType) {
        this.productId = productId;
        this.productType = productType;
        this.verifyType = verifyType;
    }

    public ProductData() {
    }

    public long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

    public String getOldProductId() {
        return oldProductId;
    }

    public double getPrice() {
        return price;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public String getProductId() {
        return productId;
    }


    public String getProductName() {
        return productName;
    }


    public ProductType getProductType() {
        return productType;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getSkuRedundancy() {
        return skuRedundancy;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public long getSubsDuration() {
        return subsDuration;
    }

    /**
     * Returns expiryTimeMillis minus now, which goes negative once the expiry has passed, or -1
     * when the device clock is earlier than serverTime; e.g. expiry 10000 read at now 4000 gives
     * 6000.
     */
    public long getSurplusSubscribedTime() {
        long nowTime = System.currentTimeMillis();
        if (nowTime < serverTime) {
            return -1;
        }
        return (expiryTimeMillis - nowTime);
    }

    public String getUnitId() {
        return unitId;
    }

    public int getVerifyType() {
        return verifyType;
    }

    /**
     * Checks run in order: INDEFINITELY first, then no expiry and no duration means expired, then
     * a zero expiry is set to setupTimeMills + subsDuration and kept for later calls. E.g. setup
     * 1000 and duration 60000 give expiry 61000, which counts as expired once now passes it.
     */
    public boolean isExpired(long setupTimeMills) {
        if (expiryTimeMillis == INDEFINITELY) {
            return false;
        }
        if (expiryTimeMillis == 0 && subsDuration == 0) {
            return true;
        }
        if (expiryTimeMillis == 0) {
            expiryTimeMillis = setupTimeMills + subsDuration;
        }
        long nowTime = System.currentTimeMillis();
        // A device clock that reads earlier than serverTime is reported as not expired.
        if (nowTime < serverTime) {
            return false;
        }

        if (nowTime > expiryTimeMillis) {
            return true;
        }
        return false;
    }

    public boolean isLocalVerify() {
        // Only verifyType 1 counts as local verification.
        return verifyType == 1;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setExpiryTimeMillis(long expiryTimeMillis) {
        this.expiryTimeMillis = expiryTimeMillis;
    }

    public void setOldProductId(String oldProductId) {
        this.oldProductId = oldProductId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setSkuRedundancy(int skuRedundancy) {
        this.skuRedundancy = skuRedundancy;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    /**
     * The argument is in seconds, so 30 is stored as 30000 ms.
     */
    public void setSubsDuration(long subDuration) {
        this.subsDuration = subDuration * 1000;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
