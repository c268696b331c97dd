/*
 * Runs one banner ad event as a Runnable. Event type 0 reports an impression and any other type
 * reports a click, both through the BannerAdWrapper reached from the target's listener. Nothing
 * happens when the BannerAdView2 target has no listener.
 */
package renvolix;

import android.util.Log;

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
        // Type 0 is the impression path; every other value falls to the click path, not just 1.
        switch (eventType) {
            case 0:{
                final AdEventHandler wrapper = this.wrapper;
                final BannerAd adEvent = this.adEvent;
                Tag4 listener = ((BannerAdView2) wrapper.target).eventListener;
                if (listener == null) {
                    break;
                }
                AdCacheEntry.of(adEvent);
                // Both paths cast the listener to AdOptions (the banner wrapper's kind 3) and its target to
                // BannerAdWrapper; any other type throws ClassCastException.
                AdOptions bannerListener = (AdOptions) listener;
                Log.d("Nova-BannerWrapperAd", "#onAdShow banner is impressed ");
                AbstractAd ad = (BannerAdWrapper) bannerListener.target;
                Log.d("Nova-NativeBaseWrapperAd", "#onAdShow ");
                // Report the impression only once
                if (!ad.shown) {
                    // Setting shown before notifying the adapter means a later type-0 task for the
                    // same ad skips onAdShown, even if no adapter was attached the first time.
                    ad.shown = true;
                    if (ad.adapter != null) {
                        ad.adapter.onAdShown();
                    }
                }
                break;
            }
            default:{
                final AdEventHandler wrapper = this.wrapper;
                final BannerAd adEvent = this.adEvent;
                if (((BannerAdView2) wrapper.target).eventListener != null) {
                    Tag4 listener = ((BannerAdView2) wrapper.target).eventListener;
                    AdCacheEntry.of(adEvent);
                    AbstractAd ad = (BannerAdWrapper) ((AdOptions) listener).target;
                    Log.d("Nova-NativeBaseWrapperAd", "#onAdClick ");
                    // Clicks have no once-only flag, so each click task reaches onAdClicked
                    // whenever an adapter is set.
                    if (ad.adapter != null) {
                        ad.adapter.onAdClicked();
                    }
                }
                break;
            }
        }

    }
}
