/*
 * Member-less generic interface; its type parameter R is used nowhere here.
 */
package renvolix;

public interface Marker3<R> {
}
