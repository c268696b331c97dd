package renvolix;

public interface InterstitialCallback {

    void onAdShow();

    void onAdError(String code, String message);

    void onAdClick();

    void onAdClose();

    void onAdComplete();

    void onAdSkip();
}
