/*
 * Holds process-wide ad SDK state. A lazily created singleton keeps the activity in a soft
 * reference, a main-thread handler, a session id and start timing, while static fields hold the
 * application context and the error callback. initWithApplication stores the context and callback,
 * registers the activity watcher and may call doInit. doInit picks the mediation named in asset
 * properties, looks its adapter class up in AdapterRegistry, builds it by reflection and calls its
 * init.
 */
package renvolix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.UUID;

public final class SdkContext {
    /**
     * Filled by initWithApplication, or by registerLifecycle and setActivity only while still
     * null; getContext falls back to AppHolder when it is null.
     */
    public static Context appContext;
    public static ErrorCallback config;
    /**
     * Created by the first getInstance call; volatile so other threads see the published instance.
     */
    public static volatile SdkContext instance;
    public static volatile renvolix.MultiCallback listener;
    public Class managerClass;
    /**
     * A soft reference lets the activity be reclaimed under memory pressure; while it is null,
     * registerLifecycle and initWithApplication register the lifecycle watcher.
     */
    public volatile SoftReference<Activity> activityRef;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile long startTime;
    public volatile int initState;
    public volatile long elapsedTime;
    /**
     * 0 means no start has been recorded yet.
     */
    public volatile long firstTime;
    public volatile String sessionId;
    public final renvolix.ActivityWatcher lifecycleCallbacks;

    public static Context getContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        return AppHolder.instance.context;
    }

    public static synchronized renvolix.SdkContext getInstance() {
        if (instance == null) {
            instance = new renvolix.SdkContext();
        }
        return instance;
    }

    public static String getSdkChannel() {
        return AppStrategyConfig.getInstance().getMediationDisplayName();
    }


    public final void doInit() {
        // initState 1 turns doInit into a no-op.
        if (this.initState == 1) {
            return;
        }
        Log.w("Nova-SDKContext", "doInit");
        AppStrategyConfig appStrategyConfig = AppStrategyConfig.getInstance();
        appStrategyConfig.mediationType = AppUtils.getAssetProperty(appStrategyConfig.properties, "request_mediation_type", "adm");
        AppUtils.getAssetProperty(appStrategyConfig.properties, "admost_app_id", "");
        appStrategyConfig.reloadSettings();
        // Unknown mediation types fall back to "adm"
        String mediation;
        switch (appStrategyConfig.mediationType) {
            case "admost":
                mediation = "admost";
                break;
            case "shi":
                mediation = "shi";
                break;
            case "max":
                mediation = "max";
                break;
            default:
                mediation = "adm";
                break;
        }
        HashMap adapters = AdapterRegistry.adapters;
        String sdkClassName;
        // A mediation name with no AdapterRegistry entry leaves the class name null, so no SDK
        // initializer is built.
        if (!TextUtils.isEmpty(mediation) && adapters.containsKey(mediation)) {
            sdkClassName = ((AdapterEntry) adapters.get(mediation)).className;
        } else {
            sdkClassName = null;
        }
        Log.w("Nova-SDKContext", "managerClassName=" + sdkClassName);
        AdSdkInitializer initializer = null;
        if (!TextUtils.isEmpty(sdkClassName)) {
            // setAccessible lets a non-public no-argument constructor be used; a missing class, a
            // wrong type or a throwing constructor is only logged, leaving initializer null.
            try {
                Constructor<?> constructor = Class.forName(sdkClassName).getDeclaredConstructor();
                constructor.setAccessible(true);
                initializer = (AdSdkInitializer) constructor.newInstance();
            } catch (Throwable e) {
                Log.d("Nova-CustomAdapterFactory", String.valueOf(e.getMessage()));
            }
        }
        if (initializer != null) {
            // Receives the static appContext, which is null if no context has been stored yet.
            initializer.init(appContext, new AccountConfig(this, 20));
        }
    }

    /**
     * Returns null when no activity was set or the soft reference was cleared.
     */
    public final synchronized Activity getCurrentActivity() {
        SoftReference<Activity> softReference = this.activityRef;
        if (softReference != null) {
            return softReference.get();
        }
        return null;
    }

    public final synchronized void initWithApplication(Application app, ErrorCallback helper) {
        config = helper;
        appContext = app.getApplicationContext();
        if (this.activityRef == null) {
            app.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
        AppStrategyConfig appStrategyConfig = AppStrategyConfig.getInstance();
        // doInit runs here only when networkPrior is empty or the cross-process first_in flag is
        // false; for example, a set networkPrior with first_in unset (default true) skips it.
        if (TextUtils.isEmpty(appStrategyConfig.networkPrior) || !DownloadQuery.getBooleanCrossProcess(app, "nova_config", "first_in", true)) {
            doInit();
        }
    }

    public final void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns; on other threads it is
        // queued on the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            this.mainHandler.post(runnable);
        }
    }
    public final void runDelayed(Runnable runnable, long delayMillis) {
        // Posts even when called from the main thread, so the runnable runs no sooner than
        // delayMillis later.
        this.mainHandler.postDelayed(runnable, delayMillis);
    }

    public SdkContext() {
        this.startTime = 0L;
        this.firstTime = 0L;
        this.elapsedTime = 0L;
        // Each new instance gets a fresh random UUID as its session id.
        this.sessionId = UUID.randomUUID().toString();
        this.lifecycleCallbacks = new renvolix.ActivityWatcher(this, 2);
    }

    public final void registerLifecycle(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        // Only while activityRef is null does a call store an Activity and register the watcher;
        // later calls change nothing but a still-null appContext.
        if (this.activityRef == null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                setActivity(activity);
                activity.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
            } else if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
            }
        }
    }

    public final void recordStart(long time) {
        // Records once. elapsedTime is time minus startTime: startTime 1000 and time 1500 give
        // 500. Passing time 0 leaves firstTime at 0, so a later call records again.
        if (this.firstTime == 0) {
            this.elapsedTime = time - this.startTime;
            this.firstTime = time;
        }
    }

    public final void setActivity(Activity activity) {
        // Replaces any earlier reference; appContext is taken from the activity only when it is
        // still null.
        this.activityRef = new SoftReference<>(activity);
        if (appContext == null) {
            appContext = activity.getApplicationContext();
        }
    }
}
