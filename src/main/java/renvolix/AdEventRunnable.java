/*
 * Reports a native ad's events to the adapter bound to it: kind 0 an impression, kind 1 a click,
 * any other kind nothing. An event is dropped when the controller holds no ad.
 */
package renvolix;

import android.util.Log;

public final class AdEventRunnable implements Runnable {
    public final int kind;
    public final AdLoadController interaction;

    public AdEventRunnable(AdLoadController interaction, ImpressionFrameLayout source, int kind) {
        this.kind = kind;
        this.interaction = interaction;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdLoadController interaction = this.interaction;
                // Without a wrapper ad, the event is not reported.
                if (interaction.nativeAd != null) {
                    AbstractAd ad = interaction.nativeAd;
                    Log.d("Nova-NativeBaseWrapperAd", "#onAdShow ");
                    // Report the impression only once per ad.
                    if (!ad.shown) {
                        // The flag is set before the adapter check, so with no adapter bound the
                        // impression is used up without being delivered.
                        ad.shown = true;
                        if (ad.adapter != null) {
                            ad.adapter.onAdShown();
                        }
                    }
                }
                return;
            }
            case 1: {
                AdLoadController interaction = this.interaction;
                if (interaction.nativeAd != null) {
                    AbstractAd ad = interaction.nativeAd;
                    Log.d("Nova-NativeBaseWrapperAd", "#onAdClick ");
                    // Unlike impressions, every click is forwarded, because nothing marks a click
                    // as already reported.
                    if (ad.adapter != null) {
                        ad.adapter.onAdClicked();
                    }
                }
                return;
            }
            case 2:
                return;
            default:
                return;
        }
    }
}
