package com.mopub.mobileads;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.inmobi.sdk.InMobiSdk;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.util.AsyncTasks;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;
import com.garrilia.story.android.StringDecoder;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import defPackage.ConsentProvider;
import defPackage.SdkInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.common.app.AppContext;
import org.json.JSONObject;
import org.galvalor.stark.core.StarkContext;
import org.galvalor.stark.mopub.adapter.AdImpressionTracker;

public class MoPubStarkInit extends Observable {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");
    public static final String TEST_DEVICE_ADMOB = StringDecoder.decode("");

    /** Silently drops tasks that the pool rejects. */
    public static class DiscardPolicy implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
        }
    }

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>(128);
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, StringDecoder.decode("") + mCount.getAndIncrement());
        }
    };

    public static final Executor THREAD_POOL_EXECUTOR
        = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS,
        TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory, new DiscardPolicy());

    public static boolean isInitAfterOneMinute = false;

    private static MoPubStarkInit instance;
    private boolean isInitializing;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private static final String INMOBI_APP_KEY = SdkInfo.keyPrefix()+StringDecoder.decode("");
    private static final String PANGLE_APP_KEY = SdkInfo.keyPrefix()+StringDecoder.decode("");

    private static final String ADCOLONY_APP_ID = SdkInfo.keyPrefix()+StringDecoder.decode("");
    private static final String TAPJOY_APP_ID = SdkInfo.keyPrefix()+StringDecoder.decode("");

    private static final String MINTEGRAL_APP_ID = SdkInfo.idKeyPrefix()+StringDecoder.decode("");
    private static final String MINTEGRAL_APP_KEY = SdkInfo.keyPrefix()+StringDecoder.decode("");

    private static final String VUNGLE_APP_KEY = SdkInfo.keyPrefix()+StringDecoder.decode("");

    private MoPubStarkInit() {
    }

    private int getAppId(String key) {
        try {
            return StarkContext.getContext().getPackageManager()
                        .getApplicationInfo(StarkContext.getContext().getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getInt(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String getAppKey(String key) {
        try {
            return StarkContext.getContext().getPackageManager()
                        .getApplicationInfo(StarkContext.getContext().getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MoPubStarkInit getInstance() {
        if (instance == null) {
            synchronized (MoPubStarkInit.class) {
                if (instance == null) {
                    instance = new MoPubStarkInit();
                }
            }
        }
        return instance;
    }


    public static boolean isSdkInitialized() {
        return MoPub.isSdkInitialized();
    }

    public void addObservers(Observer observer) {
        addObserver(observer);
    }

    public void init(Context context, String moPubAdUnitId) {
        try {
            MoPub.setLocationAwareness(MoPub.LocationAwareness.DISABLED);

            final Application appContext = AppContext.getApplication();

            if (TextUtils.isEmpty(moPubAdUnitId)) {
                return;
            }

            if (isSdkInitialized()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setChanged();
                        notifyObservers();
                    }
                });
                return;
            }

            if (isInitializing) {
                return;
            }
            isInitializing = true;
            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(moPubAdUnitId);

            String adColonyAppId = getAppKey(ADCOLONY_APP_ID);
            String[] zoneIds = new String[0];
            AdColony.configure(appContext, AdColonyAdapterConfiguration.getAdColonyAppOptionsAndSetConsent(""), adColonyAppId, zoneIds);
            HashMap<String, String> adColonyConfigMap = new HashMap<>();
            adColonyConfigMap.put(StringDecoder.decode(""), adColonyAppId);
            configBuilder.withMediatedNetworkConfiguration(AdColonyAdapterConfiguration.class.getName(),
                    adColonyConfigMap);


            JSONObject consent = new JSONObject();
            consent.put(StringDecoder.decode(""), ConsentProvider.getConsent());

            String flagValue = StringDecoder.decode("");
            consent.put(StringDecoder.decode(""), flagValue);

            String inmobiAppKey = getAppKey(INMOBI_APP_KEY);
            if(!TextUtils.isEmpty(inmobiAppKey)) {
                InMobiSdk.init(appContext, inmobiAppKey, consent);
                HashMap<String, String> inmobiConfigMap = new HashMap<>();
                inmobiConfigMap.put(StringDecoder.decode(""), inmobiAppKey);

                configBuilder.withAdditionalNetwork(InMobiAdapterConfiguration.class.getName())
                        .withMediatedNetworkConfiguration(InMobiAdapterConfiguration.class.getName(), inmobiConfigMap);
            }

            HashMap<String, String> pangleConfigMap = new HashMap<>();
            String pangleAppKey = getAppKey(PANGLE_APP_KEY);
            if(!TextUtils.isEmpty(pangleAppKey)) {
                pangleConfigMap.put(StringDecoder.decode(""), pangleAppKey);

                configBuilder.withAdditionalNetwork(PangleAdapterConfiguration.class.getName())
                        .withMediatedNetworkConfiguration(PangleAdapterConfiguration.class.getName(), pangleConfigMap);
            }

            HashMap<String, String> tapjoyConfigMap = new HashMap<>();
            String tapjoyAppKey = getAppKey(TAPJOY_APP_ID);
            if(!TextUtils.isEmpty(tapjoyAppKey)) {
                tapjoyConfigMap.put(StringDecoder.decode(""), tapjoyAppKey);

                configBuilder.withAdditionalNetwork(TapjoyAdapterConfiguration.class.getName())
                        .withMediatedNetworkConfiguration(TapjoyAdapterConfiguration.class.getName(), tapjoyConfigMap);
            }

            String vungleAppKey = getAppKey(VUNGLE_APP_KEY);
            if(!TextUtils.isEmpty(vungleAppKey)) {
                HashMap<String, String> vungleConfigMap = new HashMap<>();
                vungleConfigMap.put(StringDecoder.decode(""), vungleAppKey);

                configBuilder.withAdditionalNetwork(VungleAdapterConfiguration.class.getName());
                configBuilder.withMediatedNetworkConfiguration(VungleAdapterConfiguration.class.getName(), vungleConfigMap);
            }

            HashMap<String, String> mintegralConfigMap = new HashMap<>();
            String mintegralAppKey = getAppKey(MINTEGRAL_APP_KEY);
            int mintegralAppId = getAppId(MINTEGRAL_APP_ID);

            if(!TextUtils.isEmpty(mintegralAppKey) && mintegralAppId != 0) {
                mintegralConfigMap.put(StringDecoder.decode(""), mintegralAppKey);
                mintegralConfigMap.put(StringDecoder.decode(""), String.valueOf(mintegralAppId));

                configBuilder.withAdditionalNetwork(MintegralAdapterConfiguration.class.getName());
                configBuilder.withMediatedNetworkConfiguration(MintegralAdapterConfiguration.class.getName(), mintegralConfigMap);
            }


            SdkConfiguration sdkConfiguration = configBuilder.build();
            MoPub.initializeSdk(context, sdkConfiguration, new SdkInitializationListener() {
                @Override
                public void onInitializationFinished() {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isInitAfterOneMinute = true;
                            setChanged();
                            notifyObservers();
                            isInitializing = false;
                        }
                    }, 1000);
                }
            });
            AsyncTasks.setExecutor(THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initBeforeLoad() {
        ImpressionsEmitter.addListener(new ImpressionListener() {
            @Override
            public void onImpression(String adUnitId, ImpressionData impressionData) {
                if(impressionData == null) {
                    return;
                }
                AdImpressionTracker.Tracker.trackImpression(impressionData);
            }
        });

        String vungleAppKey = getAppKey(VUNGLE_APP_KEY);
        if(!TextUtils.isEmpty(vungleAppKey)) {
            Vungle.init(vungleAppKey, StarkContext.getContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(VungleException e) {
                }

                @Override
                public void onAutoCacheAdAvailable(String s) {
                }
            });
        }
    }

    public void removeObserver(Observer observer) {
        deleteObserver(observer);
    }
}
