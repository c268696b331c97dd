/*
 * A Runnable whose kind selects its work. Kind 2 sets backBlocked on the WebShareAc behind a
 * WebShareJsBridge. Kind 3 runs a register-activation flow for a source string: it applies a
 * pending install-referrer channel correction, fetches an advertising ID when none is stored,
 * sends a RegisterActivate request synchronously and stores the returned token, server time,
 * channel and cl values in AnalyticsStore. A successful request raises the static registerCount,
 * broadcasts reg_success inside the app's own package and calls ActivationHooks.onRegistered. Kind
 * 3 blocks its thread on Thread.sleep and executeSync.
 */
package renvolix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.net.URLDecoder;
import java.util.HashMap;

import org.syvato.billing.share.web.WebShareAc;

public final class TaskRunnable7 implements Runnable {
   // Number of successful register activations in this process.
   public static int registerCount;
   public final int kind;
   public final Object target;
   public final boolean flag;

   /**
    * target is a WebShareJsBridge for kind 2 and a source string for kind 3; for kind 3, flag
    * marks a forced registration.
    */
   public TaskRunnable7(Object target, boolean flag, int kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
   }

   @Override
   public void run() {
      // Kinds 2 and 3 cast target to their own type, so a target of the wrong type fails with
      // ClassCastException; any other kind does nothing.
      switch (this.kind) {
      case 2: {
         WebShareJsBridge bridge = (WebShareJsBridge) this.target;
         // A null bridge is ignored.
         if (bridge != null) {
            boolean value = this.flag;
            ((WebShareAc) bridge.activity).backBlocked = value;
         }
         return;
      }
      case 3: {
         DelegateHolder timer = CacheHolder.CACHE;
         String source = (String) this.target;
         // Records the start time that the elapsed-time report after the request is measured from.
         timer.getEntry(source).startTime = System.currentTimeMillis();
         MediaUtils2.reportText("AARTS_s_" + source);
         boolean forced = this.flag;
         // The forced counter rises only for these four sources. A result of 0 or less is stored
         // as 1 and one above 4 as 3: a stored 4 becomes 5 and is saved as 3, and -2 becomes 1.
         if (forced && (source.equals("referrer") || source.equals("brirelor") || source.equals("adid") || source.equals("device"))) {
            int count = (int) AnalyticsStore.getLong("nrf_act_alw_fe_reg", 0L) + 1;
            if (count <= 0) {
               count = 1;
            } else if (count > 4) {
               count = 3;
            }
            AnalyticsStore.putLong("nrf_act_alw_fe_reg", count);
         }

         // Pending channel correction from the install referrer.
         if (AnalyticsStore.getLong("sp_key_chl_c_cge_c", 0L) > 0L) {
            AnalyticsStore.getReferrerData();
            AnalyticsStore.getReferrerList();
            LruCache2 referrerData = AnalyticsStore.getReferrerData();
            String[] referrers = AnalyticsStore.getReferrerList();
            String referrer = (String) referrerData.cache;
            pick: {
               // An empty stored referrer falls back to the first listed referrer, or to null when
               // the list is empty.
               if (TextUtils.isEmpty(referrer)) {
                  if (referrers != null && referrers.length >= 1) {
                     referrer = referrers[0];
                  } else {
                     referrer = null;
                  }
               } else {
                  if (referrers != null && referrers.length > 0) {
                     // A stored referrer that also appears in the list is kept as it is.
                     for (String candidate : referrers) {
                        if (candidate.equals(referrer)) {
                           referrer = candidate;
                           break pick;
                        }
                     }
                  }
                  // A referrer installed by com.android.vending is kept. For any other installer,
                  // the first listed referrer replaces it, or, with no list, a referrer containing
                  // utm_source=google-play is dropped.
                  if (!"com.android.vending".equals(AdViewUtils.getInstallerPackage(AppHolder.instance.application))) {
                     if (referrers != null && referrers.length > 0) {
                        referrer = referrers[0];
                     } else if (referrer.toLowerCase().contains("utm_source=google-play")) {
                        referrer = null;
                     }
                  }
               }
            }

            String channel;
            if (referrer != null) {
               try {
                  // If decoding fails, the raw string is parsed instead.
                  referrer = URLDecoder.decode(referrer, "utf-8");
               } catch (Exception ignored) {
               }
               HashMap<String, String> params = new HashMap<>();
               for (String pair : referrer.split("&")) {
                  // Only pairs with exactly one '=' are kept: "a=b=c" and "a" are skipped.
                  String[] keyValue = pair.split("=");
                  if (keyValue.length == 2) {
                     params.put(keyValue[0], keyValue[1]);
                  }
               }
               if (!params.isEmpty()) {
                  // The channel is taken from utm_source, then id, then cls_adw when the text
                  // contains campaigntype=a, else hl_todo. For example, "utm_source=x&id=y" gives
                  // x.
                  channel = params.get("utm_source");
                  if (TextUtils.isEmpty(channel)) {
                     channel = params.get("id");
                     if (TextUtils.isEmpty(channel)) {
                        if (referrer.contains("campaigntype=a")) {
                           channel = "cls_adw";
                        } else {
                           channel = "hl_todo";
                        }
                     }
                  }
               } else {
                  channel = "";
               }
            } else {
               channel = "";
            }

            // An empty channel is neither reported nor saved, but the counter below still drops.
            if (!TextUtils.isEmpty(channel)) {
               MediaUtils2.reportChannel("pre_request", "update_dtl", ChannelInfo.getChannel(AppHolder.instance.application), channel, "not get");
               AnalyticsStore.setChannel(channel);
            }

            AnalyticsStore.putLong("sp_key_chl_c_cge_c", AnalyticsStore.getLong("sp_key_chl_c_cge_c", 0L) - 1L);
         }

         // The advertising ID fetch starts only when none is stored, followed by a fixed 300 ms
         // sleep; an interruption is ignored.
         if (TextUtils.isEmpty(AdvertisingIdConnection.advertisingId)) {
            Application app = AppHolder.instance.application;
            new AdvertisingIdConnection(app).fetchAdvertisingId();
            try {
               Thread.sleep(300L);
            } catch (Exception ignored) {
            }
         }

         MediaUtils2.reportText("ONPP_e_" + source);
         // 1: skipped, 2: request failed, 3: request succeeded
         int status;
         request: {
            // At most 30 successful activations per process send requests; beyond that the status
            // is 1 and nothing is sent.
            if (TaskRunnable7.registerCount < 30) {
               // Without force, a stored click id skips the request.
               if (!forced && AnalyticsStore.hasClickId()) {
                  status = 1;
                  break request;
               }

               Application app = AppHolder.instance.application;
               DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest(app, "RegisterActivate");
               deviceInfoRequest.tag = source;
               deviceInfoRequest.config = new CachedConfig();
               StoryDataLoader loader = new StoryDataLoader(app, 0);
               AudioConfigResult result = new NetworkAdHelper(app, deviceInfoRequest, loader).executeSync();
               // Success needs status 0 and non-null data; anything else counts as a failure.
               if (result.status == 0 && result.data != null) {
                  ContentRecord activation = (ContentRecord) result.data;
                  long serverTime = activation.serverTime;
                  String token = activation.token;
                  if (!TextUtils.isEmpty(token)) {
                     AnalyticsStore.putString("tk", token);
                  }

                  if (serverTime > 0L) {
                     long savedTime = AnalyticsStore.getLong("nrf_act_ser_time", 0L);
                     // knownTime is the saved server time, or the first-use time when none is
                     // saved and a click id exists. A server time is stored only when neither is
                     // positive, so the first value stays.
                     long knownTime = savedTime == 0L && AnalyticsStore.hasClickId()
                           ? AnalyticsStore.getLong("key_first_use_a_l_time", 0L)
                           : savedTime;
                     if (knownTime <= 0L && serverTime > 0L) {
                        AnalyticsStore.putLong("nrf_act_ser_time", serverTime);
                     }
                  }

                  HashMap table = LookupTable.table;
                  String newChannel = activation.channel;
                  channelUpdate: {
                     if (!TextUtils.isEmpty(newChannel)) {
                        String current = AnalyticsStore.getChannel();
                        String original = ChannelInfo.getChannel(app);
                        // Both branches skip an unchanged channel. They differ only in the report
                        // label: update_dtl when the current channel still equals the packaged
                        // one, update_ctl when it already differs.
                        if (original.equals(current)) {
                           if (newChannel.equals(current)) {
                              break channelUpdate;
                           }
                           MediaUtils2.reportChannel("activate", "update_dtl", original, current, newChannel);
                        } else {
                           if (current.equals(newChannel)) {
                              break channelUpdate;
                           }
                           MediaUtils2.reportChannel("activate", "update_ctl", original, current, newChannel);
                        }
                        AnalyticsStore.setChannel(newChannel);
                        Log.d("adoto.act.utils", source + "激活的渠道号更新流程: 客户端渠道号更新成 " + newChannel);
                     }
                  }

                  String cl = activation.cl;
                  String referrerCl = activation.referrerCl;
                  // cl is saved when it is non-empty and either bit 0 of flags is set or no click
                  // id is stored; an empty cl is never saved.
                  boolean saveCl = (activation.flags & 1) == 1;
                  if (!TextUtils.isEmpty(cl)) {
                     if (!AnalyticsStore.hasClickId()) {
                        saveCl = true;
                     }
                  } else {
                     saveCl = false;
                  }

                  if (saveCl && !TextUtils.isEmpty(cl)) {
                     AnalyticsStore.putString("cl", cl);
                  }

                  if (!TextUtils.isEmpty(referrerCl)) {
                     // referrerCl is written only once: it is stored only when neither
                     // AnalyticsStore nor the "interlaken" preferences hold a value yet.
                     String savedCl = AnalyticsStore.getString2("r_cl_i", "");
                     if (TextUtils.isEmpty(savedCl)) {
                        Context context = AppHolder.instance.application;
                        savedCl = context.getSharedPreferences("interlaken", 0).getString("r_cl_i", "");
                     }

                     if (TextUtils.isEmpty(savedCl) && !TextUtils.isEmpty(referrerCl)) {
                        AnalyticsStore.putString("r_cl_i", referrerCl);
                     }
                  }

                  status = 3;
               } else {
                  status = 2;
               }

               MediaUtils2.reportText("ODRQ_e_" + source);
               DelegateHolder tracker = CacheHolder.CACHE;
               String requestSource = (String) this.target;
               String outcome = status == 3 ? "success" : "fail";
               // The timing report is sent only for sources whose entry is marked; elapsed runs
               // from the start time recorded earlier.
               if (tracker.getEntry(requestSource).marked) {
                  long elapsed = System.currentTimeMillis() - tracker.getEntry(requestSource).startTime;
                  int requestCount = (int) AnalyticsStore.getLong("nrf_act_a_re_c", 0L) + 1;
                  AnalyticsStore.putString("nrf_act_a_re_c", "" + requestCount);
                  MediaUtils2.reportActivate(elapsed, "request_total", requestSource, "overall", outcome, new CachedConfig().getRegisterUrl(), CacheKeys2.format(requestCount, ""));
               }
            } else {
               status = 1;
            }
         }

         MediaUtils2.reportText("OEQ_s_" + source);
         if (3 == status) {
            TaskRunnable7.registerCount++;
            if (forced && !source.equals("custom")) {
               // Any forced source other than custom lowers the forced counter, and a value above
               // 4 is stored as 3. The raise earlier covers only four sources.
               int count = (int) AnalyticsStore.getLong("nrf_act_alw_fe_reg", 0L) - 1;
               AnalyticsStore.putLong("nrf_act_alw_fe_reg", count > 4 ? 3 : count);
            }

            if (source.equals("custom")) {
               // The custom status is 2 after a success; a failure stores 1 only while the status
               // is still 0, so it never overwrites a 2.
               AnalyticsStore.putLong("nrf_act_custom_sta", 2L);
            }

            Context context = AppHolder.instance.application;
            Intent intent = new Intent("f73285c7-dfa1-49f.4-b56f-d96466fb1bfb");
            // setPackage limits the broadcast to receivers in this app's own package.
            intent.setPackage(context.getPackageName());
            intent.putExtra("extra_action_name", "reg_success");
            intent.putExtra("extra_action_data", source);
            context.sendBroadcast(intent);
            ActivationHooks.onRegistered();
         } else if (2 == status && source.equals("custom") && (int) AnalyticsStore.getLong("nrf_act_custom_sta", 0L) == 0) {
            AnalyticsStore.putLong("nrf_act_custom_sta", 1L);
         }

         MediaUtils2.reportText("OEQ_e_" + source);
         return;
      }
      }
   }
}
