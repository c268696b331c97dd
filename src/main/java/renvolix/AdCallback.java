package renvolix;

/**
 * Adds opened, closed and show-failed notifications on top of AdCallback4.
 */
public interface AdCallback extends AdCallback4 {
    void onAdOpened();

    void onAdClosed();

    /** The ad could not be shown (no activity in front, or no adapter). */
    default void onShowFailed() {
    }
}
