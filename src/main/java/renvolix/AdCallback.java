package renvolix;

/**
 * Adds opened and closed notifications on top of AdCallback3.
 */
public interface AdCallback extends AdCallback3 {
    void onAdOpened();

    void onAdClosed();
}
