package com.mbridge.msdk.foundation.same.net.cache;

import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.execute.NetworkResponse;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 服务端返回数据的临时缓存,用户下次请求时直接返回缓存数据
 */
public final class ResponseCache {

    private final String TAG = StringDecoder.decode("");

    private ConcurrentHashMap<String, Entry> cache = new ConcurrentHashMap<>();

    private ArrayList<Integer> cacheableCodes = new ArrayList<>();
    private int timeoutMillis = 0;

    private ResponseCache() {
        SdkConfig cfg = ConfigCacheManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
        if (cfg == null) {
            cfg = ConfigCacheManager.getInstance().createDefaultConfig();
        }
        this.timeoutMillis = cfg.getInterstitialTimeout() * 1000;
        if (cfg.getBlockedIds() != null && cfg.getBlockedIds().size() > 0) {
            cacheableCodes.addAll(cfg.getBlockedIds());
        } else {
            cacheableCodes.addAll(Arrays.asList(new Integer[]{-1, -10, -1201, -1202, -1203, -1205, -1206, -1208,
                    -1301, -1302, -1305, -1306, -1307, -1915, 10602, 10603, 10604, 10609, 10610, 10616}));
        }
    }

    /**
     * 获取到有效的缓存数据
     *
     * @param cacheKey 缓存key
     */
    private synchronized Entry getValidEntry(String cacheKey) {

        if (cache.containsKey(cacheKey)) {
            Entry entry = cache.get(cacheKey);
            if (entry != null) {
                if (entry.code == -1) {
                    return entry;
                }
                long expirationTime = entry.timestamp + this.timeoutMillis;
                if (System.currentTimeMillis() > expirationTime) {
                    //缓存已过期,删除当前缓存数据
                    cache.remove(cacheKey);
                    if (cache.size() > 0) {
                        //清理缓存内其他已过期的数据
                        for (Map.Entry<String, Entry> item : cache.entrySet()) {
                            entry = item.getValue();
                            if (System.currentTimeMillis() - entry.timestamp > timeoutMillis) {
                                cache.remove(item.getKey());
                            }
                        }
                    }
                    return null;
                } else {
                    return entry;
                }
            }
        }
        return null;
    }

    public static ResponseCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final ResponseCache INSTANCE = new ResponseCache();
    }

    /**
     * 获取到有效的缓存数据
     *
     * @param requestParams 请求参数
     */
    public final NetResponse getCachedResponse(RequestParams requestParams) {
        String placementId = (String) requestParams.getParams().get(StringDecoder.decode(""));
        String unitId = (String) requestParams.getParams().get(StringDecoder.decode(""));
        String adType = (String) requestParams.getParams().get(StringDecoder.decode(""));
        String reqType = (String) requestParams.getParams().get(StringDecoder.decode(""));
        String placementType = (String) requestParams.getParams().get(StringDecoder.decode(""));
        String cacheKey = placementId + StringDecoder.decode("") + unitId + StringDecoder.decode("")
                + adType + StringDecoder.decode("") + reqType;
        Entry entry = getValidEntry(cacheKey);
        if (entry != null && !TextUtils.isEmpty(entry.body)) {
            try {
                int code = entry.code;
                if (code != -1) {
                    return NetResponse.success(
                            new JSONObject(entry.body),
                            new NetworkResponse(
                                    200,
                                    entry.body.getBytes(),
                                    null));
                } else {
                    if (!TextUtils.isEmpty(placementType)) {
                        return null;
                    } else {
                        if (reqType == null || TextUtils.isEmpty(reqType)) {
                            return null;
                        }
                        int tpType = Integer.parseInt(reqType);
                        if (tpType != 287 && tpType != 94) {
                            long bannerLimit = ConfigCacheManager.getInstance().getItemOrEmpty(placementId,adType).getBannerLimit() * 1000;
                            if (System.currentTimeMillis() < entry.timestamp + bannerLimit) {
                                return NetResponse.success(
                                        new JSONObject(entry.body),
                                        new NetworkResponse(
                                                200,
                                                entry.body.getBytes(),
                                                null));
                            }else {
                                //超过后删除
                                cache.remove(cacheKey);
                                return null;
                            }
                        }else {
                            return null;
                        }
                    }
                }
            } catch (Exception e) {
                Log2.d(TAG, e.getMessage());
            }
        }
        return null;
    }

    /**
     * 保存数据到缓存中
     *
     * @param cacheKey  key
     * @param code      code
     * @param body      数据
     * @param timestamp 保存时的时间戳
     */
    public final synchronized void putCache(
            String cacheKey,
            int code,
            String body,
            long timestamp) {
        if (cache.containsKey(cacheKey)) {
            return;
        }
        if (TextUtils.isEmpty(body)) {
            return;
        }
        if (cacheableCodes.contains(code)) {
            Entry entry = new Entry(timestamp, code, body);
            cache.put(cacheKey, entry);
        }
    }

    private static final class Entry {
        public long timestamp;
        public int code;
        public String body;

        public Entry(long timestamp, int code, String body) {
            this.timestamp = timestamp;
            this.code = code;
            this.body = body;
        }
    }
}
