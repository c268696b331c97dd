package com.mbridge.msdk.click.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.click.ClickHelper;
import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.db.ReportRecordDao;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.ReportRecord;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.same.report.ReportSender;
import com.mbridge.msdk.foundation.same.report.request.ReportListener;
import com.mbridge.msdk.foundation.same.report.request.ReportRequest;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.StringUtils3;
import com.garrilia.story.android.StringDecoder;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class ClickManager {
   private static String TAG = StringDecoder.decode("");
   public static String keySuffix = StringDecoder.decode("");
   public static int delayMillis = 10000;
   public static int maxRetryCount = 3;
   public static int cacheSize = 50;
   public static int expireMillis = 600000;
   private static int immediateTypeEnabled = 0;
   private static int simpleTypeEnabled = 0;
   public static int TYPE_DEFAULT = 0;
   public static int TYPE_LOAD = 1;
   public static int TYPE_CLICK = 2;
   public static int TYPE_RETRY = 3;
   public static int TYPE_IMMEDIATE = 4;
   public static int TYPE_DELAYED = 5;
   private ConcurrentHashMap<String, ClickCampaign> pendingCampaigns;
   private LruCache2 lruCache;
   private final Handler handler;
   private BroadcastReceiver receiver;

   private ClickManager() {
      this.pendingCampaigns = new ConcurrentHashMap<>();
      this.lruCache = new LruCache2(cacheSize);
      this.handler = new ClickManager.ClickHandler(Looper.getMainLooper());
      SdkConfig config = ConfigCacheManager.getInstance().getConfigOrDefault(SdkController.getInstance().getAppId());
      maxRetryCount = config.getMaxFailures();
      delayMillis = config.getBatchLimit() * 1000;
      expireMillis = config.getReloadDelay() * 1000;
      immediateTypeEnabled = config.getErrorLimit();
      simpleTypeEnabled = config.getRequestLimit();

      try {
         if (this.receiver == null) {
            this.receiver = new BroadcastReceiver() {
               @Override
               public final void onReceive(Context context, Intent intent) {
                  if (StringDecoder.decode("").equals(intent.getAction())) {
                     ClickManager.this.handler.sendEmptyMessage(2);
                  }

               }
            };
            Context context = SdkController.getInstance().getContext();
            if (context != null) {
               context.registerReceiver(this.receiver, new IntentFilter(StringDecoder.decode("")));
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static ClickManager getInstance() {
      return ClickManager.InstanceHolder.instance;
   }

   private static void reportClickLog(final Context context, final String data) {
      if (context != null && !TextUtils.isEmpty(data)) {
         try {
            ReportRequest request = new ReportRequest(context);
            RequestParams params = ReportBuilder.buildParams(data, context);
            ReportListener listener = new ReportListener() {
               @Override
               public final void onSuccess(String message) {
                  Log2.d(ClickManager.TAG, message);
               }

               @Override
               public final void onFailure(String message) {
                  ReportRecord record = new ReportRecord();
                  record.setData(data);
                  record.setTimestamp(System.currentTimeMillis());
                  record.setCount(0);
                  record.setType(StringDecoder.decode(""));
                  record.setHost(DomainConfig.getInstance().ipv4);
                  ReportRecordDao.getInstance(DatabaseHelper.getInstance(context)).insert(record);
               }
            };
            request.send(0, DomainConfig.getInstance().ipv4, params, listener);
         } catch (Exception e) {
            e.printStackTrace();
            Log2.d(TAG, e.getMessage());
         }

      }
   }

   private static void sendClickUrl(Context context, String url, String unitId, String requestId, String requestIdNotice, int type) {
      try {
         if (context != null && !TextUtils.isEmpty(url)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + URLEncoder.encode(unitId, StringDecoder.decode("")) + StringDecoder.decode(""));
            buffer.append(StringDecoder.decode("") + type + StringDecoder.decode(""));
            if (!TextUtils.isEmpty(CommonConstants.extraReportValue)) {
               buffer.append(StringDecoder.decode("") + CommonConstants.extraReportValue + StringDecoder.decode(""));
            }

            if (!TextUtils.isEmpty(CommonConstants.secondExtraReportValue)) {
               buffer.append(StringDecoder.decode("") + CommonConstants.secondExtraReportValue + StringDecoder.decode(""));
            }

            if (!TextUtils.isEmpty(requestId)) {
               buffer.append(StringDecoder.decode(""));
               buffer.append(requestId);
               buffer.append(StringDecoder.decode(""));
            }

            if (!TextUtils.isEmpty(requestIdNotice)) {
               buffer.append(StringDecoder.decode(""));
               buffer.append(requestIdNotice);
               buffer.append(StringDecoder.decode(""));
            }

            buffer.append(StringDecoder.decode("") + URLEncoder.encode(url, StringDecoder.decode("")));
            if (ReportSender.getInstance().isBatching()) {
               ReportSender.getInstance().addReport(buffer.toString());
            } else {
               reportClickLog(context, buffer.toString());
            }
         }

      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   private void reportCampaign(ClickCampaign clickCampaign) {
      try {
         CampaignEx campaign = clickCampaign.getCampaign();
         String requestId;
         String requestIdNotice;
         if (campaign != null) {
            requestId = campaign.getRequestId();
            requestIdNotice = campaign.getRequestIdNotice();
         } else {
            requestIdNotice = "";
            requestId = "";
         }

         sendClickUrl(SdkController.getInstance().getContext(), clickCampaign.getUrlBuilder().toString(), clickCampaign.getUnitId(), requestId, requestIdNotice, clickCampaign.getType());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private void scheduleTimeout(String key) {
      Message message = this.handler.obtainMessage();
      message.what = 1;
      message.obj = key;
      this.handler.sendMessageDelayed(message, (long)delayMillis);
   }

   private void processCampaign(String key, int state) {
      LruCache2 cache = this.lruCache;
      if (cache != null) {
         ClickCampaign clickCampaign = cache.get(key);
         this.lruCache.remove(key);
         if (clickCampaign != null) {
            if (System.currentTimeMillis() <= clickCampaign.getCreateTime() + (long)expireMillis) {
               clickCampaign.setState(state);
               this.pendingCampaigns.put(key, clickCampaign);
               String url;
               if (StringUtils3.getParamCount(key) == 0) {
                  url = key + StringDecoder.decode("") + keySuffix;
               } else {
                  url = key + StringDecoder.decode("") + keySuffix;
               }

               CampaignEx campaign = clickCampaign.getCampaign();
               ClickHelper.handleClick(SdkController.getInstance().getContext(), campaign, clickCampaign.getExtra(), url, clickCampaign.isUseCache(), clickCampaign.isNeedReport(), clickCampaign.getType());
            } else if (state != ClickCampaign.STATE_DONE) {
               this.reportCampaign(clickCampaign);
            }
         } else {
            ClickCampaign pending = this.pendingCampaigns.get(key);
            if (pending != null && System.currentTimeMillis() <= pending.getCreateTime() + (long)expireMillis
                  && pending.getRetryCount() < maxRetryCount && state != ClickCampaign.STATE_DONE) {
               this.scheduleTimeout(key);
            }
         }

      }
   }

   private boolean isImmediateType(int type) {
      return type == TYPE_IMMEDIATE || type == TYPE_RETRY;
   }

   private boolean isSimpleType(int type) {
      return type == TYPE_LOAD || type == TYPE_CLICK;
   }

   public final void addClick(String url, String unitId, CampaignEx campaign, String requestId, boolean useCache, boolean needReport, int type) {
      boolean immediate = this.isImmediateType(type);
      if ((immediate || this.isSimpleType(type) || type == TYPE_DELAYED) && !TextUtils.isEmpty(url)) {
         String key = url.replace(StringDecoder.decode("") + keySuffix, "").replace(StringDecoder.decode("") + keySuffix, "");
         if (this.pendingCampaigns == null) {
            this.pendingCampaigns = new ConcurrentHashMap<>();
         }

         ClickCampaign clickCampaign = this.pendingCampaigns.remove(key);
         if (clickCampaign == null) {
            clickCampaign = new ClickCampaign(url, unitId);
            clickCampaign.setType(type);
            clickCampaign.setUseCache(useCache);
            clickCampaign.setNeedReport(needReport);
            clickCampaign.setCampaign(campaign);
            clickCampaign.setRequestId(requestId);
         } else if (clickCampaign.getState() != ClickCampaign.STATE_DONE) {
            clickCampaign.setUnitId(unitId);
         }

         if (this.isImmediateType(type) && immediateTypeEnabled != 0
               || this.isSimpleType(type) && simpleTypeEnabled != 0
               || type == TYPE_DELAYED) {
            if (System.currentTimeMillis() < clickCampaign.getCreateTime() + (long)expireMillis) {
               if (this.lruCache == null) {
                  this.lruCache = new LruCache2(cacheSize);
               }

               this.lruCache.put(key, clickCampaign);
               if (clickCampaign.getState() == ClickCampaign.STATE_WAITING) {
                  if (clickCampaign.getRetryCount() <= maxRetryCount) {
                     this.scheduleTimeout(key);
                  } else {
                     this.reportCampaign(clickCampaign);
                  }
               }
            } else if (clickCampaign.getState() == ClickCampaign.STATE_WAITING) {
               this.reportCampaign(clickCampaign);
            }
         } else {
            this.reportCampaign(clickCampaign);
         }

      }
   }

   private static final class ClickHandler extends Handler {
      public ClickHandler(Looper looper) {
         super(looper);
      }

      @Override
      public final void handleMessage(Message message) {
         switch(message.what) {
         case 1:
            if (message.obj instanceof String) {
               String key = (String)message.obj;
               ClickManager.getInstance().processCampaign(key, ClickCampaign.STATE_WAITING);
            }
            break;
         case 2:
            // Finishes every cached click
            ClickManager manager = ClickManager.getInstance();
            LruCache2 cache = manager.lruCache;
            if (cache != null) {
               Iterator<String> keys = cache.keys().iterator();

               while(keys.hasNext()) {
                  manager.processCampaign(keys.next(), ClickCampaign.STATE_DONE);
               }
            }
            break;
         default:
            break;
         }

      }
   }

   private static final class InstanceHolder {
      private static ClickManager instance = new ClickManager();
   }
}
