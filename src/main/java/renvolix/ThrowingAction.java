/*
 * Declares an empty generic interface whose type parameter must be a Throwable.
 */
package renvolix;

public interface ThrowingAction<T extends Throwable> {
}
