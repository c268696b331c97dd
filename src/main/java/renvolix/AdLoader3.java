/*
 * Bundles several unrelated roles into one class whose behaviour is chosen by which constructor
 * built it. The roles are a singleton high-eCPM interstitial pool, a per-key reference counter
 * that wakes parked threads, callbacks for story template downloads, reward ad loads, logins,
 * geolocation prompts and billing updates, a Room query, and a cached compression codec holder.
 * Every method casts the untyped primary and secondary slots to what its role expects, so a method
 * called on an instance built for another role fails with a ClassCastException. The pool role runs
 * getInstance, then loadFromCache, applyConfig and applyExtraStrategies to build the strategies,
 * which isHighEcpmReady, hasCachedAd and fillHighEcpmPool then read.
 */
package renvolix;


import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.GeolocationPermissions;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.database.StoryDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.Continuation;


import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.coroutines.CancellableContinuation;

public final class AdLoader3 implements PurchaseListener, ValueStore, ConfirmDialogListener, AdCallback3, TaskDao, DownloadCallback2 {
    /**
     * Role tag set by each constructor; onError, onSuccess and onStart act only when it is 7, and
     * the int constructor picks the slot layout from it.
     */
    public final int type;
    /**
     * Meaning depends on the role: the per-placement strategy map, a counter map, a loader, a
     * reward ad, a callback or a database.
     */
    public Object primary;
    /**
     * Companion to primary: the default strategy, a thread map, a continuation, a unit id, an
     * origin or a listener, depending on the role.
     */
    public Object secondary;
    /**
     * Volatile so the double-checked read in getInstance sees a fully configured helper published
     * by another thread.
     */
    public static volatile AdLoader3 instance;
    /**
     * Filled once by forEncoding; the first encoding name requested decides what every later call
     * gets back.
     */
    public static AdLoader3 encodingInstance;

    /**
     * Throws the given throwable unchanged; the unchecked cast to T lets a checked exception
     * escape undeclared, and the return type lets callers write it as a throw expression.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Type 11 gets only a map in primary, which asUnmodifiableMap needs because secondary must
     * start null; other types besides 14 get the two HashMaps that incrementCounter and release
     * lock on.
     */
    public AdLoader3(int type) {
        this.type = type;
        switch (type) {
            case 11:
                primary = new HashMap();
                break;
            case 14:
                primary = new AtomicReference<>();
                secondary = new ArrayMap();
                break;
            default:
                primary = new HashMap();
                secondary = new HashMap();
                break;
        }
    }

    /**
     * Example: forEncoding("gzip") followed by forEncoding("deflate") returns the gzip holder both
     * times, because the cached instance is never replaced.
     */
    public static AdLoader3 forEncoding(String type) {
        if (encodingInstance == null) {
            encodingInstance = codecFor(type);
        }
        return encodingInstance;
    }

    /**
     * A new, uncached holder of the codec the encoding name picks (primary) and the name (secondary).
     */
    public static AdLoader3 codecFor(String type) {
        // Starts with both slots null; a null, empty or unrecognised name leaves primary null, and
        // only a non-empty name sets secondary.
        AdLoader3 loader = new AdLoader3(25, false);
        if (!TextUtils.isEmpty(type)) {
            loader.secondary = type.trim();
            if ("deflate".equalsIgnoreCase(type)) {
                loader.primary = new TimelineTrackUtil(25);
            } else if ("gzip".equalsIgnoreCase(type)) {
                loader.primary = new StoryApi(26);
            }
        }
        return loader;
    }

    /**
     * Note the order: obj lands in secondary and obj2 in primary, the reverse of the four-argument
     * constructor.
     */
    public AdLoader3(int i, Object obj, Object obj2) {
        this.type = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    private final void noOp() {}

    private final void noOpAlternate() {}

    private final void noOpSpare() {}

    /**
     * Builds and configures the helper fully before assigning it to instance, so no thread sees a
     * pool without its strategies.
     */
    public static AdLoader3 getInstance() {
        if (instance == null) {
            synchronized (AdLoader3.class) {
                if (instance == null) {
                    AdLoader3 helper = new AdLoader3(0, false);
                    helper.primary = new ConcurrentHashMap<String, ReportConfig>();
                    helper.secondary = new ReportConfig();
                    // Must run after both slots are set, since applyConfig writes into the default
                    // strategy and the per-placement map.
                    helper.loadFromCache();
                    instance = helper;
                }
            }
        }
        return instance;
    }

    /**
     * Uses the placement's own strategy or else the default one. Under "I_F" any ready unit in the
     * pool counts; otherwise only the first, highest-priced unit does. Example: units [A, B] with
     * only B cached gives true under "I_F" and false otherwise.
     */
    public boolean isHighEcpmReady(String str) {
        ReportConfig adPriorityInfo = (ReportConfig) ((ConcurrentHashMap) primary).get(str);
        if (adPriorityInfo == null) {
            adPriorityInfo = (ReportConfig) secondary;
        }
        ArrayList poolPlacements = adPriorityInfo.units;
        // An empty pool is reported as not ready.
        if (poolPlacements.size() == 0) {
            Log.d("Nova-HighEcpmPool", "未配置高价插屏");
            return false;
        }
        if (!"I_F".equals(adPriorityInfo.reportType)) {
            Log.d("Nova-HighEcpmPool", "请求时机：价格优先，仅看最高价广告缓存");
            boolean q = AdCacheManager.getInstance().isAdReady((String) poolPlacements.get(0));
            if (q) {
                Log.d("Nova-HighEcpmPool", "有最高价插屏缓存");
            }
            return q;
        }
        Log.d("Nova-HighEcpmPool", "请求时机：展示率优先，看高价池全部广告位缓存");
        int size = poolPlacements.size();
        int i = 0;
        while (i < size) {
            String str2 = (String) poolPlacements.get(i);
            i++;
            if (AdCacheManager.getInstance().isAdReady(str2)) {
                Log.d("Nova-HighEcpmPool", String.format("高价池内广告位%1$s有缓存", str2));
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as isHighEcpmReady but always uses the any-unit-ready rule, whatever the
     * strategy's reportType says.
     */
    public boolean hasCachedAd(String placement) {
        ReportConfig adPriorityInfo = (ReportConfig) ((ConcurrentHashMap) primary).get(placement);
        if (adPriorityInfo == null) {
            adPriorityInfo = (ReportConfig) secondary;
        }
        ArrayList poolPlacements = adPriorityInfo.units;
        if (poolPlacements.size() == 0) {
            Log.d("Nova-HighEcpmPool", "未配置高价插屏");
            return false;
        }
        int size = poolPlacements.size();
        int i = 0;
        while (i < size) {
            String str = (String) poolPlacements.get(i);
            i++;
            if (AdCacheManager.getInstance().isAdReady(str)) {
                Log.d("Nova-HighEcpmPool", String.format("高价池内广告位%1$s有缓存", str));
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs with release: each call here must be matched by one release of the same key for the
     * counter to reach zero. The lookup, creation and increment run under the map's lock.
     */
    public void incrementCounter(String placement) {
        AtomicInteger count;
        synchronized (((HashMap) primary)) {
            count = (AtomicInteger) ((HashMap) primary).get(placement);
            if (count == null) {
                count = new AtomicInteger(0);
                ((HashMap) primary).put(placement, count);
            }
            count.incrementAndGet();
        }
    }

    /**
     * Fills the default strategy from the JSON keys: i_m_r_t is the polling count, i_r_p equal to
     * "P" selects parallel requests, and r_t is the request timing. When i_h_us is empty, the
     * default units and the tracker's id list stay as they were, but the extra strategies are
     * still applied.
     */
    public void applyConfig(JSONObject config) {
        ((ReportConfig) secondary).interval = config.optInt("i_m_r_t");
        String adList = config.optString("i_h_us");
        ((ReportConfig) secondary).primary = "P".equals(config.optString("i_r_p"));
        ((ReportConfig) secondary).reportType = config.optString("r_t");
        JSONArray extraStrategies = config.optJSONArray("extra_strategy");
        if (TextUtils.isEmpty(adList)) {
            Integer num = ((ReportConfig) secondary).interval;
            ReportConfig strategy = (ReportConfig) secondary;
            Log.d("Nova-HighEcpmPool", String.format("#通用高价配置：最多轮询%1$s次;广告位为：%2$s;请求方式：%3$s;请求时机：%4$s", new Object[]{num, adList, strategy.primary ? "并行" : "串行", "I_F".equals(strategy.reportType) ? "展示率优先" : "价格优先"}));
            applyExtraStrategies(extraStrategies);
            return;
        }
        // Replaces the tracker's list and ends it with a comma so extra strategies can append.
        // Example: "a,b" becomes "a,b,".
        AdjustRevenueTracker.getInstance().highUnitIds = adList + ",";
        String[] array = adList.split(",");
        ((ReportConfig) secondary).setUnits(array);
        Integer num2 = ((ReportConfig) secondary).interval;
        ReportConfig strategy2 = (ReportConfig) secondary;
        Log.d("Nova-HighEcpmPool", String.format("#通用高价配置：最多轮询%1$s次;广告位为：%2$s;请求方式：%3$s;请求时机：%4$s", new Object[]{num2, adList, strategy2.primary ? "并行" : "串行", "I_F".equals(strategy2.reportType) ? "展示率优先" : "价格优先"}));
        applyExtraStrategies(extraStrategies);
    }

    /**
     * Each array entry gets its own strategy, which is shared by every placement named in
     * apply_units. An entry with empty apply_units is skipped without logging. A placement named
     * by a later entry replaces the earlier mapping.
     */
    public void applyExtraStrategies(JSONArray extraStrategies) {
        if (extraStrategies == null) {
            Log.d("Nova-HighEcpmPool", "#无定制高价配置");
            return;
        }
        for (int i = 0; i < extraStrategies.length(); i++) {
            JSONObject json = extraStrategies.optJSONObject(i);
            ReportConfig adPriorityInfo = new ReportConfig();
            adPriorityInfo.interval = json.optInt("i_m_r_t");
            String customAdList = json.optString("i_h_us");
            adPriorityInfo.primary = "P".equals(json.optString("i_r_p"));
            adPriorityInfo.reportType = json.optString("r_t");
            String adUnits = json.optString("apply_units");
            if (!TextUtils.isEmpty(adUnits)) {
                // An empty unit list logs and skips this entry. Any remaining entries in the array
                // are still processed.
                if (TextUtils.isEmpty(customAdList)) {
                    String str = adUnits;
                    Log.d("Nova-HighEcpmPool", String.format("#%1$s的定制高价配置：最多轮询%2$s次;广告位为：%3$s;请求方式：%4$s;请求时机：%5$s", new Object[]{str, adPriorityInfo.interval, customAdList, adPriorityInfo.primary ? "并行" : "串行", "I_F".equals(adPriorityInfo.reportType) ? "展示率优先" : "价格优先"}));
                    continue;
                }
                // Appends this entry's units after the existing list, or starts the list when it
                // is null. Example: "a,b," plus "c" gives "a,b,c,".
                AdjustRevenueTracker.getInstance().highUnitIds = AdjustRevenueTracker.getInstance().highUnitIds == null ? customAdList + "," : AdjustRevenueTracker.getInstance().highUnitIds + customAdList + ",";
                adPriorityInfo.setUnits(customAdList.split(","));
                String str2 = adPriorityInfo.primary ? "并行" : "串行";
                String str3 = "I_F".equals(adPriorityInfo.reportType) ? "展示率优先" : "价格优先";
                Integer num = adPriorityInfo.interval;
                Log.d("Nova-HighEcpmPool", String.format("#%1$s的定制高价配置：最多轮询%2$s次;广告位为：%3$s;请求方式：%4$s;请求时机：%5$s", new Object[]{adUnits, num, customAdList, str2, str3}));
                // Each placement maps to the same strategy object, so they all share one unit
                // list.
                for (String str4 : adUnits.split(",")) {
                    ((ConcurrentHashMap) primary).put(str4, adPriorityInfo);
                }
            }
        }
    }

    /**
     * Walks the pool in priority order and collects the units ranked above the first one that
     * already has a cached ad, then requests only those. Example: units [A, B, C] with B cached
     * requests A alone, and with A cached nothing is requested and the result is false.
     */
    public boolean fillHighEcpmPool(String current) {
        Log.d("Nova-HighEcpmPool", String.format("%1$s开始补充高价广告池的广告", current));
        ReportConfig adPriorityInfo = (ReportConfig) ((ConcurrentHashMap) primary).get(current);
        if (adPriorityInfo == null) {
            adPriorityInfo = (ReportConfig) secondary;
        }
        ArrayList poolPlacements = adPriorityInfo.units;
        ArrayList missingPlacements = new ArrayList();
        // Holds the unit list's lock while reading it, so the walk sees a consistent list.
        synchronized (poolPlacements) {
            if (poolPlacements.size() == 0) {
                Log.d("Nova-HighEcpmPool", "未配置高价插屏");
                return false;
            }
            int size = poolPlacements.size();
            int i = 0;
            while (i < size) {
                String str = (String) poolPlacements.get(i);
                i++;
                if (AdCacheManager.getInstance().isAdReady(str)) {
                    break;
                }
                missingPlacements.add(str);
            }
        }
        if (missingPlacements.size() > 0) {
            // Parallel mode requests every missing unit and returns true if any request succeeded.
            if (adPriorityInfo.primary) {
                ParallelAdRequest request = new ParallelAdRequest(adPriorityInfo.interval, missingPlacements);
                StringBuilder sb = new StringBuilder();
                int size = missingPlacements.size();
                int i = 0;
                while (i < size) {
                    sb.append((String) missingPlacements.get(i)).append(",");
                    i++;
                }
                Log.d("Nova-HighEcpmPool", String.format("并行请求广告位：%1$s轮询%2$s次", sb, Integer.valueOf(request.rounds)));
                boolean success = false;
                int size1 = missingPlacements.size();
                int i1 = 0;
                while (i1 < size1) {
                    String placement = (String) missingPlacements.get(i1);
                    i1++;
                    // Keeps looping after a success, so every missing unit is still requested.
                    if (request.requestParallel(0, placement)) {
                        success = true;
                    }
                }
                return success;
            }
            // Serial mode hands the whole missing list to one request object, starting at index 0.
            ParallelAdRequest request2 = new ParallelAdRequest(adPriorityInfo.interval, missingPlacements);
            StringBuilder sb2 = new StringBuilder();
            int size = missingPlacements.size();
            int i = 0;
            while (i < size) {
                sb2.append((String) missingPlacements.get(i)).append(",");
                i++;
            }
            Log.d("Nova-HighEcpmPool", String.format("串行请求广告位：%1$s轮询%2$s次", sb2, Integer.valueOf(request2.rounds)));
            return request2.requestSerial(0);
        }
        return false;
    }

    /**
     * Needs the type 17 layout, where primary holds the database; the query runs synchronously on
     * the calling thread.
     */
    public PromotionInfo[] queryPromotions(int limit) {
        RoomDatabase db = (RoomDatabase) primary;
        DbQuery query = new DbQuery(limit, 4);
        boolean test = true;
        boolean maybeCopy = false;
        return (PromotionInfo[]) DBUtil.performBlocking(db, test, maybeCopy, query);
    }

    /**
     * Reads the stored h_e_p_cfg string. Any exception, including one from a null or malformed
     * string, is caught and logged, and the strategies keep their current values.
     */
    public void loadFromCache() {
        Object[] objArr = new Object[1];
        String str = AppStrategyConfig.getInstance().hEPCfg;
        objArr[0] = str;
        Log.d("Nova-HighEcpmPool", String.format("#h_e_p_cfg=%1$s", objArr));
        try {
            applyConfig(new JSONObject(str));
        } catch (Exception e) {
            Log.d("Nova-HighEcpmPool", "#h_e_p_cfg parse error");
        }
    }

    @Override
    public void onProgress(int i) {
        if (StoryTemplateLoader.debug) {
            LogUtils.debug(i, "download progress:", "StoryUsePresenter");
        }
        BasePresenter c = (StoryTemplateLoader) primary;
        c.launch(new StoryLambda(c, i, null, 19));
    }

    @Override
    public void setValue(String str, AdError2 error) {
        if ("5001".equals(error.getCode())) {
            AdCacheManager manager = AdCacheManager.getInstance();
            RewardAd rewardAd = (RewardAd) primary;
            manager.getClass();
            AdCacheManager.removeAd(rewardAd);
        }
        Log.d("Nova-CacheManager", "onAdFail：reward");
        AdCacheManager.setLastLoadingTime(str, 0L);
    }

    @Override
    public void removeKey(String placement) {
        Log.d("Nova-CacheManager", "onAdLoaded：reward,added to cache");
        String adUnitId = (String) secondary;
        AdCacheManager.enqueueAdCache(adUnitId, (RewardAd) primary);
        AdCacheManager.setLastLoadingTime(adUnitId, 0L);
    }

    @Override
    public void onCancel() {
        ((GeolocationPermissions.Callback) primary).invoke((String) secondary, false, false);
    }

    /**
     * Type 7 is a login; the other types hear no login result.
     */
    @Override
    public void onError(int i, String message) {
        switch (type) {
            case 7:
                LoginCallback loginCallback = (LoginCallback) primary;
                if (loginCallback != null) {
                    // A type 7 login task failing with 40004 skips onPrepareFinish; every other
                    // failure calls it before onLoginFailed.
                    if (((LoginTask) secondary).type == 7 && i == 40004) {
                        loginCallback.onLoginFailed(i, message);
                    } else {
                        loginCallback.onPrepareFinish();
                        loginCallback.onLoginFailed(i, message);
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Uses the type 19 layout: primary holds the unit id and secondary holds the load options.
     * Without a holder, the load parameters stay empty. An empty unit id is logged, reported and
     * gives null.
     */
    public RewardAd createRewardAd() {
        String adType = (String) primary;
        MultiCallbackHolder holder = (MultiCallbackHolder) secondary;
        RewardAd ad = new RewardAd(adType);
        ad.extras = new RewardLoadParams();
        if (holder != null) {
            ad.loadType = (String) ((AdConfig3) holder.config).source;
            ((HashMap) ad.extras.fallback).put("IS_MUTE", null);
            ((HashMap) ad.extras.fallback).put("LOAD_TYPE", (String) ((AdConfig3) holder.config).source);
            ((HashMap) ad.extras.fallback).put("TIME_OUT", ((AdConfig3) holder.config).offset);
        }
        if (!TextUtils.isEmpty(ad.adUnitId)) {
            PlacementManager placementManager = PlacementManager.getInstance();
            String adUnitId = ad.adUnitId;
            placementManager.getClass();
            String tag = PlacementManager.getPlacementTag(adUnitId);
            Log.d("Nova-RewardWrapperAd", "createBaseReward adUnitId:" + ad.adUnitId);
            Log.d("Nova-RewardWrapperAd", "createBaseReward placementTag:" + tag);
            if (!TextUtils.isEmpty(tag)) {
                String type = EventTypeParser.parseEventType(tag);
                Log.d("Nova-RewardWrapperAd", "createBaseReward adapterAdType:" + type);
                if (!TextUtils.isEmpty(type)) {
                    ad.adapterType = type;
                    // The adapter type parsed from the placement tag picks the wrapper: "REWARD"
                    // uses flag 1 with fresh reward params, "REWARDINTER" uses flag 0 with
                    // interstitial params, and other values keep the first params.
                    if (!type.equals("REWARD")) {
                        if (type.equals("REWARDINTER")) {
                            ad.adWrapper = new RewardVideoAdWrapper(ad.adUnitId, 0);
                            ad.extras = new RewardInterLoadParams();
                        }
                    } else {
                        ad.adWrapper = new RewardVideoAdWrapper(ad.adUnitId, 1);
                        ad.extras = new RewardLoadParams();
                    }
                    // Refills the options because either branch above may have replaced extras
                    // with an empty params object.
                    if (ad.extras != null && holder != null) {
                        ((HashMap) ad.extras.fallback).put("IS_MUTE", null);
                        ((HashMap) ad.extras.fallback).put("LOAD_TYPE", (String) ((AdConfig3) holder.config).source);
                        ((HashMap) ad.extras.fallback).put("TIME_OUT", ((AdConfig3) holder.config).offset);
                    }
                }
            }
            return ad;
        }
        Log.e("Nova-RewardWrapperAd", "adUnitId is empty ,please check");
        ErrorReporter.report("adUnitId is empty ,please check");
        return null;
    }

    @Override
    public void onPurchasesUpdated(List list, List list2) {
        BillingManager2 billingWrapper = (BillingManager2) primary;
        billingWrapper.handlePurchasesUpdated(0, "subs", list);
        billingWrapper.handlePurchasesUpdated(0, "inapp", list2);
        ((PurchaseListener) secondary).onPurchasesUpdated(list, list2);
    }

    @Override
    public void onConfirmClick() {
        ((GeolocationPermissions.Callback) primary).invoke((String) secondary, true, true);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Object msg) {
        switch (type) {
            case 7:
                Account2 result = (Account2) msg;
                ((LoginTask) secondary).session = result;
                ((ChannelConfig) MediaUtils.getHolder().third).getClass();
                LoginCallback loginCallback = (LoginCallback) primary;
                if (loginCallback != null) {
                    loginCallback.onPrepareFinish();
                    loginCallback.onLoginSuccess(result);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Counterpart of incrementCounter. When the count reaches zero, it wakes the thread parked
     * under the key. The thread is removed from its map under lock first, so only one release
     * unparks it. Example: two increments, then the first release leaves 1 and does nothing, and
     * the second wakes the thread. An unknown key does nothing.
     */
    public void release(String str) {
        AtomicInteger atomicInteger;
        synchronized (((HashMap) primary)) {
            atomicInteger = (AtomicInteger) ((HashMap) primary).get(str);
        }
        if (atomicInteger != null && atomicInteger.decrementAndGet() == 0) {
            Thread threadRef;
            synchronized (((HashMap) secondary)) {
                threadRef = (Thread) ((HashMap) secondary).get(str);
                if (threadRef != null) {
                    ((HashMap) secondary).remove(str);
                }
            }
            if (threadRef != null) {
                atomicInteger.toString();
                LockSupport.unpark(threadRef);
            }
            synchronized (((HashMap) primary)) {
                // Removes the counter only if it is still the same object and still zero, so an
                // incrementCounter that ran between the decrement and this point keeps the entry.
                if (((HashMap) primary).get(str) == atomicInteger && atomicInteger.get() == 0) {
                    ((HashMap) primary).remove(str);
                }
            }
        }
    }

    /**
     * request is cleared before the continuation resumes, so the resumed code sees no active
     * download.
     */
    @Override
    public void onComplete(com.liulishuo.okdownload.DownloadTask task, String filePath) {
        StoryTemplateLoader c = (StoryTemplateLoader) primary;
        c.request = null;
        if (StoryTemplateLoader.debug) {
            LogUtils.debug("download onCompleted filePath:", filePath, "StoryUsePresenter");
        }
        CancellableContinuation continuation = (CancellableContinuation) secondary;
        continuation.resumeWith(new File(filePath));
        // The completion hook is launched with flag 0, while onStart uses flag 1.
        c.launch(new TimelineCoroutine(c, null, 0));
    }

    @Override
    public void onError(com.liulishuo.okdownload.DownloadTask task, Exception exception, String s) {
        StoryTemplateLoader c = (StoryTemplateLoader) primary;
        c.request = null;
        if (StoryTemplateLoader.debug) {
            Log.d("StoryUsePresenter", "download error:" + exception);
        }
        c.launch(new StoryTaskSuspendLambda((Object) c, (Object) exception, (Continuation) null, 15));
        CancellableContinuation continuation = (CancellableContinuation) secondary;
        Throwable error = new Throwable(String.valueOf(exception));
        continuation.resumeWith(kotlin.ResultKt.createFailure(error));
    }

    @Override
    public void onStart(com.liulishuo.okdownload.DownloadTask task) {
        StoryTemplateLoader c = (StoryTemplateLoader) primary;
        c.request = task;
        if (StoryTemplateLoader.debug) {
            Log.d("StoryUsePresenter", "download start taskId:" + task.getId());
        }
        c.launch(new TimelineCoroutine(c, null, 1));
    }

    // lazily caches a read-only copy of the map held in primary
    public synchronized Map asUnmodifiableMap() {
        // The copy is taken once on the first call; later changes to the map in primary are not
        // seen. It works only when secondary starts null, as in the type 11 layout.
        if ((Map) secondary == null) {
            secondary = Collections.unmodifiableMap(new HashMap<>((HashMap) primary));
        }
        return (Map) secondary;
    }

    /**
     * Leaves both slots null; codecFor and getInstance fill them afterwards.
     */
    public AdLoader3(int i, boolean z) {
        this.type = i;
    }

    /**
     * Type 17 layout: the database in primary, which queryPromotions casts, and an insert adapter
     * in secondary.
     */
    public AdLoader3(StoryDatabase c) {
        this.type = 17;
        this.primary = c;
        this.secondary = new StoryEntityInsertAdapter(2);
        new StoryDeleteOrUpdateAdapter(2);
    }

    public AdLoader3(Context context, String adUnitId) {
        this.type = 19;
        // Registers the context's lifecycle with the SDK before storing the unit id that
        // createRewardAd reads.
        SdkContext.getInstance().registerLifecycle(context);
        this.primary = adUnitId;
        // The reward's load options: AdConfig3's load type "LOAD_REAL" (source) and timeout 0
        // (offset), the LOAD_TYPE and TIME_OUT that createRewardAd puts in the load params.
        AdConfig3 source = new AdConfig3();
        MultiCallbackHolder holder = new MultiCallbackHolder();
        holder.config = source;
        this.secondary = holder;
    }

    /**
     * Type 18 layout: an executor in primary and an empty ArrayMap in secondary.
     */
    public AdLoader3(ExecutorService type) {
        this.type = 18;
        this.secondary = new ArrayMap();
        this.primary = type;
    }

    /**
     * Stores obj in primary and obj2 in secondary under the given type; the boolean sets no field.
     */
    public AdLoader3(Object obj, boolean z, Object obj2, int i) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Type 3 layout for reward load callbacks: the ad in primary and the unit id in secondary. The
     * cache manager argument is not stored.
     */
    public AdLoader3(AdCacheManager cacheManager, RewardAd rewardAd, String placement) {
        this.type = 3;
        this.primary = rewardAd;
        this.secondary = placement;
    }

    @Override
    public void onStart() {
        switch (type) {
            case 7:
                LoginCallback loginCallback = (LoginCallback) primary;
                if (loginCallback != null) {
                    loginCallback.onPreLogin(((LoginTask) secondary).type);
                }
                return;
            default:
                return;
        }
    }

}
