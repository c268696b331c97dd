package com.garrilia.story.ads_bus;

import app.AdInfo;

import renvolix.AdEventListener2;

/**
 * A shown ad's events under the names that the make-same screen's listener takes; the app's ad managers
 * send them as AdEventListener2's: the impression opens the ad, a failure is a failed load, a reward
 * verifies and completion finishes the ad's turn.
 */
public interface AdEventListener extends AdEventListener2 {
    void onAdOpened();

    void onAdLoaded(AdInfo adInfo);

    @Override
    void onAdClosed(boolean completed);

    @Override
    void onAdClicked();

    void onAdLoadFailed(AdInfo adInfo);

    void onRewardVerified(boolean rewarded);

    void onAdFinished();

    @Override
    default void onAdImpression() {
        onAdOpened();
    }

    @Override
    default void onAdFailed() {
        onAdLoadFailed(null);
    }

    @Override
    default void onReward(boolean rewarded) {
        onRewardVerified(rewarded);
    }

    @Override
    default void onComplete() {
        onAdFinished();
    }

    /** The events' bodies for a listener that acts on none of them. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onAdOpened(AdEventListener listener) {
        }

        public static void onAdLoaded(AdEventListener listener, AdInfo adInfo) {
        }

        public static void onAdClosed(AdEventListener listener, boolean completed) {
        }

        public static void onAdClicked(AdEventListener listener) {
        }

        public static void onAdLoadFailed(AdEventListener listener, AdInfo adInfo) {
        }

        public static void onRewardVerified(AdEventListener listener, boolean rewarded) {
        }
    }
}
