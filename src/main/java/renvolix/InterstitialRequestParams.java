package renvolix;

public final class InterstitialRequestParams
        extends LoadParams {
    InterstitialLoadListener listener;
}
