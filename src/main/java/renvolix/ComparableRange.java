/*
 * Range of Comparable values, exposed by its start and its inclusive end.
 */
package renvolix;

public interface ComparableRange<T extends Comparable<? super T>> {
    Comparable getEndInclusive();

    Comparable getStart();
}
