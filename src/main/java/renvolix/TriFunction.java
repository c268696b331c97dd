package renvolix;

/**
 * Three-argument callback. Arguments and result are Object despite the type parameters. It is
 * Kotlin's Function3 under another name, so it goes where a three-argument lambda is taken.
 */
public interface TriFunction<T1, T2, T3, R> extends Marker3<R>, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object invoke(Object t1, Object t2, Object t3);
}
