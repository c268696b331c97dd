package renvolix;

import android.util.Log;

/**
 * The native ad's close event (AdListenerWrapper's onAdClosed for a native ad, the kind 3 that
 * AdEventRunnable does not hold): the wrapper ad's callback hears that the ad closed, as
 * AdEventRunnable hands it shows and clicks.
 */
public final class NativeAdCloseRunnable implements Runnable {
    public final AdLoadController interaction;

    public NativeAdCloseRunnable(AdLoadController interaction) {
        this.interaction = interaction;
    }

    @Override
    public final void run() {
        AbstractAd ad = interaction.nativeAd;
        // Without a wrapper ad, the event is not reported.
        if (ad != null) {
            Log.d("Nova-NativeBaseWrapperAd", "#onAdClose ");
            if (ad.adapter != null) {
                ad.adapter.onAdClosed2();
            }
        }
    }
}
