package renvolix;

public interface AdLoadListener2 {
    void onAdLoaded();
    void onAdFailed(LoadError error);

    void onAdFailedWithResult(LoadError error, AdResult result);

    void onAdShown(AdResult result);

    void onAdClicked(AdResult result);

    void onAdClosed(AdResult result);

    void onAdCompleted(AdResult result);
}
