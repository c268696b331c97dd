/*
 * Empty abstract base type; subclasses inherit no fields or methods from it.
 */
package renvolix;

public abstract class BaseEmptyMarker {}
