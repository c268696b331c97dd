package org.galvalor.stark.core.interstitial;

import org.galvalor.stark.core.AdConfig2;

/**
 * The request parameters of an interstitial: what a network adapter's loadAd receives for that format.
 */
public class InterstitialRequestParameter extends AdConfig2 {

    public String placementId;
    public String slotId;
    public String channel;

    public String getSlotId() {
        return slotId;
    }
}
