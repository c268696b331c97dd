/*
 * Exposes one key of an ArrayWrapper as a live Map.Entry. When the wrapper has a backing Map,
 * reads and writes go straight to it. Otherwise the entry keeps a cached array index and checks it
 * before each use, because the key's position can change.
 */
package renvolix;

import java.util.Map;

public final class MapEntryImpl extends AbstractMapEntry {
    /**
     * Cached slot of key in the wrapper's arrays; -1 means the key was not found on the last
     * lookup.
     */
    public int index;
    public final Object key;
    public final ArrayWrapper map;

    public MapEntryImpl(ArrayWrapper arrayWrapper, int i) {
        super(0);
        this.map = arrayWrapper;
        Object obj = ArrayWrapper.EMPTY;
        this.key = arrayWrapper.getKeys()[i];
        this.index = i;
    }

    /**
     * Looks the key up again when the cached index is -1, past the current size, or points to a
     * slot holding a different key. Otherwise the old index is kept, so an unchanged wrapper costs
     * no search.
     */
    public final void updateIndex() {
        int i = this.index;
        Object obj = this.key;
        ArrayWrapper arrayWrapper = this.map;
        if (i == -1 || i >= arrayWrapper.size() || (!CommonUtils2.equalsSafe(obj, arrayWrapper.getKeys()[this.index]))) {
            Object obj2 = ArrayWrapper.EMPTY;
            this.index = arrayWrapper.indexOf(obj);
        }
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        ArrayWrapper arrayWrapper = this.map;
        Map map = arrayWrapper.getMap();
        if (map != null) {
            return map.get(this.key);
        }
        updateIndex();
        int i = this.index;
        // If the key has been removed, the entry reports null instead of a stale value.
        if (i == -1) {
            return null;
        }
        return arrayWrapper.getValues()[i];
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        ArrayWrapper arrayWrapper = this.map;
        Map map = arrayWrapper.getMap();
        Object obj2 = this.key;
        if (map != null) {
            return map.put(obj2, obj);
        }
        // In array mode the index must be refreshed first so the value is written into the key's
        // current slot.
        updateIndex();
        int i = this.index;
        // If the key is gone, setValue adds it back through put and reports no previous value.
        if (i == -1) {
            arrayWrapper.put(obj2, obj);
            return null;
        }
        // Reads the old value before overwriting so it can be returned, as Map.Entry.setValue
        // requires.
        Object obj3 = arrayWrapper.getValues()[i];
        arrayWrapper.getValues()[this.index] = obj;
        return obj3;
    }
}
