package renvolix;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process-wide holder of the application and its facts, which the app's modules read under
 * several names (instance, INSTANCE, holder, current, info, sharedState, contextHolder, Companion):
 * all name the same holder. The cloud SDK fills it when it is initialized with the application
 * (DeviceIdentifierBase.init); the start-up flags and hooks are set once by the application.
 */
public final class AppHolder {
    public static final AppHolder instance = new AppHolder();
    public static final AppHolder INSTANCE = instance;
    public static final AppHolder holder = instance;
    public static final AppHolder current = instance;
    public static final AppHolder info = instance;
    public static final AppHolder sharedState = instance;
    public static final AppHolder contextHolder = instance;
    public static final AppHolder Companion = instance;

    /** Set once: the cloud SDK is put into its holder field at the first start. */
    public static final AtomicBoolean sdkInitFlag = new AtomicBoolean(false);
    public static final AtomicBoolean installed = new AtomicBoolean(false);
    /** Set once: the alex start callback is installed at the first start. */
    public static final AtomicBoolean classInitFlag = new AtomicBoolean(false);
    /** The alex start callback, installed by the application at its first start. */
    public static AlexInitCallback alexCallback;
    /** The cloud's remote config, once one is installed; the ad setup at start waits for it. */
    public static volatile Object cloudConfig;
    /** The cloud SDK's entry (CloudSdk), which the application initializes at start. */
    public static DeviceIdentifierBase identifier;
    /** The app-info reporters (AppInfoReporter) that fill the install report; guarded by AppHolder.class. */
    public static final java.util.HashSet infoItems = new java.util.HashSet();

    public Application application;
    public Application app;
    public Application context;
    public Application appContext;
    public String versionName;
    /** Whether the device's brand is the one the SDK's reports flag (BaseConfig.isBrandWithA); nothing sets it yet, so it stays false. */
    public boolean brandWithA;
    /** Whether the SDK talks to its test hosts (CachedConfig picks the register host by it); nothing sets it, so the release hosts are used. */
    public boolean debug;
    /** The install's channel and its extra values, which the cloud SDK's init sets (DeviceIdentifierBase.init). */
    public String channel;
    public String channelExtra;

    /** Fills the holder with the application and its version, as the cloud SDK's init does. */
    public static void attach(Application application) {
        AppHolder holder = instance;
        holder.application = application;
        holder.app = application;
        holder.context = application;
        holder.appContext = application;
        try {
            holder.versionName = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            holder.versionName = "";
        }
    }

    /** Whether the holder has been filled with the application (attach). */
    public boolean isInitialized() {
        return application != null;
    }

    /** Whether this code runs in the application's main process, the one named after its package. */
    public boolean isMainProcess() {
        return application.getPackageName().equals(InputStreamBase2.readId());
    }

    /** The app's id at the cloud, which the application sets at start (SignatureProvider.appId). */
    public String getAppId() {
        return SignatureProvider.appId;
    }

    /** The cloud SDK's user token, as its register answer left it in the "rg" preferences; "" before one. */
    public String getToken() {
        return application.getSharedPreferences("rg", 0).getString("tk", "");
    }

    public String getChannelExtra() {
        return channelExtra;
    }

    public static Application getApplication() {
        return instance.application;
    }

    public static Context getContext() {
        return instance.context;
    }
}
