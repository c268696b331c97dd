package renvolix;

public final class AdLoadRequest extends LoadParams {
  AdViewListener listener;
}
