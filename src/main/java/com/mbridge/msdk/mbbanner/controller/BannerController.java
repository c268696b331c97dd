package com.mbridge.msdk.mbbanner.controller;

import com.mbridge.msdk.config.AdUnitConfig;
import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.ConfigRequester;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.tools.ViewUtils;
import com.mbridge.msdk.mbbanner.common.callback.BannerLoadCallback;
import com.mbridge.msdk.mbbanner.common.callback.BannerViewListener;
import com.mbridge.msdk.mbbanner.common.loader.BannerLoadManager;
import com.mbridge.msdk.mbbanner.common.loader.BannerShowManager;
import com.mbridge.msdk.mbbanner.common.request.BannerRequestParams;
import com.mbridge.msdk.mbsignalcommon.webEnvCheck.WebEnvChecker;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

public final class BannerController {
    private static String key = StringDecoder.decode("");
    private BannerAdListener adListener;
    private boolean attached;
    private CampaignUnit campaignUnit;
    private MBridgeIds ids;
    private BannerViewListener listener = new BannerViewListener() {

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerViewListener
        public final void onClick() {
            if (BannerController.this.adListener != null) {
                BannerController.this.adListener.onClick(BannerController.this.ids);
            }
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerViewListener
        public final void onLoadFailed(String message) {
            BannerController.this.notifyLoadFailed(message);
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerViewListener
        public final void onLeaveApp() {
            if (BannerController.this.adListener != null) {
                BannerController.this.adListener.onLeaveApp(BannerController.this.ids);
            }
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerViewListener
        public final void onShowFullScreen() {
            if (BannerController.this.adListener != null) {
                BannerController.this.adListener.showFullScreen(BannerController.this.ids);
                BannerController.this.fullScreenShowing = true;
                BannerLoadManager.getInstance().updateLoadState(2, BannerController.this.placementId, BannerController.this.unitId, null, null);
            }
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerViewListener
        public final void onCloseFullScreen() {
            if (BannerController.this.adListener != null) {
                BannerController.this.adListener.closeFullScreen(BannerController.this.ids);
                BannerController.this.fullScreenShowing = false;
                BannerLoadManager.getInstance().updateLoadState(3, BannerController.this.placementId, BannerController.this.unitId, new BannerRequestParams(BannerController.this.width + StringDecoder.decode("") + BannerController.this.height, BannerController.this.refreshInterval * 1000), BannerController.this.loadListener);
            }
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerViewListener
        public final void onClose() {
            if (BannerController.this.adListener != null) {
                BannerController.this.adListener.onCloseBanner(BannerController.this.ids);
            }
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerViewListener
        public final void onImpression(CampaignEx campaignEx) {
            BannerController.this.reloadAd();
            if (BannerController.this.adListener != null) {
                BannerController.this.adListener.onLogImpression(BannerController.this.ids);
            }
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerViewListener
        public final void onLoadSuccess(List<CampaignEx> list) {
            if (BannerController.this.adListener != null) {
                BannerController.this.adListener.onLoadSuccessed(BannerController.this.ids);
            }
        }
    };
    private BannerLoadCallback loadListener = new BannerLoadCallback() {

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerLoadCallback
        public final void onCampaignLoaded(String id, CampaignUnit campaignUnit, boolean flag) {
            BannerController.this.campaignUnit = campaignUnit;
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerLoadCallback
        public final void onLoadFailed(String id, String message, boolean flag) {
            if (BannerController.this.adListener != null) {
                BannerController.this.adListener.onLoadFailed(BannerController.this.ids, message);
            }
            BannerController.this.reloadAd();
            ReportBuilder.reportLoadFailed(SdkController.getInstance().getContext(), message, BannerController.this.unitId, flag);
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerLoadCallback
        public final void onResourceFailed(String id, boolean flag) {
            if (BannerController.this.adListener != null) {
                BannerController.this.adListener.onLoadFailed(BannerController.this.ids, StringDecoder.decode(""));
            }
            BannerController.this.reloadAd();
            ReportBuilder.reportLoadFailed(SdkController.getInstance().getContext(), StringDecoder.decode(""), BannerController.this.unitId, flag);
        }

        @Override // com.mbridge.msdk.mbbanner.common.callback.BannerLoadCallback
        public final void onLoadSucceeded(String id, boolean flag) {
            if (BannerController.this.campaignUnit != null) {
                ReportBuilder.reportLoadSuccess(SdkController.getInstance().getContext(), BannerController.this.campaignUnit.getAds(), BannerController.this.unitId, flag);
            }
            if (BannerController.this.bannerView != null) {
                BannerController.this.pendingLoad = true;
                BannerController.this.renderPendingAd();
            }
        }
    };
    private MBBannerView bannerView;
    private AdUnitConfig config;
    private boolean destroyed;
    private boolean fullScreen;
    private boolean fullScreenShowing;
    private int height;
    private int orientation;
    private String placementId;
    private boolean pendingLoad;
    private BannerShowManager renderer;
    private int refreshInterval;
    private int refreshOverride = -1;
    private ConfigRequester requestHelper;
    private String unitId;
    private boolean visible;
    private int width;

    // Limits a positive refresh interval to the range 10..180 seconds.
    private int clampRefresh(int seconds) {
        if (seconds > 0) {
            if (seconds < 10) {
                seconds = 10;
            } else if (seconds > 180) {
                seconds = 180;
            }
        }
        return seconds;
    }

    public final void setRefreshInterval(int seconds) {
        this.refreshOverride = clampRefresh(seconds);
        this.refreshInterval = this.refreshOverride;
    }

    public final String getRequestId() {
        CampaignUnit unit = this.campaignUnit;
        return (unit == null || unit.getRequestId() == null) ? "" : this.campaignUnit.getRequestId();
    }

    public final void setLayout(int left, int top, int right, int bottom) {
        BannerShowManager showManager = this.renderer;
        if (showManager != null) {
            showManager.setLayout(left, top, right, bottom);
        }
    }

    private void notifyLoadFailed(String message) {
        BannerAdListener bannerAdListener = this.adListener;
        if (bannerAdListener != null) {
            bannerAdListener.onLoadFailed(this.ids, message);
        }
        reloadAd();
    }

    public final void setAdListener(BannerAdListener bannerAdListener) {
        this.adListener = bannerAdListener;
    }

    public BannerController(MBBannerView bannerView, BannerSize bannerSize, String placementId, String unitId) {
        this.bannerView = bannerView;
        if (bannerSize != null) {
            this.height = bannerSize.getHeight();
            this.width = bannerSize.getWidth();
        }
        this.unitId = unitId;
        this.placementId = placementId;
        this.ids = new MBridgeIds(placementId, unitId);
        String appId = SdkController.getInstance().getAppId();
        String appKey = SdkController.getInstance().getAppKey();
        if (this.requestHelper == null) {
            this.requestHelper = new ConfigRequester();
        }
        this.requestHelper.request(SdkController.getInstance().getContext(), appId, appKey, this.unitId);
        loadConfig();
    }

    public final void setBannerSize(BannerSize bannerSize) {
        if (bannerSize != null) {
            this.height = bannerSize.getHeight();
            this.width = bannerSize.getWidth();
        }
    }

    private void loadConfig() {
        this.config = ConfigCacheManager.getInstance().getItemMarkingFirstUse(SdkController.getInstance().getAppId(), this.unitId);
        if (this.config == null) {
            this.config = AdUnitConfig.createForUnit(this.unitId);
        }
        if (this.refreshOverride == -1) {
            this.refreshInterval = clampRefresh(this.config.getExpireSeconds());
        }
        if (this.orientation == 0) {
            boolean z = true;
            if (this.config.getAdCount() != 1) {
                z = false;
            }
            this.fullScreen = z;
            BannerShowManager showManager = this.renderer;
            if (showManager != null) {
                showManager.setFullScreen(z);
            }
        }
    }

    public final void load(String token) {
        if (this.height < 1 || this.width < 1) {
            BannerAdListener bannerAdListener = this.adListener;
            if (bannerAdListener != null) {
                bannerAdListener.onLoadFailed(this.ids, StringDecoder.decode(""));
                return;
            }
            return;
        }
        boolean z = false;
        try {
            z = WebEnvChecker.isSupported(SdkController.getInstance().getContext());
        } catch (Exception ignored) {
        }
        if (!z) {
            BannerAdListener bannerAdListener2 = this.adListener;
            if (bannerAdListener2 != null) {
                bannerAdListener2.onLoadFailed(this.ids, StringDecoder.decode(""));
                return;
            }
            return;
        }
        BannerRequestParams bannerRequestParams = new BannerRequestParams(this.width + StringDecoder.decode("") + this.height, this.refreshInterval * 1000);
        bannerRequestParams.setToken(token);
        bannerRequestParams.setPlacementId(this.placementId);
        BannerLoadManager.getInstance().loadBanner(this.placementId, this.unitId, bannerRequestParams, this.loadListener);
        BannerLoadManager.getInstance().updateLoadState(1, this.placementId, this.unitId, bannerRequestParams, this.loadListener);
    }

    public final void setFullScreen(boolean z) {
        this.fullScreen = z;
        this.orientation = z ? 1 : 2;
    }

    public final void destroy() {
        this.destroyed = true;
        if (this.adListener != null) {
            this.adListener = null;
        }
        if (this.loadListener != null) {
            this.loadListener = null;
        }
        if (this.listener != null) {
            this.listener = null;
        }
        if (this.bannerView != null) {
            this.bannerView = null;
        }
        BannerLoadManager.getInstance().updateLoadState(4, this.placementId, this.unitId, null, null);
        BannerLoadManager.getInstance().cancelPending(this.unitId);
        BannerLoadManager.getInstance().clearCaches();
        BannerShowManager showManager = this.renderer;
        if (showManager != null) {
            showManager.release();
        }
    }

    public final void setVisible(boolean z) {
        this.visible = z;
        refreshState();
        renderPendingAd();
    }

    public final void reloadAd() {
        if (!this.destroyed) {
            updateRefreshTimer();
            loadConfig();
            BannerRequestParams bannerRequestParams = new BannerRequestParams(this.width + StringDecoder.decode("") + this.height, this.refreshInterval * 1000);
            bannerRequestParams.setPlacementId(this.placementId);
            BannerLoadManager.getInstance().scheduleLoad(this.placementId, this.unitId, bannerRequestParams, this.loadListener);
        }
    }

    public final void setAttached(boolean z) {
        this.attached = z;
        refreshState();
    }

    public final void pauseRefresh() {
        BannerLoadManager.getInstance().updateLoadState(4, this.placementId, this.unitId, new BannerRequestParams(this.width + StringDecoder.decode("") + this.height, this.refreshInterval * 1000), this.loadListener);
    }

    public final void resumeRefresh() {
        BannerLoadManager.getInstance().updateLoadState(3, this.placementId, this.unitId, new BannerRequestParams(this.width + StringDecoder.decode("") + this.height, this.refreshInterval * 1000), this.loadListener);
    }

    private void renderPendingAd() {
        if (!this.destroyed && this.pendingLoad) {
            MBBannerView view = this.bannerView;
            if (this.campaignUnit != null) {
                if (this.renderer == null) {
                    this.renderer = new BannerShowManager(view, this.listener, this.placementId, this.unitId, this.fullScreen, this.config);
                }
                this.renderer.setVisible(this.visible);
                this.renderer.setAttached(this.attached);
                this.renderer.applyFullScreen(this.fullScreen, this.orientation);
                this.renderer.show(this.campaignUnit);
            } else {
                notifyLoadFailed(StringDecoder.decode(""));
            }
            this.pendingLoad = false;
        }
    }

    private void updateRefreshTimer() {
        MBBannerView view = this.bannerView;
        if (view != null) {
            if (!this.visible || !this.attached || this.fullScreenShowing || ViewUtils.isViewHidden(view)) {
                BannerLoadManager.getInstance().updateLoadState(2, this.placementId, this.unitId, null, null);
            } else {
                BannerLoadManager.getInstance().updateLoadState(3, this.placementId, this.unitId, new BannerRequestParams(this.width + StringDecoder.decode("") + this.height, this.refreshInterval * 1000), this.loadListener);
            }
            if (!this.visible) {
                BannerLoadManager.getInstance().updateLoadState(4, this.placementId, this.unitId, null, null);
                BannerLoadManager.getInstance().cancelPending(this.unitId);
            }
        }
    }

    private void refreshState() {
        updateRefreshTimer();
        BannerShowManager showManager = this.renderer;
        if (showManager != null) {
            showManager.setVisible(this.visible);
            this.renderer.setAttached(this.attached);
        }
    }
}
