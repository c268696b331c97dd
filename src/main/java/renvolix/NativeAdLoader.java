/*
 * Loads an ad through an inner loader chosen by ad type: "NATIVE" gets a NativeAdWrapper with a
 * SessionHolder fetcher, and "BANNER" gets a BannerAd2 with its own BannerAdView2. load checks the
 * novaEnable switch and resolves the type, then drives the inner loader directly: it logs the
 * request, marks it in flight, tries the cache, arms the timeout and posts the start task.
 * Failures along the way go to notifyAdLoadFail with code 3006, 3003, 3004 or 2005.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class NativeAdLoader extends BaseWrapperLoader {
    public BaseWrapperLoader wrappedLoader;
    /**
     * When non-empty, it is used directly as the ad type and the placement-tag lookup is skipped.
     */
    public String placementId2;

    /**
     * Left empty because load starts the inner loader itself.
     */
    @Override
    public final void startLoad(MultiCallback loadConfig) {
    }

    public final void setAdListener(ShareListener adListener) {
        // Stored here and forwarded to any inner loader, so a listener set after load still
        // reaches it.
        this.listener = adListener;
        BaseWrapperLoader baseWrapperLoader = this.wrappedLoader;
        if (baseWrapperLoader != null) {
            baseWrapperLoader.setListener(adListener);
        }
    }

    public final void loadAdByType(String str) {
        String str2 = this.placementId;
        Context context = SdkContext.getContext();
        if (context == null) {
            notifyAdLoadFail(NetworkAdHelper.createError("2005", null, null));
            return;
        }
        // Any other type leaves wrappedLoader as it was; load fails with 3004 if it is still null.
        if (!str.equals("NATIVE")) {
            if (!str.equals("BANNER")) {
                return;
            }
            // The banner and its view both use placementId as the unit id.
            BannerAd2 bannerAd = new BannerAd2(str2);
            BannerAdView2 bannerAdView2 = new BannerAdView2(context);
            bannerAd.adView = bannerAdView2;
            bannerAdView2.setUnitId(str2);
            this.wrappedLoader = bannerAd;
            return;
        }
        NativeAdWrapper nativeAd = new NativeAdWrapper(str2);
        SessionHolder fetcher = new SessionHolder(str2);
        nativeAd.fetcher = fetcher;
        // The fetcher's request handler is a DelegateHolder of kind 11 over the native wrapper.
        fetcher.requestHandler = new DelegateHolder(nativeAd, 11);
        this.wrappedLoader = nativeAd;
    }

    @Override
    public final String getAdType() {
        AdLoader adLoader = this.wrappedLoader;
        if (adLoader != null) {
            return adLoader.getAdType();
        }
        // "N" until an inner loader exists.
        return "N";
    }

    public NativeAdLoader(String str) {
        super(str);
    }

    @Override
    public final void load() {
        if (!AppStrategyConfig.getInstance().novaEnable) {
            notifyAdLoadFail(NetworkAdHelper.createError("3006", null, null));
            return;
        }
        // placementId2 takes precedence; otherwise the type comes from placementId's tag through
        // EventTypeParser.
        if (TextUtils.isEmpty(this.placementId2)) {
            String str3 = this.placementId;
            if (TextUtils.isEmpty(str3)) {
                // An empty placement id is logged and then passed to ThrowHelper.throwNullPointer
                // instead of being reported as a load failure.
                Log.d("Nova-NativeAdLoader", "adUnitId is empty ,please check");
                ThrowHelper.throwNullPointer("adUnitId is empty ,please check");
                return;
            }
            PlacementManager.getInstance().getClass();
            String s = PlacementManager.getPlacementTag(str3);
            // 3003 means the placement has no tag, and 3004 below means the tag yields no type.
            if (TextUtils.isEmpty(s)) {
                notifyAdLoadFail(NetworkAdHelper.createError("3003", null, null));
            } else {
                String parseEventType = EventTypeParser.parseEventType(s);
                if (TextUtils.isEmpty(parseEventType)) {
                    notifyAdLoadFail(NetworkAdHelper.createError("3004", null, null));
                } else {
                    loadAdByType(parseEventType);
                }
            }
        } else {
            loadAdByType(this.placementId2);
        }
        // Every type path reaches this check, so any path that leaves no inner loader ends in a
        // 3004 failure.
        BaseWrapperLoader baseWrapperLoader = this.wrappedLoader;
        if (baseWrapperLoader == null) {
            notifyAdLoadFail(NetworkAdHelper.createError("3004", null, null));
            return;
        }
        baseWrapperLoader.setListener(this.listener);
        BaseWrapperLoader loader = this.wrappedLoader;
        MultiCallback config = this.loadConfig;
        // A fresh request on the wrapper's tracker (new start time, logged as BaseWrapperAd.load
        // logs its own) before the cache check, so that a cache hit also goes through it.
        loader.tracker.logAdRequest();
        // loaded is BaseWrapperLoader's in-flight flag: onAdLoaded, notifyAdLoadFail and the
        // timeout act only while it is set, and BannerAd2.startLoad sets it the same way.
        loader.loaded = true;
        loader.loadConfig = config;
        // The cached ad is peeked (left in AdCacheManager) as BaseWrapperAd.load checks it.
        Loadable cachedAd = AdCacheManager.getInstance().popAd(loader.placementId, false);
        if (cachedAd != null) {
            loader.onAdLoaded(cachedAd.getRequest());
            return;
        }
        MultiCallback loaderConfig = loader.loadConfig;
        // The load type is the options' DeepLinkInfo label, as notifyAdLoadFail and BannerAd2 read it.
        if (loaderConfig == null || "LOAD_REAL".equals(((DeepLinkInfo) loaderConfig.target).label)) {
            if (loaderConfig != null) {
                loaderConfig.getClass();
            }
            SdkContext.getInstance().mainHandler.getClass();
            // The timeout is 15000 ms unless the placement config "unit_request_over_time" sets
            // another value; it is armed only for a null config or a "LOAD_REAL" label, and
            // loader.timeoutTask runs on the main handler when it fires.
            long timeout = PlacementManager.getInstance().getLong("unit_request_over_time", 15000L);
            Log.d("Nova-FOR-TEST",
                    LogHelper.logWithBuilder(timeout, "over time timer is started\uff1a", "Nova-BaseWrapperLoader",
                    "\u8d85\u65f6\u65f6\u95f4\uff1a").append(timeout).toString());
            SdkContext.getInstance().mainHandler.postDelayed(loader.timeoutTask, timeout);
        }
        // DispatchRunnable6 task 13 runs loader.startLoad(loader.loadConfig) on the ad worker pool,
        // where BaseWrapperAd.load posts its load.
        EditTextHelper.getInstance().postTask(new DispatchRunnable6(loader, 13));
    }
}
