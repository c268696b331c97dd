/*
 * Tracks one ad unit's load life. load() logs a request, then either finishes at once when
 * AdCacheManager already has the unit ready, or sets loading, schedules timeoutTask on the main
 * handler (for "LOAD_REAL" only) and posts a second task. onAdLoaded and notifyAdLoadFail each
 * cancel that timeout, clear loading, log the response through the StoryTracker and post the
 * listener callback to the main thread, but only while loading is true. isAvailable joins the
 * loaded, destroyed and shown flags with a 30-minute age check. Subclasses supply getAdType and
 * performLoad.
 */
package renvolix;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public abstract class BaseWrapperAd implements Loadable, CacheableAd {
   public volatile boolean shown;
   public volatile boolean destroyed;
   public volatile boolean loaded;
   public volatile String adUnitId;
   public volatile TokenProvider extras;
   public volatile AdCallback showCallback;
   /**
    * Receives load results; callbacks to it are always posted to the main thread.
    */
   public volatile ValueStore listener;
   public volatile boolean paused;
   /**
    * Wall-clock millis of creation or of the last onAdLoaded; isLoading measures age from here.
    */
   public volatile long loadTime;
   /**
    * True only between load() and its first result; gates the full handling in onAdLoaded and
    * notifyAdLoadFail.
    */
   public volatile boolean loading;
   /**
    * Only "LOAD_REAL" starts the timeout timer in load().
    */
   public volatile String loadType;
   /**
    * Scheduled by load() and removed from the main handler on success or failure, so it cannot
    * fire after a result.
    */
   public final TimeoutRunnable timeoutTask;
   public final StoryTracker adInfo;


   public BaseWrapperAd(String adUnitId) {
      this.loadTime = 0L;
      this.paused = false;
      this.loadType = "LOAD_REAL";
      this.timeoutTask = new TimeoutRunnable(this, 0);
      this.adUnitId = adUnitId;
      if (TextUtils.isEmpty(adUnitId)) {
         Log.d("Nova-BaseWrapperAd", "adUnitId is empty ,please check");
         Checks.fail("adUnitId is empty ,please check");
         // fail() always throws
         throw null;
      } else {
         this.adInfo = new StoryTracker(adUnitId, this.getAdType());
         // Age for the 30-minute expiry check in isLoading starts here and restarts in onAdLoaded.
         this.loadTime = System.currentTimeMillis();
      }
   }

   /**
    * Reports an "ad_disable" event with action "expired". The event carries the tracker's primary
    * (from position), secondary (type) and tertiary (trigger) values, the placement tag for that
    * position and the SDK channel. It also carries the request's region and build number, which
    * are empty strings when getRequest returns null. Nothing is sent unless the cloud log config
    * is both enabled and sampled; otherwise only a debug line is logged.
    */
   @Override
   public final void cancel() {
      AppInfo appInfo = this.getRequest();
      StoryTracker tracker = this.adInfo;
      tracker.getClass();
      PlacementManager placementManager = PlacementManager.getInstance();
      String fromPosition = (String) tracker.primary;
      placementManager.getClass();
      String packageName = PlacementManager.getPlacementTag(fromPosition);
      String trigger = (String) tracker.tertiary;
      String type = (String) tracker.secondary;
      SdkContext.getInstance().getClass();
      String toPosition = SdkContext.getSdkChannel();
      String moduleName;
      if (appInfo == null) {
         moduleName = "";
      } else {
         moduleName = appInfo.region;
      }

      String resultCode;
      if (appInfo == null) {
         resultCode = "";
      } else {
         resultCode = appInfo.buildNumber;
      }

      CloudLogConfig logConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
      if (!logConfig.enabled) {
         Log.d("Nova-CloudLogRecord", "#ad_disable 日志上报总开关关闭，不上报");
      } else if (!logConfig.sampled) {
         Log.d("Nova-CloudLogRecord", "#ad_disable 不在分析采样范围内，不上报");
      } else {
         Bundle bundle = CommonUtils6.bundleOfPairs("name_s", "ad_disable", "category_s", "Trade_Ad");
         bundle.putString("trigger_s", trigger);
         bundle.putString("from_position_s", fromPosition);
         bundle.putString("package_s", packageName);
         bundle.putString("type_s", type);
         bundle.putString("action_s", "expired");
         bundle.putString("to_position_s", toPosition);
         bundle.putString("module_name_s", moduleName);
         bundle.putString("result_code_s", resultCode);
         CloudLogConfig.report(bundle);
      }

   }

   @Override
   public final String getAdUnitId() {
      return this.adUnitId;
   }

   // True once the ad is older than 30 minutes.
   @Override
   public final boolean isLoading() {
      // Because onAdLoaded resets loadTime, each success restarts this clock; isAvailable rejects
      // the ad once this turns true.
      return System.currentTimeMillis() - this.loadTime > 1800000L;
   }

   /**
    * Setting shown makes isAvailable return false, so a shown ad is not offered again.
    */
   public final void onAdShow() {
      Log.d("Nova-BaseWrapperAd", "#onAdShow ");
      this.shown = true;
      if (this.showCallback != null) {
         this.showCallback.onAdShown();
      }

   }

   public final void notifyAdLoadFail(NetworkAdHelper error) {
      Log.i("Nova-BaseWrapperAd", String.format("notifyAdLoadFail: adError.code%1$s;adError.message%2$s", error.getCacheKeyOrZero(), (String) error.second));
      // A preload (extras' fallback map has LOAD_TYPE "LOAD_PRELOAD") failing with code "5001"
      // registers this wrapper with AdCacheManager, whether or not a load is still in progress.
      if ("5001".equals(error.getSecondaryOrZero()) && this.extras != null && (HashMap) this.extras.fallback != null && ((HashMap) this.extras.fallback).containsKey("LOAD_TYPE") && "LOAD_PRELOAD".equals(((HashMap) this.extras.fallback).get("LOAD_TYPE"))) {
         AdCacheManager cacheManager = AdCacheManager.getInstance();
         cacheManager.getClass();
         AdCacheManager.addListener(this);
      }

      // A failure arriving when no load is in progress is dropped here, for example after
      // onAdLoaded has already cleared loading.
      if (this.loading) {
         SdkContext sdkContext = SdkContext.getInstance();
         TimeoutRunnable timeoutTask = this.timeoutTask;
         sdkContext.mainHandler.removeCallbacks(timeoutTask);
         this.loading = false;
         this.loaded = false;
         AdError2 adError;
         if (this.listener != null) {
            adError = new AdError2(error.getCacheKeyOrZero(), (String) error.second);
            // The listener gets the error code and message through TaskRunnable9 kind 14 on the
            // main thread.
            TaskRunnable9 task = new TaskRunnable9(14, this, adError);
            SdkContext.getInstance().runOnMainThread(task);
         }

         // Failure is logged with no request, passing the error's code, message, secondary code
         // and fourth field.
         this.adInfo.logAdResponse((AppInfo) null, Integer.valueOf(error.getCacheKeyOrZero()), (String) error.second, Integer.valueOf(error.getSecondaryOrZero()), (String) error.fourth);
      }

   }

   /**
    * Outside a load it only marks the ad loaded and refreshes loadTime. During a load it also
    * cancels the timeout, logs a 200 "fill" response and posts WrapperAdLoadedTask when a listener
    * is set.
    */
   public final void onAdLoaded() {
      Log.d("Nova-BaseWrapperAd", "onAdLoaded");
      this.loadTime = System.currentTimeMillis();
      if (!this.loading) {
         this.loaded = true;
      } else {
         SdkContext sdkContext = SdkContext.getInstance();
         TimeoutRunnable timeoutTask = this.timeoutTask;
         sdkContext.mainHandler.removeCallbacks(timeoutTask);
         this.loading = false;
         this.loaded = true;
         this.adInfo.logAdResponse(this.getRequest(), 200, "fill", 200, "fill");
         if (this.listener != null) {
            SdkContext.getInstance().runOnMainThread(new WrapperAdLoadedTask(this));
         }

      }
   }

   @Override
   public final boolean isAvailable() {
      // Example: loaded, not destroyed, not shown and loaded 10 minutes ago gives true; at 31
      // minutes the age check makes it false.
      return this.loaded && !this.destroyed && !this.isLoading() && !this.shown;
   }

   public final void load() {
      StoryTracker tracker = this.adInfo;
      String adType = this.getAdType();
      tracker.secondary = adType;
      // The request is logged before the unit id check, so even a failing call is recorded.
      this.adInfo.logAdRequest();
      if (TextUtils.isEmpty(this.adUnitId)) {
         Log.d("Nova-BaseWrapperAd", "load:adUnitId is empty ,please check");
         Checks.fail("adUnitId is empty ,please check");
      } else {
         boolean ready = AdCacheManager.getInstance().isAdReady(this.adUnitId);
         String adUnitId = this.adUnitId;
         if (ready) {
            LogUtils.debug("CacheManager.getInstance().isAdReady(adUnitId):", adUnitId, "Nova-BaseWrapperAd");
            // loading is set first so onAdLoaded takes its full path and notifies the listener for
            // a cached ad.
            this.loading = true;
            this.onAdLoaded();
         } else {
            LogUtils.debug("load:", adUnitId, "Nova-BaseWrapperAd");
            this.loading = true;
            long timeout = 0L;
            // Timeout comes from the TIME_OUT entry in extras' fallback map; 0 or absent extras
            // fall back to the "unit_request_over_time" placement value, default 15000 ms.
            if (this.extras != null && (HashMap) this.extras.fallback != null) {
               timeout = (Long) ((HashMap) this.extras.fallback).get("TIME_OUT");
            }

            if (timeout == 0L) {
               SdkContext.getInstance().getClass();
               timeout = PlacementManager.getInstance().getLong("unit_request_over_time", 15000L);
            }

            // Other load types run with no timeout timer.
            if ("LOAD_REAL".equals(this.loadType)) {
               Log.d("Nova-FOR-TEST", CacheKeys2.logAndPrefix(timeout, "over time timer is started：", "Nova-BaseWrapperAd", "超时时间：").append(timeout).toString());
               SdkContext.getInstance().runDelayed(this.timeoutTask, timeout);
            }

            // Posted for every load that misses the cache, whatever the loadType.
            EditTextHelper.getInstance().postTask(new TimeoutRunnable(this, 1));
         }

      }
   }
   public abstract void performLoad();

   public abstract String getAdType();
}
