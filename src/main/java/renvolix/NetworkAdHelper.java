/*
 * Holds one of several roles in a single object, picked by the int `type` and carried in four
 * untyped slots (`first` to `fourth`) whose meaning depends on the constructor that filled them.
 * As an HTTP request (type 21) it derives a per-request OkHttp client from one of two shared
 * static base clients. executeSync runs the request on the calling thread. executeAsync hands a
 * type-20 copy to OkHttp as the callback, and that copy routes the response back through the
 * owner's handleResponse and parser. Other roles include a native interstitial ad session (type
 * 12), an ad error (type 4), weighted selection with expiring exclusions (type 6), a purchase
 * callback, cached permission checks and a reflective plugin factory. Each method only works on an
 * object built by the constructor whose slot layout it expects.
 */
package renvolix;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.core.os.LocaleListCompat;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.garrilia.story.BaseApplication;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;


public class NetworkAdHelper implements Marker6, NovaAd, PurchaseListener, InstanceProvider, okhttp3.Callback {
    /**
     * Lazily created by getInstance with type 0, so its `fourth` holds an ArrayDeque and the other
     * slots stay null.
     */
    public static NetworkAdHelper instance;
    /**
     * Shared base client for every type-21 request whose host type is not "alex", built by the
     * first such request. Per-request clients come from newBuilder, so they share its dispatcher,
     * thread pool, connection pool and timeouts.
     */
    public static OkHttpClient defaultHttpClient;
    /**
     * Shared base client for "alex" requests. It is built the same way as defaultHttpClient but is
     * a separate instance, so the two groups do not share dispatcher or pool limits.
     */
    public static OkHttpClient alexHttpClient;
    /**
     * Selects the role. toString switches on it (4 and 17), and the constructors set 1, 2, 12, 20,
     * 21 or 23, or take the caller's value.
     */
    public int type;
    /**
     * The slots differ per role. For type 21: first is the Context, second the OkHttpClient, third
     * the BaseRequest, fourth the CachedDataLoader. For type 20: first is the LoadCallback, second
     * the client, third the request, fourth the owning helper.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object primary;
    public Object client;
    /** The H5 page bridge's callback chain, when this helper is that page's plugin registry. */
    public WebCallback callbackChain;

    /**
     * The method is synchronized, so threads calling it at the same time still get one shared
     * instance.
     */
    public static synchronized NetworkAdHelper getInstance() {
        if (instance == null) {
            instance = new NetworkAdHelper(0);
        }
        return instance;
    }

    /**
     * Links the request and parser to each other and attaches the request to this helper before
     * any client is built. The request is later added as an interceptor on the client.
     */
    public NetworkAdHelper(Context context, BaseRequest request, CachedDataLoader newCallInvoker, String hostType) {
        type = 21;
        first = context;
        fourth = newCallInvoker;
        third = request;
        newCallInvoker.request = request;
        request.attach(this);
        // Only the exact string "alex" selects the second client. Any other value, including ""
        // from the three-argument constructor and null, falls through to defaultHttpClient.
        if ("alex".equals(hostType)) {
            // The base client is built only on the first "alex" request; later requests reuse it.
            if (alexHttpClient == null) {
                // With core size 0 and a SynchronousQueue, each task is handed straight to a
                // thread. Up to 20 threads can exist, and idle ones end after 10 seconds.
                SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<Runnable>();
                byte[] emptyBytes = EmptyArrays.EMPTY_BYTE_ARRAY;
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                        0,
                        20,
                        10,
                        TimeUnit.SECONDS,
                        synchronousQueue,
                        new NamedThreadFactory6(1, "OkHttp DisZ", false));
                // The dispatcher allows at most 64 requests running at once overall and at most 16
                // per host.
                okhttp3.Dispatcher selectionChecker = new okhttp3.Dispatcher(threadPoolExecutor);
                selectionChecker.setMaxRequests(64);
                selectionChecker.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.followRedirects(true);
                builder.dispatcher(selectionChecker);
                builder.connectTimeout(60, TimeUnit.SECONDS);
                builder.readTimeout(60, TimeUnit.SECONDS);
                builder.writeTimeout(60, TimeUnit.SECONDS);
                // The connection pool keeps at most one idle connection and evicts it after one
                // second of idleness.
                builder.connectionPool(new okhttp3.ConnectionPool(1, 1, TimeUnit.SECONDS));
                // Host names are checked by delegating to the platform's default
                // HttpsURLConnection verifier.
                builder.hostnameVerifier((host, session) -> javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session));
                builder.retryOnConnectionFailure(true);
                // If building fails with an AssertionError, the builder is retried with only
                // CLEARTEXT connection specs, which gives a client with no TLS socket factory.
                try {
                    alexHttpClient = builder.build();
                } catch (AssertionError e2) {
                    builder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(okhttp3.ConnectionSpec.CLEARTEXT)));
                    alexHttpClient = builder.build();
                }
            }

            // The per-request client adds the request as an application interceptor and installs
            // its own event listener factory on top of the shared base.
            OkHttpClient httpClient = alexHttpClient;
            BaseRequest callInvoker = (BaseRequest) third;
            OkHttpClient.Builder newBuilder = httpClient.newBuilder();
            newBuilder.interceptors().add(callInvoker);
            newBuilder.eventListenerFactory(new ResultFactory(true));
            // Once more than 20000 ms have passed since the app's first use time, the custom DNS
            // is installed. Example: first use at T and a request at T+15000 ms keeps the default
            // DNS and skips the session-cache step below.
            if (System.currentTimeMillis() - AppUtils.getFirstUseTime() > 20000) {
                newBuilder.dns(new org.galsatia.HttpExecutor.SafeDns());
            }
            OkHttpClient client = newBuilder.build();
            // `second` holds the client that executeSync and executeAsync use.
            second = client;
            if (System.currentTimeMillis() - AppUtils.getFirstUseTime() > 20000) {
                SSLSocketFactory sslSocketFactory = client.sslSocketFactory();
                // A client without a TLS socket factory stops construction here with the
                // "CLEARTEXT-only client" message instead of patching the session cache.
                if (sslSocketFactory == null) {
                    ThrowHelper3.throwIllegalState("CLEARTEXT-only client");
                    throw null;
                }
                SslCacheHelper.patchSessionCache(sslSocketFactory);
            }
        } else {
            // Same as the "alex" branch but for defaultHttpClient. It is used for every other host
            // type.
            if (defaultHttpClient == null) {
                SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<Runnable>();
                byte[] emptyBytes = EmptyArrays.EMPTY_BYTE_ARRAY;
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                        0,
                        20,
                        10,
                        TimeUnit.SECONDS,
                        synchronousQueue,
                        new NamedThreadFactory6(1, "OkHttp DisZ", false));
                okhttp3.Dispatcher selectionChecker = new okhttp3.Dispatcher(threadPoolExecutor);
                selectionChecker.setMaxRequests(64);
                selectionChecker.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.followRedirects(true);
                builder.dispatcher(selectionChecker);
                builder.connectTimeout(60, TimeUnit.SECONDS);
                builder.readTimeout(60, TimeUnit.SECONDS);
                builder.writeTimeout(60, TimeUnit.SECONDS);
                builder.connectionPool(new okhttp3.ConnectionPool(1, 1, TimeUnit.SECONDS));
                builder.hostnameVerifier((host, session) -> javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session));
                builder.retryOnConnectionFailure(true);
                try {
                    defaultHttpClient = builder.build();
                } catch (AssertionError e2) {
                    builder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(okhttp3.ConnectionSpec.CLEARTEXT)));
                    defaultHttpClient = builder.build();
                }
            }

            OkHttpClient httpClient = defaultHttpClient;
            BaseRequest callInvoker = (BaseRequest) third;
            OkHttpClient.Builder newBuilder = httpClient.newBuilder();
            newBuilder.interceptors().add(callInvoker);
            newBuilder.eventListenerFactory(new ResultFactory(true));
            if (System.currentTimeMillis() - AppUtils.getFirstUseTime() > 20000) {
                newBuilder.dns(new org.galsatia.HttpExecutor.SafeDns());
            }
            OkHttpClient client = newBuilder.build();
            second = client;
            // The cache is patched only after the same 20000 ms first-use threshold that gates the
            // DNS above.
            if (System.currentTimeMillis() - AppUtils.getFirstUseTime() > 20000) {
                SSLSocketFactory sslSocketFactory = client.sslSocketFactory();
                if (sslSocketFactory == null) {
                    ThrowHelper3.throwIllegalState("CLEARTEXT-only client");
                    throw null;
                }
                SslCacheHelper.patchSessionCache(sslSocketFactory);
            }
        }
    }

    /**
     * Keeps the messages whose `what` matches, then returns the one with the latest getWhen. A
     * strict < keeps the earliest in list order on ties. Example: whens 5, 9, 9 return the first
     * 9. With no match or an empty list the result is null.
     */
    public static final Message findLatestMessage(NetworkAdHelper messageProcessor, ArrayList list, int messageWhat) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Message) next).what == messageWhat) {
                arrayList.add(next);
            }
        }
        Iterator iterator2 = arrayList.iterator();
        Object obj = null;
        if (iterator2.hasNext()) {
            obj = iterator2.next();
            if (iterator2.hasNext()) {
                long when = ((Message) obj).getWhen();
                do {
                    Object next2 = iterator2.next();
                    long when2 = ((Message) next2).getWhen();
                    if (when < when2) {
                        when = when2;
                        obj = next2;
                    }
                } while (iterator2.hasNext());
            }
        }
        return (Message) obj;
    }

    /**
     * One-time SDK setup. It needs MediaUtils.holder; when that is null it ends at the
     * throwChecked call at the bottom.
     */
    public static void initSdk() throws Exception {

        if (MediaUtils.holder != null) {
            AccountPartApiImpl percentApiImpl = new AccountPartApiImpl(AppHolder.current.application);
            AtomicReference atomicReference = ApiHolder.current;
            // The compareAndSet stores the new API object only while the slot is empty. If another
            // call has already stored one, the method logs "Init twice" and returns without
            // repeating the rest.
            while (!atomicReference.compareAndSet(null, percentApiImpl)) {
                if (atomicReference.get() != null) {
                    LogUtil.log("Init twice");
                    return;
                }
            }
            try {
                // The Facebook SDK is initialised by reflection only when special code 3 is on.
                // Any exception is swallowed, so a failure there does not stop the event log or
                // the account refresh below.
                if (FeatureManager.isSpecialCode(3)) {
                    Class[] parameterTypes = {Context.class};
                    Object[] arguments = {MediaUtils.getAppContext()};
                    FacebookSdk sdk = FacebookSdk.INSTANCE;
                    FacebookSdk.class.getMethod("sdkInitialize", parameterTypes).invoke(null, arguments);
                    FacebookSdk.fullyInitialize();
                }
            } catch (Exception ex) {
            }

            // Logs an "init" success event that carries the configured host.
            Bundle param = CommonUtils6.bundleOfPairs("name_s", "init", "result_s", "success");
            param.putString("url_s", GlobalProperties.getInstance(MediaUtils.getAppContext()).getHost());
            AnalyticsTracker.INSTANCE_REGISTER.logEvent(param);

            // Periodic account refresh. The stored "cet" time in a preference file named package
            // name + "ce" marks the last check.
            if (AppHolder.identifier.checkIdState()) {

                final Context appContext = MediaUtils.getAppContext();
                final SharedPreferences sharedPreferences = appContext.getSharedPreferences(appContext.getPackageName() + "ce", 0);
                final long j = sharedPreferences.getLong("cet", 0);
                final long currentTimeMillis = System.currentTimeMillis();
                // a missing timestamp falls back to the first use time
                final long time = (j == 0 ? AppUtils.getFirstUseTime() : j);

                // request interval in days, at least 1, defaults to 15
                int i2;
                try {
                    String configString = AppUtils.getConfigString("IHImBpa", "15");
                    // The pattern "\\d*" also matches an empty string, but Integer.parseInt("")
                    // throws and the catch gives 15. Too many digits overflow parseInt the same
                    // way. "0" is raised to 1.
                    if (Pattern.compile("\\d*").matcher(configString).matches()) {
                        i2 = Integer.parseInt(configString);
                        if (i2 < 1) {
                            i2 = 1;
                        }
                    } else {
                        i2 = 15;
                    }
                } catch (Exception unused2) {
                    i2 = 15;
                }
                // Multiplying by a long literal keeps the product in long. Example: 15 days is 15
                // × 86400000 = 1296000000 ms, so a refresh needs more than that since the stored
                // time.
                if (currentTimeMillis - time > i2 * 86400000L) {
                    // Both branches store the current time, so the interval is measured from the
                    // previous initSdk run, not from the previous refresh.
                    sharedPreferences.edit().putLong("cet", currentTimeMillis).apply();
                    Account2 account = AppUtils5.findActiveAccount(appContext);
                    // Only an active account whose status is 11 triggers the refresh.
                    if (account != null && account.status == 11) {
                        AccountHelper.refresh(MediaUtils.getAppContext(), null);
                    }
                } else {
                    sharedPreferences.edit().putLong("cet", currentTimeMillis).apply();
                }
            }

            return;
        }
        BillingResponseHandler2.throwChecked("config must not be null");
    }


    /**
     * Values are expiry times on the elapsedRealtime clock, and an entry due exactly now is
     * removed because of <=. Keys are gathered first and removed afterwards, because removing from
     * a HashMap while iterating its entrySet would throw ConcurrentModificationException.
     */
    public static void removeExpiredEntries(long elapsedRealtime, HashMap hashMap) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Iterable<Map.Entry>) hashMap.entrySet()) {
            if (((Long) entry.getValue()).longValue() <= elapsedRealtime) {
                arrayList.add(entry.getKey());
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            hashMap.remove(arrayList.get(i));
        }
    }

    /**
     * Works on the type-6 layout: third is the selection cache and fourth the Random. After
     * dropping excluded entries, fewer than two left returns the only one or null. Otherwise it
     * takes the group sharing the lowest width and picks one at random, weighted by height. The
     * pick is cached, so the same group always yields the same entry.
     */
    public ResourceKey2 selectWeightedEntry(List formats) {
        HashMap weightedAverageCache = (HashMap) third;
        ArrayList filteredFormats = filterNewEntries(formats);
        if (filteredFormats.size() < 2) {
            return (ResourceKey2) com.google.common.collect.Iterables.getFirst(filteredFormats, null);
        }

        // DASH base-URL order (exoplayer's BaseUrlExclusionList): priority (width) ascending,
        // then service location (label).
        Collections.sort(filteredFormats, (a, b) -> {
            int compare = Integer.compare(((ResourceKey2) a).width, ((ResourceKey2) b).width);
            return compare != 0 ? compare : ((ResourceKey2) a).label.compareTo(((ResourceKey2) b).label);
        });
        ArrayList suitableFormats = new ArrayList();
        // After sorting, the first entry's width is the lowest, and the loop collects the label
        // and height of every entry with that width.
        int bitrate = ((ResourceKey2) filteredFormats.get(0)).width;
        for (int i = 0; i < filteredFormats.size(); i++) {
            ResourceKey2 n = (ResourceKey2) filteredFormats.get(i);
            if (bitrate == n.width) {
                suitableFormats.add(new Pair(n.label, Integer.valueOf(n.height)));
            } else if (suitableFormats.size() == 1) {
                return (ResourceKey2) filteredFormats.get(0);
            } else {
                break;
            }
        }

        // The cache key is the list of (label, height) pairs. ArrayList and Pair compare by
        // content, so an equal group built later finds the same choice.
        ResourceKey2 n = (ResourceKey2) weightedAverageCache.get(suitableFormats);
        if (n == null) {
            // Because the list is sorted, its first N entries are exactly the group collected
            // above.
            List subFormats = filteredFormats.subList(0, suitableFormats.size());
            int totalWeight = 0;
            for (int i = 0; i < subFormats.size(); i++) {
                totalWeight += ((ResourceKey2) subFormats.get(i)).height;
            }
            // The heights must add up to more than zero, since nextInt rejects a bound of 0.
            // Example: heights 1 and 3 give a total of 4. A point of 0 picks the first entry, and
            // points 1 to 3 pick the second.
            int selectionPoint = ((Random) fourth).nextInt(totalWeight);
            int cumulativeWeight = 0;
            int index = 0;
            while (true) {
                if (index >= subFormats.size()) {
                    // If the walk passes the end of the list, the last entry is taken.
                    n = (ResourceKey2) com.google.common.collect.Iterables.getLast(subFormats);
                    break;
                }
                n = (ResourceKey2) subFormats.get(index);
                cumulativeWeight += n.height;
                if (selectionPoint < cumulativeWeight) {
                    break;
                }
                index++;
            }

            weightedAverageCache.put(suitableFormats, n);
        }
        return n;
    }

    /**
     * Runs on a type-21 helper, whose `fourth` is the parser. Codes of 400 and above give result
     * (-2, code, 0) and report an HttpStatusException with "Response code is N". Any other code is
     * parsed, stamped with the code and reported as a success. The callback may be null, as
     * executeSync passes.
     */
    public AudioConfigResult handleResponse(LoadCallback callback, okhttp3.Response response) {
        okhttp3.ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // The content length is read only for its side effect, and its value is discarded.
            responseBody.contentLength();
        }
        int i = response.code();
        if (i >= 400) {
            AudioConfigResult failedResult = new AudioConfigResult(-2, i, 0);
            if (callback != null) {
                callback.onError(new HttpStatusException(i, StringFormatUtils.concatInt(i, "Response code is ")));
            }
            return failedResult;
        }
        AudioConfigResult successResult = ((CachedDataLoader) fourth).parse(response);
        successResult.code = i;
        if (callback != null) {
            callback.onSuccess(successResult);
        }
        return successResult;
    }

    /**
     * Type-12 role. The unit id is written both into the session's settings and into the cached
     * ad's tracker info, found by request id, so later tracking uses the unit that was shown.
     */
    @Override
    public void setShowUnitId(String unitId) {
        SessionHolder sessionHolder = (SessionHolder) second;
        if (sessionHolder != null) {

            BannerAdHolder settings = sessionHolder.settings;
            if (settings != null) {
                settings.requestUnitId = unitId;
            }

            AdCacheEntry cacheEntry = CacheManager.getInstance().getCachedAd(((SessionHolder) second).settings.requestId);
            if (cacheEntry != null) {
                if (cacheEntry.action != null) {
                    AppInfo appInfo = ((BaseAdClickTracker) cacheEntry.action).eventInfo;
                    appInfo.primaryId = unitId;
                    ((BaseAdClickTracker) cacheEntry.action).eventInfo = appInfo;
                }
            }

            StringFormatUtils.logConcat("NativeInterAd setShowUnitId.", unitId, "Nova-NativeInterAd");
        }
    }

    /**
     * The User-Agent prefix is built once and kept in the shared RandomHolder.text. Its shape is
     * "Android <release or 1.0>; <locale>; <model> Build/<id>", followed by the CRC32 of the
     * package name, the version code and 'M'. Every call then appends a fresh random long, so each
     * request carries a different tail.
     */
    public okhttp3.Request buildUserAgentRequest(BaseRequest request) throws IOException {

        BaseRequest baseRequest = (BaseRequest) request;
        okhttp3.HttpUrl httpUrl = baseRequest.buildUrl();
        Context context = (Context) this.first;
        Random random = RandomHolder.RANDOM;

        StringBuilder sb = new StringBuilder();
        boolean isEmpty = TextUtils.isEmpty(RandomHolder.text);
        if (isEmpty) {
            sb.append("Android ");
            String str2 = Build.VERSION.RELEASE;
            if (!TextUtils.isEmpty(str2)) {
                sb.append(str2);
            } else {
                sb.append("1.0");
            }
            sb.append("; ");
            sb.append(LocaleListCompat.getDefault().get(0).toString());
            sb.append("; ");
            String str3 = Build.MODEL;
            if (!TextUtils.isEmpty(str3)) {
                sb.append(str3);
            }
            sb.append(" Build/");
            sb.append(Build.ID);

            String packageName2 = context.getPackageName();
            CRC32 crc32 = new CRC32();
            crc32.update(packageName2.getBytes());
            long value = crc32.getValue();
            sb.append(value);
            sb.append(AppUtils.getVersionCode());
            sb.append('M');
            RandomHolder.text = sb.toString();
        } else {
            sb.append(RandomHolder.text);
        }

        // nextLong can be negative, which adds a '-' that is printable and so survives the filter.
        sb.append(RandomHolder.RANDOM.nextLong());
        String sb2 = sb.toString();
        // keep printable ASCII only
        StringBuilder sb3 = new StringBuilder();
        // OkHttp rejects header values that contain characters outside printable ASCII. Dropping
        // everything outside ' ' to '~' keeps a model name or locale with other characters from
        // failing the request build.
        for (int i = 0; i < sb2.length(); i++) {
            char charAt = sb2.charAt(i);
            if (charAt >= ' ' && charAt <= '~') {
                sb3.append(charAt);
            }
        }
        String sb4 = sb3.toString();

        okhttp3.Request.Builder httpHeaders2 = new okhttp3.Request.Builder();
        httpHeaders2.url(httpUrl);
        // FORCE_NETWORK makes the request skip any HTTP cache.
        httpHeaders2.cacheControl(okhttp3.CacheControl.FORCE_NETWORK);
        httpHeaders2.removeHeader("User-Agent");

        httpHeaders2.addHeader("User-Agent", sb4);
        httpHeaders2.method("POST", ((BaseRequest) baseRequest).body);
        // The request's own applyTo gets the context and the builder last, after URL, cache
        // control, User-Agent and POST body are set.
        baseRequest.applyTo(context, httpHeaders2);

        return httpHeaders2.build();
    }

    @Override
    public String getAdType() {
        return "NI";
    }

    /**
     * show reads the listener from `fourth` to report show failures.
     */
    @Override
    public void setListener(AdShowListener adCallBack) {
        fourth = adCallBack;
    }

    /**
     * Type-12 role. When native interstitials are disabled by strategy config, a
     * DispatchRunnable13 with code 28 is posted to the main thread and nothing is loaded. Without
     * a session nothing happens.
     */
    @Override
    public void loadAd(TokenProvider loadParams) {

        SessionHolder MNVNative = (SessionHolder) second;
        Log.d("Nova-NativeInterAd", "load(LoadParams loadParams)");
        Log.d("Nova-NativeInterAd", "load(LoadParams requestId)" + ((String) loadParams.next));
        HashMap optional = (HashMap) loadParams.fallback;
        Log.d("Nova-NativeInterAd", "load(LoadParams loadParams value )" + optional);

        if (!AppStrategyConfig.getInstance().novaNativeInterstitialEnable) {
            SdkContext.getInstance().runOnMainThread(
                    new DispatchRunnable13(
                            this,
                            28)

            );
            return;
        }

        if (MNVNative != null) {
            BannerAdHolder nativeAdSettings = MNVNative.settings;
            Log.d("Nova-NativeInterAd", "mNVNative != null.");
            StringBuilder sb = new StringBuilder();
            sb.append("mNVNative != null.loadParams.requestId ");
            CacheKeys2.appendAndLog(((String) loadParams.next), "Nova-NativeInterAd", sb);
            // The request id is copied into the settings before loading, because show,
            // setShowUnitId and the cache lookups find the ad by this id.
            nativeAdSettings.requestId = ((String) loadParams.next);
            ExtendedHost host = new ExtendedHost();
            Log.d("Nova-NativeInterAd", "loadParams != null.");
            host.next = (String) loadParams.next;
            ((HashMap) host.fallback).putAll(optional);
            NativeAdListener loadListener = new AdRequestHandler(
                    this,
                    17);
            // The same listener is kept on the session and passed with the load request.
            MNVNative.callbackFactory = loadListener;
            host.delegate = loadListener;
            nativeAdSettings.loadMediationAd2(host);
        }
    }

    /**
     * Returns null when there is no session or no settings.
     */
    @Override
    public AppInfo getTrackerInfo() {
        SessionHolder MNVNative = (SessionHolder) second;
        if(MNVNative != null){
            BannerAdHolder nativeAdSettings = MNVNative.settings;
            if (nativeAdSettings != null) {
                return nativeAdSettings.getTrackerInfo();
            }
        }
        return null;
    }

    /**
     * Type-6 layout. Expired entries are purged from both exclusion maps first. An entry is then
     * kept only if its label is not a key in `first` and its width, boxed as Integer, is not a key
     * in `second`.
     */
    public ArrayList filterNewEntries(List formats) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap hashMap = (HashMap) first;
        removeExpiredEntries(elapsedRealtime, hashMap);
        HashMap hashMap2 = (HashMap) second;
        removeExpiredEntries(elapsedRealtime, hashMap2);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < formats.size(); i++) {
            ResourceKey2 n = (ResourceKey2) formats.get(i);
            if (!hashMap.containsKey(n.label) && !hashMap2.containsKey(Integer.valueOf(n.width))) {
                arrayList.add(n);
            }
        }
        return arrayList;
    }

    /**
     * Builds a type-20 helper whose `fourth` is this object and gives it to OkHttp as the
     * Callback. Any exception while preparing or building the request is wrapped in an IOException
     * and reported through the same onFailure path, on the caller's thread.
     */
    public void executeAsync(LoadCallback callback) {
        NetworkAdHelper helper = new NetworkAdHelper(this, (Context) this.first, (BaseRequest) this.third, (OkHttpClient) this.second, callback);
        NetworkAdHelper owner = (NetworkAdHelper) helper.fourth;
        try {
            ((BaseRequest) owner.third).prepare();
            okhttp3.Request buildUserAgentRequest = owner.buildUserAgentRequest((BaseRequest) helper.third);
            okhttp3.RequestBody body = buildUserAgentRequest.body();
            if (body != null) {
                // The value is discarded, and an IOException thrown here is caught below like any
                // other build failure.
                body.contentLength();
            }
            OkHttpClient client = (OkHttpClient) helper.second;
            client.newCall(buildUserAgentRequest).enqueue(helper);
        } catch (Exception e) {
            helper.onFailure(null, new IOException(e));
        }
    }

    /**
     * Needs a cached entry with an ad action for the session's request id; otherwise the session
     * reports error "2009". The show listener is registered under that id before the activity
     * starts, and the activity receives the id as "cache_id".
     */
    @Override
    public void show(Activity activity) {
        SessionHolder mNVNative = (SessionHolder) second;
        Log.d("Nova-NativeInterAd", "mNVNative.getCacheKey() :" + mNVNative.settings.requestId);
        AdCacheEntry cacheAdInfo = CacheManager.getInstance().getCachedAd(
                mNVNative.settings.requestId
        );
        if (cacheAdInfo == null) {
            Log.d("Nova-NativeInterAd", "cache cacheAdInfo is null.");
            mNVNative.reportFailure(NetworkAdHelper.createError("2009", null, null));
            return;
        }
        if (cacheAdInfo.action == null) {
            Log.d("Nova-NativeInterAd", "cache native is null.");
            mNVNative.reportFailure(NetworkAdHelper.createError("2009", null, null));
            return;
        }
        Log.d("Nova-NativeInterAd", "cacheAdInfo.getBaseAd().getTrackerInfo().getShowUnitId()." + ((BaseAdClickTracker) cacheAdInfo.action).eventInfo.getPreferredId());
        // For type 12, `first` is the unit id string passed to the constructor.
        Log.d("Nova-NativeInterAd", "adUnitId." + (String) first);

        AdListenerWrapper listenerWrapper = new AdListenerWrapper(this, 2);
        new AdEventRecord().recordCallShow(((BaseAdClickTracker) cacheAdInfo.action).eventInfo);

        CacheManager.getInstance().addEventListener(mNVNative.settings.requestId, listenerWrapper);
        // Error "2007" goes to the listener in `fourth`, if one is set, both when no activity
        // class is configured and when starting the activity throws.
        if (SdkContext.getInstance().managerClass != null) {
            try {
                Intent intent = new Intent(activity, SdkContext.getInstance().managerClass);

                intent.putExtra("cache_id", mNVNative.settings.requestId);
                activity.startActivity(intent);
            } catch (Exception ex) {
                Log.e("Nova-NativeInterAd", "nativeInter class is not null but cashed : " + ex);
                AdShowListener adCallBack = (AdShowListener) fourth;
                if (adCallBack != null) {

                    adCallBack.onShowFailed(NetworkAdHelper.createError("2007", null, null));
                }
                return;
            }
        } else {
            Log.e("Nova-NativeInterAd", "nativeInter class is null");
            AdShowListener adCallBack2 = (AdShowListener) fourth;
            if (adCallBack2 != null) {

                adCallBack2.onShowFailed(NetworkAdHelper.createError("2007", null, null));
                return;
            }
        }

    }

    /**
     * Slots hold the Activity (third), the result list (second), the presenter (first) and a list
     * passed on failure (fourth). The first list is logged as subscriptions and the second as
     * in-app purchases. The flag becomes true when subscriptions or one-time products other than
     * remove-ads exist. Remove-ads purchases get their own task.
     */
    @Override
    public void onPurchasesUpdated(List list, List list2) {
        Activity activity = (Activity) this.third;
        ArrayList arrayList = (ArrayList) this.second;
        SubscriptionPresenter presenter = (SubscriptionPresenter) this.first;
        boolean z = SubscriptionPresenter.DEBUG;
        if (z) {
            Log.d("SubscriptionPresenter", "queryAllPurchases subsPurchases:" + list);
            Log.d("SubscriptionPresenter", "queryAllPurchases inAppPurchases:" + list2);
            Log.d("SubscriptionPresenter", "queryAllPurchases Thread.currentThread():" + Thread.currentThread());
        }
        BooleanHolder purchaseFlag = new BooleanHolder();

        if (list != null && !((Collection) list).isEmpty()) {
            purchaseFlag.value = true;
            SubscriptionPresenter.launchCoroutine(presenter, new NotifyInAppPurchasesTask(presenter, list, null));
            // The result list lives in `second`, so entries added by earlier calls on the same
            // object stay in it.
            arrayList.addAll(list);
        }
        if (list2 != null && !((Collection) list2).isEmpty()) {
            arrayList.addAll(list2);
        }
        ArrayList arrayList2 = null;
        boolean skusLoaded = BillingSkus.DEBUG;
        boolean hasOthers = Lazies.hasOthers(list2, BillingSkus.getRemoveAdsSkus());
        if (hasOthers) {
            if (z) {
                Log.d("SubscriptionPresenter", "一次性商品中，除了INAPP_REMOVE_ADS,INAPP_CLOSE_ADS 还有其他一次性商品");
            }
            List others = Lazies.othersOf(list2, BillingSkus.getRemoveAdsSkus());
            if (others != null) {
                purchaseFlag.value = true;
                SubscriptionPresenter.launchCoroutine(presenter, new NotifyExcludedSubscriptionsTask(presenter, others, null));
            }
        }
        ArrayList matches = Lazies.filterMatching(list2, BillingSkus.getRemoveAdsSkus());
        if (matches != null) {
            SubscriptionPresenter.launchCoroutine(presenter, new StoryTaskSuspendLambda((Object) presenter, (Object) matches, (Continuation) null, 18));
            arrayList2 = matches;
        }
        if (z) {
            Log.d("SubscriptionPresenter", "resultPurchaseList:" + arrayList);
            Log.d("SubscriptionPresenter", "getView():" + presenter.getView());
        }
        // With nothing collected, the failure task runs instead of the main result task, and the
        // method ends.
        if (arrayList.isEmpty()) {
            SubscriptionPresenter.launchCoroutine(presenter, new ShowResetFailTask(activity, presenter, (List) this.fourth, null));
            return;
        }
        SubscriptionPresenter.launchCoroutine(presenter, new StoryMakeCoroutine(presenter, arrayList, purchaseFlag, activity, arrayList2, null, 2));
    }

    @Override
    public void setCallback(AdResultCallback callback) {
        third = callback;
    }

    /**
     * Type-20 role: `first` is the LoadCallback. This is called by OkHttp on its thread, or
     * directly by executeAsync when building the request fails.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        ((LoadCallback) first).onError(e);

    }

    /**
     * Only a CanceledException (as HttpExecutor's response callback) is turned into an onFailure call. Any other exception from
     * handleResponse is rethrown to the caller.
     */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // `fourth` is the owning type-21 helper. Its parser handles the response, and the callback
        // in `first` gets the result.
        NetworkAdHelper helper = (NetworkAdHelper) fourth;
        try {
            helper.handleResponse((LoadCallback) first, response);
        } catch (Exception e) {
            // only response failures are reported, anything else propagates
            if (!(e instanceof org.galsatia.CanceledException)) {
                throw e;
            }
            onFailure(call, (IOException) e);
        }

    }

    /**
     * Loads a class by name and calls its public (Context, PluginConfig) constructor. The context
     * comes from `third` and the config from the PluginHost in `fourth`. Each listed reflective
     * failure prints its stack trace and returns null, and other exceptions propagate.
     */
    public PluginHandler createInstanceByName(String str) {
        try {
            Class<?> cls = Class.forName(str);
            Constructor<?> classConstructor = cls.getConstructor(
                    new Class[]{Context.class, PluginConfig.class});

            return (PluginHandler) classConstructor.newInstance(
                    new Object[]{(Context) third, (PluginConfig) ((PluginHost) fourth).config});
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the call on the calling thread, which Android forbids on the main thread. Example: a
     * 404 gives (-2, 404, 0) without parsing. A timeout gives (-1, 0, 0). A parse failure after a
     * 200 gives (-1, 200, 0), because the response is already known.
     */
    public AudioConfigResult executeSync() {
        BaseRequest callInvoker = (BaseRequest) third;
        okhttp3.Response response = null;
        AudioConfigResult handleResponse;
        try {
            callInvoker.prepare();
            okhttp3.Request buildUserAgentRequest = buildUserAgentRequest(callInvoker);
            OkHttpClient httpClient = (OkHttpClient) second;
            okhttp3.Call job = httpClient.newCall(buildUserAgentRequest);

            response = job.execute();
            int i = response.code();
            boolean z = i >= 400;
            if (z) {
                return new AudioConfigResult(-2, i, 0);
            }
            handleResponse = handleResponse((LoadCallback) null, response);
        } catch (Exception e) {
            int i;
            if (response != null) {
                i = response.code();
            } else {
                i = 0;
            }
            handleResponse = new AudioConfigResult(-1, i, 0);
        }
        return handleResponse;
    }

    /**
     * A null or empty `first` returns "0".
     */
    public String getCacheKeyOrZero() {
        String str = (String) this.first;
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    /**
     * A null or empty `third` returns "0".
     */
    public String getSecondaryOrZero() {
        String str = (String) this.third;
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    @Override
    public String toString() {

        // Only types 4 and 17 have their own text. Type 17 expects the four slots to hold int[],
        // long[], int[] and int[] arrays and prints only their lengths.
        switch (type) {
            case 4:
                return "AdError{code='" + ((String) first) + "', message='" + ((String) second) + "', mediationCode='" + ((String) third) + "', mediationMessage='" + ((String) fourth) + "', networkCode='null', networkMessage='null'}";

            case 17:
                StringBuilder sb = new StringBuilder("StreamMap with indices of ");
                sb.append(((int[]) first).length);
                sb.append(" folders, offsets of ");
                sb.append(((long[]) second).length);
                sb.append(" packed streams, first files of ");
                sb.append(((int[]) third).length);
                sb.append(" folders and folder indices for ");
                sb.append(((int[]) fourth).length);
                sb.append(" files");
                return sb.toString();

            default:
                return super.toString();
        }
    }

    /**
     * Type 23. checkNotEmpty throws on a null or empty string before `first` is set. `second`
     * starts as an empty Bundle.
     */
    public NetworkAdHelper(PrefsStore prefsStore, String str) {
        this.type = 23;
        this.fourth = prefsStore;
        Preconditions.checkNotEmpty(str);
        this.first = str;

        this.second = new Bundle();
    }

    /**
     * The result is cached in `third` as a Boolean, with null meaning not yet checked, so the
     * permission is checked once per object. A debug message is logged on each call while the
     * permission is missing, but only if debug logging (level 3) is on for the tag.
     */
    public boolean hasNetworkStatePermission(Context context) {
        if ((Boolean) third == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!(Boolean) third && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) third;
    }

    /**
     * Same pattern as the network-state check, cached in `second` for WAKE_LOCK.
     */
    public boolean hasWakeLockPermission(Context context) {
        if ((Boolean) second == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!(Boolean) second && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) second;
    }

    /**
     * Type 1 stores the four arguments in a different order from the parameter list: the list goes
     * to `fourth`.
     */
    public NetworkAdHelper(ArrayList arrayList, CursorSource cursorSource, MarkerInterface9 markerInterface9, ContentResolver contentResolver) {
        this.type = 1;
        this.first = cursorSource;
        this.second = markerInterface9;
        this.third = contentResolver;
        this.fourth = arrayList;
    }

    /**
     * Type 12. The session is created for the given unit id, and its request handler uses code 16,
     * unlike the code-17 listener that loadAd creates.
     */
    public NetworkAdHelper(String str) {
        this.type = 12;
        this.first = str;
        SessionHolder sessionHolder = new SessionHolder(str);
        this.second = sessionHolder;
        sessionHolder.requestHandler = new AdRequestHandler(this, 16);
    }

    /**
     * Passes "" as the host type, so the request uses defaultHttpClient.
     */
    public NetworkAdHelper(Context context, BaseRequest request, CachedDataLoader parser) {
        this(context, request, parser, "");
    }

    /**
     * Kind 4, an ad error: the code, its message (the network's message when given, else the
     * code), and the network's code and message as the mediation code and message.
     */
    public static NetworkAdHelper createError(String code, String networkCode, String networkMessage) {
        // Example: createError("2009", null, null) gives code "2009", message "2009" and null
        // mediation values. toString then prints code='2009', message='2009',
        // mediationCode='null'.
        return new NetworkAdHelper(code, TextUtils.isEmpty(networkMessage) ? code : networkMessage, networkCode, networkMessage, 4);
    }

    public NetworkAdHelper(Object o, Object o2, Object o3, Object o4, int i) {
        this.type = i;
        this.first = o;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    /**
     * Leaves all four slots null.
     */
    public NetworkAdHelper(int i, boolean z) {
        this.type  = i;
    }

    /**
     * Any type other than 6 gets only an ArrayDeque in fourth.
     */
    public NetworkAdHelper(int i) {
        this.type = i;
        switch (i) {
            // Type-6 layout used by selectWeightedEntry: `first` holds label exclusions, `second`
            // width exclusions (both map keys to expiry times), `third` the selection cache, and
            // `fourth` the Random.
            case 6:
                Random random = new Random();
                this.third = new HashMap();
                this.fourth = random;
                this.first  = new HashMap();
                this.second = new HashMap();
                break;
            default:
                this.first = null;
                this.second = null;
                this.third = null;
                // Type 0, which getInstance uses, takes this branch.
                this.fourth = new ArrayDeque<Object>();
                break;
        }
    }

    public NetworkAdHelper(BaseApplication c) {
        this.type = 2;
        this.first = c;
    }

    /**
     * Type 20. The context argument is not stored. The callback, client, request and owner fill
     * the slots that onResponse, onFailure and executeAsync read.
     */
    public NetworkAdHelper(NetworkAdHelper owner, Context context, BaseRequest request, OkHttpClient client, LoadCallback callback) {
        this.type = 20;
        this.fourth = owner;
        this.first = callback;
        this.second = client;
        this.third = request;
    }
}
