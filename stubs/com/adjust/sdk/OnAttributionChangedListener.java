// Stand-in for the Adjust SDK (attribution and revenue reporting, not rebuilt): the callback for a new attribution.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
