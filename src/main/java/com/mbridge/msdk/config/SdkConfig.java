package com.mbridge.msdk.config;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.click.report.ClickReporter;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.AdUnit;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.NotchUtils;
import com.mbridge.msdk.foundation.tools.ResourceUtil;
import com.mbridge.msdk.foundation.tools.StringUtils2;
import com.mbridge.msdk.foundation.tools.UrlParamUtil;
import com.mbridge.msdk.foundation.tools.UrlUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfig {

    public static int defaultTimeout = 1500;

    private boolean enabled;
    private int sessionCount = 0;
    private int minCount;
    private int maxCount;
    private long idleTimeout;
    private List<AdUnit> adUnits;
    private String appName;
    private String configId;
    private int version;
    private long lifetime;
    private long ttlSeconds;
    private long loadTime;
    private long refreshInterval;
    private boolean preload;
    private int batchSize;
    private long expireTime;
    private boolean autoClose;
    private long sessionTimeout;
    private int priority;
    private long periodSeconds = 24 * 60 * 60;
    private int cacheExpiry;
    private int refreshLimit = 10;
    private int adLimit = 0;
    private int bannerLimit = 0;
    private int rewardLimit = 2;
    private String apiKey = "";
    private String appSecret = "";
    private String token = "";
    private String signature = "";
    private int fetchLimit;
    private int sampleRate;
    private boolean cacheEnabled = false;
    private int maxRetries = 3;
    private boolean verifyCert = true;
    private int adPrefetch = 0;
    private String hostOverride = "";
    private String pathOverride = "";
    private String queryOverride = "";
    private String oaid = "";
    private String gaid = "";
    private String cdnHost = DomainConfig.getInstance().primaryHost;
    private String cdnPath = DomainConfig.getInstance().secondaryHost;
    private int timeoutSeconds = 120;
    private Map<String, FilterLists> ruleMap;
    private String proxyUrl = "";
    private int dedupWindow = 1;
    private int pingType = 1;
    private int batchMode = 1;
    private int preloadMode = 0;
    private int videoMode = 1;
    private int rewardMode = 0;
    private int pollInterval = 30;
    private int pollCount = 5;
    private int retryDelay = 0;
    private int maxBackoff = 0;
    private int serverPort = 9377;
    private JSONArray trackingUrls = new JSONArray();
    private JSONArray clickUrls = new JSONArray();
    private int sessionLimit = 0;
    private int requestLimit = 0;
    private int errorLimit = 0;
    private int maxFailures = 3;
    private int reloadDelay = 600;
    private int batchLimit = 10;
    private int connectTimeout = 8000;
    private int readTimeout = 8000;
    private int splashDelay = 1300;
    private int clickDelay = defaultTimeout;
    private int bidCount = 0;
    private int debugMode = 0;
    private int logLevel = 0;
    private String logUrl = "";

    private TextConfig textConfig;

    private int configMode = 1;

    private int offlineMode = 0;
    private int sessionSeq = 0;
    private int failStreak = 0;
    private int delayMs = 0;
    private int orientation = 1;
    private String deviceInfo;

    private boolean autoLoad = false;

    private Map<String, String> hostReplacements;

    private String dataUrl;

    private String statusUrl;

    private int privacyLevel = 0;
    private boolean personalized = false;
    private int interstitialTimeout = 120;
    private ArrayList<Integer> blockedIds;
    private HashMap<String, String> extraParams;
    private List<Integer> enabledTypes = new ArrayList();
    private String fallbackKey = "";
    private String eventUrl = "";
    private String region;

    // Returns the replacement configured for the first host rule contained in the URL's host.
    public static String resolveUrl(Context context, String url) {
        try {
            SdkConfig config = ConfigCacheManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
            if (config != null && config.hostReplacements != null) {
                String host = Uri.parse(url).getHost();
                for (String key : config.hostReplacements.keySet()) {
                    if (TextUtils.isEmpty(host) || !host.contains(key)) {
                    } else {
                        String value = config.hostReplacements.get(key);
                        if (!TextUtils.isEmpty(value)) {
                            return value.replace(StringDecoder.decode(""), UrlParamUtil.getPlaceholderValue());
                        }
                        return "";
                    }
                }
                return "";
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static SdkConfig fromJson(String json) {
        SdkConfig config = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                config = new SdkConfig();
                config.configId = jsonObject.optString(StringDecoder.decode(""));
                config.appName = jsonObject.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                config.version = jsonObject.optInt(StringDecoder.decode(""));
                config.periodSeconds = jsonObject.optLong(StringDecoder.decode(""));
                config.lifetime = jsonObject.optLong(StringDecoder.decode(""));
                config.enabled = jsonObject.optBoolean(StringDecoder.decode(""));
                config.loadTime = jsonObject.optLong(StringDecoder.decode(""));
                config.refreshInterval = jsonObject.optLong(StringDecoder.decode("")) != 0 ? jsonObject.optLong(StringDecoder.decode("")) : 60 * 60;
                config.preload = jsonObject.optBoolean(StringDecoder.decode(""));
                config.expireTime = jsonObject.optLong(StringDecoder.decode(""));
                config.autoClose = jsonObject.optBoolean(StringDecoder.decode(""));
                config.minCount = jsonObject.optInt(StringDecoder.decode(""));
                config.maxCount = jsonObject.optInt(StringDecoder.decode(""));
                config.priority = jsonObject.optInt(StringDecoder.decode(""));
                config.batchSize = jsonObject.optInt(StringDecoder.decode(""));
                config.idleTimeout = jsonObject.optLong(StringDecoder.decode("")) == 0 ? 2 * 60 * 60 : jsonObject.optLong(StringDecoder.decode(""));
                config.batchSize = jsonObject.optInt(StringDecoder.decode(""), 100);
                config.fetchLimit = jsonObject.optInt(StringDecoder.decode(""), 1);
                config.sessionTimeout = jsonObject.optLong(StringDecoder.decode(""), 30 * 60);
                config.pingType = jsonObject.optInt(StringDecoder.decode(""), 1);
                config.dedupWindow = jsonObject.optInt(StringDecoder.decode(""), 1);
                config.batchMode = jsonObject.optInt(StringDecoder.decode(""), 1);
                config.preloadMode = jsonObject.optInt(StringDecoder.decode(""), 0);
                config.videoMode = jsonObject.optInt(StringDecoder.decode(""), 1);
                config.rewardMode = jsonObject.optInt(StringDecoder.decode(""), -1);
                config.region = jsonObject.optString(StringDecoder.decode(""));

                try {
                    JSONArray rulesArray = jsonObject.optJSONArray(StringDecoder.decode(""));
                    List<AdUnit> filterList = null;
                    if (rulesArray != null && rulesArray.length() > 0) {
                        filterList = new ArrayList();
                        for (int i = 0; i < rulesArray.length(); ++i) {
                            String ruleStr = rulesArray.optString(i);
                            if (StringUtils2.isNotEmpty(ruleStr)) {
                                JSONObject ruleJson = new JSONObject(ruleStr);
                                filterList.add(new AdUnit(ruleJson.optInt(StringDecoder.decode("")), ruleJson.optString(StringDecoder.decode(""))));
                            }
                        }
                    }

                    if (filterList != null) {
                        config.adUnits = filterList;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                config.cacheExpiry = jsonObject.optInt(StringDecoder.decode(""), 72 * 60 * 60);
                config.apiKey = jsonObject.optString(StringDecoder.decode(""), "");
                config.appSecret = jsonObject.optString(StringDecoder.decode(""), "");
                config.token = jsonObject.optString(StringDecoder.decode(""), "");
                config.signature = jsonObject.optString(StringDecoder.decode(""), "");
                config.fallbackKey = jsonObject.optString(StringDecoder.decode(""), "");
                config.hostOverride = jsonObject.optString(StringDecoder.decode(""), "");
                config.queryOverride = jsonObject.optString(StringDecoder.decode(""), "");
                config.pathOverride = jsonObject.optString(StringDecoder.decode(""), "");
                config.oaid = jsonObject.optString(StringDecoder.decode(""), "");
                config.gaid = jsonObject.optString(StringDecoder.decode(""), "");
                config.ruleMap = parseRules(jsonObject.optString(StringDecoder.decode(""), ""));
                config.sessionCount = jsonObject.optInt(StringDecoder.decode(""), 0);
                config.debugMode = jsonObject.optInt(StringDecoder.decode(""), 0);
                config.timeoutSeconds = jsonObject.optInt(StringDecoder.decode(""), 120);
                config.proxyUrl = jsonObject.optString(StringDecoder.decode(""), "");
                config.logUrl = jsonObject.optString(StringDecoder.decode(""), "");
                config.eventUrl = jsonObject.optString(StringDecoder.decode(""), "");
                config.errorLimit = jsonObject.optInt(StringDecoder.decode(""), 0);
                config.requestLimit = jsonObject.optInt(StringDecoder.decode(""), 0);
                config.maxFailures = jsonObject.optInt(StringDecoder.decode(""), 3);
                config.reloadDelay = jsonObject.optInt(StringDecoder.decode(""), 10 * 5 * 12);
                config.batchLimit = jsonObject.optInt(StringDecoder.decode(""), 10);
                config.logUrl = jsonObject.optString(StringDecoder.decode(""), "");
                config.eventUrl = jsonObject.optString(StringDecoder.decode(""), "");
                long ttlMillis = jsonObject.optLong(StringDecoder.decode(""));
                if (ttlMillis == 0) {
                    config.ttlSeconds = 10;
                } else {
                    config.ttlSeconds = ttlMillis;
                    JSONArray hostArray = jsonObject.optJSONArray(StringDecoder.decode(""));
                    if (hostArray != null && hostArray.length() > 0) {
                        Map<String, String> replacements = new HashMap();
                        for (int i = 0; i < hostArray.length(); ++i) {
                            JSONObject hostObj = hostArray.optJSONObject(i);
                            replacements.put(hostObj.optString(StringDecoder.decode("")), hostObj.optString(StringDecoder.decode("")));
                        }
                        config.hostReplacements = replacements;
                    }
                }

                config.dataUrl = jsonObject.optString(StringDecoder.decode(""));
                config.statusUrl = jsonObject.optString(StringDecoder.decode(""));
                int level = jsonObject.optInt(StringDecoder.decode(""), 0);
                config.privacyLevel = level <= 2 && level >= 0 ? level : 0;
                config.personalized = jsonObject.optBoolean(StringDecoder.decode(""), false);
                config.interstitialTimeout = jsonObject.optInt(StringDecoder.decode(""), 120);
                JSONArray blockedArray = jsonObject.optJSONArray(StringDecoder.decode(""));
                if (blockedArray != null && blockedArray.length() > 0) {
                    ArrayList<Integer> blocked = new ArrayList();
                    for (int i = 0; i < blockedArray.length(); ++i) {
                        int val = blockedArray.optInt(i);
                        if (val != 0) {
                            blocked.add(Integer.valueOf(val));
                        }
                    }
                    if (blocked.size() > 0) {
                        blocked.add(-1);
                        config.blockedIds = blocked;
                    }
                }

                String paramsStr = jsonObject.optString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(paramsStr)) {
                } else {
                    try {
                        String decoded = UrlUtils.decode(paramsStr);
                        JSONObject paramsObj = new JSONObject(decoded);
                        Iterator<String> keys = paramsObj.keys();
                        HashMap<String, String> paramsMap = new HashMap();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(paramsObj.optString(key))
                                    && !TextUtils.isEmpty(UrlUtils.decode(paramsObj.optString(key)))) {
                                paramsMap.put(key, paramsObj.optString(key));
                            }
                        }

                        if (paramsMap.size() > 0) {
                            config.extraParams = paramsMap;
                        }
                    } catch (Exception ex) {
                        Log2.d(StringDecoder.decode(""), ex.getMessage());
                    }
                }

                JSONArray typesArray = jsonObject.optJSONArray(StringDecoder.decode(""));
                if (typesArray != null && typesArray.length() > 0) {
                    for (int i = 0; i < typesArray.length(); ++i) {
                        JSONObject typeObj = typesArray.getJSONObject(i);
                        Iterator keys = typeObj.keys();

                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            if (!TextUtils.isEmpty(key) && typeObj.getBoolean(key)) {
                                int type = Integer.parseInt(key);
                                config.enabledTypes.add(Integer.valueOf(type));
                            }
                        }
                    }
                }

                try {
                    int pollInterval = jsonObject.optInt(StringDecoder.decode(""), 30);
                    int pollCount = jsonObject.optInt(StringDecoder.decode(""), 5);
                    int retryDelay = jsonObject.optInt(StringDecoder.decode(""), 0);
                    int maxBackoff = jsonObject.optInt(StringDecoder.decode(""), 0);
                    config.pollCount = pollCount;
                    config.pollInterval = pollInterval;
                    config.retryDelay = retryDelay;
                    config.maxBackoff = maxBackoff;
                    JSONArray clickUrls = jsonObject.optJSONArray(StringDecoder.decode(""));
                    if (clickUrls == null) {
                        clickUrls = new JSONArray();
                        clickUrls.put(StringDecoder.decode(""));
                    }

                    config.clickUrls = clickUrls;
                    JSONArray trackingUrls = jsonObject.optJSONArray(StringDecoder.decode(""));
                    if (trackingUrls == null) {
                        trackingUrls = new JSONArray();
                        trackingUrls.put(StringDecoder.decode(""));
                        trackingUrls.put(StringDecoder.decode(""));
                        trackingUrls.put(StringDecoder.decode(""));
                        trackingUrls.put(StringDecoder.decode(""));
                    }

                    config.trackingUrls = trackingUrls;
                    config.sessionLimit = jsonObject.optInt(StringDecoder.decode(""));
                    config.connectTimeout = jsonObject.optInt(StringDecoder.decode(""), 8000);
                    config.readTimeout = jsonObject.optInt(StringDecoder.decode(""), 8000);
                    config.splashDelay = jsonObject.optInt(StringDecoder.decode(""), 1300);
                    ClickReporter.clickDelay = config.clickDelay = jsonObject.optInt(StringDecoder.decode(""), defaultTimeout);

                    String uUrl = UrlUtils.decode(jsonObject.optString(StringDecoder.decode(""), ""));
                    int serverPort = Integer.parseInt(uUrl);
                    if (serverPort > 0 && serverPort < 65535) {
                        config.serverPort = serverPort;
                        DomainConfig.getInstance().httpPort = serverPort;
                        DomainConfig.getInstance().httpsPort = serverPort;
                    }
                } catch (Exception ignored) {
                }

                config.offlineMode = jsonObject.optInt(StringDecoder.decode(""), 0);
                config.cdnHost = jsonObject.optString(StringDecoder.decode(""), "");
                config.cdnPath = jsonObject.optString(StringDecoder.decode(""), "");
                try {
                    int maxRetries = jsonObject.optInt(StringDecoder.decode(""), 3);
                    boolean cacheEnabled = 1 == jsonObject.optInt(StringDecoder.decode(""), 0);
                    boolean verifyCert = 1 == jsonObject.optInt(StringDecoder.decode(""), 1);
                    config.maxRetries = maxRetries;
                    config.cacheEnabled = cacheEnabled;
                    config.verifyCert = verifyCert;
                } catch (Exception ex) {
                    Log2.d(StringDecoder.decode(""), ex.getMessage());
                }

                config.bidCount = jsonObject.optInt(StringDecoder.decode(""), 0);
                config.textConfig = TextConfig.parse(jsonObject.optJSONObject(StringDecoder.decode("")));

                try {
                    int bannerLimit = jsonObject.optInt(StringDecoder.decode(""), CommonConstants.DEFAULT_BANNER_LIMIT);
                    int adLimit = jsonObject.optInt(StringDecoder.decode(""), CommonConstants.DEFAULT_AD_LIMIT);
                    int adPrefetch = jsonObject.optInt(StringDecoder.decode(""), CommonConstants.DEFAULT_AD_PREFETCH);
                    int rewardLimit = jsonObject.optInt(StringDecoder.decode(""), CommonConstants.DEFAULT_REWARD_LIMIT);
                    config.bannerLimit = bannerLimit > 0 ? bannerLimit : CommonConstants.DEFAULT_BANNER_LIMIT;
                    config.adLimit = adLimit > 0 ? adLimit : CommonConstants.DEFAULT_AD_LIMIT;
                    config.adPrefetch = adPrefetch > 0 ? adPrefetch : CommonConstants.DEFAULT_AD_PREFETCH;
                    config.rewardLimit = rewardLimit >= 0 ? rewardLimit : CommonConstants.DEFAULT_REWARD_LIMIT;
                    int sampleRate = jsonObject.optInt(StringDecoder.decode(""), 0);
                    config.sampleRate = sampleRate >= 0 ? sampleRate : 0;
                    config.setRefreshLimit(jsonObject.optInt(StringDecoder.decode(""), 10));
                    config.delayMs = jsonObject.optInt(StringDecoder.decode(""));
                    config.failStreak = jsonObject.optInt(StringDecoder.decode(""));
                    config.logLevel = jsonObject.optInt(StringDecoder.decode(""));
                    DomainConfig.getInstance().setCurrentIndex(config.logLevel);
                } catch (Exception ignored) {
                }

                try {
                    config.deviceInfo = jsonObject.optString(StringDecoder.decode(""), "");
                } catch (Exception ignored) {
                }

                config.orientation = jsonObject.optInt(StringDecoder.decode(""), 1);
                try {
                    config.autoLoad = jsonObject.optInt(StringDecoder.decode(""), 0) != 0;
                } catch (Exception ex) {
                    config.autoLoad = false;
                }

                try {
                    config.configMode = jsonObject.optInt(StringDecoder.decode(""), 1);
                } catch (Exception ex) {
                    config.configMode = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return config;
    }

    private static Map<String, FilterLists> parseRules(String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                return null;
            } else {
                Map<String, FilterLists> filterMap = new HashMap();
                JSONObject tempObj = new JSONObject(s);
                Iterator iterator = tempObj.keys();

                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    FilterLists rule = new FilterLists();
                    JSONObject ruleObj = tempObj.optJSONObject(key);
                    if (ruleObj != null) {
                        rule.load(ruleObj);
                    }
                    filterMap.put(key, rule);
                }

                return filterMap;
            }
        } catch (JSONException e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final int getPingType() {
        return this.pingType;
    }

    public final int getBatchMode() {
        return this.batchMode;
    }

    public final int getPreloadMode() {
        return this.preloadMode;
    }

    public final int getVideoMode() {
        return this.videoMode;
    }

    public final int getRewardMode() {
        return this.rewardMode;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final int getFetchLimit() {
        return this.fetchLimit;
    }

    public final int getBatchSize() {
        return this.batchSize;
    }

    public final long getIdleTimeout() {
        if (this.idleTimeout <= 0) {
            this.idleTimeout = 2 * 60 * 60;
        }
        return this.idleTimeout;
    }

    public final int getCacheExpiry() {
        return this.cacheExpiry;
    }

    public final long getSessionTimeout() {
        return this.sessionTimeout;
    }

    public final boolean getAutoClose() {
        return this.autoClose;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final boolean getPreload() {
        return this.preload;
    }

    public final long getRefreshInterval() {
        return this.refreshInterval;
    }

    public final int getVersion() {
        return this.version;
    }

    public final long getLifetime() {
        return this.lifetime;
    }

    public final long getTtlSeconds() {
        return this.ttlSeconds * 1000;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("") + this.version + StringDecoder.decode("") + this.periodSeconds
                + StringDecoder.decode("") + this.preload;
    }

    public final int getMinCount() {
        return this.minCount;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getAppSecret() {
        return this.appSecret;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    public final void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public final void setIdleTimeout(long idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    public final void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public final void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public final String getConfigId() {
        return this.configId;
    }

    public final int getFailStreak() {
        return this.failStreak;
    }

    public final int getDelayMs() {
        return this.delayMs;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final String serialize() {
        String result = null;
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), this.configId);
            object.put(StringDecoder.decode(""), this.version);
            object.put(StringDecoder.decode(""), this.enabled);
            object.put(StringDecoder.decode(""), this.refreshInterval);
            object.put(StringDecoder.decode(""), this.loadTime);
            object.put(StringDecoder.decode(""), this.preload);
            object.put(StringDecoder.decode(""), this.autoClose);
            object.put(StringDecoder.decode(""), this.idleTimeout);
            object.put(StringDecoder.decode(""), this.ttlSeconds);
            object.put(StringDecoder.decode(""), this.appName);
            object.put(StringDecoder.decode(""), this.priority);
            object.put(StringDecoder.decode(""), this.sessionTimeout);
            object.put(StringDecoder.decode(""), this.batchSize);
            object.put(StringDecoder.decode(""), this.cacheExpiry);
            object.put(StringDecoder.decode(""), this.sessionCount);
            object.put(StringDecoder.decode(""), this.logUrl);
            object.put(StringDecoder.decode(""), this.timeoutSeconds);
            object.put(StringDecoder.decode(""), this.personalized);
            object.put(StringDecoder.decode(""), this.privacyLevel);
            object.put(StringDecoder.decode(""), this.interstitialTimeout);
            object.put(StringDecoder.decode(""), this.sessionSeq);
            object.put(StringDecoder.decode(""), this.orientation);
            result = object.toString();
        } catch (Throwable e) {
            Log2.d(StringDecoder.decode(""), e.getMessage());
        }

        return result;
    }

    // Fills empty text fields with defaults chosen by the device language.
    public final void fillDefaults() {
        String language = Locale.getDefault().getLanguage();
        String matchString = StringDecoder.decode("");
        boolean isEmptyMatch = TextUtils.isEmpty(this.apiKey)
                || TextUtils.isEmpty(this.appSecret)
                || TextUtils.isEmpty(this.token)
                || TextUtils.isEmpty(this.signature);

        boolean isMatch = !isEmptyMatch;

        if (!isMatch) {
            if (!TextUtils.isEmpty(language) && language.equals(matchString)) {
                this.apiKey = StringDecoder.decode("");
                this.appSecret = StringDecoder.decode("");
                this.token = StringDecoder.decode("");
                this.signature = StringDecoder.decode("");
            } else {
                this.apiKey = StringDecoder.decode("");
                this.appSecret = StringDecoder.decode("");
                this.token = StringDecoder.decode("");
                this.signature = StringDecoder.decode("");
            }
        }

        isEmptyMatch = TextUtils.isEmpty(this.apiKey)
                || TextUtils.isEmpty(this.appSecret)
                || TextUtils.isEmpty(this.token)
                || TextUtils.isEmpty(this.fallbackKey);

        isMatch = !isEmptyMatch;
        if (!isMatch) {
            if (!TextUtils.isEmpty(language) && language.equals(matchString)) {
                this.apiKey = StringDecoder.decode("");
                this.appSecret = StringDecoder.decode("");
                this.token = StringDecoder.decode("");
                this.fallbackKey = StringDecoder.decode("");
            } else {
                this.apiKey = StringDecoder.decode("");
                this.appSecret = StringDecoder.decode("");
                this.token = StringDecoder.decode("");
                this.fallbackKey = StringDecoder.decode("");
            }
        }

    }

    public final String getFallbackKey() {
        return this.fallbackKey;
    }

    public final String getHostOverride() {
        return this.hostOverride;
    }

    public final String getPathOverride() {
        return this.pathOverride;
    }

    public final String getQueryOverride() {
        return this.queryOverride;
    }

    public final Map<String, SdkConfig.FilterLists> getRuleMap() {
        return this.ruleMap;
    }

    public final int getPollInterval() {
        return this.pollInterval;
    }

    public final int getPollCount() {
        return this.pollCount;
    }

    public final int getRetryDelay() {
        return this.retryDelay;
    }

    public final int getMaxBackoff() {
        return this.maxBackoff;
    }

    public final boolean getCacheEnabled() {
        return this.cacheEnabled;
    }

    public final int getMaxRetries() {
        return this.maxRetries;
    }

    public final boolean getVerifyCert() {
        return this.verifyCert;
    }

    public final int getBidCount() {
        return this.bidCount;
    }

    public final SdkConfig.TextConfig getTextConfig() {
        return this.textConfig;
    }

    public final int getConfigMode() {
        return this.configMode;
    }

    public final String getEventUrl() {
        return this.eventUrl;
    }

    public final String getLogUrl() {
        return this.logUrl;
    }

    public final String getStatusUrl() {
        return this.statusUrl;
    }

    public final String getDataUrl() {
        return this.dataUrl;
    }

    public final int getPrivacyLevel() {
        return this.privacyLevel;
    }

    public final boolean getPersonalized() {
        return this.personalized;
    }

    public final int getInterstitialTimeout() {
        return this.interstitialTimeout;
    }

    public final ArrayList<Integer> getBlockedIds() {
        return this.blockedIds;
    }

    public final HashMap<String, String> getExtraParams() {
        return this.extraParams;
    }

    public final int getOfflineMode() {
        return this.offlineMode;
    }

    public final List<AdUnit> getAdUnits() {
        return this.adUnits;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }
    public final void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public final void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }


    public final String getProxyUrl() {
        return this.proxyUrl;
    }

    public final void setPreload(boolean preload) {
        this.preload = preload;
    }

    public final void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public final void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public final int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public final void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public final void setRefreshLimit(int refreshLimit) {
        if (refreshLimit > 0) {
            this.refreshLimit = refreshLimit;
        }
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public final int getSessionCount() {
        return this.sessionCount;
    }

    public final void setAdLimit(int adLimit) {
        this.adLimit = adLimit;
    }


    public final void setTtlSeconds(long ttlSeconds) {
        this.ttlSeconds = ttlSeconds;
    }

    public final void setPersonalized(boolean personalized) {
        this.personalized = personalized;
    }

    public final void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public final int getSplashDelay() {
        return this.splashDelay;
    }

    public final void setAdPrefetch(int adPrefetch) {
        this.adPrefetch = adPrefetch;
    }

    public final int getConnectTimeout() {
        return this.connectTimeout;
    }

    public final void setBannerLimit(int bannerLimit) {
        this.bannerLimit = bannerLimit;
    }

    public final int getReadTimeout() {
        return this.readTimeout;
    }

    public final void setRewardLimit(int rewardLimit) {
        this.rewardLimit = rewardLimit;
    }

    public final boolean getAutoLoad() {
        return this.autoLoad;
    }

    public final boolean isEnabledType(int type) {
        return this.enabledTypes.contains(Integer.valueOf(type));
    }

    public final int getRequestLimit() {
        return this.requestLimit;
    }

    public final void setDedupWindow(int dedupWindow) {
        this.dedupWindow = dedupWindow;
    }

    public final int getErrorLimit() {
        return this.errorLimit;
    }

    public final void setPingType(int pingType) {
        this.pingType = pingType;
    }

    public final int getMaxFailures() {
        return this.maxFailures;
    }

    public final void setBatchMode(int batchMode) {
        this.batchMode = batchMode;
    }

    public final int getReloadDelay() {
        return this.reloadDelay;
    }

    public final void setPreloadMode(int preloadMode) {
        this.preloadMode = preloadMode;
    }

    public final int getBatchLimit() {
        return this.batchLimit;
    }

    public final void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public final int getSessionLimit() {
        return this.sessionLimit;
    }

    public final void setRewardMode(int rewardMode) {
        this.rewardMode = rewardMode;
    }

    public final JSONArray getTrackingUrls() {
        return this.trackingUrls;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final JSONArray getClickUrls() {
        return this.clickUrls;
    }

    public final void setCacheExpiry(int cacheExpiry) {
        this.cacheExpiry = cacheExpiry;
    }

    public final String getDeviceInfo() {
        return this.deviceInfo;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final int getRefreshLimit() {
        return this.refreshLimit;
    }

    public final void setConfigMode(int configMode) {
        this.configMode = configMode;
    }

    public final int getAdLimit() {
        return this.adLimit;
    }


    public final void setPrivacyLevel(int privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    public final int getAdPrefetch() {
        return this.adPrefetch;
    }

    public final void setInterstitialTimeout(int interstitialTimeout) {
        this.interstitialTimeout = interstitialTimeout;
    }

    public final int getBannerLimit() {
        return this.bannerLimit;
    }

    public final void setSessionSeq(int sessionSeq) {
        this.sessionSeq = sessionSeq;
    }

    public final int getRewardLimit() {
        return this.rewardLimit;
    }


    public final void setFailStreak(int failStreak) {
        this.failStreak = failStreak;
    }

    public final String getCdnHost() {
        return this.cdnHost;
    }

    public final void setDelayMs(int delayMs) {
        this.delayMs = delayMs;
    }

    public final String getCdnPath() {
        return this.cdnPath;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final long getPeriodSeconds() {
        return this.periodSeconds;
    }

    public final int getDedupWindow() {
        return this.dedupWindow;
    }

    public static final class TextConfig {

        private String titleText;
        private String description;
        private String buttonText;
        private JSONArray feedbackOptions;

        public final String getTitleText() {
            return this.titleText;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getButtonText() {
            return this.buttonText;
        }

        public final JSONArray getFeedbackOptions() {
            return this.feedbackOptions;
        }

        public static SdkConfig.TextConfig parse(JSONObject json) {
            if (json == null) {
                json = new JSONObject();
            }
            SdkConfig.TextConfig textConfig = new SdkConfig.TextConfig();
            Context context = SdkController.getInstance().getContext();
            textConfig.titleText = json.optString(StringDecoder.decode(""), context
                    .getString(ResourceUtil.getResId(context, StringDecoder.decode(""), StringDecoder.decode(""))));
            textConfig.description = json.optString(StringDecoder.decode(""), context
                    .getString(ResourceUtil.getResId(context, StringDecoder.decode(""), StringDecoder.decode(""))));
            textConfig.buttonText = json.optString(StringDecoder.decode(""), context
                    .getString(ResourceUtil.getResId(context, StringDecoder.decode(""), StringDecoder.decode(""))));
            textConfig.feedbackOptions = json.optJSONArray(StringDecoder.decode(""));
            if (textConfig.feedbackOptions == null) {
                textConfig.feedbackOptions = new JSONArray();
                textConfig.feedbackOptions.put(context
                        .getString(ResourceUtil.getResId(context, StringDecoder.decode(""), StringDecoder.decode(""))));
                textConfig.feedbackOptions.put(context
                        .getString(ResourceUtil.getResId(context, StringDecoder.decode(""), StringDecoder.decode(""))));
                textConfig.feedbackOptions.put(context
                        .getString(ResourceUtil.getResId(context, StringDecoder.decode(""), StringDecoder.decode(""))));
                textConfig.feedbackOptions.put(context
                        .getString(ResourceUtil.getResId(context, StringDecoder.decode(""), StringDecoder.decode(""))));
            }
            return textConfig;
        }
    }

    public static final class FilterLists {
        private List<String> domains;
        private List<String> paths;
        private List<String> keywords;
        private List<String> packages;

        public final List<String> getDomains() {
            return this.domains;
        }

        public final void load(JSONObject obj) {
            try {
                JSONArray domainArray = obj.optJSONArray(StringDecoder.decode(""));
                if (null != domainArray) {
                    this.domains = NotchUtils.jsonArrayToList(domainArray);
                }

                JSONArray pathArray = obj.optJSONArray(StringDecoder.decode(""));
                if (null != pathArray) {
                    this.paths = NotchUtils.jsonArrayToList(pathArray);
                }

                JSONArray keywordArray = obj.optJSONArray(StringDecoder.decode(""));
                if (null != keywordArray) {
                    this.keywords = NotchUtils.jsonArrayToList(keywordArray);
                }

                JSONArray packageArray = obj.optJSONArray(StringDecoder.decode(""));
                if (null != packageArray) {
                    this.packages = NotchUtils.jsonArrayToList(packageArray);
                }
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }
        }

        public final List<String> getPaths() {
            return this.paths;
        }

        public final List<String> getKeywords() {
            return this.keywords;
        }

        public final List<String> getPackages() {
            return this.packages;
        }
    }
}
