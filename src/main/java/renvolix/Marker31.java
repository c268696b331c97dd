/*
 * Empty interface used only as a type marker.
 */
package renvolix;

public interface Marker31 {}
