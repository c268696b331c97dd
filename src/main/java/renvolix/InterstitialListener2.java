package renvolix;

public interface InterstitialListener2 {

    void onAdShow();

    void onAdError(String code, String message);

    void onAdClick();

    void onAdClose();

    void onAdComplete();
}
