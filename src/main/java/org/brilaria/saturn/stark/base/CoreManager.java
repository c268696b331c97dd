package org.brilaria.saturn.stark.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;
import renvolix.AdConfig3;
import renvolix.AdSdkInitializer;
import renvolix.AppContext2;
import renvolix.ClassInstantiator;
import renvolix.ConfigManager2;
import renvolix.ConfigProvider;
import renvolix.ConfigStore4;
import renvolix.TokenGenerator;
import renvolix.PrefsHelper3;
import renvolix.TaskExecutor4;

import java.lang.ref.SoftReference;
import java.util.Map;

public class CoreManager {

    private final static String tag = StringDecoder.decode("");

    private static Context appContext;

    private static volatile AdConfig3 adConfig;

    private static ConfigProvider configProvider;

    private volatile String sessionId;

    private volatile SoftReference<Activity> currentActivity;


    private volatile String uniqueId;

    private volatile int loadState;

    private static AdSdkInitializer.InitCallback initListener;

    public static Map<String, Object> extras;

    private boolean enabled = true;

    private volatile long offset;

    private volatile long bootTime;

    private volatile long serverTime;

    private volatile long elapsedOffset;

    private static volatile CoreManager instance;

    private final Handler mainHandler;

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setCurrentActivity(activity);
            if (ConfigManager2.getInstance().isInitOnActivityCreated()) {
                loadSdk();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setCurrentActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static synchronized CoreManager getInstance() {
        if (instance == null){
            instance = new CoreManager();
        }
        return instance;
    }

    private CoreManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        uniqueId = TokenGenerator.generateId();
    }


    private void setCurrentActivity(Activity activity) {
        currentActivity = new SoftReference<>(activity);
        if (appContext == null) {
            appContext = activity.getApplicationContext();
        }
    }

    public static void setConfigProvider(ConfigProvider provider) {
        configProvider = provider;
    }


    public static Context getAppContext() {
        return appContext == null ? AppContext2.getContext(): appContext;
    }


    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void initContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }



    public synchronized void init(Context context, final AdSdkInitializer.InitCallback callback) {


        if (callback != null) {
            initListener = callback;
        }

        if (context == null) {
            if (initListener != null) {
                initListener.onFailure(StringDecoder.decode(""));
            }
            return;
        }

        appContext = context.getApplicationContext();

        if (context instanceof Activity) {
            setCurrentActivity((Activity) context);
            currentActivity.get().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } else if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }


        if (ConfigManager2.getInstance().isForceInit() ||
            !PrefsHelper3.getBoolean(context, StringDecoder.decode(""), StringDecoder.decode(""), true)) {
            loadSdk();
        }
    }

    public void applyAdConfig(AdConfig3 adConfig) {
        if (CoreManager.adConfig == null) {
            CoreManager.adConfig =  new AdConfig3.AdConfigBuilder().build();
        }
        if (adConfig != null && adConfig.params != null) {
            CoreManager.adConfig.params = adConfig.params;
        }
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
            return;
        }
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable r, long delay) {
        mainHandler.postDelayed(r, delay);
    }

    public long getElapsedOffset() {
        return elapsedOffset;
    }

    public void runAsync(Runnable runnable) {
        TaskExecutor4.getInstance().post(runnable);
    }


    public void recordBootTime(long bootTime) {
        if (this.bootTime == 0L) {
            this.elapsedOffset = bootTime - this.offset;
            this.bootTime = bootTime;
        }
    }

    public  long getBootTime() {
        return this.bootTime;
    }

    public void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public Long getServerTime() {
        if (this.serverTime == 0L) {
            this.serverTime = ConfigStore4.getInstance().getTimeoutMillis();
        }
        return this.serverTime;
    }

    public String getDeviceId() {
        return uniqueId;
    }

    public synchronized Activity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity.get();
        }
        return null;
    }

    public AdConfig3 getAdConfig() {
        return adConfig;
    }

    public String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            sessionId =  ConfigManager2.getInstance().getSessionId();
        }
        return sessionId;
    }

    public void loadSdk() {
        // loadState: 1 = initialized, -1 = failed
        if (loadState == 1) {
            return;
        }
        AdSdkInitializer adSdkInitializer = ClassInstantiator.createInstance(ConfigManager2.getInstance().getInitializerClassName());
        if (adSdkInitializer != null) {
            adSdkInitializer.init(appContext, new AdSdkInitializer.InitCallback() {
                @Override
                public void onFailure(String message) {
                    if (initListener != null) {
                        initListener.onFailure(message);
                    }
                    loadState = -1;

                }

                @Override
                public void onSuccess() {
                    notifyInitSuccess();
                    loadState = 1;
                }
            });
        }
    }



    public void notifyInitSuccess() {
        if (initListener != null) {
            initListener.onSuccess();
        }
    }
}
