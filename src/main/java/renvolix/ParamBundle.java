/*
 * Unmodifiable map from string keys to byte arrays that is compared and hashed by array content
 * rather than by array identity. merge applies a KeyedListRegistry: it removes its keys first,
 * then stores each added value as bytes. A Long becomes eight big-endian bytes and a String is
 * encoded with CacheKey3.CHARSET. When the result matches the current contents, merge returns the
 * same instance.
 */
package renvolix;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ParamBundle {
    public static final ParamBundle EMPTY = new ParamBundle(Collections.EMPTY_MAP);
    /**
     * Zero means the hash has not been computed yet, so a map whose hash really sums to 0 is
     * recomputed on every call.
     */
    public int hashCache;
    public final Map values;

    /**
     * Both maps must hold byte arrays; equal sizes plus a content match for every key of the first
     * map make them equal.
     */
    public static boolean valuesEqual(Map map, Map map2) {
        if (map.size() != map2.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!Arrays.equals((byte[]) entry.getValue(), (byte[]) map2.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public ParamBundle(Map map) {
        // The map is wrapped, not copied, so the caller must not change it afterward.
        this.values = Collections.unmodifiableMap(map);
    }

    // Drops the removed keys, then stores every added value encoded as bytes.
    public final ParamBundle merge(KeyedListRegistry jb) {
        Map map = this.values;
        Map<String, byte[]> hashMap = new HashMap<>(map);
        // Removals run first, so a key that is both removed and added ends up with the added
        // value.
        List unmodifiableList = Collections.unmodifiableList(new ArrayList(jb.keys));
        for (int i = 0; i < unmodifiableList.size(); i++) {
            hashMap.remove(unmodifiableList.get(i));
        }
        Map hashMap2 = new HashMap(jb.listsByKey);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            Object value = entry.getValue();
            // Byte-array values are cloned so the stored bytes do not share the registry's arrays.
            if (value instanceof byte[]) {
                byte[] bArr = (byte[]) value;
                entry.setValue(Arrays.copyOf(bArr, bArr.length));
            }
        }
        Map unmodifiableMap = Collections.unmodifiableMap(hashMap2);
        for (Map.Entry entry2 : (Set<Map.Entry>) unmodifiableMap.entrySet()) {
            String str = (String) entry2.getKey();
            Object value2 = entry2.getValue();
            byte[] bytes;
            if (value2 instanceof Long) {
                // ByteBuffer writes in big-endian order by default; for example, 1L becomes seven
                // zero bytes followed by 1.
                bytes = ByteBuffer.allocate(8).putLong(((Long) value2).longValue()).array();
            } else if (value2 instanceof String) {
                bytes = ((String) value2).getBytes(CacheKey3.CHARSET);
            } else if (!(value2 instanceof byte[])) {
                // Only Long, String and byte[] values are accepted, and any other type goes to the
                // illegal-argument helper.
                ThrowHelper3.throwIllegalArgument();
                return null;
            } else {
                bytes = (byte[]) value2;
            }
            hashMap.put(str, bytes);
        }
        // When the contents are unchanged, the existing instance is returned and no new bundle is
        // built.
        if (valuesEqual(map, hashMap)) {
            return this;
        }
        return new ParamBundle(hashMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ParamBundle.class != obj.getClass()) {
            return false;
        }
        return valuesEqual(this.values, ((ParamBundle) obj).values);
    }

    @Override
    public final int hashCode() {
        if (this.hashCache == 0) {
            int i = 0;
            for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
                // Each entry adds its key hash XORed with its array content hash, and summing
                // makes the result independent of iteration order.
                i += ((String) entry.getKey()).hashCode() ^ Arrays.hashCode((byte[]) entry.getValue());
            }
            this.hashCache = i;
        }
        return this.hashCache;
    }
}
