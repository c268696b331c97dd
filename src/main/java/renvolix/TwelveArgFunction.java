/*
 * Declares a Marker3 function type with twelve parameter types and a result R, adding no members.
 */
package renvolix;

public interface TwelveArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends Marker3<R> {
}
