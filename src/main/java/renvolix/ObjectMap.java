package renvolix;

import java.util.Map;

/**
 * A Map that is also ReadableIterable, with unwrap returning a plain Object.
 */
interface ObjectMap<K, V> extends Map<K, V>, ReadableIterable {
    Object unwrap();
}
