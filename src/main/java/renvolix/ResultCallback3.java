package renvolix;

/**
 * A single-method callback that receives one untyped result; the type parameter appears nowhere in
 * its signature.
 */
public interface ResultCallback3<T> {
    void onResult(Object obj);
}
