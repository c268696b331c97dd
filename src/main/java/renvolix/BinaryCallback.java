/*
 * Two-argument callback that joins Marker3 with Kotlin's Function2 over untyped objects.
 */
package renvolix;

public interface BinaryCallback<P1, P2, R> extends Marker3<R>, kotlin.jvm.functions.Function2 {
    Object invoke(Object p1, Object p2);
}
