package renvolix;

import android.util.Log;

/**
 * Runs a banner ad event; eventType 0 is an impression and every other value is treated as a
 * click.
 */
public final class AdEventTask implements Runnable {
    public final BannerAd adEvent;
    public final AdEventHandler wrapper;
    public final int eventType;

    public AdEventTask(final AdEventHandler wrapper, final BannerAd adEvent, final int n) {
        this.eventType=n;
        this.wrapper = wrapper;
        this.adEvent = adEvent;
    }

    @Override
    public void run() {
        switch (eventType) {
            case 0:{
                final AdEventHandler wrapper = this.wrapper;
                final BannerAd adEvent = this.adEvent;
                AdEventListener listener = ((BannerAdView2) wrapper.target).eventListener;
                AdInfoUtil.convert(adEvent);
                // Both paths cast the listener to BannerWrapperAdListener and its delegate to
                // BannerWrapperAd; any other type throws ClassCastException.
                BannerWrapperAdListener bannerListener = (BannerWrapperAdListener) listener;
                Log.d("Nova-BannerWrapperAd", "#onAdShow banner is impressed ");
                NativeBaseWrapperAd ad = (BannerWrapperAd) bannerListener.delegate;
                Log.d("Nova-NativeBaseWrapperAd", "#onAdShow ");
                // Report the impression only once
                if (!ad.impressed) {
                    ad.impressed = true;
                    // impressed is set even without an adListener, so a listener attached later
                    // never receives this impression.
                    if (ad.adListener != null) {
                        ad.adListener.onAdImpression();
                    }
                }
                break;
            }
            default:{
                final AdEventHandler wrapper = this.wrapper;
                final BannerAd adEvent = this.adEvent;
                // A click is ignored when the banner view has no event listener.
                if (((BannerAdView2) wrapper.target).eventListener != null) {
                    AdEventListener listener = ((BannerAdView2) wrapper.target).eventListener;
                    AdInfoUtil.convert(adEvent);
                    NativeBaseWrapperAd ad = (BannerWrapperAd) ((BannerWrapperAdListener) listener).delegate;
                    Log.d("Nova-NativeBaseWrapperAd", "#onAdClick ");
                    if (ad.adListener != null) {
                        ad.adListener.onAdClicked();
                    }
                }
                break;
            }
        }

    }
}
