/*
 * Marker3 function type whose invoke takes no arguments and returns a result.
 */
package renvolix;

public interface ZeroArgFunction<R> extends Marker3<R> {
    Object invoke();
}
