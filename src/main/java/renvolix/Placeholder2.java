/*
 * An empty final class with no fields, methods or constructors declared.
 */
package renvolix;

public final class Placeholder2 {}
