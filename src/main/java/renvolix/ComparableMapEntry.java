package renvolix;

import java.util.Map;

public final class ComparableMapEntry implements Map.Entry, Comparable {
    public final ImmutableChecker owner;
    public final Comparable key;
    public Object value;

    public ComparableMapEntry(ImmutableChecker owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        ComparableMapEntry entry = (ComparableMapEntry) obj;
        return this.key.compareTo(entry.key);
    }

    /**
     * Any Map.Entry with equal key and value matches. The XOR hash follows the Map.Entry rule, so
     * both agree with other entry types.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            if ((this.key == null ? key == null : this.key.equals(key))
                    && (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int valueHash = 0;
        int keyHash = key == null ? 0 : key.hashCode();
        Object obj = this.value;
        if (obj != null) {
            valueHash = obj.hashCode();
        }
        return valueHash ^ keyHash;
    }

    @Override
    public final Object setValue(Object obj) {
        // The check runs before the write, so if it throws the value is untouched.
        this.owner.checkMutable();
        Object previous = this.value;
        value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

}
