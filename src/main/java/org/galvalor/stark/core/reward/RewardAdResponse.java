package org.galvalor.stark.core.reward;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;

/**
 * Hears the result of a rewarded ad request: the loaded ad's loader, or the error.
 */
public interface RewardAdResponse extends AdLoadCallback {

    void onAdLoaded(AdLoader rewardAd);

    void onAdFailed(AdError2 error);

    @Override
    default void onFailed(AdError2 error) {
        onAdFailed(error);
    }
}
