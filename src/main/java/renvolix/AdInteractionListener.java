package renvolix;

public interface AdInteractionListener {
    void onAdImpression(ImpressionFrameLayout layout);

    void onAdShown(ImpressionFrameLayout layout, AdResult result);

    void onAdDismissed(ImpressionFrameLayout layout);

    void onAdClicked(ImpressionFrameLayout layout, AdResult result);
}
