/*
 * Declares an empty generic interface with two type parameters.
 */
package renvolix;

    public interface PairTypeMarker<P, Q> {
    }
