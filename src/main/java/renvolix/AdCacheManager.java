package renvolix;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is a cache for ad.
 * If you has requested ad and it is loaded or preloaded,it will be stored here.
 * You may get it or check if there is an ad stored by unitId
 */
public final class AdCacheManager {
    public final static ConcurrentHashMap<String, Map<String, ArrayList<Loadable>>> adCache
            = new ConcurrentHashMap<>();
    /**
     * Last loading time per unit id.
     */
    public static volatile ConcurrentHashMap<String, Long> preloadTimes = new ConcurrentHashMap<>();

    /**
     * Registered listeners.
     */
    public static volatile ArrayList<CacheableAd> listeners = new ArrayList<>();

    public static volatile AdCacheManager instance = null;

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Check whether a load for the same unitId started within the preload limit time
     *
     * @param unitId unit id
     * @return whether a load is still considered in progress
     */
    public static boolean hasPreload(String unitId) {
        if (preloadTimes.containsKey(unitId)) {
            long last = preloadTimes.get(unitId);
            long diff = SystemClock.elapsedRealtime() - last;
            long limitTime = PlacementManager.getInstance().getLong("unit_preload_limit_time", 500L);
            if (diff <= limitTime) {
                Log.d("Nova-CacheManager", String.format("hasPreload:last loader is loading %1$s for %2$s,you can not preload the same unitId in %3$s",
                        diff, unitId, limitTime));
                return true;
            }
        }
        Log.d("Nova-CacheManager", "hasPreload:false");
        return false;
    }

    public static void setLastLoadingTime(String unitId, Long lastLoadTime) {
        if (!TextUtils.isEmpty(unitId)) {
            Pair<String, String> info = PlacementManager.getInstance().getPlacementInfo(unitId);
            if (info != null) {
                preloadTimes.put(unitId, lastLoadTime);
                Log.d("Nova-CacheManager", String.format("adRequestStateChanged:last loading time for %1$s is %2$s", unitId, lastLoadTime));
            }
        }
    }

    /**
     * Requests the placement's own interstitial (no high-price pool), unless a load for it started
     * within the preload limit; the loaded ad is cached by its AdCacheListener. True when a request
     * started.
     */
    public static boolean preload(String unitId) {
        if (TextUtils.isEmpty(unitId) || hasPreload(unitId)) {
            return false;
        }
        setLastLoadingTime(unitId, SystemClock.elapsedRealtime());
        InterstitialWrapperAd interstitialAd = new InterstitialWrapperAd(unitId, new ObjectHolder2(11).createDelegate());
        interstitialAd.listener = new AdCacheListener(interstitialAd);
        interstitialAd.load();
        return true;
    }

    public static void addListener(CacheableAd listener) {
        synchronized (listeners) {
            if (listeners != null) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Adds the loader to the cache for its unit id.
     *
     * @param unitId   unit id
     * @param loadable IAdLoader
     */
    public static void enqueueAdCache(String unitId, Loadable loadable) {
        synchronized (adCache) {
            if (TextUtils.isEmpty(unitId)) {
                return;
            }
            Pair<String, String> info = PlacementManager.getInstance().getPlacementInfo(unitId);
            if (info != null) {
                if (!adCache.containsKey(info.first) || adCache.get(info.first) == null) {
                    adCache.put(info.first, new HashMap<>());
                }
                Map<String, ArrayList<Loadable>> temp = adCache.get(info.first);
                if (!temp.containsKey(getSecondKey(info)) || temp.get(getSecondKey(info)) == null) {
                    temp.put(getSecondKey(info), new ArrayList<>());
                }
                if (!temp.get(getSecondKey(info)).contains(loadable)) {
                    temp.get(getSecondKey(info)).add(loadable);
                }
                Log.d("Nova-CacheManager",
                        String.format("enqueueAdCache:cached %1$s %2$s ads for %3$s",
                                temp.get(getSecondKey(info)).size(), info.first, getSecondKey(info)));
            }
        }
    }

    /**
     * Drops the given ad from every queue that holds it.
     */
    public static void removeAd(Loadable loadable) {
        synchronized (adCache) {
            for (Map<String, ArrayList<Loadable>> container : adCache.values()) {
                for (ArrayList<Loadable> queue : container.values()) {
                    queue.remove(loadable);
                }
            }
        }
    }

    /**
     * Provide unit id to check if there is an ready ad.
     *
     * @param unitId unit id
     * @return is ad ready
     */
    public final boolean isAdReady(String unitId) {
        if (SdkContext.getContext() == null) {
            return false;
        }
        synchronized (adCache) {
            if (!TextUtils.isEmpty(unitId)) {
                Pair<String, String> info = PlacementManager.getInstance().getPlacementInfo(unitId);
                if (info != null && checkAdReady(unitId, info)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Drops unavailable ads from the front of the queue and reports whether an available one remains.
     */
    public final synchronized boolean checkAdReady(String unitId, Pair<String, String> info) {
        if (adCache.containsKey(info.first) && adCache.get(info.first) != null) {
            Map<String, ArrayList<Loadable>> container = adCache.get(info.first);
            if (container.containsKey(getSecondKey(info)) && container.get(getSecondKey(info)) != null
                    && !container.get(getSecondKey(info)).isEmpty()) {
                while (container.get(getSecondKey(info)).size() > 0) {
                    Loadable loadable = container.get(getSecondKey(info)).get(0);
                    if (loadable.isAvailable()) {
                        Log.d("Nova-CacheManager",
                                String.format("isAdReady: true(%4$s),cached %1$s %2$s ads for %3$s",
                                        container.get(getSecondKey(info)).size(), info.first, getSecondKey(info), unitId));
                        return true;
                    } else {
                        if (loadable.isLoading()) {
                            loadable.cancel();
                        }
                        container.get(getSecondKey(info)).remove(0);
                        Log.d("Nova-CacheManager",
                                String.format("one ad is expired or impressed or destroyed for %3$s，there are %1$s %2$s ads left",
                                        container.get(getSecondKey(info)).size(), info.first, getSecondKey(info)));
                    }
                }
            }
            Log.d("Nova-CacheManager", String.format("isAdReady: false(%1$s)", unitId));
            return false;
        } else {
            Log.d("Nova-CacheManager", String.format("isAdReady: false(%1$s)", unitId));
            return false;
        }
    }

    /**
     * Get an ready ad by unit id.
     *
     * @param remove If true, the ad is taken out of the cache; otherwise it stays cached.
     * @return the ready ad, or null if there is none
     */
    public final Loadable popAd(String unitId, boolean remove) {
        Loadable result = null;
        synchronized (adCache) {
            Pair<String, String> info = PlacementManager.getInstance().getPlacementInfo(unitId);
            if (info == null || !checkAdReady(unitId, info)) {
                return null;
            }
            Log.d("Nova-CacheManager",
                    String.format("one ad is putting out for %3$s，there are %1$s %2$s ads left",
                            adCache.get(info.first).get(getSecondKey(info)).size(), info.first, getSecondKey(info)));
            if (remove) {
                result = adCache.get(info.first).get(getSecondKey(info))
                        .remove(0);
            } else {
                result = adCache.get(info.first).get(getSecondKey(info))
                        .get(0);
            }
            if (result != null) {
                result.setRequestId(unitId);
            }
        }
        return result;
    }

    public static String getSecondKey(Pair<String, String> info) {
        if ("".equals(info.first)) {
            return info.second;
        }
        return (String) info.second;
    }
}
