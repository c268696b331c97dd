/*
 * Four-argument function contract whose invoke takes and returns untyped objects.
 */
package renvolix;

public interface QuadFunction<P1, P2, P3, P4, R> extends Marker3<R> {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
