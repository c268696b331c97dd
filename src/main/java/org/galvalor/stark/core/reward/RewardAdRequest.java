package org.galvalor.stark.core.reward;

import org.galvalor.stark.core.AdConfig2;

/**
 * The request parameters of a rewarded ad: what a network adapter's loadAd receives for that format.
 */
public class RewardAdRequest extends AdConfig2 {

    public String placementId;
}
