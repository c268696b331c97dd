/*
 * LruCache whose sizing rule is chosen by kind. Kind 0 weighs an entry by its String key's length,
 * kind 1 by the byte-array value's length, and any other kind by the Properties entry count. Every
 * branch casts the key to String.
 */
package renvolix;

import java.util.Properties;

public final class MultiTypeLruCache extends android.util.LruCache {
    public final int kind;

    /**
     * cacheSize is measured in the same units that sizeOf returns for the chosen kind.
     */
    public MultiTypeLruCache(int cacheSize, int kind) {
        super(cacheSize);
        this.kind = kind;
    }

    @Override
    public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        switch(this.kind) {
            case 0:
                // Kind 0 casts the values to Integer, so a non-Integer value throws
                // ClassCastException on removal.
                super.entryRemoved(evicted, (String)key, (Integer)oldValue, (Integer)newValue);
                break;
            default:
                super.entryRemoved(evicted, key, oldValue, newValue);
        }
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        switch (this.kind) {
            case 0:
                String string0 = (String)key;
                return string0.length();
            case 1:
                String string1 = (String)key;
                return ((byte[])value).length;
            default:
                String string2 = (String)key;
                return ((Properties)value).size();
        }
    }
}
