package renvolix;

/**
 * Events of one shown ad (feed native ads, interstitials, reward videos) as the screens that show it
 * receive them; each screen overrides the events it acts on.
 */
public interface AdEventListener2 {

    /** The ad's load has begun (AdViewBinder's onPrepare). */
    default void onReady() {
    }

    default void onAdImpression() {
    }

    default void onAdVisible() {
    }

    default void onAdClicked() {
    }

    default void onAdFailed() {
    }

    default void onAdDismissed() {
        onAdDismissed(false);
    }

    default void onAdDismissed(boolean completed) {
    }

    default void onAdClosed(boolean completed) {
    }

    default void onComplete() {
    }

    /** A reward ad's unlock came to its end (the reward template flows open the editor then). */
    default void onUnlockFinished(boolean unlocked) {
    }

    /** A reward video's result: rewarded tells whether the reward was earned (UnlockCallback unlocks on it). */
    default void onReward(boolean rewarded) {
    }

    /** A reward video that could not be shown; rewarded tells whether the reward is granted anyway. */
    default void onFinished(boolean rewarded) {
    }

    /** The ad's helper (AdCallbackAdapter) entered, left or was reset; enter and reset pass false. */
    default void onEnter(boolean entered) {
    }

    default void onExit() {
    }

    default void onReset(boolean reset) {
    }

    /**
     * The shown ad's retry and refresh, which the album page's top-banner listener (AlbumSelectRefresher)
     * takes to re-measure its guides; no ad path of the app sends them.
     */
    default void onRetry() {
    }

    default void onRefresh() {
    }
}
