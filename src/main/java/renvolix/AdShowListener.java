package renvolix;

/**
 * What a shown Nova ad does: shown, clicked, closed, or the error that kept it from showing.
 */
public interface AdShowListener {

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onShowFailed(NetworkAdHelper error);
}
