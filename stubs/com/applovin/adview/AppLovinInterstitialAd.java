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
import com.applovin.sdk.AppLovinSdk;

/** The interstitial's dialog: a show covers the activity with a placeholder screen; a tap on it is a click, its button hides it. */
public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {}

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new Dialog(context);
    }

    private static final class Dialog implements AppLovinInterstitialAdDialog {
        private final Context context;
        private AppLovinAdClickListener clickListener;
        private AppLovinAdDisplayListener displayListener;
        private ViewGroup content;
        private FrameLayout screen;
        private AppLovinAd shownAd;

        Dialog(Context context) { this.context = context; }

        public void setAdClickListener(AppLovinAdClickListener listener) { clickListener = listener; }

        public void setAdDisplayListener(AppLovinAdDisplayListener listener) { displayListener = listener; }

        public void showAndRender(final AppLovinAd ad) {
            if (ad == null || screen != null || !(context instanceof Activity)) return;
            Activity activity = (Activity) context;
            content = activity.findViewById(android.R.id.content);
            screen = PlaceholderScreen.show(activity, "Ad " + ad.getZoneId(), Color.rgb(40, 60, 120), () -> {
                if (clickListener != null) clickListener.adClicked(ad);
            }, this::dismiss);
            shownAd = ad;
            if (displayListener != null) displayListener.adDisplayed(ad);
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
}
