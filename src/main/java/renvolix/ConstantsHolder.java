/*
 * Exposes one shared IndexedLambda, created once when the interface initializes.
 */
package renvolix;

public interface ConstantsHolder {
    IndexedLambda DEFAULT_CONSTANT = new IndexedLambda(29);
}
