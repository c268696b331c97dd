package com.mbridge.msdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.SdkInitializer;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.folder.FolderManager;
import com.mbridge.msdk.foundation.same.folder.FolderType;
import com.mbridge.msdk.foundation.kvstore.KeyValueStore;
import com.mbridge.msdk.foundation.tools.FastKV;
import com.mbridge.msdk.foundation.tools.SharedPreferenceUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ConfigCacheManager {
    public static final String TAG = ConfigCacheManager.class.getSimpleName();
    private static ConfigCacheManager instance = null;
    private static HashMap<String, AdUnitConfig> memoryCache = new HashMap();
    private static volatile SdkConfig cachedConfig = null;

    private ConfigCacheManager() {
    }

    public static synchronized ConfigCacheManager getInstance() {
        ConfigCacheManager configCacheManager;
        synchronized (ConfigCacheManager.class) {
            if (instance == null) {
                instance = new ConfigCacheManager();
            }
            configCacheManager = instance;
        }
        return configCacheManager;
    }

    public static void preload(Context context, String appId) {
        FastKV fastKV = null;
        Map<String, Object> values = null;
        if (SdkInitializer.getInstance().isFirstLaunch()) {
            try {
                fastKV = new FastKV.Builder(FolderManager.getPath(FolderType.CONFIG),
                        StringDecoder.decode("")).build();
            } catch (Exception ignored) {
            }
        }
        if (fastKV != null) {
            try {
                values = fastKV.getAll();
            } catch (Exception ignored) {
            }
            if (values != null) {
                try {
                    Set<String> keys = values.keySet();
                    for (String key : keys) {
                        if (key.startsWith(appId + StringDecoder.decode(""))) {
                            memoryCache.put(key, AdUnitConfig.fromJson((String) values.get(key)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                values = (Map<String, Object>) context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getAll();
                for (String key : values.keySet()) {
                    if (key.startsWith(appId + StringDecoder.decode(""))) {
                        memoryCache.put(key, com.mbridge.msdk.config.AdUnitConfig.fromJson((String) values.get(key)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    private AdUnitConfig loadCacheItem(String str, String str2) {
        String str3 = (TextUtils.isEmpty(str) ? SdkController.getInstance().getAppId() : str) + StringDecoder.decode("") + str2;
        com.mbridge.msdk.config.AdUnitConfig adUnitConfig = null;
        if (memoryCache.containsKey(str3)) {
            adUnitConfig = memoryCache.get(str3);
        } else {
            try {
                adUnitConfig = com.mbridge.msdk.config.AdUnitConfig.fromJson(KeyValueStore.getInstance().getString(str3));
                memoryCache.put(str3, adUnitConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adUnitConfig;
    }

    public final void saveConfig(String str, String str2) {
        KeyValueStore.getInstance().putString(str, str2);
        cachedConfig = com.mbridge.msdk.config.SdkConfig.fromJson(str2);
        if (cachedConfig != null) {
            cachedConfig.prepare();
        }
    }

    public final void saveValue(String str, String str2, String str3) {
        String str4 = str + StringDecoder.decode("") + str2;
        KeyValueStore.getInstance().putString(str4, str3);
        com.mbridge.msdk.config.AdUnitConfig adUnitConfig = com.mbridge.msdk.config.AdUnitConfig.fromJson(str3);
        memoryCache.put(str4, adUnitConfig);
    }

    public final SdkConfig loadConfig(String str) {
        if (cachedConfig == null) {
            try {
                cachedConfig = com.mbridge.msdk.config.SdkConfig.fromJson(KeyValueStore.getInstance().getString(str));
                if (cachedConfig != null) {
                    cachedConfig.prepare();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedConfig;
    }

    public final SdkConfig createDefaultConfig() {
        SdkConfig sdkConfig = new SdkConfig();
        sdkConfig.setConfigSwitch(1);
        sdkConfig.setAutoRequestEnabled(true);
        sdkConfig.setConfigCacheSeconds(3600L);
        sdkConfig.setUpdateTime(0L);
        sdkConfig.setLogReportEnabled(false);
        sdkConfig.setOfflineModeEnabled(false);
        sdkConfig.setUnitCacheSeconds(7200L);
        sdkConfig.setPrimaryEndpoint(StringDecoder.decode(""));
        sdkConfig.setRetryCount(1);
        sdkConfig.setSessionTimeoutSeconds(1800L);
        sdkConfig.setExpireSeconds(259200);
        sdkConfig.setRequestTimeoutSeconds(10L);
        sdkConfig.setCollectionFlag(1);
        sdkConfig.setReportFlag(1);
        sdkConfig.setClickTrackingFlag(1);
        sdkConfig.setOptionalFeatureFlag(0);
        sdkConfig.setImpressionTrackingFlag(1);
        sdkConfig.setLimitValue(-1);
        sdkConfig.setSourceType(0);
        sdkConfig.setSecondaryEndpoint(StringDecoder.decode(""));
        sdkConfig.setExtraParams(StringDecoder.decode(""));
        sdkConfig.setLoadTimeoutSeconds(120);
        sdkConfig.setCompressionEnabled(false);
        sdkConfig.setPreloadFlag(0);
        sdkConfig.setPreloadTimeoutSeconds(120);
        sdkConfig.setCacheModeFlag(1);
        sdkConfig.setReportDomain(CommonConstants.DEFAULT_REPORT_DOMAIN);
        sdkConfig.setSettingDomain(CommonConstants.DEFAULT_SETTING_DOMAIN);
        sdkConfig.setAnalyticsDomain(CommonConstants.DEFAULT_ANALYTICS_DOMAIN);
        sdkConfig.setMaxCacheCount(10);
        sdkConfig.setTrackingDomain(CommonConstants.DEFAULT_TRACKING_DOMAIN);
        sdkConfig.setMaxRetryCount(10);
        sdkConfig.setPrivacyFlag(0);
        sdkConfig.setConsentFlag(0);
        sdkConfig.setExtraData("");
        sdkConfig.setDownloadFlag(1);
        sdkConfig.setTestMode(false);
        sdkConfig.setDeviceInfoFlag(1);
        return sdkConfig;
    }

    public final SdkConfig getConfigOrDefault(String str) {
        SdkConfig sdkConfig;
        try {
            if (TextUtils.isEmpty(str)) {
                return createDefaultConfig();
            }
            sdkConfig = loadConfig(str);
            if (sdkConfig == null) {
                sdkConfig = createDefaultConfig();
            }
        } catch (Exception e) {
            sdkConfig = createDefaultConfig();
        }
        return sdkConfig;
    }

    public final AdUnitConfig getItem(String str, String str2) {
        return loadCacheItem(str, str2);
    }

    public final AdUnitConfig getItemOrDefault(String str, String str2) {
        AdUnitConfig itemMarkingFirstUse = getItemMarkingFirstUse(str, str2);
        return itemMarkingFirstUse == null ? com.mbridge.msdk.config.AdUnitConfig.createDefault() : itemMarkingFirstUse;
    }

    public final void removeValue(String str) {
        KeyValueStore.getInstance().remove(StringDecoder.decode("") + str);
    }

    public final String getValue(String str) {
        if (str == null) {
            return "";
        }
        try {
            String b = KeyValueStore.getInstance().getString(str);
            if (b == null) {
                b = "";
            }
            return b;
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
            return "";
        }
    }

    public final AdUnitConfig getItemOrEmpty(String str, String str2) {
        AdUnitConfig itemMarkingFirstUse = loadCacheItem(str, str2);
        return itemMarkingFirstUse == null ? AdUnitConfig.createDefault() : itemMarkingFirstUse;
    }

    public final String getRawValue(String str) {
        return KeyValueStore.getInstance().getString(StringDecoder.decode("") + str);
    }

    public final AdUnitConfig getItemMarkingFirstUse(String str, String str2) {
        AdUnitConfig loadCacheItem = loadCacheItem(str, str2);
        if (loadCacheItem != null && loadCacheItem.getUseState() == 0) {
            loadCacheItem.setUseState(1);
        }
        return loadCacheItem;
    }

    public final boolean isIntervalElapsed(String str) {
        SdkConfig loadConfig = loadConfig(str);
        if (loadConfig != null) {
            long R = ((long) loadConfig.getConfigRefreshSeconds()) * 1000;
            long currentTimeMillis = System.currentTimeMillis();
            if (loadConfig.getLastUpdateTime() + R > currentTimeMillis) {
                return false;
            }
        }
        return true;
    }

    public final boolean tryAcquireRequest(String appId, int type, String unitId) {
        try {
            Context g = SdkController.getInstance().getContext();
            String str = appId + StringDecoder.decode("") + type + StringDecoder.decode("") + unitId;
            long currentTimeMillis = System.currentTimeMillis();
            long lastRequestTime = 0L;
            long longValue = (Long) SharedPreferenceUtils.get(g, str, 0L);
            SdkConfig loadConfig = loadConfig(appId);
            if (loadConfig == null) {
                // Without a stored config the default applies and the last request time is ignored
                loadConfig = getInstance().createDefaultConfig();
            } else {
                lastRequestTime = longValue;
            }
            if (lastRequestTime + loadConfig.getRequestIntervalSeconds() * 1000L > currentTimeMillis) {
                return false;
            }
            SharedPreferenceUtils.put(g, str, currentTimeMillis);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isFrequencyAllowed(String unitId, String appId) {
        SdkConfig loadConfig = loadConfig(appId);
        if (isIntervalElapsed(appId) && tryAcquireRequest(appId, 1, unitId)) {
            new ConfigRequester().request(SdkController.getInstance().getContext(), appId, SdkController.getInstance().getAppKey());
        }
        AdUnitConfig itemMarkingFirstUse = getItemMarkingFirstUse(appId, unitId);
        if (!(loadConfig == null || itemMarkingFirstUse == null)) {
            long N = ((long) loadConfig.getUnitRefreshSeconds()) * 1000;
            long currentTimeMillis = System.currentTimeMillis();
            if (itemMarkingFirstUse.getUpdateTime() + N > currentTimeMillis) {
                return false;
            }
        }
        return true;
    }
}
