package renvolix;

public final class AdRequestParams
        extends LoadParams {
    AdLoadListener2 listener;
}
