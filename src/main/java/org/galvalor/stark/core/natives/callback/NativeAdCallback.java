package org.galvalor.stark.core.natives.callback;

import android.view.View;

import org.galvalor.stark.core.ad.model.AdOrder;

/** What an own-network ad answers to the impression tracker, and how it takes its order's content. */
public interface NativeAdCallback {
    void recordImpression(View view);

    void setContentAd(AdOrder adOrder);

    boolean isImpressionRecorded();

    void setImpressionRecorded();

    int getImpressionMinPercentageViewed();

    int getImpressionMinTimeViewed();
}
