package com.mbridge.msdk.video.module.report;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.click.ClickHelper;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.same.report.request.ReportListener;
import com.mbridge.msdk.foundation.same.report.request.ReportRequest;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.UrlUtils;
import com.mbridge.msdk.video.module.request.DeviceInfoRequest;
import com.mbridge.msdk.videocommon.config.CacheItem;
import com.mbridge.msdk.videocommon.setting.ConfigManager;
import com.garrilia.story.android.StringDecoder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class VideoTracking {

    public static HashMap<String, ArrayList<String>> sentIdsByUnit = new HashMap<String, ArrayList<String>>();

    /**
     * 埋点 启动
     */
    public static void fireStartTracking(Context context, CampaignEx campaign) {


        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getStartTracking() != null) {

            ClickHelper.sendTrackingUrls(context,
                    campaign,
                    campaign.getCampaignUnitId(),
                     campaign.getNativeVideoTracking().getStartTracking(), false, false);
        }
    }
    /**
     * 带参数的埋点
     */
    public static void fireParamTracking(Context context, CampaignEx campaign, int playState, int currentPlayerState) {
        try {
            String[] newTrackingData;
            String[] trackingData = campaign.getNativeVideoTracking().getParamTracking();
            if (campaign != null && campaign.getNativeVideoTracking() != null
                    && trackingData != null) {
                newTrackingData = new String[trackingData.length];
                for (int i = 0; i < trackingData.length; i++) {
                    String s = trackingData[i];
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), playState);
                    String extraData = jsonObject.toString();
                    if (!TextUtils.isEmpty(extraData))
                        extraData = UrlUtils.encode(extraData);
                    if (!TextUtils.isEmpty(extraData))
                        s += (StringDecoder.decode("") + URLEncoder.encode(extraData));
                    if (campaign.getSpareOfferFlag() == 1){
                        s += (StringDecoder.decode("") + campaign.getCbt() + StringDecoder.decode("") + currentPlayerState);
                    }else {
                        s += (StringDecoder.decode("")+campaign.getCbt() + StringDecoder.decode("") + currentPlayerState);
                    }
                    newTrackingData[i] = s;
                }

                ClickHelper.sendTrackingUrls(context,
                        campaign,
                        campaign.getCampaignUnitId(),
                        newTrackingData, false, true);

            }
        } catch (Throwable e) {
            Log2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 进度上报：上报已达到当前播放进度的埋点，上报后移除
     */
    public static void fireProgressTracking(Context context, CampaignEx campaign, int currentPosition, int duration, int cbt) {
        if (duration == 0 || context == null || campaign == null)
            return;
        try {
            List<Map<Integer, String>> list = campaign.getNativeVideoTracking().getProgressTracking();
            int progress = (currentPosition + 1) * 100 / duration;

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Map<Integer,String> map = list.get(i);
                    if (map != null && map.size() > 0) {
                        Iterator<Map.Entry<Integer, String>> itKey = map.entrySet().iterator();
                        while (itKey.hasNext()) {
                            Map.Entry<Integer, String> entry = itKey.next();
                            int p = entry.getKey();
                            String s = entry.getValue();
                            if (campaign.getSpareOfferFlag() == 1){
                                s += (StringDecoder.decode("") + campaign.getCbt() + StringDecoder.decode("") + cbt);
                            }else {
                                s += (StringDecoder.decode("")+campaign.getCbt() + StringDecoder.decode("") + cbt);
                            }
                            if (p <= progress && !TextUtils.isEmpty(s)) {
                                String[] progressUrl = new String[]{s};

                                ClickHelper.sendTrackingUrls(context,
                                        campaign,
                                        campaign.getCampaignUnitId(),
                                        progressUrl, false, true);


                                itKey.remove();
                            }
                        }
                        if (map.isEmpty()) {
                            list.remove(i);
                            i--;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 清理该广告单元的发送记录
     */
    public static void clearSentIds(String unitId) {
        sentIdsByUnit.remove(unitId);
    }
    /**
     * 埋点，同一广告单元内每个 campaign 只上报一遍
     * @param context
     * @param campaign {@link CampaignEx}
     */

    public static void fireOnceTracking(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getOnceTracking() != null) {
            String unitId = campaign.getCampaignUnitId();
            ArrayList<String> sentIds = sentIdsByUnit.get(unitId);
            if (sentIds == null) {
                sentIds = new ArrayList<>();
                sentIdsByUnit.put(unitId, sentIds);
            }

            if(!sentIds.contains(campaign.getId())){

                ClickHelper.sendTrackingUrls(
                        context,
                        campaign,
                        campaign.getCampaignUnitId(),

                        campaign.getNativeVideoTracking().getOnceTracking(), false, false);
                sentIds.add(campaign.getId());
            }



        }

    }

    /**
     * 播放埋点的urls数组
     * @param context
     * @param campaign
     */
    public static void firePlayTracking(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getPlayTracking() != null) {

            ClickHelper.sendTrackingUrls(context,
                    campaign,
                    campaign.getCampaignUnitId(),
                    campaign.getNativeVideoTracking().getPlayTracking(), false, false);

        }
    }

    public static void fireCloseTracking(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getCloseTracking() != null) {
            ClickHelper.sendTrackingUrls(context,
                    campaign,
                    campaign.getCampaignUnitId(),
                    campaign.getNativeVideoTracking().getCloseTracking(), false, false);
        }
    }

    /**
     * 上报 campaign 的 adUrlList
     */
    public static void fireAdUrls(CampaignEx campaign, String unitId) {
        try {
            if (campaign != null && campaign.getAdUrlList() != null && campaign.getAdUrlList().size() > 0) {

                for (String url : campaign.getAdUrlList()) {

                    if (!TextUtils.isEmpty(url)) {
                        ClickHelper.sendTrackingUrl(
                                SdkController.getInstance().getContext(),
                                campaign,
                                unitId,
                                url, false, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void fireTrackingByKey(CampaignEx campaign, Map<Integer, String> map, String unitId, int percent) {
        try {
            if (campaign != null && map != null && map.size() > 0) {
                Iterator<Map.Entry<Integer, String>> iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, String> entry = iter.next();
                    Integer key = entry.getKey();
                    String url = entry.getValue();

                    if (percent == key && !TextUtils.isEmpty(url)) {
                        ClickHelper.sendTrackingUrl(
                                SdkController.getInstance().getContext(),
                                campaign,
                                unitId,
                                url, false, false);
                        iter.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void sendAsyncReport(String unitId, String info) {

        try {
            if (SdkController.getInstance().getContext() != null && !TextUtils.isEmpty(unitId) && !TextUtils.isEmpty(info)) {
                ReportRequest request = new ReportRequest(SdkController.getInstance().getContext());
                RequestParams params = ReportBuilder.build(unitId, SdkController.getInstance().getContext(), info);
                String sub = ConfigManager.getInstance().getConfig().getKey();
                params.add(StringDecoder.decode(""), sub);
                request.send(0, DomainConfig.getInstance().ipv4, params, new ReportListener() {
                    @Override
                    public final void onSuccess(String msg) {
                        Log2.d(StringDecoder.decode(""), msg);
                    }

                    @Override
                    public final void onFailure(String msg) {
                        Log2.d(StringDecoder.decode(""), msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log2.d(StringDecoder.decode(""), e.getMessage());
        }
    }

    public static void fireCompleteTracking(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null &&
                campaign.getNativeVideoTracking().getCompleteTracking() != null) {
            ClickHelper.sendTrackingUrls(context,
                    campaign,
                    campaign.getCampaignUnitId(),
                    campaign.getNativeVideoTracking().getCompleteTracking(), false, false);
        }
    }

    public static void fireSkipTracking(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null &&
                campaign.getNativeVideoTracking().getSkipTracking() != null) {
            ClickHelper.sendTrackingUrls(context,
                    campaign,
                    campaign.getCampaignUnitId(),
                    campaign.getNativeVideoTracking().getSkipTracking(), false, false);

        }
    }

    public static void sendCampaignReport(CampaignEx campaignEx, CacheItem cacheItem, String unitId, String eventlabel, String eventName) {
        if (campaignEx != null && cacheItem != null) {
            try {
                DeviceInfoRequest request = new DeviceInfoRequest(SdkController.getInstance().getContext());
                RequestParams params = new RequestParams();
                params.add(StringDecoder.decode(""), UrlUtils.encode(eventlabel));
                params.add(StringDecoder.decode(""), StringDecoder.decode(""));
                params.add(StringDecoder.decode(""), cacheItem.getName());
                params.add(StringDecoder.decode(""), cacheItem.getValue() + "");
                params.add(StringDecoder.decode(""), unitId);
                params.add(StringDecoder.decode(""), campaignEx.getRequestIdNotice());
                if (!TextUtils.isEmpty(eventName)) {
                    params.add(StringDecoder.decode(""), eventName);
                }

                request.appendCommonParams("", params);

                String endpoint = campaignEx.getHost() + StringDecoder.decode("");
                String query = params.toQueryString().trim();

                String tkString = null;
                if (!TextUtils.isEmpty(query)) {

                    tkString = endpoint;
                    if (!tkString.endsWith(StringDecoder.decode("")) && !tkString.endsWith(StringDecoder.decode(""))) {
                        tkString = tkString + (tkString.contains(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""));
                    }

                    tkString = tkString + query;

                }
                if (tkString == null)
                    tkString = "";
                Log2.d(StringDecoder.decode(""), StringDecoder.decode("") + tkString);
                ClickHelper.sendTrackingUrl(SdkController.getInstance().getContext(),
                        campaignEx,
                        campaignEx.getCampaignUnitId(),
                        tkString, false, false);
            } catch (Throwable e) {
                Log2.exception(StringDecoder.decode(""), e.getMessage(), e);
            }
        }
    }

}
