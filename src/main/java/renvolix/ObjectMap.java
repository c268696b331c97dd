package renvolix;

import java.util.Map;

/**
 * A Map that is also ReadableIterable, with unwrap returning a plain Object.
 */
interface ObjectMap<K, V> extends Map<K, V>, kotlin.jvm.internal.markers.KMappedMarker {
    Object unwrap();
}
