package com.selnovel.mobileads.common.network.entity;

import android.text.TextUtils;

import com.garrilia.story.android.StringResolver;

import flatbuffer.utils.AdStrategyConvertUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdOrder {

    /**
     * 请求策略时的请求类型
     */
    public int requestType = 1;
    /**
     * 事件对应的策略Id
     */
    public String strategyId = StringResolver.resolve("");

    public String polarisStrategyId = StringResolver.resolve("");

    public String clickUrl;

    public List<AthenaAdSource> athenaAdSources;

    public long createdTimeInMS;

    public String pkgName;

    public int indexInEchelon;

    public int echelonLevel;

    public String adId;

    public String adType;

    public String sourceType;

    public String contentType;

    public long expiredTime;

    public String deepLinkUrl;

    public String downloadUrl;

    public ArrayList<String> clickTracking;

    public String adPlacementId;

    public int cost;

    public ArrayList<String> impressionTacking;

    public String className;

    public String sampleClassName;

    public String bucketId;

    public String adUnitId;

    public String classData;

    public EAthenaAdType starkAdType;

    public ArrayList<String> noFillingTacking;

    public long offerCreatedTimeInMS;




    public static final String TYPE_AD_SOURCE_ATHENE = StringResolver.resolve("");

    public static final String TYPE_AD_SOURCE_NETWORK = StringResolver.resolve("");

    public static final String TYPE_AD_RESOURCE_PIC = StringResolver.resolve("");

    public static final String TYPE_AD_RESOURCE_GIF = StringResolver.resolve("");

    public static final String TYPE_AD_RESOURCE_VIDEO = StringResolver.resolve("");

    public static final String TYPE_AD_RESOURCE_TEXT = StringResolver.resolve("");

    public static final String TYPE_AD_RESOURCE_ICON = StringResolver.resolve("");

    public static final String TYPE_AD_RESOURCE_URL = StringResolver.resolve("");

    public static final String TYPE_AD_RESOURCE_JS_TAG = StringResolver.resolve("");

    public static final String TYPE_AD_CLICK_OUTLINK = StringResolver.resolve("");

    public static final String TYPE_AD_CLICK_DEEPLINK = StringResolver.resolve("");

    public static final String TYPE_AD_CLICK_INSTALL = StringResolver.resolve("");


    public AdOrder() {
    }


    private String parseSourceTag(String className) {
        String sourceTag = StringResolver.resolve("");
        String sample = "";
        try {
            String[] nameSplit = className.split(sourceTag);
            sample = nameSplit[nameSplit.length - 1];
        } catch (Exception e) {
        }
        return sample;
    }

    public String getAMStrategyId() {
        return strategyId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdPlacementId() {
        return adPlacementId;
    }

    public String getAdSourceJsonStr() {
        StringBuilder sourceBuilder = new StringBuilder();
        sourceBuilder.append(StringResolver.resolve(""));
        if (null != athenaAdSources && athenaAdSources.size() > 0) {
            for (AthenaAdSource athenaAdSource : athenaAdSources) {
                sourceBuilder.append(athenaAdSource.getAdSourceJsonStr());
                sourceBuilder.append(StringResolver.resolve(""));
            }
        }
        sourceBuilder.append(StringResolver.resolve(""));
        return sourceBuilder.toString();
    }

    public String getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public List<AthenaAdSource> getAthenaAdSources() {
        return athenaAdSources;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getClassData() {
        return classData;
    }

    public String getClassName() {
        return className;
    }

    public ArrayList<String> getClickTracking() {
        return clickTracking;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public long getCreatedTimeInMS() {
        return createdTimeInMS;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getEchelonLevel() {
        return echelonLevel;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public ArrayList<String> getImpressionTacking() {
        return impressionTacking;
    }

    public int getIndexInEchelon() {
        return indexInEchelon;
    }

    public List<String> getNoFillingTacking() {
        return noFillingTacking;
    }

    public long getOfferCreatedTimeInMS() {
        return offerCreatedTimeInMS;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPolarisStrategyId() {
        return polarisStrategyId;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getSampleClassName() {
        return sampleClassName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public EAthenaAdType getStarkAdType() {
        return starkAdType;
    }

    public int getWeight() {
        if (cost <= 0) {
            return 1;
        }
        return cost;
    }

    public boolean isDownloadOffer() {
        if (isOfferSourceType() && TYPE_AD_RESOURCE_TEXT.equals(contentType)) {
            return true;
        }
        return false;
    }

    public boolean isExpired() {
        if (0 >= expiredTime) {
            //数据描述过期时间为0时，则始终可用
            return false;
        }
        long currentTimeInMillions = System.currentTimeMillis();
        return currentTimeInMillions > createdTimeInMS && currentTimeInMillions > (createdTimeInMS + expiredTime);
    }

    public boolean isOfferExpired() {
        if (!isOfferObj()) {
            return true;
        }
        if (0 >= expiredTime) {
            //数据描述过期时间为0时，则始终可用
            return false;
        }

        if (0 == offerCreatedTimeInMS) {
            //offer创建时间未设置时沿用创建时间
            offerCreatedTimeInMS = createdTimeInMS;
        }
        long currentTimeInMillions = System.currentTimeMillis();
        //比较offer数据起始生成时间，若当前时间超过结束时间，代表已经过期
        return currentTimeInMillions > offerCreatedTimeInMS && currentTimeInMillions > (offerCreatedTimeInMS + expiredTime);
    }

    public boolean isOfferObj() {
        if (isOfferSourceType() && null != athenaAdSources && 0 != athenaAdSources.size()) {
            return true;
        }
        return false;
    }

    public boolean isOfferSourceType() {
        return TYPE_AD_SOURCE_ATHENE.equals(sourceType);
    }

    public void parseClassNameData(String className, String classData) {
        try {
            EAthenaAdType starkAdType = null;
            if (!AdStrategyConvertUtil.isJsonStringNull(classData)) {

                JSONObject adDataObj = new JSONObject(classData);
                String keyPlacement1 = StringResolver.resolve("");
                String placementIdStr = adDataObj.optString(keyPlacement1);
                if (TextUtils.isEmpty(placementIdStr)) {
                    // 取不到时使用默认值
                    placementIdStr = StringResolver.resolve("");
                }
                adPlacementId = placementIdStr;
                int adType = adDataObj.optInt(StringResolver.resolve(""), -1);
                if (0 == adType) {
                    starkAdType = EAthenaAdType.TYPE_NATIVE;
                } else if (1 == adType) {
                    starkAdType = EAthenaAdType.TYPE_INTERSTITIAL;
                } else if (2 == adType) {
                    starkAdType = EAthenaAdType.TYPE_BANNER_300X250;
                } else if (3 == adType) {
                    starkAdType = EAthenaAdType.TYPE_REWARD;
                } else if (4 == adType) {
                    starkAdType = EAthenaAdType.TYPE_BANNER_320X50;
                } else if (5 == adType) {
                    starkAdType = EAthenaAdType.TYPE_NATIVE_BANNER;
                } else if (8 == adType) {
                    starkAdType = EAthenaAdType.TYPE_APP_OPEN;
                }
            }
            if (null == starkAdType && !TextUtils.isEmpty(className)) {

                if (className.contains(StringResolver.resolve(""))) {
                    starkAdType = EAthenaAdType.TYPE_NATIVE_BANNER;
                } else if (className.contains(StringResolver.resolve(""))) {
                    starkAdType = EAthenaAdType.TYPE_NATIVE;
                } else if (className.contains(StringResolver.resolve(""))) {
                    starkAdType = EAthenaAdType.TYPE_INTERSTITIAL;
                } else if (className.contains(StringResolver.resolve(""))) {
                    starkAdType = EAthenaAdType.TYPE_BANNER_320X50;
                } else if (className.contains(StringResolver.resolve(""))) {
                    starkAdType = EAthenaAdType.TYPE_BANNER_300X250;
                } else if (className.contains(StringResolver.resolve(""))) {
                    starkAdType = EAthenaAdType.TYPE_REWARD;
                } else if (className.contains(StringResolver.resolve(""))) {
                    starkAdType = EAthenaAdType.TYPE_APP_OPEN;
                }
            }

            this.starkAdType = starkAdType;

        } catch (Exception e) {
            // 解析失败时保持原有类型
        }
    }


    public void setAMStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAthenaAdSources(List<AthenaAdSource> athenaAdSources) {
        this.athenaAdSources = athenaAdSources;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setClassData(String classData) {
        this.classData = classData;
    }

    public void setClassName(String className) {
        this.className = className;
        this.sampleClassName = parseSourceTag(className);
    }

    public void setClickTracking(ArrayList<String> clickTracking) {
        this.clickTracking = clickTracking;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreatedTimeInMS(long createdTimeInMS) {
        this.createdTimeInMS = createdTimeInMS;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setEchelonLevel(int echelonLevel) {
        this.echelonLevel = echelonLevel;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setImpressionTacking(ArrayList<String> impressionTacking) {
        this.impressionTacking = impressionTacking;
    }

    public void setIndexInEchelon(int indexInEchelon) {
        this.indexInEchelon = indexInEchelon;
    }

    public void setNoFillingTacking(ArrayList<String> noFillingTacking) {
        this.noFillingTacking = noFillingTacking;
    }

    public void setOfferCreatedTimeInMS(long offerCreatedTimeInMS) {
        this.offerCreatedTimeInMS = offerCreatedTimeInMS;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPolarisStrategyId(String strategyId) {
        this.polarisStrategyId = strategyId;
    }

    // 只接受 1、2、3 三种请求类型
    public void setRequestType(int requestType) {
        if (requestType != 2
                && requestType != 1
                && requestType != 3) {
            return;
        }
        this.requestType = requestType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setWeight(int cost) {
        this.cost = cost;
    }

    public void clearAthenaOffer() {
        if (null != athenaAdSources) {
            athenaAdSources.clear();
        }
    }


    public static final boolean DEBUG = false;

    public static final String TAG = null;
}
