/*
 * Declares a package-private annotation type with no members.
 */
package renvolix;

@interface NoOpAnnotation {
}
