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
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.garrilia.story.android.StringDecoder;
import renvolix.AdError4;
import renvolix.InterstitialAdBase;
import org.brilaria.saturn.stark.base.CoreManager;

import java.util.Map;

public final class RewardedAdapter extends InterstitialAdBase {
    private final static String lookupKey = StringDecoder.decode("");
    private String adUnitId = "";
    private RewardedAd rewardedAd;
    private boolean loaded;
    private volatile String cachedAdInfo;
    private volatile String cachedResponseInfo;

    private void requestAd(Context context, AdRequest adRequest) {
        RewardedAd.load(context, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd adItem) {
                loaded = true;
                rewardedAd = adItem;
                try {
                    reportLoadResult(200, StringDecoder.decode(""), getAdNetworkName(), getAdCredential());
                } catch (Exception ignore) {
                }
                rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        AdRevenueReporter.getInstance().trackRevenue(getTrackingInfo(), rewardedAd.getResponseInfo(), adValue, rewardedAd.getAdUnitId());
                    }
                });
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                            listener.onAdShowFailed(String.valueOf(adError.getCode()), adError.getMessage());
                        }
                    }

                    @Override
                    public void onAdImpression() {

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
                });
                if (loadListener != null) {
                    loadListener.onLoaded(null);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                reportLoadError(adError.getCode(), adError.getMessage());
                if (loadListener != null) {
                    loadListener.onLoadFailed(String.valueOf(adError.getCode()), adError.getMessage());
                }
                rewardedAd = null;
            }
        });
    }

    private void onUserEarnedReward(RewardItem rewardItem) {
         if (listener != null) {
             listener.onRewarded();
         }
    }

    private void load() {
        try {
            Class.forName(StringDecoder.decode(""));
        } catch (Exception e) {
            return;
        }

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

        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            Context finalActivity = activity;
            CoreManager.getInstance().runOnMainThread(() -> requestAd(finalActivity, adRequest));
            onLoadRequested();

        } catch (Throwable throwable) {
            if (loadListener != null) {
                loadListener.onLoadFailed(StringDecoder.decode(""), throwable.getMessage());
            }
        }
    }

    @Override
    public final void show(Activity activity) {
        loaded = false;
        if (rewardedAd != null && activity != null) {
            rewardedAd.show(activity, item -> onUserEarnedReward(item));
        } else {
            if (listener != null) {
                listener.onAdShowFailed(StringDecoder.decode(""), AdError4.fromCode(StringDecoder.decode("")).getMessage());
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
        AdMobInitializer.getInstance().startInitIfNeeded();
        load();
    }

    @Override
    public final boolean isAdReady() {
        return  rewardedAd != null && loaded;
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
        if (rewardedAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(cachedAdInfo)) {
            cachedAdInfo = AdRevenueReporter.getInstance().getCredentialValue(adUnitId, rewardedAd.getResponseInfo());
        }
        return cachedAdInfo;
    }

    @Override
    public final String getAdNetworkName() {
        if (rewardedAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(cachedResponseInfo)) {
            cachedResponseInfo = AdRevenueReporter.getInstance().getNetworkName(rewardedAd.getResponseInfo());
        }
        return cachedResponseInfo;
    }

    @Override
    public final void destroyAd() {
        rewardedAd.setFullScreenContentCallback(null);
        rewardedAd.setOnPaidEventListener(null);
        rewardedAd = null;
    }
}
