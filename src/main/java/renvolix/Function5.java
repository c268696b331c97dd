/*
 * Five-parameter function type with result R; it declares nothing beyond what Marker3 provides.
 */
package renvolix;

public interface Function5<P1, P2, P3, P4, P5, R> extends Marker3<R> {
}
