/*
 * Maps string keys to lists and keeps a separate list of keys in insertion order; each public
 * method is synchronized on the instance. getOrCreateList records a key and returns its list,
 * creating an empty one on first use. put replaces the mapped value and drops the key from the
 * ordered list, and findHandlers scans the lists of the ordered keys for matching ConverterKey
 * entries.
 */
package renvolix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class KeyedListRegistry {

    public final HashMap listsByKey;
    public final ArrayList keys;

    /**
     * Both branches create the same two empty containers; resumeId only changes the order in which
     * they are made.
     */
    public KeyedListRegistry(int resumeId) {
        switch (resumeId) {
            case 1:
                this.keys = new ArrayList();
                this.listsByKey = new HashMap();
                return;
            default:
                this.listsByKey = new HashMap();
                this.keys = new ArrayList();
                return;
        }
    }

    public synchronized void put(Object value, String key) {
        Objects.requireNonNull(value);
        this.listsByKey.put(key, value);
        // After put the key is gone from keys, so findHandlers skips its entries until
        // getOrCreateList adds the key again.
        this.keys.remove(key);
    }

    public synchronized List getOrCreateList(String str) {
        List orDefault;
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }

        orDefault = (List) this.listsByKey.get(str);
        if (orDefault == null) {
            orDefault = new ArrayList();
            this.listsByKey.put(str, orDefault);
        }
        return orDefault;
    }

    public synchronized ArrayList findHandlers(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        ArrayList keys = this.keys;
        int size = keys.size();
        int i = 0;
        // Keys are walked in insertion order.
        while (i < size) {
            String cmd = (String) keys.get(i);
            i++;
            List<ConverterKey> list = (List<ConverterKey>) this.listsByKey.get(cmd);
            if (list == null) {
                continue;
            }
            for (ConverterKey converterKey : list) {
                // For example, a request with cls Integer and cls2 Object matches an entry whose
                // key class is Number and whose value class is String.
                boolean typesMatch = converterKey.keyClass.isAssignableFrom(cls) && cls2.isAssignableFrom(converterKey.valueClass);
                if (typesMatch) {
                    // Each value class is added only once.
                    if (!arrayList.contains(converterKey.valueClass)) {
                        arrayList.add(converterKey.valueClass);
                    }
                }
            }
        }
        return arrayList;
    }
}
