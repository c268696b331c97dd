package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

/**
 * A Map that is also KMappedMarker, with unwrap returning a plain Object.
 */
interface ObjectMap<K, V> extends Map<K, V>, KMappedMarker {
    Object unwrap();
}
