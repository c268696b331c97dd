package org.brilaria.saturn.stark.mediation.max;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import com.garrilia.story.android.StringDecoder;
import renvolix.AdView2;
import org.brilaria.saturn.stark.base.CoreManager;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Max plugin: Banner
 */
public final class MaxBannerAd extends AdView2 {
    private static final String LOG_TAG = StringDecoder.decode("");
    private MaxAdView bannerView;
    private String adUnitId;
    private MaxAd loadedAd;

    @Override
    public final void load(Map<String, Object> params) {
        if (params.containsKey(StringDecoder.decode(""))) {
            adUnitId = (String) params.get(StringDecoder.decode(""));
            // start SDK initialization for this ad unit
            MaxSdkManager.getInstance().initForAdUnit(adUnitId);
            CoreManager.getInstance().runOnMainThread(() -> loadAfterInit(params));
        } else if (loadCallback != null) {
            loadCallback.onFailure(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private void loadAfterInit(Map params) {
        loadAd(params);
    }

    private void loadAd(Map<String, Object> params) {
        String adType = "";
        if (params.containsKey(StringDecoder.decode(""))) {
            Object value = params.get(StringDecoder.decode(""));
            if (value != null) {
                adType = value.toString();
            }
        }
        MaxAdFormat adFormat = MaxAdFormat.BANNER;
        if (adType.equals(StringDecoder.decode(""))) {
            adFormat = MaxAdFormat.BANNER;
        } else if (adType.equals(StringDecoder.decode(""))) {
            adFormat = MaxAdFormat.MREC;
        } else if (adType.equals(StringDecoder.decode(""))) {
            adFormat = MaxAdFormat.LEADER;
        } else {
            adFormat = MaxAdFormat.BANNER;
        }
        Context context = CoreManager.getAppContext();
        if (context == null) {
            if (loadCallback != null) {
                loadCallback.onFailure(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        bannerView = new MaxAdView(adUnitId, adFormat, context);
        final int heightPx = AppLovinSdkUtils.dpToPx(context, adFormat.getAdaptiveSize(-1 /*width*/, context).getHeight());
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
        bannerView.setExtraParameter(StringDecoder.decode(""), StringDecoder.decode(""));
        bannerView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
                getAppInfo().setScale(ad.getRevenue());
                getAppInfo().setNetworkType(StringDecoder.decode(""));
                getAppInfo().setOrientation(0);
                BigDecimal bid = new BigDecimal(ad.getRevenue());
                double dbid = bid.doubleValue();
                onLoadSuccess(200, StringDecoder.decode(""), ad.getNetworkName(), ad.getNetworkPlacement());
                loadedAd = ad;// 缓存广告
                if (null != loadCallback) {
                    loadCallback.onSuccess(null);
                }
                // stop auto refresh when the load params ask for it
                try {
                    boolean stopRefresh = (boolean) params.get(StringDecoder.decode(""));
                    if (stopRefresh) {
                        bannerView.stopAutoRefresh();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                onLoadFailed(error.getCode(), error.getMessage());
                if (null != loadCallback) {
                    loadCallback.onFailure(String.valueOf(error.getCode()), error.getMessage());
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.clicked();
                }
            }
        });
        bannerView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                AdRevenueTracker.getInstance().trackRevenue(getAppInfo(), ad);
                if (listener != null) {
                    listener.impression();
                }
            }
        });
        bannerView.loadAd();
        bannerView.stopAutoRefresh();
        startLoad();
    }

    @Override
    public final View getAdView() {
        return bannerView;
    }

    @Override
    public final void show() {
        if (this.bannerView != null) {
            this.bannerView.startAutoRefresh();
        }
    }

    @Override
    public final void hide() {
        if (this.bannerView != null) {
            this.bannerView.stopAutoRefresh();
        }
    }

    @Override
    public final String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public final String getSdkName() {
        return MaxSdkManager.getInstance().getNetworkName();
    }

    @Override
    public final String getVersion() {
        return MaxSdkManager.getInstance().getAdapterVersion();
    }

    @Override
    public final String getNetworkPlacement() {
        return (null == loadedAd) ? null : loadedAd.getNetworkPlacement();
    }

    @Override
    public final String getNetworkName() {
        return (null == loadedAd) ? null : loadedAd.getNetworkName();
    }

    @Override
    public final void destroy() {
        if (bannerView != null) {
            bannerView.stopAutoRefresh();
            bannerView.setListener(null);
            bannerView.setRevenueListener(null);
            bannerView.destroy();
            bannerView = null;
        }
        loadedAd = null;
    }
}
