/*
 * Marker interface that declares no members beyond those of AnnotationHolder.
 */
package renvolix;

public interface SerializerType extends AnnotationHolder {
}
