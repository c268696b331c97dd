/*
 * Wraps an int read as an unsigned 32-bit value: two values are equal when their bits match, they
 * are compared with the sign bit flipped, and they are printed through a mask to long, so -1
 * prints 4294967295.
 */
package renvolix;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int i) {
        this.value = i;
    }

    public final int compareTo(Object o) {
        return StringUtils3.compare(this.value ^ Integer.MIN_VALUE, ((UnsignedInt)o).value ^ Integer.MIN_VALUE);
    }

    public final boolean equals(Object o) {
        if (!(o instanceof UnsignedInt)) {
            return false;
        }
        else {
            return this.value == ((UnsignedInt)o).value;
        }
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return String.valueOf((long)this.value & 4294967295L);
    }
}
