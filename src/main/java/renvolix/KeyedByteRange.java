/*
 * Value object pairing an id with a byte array and an offset and length into it. Equality compares
 * id, offset, length and the whole array's content, not only the bytes inside the range.
 */
package renvolix;

import java.util.Arrays;

public final class KeyedByteRange {
    public final int id;
    public final byte[] data;

    public final int offset;
    public final int length;

    public KeyedByteRange(int id, byte[] data, int offset, int length) {
        this.id = id;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (KeyedByteRange.class != obj.getClass()) {
            return false;
        }
        KeyedByteRange keyedByteRange = (KeyedByteRange) obj;
        equal = this.id == keyedByteRange.id && this.offset == keyedByteRange.offset && this.length == keyedByteRange.length && Arrays.equals(this.data, keyedByteRange.data);
        return equal;
    }

    public final int hashCode() {
        // Combines the array content hash, id, offset and length with multiplier 31, using the
        // same fields as equals so equal objects hash alike.
        return ((Arrays.hashCode(this.data) + (this.id * 31)) * 31 + this.offset) * 31 + this.length;
    }
}
