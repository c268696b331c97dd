/*
 * An empty interface, usable only as a type tag.
 */
package renvolix;

public interface Marker17 {}
