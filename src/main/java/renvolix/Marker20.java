/*
 * Interface with no methods, usable only to tag the types that implement it.
 */
package renvolix;

public interface Marker20 {}
