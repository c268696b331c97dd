/*
 * Kotlin function type for one argument, whose invoke takes and returns Object.
 */
package renvolix;

public interface sb1<P1, R> extends kotlin.Function<R> {
    Object invoke(Object arg);
}
