package renvolix;

public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailed(LoadError error);
}
