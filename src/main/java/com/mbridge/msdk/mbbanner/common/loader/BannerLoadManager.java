package com.mbridge.msdk.mbbanner.common.loader;

import android.content.Context;
import android.os.Handler;

import com.mbridge.msdk.config.AdUnitConfig;
import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.mbbanner.common.listener.BannerCacheCallback;
import com.mbridge.msdk.mbbanner.common.listener.BannerLoadCallback;
import com.mbridge.msdk.mbbanner.common.request.BannerAdSlot;
import com.mbridge.msdk.mbbanner.common.request.BannerRequestParams;
import com.mbridge.msdk.mbbanner.common.util.BannerReporter;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BannerLoadManager {
    private static final String logTag = BannerLoadManager.class.getSimpleName();
    private static volatile BannerLoadManager instance;
    private Context context = SdkController.getInstance().getContext();
    private BannerReporter helper = new BannerReporter();
    private Map<String, BannerAdSlot> campaigns = new ConcurrentHashMap();
    private Map<String, Boolean> loadingFlags = new ConcurrentHashMap();
    private Map<String, Handler> handlers = new ConcurrentHashMap();
    private Map<String, Integer> loadStates = new ConcurrentHashMap();

    private BannerLoadManager() {
    }

    public static BannerLoadManager getInstance() {
        if (instance == null) {
            synchronized (BannerLoadManager.class) {
                if (instance == null) {
                    instance = new BannerLoadManager();
                }
            }
        }
        return instance;
    }

    public final void updateLoadState(int newState, String placementId, String unitId, BannerRequestParams requestParams, BannerLoadCallback callback) {
        int currentState = 0;
        if (this.loadStates.containsKey(unitId)) {
            currentState = this.loadStates.get(unitId);
        }

        switch (newState) {
            case 1:
                if (this.handlers.containsKey(unitId)) {
                    this.handlers.get(unitId).removeCallbacksAndMessages(null);
                }
                this.loadStates.put(unitId, newState);
                break;
            case 2:
                if (currentState == 1) {
                    if (this.handlers.containsKey(unitId)) {
                        this.handlers.get(unitId).removeCallbacksAndMessages(null);
                    }
                    this.loadStates.put(unitId, newState);
                }
                break;
            case 3:
                if (currentState == 2 || currentState == 4) {
                    this.loadStates.put(unitId, 1);
                    scheduleLoad(placementId, unitId, requestParams, callback);
                }
                break;
            case 4:
                if (currentState == 0) {
                    this.loadStates.put(unitId, 0);
                } else {
                    if (this.handlers.containsKey(unitId)) {
                        this.handlers.get(unitId).removeCallbacksAndMessages(null);
                    }
                    this.loadStates.put(unitId, newState);
                }
                break;
        }
    }

    public final void cancelPending(String unitId) {
        if (this.handlers.containsKey(unitId)) {
            this.handlers.get(unitId).removeCallbacksAndMessages(null);
            this.handlers.remove(unitId);
        }
    }

    public final void loadBanner(String placementId, String unitId, BannerRequestParams requestParams, BannerLoadCallback callback) {
        if (this.context == null) {
            this.helper.reportLoadFailed(callback, StringDecoder.decode(""), unitId);
            return;
        } else if (requestParams == null || callback == null) {
            this.helper.reportLoadFailed(callback, StringDecoder.decode(""), unitId);
            return;
        } else {
            synchronized (getInstance()) {
                if (this.loadingFlags != null && this.loadingFlags.containsKey(unitId) && this.loadingFlags.get(unitId)) {
                    this.helper.reportLoadFailed(callback, StringDecoder.decode(""), unitId);
                    return;
                }
                this.loadingFlags.put(unitId, true);
                BannerAdSlot slot;
                if (this.campaigns.containsKey(unitId)) {
                    slot = this.campaigns.get(unitId);
                } else {
                    String appId = SdkController.getInstance().getAppId();
                    AdUnitConfig configMgr = ConfigCacheManager.getInstance().getItemMarkingFirstUse(appId, unitId);
                    if (configMgr == null) {
                        configMgr = AdUnitConfig.createForUnit(unitId);
                    }
                    int maxCount = 1 * configMgr.getStatus();
                    slot = new BannerAdSlot(unitId, "", 0, maxCount);
                    this.campaigns.put(unitId, slot);
                }
                BannerLoadTask task = new BannerLoadTask(this.context, slot, callback, this.helper);
                task.startLoad(placementId, unitId, requestParams, new BannerCacheCallback() {
                    @Override
                    public final void onFinished(String unitId) {
                        synchronized (BannerLoadManager.getInstance()) {
                            requestParams.setTargetUnitId("");
                            BannerLoadManager.this.loadingFlags.put(unitId, false);
                        }
                    }
                });
                return;
            }
        }
    }

    public final void clearCaches() {
        if (this.campaigns != null) {
            this.campaigns.clear();
        }
        if (this.loadingFlags != null) {
            this.loadingFlags.clear();
        }
        if (this.handlers != null) {
            for (Map.Entry<String, Handler> entry : this.handlers.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().removeCallbacksAndMessages(null);
                }
            }
            this.handlers.clear();
        }
        if (this.loadStates != null) {
            this.loadStates.clear();
        }
    }

    public final void scheduleLoad(String placementId, String unitId, BannerRequestParams requestParams, BannerLoadCallback callback) {
        if (requestParams != null && requestParams.getRefreshTime() > 0) {
            Handler handler = null;
            if (this.handlers.containsKey(unitId)) {
                handler = this.handlers.get(unitId);
            } else {
                handler = new Handler();
                this.handlers.put(unitId, handler);
            }
            Runnable task = new Runnable() {
                @Override
                public final void run() {
                    if (BannerLoadManager.this.loadingFlags == null || !BannerLoadManager.this.loadingFlags.containsKey(unitId) || !BannerLoadManager.this.loadingFlags.get(unitId)) {
                        if (BannerLoadManager.this.loadStates.containsKey(unitId)) {
                            int currentState = BannerLoadManager.this.loadStates.get(unitId);
                            if (currentState == 2 || currentState == 4) {
                                if (BannerLoadManager.this.helper != null) {
                                    BannerLoadManager.this.helper.reportLoadFailed(callback, StringDecoder.decode(""), unitId);
                                }
                                return;
                            }
                        }
                        BannerLoadManager.this.loadBanner(placementId, unitId, requestParams, callback);
                    }
                }
            };
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, requestParams.getRefreshTime());
        }
    }
}
