/*
 * Typed marker for seven parameters and a result, adding no methods.
 */
package renvolix;

public interface ParamFunction7<P1, P2, P3, P4, P5, P6, P7, R> extends Marker3<R> {
}
