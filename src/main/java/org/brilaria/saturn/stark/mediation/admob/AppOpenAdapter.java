package org.brilaria.saturn.stark.mediation.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.garrilia.story.android.StringDecoder;
import renvolix.AdError4;
import renvolix.AppOpenAdBase;
import renvolix.LoadError;
import org.brilaria.saturn.stark.base.CoreManager;

import java.util.Map;

public final class AppOpenAdapter extends AppOpenAdBase {
    private final static String lookupKey = StringDecoder.decode("");
    private String adUnitId = "";
    private AppOpenAd appOpenAd;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private FullScreenContentCallback contentCallback;
    private int orientation;
    private volatile String cachedAdInfo;
    private volatile String cachedResponseInfo;

    private void requestOnMainThread(Context context, AdRequest adRequest) {
        CoreManager.getInstance().runOnMainThread(() -> requestAd(context, adRequest));
    }

    private void load() {
        Context activity = CoreManager.getInstance().getCurrentActivity();
        if (activity == null) {
            activity = CoreManager.getAppContext();
        }

        if (activity == null) {
            if (loadListener != null) {
                loadListener.onLoadFailed(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(final AppOpenAd ad) {
                appOpenAd = ad;
                try {
                    reportLoadResult(200, StringDecoder.decode(""), getAdNetworkName(), getAdCredential());
                } catch (Exception ignore) {
                }
                appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        AdRevenueReporter.getInstance().trackRevenue(getTrackingInfo(), appOpenAd.getResponseInfo(), adValue, appOpenAd.getAdUnitId());
                    }
                });

                if (loadListener != null) {
                    loadListener.onLoaded(null);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                reportLoadError(loadAdError.getCode(), loadAdError.getMessage());
                if (loadListener != null) {
                    loadListener.onLoadFailed(String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
                }
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();
        Context finalActivity = activity;
        CoreManager.getInstance().runOnMainThread(() -> requestOnMainThread(finalActivity, adRequest));
        onLoadRequested();
    }

    private void requestAd(Context context, AdRequest adRequest) {
        AppOpenAd.load(context, adUnitId, adRequest, orientation, loadCallback);
    }

    @Override
    public final void show(Activity activity) {
        if (appOpenAd != null && activity != null) {
            contentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (listener != null) {
                        listener.onAdShowFailed(new LoadError(String.valueOf(adError.getCode()), adError.getMessage()));
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdShown();
                            }
                        }
                    }, 500);
                }
            };
            appOpenAd.setFullScreenContentCallback(contentCallback);
            appOpenAd.show(activity);
        } else {
            if (listener != null) {
                listener.onAdShowFailed(AdError4.fromCode(StringDecoder.decode("")));
            }
        }
    }

    @Override
    public final void loadAd(Map<String, Object> serverExtra) {
        adUnitId = (String) serverExtra.get(StringDecoder.decode(""));
        if (TextUtils.isEmpty(adUnitId)) {
            if (loadListener != null) {
                loadListener.onLoadFailed(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        orientation = -1;
        try {
            Object orientationObject = serverExtra.get(StringDecoder.decode(""));
            if (orientationObject != null) {
                orientation = Integer.parseInt((String) orientationObject);
            }
        } catch (Throwable ignore) {
        }
        // missing or unsupported values fall back to portrait
        if (orientation != AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE && orientation != AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT) {
            orientation = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;
        }
        AdMobInitializer.getInstance().startInitIfNeeded();
        load();
    }

    @Override
    public final boolean isAdReady() {
        return appOpenAd != null;
    }

    @Override
    public final String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public final String getSdkName() {
        return AdMobInitializer.getInstance().getSdkName();
    }

    @Override
    public final String getSdkVersion() {
        return AdMobInitializer.getInstance().getSdkVersion();
    }

    @Override
    public final String getAdCredential() {
        if (appOpenAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(cachedAdInfo)) {
            cachedAdInfo = AdRevenueReporter.getInstance().getCredentialValue(adUnitId, appOpenAd.getResponseInfo());
        }
        return cachedAdInfo;
    }

    @Override
    public final String getAdNetworkName() {
        if (appOpenAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(cachedResponseInfo)) {
            cachedResponseInfo = AdRevenueReporter.getInstance().getNetworkName(appOpenAd.getResponseInfo());
        }
        return cachedResponseInfo;
    }

    @Override
    public final void destroyAd() {
        loadCallback = null;
        contentCallback = null;
        appOpenAd.setFullScreenContentCallback(null);
        appOpenAd.setOnPaidEventListener(null);
        appOpenAd = null;
    }
}
