package renvolix;

/**
 * Adds nothing to ReadableIterable and acts only as a distinct type.
 */
public interface SubIterable extends kotlin.jvm.internal.markers.KMappedMarker {
}
