package renvolix;

import android.util.Log;

/**
 * Runs one native ad event: kind 0 is a show, kind 1 a click, and any other kind does nothing.
 */
public final class AdEventRunnable implements Runnable {
    public final int kind;
    public final NativeAdInteraction interaction;

    public AdEventRunnable(NativeAdInteraction interaction, NativeAdEventSource source, int kind) {
        this.kind = kind;
        this.interaction = interaction;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                NativeAdInteraction interaction = this.interaction;
                NativeAdBinding binding = interaction.binding;
                // Without a binding, the event is neither recorded nor reported.
                if (binding != null) {
                    AdSlot.record(interaction.config);
                    // Throws ClassCastException if the bound ad is not a NativeWrapperAd.
                    AbstractAd ad = (NativeWrapperAd) binding.ad;
                    Log.d("Nova-NativeBaseWrapperAd", "#onAdShow ");
                    // Report the impression only once per ad.
                    if (!ad.shown) {
                        ad.shown = true;
                        if (ad.adapter != null) {
                            ad.adapter.onAdShown();
                        }
                    }
                }
                return;
            }
            case 1: {
                NativeAdInteraction interaction = this.interaction;
                NativeAdBinding binding = interaction.binding;
                if (binding != null) {
                    AdSlot.record(interaction.config);
                    AbstractAd ad = (NativeWrapperAd) binding.ad;
                    Log.d("Nova-NativeBaseWrapperAd", "#onAdClick ");
                    // Unlike shows, every click is reported, not just the first.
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
