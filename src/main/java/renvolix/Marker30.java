/*
 * Declares an empty marker interface with no methods to implement.
 */
package renvolix;

public interface Marker30 {}
