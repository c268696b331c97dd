/*
 * Tests an arbitrary Object and answers true or false.
 */
package renvolix;

public interface Predicate2<T> {
    boolean test(Object obj);
}
