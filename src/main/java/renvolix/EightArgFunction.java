/*
 * Type marker for eight-parameter functions returning R; it declares no method of its own.
 */
package renvolix;

public interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Marker3<R> {
}
