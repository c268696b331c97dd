/*
 * Loads, shows and releases native ads by placement ID. loadWithCallBack passes through four gates
 * in order: the global switch, the placement's switch, an already cached ad, then the network.
 * Each gate that stops it reports, logs and tracks the outcome before telling the caller's
 * AppUtils. Only when all pass does it build a NativeAdLoader. getInstance lazily creates the
 * shared AdManager with its adCache. showWithoutLogging stores each shown ad in that cache under a
 * fresh token, and destroyNativeAd needs that same token to release it.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public final class AdManager extends AdUtils {
    /**
     * Volatile so that double-checked locking in getInstance never hands another thread a
     * half-built AdManager whose adCache is still null.
     */
    public static volatile AdManager instance;
    /**
     * Maps the token returned by showWithoutLogging to the holder shown under it, so
     * destroyNativeAd can release it later. It is a plain HashMap with no locking of its own.
     */
    public HashMap<String, ForwardingProvider> adCache;

    /**
     * Static, so it needs no instance. Every early exit calls paramAppUtils.onPrepare, except the
     * ready-cache exit, which calls onRelease. paramMultiCallback reaches the loader only when a
     * real request is made.
     */
    public static void loadWithCallBack(String paramString, MultiCallback paramMultiCallback, AppUtils paramAppUtils) {
        Log.d("Nova-NativeAdManager", "#loadWithCallBack\uff1a");
        Log.d("Nova-FOR-TEST", String.format("\u73b0\u8bf7\u6c42\u5e7f\u544a\u4f4d%1$s", paramString));
        SdkContext.getInstance();
        // The global switch is checked first, so when it is off no placement lookup, cache check
        // or network check happens.
        if (!AppStrategyConfig.getInstance().novaEnable) {
            AdUtils.reportNovaSwitchOff(paramString);
            Log.d("Nova-NativeAdManager", "#canLoad\uff1anova_switch is off");
            Log.d("Nova-FOR-TEST", "nova\u5f00\u5173\u5173\u95ed\uff0c\u6682\u4e0d\u53d1\u8d77\u8bf7\u6c42");
            paramAppUtils.onPrepare();
            AdTracker.trackNovaSwitchOff(paramString);
            return;
        }
        PlacementManager.getInstance();
        if (!PlacementManager.isEnabled(paramString)) {
            AdUtils.reportAdSwitchOff(paramString);
            Log.d("Nova-NativeAdManager", String.format("%1$s_switch is off", paramString));
            Log.d("Nova-FOR-TEST", String.format("\u5e7f\u544a\u4f4d%1$s\u5f00\u5173\u5173\u95ed", paramString));
            paramAppUtils.onPrepare();
            AdTracker.trackSwitchOff(paramString);
            return;
        }
        // paramString must be non-null: String.equals(null) is false for any string, so in
        // practice this asks isAdReady(paramString), and a null would throw here.
        if (paramString.equals(null) ? AdCacheManager.getInstance().isAdReady(null) : AdCacheManager.getInstance().isAdReady(paramString)) {
            AdUtils.reportCached(paramString);
            Log.d("Nova-FOR-TEST", String.format("\u6709\u9002\u5408\u5e7f\u544a\u4f4d%1$s\u5c55\u793a\u7684\u5e7f\u544a", paramString));
            AdTracker.trackCached(paramString);
            // A ready ad ends the call with onRelease and no new request. This is the only exit
            // that does not call onPrepare.
            paramAppUtils.onRelease();
            return;
        }
        // The network is checked after the cache, so an ad already cached is still reported ready
        // while offline.
        if (!NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
            AdUtils.reportNetworkUnavailable(paramString);
            Log.d("Nova-FOR-TEST", String.format("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u6682\u4e0d\u53d1\u8d77\u5e7f\u544a\u4f4d%1$s\u7684\u8bf7\u6c42", paramString));
            paramAppUtils.onPrepare();
            AdTracker.trackNetworkUnavailable(paramString);
            return;
        }
        // A request is tracked only here, after every gate has passed.
        AdTracker.trackRequest(paramString);
        Context context = SdkContext.getContext();
        // Lifecycle registration and the native SDK initializer run before the loader is created
        // and loaded.
        SdkContext.getInstance().registerLifecycle(context);
        new NativeAdInitializer().init();
        NativeAdLoader adLoader;
        if (TextUtils.isEmpty(null)) {
            adLoader = new NativeAdLoader(paramString);
            adLoader.loadConfig = paramMultiCallback;
        } else {
            adLoader = new NativeAdLoader(paramString);
            adLoader.placementId2 = null;
            adLoader.loadConfig = paramMultiCallback;
        }
        // The listener carries the caller's AppUtils and the placement, and it is attached before
        // load() starts.
        adLoader.setAdListener(new ResourceHelper(12, paramAppUtils, paramString));
        adLoader.load();
    }

    /**
     * Double-checked locking: the map is built before the object is published to instance, so
     * readers never see it without adCache.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    AdManager adManager = new AdManager();
                    adManager.adCache = new HashMap<>();
                    instance = adManager;
                }
            }
        }
        // Runs on every call, not just the first, and outside the lock.
        AdUtils2.refreshPlacements();
        return instance;
    }

    /**
     * Looks up the placement's tag, parses it to an event type and compares that with "BANNER".
     * Putting the literal first makes a null parse result give false, not an exception.
     */
    public static boolean isBannerPlacement(String placementId) {
        PlacementManager.getInstance();
        return "BANNER".equals(EventTypeParser.parseEventType(PlacementManager.getPlacementTag(placementId)));
    }

    public final String showWithoutLogging(String paramString, PlaceholderSubclass paramAdRequest, StoryHelper paramStoryHelper) {
        Log.d("Nova-NativeAdManager", "#showWithoutLog\uff1a");
        Log.d("Nova-FOR-TEST", String.format("\u5c55\u793a\u5e7f\u544a\u4f4d%1$s", paramString));
        ForwardingProvider paramNativeAdHolder;
        // The fallback ad is the one cached under no placement, as RewardAdManager takes it.
        Loadable cachedAd = AdCacheManager.getInstance().popAd(paramString.equals(null) ? null : paramString, true);
        // Anything that is not a ForwardingProvider is treated as no ad.
        if (cachedAd != null && cachedAd instanceof ForwardingProvider) {
            paramNativeAdHolder = (ForwardingProvider) cachedAd;
        } else {
            paramNativeAdHolder = null;
        }
        // With no usable ad, the optional StoryHelper gets onExit and the caller gets null instead
        // of a token.
        if (paramNativeAdHolder == null) {
            if (paramStoryHelper != null) {
                paramStoryHelper.onExit();
            }
            return null;
        }
        // The holder's delegate is the ad that actually gets bound and loaded; the holder itself
        // is what the cache keeps.
        AbstractAd abstractAd = paramNativeAdHolder.delegate;
        paramNativeAdHolder.setRequestId(paramString);
        // A fresh ID per show ties the callback and the cache entry together, so the same
        // placement can be shown more than once under different keys.
        String str = TokenGenerator.generateId();
        ObjectHolder2 bannerAdCallback = new ObjectHolder2(paramStoryHelper, str);
        // The adapter is bound before load, so the load's events go to this show's ObjectHolder2.
        abstractAd.bindAdapter(bannerAdCallback);
        abstractAd.load(paramAdRequest);
        // The returned token is the only handle for destroyNativeAd; a caller that loses it cannot
        // release this ad through this class.
        adCache.put(str, paramNativeAdHolder);
        return str;
    }

    /**
     * A screen's native slot (the share page's): the native ads' manager (CardUtils type 1) renders
     * the placement's ad into the container, behind its enabled and VIP checks (showAdInLayout).
     */
    public final void showNativeAd(Context context, String placementId, FrameLayout container, AdEventListener2 listener, LifecycleOwner lifecycleOwner) {
        CardUtils.getAdManager(1).showAdInLayout(placementId, container, listener, lifecycleOwner);
    }

    /** Renders a loaded placement's ad into the container, as showNativeAd does (AdViewBinder, once the load ends). */
    public final void bindAd(String placementId, FrameLayout container, AdEventListener2 listener, LifecycleOwner lifecycleOwner) {
        CardUtils.getAdManager(1).showAdInLayout(placementId, container, listener, lifecycleOwner);
    }

    /**
     * A null, empty or unknown key does nothing, so calling this twice with the same key is
     * harmless. Otherwise the delegate is released first and the entry is then removed.
     */
    public final void destroyNativeAd(String key) {
        HashMap<String, ForwardingProvider> map = adCache;
        Log.d("Nova-NativeAdManager", "#destroyNativeAd\uff1a");
        if (TextUtils.isEmpty(key) || map.get(key) == null)
            return;
        map.get(key).delegate.release();
        map.remove(key);
    }
}
