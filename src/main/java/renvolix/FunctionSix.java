/*
 * Six-argument function type whose result type also parameterizes Marker3.
 */
package renvolix;

public interface FunctionSix<P1, P2, P3, P4, P5, P6, R> extends Marker3<R> {
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
