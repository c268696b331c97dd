package renvolix;

public interface RequestListener3<R> {
  interface Callback {}

  boolean onResourceReady(R resource, Callback callback);
}
