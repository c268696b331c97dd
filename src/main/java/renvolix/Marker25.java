/*
 * Empty marker interface; implementing it requires no methods.
 */
package renvolix;

public interface Marker25 {}
