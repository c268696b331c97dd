package com.selnovel.mobileads.model.tracing;

import android.content.Context;

import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.garrilia.story.android.StringResolver;
import com.tools.athene.ClickParams;

import java.util.List;

public class AdTracingHandle {
    public static final String TAG = StringResolver.decrypt("");
    public static final boolean DEBUG = false;
    public static final int Redirect_Time_Out = (1000 * 45);


    public static void handleClick(Context context, String reqid){


    }

    public static ClickParams handleClick(String reqid, AdOrder order){

        ClickParams clickParams = transform(reqid,order);


        return clickParams;
    }

    /**
     * 根据广告构建点击参数
     * @param reqid 请求的requestid
     * @param order 广告位
     * @return ClickParams
     */
    public static ClickParams transform(String reqid, AdOrder order){
        ClickParams params = new ClickParams();
        String pkgName = order.getPkgName();
        String ctype =  order.getContentType();
        String advertiser =  order.getAdId();
        String url =  order.getClickUrl();
        String appExchangeUrl =  order.getDeepLinkUrl();
        String campaignId =  order.getSourceType();
        order.getDownloadUrl();
        String packagename =  order.getSampleClassName();

        List<String> clickTrackList =  order.getClickTracking();
        List<String> imprTrackList = order.getImpressionTacking();
        // both arrays are sized from the click tracking list
        String[] clicks = new String[clickTrackList.size()];
        String[] imprs = new String[clickTrackList.size()];
        if(clickTrackList.size() > 0){
            clicks = clickTrackList.toArray(clicks);
            imprs = imprTrackList.toArray(imprs);
        }

        Integer type = 0;
        try{
            type = Integer.valueOf(ctype);
        }catch (NumberFormatException e){

        }
        params.setRequestId(reqid);
        params.setAdId(order.getAdId());
        params.setPackageName(pkgName);
        params.setAdvertiserId(advertiser);
        params.setClickUrl(url);
        params.setDeepLinkUrl(appExchangeUrl);
        params.setContentType(type);
        params.setRedirectTimeout(Redirect_Time_Out);
        params.setImpressionTrackers(imprs);
        int value = 0;
        try{
            value = Integer.parseInt(campaignId);
        }catch (NumberFormatException e){

        }
        params.setSourceType(value);
        params.setClickTrackers(clicks);
        params.setSampleClassName(packagename);
        return params;
    }
}
