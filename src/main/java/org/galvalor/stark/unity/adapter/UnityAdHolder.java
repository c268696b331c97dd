package org.galvalor.stark.unity.adapter;

import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;

/**
 * The interstitial loader whose ad shows now: Unity's listeners reach it through here.
 */
final class UnityAdHolder {

    static BaseInterstitialLoader interstitialLoader;

    private UnityAdHolder() {
    }
}
