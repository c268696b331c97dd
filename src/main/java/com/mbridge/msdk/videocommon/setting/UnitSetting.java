package com.mbridge.msdk.videocommon.setting;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.db.g;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐位config设置
 */
public final class UnitSetting {
    public static String lastId;

    private String unitId; // 推荐位id
    private List<com.mbridge.msdk.videocommon.b.b> entries; // 单元权重数据
    private int priority; // 单元优先级
    private int minPlay; // 最小播放率
    private int maxPlay; // 最大播放率
    private int retryCount; // 最大重试次数
    private int retryLimit; // 最大重试数量
    private int loadLimit; // 最大加载次数
    private int interval;
    private int preloadCount;
    private int maxSize;
    private int maxBytes;
    private int offset; // 刷新偏移量
    private double ratio; // 曝光度
    private int threshold; // 曝光阈值
    private int adCount; // 广告数量
    private ArrayList<Integer> templates; // 模板集合
    private int templateCount; // 模板数量
    private int sortMode; // 排序模式
    private String extra; // 额外数据
    private int limit; // 加载阈值
    private int ttl; // 缓存过期时间
    private int clickLimit;
    private int debugMode; // debug模式
    private int reportFlag;
    private String defaultPlayUrl;// 默认播放地址
    private int preloadMode = 1;
    private String playUrl = StringDecoder.decode("");

    private int frequency; // 播放次数
    private int position = -1; // 位置
    private int showCount = 0; // 展示次数
    private int clickCount = 0; // 点击次数
    private long timestamp; // 时间标记

    private String cacheKey = "";
    private int playMode = 1;

    private int cacheMode = 1;
    private int cacheTtl = 60;

    private static g dbHelper;
    private int delay;
    private String extraUrl="";
    private int closeDelay;
    private int refreshInterval;
    private int loadDelay;
    private int maxLoad;
    private int rewardMode;


    public UnitSetting() {
        priority = 1;
        minPlay = 1;
        maxPlay = 1;
        retryCount = 1;
        retryLimit = 5;
        loadLimit = 1;
        preloadCount = 3;
        maxSize = 80;
        maxBytes = 100;
        offset = 0;
        ratio = 1.0;
        templateCount = 3;
        adCount = -1;
        sortMode = 1;

        limit = 10;
        ttl = 60;
        delay = 0;
        threshold = 70;
        clickLimit = 0;
        closeDelay = -1;
        refreshInterval = -1;
        loadDelay = -1;
        maxLoad = 20;

        debugMode = 0;
        reportFlag = 1;
        defaultPlayUrl = "";

        playMode = 1;
        extraUrl ="";

        cacheKey = "";
        rewardMode = 0;
        cacheMode = 1;
        cacheTtl = 60;
    }

    /**
     * 从Json对象解析单元
     */
    public static UnitSetting fromJson(JSONObject json) {
        UnitSetting unit = null;
        try {
            if (json != null) {
                unit = new UnitSetting();
                unit.setUnitId(json.optString(StringDecoder.decode(""))); // 推荐位id
                JSONArray entriesJson = json.optJSONArray(StringDecoder.decode(""));

                // 权重渠道列表
                unit.setEntries(com.mbridge.msdk.videocommon.b.b.a(entriesJson));

                unit.setPriority(json.optInt(StringDecoder.decode("")));

                int tempMinPlay = json.optInt(StringDecoder.decode(""), 1);
                if (tempMinPlay <= 0) {
                    tempMinPlay = 1;
                }
                unit.setMinPlay(tempMinPlay);
                int tempMaxPlay = json.optInt(StringDecoder.decode(""), 1);
                if (tempMaxPlay < 0) {
                    tempMaxPlay = 1;
                }
                unit.setMaxPlay(tempMaxPlay);

                unit.setRetryCount(json.optInt(StringDecoder.decode(""), 5));
                unit.setRetryLimit(json.optInt(StringDecoder.decode(""), 5));
                unit.setLoadLimit(json.optInt(StringDecoder.decode(""), 2));

                unit.setInterval(json.optInt(StringDecoder.decode(""), 2));
                unit.setPreloadCount(json.optInt(StringDecoder.decode(""), 3));

                unit.setMaxSize(json.optInt(StringDecoder.decode(""), 80));
                unit.setMaxBytes(json.optInt(StringDecoder.decode(""), 100));

                unit.timestamp = json.optLong(StringDecoder.decode(""));

                unit.setDelay(json.optInt(StringDecoder.decode(""), 0));
                unit.setClickLimit(json.optInt(StringDecoder.decode(""), 0));
                unit.setCloseDelay(json.optInt(StringDecoder.decode(""), -1));
                unit.setRefreshInterval(json.optInt(StringDecoder.decode(""), 2));
                unit.setLoadDelay(json.optInt(StringDecoder.decode(""), -1));

                unit.setFrequency(json.optInt(StringDecoder.decode(""), 1));
                unit.position = json.optInt(StringDecoder.decode(""), -1);
                unit.showCount = json.optInt(StringDecoder.decode(""), 0);
                unit.clickCount = json.optInt(StringDecoder.decode(""), 0);
                unit.maxLoad = json.optInt(StringDecoder.decode(""), 20);

                unit.adCount = json.optInt(StringDecoder.decode(""), -1);
                unit.ratio = json.optDouble(StringDecoder.decode(""), 1.0);
                unit.setThreshold(json.optInt(StringDecoder.decode(""), 70));

                JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(""));
                ArrayList<Integer> list = new ArrayList<Integer>();
                try {
                    if (jsonArray != null) {
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add(jsonArray.getInt(i));
                            }
                        }
                    } else {
                        list.add(4);
                        list.add(6);
                    }
                    unit.setTemplates(list);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                unit.setTemplateCount(json.optInt(StringDecoder.decode(""), 3));
                int tempSortMode = json.optInt(StringDecoder.decode(""), 1);
                if (tempSortMode <= 0 || tempSortMode > 2) {
                    tempSortMode = 1;
                }
                unit.setSortMode(tempSortMode);
                unit.setExtra(json.optString(StringDecoder.decode("")));
                unit.limit = json.optInt(StringDecoder.decode(""), 10);
                unit.ttl = json.optInt(StringDecoder.decode(""), 60);
                unit.putCacheKey(json.optString(StringDecoder.decode("")));
                unit.debugMode = json.optInt(StringDecoder.decode(""), 0);

                unit.reportFlag = json.optInt(StringDecoder.decode(""), 1);

                unit.defaultPlayUrl = json.optString(StringDecoder.decode(""), "");

                unit.setPlayMode(json.optInt(StringDecoder.decode(""), 1));

                unit.extraUrl = json.optString(StringDecoder.decode(""), "");

                unit.preloadMode = json.optInt(StringDecoder.decode(""), 1);
                unit.setPlayUrl(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));

                unit.setCacheMode(json.optInt(StringDecoder.decode(""), 1));
                unit.setCacheTtl(json.optInt(StringDecoder.decode(""), 60));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return unit;
    }


    /**
     * 通过Json字符串找单元
     */
    public static UnitSetting fromJsonString(String jsonString) {
        UnitSetting unit = null;
        if (dbHelper == null) {
            dbHelper = g.a(com.mbridge.msdk.foundation.controller.a.e().g());
        }
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                JSONArray unitsJson = json.optJSONArray(StringDecoder.decode(""));
                if (unitsJson != null) {
                    JSONObject unitJson = unitsJson.optJSONObject(0);
                    // 确认下必有的值
                    if (unitJson != null) {
                        String unitId = unitJson.optString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(unitId)) {
                            unit = new UnitSetting();
                            JSONArray entriesJson = unitJson.optJSONArray(StringDecoder.decode(""));

                            List<com.mbridge.msdk.videocommon.b.b> tmpList = com.mbridge.msdk.videocommon.b.b.a(entriesJson);
                            unit.setUnitId(unitId); // 推荐位id

                            // 权重渠道列表
                            unit.setEntries(tmpList);

                            // 单元优先级
                            unit.setPriority(unitJson.optInt(StringDecoder.decode("")));

                            // 最小播放率
                            int tempMinPlay = unitJson.optInt(StringDecoder.decode(""), 1);
                            if (tempMinPlay <= 0) {
                                tempMinPlay = 1;
                            }
                            unit.setMinPlay(tempMinPlay);

                            // 最大播放率
                            int tempMaxPlay = unitJson.optInt(StringDecoder.decode(""), 1);
                            if (tempMaxPlay < 0) {
                                tempMaxPlay = 1;
                            }
                            unit.setMaxPlay(tempMaxPlay);

                            // 最大重试次数
                            unit.setRetryCount(unitJson.optInt(StringDecoder.decode(""), 5));

                            // 最大重试数量
                            unit.setRetryLimit(unitJson.optInt(StringDecoder.decode(""), 5));

                            // 最大加载次数
                            unit.setLoadLimit(unitJson.optInt(StringDecoder.decode(""), 1));

                            unit.setInterval(unitJson.optInt(StringDecoder.decode(""), 2));

                            unit.setPreloadCount(unitJson.optInt(StringDecoder.decode(""), 3));
                            unit.setMaxSize(unitJson.optInt(StringDecoder.decode(""), 80));
                            unit.setMaxBytes(unitJson.optInt(StringDecoder.decode(""), 100));

                            // 刷新偏移量
                            unit.setOffset(unitJson.optInt(StringDecoder.decode(""), 0));

                            // 时间标记
                            unit.timestamp = json.optLong(StringDecoder.decode(""));

                            unit.setDelay(unitJson.optInt(StringDecoder.decode(""), 0));

                            unit.setClickLimit(unitJson.optInt(StringDecoder.decode(""), 0));

                            unit.setCloseDelay(unitJson.optInt(StringDecoder.decode(""), -1));

                            unit.setRefreshInterval(unitJson.optInt(StringDecoder.decode(""), 2));

                            unit.setLoadDelay(unitJson.optInt(StringDecoder.decode(""), -1));

                            // 播放次数
                            unit.setFrequency(unitJson.optInt(StringDecoder.decode(""), 1));

                            // 位置
                            unit.position = unitJson.optInt(StringDecoder.decode(""), -1);

                            // 展示次数
                            unit.showCount = unitJson.optInt(StringDecoder.decode(""), 0);

                            // 点击次数
                            unit.clickCount = unitJson.optInt(StringDecoder.decode(""), 0);

                            unit.maxLoad = unitJson.optInt(StringDecoder.decode(""), 20);

                            // 曝光阈值
                            unit.setThreshold(unitJson.optInt(StringDecoder.decode(""), 70));

                            unit.adCount = unitJson.optInt(StringDecoder.decode(""), -1);

                            // 曝光度
                            unit.ratio = unitJson.optDouble(StringDecoder.decode(""), 1.0);
                            lastId = unitJson.optString(StringDecoder.decode(""));

                            JSONArray jsonArray = unitJson.optJSONArray(StringDecoder.decode(""));
                            ArrayList<Integer> list = new ArrayList<Integer>();
                            try {
                                if (jsonArray != null) {
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            list.add(jsonArray.getInt(i));
                                            //json中获取模板器
                                        }
                                    }
                                } else {
                                    //默认值
                                    list.add(4);
                                    list.add(6);
                                }

                                //模板集合
                                unit.setTemplates(list);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                            // 模板数量
                            int tempAdCount = unitJson.optInt(StringDecoder.decode(""), 0);
                            if (tempAdCount > 0) {
                                unit.setTemplateCount(tempAdCount);
                            } else {
                                unit.setTemplateCount(3);
                            }

                            int tempSortMode = unitJson.optInt(StringDecoder.decode(""), 1);
                            if (tempSortMode <= 0 || tempSortMode > 2) {
                                tempSortMode = 1;
                            }

                            // 排序模式
                            unit.setSortMode(tempSortMode);

                            // 额外数据
                            unit.setExtra(unitJson.optString(StringDecoder.decode("")));

                            // 加载阈值
                            unit.limit = unitJson.optInt(StringDecoder.decode(""), 10);

                            // 缓存过期时间
                            unit.ttl = unitJson.optInt(StringDecoder.decode(""), 60);

                            // 缓存key
                            unit.putCacheKey(unitJson.optString(StringDecoder.decode("")));

                            // debug
                            unit.debugMode = unitJson.optInt(StringDecoder.decode(""), 0);

                            unit.reportFlag = unitJson.optInt(StringDecoder.decode(""), 1);

                            //默认playurl
                            unit.defaultPlayUrl = unitJson.optString(StringDecoder.decode(""), "");

                            //播放模式
                            unit.setPlayMode(unitJson.optInt(StringDecoder.decode(""), 1));
                            unit.extraUrl = unitJson.optString(StringDecoder.decode(""), "");

                            //预加载模式
                            unit.preloadMode = unitJson.optInt(StringDecoder.decode(""), 1);
                            //playurl
                            unit.setPlayUrl(unitJson.optString(StringDecoder.decode(""), StringDecoder.decode("")));

                            //cache mode
                            unit.setCacheMode(unitJson.optInt(StringDecoder.decode(""), 1));

                            //cacheTtl
                            unit.setCacheTtl(unitJson.optInt(StringDecoder.decode(""), 60));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return unit;
    }

    private void putCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        com.mbridge.msdk.foundation.controller.a.c.put(unitId, cacheKey);
    }

    private void setPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            playUrl = defaultPlayUrl;
        } else {
            playUrl = url;
        }
    }

    private void setPlayMode(int flag) {
        if (flag <= 0) {
            playMode = 1;
        } else {
            playMode = flag;
        }
    }



    public final Queue<Integer> getWeightQueue() {
        Queue<Integer> queue = null;
        try {
            if (entries != null && entries.size() > 0) {
                com.mbridge.msdk.videocommon.b.b obj;
                queue = new LinkedList<Integer>();
                for (int i = 0; i < entries.size(); i++) {
                    obj = entries.get(i);
                    queue.add(obj.b());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queue;
    }

    public final int getCacheMode() {
        return cacheMode;
    }

    public final int getCacheTtl() {
        return cacheTtl;
    }

    /**
     * 对象转json
     *
     * @return Json
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), unitId);
            json.put(StringDecoder.decode(""), priority);

            if (entries != null && entries.size() > 0) {
                JSONArray entriesJson = new JSONArray();
                for (com.mbridge.msdk.videocommon.b.b entry : entries) {
                    JSONObject entryJson = new JSONObject();
                    entryJson.put(StringDecoder.decode(""), entry.a());
                    entryJson.put(StringDecoder.decode(""), entry.b());
                    entriesJson.put(entryJson);
                }
                json.put(StringDecoder.decode(""), entriesJson);
            }

            json.put(StringDecoder.decode(""), minPlay);
            json.put(StringDecoder.decode(""), maxPlay);

            json.put(StringDecoder.decode(""), retryCount);
            json.put(StringDecoder.decode(""), retryLimit);
            json.put(StringDecoder.decode(""), loadLimit);
            json.put(StringDecoder.decode(""), preloadCount);

            json.put(StringDecoder.decode(""), maxSize);
            json.put(StringDecoder.decode(""), maxBytes);

            json.put(StringDecoder.decode(""), interval);

            json.put(StringDecoder.decode(""), clickLimit);
            json.put(StringDecoder.decode(""), closeDelay);
            json.put(StringDecoder.decode(""), refreshInterval);
            json.put(StringDecoder.decode(""), loadDelay);
            json.put(StringDecoder.decode(""), delay);

            json.put(StringDecoder.decode(""), frequency);
            json.put(StringDecoder.decode(""), position);
            json.put(StringDecoder.decode(""), showCount);
            json.put(StringDecoder.decode(""), clickCount);
            json.put(StringDecoder.decode(""), adCount);
            json.put(StringDecoder.decode(""), ratio);

            JSONArray jsonArray = new JSONArray();
            if (templates != null) {
                if (templates.size() > 0) {
                    for (Integer item : templates) {
                        jsonArray.put(item);
                    }
                }
                json.put(StringDecoder.decode(""), jsonArray);
            }

            json.put(StringDecoder.decode(""), templateCount);
            json.put(StringDecoder.decode(""), sortMode);
            json.put(StringDecoder.decode(""), extra);
            json.put(StringDecoder.decode(""), limit);
            json.put(StringDecoder.decode(""), ttl);

            json.put(StringDecoder.decode(""), debugMode);

            json.put(StringDecoder.decode(""), reportFlag);
            json.put(StringDecoder.decode(""), defaultPlayUrl);
            json.put(StringDecoder.decode(""), playMode);
            json.put(StringDecoder.decode(""), extraUrl);

            json.put(StringDecoder.decode(""), preloadMode);

            json.put(StringDecoder.decode(""), playUrl);

            json.put(StringDecoder.decode(""), rewardMode);

            json.put(StringDecoder.decode(""), cacheMode);
            json.put(StringDecoder.decode(""), cacheTtl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    public final int getThreshold() {
        return threshold;
    }

    public final int getLimit() {
        return limit;
    }

    public final void setDelay(int delay) {
        this.delay = delay;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setTemplates(ArrayList<Integer> templates) {
        this.templates = templates;
    }

    public final void setEntries(List<com.mbridge.msdk.videocommon.b.b> entries) {
        this.entries = entries;
    }

    public final int getTtl() {
        return ttl;
    }

    public final void setClickLimit(int clickLimit) {
        this.clickLimit = clickLimit;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final int getDelay() {
        return delay;
    }

    public final void setCloseDelay(int closeDelay) {
        this.closeDelay = closeDelay;
    }

    public final int getClickLimit() {
        return clickLimit;
    }

    public final void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public final int getCloseDelay() {
        return closeDelay;
    }

    public final void setLoadDelay(int loadDelay) {
        this.loadDelay = loadDelay;
    }

    public final int getRefreshInterval() {
        return refreshInterval;
    }

    public final void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public final int getLoadDelay() {
        return loadDelay;
    }

    public final void setInterval(int interval) {
        this.interval = interval;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
    }

    public final int getClickCount() {
        return clickCount;
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public final String getCacheKey() {
        return cacheKey;
    }

    public final void setMaxBytes(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    public final int getPlayMode() {
        return playMode;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final String getPlayUrl() {
        return playUrl;
    }

    public final void setMinPlay(int minPlay) {
        this.minPlay = minPlay;
    }

    public final int getMaxLoad() {
        return maxLoad;
    }

    public final void setMaxPlay(int maxPlay) {
        this.maxPlay = maxPlay;
    }

    public final int getFrequency() {
        return frequency;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final int getInterval() {
        return interval;
    }

    public final void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public final int getMaxBytes() {
        return maxBytes;
    }

    public final void setLoadLimit(int loadLimit) {
        this.loadLimit = loadLimit;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final int getMinPlay() {
        return minPlay;
    }

    public final void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public final int getMaxPlay() {
        return maxPlay;
    }

    /**
     * Judge whether has the given template
     *
     * @param template Integer
     * @return boolean
     */
    public final boolean containsTemplate(int template) {

        if (templates != null && templates.size() > 0) {
            return templates.contains(template);
        }
        return false;
    }

    public final int getRetryLimit() {
        return retryLimit;
    }

    public final void setTemplateCount(int templateCount) {
        this.templateCount = templateCount;
    }

    public final int getLoadLimit() {
        return loadLimit;
    }

    public final void setRewardMode(int rewardMode) {
        this.rewardMode = rewardMode;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public final List<com.mbridge.msdk.videocommon.b.b> getEntries() {
        return entries;
    }

    public final void setCacheTtl(int cacheTtl) {
        this.cacheTtl = cacheTtl;
    }

    public final int getSortMode() {
        return sortMode;
    }

    public final void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public final String getExtra() {
        return extra;
    }

    public final int getTemplateCount() {
        return templateCount;
    }
}
