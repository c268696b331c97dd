package com.selnovel.mobileads.common.network.entity;

import android.text.TextUtils;

import com.selnovel.mobileads.common.network.errorcode.AdStrategyRequestError;
import com.garrilia.story.android.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: UnitAdStrategy
 * @Package com.selnovel.mobileads.common.network.entity
 */
public class UnitAdStrategy {

    public static final String FROM_TEST = StringResolver.decode("XUM=");
    public static final String FROM_DEF = StringResolver.decode("QA==");
    public static final String FROM_CACHE_MEMORY = StringResolver.decode("QQ==");
    public static final String FROM_CACHE_FILE = StringResolver.decode("Qg==");
    public static final String FROM_NETWORK = StringResolver.decode("Qw==");
    public static final String TAG = null;
    public static final boolean DEBUG = false;

    public boolean needUpdate;
    public List<List<AdOrder>> adOrders;

    public String from;
    public String strategyId;
    public String requestId;
    public String adPositionId;
    public String polarisStrategyId;

    public AdStrategyRequestError adStrategyRequestError;
    public long interval;
    public long createdTimeInMS;

    public boolean isEmpty;

    public UnitAdStrategy(String unitId) {
        adPositionId = unitId;
    }

    public UnitAdStrategy(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    private void removeExpiredContent() {
        if (adOrders == null || adOrders.size() == 0) {
            return;
        }
        for (List<AdOrder> echelon : adOrders) {
            if (echelon == null || echelon.size() == 0) {
                continue;
            }

            for (int i = echelon.size() - 1; i >= 0; i--) {
                AdOrder adOrder = echelon.get(i);
                if (adOrder == null) {
                    echelon.remove(i);
                    continue;
                }
                boolean isOffer = adOrder.isOfferObj();
                if ((isOffer && adOrder.isOfferExpired()) || (!isOffer && adOrder.isExpired())) {
                    // offer-source orders are kept but lose their offer; others are dropped
                    if (adOrder.isOfferSourceType()) {
                        adOrder.clearAthenaOffer();
                    } else {
                        echelon.remove(i);
                    }
                }
            }
        }
    }

    public void addAdOrdersEchelon(List<AdOrder> adOrderList) {
        if (adOrderList == null) {
            return;
        }
        if (this.adOrders == null) {
            adOrders = new ArrayList<>();
        }
        adOrders.add(adOrderList);
    }

    public List<List<AdOrder>> getAdOrders() {
        return adOrders;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public long getCreatedTimeInMS() {
        return createdTimeInMS;
    }

    public String getFromType() {
        return from;
    }

    public long getInterval() {
        return interval;
    }

    public String getPolarisStrategyId() {
        return polarisStrategyId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public boolean isEmpty() {
        if (adOrders == null || adOrders.size() == 0) {
            return true;
        }
        for (List<AdOrder> echelon : adOrders) {
            if (echelon == null || echelon.size() == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isFromDef() {
        return FROM_DEF.equals(from);
    }

    public boolean isFromFile() {
        return FROM_CACHE_FILE.equals(from);
    }

    public boolean isFromMemory() {
        return FROM_CACHE_MEMORY.equals(from);
    }

    public boolean isFromNetwork() {
        return FROM_NETWORK.equals(from);
    }

    public boolean isFromTest() {
        return FROM_TEST.equals(from);
    }

    public boolean isInRequestInterval() {
        long now = System.currentTimeMillis();
        if (now < createdTimeInMS || now < createdTimeInMS + interval) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPerfect(boolean strictOffer) {
        if (strictOffer && isValid(true)) {
            return true;
        }
        if (!strictOffer && isInRequestInterval()) {
            if (adStrategyRequestError != null || isValid(false)) {
                return true;
            }
        }
        return false;
    }

    public boolean isValid() {
        return isValid(false);
    }

    public void removeAdOrders() {
        adOrders = null;
    }

    public boolean removeAthenaOrder(String adId) {
        boolean isClear = false;
        if (adOrders == null || adOrders.size() == 0 || TextUtils.isEmpty(adId)) {
            return false;
        }
        for (List<AdOrder> echelon : adOrders) {
            for (AdOrder adOrder : echelon) {
                if (adId.equals(adOrder.getAdId())) {
                    adOrder.clearAthenaOffer();
                    return true;
                }
            }
        }
        return isClear;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setCreatedTimeInMS(long createdTimeInMS) {
        this.createdTimeInMS = createdTimeInMS;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setPolarisStrategyId(String polarisStrategyId) {
        this.polarisStrategyId = polarisStrategyId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public boolean isValid(boolean isCheckOfferExpired) {
        removeExpiredContent();

        if (adOrders != null && adOrders.size() != 0) {
            for (List<AdOrder> echelon : adOrders) {
                if (echelon != null && echelon.size() != 0) {
                    if (isCheckOfferExpired) {
                        // an echelon whose offers are all expired does not count
                        boolean offerAllExpired = true;
                        for (AdOrder adOrder : echelon) {
                            if (!adOrder.isOfferExpired()) {
                                offerAllExpired = false;
                                break;
                            }
                        }
                        if (offerAllExpired) {
                            continue;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
