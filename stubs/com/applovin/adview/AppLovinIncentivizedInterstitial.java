// Stand-in for the AppLovin SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.ads.PlaceholderScreen;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;

/**
 * A rewarded ad of a zone (none: the default zone). Preloading asks the ad service; a show covers
 * the activity with a placeholder screen whose video counts as played and verified in full when
 * its button closes it; a tap on it is a click. A shown ad is spent.
 */
public final class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private final AppLovinSdk sdk;
    private AppLovinAd loadedAd;
    private ViewGroup content;
    private FrameLayout screen;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAd shownAd;

    private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
        this.zoneId = zoneId;
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId, sdk);
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial(null, AppLovinSdk.getInstance(context));
    }

    public void preload(final AppLovinAdLoadListener listener) {
        sdk.getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
                if (listener != null) listener.adReceived(ad);
            }

            public void failedToReceiveAd(int errorCode) {
                if (listener != null) listener.failedToReceiveAd(errorCode);
            }
        });
    }

    public boolean isAdReadyToDisplay() { return loadedAd != null; }

    public void show(Context context, final AppLovinAdRewardListener rewardListener,
                     final AppLovinAdVideoPlaybackListener videoListener,
                     AppLovinAdDisplayListener displayListener, final AppLovinAdClickListener clickListener) {
        final AppLovinAd ad = loadedAd;
        if (ad == null || screen != null || !(context instanceof Activity)) return;
        loadedAd = null;
        this.displayListener = displayListener;
        Activity activity = (Activity) context;
        content = activity.findViewById(android.R.id.content);
        screen = PlaceholderScreen.show(activity, "Rewarded ad " + ad.getZoneId(), Color.rgb(40, 120, 60), () -> {
            if (clickListener != null) clickListener.adClicked(ad);
        }, () -> {
            if (rewardListener != null) rewardListener.userRewardVerified(ad, new HashMap<>());
            if (videoListener != null) videoListener.videoPlaybackEnded(ad, 100, true);
            dismiss();
        });
        shownAd = ad;
        if (displayListener != null) displayListener.adDisplayed(ad);
        if (videoListener != null) videoListener.videoPlaybackBegan(ad);
    }

    public void dismiss() {
        if (screen == null) return;
        content.removeView(screen);
        screen = null;
        AppLovinAd ad = shownAd;
        shownAd = null;
        if (displayListener != null) displayListener.adHidden(ad);
    }
}
