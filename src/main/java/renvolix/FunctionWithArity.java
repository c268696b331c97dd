/*
 * Marker3 function type that also reports its arity, the number of parameters it takes.
 */
package renvolix;

public interface FunctionWithArity<R> extends Marker3<R> {
    int getArity();
}
