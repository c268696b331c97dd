package org.brilaria.saturn.stark.mediation.gam;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.garrilia.story.android.StringResolver;

import org.brilaria.saturn.stark.base.common.BaseInitManager;
import org.brilaria.saturn.stark.base.stats.init.InitTracker;
import org.brilaria.saturn.stark.base.AppContextHolder;
import org.brilaria.saturn.stark.base.settings.MuteSettings;

public final class GamInitManager extends BaseInitManager {
    private static final String TAG = StringResolver.resolve("");
    private static GamInitManager instance;
    private boolean sInitSuccess;
    private boolean sInitGoing;
    private InitListener mInitListener;

    private GamInitManager() {
        sInitSuccess = false;
        sInitGoing = false;
    }

    public static synchronized GamInitManager getInstance() {
        if (instance == null) {
            instance = new GamInitManager();
        }
        return instance;
    }

    @Override
    public void checkInit(InitListener listener) {
        if (listener != null) {
            listener.onInitFailed(StringResolver.resolve(""));
        }
    }

    @Override
    public String getMediationName() {
        return StringResolver.resolve("");
    }

    @Override
    public String getMediationVersion() {
        return GamConst.getMediationVersion();
    }

    @Override
    public String getMediationSDKClass() {
        return StringResolver.resolve("");
    }

    @Override
    public void initSDK(Context context, InitListener listener) {
        if (listener != null) {
            this.mInitListener = listener;
        }
        if (sInitSuccess) {
            if (mInitListener != null) {
                mInitListener.onInitSucceeded();
                mInitListener = null;
            }
            return;
        }

        // A second request while initialization is still running is reported through checkInit.
        if (sInitGoing) {
            checkInit(mInitListener);
            return;
        }
        sInitGoing = true;
        MobileAds.setRequestConfiguration(new RequestConfiguration.
                Builder().build());
        initInternal(context, listener);
    }

    private void initInternal(Context context, InitListener listener) {
        AppContextHolder.getInstance().setMediationInitStartTime(SystemClock.elapsedRealtime());

        final long begin = SystemClock.elapsedRealtime();
        InitTracker.getInstance().trackStart(AppContextHolder.getInstance().getInitSessionId(), StringResolver.resolve(""), AppContextHolder.getInstance().getSdkInitCost(), begin - AppContextHolder.getInstance().getSdkInitStartTime());

        AppContextHolder.getInstance().runOnInit(() -> MobileAds.initialize(context, initializationStatus -> {
            sInitGoing = false;
            sInitSuccess = true;

            long end = SystemClock.elapsedRealtime();
            long timeConsuming = end - begin;
            InitTracker.getInstance().trackEnd(AppContextHolder.getInstance().getInitSessionId(), StringResolver.resolve(""), timeConsuming, timeConsuming + AppContextHolder.getInstance().getSdkInitCost());
            MobileAds.setAppMuted(MuteSettings.getInstance().isMuted());
        }));
    }
}
