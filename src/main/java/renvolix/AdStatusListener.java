package renvolix;

public interface AdStatusListener {
    void onAdLoaded();

    void onAdFailed(LoadError error);
}
