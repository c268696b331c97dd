package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Adds nothing to KMappedMarker and acts only as a distinct type.
 */
public interface SubIterable extends KMappedMarker {
}
