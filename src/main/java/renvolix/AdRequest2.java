package renvolix;

public final class AdRequest2 extends LoadParams {
    AdLoadListener        listener;
}
