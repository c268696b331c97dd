package org.brilaria.saturn.stark.mediation.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.selnovel.mobileads.AthenaSDK;
import com.selnovel.mobileads.config.AthenaConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.Map;

import com.garrilia.story.android.StringResolver;
import org.brilaria.saturn.stark.base.core.BaseInitManager;
import org.brilaria.saturn.stark.base.tracking.event.InitTracker;
import org.brilaria.saturn.stark.base.AppContextHolder;
import org.brilaria.saturn.stark.base.config.ConfigManager;
import org.brilaria.saturn.stark.base.config.ParamsProvider;

public final class AdmobInitManager extends BaseInitManager {

    private static final String TAG = StringResolver.resolve("");

    private static AdmobInitManager instance;

    private static volatile boolean sInitSuccess = false;

    private static volatile boolean sInitGoing = false;

    private final Object sLock = new Object();

    private AdmobInitManager() {
    }

    public static synchronized AdmobInitManager getInstance() {
        if (instance == null) {
            instance = new AdmobInitManager();
        }

        return instance;
    }

    public final void doInit() {
        if (!sInitGoing && !sInitSuccess) {
            sInitGoing = true;
            initSDK(AppContextHolder.getAppContext(), null);
        }
    }


    @Override
    public final void checkInit(InitCallback listener) {
        if (listener != null) {
            listener.onFailure(StringResolver.resolve(""));
        }
    }

    @Override
    public final String getMediationName() {
        return StringResolver.resolve("");
    }

    @Override
    public final String getMediationVersion() {
        return AdmobConst.getMediationVersion();
    }

    @Override
    public final String getMediationSDKClass() {
        return StringResolver.resolve("");
    }

    @Override
    public final void initSDK(Context context, InitCallback listener) {
        synchronized (sLock) {
            // sInitSuccess is true
            if (sInitSuccess) {
                if (listener != null) {
                    listener.onSuccess();
                }
                return;
            } else if (sInitGoing) {
                checkInit(listener);
                return;
            } else {
                sInitGoing = true;
            }
        }

        RequestConfiguration configuration = new RequestConfiguration.Builder().build();
        MobileAds.setRequestConfiguration(configuration);

        initInternal(context, listener);
    }

    private void initInternal(Context context, InitCallback listener) {
        AppContextHolder.getInstance().markInitStart(SystemClock.elapsedRealtime());
        final long startTime = SystemClock.elapsedRealtime();
        InitTracker.getInstance().reportInitStart(AppContextHolder.getInstance().getAppKey(), getMediationName(), AppContextHolder.getInstance().getStartTime(), startTime - AppContextHolder.getInstance().getBaseTime());


        AppContextHolder.getInstance().postTask(() -> {
                    MobileAds.initialize(context, status -> {

                        sInitGoing = false;

                        Map<String, AdapterStatus> adapterStatusMap = status.getAdapterStatusMap();

                        // Initialization counts as successful once any adapter reports READY.
                        boolean isAnyReady = false;

                        for (String key : adapterStatusMap.keySet()) {
                            AdapterStatus adapterStatus = adapterStatusMap.get(key);
                            if (adapterStatus != null && adapterStatus.getInitializationState() == AdapterStatus.State.READY) {
                                isAnyReady = true;
                                break;
                            }
                        }

                        if (!isAnyReady) {
                            checkInit(listener);
                            return;
                        }

                        long costTime = SystemClock.elapsedRealtime() - startTime;

                        InitTracker.getInstance().reportInitEnd(AppContextHolder.getInstance().getAppKey(), getMediationName(), costTime, costTime + AppContextHolder.getInstance().getStartTime());

                        sInitSuccess = true;

                        if (listener != null) {
                            listener.onSuccess();
                        }

                        AppContextHolder.getInstance().onInitComplete();
                        MobileAds.setAppMuted(ConfigManager.getInstance().isMuted());
                    });

                }
        );
        initAthenaSDK(context);
    }

    private void initAthenaSDK(Context context) {
        if (context == null) return;

        String mServerParams = ParamsProvider.from(context).getServerParams();

        if (TextUtils.isEmpty(mServerParams)) return;

        AthenaConfig athenaConfig = new AthenaConfig
                .Builder()
                .setBuilderServerParams(mServerParams)
                .build();

        AthenaSDK.initSDK(context, athenaConfig);
    }
}
