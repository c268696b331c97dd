package com.mbridge.msdk.video.signal.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.click.ClickUrlBuilder;
import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.SdkInitializer;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.db.ReportStore;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.ReportEntity;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.threadpool.ThreadPools;
import com.mbridge.msdk.foundation.tools.DeviceInfo;
import com.mbridge.msdk.foundation.tools.SpHelper;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.video.module.report.VideoTracking;
import com.mbridge.msdk.videocommon.setting.VideoSetting;
import com.mbridge.msdk.videocommon.setting.VideoSettingManager;
import com.garrilia.story.android.StringDecoder;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoSignalHandler extends SignalHandlerBase {
    private Activity activity;
    private CampaignEx campaign;
    private List<CampaignEx> campaigns;
    private String sessionToken;
    private String userData = "";
    private String extraData = "";
    private boolean hasSkip = false;
    private int state;
    private String cachedContent;
    private boolean showEndCard = false;

    public VideoSignalHandler(Activity activity, CampaignEx campaignEx) {
        this.activity = activity;
        this.campaign = campaignEx;
    }

    public VideoSignalHandler(Activity activity, CampaignEx campaignEx, List<CampaignEx> list) {
        this.activity = activity;
        this.campaign = campaignEx;
        this.campaigns = list;
    }

    private CampaignEx resolveCampaign(String str, CampaignEx campaignEx) {
        if (TextUtils.isEmpty(str)) {
            return campaignEx;
        }
        if (TextUtils.isEmpty(str) && campaignEx == null) {
            return null;
        }
        if (!str.contains(StringDecoder.decode(""))) {
            // Copy the campaign and append the click position to its click and notice URLs
            try {
                JSONObject campaignJson = CampaignEx.campaignToJsonObject(campaignEx);
                CampaignEx resolved = CampaignEx.parseCampaignWithBackData(campaignJson);
                if (resolved == null) {
                    resolved = campaignEx;
                }
                if (!TextUtils.isEmpty(str)) {
                    setUnitIdFromJson(campaignJson, resolved);
                    JSONObject positionJson = new JSONObject(str).optJSONObject(CommonConstants.CLICK_POSITION);
                    String xValue = StringDecoder.decode("");
                    String yValue = StringDecoder.decode("");
                    if (positionJson != null) {
                        xValue = String.valueOf(CampaignUtils.convertDimension(this.activity, Integer.valueOf(positionJson.getString(CommonConstants.POSITION_X)).intValue()));
                        yValue = String.valueOf(CampaignUtils.convertDimension(this.activity, Integer.valueOf(positionJson.getString(CommonConstants.POSITION_Y)).intValue()));
                    }
                    resolved.setClickURL(ClickUrlBuilder.build(resolved.getClickURL(), xValue, yValue));
                    String noticeUrl = resolved.getNoticeUrl();
                    if (positionJson != null) {
                        Iterator<String> keys = positionJson.keys();
                        StringBuilder stringBuilder = new StringBuilder();
                        while (keys.hasNext()) {
                            stringBuilder.append(StringDecoder.decode(""));
                            String key = keys.next();
                            String value = positionJson.optString(key);
                            if (CommonConstants.POSITION_X.equals(key) || CommonConstants.POSITION_Y.equals(key)) {
                                value = String.valueOf(CampaignUtils.convertDimension(this.activity, Integer.valueOf(value).intValue()));
                            }
                            stringBuilder.append(key);
                            stringBuilder.append(StringDecoder.decode(""));
                            stringBuilder.append(value);
                        }
                        resolved.setNoticeUrl(noticeUrl + stringBuilder);
                    }
                }
                campaignEx = resolved;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            // Merge the supplied fields into the campaign
            try {
                JSONObject campaignJson = CampaignEx.campaignToJsonObject(campaignEx);
                JSONObject extraJson = new JSONObject(str);
                try {
                    if (!extraJson.has(StringDecoder.decode(""))) {
                        campaignJson.put(StringDecoder.decode(""), "");
                    }
                } catch (Exception e) {
                }
                Iterator<String> keys = extraJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    campaignJson.put(key, extraJson.getString(key));
                }
                CampaignEx merged = CampaignEx.parseCampaignWithBackData(campaignJson);
                setUnitIdFromJson(campaignJson, merged);
                campaignEx = merged;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return campaignEx;
    }

    private void fillCacheInfo(JSONObject json) {
        Context context;
        try {
            context = SdkController.getInstance().getContext();
            String firstValue = SpHelper.getValue(context, StringDecoder.decode("") + this.unitId, "").toString();
            String secondValue = SpHelper.getValue(context, StringDecoder.decode("") + this.unitId, "").toString();
            String thirdValue = SpHelper.getValue(context, StringDecoder.decode("") + this.unitId, "").toString();
            String fourthValue = SpHelper.getValue(context, StringDecoder.decode("") + this.unitId, "").toString();
            if (!TextUtils.isEmpty(firstValue)) {
                json.put(StringDecoder.decode(""), firstValue);
            }
            if (!TextUtils.isEmpty(secondValue)) {
                json.put(StringDecoder.decode(""), secondValue);
            }
            if (!TextUtils.isEmpty(thirdValue)) {
                json.put(StringDecoder.decode(""), thirdValue);
            }
            if (!TextUtils.isEmpty(fourthValue)) {
                json.put(StringDecoder.decode(""), fourthValue);
            }
            if (!TextUtils.isEmpty(fourthValue)) {
                json.put(StringDecoder.decode(""), fourthValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUnitIdFromJson(JSONObject json, CampaignEx campaignEx) {
        try {
            String unitIdValue = json.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(unitIdValue)) {
                campaignEx.setCampaignUnitId(unitIdValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isSpareOffer(CampaignEx campaignEx) {
        boolean spare = false;
        long checkMillis = 0;
        try {
            String currentUnitId = SdkController.getInstance().getCurrentUnitId();
            long idleMillis = 0;
            SdkConfig loadConfig;
            if (!TextUtils.isEmpty(currentUnitId) && (loadConfig = ConfigCacheManager.getInstance().loadConfig(currentUnitId)) != null) {
                idleMillis = loadConfig.getIdleTimeout() * 1000L;
            }
            VideoSetting setting = VideoSettingManager.getInstance().getSetting();
            if (setting != null) {
                checkMillis = setting.getCheckMillis();
            }
            if (campaignEx != null) {
                spare = campaignEx.isSpareOffer(checkMillis, idleMillis);
            }
        } catch (Exception e) {
        }
        return spare;
    }

    private String buildPayload() {
        JSONObject json = new JSONObject();
        DeviceInfo deviceInfo = new DeviceInfo(SdkController.getInstance().getContext());
        try {
            json.put(StringDecoder.decode(""), this.unitId);
            JSONObject userJson = new JSONObject();
            userJson.put(StringDecoder.decode(""), this.userData);
            userJson.put(StringDecoder.decode(""), this.extraData);
            userJson.put(StringDecoder.decode(""), this.hasSkip);
            userJson.put(StringDecoder.decode(""), this.requestId);
            String typeValue = StringDecoder.decode("");
            json.put(StringDecoder.decode(""), typeValue);
            json.put(StringDecoder.decode(""), userJson);
            json.put(StringDecoder.decode(""), deviceInfo.getInfo());
            JSONArray jSONArray = new JSONArray();
            if (this.campaigns == null || this.campaigns.size() <= 0) {
                jSONArray.put(CampaignEx.campaignToJsonObject(this.campaign));
            } else {
                for (CampaignEx campaignEx : this.campaigns) {
                    JSONObject campaignJson = CampaignEx.campaignToJsonObject(campaignEx, campaignEx.isReady(), isSpareOffer(campaignEx));
                    jSONArray.put(campaignJson);
                }
            }
            json.put(StringDecoder.decode(""), jSONArray);
            json.put(StringDecoder.decode(""), buildOfferObject());
            String currentUnitId = SdkController.getInstance().getCurrentUnitId();
            String value = ConfigCacheManager.getInstance().getValue(currentUnitId);
            if (!TextUtils.isEmpty(value)) {
                JSONObject settingJson = new JSONObject(value);
                fillCacheInfo(settingJson);
                String rawValue = ConfigCacheManager.getInstance().getRawValue(this.unitId);
                if (!TextUtils.isEmpty(rawValue)) {
                    settingJson.put(StringDecoder.decode(""), new JSONObject(rawValue));
                }
                json.put(StringDecoder.decode(""), settingJson);
            }
            json.put(StringDecoder.decode(""), buildVideoCommonInfo());
            if (!TextUtils.isEmpty(this.unitId)) {
                json.put(StringDecoder.decode(""), this.unitId);
            }
            json.put(StringDecoder.decode(""), StringDecoder.decode(this.showEndCard ? "" : ""));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return json.toString();
    }

    private com.mbridge.msdk.click.ClickHelper getClickManager() {
        if (clickHelper == null) {
            clickHelper = new com.mbridge.msdk.click.ClickHelper(SdkController.getInstance().getContext(), unitId);
        }
        return clickHelper;
    }

    private JSONObject buildCampaignJson() {
        JSONObject json = new JSONObject();
        DeviceInfo deviceInfo = new DeviceInfo(SdkController.getInstance().getContext());
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(""), this.requestId);
            json.put(StringDecoder.decode(""), requestJson);
            json.put(StringDecoder.decode(""), deviceInfo.getInfo());
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(CampaignEx.campaignToJsonObject(this.campaign));
            json.put(StringDecoder.decode(""), jSONArray);
            json.put(StringDecoder.decode(""), buildOfferObject());
            String currentUnitId = SdkController.getInstance().getCurrentUnitId();
            String value = ConfigCacheManager.getInstance().getValue(currentUnitId);
            if (!TextUtils.isEmpty(value)) {
                JSONObject settingJson = new JSONObject(value);
                fillCacheInfo(settingJson);
                value = ConfigCacheManager.getInstance().getRawValue(this.unitId);
                if (!TextUtils.isEmpty(value)) {
                    settingJson.put(StringDecoder.decode(""), value);
                }
                json.put(StringDecoder.decode(""), settingJson.toString());
            }
            json.put(StringDecoder.decode(""), buildVideoCommonInfo());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return json;
    }

    private JSONObject buildDefaultObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private JSONObject buildIdObject() {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.unitId)) {
                json.put(StringDecoder.decode(""), this.unitId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private JSONObject buildCacheObject() {
        JSONObject json = new JSONObject();
        try {
            String currentUnitId = SdkController.getInstance().getCurrentUnitId();
            String value = ConfigCacheManager.getInstance().getValue(currentUnitId);
            if (!TextUtils.isEmpty(value)) {
                json.put(StringDecoder.decode(""), new JSONObject(value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable th) {
        }
        return json;
    }

    private JSONObject buildMaterialObject() {
        JSONObject json = new JSONObject();
        try {
            if (this.offerInfo != null) {
                json.put(StringDecoder.decode(""), this.offerInfo.toJsonObject());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private JSONObject buildDeviceObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), new DeviceInfo(SdkController.getInstance().getContext()).getInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private JSONObject buildUserObject() {
        JSONObject json = new JSONObject();
        try {
            JSONObject userJson = new JSONObject();
            userJson.put(StringDecoder.decode(""), this.requestId);
            userJson.put(StringDecoder.decode(""), this.userData);
            json.put(StringDecoder.decode(""), userJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private JSONObject buildOfferObject() {
        JSONObject json = new JSONObject();
        if (this.offerInfo != null) {
            return this.offerInfo.toJsonObject();
        }
        return json;
    }

    private JSONObject buildVideoCommonInfo() {
        JSONObject json = new JSONObject();
        VideoSetting setting = VideoSettingManager.getInstance().getSetting();
        if (setting != null) {
            return setting.toJson();
        }
        return json;
    }

    @Override
    public final void handleReportSignal(int i, String str) {
        super.handleReportSignal(i, str);
        if (i == 2) {
            try {
                JSONObject json = new JSONObject(str);
                final String firstValue = json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                final String secondValue = json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                final String thirdValue = json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
                final String reportUnitId = json.optString(StringDecoder.decode(""), this.unitId);
                final int typeCode = DeviceUtils.getTypeCode(this.activity.getApplication());
                Runnable reportTask = new Runnable() {
                    @Override
                    public final void run() {
                        ReportEntity reportEntity = new ReportEntity(StringDecoder.decode(""), firstValue, secondValue, thirdValue, reportUnitId, VideoSignalHandler.this.campaign.getId(), typeCode, DeviceUtils.getTypeName(VideoSignalHandler.this.activity.getApplication(), typeCode));
                        ReportStore.getInstance(DatabaseHelper.getInstance(VideoSignalHandler.this.activity.getApplication())).insert(reportEntity);
                    }
                };
                if (SdkInitializer.getInstance().isAsyncEnabled()) {
                    ThreadPools.getExecutor().execute(reportTask);
                } else {
                    reportTask.run();
                }
            } catch (Throwable th) {
                Log2.logException(StringDecoder.decode(""), th.getMessage(), th);
            }
        }
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setCampaign(CampaignEx campaignEx) {
        this.campaign = campaignEx;
    }

    public final void setCampaigns(List<CampaignEx> list) {
        this.campaigns = list;
    }

    @Override
    public final void setSessionToken(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.sessionToken = str;
        }
    }

    @Override
    public final String getPayload() {
        this.listener.onPayloadRequested();
        this.initialized = true;
        if (TextUtils.isEmpty(this.cachedContent)) {
            this.cachedContent = buildPayload();
        }
        return this.cachedContent;
    }

    public final void setUserData(String str) {
        this.userData = str;
    }

    public final void setSkipEnabled(boolean z) {
        this.hasSkip = z;
    }

    @Override
    public final void click(int i, String str) {
        super.click(i, str);
        Throwable th;
        switch (i) {
            case 1:
                try {
                    if (this.campaign == null && this.campaigns != null && this.campaigns.size() > 0) {
                        this.campaign = (CampaignEx) this.campaigns.get(0);
                    }
                    if (this.campaign == null) {
                        return;
                    }
                    CampaignEx resolveCampaign = resolveCampaign(str, this.campaign);
                    String noticeUrl = resolveCampaign.getNoticeUrl();
                    int noticeType = 0;
                    try {
                        String queryParameter = Uri.parse(noticeUrl).getQueryParameter(CommonConstants.NOTICE_TYPE_PARAM);
                        if (!TextUtils.isEmpty(queryParameter)) {
                            noticeType = Integer.parseInt(queryParameter);
                        }
                    } catch (Throwable parseError) {
                        Log2.logException(StringDecoder.decode(""), StringDecoder.decode(""), parseError);
                    }
                    this.listener.setNoticeMode(noticeType == 2);
                    getClickManager().setListener(this.listener);
                    getClickManager().handleClick(resolveCampaign);
                    VideoTracking.reportClick(SdkController.getInstance().getContext(), resolveCampaign);
                    return;
                } catch (Throwable clickError) {
                    th = clickError;
                    break;
                }
            case 3:
                try {
                    // The campaign's cbd wins over the offer's; -1 installs the click callback first
                    int cbd = 1;
                    if (this.campaign != null && this.campaign.getCbd() > -2) {
                        cbd = this.campaign.getCbd();
                    } else if (this.offerInfo != null) {
                        cbd = this.offerInfo.getCbd();
                    }
                    if (cbd == -1) {
                        setClickCallback(new SignalHandlerBase.ClickCallback(this, this.listener));
                    }
                    click(1, str);
                    return;
                } catch (Throwable clickError) {
                    th = clickError;
                    break;
                }
            default:
                return;
        }
        Log2.logException(StringDecoder.decode(""), th.getMessage(), th);
    }

    @Override
    public final void closeActivity() {
        super.closeActivity();
        try {
            if (this.activity != null) {
                this.activity.finish();
            }
        } catch (Throwable th) {
            Log2.logException(StringDecoder.decode(""), th.getMessage(), th);
        }
    }

    public final void setExtraData(String str) {
        this.extraData = str;
    }

    public final void setShowEndCard(boolean z) {
        this.showEndCard = z;
    }

    @Override
    public final void release() {
        super.release();
        if (this.listener != null) {
            this.listener.onRelease();
        }
    }

    @Override
    public final String getPayloadForType(int i) {
        switch (i) {
            case 1:
                return buildDefaultObject().toString();
            case 2:
                return buildIdObject().toString();
            case 3:
                return buildCacheObject().toString();
            case 4:
                return buildMaterialObject().toString();
            case 5:
                return buildDeviceObject().toString();
            case 6:
                return buildUserObject().toString();
            default:
                return buildCampaignJson().toString();
        }
    }

    @Override
    public final void handlerH5Exception(int i, String str) {
        super.handlerH5Exception(i, str);
        try {
            this.listener.onH5Exception(i, str);
        } catch (Throwable th) {
            Log2.logException(StringDecoder.decode(""), th.getMessage(), th);
        }
    }

    @Override
    public final String getSessionToken() {
        Log2.log(StringDecoder.decode(""), StringDecoder.decode(""));
        return this.sessionToken;
    }

    public final void setState(int i) {
        this.state = i;
    }

    public final void resetContent() {
        this.cachedContent = "";
    }

    public final int getState() {
        return this.state;
    }
}
