package com.mbridge.msdk.interstitial.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.config.AdUnitConfig;
import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.ConfigLoader;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.interstitial.load.CampaignLoader;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 插屏广告的控制器
 - - 接收加载请求
 - - 接收展示请求
 - - 通过 handler 在主线程回调 InterstitialListener
 */
public final class InterstitialController {

    private InterstitialListener listener;

    private Context context;

    private String unitId, placementId, userId;

    private  String requestId="";

    private AdUnitConfig unitSetting;

    private String emptyMessage = StringDecoder.decode("");

    public boolean showing = false;
    private boolean initialized = false;

    private String lastLoadId = "";

    private MBridgeIds mbridgeIds;

    public static String defaultUnit;

    private Handler handler;

    public static Map<String, Integer> loadCounts = new HashMap<>();
    public static Map<String, Integer> adCounts = new HashMap<>();

    public static Map<String, ShowCallback> callbacks = new HashMap<>();

    /**
     * 获取unitId的广告数量
     */
    public static int getCount(String unitId){
        int c = 0;
        try {
            if(!TextUtils.isEmpty(unitId) && loadCounts != null && loadCounts.containsKey(unitId)){
                Integer temp = loadCounts.get(unitId);
                if(temp != null){
                    c = temp.intValue();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return c;
    }

    /**
     * 保存广告数量
     */
    public static void putCount(String unitId,int count){
        try {
            if(loadCounts != null && !TextUtils.isEmpty(unitId)){
                loadCounts.put(unitId,count);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 初始化相关的数据
     */
    public boolean initialize(Context context, Map<String, Object> map) {

        try {
            initialized = false;

            if (map == null) {
                return false;
            }

            if (context == null) {
                return false;
            }

            if (!map.containsKey(StringDecoder.decode("")) || !(map.get(StringDecoder.decode("")) instanceof String)) {
                return false;
            }

            if (map.containsKey(StringDecoder.decode("")) && (map.get(StringDecoder.decode("")) instanceof String)) {
                userId = (String) map.get(StringDecoder.decode(""));
            }

            unitId = (String) map.get(StringDecoder.decode(""));

            this.context = context;

            if (map.containsKey(MBridgeConstans.PLACEMENT_ID) && map.get(MBridgeConstans.PLACEMENT_ID) != null) {
                placementId = (String) map.get(MBridgeConstans.PLACEMENT_ID);
            }

            mbridgeIds = new MBridgeIds(placementId, unitId);

            initialized = true;
        }catch (Exception e){
            e.printStackTrace();
            initialized = false;
        }

        return initialized;
    }

    /**
     * 加载广告
     */
    public final void loadAd() {

        try {
            if (context == null) {
                sendLoadFail(StringDecoder.decode(""));
                return;
            }

            if (TextUtils.isEmpty(unitId)) { // 判断 unitId
                sendLoadFail(StringDecoder.decode(""));
                return;
            }

            if (!initialized) {
                sendLoadFail(StringDecoder.decode(""));
                return;
            }

            loadUnitSetting(); // 加载unit 配置

            try{
                if(unitSetting != null){
                    int h = unitSetting.getHeight();
                    int status = unitSetting.getStatus();
                    if(h <= 0){
                        h = 1;
                    }
                    if(status <= 0){
                        status = 1;
                    }
                    int count = h * status;
                    if(adCounts != null && !TextUtils.isEmpty(unitId)){
                        adCounts.put(unitId,Integer.valueOf(count));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            requestAd(false);
        }catch (Exception e){
            e.printStackTrace();
            sendLoadFail(StringDecoder.decode(""));
        }
    }

    /**
     * 加载广告信息
     */
    private void loadUnitSetting() {
        try {
            preloadCampaign();
            /**
             * 加载unit 配置文件
             */
            unitSetting = ConfigCacheManager.getInstance().getItemMarkingFirstUse(SdkController.getInstance().getAppId(), unitId);
            if (unitSetting == null) {
                unitSetting = AdUnitConfig.createMinimal(unitId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 加载unit 相关的配置
     */
    private void preloadCampaign(){
        try {
            new ConfigLoader().load(context, null, null, unitId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 展示
     */
    public final void show() {

        try {
            if (context == null) {
                sendShowFail(StringDecoder.decode(""));
                return;
            }

            if (TextUtils.isEmpty(unitId)) {
                sendShowFail(StringDecoder.decode(""));
                return;
            }

            if (!initialized) {
                sendShowFail(StringDecoder.decode(""));
                return;
            }

            loadUnitSetting();
            tryShowCached(true);
        }catch (Exception e){
            e.printStackTrace();
            sendShowFail(StringDecoder.decode(""));
        }
    }

    /**
     * 请求 广告
     * @param isShow true 广告为展示 false 广告为加载
     */
    private void requestAd(boolean isShow){

        try {

            LoadCallback temp;

            CampaignLoader adRequest = new CampaignLoader(context, unitId, placementId, userId, isShow);

            TimeoutTask timeoutTask = new TimeoutTask(adRequest);
            temp = new LoadCallback(adRequest, timeoutTask);

            adRequest.setListener(temp);

            if (handler != null) {
                // 在handler中设置 加载超时
                handler.postDelayed(temp.timeoutTask, 30 * 1000);
            }
            adRequest.load();
        }catch (Exception e){
            e.printStackTrace();
            if(!isShow){
                sendLoadFail(StringDecoder.decode(""));
            }
        }
    }

    /**
     * 尝试展示缓存的Campaign数据
     * @param isShow true 没有缓存时请求广告 false 没有缓存时直接展示失败
     */
    private void tryShowCached(boolean isShow) {
        try {
            CampaignLoader adRequest = new CampaignLoader(context, unitId, placementId, userId, true);
            CampaignEx campaign = adRequest.getReadyCampaign();

            if (campaign != null) {
                openActivity(campaign);
            } else {
                if (isShow) {
                    requestAd(true);
                } else {
                    sendShowFail(StringDecoder.decode(""));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            if (listener != null) {
                sendShowFail(StringDecoder.decode(""));
            }
        }
    }

    /**
     * 打开插屏展示页面
     * @param campaign
     */
    private void openActivity(CampaignEx campaign) {

        ShowCallback callback = new ShowCallback();
        if(callbacks != null && !TextUtils.isEmpty(unitId)){
            callbacks.put(unitId,callback);
        }

        Intent intent = new Intent(context, MBInterstitialActivity.class); // 跳转到 MBInterstitialActivity

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(!TextUtils.isEmpty(unitId)){
            intent.putExtra(StringDecoder.decode(""), unitId);
        }

        if (campaign != null) {
            requestId = campaign.getRequestId();
            intent.putExtra(StringDecoder.decode(""), campaign); // 这里传递 CampaignEx 数据
        }
        if (context != null) {
            context.startActivity(intent);
            }
    }

    /**
     * 发送加载错误的消息
     * @param msg
     */
    private void sendLoadFail(String msg) {
        try {
            if (handler != null) {
                Message m = Message.obtain();
                m.obj = msg;
                m.what = 2;
                handler.sendMessage(m);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 发送展示失败的消息
     * @param msg
     */
    private void sendShowFail(String msg) {
        try {
            if (handler != null) {
                Message message = Message.obtain();
                message.obj = msg;
                message.what = 4;
                handler.sendMessage(message);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public final String getRequestId(){
        if(showing){
            return requestId;
        }else {
            return lastLoadId;
        }
    }

    /**
     * 广告加载的内部类
     */
    public final class LoadCallback {

        private CampaignLoader adRequest;

        private TimeoutTask timeoutTask;

        public LoadCallback(CampaignLoader adRequest, TimeoutTask timeoutTask) {
            this.adRequest = adRequest;
            this.timeoutTask = timeoutTask;
        }

        public final void onPreloadResult(boolean success, String requestId) {
            try {
                lastLoadId = requestId; // 将requestid 保存

                if (timeoutTask != null) {
                    if (handler != null) {
                        handler.removeCallbacks(timeoutTask);
                    }
                    if (success) {
                        tryShowCached(false); // 展示活动
                    } else {
                        if (listener != null) {
                            if (handler != null) {
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public final void onPreloadError(boolean onlyImpressionFlag, String message) {
            try {
                if (adRequest != null) {
                    adRequest.setListener(null);
                    adRequest = null;
                }
                if (timeoutTask != null) {
                    if (handler != null) {
                        handler.removeCallbacks(timeoutTask);
                    }
                    if (onlyImpressionFlag) {
                        if (listener != null) {
                            sendShowFail(message);
                        }
                    } else {
                        if (listener != null) {
                            sendLoadFail(message);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     *  广告加载超时
     */
    public final class TimeoutTask implements Runnable {

        private CampaignLoader adRequest;

        public TimeoutTask(CampaignLoader adRequest) {
            this.adRequest = adRequest;
        }

        @Override
        public final void run() {
            try {
                if (adRequest != null) {
                    if (adRequest.isBidding()) {
                        sendShowFail(StringDecoder.decode(""));
                    } else {
                        if (listener != null) {
                            sendLoadFail(StringDecoder.decode(""));
                        }
                    }
                    adRequest.setListener(null); // 超时后 为 null
                    adRequest = null;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public InterstitialController() {

        try {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public final void handleMessage(Message msg1) {

                    if (msg1 == null) {
                        return;
                    }

                    switch (msg1.what) {
                        case 1:
                            if (listener != null) {
                                listener.onInterstitialLoadSuccess(mbridgeIds); // 加载成功
                            }
                            break;
                        case 2:
                            if (listener != null) {
                                String msg = (msg1.obj != null && msg1.obj instanceof String) ? (String) msg1.obj : "";
                                if (TextUtils.isEmpty(msg)) {
                                    msg = StringDecoder.decode("");
                                }
                                listener.onInterstitialLoadFail(mbridgeIds, msg); // 加载失败
                            }
                            break;
                        case 3:
                            showing = true;
                            if (listener != null) {
                                listener.onInterstitialShowSuccess(mbridgeIds);
                            }
                            break;
                        case 4:
                            if (listener != null) {
                                String msg = (msg1.obj != null && msg1.obj instanceof String) ? (String) msg1.obj : "";
                                if (TextUtils.isEmpty(msg)) {
                                    msg = StringDecoder.decode("");
                                }
                                listener.onInterstitialShowFail(mbridgeIds, msg);
                            }
                            break;
                        case 6:
                            if (listener != null) {
                                listener.onInterstitialAdClick(mbridgeIds);
                            }
                            break;
                        case 7:
                            showing = false;
                            if (listener != null) {
                                listener.onInterstitialClosed(mbridgeIds);
                            }
                            break;
                    }
                }
            };
        }catch (Exception e){
            try {
                e.printStackTrace();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * 展示页面的回调, 转发到 handler
     */
    public final class ShowCallback {

        public final void onShowSuccess() {
            try {
                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public final void onShowFail(String message) {
            try {
                sendShowFail(message); // 显示失败
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public final void onClick() {
            try {
                if (handler != null) {
                    handler.sendEmptyMessage(6);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public final void onClose(){
            try {
            	if (handler != null) {
                    handler.sendEmptyMessage(7);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
