package renvolix;

/**
 * Three-argument callback. Arguments and result are Object despite the type parameters.
 */
public interface TriFunction<T1, T2, T3, R> extends Marker3<R> {
    Object invoke(Object t1, Object t2, Object t3);
}
