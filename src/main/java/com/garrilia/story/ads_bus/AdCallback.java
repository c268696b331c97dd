package com.garrilia.story.ads_bus;

import renvolix.AdError2;

public interface AdCallback {

    default void onAdLoaded() {
        DefaultImpls.onAdLoaded(this);
    }

    default void onAdLoaded(boolean isPreload) {
        DefaultImpls.onAdLoaded(this, isPreload);
    }

    default void onAdLoadFailed(AdError2 error) {
        DefaultImpls.onAdLoadFailed(this, error);
    }

    default void onAdFailed(AdError2 error) {
        DefaultImpls.onAdFailed(this, error);
    }

    default void onAdError(AdError2 error) {
        DefaultImpls.onAdError(this, error);
    }

    default void onAdTimeout() {
        DefaultImpls.onAdTimeout(this);
    }

    default void onAdNotReady() {
        DefaultImpls.onAdNotReady(this);
    }

    default void onAdStateChanged(boolean platformStatus) {
        DefaultImpls.onAdStateChanged(this, platformStatus);
    }

    default void onAdStart() {
        DefaultImpls.onAdStart(this);
    }

    default void onAdShow() {
        DefaultImpls.onAdShow(this);
    }

    default void onAdShown() {
        DefaultImpls.onAdShown(this);
    }

    default void onAdImpression() {
        DefaultImpls.onAdImpression(this);
    }

    default void onAdClick() {
        DefaultImpls.onAdClick(this);
    }

    default void onAdClicked() {
        DefaultImpls.onAdClicked(this);
    }

    default void onRewarded(boolean rewarded) {
        DefaultImpls.onRewarded(this, rewarded);
    }

    default void onAdFinished(boolean failedButRewarded) {
        DefaultImpls.onAdFinished(this, failedButRewarded);
    }

    default void onAdCompleted() {
        DefaultImpls.onAdCompleted(this);
    }

    default void onAdDismissed() {
        DefaultImpls.onAdDismissed(this);
    }

    default void onAdDismissed(boolean rewarded) {
        DefaultImpls.onAdDismissed(this, rewarded);
    }

    default void onAdClose(boolean rewarded) {
        DefaultImpls.onAdClose(this, rewarded);
    }

    default void onAdClosed() {
        DefaultImpls.onAdClosed(this);
    }

    default void onAdClosed(boolean rewarded) {
        DefaultImpls.onAdClosed(this, rewarded);
    }

    /** Bodies of the interface's default methods: a callback that overrides none of them ignores the event. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onAdLoaded(AdCallback callback) {
        }

        public static void onAdLoaded(AdCallback callback, boolean isPreload) {
        }

        public static void onAdLoadFailed(AdCallback callback, AdError2 error) {
        }

        public static void onAdFailed(AdCallback callback, AdError2 error) {
        }

        public static void onAdError(AdCallback callback, AdError2 error) {
        }

        public static void onAdTimeout(AdCallback callback) {
        }

        public static void onAdNotReady(AdCallback callback) {
        }

        public static void onAdStateChanged(AdCallback callback, boolean platformStatus) {
        }

        public static void onAdStart(AdCallback callback) {
        }

        public static void onAdShow(AdCallback callback) {
        }

        public static void onAdShown(AdCallback callback) {
        }

        public static void onAdImpression(AdCallback callback) {
        }

        public static void onAdClick(AdCallback callback) {
        }

        public static void onAdClicked(AdCallback callback) {
        }

        public static void onRewarded(AdCallback callback, boolean rewarded) {
        }

        public static void onAdFinished(AdCallback callback, boolean failedButRewarded) {
        }

        public static void onAdCompleted(AdCallback callback) {
        }

        public static void onAdDismissed(AdCallback callback) {
        }

        public static void onAdDismissed(AdCallback callback, boolean rewarded) {
        }

        public static void onAdClose(AdCallback callback, boolean rewarded) {
        }

        public static void onAdClosed(AdCallback callback) {
        }

        public static void onAdClosed(AdCallback callback, boolean rewarded) {
        }
    }
}
