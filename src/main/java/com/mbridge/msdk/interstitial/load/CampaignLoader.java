package com.mbridge.msdk.interstitial.load;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.config.AdUnitConfig;
import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.storage.file.ConfigCache;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDbStore;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignRecord;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.a.CampaignCache;
import com.mbridge.msdk.foundation.same.folder.FolderManager;
import com.mbridge.msdk.foundation.same.folder.FolderType;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.cache.HeaderUtils;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.CampaignReporter;
import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.StringUtils3;
import com.mbridge.msdk.interstitial.cache.InterstitialCampaignCache;
import com.mbridge.msdk.interstitial.controller.InterstitialController;
import com.mbridge.msdk.interstitial.request.CampaignUnitListener;
import com.mbridge.msdk.interstitial.request.InterstitialInfoRequest;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/** Downloads and pre-processes interstitial campaigns for one ad unit. */
public final class CampaignLoader {

    Context context;
    private boolean isBidType;
    private String placementId;
    String unitId;
    int pageSize;
    int position;
    private String userId;

    private InterstitialController.LoadCallback listener;
    private AdUnitConfig settings;

    private Handler handler;

    public CampaignLoader(Context context, String unitId, String placementId, String userId, boolean isBidType) {
        this.context = context;
        this.unitId = unitId;
        this.placementId = placementId;
        this.userId = userId;
        this.isBidType = isBidType;

        String appId = SdkController.getInstance().getAppId();
        this.settings = ConfigCacheManager.getInstance().getItemMarkingFirstUse(appId, this.unitId);
        if (this.settings == null) {
            this.settings = AdUnitConfig.createMinimal(this.unitId);
        }

        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                try {
                    // 3: load succeeded, 4: load failed
                    switch (message.what) {
                        case 3:
                            if (CampaignLoader.this.listener != null && message.obj != null && (message.obj instanceof String)) {
                                String result = (String) message.obj;
                                CampaignLoader.this.listener.onPreloadResult(CampaignLoader.this.isBidType, result);
                                return;
                            }
                            return;
                        case 4:
                            if (CampaignLoader.this.listener != null && message.obj != null && (message.obj instanceof String)) {
                                String error = (String) message.obj;
                                CampaignLoader.this.listener.onPreloadError(CampaignLoader.this.isBidType, error);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        };
    }

    private List<CampaignEx> filterAds(List<CampaignEx> list) {
        List<CampaignEx> arrayList = new ArrayList<>();
        try {
            if (list != null) {
                if (list.size() > 0) {
                    int height = this.settings.getHeight();
                    for (int i = 0; i < list.size() && i < this.pageSize && arrayList.size() < height; i++) {
                        CampaignEx campaignEx = list.get(i);
                        if ((campaignEx == null || campaignEx.getOfferType() != 1 || !TextUtils.isEmpty(campaignEx.getVideoUrlEncode()))
                                && campaignEx != null && (!TextUtils.isEmpty(campaignEx.getHtmlUrl()) || campaignEx.isMraid())
                                && campaignEx.getOfferType() != 99) {
                            if (CampaignUtils.isRetargetOffer(campaignEx)) {
                                campaignEx.setRtinsType(CampaignUtils.isAppInstalled(this.context, campaignEx.getPackageName()) ? 1 : 2);
                            }
                            if (campaignEx.getWtick() == 1 || !CampaignUtils.isAppInstalled(this.context, campaignEx.getPackageName())) {
                                arrayList.add(campaignEx);
                            } else if (CampaignUtils.isRetargetOffer(campaignEx)) {
                                arrayList.add(campaignEx);
                            } else {
                                CampaignUtils.reportFilteredCampaign(this.unitId, campaignEx, CommonConstants.FILTER_REASON_INSTALLED);
                            }
                        }
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return arrayList;
    }

    private void postSuccess(String obj) {
        if (this.handler != null) {
            Message obtain = Message.obtain();
            obtain.obj = obj;
            obtain.what = 3;
            this.handler.sendMessage(obtain);
        }
    }

    /** Writes each MRAID snippet to a local file and drops campaigns whose file can't be read. */
    private List<CampaignEx> cacheMraidFiles(List<CampaignEx> list) {
        List<CampaignEx> arrayList = new ArrayList<>(list.size());
        for (CampaignEx campaignEx : list) {
            if (campaignEx.isMraid() && !TextUtils.isEmpty(campaignEx.getMraid())) {
                FileOutputStream fileOutputStream = null;
                try {
                    String path = FolderManager.getPath(FolderType.MRAID);
                    String mD5 = SameMD5.getMD5(StringUtils3.encode(campaignEx.getMraid()));
                    if (TextUtils.isEmpty(mD5)) {
                        mD5 = String.valueOf(System.currentTimeMillis());
                    }
                    mD5 = mD5.concat(StringDecoder.decode(""));
                    File file = new File(path, mD5);
                    fileOutputStream = new FileOutputStream(file);
                    StringBuilder stringBuilder = new StringBuilder();
                    String config = ConfigCache.getInstance().getConfig();
                    if (!TextUtils.isEmpty(config)) {
                        stringBuilder.append(StringDecoder.decode(""));
                        stringBuilder.append(config);
                        stringBuilder.append(StringDecoder.decode(""));
                    }
                    stringBuilder.append(campaignEx.getMraid());
                    fileOutputStream.write(stringBuilder.toString().getBytes());
                    fileOutputStream.flush();
                    campaignEx.setMraid(file.getAbsolutePath());
                    CampaignReporter.report(campaignEx, "", this.unitId, StringDecoder.decode(""));
                } catch (Exception e) {
                    e.printStackTrace();
                    campaignEx.setMraid("");
                    CampaignReporter.report(campaignEx, e.getMessage(), this.unitId, StringDecoder.decode(""));
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                }
                File file2 = new File(campaignEx.getMraid());
                if (!file2.exists() || !file2.isFile() || !file2.canRead()) {
                    postError(StringDecoder.decode(""));
                    continue;
                }
            }
            arrayList.add(campaignEx);
        }
        return arrayList;
    }

    private void postError(String str) {
        try {
            if (this.handler != null) {
                Message obtain = Message.obtain();
                obtain.obj = str;
                obtain.what = 4;
                this.handler.sendMessage(obtain);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String loadCampaignJson() {
        String str = "";
        try {
            JSONArray array = CampaignUtils.getExcludeIds(context, this.unitId);
            if (array.length() > 0) {
                str = CampaignUtils.joinIds(array);
            }
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private void setCacheTimeout() {
        try {
            if (InterstitialCampaignCache.getInstance() != null) {
                ConfigCacheManager instance = ConfigCacheManager.getInstance();
                SdkController controller = SdkController.getInstance();
                SdkConfig sdkConfig = instance.loadConfig(controller.getAppId());
                if (sdkConfig == null) {
                    sdkConfig = ConfigCacheManager.getInstance().createDefaultConfig();
                }
                long refreshInterval = ((long) sdkConfig.getRefreshInterval()) * 1000;
                InterstitialCampaignCache.getInstance().removeExpired(refreshInterval, this.unitId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<CampaignEx> getCachedCampaigns() {
        List<CampaignEx> list = null;
        try {
            if (InterstitialCampaignCache.getInstance() != null) {
                list = InterstitialCampaignCache.getInstance().getCampaigns(this.unitId, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    final int getCapacity() {
        int i = 1;
        try {
            int count;
            Map map = InterstitialController.adCounts;
            if (TextUtils.isEmpty(this.unitId) || map == null || !map.containsKey(this.unitId)) {
                count = 1;
            } else {
                count = ((Integer) map.get(this.unitId)).intValue();
            }
            if (count > 0) {
                i = count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    private int getCacheCount() {
        int i = 0;
        try {
            i = TextUtils.isEmpty(this.unitId) ? 0 : InterstitialController.getCount(this.unitId);
            if (i > getCapacity()) {
                i = 0;
            }
            Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    final void resetCacheCount() {
        try {
            if (!TextUtils.isEmpty(this.unitId)) {
                InterstitialController.putCount(this.unitId, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getSessionId() {
        String str = "";
        try {
            if (!TextUtils.isEmpty(InterstitialController.defaultUnit)) {
                str = InterstitialController.defaultUnit;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public final CampaignEx getReadyCampaign() {
        try {
            if (TextUtils.isEmpty(this.unitId)) {
                return null;
            }
            setCacheTimeout();
            List<CampaignEx> cachedCampaigns = getCachedCampaigns();
            if (cachedCampaigns == null || cachedCampaigns.size() <= 0) {
                return null;
            }
            for (int i = 0; i < cachedCampaigns.size(); i++) {
                CampaignEx campaignEx = cachedCampaigns.get(i);
                if (campaignEx != null && (!TextUtils.isEmpty(campaignEx.getHtmlUrl()) || !TextUtils.isEmpty(campaignEx.getMraid()))) {
                    return campaignEx;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void setListener(InterstitialController.LoadCallback loadCallback) {
        this.listener = loadCallback;
    }

    public final void load() {
        if (this.context == null) {
            postError(StringDecoder.decode(""));
        } else if (TextUtils.isEmpty(this.unitId)) {
            postError(StringDecoder.decode(""));
        } else if (this.settings == null) {
            postError(StringDecoder.decode(""));
        } else if (this.settings.getWidth() <= 0) {
            postError(StringDecoder.decode(""));
        } else {
            setCacheTimeout();
            List<CampaignEx> cachedCampaigns = getCachedCampaigns();
            if (cachedCampaigns == null || cachedCampaigns.size() <= 0) {
                try {
                    if (this.context == null) {
                        postError(StringDecoder.decode(""));
                        return;
                    } else if (TextUtils.isEmpty(this.unitId)) {
                        postError(StringDecoder.decode(""));
                        return;
                    } else if (this.settings == null) {
                        postError(StringDecoder.decode(""));
                        return;
                    } else {
                        String appId = SdkController.getInstance().getAppId();
                        String mD5 = SameMD5.getMD5(SdkController.getInstance().getAppId() + SdkController.getInstance().getAppKey());
                        int requestType = this.isBidType ? 3 : 2;
                        this.pageSize = 1;
                        if (this.settings.getHeight() > 0) {
                            this.pageSize = this.settings.getHeight();
                        }
                        int width = this.settings.getWidth() > 0 ? this.settings.getWidth() : 1;
                        String firstPreset = StringDecoder.decode("");
                        String secondPreset = StringDecoder.decode("");
                        String recordsJson = CampaignCache.getRecordsJson(this.unitId, StringDecoder.decode(""));
                        this.position = getCacheCount();
                        String sessionId = getSessionId();
                        if (TextUtils.isEmpty(this.userId)) {
                            this.userId = StringDecoder.decode("");
                        }
                        RequestParams requestParams = new RequestParams();
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), appId);
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), this.unitId);
                        if (!TextUtils.isEmpty(this.placementId)) {
                            HeaderUtils.addHeader(requestParams, MBridgeConstans.PLACEMENT_ID, this.placementId);
                        }
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), mD5);
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), this.userId);
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), requestType + "");
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), width + "");
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), this.pageSize + "");
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), "" + firstPreset);
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), secondPreset);
                        HeaderUtils.addHeader(requestParams, RequestParams.keySecondary, recordsJson);
                        HeaderUtils.addHeader(requestParams, RequestParams.keyThird, loadCampaignJson());
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), 1 + "");
                        HeaderUtils.addHeader(requestParams, RequestParams.keyPrimary, sessionId);
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), 279 + "");
                        HeaderUtils.addHeader(requestParams, StringDecoder.decode(""), this.position + "");
                        String requestExtra = CampaignUtils.getRequestExtra(this.unitId);
                        if (!TextUtils.isEmpty(requestExtra)) {
                            requestParams.put(StringDecoder.decode(""), requestExtra);
                        }
                        InterstitialInfoRequest interstitialInfoRequest = new InterstitialInfoRequest(this.context);
                        ResponseListener responseListener = new CampaignUnitListener() {
                            @Override
                            public final void onFailed(int code, String message) {
                                Log2.error(StringDecoder.decode(""), message);
                                CampaignLoader.this.postError(message);
                                CampaignLoader.this.resetCacheCount();
                            }

                            @Override
                            public final void onSuccess(CampaignUnit campaignUnit) {
                                try {
                                    if (campaignUnit == null || campaignUnit.getAds() == null || campaignUnit.getAds().size() <= 0) {
                                        CampaignLoader.this.postError(StringDecoder.decode(""));
                                        return;
                                    }
                                    final ArrayList<CampaignEx> ads = campaignUnit.getAds();
                                    final List<CampaignEx> filterAds = CampaignLoader.this.filterAds(ads);
                                    if (campaignUnit != null) {
                                        String sessionId = campaignUnit.getSessionId();
                                        if (!TextUtils.isEmpty(sessionId)) {
                                            Log2.debug(StringDecoder.decode(""), StringDecoder.decode("") + sessionId);
                                            InterstitialController.defaultUnit = sessionId;
                                        }
                                    }
                                    try {
                                        CampaignLoader campaignLoader = CampaignLoader.this;
                                        campaignLoader.position += CampaignLoader.this.pageSize;
                                        int capacity = CampaignLoader.this.getCapacity();
                                        if (CampaignLoader.this.position > capacity) {
                                            CampaignLoader.this.position = 0;
                                        }
                                        if (!TextUtils.isEmpty(CampaignLoader.this.unitId)) {
                                            InterstitialController.putCount(CampaignLoader.this.unitId, CampaignLoader.this.position);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    new Thread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            if (filterAds != null && filterAds.size() > 0) {
                                                String unitId = CampaignLoader.this.unitId;
                                                List<CampaignEx> cacheMraidFiles = CampaignLoader.this.cacheMraidFiles(filterAds);
                                                if (InterstitialCampaignCache.getInstance() != null) {
                                                    InterstitialCampaignCache campaignCache = InterstitialCampaignCache.getInstance();
                                                    try {
                                                        if (!TextUtils.isEmpty(unitId) && cacheMraidFiles != null) {
                                                            if (cacheMraidFiles.size() > 0) {
                                                                for (int i = 0; i < cacheMraidFiles.size(); i++) {
                                                                    CampaignEx campaignEx = cacheMraidFiles.get(i);
                                                                    campaignCache.saveCampaign(campaignEx, unitId);
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                CampaignEx firstCampaign = filterAds.get(0);
                                                CampaignLoader.this.postSuccess(firstCampaign != null ? firstCampaign.getRequestId() : "");
                                            } else {
                                                CampaignLoader.this.postError(StringDecoder.decode(""));
                                            }
                                            CampaignDbStore.getInstance(DatabaseHelper.getInstance(CampaignLoader.this.context)).cleanUp();
                                            if (ads != null && ads.size() > 0 && CampaignLoader.this.context != null && ads.size() != 0) {
                                                CampaignDbStore dbStore = CampaignDbStore.getInstance(DatabaseHelper.getInstance(CampaignLoader.this.context));
                                                for (int i = 0; i < ads.size(); i++) {
                                                    CampaignEx campaignEx = ads.get(i);
                                                    if (!(campaignEx == null || dbStore == null || dbStore.contains(campaignEx.getId()))) {
                                                        CampaignRecord campaignRecord = new CampaignRecord();
                                                        campaignRecord.setId(campaignEx.getId());
                                                        campaignRecord.setFca(campaignEx.getFca());
                                                        campaignRecord.setFcb(campaignEx.getFcb());
                                                        campaignRecord.setImpressionCount(0);
                                                        campaignRecord.setClickCount(0);
                                                        campaignRecord.setTimestamp(System.currentTimeMillis());
                                                        dbStore.insert(campaignRecord);
                                                    }
                                                }
                                            }
                                        }
                                    }).start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CampaignLoader.this.postError(StringDecoder.decode(""));
                                    CampaignLoader.this.resetCacheCount();
                                }
                            }
                        };
                        responseListener.unitId = this.unitId;
                        responseListener.placementId = this.placementId;
                        responseListener.adType = 279;
                        interstitialInfoRequest.send(1, requestParams, responseListener, "");
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    postError(StringDecoder.decode(""));
                    resetCacheCount();
                    return;
                }
            }
            CampaignEx campaignEx = cachedCampaigns.get(0);
            postSuccess(campaignEx != null ? campaignEx.getRequestId() : "");
        }
    }

    public final boolean isBidding() {
        return this.isBidType;
    }
}
