package com.mbridge.msdk.videocommon.setting;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.kvstore.KeyValueStore;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.videocommon.config.CacheItem;
import com.mbridge.msdk.videocommon.config.ConfigEntry;
import com.mbridge.msdk.videocommon.download.DownloadManager;
import com.mbridge.msdk.videocommon.request.ConfigCallback;
import com.mbridge.msdk.videocommon.request.ConfigLoader;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置管理器
 * 负责管理广告单元配置的加载、缓存、过期检查等功能
 * 使用单例模式，提供全局统一的配置管理
 */
public class ConfigManager {
    private static volatile ConfigManager instance;

    /** 当前配置 */
    public static SettingConfig currentConfig = null;
    
    /** 正在加载的单元ID集合 */
    private CopyOnWriteArrayList<String> pendingIds = new CopyOnWriteArrayList<>();
    
    /** 配置缓存 - 存储所有单元的配置 */
    private static ConcurrentHashMap<String, UnitSetting> configCache = new ConcurrentHashMap<>();

    
    /** 加载状态标志 */
    private volatile boolean loading = false;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查单元配置是否过期
     */
    private boolean isExpired(UnitSetting unitSetting) {
        SettingConfig config = getConfig();
        if (config != null && unitSetting != null) {
            long expireTime = config.getExpireMillis();
            long saveTime = unitSetting.getSaveTime();
            long currentTime = System.currentTimeMillis();
            return (saveTime + expireTime) <= currentTime;
        }
        return true;
    }


    /**
     * 创建默认配置项
     */
    private static UnitSetting createDefaultItem(boolean isRewardVideo) {
        UnitSetting unitSetting = new UnitSetting();
        try {
            List<ConfigEntry> configEntryList = new ArrayList<>();
            ConfigEntry configEntry = new ConfigEntry(1, 15, null);
            configEntryList.add(configEntry);
            unitSetting.setConfigEntries(configEntryList);

            unitSetting.setVideoQuality(1);
            unitSetting.setVideoSize(1);
            unitSetting.setPreRollFullScreen(1);
            unitSetting.setEndPageFullScreen(1);
            unitSetting.setUrlParseType(1);
            unitSetting.setEndScreenType(1);
            unitSetting.setEnhancedHtmlMode(3);
            unitSetting.setEnhancedHtmlWaitTime(80);
            unitSetting.setMediaLoadStrategy(100);
            unitSetting.setStateFlowStrategy(0);
            unitSetting.setRequestTimeLimit(2);
            unitSetting.setVideoTimeout(-1);
            unitSetting.setVideoCompleteRate(70);
            unitSetting.setRewardTemplateMode(2);
            if (isRewardVideo) {
                unitSetting.setImageTimeout(5);
            } else {
                unitSetting.setImageTimeout(-1);
            }
            unitSetting.setMuteMode(0);
            unitSetting.setOrientation(0);
            unitSetting.setAutoPlay(1);
            unitSetting.setHardwareDecode(1);
            unitSetting.setVideoCachePoolSize(3);
            ArrayList<Integer> arrayList = new ArrayList<>();
            arrayList.add(4);
            arrayList.add(6);
            unitSetting.setVideoFallbackStrategies(arrayList);
            unitSetting.setTimeoutStrategy(1);
            unitSetting.setCacheLevel(1);
            unitSetting.setMinImageEdge(60);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unitSetting;
    }

    /**
     * 下载视频并上报结果
     */
    private void reportLoad(final String url, final String unitId) {
        if (TextUtils.isEmpty(url)) {
            ReportBuilder.reportVideoDownload(SdkController.getInstance().getContext(), url, unitId, 2,
                    StringDecoder.decode("") + url);
            return;
        }
        DownloadManager.getInstance().download(url, new DownloadManager.DownloadListener() {
            @Override
            public final void onSuccess(String result) {
                ReportBuilder.reportVideoDownload(SdkController.getInstance().getContext(), url, unitId, 1, "");
            }

            @Override
            public final void onFailed(String result, String message) {
                ReportBuilder.reportVideoDownload(SdkController.getInstance().getContext(), url, unitId, 2, message);
            }
        });
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
    
    /**
     * 获取配置
     */
    public final SettingConfig getConfig() {
        SettingConfig config = currentConfig;
        if (config == null) {
            //不存在时从本地缓存读取
            String newString = KeyValueStore.getInstance().getString(StringDecoder.decode("") + SdkController.getInstance().getAppId());
            if (!TextUtils.isEmpty(newString)) {
                boolean isExpire = false;
                SettingConfig parse = SettingConfig.parse(newString);
                if (parse != null) {
                    long cacheMillis = parse.getCacheMillis();
                    long syncSeconds = parse.getSyncSeconds();
                    long currentTime = System.currentTimeMillis();
                    isExpire = (currentTime - (cacheMillis + syncSeconds)) >= 0;
                } else {
                    isExpire = true;
                }

                if (!isExpire) {
                    //没过期
                    return parse;
                } else {
                    logEvent(SdkController.getInstance().getAppId(), SdkController.getInstance().getAppKey());
                    return createDefaultConfig();
                }
            } else {
                // 本地缓存没有
                logEvent(SdkController.getInstance().getAppId(), SdkController.getInstance().getAppKey());
                config = createDefaultConfig();
            }
        }
        return config;
    }

    /**
     * 刷新配置
     */
    public final void refreshConfig(final String unitId) {
        if (!TextUtils.isEmpty(unitId)) {
            // 先获取新的配置
            ConfigManager.getInstance().getItemOrDefault(SdkController.getInstance().getAppId(), unitId, false);
            // 如果存在视频下载地址，则立即下载
            String videoUrlEncode = UnitSetting.videoUrl;
            if (!TextUtils.isEmpty(videoUrlEncode) && TextUtils.isEmpty(DownloadManager.getInstance().getCachedPath(videoUrlEncode))) {
                reportLoad(videoUrlEncode, unitId);
            }
        }
    }


    /**
     * 验证配置响应是否有效
     */
    public static boolean isValidResponse(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject root = new JSONObject(response);
                JSONArray array = root.optJSONArray(StringDecoder.decode(""));
                if (array != null) {
                    JSONObject item = array.optJSONObject(0);
                    String key = item.optString(StringDecoder.decode(""));
                    return array != null && array.length() > 0
                            && !TextUtils.isEmpty(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取配置项
     */
    public final UnitSetting getItem(String appId, String unitId) {
        String key = StringDecoder.decode("") + StringDecoder.decode("") + appId + StringDecoder.decode("") + unitId;
        
        UnitSetting item = null;
        boolean expired = false;

        if (configCache.containsKey(key)) {
            try {
                item = configCache.get(key);
                expired = isExpired(item);
            } catch (Exception e) {
            }
            if (expired) {
                loadItem(appId, SdkController.getInstance().getAppKey(), unitId, null);
            }
        } else {
            String value = KeyValueStore.getInstance().getString(key);
            item = UnitSetting.parse(value);
            expired = isExpired(item);
            if (expired) {
                loadItem(appId, SdkController.getInstance().getAppKey(), unitId, null);
                return null;
            } else {
                configCache.put(key, item);
            }
        }
        
        return item;
    }

    /**
     * 从缓存或创建默认
     */
    public final UnitSetting getItemOrDefault(String appId, String unitId, boolean isRewardVideo) {
        String key = StringDecoder.decode("") + appId + StringDecoder.decode("") + unitId;
        
        UnitSetting item = null;
        boolean expired = false;
        if (configCache.containsKey(key)) {
            try {
                item = configCache.get(key);
                expired = isExpired(item);
            } catch (Exception e) {
            }
            if (expired) {
                loadItem(appId, SdkController.getInstance().getAppKey(), unitId, null);
            }
        } else {
            String value = KeyValueStore.getInstance().getString(key);
            item = UnitSetting.parse(value);
            expired = isExpired(item);
            if (expired) {
                if (item == null) {
                    loadItem(appId, SdkController.getInstance().getAppKey(), unitId, null);
                    item = createDefaultItem(isRewardVideo);
                }
            } else {
                configCache.put(key, item);
            }
        }
        
        return item;
    }

    /**
     * 外部删除正在加载中的广告位id
     */
    public final void removePending(String unitId) {
        try {
            if (!TextUtils.isEmpty(unitId)) {
                pendingIds.remove(unitId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 保存配置项
     */
    public final void saveItem(String appId, String unitId, String value) {
        String key = StringDecoder.decode("") + appId + StringDecoder.decode("") + unitId;
        KeyValueStore.getInstance().putString(key, value);
        UnitSetting item = UnitSetting.parse(value);
        configCache.put(key, item);
        
        // 检查视频下载地址并下载
        String videoUrl = UnitSetting.videoUrl;
        if (!TextUtils.isEmpty(videoUrl)) {
            reportLoad(videoUrl, unitId);
        }
    }

    /**
     * 请求配置（同一时间只发起一次）
     */
    private void logEvent(String appId, String appKey) {
        if (!this.loading) {
            this.loading = true;
            new ConfigLoader().requestConfig(SdkController.getInstance().getContext(), appId, appKey);
        }
    }

    /**
     * 加载配置项
     */
    public final void loadItem(String appId, String appKey, String unitId,
                               ConfigCallback callback) {
        try {
            if (!TextUtils.isEmpty(unitId) && pendingIds.contains(unitId)) {
                return;
            }
            if (!TextUtils.isEmpty(unitId)) {
                pendingIds.add(unitId);
            }
        } catch (Exception e) {
        }
        new ConfigLoader().requestConfigWithCallback(SdkController.getInstance().getContext(), appId, appKey, unitId, callback);
    }

    /**
     * 创建默认配置
     */
    public final SettingConfig createDefaultConfig() {
        SettingConfig config = new SettingConfig();
        Map<String, Integer> capMap = new HashMap<>(5);
        Integer defaultCap = 1000;
        capMap.put(StringDecoder.decode(""), defaultCap);
        capMap.put(StringDecoder.decode(""), defaultCap);
        capMap.put(StringDecoder.decode(""), defaultCap);

        Map<String, CacheItem> itemMap = new HashMap<>(3);
        itemMap.put(StringDecoder.decode(""), new CacheItem(
                StringDecoder.decode(""), 1));

        config.setFrequencyCaps(capMap);
        config.setUnitItems(itemMap);
        config.setCacheSeconds(12 * 60 * 60L);
        config.setExpireSeconds(90 * 60L);
        config.setCheckSeconds(60 * 60L);
        config.setRefreshSeconds(60 * 60L);
        config.setRetrySeconds(5L);
        config.setVersion(1);
        return config;
    }

}
