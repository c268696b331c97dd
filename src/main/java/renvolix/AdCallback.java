package renvolix;

/**
 * Adds opened and closed notifications on top of AdCallback4.
 */
public interface AdCallback extends AdCallback4 {
    void onAdOpened();

    void onAdClosed();
}
