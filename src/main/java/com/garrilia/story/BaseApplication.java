/*
 * Boots the app process in two stages. attachBaseContext publishes this object through the static
 * holders, frees a WebView data-directory lock that another process may still hold, and starts the
 * cloud SDK. onCreate then runs a chain of one-time steps, each guarded by a flag, a
 * compare-and-set or a class lock. Steps every process needs run first: config builder, receivers,
 * feature and cloud-prop listeners, MMKV and loggers. Remote config, ad mediation, account,
 * billing, push and draft setup run only when the process name equals the package name.
 * AppHolder.identifier, set in attachBaseContext, is read throughout onCreate, and the crash
 * handler is installed last.
 */
package com.garrilia.story;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import android.os.Handler;
import com.fb.ads.AudienceNetworkNativesActivity;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;
import com.tencent.mmkv.MMKV;

import renvolix.TokenRefreshReceiver;
import renvolix.ActivityLifecycleTask;
import renvolix.AlexInitCallback;
import renvolix.DraftObserverHolder;
import renvolix.DelayedTaskRunnable;
import renvolix.ActivityLifecycleTracker;
import renvolix.ActivityTracker2;
import renvolix.ActivityWatcher;
import renvolix.AdCacheManager;
import renvolix.ResultUtils;
import renvolix.AdTracker;
import renvolix.ChannelConfig;
import renvolix.AdapterEntry;
import renvolix.AdapterRegistry;
import renvolix.AppContainer;
import renvolix.AdjustRevenueTracker;
import renvolix.AlexInitializer;
import renvolix.FeatureSwitch;
import renvolix.Analytics2;
import renvolix.AppContext2;
import renvolix.AppContextHolder;
import renvolix.AppHolder;
import renvolix.JavaNetCookies;
import renvolix.AppUtils3;
import renvolix.BaseConfig;
import renvolix.AdUtils;
import renvolix.BillingManager;
import renvolix.BillingManager2;
import renvolix.BillingSkus;
import renvolix.Callback;
import renvolix.CardUtils;
import renvolix.CloudLogConfig;
import renvolix.CloudLogRecorder;
import renvolix.CloudProps;
import renvolix.CloudPropsListener;
import renvolix.CloudSdk;
import renvolix.ConfigContainer;
import renvolix.CookieBuilder;
import renvolix.CrashHandler;
import renvolix.DefaultsContinuation;
import renvolix.DeviceIdentifierBase;
import renvolix.DirectExecutor;
import renvolix.FirebaseTaskRunner;
import renvolix.DownloadEvents;
import renvolix.DownloadManagerBase;
import renvolix.DownloadReceiver;
import renvolix.DraftObservable;
import renvolix.EventLogger;
import renvolix.EventLoggerHolder;
import renvolix.EventReceiver;
import renvolix.ExecutorHolder2;
import renvolix.FeatureCallable;
import renvolix.FeatureConfig;
import renvolix.FeatureContinuation;
import renvolix.FileListenerWrapper;
import renvolix.FirebaseConfig;
import renvolix.FirebaseConfigFetcher;
import renvolix.IntervalListener;
import renvolix.GamInitializer;
import renvolix.HandlerHolder;
import renvolix.H5InterstitialAd;
import renvolix.InAppMessageManager;
import renvolix.InAppMessageHandler;
import renvolix.InstallInfoReporter;
import renvolix.AccountConfig;
import renvolix.InterstitialAdManager;
import renvolix.ConfigHolder;
import renvolix.LogUtil2;
import renvolix.MediaUtils;
import renvolix.MultiCallback;
import renvolix.AdManager;
import renvolix.NetworkAdHelper;
import renvolix.ModuleConfig;
import renvolix.NovaInnerSdk;
import renvolix.NovaLog;
import renvolix.AppStrategyConfig;
import renvolix.DownloadQuery;
import renvolix.CommonUtils3;
import renvolix.AppUtils;
import renvolix.PushHandler;
import renvolix.PushManager;
import renvolix.PushTokenManager;
import renvolix.ChannelHolder;
import renvolix.EventPayloadBuilder;
import renvolix.RewardAdManager;
import renvolix.SdkContext;
import renvolix.SdkInitCallback;
import renvolix.ServiceStarter;
import renvolix.SharedPreferencesCache;
import renvolix.SignatureProvider;
import renvolix.StoryTask2;
import renvolix.StringUtils3;
import renvolix.TaskContinuation2;
import renvolix.TaskDispatcher;
import renvolix.TaskRunner2;
import renvolix.ThreadPools;
import renvolix.ErrorReporter;
import renvolix.TypedHolder;
import renvolix.TypedProvider;
import renvolix.UtilityHub;
import renvolix.WebCrashFlags;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.brilaria.saturn.stark.mediation.admob.AdMobInitializer;
import org.brilaria.saturn.stark.mediation.admob.AdmobBannerAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobNativeAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardVideoAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobSplashAdapter;
import org.brilaria.saturn.stark.mediation.gam.GamInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.max.MaxBannerAdapter;
import org.brilaria.saturn.stark.mediation.max.MaxInitManager;
import org.brilaria.saturn.stark.mediation.max.MaxInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.max.MaxNativeAdapter;
import org.brilaria.saturn.stark.mediation.max.MaxOpenAdAdapter;
import org.brilaria.saturn.stark.mediation.max.MaxRewardVideoAdapter;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class BaseApplication extends Application {
    /**
     * Set to this object in attachBaseContext, so it and every Companion getter return null before
     * the base context is attached.
     */
    public static BaseApplication instance;
    /**
     * Turned true in attachBaseContext right after AppContextHolder receives this object.
     */
    public static boolean attached;
    public static boolean ready;
    /**
     * Read through Companion.isDebug.
     */
    public static boolean debugFlag;
    /** Whether the new-user guide has run (the splash reads it from MMKV). */
    public static boolean guideShown;
    /** Whether this cold start loads the built-in images (the main screen decides). */
    public static boolean loadBuiltInImages;
    /**
     * Assigned together with instance in attachBaseContext, so both fields hold the same object.
     */
    public static BaseApplication appInstance;
    /**
     * Starts at 1 from the static initialiser below.
     */
    public static int startMode;
    /** Whether one of the app's screens is started (ActivityLifecycleTracker sets it). */
    public static boolean inForeground;
    /** The companion's accessors, under both names its callers use. */
    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;

    /**
     * Static accessors over the class's statics; getContext and getAppContext return the same
     * object as getInstance, typed as Context, and all three are null until attachBaseContext has
     * run.
     */
    public static final class Companion {
        public BaseApplication getInstance() {
            return instance;
        }

        public Context getContext() {
            return instance;
        }

        public Context getAppContext() {
            return instance;
        }

        public boolean isDebug() {
            return debugFlag;
        }

        /**
         * Writes the static inForeground flag that the field comment says ActivityLifecycleTracker
         * drives.
         */
        public void setInForeground(boolean foreground) {
            inForeground = foreground;
        }
    }

    static {
        startMode = 1;
    }

    /**
     * Main-process setup called from onCreate after MMKV and the event logger exist. Order:
     * logging and Crashlytics, fetch settings, XML defaults, fetch-and-activate, strategy prop
     * listener, a start event, then the ad SDK block that needs AppHolder.cloudConfig. If logging
     * the start event throws, the method reports it and returns before any ad setup.
     */
    public static void initServices(Application application) {
        NovaLog.init(application);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseConfig firebaseConfig = FirebaseConfig.getInstance();
        IntervalListener settings = new IntervalListener();
        // The interval is set on one IntervalListener and then copied into a second one built from
        // it; the copy is what the fetch-settings task receives.
        settings.setFetchInterval(7200L);
        IntervalListener builtSettings = new IntervalListener(settings);
        // Runs the fetch-settings task on the config's own executor; the returned task is not
        // awaited, so XML parsing below starts at once.
        Tasks.call(firebaseConfig.executor, new FirebaseTaskRunner(3, firebaseConfig, builtSettings));
        Context context = firebaseConfig.context;
        // Collects key/value pairs from the XML; a later entry with the same key replaces an
        // earlier one.
        HashMap<String, String> defaults = new HashMap<>();
        // Reads the <entry><key/><value/></entry> pairs of the remote config defaults XML
        try {
            Resources resources = context.getResources();
            // With no resources nothing is parsed, and the still empty map goes on to become the
            // defaults.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.zennovik_remote_config_defaults);
                // tagName holds the element whose text is being read and is cleared at every end
                // tag, so text that follows a closing tag is not taken as a key or value.
                String tagName = null;
                String key = null;
                String value = null;
                // Walks parser events until END_DOCUMENT; only START_TAG, END_TAG and TEXT are
                // acted on.
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Trace for <entry><key>k</key><value>v</value></entry>: the key text sets
                        // key to k, the value text sets value to v, and this end tag stores k ->
                        // v. An entry missing either tag is logged and dropped, and both slots are
                        // reset so nothing carries into the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        if (tagName.equals("key")) {
                            key = xml.getText();
                        } else if (tagName.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            // A parse error keeps the pairs read so far, and that partial map still goes to the
            // defaults cache below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }
        try {
            ConfigContainer.Builder builder = ConfigContainer.newBuilder();
            // The collected map, possibly empty, becomes the config JSON of a single container.
            builder.configsJson = new JSONObject(defaults);
            ConfigContainer defaultConfigs = builder.build();
            // The defaults are stored asynchronously; nothing here waits for the put to finish
            // before fetchAndActivate is started.
            firebaseConfig.defaultsCache.put(defaultConfigs).onSuccessTask(DirectExecutor.INSTANCE, new DefaultsContinuation(12));
        } catch (JSONException ex) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
            Tasks.forResult(null);
        }
        try {
            // FirebaseConfigFetcher handles completion; an exception thrown while starting the
            // call is swallowed so startup continues.
            firebaseConfig.fetchAndActivate().addOnCompleteListener(new FirebaseConfigFetcher(firebaseConfig));
        } catch (Exception ignored) {}
        // Interstitial placement handed to InterstitialAdManager as its preload list further down.
        String[] priorityPlacements = {"ZennovikAn_NewUserfirst_Inter_V101"};
        CloudPropsListener strategyListener = new CloudPropsListener(CloudPropsListener.STRATEGY_FILES);
        // Two prop files are watched: the fixed strategy file and the file name AppStrategyConfig
        // supplies.
        String[] propFiles = {"app_strategy.prop", AppStrategyConfig.getInstance().getStrategyFileName()};
        if (AppHolder.cloudConfig != null) {
            // The listener is registered only when the cloud config exists; Arrays.copyOf passes a
            // fresh two-element array.
            CloudProps.registerFileListener(new FileListenerWrapper(strategyListener), Arrays.copyOf(propFiles, 2));
        }
        SdkContext.getInstance().managerClass = AudienceNetworkNativesActivity.class;
        try {
            Bundle bundle = new Bundle();
            // onCreate installs EventLoggerHolder.logger before calling this method, so the start
            // event is normally logged with an empty bundle. If logEvent throws, the error is
            // reported and the ad setup below is skipped.
            if (EventLoggerHolder.logger != null) {
                EventLogger logger = EventLoggerHolder.logger;
                if (logger != null) {
                    logger.logEvent(67244405, bundle);
                }
            }
        } catch (Exception ex) {
            ErrorReporter.report("\u8bf7\u5148\u521d\u59cb\u5316ProxyAlexLogger\uff0c\u5b9e\u73b0\u6253\u70b9\u65b9\u6cd5");
            return;
        }
        // Everything from here on needs AppHolder.cloudConfig. Without it, the ad setup is skipped
        // and ErrorReporter reports instead.
        if (AppHolder.cloudConfig != null) {
            // Lifecycle registration and the start time come first, so the SDK context has both
            // before strategy and adapters are set up.
            SdkContext.getInstance().registerLifecycle(application);
            SdkContext.getInstance().startTime = SystemClock.elapsedRealtime();
            // AppStrategyConfig is created once, under the class lock.
            if (AppStrategyConfig.instance == null) {
                synchronized (AppStrategyConfig.class) {
                    if (AppStrategyConfig.instance == null) {
                        AppStrategyConfig.instance = new AppStrategyConfig(application);
                    }
                }
            }
            AppStrategyConfig novaSettings = AppStrategyConfig.instance;
            // Ad manager is initialised once, on the first start with GAM + MAX platforms
            if ("gam".equals(novaSettings.networkPrior) && "max".equals(novaSettings.mediationType)
                    && DownloadQuery.getBooleanCrossProcess(application, "nova_config", "first_in", true)) {
                Log.d("Nova-NovaSDK", "#init admanager");
                GamInitializer.getInstance().init(application, null);
                DownloadQuery.putBooleanCrossProcess(application, "nova_config", "first_in", false);
            }
            // The start time is taken again, replacing the value set above, so it now counts from
            // after the strategy and ad manager steps.
            SdkContext.getInstance().startTime = SystemClock.elapsedRealtime();
            CloudLogRecorder recorder = CloudLogRecorder.getInstance();
            String trigger = SdkContext.getInstance().sessionId;
            CloudLogConfig logConfig = (CloudLogConfig) recorder.sessionStore.source;
            // The initialization event is reported only when cloud logging is enabled and this
            // device is sampled; the other two branches only write debug logs.
            if (!logConfig.enabled) {
                Log.d("Nova-CloudLogRecord",
                        "#initialization \u65e5\u5fd7\u4e0a\u62a5\u603b\u5f00\u5173\u5173\u95ed\uff0c\u4e0d\u4e0a\u62a5");
            } else if (!logConfig.sampled) {
                Log.d("Nova-CloudLogRecord",
                        "#initialization \u4e0d\u5728\u6d4b\u8bd5\u91c7\u6837\u8303\u56f4\u5185\uff0c\u4e0d\u4e0a\u62a5");
            } else {
                Log.d("Nova-FOR-TEST", "initialization\uff1a\u5f00\u59cb\u521d\u59cb\u5316nova");
                Bundle bundle = new Bundle();
                bundle.putString("name_s", "initialization");
                bundle.putString("category_s", "Trade_Ad");
                // The trigger field carries the SDK context's session id read above.
                bundle.putString("trigger_s", trigger);
                CloudLogConfig.report(bundle);
            }
            NovaInnerSdk innerSdk = NovaInnerSdk.getInstance();
            // Maps short adapter keys to an AdapterEntry of class name and type. The h5 entry is
            // always added. Each network group has its own try, so a missing SDK class raises
            // NoClassDefFoundError, stops that group at the first missing class and leaves the
            // other groups intact. ab and nab1 share one native class with different types, as do
            // mx and nmx1.
            HashMap<String, AdapterEntry> adapters = new HashMap<>();
            adapters.put("h5", new AdapterEntry(H5InterstitialAd.class.getName(), "COMMON_H5"));
            try {
                adapters.put("adm", new AdapterEntry(AdMobInitializer.class.getName(), "ADMOB_INIT"));
                adapters.put("abn", new AdapterEntry(AdmobBannerAdapter.class.getName(), "ADMOB_BANNER"));
                adapters.put("ab1", new AdapterEntry(AdmobInterstitialAdapter.class.getName(), "ADMOB_INTER"));
                adapters.put("nab1", new AdapterEntry(AdmobNativeAdapter.class.getName(), "ADMOB_NATIVEINTER"));
                adapters.put("ab", new AdapterEntry(AdmobNativeAdapter.class.getName(), "ADMOB_NATIVE"));
                adapters.put("abr", new AdapterEntry(AdmobRewardVideoAdapter.class.getName(), "ADMOB_REWARD"));
                adapters.put("abs", new AdapterEntry(AdmobSplashAdapter.class.getName(), "ADMOB_SPLASH"));
                adapters.put("abr1", new AdapterEntry(AdmobRewardInterstitialAdapter.class.getName(), "ADMOB_REWARDINTER"));
            } catch (NoClassDefFoundError ex) {
                Log.d("Nova-NovaSDK", "do not support admob");
            }
            try {
                adapters.put("gam", new AdapterEntry(GamInitializer.class.getName(), "GAM_INIT"));
                adapters.put("ga1", new AdapterEntry(GamInterstitialAdapter.class.getName(), "GAM_INTER"));
            } catch (NoClassDefFoundError ex) {
                Log.d("Nova-NovaSDK", "do not support google ad mananger");
            }
            try {
                adapters.put("max", new AdapterEntry(MaxInitManager.class.getName(), "MAX_INIT"));
                adapters.put("mxn", new AdapterEntry(MaxBannerAdapter.class.getName(), "MAX_BANNER"));
                adapters.put("mx", new AdapterEntry(MaxNativeAdapter.class.getName(), "MAX_NATIVE"));
                adapters.put("mx1", new AdapterEntry(MaxInterstitialAdapter.class.getName(), "MAX_INTER"));
                adapters.put("mxs", new AdapterEntry(MaxOpenAdAdapter.class.getName(), "MAX_SPLASH"));
                adapters.put("nmx1", new AdapterEntry(MaxNativeAdapter.class.getName(), "MAX_NATIVEINTER"));
                adapters.put("mxr", new AdapterEntry(MaxRewardVideoAdapter.class.getName(), "MAX_REWARD"));
            } catch (NoClassDefFoundError ex) {
                Log.d("Nova-NovaSDK", "do not support max");
            }
            // Stored as NovaInnerSdk.initCallback below; initWithApplication receives a separate
            // SdkInitCallback instance.
            SdkInitCallback initCallback = new SdkInitCallback(20);
            // initialized becomes true only when AppStrategyConfig is enabled. A disabled run can reach
            // this block again, but the adapter registry then stays as first filled and only logs.
            synchronized (innerSdk) {
                // Holding the innerSdk lock makes the initialized check, the registry fill and the
                // SDK init one step against other callers.
                if (!innerSdk.initialized) {
                    Log.w("Nova-NovaInnerSDK", "init SDK");
                    HashMap registeredAdapters = AdapterRegistry.adapters;
                    // The registry is filled only while it is empty, so a second pass keeps the
                    // first adapter set.
                    if (!registeredAdapters.isEmpty()) {
                        Log.d("Nova-ReflectionAdapter", "this method can only call once");
                    } else {
                        registeredAdapters.putAll(adapters);
                    }
                    NovaInnerSdk.initCallback = initCallback;
                    if (!AppStrategyConfig.getInstance().novaEnable) {
                        Log.w("Nova-NovaInnerSDK", "init SDK");
                    } else {
                        // Both Exception and Error from SDK init are logged and swallowed;
                        // initialized is set true either way, so init is not retried in this
                        // process.
                        try {
                            SdkContext.getInstance().initWithApplication(application, new SdkInitCallback(20));
                        } catch (Exception ex) {
                            Log.d("Nova-NovaInnerSDK", String.valueOf(ex.getMessage()));
                        } catch (Error ex) {
                            Log.d("Nova-NovaInnerSDK", String.valueOf(ex.getMessage()));
                        }
                        innerSdk.initialized = true;
                    }
                }
            }
            NovaInnerSdk.getInstance();
            SdkContext.getInstance();
            // A default MultiCallback with no logger is installed only when no listener was set
            // before.
            if (SdkContext.listener == null) {
                MultiCallback multiCallback = new MultiCallback(18, false);
                multiCallback.logger = null;
                SdkContext.listener = multiCallback;
            }
            AdCacheManager.getInstance();
            // Arrays.asList wraps priorityPlacements, so the preload list is fixed-size and backed
            // by that array.
            InterstitialAdManager.preloadPlacements = Arrays.asList(priorityPlacements);
            StringBuilder logBuilder = new StringBuilder("\u8be5\u4ea7\u54c1\u9700\u8981\u4f18\u5148\u6d88\u8017\u7684\u63d2\u5c4f\u5e7f\u544a\u4f4d\u6709[");
            // The log line ends with "ZennovikAn_NewUserfirst_Inter_V101,]", keeping the trailing
            // comma.
            for (String placement : (List<String>) InterstitialAdManager.preloadPlacements) {
                logBuilder.append(placement);
                logBuilder.append(",");
            }
            Log.d("Nova-FOR-TEST", logBuilder.append("]").toString());
            if (!TextUtils.isEmpty(null)) {
                AdManager.getInstance();
                Log.d("Nova-FOR-TEST",
                        String.format("\u8be5\u4ea7\u54c1\u539f\u751f\u5e7f\u544a\u4f4d%1$s\u53ef\u6d88\u8017\u4efb\u610f\u539f\u751f\u5e7f\u544a\u4f4d\u7684\u7f13\u5b58",
                        new Object[]{null}));
            }
            if (!TextUtils.isEmpty(null)) {
                AdjustRevenueTracker.getInstance();
                Log.d("Nova-AdjustLogger",
                        String.format("\u8be5\u4ea7\u54c1\u9996\u4e2a\u63d2\u5c4f\u4f4d\u7684eventToken\u4e3a%1$s",
                        new Object[]{null}));
            }
            if (!TextUtils.isEmpty(null)) {
                AdjustRevenueTracker.getInstance();
                Log.d("Nova-AdjustLogger",
                        String.format("\u8be5\u4ea7\u54c1\u6b21\u65e5\u9996\u4e2a\u63d2\u5c4f\u4f4d\u7684eventToken\u4e3a%1$s",
                        new Object[]{null}));
            }
            if (!TextUtils.isEmpty(null)) {
                RewardAdManager.getInstance();
                Log.d("Nova-AdjustLogger",
                        String.format("\u8be5\u4ea7\u54c1\u9ad8\u4ef7\u6fc0\u52b1\u89c6\u9891\u4e3a%1$s",
                        new Object[]{null}));
            }
            if (!TextUtils.isEmpty(null)) {
                AdjustRevenueTracker.getInstance();
                Log.d("Nova-AdjustLogger",
                        String.format("\u8be5\u4ea7\u54c1\u5e94\u7528\u5185\u63d2\u5c4f\u4f4d\u7684eventToken\u4e3a%1$s",
                        new Object[]{null}));
            }
            if (!TextUtils.isEmpty(null)) {
                AdjustRevenueTracker.getInstance();
                Log.d("Nova-AdjustLogger",
                        String.format("\u8be5\u4ea7\u54c1\u7528\u6237\u6240\u6709\u5e7f\u544a\u884c\u4e3a\uff08\u5e26revenue\uff09\u7684eventToken\u4e3a%1$s",
                        new Object[]{null}));
            }
            return;
        }
        ErrorReporter.report("\u8bf7\u5148\u521d\u59cb\u5316Cloud");
    }

    /**
     * Creates the shared NetworkAdHelper once, under the MediaUtils class lock. Every call then
     * replaces its second, third and fourth parts and runs NetworkAdHelper.initSdk. Any exception,
     * including one from the lazy creation, is ignored.
     */
    public final void initAccountManager() {
        try {
            if (MediaUtils.holder == null) {
                synchronized (MediaUtils.class) {
                    if (MediaUtils.holder == null) {
                        MediaUtils.holder = new NetworkAdHelper(this);
                    }
                }
            }
            NetworkAdHelper helper = MediaUtils.holder;
            helper.second = new UtilityHub(12);
            helper.third = new ChannelConfig(12);
            // The AccountConfig gets the analytics logger named Account as its target before it is
            // attached to the helper.
            AccountConfig idStore = new AccountConfig(2, false);
            idStore.target = org.zenlatec.analytics.AnalyticsLogger.getLogger("Account");
            helper.fourth = idStore;
            NetworkAdHelper.initSdk();
        } catch (Exception ignored) {}
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Read before super.attachBaseContext; element 0 is compared below with DownloadEvents'
        // current process to decide whether the app_hws_webview lock paths are also checked.
        String[] processSuffixes = DownloadEvents.processSuffixes;
        super.attachBaseContext(base);
        instance = this;
        appInstance = this;
        AppContextHolder.getInstance().setAppContext(this);
        BaseApplication.attached = true;
        Context context = AppContextHolder.getContext();
        boolean isEnable = WebCrashFlags.enabled;
        // Releases a stale WebView data directory lock left behind by another process
        try {
            // Any exception in this block is caught at its end, so lock cleanup never stops the
            // cloud SDK init below.
            String processName = CommonUtils3.INSTANCE.getProcessName();
            // WebView.setDataDirectorySuffix exists from API 28 and must run before the process
            // creates its first WebView. Each non-main process gets its own data directory. For
            // example, process "com.garrilia.story.android:core" gets the suffix
            // "_com.garrilia.story.android:core", and
            // ".../app_webview_com.garrilia.story.android:core/webview_data.lock" is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The HashSet drops duplicate paths, and its iteration order decides which
                // existing lock file is picked.
                HashSet<String> lockPaths = new HashSet<>();
                String dataDir = context.getDataDir().getAbsolutePath();
                // Non-main processes set a data directory suffix and check only suffixed paths;
                // the main process sets none and checks both the plain and the suffixed paths.
                if (!TextUtils.equals(context.getPackageName(), processName)) {
                    // A null or empty process name falls back to the package name, so the suffix
                    // is never empty.
                    if (processName == null || processName.length() == 0) {
                        processName = context.getPackageName();
                    }
                    WebView.setDataDirectorySuffix(processName);
                    String suffix = "_" + processName;
                    lockPaths.add(dataDir + "/app_webview" + suffix + "/webview_data.lock");
                    if (processSuffixes[0].equals(DownloadEvents.getInstance().currentProcess)) {
                        lockPaths.add(dataDir + "/app_hws_webview" + suffix + "/webview_data.lock");
                    }
                } else {
                    String suffix = "_" + processName;
                    lockPaths.add(dataDir + "/app_webview/webview_data.lock");
                    lockPaths.add(dataDir + "/app_webview" + suffix + "/webview_data.lock");
                    if (processSuffixes[0].equals(DownloadEvents.getInstance().currentProcess)) {
                        lockPaths.add(dataDir + "/app_hws_webview/webview_data.lock");
                        lockPaths.add(dataDir + "/app_hws_webview" + suffix + "/webview_data.lock");
                    }
                }
                File lockFile = null;
                // Only the first existing lock file found is handled; any others are left alone.
                for (String path : lockPaths) {
                    if (WebCrashFlags.enabled) {
                        Log.d("web_crash", "path:" + path);
                    }
                    File candidate = new File(path);
                    if (candidate.exists()) {
                        lockFile = candidate;
                        break;
                    }
                }
                if (lockFile != null) {
                    try {
                        RandomAccessFile lockAccess = new RandomAccessFile(lockFile, "rw");
                        FileLock lock;
                        try {
                            // tryLock returns null when another process holds the lock. A lock
                            // obtained here is released at once, and the file is closed in finally
                            // either way.
                            lock = lockAccess.getChannel().tryLock();
                            if (lock != null) {
                                lock.close();
                            }
                        } finally {
                            lockAccess.close();
                        }
                        // When the lock is held elsewhere, the file is deleted and recreated
                        // empty, so this process works with a new file rather than the one still
                        // locked.
                        if (lock == null) {
                            boolean deleted = lockFile.delete();
                            try {
                                if (deleted && !lockFile.exists()) {
                                    lockFile.createNewFile();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (lockFile.exists() && lockFile.delete()) {
                            try {
                                if (!lockFile.exists()) {
                                    lockFile.createNewFile();
                                }
                            } catch (Exception createEx) {
                                createEx.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Application application = AppContextHolder.getApplication();
        CloudSdk cloudSdk = CloudSdk.instance;
        // Only the first caller in the process wins the compare-and-set and stores
        // CloudSdk.instance as AppHolder.identifier, which onCreate later dereferences without a
        // null check.
        if (AppHolder.sdkInitFlag.compareAndSet(false, true)) {
            AppHolder.identifier = cloudSdk;
        }
        // Cloud SDK init runs in every process, after the holders are set, using the application
        // taken from AppContextHolder.
        cloudSdk.init(application, 203, "2.9.1.1028", false, "com.garrilia.story.android:core", R.string.app_name,
                R.mipmap.ic_launcher);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            // In the main process only, a throwaway WebView is built from the application context;
            // failures are ignored.
            if (AppUtils3.getApplication().getPackageName().equals(CommonUtils3.INSTANCE.getProcessName())) {
                new WebView(AppContextHolder.getContext());
            }
        } catch (Exception ignored) {}
        Context context = AppContextHolder.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = CommonUtils3.INSTANCE.getProcessName();
            // Non-main processes set their process name as the WebView data directory suffix.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(context.getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        boolean alexAlreadyInitialized;
        // The initialized flag is read and set under the AlexInitializer class lock, so only one
        // caller creates the callback and the config builder.
        synchronized (AlexInitializer.class) {
            alexAlreadyInitialized = AlexInitializer.initialized;
            if (!alexAlreadyInitialized) {
                AlexInitCallback alexInitCallback = new AlexInitCallback();
                // The callback is stored only if classInitFlag was still false.
                if (AppHolder.classInitFlag.compareAndSet(false, true)) {
                    AppHolder.alexCallback = alexInitCallback;
                }
                try {
                    // Building the config class by reflection requires it to be a public static
                    // class with a no-argument constructor; any failure becomes a RuntimeException
                    // that ends startup.
                    Class.forName(XALAlexConfigBuilder.class.getName()).newInstance();
                } catch (Exception ignored) {
                    throw new RuntimeException("Must be a public static class\u3002");
                }
                AlexInitializer.initialized = true;
            }
        }
        // initialize runs outside the lock. If it returns false, a TaskContinuation2 for this
        // application is scheduled on ThreadPools.executor after a 2000 ms delay.
        if (!alexAlreadyInitialized) {
            AlexInitializer.alexConfigClass = XALAlexConfigBuilder.class;
            if (!AlexInitializer.initialize(this)) {
                StoryTask2.delay(2000L)
                        .continueWithCancellation(
                                new TaskContinuation2(
                                        this, 4),
                                ThreadPools.executor, null);
            }
        }
        InstallInfoReporter reporter = new InstallInfoReporter(this);
        EventPayloadBuilder registry = ChannelHolder.config;
        // The install reporter joins the event list only when the ENABLE_ALEX switch value is 1.
        if (FeatureSwitch.ENABLE_ALEX.value == 1) {
            registry.events.add(reporter);
        }
        TaskDispatcher dispatcher = new TaskDispatcher(2);
        boolean cardsAlreadyInitialized;
        // CardUtils.initialized is claimed under its class lock before the work runs, so the card
        // setup is attempted once even if it then returns early.
        synchronized (CardUtils.class) {
            cardsAlreadyInitialized = CardUtils.initialized;
            if (!cardsAlreadyInitialized) {
                CardUtils.initialized = true;
            }
        }
        if (!cardsAlreadyInitialized) {
            AppContainer actionReceiver = AppContainer.instance;
            // Without an image loader the return leaves onCreate itself, not just this block.
            if (dispatcher.getGlideInstance() == null) {
                LogUtil2.warn("image loader is not init");
                return;
            }
            actionReceiver.application = this;
            actionReceiver.dispatcher = dispatcher;
            WeakReference activityRef = ActivityTracker2.activityRef;
            // ActivityWatcher is registered once per process, guarded by the ActivityTracker2
            // class lock.
            synchronized (ActivityTracker2.class) {
                if (!ActivityTracker2.initialized) {
                    ActivityTracker2.initialized = true;
                    registerActivityLifecycleCallbacks(new ActivityWatcher(1));
                }
            }
            // These receivers are registered only when the identifier's id state check passes; the
            // final true argument is passed only for the package-added receiver.
            if (AppHolder.identifier.checkIdState()) {
                IntentFilter packageAddedFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                packageAddedFilter.addAction("android.intent.action.PACKAGE_REPLACED");
                packageAddedFilter.addDataScheme("package");
                AdTracker.register(this,
                        new EventReceiver(3), packageAddedFilter, true);
                // ServiceStarter is handed to the background executor after a 1 ms delay instead
                // of running inline.
                StoryTask2.delay(1L).continueWithCancellation(new ServiceStarter(
                        2, actionReceiver, this), StoryTask2.backgroundExecutor, null);
                AdTracker.register(this, actionReceiver,
                        new IntentFilter("YzoQojYlonQasieVUqoXZBZObADclZ"), false);
                // The installed-action receiver is registered against actionReceiver.application,
                // which is this object, set a few lines above.
                BaseApplication app = actionReceiver.application;
                IntentFilter filter = new IntentFilter("org.itkn.action.HBPI_INSTALLED");
                AdTracker.register(app, new EventReceiver(2), filter, false);
            }
            // When the check passes, the adr file under getFilesDir is deleted; delete simply
            // returns false if the file is absent.
            if (AppHolder.identifier.checkIdState()) {
                (new File(getFilesDir(), "adr")).delete();
            }
            // The download receiver is registered whether or not the id check passed, for two
            // fixed actions plus the package-specific download-success action.
            IntentFilter notificationFilter = new IntentFilter("org.neptune.act.APUP");
            notificationFilter.addAction("org.neptune.act.mainactivity.start");
            notificationFilter.addAction(DownloadManagerBase.ACTION_DOWNLOAD_SUCCESS(getPackageName()));
            AdTracker.register(this,
                    new DownloadReceiver(), notificationFilter, false);
        }
        // This update listener is set while the feature start below is scheduled and is cleared
        // again just after the default listener is registered.
        CloudProps.setUpdateListener(new CloudPropsListener(CloudPropsListener.UPDATE));
        Callback callback = new Callback();
        FeatureConfig featureConfig = FeatureConfig.INSTANCE;
        boolean featuresAlreadyStarted;
        // started is claimed under the featureConfig lock, together with storing the callback, so
        // the feature tasks are scheduled once.
        synchronized (featureConfig) {
            featuresAlreadyStarted = featureConfig.started;
            if (!featuresAlreadyStarted) {
                featureConfig.callback = callback;
                featureConfig.started = true;
            }
        }
        if (!featuresAlreadyStarted) {
            FeatureContinuation continuation = new FeatureContinuation(callback);
            // FeatureCallable runs on the background executor, and its result goes to
            // FeatureContinuation on the default scheduler.
            StoryTask2.callWithExecutor(new FeatureCallable(featureConfig, 4), StoryTask2.backgroundExecutor)
                    .continueWithCancellation(continuation, StoryTask2.defaultScheduler, null);
            if (AppHolder.identifier.checkIdState()) {
                featureConfig.executor.execute(new DelayedTaskRunnable(6));
            }
            // The ad policy part runs only when the current process name equals the identifier
            // application's package name, ignoring case.
            if (CommonUtils3.INSTANCE.getProcessName().equalsIgnoreCase(AppHolder.identifier.application.getPackageName())) {
                ResultUtils.enabledFlag = true;
                ResultUtils.adsEnabled = true;
                ResultUtils.defaultMcc = "432,334";
                CloudPropsListener propsListener = new CloudPropsListener(CloudPropsListener.AD_POLICY);
                String[] propFiles = new String[0];
                if (AppHolder.cloudConfig != null) {
                    // Registered with an empty file list, and only when the cloud config exists.
                    CloudProps.registerListener(new FileListenerWrapper(propsListener), Arrays.copyOf(propFiles, 0));
                }
                // -1 is the default for a missing ksaiad value. When it is missing and jaokkTn
                // still returns its -100 default, initConfig is deferred; otherwise it runs now.
                if (SharedPreferencesCache.getInstance(AppHolder.identifier.application, "ad_sp_helper").getLong("ksaiad", -1L) == -1L) {
                    if ("-100".equals(AppUtils.getConfigString("jaokkTn", "-100"))) {
                        // Retry start later while the remote value is still missing
                        HandlerHolder delayedReporter = HandlerHolder.INSTANCE;
                        // Pending what=1 messages are removed first, so at most one delayed retry
                        // is queued; the new message fires after 15000 ms.
                        delayedReporter.handler.removeMessages(1);
                        Message message = delayedReporter.handler.obtainMessage();
                        message.what = 1;
                        delayedReporter.handler.sendMessageDelayed(message, 15000L);
                    } else {
                        ResultUtils.initConfig();
                    }
                } else {
                    ResultUtils.initConfig();
                }
            }
        }
        CloudProps.registerListener(new CloudPropsListener());
        CloudProps.setUpdateListener(null);
        try {
            // MMKV.initialize returns its root directory, which is logged only in debug builds;
            // failures are ignored.
            String persistDir = MMKV.initialize(this);
            if (AppConfig.DEBUG) {
                Log.d("base_application", "persistDir = [" + persistDir + "]");
            }
        } catch (Exception ignored) {}
        // Installed before initServices, whose start event checks EventLoggerHolder.logger.
        EventLoggerHolder.logger = new TypedProvider(13);
        CookieBuilder.context = AppContextHolder.getContext();
        OkDownloadProvider.context = this;
        // Main-process only: remote config and ads, account, billing, analytics, push and drafts,
        // in that order.
        if (AppUtils3.getApplication().getPackageName()
                .equals(CommonUtils3.INSTANCE.getProcessName())) {
            initServices(AppContextHolder.getApplication());
            initAccountManager();
            ModuleConfig component = new ModuleConfig();
            ArrayList oneTimeSkus = BillingSkus.oneTimeSkus;
            // consumableSkus is the BillingSkus.oneTimeSkus list object itself, while the in-app
            // and subscription lists below are newly built lists.
            component.consumableSkus = oneTimeSkus;
            ArrayList contextSkus = new ArrayList();
            // In-app SKUs are the one-time SKUs followed by the donation SKUs. Subscription SKUs are
            // all subscription SKUs followed by the yearly template SKUs.
            contextSkus.addAll(oneTimeSkus);
            contextSkus.addAll(BillingSkus.donationSkus);
            component.inAppSkus = contextSkus;
            ArrayList requestSkus = new ArrayList();
            boolean isEnabled = BillingSkus.DEBUG;
            requestSkus.addAll(BillingSkus.getAllSubSkus());
            requestSkus.addAll(BillingSkus.yearlyTemplateSkus);
            component.subsSkus = requestSkus;
            component.removeAdsSkus = BillingSkus.getRemoveAdsSkus();
            component.publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlNbVyBeYptk10ZfJ/dPfhPf0anZAIuR1qAYQbW4Zy6EIofAoJ0a9P3iz33Z2UbVFqkVUBAPmBLlMm1Mh+7l6evU6lM8QuxjoTaS+DET84rIDwbagzRsAwGLY3ei8LXfY2vKFfayMKEldHfx7VEBd8eqKfI6dAIE0G5c3WE4gO+01uTUOxlOSOpmasP5Iv5cynVzpioPAshCFPnSxo89+j3yuPOQiNavD0DiF1WNFomTpeghb//4VrVajKxBtjUMPqG+KZh0fgQNx9YrzVReyUCvPoYLUR9WKK6/uU70zuoS4iDOAaeS4XLs2KgAtgwW4Luu0XNL+A0Qudt1cD6WMvQIDAQAB";
            boolean isEnableLog = BillingManager2.debug;
            // The billing manager is a lazy singleton. Its knownSkus list is replaced by the
            // remove-ads SKUs only when that list is non-null; otherwise it keeps its entries.
            BillingManager2 billingManager = (BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue();
            ArrayList knownSkus = billingManager.knownSkus;
            billingManager.context = getApplicationContext();
            List removeAdsSkus = (List) component.removeAdsSkus;
            if (removeAdsSkus != null) {
                knownSkus.clear();
                knownSkus.addAll(removeAdsSkus);
            }
            component.listener = billingManager;
            // The manager becomes the component's listener before the BillingManager client is
            // built from that component.
            billingManager.billingClient = new BillingManager(getApplicationContext(), component);
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            SignatureProvider.appId = (new String[]{"31200"})[0];
            Application app = AppContextHolder.getApplication();

            // The compare-and-set lets the analytics logger and the push receivers below be set up
            // once per process.
            if (Analytics2.initialized.compareAndSet(false, true)) {
                Analytics2.logger = new TypedProvider(21);
                PushTokenManager tokenManager = (PushTokenManager) PushTokenManager.sharedLock.get();
                tokenManager.application = AppHolder.identifier.application;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.SCREEN_ON");
                // A failed receiver registration is ignored, and the token manager's task 25 is
                // submitted anyway.
                try {
                    tokenManager.application.registerReceiver(tokenManager.helper, filter);
                } catch (Exception ignored) {}
                ExecutorHolder2.executor.submit(new TaskRunner2(tokenManager, 25));

                // ConfigHolder follows the same pattern: a SCREEN_ON receiver, then its task 24 on
                // the same executor.
                ConfigHolder binder = (ConfigHolder) ConfigHolder.defaultConfig.get();
                binder.application = AppHolder.identifier.application;
                IntentFilter tokenFilter = new IntentFilter();
                tokenFilter.addAction("android.intent.action.SCREEN_ON");
                try {
                    binder.application.registerReceiver(binder.tokenTracker, tokenFilter);
                } catch (Exception ignored) {}
                ExecutorHolder2.executor.submit(new TaskRunner2(binder, 24));
                InAppMessageManager manager = (InAppMessageManager) InAppMessageManager.DEFAULT_FACTORY.get();
                Context managerContext = manager.application;
                TokenRefreshReceiver tracker = manager.tracker;
                // Push message receivers are registered only if the manager has a tracker.
                if (tracker != null) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.peltevio.push.onreceivemsg");
                    intentFilter.addAction("com.peltevio.push.onreceivemsg.click");
                    try {
                        managerContext.registerReceiver(tracker, intentFilter);
                    } catch (Throwable th) {
                        // On failure the tracker is unregistered and registered once more; a
                        // second failure is only printed.
                        try {
                            managerContext.unregisterReceiver(tracker);
                            managerContext.registerReceiver(tracker, intentFilter);
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                        }
                    }
                    // The in-app message handler on the main looper is created only if none exists
                    // yet.
                    if (manager.callback == null) {
                        manager.callback = new InAppMessageHandler(manager, managerContext.getMainLooper());
                    }
                }
            }
            // Push handlers are added in the order 2 then 1; handler 0 goes to the in-app message
            // manager only if it has none.
            PushManager.addHandler(new PushHandler(2));
            AdUtils.cacheManager = new TypedHolder(app, 19);
            PushHandler pushHandler = new PushHandler(0);
            InAppMessageManager messageManager = (InAppMessageManager) InAppMessageManager.DEFAULT_FACTORY.get();
            if (messageManager.pushHandler == null) {
                messageManager.pushHandler = pushHandler;
            }
            PushManager.addHandler(new PushHandler(1));
            JavaNetCookies.updateRipItUpCount(0);
            // The holder is published as DraftObserverHolder.instance and tied to a lifecycle
            // task; its DraftObservable is assigned last.
            DraftObserverHolder buffer = new DraftObserverHolder();
            DraftObserverHolder.instance = buffer;
            AppContextHolder.getApplication()
                    .registerActivityLifecycleCallbacks(
                            new ActivityLifecycleTask(buffer, 1));
            // AppUtils3.application is set to the holder's application, and its application
            // context initialises AppContext2.
            Application app2 = AppUtils3.application = AppContextHolder.getApplication();
            AppContext2.init(app2.getApplicationContext());
            buffer.data = new DraftObservable();
        }
        // When the id check passes, pending device-identifier logs are flushed, in every process.
        if (AppHolder.identifier.checkIdState()) {
            CloudSdk cloudSdk = CloudSdk.instance;
            DeviceIdentifierBase.flushPendingLog();
        }
        // Installed last, and only if onCreate did not return at the image-loader check;
        // CrashHandler is given whichever default handler was set before.
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previousHandler));
    }

    /**
     * Must stay a public static class with a no-argument constructor, because onCreate creates it
     * by reflection and treats failure as fatal. It supplies the two server endpoints to the base
     * config.
     */
    public static final class XALAlexConfigBuilder extends BaseConfig {
        @Override
        public String getAdvertisementServerUrl() {
            return "https://ads.example/phoenix/stark/put/6";
        }

        @Override
        public String getServerUrl() {
            return "https://events.example/phoenix/events/put/6";
        }
    }
}
