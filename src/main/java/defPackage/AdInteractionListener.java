package defPackage;

/**
 * Hears what the user does with an ad once it shows: its impression, a click, its close.
 */
public interface AdInteractionListener {

    void onAdImpressed();

    void onAdClicked();

    void onAdClosed();
}
