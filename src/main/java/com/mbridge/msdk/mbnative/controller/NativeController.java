package com.mbridge.msdk.mbnative.controller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.mmadbridge.adsession.AdEvents;
import com.iab.omid.library.mmadbridge.adsession.AdSession;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.db.i_2;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.entity.j_2;
import com.mbridge.msdk.foundation.entity.m_2;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.p_2;
import com.mbridge.msdk.foundation.tools.q;
import com.mbridge.msdk.foundation.tools.s;
import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.videocommon.download.h_2;
import com.mbridge.msdk.videocommon.download.k_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.garrilia.story.android.StringResolver;

public class NativeController {
    private static final String TAG = NativeController.class.getSimpleName();
    private String sessionId;
    String unitId;
    private com.mbridge.msdk.c.d_2 unitConfig;
    private String placementId;
    private String customData;
    public static Map<String, Long> lastRequestTimes;
    private String settingsJson;
    private int requestCount;
    private int extraCount;
    private int defaultAdCount;
    private int unitSize;
    private int adLimit;
    private int template2Limit;
    private int template3Limit;
    Context context;
    private int minCount;
    private int framesPerPage;
    private int skipFrames;
    com.mbridge.msdk.mbnative.c.a_2 adListener;
    Map<String, Object> params;
    private NativeListener.NativeTrackingListener trackingListener;
    private long timeout;
    private int bufferCount;
    private boolean classesLoaded;
    private boolean loadPending;
    private boolean responseReceived;
    private Timer checkTimer;
    private boolean loading;
    private boolean timeoutReached;
    private boolean errorSent;
    private static boolean preloadEnabled;
    private Queue<Integer> loadTypeQueue;
    private Queue<Long> timeoutQueue;
    private boolean isBidding;
    private MessageHandler handler;
    private com.mbridge.msdk.c.c_2 cacheManager;
    private AdLoadListener currentLoadListener;
    private com.mbridge.msdk.foundation.same.e.b_2 visibilityChecker;
    private int adType;
    private CopyOnWriteArrayList<com.mbridge.msdk.foundation.same.e.a_2> impressionTasks;
    private Hashtable<String, AdSession> adSessions;
    private com.mbridge.msdk.foundation.same.report.d_2 reportManager;
    private com.mbridge.msdk.click.a_2 clickHandler;
    private int maxFrames;
    private List<com.mbridge.msdk.mbnative.controller.a_2> impressionTrackers;
    private List<com.mbridge.msdk.mbnative.controller.a_2.a_3> trackerCallbacks;
    private int fallbackCount;
    private String bidToken;
    private String lastRequestId;
    protected List<Integer> adTypes;
    protected List<Integer> timeouts;

    private static final class ResourceDownloadListener implements com.mbridge.msdk.videocommon.download.g_2.b_2 {
        private String unitId;
        private CampaignEx campaign;
        private long startTime;
        private boolean shouldReport;

        public ResourceDownloadListener(String unitId, CampaignEx campaign, boolean report) {
            this.unitId = null;
            this.campaign = null;
            this.startTime = 0;
            this.shouldReport = true;
            this.startTime = System.currentTimeMillis();
            this.unitId = unitId;
            this.campaign = campaign;
            this.shouldReport = report;
        }

        @Override
        public final void a(String url) {
            try {
                if (shouldReport) {
                    long duration = System.currentTimeMillis() - startTime;
                    com.mbridge.msdk.foundation.db.p_2.a(com.mbridge.msdk.foundation.db.g_2.a(com.mbridge.msdk.foundation.controller.a_2.e().g()));
                    m_2 report = new m_2(com.garrilia.story.android.StringResolver.resolve(""), 20, "" + duration, url, this.campaign.getId(), unitId, "", com.garrilia.story.android.StringResolver.resolve(""));
                    if (campaign != null && !TextUtils.isEmpty(campaign.getId())) {
                        report.n(campaign.getId());
                    }
                    if (campaign != null) {
                        report.k(campaign.getRequestId());
                        report.l(campaign.getRequestIdNotice());
                        report.b(campaign.getAdSpaceT());
                    }
                    report.h(com.garrilia.story.android.StringResolver.resolve(""));
                    com.mbridge.msdk.foundation.same.report.c_2.a(report, this.unitId);
                }
            } catch (Exception e) {
                u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e));
            }
        }

        @Override
        public final void a(String reason, String downloadUrl) {
            try {
                if (shouldReport) {
                    long duration = System.currentTimeMillis() - startTime;
                    com.mbridge.msdk.foundation.db.p_2.a(com.mbridge.msdk.foundation.db.g_2.a(com.mbridge.msdk.foundation.controller.a_2.e().g()));
                    m_2 report = new m_2(com.garrilia.story.android.StringResolver.resolve(""), 21, "" + duration, reason, this.campaign.getId(), unitId, downloadUrl, com.garrilia.story.android.StringResolver.resolve(""));
                    report.k(campaign.getRequestId());
                    report.l(campaign.getRequestIdNotice());
                    if (campaign != null && !TextUtils.isEmpty(campaign.getId())) {
                        report.n(campaign.getId());
                    }
                    if (campaign != null) {
                        report.b(campaign.getAdSpaceT());
                    }
                    report.h(com.garrilia.story.android.StringResolver.resolve(""));
                    com.mbridge.msdk.foundation.same.report.c_2.a(report, this.unitId);
                }
            } catch (Exception e) {
                u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e));
            }
        }
    }

    private static final class EndCardDownloadListener implements com.mbridge.msdk.videocommon.download.g_2.d_2 {
        private long startTime;
        String unitId;
        CampaignEx campaign;
        private boolean shouldReport;

        public EndCardDownloadListener(String unitId, CampaignEx campaign, boolean report) {
            this.startTime = 0;
            this.shouldReport = true;
            this.startTime = System.currentTimeMillis();
            this.unitId = unitId;
            this.campaign = campaign;
            this.shouldReport = report;
        }

        @Override
        public final void a(String url) {
            try {
                if (shouldReport) {
                    long duration = System.currentTimeMillis() - startTime;
                    com.mbridge.msdk.foundation.db.p_2.a(com.mbridge.msdk.foundation.db.g_2.a(com.mbridge.msdk.foundation.controller.a_2.e().g()));
                    m_2 report = new m_2(com.garrilia.story.android.StringResolver.resolve(""), 14, "" + duration, url, this.campaign.getId(), unitId, "", com.garrilia.story.android.StringResolver.resolve(""));
                    if (campaign != null && !TextUtils.isEmpty(campaign.getId())) {
                        report.n(campaign.getId());
                    }
                    if (campaign != null) {
                        report.k(campaign.getRequestId());
                        report.l(campaign.getRequestIdNotice());
                        report.b(campaign.getAdSpaceT());
                    }
                    report.h(com.garrilia.story.android.StringResolver.resolve(""));
                    com.mbridge.msdk.foundation.same.report.c_2.a(report, this.unitId);
                }
            } catch (Exception e) {
                u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e));
            }
        }

        @Override
        public final void a(String reason, String downloadUrl) {
            try {
                if (shouldReport) {
                    long duration = System.currentTimeMillis() - startTime;
                    com.mbridge.msdk.foundation.db.p_2.a(com.mbridge.msdk.foundation.db.g_2.a(com.mbridge.msdk.foundation.controller.a_2.e().g()));
                    m_2 report = new m_2(com.garrilia.story.android.StringResolver.resolve(""), 3, "" + duration, downloadUrl, this.campaign.getId(), this.unitId, reason, com.garrilia.story.android.StringResolver.resolve(""));
                    if (campaign != null && !TextUtils.isEmpty(campaign.getId())) {
                        report.n(campaign.getId());
                    }
                    if (campaign != null) {
                        report.k(campaign.getRequestId());
                        report.l(campaign.getRequestIdNotice());
                        report.b(campaign.getAdSpaceT());
                    }
                    report.h(com.garrilia.story.android.StringResolver.resolve(""));
                    com.mbridge.msdk.foundation.same.report.c_2.a(report, this.unitId);
                }
            } catch (Exception e) {
                u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e));
            }
        }
    }

    static {
        lastRequestTimes = new HashMap<>();
    }

    public NativeController() {
        this.unitId = null;
        this.unitConfig = null;
        this.placementId = null;
        this.customData = null;
        this.settingsJson = null;
        this.requestCount = 1;
        this.extraCount = 0;
        this.defaultAdCount = 1;
        this.classesLoaded = false;
        this.loadPending = false;
        this.responseReceived = false;
        this.loading = false;
        this.timeoutReached = false;
        this.errorSent = false;
        this.isBidding = false;
        this.adType = -1;
        this.minCount = 0;
        this.framesPerPage = 0;
        this.skipFrames = 0;
        this.bufferCount = 0;
        this.impressionTasks = new CopyOnWriteArrayList<>();
        this.adSessions = new Hashtable<>();
        this.maxFrames = 1;
        this.fallbackCount = 2;
        this.bidToken = "";
        this.lastRequestId = "";
    }

    public NativeController(com.mbridge.msdk.mbnative.c.a_2 adListener, NativeListener.NativeTrackingListener tkListener, Map<String, Object> properties, Context context) {
        this.unitId = null;
        this.unitConfig = null;
        this.placementId = null;
        this.customData = null;
        this.settingsJson = null;
        this.requestCount = 1;
        this.extraCount = 0;
        this.defaultAdCount = 1;
        this.classesLoaded = false;
        this.loadPending = false;
        this.responseReceived = false;
        this.loading = false;
        this.timeoutReached = false;
        this.errorSent = false;
        this.isBidding = false;
        this.adType = -1;
        this.minCount = 0;
        this.framesPerPage = 0;
        this.skipFrames = 0;
        this.bufferCount = 0;
        this.impressionTasks = new CopyOnWriteArrayList<>();
        this.adSessions = new Hashtable<>();
        this.maxFrames = 1;
        this.fallbackCount = 2;
        this.bidToken = "";
        this.lastRequestId = "";
        this.context = context;
        this.params = properties;
        this.cacheManager = new com.mbridge.msdk.c.c_2();
        this.adListener = adListener;
        this.trackingListener = tkListener;
        this.impressionTrackers = new ArrayList();
        this.trackerCallbacks = new ArrayList();
        this.unitId = (String) properties.get(com.garrilia.story.android.StringResolver.resolve(""));
        if (TextUtils.isEmpty(this.unitId)) {
            return;
        }
        if (properties.containsKey(MBridgeConstans.PLACEMENT_ID) && (properties.get(MBridgeConstans.PLACEMENT_ID) != null)) {
            this.placementId = (String) properties.get(MBridgeConstans.PLACEMENT_ID);
        } else {
            this.placementId = "";
        }
        if (properties.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
            preloadEnabled = (Boolean) properties.get(com.garrilia.story.android.StringResolver.resolve(""));
        }
        this.loadTypeQueue = new LinkedList();
        this.timeoutQueue = new LinkedList();
        this.visibilityChecker = new com.mbridge.msdk.foundation.same.e.b_2(this.context);
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        this.handler = new MessageHandler(this);
        if (properties.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
            this.customData = (String) properties.get(com.garrilia.story.android.StringResolver.resolve(""));
        }
        try {
            if (!com.mbridge.msdk.mbnative.controller.b_2.b().containsKey(this.unitId)
                    || !((Boolean) com.mbridge.msdk.mbnative.controller.b_2.b().get(this.unitId)).booleanValue()) {
                if (properties.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
                    int count = (Integer) properties.get(com.garrilia.story.android.StringResolver.resolve(""));
                    if (count < 1) {
                        count = 1;
                    }
                    if (count > 10) {
                        count = 10;
                    }
                    this.requestCount = count;
                    this.defaultAdCount = count;
                }
                if (properties.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
                    this.skipFrames = (Integer) properties.get(com.garrilia.story.android.StringResolver.resolve(""));
                }
            } else if (com.mbridge.msdk.mbnative.controller.b_2.d().containsKey(this.unitId)) {
                this.requestCount = (Integer) com.mbridge.msdk.mbnative.controller.b_2.d().get(this.unitId);
                if (properties.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
                    this.minCount = (Integer) properties.get(com.garrilia.story.android.StringResolver.resolve(""));
                    this.defaultAdCount = this.minCount;
                }
                if (properties.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
                    this.framesPerPage = (Integer) properties.get(com.garrilia.story.android.StringResolver.resolve(""));
                    this.skipFrames = this.framesPerPage;
                }
            }
        } catch (Exception e) {
            u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e));
        }
        this.reportManager = new com.mbridge.msdk.foundation.same.report.d_2(this.context);
        this.clickHandler = new com.mbridge.msdk.click.a_2(this.context, this.unitId);
        try {
            Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
            Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
            this.classesLoaded = true;
            if ((properties != null) && ((properties.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) || properties.containsKey(com.garrilia.story.android.StringResolver.resolve("")) || properties.containsKey(com.garrilia.story.android.StringResolver.resolve("")))) {
                this.isBidding = true;
            }
            com.mbridge.msdk.mbnative.controller.c_2.a(this.context, this.unitId);
            s.b();
            if (!TextUtils.isEmpty(this.unitId)) {
                com.mbridge.msdk.foundation.db.e_2.a(com.mbridge.msdk.foundation.db.g_2.a(this.context)).a();
                String templateInfo = null;
                if (properties.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
                    templateInfo = (String) properties.get(com.garrilia.story.android.StringResolver.resolve(""));
                }
                int size = parseCountForType2(templateInfo);
                if (size <= 0) {
                    size = this.defaultAdCount;
                }
                this.unitConfig = com.mbridge.msdk.c.b_2.a().e("", this.unitId);
                if (this.unitConfig == null) {
                    this.unitConfig = com.mbridge.msdk.c.d_2.d(this.unitId);
                }
                this.adTypes = this.unitConfig.q();
                if ((this.adTypes != null) && (this.adTypes.size() > 0)) {
                    com.mbridge.msdk.mbnative.a.b_2<String, List<Campaign>> cache;
                    if ((this.adTypes.contains(1)) && (cache = com.mbridge.msdk.mbnative.a.c_2.a(1)) != null) {
                        List<Campaign> typeCache = cache.b(this.unitId, size);
                        if ((typeCache != null) && (typeCache.size() > 0)) {
                            List<CampaignEx> filterList = new ArrayList();
                            for (int i = 0; i < typeCache.size(); i++) {
                                CampaignEx inner = (CampaignEx) typeCache.get(i);
                                if (!TextUtils.isEmpty(inner.getVideoUrlEncode())) {
                                    filterList.add(inner);
                                }
                            }
                            if (filterList.size() > 0) {
                                Class<?> managerClass = Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
                                Class<?> callbackClass = Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
                                Object manager = managerClass.getMethod(com.garrilia.story.android.StringResolver.resolve("")).invoke(null);
                                managerClass.getMethod(com.garrilia.story.android.StringResolver.resolve(""), Context.class, String.class, List.class, int.class, callbackClass).invoke(manager, context, this.unitId, filterList, 1, null);
                                managerClass.getMethod(com.garrilia.story.android.StringResolver.resolve(""), String.class).invoke(manager, this.unitId);
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            u.d(TAG, com.garrilia.story.android.StringResolver.resolve(""));
        }
    }

    private int parseCountForType2(String json) {
        if (json == null) {
            return 0;
        }
        try {
            JSONArray array = new JSONArray(json);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = (JSONObject) array.opt(i);
                    if (2 == obj.optInt(com.garrilia.story.android.StringResolver.resolve(""), 0)) {
                        return obj.optInt(com.garrilia.story.android.StringResolver.resolve(""));
                    }
                }
            }
        } catch (Exception e) {
            u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e));
        }
        return 0;
    }

    public final void loadAds(int loadType, String bidToken) {
        this.errorSent = false;
        this.timeoutReached = false;
        this.loading = false;
        this.responseReceived = false;
        this.bidToken = bidToken;
        this.adListener.a(!TextUtils.isEmpty(bidToken));
        this.currentLoadListener = null;
        if (lastRequestTimes != null && lastRequestTimes.size() > 0) {
            lastRequestTimes.clear();
        }
        boolean cacheDisabled = true;
        if (com.mbridge.msdk.mbnative.controller.b_2.b() != null && com.mbridge.msdk.mbnative.controller.b_2.b().containsKey(this.unitId)) {
            cacheDisabled = !((Boolean) com.mbridge.msdk.mbnative.controller.b_2.b().get(this.unitId)).booleanValue();
        }
        if (!cacheDisabled) {
            if (loadType == 1 && loadFromCache(loadType)) {
                return;
            }
        }
        String appId = null;
        String appKey = null;
        if (this.params.containsKey(com.garrilia.story.android.StringResolver.resolve("")) && this.params.containsKey(com.garrilia.story.android.StringResolver.resolve("")) && this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
            appId = (String) this.params.get(com.garrilia.story.android.StringResolver.resolve(""));
            appKey = (String) this.params.get(com.garrilia.story.android.StringResolver.resolve(""));
        }
        this.cacheManager.a(this.context, appId, appKey, this.unitId);
        this.unitConfig = com.mbridge.msdk.c.b_2.a().e(appId, this.unitId);
        if (this.unitConfig == null) {
            this.unitConfig = com.mbridge.msdk.c.d_2.d(this.unitId);
        }
        int maxRequestNum = this.unitConfig.u() * this.requestCount;
        com.mbridge.msdk.mbnative.controller.b_2.e().put(this.unitId, maxRequestNum);
        this.adTypes = this.unitConfig.q();
        this.timeouts = this.unitConfig.r();
        this.unitSize = this.unitConfig.o();
        this.adLimit = this.unitConfig.p();
        this.requestCount = this.defaultAdCount;
        if ((this.adTypes == null) || (this.adTypes.size() == 0)) {
            if (this.adListener != null) {
                this.errorSent = true;
                this.adListener.onAdLoadError(com.garrilia.story.android.StringResolver.resolve(""));
                return;
            }
            return;
        }
        boolean isWebViewOk = false;
        try {
            isWebViewOk = com.mbridge.msdk.mbsignalcommon.webEnvCheck.a_2.a(com.mbridge.msdk.foundation.controller.a_2.e().g());
        } catch (Exception e) {
        }
        if (!isWebViewOk) {
            if (this.adListener != null) {
                this.adListener.onAdLoadError(com.garrilia.story.android.StringResolver.resolve(""));
                return;
            }
            return;
        }
        if (this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
            if (this.settingsJson == null) {
                this.settingsJson = (String) this.params.get(com.garrilia.story.android.StringResolver.resolve(""));
                if (this.settingsJson != null) {
                    try {
                        JSONArray array = new JSONArray(this.settingsJson);
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = (JSONObject) array.opt(i);
                                int type = obj.optInt(com.garrilia.story.android.StringResolver.resolve(""), 0);
                                if (2 == type) {
                                    this.template2Limit = obj.optInt(com.garrilia.story.android.StringResolver.resolve(""));
                                    if (this.unitSize > 0) {
                                        obj.remove(com.garrilia.story.android.StringResolver.resolve(""));
                                        obj.put(com.garrilia.story.android.StringResolver.resolve(""), this.unitSize);
                                    }
                                } else if (3 == type) {
                                    this.template3Limit = obj.optInt(com.garrilia.story.android.StringResolver.resolve(""));
                                    if (this.unitSize > 0) {
                                        obj.remove(com.garrilia.story.android.StringResolver.resolve(""));
                                        obj.put(com.garrilia.story.android.StringResolver.resolve(""), this.unitSize);
                                    }
                                }
                            }
                        }
                        this.maxFrames = Math.max(this.template2Limit, this.template3Limit);
                        this.settingsJson = array.toString();
                    } catch (JSONException e2) {
                        u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e2));
                    }
                }
            }
        }
        if ((this.adTypes.contains(1) && this.adTypes.get(0) != 1) || (loadType != 0 || !handleLoadedCampaigns(getCachedCampaigns(this.unitId, this.requestCount, bidToken)))) {
            this.loadPending = true;
            if (this.adTypes.contains(1)) {
                if ((loadType == 0) && this.adTypes.get(0) != 1) {
                    int type = this.adTypes.get(0);
                    com.mbridge.msdk.mbnative.a.b_2<String, List<Campaign>> cache = com.mbridge.msdk.mbnative.a.c_2.a(type);
                    if (type == 2 && this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
                        this.requestCount = this.maxFrames;
                    } else {
                        this.requestCount = this.defaultAdCount;
                    }
                    if (cache != null) {
                        List<Campaign> cached = filterBidCampaigns(cache.b(this.unitId, this.requestCount));
                        if (handleLoadedCampaigns(limitByTemplate(type, cached))) {
                            return;
                        }
                    }
                    this.loadPending = false;
                    try {
                        requestAdsFromNetwork(1, this.timeouts.get(this.adTypes.indexOf(1)) * 1000, loadType, bidToken);
                    } catch (Exception e3) {
                    }
                }
            }
            this.handler.sendEmptyMessageDelayed(1, this.unitConfig.l() * 1000);
            if (this.adTypes != null && this.adTypes.size() > 0) {
                if (this.loadTypeQueue != null && this.loadTypeQueue.size() > 0) {
                    this.loadTypeQueue.clear();
                }
                for (Integer type : this.adTypes) {
                    if (this.loadTypeQueue != null) {
                        this.loadTypeQueue.add(type);
                    }
                }
            }
            if (this.timeouts != null && this.timeouts.size() > 0) {
                if (this.timeoutQueue != null && this.timeoutQueue.size() > 0) {
                    this.timeoutQueue.clear();
                }
                for (Integer timeout : this.timeouts) {
                    if (this.timeoutQueue != null) {
                        this.timeoutQueue.add(((long) (timeout * 1000)));
                    }
                }
            }
            loadNextFromQueue(loadType, bidToken);
        }
    }

    private boolean loadFromCache(int loadType) {
        if (com.mbridge.msdk.mbnative.controller.b_2.b().containsKey(this.unitId)
                && (Boolean) com.mbridge.msdk.mbnative.controller.b_2.b().get(this.unitId)) {
            Map cacheMap = com.mbridge.msdk.mbnative.controller.b_2.a();
            Map timeStampMap = (Map) cacheMap.get(loadType + com.garrilia.story.android.StringResolver.resolve("") + this.unitId);
            Integer listSize = (Integer) com.mbridge.msdk.mbnative.controller.b_2.d().get(this.unitId);
            com.mbridge.msdk.c.a_2 globalConfig = com.mbridge.msdk.c.b_2.a().b(com.mbridge.msdk.foundation.controller.a_2.e().h());
            if (listSize != null) {
                this.requestCount = listSize;
            }
            if (timeStampMap != null && timeStampMap.size() > 0) {
                Long ts = (Long) timeStampMap.keySet().iterator().next();
                long time = System.currentTimeMillis();
                long timeOut = (globalConfig == null ? com.mbridge.msdk.c.b_2.a().b() : globalConfig).P() * 1000L;

                if (time - ts >= timeOut) {
                    cacheMap.remove(loadType + com.garrilia.story.android.StringResolver.resolve("") + this.unitId);
                } else {
                    if (loadType == 1) {
                        List<Frame> frames = (List<Frame>) timeStampMap.get(ts);
                        if ((frames != null) && frames.size() > 0) {
                            if (adListener == null) {
                                return false;
                            }
                            if (skipFrames >= frames.size()) {
                                cacheMap.remove(loadType + com.garrilia.story.android.StringResolver.resolve("") + this.unitId);
                                adListener.onAdFramesLoaded(frames);
                                return true;
                            }
                            if (skipFrames != 0) {
                                List<Frame> target = frames.subList(0, framesPerPage);
                                adListener.onAdFramesLoaded(frames);
                                frames.removeAll(target);
                                timeStampMap.put(ts, target);
                                List<Frame> leftFrames = new ArrayList();
                                int index = 0;
                                for (Frame frame : frames) {
                                    if (index >= skipFrames)
                                        leftFrames.add(frame);
                                    index += 1;
                                }
                                timeStampMap.put(ts, leftFrames);
                                cacheMap.put(loadType + com.garrilia.story.android.StringResolver.resolve("") + this.unitId, timeStampMap);
                                adListener.onAdFramesLoaded(target);
                                return true;
                            }
                        }
                    } else {
                        List<CampaignEx> baseCamps = (List<CampaignEx>) timeStampMap.get(ts);
                        if ((baseCamps != null) && baseCamps.size() > 0) {
                            List<Campaign> resultList = new ArrayList();
                            List<Campaign> campaigns = null;
                            int size = 0;
                            if (baseCamps.get(0).getType() == 1) {
                                if (TextUtils.isEmpty(settingsJson)) {
                                    size = Math.min(minCount, baseCamps.size());
                                } else {
                                    int temp2 = 0;
                                    int temp3 = 0;
                                    try {
                                        JSONArray array = new JSONArray(this.settingsJson);
                                        if (array.length() > 0) {
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject obj = (JSONObject) array.opt(i);
                                                int type = obj.optInt(com.garrilia.story.android.StringResolver.resolve(""), 0);
                                                if (2 == type) {
                                                    temp2 = obj.optInt(com.garrilia.story.android.StringResolver.resolve(""));
                                                } else if (3 == type) {
                                                    temp3 = obj.optInt(com.garrilia.story.android.StringResolver.resolve(""));
                                                }
                                            }
                                        }
                                        if (3 == baseCamps.get(0).getTemplate()) {
                                            size = Math.min(temp3, baseCamps.size());
                                        } else {
                                            size = Math.min(temp2, baseCamps.size());
                                        }
                                    } catch (Exception e) {
                                        size = 0;
                                        u.d(TAG, com.garrilia.story.android.StringResolver.resolve(""));
                                    }
                                }
                                if (size <= 0) {
                                    return false;
                                }
                                int validListLength = 0;
                                Iterator iterator = baseCamps.iterator();
                                while (iterator.hasNext() && validListLength != size) {
                                    CampaignEx baseCamp = (CampaignEx) iterator.next();
                                    baseCamp.getTemplate();
                                    resultList.add(baseCamp);
                                    iterator.remove();
                                    validListLength++;
                                }
                                campaigns = resultList;
                            } else {
                                size = Math.min(minCount, baseCamps.size());
                                if (size <= 0) {
                                    return false;
                                }
                                int validListLength = 0;
                                Iterator iterator = baseCamps.iterator();
                                while (iterator.hasNext() && validListLength != size) {
                                    CampaignEx baseCamp = (CampaignEx) iterator.next();
                                    baseCamp.getTemplate();
                                    resultList.add(baseCamp);
                                    iterator.remove();
                                    validListLength++;
                                }
                                campaigns = resultList;
                            }
                            handleLoadedCampaigns(campaigns);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void loadNextFromQueue(int loadType, String bidToken) {
        if (this.loadTypeQueue == null || this.loadTypeQueue.size() <= 0) {
            if (!this.errorSent && this.adListener != null) {
                this.errorSent = true;
                this.adListener.onAdLoadError(com.garrilia.story.android.StringResolver.resolve(""));
            }
        } else {
            int type = this.loadTypeQueue.poll();
            this.timeout = MBridgeConstans.REQUEST_TIME_OUT;
            if(this.timeoutQueue != null && this.timeoutQueue.size() > 0)
                this.timeout = this.timeoutQueue.poll();
            dispatchLoad(type, this.timeout, loadType, bidToken);
        }
    }

    private void dispatchLoad(int type, long timeout, int loadType, String bidToken) {
        if (loadType == 0) {
            com.mbridge.msdk.mbnative.a.b_2<String, List<Campaign>> cache = com.mbridge.msdk.mbnative.a.c_2.a(type);
            if (cache != null) {
                if ((type != 1 && type != 2) || !this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
                    this.requestCount = this.defaultAdCount;
                } else {
                    this.requestCount = this.maxFrames;
                }
                List<Campaign> cached = filterBidCampaigns(cache.b(this.unitId, this.requestCount));
                if (handleLoadedCampaigns(limitByTemplate(type, cached))) {
                    return;
                }
            }
        }
        switch (type) {
            case 1:
                requestAdsFromNetwork(1, timeout, loadType, this.bidToken);
                return;
            case 2:
                requestAdsFromNetwork(2, timeout, loadType, bidToken);
                return;
            default:
                requestAdsFromNetwork(type, timeout, loadType, bidToken);
                return;
        }
    }

    public final void onLoadFailed(String message, int loadType, String bidToken) {
        if ((this.loadTypeQueue != null && this.loadTypeQueue.size() <= 0) || this.loadTypeQueue == null) {
            if (this.adListener != null) {
                if (!this.errorSent) {
                    this.errorSent = true;
                    this.adListener.onAdLoadError(message);
                }
            }
        } else {
            loadNextFromQueue(loadType, bidToken);
        }
    }

    private synchronized void requestAdsFromNetwork(int adType, long timeout, int loadType, String bidToken) {
        int adLimit;
        try {
            if (this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
                this.requestCount = Math.max(this.template2Limit, this.template3Limit);
            }
            if (loadType == 0) {
                com.mbridge.msdk.mbnative.a.b_2<String, List<Campaign>> cache = com.mbridge.msdk.mbnative.a.c_2.a(adType);
                if (cache != null) {
                    List<Campaign> cached = filterBidCampaigns(cache.b(this.unitId, this.requestCount));
                    if (handleLoadedCampaigns(limitByTemplate(1, cached))) {
                        return;
                    }
                }
                if (!(this.currentLoadListener == null || this.responseReceived)) {
                    this.currentLoadListener.setNotifyOnError(true);
                }
                if (this.responseReceived && !this.errorSent) {
                    onLoadFailed(com.garrilia.story.android.StringResolver.resolve(""), loadType, bidToken);
                }
                if (!this.loadPending) {
                    return;
                }
            }
            if (this.adType == -1) {
                this.adType = adType;
            } else if (this.adType != adType) {
                this.extraCount = 0;
            }
            com.mbridge.msdk.foundation.db.e_2.a(com.mbridge.msdk.foundation.db.g_2.a(this.context)).a();
            com.mbridge.msdk.mbnative.e.a.a_2 loadMananger = new com.mbridge.msdk.mbnative.e.a.a_2(this.context);
            com.mbridge.msdk.foundation.same.net.g.d_2 get = new com.mbridge.msdk.foundation.same.net.g.d_2();
            String appId = com.mbridge.msdk.foundation.controller.a_2.e().h();
            String appKey = com.mbridge.msdk.foundation.controller.a_2.e().j();
            if ((this.params != null) && ((this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) && this.params.containsKey(com.garrilia.story.android.StringResolver.resolve("")) && this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) && this.params.get(com.garrilia.story.android.StringResolver.resolve("")) != null) {
                String puid = null;
                if (this.params.get(com.garrilia.story.android.StringResolver.resolve("")) instanceof String) {
                    appId = (String) this.params.get(com.garrilia.story.android.StringResolver.resolve(""));
                }
                if (this.params.get(com.garrilia.story.android.StringResolver.resolve("")) instanceof String) {
                    appKey = (String) this.params.get(com.garrilia.story.android.StringResolver.resolve(""));
                }
                if (this.params.get(com.garrilia.story.android.StringResolver.resolve("")) instanceof String) {
                    puid = (String) this.params.get(com.garrilia.story.android.StringResolver.resolve(""));
                }
                if (!TextUtils.isEmpty(puid)) {
                    get.a(com.garrilia.story.android.StringResolver.resolve(""), p_2.a(puid));
                }
            }
            get.a(com.garrilia.story.android.StringResolver.resolve(""), appId);
            get.a(com.garrilia.story.android.StringResolver.resolve(""), this.unitId);
            if (!TextUtils.isEmpty(this.placementId)) {
                get.a(MBridgeConstans.PLACEMENT_ID, this.placementId);
            }
            get.a(com.garrilia.story.android.StringResolver.resolve(""), com.garrilia.story.android.StringResolver.resolve(""));
            if (!TextUtils.isEmpty(this.customData)) {
                get.a(com.garrilia.story.android.StringResolver.resolve(""), this.customData);
            }
            get.a(com.garrilia.story.android.StringResolver.resolve(""), SameMD5.getMD5(appId + appKey));
            if (this.unitSize <= 0 || loadType != 0) {
                get.a(com.garrilia.story.android.StringResolver.resolve(""), "" + this.defaultAdCount);
            } else {
                get.a(com.garrilia.story.android.StringResolver.resolve(""), "" + this.unitSize);
            }
            String bufferData = y.e(this.unitId);
            if (!TextUtils.isEmpty(bufferData)) {
                get.a(com.garrilia.story.android.StringResolver.resolve(""), bufferData);
            }
            get.a(com.garrilia.story.android.StringResolver.resolve(""), com.garrilia.story.android.StringResolver.resolve(""));
            get.a(com.garrilia.story.android.StringResolver.resolve(""), com.garrilia.story.android.StringResolver.resolve(""));
            if (this.skipFrames != 0) {
                get.a(com.garrilia.story.android.StringResolver.resolve(""), "" + this.skipFrames);
            }
            if (!TextUtils.isEmpty(this.settingsJson)) {
                get.a(com.garrilia.story.android.StringResolver.resolve(""), this.settingsJson);
                if ((adType == 1) && !com.mbridge.msdk.click.a_2.a) {
                    get.a(com.garrilia.story.android.StringResolver.resolve(""), "" + this.maxFrames);
                }
            } else if ((adType == 1) && !com.mbridge.msdk.click.a_2.a) {
                get.a(com.garrilia.story.android.StringResolver.resolve(""), "" + this.defaultAdCount);
            }
            String ssp_fb = com.mbridge.msdk.foundation.same.a.d_2.a(this.unitId, com.garrilia.story.android.StringResolver.resolve(""));
            if (!TextUtils.isEmpty(ssp_fb)) {
                get.a(com.mbridge.msdk.foundation.same.net.g.d_2.b, ssp_fb);
            }
            if (Build.VERSION.SDK_INT >= 14) {
                if ((this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) && (this.params.get(com.garrilia.story.android.StringResolver.resolve("")) instanceof Integer)) {
                    get.a(com.garrilia.story.android.StringResolver.resolve(""), "" + ((Integer) this.params.get(com.garrilia.story.android.StringResolver.resolve(""))).intValue());
                }
                if ((this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) && (this.params.get(com.garrilia.story.android.StringResolver.resolve("")) instanceof Integer)) {
                    get.a(com.garrilia.story.android.StringResolver.resolve(""), "" + ((Integer) this.params.get(com.garrilia.story.android.StringResolver.resolve(""))).intValue());
                }
                if ((this.params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) && (this.params.get(com.garrilia.story.android.StringResolver.resolve("")) instanceof Boolean)) {
                    ((Boolean) this.params.get(com.garrilia.story.android.StringResolver.resolve(""))).booleanValue();
                }
                get.a(com.garrilia.story.android.StringResolver.resolve(""), com.garrilia.story.android.StringResolver.resolve(""));
            }
            if (com.mbridge.msdk.c.b_2.a().b(com.mbridge.msdk.foundation.controller.a_2.e().h()) == null) {
                com.mbridge.msdk.c.b_2.a().b();
            }
            if (!isBiddingParams(this.params)) {
                JSONArray tData = y.a(this.context, this.unitId);
                if (tData.length() > 0) {
                    get.a(com.mbridge.msdk.foundation.same.net.g.d_2.c, y.a(tData));
                }
            }
            if ((com.mbridge.msdk.mbnative.controller.b_2.b().containsKey(this.unitId)) && ((Boolean) com.mbridge.msdk.mbnative.controller.b_2.b().get(this.unitId)).booleanValue() && com.mbridge.msdk.mbnative.controller.b_2.c().get(this.unitId) != null) {
                j_2 limitWrapper = (j_2) com.mbridge.msdk.mbnative.controller.b_2.c().get(this.unitId);
                if (limitWrapper != null) {
                    if (adType == 1) {
                        adLimit = limitWrapper.b();
                        this.extraCount = adLimit;
                    } else if (adType == 2) {
                        adLimit = limitWrapper.a();
                        this.extraCount = adLimit;
                    }
                }
            }
            get.a(com.garrilia.story.android.StringResolver.resolve(""), "" + this.extraCount);
            get.a(com.garrilia.story.android.StringResolver.resolve(""), com.garrilia.story.android.StringResolver.resolve(""));
            get.a(com.garrilia.story.android.StringResolver.resolve(""), "" + adType);
            if (!TextUtils.isEmpty(this.sessionId)) {
                get.a(com.mbridge.msdk.foundation.same.net.g.d_2.a, this.sessionId);
            }
            AdLoadListener listener = new AdLoadListener();
            listener.setExcludeIds(parseIdList(this.params));
            listener.d = this.unitId;
            listener.e = this.placementId;
            listener.f = 42;
            listener.setNotifyOnError(true);
            LoadTimeoutTask tTask = new LoadTimeoutTask(1, listener, loadType, bidToken);
            listener.setTimeoutTask(tTask);
            listener.g(loadType);
            listener.a(bidToken);
            if (loadType == 0) {
                if (!TextUtils.isEmpty(bidToken)) {
                    get.a(com.garrilia.story.android.StringResolver.resolve(""), bidToken);
                }
                loadMananger.a(1, get, listener, bidToken);
            }
            if (loadType == 1) {
                loadMananger.b(1, com.mbridge.msdk.foundation.same.net.f.d_2.a().m, get, listener);
            }
            this.handler.postDelayed(tTask, timeout);
        } catch (Exception e2) {
            u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e2));
            u.d(TAG, e2.getMessage());
        }
    }

    public final void registerClickViews(Campaign ca, View view, List<View> views) {
        try {
            if (this.trackingListener != null) {
                this.clickHandler.a(this.trackingListener);
            }
            com.mbridge.msdk.mbnative.a.c_2.a(ca.getType()).a(this.unitId, ca, this.bidToken);
            CampaignEx campaignEx = (CampaignEx) ca;
            Class<?> cls = null;
            try {
                cls = Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
            } catch (Throwable th) {
            }
            com.mbridge.msdk.foundation.same.a.d_2.a(this.unitId, (CampaignEx) ca, com.garrilia.story.android.StringResolver.resolve(""));
            if (campaignEx != null) {
                if (view != null) {
                    if (cls != null && cls.isInstance(view)) {
                        return;
                    }
                    view.setOnClickListener(new com.mbridge.msdk.widget.a_2() {
                        @Override // com.mbridge.msdk.widget.a_2
                        protected final void a(View view3) {
                            com.mbridge.msdk.click.a_2.a = false;
                            NativeController.this.clickHandler.a(campaignEx, NativeController.this.adListener);
                            if (!campaignEx.isReportClick()) {
                                campaignEx.setReportClick(true);
                                if (!(campaignEx == null || campaignEx.getNativeVideoTracking() == null || campaignEx.getNativeVideoTracking().e() == null)) {
                                    com.mbridge.msdk.click.a_2.a(NativeController.this.context, campaignEx, campaignEx.getCampaignUnitId(), campaignEx.getNativeVideoTracking().e(), false, false);
                                }
                            }
                        }
                    });
                }
                if (views != null) {
                    if (views.size() > 0) {
                        Iterator<View> it = views.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                View v2 = it.next();
                                if (!(cls != null && cls.isInstance(v2))) {
                                    v2.setOnClickListener(new com.mbridge.msdk.widget.a_2() {
                                        @Override // com.mbridge.msdk.widget.a_2
                                        protected final void a(View view3) {
                                            com.mbridge.msdk.click.a_2.a = false;
                                            NativeController.this.clickHandler.a(campaignEx, NativeController.this.adListener);
                                            if (!campaignEx.isReportClick()) {
                                                campaignEx.setReportClick(true);
                                                if (!(campaignEx == null || campaignEx.getNativeVideoTracking() == null || campaignEx.getNativeVideoTracking().e() == null)) {
                                                    com.mbridge.msdk.click.a_2.a(NativeController.this.context, campaignEx, campaignEx.getCampaignUnitId(), campaignEx.getNativeVideoTracking().e(), false, false);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (!campaignEx.isReport()) {
                    startImpressionTracking(campaignEx, view, views);
                    Log.e(TAG, com.garrilia.story.android.StringResolver.resolve("") + campaignEx);
                }
            }
        } catch (Exception e2) {
            u.d(TAG, com.garrilia.story.android.StringResolver.resolve(""));
        }
    }

    public final void registerClickView(Campaign campaign, View view) {
        try {
            if (this.trackingListener != null) {
                this.clickHandler.a(this.trackingListener);
            }
            com.mbridge.msdk.mbnative.a.c_2.a(campaign.getType()).a(this.unitId, campaign, this.bidToken);
            CampaignEx campaignEx = (CampaignEx) campaign;
            com.mbridge.msdk.foundation.same.a.d_2.a(this.unitId, (CampaignEx) campaign, com.garrilia.story.android.StringResolver.resolve(""));
            if (campaignEx != null) {
                com.mbridge.msdk.widget.a_2 campaignClickListener = new com.mbridge.msdk.widget.a_2() {
                    @Override // com.mbridge.msdk.widget.a_2
                    protected final void a(View view3) {
                        com.mbridge.msdk.click.a_2.a = false;
                        NativeController.this.clickHandler.a(campaignEx, NativeController.this.adListener);
                        if (!campaignEx.isReportClick()) {
                            campaignEx.setReportClick(true);
                            if (!(campaignEx == null || campaignEx.getNativeVideoTracking() == null || campaignEx.getNativeVideoTracking().e() == null)) {
                                com.mbridge.msdk.click.a_2.a(NativeController.this.context, campaignEx, campaignEx.getCampaignUnitId(), campaignEx.getNativeVideoTracking().e(), false, false);
                            }
                        }
                    }
                };
                try {
                    Class<?> cls = Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
                    setClickListenerRecursive(view, campaignClickListener, cls);
                } catch (Throwable th) {
                    setClickListenerRecursive(view, campaignClickListener, null);
                }
                if (!campaignEx.isReport()) {
                    List<View> temp = new ArrayList();
                    temp.add(view);
                    startImpressionTracking(campaignEx, view, temp);
                    u.b(TAG, com.garrilia.story.android.StringResolver.resolve("") + campaignEx);
                }
            }
        } catch (Exception e2) {
            u.d(TAG, com.garrilia.story.android.StringResolver.resolve(""));
        }
    }

    private AdSession obtainAdSession(CampaignEx campaignEx) {
        if (this.adSessions == null) {
            this.adSessions = new Hashtable<>();
        }
        String noticeUrl = campaignEx.getRequestIdNotice();
        AdSession session = this.adSessions.get(noticeUrl);
        if (session == null && campaignEx.isActiveOm()) {
            session = com.mbridge.msdk.a.b_2.a(this.context, true, campaignEx.getOmid(), campaignEx.getRequestId(), campaignEx.getId(), this.unitId, "", campaignEx.getRequestIdNotice());
        }
        if (session != null) {
            this.adSessions.put(noticeUrl, session);
        }
        return session;
    }

    private void startImpressionTracking(CampaignEx campaignEx, View clickView, List<View> multiClickViews) {
        int delayTime;
        AdSession session = null;
        try {
            if (!(this.context == null || campaignEx == null || (session = obtainAdSession((CampaignEx) campaignEx)) == null)) {
                session.registerAdView(clickView);
                session.start();
            }
            delayTime = 0;
            if (this.unitConfig != null) {
                delayTime = this.unitConfig.d();
            }
            ImpressionTask task = new ImpressionTask(campaignEx, clickView, multiClickViews, this, session);
            if (this.impressionTasks == null) {
                this.impressionTasks = new CopyOnWriteArrayList<>();
            }
            this.impressionTasks.add(task);
            task.d = new com.mbridge.msdk.foundation.same.e.a_2.b_2() {
                @Override // com.mbridge.msdk.foundation.same.e.a_2.b_2
                public final void a(com.mbridge.msdk.foundation.same.e.a_2.a_3 status) {
                    if (status == com.mbridge.msdk.foundation.same.e.a_2.a_3.e && NativeController.this.impressionTasks != null && NativeController.this.impressionTasks.size() > 0 && NativeController.this.impressionTasks.contains(task)) {
                        NativeController.this.impressionTasks.remove(task);
                    }
                }
            };
            if (this.handler != null) {
                this.handler.postDelayed(task, (long) (delayTime * 1000));
            }
        } catch (Exception e) {
            u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e));
        }
    }

    private static final class ImpressionTask extends com.mbridge.msdk.foundation.same.e.a_2 {
        private WeakReference<NativeController> controllerRef;
        private WeakReference<View> viewRef;
        private WeakReference<List<View>> viewsRef;
        private CampaignEx campaign;
        private WeakReference<AdSession> sessionRef;

        public ImpressionTask(CampaignEx campaign, View view, List<View> views, NativeController controller, AdSession session) {

            this.campaign = campaign;
            this.viewRef = new WeakReference<>(view);
            this.viewsRef = new WeakReference<>(views);
            this.controllerRef = new WeakReference<>(controller);
            this.sessionRef = new WeakReference<>(session);
        }

        @Override
        public final void a() {
            try {
                if (this.controllerRef == null || this.viewRef == null || this.viewsRef == null) {
                    return;
                }
                View clickView = this.viewRef.get();
                List<View> clickViews = this.viewsRef.get();
                NativeController controller = this.controllerRef.get();
                AdSession session = null;
                if (this.sessionRef != null) {
                    session = this.sessionRef.get();
                }
                if (!(clickView == null || controller == null)) {
                    try {
                        NativeController$7 impressionListener = new NativeController$7(controller, this.campaign);
                        com.mbridge.msdk.mbnative.controller.a_2 tracker = new com.mbridge.msdk.mbnative.controller.a_2(clickViews, impressionListener, new Handler(Looper.getMainLooper()));
                        tracker.a(clickView);
                        if (controller.impressionTrackers != null) {
                            controller.impressionTrackers.add(tracker);
                        }
                        if (controller.trackerCallbacks != null) {
                            controller.trackerCallbacks.add(impressionListener);
                        }
                        if (session != null) {
                            AdEvents.createAdEvents(session).impressionOccurred();
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e2) {
                u.d(NativeController.TAG, com.mbridge.msdk.mbnative.b.a_2.a(e2));
            }
        }

        @Override
        public final void b() {
        }
    }

    private void setClickListenerRecursive(View view, View.OnClickListener listener, Class<?> excludeClass) {
        if (view == null || listener == null) {
            return;
        }
        try {
            if (excludeClass != null && excludeClass.isInstance(view)) {
                return;
            }
            view.setOnClickListener(listener);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++)
                    setClickListenerRecursive(viewGroup.getChildAt(i), listener, excludeClass);
            }
        } catch (Throwable t) {
        }
    }

    public final void unregisterClickView(Campaign campaign, View view) {
        unregisterClickViews(campaign, view, null);
    }

    public final void unregisterClickViews(Campaign campaign, View clickView, List<View> multiClickViews) {
        if (campaign != null) {
            int type = campaign.getType();
            if (type == 1 || type == 2) {
                Class<?> cls = null;
                try {
                    cls = Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
                } catch (Throwable th) {
                }
                if (multiClickViews != null) {
                    if (multiClickViews.size() > 0) {
                        Iterator<View> it = multiClickViews.iterator();
                        while (it.hasNext()) {
                            clearClickListenerRecursive(it.next(), cls);
                        }
                        return;
                    }
                }
                if (clickView != null) {
                    clearClickListenerRecursive(clickView, cls);
                }
            }
        }
    }

    private void clearClickListenerRecursive(View view, Class<?> excludeClass) {
        if (view == null) {
            return;
        }
        try {
            if (!(excludeClass != null && excludeClass.isInstance(view))) {
                view.setOnClickListener(null);
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        clearClickListenerRecursive(viewGroup.getChildAt(i), excludeClass);
                    }
                }
            }
        } catch (Throwable t) {
        }
    }

    public final void release() {
        if (this.visibilityChecker != null) {
            this.visibilityChecker.a();
            this.visibilityChecker = null;
        }
        if (this.adSessions != null) {
            for (AdSession session : this.adSessions.values()) {
                if (session != null) {
                    session.finish();
                }
            }
            this.adSessions.clear();
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.trackingListener = null;
        this.clickHandler.a();
        try {
            if (this.context != null) {
                com.mbridge.msdk.foundation.same.c.b_2.a(this.context).c();
            }
            if (this.impressionTrackers != null && this.impressionTrackers.size() > 0) {
                for (com.mbridge.msdk.mbnative.controller.a_2 tracker : this.impressionTrackers)
                    tracker.a();
                this.impressionTrackers.clear();
                this.impressionTrackers = null;
            }
            if (this.trackerCallbacks != null && this.trackerCallbacks.size() > 0) {
                for (com.mbridge.msdk.mbnative.controller.a_2.a_3 callback : this.trackerCallbacks) {
                }
                this.trackerCallbacks.clear();
                this.trackerCallbacks = null;
            }
            if (this.impressionTasks != null && this.impressionTasks.size() > 0) {
                Iterator<com.mbridge.msdk.foundation.same.e.a_2> it = this.impressionTasks.iterator();
                if (it.hasNext()) {
                    com.mbridge.msdk.foundation.same.e.a_2 task = it.next();
                    if (task != null) {
                        task.d();
                        this.handler.removeCallbacks(task);
                    }
                }
                this.impressionTasks.clear();
            }
        } catch (Exception e) {
        }
    }

    public final List<Campaign> getCachedCampaigns(String unitId, int requestCount, String bidToken) {
        List<Campaign> mCamps = null;
        if (this.adTypes != null) {
            List<Integer> tempAdTypes = new ArrayList<>(this.adTypes);
            for (int i = 0; i < tempAdTypes.size(); i++) {
                com.mbridge.msdk.mbnative.a.b_2<String, List<Campaign>> cache = com.mbridge.msdk.mbnative.a.c_2.a(tempAdTypes.get(i));
                if (cache != null) {
                    mCamps = cache.b(unitId,
                            tempAdTypes.get(i) == 1 || tempAdTypes.get(i) == 2 ? this.params.containsKey(com.garrilia.story.android.StringResolver.resolve("")) ? this.maxFrames : this.defaultAdCount : this.defaultAdCount);
                    mCamps = limitByTemplate(tempAdTypes.get(i), mCamps);
                    if (mCamps != null) {
                        break;
                    }
                }
            }
            if (mCamps == null) {
                for (int i2 = 0; i2 < tempAdTypes.size(); i2++) {
                    List<Campaign> campaigns = (List<Campaign>) com.mbridge.msdk.mbnative.a.c_2.a(tempAdTypes.get(i2)).a(unitId,
                            tempAdTypes.get(i2) == 1 || tempAdTypes.get(i2) == 2 ? this.params.containsKey(com.garrilia.story.android.StringResolver.resolve("")) ? this.maxFrames : this.defaultAdCount : this.defaultAdCount);
                    mCamps = limitByTemplate(tempAdTypes.get(i2), campaigns);
                    if (mCamps != null) {
                        break;
                    }
                }
            }
        }
        return filterBidCampaigns(mCamps);
    }


    private boolean handleLoadedCampaigns(List<Campaign> campaigns) {
        if (!TextUtils.isEmpty(this.bidToken) && campaigns != null && campaigns.size() == 0) {
            return false;
        }
        if ((campaigns != null) && campaigns.size() > 0) {
            if (this.adListener != null) {
                CampaignEx firstCampaign = (CampaignEx) campaigns.get(0);
                int templateType = firstCampaign != null ? firstCampaign.getTemplate() : 2;
                com.mbridge.msdk.foundation.db.j_2 ns = com.mbridge.msdk.foundation.db.j_2.a(com.mbridge.msdk.foundation.db.g_2.a(this.context));
                ns.b();
                for (int i = 0; i < campaigns.size(); i++) {
                    CampaignEx ca = (CampaignEx) campaigns.get(i);
                    if (!ns.a(ca.getId())) {
                        com.mbridge.msdk.foundation.entity.f_2 mds = new com.mbridge.msdk.foundation.entity.f_2();
                        mds.a(ca.getId());
                        mds.a(ca.getFca());
                        mds.b(ca.getFcb());
                        mds.d(0);
                        mds.c(0);
                        mds.a(System.currentTimeMillis());
                        ns.a(mds);
                    }
                }
                firstCampaign.getType();
                if (!this.classesLoaded || !this.isBidding) {
                    if (campaigns != null && campaigns.size() > 0) {
                        for (Campaign c : campaigns) {
                            c.setVideoLength(0);
                        }
                        notifyAdLoaded(campaigns, templateType,
                                this.adListener);
                    } else {
                        notifyAdLoadError(this.adListener,
                                com.garrilia.story.android.StringResolver.resolve(""));
                    }
                    return true;
                }
                if (getUnitConfig().g() == 3) {
                    final List<Campaign> validList = removeInvalidCampaigns(campaigns);
                    if ((campaigns != null) && campaigns.size() > 0) {
                        final int finalTemplateType = templateType;

                        waitForDownloads(campaigns, new Callback() {
                            @Override
                            public final void onReady() {
                                // drop every campaign whose video is not downloaded yet
                                if (validList != null) {
                                    for (int i = validList.size() - 1; i >= 0; i--) {
                                        Campaign campaign = validList.get(i);
                                        String id = campaign.getId();
                                        if (campaign instanceof CampaignEx) {
                                            CampaignEx c = (CampaignEx) campaign;
                                            id += c.getVideoUrlEncode() + c.getBidToken();
                                        }
                                        com.mbridge.msdk.videocommon.download.a_2 task = com.mbridge.msdk.videocommon.download.c_2.getInstance().a(unitId, id);
                                        if (task == null || !k_2.a(task, getUnitConfig().e())) {
                                            Campaign c = validList.remove(i);
                                            com.mbridge.msdk.mbnative.a.c_2.a(campaign.getType()).a(unitId, c, bidToken);
                                        }
                                    }
                                }
                                if ((validList != null) && validList.size() > 0) {
                                    notifyAdLoaded(validList, finalTemplateType,
                                            adListener);
                                    return;
                                }
                                notifyAdLoadError(adListener,
                                        com.garrilia.story.android.StringResolver.resolve(""));
                            }

                        });
                        return true;
                    }
                    notifyAdLoadError(this.adListener,
                            com.garrilia.story.android.StringResolver.resolve(""));
                    return true;
                }
                List<Campaign> filterList = filterNoImageCampaigns(campaigns);
                if ((filterList != null) && filterList.size() > 0) {
                    final int finalTemplateType2 = templateType;
                    final List<Campaign> finalCampaigns = campaigns;
                    waitForDownloads(filterList, new Callback() {
                        @Override
                        public final void onReady() {
                            // drop video-only campaigns whose video is not downloaded yet
                            if (finalCampaigns != null) {
                                for (int i = finalCampaigns.size() - 1; i >= 0; i--) {
                                    Campaign campaign = finalCampaigns.get(i);
                                    String id = campaign.getId();
                                    if (campaign instanceof CampaignEx) {
                                        CampaignEx c = (CampaignEx) campaign;
                                        id += c.getVideoUrlEncode() + c.getBidToken();
                                    }
                                    com.mbridge.msdk.videocommon.download.a_2 task = com.mbridge.msdk.videocommon.download.c_2.getInstance().a(unitId, id);
                                    if (campaign instanceof CampaignEx) {
                                        CampaignEx c2 = (CampaignEx) campaign;
                                        if (TextUtils.isEmpty(c2.getImageUrl()) && !TextUtils.isEmpty(c2.getVideoUrlEncode())) {
                                            if (task == null || !k_2.a(task, getUnitConfig().e())) {
                                                Campaign cx = finalCampaigns.remove(i);
                                                com.mbridge.msdk.mbnative.a.c_2.a(campaign.getType()).a(unitId, cx, bidToken);
                                            }
                                        }
                                    }
                                }
                            }
                            if ((finalCampaigns != null) && finalCampaigns.size() > 0) {
                                notifyAdLoaded(finalCampaigns, finalTemplateType2,
                                        adListener);
                                return;
                            }
                            notifyAdLoadError(adListener,
                                    com.garrilia.story.android.StringResolver.resolve(""));
                        }
                    });
                    return true;
                }
                notifyAdLoaded(campaigns, templateType, this.adListener);
            }
            return true;
        }
        return false;
    }

    private void notifyAdLoaded(final List<Campaign> variableList, final int variableInt, final NativeListener.NativeAdListener variableAdListener) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                if ((variableList != null) && variableList.size() > 0) {
                    CampaignEx campaign = (CampaignEx) variableList.get(0);
                    NativeController.this.lastRequestId = campaign.getRequestId();
                }
                NativeController.this.errorSent = true;
                variableAdListener.onAdLoaded(variableList, variableInt);
                com.mbridge.msdk.mbnative.d.a_2.a(NativeController.this.context, variableList, NativeController.this.unitId);
            }
        });
    }

    private void notifyAdLoadError(final NativeListener.NativeAdListener variableAdListener, final String variableError) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                variableAdListener.onAdLoadError(variableError);
            }
        });
    }

    private List<Campaign> limitByTemplate(int type, List<Campaign> original) {
        List<Campaign> campaigns = original;
        if (type != 1 || !this.params.containsKey(com.garrilia.story.android.StringResolver.resolve("")) || campaigns == null || campaigns.size() <= 0) {
            return campaigns;
        }
        CampaignEx firstCampaign = (CampaignEx) campaigns.get(0);
        int templateType2 = firstCampaign != null ? firstCampaign.getTemplate() : 1;
        if (templateType2 == 2) {
            if (campaigns != null && campaigns.size() >= this.template2Limit) {
                campaigns = campaigns.subList(0, this.template2Limit);
            }
        } else if (templateType2 == 3) {
            if (campaigns != null && campaigns.size() >= this.template3Limit) {
                campaigns = campaigns.subList(0, this.template3Limit);
            }
        }
        return campaigns;
    }

    public static boolean isBiddingParams(Map<String, Object> params) {
        try {
            if ((null != params) && params.containsKey(com.garrilia.story.android.StringResolver.resolve("")) && params.containsKey(com.garrilia.story.android.StringResolver.resolve("")) && params.containsKey(com.garrilia.story.android.StringResolver.resolve(""))) {
                if (params.get(com.garrilia.story.android.StringResolver.resolve("")) != null) {
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e));
        }
        return false;
    }

    public static List<String> parseIdList(Map<String, Object> params) {
        List<String> list = null;
        try {
            if (params.get(com.garrilia.story.android.StringResolver.resolve("")) instanceof String) {
                String idStr = (String) params.get(com.garrilia.story.android.StringResolver.resolve(""));
                if (TextUtils.isEmpty(idStr)) {
                    return null;
                }
                JSONArray jsonArray = new JSONArray(idStr);
                if (jsonArray.length() == 0) {
                    return null;
                }
                list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        String id = jsonObject.optString(com.garrilia.story.android.StringResolver.resolve(""));
                        if (!TextUtils.isEmpty(id)) {
                            list.add(id);
                        }
                    }
                }
            }
        } catch (Exception e) {
            u.d(TAG, com.mbridge.msdk.mbnative.b.a_2.a(e));
        }
        return list;
    }

    public static void insertExcludeId(String id, CampaignEx campaignEx) {
        if (!TextUtils.isEmpty(id) && campaignEx != null) {
            Context context = com.mbridge.msdk.foundation.controller.a_2.e().g();
            if (context != null) {
                i_2 is = i_2.a(com.mbridge.msdk.foundation.db.g_2.a(context));
                com.mbridge.msdk.foundation.entity.e_2 ids = new com.mbridge.msdk.foundation.entity.e_2();
                ids.a(System.currentTimeMillis());
                ids.b(id);
                ids.a(campaignEx.getId());
                is.a(ids);
            }
        }
    }

    public interface Callback {
        void onReady();
    }

    public final class LoadTimeoutTask implements Runnable {
        private int type;
        private com.mbridge.msdk.foundation.same.e.c_2 callback;
        private int loadType;
        private String message;

        public LoadTimeoutTask(int type, com.mbridge.msdk.foundation.same.e.c_2 callback, int loadType, String message) {
            this.type = type;
            this.callback = callback;
            this.loadType = loadType;
            this.message = message;
        }

        @Override
        public final void run() {
            this.callback.a(true);
            switch (this.type) {
                case 1:
                    NativeController.this.responseReceived = true;
                    NativeController.this.onLoadFailed(com.garrilia.story.android.StringResolver.resolve(""), this.loadType, this.message);
                    return;
                case 2:
                    if (!NativeController.this.errorSent || this.loadType == 1) {
                        NativeController.this.onLoadFailed(com.garrilia.story.android.StringResolver.resolve(""), this.loadType, this.message);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final class AdLoadListener extends com.mbridge.msdk.mbnative.e.a.b_2 implements com.mbridge.msdk.foundation.same.e.c_2 {
        private boolean isFinished = false;
        private Runnable timeoutTask;
        private boolean notifyOnError = true;
        private List<String> excludeIds = null;

        public AdLoadListener() {
        }

        public final void setNotifyOnError(boolean notifyOnError2) {
            this.notifyOnError = notifyOnError2;
        }

        @Override // com.mbridge.msdk.foundation.same.e.c_2
        public final void a(boolean isFinished2) {
            this.isFinished = isFinished2;
        }

        public final void setExcludeIds(List<String> excludeIds2) {
            this.excludeIds = excludeIds2;
        }

        @Override // com.mbridge.msdk.mbnative.e.a.b_2
        public final void a(List<com.mbridge.msdk.foundation.same.net.c.b_2> list, CampaignUnit campaignUnit) {
            int i;
            NativeController.this.responseReceived = true;
            com.mbridge.msdk.foundation.db.j_2 ns = com.mbridge.msdk.foundation.db.j_2.a(com.mbridge.msdk.foundation.db.g_2.a(NativeController.this.context));
            ns.b();
            if (this.timeoutTask != null) {
                NativeController.this.handler.removeCallbacks(this.timeoutTask);
            }
            if (campaignUnit == null || campaignUnit.getAds() == null || campaignUnit.getAds().size() <= 0) {

                this.d = com.garrilia.story.android.StringResolver.resolve("") + this.d;
                com.mbridge.msdk.mbnative.controller.b_2.b(NativeController.this.adType, this.d);
                NativeController.this.extraCount = 0;
                return;
            }
            NativeController.this.sessionId = campaignUnit.getSessionId();
            List<Campaign> others = new ArrayList<>();
            List<Campaign> resultList = new ArrayList<>();
            List<CampaignEx> dealArray = new ArrayList<>();
                if (NativeController.this.adLimit <= 0) {
                    if (NativeController.this.adLimit == -3) {
                        NativeController.this.adLimit = campaignUnit.getAds().size();
                    } else {
                        NativeController.this.adLimit = NativeController.this.requestCount;
                    }
                    if (!(NativeController.this.template2Limit == 0 || campaignUnit.getTemplate() != 2)) {
                        NativeController.this.adLimit = NativeController.this.template2Limit;
                    }
                    if (!(NativeController.this.template3Limit == 0 || campaignUnit.getTemplate() != 3)) {
                        NativeController.this.adLimit = NativeController.this.template3Limit;
                    }
                }
                for (int i2 = 0; i2 < campaignUnit.getAds().size(); i2++) {
                    CampaignEx campaignEx = (CampaignEx) campaignUnit.getAds().get(i2);
                    campaignEx.setCampaignUnitId(this.d);
                    if (!TextUtils.isEmpty(NativeController.this.bidToken)) {
                        campaignEx.setBidToken(NativeController.this.bidToken);
                        campaignEx.setIsBidCampaign(true);
                    }
                    if (NativeController.preloadEnabled) {
                        campaignEx.loadIconUrlAsyncWithBlock(null);
                        campaignEx.loadImageUrlAsyncWithBlock(null);
                    }
                    if (campaignEx != null) {
                        boolean isApplicationInstalled = y.c(NativeController.this.context, campaignEx.getPackageName());
                        if (i2 < NativeController.this.requestCount && campaignEx.getOfferType() != 99) {
                            if (y.b(campaignEx)) {
                                campaignEx.setRtinsType(isApplicationInstalled ? 1 : 2);
                            }
                            if (campaignEx.getWtick() != 1 && isApplicationInstalled) {
                                if (y.b(campaignEx)) {
                                    others.add(campaignEx);
                                    if (!TextUtils.isEmpty(campaignEx.getVideoUrlEncode())) {
                                        dealArray.add(campaignEx);
                                    }
                                } else {
                                    y.a(this.d, campaignEx, com.mbridge.msdk.foundation.same.a_2.v);
                                }
                            } else {
                                others.add(campaignEx);
                                if (!TextUtils.isEmpty(campaignEx.getVideoUrlEncode())) {
                                    dealArray.add(campaignEx);
                                }
                            }
                        }
                        if (i2 < NativeController.this.adLimit && campaignEx.getOfferType() != 99) {
                            if (y.b(campaignEx)) {
                                campaignEx.setRtinsType(isApplicationInstalled ? 1 : 2);
                            }
                            if (!isApplicationInstalled) {
                                resultList.add(campaignEx);
                            } else if (y.b(campaignEx)) {
                                resultList.add(campaignEx);
                            }
                        }
                        if (!ns.a(campaignEx.getId())) {
                            com.mbridge.msdk.foundation.entity.f_2 mds = new com.mbridge.msdk.foundation.entity.f_2();
                            mds.a(campaignEx.getId());
                            mds.a(campaignEx.getFca());
                            mds.b(campaignEx.getFcb());
                            mds.d(0);
                            mds.c(0);
                            mds.a(System.currentTimeMillis());
                            ns.a(mds);
                        }
                        com.mbridge.msdk.click.b_2.a(NativeController.this.context, campaignEx.getMaitve(), campaignEx.getMaitve_src());
                    }
                }
                try {
                    if (dealArray != null && dealArray.size() > 0) {
                        try {
                            Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
                            Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
                            Class<?> cls = Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
                            Class<?> cls2 = Class.forName(com.garrilia.story.android.StringResolver.resolve(""));

                            Object localObject = cls.getMethod(com.garrilia.story.android.StringResolver.resolve("")).invoke(null);
                            if (localObject != null) {
                                cls.getMethod(com.garrilia.story.android.StringResolver.resolve(""), Context.class, String.class, List.class, Integer.TYPE, cls2)
                                        .invoke(localObject, NativeController.this.context, NativeController.this.unitId, dealArray, Integer.valueOf(1), null);
                                cls.getMethod(com.garrilia.story.android.StringResolver.resolve(""), String.class).invoke(localObject, NativeController.this.unitId);
                            }
                            for (CampaignEx campaignEx : dealArray) {
                                if (campaignEx != null) {
                                    if (!TextUtils.isEmpty(campaignEx.getImageUrl())) {
                                        com.mbridge.msdk.foundation.same.c.b_2.a(com.mbridge.msdk.foundation.controller.a_2.e().g())
                                                .a(campaignEx.getImageUrl(), new NativeController$2(NativeController.this));
                                    }
                                    try {
                                        Class.forName(com.garrilia.story.android.StringResolver.resolve(""));
                                        String endCardUrl = campaignEx.getendcard_url();
                                        if (!TextUtils.isEmpty(endCardUrl)) {
                                            if (endCardUrl.contains(com.garrilia.story.android.StringResolver.resolve("")) && endCardUrl.contains(com.garrilia.story.android.StringResolver.resolve(""))) {
                                                boolean z = TextUtils.isEmpty(com.mbridge.msdk.videocommon.download.g_2.a().b(endCardUrl));
                                                EndCardDownloadListener listener = new EndCardDownloadListener(NativeController.this.unitId, campaignEx, z);
                                                com.mbridge.msdk.videocommon.download.g_2.a().b(endCardUrl, listener);
                                            } else {
                                                boolean z2 = TextUtils.isEmpty(h_2.a().b(endCardUrl));
                                                ResourceDownloadListener listener2 = new ResourceDownloadListener(NativeController.this.unitId, campaignEx, z2);
                                                com.mbridge.msdk.videocommon.download.g_2.a().b(endCardUrl, listener2);
                                            }
                                        }
                                    } catch (Exception e2) {
                                    }
                                }
                            }
                        } catch (Throwable th2) {
                            u.d(NativeController.TAG, com.garrilia.story.android.StringResolver.resolve(""));
                        }
                    }
                } catch (Throwable th3) {
                    if (MBridgeConstans.DEBUG) {
                        th3.printStackTrace();
                    }
                }
                if (campaignUnit.getAds().get(0) != null) {
                    i = ((CampaignEx) campaignUnit.getAds().get(0)).getType();
                } else {
                    i = 1;
                }
                com.mbridge.msdk.mbnative.a.b_2<String, List<Campaign>> cache = com.mbridge.msdk.mbnative.a.c_2.a(i);
                if (cache != null) {
                    cache.a(this.d, resultList, NativeController.this.bidToken);
                }
                if (others.size() == 0) {
                    NativeController.this.onLoadFailed(com.garrilia.story.android.StringResolver.resolve(""), g(), f());
                    return;
                }
                NativeController.this.handleLoadedCampaigns(NativeController.this.limitByTemplate(i, NativeController.this.filterBidCampaigns(others)));
                if ((!com.mbridge.msdk.mbnative.controller.b_2.b().containsKey(this.d)) || !((Boolean) com.mbridge.msdk.mbnative.controller.b_2.b().get(this.d)).booleanValue()) {
                    int requestNum = 1;
                    if (com.mbridge.msdk.mbnative.controller.b_2.e().containsKey(this.d)) {
                        requestNum = ((Integer) com.mbridge.msdk.mbnative.controller.b_2.e().get(this.d)).intValue();
                    }
                    int adNum = NativeController.this.requestCount + NativeController.this.extraCount;
                    if (adNum > requestNum) {
                        adNum = 0;
                    }
                    NativeController.this.extraCount = adNum;
                    return;
                }
                com.mbridge.msdk.mbnative.controller.b_2.a(NativeController.this.adType, this.d);
        }

        @Override // com.mbridge.msdk.mbnative.e.a.b_2
        public final void a(int requestCode, String errorMsg) {
            NativeController.this.responseReceived = true;
            if (!this.isFinished) {
                if (requestCode == -1) {
                    com.mbridge.msdk.mbnative.controller.b_2.b(NativeController.this.adType, this.d);
                    NativeController.this.extraCount = 0;
                }
                if (this.timeoutTask != null) {
                    NativeController.this.handler.removeCallbacks(this.timeoutTask);
                }
                if (NativeController.this.errorSent) {
                    return;
                }
                if (g() == 1 || this.notifyOnError) {
                    NativeController.this.onLoadFailed(errorMsg, g(), f());
                }
            } else if (!NativeController.this.errorSent && this.notifyOnError) {
                NativeController.this.onLoadFailed(errorMsg, g(), f());
            }
        }

        public final void setTimeoutTask(Runnable timeoutTask2) {
            this.timeoutTask = timeoutTask2;
        }

        @Override // com.mbridge.msdk.mbnative.e.a.b_2
        public final void b(List<Frame> list) {
            if (!this.isFinished) {
                if (this.timeoutTask != null) {
                    NativeController.this.handler.removeCallbacks(this.timeoutTask);
                }
                if (list == null || list.size() == 0) {
                    if (NativeController.this.adListener != null) {
                        NativeController.this.errorSent = true;
                        NativeController.this.adListener.onAdLoadError(com.garrilia.story.android.StringResolver.resolve(""));
                        return;
                    }
                    return;
                }
                for (Frame frame : list) {
                    List<CampaignEx> campaigns = frame.getCampaigns();
                    if (campaigns == null || campaigns.size() == 0) {
                        if (NativeController.this.adListener != null) {
                            NativeController.this.errorSent = true;
                            NativeController.this.adListener.onAdLoadError(com.garrilia.story.android.StringResolver.resolve(""));
                            return;
                        }
                        return;
                    }
                    for (Campaign ca : campaigns) {
                        if (NativeController.preloadEnabled) {
                            ca.loadImageUrlAsyncWithBlock(null);
                            ca.loadIconUrlAsyncWithBlock(null);
                        }
                    }
                }
                if (NativeController.this.adListener != null) {
                    NativeController.this.adListener.onAdFramesLoaded(list);
                }
            }
        }
    }

    private com.mbridge.msdk.c.d_2 getUnitConfig() {
        this.unitConfig = com.mbridge.msdk.c.b_2.a().e("", this.unitId);
        if (this.unitConfig == null) {
            this.unitConfig = com.mbridge.msdk.c.d_2.d(this.unitId);
        }
        return this.unitConfig;
    }

    private List<Campaign> removeInvalidCampaigns(List<Campaign> campaigns) {
        if (campaigns != null) {
            CampaignEx campaign = null;
            for (int i = campaigns.size() - 1; i >= 0; i--) {
                try {
                    campaign = (CampaignEx) campaigns.get(i);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                if (campaign != null && TextUtils.isEmpty(campaign.getVideoUrlEncode())) {
                    Campaign removed = campaigns.remove(i);
                    com.mbridge.msdk.mbnative.a.c_2.a(campaign.getType()).a(this.unitId, removed, this.bidToken);
                    u.a(TAG, com.garrilia.story.android.StringResolver.resolve("") + removed);
                }
            }
        }
        return campaigns;
    }

    private List<Campaign> filterNoImageCampaigns(List<Campaign> campaigns) {
        List<Campaign> filterList = null;
        CampaignEx campaign = null;
        if (campaigns != null) {
            for (Campaign c : campaigns) {
                if (c instanceof CampaignEx) {
                    campaign = (CampaignEx) c;
                    if (TextUtils.isEmpty(campaign.getImageUrl()) && !TextUtils.isEmpty(campaign.getVideoUrlEncode())) {
                        if (filterList == null) {
                            filterList = new ArrayList<>();
                        }
                        filterList.add(c);
                    }
                }
            }
        }
        return filterList;
    }

    private void waitForDownloads(final List<Campaign> campaigns, final Callback callback) {
        cancelTimer();
        final long startTime = System.currentTimeMillis();
        this.checkTimer = new Timer();
        this.checkTimer.schedule(new TimerTask() {
            @Override
            public final void run() {
                if ((System.currentTimeMillis() - startTime) >= 60000L) {
                    callback.onReady();
                    NativeController.this.cancelTimer();
                } else {
                    int networkType = q.o(NativeController.this.context);
                    int readyMode = NativeController.this.getUnitConfig().j();
                    if (networkType != 9 && readyMode == 2) {
                        callback.onReady();
                        NativeController.this.cancelTimer();
                    } else {
                        if (readyMode != 3) {
                            // ready once the last campaign in the list has its video downloaded
                            boolean isComplete = false;
                            Iterator iterator = campaigns.iterator();
                            while (iterator.hasNext()) {
                                Campaign campaign = (Campaign) iterator.next();
                                String id = campaign.getId();
                                if (campaign instanceof CampaignEx) {
                                    CampaignEx c = (CampaignEx) campaign;
                                    id = id + c.getVideoUrlEncode() + c.getBidToken();
                                }
                                com.mbridge.msdk.videocommon.download.a_2 task = com.mbridge.msdk.videocommon.download.c_2.getInstance().a(NativeController.this.unitId, id);
                                if (task == null || !k_2.a(task, NativeController.this.getUnitConfig().e())) {
                                    isComplete = false;
                                    continue;
                                }
                                isComplete = true;
                            }
                            if (isComplete) {
                                callback.onReady();
                                NativeController.this.cancelTimer();
                            }
                            return;
                        }
                        callback.onReady();
                        NativeController.this.cancelTimer();
                    }
                }
            }
        }, 0L, 1000L);
    }

    private void cancelTimer() {
        if (this.checkTimer != null) {
            this.checkTimer.cancel();
            this.checkTimer = null;
        }
    }

    public final String getLastRequestId() {
        return this.lastRequestId;
    }

    private List<Campaign> filterBidCampaigns(List<Campaign> inputs) {
        if (inputs == null) {
            return null;
        }
        List<Campaign> bidList = new ArrayList<>(inputs.size());
        List<Campaign> normalList = new ArrayList<>(inputs.size());
        for (Campaign target : inputs) {
            if (target instanceof CampaignEx) {
                CampaignEx ex = (CampaignEx) target;
                if ((TextUtils.isEmpty(this.bidToken) && TextUtils.isEmpty(ex.getBidToken())) && !ex.isBidCampaign()) {
                    normalList.add(ex);
                } else if (!TextUtils.isEmpty(this.bidToken) && TextUtils.equals(ex.getBidToken(), this.bidToken)) {
                    bidList.add(target);
                }
            } else {
                normalList.add(target);
            }
        }
        if (TextUtils.isEmpty(this.bidToken)) {
            return normalList;
        }
        return bidList;
    }

    private static final class MessageHandler extends Handler {
        private WeakReference<NativeController> controllerRef;

        public MessageHandler(NativeController mController) {
            super(Looper.getMainLooper());
            this.controllerRef = new WeakReference<>(mController);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 0 && this.controllerRef != null) {
                    NativeController controller = this.controllerRef.get();
                    if (controller != null) {
                        controller.reportManager.a(msg.arg1, (String) msg.obj);
                    }
                }
                if (msg.what == 1) {
                    NativeController nativeController = null;
                    if (!(this.controllerRef == null || this.controllerRef.get() == null)) {
                        nativeController = this.controllerRef.get();
                    }
                    if (nativeController != null) {
                        nativeController.timeoutReached = true;
                        List<Campaign> campaigns = nativeController.getCachedCampaigns(nativeController.unitId, nativeController.requestCount, nativeController.bidToken);
                        if (nativeController.errorSent) {
                            return;
                        }
                        nativeController.handleLoadedCampaigns(campaigns);
                    }
                }
            } catch (Exception e2) {
                u.d(NativeController.TAG, com.mbridge.msdk.mbnative.b.a_2.a(e2));
            }
        }
    }
}
