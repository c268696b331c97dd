/*
 * Holds the state of one ad unit's mediation request: its unit id, an ad type code that picks the
 * load-parameter and ad classes, the current request id and the cache entry claimed for it.
 * loadMediationAd2 records the request id and wraps the caller's callback in a loader chosen by
 * adType. It then finds an adapter class for the unit through PlacementManager and
 * AdapterRegistry, builds it by reflection and starts its internalLoad. getCache later claims the
 * CacheManager entry keyed by that request id, so requestId must be set first. The report methods
 * stamp tracker info and record a call-show event, and reportError records a failed impression
 * with a numeric code.
 */
package renvolix;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public final class BannerAdHolder {
	public final Object lock;
	/**
	 * Type code read by loadMediationAd2 and reportError: 0 interstitial, 2 reward interstitial, 3
	 * reward video, 1 extended host and 4 splash when loading; reportError treats every value
	 * other than 0, 2 and 3 as a banner.
	 */
	public final int adType;
	public final String unitId;
	/**
	 * Set from params.next by loadMediationAd2 and used as the CacheManager key in getCache.
	 */
	public String requestId;
	/**
	 * Once non-null, getCache returns it without looking in CacheManager again.
	 */
	public AdCacheEntry cache;
	/**
	 * When non-empty, replaces unitId as the primaryId written by the report methods.
	 */
	public String requestUnitId;

	public BannerAdHolder(String unitId, int adType) {
		this.adType = adType;
		this.unitId = unitId;
		this.lock = new Object();
	}

	public final AdCacheEntry getCache() {
		if (cache == null) {
			CacheManager instance = CacheManager.getInstance();
			Object[] formatArgs = new Object[1];
			formatArgs[0] = requestId;
			instance.getClass();
			Log.d("Nova-AdCacheManager", String.format("#getCache %1$s",formatArgs));
			// Locks the CacheManager singleton so the lookup and removal happen as one step;
			// removing hands the entry to this holder, so a second holder with the same request id
			// gets null. An empty requestId leaves cache null, so a later call tries again.
			synchronized (instance) {
				if (TextUtils.isEmpty(requestId)) {
					cache = null;
				} else {
					cache = (AdCacheEntry)((java.util.concurrent.ConcurrentHashMap)instance.primary).remove(requestId);
				}
			}
		}
		return cache;
	}

	public final AppInfo getTrackerInfo() {
		// Reads only the already claimed entry and does not call getCache, so it returns null
		// until getCache has succeeded.
		if (cache != null) {
		return cache.ad.getTrackerInfo();
		}
		return null;
	}

	/**
	 * False until getCache has claimed an entry whose ad exists and reports itself ready.
	 */
	public final boolean isCacheReady() {
		return cache != null && cache.ad != null && cache.ad.isAdReady();
	}

	public void reportBannerRequest(BannerAd instance) {
		// Each report gets a fresh id, a timestamp from elapsedRealtime (time since boot, not
		// wall-clock time) and the unit id that made the request.
		instance.getTrackerInfo().installationId = TokenGenerator.generateId();
		instance.getTrackerInfo().lastTouchMs =  SystemClock.elapsedRealtime();
		instance.getTrackerInfo().primaryId = TextUtils.isEmpty(requestUnitId)? unitId : requestUnitId;
		AdEventRecord reporter = new AdEventRecord();
		reporter.recordCallShow(instance.getTrackerInfo());
	}

	public void reportInterstitialRequest(CustomInterstitialAd instance) {
		instance.getTrackerInfo().installationId = TokenGenerator.generateId();
		instance.getTrackerInfo().lastTouchMs =  SystemClock.elapsedRealtime();
		instance.getTrackerInfo().primaryId = TextUtils.isEmpty(requestUnitId)? unitId : requestUnitId;
		AdEventRecord reporter = new AdEventRecord();
		reporter.recordCallShow(instance.getTrackerInfo());
	}

	public void reportRewardInterstitialRequest(RewardInterstitialAd instance) {
		instance.getTrackerInfo().primaryId = TextUtils.isEmpty(requestUnitId)? unitId : requestUnitId;
		instance.getTrackerInfo().installationId = TokenGenerator.generateId();
		instance.getTrackerInfo().lastTouchMs =  SystemClock.elapsedRealtime();
		AdEventRecord reporter = new AdEventRecord();
		reporter.recordCallShow(instance.getTrackerInfo());
	}

	public void reportRewardVideoRequest(RewardVideoAd instance) {
		instance.getTrackerInfo().primaryId = TextUtils.isEmpty(requestUnitId)? unitId : requestUnitId;
		instance.getTrackerInfo().installationId = TokenGenerator.generateId();
		instance.getTrackerInfo().lastTouchMs =  SystemClock.elapsedRealtime();
		AdEventRecord reporter = new AdEventRecord();
		reporter.recordCallShow(instance.getTrackerInfo());
	}

	// 上报获取广告异常，未获取到广告
	public void reportError(NetworkAdHelper errorInfo) {
		// Casts cache.ad to the class matching adType, so cache must already be claimed and hold
		// that kind of ad, or the cast or field access fails.
		switch (adType) {
			case 0:
				CustomInterstitialAd customInterstitialAd = (CustomInterstitialAd) cache.ad;
				// a non-numeric code is reported as -200
				int code = -200;
				try {
					// Integer.valueOf throws NumberFormatException for null as well as for text,
					// so "123" reports 123 while "abc" or null reports -200.
					code = Integer.valueOf(errorInfo.getCacheKeyOrZero());
				} catch (NumberFormatException e) {
				}
				AdEventRecord adReporter = new AdEventRecord();
				adReporter.recordImpressionWithStatus(customInterstitialAd.getTrackerInfo(),
						code, (String)errorInfo.second);
				return;
			// The cases below also report a non-numeric code as -200.
			case 2:
				RewardInterstitialAd rewardInterstitialAd = (RewardInterstitialAd) cache.ad;
				AdEventRecord adReporter2 = new AdEventRecord();
				adReporter2.recordImpressionWithStatus(rewardInterstitialAd.getTrackerInfo(),
						parseErrorCode(errorInfo.getCacheKeyOrZero()), (String)errorInfo.second);
				return;
			case 3:
				RewardVideoAd rewardVideoAd = (RewardVideoAd) cache.ad;
				AdEventRecord adReporter3 = new AdEventRecord();
				adReporter3.recordImpressionWithStatus(rewardVideoAd.getTrackerInfo(),
						parseErrorCode(errorInfo.getCacheKeyOrZero()), (String)errorInfo.second);
				return;
			default:
				BannerAd bannerAd = (BannerAd) cache.ad;
				AdEventRecord adReporter4 = new AdEventRecord();
				adReporter4.recordImpressionWithStatus(bannerAd.getTrackerInfo(),
						parseErrorCode(errorInfo.getCacheKeyOrZero()), (String)errorInfo.second);
				return;
		}
	}

	/**
	 * Same parsing as the interstitial case: "404" gives 404, anything unparsable gives -200.
	 */
	private static int parseErrorCode(String value) {
		try {
			return Integer.valueOf(value);
		} catch (NumberFormatException e) {
			return -200;
		}
	}

	/**
	 * Starts a mediation load; the result and any error reach the caller's callback through the
	 * loader built here.
	 */
	public final void loadMediationAd2(TokenProvider params) {
		requestId = (String)params.next;
		AbstractLoader loader;
		// adType must match the runtime class of params, otherwise the cast throws
		// ClassCastException. Type 4 uses a DirectLoader, while any unlisted type falls to the
		// default and gets AdCallbackHolder(4).
		switch (adType) {
			case 0:
				InterLoadParams params0 = (InterLoadParams)params;
				loader  = new AdCallbackHolder(0);
				((AdCallbackHolder)loader).callback = params0.target;
				break;
			case 1:
				ExtendedHost extendedHost = (ExtendedHost)params;
				loader  = new AdCallbackHolder(1);
				((AdCallbackHolder)loader).callback = extendedHost.delegate;
				break;
			case 2:
				RewardInterLoadParams params2 = (RewardInterLoadParams)params;
				loader  = new AdCallbackHolder(2);
				((AdCallbackHolder)loader).callback = params2.target;
				break;
			case 3:
				RewardLoadParams params3 = (RewardLoadParams)params;
				loader  = new AdCallbackHolder(3);
				((AdCallbackHolder)loader).callback = params3.target;
				break;
			case 4:
				SplashLoadParams mediationParams4 = (SplashLoadParams)params;
				loader  = new DirectLoader<BaseAd>();
				((DirectLoader<BaseAd>)loader).target = mediationParams4.target;
				break;
			default:
				AdRequest3 adRequest3 = (AdRequest3)params;
				loader  = new AdCallbackHolder(4);
				((AdCallbackHolder)loader).callback = adRequest3.target;
		}
		CacheKeys2.appendAndLog((String)params.next,"Nova-CommonMediationManager",new StringBuilder("loadMediationAd(T loadParams) mRequestId"));
		// The loader carries the unit id in tag and the request id in url; both are later copied
		// onto the adapter.
		loader.tag = this.unitId;
		loader.url = (String)params.next;
		Log.d("Nova-CommonMediationManager", "startToRequestMediationAd mRequestId" + loader.url);
		Log.d("Nova-CommonMediationManager", "startToRequestMediationAd loadParams.requestId" + (String)params.next);

		PlacementManager instance = PlacementManager.getInstance();
		String mUnitId = loader.tag;
		instance.getClass();
		// An empty placement tag leaves adapterFor null, which ends the load with error 2002
		// below.
		String strategyKey = PlacementManager.getPlacementTag(mUnitId);
		String adapterFor = null;
		if (TextUtils.isEmpty(strategyKey)) {
			Log.e("Nova-UnitStrategyProp", String.format("placementId of %1$s is null,please check", mUnitId));
		} else {
			HashMap adapters = AdapterRegistry.adapters;
			if (!TextUtils.isEmpty(strategyKey) && adapters.containsKey(strategyKey)) {
				adapterFor = ((AdapterEntry)(adapters.get(strategyKey))).className;
			}
		}
		Object created = null;
		if (TextUtils.isEmpty(adapterFor)) {
			Log.e("Nova-CustomAdapterFactory", "adapterClassName is null,please check");
		} else {
			// The named class must extend BaseAd and have a no-argument constructor; setAccessible
			// lets a private one be used. Any failure, including a missing class or a throwing
			// constructor, is printed and yields null.
			try {
				Constructor declaredConstructor = Class.forName(adapterFor).asSubclass(BaseAd.class)
						.getDeclaredConstructor();
				declaredConstructor.setAccessible(true);
				created = declaredConstructor.newInstance();
			} catch (Throwable throwable) {
				throwable.printStackTrace();
				created = null;
			}
		}
		loader.listener = (BaseAd)created;
		Log.d("xxxxxxxxxxxx", "createMediationAdapter handleLoadAd mUnitId:" + loader.tag);
		Log.d("xxxxxxxxxxxx", "createMediationAdapter adapterClassName:" + adapterFor);
		// Without an adapter no request is made: error "2002" goes to the loader's load and the
		// loader is released before returning.
		if (loader.listener == null) {
			BufferUtils.logConcat("can not createMediationAdapter", adapterFor, "Nova-CommonMediationManager");
			NetworkAdHelper error = NetworkAdHelper.createError("2002", "", "");
			loader.load(error);
			loader.release();
			return;
		}
		loader.listener.setUnitId(loader.tag);
		loader.listener.setRequestId(loader.url);

		AppInfo trackerInfo = loader.listener.getTrackerInfo();

		long elapsedRealtime = SystemClock.elapsedRealtime();
		trackerInfo.getClass();

		instance = PlacementManager.getInstance();
		String mUnitId1 = loader.tag;
		instance.getClass();
		String placementId = PlacementManager.getPlacementId(mUnitId1);
		loader.listener.setPlacementId(placementId);

		// "unit_id" is put before putAll, so a "unit_id" key in params.fallback overrides the
		// placement id. params.fallback must be a non-null HashMap.
		HashMap map = new HashMap();
		map.put("unit_id", placementId);
		map.putAll((HashMap)params.fallback);

		// Logs only pairs whose key and value are both non-null.
		for (Object k : ((HashMap) params.fallback).keySet()) {
			if ((k != null) && (((HashMap<?, ?>) params.fallback).containsKey(k)) &&
					(((HashMap) params.fallback).get(k) != null)) {
				Log.d("Nova-CommonMediationManager",String.format("%1$s -> %2$s", k, ((HashMap) params.fallback).get(k)));
			}
		}
		BufferUtils.logConcat("adapter.internalLoad handleLoadAd（）", adapterFor, "Nova-CommonMediationManager");
		// The TaskDispatcher built with code 4 wraps the loader and params so the adapter can
		// report results back through them.
		loader.listener.internalLoad(map, new TaskDispatcher(4, loader, params));
	}
}
